/*
 * Header view that inflates its city-news layout into itself, binds the location row with
 * ButterKnife and opens SwitchAreaActivity when that row is tapped.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.ui.activity.search.SwitchAreaActivity;

public class NewsCityHeaderView extends FrameLayout {
    private static final String NICK = "sampleuser";
    private Context mContext;

    @BindView(R.id.location_ll)
    LinearLayout location_ll;

    public NewsCityHeaderView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs however the
        // view is created.
        this(context, null);
    }

    public NewsCityHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsCityHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_city_news_views, this);
        // Binding must follow inflate, because location_ll is looked up among the children just
        // added.
        ButterKnife.bind(this, this);
        location_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the context given to the constructor; the activity is started from
                // it.
                SwitchAreaActivity.startSwitch(mContext);
            }
        });
    }

}

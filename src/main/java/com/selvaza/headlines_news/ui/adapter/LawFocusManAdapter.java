/*
 * Binds rows of people or organizations, showing a head image, real name and address. Taps on the
 * follow text are passed to the listener registered through setOnLawFocusListener. The field is
 * read only when a tap happens, so the listener has to be set before the user can tap a row.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.OrganizationBean;
import com.selvaza.headlines_news.utils.GlideUtils;

import java.util.List;

public class LawFocusManAdapter extends BaseQuickAdapter<OrganizationBean.ListBean, BaseViewHolder> {

    public interface OnLawFocusListener {
        void onFocusListener(OrganizationBean.ListBean listBean);
    }

    /**
     * A single callback serves every row; each setter call replaces it rather than adding another.
     */
    private OnLawFocusListener onFocusListener;

    public void setOnLawFocusListener(OnLawFocusListener focusListener) {
        this.onFocusListener = focusListener;
    }


    public LawFocusManAdapter(int layoutResId, @Nullable List<OrganizationBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrganizationBean.ListBean item) {
        ImageView headIv=helper.getView(R.id.lawer_head_iv);
        GlideUtils.load(mContext,item.getHeadImage(),headIv);
        helper.setText(R.id.name_title_tv,item.getRealName());
        helper.setText(R.id.location_tv,item.getAddress());

        TextView mFocusTv=helper.getView(R.id.law_focus_tv);
        mFocusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item is handed over, so the caller decides how to follow and how to
                // refresh the list.
                onFocusListener.onFocusListener(item);
            }
        });

    }

}

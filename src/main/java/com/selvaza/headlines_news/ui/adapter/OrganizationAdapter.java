/*
 * Binds organization rows with a round head image, nickname and label name. Taps on the follow
 * text go to the OnFocusListener registered through setOnFocusListener; the field is read only
 * when a tap happens.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.OrganizationBean;
import com.selvaza.headlines_news.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationBean.ListBean, BaseViewHolder> {

    public interface OnFocusListener {
        void onFocusListener(OrganizationBean.ListBean listBean);
    }

    /**
     * A single callback serves every row; each setter call replaces the previous one.
     */
    private OnFocusListener onFocusListener;

    public void setOnFocusListener(OnFocusListener focusListener) {
        this.onFocusListener = focusListener;
    }

    public OrganizationAdapter(int layoutResId, @Nullable List<OrganizationBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrganizationBean.ListBean listBean) {
        CircleImageView orgaizaIv=helper.getView(R.id.orgaiza_iv);
        GlideUtils.load(mContext,listBean.getHeadImage(),orgaizaIv);
        helper.setText(R.id.orgaiza_title_tv,listBean.getNickName());
        helper.setText(R.id.orgaiza_name_tv,listBean.getLabelName());
        TextView mFocusTv=helper.getView(R.id.focus_tv);
        // Set again on every bind so the tap reports the item now in the recycled row.
        mFocusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFocusListener.onFocusListener(listBean);
            }
        });
    }
}

/*
 * Shows the rules dialog from layout dialog_rule, whose close icon dismisses it. newInstance
 * attaches an empty argument bundle, and convertView wires the click listener when the view is
 * built.
 */
package com.selvaza.headlines_news.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.utils.dialog.BaseNiceDialog;
import com.selvaza.headlines_news.utils.dialog.ViewHolder;

public class RuleDialog extends BaseNiceDialog {
    public static RuleDialog newInstance() {

        // The bundle carries no values; it only gives the fragment a non-null arguments object.
        Bundle bundle = new Bundle();
        RuleDialog ruleDialog = new RuleDialog();
        ruleDialog.setArguments(bundle);
        return ruleDialog;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

        ImageView closeRuleIv = holder.getView(R.id.close_rule_iv);

        closeRuleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses this dialog itself rather than through the dialog parameter passed in.
                dismiss();
            }
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_rule;
    }
}

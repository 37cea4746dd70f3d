/*
 * Shows a fixed-size dialog with one line of tip text and confirm and cancel buttons. Views are
 * looked up by resource name in initView, and the text is filled in each time show runs. A click
 * dismisses the dialog first and then reports the choice to an optional DialogClickCallback:
 * confirm calls left() and cancel calls right().
 */
package com.aq.sdk.account.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.aq.sdk.account.base.dialog.BaseAccountDialog;
import com.aq.sdk.account.callback.DialogClickCallback;
import com.aq.sdk.base.utils.DensityUtil;
import com.aq.sdk.base.utils.ResUtil;

/**
 * tips弹窗
 */
public class AccountTipsDialog extends BaseAccountDialog implements View.OnClickListener {

    private final String content;
    private TextView mTvTipsContent;
    private Button mBtnTipsConfirm;
    private Button mBtnTipsCancel;
    private DialogClickCallback mClickCallback;

    public AccountTipsDialog(Activity context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void setSize() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width and height are fixed at 250 by 200 dp, converted to pixels for the current
        // screen density.
        lp.width = DensityUtil.dip2px(mContext, 250);
        lp.height = DensityUtil.dip2px(mContext, 200);
        // Clearing the decor view's padding lets the layout fill the whole 250 by 200 dp window.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initView() {
        mTvTipsContent = (TextView) getView("tv_tips_content");
        mBtnTipsConfirm = (Button) getView("btn_tips_confirm");
        mBtnTipsCancel = (Button) getView("btn_tips_cancel");

        // Both buttons share this dialog as their listener, and onClick tells them apart by
        // comparing view ids.
        mBtnTipsConfirm.setOnClickListener(this);
        mBtnTipsCancel.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "account_dialog_tips";
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Ids are resolved by name on every click, so they must match the names used in initView.
        // Any other view is ignored.
        if (viewId == getViewId("btn_tips_confirm")) {
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // dialog does not stack it on this one.
            dismiss();
            onConfirm();
        } else if (viewId == getViewId("btn_tips_cancel")) {
            dismiss();
            onCancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // The text is set after super.show(), so content passed to the constructor is applied on
        // every show.
        mTvTipsContent.setText(content);
    }

    public void setContentColor(String colorName) {
        // If this is called before the views are bound, it does nothing.
        if (mTvTipsContent != null) {
            // The colour is resolved from its resource name through ResUtil and then read from the
            // context's resources.
            mTvTipsContent.setTextColor(mContext.getResources().getColor(ResUtil.getColorId(mContext, colorName)));
        }
    }

    public void setClickCallback(DialogClickCallback mClickCallback) {
        // The callback may stay null; onConfirm and onCancel then only dismiss.
        this.mClickCallback = mClickCallback;
    }

    private void onConfirm() {
        if (mClickCallback != null) {
            mClickCallback.left();
        }
    }

    private void onCancel() {
        if (mClickCallback != null) {
            mClickCallback.right();
        }
    }


}

/*
 * Base of the account dialogs. When the dialog is first created, init inflates the layout that
 * getLayoutName names, shows it, lets initView bind the views by their resource names and then
 * sizes the window through setSize.
 */
package com.aq.sdk.account.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.aq.sdk.base.utils.ResUtil;

public abstract class BaseAccountDialog extends Dialog {

    protected final Activity mContext;
    protected View rootView;

    public BaseAccountDialog(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        rootView = LayoutInflater.from(mContext).inflate(ResUtil.getLayoutId(mContext, getLayoutName()), null);
        setContentView(rootView);
        initView();
        setSize();
    }

    // The window keeps the size its theme gives unless a dialog sets its own.
    protected void setSize() {
    }

    protected abstract void initView();

    protected abstract String getLayoutName();

    protected View getView(String name) {
        return rootView.findViewById(getViewId(name));
    }

    protected int getViewId(String name) {
        return ResUtil.getViewId(mContext, name);
    }
}

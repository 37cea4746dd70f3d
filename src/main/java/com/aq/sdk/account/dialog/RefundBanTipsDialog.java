/*
 * Shows a refund-ban notice built from a BanHistory: its detail text, a formatted customer-service
 * contact line and a countdown of the remaining ban time. The dialog cannot be dismissed by back
 * or outside taps; only its close button dismisses it. Each show reloads the remaining seconds
 * from the BanHistory and starts a main-thread Handler loop that lowers the count and redraws the
 * countdown once a second.
 */
package com.aq.sdk.account.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aq.sdk.account.base.dialog.BaseAccountDialog;
import com.aq.sdk.account.bean.BanHistory;
import com.aq.sdk.account.utils.AccountTimesUtil;
import com.aq.sdk.base.utils.ResUtil;

public class RefundBanTipsDialog extends BaseAccountDialog implements View.OnClickListener {

    private final BanHistory mBanHistory;
    private TextView mTvRefundBanContent;
    private TextView mTvRefundBanContact;
    private TextView mTvRefundBanTime;

    private long seconds = 0;
    /**
     * The handler is bound to the main looper, so the countdown runnable always touches the
     * TextView on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RefundBanTipsDialog(Activity context, BanHistory mBanHistory) {
        super(context);
        this.mBanHistory = mBanHistory;
    }

    @Override
    protected String getLayoutName() {
        return "account_dialog_refund_ban_tips";
    }

    @Override
    protected void init() {
        // Together with setCanceledOnTouchOutside(false), this leaves the close button as the only
        // way out of the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The layout is inflated by resource name with no parent, and rootView is kept so getView
        // lookups in initView can find the child views.
        rootView = LayoutInflater.from(mContext).inflate(ResUtil.getLayoutId(mContext, getLayoutName()), null);
        setContentView(rootView);
        initView();
    }

    @Override
    protected void initView() {
        mTvRefundBanContent = (TextView) getView("tv_refund_ban_content");
        mTvRefundBanContact = (TextView) getView("tv_refund_ban_contact");
        mTvRefundBanTime = (TextView) getView("tv_refund_ban_time");
        Button btnRefundBanClose = (Button) getView("btn_refund_ban_close");

        btnRefundBanClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // The count is reset from the ban history on every show, so reopening the dialog restarts
        // from the current time left.
        seconds = mBanHistory.getTimeLeft();

        mTvRefundBanContent.setText(mBanHistory.getDetail());

        // The contact details are substituted into the localised string resource through
        // String.format.
        mTvRefundBanContact.setText(String.format(ResUtil.getStringValue(mContext, "account_string_contact_customer_service"), mBanHistory.getContactDetails()));

        String banTimeLeft = ResUtil.getStringValue(mContext, "account_string_countdown");
        // countdown refreshed once per second
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                seconds--;
                String secondStr = AccountTimesUtil.secondFormatString(seconds);
                mTvRefundBanTime.setText(String.format(banTimeLeft, secondStr));
                // Re-posting itself makes the runnable repeat about every 1000 ms until the time
                // left reaches zero or the dialog is closed.
                if (seconds > 0) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == getViewId("btn_refund_ban_close")) {
            mHandler.removeCallbacksAndMessages(null);
            dismiss();
        }
    }


}

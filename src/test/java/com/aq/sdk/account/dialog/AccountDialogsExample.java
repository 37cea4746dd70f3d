/*
 * A walk-through to run by hand: main runs the single Robolectric test through JUnitCore, prints
 * any failure traces and exits with 0 only when the test passed. The test opens the tips dialog on
 * a fresh AppActivity and presses confirm. It then opens the refund-ban dialog, steps the main
 * looper clock so the countdown moves, and presses close. Nothing is asserted, so the printed
 * lines are the result.
 */
package com.aq.sdk.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.aq.sdk.account.bean.BanHistory;
import com.aq.sdk.account.callback.DialogClickCallback;
import com.aq.sdk.base.utils.ResUtil;
import com.cocos.game.AppActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/*
 * Shows each account dialog on the running AppActivity and prints what a player would see and do.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogsExample {

    /**
     * Set inside the test before any dialog is built, because view() resolves ids against it.
     */
    private Activity activity;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AccountDialogsExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Resolves the view id by resource name through ResUtil rather than an R constant, then looks
     * it up in the dialog's own window.
     */
    private TextView view(Dialog dialog, String name) {
        return dialog.findViewById(ResUtil.getViewId(activity, name));
    }

    @Test
    public void showDialogs() {
        // setup() runs onCreate, which stores this activity as the one AppActivity.getAppContext
        // returns.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        AccountTipsDialog tips = new AccountTipsDialog(activity, "Bind this guest account to keep your progress?");
        tips.setClickCallback(new DialogClickCallback() {
            @Override
            public void left() {
                System.out.println("tips: left() ran");
            }

            @Override
            public void right() {
                System.out.println("tips: right() ran");
            }
        });
        tips.show();
        System.out.println("tips text: " + view(tips, "tv_tips_content").getText());
        System.out.println("tips: pressing " + view(tips, "btn_tips_confirm").getText());
        view(tips, "btn_tips_confirm").performClick();
        // AccountDialogsTest expects false here, since confirm dismisses the tips dialog.
        System.out.println("tips showing: " + tips.isShowing());

        // 3725 seconds formats as 01:02:05 through AccountTimesUtil.secondFormatString (3725 /
        // 3600 = 1, 125 / 60 = 2, remainder 5).
        RefundBanTipsDialog ban = new RefundBanTipsDialog(activity, new BanHistory("Purchases refunded after use.", "help@example.com", 3725));
        ban.show();
        // Runs the tasks already due on the paused main looper without moving the clock, so the
        // dialog's first countdown update fills the time text before it is read.
        ShadowLooper.idleMainLooper();
        System.out.println("ban detail: " + view(ban, "tv_refund_ban_content").getText());
        System.out.println("ban contact: " + view(ban, "tv_refund_ban_contact").getText());
        System.out.println("ban " + view(ban, "tv_refund_ban_time").getText());
        // Each step moves the simulated clock one second and runs what falls due, so three steps
        // should take the shown time three seconds lower.
        for (int second = 0; second < 3; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        System.out.println("ban after 3 s: " + view(ban, "tv_refund_ban_time").getText());
        System.out.println("ban: pressing " + view(ban, "btn_refund_ban_close").getText());
        view(ban, "btn_refund_ban_close").performClick();
        System.out.println("ban showing: " + ban.isShowing());
    }
}

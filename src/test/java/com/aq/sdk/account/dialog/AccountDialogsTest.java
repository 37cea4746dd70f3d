/*
 * Robolectric checks on the two account dialogs, each built on the fresh AppActivity that setUp
 * makes. The tips dialog must show its text, accept a text colour by resource name, and dismiss on
 * either button while reporting confirm as left and cancel as right. The refund-ban dialog must
 * fill detail, contact and a countdown driven by the main looper. It must ignore back, close only
 * through its button, and stop counting once closed.
 */
package com.aq.sdk.account.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.aq.sdk.account.bean.BanHistory;
import com.aq.sdk.account.callback.DialogClickCallback;
import com.aq.sdk.base.utils.ResUtil;
import com.cocos.game.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {

    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private View view(Dialog dialog, String name) {
        return dialog.findViewById(ResUtil.getViewId(activity, name));
    }

    /**
     * Casts to TextView, so a name that points at a view of another kind fails with
     * ClassCastException.
     */
    private String text(Dialog dialog, String name) {
        return ((TextView) view(dialog, name)).getText().toString();
    }

    @Test
    public void tipsDialogShowsTextAndReportsConfirmAndCancel() {
        List<String> clicks = new ArrayList<>();
        AccountTipsDialog dialog = new AccountTipsDialog(activity, "Bind your account?");
        dialog.setClickCallback(new DialogClickCallback() {
            @Override
            public void left() {
                clicks.add("left");
            }

            @Override
            public void right() {
                clicks.add("right");
            }
        });
        dialog.show();
        assertEquals("Bind your account?", text(dialog, "tv_tips_content"));
        dialog.setContentColor("account_color_highlight");
        // getCurrentTextColor returns the resolved ARGB int, so the check compares against the
        // colour the resource resolves to, not its resource id.
        assertEquals(0xFFC62828, ((TextView) view(dialog, "tv_tips_content")).getCurrentTextColor());

        view(dialog, "btn_tips_confirm").performClick();
        assertFalse(dialog.isShowing());
        // Confirm dismissed the dialog, so it is shown again before the cancel button is tried.
        dialog.show();
        view(dialog, "btn_tips_cancel").performClick();
        assertFalse(dialog.isShowing());
        // The list proves both the order of the two calls and that each button fired its callback
        // exactly once.
        assertEquals(List.of("left", "right"), clicks);
    }

    @Test
    public void refundBanDialogCountsDownAndOnlyCloseDismissesIt() {
        RefundBanTipsDialog dialog = new RefundBanTipsDialog(activity, new BanHistory("Refund abuse", "help@example.com", 3725));
        dialog.show();
        // 3725 s would read 01:02:05; after the first idle one second is already gone, leaving
        // 3724 s, which is 1 h 2 min 4 s.
        ShadowLooper.idleMainLooper();
        assertEquals("Refund abuse", text(dialog, "tv_refund_ban_content"));
        assertEquals("Contact customer service: help@example.com", text(dialog, "tv_refund_ban_contact"));
        assertEquals("Time left: 01:02:04", text(dialog, "tv_refund_ban_time"));
        // Two one-second steps take 3724 to 3722, which reads 01:02:02.
        for (int second = 0; second < 2; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("Time left: 01:02:02", text(dialog, "tv_refund_ban_time"));

        dialog.onBackPressed();
        // Back must leave the ban dialog open; only the close button may end it.
        assertTrue(dialog.isShowing());
        view(dialog, "btn_refund_ban_close").performClick();
        assertFalse(dialog.isShowing());
        // Another second after closing leaves the text at 01:02:02, showing the countdown stopped
        // with the dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Time left: 01:02:02", text(dialog, "tv_refund_ban_time"));
    }
}

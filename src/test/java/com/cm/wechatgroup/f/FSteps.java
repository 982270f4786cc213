package com.cm.wechatgroup.f;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.vc.FMainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StandInServer;

/** The steps a user takes in the store-review app (FMainActivity and the screens it leads to). */
public final class FSteps {

    private FSteps() {
    }

    /** Starts the app while the channel's store review has not passed. */
    public static FMainActivity start(StandInServer server) {
        server.state.setVerify("official", false);
        return (FMainActivity) Stand.startApp();
    }

    /** Taps the tab of the bottom bar. */
    public static void tab(FMainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index).performClick();
    }

    /** Taps the publish tab; returns the content of the popup it shows. */
    public static View popup(FMainActivity main) {
        tab(main, 2);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Taps the row until it shows its dialog (it shows none before its items have loaded; taps
     * closer than a second apart are dropped) and chooses the item there.
     */
    public static void choose(Activity screen, int row, String item) {
        Stand.await(() -> {
            screen.findViewById(row).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && Stand.find(dialog.getWindow().getDecorView(), item) != null;
        });
        Stand.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
    }
}

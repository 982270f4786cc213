package com.cm.wechatgroup.f;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.vc.FMainActivity;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.zaaach.citypicker.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StandInServer;

/** The steps a user takes in the store-review app (FMainActivity and the screens it leads to). */
public final class FSteps {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private FSteps() {
    }

    /** Starts the app while the channel's store review has not passed. */
    public static FMainActivity start(StandInServer server) {
        server.state.setVerify("official", false);
        return (FMainActivity) Stand.startApp();
    }

    /** The page of the given class in FMainActivity's pager. */
    public static <T extends Fragment> T page(FMainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the tab of the bottom bar. */
    public static void tab(FMainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index).performClick();
    }

    /** The TextView under root showing the text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until root shows the text in a list row and taps that row. */
    public static void tapRow(View root, String text) {
        Stand.await(() -> find(root, text) != null);
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Taps the row showing the text and brings up the screen it starts. */
    public static <T extends Activity> T open(Activity from, View root, String text) {
        shadowOf(from).clearNextStartedActivities();
        tapRow(root, text);
        return Stand.follow(from);
    }

    /** Waits for the screen from starts next and tells its class name. */
    public static String started(Activity from) {
        Stand.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** A finger drag of dy pixels over the view: down pulls a refresh, up (negative) a load more. */
    public static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Taps the row until it shows its dialog (it shows none before its items have loaded; taps
     * closer than a second apart are dropped) and chooses the item there.
     */
    public static void choose(Activity screen, int row, String item) {
        Stand.await(() -> {
            screen.findViewById(row).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), item) != null;
        });
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
    }

    /** Taps the row and picks the named city in the city picker. */
    public static void city(FragmentActivity screen, int row, String name) {
        screen.findViewById(row).performClick();
        Stand.await(() -> screen.getSupportFragmentManager().findFragmentByTag("CityPicker") != null);
        View picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CityPicker")).getView();
        ListView cities = (ListView) ((ViewGroup) picker).getChildAt(1);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            Object city = cities.getAdapter().getItem(i);
            if (city instanceof City && name.equals(((City) city).getName())) {
                cities.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    /** A small picture in the device's Pictures folder. */
    public static File picture(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Taps the picture slot, picks the file in the picker and hands the picker's result back. */
    public static void pick(Activity screen, int slot, File file) {
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(slot).performClick();
        Stand.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, started).setup().get();
        GridView grid = picker.findViewById(R.id.picker_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i).equals(file)) {
                grid.performItemClick(null, i, i);
            }
        }
        picker.findViewById(R.id.picker_sure).performClick();
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}

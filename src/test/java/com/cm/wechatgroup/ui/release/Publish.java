package com.cm.wechatgroup.ui.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.cm.wechatgroup.utils.DbUtils;
import com.zaaach.citypicker.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StandInServer;
import stub.server.State;

/**
 * The steps a user takes on the publish screens: open one from the publish tab, pick pictures,
 * a category and a city.
 */
public final class Publish {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private Publish() {
    }

    /** Starts the app, lets the splash pass and waits for the hot cities the home tab caches. */
    public static MainActivity start() {
        MainActivity main = (MainActivity) Stand.startApp();
        Stand.idleFor(2500);
        Stand.await(() -> DbUtils.getSearchMsg("HOT_CITY").length() > 0);
        return main;
    }

    /** Taps the publish tab; the popup shows. */
    public static PopupWindow popup(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.tabs);
        tabs.getChildAt(2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Taps the popup item and brings up the screen it starts. */
    public static <T extends Activity> T open(MainActivity main, int item) {
        popup(main).getContentView().findViewById(item).performClick();
        return Stand.follow(main);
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

    /**
     * Taps the slot and picks the file in the image picker, or leaves the picker by its back
     * button when file is null; the picker's result goes back to the screen.
     */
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
        picker.findViewById(file == null ? R.id.bar_back : R.id.picker_sure).performClick();
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the category row and confirms the given entries of the picker's columns. */
    public static void category(Activity screen, int... positions) {
        screen.findViewById(R.id.release_classify).performClick();
        Stand.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<ListView> columns = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), ListView.class, columns);
        for (int i = 0; i < positions.length; i++) {
            assertEquals(View.VISIBLE, columns.get(i).getVisibility());
            columns.get(i).performItemClick(null, positions[i], positions[i]);
        }
        click(dialog, "确定");
    }

    /** Taps the city row and picks the named city in the city picker. */
    public static void city(FragmentActivity screen, String name) {
        screen.findViewById(R.id.group_location).performClick();
        Stand.await(() -> screen.getSupportFragmentManager().findFragmentByTag("CityPicker") != null);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CityPicker");
        List<ListView> lists = new ArrayList<>();
        collect(picker.getView(), ListView.class, lists);
        AdapterView<?> list = lists.get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof City && name.equals(((City) row).getName())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps the release button; clicks on it are throttled, so a second tap waits a second. */
    public static void release(Activity screen) {
        screen.findViewById(R.id.btn_release).performClick();
        Stand.idleFor(1100);
    }

    /** Taps the dialog's button with the text. */
    public static void click(Dialog dialog, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        for (TextView t : texts) {
            if (text.contentEquals(t.getText())) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Waits until the screen shows the text in a list row, scrolling down the lists as a user
     * looks for it, and taps that row.
     */
    public static <T extends Activity> T tap(Activity screen, String text) {
        Stand.await(() -> {
            if (find(screen.getWindow().getDecorView(), text, true) != null) {
                return true;
            }
            List<RecyclerView> lists = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), RecyclerView.class, lists);
            for (RecyclerView list : lists) {
                list.scrollBy(0, 200);
            }
            return false;
        });
        View row = find(screen.getWindow().getDecorView(), text, true);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        shadowOf(screen).clearNextStartedActivities();
        row.performClick();
        return Stand.follow(screen);
    }

    /** Opens my releases from the 我的 tab. */
    public static Activity myReleases(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.tabs);
        tabs.getChildAt(4).performClick();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.my_release).performClick();
        return Stand.follow(main);
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity screen, String text) {
        Stand.await(() -> find(screen.getWindow().getDecorView(), text, false) != null);
    }

    /** Waits until the dialog shows the text. */
    public static void shows(Dialog dialog, String text) {
        Stand.await(() -> find(dialog.getWindow().getDecorView(), text, false) != null);
    }

    /**
     * Waits until each picture view shows its picture; for a frame, the picture view the screen
     * put into it.
     */
    public static void pictures(Activity screen, int... ids) {
        for (int id : ids) {
            View view = screen.findViewById(id);
            if (view instanceof ViewGroup) {
                view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
            }
            ImageView image = (ImageView) view;
            Stand.await(() -> image.getDrawable() != null);
        }
    }

    /** The listing released last. */
    public static State.Listing last(StandInServer server) {
        return server.state.listings.get(server.state.listings.size() - 1);
    }

    /** The storage key of an uploaded picture's address. */
    public static String key(String url) {
        return URI.create(url).getPath().substring(1);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <V> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static TextView find(View root, String text, boolean inList) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView t : texts) {
            if (text.contentEquals(t.getText()) && t.isShown() && (!inList || inList(t))) {
                return t;
            }
        }
        return null;
    }

    private static boolean inList(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

}

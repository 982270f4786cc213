package com.cm.wechatgroup;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.ui.guide.GuidePage;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.zaaach.citypicker.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.server.StandInServer;
import stub.server.State;

/**
 * What the tests share: the stand-in server, reset to its seed and set as the app's server, a
 * wait that lets the io work finish while the main looper runs, and the steps a user takes on
 * any screen (finding and tapping what shows a text, pulling a list, picking a picture or a city).
 */
public final class Stand {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private Stand() {
    }

    public static StandInServer fresh() {
        try {
            StandInServer server = StandInServer.shared();
            server.reset();
            System.setProperty("wechatgroup.server", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app as a user does after the first run: GuidePage, then the screen it opens
     * (MainActivity, or FMainActivity while the channel's review has not passed).
     */
    public static Activity startApp() {
        CommonUtils.storeFirstIn();
        return follow(Robolectric.buildActivity(GuidePage.class).setup().get());
    }

    /**
     * Waits for the activity that from starts next and brings it up.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent intent = next(from);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the activity that from starts next and returns the intent that starts it. */
    public static Intent next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps what shows the text under root and brings up the screen that from starts then. */
    public static <T extends Activity> T open(Activity from, View root, String text) {
        shadowOf(from).clearNextStartedActivities();
        tap(root, text);
        return follow(from);
    }

    /**
     * Runs the main looper, its clock moving a frame each turn so layout passes run, until done
     * holds; fails after a minute, which a slow, busy machine stays within.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep(20);
        }
    }

    /**
     * Lets the main looper run for at least the given real time and moves its clock along at
     * least as far (however slow the machine), so delayed posts, timers and throttles pass.
     */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        long clockEnd = SystemClock.uptimeMillis() + millis;
        while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < clockEnd) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    /** The fragment of the type the activity holds (a page of its pager), or null. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits for the screen to show the view with the id and returns it. */
    public static <T extends View> T view(Activity screen, int id) {
        await(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /** The views of the type under root (root too), in the order they are drawn. */
    public static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The first view of the type under root, or null. */
    public static <T> T find(View root, Class<T> type) {
        List<T> found = views(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown text view under root with the text, or null; with several, the one drawn on top. */
    public static TextView find(View root, String text) {
        TextView found = null;
        for (TextView t : views(root, TextView.class)) {
            if (text.contentEquals(t.getText()) && t.isShown()) {
                found = t;
            }
        }
        return found;
    }

    /** Waits until root shows the text and returns the text view showing it. */
    public static TextView awaitText(View root, String text) {
        await(() -> find(root, text) != null);
        return find(root, text);
    }

    /** Waits until the screen shows the text and returns the text view showing it. */
    public static TextView awaitText(Activity screen, String text) {
        return awaitText(screen.getWindow().getDecorView(), text);
    }

    /**
     * Waits for a shown view under root with the text, then clicks it, or the nearest ancestor
     * that listens to clicks (the row of a list).
     */
    public static void tap(View root, String text) {
        View v = awaitText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The row at position of the list, scrolled into view and laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits until each picture view under root shows a picture; for a frame, the last view in it. */
    public static void awaitPictures(View root, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view instanceof ViewGroup) {
                view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
            }
            ImageView picture = (ImageView) view;
            await(() -> picture.getDrawable() != null);
        }
    }

    /** Waits for a shown dialog and returns it. */
    public static Dialog dialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A finger drag of dy pixels over the view: down to pull a refresh layout's header, up
     * (negative) to pull its footer.
     */
    private static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Pulls the list down from its top and lets go, as for a refresh (its parent is the refresh layout). */
    public static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        await(() -> !list.canScrollVertically(-1));
        pull((View) list.getParent(), 400);
    }

    /** Scrolls the list to its end, pulls it up and lets go, as for loading more. */
    public static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> !list.canScrollVertically(1));
        pull((View) list.getParent(), -400);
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
        Intent started = next(screen);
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

    /** Taps the row and picks the named city in the city picker. */
    public static void pickCity(FragmentActivity screen, int row, String name) {
        screen.findViewById(row).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("CityPicker") != null);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CityPicker");
        ListView cities = find(picker.getView(), ListView.class);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            Object city = cities.getAdapter().getItem(i);
            if (city instanceof City && name.equals(((City) city).getName())) {
                cities.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    /** The text the clipboard holds. */
    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps 分享 and waits for the share's outcome, which the app only writes to the log. */
    public static void share(Activity detail) {
        ShadowLog.clear();
        detail.findViewById(R.id.bar_share).performClick();
        await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("SHARE_MEDIA == onErrorWEIXIN")));
    }

    /**
     * Puts count more listings of the kind on the stand-in, copies of its seed listing with the id
     * seedId, named name + 1, name + 2, ... and each newer than all before (the last is newest).
     */
    public static List<State.Listing> addListings(StandInServer server, int seedId, String name, int count) {
        State.Listing seed = server.state.listing(seedId);
        long newest = server.state.listings.stream().mapToLong(l -> l.createTime).max().orElse(0);
        int id = server.state.listings.stream().mapToInt(l -> l.id).max().orElse(0);
        String nameKey = seed.body.keySet().stream()
                .filter(key -> key.endsWith("Name") && !key.equalsIgnoreCase("typeName") && !key.endsWith("TypeName"))
                .findFirst().get();
        List<State.Listing> added = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            State.Listing l = new State.Listing();
            l.id = id + i;
            l.kind = seed.kind;
            l.userId = seed.userId;
            l.createTime = newest + i * 1000L;
            l.body = seed.body.deepCopy();
            l.body.addProperty(nameKey, name + i);
            server.state.listings.add(l);
            added.add(l);
        }
        return added;
    }

    /**
     * Puts the device in the city for the location stand-in and grants the phone-state and
     * location permissions; the test clears wechatgroup.location.city when done.
     */
    public static void locateIn(String city) {
        System.setProperty("wechatgroup.location.city", city);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Stores the user as LoginPresenter does after a login.
     */
    public static void login(int userId, String phone) {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUserId(userId);
        user.setPhone(phone);
        CommonUtils.storeUserMsg(user);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}

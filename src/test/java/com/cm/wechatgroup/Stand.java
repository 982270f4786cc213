package com.cm.wechatgroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.ui.guide.GuidePage;
import com.cm.wechatgroup.utils.CommonUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stub.server.StandInServer;

/**
 * What the tests share: the stand-in server, reset to its seed and set as the app's server, and a
 * wait that lets the io work finish while the main looper runs.
 */
public final class Stand {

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
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until done holds; fails after ten seconds.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
     * Lets the main looper run for the given real time, moving its clock along, so delayed posts
     * and timers fire.
     */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep(20);
        }
    }

    /**
     * A finger drag of dy pixels over the view: down to pull a refresh layout's header, up
     * (negative) to pull its footer.
     */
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

package com.cm.wechatgroup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cm.wechatgroup.ui.guide.GuidePage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app as a user would here, against the stand-in server
 * started in-process. A first run at GuidePage, skip the guide, into the main screen; each screen
 * reached is saved as a PNG under target/.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        System.out.println("[start] stand-in server at " + Stand.fresh().url());
        GuidePage guide = Robolectric.buildActivity(GuidePage.class).setup().get();
        Stand.await(() -> guide.findViewById(R.id.tv_guide_skip).hasOnClickListeners());
        save(guide, "start-1-guide.png");
        guide.findViewById(R.id.tv_guide_skip).performClick();
        Activity main = Stand.follow(guide);
        Stand.idleFor(3000);
        save(main, "start-2-" + main.getClass().getSimpleName() + ".png");
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + activity.getClass().getSimpleName() + " saved as " + file.getAbsolutePath());
    }
}

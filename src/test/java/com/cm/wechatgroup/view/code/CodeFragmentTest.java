package com.cm.wechatgroup.view.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.Details;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The QR page of the detail screens: a long press saves the picture to the gallery.
 */
@RunWith(AppRunner.class)
public class CodeFragmentTest {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final File gallery = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wechatgroup");

    @Before
    public void setUp() {
        Stand.fresh();
        Stand.login(1, "13800138000");
    }

    /** Long-presses the QR code on the current page and waits for the outcome's toast. */
    private void save(Activity detail) {
        Stand.await(() -> Details.showsPicture(Details.onPage(detail, R.id.img_code)));
        ShadowToast.reset();
        Details.onPage(detail, R.id.img_code).performLongClick();
        Stand.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private void assertSaved(int count) {
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        File[] files = gallery.listFiles();
        assertEquals(count, files.length);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(files[0].length() > 0);
    }

    @Test
    public void longPressSavesTheCodeOfAGroupAndOfAPersonalAccount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        save(Details.group(Stand.startApp()));
        assertSaved(1);
        save(Details.person());
        assertSaved(2);
    }

    /** On the first save the app asks for the storage permissions and saves once they are granted. */
    @Test
    public void firstSaveAsksForStorageThenSaves() {
        Activity detail = Details.group(Stand.startApp());
        Stand.await(() -> Details.showsPicture(Details.onPage(detail, R.id.img_code)));
        Details.onPage(detail, R.id.img_code).performLongClick();
        Stand.await(() -> shadowOf(detail).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        assertNull(gallery.listFiles());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        detail.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{0, 0});
        Stand.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertSaved(1);
    }
}

package com.cm.wechatgroup.ui.set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.change.name.ChangeNickNameActivity;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.login.Accounts;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StandInServer;

/** SetActivity for B (registered with A from the start), reached from 我的's 设置 row. */
@RunWith(AppRunner.class)
public class SetActivityTest {
    private StandInServer server;
    private MainActivity main;
    private SetActivity set;
    private State.User a, b;

    @Before
    public void setUp() {
        server = Stand.fresh();
        main = (MainActivity) Stand.startApp();
        set = Accounts.settingsOfB(main, server);
        a = server.state.userByPhone(Accounts.A);
        b = server.state.userByPhone(Accounts.B);
    }

    @Test
    public void avatarIsPickedUploadedAndStored() throws IOException {
        File png = Stand.picture("avatar.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        String before = a.headPic;

        PickerActivity picker = openPicker();
        GridView grid = picker.findViewById(R.id.picker_grid);
        assertFalse(picker.findViewById(R.id.picker_sure).isEnabled());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        picker.findViewById(R.id.picker_sure).performClick();
        back(picker);

        Stand.await(() -> b.headPic.startsWith(Config.BASE_PICTURE_HEADER + "user-head/"));
        String key = b.headPic.substring(Config.BASE_PICTURE_HEADER.length());
        assertArrayEquals(Files.readAllBytes(png.toPath()), server.state.objects.get(key));
        assertEquals(before, a.headPic);
    }

    @Test
    public void tooLargeAPictureIsNotUploaded() throws IOException {
        try (RandomAccessFile big = new RandomAccessFile(Stand.picture("big.png"), "rw")) {
            big.setLength(6 * 1024 * 1024);
        }
        pickFirstPicture();

        assertEquals("图片尺寸太大,请裁剪后再进行上传", ShadowToast.getTextOfLatestToast());
        Stand.idleFor(300);
        assertTrue(server.state.objects.isEmpty());
    }

    @Test
    public void leavingThePickerReturnsNoDataAndChangesNothing() throws IOException {
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", Stand.picture("avatar.png"));
        String before = b.headPic;
        PickerActivity picker = openPicker();
        picker.findViewById(R.id.bar_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
        back(picker);
        Stand.idleFor(300);
        assertTrue(server.state.objects.isEmpty());
        assertEquals(before, b.headPic);
    }

    @Test
    public void regionIsAHotCityPickedInCityPicker() {
        set.findViewById(R.id.rl_location).performClick();
        Stand.await(() -> set.getSupportFragmentManager().findFragmentByTag("CityPicker") != null);
        DialogFragment picker = (DialogFragment) set.getSupportFragmentManager().findFragmentByTag("CityPicker");
        ListView list = Stand.find(picker.getDialog().getWindow().getDecorView(), ListView.class);
        int hot = 3; // 当前定位, the located city, 热门城市, then the hot cities
        String city = ((TextView) list.getAdapter().getView(hot, null, list)).getText().toString();
        list.performItemClick(null, hot, hot);

        String region = TextUtils.dealNoInCity(city);
        Stand.await(() -> region.equals(Stand.text(set, R.id.location)));
        assertEquals(region, b.region);
        assertEquals("", a.region);
    }

    @Test
    public void eachEditKeepsTheEarlierOnesAndTheNickname() throws IOException {
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", Stand.picture("avatar.png"));
        pickFirstPicture();
        Stand.await(() -> b.headPic.startsWith(Config.BASE_PICTURE_HEADER + "user-head/"));
        String head = b.headPic;
        Stand.pickCity(set, R.id.rl_location, "杭州");
        Stand.await(() -> "杭州".equals(b.region));
        checkSex("女");
        assertEquals("女", Stand.text(set, R.id.sex));
        Stand.await(() -> "女".equals(b.sex));

        set.findViewById(R.id.rl_name).performClick();
        ChangeNickNameActivity change = Stand.follow(set);
        Stand.type(change, R.id.edit_nick_name, "小B");
        change.findViewById(R.id.make_sure).performClick();
        Stand.await(change::isFinishing);
        assertEquals("小B", b.nickname);
        assertEquals(head, b.headPic);
        assertEquals("杭州", b.region);
        assertEquals("女", b.sex);

        Stand.idleFor(1000); // 性别 takes one tap a second
        checkSex("男");
        Stand.await(() -> "男".equals(b.sex));
        assertEquals("小B", b.nickname);
        assertEquals(head, b.headPic);
        assertEquals("杭州", b.region);
        assertEquals("", a.sex);
    }

    @Test
    public void logoutClearsTheUserAndMainGoesHome() {
        set.findViewById(R.id.quit).performClick();
        Stand.await(set::isFinishing);
        assertNull(CommonUtils.getUserMsg());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** Taps 性别 and checks the sex in its dialog. */
    private void checkSex(String sex) {
        set.findViewById(R.id.rl_sex).performClick();
        Stand.await(() -> Stand.find(Stand.dialog().getWindow().getDecorView(), sex) != null);
        Stand.find(Stand.dialog().getWindow().getDecorView(), sex).performClick();
    }

    /** Taps 头像, picks the first picture and hands the picker's result back. */
    private void pickFirstPicture() {
        PickerActivity picker = openPicker();
        GridView grid = picker.findViewById(R.id.picker_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        picker.findViewById(R.id.picker_sure).performClick();
        back(picker);
    }

    private PickerActivity openPicker() {
        set.findViewById(R.id.rl_icon).performClick();
        return Stand.follow(set);
    }

    /** Hands what the picker returned back to SetActivity. */
    private void back(PickerActivity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(set).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}

package com.cm.wechatgroup.view.contact;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.Details;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The contact page of the detail screens: a long press copies a field, 拨打 dials the phone.
 */
@RunWith(AppRunner.class)
public class ContactFragmentTest {

    @Before
    public void setUp() {
        Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private static String copied(Activity detail, int id) {
        ShadowToast.reset();
        Details.onPage(detail, id).performLongClick();
        Stand.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return Stand.clipboard();
    }

    /** Copies the three fields and dials; returns the number dialled. */
    private static String[] useContact(Activity detail) {
        Stand.tap(detail.getWindow().getDecorView(), "联系方式");
        String number = copied(detail, R.id.master_number);
        assertEquals("个人微信号已复制到剪切板", ShadowToast.getTextOfLatestToast());
        String name = copied(detail, R.id.master_name);
        assertEquals("联系人信息已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        String qq = copied(detail, R.id.master_qq);
        assertEquals("联系人QQ已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        Details.onPage(detail, R.id.btn_call).performClick();
        Intent dial = Stand.next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return new String[]{number, name, qq, dial.getDataString()};
    }

    @Test
    public void copiesTheFieldsAndDialsForAGroupAndAPersonalAccount() {
        assertEquals("[wang_dev, 小王, 10001, tel:13800138000]",
                Arrays.toString(useContact(Details.group(Stand.startApp()))));
        assertEquals("[sh_house, 小李, 10002, tel:13900139000]",
                Arrays.toString(useContact(Details.person())));
    }
}

/*
 * Gives a new user the cash-back coupon rc1 directly at the server and lists it in my cash-back
 * coupons. It taps the row's button and starts the apply form from the intent that tap queued.
 * Submitting without a receipt is refused. Then a photo is returned through the form's picker and
 * the form is submitted again. The stored userReturnCoupons row must hold state 1, the contact
 * name and a non-empty imgs value.
 */
package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgShenqingFanxian;
import com.app.taoxin.frg.FrgWodeFanxianquan;
import com.app.taoxin.item.ItemCouponWeiyongLayout;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** T-J37: apply for cash back from my cash-back coupons: contact, phone and a receipt photo are uploaded and the coupon goes under review. */
@RunWith(RobolectricTestRunner.class)
public class ApplyReturnTest {

    @Test
    public void applyWithAReceipt() throws Exception {
        String phone = com.app.taoxin.account.Ui.newUser();
        Screens.login(phone);
        // Calls the server with the userid and verify that the login saved in the preferences.
        Screens.post("MGetReturnCoupon", "returnCouponId=rc1&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify"));

        Activity mine = Screens.open(FrgWodeFanxianquan.class, TitleAct.class, "title", "返现券");
        assertTrue(Screens.until(() -> Ui.joined(mine).contains("10.00元")));
        ItemCouponWeiyongLayout row = Screens.find(mine.getWindow().getDecorView(), ItemCouponWeiyongLayout.class);
        // Discards intents queued so far, so the next one read comes from the btn_use click.
        while (Screens.next() != null) { }
        assertTrue(row.findViewById(R.id.btn_use).performClick());
        Intent i = Screens.next();
        assertEquals(FrgShenqingFanxian.class.getName(), i.getStringExtra("className"));
        Activity form = Screens.start(i);

        Screens.type(form, R.id.et_lianxiren, "张三");
        Screens.type(form, R.id.et_phone_num, phone);
        // Clears earlier toasts so Screens.toast reads this submit's message.
        ShadowToast.reset();
        Ui.tap(form, R.id.btn_tijiao);
        assertEquals("请上传交易凭证", Screens.toast());

        GridView photos = (GridView) Screens.view(form, R.id.gv_img);
        // The grid's cells exist only after layout; without it getChildAt(0) would be null.
        Ui.layout(form);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The first cell opens the photo picker for a result with request code 111.
        assertEquals(111, picker.requestCode);
        // Answers the picker with RESULT_OK and an ArrayList under "data" holding one photo from
        // market.Ui.photo.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", new ArrayList<>(Arrays.asList(com.app.taoxin.market.Ui.photo("receipt")))));
        // Gives the form time to handle the result before submitting.
        Screens.idle(100);
        Ui.tap(form, R.id.btn_tijiao);
        assertTrue(Screens.until(form::isFinishing));

        Map<String, Object> applied = Screens.row("userReturnCoupons", "userId", LoginHelper.getPref("userid"));
        // String.valueOf lets the check pass whether the state is stored as a number or a string.
        assertEquals("1", String.valueOf(applied.get("state")));
        assertEquals("张三", applied.get("name"));
        assertTrue("the receipt was uploaded", String.valueOf(applied.get("imgs")).length() > 0);
    }
}

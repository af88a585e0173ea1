/*
 * Publishes market posts with one photo through publish. It fills the form, answers the app's
 * picker request with a generated file path and presses send as a touch, so the button's clickable
 * state counts. One test expects the new title on the market tab's list. The other opens the post
 * from my posts and deletes it, waiting for the open list to drop it.
 */
package com.app.taoxin.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgJishiTieziFabu;
import com.app.taoxin.frg.FrgWoDeJishi;
import com.app.taoxin.frg.FrgWodejishiDetail;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Publishing a market post with a photo (T-J47) and managing my posts (U-J26). */
@RunWith(RobolectricTestRunner.class)
public class MarketPostTest {

    /** Fills the publish form as a person does, picks one photo and sends; the form closes on success. */
    static void publish(Activity form, String title) throws Exception {
        Ui.await(form, "二手"); // the first real category is the default
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_discuss)).setText("自提，可小刀");
        // publish sends with Ui.touch rather than performClick, so this clickable state decides
        // whether anything is sent.
        assertFalse("no photo yet: publish is off", form.findViewById(R.id.btn_fabu).isClickable());

        GridView photos = form.findViewById(R.id.gv_img);
        // Ui.seen lays the form out so the grid has a child 0, the add-photo slot clicked next.
        Ui.seen(form);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(111, picker.requestCode);
        // The answer mimics a picker: RESULT_OK with a data extra holding an ArrayList of one path
        // to an 8x8 PNG in the cache directory.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", new ArrayList<>(Arrays.asList(Ui.photo("post")))));
        Screens.idle(100);
        assertTrue("photo, title and text: publish is on", form.findViewById(R.id.btn_fabu).isClickable());
        Ui.touch(form.findViewById(R.id.btn_fabu));
        assertTrue(Ui.until(form::isFinishing, 15000));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        while (Screens.next() != null) { } // the picker, answered above
    }

    @Test
    public void publishWithPhoto() throws Exception {
        Ui.login("13800000001");
        Activity home = MarketTest.marketTab();
        Ui.view(home, R.id.iv_floating).performClick();
        String title = "闲置台灯" + System.nanoTime() % 100000;
        publish(Ui.follow(FrgJishiTieziFabu.class), title);
        Ui.await(home, title); // the market list reloads on the form's message
    }

    @Test
    public void myPostsOpenAndDelete() throws Exception {
        Ui.login("13800000003");
        String title = "旧书一箱" + System.nanoTime() % 100000;
        publish(Screens.open(FrgJishiTieziFabu.class, TitleAct.class), title);

        Activity mine = Screens.open(FrgWoDeJishi.class, TitleAct.class);
        mine.findViewById(R.id.mRadioButton_b).performClick();
        Ui.tap(mine, title);
        Activity detail = Ui.follow(FrgWodejishiDetail.class);
        Ui.await(detail, title);
        Ui.view(detail, R.id.iv_delete).performClick();
        // mine stays open while the detail deletes the post, so its list is polled for up to 15 s
        // until the title is gone.
        assertTrue(Ui.until(() -> !Ui.seen(mine).contains(title), 15000));
    }
}

package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgYue;
import com.app.taoxin.frg.FrgZhuanchu;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** U-J23: I transfer 10 of my 20.00 red-bonus money out: the screen quotes the yield, and the transfer lands in my balance. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Test
    public void transferRedBonusOutWithAQuote() throws Exception {
        Screens.login("13800000011");
        // no screen of the app opens it (its opener FrgHonglijin is not in the first commit): opened in its host as screens are
        Activity out = Screens.open(FrgZhuanchu.class, TitleAct.class);
        assertEquals("本次最多转出20.00元", ((android.widget.EditText) Screens.view(out, R.id.et_fanlijin)).getHint().toString());
        Screens.type(out, R.id.et_fanlijin, "10");
        assertTrue("the yield quote arrives and unlocks the button",
                Screens.until(() -> Screens.text(out, R.id.et_zhengyi).equals("9.00") && Screens.view(out, R.id.btn_submit_2).isEnabled()));
        ShadowToast.reset();
        Ui.tap(out, R.id.btn_submit_2);
        assertTrue(Screens.until(out::isFinishing));
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());

        Activity yue = Screens.open(FrgYue.class, TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(yue, R.id.tv_yue).equals("109.00")));
    }
}

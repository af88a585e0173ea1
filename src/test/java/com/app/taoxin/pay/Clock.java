package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgYue;
import com.mdx.framework.activity.TitleAct;

/** Steps the pay tests share: the next screen the app opens, my balance, a screen laid out tall. */
public final class Clock {
    private Clock() {
    }

    /** Starts the screen the app asked for next, checking it is {@code screen}. */
    public static Activity next(Class<?> screen) throws Exception {
        Intent[] i = new Intent[1];
        assertTrue(Screens.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(screen.getName(), i[0].getStringExtra("className"));
        return Screens.start(i[0]);
    }

    /** My balance as the wallet screen shows it. */
    public static String balance() throws Exception {
        Activity yue = Screens.open(FrgYue.class, TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(yue, R.id.tv_yue).length() > 0));
        return Screens.text(yue, R.id.tv_yue);
    }

    /** The texts a person sees, laid out in a tall window (the stand-in title bars take half of a phone's height). */
    public static java.util.List<String> tallTexts(Activity a) {
        Screens.layout(a, 4000);
        return Screens.texts(a);
    }
}

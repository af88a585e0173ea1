package com.app.taoxin.pay;

import android.app.Activity;

import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;

import java.util.function.BooleanSupplier;

/** Waits in clock time: in a full run, screens left by earlier tests keep the request thread busy for seconds. */
public final class Clock {
    private Clock() {
    }

    public static boolean until(BooleanSupplier ok) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (ok.getAsBoolean()) return true;
            Thread.sleep(50);
            Screens.idle(50);
        }
        return ok.getAsBoolean();
    }

    public static void assertShows(Activity a, String s) throws Exception {
        if (!until(() -> Ui.joined(a).contains(s))) throw new AssertionError("screen shows no \"" + s + "\": " + Ui.joined(a));
    }

    /** The texts a person sees, laid out in a tall window (the stand-in title bars take half of a phone's height). */
    public static java.util.List<String> tallTexts(Activity a) {
        android.view.View d = a.getWindow().getDecorView();
        d.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 4000);
        return Screens.texts(a);
    }
}

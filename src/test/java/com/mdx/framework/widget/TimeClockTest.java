package com.mdx.framework.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.taoxin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** TimeClock counts down to its target: the time left each second, then one tick at zero, then it stops. */
@RunWith(RobolectricTestRunner.class)
public class TimeClockTest {

    @Test
    public void countdownTicksEachSecondUntilTheTarget() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TimeClock clock = new TimeClock(a, null);
        List<Long> left = new ArrayList<>();
        int[] done = new int[1];
        clock.setOnTimeChanged(new TimeClock.TimeChangeListener() {
            @Override
            public void onTickDelayed(Calendar calendar, long delay) {
                left.add(delay);
            }

            @Override
            public void onTick(Calendar calendar) {
                done[0]++;
            }
        });
        clock.setNextTick(System.currentTimeMillis() + 2000, 0, 0);
        a.setContentView(clock);
        // the clock ticks on the looper's seconds and measures the time left on the wall clock: let both pass
        for (int i = 0; i < 30 && done[0] == 0; i++) {
            Screens.idle(200);
            Thread.sleep(200);
        }
        assertEquals("one tick at the target", 1, done[0]);
        assertTrue("it ticked while counting down: " + left, left.size() >= 3);
        for (int i = 1; i < left.size(); i++) assertTrue("the time left only falls: " + left, left.get(i) <= left.get(i - 1));
        assertTrue(left.get(0) > 1000);
        assertEquals(0L, (long) left.get(left.size() - 1));

        int ticks = left.size();
        Screens.idle(3000);
        assertEquals("stopped after the target", ticks, left.size());
    }
}

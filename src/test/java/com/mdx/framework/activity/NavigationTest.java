/*
 * Three tests cover how screens hand data to each other. The first signs in, opens FrgUserComment
 * for store s2, taps its write button and checks the queued intent: TitleAct hosting
 * FrgNewStoreComment with mid s2. It then starts that intent, posts a unique comment and polls the
 * list until the comment shows there. The second follows a for-result request from FrgAddToSys to
 * FrgBelongUnion, picks the first row and feeds the picker's result back into the form. The third
 * sends bus messages to a Listener fragment by comma-separated ids from the main thread and from a
 * worker, and stops delivery by destroying the screen.
 */
package com.mdx.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgAddToSys;
import com.app.taoxin.frg.FrgBelongUnion;
import com.app.taoxin.frg.FrgNewStoreComment;
import com.app.taoxin.frg.FrgUserComment;
import com.mdx.framework.FrameworkInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Screens open each other with extras, answer for-result requests, and take bus messages by fragment id. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void commentScreenOpensWithItsStoreAndItsPostReachesTheListById() throws Exception {
        Screens.login("13800000003");
        // The trailing arguments are an extra's key and value, which the opened screen reads as
        // its store id.
        Activity list = Screens.open(FrgUserComment.class, TitleAct.class, "mid", "s2");
        list.findViewById(R.id.btn_wydp).performClick();
        Intent next = Screens.next();
        assertEquals(TitleAct.class.getName(), next.getComponent().getClassName());
        assertEquals(FrgNewStoreComment.class.getName(), next.getStringExtra("className"));
        assertEquals("s2", next.getStringExtra("mid"));

        // Screens.start launches the captured intent as an activity of its own, so the new screen
        // sees exactly the extras the list put in it.
        Activity write = Screens.start(next);
        assertTrue("the new screen read its store from the extra", Screens.until(() -> Screens.texts(write).contains("甜心甜品")));

        // The nanoTime suffix makes the text unique to this run, so contains() cannot match a
        // comment left by an earlier run against the same server data.
        String text = "bus-" + System.nanoTime();
        ((EditText) write.findViewById(R.id.et_comment)).setText(text);
        write.findViewById(R.id.btn_tijiao_2).performClick();
        assertTrue("FrgUserComment took message 1000 and reloaded", Screens.until(() -> {
            // The list is laid out again on each poll so that rows for freshly loaded data exist
            // as views before their texts are read.
            Screens.layout(list, 3000);
            return Screens.texts(list).contains(text);
        }));
        assertTrue(write.isFinishing());
    }

    @Test
    public void pickerAnswerReachesTheScreenThatAsked() throws Exception {
        Screens.server();
        Activity form = Screens.open(FrgAddToSys.class, TitleAct.class);
        form.findViewById(R.id.tv_belong).performClick();
        // Robolectric records the for-result start along with its request code instead of
        // launching it, which lets the test start the picker itself.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(FrgAddToSys.REQUEST_FRGADDTOSYS_CODE, asked.requestCode);
        assertEquals(FrgBelongUnion.class.getName(), asked.intent.getStringExtra("className"));

        Activity picker = Screens.start(asked.intent);
        assertTrue("title extra in the bar", Screens.texts(picker).contains("所属工会"));
        ListView unions = (ListView) picker.findViewById(R.id.lv_union);
        assertTrue(Screens.until(() -> unions.getCount() > 0));
        Screens.layout(picker, 3000);
        // The layout before this makes getChildAt(0) a real row view; the click reports position 0
        // and id 0 to the list's item listener.
        unions.performItemClick(unions.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(9999, shadowOf(picker).getResultCode());

        // Robolectric does not route the result by itself: receiveResult hands the picker's code
        // and intent to the form as if the picker had returned.
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("西湖区总工会", ((TextView) form.findViewById(R.id.tv_belong)).getText().toString());
    }

    /** A screen that records its bus messages; it sets no id, so it answers to its class name. */
    public static class Listener extends MFragment {
        final List<String> got = new ArrayList<>();

        @Override
        public void disposeMsg(int what, Object obj) {
            // Each entry records the message and the thread that ran disposeMsg; a send of 2 and
            // "b" from a worker is recorded as "2:b@main" when delivery happens on the main
            // thread.
            got.add(what + ":" + obj + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker"));
        }
    }

    @Test
    public void messagesReachLiveScreensByIdOnTheMainThread() throws Exception {
        ActivityController<NoTitleAct> c = Robolectric.buildActivity(NoTitleAct.class,
                com.mdx.framework.util.ActivityLauncher.createIntent(RuntimeEnvironment.getApplication(), Listener.class, NoTitleAct.class)).setup();
        Listener l = (Listener) c.get().getFragment();
        assertNotNull(l);

        // The id list holds two names: FrgNobody matches no live screen, while Listener matches
        // the fragment by its class name.
        FrameworkInit.executor.send("FrgNobody, Listener", 1, "a");
        Thread worker = new Thread(() -> FrameworkInit.executor.send("Listener", 2, "b"));
        worker.start();
        // Joining ensures the worker's send has been made before idle() runs the main looper,
        // which is where the expected delivery happens.
        worker.join();
        Screens.idle(100);
        FrameworkInit.executor.send("Other", 3, "c");
        // Exactly two entries are expected, so the message addressed to "Other" must not have
        // reached Listener.
        assertEquals(List.of("1:a@main", "2:b@main"), l.got);

        // After destroy the screen is gone, so a later send to the same id must add nothing.
        c.pause().stop().destroy();
        FrameworkInit.executor.send("Listener", 4, "d");
        Screens.idle(100);
        assertFalse("a closed screen takes no more messages", l.got.contains("4:d@main"));
    }
}

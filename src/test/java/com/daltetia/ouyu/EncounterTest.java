package com.daltetia.ouyu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.app.taoxin.Screens;
import com.daltetia.ouyu.act.ActOuyusplash;
import com.daltetia.ouyu.item.Card;
import com.daltetia.ouyu.item.CardFrameLayout;
import com.daltetia.social.Look;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** O1: the encounter entry of the social hub stacks the nearby users as cards; "like" likes the top one; a tap on a card opens its profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class EncounterTest {

    @Test
    public void cardsStackAndLikeLikesTheTopCard() throws Exception {
        Look.as("13800000003");
        // as SocialFocusHolder opens it
        Activity a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActOuyusplash.class));
        CardFrameLayout cards = a.findViewById(R.id.ouyu_cards);
        assertTrue("no card reached the stack", Screens.until(() -> cards.getChildCount() > 0 && Look.text(a, "阿信") != null));

        // the first card is added last, on top
        String id = ((Card) cards.getChildAt(cards.getChildCount() - 1)).getmCardId();
        Map<String, Object> me = Screens.row("users", "phone", "13800000003");
        assertTrue(!String.valueOf(me.get("likes")).contains(id));
        Look.tap(a, R.id.ouyu_btnlike);
        assertTrue("the like did not reach the server", Screens.until(() -> me.get("likes") instanceof List && ((List<?>) me.get("likes")).contains(id)));
        assertTrue(id + " still on top", Screens.until(() -> cards.getChildCount() == 0
                || !id.equals(((Card) cards.getChildAt(cards.getChildCount() - 1)).getmCardId())));

        // a tap on the next card opens that user's encounter profile
        Card next = (Card) cards.getChildAt(cards.getChildCount() - 1);
        next.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        next.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        Activity profile = Screens.startNext(800);
        Map<String, Object> user = Screens.row("users", "id", next.getmCardId());
        assertTrue(Look.shows(profile, String.valueOf(user.get("nickName"))));
        assertTrue(Look.shows(profile, String.valueOf(user.get("job"))));
    }

    @Test
    public void profileKeepsItsTagsOnceAfterAFriendRequest() throws Exception {
        Look.as(com.app.taoxin.account.Ui.newUser());
        // as a tap on a card opens it (Card)
        Activity p = Screens.start(new Intent(RuntimeEnvironment.getApplication(), com.daltetia.ouyu.act.ActOuyuinfovp.class).putExtra("id", "u1"));
        android.view.ViewGroup tags = p.findViewById(R.id.ouyuinfo_llayoutbiaoqian); // 美食,旅行 (seed)
        assertTrue(Screens.until(() -> tags.getChildCount() == 2));
        Object shown = Screens.field(p, "rent");
        Look.tap(p, R.id.mTextView_jiahaoyou);
        // the request sent, the profile is loaded again
        assertTrue(Screens.until(() -> {
            try {
                return Screens.field(p, "rent") != shown;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        org.junit.Assert.assertEquals(2, tags.getChildCount());
    }
}

/*
 * Checks which detail screen a store row leads to. A store reached from the home's first grid tile
 * opens FrgStoreDetail, and a store found by keyword opens FrgFangchanDetail. Each is recognized
 * by the className and mid extras of the intent the tap asks for. tapRow and assertOpens share
 * Screens.next(), so pending intents are drained first and each wait consumes intents until the
 * expected one.
 */
package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgStorelist;
import com.mdx.framework.activity.TitleAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** U-J33: a store row (with its delivery time) asks the server whether the store is new-style and opens FrgStoreDetail or FrgFangchanDetail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StoreRowTest {

    /** Taps the row of the screen's list that shows {@code name}, on the first view of the row that takes taps. */
    private static void tapRow(Activity a, String name) throws Exception {
        assertTrue(Screens.until(() -> !Ui.lists(a).isEmpty() && Ui.rowTexts(Ui.lists(a).get(0)).contains(name)));
        AdapterView<?> l = Ui.lists(a).get(0);
        // Rows are built one by one through Screens.rowView. A row is chosen only when one of its
        // TextViews shows exactly name, and the first view in its tree with a click listener is
        // tapped. A matching row with no such view is passed over, and the error is thrown only
        // after every row fails.
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View row = Screens.rowView(l, i);
            List<String> texts = new ArrayList<>();
            List<android.widget.TextView> tv = new ArrayList<>();
            Screens.findAll(row, android.widget.TextView.class, tv);
            for (android.widget.TextView t : tv) texts.add(t.getText().toString());
            if (!texts.contains(name)) continue;
            List<View> all = new ArrayList<>();
            Screens.findAll(row, View.class, all);
            for (View v : all) if (v.hasOnClickListeners()) { Screens.tap(v); return; }
        }
        throw new AssertionError("no row " + name);
    }

    private static void assertOpens(Class<?> screen, String mid) throws Exception {
        assertTrue(Screens.until(() -> {
            // Each poll takes one intent off Screens.next(), so intents for other screens are
            // dropped on the way.
            Intent i = Screens.next();
            return i != null && screen.getName().equals(i.getStringExtra("className")) && mid.equals(i.getStringExtra("mid"));
        }));
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void oldStoreFromTheHomeTileNewStoreFromSearch() throws Exception {
        Activity home = Ui.home();
        while (Screens.next() != null) { }
        // the home's modules come in after it opens
        assertTrue(Screens.until(() -> Ui.lists(home).stream().anyMatch(l -> l instanceof GridView && Ui.rowTexts(l).contains("美食"))));
        GridView menu = null;
        // The loop keeps the last GridView showing 美食, and tile 0 of it is clicked with id 0.
        for (AdapterView<?> l : Ui.lists(home)) if (l instanceof GridView && Ui.rowTexts(l).contains("美食")) menu = (GridView) l;
        menu.performItemClick(Screens.rowView(menu, 0), 0, 0);
        Activity food = Screens.start(Screens.next());
        tapRow(food, "老街火锅");
        assertTrue(Ui.rowTexts(Ui.lists(food).get(0)).contains("30分钟")); // its delivery time
        assertOpens(FrgStoreDetail.class, "s1");

        Activity found = Screens.open(FrgStorelist.class, TitleAct.class, "keyword", "公寓");
        tapRow(found, "西湖花园公寓");
        assertOpens(FrgFangchanDetail.class, "s4");
    }
}

package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgFxChooseCity;
import com.mdx.framework.widget.MPageListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** T-J4: choose a city on FrgFxChooseCity (the home's city label), from the list or the search box; the home shows it, keeps it and reloads its modules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ChooseCityTest {

    /** The tappable city cell of the list's rows (after the header of hot cities) that shows {@code name}. */
    static View cityCell(AdapterView<?> list, String name) {
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            List<TextView> tv = new ArrayList<>();
            Screens.findAll(Screens.rowView(list, i), TextView.class, tv);
            for (TextView t : tv) {
                // the cell's own root holds the tappable mLinearLayout and the name
                if (t.getText().toString().equals(name)) return ((View) t.getParent()).findViewById(R.id.mLinearLayout);
            }
        }
        throw new AssertionError("no city " + name);
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void chosenCityShowsOnTheHomeAndIsKept() throws Exception {
        Activity home = Ui.home();
        // the home's modules (FrgFxMain's list) have loaded
        assertTrue(Screens.until(() -> modules(home) != null && modules(home).getListAdapter() != null));
        Object shown = modules(home).getListAdapter();
        Screens.tap(home, R.id.mTextView_city);
        Intent i = Screens.next();
        assertEquals(FrgFxChooseCity.class.getName(), i.getStringExtra("className"));
        Activity a = Screens.start(i);
        assertTrue(Screens.until(() -> !Ui.lists(a).isEmpty() && Ui.lists(a).get(0).getAdapter().getCount() > 3));
        AdapterView<?> list = Ui.lists(a).get(0);
        assertTrue("the city list shows in the window", list.getGlobalVisibleRect(new Rect()) && list.getChildCount() > 1);
        Screens.tap(cityCell(list, "苏州"));

        assertTrue(a.isFinishing());
        assertEquals("苏州", Screens.text(home, R.id.mTextView_city));
        assertEquals("苏州", AppConfig.getCity());
        assertEquals("320500", AppConfig.cityCode);
        assertTrue("the modules reload", Screens.until(() -> modules(home).getListAdapter() != shown));

        // a city found through the search box goes the same way
        Object before = modules(home).getListAdapter();
        Screens.tap(home, R.id.mTextView_city);
        Activity b = Screens.start(Screens.next());
        assertTrue(Screens.until(() -> !Ui.lists(b).isEmpty() && Ui.lists(b).get(0).getAdapter().getCount() > 3));
        Screens.type(b, R.id.mEditText_2, "上");
        AdapterView<?> found = Ui.lists(b).get(0);
        for (int k = 0; k < found.getAdapter().getCount(); k++) {
            View row = Screens.rowView(found, k);
            if (Screens.texts(row).contains("上海")) Screens.tap(row);
        }
        assertTrue(b.isFinishing());
        assertEquals("上海", Screens.text(home, R.id.mTextView_city));
        assertEquals("310100", AppConfig.cityCode);
        assertTrue("the modules reload", Screens.until(() -> modules(home).getListAdapter() != before));
    }

    /** The home's list of modules (FrgFxMain's, which shows the store group's 新店开业全场八折). */
    private static MPageListView modules(Activity home) {
        for (AdapterView<?> l : Ui.lists(home)) if (Ui.rowTexts(l).contains("新店开业全场八折")) return (MPageListView) l;
        return null;
    }
}

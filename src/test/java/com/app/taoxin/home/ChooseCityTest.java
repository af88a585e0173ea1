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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** T-J4: choose a city on FrgFxChooseCity (the home's city label); the home shows it and keeps it. */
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
    }
}

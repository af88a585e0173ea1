package com.daltetia.ouyu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.act.ActLcOuyuinfovp;
import com.daltetia.social.Look;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** O2: from "my encounter page" the user edits the encounter profile; the chosen job and area are saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class EncounterProfileTest {

    @Test
    public void jobAndAreaChosenInTheEditorAreSaved() throws Exception {
        Look.as(Ui.newUser());
        // as the encounter screen's title button opens it (FrgCxHome.openOuyuInfoPage)
        Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActLcOuyuinfovp.class));
        Look.tap(page, R.id.headlayout_btnright);
        Activity edit = Screens.startNext(800);

        Look.tap(edit, R.id.personinfo_relayoutzhiye);
        Activity jobs = Screens.startNext(300);
        Look.tap(jobs, "金融");
        assertTrue(jobs.isFinishing());
        Look.tap(edit, R.id.personinfo_relayoutlaizi);
        Activity areas = Screens.startNext(300);
        Look.tap(areas, "新加坡");
        assertTrue(areas.isFinishing());
        Screens.idle(500);

        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActLcOuyuinfovp.class));
        assertTrue(Screens.texts(again).toString(), Look.shows(again, "金融"));
        assertTrue(Look.shows(again, "新加坡"));
    }
}

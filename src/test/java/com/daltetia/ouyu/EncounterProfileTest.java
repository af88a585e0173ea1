package com.daltetia.ouyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.act.ActLcOuyuinfovp;
import com.daltetia.social.Look;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** O2: from "my encounter page" the user edits the encounter profile; the chosen job, area and tag are saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class EncounterProfileTest {

    @Test
    public void jobAreaAndTagChosenInTheEditorAreSaved() throws Exception {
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
        // the tag editor: a tag picked there comes back when the person leaves it
        Look.tap(edit, R.id.personinfo_relayoutbiaoqian);
        ActivityController<?> tags = Robolectric.buildActivity(NoTitleAct.class, Screens.next()).setup();
        Look.tap(tags.get(), "宅");
        Look.tap(tags.get(), R.id.headlayout_btnback);
        assertTrue(tags.get().isFinishing());
        tags.pause().stop().destroy();
        // opened again, it starts from the tags the profile shows
        Look.tap(edit, R.id.personinfo_relayoutbiaoqian);
        Activity reopened = Screens.startNext(300);
        assertEquals(View.VISIBLE, Look.row(reopened, "宅").findViewById(R.id.usereditchoice_imgv).getVisibility());
        Screens.idle(500);

        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActLcOuyuinfovp.class));
        assertTrue(Screens.texts(again).toString(), Look.shows(again, "金融"));
        assertTrue(Look.shows(again, "新加坡"));
        assertTrue(Look.shows(again, "宅"));
    }
}

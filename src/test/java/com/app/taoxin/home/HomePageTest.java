/*
 * Checks the home page after Ui.fresh(). Its module and goods lists must load, and the title must
 * name the located place. A menu tile and a goods row must start their screens, and the flash-sale
 * block must show goods once scrolled to. Lists are found through listWith by a row text they
 * hold, not by id. Two further tests cover the home loading its modules on Wi-Fi without a
 * readable router address, and a scanned web link carrying a type opening as a page.
 */
package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgStoreFenleiList;
import com.app.taoxin.adapter2.DividerModule;
import com.app.taoxin.item.RushBuyHolder;
import com.app.taoxin.login.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** T-J3 / U-J32: the home page FrgShouye: located title, FrgFxMain's modules and FrgFxMainShangpingList's goods; tiles open their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomePageTest {

    /** The shown list whose rows include {@code text}. */
    private static AdapterView<?> listWith(Activity a, String text) {
        // Returns the first shown list whose row texts contain text, or null while none does, so
        // callers can poll it inside Screens.until.
        for (AdapterView<?> l : Ui.lists(a)) if (Ui.rowTexts(l).contains(text)) return l;
        return null;
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void modulesAndGoodsShowAndOpenTheirPages() throws Exception {
        Activity home = Ui.home();
        // Drains intents started while the home opened, so each later next() belongs to the tap
        // before it.
        while (Screens.next() != null) { }
        assertTrue(Screens.until(() -> listWith(home, "招牌双人火锅套餐") != null && listWith(home, "新店开业全场八折") != null));
        String title = Screens.text(home, R.id.tv_title);
        assertNotEquals("定位中...", title);
        // The title must be part of the saved address pref. The title itself is the failure
        // message.
        assertTrue(title, LoginHelper.getPref("address").contains(title));

        List<String> modules = Ui.rowTexts(listWith(home, "新店开业全场八折"));
        assertTrue(modules.toString(), modules.containsAll(java.util.Arrays.asList("芒果班戟免费试吃", "火锅穿搭", "老街火锅", "指尖美甲"))); // store group (121)

        AdapterView<?> menu = null;
        // The menu is the GridView whose rows include 美食. If several lists match, the last one
        // wins.
        for (AdapterView<?> l : Ui.lists(home)) if (l instanceof GridView && Ui.rowTexts(l).contains("美食")) menu = l;
        // Clicking position 0 should start the store category list for sc1, titled 美食.
        menu.performItemClick(Screens.rowView(menu, 0), 0, 0);
        Intent cate = Screens.next();
        assertEquals(FrgStoreFenleiList.class.getName(), cate.getStringExtra("className"));
        assertEquals("sc1", cate.getStringExtra("cate"));
        assertEquals("美食", cate.getStringExtra("title"));

        AdapterView<?> goods = listWith(home, "招牌双人火锅套餐");
        android.view.View row = null;
        // Looks for the row whose R.id.mTextView reads the hot-pot set. The loop stops at the
        // first match.
        for (int k = 0; row == null && k < goods.getAdapter().getCount(); k++) {
            android.view.View r = Screens.rowView(goods, k);
            android.widget.TextView first = r.findViewById(R.id.mTextView);
            if (first != null && first.getText().toString().equals("招牌双人火锅套餐")) row = r;
        }
        // Signed out, this tap starts the login screen. After logging in, the same row view is
        // tapped again and the goods detail for g1 starts.
        Screens.tap(row.findViewById(R.id.mLinearLayout_first));
        assertEquals("goods ask for a login first", FraLogin.class.getName(), Screens.next().getStringExtra("className"));
        Screens.login(Ui.newUser());
        Screens.tap(row.findViewById(R.id.mLinearLayout_first));
        Intent detail = Screens.next();
        assertEquals(FrgGoodsDetail.class.getName(), detail.getStringExtra("className"));
        assertEquals("g1", detail.getStringExtra("mid"));

        AdapterView<?> blocks = listWith(home, "新店开业全场八折");
        // Selecting each DividerModule item scrolls the list so the blocks near it get laid out.
        // The last divider found stays selected.
        for (int k = 0; k < blocks.getAdapter().getCount(); k++) if (blocks.getAdapter().getItem(k) instanceof DividerModule) blocks.setSelection(k); // scrolled to
        // Scans every view of the window for a shown view tagged with a RushBuyHolder whose
        // recycler view lists the hot-pot set.
        assertTrue("the flash sale block (107) shows its goods", Screens.until(() -> {
            for (View v : Screens.findAll(home.getWindow().getDecorView(), View.class, new java.util.ArrayList<>())) {
                if (v.getTag() instanceof RushBuyHolder && v.isShown() && Screens.texts(((RushBuyHolder) v.getTag()).recyclerView).contains("招牌双人火锅套餐")) return true;
            }
            return false;
        }));
    }

    /** On Wi-Fi whose router address the phone can't read (no location permission, or still associating) the home loads its modules. */
    @Test
    public void modulesShowOnWifiWithoutARouterAddress() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi-Fi one, the case the test name describes.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity home = Ui.home();
        assertTrue(Screens.until(() -> listWith(home, "新店开业全场八折") != null));
    }

    @Test
    public void aScannedWebLinkHoldingTypeOpensAsAPage() throws Exception {
        Activity home = Ui.home();
        while (Screens.next() != null) { }
        Screens.tap(Screens.view(home, R.id.mImageView_erweima));
        // The scan button starts an activity for a result. Its intent is kept so a result can be
        // delivered for it.
        Intent scan = org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        String link = "https://example.com/news?type=2";
        // Returns a web link holding type=2 as the scan's codedContent. The app should start
        // FrgPtDetail with the same link as its url.
        org.robolectric.Shadows.shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", link));
        Intent page = Screens.next();
        assertEquals(com.app.taoxin.frg.FrgPtDetail.class.getName(), page.getStringExtra("className"));
        assertEquals(link, page.getStringExtra("url"));
    }
}

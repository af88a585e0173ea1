/*
 * Routes taps on a five-slot home menu to app pages. onClick maps the tapped view's id to one slot
 * of the HomeIconConfig and reads that slot's type, value, title and subtitle. It then passes them
 * to openPage, which chooses a page by type and puts the value, title or subtitle into the extras
 * that page expects. Type 3 first goes through LoginHelper with PointsMallOpener as the callback,
 * and that callback comes back to openPointsMall. menu and the inherited context must both be set
 * before the first tap.
 */
package com.app.taoxin.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.taoxin.act.ActClZhigongbangfu;
import com.app.taoxin.frg.FrgFenlei;
import com.app.taoxin.frg.FrgFxChoujiang;
import com.app.taoxin.frg.FrgFxFanliZhuanqu;
import com.app.taoxin.frg.FrgFxJifenshangcheng;
import com.app.taoxin.frg.FrgFxQiangGou;
import com.app.taoxin.frg.FrgFxTuijiandian;
import com.app.taoxin.frg.FrgFxVip;
import com.app.taoxin.frg.FrgFxYouhuiquan;
import com.app.taoxin.frg.FrgFxZhuantiDetail;
import com.app.taoxin.frg.FrgGhph;
import com.app.taoxin.frg.FrgPtDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgStoreFenleiList;
import com.app.taoxin.frg.FrgTxShiyong;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;

public class ItemClickRouter extends BaseHolder {
    public HomeIconConfig menu;

    @Override
    public void onClick(View v) {
        // A tap on any view other than the five slots returns before any field is read.
        Context c = context;
        int type = 0;
        String url = "";
        String title = "";
        String mid = "";
        if (v.getId() == 2131757641) {// 第1个
            type = menu.getType1();
            // A slot's value goes into url and its subtitle into mid. openPage later uses them
            // differently depending on the type.
            url = menu.getValue1();
            title = menu.getTitle1();
            mid = menu.getSubtitle1();
        } else if (v.getId() == 2131757642) { // 第2个
            type = menu.getType2();
            url = menu.getValue2();
            title = menu.getTitle2();
            mid = menu.getSubtitle2();
        } else if (v.getId() == 2131757644) { // 第3个
            type = menu.getType3();
            url = menu.getValue3();
            title = menu.getTitle3();
            mid = menu.getSubtitle3();
        } else if (v.getId() == 2131757647) {// 第4个
            type = menu.getType4();
            url = menu.getValue4();
            title = menu.getTitle4();
            mid = menu.getSubtitle4();
        } else if (v.getId() == 2131757650) {// 第5个
            type = menu.getType5();
            url = menu.getValue5();
            title = menu.getTitle5();
            mid = menu.getSubtitle5();
        } else {
            return;
        }
        openPage(c, type, url, title, mid);
    }

    // Opens the page that belongs to a menu entry type; unknown types do nothing.
    public static void openPage(Context c, int type, String url, String title,
                                String mid) {

        if (type == 1) {
            // Type 1 uses url with a fixed title, so the slot's own title is not used for this
            // type.
            ActivityLauncher.startActivity(c, FrgPtDetail.class, TitleAct.class, "url", url,
                    "title", "详情");
        } else if (type == 2) {
            // Type 2 passes the slot value as "cate", not as a url.
            ActivityLauncher.startActivity(c, FrgStoreFenleiList.class, TitleAct.class,
                    "cate", url, "title", title);
        } else if (type == 3) {
            // Type 3 asks LoginHelper for a login and passes the shared PointsMallOpener as the
            // callback.
            LoginHelper.requireLogin(c, PointsMallOpener.getInstance());
        } else if (type == 4) {
            ActivityLauncher.startActivity(c, FrgFxChoujiang.class, TitleAct.class);
        } else if (type == 5) {
            ActivityLauncher.startActivity(c, FrgFxVip.class, TitleAct.class);
        } else if (type == 6) {
            ActivityLauncher.startActivity(c, FrgFxYouhuiquan.class, TitleAct.class);
        } else if (type == 7) {
            ActivityLauncher.startActivity(c, FrgFxFanliZhuanqu.class, TitleAct.class);
        } else if (type == 8) {
            ActivityLauncher.startActivity(c, FrgFxTuijiandian.class, TitleAct.class);
        } else if (type == 17) {
            ActivityLauncher.startActivity(c, FrgGhph.class, NoTitleAct.class);
        } else if (type == 21) {
            ActivityLauncher.startActivity(c, FrgFxQiangGou.class, TitleAct.class);
        } else if (type == 22) {
            // Type 22 sends the slot's subtitle as "mid" along with a fixed type of 6.
            ActivityLauncher.startActivity(c, FrgFxZhuantiDetail.class, TitleAct.class, "mid", mid, "type", 6);
        } else if (type == 31) {
            ActivityLauncher.startActivity(c, FrgFenlei.class, TitleAct.class);
        } else if (type == 32) {
            // Type 32 sends the slot value as "mid".
            ActivityLauncher.startActivity(c, FrgStoreDetail.class, TitleAct.class, "mid", url);
        } else if (type == 33) {
            // Type 33 starts an activity with a plain Intent, without going through
            // ActivityLauncher.
            Intent it = new Intent();
            it.setClass(c, ActClZhigongbangfu.class);
            c.startActivity(it);
        } else if (type == 20) {
            ActivityLauncher.startActivity(c, FrgTxShiyong.class, TitleAct.class);
        }
    }

    /**
     * Called from PointsMallOpener.onLoggedIn, the callback used for type 3. It is
     * package-private, so only that class and others in this package can reach it.
     */
    static void openPointsMall(Context context, Object extra) {
        ActivityLauncher.startActivity(context, FrgFxJifenshangcheng.class, TitleAct.class);
    }
}

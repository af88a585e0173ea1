/*
 * Robolectric tests that walk the merchant sign-up and the union-membership forms through their
 * screens, then check the toasts shown and the rows left in the stub tables. Each test starts a
 * fresh user and opens its fragment inside TitleAct. Rows are filled through the dialogs, popups
 * or sub-screens they open, and sub-screen results are handed back to the form by hand. The three
 * private helpers share one pattern: tap a row or button, then act on whatever it opened. Tests
 * that wait on server replies poll with Screens.until and read the toast only after
 * ShadowToast.reset().
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.dialog.DownloadFilecl;
import com.app.taoxin.frg.FrgAddToSys;
import com.app.taoxin.frg.FrgManageRange;
import com.app.taoxin.frg.FrgStoreIn;
import com.app.taoxin.frg.FrgStoreInFirst;
import com.app.taoxin.stub.server.StubServer;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * U-J29 the merchant sign-up entry (FrgStoreInFirst, from the user centre), T-J56 the sign-up form FrgStoreIn, T-J57 joining the
 * union system (FrgAddToSys, from ClassifyHolder2).
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

    /**
     * Goes from the entry page to FrgStoreIn, fills every row, and submits; it passes only if the
     * success toast shows and a storeApply row for the user matches every value entered.
     */
    @Test
    public void merchantSignsUpFromTheEntryPage() throws Exception {
        String me = Ui.newUser();
        // Suffixes the store name with the last five digits of nanoTime so runs differ; for
        // example, 987654321 gives 桃心新店54321.
        String name = "桃心新店" + System.nanoTime() % 100000;
        Activity first = Screens.open(FrgStoreInFirst.class, TitleAct.class, "title", "商户入住");
        // Calls next() until it yields null, so the next() after the tap returns the intent that
        // tap started.
        while (Screens.next() != null) { }
        Screens.tap(first, R.id.iv_store_in);
        Intent formIntent = Screens.next();
        assertEquals(FrgStoreIn.class.getName(), formIntent.getStringExtra("className"));
        Activity a = Screens.start(formIntent);

        // the city wheel opens once the city list has come
        assertTrue(Screens.until(() -> {
            // Retries the tap until the wheel with its submit button shows; an AssertionError
            // means not yet, and other checked exceptions are wrapped so they fail the test
            // instead of counting as a miss.
            try {
                Screens.tap(a, R.id.ll_daili_area);
                return Ui.inDialog(com.daltetia.ouyu.R.id.submit) != null; // not the loading dialog
            } catch (AssertionError e) {
                return false;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        // Confirms the wheel with whatever it has selected.
        Screens.tap(Ui.inDialog(com.daltetia.ouyu.R.id.submit));
        input(a, R.id.ll_address, "文一西路100号");
        input(a, R.id.ll_store_name, name);
        Screens.tap(a, R.id.ll_store_type);
        Screens.tap(a, R.id.ll_storetype_geti);
        input(a, R.id.ll_link_man, "王老板");
        input(a, R.id.ll_link_phone, "13912340000");
        Screens.tap(a, R.id.ll_store_zhizi);
        Screens.tap(a, R.id.ll_storezhi_zi_no_2);

        // the business range is picked on its own screen, which answers the form
        Screens.tap(a, R.id.ll_manage_range);
        Intent rangeIntent = Screens.next();
        assertEquals(FrgManageRange.class.getName(), rangeIntent.getStringExtra("className"));
        Activity range = Screens.start(rangeIntent);
        Ui.expect(range, "美食");
        Ui.tapText(range, "火锅"); // a kind under 美食
        Screens.tap(range, R.id.btn_submit);
        assertTrue(range.isFinishing());
        // Robolectric does not pass the result between separately started activities, so the range
        // screen's result code and intent go to the form by hand; without this, 火锅 never shows on
        // the form.
        shadowOf(a).receiveResult(rangeIntent, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        Ui.expect(a, "火锅");

        // Clears earlier toasts so the polled toast belongs to this submit.
        ShadowToast.reset();
        Screens.tap(a, R.id.btn_submit_2);
        assertTrue(Screens.until(() -> "商家入驻信息提交成功".equals(Screens.toast())));
        // Besides the typed values, the predicate requires fixed cateCode, type and aptitude
        // values, which tie the stored row to the range, store type and qualification options
        // tapped above.
        assertTrue(Ui.holds("storeApply", "userId", me, r -> name.equals(r.get("name")) && "文一西路100号".equals(r.get("address"))
                && "c11".equals(r.get("cateCode")) && "13912340000".equals(r.get("contactTel")) && Integer.valueOf(2).equals(r.get("type"))
                && Integer.valueOf(4).equals(r.get("aptitude"))));
    }

    /**
     * Runs a download through DownloadFilecl and checks the notification it leaves: auto-cancel
     * set, and a content intent aimed at the package installer with a readable content URI.
     */
    @Test
    public void theDownloadedAppOpensInTheInstallerFromItsNotification() throws Exception {
        Ui.newUser();
        Activity first = Screens.open(FrgStoreInFirst.class, TitleAct.class, "title", "商户入住");
        new DownloadFilecl(first).Update(StubServer.url() + "/download.do?id=merchant.apk"); // what the entry page's download buttons do
        NotificationManager nm = (NotificationManager) first.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until notification 0 exists and has the FLAG_AUTO_CANCEL bit set.
        assertTrue(Screens.until(() -> shadowOf(nm).getNotification(0) != null && (shadowOf(nm).getNotification(0).flags & Notification.FLAG_AUTO_CANCEL) != 0));
        Intent install = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme()); // the installer cannot read a file in the app's own folder
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // read() returns -1 at end of stream, so a value of 0 or more shows the URI opens onto at
        // least one byte.
        assertTrue(first.getContentResolver().openInputStream(install.getData()).read() >= 0);
    }

    /**
     * Fills and submits the union form for a new user, then requires the review toast and a
     * unionUsers row with the id, union, name and birth year.
     */
    @Test
    public void memberJoinsTheUnionSystem() throws Exception {
        String me = Ui.newUser();
        // Builds an 18-digit id from 14 fixed digits and the last four of nanoTime, zero-padded; a
        // remainder of 42 gives "0042".
        String id = "33010619900101" + String.format("%04d", System.nanoTime() % 10000);
        Activity a = Screens.open(FrgAddToSys.class, TitleAct.class);
        Screens.type(a, R.id.et_name, "张会员");
        Screens.type(a, R.id.et_phone_num, "13912341234");
        Screens.type(a, R.id.et_id_card_num, id);
        pick(a, R.id.ll_birthday_year, 30); // thirty years back
        pick(a, R.id.ll_birthday_month, 0);
        pick(a, R.id.ll_birthday_day, 0);

        while (Screens.next() != null) { }
        Screens.tap(a, R.id.tv_belong);
        Intent asked = Screens.next();
        Activity picker = Screens.start(asked);
        ListView unions = (ListView) Screens.view(picker, R.id.lv_union);
        // The union list loads asynchronously, so the row tap waits for a non-empty adapter.
        assertTrue(Screens.until(() -> unions.getAdapter() != null && unions.getCount() > 0));
        Ui.tapRow(unions, 0);
        // Hands the picker's result back to the form, as in the sign-up test.
        shadowOf(a).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ShadowToast.reset();
        Screens.tap(a, R.id.btn_confirm);
        assertTrue(Screens.until(() -> "已提交审核！".equals(Screens.toast())));
        // Matches the thirty-years-back year pick; the stored birthday must start with that year
        // and a dot, for example 1995. when the current year is 2025.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 30;
        assertTrue(Ui.holds("unionUsers", "userId", me, r -> id.equals(r.get("idCardNumber")) && "ui1".equals(r.get("unionId"))
                && "张会员".equals(r.get("name")) && String.valueOf(r.get("birthday")).startsWith(year + ".")));
    }

    /**
     * Breaks one rule at a time in the order the form checks them, fixing each before the next,
     * and ends with no unionUsers row for the user.
     */
    @Test
    public void unionFormRefusesWrongEntries() throws Exception {
        String me = Ui.newUser();
        Activity a = Screens.open(FrgAddToSys.class, TitleAct.class);
        Screens.type(a, R.id.et_name, "李会员");
        // Ten digits, one short of the required eleven.
        Screens.type(a, R.id.et_phone_num, "1391234123");
        refused(a, "请输入11位数字联系电话！");
        Screens.type(a, R.id.et_phone_num, "13912341234");
        pick(a, R.id.ll_birthday_year, 10); // ten years old
        pick(a, R.id.ll_birthday_month, 0);
        pick(a, R.id.ll_birthday_day, 0);
        refused(a, "您的年龄应在18-99岁之间！");
        pick(a, R.id.ll_birthday_year, 40);
        pick(a, R.id.ll_birthday_month, 0);
        pick(a, R.id.ll_birthday_day, 0);
        // Seventeen digits, one short of the required eighteen.
        Screens.type(a, R.id.et_id_card_num, "33010619800101123");
        refused(a, "请输入18位身份证号！");
        Screens.type(a, R.id.et_id_card_num, "330106198001011234");
        // Every field is now valid, so only the missing union remains to be refused.
        refused(a, "请选择所属工会");
        assertTrue(Ui.rows("unionUsers", "userId", me).isEmpty());
    }

    /**
     * Requires the latest toast after tapping confirm to equal why exactly, so the fields must be
     * set before the call.
     */
    private static void refused(Activity a, String why) throws Exception {
        ShadowToast.reset();
        Screens.tap(a, R.id.btn_confirm);
        assertEquals(why, Screens.toast());
    }

    /** Opens a form row's drop-down and picks entry {@code i}. */
    private static void pick(Activity a, int row, int i) throws Exception {
        Screens.tap(a, row);
        // The drop-down may be a dialog or a popup; either way its R.id.listView holds the
        // options, and i is a zero-based row index.
        ListView l = (ListView) Screens.view(Ui.dialogOrPopup(), R.id.listView);
        Ui.tapRow(l, i);
    }

    /** Taps a form row and types {@code text} in the input dialog it opens. */
    private static void input(Activity a, int row, String text) throws Exception {
        Screens.tap(a, row);
        ((EditText) Ui.inDialog(R.id.input)).setText(text);
        Screens.tap(Ui.inDialog(R.id.confirmButton_2));
    }
}

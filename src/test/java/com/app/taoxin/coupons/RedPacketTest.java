package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.dialog.DiaHongBao;
import com.app.taoxin.frg.FrgHongbaoMain;
import com.app.taoxin.login.LoginHelper;
import com.daltetia.fx.proto.MRedPacket;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** T-J40/T-J39: a normal red packet (5 × 2.00) sent and paid from the balance (its total and fee) shows on the map, and another user grabs one; a packet far off is named by its own place. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    /** Where the location stand-in puts the phone; the home screen keeps it in these prefs. */
    private static void here() {
        LoginHelper.putPref("address", "江苏省常州市天宁区延陵西路");
        LoginHelper.putPref("latitude", "31.810728");
        LoginHelper.putPref("longitude", "119.974");
    }

    private static Activity nextOf(Class<?> cls) throws Exception {
        Intent[] i = new Intent[1];
        // skips what opens beside it (a packet's store page opens when its MStroeIsNew reply comes, before or after the dialog)
        assertTrue(cls.getName(), Screens.until(() -> (i[0] = Screens.next()) != null && cls.getName().equals(i[0].getComponent().getClassName())));
        return Screens.start(i[0]);
    }

    @Test
    public void packetPaidFromBalanceIsGrabbedByAnotherUser() throws Exception {
        Screens.login("13800000011");
        here();
        // from a fix in 上城区, seed packet rp1 (at 杭州市西湖区文三路1号) is named by its own place
        System.setProperty(AMapLocationClient.SETTING, "30.2500,120.1700,杭州市,上城区,杭州市上城区解放路1号");
        try {
            ActivityController<TitleAct> far = Robolectric.buildActivity(TitleAct.class, ActivityLauncher.createIntent(
                    RuntimeEnvironment.getApplication(), FrgHongbaoMain.class, TitleAct.class, "title", "淘信红包")).setup();
            FrgHongbaoMain f = (FrgHongbaoMain) far.get().getFragment();
            MapView v = (MapView) Screens.view(far.get(), R.id.map);
            Marker[] rp1 = new Marker[1];
            assertTrue(Screens.until(() -> {
                for (Marker m : v.getMap().getMapScreenMarkers()) {
                    MRedPacket p = f.getRedPacket(m);
                    if (p != null && p.id.equals("rp1")) rp1[0] = m;
                }
                return rp1[0] != null;
            }));
            for (int i = 0; i < 60 && Screens.field(f, "availableAccuracy") == null; i++) Screens.idle(200); // its range has come
            assertTrue(f.onMarkerClick(rp1[0]));
            Screens.idle(1200);
            Activity named = nextOf(DiaHongBao.class);
            assertTrue(Screens.until(() -> Screens.text(named, R.id.tv_area).contains("|")));
            assertTrue(Screens.text(named, R.id.tv_area), Screens.text(named, R.id.tv_area).startsWith("西湖区("));
            named.finish();
            far.pause().stop().destroy(); // its map stops asking
        } finally {
            System.clearProperty(AMapLocationClient.SETTING);
        }
        while (Screens.next() != null) { }
        Activity main = Screens.open(FrgHongbaoMain.class, TitleAct.class, "title", "淘信红包");
        Ui.tap(main, R.id.btn_send_packet);
        Activity send = nextOf(TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(send, R.id.tv_tip_free).contains("0.9 %")));
        Screens.tap(Screens.view(send, R.id.chk_tip_type)); // a normal packet: the amount is each packet's
        Screens.type(send, R.id.et_money, "2");
        Screens.type(send, R.id.et_count, "0");
        assertEquals("金额不能低于0.1元，个数不能为0", Screens.toast());
        Screens.type(send, R.id.et_count, "5");
        Screens.type(send, R.id.et_content, "延陵西路开业红包");
        assertEquals("5 × 2.00 and the 0.9 % fee", "￥10.09", Screens.text(send, R.id.tv_total_money));
        String before = String.valueOf(Screens.row("users", "phone", "13800000011").get("money"));
        Ui.tap(send, R.id.btn_send);

        Activity pay = nextOf(PayTypeAct.class);
        assertTrue(Screens.until(() -> Screens.text(pay, R.id.tv_txyue_name).length() > 0));
        // its cash-coupon list (the last reply it asks for) has come
        for (int i = 0; i < 60 && Screens.field(pay, "couponBuilder") == null; i++) Screens.idle(200);
        Screens.idle(300);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("the pay screen opens without an error alert", d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()); // 加载中... is no error
        Ui.tap(pay, R.id.ll_tx_yue);
        Ui.tap(pay, R.id.paytype_btnpay);
        assertTrue(Screens.until(pay::isFinishing));
        assertEquals(String.format("%.2f", Double.parseDouble(before) - 10.09), Screens.row("users", "phone", "13800000011").get("money"));
        while (Screens.next() != null) { }

        Screens.login("13800000012");
        here();
        Activity map = Screens.open(FrgHongbaoMain.class, TitleAct.class, "title", "淘信红包");
        FrgHongbaoMain frg = (FrgHongbaoMain) ((TitleAct) map).getFragment();
        MapView mv = (MapView) Screens.view(map, R.id.map);
        Marker[] mine = new Marker[1];
        assertTrue("the paid packet shows on the map", Screens.until(() -> {
            for (Marker m : mv.getMap().getMapScreenMarkers()) {
                if (m.getPosition() != null && Math.abs(m.getPosition().latitude - 31.810728) < 1e-6 && frg.getRedPacket(m) != null) mine[0] = m;
            }
            return mine[0] != null;
        }));
        Screens.idle(1000);
        for (int i = 0; i < 60 && Screens.field(frg, "availableAccuracy") == null; i++) Screens.idle(200); // its range has come
        assertTrue(frg.onMarkerClick(mine[0]));
        Screens.idle(1200);
        Activity dia = nextOf(DiaHongBao.class);
        Ui.assertShows(dia, "延陵西路开业红包");
        Ui.tap(dia, R.id.iv_hongbao_coin);
        Screens.idle(3500);
        assertTrue(Screens.until(() -> Screens.text(dia, R.id.tv_obtain_money).equals("2.00")));
    }

    /** DiaHongBao: the last share of a packet goes to someone else before the coin is tapped; the coin stops and says none was got. */
    @Test
    public void packetEmptiedBeforeTheTapStopsTheCoin() throws Exception {
        Screens.login("13800000012");
        here();
        System.setProperty(AMapLocationClient.SETTING, "30.2760,120.1560,杭州市,西湖区,杭州市西湖区文三路1号");
        java.util.Map<String, Object> rp1 = Screens.row("redPackets", "id", "rp1");
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames come as the clock goes, so a coin that keeps turning can't hold the looper
        try {
            Activity map = Screens.open(FrgHongbaoMain.class, TitleAct.class, "title", "淘信红包");
            FrgHongbaoMain f = (FrgHongbaoMain) ((TitleAct) map).getFragment();
            MapView v = (MapView) Screens.view(map, R.id.map);
            Marker[] m1 = new Marker[1];
            assertTrue(Screens.until(() -> {
                for (Marker m : v.getMap().getMapScreenMarkers()) {
                    MRedPacket p = f.getRedPacket(m);
                    if (p != null && p.id.equals("rp1")) m1[0] = m;
                }
                return m1[0] != null;
            }));
            for (int i = 0; i < 60 && Screens.field(f, "availableAccuracy") == null; i++) Screens.idle(200); // its range has come
            assertTrue(f.onMarkerClick(m1[0]));
            Screens.idle(1200);
            Activity dia = nextOf(DiaHongBao.class);
            rp1.put("left", 0); // another user took the last share meanwhile
            Ui.tap(dia, R.id.iv_hongbao_coin);
            Screens.idle(3500);
            assertTrue("the coin stops and goes", Screens.until(() -> ((android.widget.ImageView) Screens.view(dia, R.id.iv_hongbao_coin)).getImageAlpha() == 0));
            assertTrue("and none was got", Screens.view(dia, R.id.tv_not_obtain).isShown() && !Screens.view(dia, R.id.ll_get_packet).isShown());
        } finally {
            System.clearProperty(AMapLocationClient.SETTING);
            rp1.put("left", 10);
            rp1.put("state", "start");
        }
    }
}

/*
 * Tests the delivery-address screens against the stored "addresses" table. The first test adds an
 * address whose place comes from the map picker, checks the list row and the stored coordinates,
 * edits the address and deletes it. The second test fills the form one field at a time and expects
 * one refusal toast per missing or bad field. pickPlace stands in for the map step: it starts the
 * picker, picks its first nearby place and hands the picker's result back to the form.
 */
package com.daltetia.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.app.taoxin.Screens;
import com.daltetia.shoppingcar.act.ActSelectAddress;
import com.daltetia.shoppingcar.act.AddAddressAct;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S9 my delivery addresses: add one with a place picked on the map and a label, see it listed, edit it, delete it; the form's field checks. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void anAddressAddedWithItsMapPointIsListedAndDeleted() throws Exception {
        Screens.login("13800000001");
        Activity list = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressAct.class));
        // The list first shows an address that is already stored for this user.
        assertTrue(Cart.shows(list, "文三路100号"));
        assertTrue(Screens.texts(Cart.row(list, "文三路100号")).contains("女士")); // 小桃's
        Cart.tap(list, R.id.ll_add);
        Activity add = Screens.start(Screens.next());
        PoiItem place = pickPlace(add);

        // The modulo keeps at most five digits; for example 1234567890 % 100000 gives 67890, so
        // the street is "3号楼67890室".
        String street = "3号楼" + System.nanoTime() % 100000 + "室";
        Screens.type(Cart.screen(add), R.id.addaddress_edtname, "王小二");
        Screens.type(Cart.screen(add), R.id.addaddress_edtphone, "13900000009");
        Screens.type(Cart.screen(add), R.id.addaddress_edtaddress, street);
        // The male choice is checked later as "先生" on the list row.
        Cart.tap(add, R.id.rbt_male);
        Cart.tap(add, R.id.ll_tag);
        // Confirming the wheel without turning it picks its first label, so the label is read back
        // from tv_tag instead of being assumed.
        Cart.tap(Screens.dialogWith(R.id.whell_cate).findViewById(R.id.submit)); // the label wheel's first label
        String label = ((android.widget.TextView) add.findViewById(R.id.tv_tag)).getText().toString();
        assertFalse(label.isEmpty());
        Cart.tap(add, R.id.addaddress_btnconfrim);
        // If the form does not close, the failure message carries the dialogs and the toast shown.
        assertTrue(Cart.alerts() + Screens.toast(), Screens.until(add::isFinishing));

        assertTrue(Cart.shows(list, street));
        assertTrue(Screens.texts(Cart.row(list, street)).contains(label));
        java.util.Map<String, Object> saved = Screens.row("addresses", "address", street);
        // The coordinates are stored as strings, so they are compared with String.valueOf of the
        // picked point's doubles.
        assertEquals(String.valueOf(place.getLatLonPoint().getLatitude()), saved.get("lat"));
        assertEquals(String.valueOf(place.getLatLonPoint().getLongitude()), saved.get("lng"));
        // The stored area ends with the place's snippet, so the snippet is compared as a suffix.
        assertTrue(String.valueOf(saved.get("area")).endsWith(place.getSnippet()));
        assertTrue(Screens.texts(Cart.row(list, street)).contains("先生"));

        Cart.tap(Cart.row(list, street).findViewById(R.id.itemdeliveryaddress_btnedit)); // only the street and name change
        Activity edit = Screens.start(Screens.next());
        String edited = "4号楼" + street;
        Screens.type(Cart.screen(edit), R.id.addaddress_edtaddress, edited);
        Screens.type(Cart.screen(edit), R.id.addaddress_edtname, "王小三");
        Cart.tap(edit, R.id.addaddress_btnconfrim);
        assertTrue(Cart.alerts() + Screens.toast(), Screens.until(edit::isFinishing));
        assertTrue(Cart.shows(list, edited));
        assertTrue(Screens.texts(Cart.row(list, edited)).contains("先生"));
        // After the edit the stored row still equals the one read after adding, so the coordinates
        // and the city were not lost.
        assertEquals(saved, Screens.row("addresses", "address", edited)); // the same address, its map point and city kept
        assertEquals(String.valueOf(place.getLatLonPoint().getLatitude()), saved.get("lat"));
        assertEquals(place.getCityName(), saved.get("city"));

        Cart.tap(Cart.row(list, edited).findViewById(R.id.itemdeliveryaddress_delete));
        assertTrue(Screens.until(() -> !Screens.texts(Cart.screen(list)).toString().contains(edited)));
        // A failed lookup counts as not deleted yet, so the wait keeps polling instead of failing.
        assertTrue(Screens.until(() -> { try { return Screens.row("addresses", "address", edited) == null; } catch (Exception e) { return false; } }));
    }

    /** Picks the first place near me on the map screen the address form opens; returns it. */
    private static PoiItem pickPlace(Activity add) throws Exception {
        Cart.tap(add, R.id.addaddress_relayoutquyu);
        Intent ask = Screens.next();
        // The region row must ask for ActSelectAddress, or the rest of the helper would drive the
        // wrong screen.
        assertEquals(ActSelectAddress.class.getName(), ask.getComponent().getClassName());
        Activity map = Screens.start(ask);
        ListView near = (ListView) map.findViewById(R.id.lv_address);
        // Nearby places load later, so the helper waits until the adapter has at least one item.
        assertTrue("no places near me", Screens.until(() -> near.getAdapter() != null && near.getAdapter().getCount() > 0));
        PoiItem place = (PoiItem) near.getAdapter().getItem(0);
        // A click on item 0 needs a view for that position, which the adapter builds here.
        near.performItemClick(near.getAdapter().getView(0, null, near), 0, 0);
        assertTrue(map.isFinishing());
        // The map's result code and intent are passed to the form by hand, since the test delivers
        // the result itself.
        shadowOf(add).receiveResult(ask, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        return place;
    }

    @Test
    public void anIncompleteAddressIsRefusedFieldByField() throws Exception {
        Screens.login("13800000003");
        Activity add = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AddAddressAct.class)); // as the address list opens it
        // Each pair names the field filled before the tap and the toast then expected; because
        // every step adds one field, the order sets which check fails next.
        String[][] steps = {{"", "请选择地址"}, {"place", "请填写详细地址"}, {"street", "请填写姓名"}, {"name", "请填写联系电话"}, {"phone", "联系电话格式错误"}};
        for (String[] step : steps) {
            if (step[0].equals("place")) pickPlace(add);
            if (step[0].equals("street")) Screens.type(Cart.screen(add), R.id.addaddress_edtaddress, "5号楼");
            if (step[0].equals("name")) Screens.type(Cart.screen(add), R.id.addaddress_edtname, "莉莉");
            // Seven digits get past the empty-field check but fail the phone format check.
            if (step[0].equals("phone")) Screens.type(Cart.screen(add), R.id.addaddress_edtphone, "1390000");
            // Clearing the toasts makes sure the toast read comes from this tap only.
            ShadowToast.reset();
            Cart.tap(add, R.id.addaddress_btnconfrim);
            assertEquals(step[0], step[1], Screens.toast());
            assertFalse(add.isFinishing());
        }
        Screens.idle(500);
        // The table holds no address with userId "u3", so none of the refused taps stored
        // anything.
        assertTrue(Screens.table("addresses").stream().noneMatch(a -> "u3".equals(a.get("userId"))));
    }
}

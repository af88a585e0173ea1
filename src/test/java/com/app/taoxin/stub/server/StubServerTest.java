package com.app.taoxin.stub.server;

import static org.junit.Assert.assertEquals;

import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MShoppingCartList;
import com.mdx.framework.server.api.base.Msg_Retn;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** A seed user logs in over HTTP in the app's wire format, puts goods in the cart and reads the cart back. */
public class StubServerTest {
    private static String url;

    @BeforeClass
    public static void start() throws Exception {
        StubServer.start(0);
        url = StubServer.url();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    /** POST /api/{name} with the form the app sends; the reply's Msg_Retn must be a success carrying {@code type}. */
    private static <T extends Message> T call(String name, Class<T> type, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.append(body.length() > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url + "/api/" + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) text.write(buf, 0, n);
        }
        Msg_Retn retn = new Wire().parseFrom(Base64.getMimeDecoder().decode(text.toByteArray()), Msg_Retn.class);
        assertEquals(name + ": " + retn.errorMsg, 0, (int) retn.errorCode);
        assertEquals(type.getName(), retn.returnMethod);
        return new Wire().parseFrom(retn.retnMessage.toByteArray(), type);
    }

    @Test
    public void loginThenCartWriteThenRead() throws Exception {
        // the app sends the MD5 hex of the typed password (PasswordEncoder): 123456
        MAccount me = call("MLogin", MAccount.class, "phone", "13800000001", "password", "e10adc3949ba59abbe56e057f20f883e", "device", "android");
        // adding goods sends the goods id as shopCartId (CartHelper.addToCart); a second add adds to the same row
        call("MEditShopCart", MRet.class, "shopCartId", "g2", "num", "2", "userid", me.id, "verify", me.verify);
        call("MEditShopCart", MRet.class, "shopCartId", "g2", "num", "1", "userid", me.id, "verify", me.verify);

        MShoppingCartList cart = call("MShopCartList", MShoppingCartList.class, "userid", me.id, "verify", me.verify);
        assertEquals(1, cart.cart.size());
        MCart row = cart.cart.get(0).goods.get(0);
        assertEquals("g2", row.goodsId);
        assertEquals(3, (int) row.num);
        assertEquals(0, (int) row.isExist);
        assertEquals("96.00", cart.total);
    }
}

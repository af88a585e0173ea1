package com.mdx.framework.config;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An error reply shows the dialog its code names in assets/mdx_errors.properties. */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest {

    @Test
    public void storeThatIsGoneShowsWhyAndItsScreenCloses() throws Exception {
        Screens.server();
        String gone = "s-gone-" + System.nanoTime();
        // a stale link to a store: the server answers 302, which names StoreGuoqiError
        Activity store = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", gone);
        assertTrue("the reply's message shows", Screens.until(() -> ShadowToast.showedToast("没有找到 stores " + gone)));
        assertTrue("the store screen closes", store.isFinishing());
    }
}

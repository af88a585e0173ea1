package com.app.taoxin;

import android.app.Activity;
import android.content.Intent;

import com.app.taoxin.act.Loading;
import com.app.taoxin.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): runs the launcher activity under Robolectric as the Android host, follows each activity
 * the app starts, prints each screen and saves a PNG of it under target/screens, with the stand-in server from stubs/
 * started on loopback. Run by name, not as a test:
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        StubServer.start(0);
        System.out.println("stand-in server: " + StubServer.url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Loading.class);
        for (int n = 1; intent != null && n <= 8; n++) {
            Activity a = Screens.start(intent);
            String host = a.getClass().getSimpleName();
            String screen = intent.getStringExtra("className");
            System.out.println("screen " + n + ": " + host + (screen != null ? " / " + screen : ""));
            if (!a.isFinishing()) {
                Screens.idle(1000);
                System.out.println("  texts: " + Screens.texts(a));
                System.out.println("  png: " + Screens.save(a, n + "-" + (screen != null ? screen.substring(screen.lastIndexOf('.') + 1) : host)));
            }
            Screens.idle(2500);
            intent = Screens.next();
            if (intent == null && Screens.tapLastPage(a)) {
                System.out.println("  tapped the last page");
                Screens.idle(300);
                intent = Screens.next();
            }
        }
    }
}

// Stand-in for the China Merchants Bank secure-keyboard SDK: no bank keyboard here, so no URL is taken over
// (HandleUrlCall answers false and the web view loads the page itself).
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {
    public CMBKeyboardFunc(Activity activity) {
    }

    public boolean HandleUrlCall(WebView view, String url) {
        return false;
    }
}

/*
 * Shows a server error as a long toast of its detail text, then sends message code 18 to the
 * handlers registered as FrgTieziDetail; dismiss does nothing.
 */
package com.daltetia.psocial.dialog;

import android.content.Context;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.prompt.MessageDialog;
import com.mdx.framework.server.api.ErrorInfo;

public class HasDeleteTieZiError implements MessageDialog {
    private ErrorInfo errorMsg;
    private Context context;

    public HasDeleteTieZiError(Context context) {
        this.context = context;
    }

    public void dismiss() {
    }

    @Override
    public void setMsg(ErrorInfo msg) {
        this.errorMsg = msg;

    }

    @Override
    public void show() {
        // Needs setMsg to have run first, because errorMsg starts out null.
        Toast.makeText(context, this.errorMsg.detail, Toast.LENGTH_LONG).show();
        FrameworkInit.executor.send("FrgTieziDetail", 18, null);
    }

}

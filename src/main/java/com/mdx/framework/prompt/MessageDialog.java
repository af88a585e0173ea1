package com.mdx.framework.prompt;

import com.mdx.framework.server.api.ErrorInfo;

/**
 * How an error is shown to the user. ErrorInfo.createDialog builds one by class name (a public
 * (Context) constructor), then calls setMsg and show.
 */
public interface MessageDialog {

	void setMsg(ErrorInfo msg);

	void show();

	void dismiss();
}

/*
 * Describes an error for display, built from an ApiResult or supplied by ErrorMessages, and
 * creates the dialog that shows it.
 */
package com.mdx.framework.server.api;

import android.content.Context;

import com.mdx.framework.config.ErrorMessages;
import com.mdx.framework.util.StringHelper;
import com.mdx.framework.prompt.MessageDialog;

public class ErrorInfo {
	public String source;
	public Object cause;
	public String detail;
	public String message;
	/**
	 * 错误级别, 十位为0时显示提示
	 * */
	public int errorLevel = 0;
	public int errorCode = 0;
	public String extraInfo;
	public String dialogClass;

	public ErrorInfo() {

	}

	public ErrorInfo(ApiResult result) {
		errorCode = result.getCode();
		message = result.getMessage();
		source = result.path;
		cause = result;
	}

	/**
	 * Instantiates dialogClass through its public (Context) constructor. An empty name, a missing
	 * class or constructor, or a type that is not a MessageDialog all fall back to the
	 * ErrorMessages default dialog.
	 */
	public MessageDialog createDialog(Context ctx) {
		if (!StringHelper.isEmpty(dialogClass)) {
			try {
				Class<?> clazz = Class.forName(dialogClass);
				Object obj = clazz.getConstructor(
						new Class[] { Context.class }).newInstance(ctx);
				if (obj instanceof MessageDialog) {
					return (MessageDialog) obj;
				} else
					throw new Exception("Error Class type! not MsgDialog!");
			} catch (Exception e) {
				e.printStackTrace();
				return ErrorMessages.createDialog(ctx);
			}
		} else {
			return ErrorMessages.createDialog(ctx);
		}
	}

	@Override
	public String toString() {
		// A null detail or message appears as the text "null".
		return message + detail;
	}
}

/*
 * Wraps FraLogin's static _lambda$getRequest$5 for one captured string, so whoever holds this
 * Callable decides when it runs.
 */
package com.app.taoxin.frg;

import java.io.IOException;
import java.util.concurrent.Callable;

final class FraLoginRequestCallable implements Callable {
	private final String text;

	private FraLoginRequestCallable(String text) {
		this.text = text;
	}

	public static Callable create(String text) {
		return new FraLoginRequestCallable(text);
	}

	@Override
	public Object call() throws IOException {
		return FraLogin._lambda$getRequest$5(text);
	}
}

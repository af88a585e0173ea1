package com.mdx.framework.core;

/**
 * The framework's one error type: a result code (96 bad data, 97 cancelled/failed, 98 network) and
 * a message.
 */
public class FrameworkException extends RuntimeException {
	private final int code;

	public FrameworkException(int code) {
		super("error " + code);
		this.code = code;
	}

	public FrameworkException(int code, String message) {
		super(message);
		this.code = code;
	}

	public FrameworkException(int code, Exception cause) {
		super(cause == null ? "error " + code : cause.toString(), cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}

package com.mdx.framework.core.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Writes an object with Java serialization and closes the stream.
 */
public class ObjectSerializer {
	public static void write(Serializable obj, OutputStream out) throws IOException {
		ObjectOutputStream oos = new ObjectOutputStream(out);
		try {
			oos.writeObject(obj);
		} finally {
			oos.close();
		}
	}
}

/*
 * Loader contract: load records the source URL, target and options, and then getFile produces the
 * file.
 */
package com.mdx.framework.server.download.spi;

import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.core.Releasable;

import java.io.File;

public interface FileLoader extends Releasable {

	public File getFile() throws FrameworkException;

	public void load(String url, Object	target, int loadType, boolean reload);
}

/*
 * Downloads a URL through NetworkLoader into the cache entry named by the target, and reports
 * progress to DownloadManager as it goes. download sends a GET and downloadBasic a POST, and
 * NetworkLoader routes the response through parseResponse to saveResponse. Failures surface as
 * FrameworkException 98, and reads that end early as 97.
 */
package com.mdx.framework.server.download.impl;

import com.mdx.framework.cache.FileCache;
import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.server.NetworkLoader;
import com.mdx.framework.server.download.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ImageDownloader extends NetworkLoader {
		
	private Object target;

	public int loadType;
	public boolean reload;
	
	public File download(String url, Object target, int loadType, boolean reload, String[][] params)
			throws FrameworkException {
		this.type = "ImageNetDown";
		this.target=target;
		this.reload = reload;
		this.loadType=loadType;
		// An initial 0 of 2048 gives listeners a starting report before any size is known.
		DownloadManager.reportProgress(target, 0, 2 * 1024);
		return (File) get(url, params);
	}
	
	@Override
	public Object parseResponse(HttpURLConnection conn, String url, String[][] params) {
		return saveResponse(conn, url, params);
	}
	
	public File downloadBasic(String url, Object target, int loadType, boolean reload, String[][] params)
			throws FrameworkException {
		this.type = "ImageNetDown";
		this.target=target;
		this.reload = reload;
		DownloadManager.reportProgress(target, 0, 2 * 1024);
		return (File) post(url, params);
	}
	
	public File saveResponse(HttpURLConnection conn, String url, String[][] params) {
		FrameworkException ae = null;
		try {
			HttpURLConnection httpConn = conn;
			if (httpConn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new FrameworkException(98);
			}
			long size = httpConn.getContentLength();
			// An unknown or empty length of -1 or 0 falls back to 2048, so progress always has a
			// positive total.
			size = size <= 0 ? 1024 * 2 : size;
			DownloadManager.reportProgress(target, 1024 / 2, size);
			// Bytes are written to a separate "downloadtemp" cache entry. After a complete read it
			// is renamed to the final entry.
			File tempfile = FileCache.getCacheFile(target.toString(), "downloadtemp");
			if (tempfile.exists()) {
				tempfile.delete();
			}
			FileOutputStream outputStream = new FileOutputStream(tempfile);

			int status = 0;
			byte[] buffer = new byte[1024];
			InputStream inputStream = null;
			int writed = 0;
			try {
				inputStream = httpConn.getInputStream();
				// Reading stops at end of stream (-1) or as soon as cancelled is set, and status
				// keeps the last read count for the completeness check below.
				while ((status = inputStream.read(buffer)) >= 0 && !cancelled) {
					writed += status;
					outputStream.write(buffer, 0, status);
					DownloadManager.reportProgress(target, writed, size);
				}
				DownloadManager.reportProgress(target, writed, size);
				
				outputStream.flush();
			} finally {
				outputStream.close();
				if (inputStream != null) {
					inputStream.close();
				}
			}
			File file =FileCache.getCacheFile(target.toString(), null);
			
			// Error 97 marks a read that stopped by cancellation instead of reaching end of
			// stream; only a complete download is renamed into the cache.
			if (status != -1 || cancelled) {
				throw new FrameworkException(97);
			}
			tempfile.renameTo(file);
			DownloadManager.reportProgress(target, size, size);
			onConnect(httpConn);
			return file;
		} catch (FrameworkException e) {
			ae = e;
		} catch (Exception e) {
			// Any other exception, I/O errors included, becomes error 98 with its cause, so the
			// method returns a file or throws.
			ae = new FrameworkException(98, e);
		}
		throw ae;
	}
}

// Stand-in for the Alibaba OpenIM SDK's copy of the multipart file part, on httpmime's.
package com.alibaba.mobileim.channel.http.mime.content;

import java.io.File;

@SuppressWarnings("deprecation")
public class FileBody extends org.apache.http.entity.mime.content.FileBody {
    public FileBody(File file, String mimeType, String charset) {
        super(file, mimeType, charset);
    }
}

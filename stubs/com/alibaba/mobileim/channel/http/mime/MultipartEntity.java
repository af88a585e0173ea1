// Stand-in for the Alibaba OpenIM SDK's copy of the multipart entity, on httpmime's; writeTo reports I/O failures
// unchecked, as the SDK's copy declares none.
package com.alibaba.mobileim.channel.http.mime;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

@SuppressWarnings("deprecation")
public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {
    @Override
    public void writeTo(OutputStream out) {
        try {
            super.writeTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

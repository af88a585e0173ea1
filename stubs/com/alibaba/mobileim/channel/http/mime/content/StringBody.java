// Stand-in for the Alibaba OpenIM SDK's copy of the multipart text part, on httpmime's.
package com.alibaba.mobileim.channel.http.mime.content;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

@SuppressWarnings("deprecation")
public class StringBody extends org.apache.http.entity.mime.content.StringBody {
    public StringBody(String text, Charset charset) throws UnsupportedEncodingException {
        super(text, charset);
    }
}

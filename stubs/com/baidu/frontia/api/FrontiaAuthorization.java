// Stand-in for Baidu Frontia's authorization media types.
package com.baidu.frontia.api;

public class FrontiaAuthorization {
    public enum MediaType {
        SINAWEIBO("sinaweibo"), QZONE("qqdenglu"), QQFRIEND("qqfriend"), WEIXIN("weixin");

        private final String name;

        MediaType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

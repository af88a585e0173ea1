// Stand-in for Baidu Frontia's share content (kept, never sent).
package com.baidu.frontia.api;

public class FrontiaSocialShareContent {
    private String title, content, linkUrl;

    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setContent(String content) { this.content = content; }
    public String getContent() { return content; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public String getLinkUrl() { return linkUrl; }
}

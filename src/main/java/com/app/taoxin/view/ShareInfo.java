/*
 * Mutable holder for the title, image URL and link URL of a share, with one getter and one setter
 * per field and no checks on the values.
 */
package com.app.taoxin.view;

public class ShareInfo
{
  private String title;
  private String imageUrl;
  private String linkUrl;

  public String getTitle()
  {
    return this.title;
  }
  public void setTitle(String paramString) {
    this.title = paramString;
  }
  public String getImageUrl() {
    return this.imageUrl;
  }
  public void setImageUrl(String paramString) {
    this.imageUrl = paramString;
  }
  public String getLinkUrl() {
    return this.linkUrl;
  }
  public void setLinkUrl(String paramString) {
    this.linkUrl = paramString;
  }
}

// Stand-in for the Alibaba OpenIM SDK's extra reply-bar button.
package com.alibaba.mobileim.aop.model;

public class ReplyBarItem {
    private int itemId, itemImageRes;
    private String itemLabel;

    public int getItemId() { return itemId; }
    public void setItemId(int itemId) { this.itemId = itemId; }
    public int getItemImageRes() { return itemImageRes; }
    public void setItemImageRes(int itemImageRes) { this.itemImageRes = itemImageRes; }
    public String getItemLabel() { return itemLabel; }
    public void setItemLabel(String itemLabel) { this.itemLabel = itemLabel; }
}

// Stand-in for the Alibaba OpenIM SDK's goods card data (the app never fills one).
package com.alibaba.mobileim.aop.model;

public class GoodsInfo {
}

package com.daltetia.shoppingcar.util;

import com.mdx.framework.server.api.ApiResult;

/**
 * 购物车回调接口
 */
public interface OnCartBackListener {
    /**
     * 处理购物车操作返回的结果
     *
     * @param result 操作返回的结果数据，包含购物车操作的结果信息
     */
    void onCartBack(ApiResult result);
}

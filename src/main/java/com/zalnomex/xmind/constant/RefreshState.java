package com.zalnomex.xmind.constant;

/**
 * 下拉刷新和加载更多的状态
 */
public enum RefreshState {
    /**
     * Exactly two values; a switch over this enum must be updated if one is added.
     */
    REFRESH,   //刷新状态
    LOAD_MORE; //加载更多

}

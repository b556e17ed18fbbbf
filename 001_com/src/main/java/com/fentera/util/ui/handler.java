package com.fentera.util.ui;

/**
 * 平台层把界面线程上的事交给游戏时用的处理者（Platform.getHandler）；默认平台没有，返回 null。
 */
public class handler {

}

/*
 * Adds client-side negative protocol IDs for error responses to the inherited protocol constants.
 */
package com.fentera.net;

import com.renvatec.ProtocolDefine;

public class NetDefine extends ProtocolDefine {
	public static final int P_TempTip = -5; // 显示提示
	public static final int P_ReLgoin = -4; // 需要重新登陆
	public static final int P_Exit = -6; // 退出游戏

}

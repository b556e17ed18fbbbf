/*
 * Lists the integer command ids that request classes pass to Request.newRequest, so each value
 * must match what the server expects for that command. Ids are grouped by feature, not sorted: 102
 * to 105 come after the 200s. The negative ids at the end cannot collide with any positive command
 * id.
 */
package com.renvatec;

public class ProtocolDefine {

	// 协议
	// 用户命令
	// 用户登录
	public static final int P1_UserLogin = 1;
	// 生成玩家唯一性编号
	public static final int P4_GenCounter = 4;

	// 用户数据
	// 存档数据
	public static final int P20_UserSaveData = 20;
	// 公告
	public static final int P21_GongGao = 21;
	// 导入姓名
	public static final int P22_ImportName = 22;
	// 排行榜
	public static final int P24_RankList = 24;
	// 匹配
	public static final int P25_Pipei = 25;
	// 关闭匹配
	public static final int P26_Pipeioff = 26;
	// 获取匹配数据
	public static final int P27_PipeiInfo = 27;
	// pvp结果
	public static final int P28_PvpResult = 28;
	// 表情
	public static final int P29_BiaoQing = 29;
	// 放技能数组
	public static final int P30_DefenceSend = 30;
	// 获得技能数组
	public static final int P31_DefenceGet = 31;
	// 攻击或回合结束
	public static final int P32_AttackSend = 32;
	// 获取攻击数据
	public static final int P33_AttackGet = 33;
	// 保存无方服务器状态
	public static final int P34_StateSend = 34;
	// 得到无方服务器状态
	public static final int P35_StateGet = 35;
	public static final int P36_IsONPVPCode = 36;

	// 订单
	// 订单生成
	public static final int P100_OrderId = 100;
	// 订单结果
	public static final int P101_OrderResult = 101;

	// 天梯排行
	// 天梯排行榜
	public static final int P201_V3TianTiRankList = 201;
	// 天梯领取排行榜奖励
	public static final int P202_V3TianTiReward = 202;
	// 天梯领取红包
	public static final int P203_V3HongBao = 203;
	// 天梯比赛结果
	public static final int P204_V3TianTiScore = 204;
	/**
	 * GetPipeiDataReq sends this id with sid, uid and a byte array.
	 */
	public static final int P205_GetPipeiData = 205;

	// 转盘
	// 转盘结果
	public static final int P102_SpinResult = 102;
	public static final int P103_SpinCodeCheck = 103;

	public static final int P104_ServerSwitch = 104;
	
	/**
	 * GiftCodeReq sends this id with sid, uid and a code string.
	 */
	public static final int P105_GiftCode = 105;

	/**
	 * BeatDataReq sends this id with an empty body.
	 */
	public static final int P200_BeatData = 200;
	/**
	 * 以下为自定义协议id类型，服务器不会理这个协议
	 */

	// 普通对话框信息
	public static final int COMMOM_MESSAGE = -1;
	// 网络头错误信息
	public static final int HEAD_MESSAGE = -2;
	// 网络错误信息
	public static final int NET_ERROR = -3;
}

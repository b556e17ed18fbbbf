package com.fentera.game;

/**
 * 剧情脚本
 */
public class GameScript {
	// -------------------脚本关键字
	static final byte Refresh = 0; // 刷怪脚本关键字
	static final byte RanRefresh = 1; // 随机刷怪脚本关键字
	static final byte Refresh2 = 2; // 完全随机刷怪脚本关键字

	static final byte Wait = 3; // 无动作等待
	static final byte ShowPic = 4; // 显示图片
	static final byte Player = 8; // 主动选择是否教学
	static final byte Jiaoxue = 9; // 教学
	static final byte DENGJI = 6; // 等级
	static final byte YINYUE = 7; // 音乐
	static final byte DIAOLUO = 11; // 掉落物品
	static final byte HUODE = 12; // 获得物品
	static final byte WU = 10; // 什么都没有
	static final byte WU2 = 13; // 什么都没有
	static final byte SHIKONG = 14; // 等原来的同步完成再继续剧情

	/**
	 * Holds one script per entry. Each script is an array of steps, and each step is an array of
	 * commands; a command is a short array whose element 0 is one of the keyword constants above.
	 */
	public short[][][][] ScriptData = new short[][][][] { script_1_1(), };

	private short[][][] script_1_1() {
		short[][][] temp = new short[4][][];
		int i = 0;
		{
			temp[i] = new short[3][];
			short[] temp2 = null;
			int j = 0;
			{
				temp2 = new short[2];
				temp2[0] = DENGJI;
				temp[i][j] = temp2;
			}
			j = 1;
			{
				/**
				 * 出怪信息 设置 1 出怪编号 2 出怪编号 3 等待时间 3 怪编号 4 怪编号 5 怪编号 6 怪编号 7 怪编号 8 怪编号 .
				 * 同步刷则一次性刷完
				 */
				temp2 = new short[5];
				// Elements 0 and 1 stay at the default 0, which equals the Refresh keyword, so
				// this command is read as a Refresh entry.
				temp2[2] = 150; // 血量百分比
				temp2[3] = 1; // 不刷新
				// 剧情编号
				temp2[4] = 4;
				temp[i][j] = temp2;
			}
			j = 2;
			{
				temp2 = new short[2];
				temp2[0] = Jiaoxue;
				temp[i][j] = temp2;
			}
		}
		i = 1;
		{
			temp[i] = new short[4][];
			short[] temp2 = null;
			int j = 0;
			{
				/**
				 * 出怪信息 设置 1 出怪编号 2 出怪编号 3 等待时间 3 怪编号 4 怪编号 5 怪编号 6 怪编号 7 怪编号 8 怪编号 .
				 */
				temp2 = new short[5];
				temp2[2] = 150; // 血量百分比
				temp2[3] = 1; // 不刷新
				temp[i][j] = temp2;
			}
			j = 1;
			{
				temp2 = new short[2];
				// A literal 3 here equals Wait, with 40 as its argument.
				temp2[0] = 3;
				temp2[1] = 40;
				temp[i][j] = temp2;
			}
			j = 2;
			{
				/**
				 * 出怪信息 设置 1 出怪编号 2 出怪编号 3 等待时间 3 怪编号 4 怪编号 5 怪编号 6 怪编号 7 怪编号 8 怪编号 .
				 */
				temp2 = new short[5];
				temp2[2] = 150; // 血量百分比
				temp2[3] = 1; // 不刷新
				temp2[4] = 7;
				temp[i][j] = temp2;
			}
			j = 3;
			{
				temp2 = new short[2];
				// A literal 9 equals Jiaoxue, with argument 13.
				temp2[0] = 9;
				temp2[1] = 13;
				temp[i][j] = temp2;
			}
		}
		i = 2;
		{
			temp[i] = new short[3][];
			short[] temp2 = null;
			int j = 0;
			{
				/**
				 * 出怪信息 设置 1 出怪编号 2 出怪编号 3 等待时间 3 怪编号 4 怪编号 5 怪编号 6 怪编号 7 怪编号 8 怪编号 .
				 */
				temp2 = new short[6];
				temp2[2] = 150; // 血量百分比
				temp2[3] = 2; // 刷新
				temp2[4] = 3; // 刷新
				temp2[5] = 5; // 短点
				temp[i][j] = temp2;
			}
			j = 1;
			{
				temp2 = new short[2];
				temp2[0] = 3;
				temp2[1] = 60;
				temp[i][j] = temp2;
			}
			j = 2;
			{
				/**
				 * 出怪信息 设置 1 出怪编号 2 出怪编号 3 等待时间 3 怪编号 4 怪编号 5 怪编号 6 怪编号 7 怪编号 8 怪编号 .
				 */
				temp2 = new short[7];
				temp2[2] = 150; // 血量百分比
				temp2[3] = 3; // 刷新
				temp2[4] = 2; // 刷新
				temp2[5] = 4; // 短点
				temp2[6] = 6;
				temp[i][j] = temp2;
			}
		}
		i = 3;
		{
			temp[i] = new short[1][];
			short[] temp2 = null;
			int j = 0;
			{
				/**
				 * 出怪信息 设置 1 出怪编号 2 出怪编号 3 等待时间 3 怪编号 4 怪编号 5 怪编号 6 怪编号 7 怪编号 8 怪编号 .
				 */
				temp2 = new short[3];
				temp2[0] = HUODE;
				temp2[2] = 32;
				temp[i][j] = temp2;
			}
		}
		return temp;
	}
}

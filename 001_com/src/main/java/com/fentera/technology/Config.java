/*
 * Holds static constants and static flags for the game's analytics and channel setup. The four
 * PAYMETHOD fields all start at 5 and are not final, so other code can reassign them at run time.
 */
package com.fentera.technology;

public class Config {
	public static final String TG_APP_ID = "YOUR_TALKINGDATA_APP_ID";
	public static final String TG_PARTNER_ID = "电信爱游戏";
	public static final boolean bTongjiDebug = false;
	public static boolean bLibao = true;
	public static boolean bTongji = true;
	public static final String SOCO_GAME_ID = "191"; // 游戏id
	public static final String SOCO_CHANNEL_ID = "46"; // 渠道id
	public static int PAYMETHOD_UNKNOWN = 5;
	public static int PAYMETHOD_YIDONG = 5;
	public static int PAYMETHOD_LIANTONG = 5;
	public static int PAYMETHOD_DIANXIN = 5;
	/**
	 * Row 0 is empty and rows 1 to 11 each hold one string, so only indexes 1 to 11 find a value.
	 */
	public static String[][] TeQuanMa = {
		{},
		{"7x87sM"},
		{"BaxGP3"},
		{"l57MM4"},
		{"O471gY"},
		{"D01BQ6"},
		{"e2uu3q"},
		{"Uhg121"},
		{"6ig218"},
		{"7b5YCy"},
		{"8Na4r7"},
		{"2q7om3"}
	};
}

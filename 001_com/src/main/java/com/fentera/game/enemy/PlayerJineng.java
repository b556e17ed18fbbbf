/*
 * Builds and rerolls the per-slot skill data of the rows in GameData.player_beibao, and resolves
 * skill triggers, effects and durations during play. Each row stores the value from zhongzi_time
 * or a fixed timer in slot 0 and a player_type code in slot 1. Up to three skill pairs follow at
 * slots 5/6, 7/8 and 9/10, each holding a skill id and a level, with -1 marking an empty slot.
 * addPlayer, addRenShen and the two shuaxin methods fill these slots by passing the static weight
 * tables to Library2.throwDice and using the returned index. getSkill reads a level back, and
 * doSkill uses getjilv and getxiaoguo to roll a trigger and apply its immediate effect.
 */
package com.fentera.game.enemy;

import com.fentera.game.GameBegin;
import com.fentera.game.Gamejidi;
import com.fentera.game.Library2;
import com.fentera.ui.GameData;

public class PlayerJineng {
	/**
	 * Skill ids 0 to 18, which are also the column indexes of player_skill and the values stored
	 * in the skill slots.
	 */
	public final static byte SKILL01 = 0;

	public final static byte SKILL02 = 1;

	public final static byte SKILL03 = 2;

	public final static byte SKILL04 = 3;

	public final static byte SKILL05 = 4;

	public final static byte SKILL06 = 5;

	public final static byte SKILL07 = 6;

	public final static byte SKILL08 = 7;

	public final static byte SKILL09 = 8;

	public final static byte SKILL10 = 9;

	public final static byte SKILL11 = 10;

	public final static byte SKILL12 = 11;

	public final static byte SKILL13 = 12;

	public final static byte SKILL14 = 13;

	public final static byte SKILL15 = 14;

	public final static byte SKILL16 = 15;

	public final static byte SKILL17 = 16;

	public final static byte SKILL18 = 17;

	public final static byte SKILL19 = 18;

	/**
	 * Indexed by zhongzi, with six entries to match the six rows of the zhongzi tables; addPlayer
	 * copies the entry into slot 0 of the row.
	 */
	public static final int zhongzi_time[] = { 300, 900, 3600, 7200, 1, 1 };

	/**
	 * The 13 type codes, in the same order as the columns of zhongzi_player_type and the rows of
	 * player_skill, so a row index found here selects the matching skill table.
	 */
	public static final int player_type[] = { 1000, 1001, 1002, 1003, 1004,
			1005, 1006, 1007, 1008, 1009, 1010, 1011, 1013 };

	/**
	 * One row of 13 entries per zhongzi, aligned with player_type; the index throwDice returns
	 * from a row picks the type.
	 */
	public static final int zhongzi_player_type[][] = {
			{ 1, 10, 10, 10, 10, 10, 1, 1, 10, 10, 0, 0, 0 },
			{ 5, 10, 10, 10, 10, 10, 3, 3, 12, 12, 0, 0, 0 },
			{ 8, 10, 10, 10, 10, 10, 5, 5, 13, 13, 0, 0, 0 },
			{ 8, 10, 10, 10, 10, 10, 5, 5, 15, 15, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0 }, };

	/**
	 * One row per zhongzi with four entries; the index throwDice returns is used as the number of
	 * skill slots to fill, 0 to 3.
	 */
	public final static int zhongzi_player_pinzhi[][] = { { 73, 25, 2, 0 },
			{ 0, 72, 25, 3 }, { 0, 0, 70, 30 }, { 0, 0, 0, 100 },
			{ 45, 30, 15, 10 }, { 10, 30, 30, 30 }, };

	/**
	 * One row per player_type entry and one column per SKILL constant; the index throwDice returns
	 * from a row becomes the skill id.
	 */
	public final static int player_skill[][] = {
			{ 5, 5, 5, 5, 0, 0, 0, 2, 10, 10, 6, 6, 6, 6, 6, 2, 10, 6, 10 },
			{ 6, 0, 0, 0, 6, 6, 10, 16, 10, 0, 0, 6, 10, 10, 10, 0, 0,
					10, 0 },
			{ 5, 2, 2, 2, 3, 6, 3, 6, 8, 10, 10, 3, 6, 6, 6, 6, 10, 0, 6 },
			{ 5, 5, 5, 5, 5, 5, 10, 0, 5, 10, 5, 1, 2, 2, 2, 5, 10, 10, 8 },
			{ 5, 5, 5, 5, 5, 5, 10, 0, 12, 5, 10, 2, 2, 2, 2, 5, 10, 0, 10 },
			{ 5, 5, 5, 5, 5, 5, 3, 0, 15, 5, 10, 3, 6, 2, 10, 3, 3, 0, 10 },
			{ 5, 5, 5, 5, 5, 5, 5, 0, 10, 6, 5, 5, 5, 6, 6, 6, 10, 0, 6 },
			{ 5, 5, 5, 5, 5, 5, 5, 0, 20, 0, 5, 5, 15, 0, 0, 5, 5, 0, 10 },
			{ 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 6, 10, 10, 10, 10,
					10, 0, 10 },
			{ 10, 10, 10, 10, 10, 10, 10, 0, 10, 10, 10, 6, 10, 10, 10, 10,
					10, 10, 10 },
			{ 10, 10, 10, 10, 10, 10, 10, 0, 10, 0, 0, 6, 10, 5, 10, 10, 10,
					0, 10 },
			{ 10, 10, 10, 10, 10, 10, 10, 15, 10, 10, 0, 3, 0, 0, 0, 10,
					10, 0, 10 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 10, 10, 10, 10, 20, 20, 20, 10,
					10, 0, 0 } };

	/**
	 * Ten entries; the returned index plus one gives a level from 1 to 10.
	 */
	public final static int jinengdengji[] = { 18, 16, 14, 12, 10, 8, 7, 6, 5, 4 };

	/**
	 * Same length as jinengdengji, so shuaxinPlayer2 also yields levels 1 to 10.
	 */
	public final static int jinengdengji_tianti[] = { 4, 5, 6, 7, 8, 10, 12, 14,
			16, 18 };

	/**
	 * When jiaoxue is false, the row is rolled from the zhongzi tables; when it is true, a fixed
	 * row of type 1002 is written. Both paths reset player_time to the current clock.
	 */
	public static void addPlayer(int pc_index, int zhongzi, boolean jiaoxue) {
		if (jiaoxue == false) {
			// Clears every slot from 5 onward first, so slots past the rolled count stay -1 and
			// the duplicate check below only sees slots filled in this call.
			for (int i = 5; i < GameData.player_beibao[pc_index].length; i++) {
				GameData.player_beibao[pc_index][i] = -1;
			}
			GameData.player_time[pc_index] = System.currentTimeMillis();
			GameData.player_beibao[pc_index][0] = zhongzi_time[zhongzi];
			// The index is kept because player_skill is looked up by the same position.
			int player_typeindex = Library2.throwDice(zhongzi_player_type[zhongzi]);
			GameData.player_beibao[pc_index][1] = player_type[player_typeindex];
			GameData.player_beibao[pc_index][2] = 1;
			GameData.player_beibao[pc_index][3] = 0;
			GameData.player_beibao[pc_index][4] = 500;
			// Example: zhongzi 3 has only the last entry nonzero, so this count is used to fill
			// all three skill pairs.
			int temppinzhi = Library2.throwDice(zhongzi_player_pinzhi[zhongzi]) ;
			for (int i = 0; i < temppinzhi ; i++) {
				GameData.player_beibao[pc_index][i * 2 + 5] = Library2
						.throwDice(player_skill[player_typeindex]);
				GameData.player_beibao[pc_index][i * 2 + 5 + 1] = Library2
						.throwDice(jinengdengji) + 1;

				// reroll this slot if the skill is already taken
				for (int j = i - 1; j >= 0; j--) {
					if (GameData.player_beibao[pc_index][i * 2 + 5] == GameData.player_beibao[pc_index][j * 2 + 5]) {
						// Decrementing i cancels the loop's increment, so the same slot is rolled
						// again instead of moving on.
						i--;
						break;
					}
				}

			}
		} else {
			// Fixed row: two level-1 skills, ids 6 and 5, and an empty third pair.
			GameData.player_beibao[pc_index][0] = 21600;
			GameData.player_beibao[pc_index][1] = 1002;
			GameData.player_beibao[pc_index][2] = 1;
			GameData.player_beibao[pc_index][3] = 0;
			GameData.player_beibao[pc_index][4] = 500;
			GameData.player_beibao[pc_index][5] = 6;
			GameData.player_beibao[pc_index][5 + 1] = 1;
			GameData.player_beibao[pc_index][7] = 5;
			GameData.player_beibao[pc_index][7 + 1] = 1;
			GameData.player_beibao[pc_index][9] = -1;
			GameData.player_beibao[pc_index][9 + 1] = -1;
		GameData.player_time[pc_index] = System.currentTimeMillis();
		}
	}

	/**
	 * True when some row has -1 or -2 in slot 0, which is the condition addRenShen needs to write
	 * anything.
	 */
	public static boolean canRenShen() {
		boolean canye = false;
		for (int t = 0; t < GameData.player_beibao.length; t++) {
			if (GameData.player_beibao[t][0] == -1
					|| GameData.player_beibao[t][0] == -2) {
				canye = true;
				break;
			}
		}
		return canye;
	}

	/**
	 * Fills only the first row whose slot 0 is -1 or -2 with type 1013 and returns without changes
	 * if there is none. islibao chooses between three rolled skills and a fixed set.
	 */
	public static void addRenShen(boolean islibao) {
		for (int t = 0; t < GameData.player_beibao.length; t++) {
			if (GameData.player_beibao[t][0] != -1
					&& GameData.player_beibao[t][0] != -2) {
				continue;
			}
			GameData.player_beibao[t][0] = 1;
			GameData.player_beibao[t][1] = 1013;
			GameData.player_beibao[t][2] = 1;
			GameData.player_beibao[t][3] = 0;
			GameData.player_beibao[t][4] = 500;
			// Row 12 of player_skill belongs to 1013, the last player_type entry.
			int player_typeindex = 12;
			if (islibao) {
				int temppinzhi = 3;
				for (int i = 0; i < temppinzhi; i++) {
					GameData.player_beibao[t][i * 2 + 5] = 0;
					if(GameData.player_beibao[t][i * 2 + 5]>-1){
					GameData.player_beibao[t][i * 2 + 5] = Library2
							.throwDice(player_skill[player_typeindex]);
					GameData.player_beibao[t][i * 2 + 5 + 1] = Library2
							.throwDice(jinengdengji) + 1;

					for (int j = temppinzhi - 1; j >= 0; j--) {
						if (i != j
								&& GameData.player_beibao[t][i * 2 + 5] == GameData.player_beibao[t][j * 2 + 5]) {
							i--;
							break;
						}
					}
					}
				}
			} else {
				// Fixed skill ids 12, 13 and 14, each at level 8.
				GameData.player_beibao[t][5] = 12;
				GameData.player_beibao[t][5 + 1] = 8;
				GameData.player_beibao[t][7] = 13;
				GameData.player_beibao[t][7 + 1] = 8;
				GameData.player_beibao[t][9] = 14;
				GameData.player_beibao[t][9 + 1] = 8;
			}
			GameData.player_time[t] = System.currentTimeMillis();
			// Stops after one row, so each call adds at most one entry.
			break;
		}
	}

	/**
	 * Rerolls the skill and level of each of the three pairs whose suo entry is false. Empty pairs
	 * (-1) stay empty, so the number of filled slots never changes.
	 */
	public static void shuaxinPlayer(int pc_index, boolean suo[]) {
		int player_typeindex = -1;
		for (int i = 0; i < player_type.length; i++) {
			if (player_type[i] == GameData.player_beibao[pc_index][1]) {
				player_typeindex = i;
				break;
			}
		}
		GameData.getPlaypinzhi(pc_index);
		for (int i = 0; i < 3; i++) {
			// A locked slot keeps both its skill and its level.
			if (suo[i] == false&&GameData.player_beibao[pc_index][i * 2 + 5]>-1) {
				GameData.player_beibao[pc_index][i * 2 + 5] = Library2
						.throwDice(player_skill[player_typeindex]);
				GameData.player_beibao[pc_index][i * 2 + 5 + 1] = Library2
						.throwDice(jinengdengji) + 1;
				// Checks against the other two slots, locked ones included, so a rerolled skill
				// cannot duplicate a kept one.
				for (int j = 2; j >= 0; j--) {
					if (i != j
							&& GameData.player_beibao[pc_index][i * 2 + 5] == GameData.player_beibao[pc_index][j * 2 + 5]) {
						i--;
						break;
					}
				}
			}
		}
	}

	/**
	 * Works like shuaxinPlayer on a standalone array, with no locks, and draws levels from
	 * jinengdengji_tianti.
	 */
	public static void shuaxinPlayer2(int player[]) {
		int player_typeindex = -1;
		for (int i = 0; i < player_type.length; i++) {
			if (player_type[i] == player[1]) {
				player_typeindex = i;
				break;
			}
		}
		for (int i = 0; i < 3; i++) {
			if(player[i * 2 + 5]>-1){
			player[i * 2 + 5] = Library2
					.throwDice(player_skill[player_typeindex]);
			player[i * 2 + 5 + 1] = Library2
					.throwDice(jinengdengji_tianti) + 1;
			for (int j = 2; j >= 0; j--) {
				if (i != j && player[i * 2 + 5] == player[j * 2 + 5]) {
					i--;
					break;
				}
			}
			}
		}
	}

	/**
	 * Returns the level stored beside the first slot holding skill, or -1 when the skill is absent
	 * or pc_index is negative.
	 */
	public static int getSkill(int pc_index, int skill) {
		int i = -1;
		if (pc_index >= 0) {
			for (int slot = 0; slot < 3; slot++) {
				if (GameData.player_beibao[pc_index][slot * 2 + 5] == skill) {
					return GameData.player_beibao[pc_index][slot * 2 + 5 + 1];
				}
			}
		}
		return i;
	}

	/**
	 * Returns skill when the roll passes and -1 when it fails. Only SKILL01, SKILL05 and SKILL06
	 * apply an effect here; other skills just report success to the caller.
	 */
	public static int doSkill(int kind, int skill, int dengji) {
		int jilv = Library2.throwDice(0, 1000);
		int temp = getjilv(kind, skill, dengji);
		// The skill fires only when the roll is below the threshold from getjilv.
		if (jilv >= temp) {
			skill = -1;
		} else {
			switch (skill) {
			case PlayerJineng.SKILL01:
				GameBegin.skill_addjinbi += PlayerJineng.getxiaoguo(
						PlayerJineng.SKILL01, dengji);
				break;
			case PlayerJineng.SKILL05:
				GameBegin.skill_addap += PlayerJineng.getxiaoguo(
						PlayerJineng.SKILL05, dengji);
				break;
			// Adds xiaoguo per mille of the maximum; at level 4 xiaoguo is 100, so a tenth of
			// jidiHP_max is added.
			case PlayerJineng.SKILL06:
				Gamejidi.jidiHP += (Gamejidi.jidiHP_max * PlayerJineng
						.getxiaoguo(PlayerJineng.SKILL06, dengji)) / 1000.f;
				break;
			default:
				break;
			}

		}
		return skill;
	}

	/**
	 * Adds a base value per type code (0 for an unlisted code) to a level-scaled chance for
	 * SKILL08 to SKILL19.
	 */
	public static int getjilv(int kind, int skill, int dengji) {
		int i = 0;
		switch (kind) {
		case 1000:
			i = 0;
			break;
		case 1001:
			i = 150;
			break;
		case 1002:
			i = 250;
			break;
		case 1003:
			i =100;
			break;
		case 1004:
			i = 100;
			break;
		case 1005:
			i = 250;
			break;
		case 1006:
			i = 200;
			break;
		case 1007:
			i = 200;
			break;
		case 1008:
			i = 100;
			break;
		case 1009:
			i = 100;
			break;
		case 1010:
			i =100;
			break;
		case 1011:
			i = 100;
			break;
		case 1013:
			i =100;
			break;
		}
		// Example: kind 1002 with SKILL09 at level 3 gives 250 + 3*20 + 20 = 330.
		switch (skill) {
		case SKILL08:
			i = dengji * 15 + 15 + i;
			break;
		case SKILL09:
			i = dengji * 20 + 20 + i;
			break;
		case SKILL10:
			i = dengji * 30 + 30 + i;
			break;
		case SKILL11:
			i = dengji * 15 + 15 + i;
			break;
		case SKILL12:
			i = dengji * 10 + 10 + i;
			break;
		case SKILL13:
			i = dengji * 15 + 15 + i;
			break;
		case SKILL14:
			i = dengji * 20 + 20 + i;
			break;
		case SKILL15:
			i = dengji * 15 + 15 + i;
			break;
		case SKILL16:
			i = dengji * 15 + 15 + i;
			break;
		case SKILL17:
			i = dengji * 15 + 15 + i;
			break;
		case SKILL18:
			i = dengji * 15 + 15 + i;
			break;
		case SKILL19:
			i = dengji * 20 + 20 + i;
			break;
		// SKILL01 to SKILL07 get 1001, so the type base is dropped and the check in doSkill passes
		// for any roll below 1001.
		default:
			i = 1001;
			break;
		}
		return i;
	}

	/**
	 * Returns -1 for SKILL09, SKILL10, SKILL12, SKILL17 and any unlisted id.
	 */
	public static int getxiaoguo(int skill, int dengji) {
		int i = -1;
		switch (skill) {
		case SKILL01:
			i = dengji * 20 + 10;
			break;
		case SKILL02:
			i = dengji * 20 + 20;
			break;
		case SKILL03:
			i = dengji * 10 + 10;
			break;
		case SKILL04:
			i = dengji * 10 + 10;
			break;
		case SKILL05:
			i = dengji * 10 + 10;
			break;
		case SKILL06:
			i = dengji * 20 + 20;
			break;
		case SKILL07:
			i = dengji * 20 + 20;
			break;
		case SKILL08:
			// Integer division steps the value: levels 0 to 5 give 3 and levels 6 to 11 give 5.
			i = dengji / 6 * 2 + 3;
			break;
		case SKILL11:
			i = dengji * 30 + 200;
			break;
		case SKILL13:
			// Truncated to an int: level 3 gives 10.5, stored as 10.
			i = (int) (3 + dengji * 2.5f);
			break;
		case SKILL14:
			i = dengji * 50 + 200;
			break;
		case SKILL15:
			i = dengji * 2 + 5;
			break;
		case SKILL16:
			i = 300;
			break;
		case SKILL18:
			i = dengji / 3 + 1;
			break;
		case SKILL19:
			i = dengji * 20 + 100;
			break;
		}
		return i;
	}

	/**
	 * Duration formula per skill. Example: SKILL14 at level 2 gives 6000. Any id not listed gets
	 * -1.
	 */
	public static int getskilltime(int skill, int dengji) {
		int i = -1;
		switch (skill) {
		case SKILL09:
			i = dengji * 200 + 3000;
			break;
		case SKILL10:
			i = dengji * 100 + 2000;
			break;
		case SKILL13:
			i = dengji * 200 + 4000;
			break;
		case SKILL14:
			i = dengji * 500 + 5000;
			break;
		case SKILL15:
			i = dengji * 100 + 1000;
			break;
		case SKILL17:
			i = dengji * 200 + 1000;
			break;
		case SKILL19:
			i = dengji * 300 + 3000;
			break;
		}
		return i;
	}

}

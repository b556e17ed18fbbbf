/*
 * Each stage's drop set is found with two plain array reads. The static block fills every world's
 * 40 stage slots with that world's row of Diaolou, and fills the hard table with the row four
 * higher. It runs once, when the class loads. The arrays are final but their contents can still be
 * changed.
 */
package com.fentera.game;

import java.util.Arrays;

/**
 * Item drops of stages, for the sweep (UI_saodang): GuankaDiaolou[world][stage] (and
 * GuankaDiaolou_hard in hard mode) names the row of Diaolou a stage drops from.
 */
public class GameItem {

	/**
	 * Drop sets; each entry is {item id, chance out of 10000, min count, max count}. Ids 10..21 are
	 * vegetable pieces, 40..45 tower materials.
	 */
	public static final int[][][] Diaolou = {
			{ { 10, 3000, 1, 2 }, { 11, 3000, 1, 2 }, { 12, 2000, 1, 1 }, { 40, 2000, 1, 2 } },
			{ { 13, 3000, 1, 2 }, { 14, 3000, 1, 2 }, { 15, 2000, 1, 1 }, { 41, 2000, 1, 2 }, { 42, 1000, 1, 1 } },
			{ { 16, 3000, 1, 2 }, { 17, 3000, 1, 2 }, { 18, 2000, 1, 1 }, { 43, 2000, 1, 2 }, { 44, 1000, 1, 1 } },
			{ { 19, 3000, 1, 2 }, { 20, 3000, 1, 2 }, { 21, 2000, 1, 1 }, { 44, 2000, 1, 2 }, { 45, 1000, 1, 1 } },
			{ { 10, 5000, 1, 3 }, { 11, 5000, 1, 3 }, { 12, 4000, 1, 2 }, { 40, 4000, 1, 3 }, { 45, 1000, 1, 1 } },
			{ { 13, 5000, 1, 3 }, { 14, 5000, 1, 3 }, { 15, 4000, 1, 2 }, { 42, 4000, 1, 3 }, { 45, 1500, 1, 1 } },
			{ { 16, 5000, 1, 3 }, { 17, 5000, 1, 3 }, { 18, 4000, 1, 2 }, { 43, 4000, 1, 3 }, { 45, 2000, 1, 1 } },
			{ { 19, 5000, 1, 3 }, { 20, 5000, 1, 3 }, { 21, 4000, 1, 2 }, { 44, 4000, 1, 3 }, { 45, 2500, 1, 2 } } };

	/** each world's stages drop from that world's set (row = world) */
	public static final int[][] GuankaDiaolou = new int[4][40];

	/** hard stages drop from the richer sets 4..7 */
	public static final int[][] GuankaDiaolou_hard = new int[4][40];

	static {
		// Example: world 2, stage 17 reads GuankaDiaolou[2][17] = 2, the set with ids 16, 17, 18,
		// 43 and 44; in hard mode it reads 6, the richer row.
		for (int i = 0; i < GuankaDiaolou.length; i++) {
			Arrays.fill(GuankaDiaolou[i], i);
			// For the last world, i + 4 is 7, the last of Diaolou's eight rows; a fifth world row
			// would index past it.
			Arrays.fill(GuankaDiaolou_hard[i], i + 4);
		}
	}
}

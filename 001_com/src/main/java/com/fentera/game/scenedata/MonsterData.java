/*
 * Monster type data read from the actor data stream: spine names, combat stats and four drop
 * strings. After the fixed fields are read, the gold and gem strings are parsed into one six-slot
 * int array and the two item strings into per-entry int pairs. Parse errors propagate out of init.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

public class MonsterData extends ActorData {

	private String spineName;

	private String spineAction;
	// 等级
	private int level;
	// 怪物类型
	private int monsterType;
	// 攻击力
	private int attack;
	// 生命力
	private int hp;
	// 攻击范围
	private int attackRect;
	// 攻击效果
	private int attackEffect;
	private int attackEffectTime;
	// 攻击时间
	private float cd;
	// 移动速度
	private float moveSpeed;
	// 移动方式
	private int moveType;

	private String dropGold;
	private String dropGem;
	private String dropItem;
	private String dropItemHard;

	/**
	 * Gold values go in slots 0 to 2 and gem values in slots 3 to 5; they stay 0 when the matching
	 * string is empty or "0".
	 */
	private int[] diaobaolv = new int[6];

	private int[][] dropItems;

	private int[][] dropItemsHard;

	@Override
	public void init(DataInputStream dis) throws IOException {
		// Field order must match the stream: two strings, seven ints, two floats, one int, then
		// four drop strings.
		super.init(dis);
		spineName = readString(dis);
		spineAction = readString(dis);
		level = dis.readInt();
		monsterType = dis.readInt();
		attack = dis.readInt();
		hp = dis.readInt();
		attackRect = dis.readInt();
		attackEffect = dis.readInt();
		attackEffectTime = dis.readInt();
		cd = dis.readFloat();
		moveSpeed = dis.readFloat();
		moveType = dis.readInt();
		dropGold = readString(dis);
		dropGem = readString(dis);
		dropItem = readString(dis);
		dropItemHard = readString(dis);

		// The format is three #-separated ints; for example "5#10#20" fills slots 0, 1 and 2 with
		// 5, 10 and 20. Fewer parts throw ArrayIndexOutOfBoundsException and non-numbers throw
		// NumberFormatException, both out of init.
		if (!dropGold.equals("") && !dropGold.equals("0")) {
			String[] spilt = dropGold.split("#");
			diaobaolv[0] = Integer.parseInt(spilt[0]);
			diaobaolv[1] = Integer.parseInt(spilt[1]);
			diaobaolv[2] = Integer.parseInt(spilt[2]);
		}

		if (!dropGem.equals("") && !dropGem.equals("0")) {
			String[] spilt = dropGem.split("#");
			diaobaolv[3] = Integer.parseInt(spilt[0]);
			diaobaolv[4] = Integer.parseInt(spilt[1]);
			diaobaolv[5] = Integer.parseInt(spilt[2]);
		}

		if (!dropItem.equals("") && !dropItem.equals("0")) {
			// Entries are split on '-' and each entry on '#'; for example "12#3-40#1" gives
			// {{12,3},{40,1}}. dropItems stays null for an empty or "0" string.
			String[] spilt = dropItem.split("-");

			dropItems = new int[spilt.length][];

			for (int i = 0; i < dropItems.length; i++) {
				String[] spilt1 = spilt[i].split("#");
				// Each inner array is as long as its '#' parts, but only the first two are filled,
				// so an entry needs at least two parts.
				dropItems[i] = new int[spilt1.length];
				dropItems[i][0] = Integer.parseInt(spilt1[0]);
				dropItems[i][1] = Integer.parseInt(spilt1[1]);

			}
		}

		// The hard item list uses the same format and stays null in the same cases.
		if (!dropItemHard.equals("") && !dropItemHard.equals("0")) {
			String[] spilt = dropItemHard.split("-");

			dropItemsHard = new int[spilt.length][];

			for (int i = 0; i < dropItemsHard.length; i++) {
				String[] spilt1 = spilt[i].split("#");
				dropItemsHard[i] = new int[spilt1.length];
				dropItemsHard[i][0] = Integer.parseInt(spilt1[0]);
				dropItemsHard[i][1] = Integer.parseInt(spilt1[1]);

			}
		}

	}

	public String getSpineName() {
		return spineName;
	}

	public String getSpineAction() {
		return spineAction;
	}

	/**
	 * Returns the stored level field, not the id-based level from ActorData.
	 */
	@Override
	public int getLevel() {
		return level;
	}

	public int getMonsterType() {
		return monsterType;
	}

	public int getAttack() {
		return attack;
	}

	

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public int getHp() {
		return hp;
	}

	public int getAttackRect() {
		return attackRect;
	}

	public int getAttackEffect() {
		return attackEffect;
	}

	public int getAttackEffectTime() {
		return attackEffectTime;
	}

	public float getCd() {
		return cd;
	}

	public float getMoveSpeed() {
		return moveSpeed;
	}

	public int getMoveType() {
		return moveType;
	}

	public String getDropGold() {
		return dropGold;
	}

	public String getDropGem() {
		return dropGem;
	}

	public String getDropItem() {
		return dropItem;
	}

	public int[] getDiaobaolv() {
		return diaobaolv;
	}

	public int[][] getDropItems() {
		return dropItems;
	}

	public String getDropItemHard() {
		return dropItemHard;
	}

	public int[][] getDropItemsHard() {
		return dropItemsHard;
	}

}

/*
 * Player type data read from the actor data stream: one spine name, then combat stats. Unlike
 * monsters it has no spine action or drop data, and scene files place no player actors; it is
 * looked up by kind and id from SceneData.
 */
package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerData extends ActorData {

	private String spineName;

	// 玩家类型
	private int playerType;
	// 攻击力
	private int attack;
	
	private int levelAttack;
	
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

	
	@Override
	public void init(DataInputStream dis) throws IOException {
		// Order after the base fields: a string, six ints (type, attack, level attack, attack
		// range, effect, effect time), two floats (cd, move speed) and one int (move type).
		super.init(dis);
		spineName = readString(dis);
		playerType  = dis.readInt();
		attack = dis.readInt();
		levelAttack=dis.readInt();
		attackRect = dis.readInt();
		attackEffect = dis.readInt();
		attackEffectTime = dis.readInt();
		cd = dis.readFloat();
		moveSpeed = dis.readFloat();
		moveType = dis.readInt();
		
	}

	public String getSpineName() {
		return spineName;
	}

	public int getPlayerType() {
		return playerType;
	}

	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public int getLevelAttack() {
		return levelAttack;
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
	
	

}

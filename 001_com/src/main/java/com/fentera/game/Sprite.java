/*
 * Models one game sprite (player, enemy, pet or projectile), combining combat stats, status-effect
 * timers and a Spine animation. initSprite resets every field and loads stats from SpriteLibrary
 * by kind and level, then picks a starting animation from the kind or its SpriteLibrary.isEnemy
 * category. Each frame, updataSprite runs the effect countdowns in updataTeshu, eases the tint
 * back to white, pushes position, scale, rotation and colour into the Spine and sets isComplete
 * when the animation finishes. paint then draws the Spine. While kind is negative or state is
 * SPRITE_STATE_NONE, updating, painting and changeAction do nothing, so a sprite stays inert until
 * initSprite gives it a kind and a state.
 */
package com.fentera.game;

import com.badlogic.gdx.graphics.Color;
import com.fentera.GameEngine.GameConfig;
import com.fentera.ui.GameData;
import com.fentera.util.libgdx.SpineUtil;

public class Sprite {
	/**
	 * SPRITE_STATE_DEAD, SPRITE_STATE_DEAD2 and SPRITE_STATE_DEAD3 make changeAction keep the
	 * current animation and make updataTeshu freeze every effect timer.
	 */
	public final static byte SPRITE_STATE_NONE = 0;
	public final static byte SPRITE_STATE_NORMAL = 1;
	public final static byte SPRITE_STATE_STAND = 2;
	public final static byte SPRITE_STATE_MOVE = 3;
	public final static byte SPRITE_STATE_ATTACK = 4;
	public final static byte SPRITE_STATE_INJURE = 5;
	public final static byte SPRITE_STATE_DEAD = 6;
	public final static byte SPRITE_STATE_DEAD2 = 7;
	public final static byte SPRITE_STATE_JINENG1 = 8;
	public final static byte SPRITE_STATE_JINENG2 = 9;
	public final static byte SPRITE_STATE_JINENG3 = 10;
	public final static byte SPRITE_STATE_DEAD3 = 11;


	public final static String Player_action0 = "std1";
	public final static String Player_action01 = "std2";
	public final static String Player_action02 = "ready1";
	public final static String Player_action03 = "ready2";
	public final static String Player_action04 = "roll";
	public final static String Player_action05 = "skill";
	public final static String Player_action06 = "skill2";
	
	public final static String zidan_action0 = "atk";
	
	public final static String Enemy_action0 = "st";
	public final static String Enemy_action01 = "hurt";
	public final static String Enemy_action02 = "death2";
	public final static String Enemy_action03 = "death1";
	public final static String Enemy_action04 = "std";
	public final static String Enemy_action05 = "walk";
	public final static String Enemy_action06 = "atk";
	public final static String Enemy_action07 = "skill";
	public final static String Enemy_action08 = "skill2";
	public final static String Enemy_action09 = "skill3";
	public final static String Enemy_action10 = "bullet";
	
//	walk1 浮游
//	walk2 飞行
//	std1  固定
//	std2  固定
//	atk  攻击
//	skill1  技能
//	skill2  技能
	
	public final static String Chongwu_action0 = "walk1";
	public final static String Chongwu_action01 = "walk2";
	public final static String Chongwu_action02 = "std1";
	public final static String Chongwu_action03 = "std2";
	public final static String Chongwu_action04 = "atk";
	public final static String Chongwu_action05 = "skill1";
	public final static String Chongwu_action06 = "skill2";
	
	public final static byte Enemy_MoveStyle0 = 0;//静止
	public final static byte Enemy_MoveStyle01 = 1;//直线
	public final static byte Enemy_MoveStyle02 = 2;//直线猛冲
	public final static byte Enemy_MoveStyle03 = 3;//抖动
	public final static byte Enemy_MoveStyle04 = 4;//静止
	public final static byte Enemy_MoveStyle05 = 5;//静止
	public final static byte Enemy_MoveStyle06 = 6;//静止
	public final static byte Enemy_MoveStyle07 = 7;//静止
	public final static byte Enemy_MoveStyle08 = 8;//随机浮动
	public final static byte Enemy_MoveStyle09 = 9;//随机浮动
	
	public final static byte Enemy_AttackStyle0 = 0;
	public final static byte Enemy_AttackStyle01 = 1;
	
	public int id = -1;
	
	public float[] byjinengtime;
	
	public boolean iszhaohuan = false;
	/**
	 * Reset to 0 by initSprite.
	 */
	public byte isjinying = 0;
	
	public float size = 1.0f;
	public float Alpha = 1.0f;
	public float jiaodu = 0;//自己旋转角度
	
	public boolean isPlayerXuli = false;
	public boolean ismingzhong = false;
	
	public boolean isComplete = false;

	
	public final static byte Player_MoveStyle0 = 0;
	public final static byte Player_MoveStyle01 = 1;
	public final static byte Player_MoveStyle02 = 2;
	public final static byte Player_MoveStyle03 = 3;
	public final static byte Player_MoveStyle04 = 4;
	public final static byte Player_MoveStyle05 = 5;
	public final static byte Player_MoveStyle06 = 6;
	public final static byte Player_MoveStyle07 = 7;
	
	public final static byte Player_AttackStyle0 = 0;//普通
	public final static byte Player_AttackStyle01 = 1;//爆炸
	public final static byte Player_AttackStyle02 = 2;//连发
	public final static byte Player_AttackStyle03 = 3;//分裂
	public final static byte Player_AttackStyle04 = 4;//持续
	public final static byte Player_AttackStyle05 = 5;//回旋
	
	
	
	/**
	 * Tint channels. updataSprite raises any channel below 1 by 2 per second and caps it at 1, so
	 * a channel set to 0 is back to full within half a second.
	 */
	public float r = 1f, g = 1f, b = 1f;
    
	public int pc_index = 0;// 品质
	public int kind = -1;
	public byte state = 0;// 状态

	public float x = -1;
	public float y = -1;
	/**
	 * Height offset: updataSprite subtracts transformcoordinateY(z, byMovejiaodu) from y when
	 * placing the Spine.
	 */
	public float z = 0;
	public byte DeadTime = 0;

	public int level = 0;//等级
	/**
	 * Name of the Spine animation last set through initSprite or changeAction; changeAction
	 * compares against it to skip repeats.
	 */
	public String actionName = "";
	public int life = -1;
	public int lifeMax = -1;
	/**
	 * Countdown in seconds. When it expires for a sprite whose isEnemy category is 1, with Alpha
	 * at or below 0 and life at least lifeMax, Alpha returns to 1.
	 */
	public float wudi = 0;
	/**
	 * Baseline speed copied at init and restored when the slow or speed-up timer runs out.
	 */
	public float org_byMoveSpeed = 0;

	public byte byAttackStyle = -1;
	public float byAttack_time = 0;
	public int shAttackPower = 0;//攻击力
	public short byAttackRate = 0;
	/**
	 * Time until the next attack; initSprite starts it at a random 80–120% of byAttackjiange_max.
	 */
	public float byAttackjiange = 0;//攻击间隔
	public float byAttackjiange_max = 0;//攻击间隔


	public byte byMoveStyle = 0;
	public float byMoveSpeed = 0;//移动速度
	public float byMovejiaodu = 0;
	public float byMovetime = 0;
	public float byMovejiaodu_bianhua = 0;
	public float byMovejiaodu2 = 0;

	/**
	 * Every Te_ field holds seconds remaining and is counted down in updataTeshu.
	 */
	public float Te_yunxuan = 0;//眩晕/沉默
	public float Te_jiansu = 0;//减速
	public float Te_zhongdu = 0;//中毒

	public float Te_bingdong = 0;//冰冻/冰固
	public float Te_zhuoshao = 0;//灼烧
	public float Te_hujia = 0;//护甲

	public float Te_speedup = 0;//加速
	/**
	 * Decremented without being clamped to 0, unlike the other timers.
	 */
	public float Te_fantan = 0;//反弹/圣盾
	public float Te_huo = 0;//着火
	public float Te_bing = 0;//冰冻
	public float Te_lei = 0;//雷击
	
	public boolean isgensui = false;
	public short gensuiID = -1;
	
	
	
	/**
	 * initSprite sets this and both drop tables to null.
	 */
	public int[] diaobaolv = new int[6];
	public int[][] dropItems, dropItems2;
	
	public boolean isSpine = false;
	/**
	 * Created once and reused by later initSprite calls, which re-init it with a new skeleton.
	 */
	public SpineUtil spine;
	public GameBegin gameBegin;
	
	
	/**
	 * Only stores the game; kind starts at -1, so the sprite does nothing until initSprite runs.
	 */
	public Sprite (GameBegin gameBegin){
		this.gameBegin = gameBegin;
	}

	/**
	 * Every field is reset here because sprites are re-initialised with new data. this.kind is
	 * written last, so all stat lookups use the kind parameter.
	 */
	public void initSprite(int kind, int pc_index,int dengji, int x, int y, int state,int id) {
		this.id = id;
		byjinengtime = null;
		iszhaohuan = false;
		isComplete = false;
		size = 1.0f;
		Alpha = 1.0f;
		jiaodu = 0;
		DeadTime = 0;
		isPlayerXuli = false;
		ismingzhong = false;
		this.pc_index = pc_index;
		r = 1f;
		g = 1f;
		b = 1f;
		actionName = "";
		this.state = (byte) state;
		this.x = (int) (x);
		this.y = (int) (y);
		this.z = 0;
		level = dengji;


		Te_huo = 0;
		Te_bing = 0;
		Te_lei = 0;
		wudi = 0;
		isjinying = 0;
		diaobaolv = null;
		dropItems = null;
		dropItems2 = null;
		
		this.lifeMax = SpriteLibrary.GetHP(kind, dengji);
		this.life = lifeMax;
		this.byAttackStyle  = (byte) SpriteLibrary.GetAttackStyle(kind);
		this.byAttack_time = (float) SpriteLibrary.GetAttackStyle_time(kind);
		this.shAttackPower = (short) SpriteLibrary.GetAp(kind, dengji);
		this.byAttackRate = (short) SpriteLibrary.GetAttackRate(kind);
		this.byAttackjiange_max  = (float) SpriteLibrary.GetCD(kind);
		// Spreads the first attack timing: a max of 2.0 with a roll of 90 gives 1.8.
		this.byAttackjiange = byAttackjiange_max * Library2.throwDice(80, 120) / 100f;


		this.byMoveStyle = SpriteLibrary.GetMoveStyle(kind);
		// The library speed is scaled by the screen zoom and the global speed setting.
		this.byMoveSpeed = SpriteLibrary.GetSp(kind) * GameBegin.Gamezoomy*GameConfig.speed;
		this.byMovejiaodu = 0;
		this.byMovetime = 0;
		this.byMovejiaodu_bianhua = 0;
		this.byMovejiaodu2 = 0;
		this.org_byMoveSpeed = byMoveSpeed;
		Te_yunxuan = 0;
		Te_jiansu = 0;
		Te_zhongdu = 0;
		Te_hujia = 0;
		Te_bingdong = 0;
		Te_zhuoshao = 0;
		
		Te_speedup = 0;
		Te_fantan = 0;
		
		isgensui = false;
		gensuiID = -1;
		
		if(kind > -1){
			
			// Looks up the skeleton for this kind at the quality returned for pc_index. An empty
			// string means no Spine, which sets isSpine to false.
			String temp = SpriteLibrary.GetSpriteJson(kind,GameData.getPlaypinzhi(pc_index));
			if(!temp.equals("") ){
				isSpine = true;
				if(spine == null){
					spine = new SpineUtil();
				}
				
				// A few kinds get a fixed starting animation. The rest choose by category: 0 gives
				// atk, skill, bullet or std1 depending on kind, 1 and 5 give std, 2 gives atk and
				// 4 gives st. Any other category leaves the Spine and actionName as they were.
				if(kind == 2000){
					spine.init(temp, "dash");
					actionName = "dash";
				}else if(kind == 2002){
					spine.init(temp, Chongwu_action0);
					actionName = Chongwu_action0;
				}else if(kind == 2001){
                    spine.init(temp,Player_action02);
                    actionName = Player_action02;
                }else if(kind == 10003){
                    spine.init(temp,zidan_action0);
                    actionName = zidan_action0;
                }else{

				switch (SpriteLibrary.isEnemy(kind) ) {
				case 0:
                    if(kind == 1100 || kind == 1101
                            || kind == 1102 || kind == 1103
                            || kind == 1104 || kind == 1105){
                        spine.init(temp, Enemy_action06);
                        actionName = Enemy_action06;
                    }else if(kind == 1012){
                        spine.init(temp, Enemy_action07);
                        actionName = Enemy_action07;
                    }else if(kind == 1014){
                        spine.init(temp, Enemy_action10);
                        actionName = Enemy_action10;
                    }else{
                        spine.init(temp, Player_action0);
                        actionName = Player_action0;
                    }
					break;
				case 1:
				case 5:
					spine.init(temp, Enemy_action04);
					actionName = Enemy_action04;
					break;
				case 2:
					spine.init(temp, Enemy_action06);
					actionName = Enemy_action06;
					break;
				case 4:
					spine.init(temp, Enemy_action0);
					actionName = Enemy_action0;
					break;
				default:
					break;
				}
                }
			}else{
				isSpine = false;
			}
		}
		this.kind = kind;
	}

	/**
	 * Plays a looping replacement animation without forcing. isComplete is cleared first, even if
	 * the call is then skipped.
	 */
	public void changeAction(String action) {
		isComplete = false;
		changeAction(action, true, false, false);
	}
	/**
	 * qiangzhi forces a replay of the animation already running, and isadd queues the animation
	 * after the current one instead of replacing it. Sprites without a Spine and dead sprites keep
	 * their animation, and actionName is updated only when the change goes through.
	 */
	public void changeAction(String action , boolean loop, boolean isadd, boolean qiangzhi) {
		if (kind < 0) {
			return;
		}
		if(state == Sprite.SPRITE_STATE_NONE)return;
		if(isSpine){
			if (!qiangzhi && action.equals(actionName)) {
				return;
			}
			if(state != Sprite.SPRITE_STATE_DEAD && state != Sprite.SPRITE_STATE_DEAD2&& state != Sprite.SPRITE_STATE_DEAD3){
				actionName = action;
				if(isadd){
					spine.addAction(action, loop);
				}
				else spine.setAction(action, loop,null);
				
				isComplete = false;
			}
		}
	}

	public  void Move(float time){

	}



	public  void Attack(int SpriteID,float time){

	}
	public  void jineng(float time){

	}

	/**
	 * Runs the effect timers first, so expiring effects restore speed or animation before this
	 * frame's Spine update. It then eases the tint, and it checks completion last so the flag
	 * reflects the animation after it has advanced.
	 */
	public  void updataSprite(float time){
		if (kind < 0) {
			return;
		}
		if(state == Sprite.SPRITE_STATE_NONE)return;
		updataTeshu(time);
		if(r < 1)
		{
			r += time*2;
			if(r >1) r = 1;
		}
		if(b < 1)
		{
			b += time*2;
			if(b >1) b = 1;
		}
		if(g < 1)
		{
			g += time*2;
			if(g >1) g = 1;
		}
		if(isSpine){
			// A new Color is built each frame from the current tint and Alpha.
			spine.update(x,y-Library2.transformcoordinateY(z, byMovejiaodu),size,size,jiaodu,false,false, new Color(r,g,b,Alpha));
			if (spine.isComplete()) {
				Complete();
			}
		}
	}

	public static void paintSpriteyingzi(Sprite sprite,float yiy) {
	}

	public  void paint(){
		if (kind < 0) {
			return;
		}
		if(state == Sprite.SPRITE_STATE_NONE)return;
		if(isSpine) spine.draw();
	}
	
	/**
	 * Dead sprites keep their timers frozen. Each timer is lowered by the frame time and clamped
	 * at 0, and some run an action when they expire.
	 */
	public void updataTeshu(float time){
		
		if(state == Sprite.SPRITE_STATE_DEAD || state == Sprite.SPRITE_STATE_DEAD2 || state == Sprite.SPRITE_STATE_DEAD3)return;
		if(Te_huo > 0){
			Te_huo -= time;
			if(Te_huo<=0){
				Te_huo = 0;
			}
		}
		if(Te_bing > 0){
			Te_bing -= time;
			if(Te_bing<=0){
				Te_bing = 0;
			}
		}
		if(Te_lei > 0){
			Te_lei -= time;
			if(Te_lei<=0){
				Te_lei = 0;
			}
		}
		if(Te_yunxuan > 0){
			Te_yunxuan -= time;
			if(Te_yunxuan<=0){
				Te_yunxuan = 0;
				// Ending a stun sets the std loop directly on the Spine, bypassing changeAction,
				// so actionName is left unchanged.
				spine.setAction(Enemy_action04, true,null);
			}
		}
		if(Te_jiansu > 0){
			Te_jiansu -= time;
			if(Te_jiansu<=0){
				Te_jiansu = 0;
				byMoveSpeed = org_byMoveSpeed;
			}
		}
		if(Te_zhongdu > 0){
			Te_zhongdu -= time;
			if(Te_zhongdu<=0){
				Te_zhongdu = 0;
			}
		}
		if(Te_hujia > 0){
			Te_hujia -= time;
			if(Te_hujia<=0){
				Te_hujia = 0;
			}
		}
		if(Te_bingdong > 0){
			Te_bingdong -= time;
			if(Te_bingdong<=0){
				Te_bingdong = 0;
			}
		}
		if(Te_zhuoshao > 0){
			// 每跨过一个整秒扣一次血
			for(float i = 10;i > 0;i--){
				if(Te_zhuoshao > i){
					if(Te_zhuoshao - time <= i){
						// Damage is a tenth of current life, kept between 1 and 100: life 450
						// takes 45, and life 5 takes 1.
						int shang = (int)(life / 10);
						if(shang < 1){
							shang = 1;
						}else if(shang>100){
							shang = 100;
						}
						if(life > shang){
							life -= shang;
							// Shows the damage number at the sprite's height above its position.
							gameBegin.addGameEffect(0, x, y+SpriteLibrary.GetH(kind, spine, size), shang, 1);
						}else{
							// When the tick would take all the remaining life, the negated damage
							// goes to EmenyShouShang instead, with a random value from 0 to 2.
							gameBegin.EmenyShouShang(-shang, id, true, Library2.throwDice(0, 2));
						}
					}
				}
			}
			
			
			Te_zhuoshao -= time;
			if(Te_zhuoshao<=0){
				Te_zhuoshao = 0;
			}
		}
		
		if(Te_speedup > 0){
			Te_speedup -= time;
			if(Te_speedup<=0){
				Te_speedup = 0;
				byMoveSpeed = org_byMoveSpeed;
			}
		}
		if(Te_fantan > 0){
			Te_fantan -= time;
		}
		if(wudi > 0){
			wudi -= time;
			if(wudi<=0){
				wudi = 0;
				if(SpriteLibrary.isEnemy(kind) == 1 && Alpha <= 0 && life >= lifeMax){
					Alpha = 1;
				}
			}
		}
	}
	/**
	 * Set when the Spine reports the animation finished; changeAction clears it.
	 */
	public void Complete(){
		isComplete = true;
	}
	public void initSprite2(float speed,float jiaodu,boolean ispao,boolean isxuli_zhaohuan){
		
	}
	/**
	 * Stores the int coordinates as float positions.
	 */
	public void setXY(int x,int y){
		this.x = x;
		this.y = y;
	}

}

/*
 * Runs the per-frame behaviour of enemy sprites, branching on the kind, state and byMoveStyle
 * fields inherited from Sprite. Move acts only in state 3 and walks, wanders or bounces the sprite
 * until it reaches the base line, then switches it to state 4. Attack acts only in state 4 and
 * either damages the base or spawns projectile sprites before going back to state 3. jineng counts
 * skill cooldowns in state 3 and plays the skills in states 8 to 10, and Complete picks the next
 * action once one ends. A sprite is removed by setting kind to -1 and state to 0, and many
 * branches change other sprites through the shared static GameBegin arrays.
 */
package com.fentera.game.enemy;

import com.badlogic.gdx.math.Rectangle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.game.GameBegin;
import com.fentera.game.Gamejidi;
import com.fentera.game.Library2;
import com.fentera.game.Sprite;
import com.fentera.game.SpriteLibrary;
import com.fentera.resource.AudioDef;
import com.fentera.ui.GameData;
import com.fentera.ui.Jiaoxue;
import com.fentera.ui.UI_Game_tujian;
import com.fentera.util.libgdx.AudioUtil;

/**
 * Every override here returns at once while Te_bingdong or Te_yunxuan is positive, so a frozen or
 * stunned enemy keeps its current action, position and timers until both counters drop to zero.
 */
public class Enemy extends Sprite{
	public Enemy(GameBegin gameBegin){
		super(gameBegin);
	}


	/**
	 * Chooses what follows the action named by actionName. Skill and hurt actions lead back to std
	 * or walk, a few kinds are removed at the end of their death action, and every other action
	 * only sets isComplete.
	 */
	@Override
	public void Complete() {
		//受控制状态不可跳转
		if(Te_bingdong > 0 || Te_yunxuan > 0){
			return;
		}
		
		// Kinds that SpriteLibrary.isEnemy reports as 2 only get isComplete set. Kind 68 also
		// disappears at the end of any action, and takes every other kind-68 sprite with it.
		if(SpriteLibrary.isEnemy(kind)==2){
			//黄金
			isComplete = true;
			if(kind == 68){
				kind = -1;
				state = 0;
				gameBegin.addGameEffect(64, x, y, 0, 1);
				// The loop scans every slot of GameSprite, not only the active indices, so no
				// kind-68 sprite is left anywhere once one of them finishes an action.
				for(int i=0;i < GameBegin.GameSprite.length;i++){
					if(GameBegin.GameSprite[i].kind == 68){
						GameBegin.GameSprite[i].kind = -1;
						GameBegin.GameSprite[i].state = 0;
					}
				}
			}
		}else if(kind == 46 && actionName.equals("death2")){
			//土装甲
			gameBegin.addGameEffect(56, x, y, 0, 1);
			
			// The hit area is a rectangle centred on the sprite and sized by GetbaozaW/GetbaozaH.
			// For a width of 200 it spans x-100 to x+100. The rectangle is built while kind is
			// still 46, because kind is set to -1 on the next line.
			gameBegin.PlayerBoom(-50, 1003,new Rectangle(x - SpriteLibrary.GetbaozaW(kind)/2, y - SpriteLibrary.GetbaozaH(kind)/2, SpriteLibrary.GetbaozaW(kind),SpriteLibrary.GetbaozaH(kind)));
			kind = -1;
			state = 0;
		}else if(kind == 10003){
			//宝箱怪
			if(actionName.equals("atk")){
				//正常待机
				changeAction("std1");
			}else if(actionName.equals("death")){
				// The chest leaves only when its death action ends. Move's collision branch starts
				// that action when something hits the chest in std1.
				kind = -1;
				state = 0;
			}
		}else{
			// Balloons shrink step by step when a hurt action ends: kind 54 is replaced by a 53, a
			// 53 by a 52, and a 52 drops loot through Emenydiaoluo using diaobaolv. Kinds 55 and
			// 64 simply vanish.
			if(kind == 52 || kind == 53 || kind == 54|| kind==55 || kind == 64){
				//气球
				if(actionName.equals("hurt")){
					//变小
					if(kind == 53){
						// The smaller balloon is spawned at the same position before this one is
						// cleared below, so on screen it looks as if the balloon shrank in place.
						gameBegin.addGameSprite(52, -1, 1, (int)x, (int)y, 0, 0, false,false);
					}else if(kind == 54){
						gameBegin.addGameSprite(53, -1, 1, (int)x, (int)y, 0, 0, false,false);
					}else if(kind == 52){
						//掉落
						gameBegin.Emenydiaoluo(diaobaolv,null,x,y);
					}
					kind = -1;
					state = 0;
				}else if(actionName.equals("death2")){
					//爆炸消失
					kind = -1;
					state = 0;
				}
			}else if((kind == 69 || kind ==57) && actionName.equals("std")){
				changeAction("walk");
			}
			
			if(actionName.equals("st")){
				changeAction("walk");
			}else if(actionName.equals("skill") || actionName.equals("skill2") || actionName.equals("skill3")){
				// Move style 4 chains skill2 into skill3 and skill into walk. A finished skill3 is
				// left as it is, and Move's style-4 branch returns it to walk once byMovetime runs
				// out.
				if(byMoveStyle== 4){
					if(actionName.equals("skill2")){
						changeAction("skill3");
					}else if(actionName.equals("skill")){
						changeAction("walk");
					}
				}else{
					// Kinds 20, 24 and 9 keep their skill action here, because jineng counts down
					// byjinengtime[2] for them and switches to std on its own.
					if(kind==20 || kind ==24 || kind==9){
						
					}else{
						changeAction("std");
					}
				}
			}else if(actionName.equals("hurt") || actionName.equals("atk")){
				if(byMoveStyle==4){
					// Style-4 walkers get a new pause timer: 3 seconds scaled by a roll between 70
					// and 130 percent. A roll of 100 gives 3.0 s and a roll of 70 gives 2.1 s.
					byMovetime = 3f*(Library2.throwDice(70, 130))/100f;
				}
				// A sprite that is still in state 3 goes on walking. One in state 4 goes back to
				// std, where Attack counts down to its next strike.
				if(state==3){
					changeAction("walk");
				}else{
					changeAction("std");
				}
			}else{
				//普通移动状态切换
				isComplete=true;	
			}
		}
	}
	
	/**
	 * Called with the spawn parameters. It stores the heading and the summon flag, then gives
	 * skill-using kinds a cooldown array of three floats per skill: 6 floats for two skills, 9 for
	 * three, 3 for one. Any other kind leaves byjinengtime as it is.
	 */
	@Override
	public void initSprite2(float speed,float jiaodu,boolean ispao,boolean isxuli_zhaohuan){
		byMovejiaodu = jiaodu;
		iszhaohuan = isxuli_zhaohuan;
		
		//对有技能类的怪物 初始化技能释放CD
		switch(kind){
			case 4:
			case 6:			
			case 28:
			case 32:
			case 34:
			case 35:
			case 36:
			case 41:
			case 44:
			case 58:
			case 61:
			case 62:
				byjinengtime = new float[6];
				break;
			case 26:
			case 30:
			case 60:
			case 65:
			case 66:
				byjinengtime = new float[9];
				break;
			case 5:
			case 9:
			case 15:
			case 16:
			case 17:
			case 20:
			case 24:
				byjinengtime = new float[3];	
				break;	
		}
		// Each triple is [countdown, cooldown, per-cast progress]. The first countdown is 40 to 80
		// percent of the cooldown, so the first cast comes sooner than later ones, which jineng
		// re-rolls at 50 to 150 percent. With a cooldown of 10 and a roll of 60, the first cast is
		// due after 6 s.
		if(byjinengtime!=null){
			for(int i=0;i < byjinengtime.length /3;i++){
				// SpriteLibrary.GetCD numbers the skills from 1, so slot i asks for skill i+1.
				byjinengtime[i*3+1]=SpriteLibrary.GetCD(kind, i+1);
				byjinengtime[i*3] = (float)((byjinengtime[i*3+1]*(Library2.throwDice(40,80))/100f));
				// The progress slot starts at zero, because jineng treats zero as "this cast's
				// effect has not fired yet".
				byjinengtime[i*3+2] = 0; 
			}
		}
		
		//修正
		if(kind==58){
			// Kind 58 always starts with heading 180, which the left/right sweep in move style 2
			// reads as moving left.
			byMovejiaodu = 180;
		}
		
		//图鉴
		tujian(kind);
		
	}
	
	/**
	 * Counts an encounter with an enemy kind in GameData.Emeny, where column 0 holds the kind and
	 * column 1 the count. It does nothing during the tutorial. The parameter shadows the field, so
	 * the remapping below changes only what is recorded, never the sprite itself.
	 */
	public void tujian(int kind){
		if(!Jiaoxue.instance().isjiaoxue()){
			// Kind 36 is recorded under row 34. A plain 34 returns without being counted, so the
			// shared row only grows when a 36 appears.
			if(kind == 36){
				kind = 34;
			}else if(kind == 34){
				return;
			}
			int tempid=-1;
			for(int i=0;i < GameData.Emeny.length;i++){
				if(GameData.Emeny[i][0] == kind){
					tempid = i;
					break;
				}
			}
			// A kind that has no row in GameData.Emeny is ignored.
			if(tempid>-1){
				// The popup opens only when the stored count is still zero, and never for kinds 46
				// or 35. Because the count is raised on every call, it shows only on the first
				// encounter.
				if( GameData.Emeny[tempid][1] == 0 && kind!= 46 && kind!=36 & kind!= 35){
					GameManager.forbidModule(new UI_Game_tujian(kind,true,-1));
				}
				GameData.Emeny[tempid][1]++;
			}
		}
	}

	/**
	 * Runs only while the sprite is in state 3, the moving state. byMoveStyle selects the movement
	 * pattern, and most branches also restart walk whenever the current animation is std.
	 */
	@Override
	public void Move(float time) {
		if(state!=3){
			return;
		}
		//受控制状态不可移动
		if(Te_bingdong > 0 || Te_yunxuan > 0){
			return;
		}
		
		switch (byMoveStyle) {
			case 0:
				//普通移动 
				if(spine.getCurrentActionName().equals("walk")){
					y -= byMoveSpeed*time;
					if(y <= Gamejidi.jidiY){
						y = Gamejidi.jidiY;
						state = 4;
						changeAction("std");
					}
				}else if(spine.getCurrentActionName().equals("std")){
					actionName = "std";
					changeAction("walk");
				}
				// Kind 51 is a tutorial target with its own rules. In tutorial 14, step 0, it
				// descends ten times faster until it passes mid-screen plus 100 scaled pixels,
				// then advances the tutorial.
				if(kind ==51 ){
					if(Jiaoxue.instance().jiaoxueID==14 && Jiaoxue.instance().jiaoxue_index==0){
						if(y < GameConfig.SH/2+100*GameBegin.temp_zoom2y){
							//到安全位置时，暂停等待玩家触屏反击
							Jiaoxue.instance().next(14,0, null, null);
						}else{
							y -= byMoveSpeed*10*time;
						}	
					}
					// When hit, it is pushed back up by five times its speed, or twenty times in
					// the tutorial. If Item02_num is positive and it has lost more than 9999 life,
					// it gets an extra 60× push.
					if(spine.getCurrentActionName().equals("hurt")){
						//受击后立即切换移动状态
						state=3;
						//受击后回退
						if(!Jiaoxue.instance().isjiaoxue()){
							y += byMoveSpeed*5*time;
						}else{
							Jiaoxue.instance().next(14,1, null, null);	
							y += byMoveSpeed*20*time;
						}
						if(GameBegin.Item02_num > 0){
							if(lifeMax-life > 9999){
								y += byMoveSpeed*60*time;
							}
						}
						
					}else if(spine.getCurrentActionName().equals("walk")){
						// Near the top of the screen it walks down at five times its speed outside
						// the tutorial, and its life is refilled each frame while it stays there.
						if(y > GameConfig.SH - 200*GameBegin.temp_zoom2y){
							//向前移动的比例
							if(!Jiaoxue.instance().isjiaoxue()){
								y -= byMoveSpeed*5*time;
							}else{
								if(y > GameConfig.SH - 150*GameBegin.temp_zoom2y){
									Jiaoxue.instance().next(14,2, null, null);	
								}
							}
							life = lifeMax;
						}
					}
					// In the tutorial this upward step cancels the normal walking descent, because
					// walk already took byMoveSpeed*time off y. The net change is zero unless
					// another branch above moved it.
					if(Jiaoxue.instance().isjiaoxue()){
						y +=  byMoveSpeed*time;
					}
					//怪物血量
					if(life < lifeMax/2){
						life = lifeMax/2;
					}
				}			
				break;
			case 2:
				//发射器类怪物   左右平移
				if(spine.getCurrentActionName().equals("walk")){
					// Style 2 sweeps left and right. Only headings of exactly 180 (left) and 0
					// (right) move the sprite, and the heading flips when an edge of the sprite's
					// width touches either screen border.
					if(byMovejiaodu==180){
						x -= byMoveSpeed*time;
						if(x-SpriteLibrary.GetW(kind, spine, size)/2 <=0){
							byMovejiaodu = 0;
						}
					}else if(byMovejiaodu==0){
						x += byMoveSpeed*time;
						if(x+SpriteLibrary.GetW(kind, spine, size)/2 >=GameConfig.SW){
							byMovejiaodu = 180;
						}
					}
					// The attack timer runs only while the whole sprite is on screen. While any
					// part is off screen, it moves at three times its original speed. With
					// org_byMoveSpeed 100 it enters at 300, then drops back to 100 once it is
					// fully inside.
					if(x+SpriteLibrary.GetW(kind, spine, size)/2<GameConfig.SW && x-SpriteLibrary.GetW(kind, spine, size)/2>0){
						if(byAttackjiange_max>0){
							byAttackjiange -= time;
							if(byAttackjiange <= 0){
								state=4;
								changeAction("atk");
								AudioUtil.PlaySound2(AudioDef.Sound_npcattack_ogg);
							}
						}
						if(byMoveSpeed > org_byMoveSpeed){
							byMoveSpeed = org_byMoveSpeed;
						}
					}else{
						byMoveSpeed = org_byMoveSpeed*3f;
					}
				}else if(spine.getCurrentActionName().equals("std")){
					actionName = "std";
					changeAction("walk");
				}
				// Kinds 58 and 67 are refilled to full life every frame, so damage never sticks to
				// them while they move.
				if(kind ==58 || kind==67){
					//无敌
					life = lifeMax;
				}
				break;
			case 3:
				// Style 3 wanders. Kind 70 moves even when it is not walking. A new heading is
				// picked whenever GameyuanchengMove reports a clamp at the border or byMovetime
				// runs out, and the next timeout is rolled between 2.5 and 5 s.
				if(spine.getCurrentActionName().equals("walk") || kind ==70){
					//随机散射
					byMovetime -= time;
					if(GameyuanchengMove(time) || byMovetime <= 0){
						//转变一下角度
						GameyuanchengJiaodu((int)(GameConfig.SH-250*GameBegin.temp_zoom2),Gamejidi.jidiY+(int)(200*GameBegin.temp_zoom2));
						byMovetime = Library2.throwDice(2500, 5000)/1000f;
					}
					
					// Kind 70 checks for hits through pengzhuang and spends byAttack_time, which
					// jineng sets to 10 when it spawns this sprite. Once the time falls below zero
					// the sprite's kind is cleared.
					if(kind==70){
						pengzhuang();
						
						byAttack_time -= time;
						if(byAttack_time < 0){
							kind = -1;
						}
					}
					
					// Wanderers attack from range without stopping at the base. When the interval
					// runs out they enter state 4 and the atk action, and Attack fires the shot
					// and returns them to state 3.
					if(byAttackjiange_max>0){
						byAttackjiange -= time;
						if(byAttackjiange <= 0){
							state=4;
							changeAction("atk");
							if(kind==28){
								AudioUtil.PlaySound2(AudioDef.Sound_jingangskill1_ogg);
							}else{
								AudioUtil.PlaySound2(AudioDef.Sound_npcattack_ogg);
							}
						}
					}
					
					   
				}else if(spine.getCurrentActionName().equals("std")){
					changeAction("walk");
				}
				break;
			case 4:
				// Style 4 walks toward the base like style 0, but stops for a 2-second laughing
				// pause in std each time byMovetime runs out. The break on reaching the base skips
				// the pause countdown for that frame.
				if(spine.getCurrentActionName().equals("walk")){
					//普通移动
					y -= byMoveSpeed*time;
					if(y <= Gamejidi.jidiY){
						y = Gamejidi.jidiY;
						state = 4;
						changeAction("std");
						break;
					}
					byMovetime -= time;
					if(byMovetime <= 0){
						byMovetime = 2;
						changeAction("std",true,false,false);
						AudioUtil.PlaySound2(AudioDef.Sound_laugh_ogg);
					}
					
				}else if(spine.getCurrentActionName().equals("std") || spine.getCurrentActionName().equals("skill3")){
					// The pause covers both std and skill3. When it ends, the sprite walks again
					// with a fresh 2.1 to 3.9 s timer.
					byMovetime -= time;
					if(byMovetime <= 0){
						changeAction("walk",true,false,false);
						byMovetime = 3f*(Library2.throwDice(70, 130))/100f;
					}
				}
				break;
			case 6:
				//无固定路线移动
				if(kind ==49 || kind ==50){
					if(isComplete){
						//死亡
						kind = -1;
						state = 0;
						break;
					}
					
					// When the animation passes 80 percent, kind 49 heals the caster by a
					// twentieth of its maximum life, capped at the maximum, and kind 50 spawns a
					// kind 45. With lifeMax 2000 the heal is 100. gensuiID is then cleared, so
					// this happens once.
					if(spine.getPercentage() >= 0.8f && gensuiID>-1){
						//血量恢复、召唤单体怪
						if(kind==49){
							//血量恢复
							GameBegin.GameSprite[gensuiID].life+=GameBegin.GameSprite[gensuiID].lifeMax/20;
							if(GameBegin.GameSprite[gensuiID].life>GameBegin.GameSprite[gensuiID].lifeMax){
								GameBegin.GameSprite[gensuiID].life=GameBegin.GameSprite[gensuiID].lifeMax;
							}
						}else if(kind==50){
							//召唤
							gameBegin.addGameSprite(45,-1,level,(int)x,(int)y, 0, 270, false, false);
						}
						gensuiID = -1;
					}
					
				}else if(kind ==64){
					//气球的技能碰撞
					for(int j=GameBegin.sprite_num-1;j >= 0;j--){
						int i = GameBegin.spriteIndex[j];
						if(SpriteLibrary.isEnemy(GameBegin.GameSprite[i].kind) == 0 && GameBegin.GameSprite[i].wudi<=0 
								&& GameBegin.GameSprite[i].kind!=1105 && GameBegin.GameSprite[i].kind!=1005
								&& GameBegin.GameSprite[i].kind!=1013 && GameBegin.GameSprite[i].kind!=1006 
								&& GameBegin.GameSprite[i].kind!=1010 && GameBegin.GameSprite[i].kind!=2000 
									 && GameBegin.GameSprite[i].kind!=2002 && GameBegin.GameSprite[i].kind!=2001){
							// isCollision returns -1000 when there is no contact, and otherwise
							// the new heading for the other sprite. Setting wudi to 0.2 keeps the
							// same sprite out of this check for a short time, so it is not
							// deflected again on the next frames.
							float tempjiaodu = gameBegin.isCollision(GameBegin.GameSprite[i].byMovejiaodu,spine,GameBegin.GameSprite[i].spine);
							if(tempjiaodu!=-1000){
								GameBegin.GameSprite[i].byMovejiaodu = tempjiaodu;
								GameBegin.GameSprite[i].wudi = 0.2f;
							}
						}
					}
				}else if(kind ==52 || kind ==53 || kind ==54|| kind==55 || kind == 57 || kind==69|| kind==10003 || kind==46){
					//可飞行的气球 碰撞
					if(kind ==57 || kind==69){
						// For kinds 57 and 69, byAttackjiange works as a lifetime. Summoning code
						// sets it to 5, so they vanish about 5 seconds later.
						byAttackjiange -= time;
						if(byAttackjiange <= 0){
							kind = -1;
							state = 0;
							break;
						}
					}
					// GameSpriteCollision returns the index of a sprite overlapping this sprite's
					// box, or -1. The box is centred on x,y and sized by GetW and GetH.
					int tempI = gameBegin.GameSpriteCollision(id, 0, new int[]{1013,1005,1010,1006, 2001}, x-SpriteLibrary.GetW(kind, spine, size)/2, y-SpriteLibrary.GetH(kind, spine, size)/2, SpriteLibrary.GetW(kind, spine, size), SpriteLibrary.GetH(kind, spine, size));
					if(tempI>-1){
							if(kind ==55 || kind == 57 || kind==69){
								// Kinds 57 and 69 pass through a target without effect while in
								// std. Otherwise kinds 55, 57 and 69 bounce the hitting sprite and
								// stay alive themselves.
								if((kind==57 || kind==69) && actionName.equals("std")){
									//气球刺猬 急速飞行 碰到目标突进  不扣血 不爆炸
								}else{
								GameBegin.GameSprite[tempI].wudi = 0.1f;
								//产生爆炸
								gameBegin.addGameEffect(8, x, y+SpriteLibrary.GetH(kind, spine, size)/2, 0, 1);
								
								//气球碰撞后变方向  0-90  90-180  180-270  270-360 ] 旋转角度
								float tempw = SpriteLibrary.GetW(GameBegin.GameSprite[tempI].kind, GameBegin.GameSprite[tempI].spine, GameBegin.GameSprite[tempI].size);
								float temph = SpriteLibrary.GetH(GameBegin.GameSprite[tempI].kind, GameBegin.GameSprite[tempI].spine, GameBegin.GameSprite[tempI].size);
								float tempw2 = SpriteLibrary.GetW(kind, spine, size);
								float temph2 =  SpriteLibrary.GetH(kind, spine, size);
								
								// The heading is first brought into the range 0 to 359.
								if(GameBegin.GameSprite[tempI].byMovejiaodu < 0){
									GameBegin.GameSprite[tempI].byMovejiaodu += 360;
								}else if(GameBegin.GameSprite[tempI].byMovejiaodu >= 360){
									GameBegin.GameSprite[tempI].byMovejiaodu -= 360;
								}
									// In each quadrant, the horizontal gap between the facing
									// edges is compared with the vertical gap. A smaller or equal
									// horizontal gap mirrors the heading to 180-a, and a larger
									// one mirrors it to 360-a, both taken mod 360. For example, 30
									// becomes 150 or 330, and 200 becomes 340 or 160.
									if(GameBegin.GameSprite[tempI].byMovejiaodu >0  && GameBegin.GameSprite[tempI].byMovejiaodu < 90){
										float tempx = GameBegin.GameSprite[tempI].x+tempw/2;
										float tempy = GameBegin.GameSprite[tempI].y +temph;
										float tempx2 = x- tempw2/2;
										float tempy2 = y;
										//气球X轴碰撞
										if(Math.abs(tempx-tempx2) <= Math.abs(tempy2-tempy)){
											//旋转角度乘以速度方向变向 ->主要气球 宽度不一样 会影响旋转角度
											GameBegin.GameSprite[tempI].byMovejiaodu +=  (90-GameBegin.GameSprite[tempI].byMovejiaodu)*2;
										}else{
											GameBegin.GameSprite[tempI].byMovejiaodu -=  (GameBegin.GameSprite[tempI].byMovejiaodu)*2;
										}
									}else if(GameBegin.GameSprite[tempI].byMovejiaodu >90  && GameBegin.GameSprite[tempI].byMovejiaodu < 180){
										float tempx = GameBegin.GameSprite[tempI].x-tempw/2;
										float tempy = GameBegin.GameSprite[tempI].y +temph;
										float tempx2 = x+ tempw2/2;
										float tempy2 = y;
										//气球X轴碰撞
										if(Math.abs(tempx-tempx2) <= Math.abs(tempy2-tempy)){
											//旋转角度乘以速度方向变向 ->主要气球 宽度不一样 会影响旋转角度
											GameBegin.GameSprite[tempI].byMovejiaodu -=  (GameBegin.GameSprite[tempI].byMovejiaodu-90)*2;
										}else{
											GameBegin.GameSprite[tempI].byMovejiaodu +=  (180-GameBegin.GameSprite[tempI].byMovejiaodu)*2;
										}
									}else if(GameBegin.GameSprite[tempI].byMovejiaodu >180  && GameBegin.GameSprite[tempI].byMovejiaodu < 270){
										float tempx = GameBegin.GameSprite[tempI].x-tempw/2;
										float tempy = GameBegin.GameSprite[tempI].y ;
										float tempx2 = x+ tempw2/2;
										float tempy2 = y+temph2;
										//气球X轴碰撞
										if(Math.abs(tempx-tempx2) <= Math.abs(tempy2-tempy)){
											//旋转角度乘以速度方向变向 ->主要气球 宽度不一样 会影响旋转角度
											GameBegin.GameSprite[tempI].byMovejiaodu +=  (270 - GameBegin.GameSprite[tempI].byMovejiaodu)*2;
										}else{
											GameBegin.GameSprite[tempI].byMovejiaodu -=  (GameBegin.GameSprite[tempI].byMovejiaodu-180)*2;
										}
									}else if(GameBegin.GameSprite[tempI].byMovejiaodu >270  && GameBegin.GameSprite[tempI].byMovejiaodu < 360){
										float tempx = GameBegin.GameSprite[tempI].x +tempw/2;
										float tempy = GameBegin.GameSprite[tempI].y ;
										float tempx2 = x- tempw2/2;
										float tempy2 = y+temph2;
										//气球X轴碰撞
										if(Math.abs(tempx-tempx2) <= Math.abs(tempy2-tempy)){
											//旋转角度乘以速度方向变向 ->主要气球 宽度不一样 会影响旋转角度
											GameBegin.GameSprite[tempI].byMovejiaodu -=  (GameBegin.GameSprite[tempI].byMovejiaodu -270)*2;
										}else{
											GameBegin.GameSprite[tempI].byMovejiaodu +=  (360 - GameBegin.GameSprite[tempI].byMovejiaodu)*2;
										}
									}else if(GameBegin.GameSprite[tempI].byMovejiaodu==0){
										GameBegin.GameSprite[tempI].byMovejiaodu = 180;
									}else if(GameBegin.GameSprite[tempI].byMovejiaodu==90){
										GameBegin.GameSprite[tempI].byMovejiaodu = 270;
									}else if(GameBegin.GameSprite[tempI].byMovejiaodu==180){
										GameBegin.GameSprite[tempI].byMovejiaodu = 0;
									}else if(GameBegin.GameSprite[tempI].byMovejiaodu==270){
										GameBegin.GameSprite[tempI].byMovejiaodu = 90;
									}
									// The angle is normalised again, because the quadrant formulas
									// can leave values such as 420 or -30.
									if(GameBegin.GameSprite[tempI].byMovejiaodu < 0){
										GameBegin.GameSprite[tempI].byMovejiaodu += 360;
									}else if(GameBegin.GameSprite[tempI].byMovejiaodu >= 360){
										GameBegin.GameSprite[tempI].byMovejiaodu -= 360;
								}
							}
							break;
						}else if(kind==10003){
							// The chest reacts only in std1. It starts its death action, which
							// Complete later uses to remove it, and rolls one of five rewards
							// unless fever or the tutorial is active.
							if(actionName.equals("std1")){
								//播放开箱动画
								changeAction("death");
								if(!GameBegin.isFever && !Jiaoxue.instance().isjiaoxue()){
									//播放破碎音效
									AudioUtil.PlaySound2(AudioDef.Sound_broken_ogg);	
									
									int temprandom = Library2.throwDice(0, 4);
									switch(temprandom){
									case 0:
										gameBegin.addGameEffect(64, x, y, 0, 1);
										gameBegin.PlayerBoom(-300, 0,new Rectangle(0,0,GameConfig.SW,GameConfig.SH));
										break;
									case 1:
										gameBegin.addGameEffect(63, x, y, 0, 1);
										GameBegin.Item03_time = 10;
										break;
									case 2:
										gameBegin.addGameEffect(66,x, y, 0, 1);
										gameBegin.PlayerBoom(-1, 1004,new Rectangle(0,0,GameConfig.SW,GameConfig.SH));
										break;
									case 3:
										gameBegin.addGameEffect(65,x, y, 10, 2);
										break;
									case 4:
										//宝箱掉落
										for(int i=0;i < GameBegin.gameBaoQian.length;i++){
											if(GameBegin.gameBaoQian[i].youxiao == false){
												GameBegin.gameBaoQian[i].youxiao = true;
												GameBegin.gameBaoQian[i].diaobaolv = new int[]{10000,GameData.guanka+10,GameData.guanka+14,10000,1,5};
												GameBegin.gameBaoQian[i].diaobaolv2 = new int[]{10000,1,3,0,0,0};
												GameBegin.gameBaoQian[i].dropItems = new int[][]{{0,GameData.guanka*500+500},{1,GameData.guanka*500+500},{2,GameData.guanka*500+500},{3,GameData.guanka*500+500}};
												GameBegin.gameBaoQian[i].baotime = 0;
												GameBegin.gameBaoQian[i].baotimeMax = 0.15f;
												GameBegin.gameBaoQian[i].baonum = Library2.throwDice(GameData.guanka+3, GameData.guanka+5);
												GameBegin.gameBaoQian[i].x = x;
												GameBegin.gameBaoQian[i].y = y;
												GameBegin.gameBaoQian[i].w = (int)(150*GameBegin.temp_zoom2x);
												GameBegin.gameBaoQian[i].h = (int)(50*GameBegin.temp_zoom2y);
												break;
											}
										}
										break;
									}
								}

								// The hitting sprite is used up only when the chest was in std1.
								// The method returns in either case, so none of the balloon
								// handling below runs for the chest.
								GameBegin.GameSprite[tempI].kind = -1;
								GameBegin.GameSprite[tempI].state = 0;	
							}
							return ;
						}
						
						// Kind 46 starts death2 and consumes the hitting sprite. Complete then
						// applies the area damage and removes it when death2 ends.
						if(kind ==46){
							changeAction("death2");
							gameBegin.addGameEffect(8,x,y+SpriteLibrary.GetH(kind, spine, size)/2, 0, 1);
							GameBegin.GameSprite[tempI].kind = -1;
							GameBegin.GameSprite[tempI].state = 0;	
							break;
						}
							
						// A kind-52 balloon that is already playing hurt ignores further hits.
						// Sprites with a positive z pass over every balloon.
						if(kind ==52 && actionName.equals("hurt")){
							return;
						}
						if(GameBegin.GameSprite[tempI].z > 0){
							return;
						}
						//改变动作
						if(!actionName.equals("hurt")){
							changeAction("hurt");
						}
						//气球	   爆炸消失
						gameBegin.addGameEffect(8,x,y+SpriteLibrary.GetH(kind, spine, size)/2, 0, 1);
						GameBegin.GameSprite[tempI].kind = -1;
						GameBegin.GameSprite[tempI].state = 0;	
					}
				}
				break;
			case 7:
				//自由移动
				x += Library2.getAngleX(byMovejiaodu, byMoveSpeed*time);
				y += Library2.getAngleY(byMovejiaodu, byMoveSpeed*time);
				if(y > GameConfig.SH+50*GameBegin.temp_zoom2 || x< -50*GameBegin.temp_zoom2 || x > GameConfig.SW + 50*GameBegin.temp_zoom2){
					kind = -1;
					state=0;
				}else if(y < Gamejidi.jidiY-20*GameBegin.temp_zoom2){
					Gamejidi.beiattack(shAttackPower);
					kind = -1;
					state = 0;
				}else{
					// Only the listed projectile kinds check for hits while in flight.
					if(kind == 13 || kind == 27||kind == 29|| kind == 37 || kind==45 || kind ==11 || kind ==18 || kind==38 || 
							kind==59 || kind == 31 || kind==63 || kind==33 || kind==70){
						pengzhuang();
					}
				}
				break;
			case 8:
				//向左移动   特殊
				x -= byMoveSpeed*time;
				if(x < -50*GameBegin.temp_zoom2){
					x = GameConfig.SW + 50*GameBegin.temp_zoom2;
				}
				break;
			case 9:
				//直线移动,跟随自己的速度
				if(byMovetime>0){
					byMovetime -= 1;
					x += Library2.getAngleX(byMovejiaodu, byMoveSpeed*time);
					y += Library2.getAngleY(byMovejiaodu, byMoveSpeed*time);
					
					// The position is kept inside the screen width and between the base line and
					// the top. Half of GetW/GetH at scale 1 is used, not the sprite's own size.
					if(x < SpriteLibrary.GetW(kind, spine, 1)/2){
						x = SpriteLibrary.GetW(kind, spine, 1)/2;
					}else if(x > GameConfig.SW - SpriteLibrary.GetW(kind, spine, 1)/2){
						x = GameConfig.SW - SpriteLibrary.GetW(kind, spine, 1)/2;
					}
					if(y < Gamejidi.jidiY + SpriteLibrary.GetH(kind, spine, 1)/2){
						y = Gamejidi.jidiY + SpriteLibrary.GetH(kind, spine, 1)/2;
					}else if(y > GameConfig.SH - SpriteLibrary.GetH(kind, spine, 1)/2){
						y = GameConfig.SH - SpriteLibrary.GetH(kind, spine, 1)/2;
					}
				}
				if(kind==68){
					pengzhuang();
				}
				break;
			default:
		}
	}

	/**
	 * Checks this sprite's box against other sprites, passing a fixed list of kinds. Each hit
	 * costs this sprite one life, so life works as a hit count, and it is removed at zero.
	 */
	public void pengzhuang(){
		int index = gameBegin.GameSpriteCollision(id, 0, new int[]{1013,1005,1006,1010}, x-SpriteLibrary.GetW(kind, spine, size)/2, y-SpriteLibrary.GetH(kind, spine, size)/2, SpriteLibrary.GetW(kind, spine, size), SpriteLibrary.GetH(kind, spine, size));
		if(index > -1){
			life --;
			if(life <= 0){
				kind = -1;
				state=0;
			}
			
			gameBegin.addGameEffect(8,x,y+SpriteLibrary.GetH(kind, spine, size)/2, 0, 1);
			
			// Kind 70 destroys what it hits outright. Kinds 1000, 1012, 1100, 1101 and 1102 lose
			// one life per hit and are removed at zero. Any other kind is left unharmed.
			if(this.kind==70){
				GameBegin.GameSprite[index].kind = -1;
				GameBegin.GameSprite[index].state = 0;	
			}else if(GameBegin.GameSprite[index].kind == 1000 || GameBegin.GameSprite[index].kind == 1012 || GameBegin.GameSprite[index].kind == 1100 || GameBegin.GameSprite[index].kind == 1101 ||  GameBegin.GameSprite[index].kind == 1102){
				//隔碰耐久
				GameBegin.GameSprite[index].life --;
				if(GameBegin.GameSprite[index].life <= 0){
					GameBegin.GameSprite[index].kind = -1;
					GameBegin.GameSprite[index].state = 0;	
				}
			}
		}
	}
	
	/**
	 * Runs only in state 4. In std it counts byAttackjiange down to the next atk. During atk, the
	 * strike happens once the interval is spent and the animation has passed a kind-specific
	 * percentage.
	 */
	@Override
	public void Attack(int SpriteID, float time) {
		if(state != 4){
			return;
		}
		//受控制状态不可攻击
		if(Te_bingdong > 0 || Te_yunxuan > 0){
			return;
		}
		
		if(spine.getCurrentActionName().equals("std")){
			byAttackjiange -= time;
			if(byAttackjiange <= 0){
				//播放攻击动作
				changeAction("atk");
				AudioUtil.PlaySound2(AudioDef.Sound_npcattack_ogg);
			}
		}else if(spine.getCurrentActionName().equals("atk")){
			// Ranged styles 2 and 3 fire at 60 percent of the animation, kind 28 at 80 and kind 44
			// at 85. Setting state back to 3 and re-rolling the interval makes the spawn run once
			// per attack.
			if(byMoveStyle==3 || byMoveStyle==2){
				float atime = 0.6f;
				if(kind == 28){
					atime = 0.8f;
				}else if(kind == 44){
					atime = 0.85f;
				}
				if(byAttackjiange <= 0 && spine.getPercentage() >= atime ){
					//发射子弹
					state=3;
					
					// The next interval is 80 to 120 percent of byAttackjiange_max. With a maximum
					// of 2 and a roll of 110, that gives 2.2 s.
					byAttackjiange = byAttackjiange_max*(Library2.throwDice(80,120))/100f;
					AudioUtil.PlaySound2(AudioDef.Sound_farshot_ogg);
					
					
					if(kind ==10){
						//电击龙
						gameBegin.addGameSprite(11, -1, level, (int)x, (int)y, -1, 270, false,false);
						gameBegin.addGameEffect(3,x,y, 0, 1);
					}else if(kind == 67){
						//不死鸟
						int tempnum = Library2.throwDice(2, 4);
						// Kind 67 fires two to four kind-68 sprites at headings between 210 and
						// 330. It overrides their speed to 150 scaled units, and their frame
						// budget to 10 to 70, which Move style 9 counts down.
						for(int i=0;i < tempnum;i++){
							int tempid = gameBegin.addGameSprite(68, -1, level, (int)x, (int)y, -1, Library2.throwDice(0,120)+210, false, false);
							if(tempid > -1){
								//飞翔模式改变行动速度
								GameBegin.GameSprite[tempid].byMoveSpeed = 150*GameBegin.temp_zoom2;
								GameBegin.GameSprite[tempid].byMovetime = Library2.throwDice(10, 70);
							}
						}
					}else if(kind ==58){
						//向日葵
						gameBegin.addGameSprite(59, -1, level, (int)x, (int)y, -1, 270, false,false);
					}else if(kind ==12){
						//麋鹿
						gameBegin.addGameSprite(13, -1, level, (int)x, (int)y, -1, 270, false,false);
					}else if(kind ==26){
						//刺猬
						gameBegin.addGameSprite(27, -1, level, (int)x, (int)y, -1, 270, false, false);
					}else if(kind ==28){
						//单线 大岩龙
						gameBegin.addGameSprite(29, -1, level, (int)x, (int)y, -1, 270, false, false);
					}else if(kind ==41){
						//连击龙
						gameBegin.addGameSprite(38, -1, level, (int)x, (int)y, -1, 260, false, false);
					}else if(kind ==65){
						//瘟疫龙  多路头
						gameBegin.addGameSprite(38, -1, level, (int)x, (int)y, -1, 250, false, false);
						gameBegin.addGameSprite(38, -1, level, (int)x, (int)y, -1, 270, false, false);
						gameBegin.addGameSprite(38, -1, level, (int)x, (int)y, -1, 290, false, false);
					}else if(kind ==32){
						//法棍
						gameBegin.addGameSprite(33, -1, level, (int)x, (int)y, -1, 240, false, false);
						gameBegin.addGameSprite(33, -1, level, (int)x, (int)y, -1, 300, false, false);
					}else if(kind ==66){
						//飓风龙  法棍
						gameBegin.addGameSprite(33, -1, level, (int)x, (int)y, -1, 240, false, false);
						gameBegin.addGameSprite(33, -1, level, (int)x, (int)y, -1, 270, false, false);
						gameBegin.addGameSprite(33, -1, level, (int)x, (int)y, -1, 300, false, false);
					}else if(kind ==30){
						//哨兵
						gameBegin.addGameSprite(31, -1, level, (int)x, (int)y, -1, 290, false, false);
						gameBegin.addGameSprite(31, -1, level, (int)x, (int)y, -1, 260, false, false);
					}else if(kind ==60){
						//哨兵Ⅱ
						gameBegin.addGameSprite(31, -1, level, (int)x, (int)y, -1, 290, false, false);
						gameBegin.addGameSprite(31, -1, level, (int)x, (int)y, -1, 260, false, false);
						gameBegin.addGameSprite(31, -1, level, (int)x, (int)y, -1, 310, false, false);
						gameBegin.addGameSprite(31, -1, level, (int)x, (int)y, -1, 230, false, false);
					}else if(kind ==61){
						//通灵
						gameBegin.addGameSprite(63, -1, level, (int)x, (int)y, -1, 270, false, false);
					}else if(kind ==62){
						//通灵Ⅱ
						gameBegin.addGameSprite(63, -1, level, (int)x, (int)y, -1, 290, false, false);
						gameBegin.addGameSprite(63, -1, level, (int)x, (int)y, -1, 260, false, false);
					}else if(kind ==44){
						// Kind 44 fires two shots normally and four in hard mode, the extra two at
						// headings 310 and 230.
						if(!GameBegin.isHard){
							gameBegin.addGameSprite(45, -1, level, (int)x, (int)y, -1, 290, false, false);
							gameBegin.addGameSprite(45, -1, level, (int)x, (int)y, -1, 260, false, false);
						}else{
							gameBegin.addGameSprite(45, -1, level, (int)x, (int)y, -1, 290, false, false);
							gameBegin.addGameSprite(45, -1, level, (int)x, (int)y, -1, 260, false, false);
							gameBegin.addGameSprite(45, -1, level, (int)x, (int)y, -1, 310, false, false);
							gameBegin.addGameSprite(45, -1, level, (int)x, (int)y, -1, 230, false, false);
						}
					}else if(kind ==34 || kind ==35 || kind ==36){
						//尊者
						gameBegin.addGameSprite(37, -1, level, (int)x, (int)y, -1, 270, false, false);
					}
				}
			}else if(kind == 23){
				//自爆
				if(byAttackjiange <= 0 && spine.getPercentage() >= 0.9f){
					Gamejidi.beiattack(shAttackPower);
					changeAction("death1");
					state = 7;
					byMoveSpeed = 1500*GameBegin.temp_zoom2y;
					byMovejiaodu = Library2.throwDice(20, 160);
					DeadTime = (byte)Library2.throwDice(2, 3);
					gameBegin.addGameEffect(32, x, y, 0, 1);
					AudioUtil.PlaySound2(AudioDef.Sound_explosion_ogg);
				}
			}else if(byAttackjiange <= 0 && spine.getPercentage() >= 0.7f){
				//进入下一个间隔周期
				byAttackjiange = byAttackjiange_max*(Library2.throwDice(80,120))/100f;
				Gamejidi.beiattack(shAttackPower);
			}
		}
	}
	
	/**
	 * Skills need a non-null byjinengtime and no freeze or stun. Slots 2, 5 and 8 hold the
	 * progress of skills 1, 2 and 3. They are zeroed when a skill starts and raised once an effect
	 * fires, so each effect happens once per cast.
	 */
	@Override
	public void jineng(float time) {
		//受控制状态不可释放技能
		if(byjinengtime != null && !(Te_bingdong > 0 || Te_yunxuan > 0)){
			
			if(state == 8 || state ==9 || state == 10){
				//3个技能  状态8-10
				if(actionName.equals("std")){
					state = 3;
					changeAction("walk");
				}else if(state == 8){
					//技能1
					if(kind ==4 || kind ==6){
						//地行龙  喷火龙 向左冲刺
						if(spine.getPercentage() >= 0.7f){
							x -= 300*GameBegin.temp_zoom2x*GameConfig.speed*time;
							if(x-SpriteLibrary.GetW(kind, spine, size)/2 < 0){
								x = SpriteLibrary.GetW(kind, spine, size)/2;
							}
							y -= byMoveSpeed*4*time;
							if(y <= Gamejidi.jidiY){
								y = Gamejidi.jidiY;
							}
						}
					}else if(kind ==32 || kind== 66){
						//法棍
						if(spine.getPercentage() >= 0.7f &&  byjinengtime[2] <= 0){
							byjinengtime[2] = 1;
							for(int i=0;i < 2;i++){
								int tempid = gameBegin.addGameSprite(70, -1, level, Library2.throwDice((int)(50*GameBegin.temp_zoom2),(int)(GameConfig.SW-50*GameBegin.temp_zoom2)), Library2.throwDice((int)(350*GameBegin.temp_zoom2),(int)(GameConfig.SH-50*GameBegin.temp_zoom2)), 100*GameBegin.temp_zoom2, 0, false, false);
								if(tempid > -1){
									GameBegin.GameSprite[tempid].byAttack_time = 10;
								}
							}
						}
					}else if(kind ==41 || kind== 65){
						//连击龙
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[2] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill2_ogg);
							
							// Summoning skills check Enemy_zhaohuan_num against 15. The progress
							// flag is set even when that cap blocks the summon, so the skill does
							// not retry during the same cast.
							if(GameBegin.Enemy_zhaohuan_num < 15){
								int tempnum=2;
								if(kind==65){
									//瘟疫龙
									tempnum=4;
								}
								for(int i=0;i < tempnum;i++){
									gameBegin.addGameEffect(70, Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW - 50*GameBegin.temp_zoom2x)), Library2.throwDice((int)(Gamejidi.jidiY+100*GameBegin.temp_zoom2x), (int)(GameConfig.SH - 200*GameBegin.temp_zoom2x)), level, 1.15f);
								}
							}
							byjinengtime[2] = 1;
						}
					}else if(kind ==61 || kind== 62){
						//通灵
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[2] <= 0){
							//召唤 速死敌方
							if(GameBegin.Enemy_zhaohuan_num < 15){
								int num = 2;
								if(kind==61){
									//通灵
									num=1;
								}
								for(int i=0;i < num;i++){
									// Summoned kind-57 sprites get byAttackjiange 5, which Move
									// style 6 uses as their lifetime. Kind 61 summons one and kind
									// 62 summons two.
									int tempI = gameBegin.addGameSprite(57, -1, level, 
											Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW-50*GameBegin.temp_zoom2x)), 
											Library2.throwDice((int)(Gamejidi.jidiY+160*GameBegin.temp_zoom2x),(int)(GameConfig.SH-150*GameBegin.temp_zoom2x)), 
											0, 0, false, true);
									if(tempI > -1){
										gameBegin.addGameEffect(4, GameBegin.GameSprite[tempI].x, GameBegin.GameSprite[tempI].y,tempI , 1);
										GameBegin.GameSprite[tempI].byAttackjiange = 5;
									}
								}
							}
							byjinengtime[2] = 1;
						}
					}else if(kind ==30 || kind== 60){
						//哨兵
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[2] <= 0){
							//播放音效
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill2_ogg);
							
							if(GameBegin.Enemy_zhaohuan_num < 15){
								//个数
								int tempnum=2;
								if(kind==60){
									tempnum=4;
								}
								for(int i=0;i < tempnum;i++){
									gameBegin.addGameEffect(70, Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW - 50*GameBegin.temp_zoom2x)), Library2.throwDice((int)(Gamejidi.jidiY+100*GameBegin.temp_zoom2x), (int)(GameConfig.SH - 200*GameBegin.temp_zoom2x)), level, 1);
								}
							}
							byjinengtime[2] = 1;
						}
					}else if(kind ==58){
						//向日葵  依次发射三发
						if(spine.getPercentage() >= 0.25f &&  byjinengtime[2] <= 0){
							byjinengtime[2] = 1;
							//左
							gameBegin.addGameSprite(59, -1, level, (int)(x-50*GameBegin.temp_zoom2), (int)y, -1, 270, false,false);
						}else if(spine.getPercentage() >= 0.35f &&  byjinengtime[2] == 1){
							byjinengtime[2] = 2;
							//居中
							gameBegin.addGameSprite(59, -1, level, (int)x, (int)y, -1, 270, false,false);
						}else if(spine.getPercentage() >= 0.45f &&  byjinengtime[2] == 2){
							byjinengtime[2] = 3;
							//右
							gameBegin.addGameSprite(59, -1, level, (int)(x+50*GameBegin.temp_zoom2), (int)y, -1, 270, false,false);
						}
					}else if(kind ==17){
						//奇珍异兽
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[2] <= 0){
							byjinengtime[2] = 1;
							
							// Three effects are fired at angles 225, 270 and 315, each carrying
							// half of shAttackPower.
							for(int i=0;i < 3;i++){
								int tempI = gameBegin.addGameEffect(31, x, y, 20, 1);
								if(tempI > -1){
									GameBegin.GameEffect[tempI].jiaodu = i*45+225;
									GameBegin.GameEffect[tempI].shang = (short)(shAttackPower/2);
								}
							}
						}
					}else if(kind ==5){
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[2] <= 0){
							//分裂
							if(GameBegin.Enemy_zhaohuan_num < 15){
								// Kind 5 splits. A copy of the same kind appears 25 to 75 scaled
								// pixels to the left, kept inside the screen using this sprite's
								// width.
								int tempI = gameBegin.addGameSprite(kind, -1,level,(int)(x-(Library2.throwDice(0, 50)+25)*GameBegin.temp_zoom2), (int)y, byMoveSpeed, 0, false, true);
								if(tempI > -1){
									if(GameBegin.GameSprite[tempI].x - SpriteLibrary.GetW(kind, spine, size)/2 < 0){
										GameBegin.GameSprite[tempI].x = SpriteLibrary.GetW(kind, spine, size)/2;
									}else if(GameBegin.GameSprite[tempI].x + SpriteLibrary.GetW(kind, spine, size)/2 > GameConfig.SW){
										GameBegin.GameSprite[tempI].x = GameConfig.SW - SpriteLibrary.GetW(kind, spine, size)/2;
									}
								
									gameBegin.addGameEffect(4, GameBegin.GameSprite[tempI].x, GameBegin.GameSprite[tempI].y,tempI , 1);
									GameBegin.GameSprite[tempI].Alpha = 0;
									GameBegin.GameSprite[tempI].wudi = 0.15f;
									// The copy is 0.7 times this sprite's size. Its lifeMax is
									// scaled by size minus 0.2 and its attack by size, with attack
									// at least 1. A size of 1 gives a 0.7 child at half life, and
									// that child's own split at 0.49 falls below 0.5 and loses its
									// skills, which ends the chain.
									GameBegin.GameSprite[tempI].size = size*0.7f;
									GameBegin.GameSprite[tempI].byMoveSpeed += byMoveSpeed * 0.5f;
									if(GameBegin.GameSprite[tempI].size < 0.5f){
										GameBegin.GameSprite[tempI].byjinengtime = null;
									}
									GameBegin.GameSprite[tempI].lifeMax = (int)(GameBegin.GameSprite[tempI].lifeMax*(GameBegin.GameSprite[tempI].size-0.2f));
									GameBegin.GameSprite[tempI].life = GameBegin.GameSprite[tempI].lifeMax;
									GameBegin.GameSprite[tempI].shAttackPower = (short)(GameBegin.GameSprite[tempI].shAttackPower*GameBegin.GameSprite[tempI].size);
									if(GameBegin.GameSprite[tempI].shAttackPower <= 0){
										GameBegin.GameSprite[tempI].shAttackPower = 1;
									}
									//自己不再分裂
									state = 3;
									changeAction("walk");
									byjinengtime = null;
									return;
								}
							}
							byjinengtime[2] += 1;
						}
					}else if(kind ==9 || kind==24){
						//加速其他敌人
						byjinengtime[2] -= time;
						if(byjinengtime[2] <= 0){
							changeAction("std");
						}
						for(int i=100 ;i < 300;i++){
							if(GameBegin.GameSprite[i].kind >-1 && SpriteLibrary.isEnemy(GameBegin.GameSprite[i].kind) != 2 && GameBegin.GameSprite[i].kind != 56 && GameBegin.GameSprite[i].state == 3){
								GameBegin.GameSprite[i].Te_speedup = 0.2f;
								GameBegin.GameSprite[i].byMoveSpeed = GameBegin.GameSprite[i].org_byMoveSpeed*2f;
							}
						}
					}else if(kind ==15 || kind ==16){
						//雷电
						y -= byMoveSpeed*3*time;
						if(y <= Gamejidi.jidiY){
							y = Gamejidi.jidiY;
							state = 4;
							changeAction("std");
						}
					}else if(kind ==20){
						// The progress value is zero at cast time, so kind 20's heal effect fires
						// on the first skill frame that subtracts time.
						byjinengtime[2] -= time;
						if(byjinengtime[2] <= 0){
							//释放补血技能
							changeAction("std");
							gameBegin.addGameEffect(71, x, y, 2, 1); 
						}
					}else if(kind ==26){
						//刺猬
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[2] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill2_ogg);
							
							gameBegin.addGameEffect(33, x, y+SpriteLibrary.GetH(kind, spine, 1), 0, 1);
							if(GameBegin.Enemy_zhaohuan_num < 15){
								int tempnum = Library2.throwDice(2, 3);
								for(int i=0;i < tempnum;i++){
									gameBegin.addGameEffect(34,Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW-50*GameBegin.temp_zoom2x)),Library2.throwDice((int)(Gamejidi.jidiY+100*GameBegin.temp_zoom2x),(int)(GameConfig.SH-200*GameBegin.temp_zoom2x)), level, 1.5f);
								}
							}
							
							byjinengtime[2] = 1;	
						}
					}else if(kind ==28){
						// Kind 28 shows its effect at 10 percent and deals triple damage to the
						// base at 80 percent. Freezing or stunning it during this skill cancels
						// the hit, through the final branch of this method.
						if(spine.getPercentage() >= 0.1f &&  byjinengtime[2] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jingangskill2_ogg);
							
							byjinengtime[2] = 1;
							gameBegin.addGameEffect(36,x,y, 1.5f, 1.7f);

						}else if(spine.getPercentage() >= 0.8f &&  byjinengtime[2] <= 1){
							byjinengtime[2] = 2;
							Gamejidi.beiattack(shAttackPower*3);
						}
					}else if(kind ==44){
						if(spine.getPercentage() >= 0.3f &&  byjinengtime[2] <= 0){
							if(GameBegin.Enemy_zhaohuan_num < 15){
								int tempnum = Library2.throwDice(3, 5);
								for(int i=0;i < tempnum;i++){
									gameBegin.addGameEffect(38,Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW-50*GameBegin.temp_zoom2x)),Library2.throwDice((int)(Gamejidi.jidiY+100*GameBegin.temp_zoom2x),(int)(GameConfig.SH-200*GameBegin.temp_zoom2x)), level, 1);
								}
							}
							byjinengtime[2] = 1;
						}
					}else if(kind == 36 || kind ==34 || kind == 35){
						// At 90 percent, a kind among 34, 35 and 36 turns into one of the other
						// two. The roll is repeated until it differs from the current kind. The
						// new sprite keeps the current life, and this one is removed and taken off
						// Enemy_num. If the spawn fails, the old sprite stays.
						if(spine.getPercentage() >= 0.9f){
							//变身
							AudioUtil.PlaySound2(AudioDef.Sound_baibianchange_ogg);
							//切换种类
							int temp_id = kind;
							while(temp_id == kind){
								temp_id = Library2.throwDice(0, 2)+34;		
							}
							
							int tempI = gameBegin.addGameSprite(temp_id, -1, level, (int)x, (int)y,0, 0, false , false);
							if(tempI > -1){
								GameBegin.GameSprite[tempI].life = life;
								gameBegin.addGameEffect(40, x, y,0, 1);
								GameBegin.GameSprite[tempI].changeAction("walk");
								//删除本体
								state = 0;
								GameBegin.Enemy_num--;
								
								kind = -1;
							}
							return;
						}
					}
				}else if(state == 9){
					//技能2
					if(kind ==4 || kind ==6){
						//向右冲刺
						if(spine.getPercentage() >= 0.7f){
							x += 300*GameBegin.temp_zoom2x*GameConfig.speed*time;
							if(x+SpriteLibrary.GetW(kind, spine, size)/2 > GameConfig.SW){
								x = GameConfig.SW - SpriteLibrary.GetW(kind, spine, size)/2;
							}
							y -= byMoveSpeed*4*time;
							if(y <= Gamejidi.jidiY){
								y = Gamejidi.jidiY;
							}
						}
					}else if(kind ==41 || kind== 65){
						// Kind 65 fires three kind-27 shots at headings 250, 260 and 270, and kind
						// 41 fires one straight at 270.
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[5] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill2_ogg);
							if(kind==65){
								gameBegin.addGameSprite(27, -1, level, (int)x, (int)y, -1, 250, false, false);
								gameBegin.addGameSprite(27, -1, level, (int)x, (int)y, -1, 270, false, false);
								gameBegin.addGameSprite(27, -1, level, (int)x, (int)y, -1, 260, false, false);
							}else{
								gameBegin.addGameSprite(27, -1, level, (int)x, (int)y, -1, 270, false, false);
							}
							byjinengtime[5] = 1;
						}
					}else if(kind ==32 || kind== 66){
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[5] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill2_ogg);
							if(GameBegin.Enemy_zhaohuan_num < 15){
								int tempnum=2;
								// Only kinds 32 and 66 reach this point, so the kind-65 check
								// never matches and two effects are spawned.
								if(kind==65){
									tempnum=4;
								}
								for(int i=0;i < tempnum;i++){
									gameBegin.addGameEffect(70, Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW - 50*GameBegin.temp_zoom2x)), Library2.throwDice((int)(Gamejidi.jidiY+100*GameBegin.temp_zoom2x), (int)(GameConfig.SH - 200*GameBegin.temp_zoom2x)), level, 1.2f);
								}
							}
							byjinengtime[5] = 1;
						}
					}else if(kind ==61 || kind== 62){
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[5] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill2_ogg);
							if(GameBegin.Enemy_zhaohuan_num < 15){
								int tempnum=2;
								if(kind==62){
									tempnum=4;
								}
								for(int i=0;i < tempnum;i++){
									gameBegin.addGameEffect(70, Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW - 50*GameBegin.temp_zoom2x)), Library2.throwDice((int)(Gamejidi.jidiY+100*GameBegin.temp_zoom2x), (int)(GameConfig.SH - 200*GameBegin.temp_zoom2x)), level, 1.1f);
								}
							}
							byjinengtime[5] = 1;
						}
					}else if(kind ==30 || kind== 60){
						//回血
						if(spine.getPercentage() >= 0.5f &&  byjinengtime[5] <= 0){
							// The heal adds a tenth of the maximum life, capped at the maximum.
							// With lifeMax 800 and life 750, the result is 800, not 830.
							life += lifeMax/10;
							if(life > lifeMax){
								life = lifeMax;
							}
							byjinengtime[5] = 1;
							gameBegin.addGameEffect(73, x, y, 2, 1);
						}
					}else if(kind ==58){
						if(spine.getPercentage() >= 0.7f &&  byjinengtime[5] <= 0){
							byjinengtime[5] = 1;
							gameBegin.addGameSprite(59, -1, level, (int)(x-50*GameBegin.temp_zoom2), (int)y, -1, 270, false,false);
							gameBegin.addGameSprite(59, -1, level, (int)x, (int)y, -1, 270, false,false);
							gameBegin.addGameSprite(59, -1, level, (int)(x+50*GameBegin.temp_zoom2), (int)y, -1, 270, false,false);
						}
					}else if(kind ==26){
						//连发
						if(spine.getPercentage() >= 0.5f + byjinengtime[5]*0.1f){
							if(byjinengtime[5] == 0){
								AudioUtil.PlaySound2(AudioDef.Sound_jushouskill1_ogg);
							}
							byjinengtime[5] += 1;
							int tempI = gameBegin.addGameSprite(27, -1, level, (int)x, (int)y, -1, Library2.throwDice(0,120)+210, false, false);
							if(tempI > -1){
								GameBegin.GameSprite[tempI].jiaodu = GameBegin.GameSprite[tempI].byMovejiaodu - 270;
								GameBegin.GameSprite[tempI].shAttackPower = (short)(shAttackPower/3);
							}
						}
					}else if(kind ==28){
						if(spine.getPercentage() >= 0.1f &&  byjinengtime[5] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jingangskill3_ogg);
							byjinengtime[5] = 1;
							gameBegin.addGameEffect(37, x, y, 0, 1);
						}else if(spine.getPercentage() >= 0.7f &&  byjinengtime[5] <= 1){
							byjinengtime[5] = 2;
							//召唤
							if(GameBegin.Enemy_zhaohuan_num < 15){
								int num = Library2.throwDice(3, 4);
								for(int i=0;i < num;i++){
									// The kind-10 summons start with Alpha 0 and a short wudi,
									// while effect 4 is tied to them by index.
									int tempI = gameBegin.addGameSprite(10, -1, level, 
											Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW-50*GameBegin.temp_zoom2x)), 
											Library2.throwDice((int)(Gamejidi.jidiY+100*GameBegin.temp_zoom2x),(int)(GameConfig.SH-200*GameBegin.temp_zoom2x)), 
											0, 0, false, true);
									if(tempI > -1){
										gameBegin.addGameEffect(4, GameBegin.GameSprite[tempI].x, GameBegin.GameSprite[tempI].y,tempI , 1);
										GameBegin.GameSprite[tempI].Alpha = 0;
										GameBegin.GameSprite[tempI].wudi = 0.15f;
									}
								}
							}
						}
					}else if(kind ==44){
						if(spine.getPercentage() >= 0.6f &&  byjinengtime[5] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_huayuanskill3_ogg);
							byjinengtime[5] = 1;
							int tempnum = Library2.throwDice(1, 4);
							for(int i=0;i < tempnum;i++){
								int tempx = Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW-50*GameBegin.temp_zoom2x));
								int tempy = Library2.throwDice((int)(Gamejidi.jidiY+100*GameBegin.temp_zoom2x),(int)(GameConfig.SH-200*GameBegin.temp_zoom2x));
								int tempEffectI = gameBegin.addGameEffect(39, tempx, tempy+1, 20, 1);
								// Each summon is a kind 49 or 50 at a random point, and an effect
								// 39 is linked to it. The summon's gensuiID is set to this
								// caster's id, which Move style 6 uses to heal the caster or spawn
								// a kind 45.
								int tempI = gameBegin.addGameSprite(Library2.throwDice(0, 1)+49, -1, level, tempx, tempy, 0, 0, false, false);
								if(tempEffectI > -1 && tempI > -1){
									//召唤物跟随本体
									GameBegin.GameEffect[tempEffectI].gensuiID = tempI;
									GameBegin.GameSprite[tempI].gensuiID = (short)id;
								}
							}
						}
					}else if(kind ==36){
						if(spine.getPercentage() >= 0.9f &&  byjinengtime[5] <= 0){
							byjinengtime[5] = 1;
							AudioUtil.PlaySound2(AudioDef.Sound_farshot_ogg);
							for(int i=0;i < 5;i++){
								// Five shots are fired at headings 210, 240, 270, 300 and 330,
								// each rotated to match its heading and carrying half the attack
								// power.
								int tempI = gameBegin.addGameSprite(37, -1, level, (int)x, (int)y, -1, i*30+210, false, false);
								if(tempI > -1){
									GameBegin.GameSprite[tempI].jiaodu = GameBegin.GameSprite[tempI].byMovejiaodu - 270;
									GameBegin.GameSprite[tempI].shAttackPower = (short)(shAttackPower/2);
								}
							}
						}
					}else if(kind ==34){
						//护甲并回血
						if(spine.getPercentage() >= 0.8f &&  byjinengtime[5] <= 0){
							byjinengtime[5] = 1;
							// Te_hujia is set to 1000, and the effect follows this sprite. The
							// heal is applied only if that effect was created.
							Te_hujia = 1000;
							int tempI = gameBegin.addGameEffect(41, x, y, 1000, 1);
							if(tempI > -1){
								GameBegin.GameEffect[tempI].gensuiID = id;
								life += lifeMax/10;
								if(life > lifeMax){
									life = lifeMax;
								}
							}
							// Setting the second skill's cooldown slot to zero makes the countdown
							// loop skip that skill from now on, so this skill casts at most once
							// per sprite.
							byjinengtime[4] = 0;
						}
					}else if(kind ==35 && spine.getPercentage() >= 0.65f + byjinengtime[5]*0.15f){
						if(byjinengtime[5] == 0){
							AudioUtil.PlaySound2(AudioDef.Sound_baibianskill3_ogg);
						}
						byjinengtime[5] += 1;
						gameBegin.addGameSprite(38, -1, level, (int)x, (int)y, -1, Library2.throwDice(0,120)+210, false, false);
					}
				}else if(state == 10){
					//技能3
					if(kind ==26){
						//进营
						if(spine.getPercentage() >= 0.8f &&  byjinengtime[8] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill3_ogg);
							byjinengtime[8] = 1;
							// The charge effect follows this sprite through gensuiID. isjinying
							// becomes 2, and speed and attack rise to 1.5 times, with the attack
							// taken from its current value.
							gameBegin.addGameEffect(35, SpriteLibrary.GetW(kind, spine, size)+x, y, 0, 2);
							int tempI2 = gameBegin.addGameEffect(60, x, y, 10000, 1);
							if(tempI2 > -1){
								isjinying = 2;
								GameBegin.GameEffect[tempI2].gensuiID = id;
								byMoveSpeed = org_byMoveSpeed*1.5f;
								shAttackPower = (short)(shAttackPower*1.5f);
							}
						}
					}else if(kind ==41 || kind== 65){
						if(spine.getPercentage() >= 0.85f &&  byjinengtime[8] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill2_ogg);
							for(int i=0;i < 4;i++){
								// Four pairs are fired from either side of the body: kind 27 at
								// headings 225 to 315 and kind 38 at 255 to 345, in 30-degree
								// steps. The early return ends this frame's skill handling.
								gameBegin.addGameSprite(27, -1, level, (int)(x-20*GameBegin.temp_zoom2), (int)y, -1, i*30+225, false, false);
								gameBegin.addGameSprite(38, -1, level, (int)(x+20*GameBegin.temp_zoom2), (int)y, -1, i*30+255, false, false);
							}
							byjinengtime[8] = 1;
							return;
						}
					}else if(kind ==66){
						//飓风
						if(spine.getPercentage() >= 0.7f &&  byjinengtime[8] <= 0){
							AudioUtil.PlaySound2(AudioDef.Sound_jushouskill2_ogg);
							// The storm effect is centred on the screen, and GameBegin.jufeng is
							// set to 9.8 for other code to read.
							gameBegin.addGameEffect(75, GameConfig.SW/2, GameConfig.SH/2, 10, 1);
							GameBegin.jufeng = 9.8f;
							byjinengtime[8] = 1;
						}
					}else if((kind ==30 || kind== 60) && spine.getPercentage() >= 0.5f &&  byjinengtime[8] <= 0){
						//召唤 速死敌方
						if(GameBegin.Enemy_zhaohuan_num < 15){
							int num = 1;
							for(int i=0;i < num;i++){
								int tempI = gameBegin.addGameSprite(57, -1, level, 
										Library2.throwDice((int)(50*GameBegin.temp_zoom2x),(int)(GameConfig.SW-50*GameBegin.temp_zoom2x)), 
										Library2.throwDice((int)(Gamejidi.jidiY+160*GameBegin.temp_zoom2x),(int)(GameConfig.SH-150*GameBegin.temp_zoom2x)), 
										0, 0, false, true);
								if(tempI > -1){
									gameBegin.addGameEffect(4, GameBegin.GameSprite[tempI].x, GameBegin.GameSprite[tempI].y,tempI , 1);
									GameBegin.GameSprite[tempI].byAttackjiange = 5;
								}
							}
						}
						byjinengtime[8] = 1;
					}
				}
			}else if((state==3)){
				// In state 3 each skill counts its countdown down by time, except while the action
				// is st. When a countdown reaches zero during std or walk, the sprite enters state
				// 8+i with the matching skill action.
				for(int i=0;i < byjinengtime.length/3;i++){
					if(kind==26 && i==2){
						//刺猬 进营释放
						if(life < lifeMax/2 && isjinying <= 0){
							byjinengtime[i*3] = 0;
						}else{
							byjinengtime[i*3] = 1000;
						}
					}
					
					if(byjinengtime[i*3+1] > 0 && !actionName.equals("st")){
						//按照一定时间间隔释放
						byjinengtime[i*3] -= time;
						if(byjinengtime[i*3] <= 0 && (actionName.equals("std") || actionName.equals("walk"))){
							state = (byte)(8+i);
							switch(i){
								case 0:
									changeAction("skill");
									break;
								case 1:
									changeAction("skill2");
									break;
								case 2:
									changeAction("skill3");
									break;
							}
							//重置下一个时间点的技能
							if(kind ==4 || kind==6){
								//单独设计
								byjinengtime[0] = byjinengtime[1]*(Library2.throwDice(50,150))/100f;
								byjinengtime[3] = byjinengtime[4]*(Library2.throwDice(50,150))/100f;
							}else{
								// The next countdown is 50 to 150 percent of the cooldown. A
								// cooldown of 8 and a roll of 125 give 10 s.
								byjinengtime[i*3] = byjinengtime[i*3+1]*(Library2.throwDice(50,150))/100f;
								byjinengtime[i*3+2] = 0; 
							}
							
							//内容的处理
							if(kind==9 && i==0){
								//光环
								AudioUtil.PlaySound2(AudioDef.Sound_aperture_ogg);
								int tempI = gameBegin.addGameEffect(2, x, y, 20, 2);
								if(tempI > -1){
									GameBegin.GameEffect[tempI].gensuiID = id;
								}
								byjinengtime[i*3+2] = 2;
							}else if(kind==24 && i==0){
								//1音效释放
								AudioUtil.PlaySound2(AudioDef.Sound_flute_ogg);
								byjinengtime[i*3+2] = 2;
								gameBegin.addGameEffect(72, x, y, 2, 1);
								
							}else if(kind ==36 && i==1){
								AudioUtil.PlaySound2(AudioDef.Sound_baibianskill1_ogg);
							}
						}
					}
				}
			}
		}else if(kind == 28 && state==8 && (Te_bingdong > 0 || Te_yunxuan > 0)){
			//大岩龙被控制解除技能
			state=3;
		}
	}
	
	
	
	/**
	 * Picks a random heading for a wanderer. gao and gao2 are the upper and lower y limits, and
	 * the band narrows when the sprite sits above gao or below gao2. The edge tests use the
	 * sprite's full width, not half.
	 */
	public void GameyuanchengJiaodu(int gao,int gao2){
		int i = 360;
		boolean gaodu_di = false;
		boolean gaodu_gao = false;
		if(y > gao){
			gaodu_di = true;
		}else if(y < gao2){
			gaodu_gao = true;
		}
		
		// Near the left edge the roll spans 315 to 405, narrowed to start at 360 when the sprite
		// is below gao2, or to end at 360 when it is above gao. Values past 359 wrap, so 380
		// becomes 20.
		if(x <= SpriteLibrary.GetW(kind, spine, size)){
			byMovejiaodu = Library2.throwDice(gaodu_gao?360:315, !gaodu_di?405:i);
			if(byMovejiaodu > 359){
				byMovejiaodu -= 360;
			}
		}else if(x >= GameConfig.SW - SpriteLibrary.GetW(kind, spine, size)){
			// Near the right edge the band is 135 to 225. Above gao it narrows to 180 to 225, and
			// below gao2 to 135 to 180.
			byMovejiaodu = Library2.throwDice(gaodu_di?180:135,gaodu_gao?180:225);
		}else{
			if(gaodu_di){
				byMovejiaodu = Library2.throwDice(180, 359);
			}else if(gaodu_gao){
				byMovejiaodu = Library2.throwDice(0, 180);
			}else{
				byMovejiaodu = Library2.throwDice(0, 359); 
			}
		}
	}
	
	/**
	 * Moves along the current heading. x is then kept within half the sprite's width of both
	 * screen edges, and y between the base line and 150 scaled pixels below the top. Returns true
	 * when any clamp applied, so Move picks a new heading at once.
	 */
	public boolean GameyuanchengMove(float time){
		boolean chujie = false;
		
		x += Library2.getAngleX(byMovejiaodu, byMoveSpeed*time);
		y += Library2.getAngleY(byMovejiaodu, byMoveSpeed*time);
		if(x < SpriteLibrary.GetW(kind, spine, size)/2){
			x = SpriteLibrary.GetW(kind, spine, size)/2;
			chujie = true;
		}else if(x > GameConfig.SW - SpriteLibrary.GetW(kind, spine, size)/2){
			x = GameConfig.SW - SpriteLibrary.GetW(kind, spine, size)/2;
			chujie = true;
		}
		if(y > GameConfig.SH - 150*GameBegin.temp_zoom2){
			y = GameConfig.SH - 150*GameBegin.temp_zoom2;
			chujie = true;
		}else if(y < Gamejidi.jidiY){
			y = Gamejidi.jidiY;
			chujie = true;
		}
		return chujie;
	}
}

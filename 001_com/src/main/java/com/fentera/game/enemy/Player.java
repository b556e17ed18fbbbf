/*
 * Drives the player-side sprites: thrown or fired objects and summoned attacks, each chosen by the
 * numeric kind. The owner calls initSprite2 after kind, x, y and level are set, because it reads
 * all four. Each frame Move advances the sprite along the path chosen by byMoveStyle, and Attack
 * tests it against GameBegin's sprites to apply damage. Complete reacts when an action finishes.
 * Setting kind to -1 is how every path retires the sprite. The code shares static GameBegin state
 * with the rest of the game: the GameSprite array, i_miss, Combo_num, Item02_num, jufeng and the
 * fever flags.
 */
package com.fentera.game.enemy;

import com.badlogic.gdx.math.Rectangle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.game.GameBegin;
import com.fentera.game.Gamejidi;
import com.fentera.game.Library2;
import com.fentera.game.Sprite;
import com.fentera.game.SpriteLibrary;
import com.fentera.resource.AudioDef;
import com.fentera.ui.GameData;
import com.fentera.ui.Jiaoxue;
import com.fentera.util.libgdx.AudioUtil;

/**
 * Behaviour branches on kind throughout, and several retire paths also reset state to 0 together
 * with kind = -1.
 */
public class Player extends Sprite {

	public Player(GameBegin gameBegin) {
		super(gameBegin);
	}

	@Override
	public void Complete() {
		if (actionName.equals("std2" )) {
			changeAction("std1");
		}else {
			isComplete = true;
		} 
		
		if (kind == 1005) {
			if (actionName.equals("skill2" )) {
				changeAction("skill");
			}  
		}else if (kind == 1002) {
			if (actionName.equals("skill" )) { 
				kind = -1;
				state = 0;
			}  
		}else if (kind == 2001 || kind == 1105) {
			kind = -1;
			state = 0;
		} 
	}
	
	@Override
	public void initSprite2( float speed, float jiaodu, boolean ispao,boolean isxuli_zhaohuan) {

		byMovejiaodu = jiaodu;
		isPlayerXuli = isxuli_zhaohuan;
		
		if (ispao)  
		{
			float templvli = Library2.sqrtValue((int)x, (int)y, (int)Gamejidi.paoX, (int)Gamejidi.paoY);
			byMovetime = 0.6f;
			byMoveSpeed = templvli/byMovetime;
		}else
			byMoveSpeed = speed;
		
		
		
		// Kinds 2000 to 2002 keep whatever action they already have.
		if (kind == 2000|| kind == 2002|| kind == 2001  ) {
			
		}else 
		if (kind == 1100|| kind == 1101|| kind == 1102|| kind == 1103||kind == 1104||kind == 1105) {
			changeAction("atk");
		} else if (kind == 1012) {
			changeAction("skill");
		}else if (kind == 1014) {
			changeAction("bullet"); 
		} 
		else { 
			changeAction("roll");
		} 
		
		// Case 1105 has no break and runs into 1103, so it ends with byAttack_time 5 + 3 = 8,
		// attack style 4 and power 0. Plain 1103 adds 3 to whatever byAttack_time already held.
		switch (kind) {
			case 1001:
				{
					shAttackPower = 0;
					byAttackStyle = 2;
					byAttack_time = 3 + level*0.30f; 
					
				}
				break;
			// Starting life at 0 makes the first Attack call for 1005 drain below zero at once and
			// run its collision check immediately.
			case 1005:
				{
					byAttackStyle = 0;
					byAttackjiange = 0;
					lifeMax = 1500;
					byAttack_time = 10;
					life = 0;
				}
				break;
			case 1010:
				{ 
					byAttackStyle = 5;
					byAttack_time = 5; 
				}
				break;
			case 1011:
				{ 
					
					byAttackjiange = 0;
					byAttackjiange_max = 0.1f; 
					byAttack_time = 1.0f;
				}
				break;
			case 1013:
				{
					byAttackStyle = 0;
					byAttackjiange = 0;
					lifeMax = 1500;
					byAttack_time = 10;
					life = 0;
				}
				break;
			case 1105:
				{
					byAttack_time = 5;
				}
			case 1103:
				{
					shAttackPower = 0;
					byAttackStyle = 4;
					byAttack_time += 3; 
				}
				break;
			case 2000:
			case 2002:
				{ 
					byMoveStyle = SpriteLibrary.GetMoveStyle(kind);
					shAttackPower = 2;
				}
				break;
			case 2001:
				{ 
					shAttackPower = 2;
				}
				break;
			default:
				break;
		} 
	}
	@Override
	public void Move(float time) {
		// While jufeng is positive, headings in styles 0 and 1 drift at 100 degrees per second
		// toward the band between 330 and 30. For example, 120 with a time of 0.1 becomes 110.
		// Exactly 180 is left unchanged.
		if (GameBegin.jufeng > 0 && (byMoveStyle == 0 || byMoveStyle == 1) ) {
			if (byMovejiaodu > 30 && byMovejiaodu < 180) {
				byMovejiaodu -= 100*time;
			}else if (byMovejiaodu > 180 && byMovejiaodu < 330) {
				byMovejiaodu += 100*time;
			} 
		}
		switch (byMoveStyle) {
		case 0:
		case 5: {
			
			if (spine.getCurrentActionName().equals("roll")) 
			{
				jiaodu = byMovejiaodu-90;
			}else{
				jiaodu = 0;
			}
			
			
			x += Library2.getAngleX(byMovejiaodu, byMoveSpeed*time);
			y += Library2.getAngleY(byMovejiaodu, byMoveSpeed*time); 
			
			// During fever there is no bounce, so the sprite leaves the screen and the bounds
			// check at the end removes it. Each wall test also requires the heading to point into
			// that wall, so a sprite already turned back is not bounced again while it still
			// overlaps the edge.
			if (GameBegin.isFever) {
			}else{
				if (x <= 0+SpriteLibrary.GetW(kind,spine,size)/2 && (byMovejiaodu > 90 && byMovejiaodu < 270)) {
					GameBegin.GameSpritefantan(this,true);
				}else if(x >= GameConfig.SW-SpriteLibrary.GetW(kind,spine,size)/2 && (byMovejiaodu < 90 || byMovejiaodu > 270) ){
					GameBegin.GameSpritefantan(this,true);
				}else if(byMoveStyle == 5   && y >= GameConfig.SH-SpriteLibrary.GetH(kind,spine,size)/2 && (byMovejiaodu > 0 && byMovejiaodu < 180) ){
					GameBegin.GameSpritefantan(this,false);
				}
			} 
		}
		break;
		case 1:{
			if (spine.getCurrentActionName().equals("atk")) 
			{
				jiaodu = byMovejiaodu-90;
			}else if (spine.getCurrentActionName().equals("roll")) 
			{
				jiaodu = byMovejiaodu-90;
			}else{
				jiaodu = 0;
			}
			
			   
			// Kind 1011 sprays 1012 sprites every byAttackjiange_max seconds while byAttack_time
			// is positive. byMovejiaodu2 toggles between 0 and 1 to alternate the spawn offset
			// between 160–179 and 181–200. Each child gets a turn rate of throwDice(800,
			// 1500)/100, negated for offsets below 180.
			if (kind == 1011) {
				
				byAttackjiange -= time;
				if (byAttack_time>0 && byAttackjiange<0 ) {
					byAttackjiange = byAttackjiange_max;
					
					float tempjiaodu;
					if (byMovejiaodu2 == 0) {
						byMovejiaodu2 = 1.0f;
						tempjiaodu = Library2.throwDice(160, 179);
					}else{
						byMovejiaodu2 = 0;
						tempjiaodu = Library2.throwDice(181, 200);
					}
					
					int tempid = gameBegin.addGameSprite(1012, pc_index, level,(int) x,(int) y, 400*GameConfig.speed*GameBegin.Gamezoomy, byMovejiaodu+tempjiaodu, false,false);
					if (tempid>-1) {
						if (tempjiaodu > 180) {
							GameBegin.GameSprite[tempid].byMovejiaodu_bianhua = Library2.throwDice(800, 1500)/100.0f;
						}else{
							GameBegin.GameSprite[tempid].byMovejiaodu_bianhua = -Library2.throwDice(800, 1500)/100.0f;
						} 
					} 
					
				} 
				// The countdown runs to -2 and then resets to 2. Starting from 1.0, the spray
				// lasts 1 s, pauses 2 s, then repeats as 2 s on and 2 s off.
				byAttack_time -= time; 
				if (byAttack_time<-2) {
					byAttack_time = 2;
				} 
			} 
			x += Library2.getAngleX(byMovejiaodu, byMoveSpeed*time);
			y += Library2.getAngleY(byMovejiaodu, byMoveSpeed*time); 
		}
		break;
		// This is an arc: z falls until byMovetime drops to 0.3, then rises, and is forced to 0 on
		// landing. Fragments of 1006 smaller than size 1 stay pinned at z = -0.1.
		case 2:{
			if (byMovetime>0) {  
				if (kind == 1006&&size < 1&&byMovetime>0) {
					z = -0.1f;
				}else
				{
					if (byMovetime>0.3f) {
						z -= byMoveSpeed * time;
					}else {
						z += byMoveSpeed * time; 
					}
				} 
				
				byMovetime -= time;
				if (byMovetime<0) {
					time = byMovetime;
				}
				x += Library2.getAngleX(byMovejiaodu, byMoveSpeed*time);
				y += Library2.getAngleY(byMovejiaodu, byMoveSpeed*time);
				// On landing, 1006 and 1010 explode with a rectangle centred on (x, y) and scaled
				// by at least 0.6. Kind 1013 switches to roll, and every other kind switches to
				// skill.
				if (byMovetime<=0) {
					z = 0;
					if (kind == 1006) {
						int item_x = (int) x;
						int item_y = (int) y;
						int item_w = (int) (SpriteLibrary.GetbaozaW(kind)*(Math.max(size, 0.6f)));
						int item_h = (int) (SpriteLibrary.GetbaozaH(kind)*Math.max(size, 0.6f));

						gameBegin.PlayerBoom(this.id,-1,new Rectangle(item_x-item_w/2,item_y-item_h/2,item_w,item_h)); 
						AudioUtil.PlaySound2(AudioDef.Sound_explosion_ogg);
						int tempid = gameBegin.addGameEffect(8, item_x, item_y, 0,1);
						if (tempid>=0) { 
							// A full-size 1006 splits into 5 fragments, one in each 72-degree
							// sector, so they cover 0 to 360. The fragments are sized 0.6, so they
							// are below 1 and never split again.
							size = Math.max(size, 0.6f);
							if (size >= 1.0f) {
								int tempmun = 5;
								for (int i = 0; i < tempmun; i++) { 
									int tempid1 = gameBegin.addGameSprite(kind, pc_index,-1,(int) x,(int) y, 0, Library2.throwDice(i*72, (i+1)*72), true,false);

									if (tempid1>=0) {
										GameBegin.GameSprite[tempid1].size = 0.6f;
										GameBegin.GameSprite[tempid1].byMovetime = Library2.throwDice(800,1500)/1000.0f;
										GameBegin.GameSprite[tempid1].byMoveSpeed = Library2.throwDice(100, 200)*GameBegin.Gamezoomy*GameConfig.speed;
										GameBegin.GameSprite[tempid1].shAttackPower = this.shAttackPower;
									}
								}
							}
						}
						kind = -1;
					}else if (kind == 1010) {
						int item_x = (int) x;
						int item_y = (int) y;
						int item_w = (int) (SpriteLibrary.GetbaozaW(kind)*Math.max(size, 0.6f));
						int item_h = (int) (SpriteLibrary.GetbaozaH(kind)*Math.max(size, 0.6f)); 

						gameBegin.PlayerBoom(this.id,-1,new Rectangle(item_x-item_w/2,item_y-item_h/2,item_w,item_h));
						AudioUtil.PlaySound2(AudioDef.Sound_explosion_ogg);
						gameBegin.addGameEffect(8, item_x, item_y, 0,1); 
						int temp = gameBegin.addGameEffect(20, x, y, 10,1);
						if (temp>-1) {
							GameBegin.GameEffect[temp].shang = 500; 
						} 
						kind = -1;
					}else if (kind == 1013) {
						changeAction("roll"); 
					}else
						changeAction("skill"); 
				} 
			}
		}
			break;
		// The sprite walks left until it reaches mid-screen and then howls. Once the howl
		// completes it dashes on and retires past -100*temp_zoom2x, decrementing Item02_num.
		case 3:{
			if (actionName.equals("dash")) {
				if (x>GameConfig.SW/2) {
					x -= byMoveSpeed*time;
					if (x<=GameConfig.SW/2) {  
						changeAction("Howl");
					}
				}else{
					x -= byMoveSpeed*time;
					if (x<=-100*GameBegin.temp_zoom2x) { 
						kind = -1;
						GameBegin.Item02_num--;
					} 
				}
			}else 	
				if (actionName.equals("Howl")) {
					// shAttackPower acts here as a phase counter from 2 to 1 to 0. At 65% of the
					// animation the sound and effect play once, and at 85% a single full-screen
					// PlayerBoom fires.
					if (spine.getPercentage()>=0.65f  && shAttackPower == 2) {
						AudioUtil.PlaySound2(AudioDef.Sound_howl_ogg);
						gameBegin.addGameEffect(57, x-30*GameBegin.temp_zoom2, y+80*GameBegin.temp_zoom2, 0,1);
						shAttackPower = 1;
						
					}else if (spine.getPercentage()>=0.85f && shAttackPower == 1) { 
						shAttackPower = 0; 
						gameBegin.PlayerBoom(-10000, 3, new Rectangle(0, 0, GameConfig.SW, GameConfig.SH));
					}else if (isComplete) { 
						changeAction("dash");
					}
			}
		}
		break;
		case 4:
		{
			// Kind 1105, from half-way through its animation and while life is at least 99, lays a
			// chain of up to 20 blasts each frame. The blasts are spaced 0.8 of a blast width
			// along the heading, and the chain stops at the first point past the padded screen.
			// Because life drops by one per frame, a life of 100 fires on two frames.
			if (kind == 1105) {
				
				jiaodu = byMovejiaodu-90;
				if (spine.getPercentage()>=0.5f && life>=99) {
					float tempx = x;
					float tempy = y;
					for (int i = 0; i <20; i++) { 
						gameBegin.PlayerBoom(id,3,new Rectangle(tempx-SpriteLibrary.GetbaozaW(kind)/2,tempy-SpriteLibrary.GetbaozaH(kind)/2,SpriteLibrary.GetbaozaW(kind),SpriteLibrary.GetbaozaH(kind))); 
						tempx = tempx + Library2.getAngleX(byMovejiaodu, SpriteLibrary.GetbaozaW(kind)*0.8f);
						tempy = tempy + Library2.getAngleY(byMovejiaodu, SpriteLibrary.GetbaozaW(kind)*0.8f);
						if (tempy<-20*GameBegin.temp_zoom2|| tempy>GameConfig.SH+50*GameBegin.temp_zoom2 || tempx<-50*GameBegin.temp_zoom2||tempx>GameConfig.SW+50*GameBegin.temp_zoom2 ) { 
							break;
						}
					}
					life--; 
				} 
			}else{
				// For the other style-4 kinds, the same 2-to-1-to-0 phase counter plays the sound
				// at 20% and adds effect 62 at 90%.
				if (spine.getPercentage()>=0.2f && shAttackPower == 2) {
					AudioUtil.PlaySound2(AudioDef.Sound_superman_ogg);
					shAttackPower = 1;
					 
				}else if (spine.getPercentage()>=0.9f && shAttackPower == 1) { 
					shAttackPower = 0; 
					gameBegin.addGameEffect(62, x, y, 100, 1.5f);
				} 
			}
		}
		break;
		case 6:{
			// byMovejiaodu2 accumulates the total turn, so steering stops once it has turned about
			// 175 degrees. Speed grows by a fixed amount per call rather than per second, up to
			// the cap.
			if (Math.abs(byMovejiaodu2) < 175) {
				byMovejiaodu += byMovejiaodu_bianhua;
				byMovejiaodu2 += byMovejiaodu_bianhua; 
			}
			if (byMoveSpeed < 1200*GameConfig.speed*GameBegin.Gamezoomy) { 
				byMoveSpeed += 30*GameConfig.speed*GameBegin.Gamezoomy;
			}
			x += Library2.getAngleX(byMovejiaodu, byMoveSpeed*time);
			y += Library2.getAngleY(byMovejiaodu, byMoveSpeed*time); 
		}
		break;
		case 7:
		{
			if (actionName.equals("walk1")) {
				if (x>GameConfig.SW/2) {
					x -= byMoveSpeed*time;
					if (x<=GameConfig.SW/2) {  
						changeAction("atk");
					}
				}else{
					x -= byMoveSpeed*time;
					if (x<=-100*GameBegin.temp_zoom2x) { 
						kind = -1;
						GameBegin.Item02_num--;
					} 
				}
			}else 	
				if (actionName.equals("atk")) {
					if (spine.getPercentage()>=0.65f  && shAttackPower == 2) {
						AudioUtil.PlaySound2(AudioDef.Sound_howl_ogg);
						gameBegin.addGameEffect(76, x-30*GameBegin.temp_zoom2, y+80*GameBegin.temp_zoom2, 1f,1);
						shAttackPower = 1;
						
					}else if (spine.getPercentage()>=0.85f && shAttackPower == 1) { 
						shAttackPower = 0; 
						gameBegin.PlayerBoom(-10000, 3, new Rectangle(0, 0, GameConfig.SW, GameConfig.SH));
					}else if (isComplete) { 
						changeAction("walk1");
					}
			}
		}
		break;
		default:
			break;
		}
		// Styles 3 and 7 manage their own exit. The vertical margin is 20 on one side and 50 on
		// the other.
		if (byMoveStyle != 3 && byMoveStyle != 7) {
			if (y<-20*GameBegin.temp_zoom2||y>GameConfig.SH+50*GameBegin.temp_zoom2 || x<-50*GameBegin.temp_zoom2||x>GameConfig.SW+50*GameBegin.temp_zoom2 ) {
				
				// A sprite that leaves without ever hitting counts as a miss and resets the combo.
				// This does not happen while Fever_nomiss is positive or for the listed kinds.
				// i_miss is also left alone when isjiaoxue() is true, though the combo is still
				// reset.
				if (!ismingzhong) {
					if (GameBegin.Fever_nomiss<=0) {
						if (kind != 1003 && kind != 1007
								&&kind != 1100 && kind != 1101
								&&kind != 1102 && kind != 1103
								&&kind != 1104 && kind != 1105
								&&kind != 1011 && kind != 1012
								&&kind != 1014 ) {
							if (!Jiaoxue.instance().isjiaoxue()) {
								GameBegin.i_miss ++;
							} 
							GameBegin.Combo_num = 0;
						} 
	   				} 
				}
				kind = -1;
			} 
		} 
	}
	@Override
	public void Attack(int playerID,float time) {

		if (kind == 1006) {
		}else if (kind == 2000|| kind == 2002|| kind == 2001) {
		}else if (kind == 1105) {
			
		}else if (kind == 1013) {
			// The heading advances 15 degrees per call and wraps past 360 (355 becomes 370, then
			// 10). Three 1014 shots fire 120 degrees apart until byAttack_time runs out.
			byAttack_time -= time;
			byMovejiaodu += 15;
			if (byMovejiaodu > 360) {
				byMovejiaodu -= 360;
			}
			gameBegin.addGameSprite(1014, pc_index,level,(int) x,(int) y,400*GameConfig.speed*GameBegin.Gamezoomy,byMovejiaodu, false,false);
			gameBegin.addGameSprite(1014, pc_index,level,(int) x,(int) y,400*GameConfig.speed*GameBegin.Gamezoomy,byMovejiaodu-120, false,false);
			gameBegin.addGameSprite(1014, pc_index,level,(int) x,(int) y,400*GameConfig.speed*GameBegin.Gamezoomy,byMovejiaodu-240, false,false);
			if (byAttack_time <= 0) {
				kind = -1;
				state = 0;
			}
			
		}else if (kind == 1005) {
			// Life drains at 1000 per second. A hit refills it to lifeMax 1500, so the next check
			// comes 1.5 s later, while a miss keeps it checking every frame.
			life -= 1000*time;
			byAttack_time -= time;
			if (life<=0) {
				int index = gameBegin.GameSpriteCollision(playerID, 1,null,x-SpriteLibrary.GetbaozaW(1005)/2, y-SpriteLibrary.GetbaozaH(1005)/2, SpriteLibrary.GetbaozaW(1005), SpriteLibrary.GetbaozaH(1005));
				if (index>-1) {
					life  = lifeMax; 
					gameBegin.PlayerBoom(playerID,-1,new Rectangle(x-SpriteLibrary.GetbaozaW(kind)/2,y-SpriteLibrary.GetbaozaH(kind)/2,SpriteLibrary.GetbaozaW(kind),SpriteLibrary.GetbaozaH(kind)));
					changeAction("skill2");
					if (GameData.getPlaypinzhi(pc_index)>1) {
						gameBegin.addGameEffect(10, x, y, 0,2);
					}else{
						gameBegin.addGameEffect(9, x, y, 0,2.5f);
					} 
				} 
			}

			// After the time runs out, 1005 retires only on its skill action, never mid-skill2,
			// and counts a miss if it never hit.
			if (byAttack_time <= 0) {
				if (spine.getCurrentActionName().equals("skill")) {
					kind = -1;
					state = 0;
					if (!ismingzhong) {
						if (!Jiaoxue.instance().isjiaoxue()) {
							GameBegin.i_miss ++;
						}
						GameBegin.Combo_num = 0;
	   				} 
				} 
			} 
		}else if (kind == 1002) {
			// The first contact while rolling makes 1002 invulnerable, turns it toward the target
			// and nearly stops it. Zeroing byMoveSpeed after the 75% blast makes sure the blast
			// fires once.
			int index = gameBegin.GameSpriteCollision(playerID, 1);
			if (spine.getCurrentActionName().equals("roll") ) {
				if (index>-1) {
					wudi = 100;
					changeAction("skill");
					byMovejiaodu = Library2.getAngle(GameBegin.GameSprite[index].x - x, GameBegin.GameSprite[index].y - y);
					byMoveSpeed = 0.1f*GameBegin.temp_zoom2;
				}
			}else if (spine.getCurrentActionName().equals("skill")) {
				if (spine.getPercentage()>0.75f && byMoveSpeed>0) {
					AudioUtil.PlaySound2(AudioDef.Sound_press_ogg);
					gameBegin.PlayerBoom(playerID, -1, new Rectangle(x-SpriteLibrary.GetbaozaW(kind)/2,y-SpriteLibrary.GetbaozaH(kind)/2,SpriteLibrary.GetbaozaW(kind),SpriteLibrary.GetbaozaH(kind)));
					if (GameData.getPlaypinzhi(pc_index)==0) {
						gameBegin.addGameEffect(11, x, y, 0,1);
					}else if (GameData.getPlaypinzhi(pc_index)==1) {
						gameBegin.addGameEffect(12, x, y, 0,1);
					}else {
						gameBegin.addGameEffect(13, x, y, 0,1);
					} 
					byMoveSpeed = 0;
				} 
			}
		}else {
			int index = gameBegin.GameSpriteCollision(playerID, 1);
			if (index>-1) {
				if (kind == 1001) {
					gameBegin.addGameEffect(14, x, y, 0,2.2f);
					gameBegin.PlayerBoom(playerID,-1,new Rectangle(x-SpriteLibrary.GetbaozaW(kind)/2,y-SpriteLibrary.GetbaozaH(kind)/2,SpriteLibrary.GetbaozaW(kind),SpriteLibrary.GetbaozaH(kind)));
				}else if(kind == 1104 ){
					gameBegin.PlayerBoom(-shAttackPower,0,new Rectangle(x-SpriteLibrary.GetbaozaW(kind)/2,y-SpriteLibrary.GetbaozaH(kind)/2,SpriteLibrary.GetbaozaW(kind),SpriteLibrary.GetbaozaH(kind)));
					AudioUtil.PlaySound2(AudioDef.Sound_explosion_ogg);
					gameBegin.addGameEffect(56, x, y, 0,1.2f); 
				}else if(kind == 1009 ){
					gameBegin.addGameEffect(56, x, y + SpriteLibrary.GetbaozaH(kind) / 2, 0,1); 
					gameBegin.PlayerBoom(playerID, -1, new Rectangle(x - SpriteLibrary.GetbaozaW(kind) / 2, y, SpriteLibrary.GetbaozaW(kind),SpriteLibrary.GetbaozaH(kind)));
				}else {
					gameBegin.EmenyShouShang(playerID, index, false,Library2.throwDice(0, 2));
				}
			

				// Here life counts hits, so a sprite with life 3 retires on its third contact.
				if (--life <= 0) {
					kind = -1;
					state = 0;
				} 
			}
		}
	}

}

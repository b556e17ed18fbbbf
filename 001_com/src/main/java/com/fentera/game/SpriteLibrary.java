/*
 * Maps integer sprite kind ids to everything the game needs to know about a kind: its category,
 * collision and blast size, cooldown, movement style, hit points, speed, score, boss portrait
 * index and the Spine atlas and skeleton json paths. Every lookup is a static method that switches
 * on the raw id, so the id constants below form one shared key space across enemies, bullets,
 * effects, JIGUAN objects and player summons. isEnemy is the hub: GetSp relies on its bullet
 * group, and its groups line up with the cases in the other tables. A few results depend on global
 * state read at call time: GameBegin.temp_zoom2 for blast sizes and GameData.chongwu_level for the
 * pet skeleton.
 */
package com.fentera.game;

import com.badlogic.gdx.math.Rectangle;
import com.fentera.resource.SpineDef;
import com.fentera.ui.GameData;
import com.fentera.util.libgdx.SpineUtil;

/**
 * All members are static, so callers reach the tables through the class name and no instance state
 * is kept.
 */
public class SpriteLibrary {
	/**
	 * Category codes returned by isEnemy, widened to int; callers compare against them with ==,
	 * and the value -1 that isEnemy gives for an unknown id equals none of them.
	 */
	public final static byte isPlayer=0;//玩家精灵本体
	public final static byte isEnemy=1;//敌人精灵本体
	public final static byte isEnemy_zidan=2;//敌人精灵打出的子弹
	public final static byte isEffect=3;//需要绘制的效果（特效、爆炸、兵种）
	public final static byte isBoss=4;//小boss
	public final static byte isJIGUAN=5;//机关惊喜
		
	//动物
	public final static int Enemy_DDL=0;//斗斗龙
	/**
	 * Enemy, bullet and effect kinds use ids 0 to 70 with no gaps. They must not collide with the
	 * Player_ ids at 1000 and up or the JIGUAN_ ids at 10000 and up, because every lookup here
	 * switches on the raw id and a clash would hand one kind another kind's data.
	 */
	public final static int Enemy_MYL=1;//墨翼龙
	public final static int Enemy_KSL=2;//恐霜龙
	public final static int Enemy_YZL=3;//雨爪龙
	public final static int Enemy_DMN=4;//独眠鸟
	public final static int Enemy_DZN=5;//独嘴鸟
	public final static int Enemy_DDN=6;//呆呆鸟
	public final static int Enemy_GDS=7;//滚动鼠
	public final static int Enemy_LYS=8;//流眼鼠
	public final static int Enemy_BLM=9;//薄荷猫（冲刺）
	public final static int Enemy_SLM=10;//商陆猫（脱壳）
	public final static int Enemy_SLM_zidan=11;//商陆猫（脱壳）的子弹
	public final static int Enemy_PPM=12;//薄荷猫（喷射）
	public final static int Enemy_PPM_zidan=13;//薄荷猫（喷射）的子弹
	public final static int Enemy_JCL=14;//池彩龙
	public final static int Enemy_LZL=15;//雷震龙
	public final static int Enemy_HSL=16;//虹沙龙
	public final static int Enemy_HML=17;//红木龙
	public final static int Enemy_HML_zidan=18;//红木龙的子弹
	public final static int Enemy_YDPX=19;//油滴螃蟹（沥青）
	public final static int Enemy_HLPX=20;//厚壳螃蟹（喷激光）
	public final static int Enemy_LGPX=21;//龙骨螃蟹
	public final static int Enemy_LGPX2=22;//龙骨螃蟹（驾驶）
	public final static int Enemy_DanDanL=23;//蛋蛋龙（质变）
	public final static int Enemy_LBL=24;//裸壳龙
	public final static int Enemy_WSM=25;//卫士妈（冲刺）
	public final static int Enemy_JSL=26;//巨兽龙
	public final static int Enemy_JSL_zidan=27;//巨兽龙的子弹
	public final static int Enemy_WDDJG=28;//巨型史莱姆暗桩（不干事）
	public final static int Enemy_WDDJG_zidan=29;//巨型史莱姆投掷岩浆
	public final static int Enemy_SQJE=30;//神秘鱿鱼（砸地板）
	public final static int Enemy_SQJE_zidan=31;//神秘鱿鱼的触手
	public final static int Enemy_FKJK=32;//巨胫迅飞虎
	public final static int Enemy_FKJK_zidan=33;//巨胫迅飞虎大招子弹
	public final static int Enemy_BBLlan=34;//假BOSS（白龙）
	public final static int Enemy_BBLlv=35;//假BOSS2（白龙）
	public final static int Enemy_BBLhong=36;//假BOSS（红龙）
	public final static int Enemy_BBL_zidan1=37;//假BOSS（白龙）的子弹1
	public final static int Enemy_BBL_zidan2=38;//假BOSS（白龙）的子弹2
	public final static int Enemy_DXY=39;//大黑眼（召唤小黑眼）
	public final static int Enemy_DXY_zidan=40;//大黑眼（召唤小黑眼）的子弹
	public final static int Enemy_DYL=41;//巨杵毒液龙
	public final static int Enemy_DYL_zidan1=42;//巨杵毒液龙的子弹1
	public final static int Enemy_DYL_zidan2=43;//巨杵毒液龙的子弹2
	public final static int Enemy_HYL=44;//花翼龙
	public final static int Enemy_HYL_zidan=45;//花翼龙的子弹
	public final static int Enemy_ZDLS=46;//轰炸鹭鸶
	/**
	 * The two Effect_ ids sit in the middle of the enemy numbering, so an id's category cannot be
	 * read from its value; it comes only from the groups listed in isEnemy.
	 */
	public final static int Effect_JYG=47;//矿道里的金银果效果
	public final static int Effect_MW=48;//矿道里的毛球效果
	/**
	 * Added after the effect ids, yet isEnemy puts it in the isEnemy_zidan group together with
	 * Enemy_HYL_zidan; place new ids by isEnemy's groups, not by their neighbours here.
	 */
	public final static int Enemy_HYL_zidan2=49;//花翼龙的子弹2
	public final static int Enemy_HYL_zidan3=50;//花翼龙的子弹3
	public final static int Enemy_TTJ=51;//铁头甲
	public final static int Enemy_ZAW1=52;//地表（鼹鼠）
	public final static int Enemy_ZAW2=53;//地表（小土）
	public final static int Enemy_ZAW3=54;//地表（大土）
	public final static int Enemy_ZAW4=55;//地表（土地）
	public final static int Enemy_ZCM=56;//幸运狮（狮子）
	public final static int Enemy_SQ=57;//怪怪树
	public final static int Enemy_HDC=58;//海盗炮
	public final static int Enemy_HDC_zidan=59;//海盗炮子弹
	public final static int Enemy_SQJE2=60;//神秘鱿鱼2
	public final static int Enemy_PXJJ=61;//紫色机甲
	public final static int Enemy_PXJJ2=62;//橙色机甲
	public final static int Enemy_PXJJ_zidan=63;//橙色鱼爬
	public final static int Enemy_ZAW5=64;//地表（金色土）
	public final static int Enemy_DYL2=65;//水上毒液
	public final static int Enemy_FKJK2=66;//巨胫地面飞虎
	public final static int Enemy_HZJ=67;//炸弹人
	public final static int Enemy_HZJ_zidan=68;//炸弹人冲刺爆炸
	public final static int Enemy_HQ=69;//幽灵龙爬出来
	public final static int Enemy_FKJK_zidan2=70;//巨胫地面飞虎雷子弹
	/**
	 * JIGUAN_ ids start at 10000, far from the enemy range; isEnemy classes all four as isJIGUAN,
	 * and only JIGUAN_SMXZ gets an atlas and a skeleton json.
	 */
	public final static int JIGUAN_CSM=10000;//大礼包
	public final static int JIGUAN_JRGS=10001;//金币
	public final static int JIGUAN_SHTT=10002;//石头
	public final static int JIGUAN_SMXZ=10003;//水面小艇
	
	//暴走技能
	public final static int Player_WZL=2000;//武装龙
	//法阵技能
	public final static int Player_FQ=1000;//小番茄
	/**
	 * Player_FQ through Player_RS2 run from 1000 to 1014 with no gaps, and isEnemy tests that span
	 * as one inclusive range. Any new id inside it becomes a player kind with no other change, and
	 * an id in that span must never be reused for a non-player kind.
	 */
	public final static int Player_YC=1001;//洋葱
	public final static int Player_TD=1002;//土豆
	public final static int Player_WD=1003;//豌豆
	//召唤物，但不是法阵
	public final static int Player_LB=1004;//萝卜
	public final static int Player_MG=1005;//蘑菇
	public final static int Player_HYC=1006;//花椰菜
	public final static int Player_LJ=1007;//辣椒
	public final static int Player_QZ=1008;//茄子
	public final static int Player_JZG=1009;//金针菇
	public final static int Player_DG=1010;//东瓜
	public final static int Player_BC=1011;//波菜
	public final static int Player_BC2=1012;//波菜释放特效
	public final static int Player_RS=1013;//人参
	public final static int Player_RS2=1014;//人参释放特效
	/**
	 * Lies outside the 1000 to 1014 range, so isEnemy names it on its own to count it as a player
	 * kind.
	 */
	public final static int Player_chongwu=2002;//宠物猛犸
	
	/**
	 * Shares the tomato atlas with Player_FQ but has its own skeleton json in GetSpriteJson, and
	 * that json does not vary with dengji.
	 */
	public final static int Player_CRFF=2001;//番茄暴走
	
	/**
	 * The six fangyuta ids run from 1100 to 1105 and are tested as one inclusive range in isEnemy.
	 * GetbaozaW and GetbaozaH use the raw numbers 1104 and 1105 for Player_fangyuta5 and
	 * Player_fangyuta6, so renumbering these means editing those cases by hand.
	 */
	public final static int Player_fangyuta1=1100;
	public final static int Player_fangyuta2=1101;
	public final static int Player_fangyuta3=1102;
	public final static int Player_fangyuta4=1103;
	public final static int Player_fangyuta5=1104;
	public final static int Player_fangyuta6=1105;
	
	//掉落配置：每行第一个是编号，后面是各项掉落数值
	public static int[][] diaoluo={
		{-1000,10000,6,6,0,0,0,0,0,0},
		{-1001,0,0,0,10000,1,1,0,0,0},
		{-1002,0,0,0,0,0,0,10000,1,1},
	};
	
	/**
	 * Gives the category of a kind by testing five explicit groups in order (bullets, bosses,
	 * plain enemies, JIGUAN objects, effects) and then the player ranges; the first match wins and
	 * anything else returns -1. Examples: Player_BC2 (1012) lies inside 1000..1014 and yields
	 * isPlayer; Enemy_ZDLS (46) is listed in the JIGUAN group and yields isJIGUAN rather than
	 * isEnemy; an id such as 5000 matches nothing and yields -1.
	 */
	public static int isEnemy(int sprite){
		int back=-1;
		// The bullet group is tested first; the order matters only if one id is ever added to two
		// groups, in which case the earlier group wins.
		if(sprite==Enemy_SLM_zidan ||//商陆猫（脱壳）的子弹
		   sprite==Enemy_PPM_zidan ||//薄荷猫（喷射）的子弹
		   sprite==Enemy_HML_zidan ||//红木龙的子弹
		   sprite==Enemy_JSL_zidan || //巨兽龙的子弹
		   sprite==Enemy_WDDJG_zidan || //巨型史莱姆投掷岩浆
		   sprite==Enemy_SQJE_zidan ||//神秘鱿鱼的触手
		   sprite==Enemy_FKJK_zidan || //巨胫迅飞虎大招子弹
		   sprite==Enemy_BBL_zidan1 ||//假BOSS（白龙）的子弹1
		   sprite==Enemy_BBL_zidan2 ||//假BOSS（白龙）的子弹2
		   sprite==Enemy_DXY_zidan ||//大黑眼的召唤小黑眼
		   sprite==Enemy_DYL_zidan1 ||//巨杵毒液龙的子弹1
		   sprite==Enemy_DYL_zidan2 ||//巨杵毒液龙的子弹2
		   sprite==Enemy_HYL_zidan || //花翼龙的子弹
		   sprite==Enemy_HYL_zidan2 || //花翼龙的子弹2
		   sprite==Enemy_HYL_zidan3 || //花翼龙的子弹3
		   sprite==Enemy_HDC_zidan ||//海盗炮子弹
		   sprite==Enemy_PXJJ_zidan || //橙色鱼爬
		   sprite==Enemy_HZJ_zidan || //炸弹人冲刺爆炸
		   sprite==Enemy_FKJK_zidan2 //巨胫地面飞虎雷子弹
		    ){
			// GetSp checks for exactly this result to give the kind bullet speed.
			back=isEnemy_zidan;
		}else if(sprite==Enemy_BBLlan ||//假BOSS（白龙）
		   sprite==Enemy_BBLlv || //假BOSS2（白龙）
		   sprite==Enemy_BBLhong || //假BOSS（红龙）
		   sprite==Enemy_WDDJG || //巨型史莱姆暗桩（不干事）
		   sprite==Enemy_SQJE || //神秘鱿鱼（砸地板）
		   sprite==Enemy_SQJE2 || //神秘鱿鱼2
		   sprite==Enemy_JSL  || //巨兽龙
		   sprite==Enemy_FKJK || //巨胫迅飞虎
		   sprite==Enemy_DYL || //巨杵毒液龙
		   sprite==Enemy_DYL2 || //水上毒液
		   sprite==Enemy_HYL || //花翼龙
		   sprite==Enemy_PXJJ || //紫色机甲
		   sprite==Enemy_PXJJ2 || //橙色机甲
		   sprite==Enemy_FKJK2 || //巨胫地面飞虎
		   sprite==Enemy_DXY){
			// These 15 boss kinds are the same 15 that have cases in Getbosstouxiang, so a new
			// boss needs an entry in both places to get its own portrait index.
			back=isBoss;
		}else if(sprite==Enemy_DDL||
		   sprite==Enemy_MYL||
		   sprite==Enemy_KSL||
		   sprite==Enemy_YZL||
		   sprite==Enemy_DMN||
		   sprite==Enemy_DZN||
		   sprite==Enemy_DDN||
		   sprite==Enemy_GDS||
		   sprite==Enemy_LYS||
		   sprite==Enemy_BLM||
		   sprite==Enemy_SLM||
		   sprite==Enemy_PPM||
		   sprite==Enemy_JCL||
		   sprite==Enemy_LZL||
		   sprite==Enemy_HSL||
		   sprite==Enemy_HML||
		   sprite==Enemy_YDPX||
		   sprite==Enemy_HLPX||
		   sprite==Enemy_LGPX||
		   sprite==Enemy_LGPX2||
		   sprite==Enemy_DanDanL||
		   sprite==Enemy_LBL||
		   sprite==Enemy_WSM||
		   sprite==Enemy_TTJ ||
		   sprite==Enemy_ZCM ||
		   sprite==Enemy_HDC||
		   sprite==Enemy_HZJ){
			// Enemy_HDC and Enemy_HZJ are classed here as plain enemies, while their bullets fall
			// in the first group.
			back=isEnemy;
		}else if(sprite==Enemy_ZDLS||//轰炸鹭鸶
		   		 sprite==Enemy_ZAW1||//地表（鼹鼠）
		   		 sprite==Enemy_ZAW2||//地表（小土）
		   		 sprite==Enemy_ZAW3||//地表（大土）
		   		 sprite==Enemy_ZAW4||//地表（土地）
		   		 sprite==Enemy_ZAW5||//地表（金色土）
		   		 sprite==Enemy_SQ||//怪怪树
		   		 sprite==Enemy_HQ||//幽灵龙爬出来
		   		 sprite==JIGUAN_CSM||//大礼包
		   		 sprite==JIGUAN_JRGS||//金币
		   		 sprite==JIGUAN_SHTT||//石头
		   		 sprite==JIGUAN_SMXZ//水面小艇
		   		 ){
			// Besides the four JIGUAN_ ids, this group holds the ground kinds Enemy_ZAW1 to
			// Enemy_ZAW5, Enemy_SQ, Enemy_HQ and Enemy_ZDLS; all of them except JIGUAN_SMXZ are
			// built from Enemy_ or JIGUAN_ ids, and all receive isJIGUAN.
			back=isJIGUAN;
		}else if(sprite==Effect_JYG||
				 sprite==Effect_MW
				){
			// Only the two Effect_ kinds reach isEffect; no kind is ever classed as isEffect
			// because of its numeric range.
			back=isEffect;
		}else if(sprite>=Player_FQ&&sprite<=Player_RS2 ||
			sprite>=Player_fangyuta1&&sprite<=Player_fangyuta6 ||
			sprite==Player_WZL||
			sprite==Player_chongwu||
			sprite==Player_CRFF){
			// Both ranges are inclusive at each end; for example Player_fangyuta6 (1105) matches
			// the second one, while Player_WZL, Player_chongwu and Player_CRFF (2000 to 2002) have
			// to be named one by one.
			back=isPlayer;
		}
		
		// Still -1 when no group matched, which makes the result different from every category
		// constant.
		return back;
	}
	
	
	/**
	 * Returns the collision width of the Spine body's rectangle scaled by zoom, cut to an int by
	 * truncation. With a rectangle 80 wide and zoom 1.5 the result is 120; with a null body or no
	 * rectangle the fallback is 50*zoom, which is 75 at zoom 1.5. The sprite argument is used only
	 * in the log line.
	 */
	public static int GetW(int sprite,SpineUtil body,float zoom){
		int back=(int)(50f*zoom);
		if(body!=null){
			Rectangle rect=body.getCollisionRect();
			if(rect!=null){
				back=(int)(rect.width*zoom);
			}else{
				// The log line reports the kind that has no collision rectangle, and the 50*zoom
				// fallback is still returned, so the caller always gets a usable size.
				System.out.println("kind="+sprite+" is not Rect");
			}
		}
			
		return back;
	}
	/**
	 * Same computation as GetW but on the rectangle's height; the two share one fallback of
	 * 50*zoom and should change together.
	 */
	public static int GetH(int sprite,SpineUtil body,float zoom){
		int back=(int)(50f*zoom);
		if(body!=null){
			Rectangle rect=body.getCollisionRect();
			if(rect!=null){
				back=(int)(rect.height*zoom);
			}else{
				System.out.println("kind="+sprite+" is not Rect");
			}
		}
		return back;
	}
	
	
	/**
	 * Blast width for a kind: 120 scaled by GameBegin.temp_zoom2, with larger bases of 200, 250 or
	 * 300 for the listed ids, truncated by the int cast. If temp_zoom2 is 0.5, Player_YC (1001)
	 * gets 150 and an unlisted kind gets 60. temp_zoom2 is read on each call, so the result
	 * follows its current value.
	 */
	public static int GetbaozaW(int sprite){
		int back=(int)(GameBegin.temp_zoom2*120);
		switch(sprite){
		case 1001://洋葱
			back=(int)(GameBegin.temp_zoom2*300);
			break;
		case 1002://土豆
			back=(int)(GameBegin.temp_zoom2*300);
			break;
		case 1005://蘑菇
			back=(int)(GameBegin.temp_zoom2*250);
			break;
		case 1006://花椰菜
			back=(int)(GameBegin.temp_zoom2*250);
			break;
		case 1009://金针菇
			back=(int)(GameBegin.temp_zoom2*200);
			break;
		case 1010://东瓜
			back=(int)(GameBegin.temp_zoom2*250);
			break;
		// 46 is Enemy_ZDLS, the only non-player id in this table.
		case 46://轰炸鹭鸶
			back=(int)(GameBegin.temp_zoom2*300);
			break;
		// 1105 sets the same 120 base as the default, so removing this case would not change the
		// result.
		case 1105:
			back=(int)(GameBegin.temp_zoom2*120);
			break;
		case 1104:
			back=(int)(GameBegin.temp_zoom2*200);
			break;
		}
		return back;
	}
	/**
	 * Uses exactly the same bases as GetbaozaW, so each blast area is a square; edit both tables
	 * together to keep it so.
	 */
	public static int GetbaozaH(int sprite){
		int back=(int)(GameBegin.temp_zoom2*120);
		switch(sprite){
		case 1001://洋葱
			back=(int)(GameBegin.temp_zoom2*300);
			break;
		case 1002://土豆
			back=(int)(GameBegin.temp_zoom2*300);
			break;
		case 1005://蘑菇
			back=(int)(GameBegin.temp_zoom2*250);
			break;
		case 1006://花椰菜
			back=(int)(GameBegin.temp_zoom2*250);
			break;
		case 1009://金针菇
			back=(int)(GameBegin.temp_zoom2*200);
			break;
		case 1010://东瓜
			back=(int)(GameBegin.temp_zoom2*250);
			break;
		case 46://轰炸鹭鸶
			back=(int)(GameBegin.temp_zoom2*300);
			break;
		case 1105:
			back=(int)(GameBegin.temp_zoom2*120);
			break;
		case 1104:
			back=(int)(GameBegin.temp_zoom2*200);
			break;
		}
		return back;
	}
	/**
	 * Maps each boss kind to a portrait index from 0 to 7, where related kinds share one index
	 * (the three BBL kinds share 0, the two SQJE kinds share 5). Any id not listed also returns 0,
	 * so a result of 0 does not by itself show that the id is one of the BBL bosses.
	 */
	public static byte Getbosstouxiang(int sprite){
		int back=0;
		switch(sprite){
		case Enemy_BBLlan:
			back=0;
			break;
		case Enemy_BBLlv:
			back=0;
			break;
		case Enemy_BBLhong:
			back=0;
			break;
		case Enemy_JSL:
			back=1;
			break;
		case Enemy_WDDJG:
			back=2;
			break;
		case Enemy_HYL:
			back=3;
			break;
		// Three kinds fall through to the same index 4.
		case Enemy_DXY:
		case Enemy_PXJJ:
		case Enemy_PXJJ2:
			back=4;
			break;
		case Enemy_SQJE:
			back=5;
			break;
		case Enemy_SQJE2:
			back=5;
			break;
		case Enemy_FKJK:
			back=7;
			break;
		case Enemy_FKJK2:
			back=7;
			break;
		case Enemy_DYL:
			back=6;
			break;
		case Enemy_DYL2:
			back=6;
			break;
		}
		// Every value set here fits in a byte, so the cast never changes the value.
		return (byte)back;
	}
	
	
	
	public static byte Getattackzhan(int sprite,int dengji){
		int back=0;
		return (byte)back;
	}
	/**
	 * Same as asking for dengji 0. Only Enemy_HDC has a level-0 branch, so this overload gives 4
	 * for Enemy_HDC, 15 for Enemy_HZJ, -1 for Enemy_FKJK_zidan2 and 2 for every other kind.
	 */
	public static float GetCD(int sprite){
		return GetCD(sprite, 0);
	}
	/**
	 * Cooldown per kind and dengji, starting from a default of 2. Each case overrides only the
	 * levels it names, so other levels keep the default: Enemy_JSL gives 8, 5 and 7 for levels 1
	 * to 3 but 2 for level 0 or 4.
	 */
	public static float GetCD(int sprite,int dengji){
		float back=2;
		switch(sprite){
		case Enemy_DMN://独眠鸟
		case Enemy_DDN://呆呆鸟
			// Enemy_DMN and Enemy_DDN fall through to one rule, giving 4 at level 1 or 2.
			if(dengji==1||dengji==2){
				back=4;
			}
			break;
		case Enemy_DZN://独嘴鸟
			if(dengji==1){
				back=9;
			}
			break;
		case Enemy_BLM://薄荷猫
			if(dengji==1){
				back=4;
			}
			break;
		case Enemy_LZL://雷震龙
			if(dengji==1){
				back=6;
			}
			break;
		case Enemy_HSL://虹沙龙
			if(dengji==1){
				back=4;
			}
			break;
		case Enemy_HML://红木龙
			if(dengji==1){
				back=6;
			}
			break;
		case Enemy_HLPX://厚壳螃蟹
			if(dengji==1){
				back=0;
			}
			break;
		case Enemy_LBL:
			if(dengji==1){
				back=3;
			}
			break;
		case Enemy_JSL://巨兽龙
			if(dengji==1){
				back=8;
			}else if(dengji==2){
				back=5;
			}else if(dengji==3){
				back=7;
			}
			break;
		case Enemy_WDDJG:
			if(dengji==1){
				back=8;
			}else if(dengji==2){
				back=5;
			}
			break;
		case Enemy_SQJE://神秘鱿鱼
		case Enemy_SQJE2://神秘鱿鱼2
			if(dengji==1){
				back=8;
			}else if(dengji==2){
				back=10;
			}else if(dengji==3){
				back=6;
			}
			break;
		case Enemy_FKJK://巨胫迅飞虎
			if(dengji==1){
				back=15;
			}else if(dengji==2){
				back=12;
			}
			break;
		case Enemy_BBLhong:
		case Enemy_BBLlv:
		case Enemy_BBLlan:
			if(dengji==1){
				back=8;
			}else if(dengji==2){
				back=7;
			}
			break;
		case Enemy_DYL://巨杵毒液龙
			if(dengji==1){
				back=10;
			}else if(dengji==2){
				back=3;
			}
			break;
		case Enemy_HYL://花翼龙
			if(dengji==1){
				back=20;
			}else if(dengji==2){
				back=18;
			}
			break;
		case Enemy_HDC://海盗炮
			// The only kind whose level 0 is set here, which is why GetCD(sprite) differs from 2
			// for it.
			if(dengji==0){
				back=4;
			}else if(dengji==1){
				back=8;
			}else if(dengji==2){
				back=10;
			}
			break;
		case Enemy_PXJJ://紫色机甲
		case Enemy_PXJJ2://橙色机甲
			if(dengji==1){
				back=5;
			}else if(dengji==2){
				back=8;
			}else if(dengji==3){
				back=8;
			}
			break;
		case Enemy_DYL2://水上毒液
			if(dengji==1){
				back=10;
			}else if(dengji==2){
				back=3;
			}else if(dengji==3){
				back=5;
			}
			break;
		case Enemy_FKJK2://巨胫地面飞虎
			if(dengji==1){
				back=10;
			}else if(dengji==2){
				back=9;
			}else if(dengji==3){
				back=8;
			}
			break;
		// Set without checking dengji, so every level gives 15.
		case Enemy_HZJ://炸弹人
			back=15;
			break;
		// Also set without checking dengji; this is the only kind for which the method returns a
		// negative value.
		case Enemy_FKJK_zidan2://巨胫地面飞虎雷子弹
			back=-1;
			break;
		}
		
		
		return back;
	}
	/**
	 * Returns a small movement-style code from 0 to 9 for a kind. The starting value of 3 survives
	 * only for the case group that breaks at once; every id not listed reaches default and gets 0,
	 * the same code as the Player_FQ group.
	 */
	public static byte GetMoveStyle(int sprite){
		int back=3;
		switch(sprite){
		case Enemy_GDS://滚动鼠
		case Enemy_LYS://流眼鼠
			back=4;
			break;
		case Enemy_SLM:
		case Enemy_PPM:
		case Enemy_JSL:
		case Enemy_WDDJG:
		case Enemy_SQJE:
		case Enemy_FKJK:
		case Enemy_BBLlan:
		case Enemy_BBLlv:
		case Enemy_BBLhong:
		case Enemy_DYL:
		case Enemy_HYL:
		case Enemy_SQJE2:
		case Enemy_PXJJ:
		case Enemy_PXJJ2:
		case Enemy_DYL2:
		case Enemy_FKJK2:
		// This group sets nothing and breaks, so it keeps the initial 3; it mixes boss kinds,
		// Enemy_FKJK_zidan2 and Player_WZL.
		case Enemy_FKJK_zidan2:
		case Player_WZL:
			break;
		case Enemy_SLM_zidan:
		case Enemy_PPM_zidan:
		case Enemy_JSL_zidan:
		case Enemy_WDDJG_zidan:
		case Enemy_SQJE_zidan:
		case Enemy_FKJK_zidan:
		case Enemy_BBL_zidan1:
		case Enemy_BBL_zidan2:
		case Enemy_HYL_zidan:
		case Enemy_HDC_zidan:
		case Enemy_PXJJ_zidan:
			// Not every bullet id is here: Enemy_HML_zidan, Enemy_DXY_zidan and the two
			// Enemy_DYL_zidan ids fall to default 0, Enemy_HYL_zidan2 and Enemy_HYL_zidan3 get 6,
			// and Enemy_HZJ_zidan gets 9. Code 7 is shared with Player_chongwu.
			back=7;
			break;
		case Enemy_ZDLS:
		case Enemy_HYL_zidan2:
		case Enemy_HYL_zidan3:
		case Enemy_ZAW1:
		case Enemy_ZAW2:
		case Enemy_ZAW3:
		case Enemy_ZAW4:
		case Enemy_SQ:
		case Enemy_ZAW5:
		case Enemy_HQ:
		case JIGUAN_SMXZ:
			// Besides the ground kinds, two Enemy_HYL bullets and JIGUAN_SMXZ get this code, as do
			// the two Player_ release effects further down.
			back=6;
			break;
		case Enemy_ZCM://幸运狮
			back=8;
			break;
		case Enemy_HDC://海盗炮
		case Enemy_HZJ://炸弹人
			back=2;
			break;
		case Enemy_HZJ_zidan://炸弹人冲刺爆炸
			back=9;
			break;
		case Player_FQ://小番茄
		case Player_YC://洋葱
		case Player_TD://土豆
		case Player_WD://豌豆
			back=0;
			break;
		case Player_LB://萝卜
		case Player_LJ://辣椒
		case Player_JZG://金针菇
		case Player_BC://波菜
		case Player_fangyuta1:
		case Player_fangyuta2:
		case Player_fangyuta3:
		case Player_fangyuta4:
		case Player_fangyuta5:
			back=1;
			break;
		case Player_MG://蘑菇
		case Player_HYC://花椰菜
		case Player_DG://东瓜
		case Player_RS://人参
			back=2;
			break;
		case Player_QZ://茄子
			back=5;
			break;
		case Player_BC2://波菜释放特效
		case Player_RS2://人参释放特效
			back=6;
			break;
		case Player_fangyuta6:
		case Player_CRFF:
			back=4;
			break;
		case Player_chongwu://宠物猛犸
			back=7;
			break;
		// Also where the initial 3 is replaced, so an unlisted id gives 0 and never 3.
		default:
			back=0;
			break;
		}
		return (byte)back;
	}
	
	public static int GetAttackStyle(int sprite){
		int back=0;
		return back;
	}
	public static int GetAttackStyle_time(int sprite){
		int back=0;
		return back;
	}
	public static int GetAttackRate(int sprite){
		int back=0;
		return back;
	}
	public static int GetAp(int sprite,int dengji){
		int back=5;
		return back;
	}
	/**
	 * Hit points ignore dengji: the six listed kinds get 99 and every other kind, bosses included,
	 * gets 1.
	 */
	public static int GetHP(int sprite,int dengji){
		int back=1;
		switch(sprite){
		case Enemy_FKJK_zidan2:
		case Player_LB:
		case Player_LJ:
		case Player_QZ:
		case Player_BC:
		case Player_fangyuta6:
			back=99;
			break;
		}
		return back;
	}
	/**
	 * Speed is 400 for each kind that isEnemy puts in the isEnemy_zidan group and 80 for all
	 * others. The group is isEnemy's, not GetMoveStyle's: Enemy_HYL_zidan2 has move style 6 but
	 * still gets 400.
	 */
	public static float GetSp(int sprite){
		int back=80;
		if(isEnemy(sprite)==isEnemy_zidan){
			back=400;
		}
		
		// Both values fit exactly in a float, so the conversion loses nothing.
		float backf=back;
		return backf;
	}
	/**
	 * Score grows linearly with dengji as base plus a tenth of the base per level, where the base
	 * is 1000 times a per-kind factor. Enemy_HML at dengji 2 gives 2*600+6000 = 7200. Ids with no
	 * case (bullets, player kinds, JIGUAN kinds, Enemy_TTJ, Enemy_ZCM, Enemy_HDC, Enemy_HZJ) score
	 * 0.
	 */
	public static int Getsroce(int sprite,int dengji){
		int back=0;
		switch(sprite){
		case Enemy_DDL:
			back=dengji*100+1000;
			break;
		case Enemy_MYL:
			back=dengji*200+2000;
			break;
		case Enemy_KSL:
			back=dengji*300+3000;
			break;
		case Enemy_YZL:
			back=dengji*400+4000;
			break;
		case Enemy_DMN:
			back=dengji*150+1500;
			break;
		case Enemy_DZN:
			back=dengji*150+1500;
			break;
		case Enemy_DDN:
			back=dengji*300+3000;
			break;
		case Enemy_GDS:
			back=dengji*300+3000;
			break;
		case Enemy_LYS:
			back=dengji*400+4000;
			break;
		case Enemy_BLM:
			back=dengji*300+3000;
			break;
		case Enemy_SLM:
			back=dengji*300+3000;
			break;
		case Enemy_PPM:
			back=dengji*300+3000;
			break;
		case Enemy_JCL:
			back=dengji*200+2000;
			break;
		case Enemy_LZL:
			back=dengji*300+3000;
			break;
		case Enemy_HSL:
			back=dengji*300+3000;
			break;
		case Enemy_HML:
			back=dengji*600+6000;
			break;
		case Enemy_YDPX:
			back=dengji*300+3000;
			break;
		case Enemy_HLPX:
			back=dengji*300+3000;
			break;
		case Enemy_LGPX:
			back=dengji*150+1500;
			break;
		case Enemy_LGPX2:
			back=dengji*150+1500;
			break;
		case Enemy_DanDanL:
			back=dengji*200+2000;
			break;
		case Enemy_LBL:
			back=dengji*300+3000;
			break;
		case Enemy_WSM:
			back=dengji*300+3000;
			break;
		case Enemy_JSL://巨兽龙
			back=dengji*1500+15000;
			break;
		case Enemy_WDDJG:
			back=dengji*3000+30000;
			break;
		// Eight boss kinds fall through to the same formula as Enemy_WDDJG, so at dengji 1 each
		// gives 33000.
		case Enemy_SQJE:
		case Enemy_FKJK:
		case Enemy_DYL:
		case Enemy_SQJE2:
		case Enemy_PXJJ://紫色机甲
		case Enemy_PXJJ2://橙色机甲
		case Enemy_DYL2:
		case Enemy_FKJK2:
			back=dengji*3000+30000;
			break;
		// Scored like a plain enemy, even though isEnemy classes it as a boss.
		case Enemy_DXY://大黑眼
			back=dengji*300+3000;
			break;
		case Enemy_HYL://花翼龙
			back=dengji*2000+20000;
			break;
		}
		
		
		return back;
	}
	
	public static int getPlayjiaqian(int sprite,int dengji){
		int back=100;
		return back;
	}
	
	
	//没找到动画，就返回空
	public static String GetTexture_atlas(int spine){
		// Returns the atlas path for a kind. Many kinds share one atlas while GetSpriteJson gives
		// each its own skeleton json: Enemy_DDL to Enemy_YZL all map to
		// spine_NPC_XlongATexture_atlas but to four different json constants. The explicit ""
		// cases and the default branch give the same result.
		String back="";
		switch(spine){
		case Enemy_DDL:
		case Enemy_MYL:
		case Enemy_KSL:
		case Enemy_YZL:
			back=SpineDef.spine_NPC_XlongATexture_atlas;
			break;
		case Enemy_DMN:
		case Enemy_DZN:
		case Enemy_DDN:
			back=SpineDef.spine_NPC_DaiNiaoTexture_atlas;
			break;
		case Enemy_GDS:
		case Enemy_LYS:
		// Enemy_ZDLS shares the mouse atlas with Enemy_GDS and Enemy_LYS, even though isEnemy
		// classes it as isJIGUAN.
		case Enemy_ZDLS:
			back=SpineDef.spine_NPC_MouseTexture_atlas;
			break;
		case Enemy_BLM:
		case Enemy_SLM:
		case Enemy_PPM:
		case Enemy_WSM:
			back=SpineDef.spine_NPC_MimiTexture_atlas;
			break;
		case Enemy_SLM_zidan:
			back=SpineDef.spine_NPC_MimiTexture_atlas;
			break;
		case Enemy_PPM_zidan:
			back=SpineDef.spine_NPC_MimiTexture_atlas;
			break;
		case Enemy_JCL:
		case Enemy_LZL:
		case Enemy_HSL:
		case Enemy_HML:
			back=SpineDef.spine_NPC_ChiLongTexture_atlas;
			break;
		case Enemy_HML_zidan:
		case Enemy_DXY_zidan:
		case Enemy_DYL_zidan1:
		case Enemy_DYL_zidan2:
			// These bullets have no atlas here and none in GetSpriteJson either, so the two
			// lookups agree that the kind has no Spine animation.
			back="";
			break;
		case Enemy_YDPX:
		case Enemy_HLPX:
		case Enemy_LGPX:
		case Enemy_LGPX2:
			back=SpineDef.spine_NPC_PangXieTexture_atlas;
			break;
		case Enemy_DanDanL:
		case Enemy_LBL:
			back=SpineDef.spine_NPC_DDlongTexture_atlas;
			break;
		case Enemy_JSL:
			back=SpineDef.spine_NPC_JuShouTexture_atlas;
			break;
		case Enemy_JSL_zidan:
			back=SpineDef.spine_NPC_JuShouTexture_atlas;
			break;
		case Enemy_WDDJG:
			back=SpineDef.spine_NPC_JinGangTexture_atlas;
			break;
		case Enemy_WDDJG_zidan:
			back=SpineDef.spine_NPC_JinGangTexture_atlas;
			break;
		case Enemy_SQJE:
		case Enemy_SQJE2:
			back=SpineDef.spine_NPC_EyuTexture_atlas;
			break;
		case Enemy_SQJE_zidan:
			// Shares the cannon atlas that Enemy_HDC_zidan also uses, but its json comes from a
			// different constant.
			back=SpineDef.spine_BT_CannonTexture_atlas;
			break;
		case Enemy_FKJK:
		case Enemy_BBLlan:
		case Enemy_BBLlv:
		case Enemy_BBLhong:
		case Enemy_FKJK2:
			back=SpineDef.spine_NPC_BaiLongTexture_atlas;
			break;
		case Enemy_FKJK_zidan:
			back=SpineDef.spine_BT_BiglongTexture_atlas;
			break;
		case Enemy_BBL_zidan1:
		case Enemy_BBL_zidan2:
			back=SpineDef.spine_NPC_BaiLongTexture_atlas;
			break;
		case Enemy_DXY:
			back="";
			break;
		case Enemy_DYL:
		case Enemy_DYL2:
			back=SpineDef.spine_NPC_DuYeTexture_atlas;
			break;
		case Enemy_HYL:
			back=SpineDef.spine_NPC_HuaYuanTexture_atlas;
			break;
		case Enemy_HYL_zidan:
		case Enemy_HYL_zidan2:
		case Enemy_HYL_zidan3:
			back=SpineDef.spine_NPC_HuaYuanTexture_atlas;
			break;
		case Effect_JYG:
		case Effect_MW:
			back="";
			break;
		case Enemy_TTJ:
			back=SpineDef.spine_NPC_BulldozerTexture_atlas;
			break;
		case Enemy_ZAW1:
		case Enemy_ZAW2:
		case Enemy_ZAW3:
		case Enemy_ZAW4:
		case Enemy_ZAW5:
			back=SpineDef.spine_NPC_TuTTexture_atlas;
			break;
		case Enemy_ZCM:
			back=SpineDef.spine_NPC_LuckyTexture_atlas;
			break;
		case Enemy_SQ:
		case Enemy_HQ:
			back=SpineDef.spine_NPC_Wall_WTexture_atlas;
			break;
		case Enemy_HDC:
			back=SpineDef.spine_NPC_CorsaiTexture_atlas;
			break;
		case Enemy_HDC_zidan:
			back=SpineDef.spine_BT_CannonTexture_atlas;
			break;
		case Enemy_PXJJ:
		case Enemy_PXJJ2:
			back=SpineDef.spine_NPC_BigXieTexture_atlas;
			break;
		case Enemy_PXJJ_zidan:
			back=SpineDef.spine_BT_Fish_01Texture_atlas;
			break;
		case Enemy_HZJ:
			back=SpineDef.spine_NPC_BomberTexture_atlas;
			break;
		case Enemy_HZJ_zidan:
			back=SpineDef.spine_NPC_TimeBombTexture_atlas;
			break;
		case Enemy_FKJK_zidan2:
			back=SpineDef.spine_BT_BiglongTexture_atlas;
			break;
		case Player_FQ:
		// Player_CRFF reuses the tomato atlas; only its json differs from Player_FQ's.
		case Player_CRFF:
			back=SpineDef.spine_PC_TomatoTexture_atlas;
			break;
		case Player_YC:
			back=SpineDef.spine_PC_OnionTexture_atlas;
			break;
		case Player_TD:
			back=SpineDef.spine_PC_PotatoTexture_atlas;
			break;
		case Player_WD:
			back=SpineDef.spine_PC_PeaTexture_atlas;
			break;
		case Player_LB:
			back=SpineDef.spine_PC_RadishTexture_atlas;
			break;
		case Player_MG:
			back=SpineDef.spine_PC_MushroomTexture_atlas;
			break;
		case Player_HYC:
			back=SpineDef.spine_PC_BroccoliTexture_atlas;
			break;
		case Player_LJ:
			back=SpineDef.spine_PC_ChiliTexture_atlas;
			break;
		case Player_QZ:
			back=SpineDef.spine_PC_EggplantTexture_atlas;
			break;
		case Player_JZG:
			back=SpineDef.spine_PC_EnokiTexture_atlas;
			break;
		case Player_DG:
			back=SpineDef.spine_PC_MelonTexture_atlas;
			break;
		case Player_BC:
		case Player_BC2:
			back=SpineDef.spine_PC_GreensTexture_atlas;
			break;
		// Player_RS and Player_RS2 take an NPC-prefixed atlas, unlike the other player vegetables.
		case Player_RS:
		case Player_RS2:
			back=SpineDef.spine_NPC_RenShenTexture_atlas;
			break;
		case Player_fangyuta1:
			back=SpineDef.spine_BT_BoneA_1_EFTexture_atlas;
			break;
		case Player_fangyuta2:
			back=SpineDef.spine_BT_BoneA_2_EFTexture_atlas;
			break;
		case Player_fangyuta3:
			back=SpineDef.spine_BT_BoneA_3_EFTexture_atlas;
			break;
		case Player_fangyuta4:
			back=SpineDef.spine_BT_BoneA_1_2EFTexture_atlas;
			break;
		case Player_fangyuta5:
			back=SpineDef.spine_BT_BoneB_1_2EFTexture_atlas;
			break;
		case Player_fangyuta6:
			back=SpineDef.spine_BT_BoneC_1_EFTexture_atlas;
			break;
		case Player_WZL://武装龙
			back=SpineDef.spine_ITEM_Sp_04Texture_atlas;
			break;
		case Player_chongwu://宠物猛犸
			back=SpineDef.spine_PC_MenglTexture_atlas;
			break;
		case JIGUAN_CSM:
		case JIGUAN_JRGS:
		case JIGUAN_SHTT:
			back="";
			break;
		case JIGUAN_SMXZ:
			back=SpineDef.spine_SL_YilTexture_atlas;
			break;
			// Any id with no case, including unknown ones, returns "".
			default:
				break;
		}
		return back;
	}
	
	
	//没找到动画，就返回空
	public static String GetSpriteJson(int spine,int dengji){
		// Returns the skeleton json path for a kind. dengji matters only for the player vegetable
		// kinds, where 0, 1 and 2 pick variants A, B and C and any other value, negative or above
		// 2, picks D. Player_chongwu ignores dengji and reads GameData.chongwu_level instead. Any
		// id with no case returns "".
		String back="";
		switch(spine){
		case Enemy_DDL:
			back=SpineDef.spine_NPC_XLongA_json;
			break;
		case Enemy_MYL:
			back=SpineDef.spine_NPC_XLongB_json;
			break;
		case Enemy_KSL:
			back=SpineDef.spine_NPC_XLongC_W_json;
			break;
		case Enemy_YZL:
			back=SpineDef.spine_NPC_XLongD_json;
			break;
		case Enemy_DMN:
			back=SpineDef.spine_NPC_DaiNiaoA_json;
			break;
		case Enemy_DZN:
			back=SpineDef.spine_NPC_DaiNiaoB_json;
			break;
		case Enemy_DDN:
			back=SpineDef.spine_NPC_DaiNiaoC_json;
			break;
		case Enemy_GDS:
			back=SpineDef.spine_NPC_MouseA_json;
			break;
		case Enemy_LYS:
			back=SpineDef.spine_NPC_MouseB_json;
			break;
		case Enemy_BLM:
			back=SpineDef.spine_NPC_MimiA_json;
			break;
		case Enemy_SLM:
			back=SpineDef.spine_NPC_MimiB_json;
			break;
		case Enemy_SLM_zidan:
			back=SpineDef.spine_BT_MimiB_json;
			break;
		case Enemy_PPM:
			back=SpineDef.spine_NPC_MimiC_W_json;
			break;
		case Enemy_PPM_zidan:
			back=SpineDef.spine_BT_MimiC_atkEF_json;
			break;
		case Enemy_JCL:
			back=SpineDef.spine_NPC_ChilongA_json;
			break;
		case Enemy_LZL:
			back=SpineDef.spine_NPC_ChilongB_json;
			break;
		case Enemy_HSL:
			back=SpineDef.spine_NPC_ChilongC_W_json;
			break;
		case Enemy_HML:
			back=SpineDef.spine_NPC_ChilongD_json;
			break;
		// Kept in step with GetTexture_atlas, which also returns "" for these ids.
		case Enemy_HML_zidan:
		case Enemy_DXY_zidan:
		case Enemy_DYL_zidan1:
		case Enemy_DYL_zidan2:
			back="";
			break;
		case Enemy_YDPX:
			back=SpineDef.spine_NPC_PangXieA_json;
			break;
		case Enemy_HLPX:
			back=SpineDef.spine_NPC_PangXieB_W_json;
			break;
		case Enemy_LGPX:
			back=SpineDef.spine_NPC_PangXieC_json;
			break;
		case Enemy_LGPX2:
			back=SpineDef.spine_NPC_PangXieC2_json;
			break;
		case Enemy_DanDanL:
			back=SpineDef.spine_NPC_DDlongA_json;
			break;
		case Enemy_LBL:
			back=SpineDef.spine_NPC_DDlongB_W_json;
			break;
		case Enemy_WSM:
			back=SpineDef.spine_NPC_MimiD_json;
			break;
		case Enemy_JSL:
			back=SpineDef.spine_NPC_JuShou_json;
			break;
		case Enemy_JSL_zidan:
			back=SpineDef.spine_BT_JuShou_json;
			break;
		case Enemy_WDDJG:
			back=SpineDef.spine_NPC_JinGang_json;
			break;
		case Enemy_WDDJG_zidan:
			back=SpineDef.spine_BT_JinGang_json;
			break;
		case Enemy_SQJE:
			back=SpineDef.spine_NPC_EyuA_W_json;
			break;
		case Enemy_SQJE_zidan:
			back=SpineDef.spine_BT_EyuA_json;
			break;
		case Enemy_FKJK:
			back=SpineDef.spine_NPC_BigLongA_json;
			break;
		case Enemy_FKJK_zidan:
			back=SpineDef.spine_BT_BigLong_json;
			break;
		case Enemy_BBLlan:
			back=SpineDef.spine_NPC_BaiLongA_json;
			break;
		case Enemy_BBLlv:
			back=SpineDef.spine_NPC_BaiLongB_json;
			break;
		case Enemy_BBLhong:
			back=SpineDef.spine_NPC_BaiLongC_json;
			break;
		case Enemy_BBL_zidan1:
			back=SpineDef.spine_BT_BaiLong_json;
			break;
		case Enemy_BBL_zidan2:
			back=SpineDef.spine_BT_BaiLongB_json;
			break;
		// Has a boss category, a portrait index and a cooldown, but no atlas or json in either
		// lookup.
		case Enemy_DXY:
			back="";
			break;
		case Enemy_DYL:
			back=SpineDef.spine_NPC_DuYeA_json;
			break;
		case Enemy_HYL:
			back=SpineDef.spine_NPC_HuaYuan_json;
			break;
		case Enemy_HYL_zidan:
			back=SpineDef.spine_BT_HuaYuanB_json;
			break;
		case Enemy_ZDLS:
			back=SpineDef.spine_NPC_MouseC_json;
			break;
		case Effect_JYG:
		case Effect_MW:
			back="";
			break;
		case Enemy_HYL_zidan2:
			back=SpineDef.spine_NPC_HuaduoA_json;
			break;
		case Enemy_HYL_zidan3:
			back=SpineDef.spine_NPC_HuaduoB_json;
			break;
		case Enemy_TTJ:
			back=SpineDef.spine_NPC_Bulldozer_json;
			break;
		case Enemy_ZAW1:
			back=SpineDef.spine_NPC_TuTA_json;
			break;
		case Enemy_ZAW2:
			back=SpineDef.spine_NPC_TuTB_json;
			break;
		case Enemy_ZAW3:
			back=SpineDef.spine_NPC_TuTC_json;
			break;
		case Enemy_ZAW4:
			back=SpineDef.spine_NPC_TuTD_json;
			break;
		case Enemy_ZCM:
			back=SpineDef.spine_NPC_Lucky_json;
			break;
		case Enemy_SQ:
			back=SpineDef.spine_NPC_Wall_W_json;
			break;
		case Enemy_HDC:
			back=SpineDef.spine_NPC_Corsair_json;
			break;
		case Enemy_HDC_zidan:
			back=SpineDef.spine_BT_Cannon_json;
			break;
		case Enemy_SQJE2:
			back=SpineDef.spine_NPC_EyuB_W_json;
			break;
		case Enemy_PXJJ:
			back=SpineDef.spine_NPC_BigXieA_json;
			break;
		case Enemy_PXJJ2:
			back=SpineDef.spine_NPC_BigXieB_json;
			break;
		case Enemy_PXJJ_zidan:
			back=SpineDef.spine_BT_Fish_01_json;
			break;
		case Enemy_ZAW5:
			back=SpineDef.spine_NPC_TuTE_json;
			break;
		case Enemy_DYL2:
			back=SpineDef.spine_NPC_DuYeB_json;
			break;
		case Enemy_FKJK2:
			back=SpineDef.spine_NPC_BigLongB_json;
			break;
		case Enemy_HZJ:
			back=SpineDef.spine_NPC_Bomber_json;
			break;
		case Enemy_HZJ_zidan:
			back=SpineDef.spine_NPC_TimeBombA_json;
			break;
		case Enemy_HQ:
			back=SpineDef.spine_NPC_Wall_F_json;
			break;
		case Enemy_FKJK_zidan2:
			back=SpineDef.spine_BT_BigLong01_json;
			break;
		// For example dengji 1 gives spine_PC_TomatoB_json, and dengji 5 or -1 both fall to the
		// else and give spine_PC_TomatoD_json.
		case Player_FQ://小番茄
			if(dengji==0){
				back=SpineDef.spine_PC_TomatoA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_TomatoB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_TomatoC_json;
			}else{
				back=SpineDef.spine_PC_TomatoD_json;
			}
			break;
		case Player_YC://洋葱
			if(dengji==0){
				back=SpineDef.spine_PC_OnionA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_OnionB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_OnionC_json;
			}else{
				back=SpineDef.spine_PC_OnionD_json;
			}
			break;
		case Player_TD://土豆
			if(dengji==0){
				back=SpineDef.spine_PC_PotatoA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_PotatoB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_PotatoC_json;
			}else{
				back=SpineDef.spine_PC_PotatoD_json;
			}
			break;
		case Player_WD://豌豆
			if(dengji==0){
				back=SpineDef.spine_PC_PeaA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_PeaB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_PeaC_json;
			}else{
				back=SpineDef.spine_PC_PeaD_json;
			}
			break;
		case Player_LB://萝卜
			if(dengji==0){
				back=SpineDef.spine_PC_RadishA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_RadishB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_RadishC_json;
			}else{
				back=SpineDef.spine_PC_RadishD_json;
			}
			break;
		case Player_MG://蘑菇
			if(dengji==0){
				back=SpineDef.spine_PC_MushroomA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_MushroomB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_MushroomC_json;
			}else{
				back=SpineDef.spine_PC_MushroomD_json;
			}
			break;
		case Player_HYC://花椰菜
			if(dengji==0){
				back=SpineDef.spine_PC_BroccoliA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_BroccoliB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_BroccoliC_json;
			}else{
				back=SpineDef.spine_PC_BroccoliD_json;
			}
			break;
		case Player_LJ://辣椒
			if(dengji==0){
				back=SpineDef.spine_PC_ChiliA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_ChiliB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_ChiliC_json;
			}else{
				back=SpineDef.spine_PC_ChiliD_json;
			}
			break;
		case Player_QZ://茄子
			if(dengji==0){
				back=SpineDef.spine_PC_EggplantA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_EggplantB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_EggplantC_json;
			}else{
				back=SpineDef.spine_PC_EggplantD_json;
			}
			break;
		case Player_JZG://金针菇
			if(dengji==0){
				back=SpineDef.spine_PC_EnokiA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_EnokiB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_EnokiC_json;
			}else{
				back=SpineDef.spine_PC_EnokiD_json;
			}
			break;
		case Player_DG://东瓜
			if(dengji==0){
				back=SpineDef.spine_PC_MelonA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_MelonB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_MelonC_json;
			}else{
				back=SpineDef.spine_PC_MelonD_json;
			}
			break;
		case Player_BC://波菜
			if(dengji==0){
				back=SpineDef.spine_PC_GreensA_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_GreensB_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_GreensC_json;
			}else{
				back=SpineDef.spine_PC_GreensD_json;
			}
			break;
		case Player_BC2://波菜释放特效
			if(dengji==0){
				back=SpineDef.spine_PC_GreensA_skillEF_json;
			}else if(dengji==1){
				back=SpineDef.spine_PC_GreensB_skillEF_json;
			}else if(dengji==2){
				back=SpineDef.spine_PC_GreensC_skillEF_json;
			}else{
				back=SpineDef.spine_PC_GreensD_skillEF_json;
			}
			break;
		case Player_RS://人参
			if(dengji==0){
				back=SpineDef.spine_NPC_RenShenA_json;
			}else if(dengji==1){
				back=SpineDef.spine_NPC_RenShenB_json;
			}else if(dengji==2){
				back=SpineDef.spine_NPC_RenShenC_json;
			}else{
				back=SpineDef.spine_NPC_RenShenD_json;
			}
			break;
		// Unlike Player_BC2, this release effect uses one json for all levels.
		case Player_RS2://人参释放特效
			back=SpineDef.spine_BT_NPC_RenShen_json;
			break;
		case Player_fangyuta1:
			back=SpineDef.spine_BT_BoneA_1_EF_json;
			break;
		case Player_fangyuta2:
			back=SpineDef.spine_BT_BoneA_2_EF_json;
			break;
		case Player_fangyuta3:
			back=SpineDef.spine_BT_BoneA_3_EF_json;
			break;
		case Player_fangyuta4:
			back=SpineDef.spine_BT_BoneA_1_2EF_json;
			break;
		case Player_fangyuta5:
			back=SpineDef.spine_BT_BoneB_1_2EF_json;
			break;
		case Player_fangyuta6:
			back=SpineDef.spine_BT_BoneC_1_EF_json;
			break;
		case Player_WZL://武装龙
			back=SpineDef.spine_ITEM_Sp_04_json;
			break;
		// One json for all levels, unlike Player_FQ, whose atlas it shares.
		case Player_CRFF:
			back=SpineDef.spine_PC_TomatoF_json;
			break;
		// The variant follows the pet level held in GameData at call time, so calling again after
		// that level changes can return a different path.
		case Player_chongwu://宠物猛犸
			// Checked from the top down: level 20 or above gives C, 10 to 19 gives B, and anything
			// lower, including 0 or negative values, gives A; level 15 gives spine_PC_MenglB_json.
			if(GameData.chongwu_level>=20){
				back=SpineDef.spine_PC_MenglC_json;
			}else if(GameData.chongwu_level>=10){
				back=SpineDef.spine_PC_MenglB_json;
			}else{
				back=SpineDef.spine_PC_MenglA_json;
			}
			break;
		case JIGUAN_CSM:
		case JIGUAN_JRGS:
		case JIGUAN_SHTT:
			back="";
			break;
		case JIGUAN_SMXZ:
			back=SpineDef.spine_SL_Yil_json;
			break;
		}
		
		return back;
	}
	
}

/*
 * One farm plot on screen, built as a tree of views under a single landBg button. The tree holds
 * the crop image, the harvest button, the new and equipped marks, a coin button with a +N popup,
 * an hh:mm:ss countdown, a lock icon, and an unlock dialog with a diamond count. initialize
 * creates and positions every child relative to (x, y); only landBg can already exist beforehand,
 * from getWidth or getHeight. After that, callers flip visibility through the setters, set time,
 * then call SetHMS and updateTime to refresh the digits, and call paint each frame. Most setters
 * dereference children without null checks, so initialize must run before them.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;

public class UI_Farm_land {

	/**
	 * Coin button attached under landBg; it stays hidden until setbtnCoinSpine gives it the coin
	 * animation.
	 */
	CCButton btnProduceCoin;//收获银币
	
	/**
	 * Parent of imgPlus and numAtlas, so hiding or moving it carries the whole +N popup; paint
	 * repositions it every frame.
	 */
	CCImageView imgCoin;//+银币的背景
	CCImageView imgPlus;//+银币中的+号
	CCImageView imgMultiplication;//乘号
	
	/** 银币资源 */
	TextureAtlas.AtlasRegion coinAtlasRegion;
	/**
	 * Coin animation. While null, updateCoin stops updating landBg and setbtnCoinSpine does
	 * nothing.
	 */
	SpineUtil coinSpine;
	
	/** 加号的资源 */
	TextureAtlas.AtlasRegion plusAtlasRegion;
	
	/** 银币的数量 */
	CCLabelAtlas numAtlas;
	/** 银币的数量 label的numbers */
	TextureAtlas.AtlasRegion numAtlasRegion2;
	
	/**
	 * Only stored and read through isAdding and setIsAding.
	 */
	boolean isAdding=false;//是否在加的过程中
	/**
	 * Running total built by setOrigin and reset to 0 by initOrigin.
	 */
	float origin = 0;
	
	/** 土地背景 **/
	static final int STATUSLOCK = -2;
	/**
	 * Root view. Every other view is added to it as a child, and painting, updating and touch
	 * handling all go through it.
	 */
	CCButton landBg;
	
	/** 土地上的小铲子 */
	CCImageView landPaling;
	
	/** 土地背景的atlasRegion **/
	TextureAtlas.AtlasRegion landBgAtlasRegion;
	
	/** 土地上的小铲子的atlasregion */
	TextureAtlas.AtlasRegion landPalingAtlasRegion;
	
	/** 对应菜的图片 **/
	CCImageView vegisPng;
	TextureAtlas.AtlasRegion vegisPngAtlasRegion;
	
	/** 倒计时背景 **/
	CCImageView timeBg;
	TextureAtlas.AtlasRegion timeBgAtlasRegion;
	
	/** new标记 */
	TextureAtlas.AtlasRegion markAtlasRegion;
	CCImageView mark;
	
	/** 装备标记 */
	TextureAtlas.AtlasRegion equipedAtlasRegion;
	CCImageView equiped;
	
	/** 收获的按钮 **/
	CCButton water;
	TextureAtlas.AtlasRegion waterAtlasRegion;
	
	/** 锁住了 */
	CCButton lockBtn;
	TextureAtlas.AtlasRegion lockUnableAtlasRegion;
	
	/* 解锁按钮 */
	CCButton unlockBtn;
	TextureAtlas.AtlasRegion unlockBtnAtlasRegion;
	
	/** 对话框 */
	CCImageView imgDialog;
	TextureAtlas.AtlasRegion dialogAtlasRegion;
	
	/** 钻石的图标 */
	CCImageView imgIcon;
	TextureAtlas.AtlasRegion iconAtlasRegion;
	
	
	/** 时间冒号*/
	TextureAtlas.AtlasRegion spiltTimeAtlasRegion;
	CCImageView spiltTime;
	
	/** 时间冒号1*/
	TextureAtlas.AtlasRegion spiltTimeAtlasRegion1;
	CCImageView spiltTime1;
	
	/** numLableAtlas 解锁所需钻石数的labelAtlas**/
	CCLabelAtlas numLableAtlas;
	
	/** labelAtlas中number的资源**/
	TextureAtlas.AtlasRegion numAtlasRegion;
	
	/** 乘号**/
	TextureAtlas.AtlasRegion multipAtlasRegion;
	
	/** 时分秒数字的资源 **/
	TextureAtlas.AtlasRegion hoursAtlasRegion;
	TextureAtlas.AtlasRegion minsAtlasRegion;
	TextureAtlas.AtlasRegion secondsAtlasRegion;
	
	Vegetable vegetable;
	
	int landId;
	/**
	 * Read only by initialize, which shows lockBtn when status is STATUSLOCK or lower; changing it
	 * later does not touch lockBtn here.
	 */
	int status;//土地状态 -2锁定
	/**
	 * Whole seconds that SetHMS splits into hour, min and second.
	 */
	long time; 
	int hour; 
	int min ; 
	int second; 
	CCLabelAtlas hours; 
	CCLabelAtlas mins; 
	CCLabelAtlas seconds; 
	
	/**
	 * Chooses whether setLockVisable shows or hides the unlock dialog group.
	 */
	boolean locked;//土地是否锁定
	boolean vegstatus1;//状态1
	boolean vegstatus2;//状态2
	boolean vegstatus3;//状态3
	
	/**
	 * Needs initialize to have created btnProduceCoin.
	 */
	public void setTouch(boolean s){
		btnProduceCoin.setTouchAble(s);
	}
	
	/**
	 * Writes the decimal digits, so 25 shows as "25".
	 */
	public void setCoinNum(int coinNum){
		numAtlas.setNumber(String.valueOf(coinNum));
	}
	
	public float getOrigin() {
		return origin;
	}
	
	/**
	 * Adds instead of replacing: from 0, calls with 3 and then 4 leave origin at 7. Auto-unboxing
	 * a null Float throws NullPointerException.
	 */
	public void setOrigin(Float y){
		origin += y;
	}
	
	public void initOrigin(){
		origin = 0;//初始化为0
	}
	
	public boolean isAdding() {
		return isAdding;
	}
	
	public void setIsAding(boolean is){
		isAdding = is;
	}
	
	public void setImgCoinVisible(boolean bool){
		imgCoin.setVisible(bool);
	}
	
	/**
	 * paint calls this every frame with its coinY, so a position set here lasts only until the
	 * next paint.
	 */
	public void setAddCoinWorldXY(float x, float y){
		imgCoin.setWorldXY(x, y);
	}
	public void setCoinVisible(boolean bool){
		btnProduceCoin.setVisible(bool);
	}
	
	public void setNewVisible(boolean bool){
		mark.setVisible(bool);
	}
	
	public boolean newIsVisible(){
		return mark.isVisible();
	}
	
	public void setEquipedVisible(boolean bool){
		equiped.setVisible(bool);
	}
	
	public boolean isVegstatus1() {
		return vegstatus1;
	}

	public void setVegstatus1(boolean vegstatus1) {
		this.vegstatus1 = vegstatus1;
	}

	public boolean isVegstatus2() {
		return vegstatus2;
	}

	public void setVegstatus2(boolean vegstatus2) {
		this.vegstatus2 = vegstatus2;
	}

	public boolean isVegstatus3() {
		return vegstatus3;
	}

	public void setVegstatus3(boolean vegstatus3) {
		this.vegstatus3 = vegstatus3;
	}
	

	/**
	 * Only stores landId. landId is appended to each child's name, decides whether a lock icon
	 * exists (landId > 2), and is the initial text of the diamond count label.
	 */
	public UI_Farm_land(int landId) {
		this.landId = landId;
	}
	
	/**
	 * Integer split of time: 3725 gives hour 3725/3600 = 1, min 125/60 = 2, second 125%60 = 5.
	 * Hours are not capped, so 90000 gives 25.
	 */
	public void SetHMS() {
		hour = (int) (time / 3600);
		min = (int) (time % 3600 / 60);
		second = (int) ((time % 3600) % 60);
	}
	
	/**
	 * Pads single digits with a zero, so 5 becomes "05". Labels not yet created by initialize are
	 * skipped.
	 */
	public void updateTime(){
		//时间CCLabelAtlas更新
		if(hours != null){
			hours.setNumber(hour<10?"0"+hour:""+hour);
		}
			
		if(mins != null)
			mins.setNumber(min<10?"0"+min:""+min);
		
		if(seconds != null)
			seconds.setNumber(second<10?"0"+second:""+second);
		
	}
	
	/**
	 * Shows or hides all six countdown views together; calling it before initialize throws
	 * NullPointerException.
	 */
	public void setVisable(boolean dis) {
		if(!dis)
		{
			hours.setVisible(false);
			mins.setVisible(false);
			seconds.setVisible(false);
			spiltTime.setVisible(false);
			spiltTime1.setVisible(false);
			timeBg.setVisible(false);
		}else{
			hours.setVisible(true);
			mins.setVisible(true);
			seconds.setVisible(true);
			spiltTime.setVisible(true);
			spiltTime1.setVisible(true);
			timeBg.setVisible(true);
		}
	}
	
	/**
	 * Horizontal centre of landBg from its x and width, e.g. x 100 and width 200 give 200; returns
	 * -1 before landBg exists.
	 */
	public float getLandX(){
		return landBg != null ? landBg.getX() + landBg.getWidth() / 2 : -1;
	}
	
	/**
	 * landBg's y plus 20 zoom-scaled units, or -1 before landBg exists.
	 */
	public float getLandY(){
		return landBg != null ? landBg.getY() + 20*GameConfig.f_zoom: -1;
	}
	
	/**
	 * Driven by the locked field, not by status.
	 */
	public void setLockVisable() {
		if(locked)
		{
			imgDialog.setVisible(true);
			unlockBtn.setVisible(true);
			imgIcon.setVisible(true);
			imgMultiplication.setVisible(true);
			numLableAtlas.setVisible(true);
		}else{
			imgDialog.setVisible(false);
			unlockBtn.setVisible(false);
			imgIcon.setVisible(false);
			imgMultiplication.setVisible(false);
			numLableAtlas.setVisible(false);
		}
	}
	
	public void setBtnVisable(boolean dis) {
		if(water != null)
			water.setVisible(dis);
	}
	

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	/**
	 * Only lands with landId above 2 have a lockBtn, so other lands ignore this call.
	 */
	public void setLandStatusAtlasRegion(TextureAtlas.AtlasRegion atlasRegion) {
		if(lockBtn != null)
			lockBtn.replaceAtlasRegion(atlasRegion);
	}


	/**
	 * Remembers the region. When both view and region exist, it passes 0.65f if canPull and 1.0f
	 * otherwise; a null region clears the image.
	 */
	public void setVegAtlasRegion(TextureAtlas.AtlasRegion atlasRegion,boolean canPull) {
		vegisPngAtlasRegion = atlasRegion;
		if(vegisPng != null && vegisPngAtlasRegion != null)
		{	
			if(canPull){
				vegisPng.setAtlasRegion(vegisPngAtlasRegion,0.65f);
			}
			else {
				vegisPng.setAtlasRegion(vegisPngAtlasRegion,1.0f);
			}
		}else if(vegisPng != null) {
			vegisPng.setAtlasRegion(null);
		}
		
	}
	
	/**
	 * Needs landPaling from initialize.
	 */
	public void setLandPaling(TextureAtlas.AtlasRegion atlasRegion) {
		landPalingAtlasRegion = atlasRegion;
		landPaling.setAtlasRegion(landPalingAtlasRegion);
	}
	
	public void setLandPalingVisible(boolean display) {
		landPaling.setVisible(display);
	}


	/**
	 * Reuses an existing landBg but creates every child anew on each call, positioning them from x
	 * and y plus sizes of views made earlier. Children that depend on another view's position must
	 * stay after it.
	 */
	public void initialize(com.fentera.GameEngine.Module module,float x, float y) {

			if(landBg == null)
			{
				landBgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_farmland01_png);
				landBg = new CCButton("landBg"+landId,landBgAtlasRegion);
			}
		
		
				// Applied whether landBg was just created or already existed from getWidth or
				// getHeight.
				landBg.setX(x);
				landBg.setY(y);
				
				landPalingAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_zl01_png);
				landPaling = new CCImageView("paling"+landId,landPalingAtlasRegion);
				landPaling.setX(x);
				landPaling.setY(y);
				landPaling.setVisible(false);
				landBg.add(landPaling);
				
				vegisPngAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_grow01_png);
				vegisPng =  new CCImageView("vegisPng"+landId,vegisPngAtlasRegion);
				// Centres the crop image on the plot: plot width 200, image width 80 and x 10 give
				// 60 + 10 = 70.
				vegisPng.setX((landBg.getWidth() - vegisPng.getWidth()) / 2 + x);
				vegisPng.setY((landBg.getHeight() - vegisPng.getHeight()) / 2 + y);
				landBg.add(vegisPng);
				
				waterAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_button_ripe01_png);
				water = new CCButton("water"+landId,waterAtlasRegion);	
				// Aligned to landBg's right edge, with half its height sticking out above the top.
				water.setX(landBg.getWidth() - water.getWidth() + x);
				water.setY(landBg.getHeight() - water.getHeight()/2 + y);
				landBg.add(water);
				
				/** new标记 */
				markAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_new_png);
				// Placed exactly on the harvest button, so the new mark overlaps it.
				mark = new CCImageView();
				mark.setAtlasRegion(markAtlasRegion);
				mark.setX(water.getX());
				mark.setY(water.getY());
				mark.setVisible(false);
				landBg.add(mark);
				
				/** 装备标记 */
				equipedAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_character_select01_png);
				equiped = new CCImageView();
				equiped.setAtlasRegion(equipedAtlasRegion);
				// Same spot as the harvest button, moved 10 zoom-scaled units left.
				equiped.setX(water.getX()-10*GameConfig.f_zoom);
				equiped.setY(water.getY());
				equiped.setVisible(false);
				landBg.add(equiped);
				
				
				coinAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.share_icon_gold_02_png);
				// Built here but attached to btnProduceCoin only when setbtnCoinSpine runs.
				coinSpine=new SpineUtil();
				coinSpine.init(SpineDef.spine_SL_Rotation_json, SpineDef.SL_Rotation_std);
				btnProduceCoin=new CCButton("coin"+landId, coinAtlasRegion);
				// x is offset by a tenth of landBg's height, and the button sits on landBg's top
				// edge.
				btnProduceCoin.setX(landBg.getX()+landBg.getHeight()/10);
				btnProduceCoin.setY(landBg.getY()+landBg.getHeight());
				btnProduceCoin.setVisible(false);
				landBg.add(btnProduceCoin);
				
				//+银币
				imgCoin=new CCImageView("imgCoin"+landId, coinAtlasRegion);
				// Popup starts to the right of the coin button, offset by its width times f_zoomx.
				imgCoin.setX(btnProduceCoin.getX()+btnProduceCoin.getWidth()*GameConfig.f_zoomx);
				imgCoin.setY(btnProduceCoin.getY());
				
				plusAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.number_num_08_02_png);
				imgPlus=new CCImageView("imgPlus"+landId, plusAtlasRegion);
				imgPlus.setX(imgCoin.getX()+imgCoin.getWidth()+5*GameConfig.f_zoomx);
				imgPlus.setY(imgCoin.getY()+imgCoin.getHeight()/3*GameConfig.f_zoomy);
				imgPlus.setVisible(true);
				
				numAtlasRegion2=ResourceManager.getAtlasRegion(CocoUIDef.number_num_07_png);
				// The label starts as "0" and setCoinNum changes it.
				numAtlas=new CCLabelAtlas("num"+landId, String.valueOf("0"), 
						numAtlasRegion2, 1, 10);
				numAtlas.setX(imgPlus.getX()+imgPlus.getWidth()*GameConfig.f_zoomx+5*GameConfig.f_zoomx);
				numAtlas.setY(imgCoin.getY()+imgCoin.getHeight()/3*GameConfig.f_zoomy);
				numAtlas.setVisible(true);
				
				// Attaching these to imgCoin before hiding it means setImgCoinVisible controls the
				// whole popup.
				imgCoin.add(imgPlus);
				imgCoin.add(numAtlas);
				imgCoin.setVisible(false);
				landBg.add(imgCoin);
				
			/**倒计时背景**/

				timeBgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_bg_15_png);
				timeBg = new CCImageView("timeBg"+landId,timeBgAtlasRegion);
				// Centred horizontally and straddling the plot's bottom edge.
				timeBg.setX((landBg.getWidth() - timeBg.getWidth()) / 2 + x);
				timeBg.setY(y - timeBg.getHeight()/2);
				timeBg.setVisible(false);
				landBg.add(timeBg);
				
				//hours更新
				hoursAtlasRegion =  ResourceManager.getAtlasRegion(CocoUIDef.number_num_04_png);
				hours = new CCLabelAtlas("hours"+landId, hour<10?"0"+hour:""+hour,
						hoursAtlasRegion, 1, 10);
				// When GameData.ispad() is true, hours start 12 zoom units right of timeBg instead
				// of 6; the mins and seconds digits and the colons also branch on it.
				if(GameData.ispad()){
					hours.setX(timeBg.getX() +6*2.0f*GameConfig.f_zoom);
					hours.setY(timeBg.getY() +5*GameConfig.f_zoom);
				}else {
					hours.setX(timeBg.getX() +3*2.0f*GameConfig.f_zoom);
					hours.setY(timeBg.getY() +5*GameConfig.f_zoom);
				}
				hours.setVisible(false);
				landBg.add(hours);
				
				/** 时间冒号 */
				spiltTimeAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.number_num_05_01_png);
				spiltTime =  new CCImageView("spiltTime"+landId,spiltTimeAtlasRegion);
				if(GameData.ispad()){
					// The colon sits half an hours label width past the hours x, plus 10 zoom
					// units (or 14 in the other branch).
					spiltTime.setX(hours.getX() + hours.getWidth()/2 + 5*2*GameConfig.f_zoom);
					spiltTime.setY(timeBg.getY() + (timeBg.getHeight() - spiltTime.getHeight()) / 2);
				}else {
					spiltTime.setX(hours.getX() + hours.getWidth()/2 + 7*2*GameConfig.f_zoom);
					spiltTime.setY(timeBg.getY() + (timeBg.getHeight() - spiltTime.getHeight()) / 2);
				}
				spiltTime.setVisible(false);
				landBg.add(spiltTime);
				
				//mins更新
				minsAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.number_num_04_png);
				mins = new CCLabelAtlas("mins"+landId, min<10?"0"+min:""+min,
						minsAtlasRegion, 1, 10);
				if(GameData.ispad()){
					// In the ispad branch, mins overlap the colon by 2 f_zoomx units.
					mins.setX(spiltTime.getX() + spiltTime.getWidth()-2*GameConfig.f_zoomx);
					mins.setY(timeBg.getY() +5*GameConfig.f_zoom);
				}else {
					mins.setX(spiltTime.getX() + spiltTime.getWidth());
					mins.setY(timeBg.getY() +5*GameConfig.f_zoom);
				}
				mins.setVisible(false);
				landBg.add(mins);
				
				/** 时间冒号1*/
				spiltTimeAtlasRegion1 = ResourceManager.getAtlasRegion(CocoUIDef.number_num_05_01_png);
				spiltTime1 =  new CCImageView("spiltTime1"+landId,spiltTimeAtlasRegion1);
				
				if(GameData.ispad()){
					spiltTime1.setX(mins.getX() + mins.getWidth()/2 + 5*2*GameConfig.f_zoom);
					spiltTime1.setY(timeBg.getY() + (timeBg.getHeight() - spiltTime1.getHeight()) / 2);
				}else {
					spiltTime1.setX(mins.getX() + mins.getWidth()/2 + 7*2*GameConfig.f_zoom);
					spiltTime1.setY(timeBg.getY() + (timeBg.getHeight() - spiltTime1.getHeight()) / 2);
				}
				
				spiltTime1.setVisible(false);
				landBg.add(spiltTime1);
				
				secondsAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.number_num_04_png);
				seconds = new CCLabelAtlas("seconds"+landId, second<10?"0"+second:""+second,
						secondsAtlasRegion, 1, 10);
				if(GameData.ispad()){
					seconds.setX(spiltTime1.getX() + spiltTime1.getWidth()-2*GameConfig.f_zoomx);
					seconds.setY(timeBg.getY() +5*GameConfig.f_zoom);
				}else {
					seconds.setX(spiltTime1.getX() + spiltTime1.getWidth());
					seconds.setY(timeBg.getY() +5*GameConfig.f_zoom);
				}
				seconds.setVisible(false);
				landBg.add(seconds);
				
				/** 锁住的样子 */
				if(landId > 2){
					lockUnableAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_icon_lock02_png);
					lockBtn = new CCButton("lock"+landId,lockUnableAtlasRegion);
					lockBtn.setX(x);
					lockBtn.setY(y);
					if(status > STATUSLOCK)
						lockBtn.setVisible(false);
					else
						lockBtn.setVisible(true);
					landBg.add(lockBtn);
				}				
				
				/* 解锁按钮 */
				unlockBtnAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_button_open_png);
				unlockBtn = new CCButton("unlock"+landId,unlockBtnAtlasRegion);
				// Centred horizontally, 20 zoom units below the plot's y.
				unlockBtn.setX((landBg.getWidth() - unlockBtn.getWidth()) / 2 + x);
				unlockBtn.setY(y - 20*GameConfig.f_zoom);
				unlockBtn.setVisible(false);
				landBg.add(unlockBtn);
				
				/** 对话框 */
				dialogAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_infobg01_png);
				imgDialog = new CCImageView("dialog"+landId,dialogAtlasRegion);
				imgDialog.setX((landBg.getWidth() - imgDialog.getWidth()) / 2 + x);
				// Dialog sits 40 zoom units below the plot's top.
				imgDialog.setY(landBg.getHeight() + y - 40*GameConfig.f_zoom);
				imgDialog.setVisible(false);
				landBg.add(imgDialog);
				
				/** 钻石的图标 **/
				iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_icon_diamond_02_png);
				imgIcon = new CCImageView("icon"+landId,iconAtlasRegion);
				// Centred with the dialog's width, so the icon lines up 10 zoom units inside the
				// dialog's left edge.
				imgIcon.setX((landBg.getWidth() - imgDialog.getWidth()) / 2 + x 
						+ 10*GameConfig.f_zoom);
				imgIcon.setY(landBg.getHeight() + y - 40*GameConfig.f_zoom
						+ imgDialog.getHeight()/4);
				imgIcon.setVisible(false);
				landBg.add(imgIcon);
				
				/** 乘号 **/
				multipAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.number_num_04_02_png);
				imgMultiplication = new CCImageView("multiplication",multipAtlasRegion);
				imgMultiplication.setX((landBg.getWidth() - imgDialog.getWidth()) / 2 + x 
						+ 10*GameConfig.f_zoom + imgIcon.getWidth() + GameConfig.f_zoom * 2);
				imgMultiplication.setY(landBg.getHeight() + y - 40*GameConfig.f_zoom
						+ imgDialog.getHeight()/4 + imgIcon.getHeight()/2 -7*GameConfig.f_zoom);
				imgMultiplication.setVisible(false);
				landBg.add(imgMultiplication);
				
				/** 解锁需要的钻石数 **/
				numAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.number_num_02_png);
				// Shows landId's digits, e.g. "5" for land 5; nothing in this class changes it
				// afterwards.
				numLableAtlas = new CCLabelAtlas("num"+landId,""+landId,numAtlasRegion,1,10);
				numLableAtlas.setX((landBg.getWidth() - imgDialog.getWidth()) / 2 + x 
						+ 10*GameConfig.f_zoom + imgIcon.getWidth() + 20*GameConfig.f_zoom);
				numLableAtlas.setY(landBg.getHeight() + y - 40*GameConfig.f_zoom
						+ imgIcon.getHeight()/2 + 5*GameConfig.f_zoom);
				numLableAtlas.setVisible(false);
				landBg.add(numLableAtlas);
			
	        // Registered last, after all children are attached to landBg.
	        landBg.addUITouchListener(module);
	}


	/**
	 * Moves landBg to (x, y) and the coin popup to (x, coinY) separately, then draws landBg.
	 * Nothing happens until landBg exists.
	 */
	public void paint(float x ,float y,float coinY) {
		if(landBg != null){
			landBg.setWorldXY(x,y);
			setAddCoinWorldXY(x,coinY);
			landBg.paint();
		}
	}
	
	/** 更新银币的动画 这个是刷新 银币动画的 **/
	public void updateCoin() {
		// While the coin animation is null, landBg and its children are not updated at all.
		if(coinSpine!=null){
			landBg.update();
		}
	}
	
	/** 设置银币动画 **/
	public void setSpineCoin() {
		// Recreates the animation after setSpineCoinNull; call it before setbtnCoinSpine to show
		// coins again.
		if(coinSpine==null){
			coinSpine=new SpineUtil();
			coinSpine.init(SpineDef.spine_SL_Rotation_json, SpineDef.SL_Rotation_std);
		}
	}
	
	/** 消除银币动画 **/
	public void setSpineCoinNull() {
		// Clears the field and hides the coin button; the button is not given a new spine here.
		if(coinSpine!=null){
			coinSpine=null;
			btnProduceCoin.setVisible(false);
		}
	}
	
	/**
	 * Needs coinSpine set, by initialize or setSpineCoin; otherwise the button stays as it was.
	 */
	public void setbtnCoinSpine() {
		if(coinSpine!=null){
			btnProduceCoin.setSpine(coinSpine);
			btnProduceCoin.setVisible(true);
		}
	}
	
	public int getLandId() {
		return landId;
	}


	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	/**
	 * Creates landBg on demand so the size can be read before initialize, which then reuses that
	 * landBg.
	 */
	public float getWidth(){
			if(landBg == null)
			{
				landBgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_farmland01_png);
				landBg = new CCButton("landBg"+landId,landBgAtlasRegion);
			}
		return landBg.getWidth();
	}

	/** 返回键处理 **/
	public boolean onKeyUp(int keyCode, SocoKeyEvent event) {
		// The back key triggers Jiaoxue.instance().isjiaoxue(). The method returns false either
		// way, so the key is never reported as consumed.
		if(keyCode == Input.Keys.BACK ){
			Jiaoxue.instance().isjiaoxue();
		}
		return false;
	}
	
	public float getHeight(){
			if(landBg == null)
			{
				landBgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_farmland01_png);
				landBg = new CCButton("landBg"+landId,landBgAtlasRegion);
			}
		
		return landBg.getHeight();
	}
	
	/**
	 * Needs landBg to exist.
	 */
	public void onTouchEvent(MotionEvent event) {
		landBg.onTouchEvent(event);
	}
	
	/**
	 * Forwards pressing only when a down event exists and the pointer has moved more than half the
	 * width or height from it. With width 200, a down at x 100 and an event at x 210 give 110 >
	 * 100, so it is forwarded; smaller moves leave the pressed state unchanged.
	 */
	public void setPressing(boolean pressing,MotionEvent event) {
		MotionEvent bd = landBg.getDownEvent();
		if(	bd != null		// 存在按下事件
				&&(Math.abs(event.getX() - bd.getX()) > landBg.getWidth() / 2	//按下后的事件X轴移动超过半宽
				|| Math.abs(event.getY() - bd.getY()) > landBg.getHeight() / 2)	//按下后的事件Y轴移动超过半高
				)
		{
			landBg.setPressing(pressing);
		}
	}
	
	public CCButton getLandbg(){
		return landBg;
	}

	public CCButton getWaterButton() {
		return water;
	}
}

/*
 * Runs a seven-day sign-in reward screen as a game module. loadAssetManager loads the sounds and
 * layout, then initialize binds the widgets, reads the clock once, resets a finished cycle and
 * decides which of the claim, make-up and close controls show. Progress lives in shared GameData
 * fields: daymun7 claimed days, isStartGame7 flags, startGameDate7 last claim time, firstCalendar
 * cycle start and buqianCount make-ups. Each claim or make-up updates these, grants a dayReward7
 * row and saves. A make-up costs money through the platform when its price tier is enabled,
 * otherwise 10 gems.
 */
package com.fentera.ui;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.Calendar;

public class UI_MRjiangli7 extends com.fentera.GameEngine.Module{
	private CCImageView [] imgItem = new CCImageView[7];
	private CCImageView [] imgItem1 = new CCImageView[7];
	/**
	 * Days in a cycle; sets the slot count, the remaining-day math and the modulo-7 positions.
	 */
	private static final int COUNTE=7;
	private CCButton btnQiandao;
	private CCButton btnBuqian;
	private CCButton btnBuqianRmb;
	private CCLabelAtlas rmb1,rmb2;
	private CCImageView rmbdot01;
	/**
	 * Values for selectIndx: from TITLE the screen exits to UI_xuanguan_da, from DAXUANGUAN it
	 * returns through ChangeModule(null).
	 */
	public final static int TITLE=0,DAXUANGUAN=1;
	private int selectIndx;
	Component ui;
	/**
	 * Clock reading taken once in getUI; every day count on this screen is measured to this
	 * instant.
	 */
	private long curCalendar;
	/**
	 * True while missed days remain to be made up; run does not auto-exit while it is set.
	 */
	private boolean canBuqian;
	/**
	 * Set only by initIsBuqian when today is unclaimed; false after a cycle reset, which changes
	 * the initRemainingDay math.
	 */
	private boolean isSameMonth;
	/**
	 * Set by any screen button so the same touch-up in onTouchEvent does not also leave the
	 * module.
	 */
	boolean back;
	public static boolean backToMRjiangli;
	
	
	public UI_MRjiangli7(int selectIndx){
		this.selectIndx=selectIndx;
	}

	@Override
	public void loadAssetManager() {
		//強制加載 
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_get_ogg);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_7dailyprize_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		 // getUI must run before refresh and init, since it fills curCalendar and the button
		 // fields they read.
		 ui.init();
		 ui.addUITouchListener(this);
		 getUI();		
		 refresh();
		 init();
		return false;
	}

	public void refresh(){
		//第一輪 每日獎勵跨月判斷
		if(getIntervalDays(GameData.startGameDate7,curCalendar)!=0&&GameData.daymun7==7){
			int size=GameData.isStartGame7.length;
			for(int i=0;i<size;i++){
				GameData.isStartGame7[i]=false;
			}
			GameData.daymun7=0;
			GameData.getInstance().save();
		}
	}
	//獲取的控件
	public void getUI(){
		for(int i=0;i<imgItem.length;i++){
			imgItem[i]=(CCImageView)ui.getComponent("dailyprize0"+(i+1));
			imgItem1[i]=(CCImageView)ui.getComponent("dailyprize0"+(i+1)+"_1");
		}
		btnQiandao=(CCButton) ui.getComponent("button_get");//签到按钮
		btnBuqian=(CCButton) ui.getComponent("button_buqian");//补签按钮
	    btnBuqianRmb=(CCButton) ui.getComponent("button_buqianrmb");
		curCalendar=getServerTime();	
	}
	
	public void init(){
		// initBuqianText shows one make-up button by price, then initIsBuqian sets the final
		// visibility, so this order must hold.
		updateUI();	
		initBuqianText();
		initIsBuqian();
		initRemainingDay();
	}
	
	public void initIsBuqian(){
		//如果跨月
		if(getIntervalDays(GameData.startGameDate7,curCalendar)!=0){
			int num = getIntervalDays(GameData.firstCalendar,curCalendar);
			//下面两个多任务处理，看那个大     要么当月多天补签了，要么跨月
			int num_pre;
			if(GameData.startGameDate7==0){
				num_pre=-1;
			}else{
				num_pre =getIntervalDays(GameData.startGameDate7,curCalendar);
			}
			// Example: 9 days since firstCalendar gives position 2, and a last claim 5 days back
			// makes 2<5, so claims restart from zero. A never-claimed save gets -1, which takes
			// the else branch.
			if(num%7<num_pre){
				isSameMonth=false;
				GameData.daymun7=0;
				//5- 初始化已经按钮数组
				for(int i=0;i<GameData.isStartGame7.length;i++){
					GameData.isStartGame7[i]=false;
				}
				//6-存盘
				GameData.getInstance().save();
				//更新控件状态
				updateUI();
			}else{
				isSameMonth=true;
			}
			//隐藏补签按钮不能补签
			setbuqianvisable(false);
			//显示今日签到
			setqiandaovisable(true);
		//如果没跨月
		}else{
			//如果是补签的
			if((getIntervalDays(GameData.firstCalendar,curCalendar)%7+1)-GameData.daymun7>0){
				//显示补签按钮
				canBuqian=true;
				// Today is already claimed here; cycle position (days since firstCalendar mod 7,
				// plus one) above the count means gaps. Example: 3 days in is position 4, and
				// daymun7=2 leaves 2 unclaimed.
				setbuqianvisable(true);
				setqiandaovisable(false);
				ui.getComponent("dp_button_close2").setVisible(false);
			}
			//今日签到过
			else{
				// Every position up to today is claimed, so only the second close button shows.
				setbuqianvisable(false);
				setqiandaovisable(false);
				ui.getComponent("dp_button_close2").setVisible(true);
			}
		}
	}
	
	public void initRemainingDay(){
		CCLabelAtlas dayNum =(CCLabelAtlas)ui.getComponent("daynum");
		int num = getIntervalDays(GameData.firstCalendar,curCalendar);
		// Example on the same-cycle path: 3 days since firstCalendar leaves 7-3=4. The reset path
		// uses abs(7-num%7), except exactly 7 days in, which shows 7.
		int surplus;
		//2-计算剩余天数，
		if(!isSameMonth){
			//如果是跨月奖励的最后一天
			if(Math.abs(COUNTE-num)==0){
				surplus=COUNTE;
			}else{
				surplus=Math.abs(COUNTE-num%7);
			}
		}else{
			surplus=COUNTE-(num%7);
		}
		dayNum.setNumber(String.valueOf(surplus));//显示剩余天数
		CCImageView[] imglock=new CCImageView[6];
		//3- 修改已经开启的按钮，
		for(int i=0;i<imglock.length;i++){
			imglock[i]=(CCImageView)ui.getComponent("lock0"+(i+1));
			// Hides the first 7-surplus of the six lock images; surplus 4 hides lock01 to lock03,
			// and surplus 7 hides none.
			if(COUNTE-i>surplus){
				imglock[i].setVisible(false);
			}
		}
	}
	public static long getServerTime(){
		// Device clock through Calendar, in milliseconds.
		return Calendar.getInstance().getTimeInMillis();
	}
	
	public void initBuqianText(){
		String costString;
		// Price tier from the make-up count: first 0.1, second 1, later 2. The same ladder recurs
		// in setbuqianvisable, onUITouchEvent and setRMbPrice.
		if(GameData.buqianCount==0){
			costString="0.1";
		}else if(GameData.buqianCount<2){
			costString="1";
		}else{
			costString="2";
		}
		if(Platform.platform.isPriceEnable(costString)){
			// Bound from btnBuqian here; setRMbPrice rebinds them from btnBuqianRmb before
			// writing.
			rmb1=(CCLabelAtlas) btnBuqian.getComponent("rmb01");
			rmbdot01=(CCImageView) btnBuqian.getComponent("rmbdot01");
			rmb2=(CCLabelAtlas) btnBuqian.getComponent("rmb02");
			btnBuqianRmb.setVisible(true);
			btnBuqian.setVisible(false);
			
		}else{
			btnBuqianRmb.setVisible(false);
			btnBuqian.setVisible(true);
			// rmb1 must point at the diamond label before setRMbPrice writes to it on the gem
			// path.
			rmb1=(CCLabelAtlas) btnBuqian.getComponent("diamondnum");
			
		}
		setRMbPrice(GameData.buqianCount==0?0.1f:GameData.buqianCount<2?1:2);
	}
	
	public void setbuqianvisable(boolean visable){
		String costString;
		if(GameData.buqianCount==0){
			costString="0.1";
		}else if(GameData.buqianCount<2){
			costString="1";
		}else{
			costString="2";
		}
		if(visable){
			if(Platform.platform.isPriceEnable(costString)){
				btnBuqianRmb.setVisible(true);
				btnBuqian.setVisible(false);
			}else{
				btnBuqianRmb.setVisible(false);
				btnBuqian.setVisible(true);
				rmb1=(CCLabelAtlas) btnBuqian.getComponent("diamondnum");
			}
		}else{
			btnBuqian.setVisible(false);
			btnBuqianRmb.setVisible(false);
		}	
		// dp_button_close follows the make-up buttons; callers toggle dp_button_close2 separately.
		ui.getComponent("dp_button_close").setVisible(visable);
	}
	public void setqiandaovisable(boolean visable){
		btnQiandao.setVisible(visable);
	}
	@Override
	public void run() {	
		//全部礼包领完成跳转
		if(!canBuqian){
			// The flag is cleared first, so each raise leads to a single exit.
			if(backToMRjiangli){
				backToMRjiangli=false;
				if(selectIndx==TITLE){
					GameManager.forbidModule(new UI_xuanguan_da());
				}else{
					GameManager.ChangeModule(null);
				}
			}
		}
	
	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_get_ogg);
		ui.unLoadAllTextureAtlas();
	}
	
	@Override
	public void onTouchEvent(MotionEvent e) {
		//传递给UI组件
		ui.onTouchEvent(e);
		//点击场景就 ----切换到标题
		System.out.println("mr touch");
		// 1: 抬起
		if(e.getAction()==MotionEvent.ACTION_UP && !btnBuqian.isVisible() && !btnQiandao.isVisible() && !back){
			GameManager.ChangeModule(null);
			
		}

	}
	
	@Override
	public void onUITouchEvent(Component ui, MotionEvent e) {
		//关闭按钮
		if(e.isUiACTION_UP(ui, UIStr.json_dailyprize_dp_button_closse)){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			if(selectIndx==TITLE){
				GameManager.forbidModule(new UI_xuanguan_da());
			}
			else if(selectIndx==DAXUANGUAN){
				back=true;
				GameManager.ChangeModule(null);
			}
		}
		//如果是签到按钮
		else if(e.isUiACTION_UP(ui, UIStr.json_dailyprize_button_get)){
			AudioUtil.PlaySound(AudioDef.Sound_get_ogg);
			back=true;
			// qiandaoPrize raises daymun7 first, so the analytics day and the dayReward7 index
			// refer to the day just claimed.
			qiandaoPrize();
			String[] param = {"day="+GameData.daymun7};
			Platform.platform.collectUserData("MeiRiQianDao", param);
			GameManager.forbidModule(new UI_showReward7(GameData.dayReward7[GameData.daymun7-1]));
		}
		//如果是补签按钮
		else if(e.isUiACTION_UP(ui, "button_buqianrmb")||e.isUiACTION_UP(ui, "button_buqian")){
			back=true;
			AudioUtil.PlaySound(AudioDef.Sound_get_ogg);
			String costString;
			if(GameData.buqianCount==0){
				costString="0.1";
			}else if(GameData.buqianCount<2){
				costString="1";
			}else{
				costString="2";
			}
			if(Platform.platform.isPriceEnable(costString)){
				int count=GameData.buqianCount;
				// Product ids 11, 12 and 13 follow the price tier. The callback reads buqianCount
				// again and adds vip score 1, 10 or 20 before buqian raises the count.
				Platform.platform.pay(count==0?11:count==1?12:13, PayID.getOrderID(), new PaymentListener() {
					@Override
					public void payNotify(boolean success, String msg) {
						if(success){
							NetData.getInstance().setChargeTime();
							int count=GameData.buqianCount;
							GameData.addvipScore(count==0?1:count==1?10:20);
							GameData.getInstance().platformIAP(count==0?11:count==1?12:13);
							buqian();
                         }
					}
				});
			}else{
				// Gem path: a flat 10 gems at every tier; if the player has fewer, the no-diamond
				// screen opens and nothing is claimed.
				int cost=10;
				if(GameData.getgem()<cost){
					GameManager.forbidModule(new UI_noEnoughDiamond());
				}else{
					GameData.addgem(-cost);
					buqian();
				}
				
				
			}
		}
	}

	public void updateUI(){
		//通过签到的天数，更新ui控件
		CCImageView imgBack;
		CCImageView imgBack1;
		//1-获得当前索引,第0天初始化为-1；
		int index = GameData.daymun7-1;
		//2- 根据索引修改ui控件 ，已经签到的修改
		for(int i=0;i<COUNTE;i++){
			if(i<=index){
				//修改背景
				 imgBack=(CCImageView)this.ui.getComponent("dailyprize0"+(i+1));
				 imgBack.setVisible(false);
				 imgBack1=(CCImageView)this.ui.getComponent("dailyprize0"+(i+1)+"_1");
				 imgBack1.setVisible(true);
				 // On a pad both images of a slot move to y = 40 times f_zoomy, whichever one is
				 // visible.
				 if(GameData.ispad()){
					 imgBack.setWorldXY(0, 40*GameConfig.f_zoomy);
					 imgBack1.setWorldXY(0, 40*GameConfig.f_zoomy);
				 }
			}else{
				imgBack=(CCImageView)this.ui.getComponent("dailyprize0"+(i+1));
				imgBack.setVisible(true);
				 imgBack1=(CCImageView)this.ui.getComponent("dailyprize0"+(i+1)+"_1");
				 imgBack1.setVisible(false);
				 if(GameData.ispad()){
					 imgBack.setWorldXY(0, 40*GameConfig.f_zoomy);
					 imgBack1.setWorldXY(0, 40*GameConfig.f_zoomy);
				 }
			}
			
		}
	}
	
	//补签
	private void buqian(){
		//1-修改主要控制变量
		GameData.buqianCount++;
		// buqianCount rises before the price is redrawn, so the button shows the next tier.
		GameData.daymun7++;
		//2- 修改已经签到的数组
		GameData.isStartGame7[GameData.daymun7-1]=true;
		//3- 修改ui界面 （背景3阶段）
		updateUI();
		int daynum= GameData.daymun7-1;
		// Recording the claim time marks today as claimed for the next initIsBuqian.
		GameData.startGameDate7=curCalendar;
		getReward(daynum);
		//设置remark参数值
		String[] param = {"time="+GameData.buqianCount};
		Platform.platform.collectUserData("remark", param);		
		setRMbPrice(GameData.buqianCount==0?0.1f:GameData.buqianCount<2?1:2);
		//4-如果还能补签，显示补签按钮，否则隐藏
		if(((getIntervalDays(GameData.firstCalendar,curCalendar)%7+1)-GameData.daymun7)>0){
			// Same position test as initIsBuqian, now with the raised count; while gaps remain,
			// the make-up button stays and run holds the exit.
			setbuqianvisable(true);
			canBuqian=true;
			ui.getComponent("dp_button_close2").setVisible(false);
		}else{
			canBuqian=false;
			setbuqianvisable(false);
			ui.getComponent("dp_button_close2").setVisible(true);
		}
		//1- 主要控制变量存盘
		GameData.getInstance().save();
		GameManager.forbidModule(new UI_showReward7(GameData.dayReward7[GameData.daymun7-1]));
	}
	//签到
	private void qiandaoPrize(){
		//1-修改主要控制变量 存盘
		GameData.daymun7++;
		//2-关闭签到
		setqiandaovisable(false);
		// The flag index is the new count minus one, so the first claim sets slot 0.
		GameData.isStartGame7[GameData.daymun7-1]=true;
		//3-修改ui界面
		int daynum= GameData.daymun7-1;
		updateUI();
		// A claim can still leave earlier days missing; the make-up button then appears while the
		// claim button stays hidden.
		if(((getIntervalDays(GameData.firstCalendar,curCalendar)%7+1)-GameData.daymun7)>0){
			setbuqianvisable(true);
			canBuqian=true;
			ui.getComponent("dp_button_close2").setVisible(false);
		}else{
			canBuqian=false;
			ui.getComponent("dp_button_close2").setVisible(true);
		}
		//4-第一次签到 ，daymun是第几天
		byte daynums=GameData.daymun7;
		//记录开始时间
	
		GameData.startGameDate7=curCalendar;
		getReward(daynum);
		GameData.getInstance().save();

	}
	
	// 计算两个日期相隔多少天
	public static int getIntervalDays(long startday, long endday) {
		// Trims startday to local midnight and counts whole 24-hour spans to an untrimmed endday.
		// Example: start 23:00, end 01:00 next day is 25 hours, so 1.
		Calendar cal = (Calendar) Calendar.getInstance().clone();
		// 使用给定的年月日进行重置时间。不需要时分秒
		cal.setTimeInMillis(startday);
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		// 求出两个时间差，使用天作为单位
		return (int) ((endday - cal.getTimeInMillis()) / (1000 * 60 * 60 * 24));
	}
	
	public void getReward(int daynum){
		// Each row holds a type and an amount: 1000 adds money, 1001 gems, and types 2, 5, 6 and
		// 19 add that item. Other types are skipped.
		int[][] reward=GameData.dayReward7[daynum];
		for(int i=0;i<reward.length;i++){
			int type=reward[i][0];
			int addnum=reward[i][1];
			switch(type){
			case 1000:
				GameData.addmoney(addnum,false );
				break;
			case 1001:
				GameData.addgem(addnum,false);
				break;
			case 2:
			case 5:
			case 6:
			case 19:
				GameData.addItem(type, addnum,false);
				break;
			}
		}
	}
	public void setRMbPrice(float price){
		String costString;
		if(GameData.buqianCount==0){
			costString="0.1";
		}else if(GameData.buqianCount<2){
			costString="1";
		}else{
			costString="2";
		}
		if(Platform.platform.isPriceEnable(costString)){
			rmb1=(CCLabelAtlas) btnBuqianRmb.getComponent("rmb01");
			rmbdot01=(CCImageView) btnBuqianRmb.getComponent("rmbdot01");
			rmb2=(CCLabelAtlas) btnBuqianRmb.getComponent("rmb02");
			
			System.out.println("-------price:"+price);
			// Below 1 is the first tier: rmb1, the dot and rmb2 all show, with rmb2 set to 1.
			// Later tiers show only rmb2, whose digit comes from buqianCount rather than price.
			if(price<1){
				rmb1.setVisible(true);
				rmbdot01.setVisible(true);
				rmb2.setVisible(true);
				rmb2.setNumber("1");
			}else{
				rmb1.setVisible(false);
				rmbdot01.setVisible(false);
				rmb2.setVisible(true);
				rmb2.setNumber(GameData.buqianCount<2?"1":"2");
			}
			// Only the button not in use is hidden here; setbuqianvisable decides whether the
			// other one shows.
			btnBuqian.setVisible(false);
		}else{
			// On the gem path the label shows the 10 gems a make-up costs at every tier.
			rmb1.setNumber("10");
			btnBuqianRmb.setVisible(false);
		}
	}
	public static boolean isEnd(){
		long curCalendar=UI_MRjiangli7.getServerTime();
		if(curCalendar==-1){
			return true;
		}
		// Ends once 7 or more days have passed since firstCalendar, or once the separate daymun
		// counter reaches 28.
		return getIntervalDays(GameData.firstCalendar, curCalendar)>=7||GameData.daymun>=28;
	}
}

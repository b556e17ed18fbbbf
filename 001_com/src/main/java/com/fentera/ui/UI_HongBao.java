/*
 * Red-envelope panel driven by NetData.getInstance().hongBaoAck: refreshHongBao picks which
 * widgets show from the remaining count, the cooldown and the today-charge rule, and
 * updateHongBaoTime ticks a mm:ss countdown every frame from run. The static refresh and dt are
 * shared with the claim callback, which sets refresh, stores a client-minus-server clock offset in
 * dt and opens UI_HongBao_prize; run then rebuilds the panel. run also rebuilds whenever NetData
 * holds a different ack object than the one cached here.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.AckBean;
import com.renvatec.request.V3HongBaoReq;
import com.renvatec.response.ack.V3HongBaoAck;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.net.Netsender;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_HongBao extends  com.fentera.GameEngine.Module{
	private Component ui;
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_gift_json));
		ui.loadAllTextureAtlas(false);
	}
	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
	}	private TextureAtlas.AtlasRegion backAtlasRegion;
	@Override
	public boolean initialize() {
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.init();
		ui.addUITouchListener(this);
		refreshHongBao();
		return false;
	}
	private void refreshHongBao(){
		ack = NetData.getInstance().hongBaoAck;
		// A null ack is replaced by a fresh V3HongBaoAck so the getters below have an object to
		// read.
		if(ack==null) ack=new V3HongBaoAck();
		((CCLabelAtlas)ui.getComponent("num01")).setNumber("6");
		((CCLabelAtlas)ui.getComponent("num02")).setNumber(6-ack.getCount()+1+"");
		ui.getComponent("word02").setVisible(false);//广告
		
		// A count of 0 means nothing left to claim; timer, buttons and light stay hidden and the
		// none widget is shown.
		if(ack.getCount()==0){//明天再来
			ui.getComponent("case01").setVisible(false);
			ui.getComponent("bt01").setVisible(false);
			ui.getComponent("bt02").setVisible(false);
			ui.getComponent("none").setVisible(true);
			ui.getComponent("light").setVisible(false);
		}else{
			ui.getComponent("none").setVisible(false);
			ui.getComponent("point").setVisible(false);
			ui.getComponent("min").setVisible(false);
			ui.getComponent("sec").setVisible(false);
			ui.getComponent("pay").setVisible(false);
			ui.getComponent("light").setVisible(false);
			
			
			// Remaining cooldown in ms: server timestamp plus dt, minus the client clock. Example:
			// getTime 100000, dt 2000, now 90000 gives 12000 ms left. It reads NetData's ack, not
			// the cached one.
			long time = NetData.getInstance().hongBaoAck.getTime()+dt-System.currentTimeMillis();
			// The countdown view is used when the player charged today, the pay limit is not 1, or
			// the cooldown is still running; only pay limit 1 with no charge today and an expired
			// cooldown shows the pay prompt with bt02.
			if(NetData.getInstance().checkTodayCharge()||ack.getPayLimit()!=1||time>0){//能领取
				ui.getComponent("word02").setVisible(true);//广告
				ui.getComponent("point").setVisible(true);
				ui.getComponent("min").setVisible(true);
				ui.getComponent("sec").setVisible(true);
				
				ui.getComponent("light").setVisible(true);
				ui.getComponent("bt01").setVisible(false);
				ui.getComponent("bt02").setVisible(false);
				((CCLabelAtlas)ui.getComponent("diamond_num")).setNumber(ack.getGemCount()+"",1);
				
			}else{//需要今日充值
				ui.getComponent("pay").setVisible(true);
				
				ui.getComponent("bt01").setVisible(false);
				ui.getComponent("bt02").setVisible(true);
				
				
			}
		}
	}

	long lastTime=0;
	/**
	 * Runs every frame from run and relies on ack having been set by refreshHongBao in initialize;
	 * with count 0 no timer is shown, so it returns at once.
	 */
	public void updateHongBaoTime(){
		if(ack.getCount()==0){
			//非倒计时，不走此方法
			return;
		}
		CCLabelAtlas minL=(CCLabelAtlas)ui.getComponent("min");
		CCLabelAtlas secL=(CCLabelAtlas)ui.getComponent("sec");
		
		long time = NetData.getInstance().hongBaoAck.getTime()+dt-System.currentTimeMillis();
		// After the cooldown the time is clamped to 0, and bt01 is revealed when claiming is
		// allowed by the same charge or pay-limit rule.
		if(time<=0){
			time=0;
			if(NetData.getInstance().checkTodayCharge()||ack.getPayLimit()!=1){
				ui.getComponent("bt01").setVisible(true);
			}
			//倒计时刚结束时刷新一次
			if(lastTime>0){
				refreshHongBao();
			}
		}
		lastTime=time;
		// Example: 125000 ms gives min 2 and sec 5, shown as 02 and 05. Minutes are not capped, so
		// 100 minutes show as 100.
		int min =(int) (time/1000/60);
		int sec =(int) (time/1000%60);
		
		String ms=null,ss=null;
		if(min>9){
			ms=min+"";
		}else{
			ms="0"+min;
		}
		if(sec>9){
			ss=sec+"";
		}else{
			ss="0"+sec;
		}
		
		minL.setNumber(ms);
		secL.setNumber(ss);

		
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(keyCode==Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){
			GameManager.forbidModule(null);
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}
	V3HongBaoAck ack;
	@Override
	public void paint() {
		DrawUtil.draw(backAtlasRegion, GameConfig.f_zoom * -30, GameConfig.f_zoom * -30,//w,h 偏移
				0, 0,//mw ,mh 起点在原图的偏移
				(float)GameConfig.SW / backAtlasRegion.getRegionWidth()+1,
				(float)GameConfig.SH/ backAtlasRegion.getRegionHeight()+1,
				
				0, false, false);
		ui.paint();
	}
	public static boolean refresh=true;
	public static long dt=0;
	@Override
	public void run() {
		updateHongBaoTime();
		// Compares references: a new ack object stored in NetData forces a rebuild even when
		// refresh is false.
		if(refresh||ack!=NetData.getInstance().hongBaoAck){//数据刷新了
			refreshHongBao();
			refresh=false;
		}
	}
	@Override
	public void onUITouchEvent(Component ui,MotionEvent event) {
		if(event.isUiACTION_UP(ui, "close")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		}else if(event.isUiACTION_UP(ui, "bt01")){//领取红包
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			
			int viplevel=UI_chongzhi.getVipLevel();
			V3HongBaoReq.request(new NetDelegate() {
				
				@Override
				public boolean callBackFailure(int protocolId, String str) {
					return false;
				}
				
				@Override
				public boolean callBackFailure(Request req) {
					return false;
				}
				
				@Override
				public boolean callBack(AckBean ackBean) {
					V3HongBaoAck ack=(V3HongBaoAck)ackBean;
					GameManager.popUpModule(new UI_HongBao_prize(ack.getGemCount()));
					NetData.getInstance().initHongBao();
					refresh=true;
					// Offset between the client clock and the server time of this reply; both
					// countdown calculations above add it to turn the server timestamp into client
					// time.
					dt=System.currentTimeMillis()-ack.getServerTime();
					GameData.getInstance().save();
					return false;
				}
			}, Netsender.getLoginHttp(), Netsender.getSid(), NetData.getInstance().uid, viplevel, 1, true);

		}else if(event.isUiACTION_UP(ui, "bt02")){//去充值
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			// Replaces this panel with UI_chongzhi, passing 1.
			GameManager.forbidModule(new UI_chongzhi(1));
		}
	}
}

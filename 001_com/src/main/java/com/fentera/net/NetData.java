/*
 * Holds the player's account identity, the last charge time and the latest hongbao reply in a
 * lazily created singleton, and persists them through SaveData via the GameSave callbacks.
 * checkLogin either asks the server to generate an account or logs in with the stored credentials.
 * Netsender handles both replies: it fills these fields, sets login, saves, and then calls
 * initHongBao. writefile and loadfile must read and write the same fields in the same order.
 */
package com.fentera.net;

import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.AckBean;
import com.renvatec.request.GenCounterReq;
import com.renvatec.request.UserLoginReq;
import com.renvatec.request.V3HongBaoReq;
import com.renvatec.response.ack.V3HongBaoAck;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.GameSave;
import com.fentera.ui.UI_HongBao;
import com.fentera.ui.UI_chongzhi;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SaveData;
import com.fentera.util.platform.Platform;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

public class NetData implements GameSave {
	private static NetData instance;
	public static int lang = 0;
	public static String version = "1.0.0";
	public static String channel = "1";
	
	public long serverTime;
	public long uid;
	public String userName = "";
	public String passwd = "";
	public String otherName = "v3";
	public long lastChargeTime=0;//上次充值时间
	/**
	 * Set only by Netsender after a login or account-generation reply; while true, checkLogin
	 * sends nothing.
	 */
	boolean login = false;
	public V3HongBaoAck hongBaoAck = null; 

	public static NetData getInstance() {
		if (instance == null) {
			instance = new NetData();
		}
		return instance;
	}

	public void checkLogin(boolean wait,NetDelegate del) {
		if (!login) {
			// A uid of 0 means no account has been saved yet, so a new one is generated instead of
			// logging in.
			if (getInstance().uid ==0) {
				GenCounterReq.request(del, Netsender.getLoginHttp(), Netsender
						.getSid(), lang, version, channel, Platform.platform.getDevice(),
						Platform.platform.getOs(),wait);

			}else {
				UserLoginReq.request(del, Netsender.getLoginHttp(), Netsender
						.getSid(), NetData.getInstance().userName, NetData.getInstance().passwd, NetData.getInstance().otherName, lang, version, channel, Platform.platform.getDevice(),
						Platform.platform.getOs(),wait);
			}
		}
	}
	
	public void initHongBao(){
		int viplevel = UI_chongzhi.getVipLevel();
		V3HongBaoReq.request( new NetDelegate() {
			
			@Override
			public boolean callBackFailure(int protocolId, String str) {
				return false;
			}
			
			@Override
			public boolean callBackFailure(Request req) {
				return false;
			}
			
			@Override
			public boolean callBack(AckBean ack) {
				hongBaoAck = (V3HongBaoAck)ack;
				// Offset between the local clock and the server time, e.g. local 1,000,500 ms
				// against server 1,000,000 ms gives 500.
				UI_HongBao.dt = System.currentTimeMillis() - hongBaoAck.getServerTime();
				return false;
			}
		},Netsender.getLoginHttp(), Netsender.getSid(), this.uid, viplevel, 0, false);
	}

	public void save() {
		SaveData.saveData(this);
	}

	public void load() {
		SaveData.loadGame(this);
		// Loading also installs the waiting spinner and queues its texture, so this must run
		// before any request that blocks.
		GameManager.waiting = UI_Waiting.getInstatnce();
		ResourceManager.addTexture(UI_Waiting.waiting_pngString);
	}

	@Override
	public void writefile(ObjectOutputStream out) throws Exception {
		out.writeLong(this.uid);
		out.writeUTF(this.userName);
		out.writeUTF(this.passwd);
		out.writeUTF(this.otherName);
		out.writeLong(this.lastChargeTime);
	}

	@Override
	public void loadfile(ObjectInputStream in) throws Exception {
		this.uid = in.readLong();
		this.userName = in.readUTF();
		this.passwd = in.readUTF();
		this.otherName = in.readUTF();
		this.lastChargeTime=in.readLong();
	}

	@Override
	public String getSaveDataName() {
		return "data/NetData.bin";
	}

	@Override
	public boolean isNewGameData() {
		return true;
	}
	
	/**
	 * The time is set in memory before saving, so it stays changed even if save throws; the
	 * exception is swallowed.
	 */
	public void setChargeTime(){
		try {
			lastChargeTime=System.currentTimeMillis();
			save();
			UI_HongBao.refresh=true;
		} catch (Exception e) {
		}
	}
	
	/**
	 * Compares year, month and day of month in local time; 0 means never charged, so the result is
	 * false.
	 */
	public boolean checkTodayCharge(){
		boolean result=false;
		if(lastChargeTime!=0){
			Date lastCharge=new Date(lastChargeTime);
			Date today=new Date();
			if(lastCharge.getYear()==today.getYear()&&lastCharge.getMonth()==today.getMonth()&&lastCharge.getDate()==today.getDate()){
				result = true;
			}
		}
		return result;
	}

}

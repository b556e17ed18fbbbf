/*
 * Supplies the SocoNetCallBack hooks. Error and quit notices both appear as UI_Message popups with
 * the given listener, the login URL can be replaced by the contents of data/url.bin, and offline
 * mode follows GameConfig.danJi.
 */
package com.fentera.net;

import com.SocoNetCallBack;
import com.net.NetErrorListener;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.util.libgdx.SaveData;

public class V2scNetCallBack extends SocoNetCallBack {
	
	@Override
	public void showErrorMsg(String str, int type, NetErrorListener netErrorListener) {
		GameManager.popUpModule(new UI_Message(type, str, netErrorListener));
	}

	@Override
	public String getLoginUrl() {
		// The file's bytes use the platform default charset; when no data comes back, the base
		// class URL is used.
		byte[] data = SaveData.loadFile("data/url.bin", false, false);
		if (data != null) {
			return new String(data);
		} else {
			return super.getLoginUrl();
		}
	}
	
	private String gameUrl = "";
	public void setGameUrl(String url){
		gameUrl = url;
	}

	public String getGameUrl() {
		return gameUrl;
	}
	
	@Override
	public void quitGame(String str, int type,NetErrorListener netErrorListener) {
		GameManager.popUpModule(new UI_Message(type, str, netErrorListener));
	}
	
	@Override
	public String getQuitGameMsg() {
		return "联网失败";
	}
	
	@Override
	public boolean isDanji() {
		return GameConfig.danJi;
	}
}

/*
 * Supplies the game engine's platform hooks on Android: toasts, memory readings, payments, reward
 * codes, analytics, save files, server time, channel dialogs and web links. Many methods reach the
 * payment, account and zwmobi members of the MainActivity that getActivity returns, so
 * MainActivity.onCreate must have run before they are called. Calls that show channel dialogs are
 * moved to the UI thread with runOnUiThread, and toasts go through a Handler. Platform id,
 * language and price checks return fixed answers without any lookup.
 */
package com.fentera.veggies3;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fentera.GameEngine.GameSave;
import com.fentera.sdk.RegistCode;
import com.fentera.sdk.RegistListener;
import com.fentera.support.pay.DialogListener;
import com.fentera.support.pay.PaymentListener;
import com.fentera.support.reward.RewardListener;
import com.fentera.technology.Config;
import com.fentera.technology.SynTime;
import com.fentera.technology.TalkingGame;
import com.fentera.util.platform.Platform;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class AndroidPlatForm extends Platform {
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object, so
	 * showToast can be called from any thread and the toast is shown on that looper's thread.
	 */
	private Handler toastHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Toast.makeText(MainActivity.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public int getPaltForm() {
		return 1;
	}

	@Override
	public String getSystemLang() {
		return "zh";
	}

	@Override
	public String displayAvailMemory() {
		ActivityManager activityManager = (ActivityManager) MainActivity.getActivity()
				.getSystemService(MainActivity.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(outInfo);
		// Shifting right by 10 turns bytes into KiB, e.g. 2,097,152 bytes gives "2048".
		String memory = String.valueOf(outInfo.availMem >> 10);

		return memory;
	}

	@Override
	public void showToast(String message) {
		// The text rides in msg.obj, which handleMessage casts back to String.
		Message msg = new Message();
		msg.obj = message;
		toastHandler.sendMessage(msg);
	}

	public AndroidPlatForm() {
	}

	@Override
	public boolean isPriceEnable(String info) {
		return true;
	}

	@Override
	public void pay(int index, String chargecode, int price, PaymentListener listener) {
		System.out.println("調用pay id = " + index);
		// Only index, chargecode and listener reach the activity's Payment, which onCreate
		// creates.
		MainActivity.getActivity().payment.pay(index, chargecode, listener);
	}

	@Override
	public boolean isRewardEnable() {
		return Config.bLibao;
	}

	@Override
	public void inputRewardKey(final RewardListener listener) {
		// On success the listener gets the result and type with a fixed count of 1; on failure
		// only a non-null toastMsg is shown, and the listener is not called.
		RegistCode.inputVipCode(
				MainActivity.getActivity(), Config.TeQuanMa, "191", "46",
				new RegistListener() {

					@Override
					public void notify(boolean result, String type, String code, String toastMsg) {
						if (result) {
							listener.notify(result, type, 1);
						} else {
							if (toastMsg != null) {
								showToast(toastMsg);
							}
						}
					}
				});
	}

	/**
	 * Holds the table picked by the last matching getPrizeList call; it stays null until a tag
	 * matches.
	 */
	int reword[][];
	/**
	 * Each table is a list of two-int rows returned as-is; the caller interprets them.
	 */
	int reword1[][] = new int[][] {
			{ 6, 1 }, { 0, 5 },
			{ 3, 5 }, { 4, 10 },
	};
	int reword2[][] = new int[][] {
			{ 5, 5 }, { 1, 10 },
			{ 3, 5 }, { 4, 15 }, };

	int reword3[][] = new int[][] {
			{ 5, 3 }, { 2, 1 },		
			{ 4, 10 }, };

	int reword4[][] = new int[][] {
			{ 5, 1 }, { 3, 5 },		
			{ 4, 10 }, };

	int reword5[][] = { { 6, 1 }, };

	int reword6[][] = new int[][] {
			{ 6, 1 }, { 0, 5 },   
			{ 2, 1 },  { 4, 15 }, };
	int reword7[][] = new int[][] {
			{ 5, 2 }, { 2, 1 }, 
			{ 1, 5 }, { 4, 10 }, };
	int reword8[][] = new int[][] {
			{ 3, 5 }, {5, 2}, { 4, 10 }, { 0, 2 }, };
	int reword9[][] = new int[][] {
			{ 1001, 100 }, { 5, 5 }, { 2, 1 }, { 3, 5 }, };
	int reword10[][] = new int[][] {
			{ 1001, 200 }, { 6, 1 },  { 2, 3 }, };
	int reword11[][] = new int[][] {
			{ 1001, 200 }, };

		int reword12[][] = new int[][] {
				{ 1001, 1280 }, { 2, 5 }, { 0, 10 }, { 6, 1 }, };
		int reword13[][] = new int[][] {
				{ 1001, 2888 }, { 2, 10 }, { 0, 20 }, { 6, 1 }, { 1, 20 }, };
		int reword14[][] = new int[][] {
				{ 1001, 300 }, { 2, 10 }, { 0, 20 }, { 6, 1 }, { 1, 20 }, };
		int reword15[][] = new int[][] {
				{ 8, 1 }, };
		int reword16[][] = new int[][] {
				{ 9, 1 }, };
		
	@Override
	public int[][] getPrizeList(String tag) {
		 // A null tag throws NullPointerException; an unmatched tag leaves reword unchanged, so
		 // the previous table, or null, is returned.
		 if (tag.equals("1")) {
			reword = reword1;
		} else if (tag.equals("2")) {
			reword = reword2;
		} else if (tag.equals("3")) {
			reword = reword3;
		} else if (tag.equals("4")) {
			reword = reword4;
		} else if (tag.equals("5")) {
			reword = reword5;
		} else if (tag.equals("6")) {
			reword = reword6;
		} else if (tag.equals("7")) {
			reword = reword7;
		} else if (tag.equals("8")) {
			reword = reword8;
		} else if (tag.equals("9")) {
			reword = reword9;
		} else if (tag.equals("10")) {
			reword = reword10;
		} else if (tag.equals("11")) {
			reword = reword11;
		} else if (tag.equals("12")) {
			reword = reword12;
		} else if (tag.equals("13")) {
			reword = reword13;
		} else if (tag.equals("14")) {
			reword = reword14;
		} else if (tag.equals("15")) {
			reword = reword15;
		} else if (tag.equals("16")) {
			reword = reword16;
		}
		// The field array itself is returned, so changes by the caller alter the stored table.
		return reword;
	}

	@Override
	public void collectUserData(String id, String[] value) {
		if (Config.bTongji) {
			// Sets up the account lazily when onCreate did not; if setAccount returns null, the
			// setup is tried again on the next call.
			if (MainActivity.getActivity().account == null) {
				MainActivity.getActivity().account = TDGAAccount.setAccount(TalkingDataGA
						.getDeviceId(MainActivity.getActivity()));
				if (MainActivity.getActivity().account != null) {
					MainActivity.getActivity().account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);

					PackageManager manager = MainActivity.getActivity().getPackageManager();
					try {
						PackageInfo info = manager.getPackageInfo(MainActivity.getActivity().getPackageName(), 0);
						String version = info.versionName;
						MainActivity.getActivity().account.setGameServer(version);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
						// When the package lookup fails, the account is labelled "未知" instead of a
						// version name.
						MainActivity.getActivity().account.setGameServer("未知");
					}
				}
			}
			// Runs on every call while Config.bTongji is true, even if no account could be
			// created.
			TalkingGame.collectTG(id, value);
		}
	}

	@Override
	public String getSaveDataName() {
		return "FireVeg201406";
	}

	@Override
	public boolean saveGame(GameSave save) {
		// New-style saves use a name derived from the save's own path; others share the fixed name
		// from getSaveDataName().
		if (save.isNewGameData()) {
			GameRecord.saveGame(getSaveDataName(save), save);
		} else {
			GameRecord.saveGame(getSaveDataName(), save);
		}
		// Reports success without checking what GameRecord did.
		return true;
	}

	@Override
	public boolean loadGame(GameSave save) {
		if (save.isNewGameData()) {
			GameRecord.loadGame(getSaveDataName(save), save);
		} else {
			GameRecord.loadGame(getSaveDataName(), save);
		}
		return true;
	}
	
	public String getSaveDataName(GameSave save) {
		String filename = save.getSaveDataName(); 
		int index = filename.lastIndexOf("/");
		// Keeps only the part after the last slash, e.g. "data/slot1.sav" gives index 4 and
		// "v3-slot1.sav"; with no slash, index is -1 and the whole name is kept.
		filename = filename.substring(index + 1);
		return "v3-" + filename;
	}

	@Override
	public long getServerTime() {
		return SynTime.getTime();
	}

	@Override
	public boolean isMoreGame() {
		return MainActivity.zwmobi.isMoreGame();
	}

	@Override
	public void clickMoreGame() {
		// The channel's more-games screen is shown from the UI thread, since callers may be on the
		// game thread.
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				MainActivity.zwmobi.moreGame();
			}
		});

	}

	@Override
	public boolean isChannelExit() {
		return MainActivity.zwmobi.isExitGame();
	}

	@Override
	public void channelExit(final DialogListener listener) {
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				MainActivity.zwmobi.exitGame(listener);
			}
		});
	}

	@Override
	public boolean isKaiwangyeEnable() {
		return false;
	}

	@Override
	public void kaiwangye(String url) {
		// The public entry always passes false, so links open in an outside viewer rather than
		// ActFlashPlay.
		kaiwangye(url, false);
	}

	/**
	 * With webview false the URL opens in an outside viewer; with true ActFlashPlay shows it.
	 */
	private void kaiwangye(String url, boolean webview) {
		if (!webview) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.addCategory("android.intent.category.DEFAULT");
			intent.setData(Uri.parse(url)); // 打开网址
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 打开新窗口
			MainActivity.getActivity().startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setClass(MainActivity.getActivity(), ActFlashPlay.class);
			intent.putExtra("url", url);
			MainActivity.getActivity().startActivity(intent);
		}
	}

	@Override
	public int getUIConfig() {
		// zwmobi is static, so this reads the same object as isMoreGame, reached through the
		// instance.
		return MainActivity.getActivity().zwmobi.getUI();
	}

}

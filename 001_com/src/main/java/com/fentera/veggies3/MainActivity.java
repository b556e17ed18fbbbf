/*
 * Hosts the libGDX game as the Android activity and publishes itself through a static instance, so
 * AndroidPlatForm can reach its payment, analytics account and zwmobi objects. onCreate starts the
 * engine with a V3Main built around an AndroidPlatForm, then creates the SDK and payment objects,
 * sets up TalkingData tracking when enabled, and refreshes synced time. Lifecycle callbacks pass
 * resume, pause, destroy and activity results on to the SDKs.
 */
package com.fentera.veggies3;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.eq4096.up.Sdk;
import com.fentera.V3Main;
import com.fentera.technology.Config;
import com.fentera.technology.SynTime;
import com.fentera.technology.TalkingGame;
import com.fentera.technology.ZwmobiSDK;
import com.fentera.technology.iap.Payment;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class MainActivity extends AndroidApplication {
	/**
	 * Created once when the class is initialized and reused by every later activity instance.
	 */
	private static V3Main main = new V3Main(new AndroidPlatForm());
	private static AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
	private static MainActivity instance;
	public static ZwmobiSDK zwmobi;
	TDGAAccount account;
	protected Payment payment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(main, cfg);

		// instance is set only after initialize, so getActivity returns null until this point of
		// the first onCreate.
		instance = this;
		zwmobi = new ZwmobiSDK(this);
		if (payment == null) {
			payment = new Payment(this);
		}
		if (Config.bTongji) {
			TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", TalkingGame.getID(instance));

			// Same anonymous-account setup that AndroidPlatForm.collectUserData repeats when this
			// one yields null.
			account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
			if (account != null) {
				account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
				PackageManager manager = getPackageManager();
				try {
					PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
					String version = info.versionName;
					account.setGameServer(version);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					account.setGameServer("未知");
				}
			}
		}

		SynTime.refresh(this);
	}

	public static MainActivity getActivity() {
		return instance;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Time is synced again on each resume, not only at creation.
		SynTime.refresh(this);
		ZwmobiSDK.onResume();

		if (Config.bTongji) {
			TalkingDataGA.onResume(instance);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		ZwmobiSDK.onPause();

		if (Config.bTongji) {
			TalkingDataGA.onPause(instance);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		Sdk.close();

	}

	@Override
	public void onBackPressed() {
		// the back key is ignored
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// Results go to Sdk only; super.onActivityResult is not called.
		Sdk.onActivityResult(requestCode, resultCode, data);
	}

}

package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's com.tendcloud.tenddata.TalkingDataGA. It keeps every event it
 * is given (TDGAAccount, TDGAMission, TDGAItem and TDGAVirtualCurrency record theirs here too) and
 * sends nothing anywhere.
 */
public class TalkingDataGA {
	/** Each entry is the event's name followed by its values. */
	public static final List<List<Object>> events = new ArrayList<List<Object>>();

	static void keep(Object... event) {
		synchronized (events) {
			events.add(Arrays.asList(event));
		}
	}

	public static void init(Context context, String appId, String channelId) {
		keep("init", appId, channelId);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onResume(Activity activity) {
		keep("resume", activity.getClass().getName());
	}

	public static void onPause(Activity activity) {
		keep("pause", activity.getClass().getName());
	}

	public static void onEvent(String eventId, Map<String, Object> values) {
		keep(eventId, values);
	}
}

package com.tendcloud.tenddata;

/** Stand-in for the analytics SDK's level events com.tendcloud.tenddata.TDGAMission; kept, not sent. */
public class TDGAMission {
	public static void onBegin(String missionId) {
		TalkingDataGA.keep("missionBegin", missionId);
	}

	public static void onCompleted(String missionId) {
		TalkingDataGA.keep("missionCompleted", missionId);
	}

	public static void onFailed(String missionId, String cause) {
		TalkingDataGA.keep("missionFailed", missionId, cause);
	}
}

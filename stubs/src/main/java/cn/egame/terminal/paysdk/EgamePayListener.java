package cn.egame.terminal.paysdk;

import java.util.Map;

/** Stand-in for the telecom game billing SDK's pay listener cn.egame.terminal.paysdk.EgamePayListener. */
public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}

package cn.egame.terminal.paysdk;

/** Stand-in for the telecom game billing SDK's exit listener cn.egame.terminal.paysdk.EgameExitListener. */
public interface EgameExitListener {
	void exit();

	void cancel();
}

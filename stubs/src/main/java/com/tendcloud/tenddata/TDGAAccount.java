/*
 * Each call adds an entry to TalkingDataGA.events, the account id following the event name.
 */
package com.tendcloud.tenddata;

/** Stand-in for the analytics SDK's player account com.tendcloud.tenddata.TDGAAccount; kept, not sent. */
public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS
	}

	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.keep("account", accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.keep("accountType", accountId, type);
	}

	public void setGameServer(String gameServer) {
		TalkingDataGA.keep("gameServer", accountId, gameServer);
	}
}

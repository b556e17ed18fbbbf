/*
 * Declares keys for messages the server reports, each @Server@ followed by the constant's own
 * name, as implicitly public static final interface constants.
 */
package com.fentera.resource;

public interface LangDefineServer {
	String RIGISTER_NOT_OPEN = "@Server@RIGISTER_NOT_OPEN";
	String SPECIAL_WORD = "@Server@SPECIAL_WORD";
	String PASSWD_NOT_RIGHT = "@Server@PASSWD_NOT_RIGHT";
	String PASSWD_LIMIT = "@Server@PASSWD_LIMIT";
	String CARD_NOT_EXIT = "@Server@CARD_NOT_EXIT";
	String COUNTER_LIMIT = "@Server@COUNTER_LIMIT";
	String FORBIDEN_WORD = "@Server@FORBIDEN_WORD";
	String CARD_NOT_ENOUGH = "@Server@CARD_NOT_ENOUGH";
	String POINT_NOT_ENOUGH = "@Server@POINT_NOT_ENOUGH";
	String COUNTER_IS_USED = "@Server@COUNTER_IS_USED";
	String VERSION_ERROR_MSG = "@Server@VERSION_ERROR_MSG";
	String COUNTER_NOT_RIGHT = "@Server@COUNTER_NOT_RIGHT";
	String SERVER_IS_STOP = "@Server@SERVER_IS_STOP";
	String OTHER_HAS_REQUEST = "@Server@OTHER_HAS_REQUEST";
	String HAS_SEND_REQUEST = "@Server@HAS_SEND_REQUEST";
	String IS_FRIEND = "@Server@IS_FRIEND";
	
	String OTHER_HAS_CANCEL_REQUEST = "@Server@OTHER_HAS_CANCEL_REQUEST";
	String OTHER_DEL_YOUR_FRIENDSHIP = "@Server@OTHER_DEL_YOUR_FRIENDSHIP";
	String HAS_SEND_KINDNESS = "@Server@HAS_SEND_KINDNESS";
	String HAS_ACCEPT_KINDNESS = "@Server@HAS_ACCEPT_KINDNESS";
	String NET_ERROR = "@Server@NET_ERROR";
}

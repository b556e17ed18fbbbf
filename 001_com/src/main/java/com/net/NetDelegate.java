/*
 * Contract for delivering acknowledgements and for reporting failures, either by network state and
 * message or by failed request.
 */
package com.net;

import com.renvatec.AckBean;

public interface NetDelegate {
	boolean callBack(AckBean ack);
	boolean callBackFailure(int netState,String msg);
	boolean callBackFailure(Request req);
}

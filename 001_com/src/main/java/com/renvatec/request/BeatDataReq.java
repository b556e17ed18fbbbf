/*
 * Sends P200_BeatData with no body fields; the overloads only supply a null delegate or isAlone
 * false before calling encode.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class BeatDataReq extends RequestBean {

    public Request request;

    public BeatDataReq(){
        this.command = ProtocolDefine.P200_BeatData;
    }

    public static BeatDataReq request(Http http, boolean hasLoading){
        return request(null, http, hasLoading, false);
    }

    public static BeatDataReq request(NetDelegate delegate, Http http,
            boolean hasLoading){
        return request(delegate, http, hasLoading, false);
    }

    public static BeatDataReq request(NetDelegate delegate, Http http,
            boolean hasLoading, boolean isAlone){

        BeatDataReq request = new BeatDataReq();
        request.encode(delegate, hasLoading, http, isAlone);
        return request;
    }

    public void encode(NetDelegate delegate, boolean hasLoading, Http http,
            boolean isAlone){
        // Unlike the other request classes here, encode doesn't call setSync(false), so the
        // Request keeps whatever sync setting newRequest gives it.
        request = Request.newRequest(command);
        this.request.requestBean = this;
        request.setDelegate(delegate);

        // send is called right away, so each request(...) call sends one message.
        request.send(hasLoading, http, isAlone);
    }

}

/*
 * Sends P105_GiftCode with sid, uid and the code string. The static overloads fill a new bean and
 * call encode. encode builds the Request, points it back at the bean, turns sync off, writes two
 * longs and the code through writeUTF, then calls send. A missing delegate becomes null and a
 * missing isAlone becomes false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class GiftCodeReq extends RequestBean {

    /** 服务器区号 */
    private long sid;

    public long getSid(){
        return this.sid;
    }

    public void setSid(long value){
        this.sid = value;
    }

    /** uid */
    private long uid;

    public long getUid(){
        return this.uid;
    }

    public void setUid(long value){
        this.uid = value;
    }

    /** 兑换码 */
    private String code;

    public String getCode(){
        return this.code;
    }

    public void setCode(String value){
        this.code = value;
    }

    /**
     * Null until encode runs; encode replaces it with a fresh Request each time.
     */
    public Request request;

    public GiftCodeReq(){
        this.command = ProtocolDefine.P105_GiftCode;
    }

    public static GiftCodeReq request(Http http, long sid, long uid,
            String code, boolean hasLoading){
        return request(null, http, sid, uid, code, hasLoading, false);
    }

    public static GiftCodeReq request(NetDelegate delegate, Http http,
            long sid, long uid, String code, boolean hasLoading){
        return request(delegate, http, sid, uid, code, hasLoading, false);
    }

    /**
     * The bean returned here has already been sent, since encode runs first.
     */
    public static GiftCodeReq request(NetDelegate delegate, Http http,
            long sid, long uid, String code, boolean hasLoading, boolean isAlone){

        GiftCodeReq request = new GiftCodeReq();
        request.setSid(sid);
        request.setUid(uid);
        request.setCode(code);
        request.encode(delegate, hasLoading, http, isAlone);
        return request;
    }

    public void encode(NetDelegate delegate, boolean hasLoading, Http http,
            boolean isAlone){
        request = Request.newRequest(command);
        this.request.requestBean = this;
        request.setSync(false);
        request.setDelegate(delegate);

        request.writeLong(sid);
        request.writeLong(uid);
        // The code string is the last body field, after sid and uid.
        request.writeUTF(code);
        request.send(hasLoading, http, isAlone);
    }

}

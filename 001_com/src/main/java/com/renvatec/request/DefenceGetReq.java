/*
 * Sends P31_DefenceGet with only sid and uid as its body. All three static request overloads end
 * in the full one, which fills a new bean and runs encode. encode builds the Request, links it to
 * the bean, turns sync off, writes both longs and calls send.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class DefenceGetReq extends RequestBean {

    /** 服务器区号 */
    private long sid;

    public long getSid(){
        return this.sid;
    }

    public void setSid(long value){
        this.sid = value;
    }

    /** 角色id */
    private long uid;

    public long getUid(){
        return this.uid;
    }

    public void setUid(long value){
        this.uid = value;
    }

    /**
     * Null until encode runs; each encode replaces it with a new Request.
     */
    public Request request;

    public DefenceGetReq(){
        this.command = ProtocolDefine.P31_DefenceGet;
    }

    public static DefenceGetReq request(Http http, long sid, long uid,
            boolean hasLoading){
        return request(null, http, sid, uid, hasLoading, false);
    }

    public static DefenceGetReq request(NetDelegate delegate, Http http,
            long sid, long uid, boolean hasLoading){
        return request(delegate, http, sid, uid, hasLoading, false);
    }

    /**
     * The returned bean has already been sent, since encode runs before the return.
     */
    public static DefenceGetReq request(NetDelegate delegate, Http http,
            long sid, long uid, boolean hasLoading, boolean isAlone){

        DefenceGetReq request = new DefenceGetReq();
        request.setSid(sid);
        request.setUid(uid);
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
        request.send(hasLoading, http, isAlone);
    }

}

/*
 * Sends P205_GetPipeiData with sid, uid and the shucaidata bytes. Each static request overload
 * funnels into the full one, which fills a new bean and calls encode. encode creates the Request,
 * links it back to the bean, turns sync off, writes the fields and calls send. A missing delegate
 * means null, and a missing isAlone means false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class GetPipeiDataReq extends RequestBean {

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

    /** 蔬菜数据 */
    private byte[] shucaidata;

    public byte[] getShucaidata(){
        return this.shucaidata;
    }

    public void setShucaidata(byte[] value){
        this.shucaidata = value;
    }

    /**
     * Null until encode runs; each encode replaces it and sends again.
     */
    public Request request;

    public GetPipeiDataReq(){
        this.command = ProtocolDefine.P205_GetPipeiData;
    }

    public static GetPipeiDataReq request(Http http, long sid, long uid,
            byte[] shucaidata, boolean hasLoading){
        return request(null, http, sid, uid, shucaidata, hasLoading, false);
    }

    public static GetPipeiDataReq request(NetDelegate delegate, Http http,
            long sid, long uid, byte[] shucaidata, boolean hasLoading){
        return request(delegate, http, sid, uid, shucaidata, hasLoading, false);
    }

    /**
     * encode runs before the return, so the bean comes back already sent.
     */
    public static GetPipeiDataReq request(NetDelegate delegate, Http http,
            long sid, long uid, byte[] shucaidata, boolean hasLoading,
            boolean isAlone){

        GetPipeiDataReq request = new GetPipeiDataReq();
        request.setSid(sid);
        request.setUid(uid);
        request.setShucaidata(shucaidata);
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
        // shucaidata follows the two longs and is written with writeWithLen, not a plain byte
        // write.
        request.writeWithLen(shucaidata);
        request.send(hasLoading, http, isAlone);
    }

}

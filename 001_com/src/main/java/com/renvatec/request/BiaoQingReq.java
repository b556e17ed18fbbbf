/*
 * Sends P29_BiaoQing carrying sid, uid and the biaoqing string. The static request overloads build
 * a bean, set the three fields and call encode. encode creates a Request, points it back at the
 * bean, writes the body and calls send. A missing delegate becomes null and a missing isAlone
 * becomes false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class BiaoQingReq extends RequestBean {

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

    /** 表情 */
    private String biaoqing;

    public String getBiaoqing(){
        return this.biaoqing;
    }

    public void setBiaoqing(String value){
        this.biaoqing = value;
    }

    /**
     * Set by encode; stays null on a bean built with the constructor alone.
     */
    public Request request;

    public BiaoQingReq(){
        this.command = ProtocolDefine.P29_BiaoQing;
    }

    public static BiaoQingReq request(Http http, long sid, long uid,
            String biaoqing, boolean hasLoading){
        return request(null, http, sid, uid, biaoqing, hasLoading, false);
    }

    public static BiaoQingReq request(NetDelegate delegate, Http http,
            long sid, long uid, String biaoqing, boolean hasLoading){
        return request(delegate, http, sid, uid, biaoqing, hasLoading, false);
    }

    public static BiaoQingReq request(NetDelegate delegate, Http http,
            long sid, long uid, String biaoqing, boolean hasLoading,
            boolean isAlone){

        BiaoQingReq request = new BiaoQingReq();
        request.setSid(sid);
        request.setUid(uid);
        request.setBiaoqing(biaoqing);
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
        // The string goes last through writeUTF, after the two long fields, so the server reads
        // sid, uid, then biaoqing.
        request.writeUTF(biaoqing);
        request.send(hasLoading, http, isAlone);
    }

}

/*
 * Sends P30_DefenceSend with sid, uid and the jinengdata bytes. The static overloads fill a new
 * bean and call encode. encode makes the Request, links it back to the bean, writes sid and uid as
 * longs and jinengdata through writeWithLen, then calls send. Overloads without a delegate pass
 * null, and those without isAlone pass false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class DefenceSendReq extends RequestBean {

    /** 服务器区号 */
    private long sid;

    public long getSid() {
        return this.sid;
    }

    public void setSid(long value) {
        this.sid = value;
    }

    /** 角色id */
    private long uid;

    public long getUid() {
        return this.uid;
    }

    public void setUid(long value) {
        this.uid = value;
    }

    /** 技能数据 */
    private byte[] jinengdata;

    public byte[] getJinengdata() {
        return this.jinengdata;
    }

    public void setJinengdata(byte[] value) {
        this.jinengdata = value;
    }

    /**
     * Replaced on each encode call, so a second encode sends a second Request.
     */
    public Request request;

    public DefenceSendReq() {
        this.command = ProtocolDefine.P30_DefenceSend;
    }

    public static DefenceSendReq request(Http http, long sid, long uid, byte[] jinengdata, boolean hasLoading) {
        return request(null, http, sid, uid, jinengdata, hasLoading, false);
    }

    public static DefenceSendReq request( NetDelegate delegate,Http http, long sid, long uid, byte[] jinengdata, boolean hasLoading) {
        return request(delegate, http, sid, uid, jinengdata, hasLoading, false);
    }

    public static DefenceSendReq request(NetDelegate delegate, Http http,
            long sid, long uid, byte[] jinengdata, boolean hasLoading, boolean isAlone) {

        DefenceSendReq request = new DefenceSendReq();
        request.setSid(sid);
        request.setUid(uid);
        request.setJinengdata(jinengdata);
        request.encode(delegate, hasLoading, http, isAlone);
        return request;
    }

    public void encode(NetDelegate delegate, boolean hasLoading, Http http,
            boolean isAlone) {
        request = Request.newRequest(command);
        this.request.requestBean = this;
        request.setSync(false);
        request.setDelegate(delegate);

        request.writeLong(sid);
        request.writeLong(uid);
        // The byte array is the last body field, written with writeWithLen after the two longs.
        request.writeWithLen(jinengdata);
        request.send(hasLoading, http, isAlone);
    }

}

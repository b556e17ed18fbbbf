/*
 * Builds and sends the P33_AttackGet command with sid, uid and bushu. Every static request
 * overload fills a fresh bean and calls encode. encode creates the Request, links it back to this
 * bean, writes the fields and passes it to send. The shorter overloads pass a null delegate and
 * isAlone false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class AttackGetReq extends RequestBean {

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

    /** 步数 */
    private int bushu;

    public int getBushu() {
        return this.bushu;
    }

    public void setBushu(int value) {
        this.bushu = value;
    }

    /**
     * Holds the Request made by the latest encode; null until encode runs.
     */
    public Request request;

    public AttackGetReq() {
        this.command = ProtocolDefine.P33_AttackGet;
    }

    public static AttackGetReq request(Http http, long sid, long uid, int bushu, boolean hasLoading) {
        return request(null, http, sid, uid, bushu, hasLoading, false);
    }

    public static AttackGetReq request(NetDelegate delegate, Http http, long sid, long uid, int bushu, boolean hasLoading) {
        return request(delegate, http, sid, uid, bushu, hasLoading, false);
    }

    /**
     * encode runs before this returns, so send has already been called when the caller gets the
     * bean.
     */
    public static AttackGetReq request(NetDelegate delegate, Http http,
            long sid, long uid, int bushu, boolean hasLoading, boolean isAlone) {

        AttackGetReq request = new AttackGetReq();
        request.setSid(sid);
        request.setUid(uid);
        request.setBushu(bushu);
        request.encode(delegate, hasLoading, http, isAlone);
        return request;
    }

    public void encode(NetDelegate delegate, boolean hasLoading, Http http,
            boolean isAlone) {
        request = Request.newRequest(command);
        this.request.requestBean = this;
        request.setSync(false);
        request.setDelegate(delegate);

        // Body order is long sid, long uid, int bushu; reordering these changes what the server
        // reads.
        request.writeLong(sid);
        request.writeLong(uid);
        request.writeInt(bushu);
        request.send(hasLoading, http, isAlone);
    }

}

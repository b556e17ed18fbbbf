/*
 * Builds and sends P32_AttackSend, carrying sid, uid, bushu and the atkdata bytes. The static
 * overloads differ only in defaults: without a delegate it is null, and without isAlone it is
 * false. The full overload sets the fields and calls encode, so the returned bean has already been
 * passed to send.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class AttackSendReq extends RequestBean {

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

    /** 攻击数据 */
    private byte[] atkdata;

    public byte[] getAtkdata() {
        return this.atkdata;
    }

    public void setAtkdata(byte[] value) {
        this.atkdata = value;
    }

    /**
     * Replaced on every encode call, so calling encode twice builds and sends a second Request.
     */
    public Request request;

    public AttackSendReq() {
        this.command = ProtocolDefine.P32_AttackSend;
    }

    public static AttackSendReq request(Http http, long sid, long uid, int bushu, byte[] atkdata, boolean hasLoading) {
        return request(null, http, sid, uid, bushu, atkdata, hasLoading, false);
    }

    public static AttackSendReq request(NetDelegate delegate, Http http, long sid, long uid, int bushu, byte[] atkdata, boolean hasLoading) {
        return request(delegate, http, sid, uid, bushu, atkdata, hasLoading, false);
    }

    public static AttackSendReq request(NetDelegate delegate, Http http,
            long sid, long uid, int bushu, byte[] atkdata, boolean hasLoading, boolean isAlone) {

        AttackSendReq request = new AttackSendReq();
        request.setSid(sid);
        request.setUid(uid);
        request.setBushu(bushu);
        request.setAtkdata(atkdata);
        request.encode(delegate, hasLoading, http, isAlone);
        return request;
    }

    public void encode(NetDelegate delegate, boolean hasLoading, Http http,
            boolean isAlone) {
        request = Request.newRequest(command);
        // The back link lets code that holds only the Request reach this bean.
        this.request.requestBean = this;
        request.setSync(false);
        request.setDelegate(delegate);

        request.writeLong(sid);
        request.writeLong(uid);
        request.writeInt(bushu);
        // atkdata goes last, after long sid, long uid and int bushu, through writeWithLen rather
        // than a plain write.
        request.writeWithLen(atkdata);
        request.send(hasLoading, http, isAlone);
    }

}

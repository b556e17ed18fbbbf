/*
 * Sends P4_GenCounter with a body of sid, lang and four strings: version, channel, device and os.
 * The static request overloads fill a new bean from their arguments and call encode. encode
 * creates the Request, links it back to the bean, turns sync off, writes the fields and hands it
 * to send. Unlike most commands here, it carries no uid.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;

public class GenCounterReq extends RequestBean {

    /** 服务器区号 */
    private long sid;

    public long getSid(){
        return this.sid;
    }

    public void setSid(long value){
        this.sid = value;
    }

    /** 语言 */
    private int lang;

    public int getLang(){
        return this.lang;
    }

    public void setLang(int value){
        this.lang = value;
    }

    /** 版本号 */
    private String version;

    public String getVersion(){
        return this.version;
    }

    public void setVersion(String value){
        this.version = value;
    }

    /** 渠道 */
    private String channel;

    public String getChannel(){
        return this.channel;
    }

    public void setChannel(String value){
        this.channel = value;
    }

    /** 设备品牌 */
    private String device;

    public String getDevice(){
        return this.device;
    }

    public void setDevice(String value){
        this.device = value;
    }

    /** 平台 */
    private String os;

    public String getOs(){
        return this.os;
    }

    public void setOs(String value){
        this.os = value;
    }

    /**
     * Holds the Request from the latest encode; null before encode runs.
     */
    public Request request;

    public GenCounterReq(){
        this.command = ProtocolDefine.P4_GenCounter;
    }

    public static GenCounterReq request(Http http, long sid, int lang,
            String version, String channel, String device, String os,
            boolean hasLoading){
        // Shortest overload: no delegate (null) and isAlone false.
        return request(null, http, sid, lang, version, channel, device, os,
                hasLoading, false);
    }

    public static GenCounterReq request(NetDelegate delegate, Http http,
            long sid, int lang, String version, String channel, String device,
            String os, boolean hasLoading){
        return request(delegate, http, sid, lang, version, channel, device, os,
                hasLoading, false);
    }

    /**
     * Fields are set before encode, which sends at once, so the returned bean has already been
     * sent.
     */
    public static GenCounterReq request(NetDelegate delegate, Http http,
            long sid, int lang, String version, String channel, String device,
            String os, boolean hasLoading, boolean isAlone){

        GenCounterReq request = new GenCounterReq();
        request.setSid(sid);
        request.setLang(lang);
        request.setVersion(version);
        request.setChannel(channel);
        request.setDevice(device);
        request.setOs(os);
        request.encode(delegate, hasLoading, http, isAlone);
        return request;
    }

    public void encode(NetDelegate delegate, boolean hasLoading, Http http,
            boolean isAlone){
        request = Request.newRequest(command);
        this.request.requestBean = this;
        request.setSync(false);
        request.setDelegate(delegate);

        // Body layout is long sid, int lang, then version, channel, device and os, each through
        // writeUTF. The server reads them in this exact order, so adding or moving a field changes
        // the wire format.
        request.writeLong(sid);
        request.writeInt(lang);
        request.writeUTF(version);
        request.writeUTF(channel);
        request.writeUTF(device);
        request.writeUTF(os);
        request.send(hasLoading, http, isAlone);
    }

}

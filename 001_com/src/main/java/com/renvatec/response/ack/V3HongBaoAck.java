/*
 * Decodes the server's reply to command 203 into fields read through getters. The Response
 * constructor decodes at once. The no-arg constructor only sets the command, and every field stays
 * zero until the setters fill it.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;

/**
 * 领取红包
 */
public class V3HongBaoAck extends AckBean
{

	private  Response response;

	private int type = 0;//领取类型 1面板，2翻牌
	private int result = 0; //1成功
	private int count = 0; //红包数量
	private int payLimit = 0; //红包单笔充值限制
    private int gemCount = 0; //宝石数量
    private long time = 0;
    private long serverTime = 0;//服务器时间

	public V3HongBaoAck( )
	{
		this.command = 203;
	}

	public V3HongBaoAck( Response res )
	{
		command = 203;
		response = res;
		this.decode();
	}

	@Override
	public void decode()
	{
		// The read order must match the server's byte layout: five ints (type, result, count,
		// payLimit, gemCount), then two longs (time, serverTime). Reading one out of order shifts
		// every later value.
		type = response.readInt();
		result = response.readInt();
		count = response.readInt();
        payLimit = response.readInt();
        gemCount = response.readInt();
        time = response.readLong();
        serverTime = response.readLong();
        response.printLog();
	}

    public int getType() {
		return type;
	}
	public void setType(int value) {
		this.type = value;
	}


	public int getResult() {
		return result;
	}
	public void setResult(int value) {
		this.result = value;
	}


	public int getCount() {
		return count;
	}
	public void setCount(int value) {
		this.count = value;
	}


    public int getPayLimit() {
		return payLimit;
	}
	public void setPayLimit(int value) {
		this.payLimit = value;
	}


    public int getGemCount() {
		return gemCount;
	}
	public void setGemCount(int value) {
		this.gemCount = value;
	}


    public long getTime() {
		return time;
	}
	public void setTime(long value) {
		this.time = value;
	}


    public long getServerTime() {
		return serverTime;
	}
	public void setServerTime(long value) {
		this.serverTime = value;
	}

}

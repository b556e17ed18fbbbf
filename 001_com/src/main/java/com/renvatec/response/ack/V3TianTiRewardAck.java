/*
 * Decodes the reply to command 202 into a result code and a rank, read as two ints in that order.
 * The Response constructor decodes at once; the no-arg one only sets the command.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;

/**
 * 天梯奖励反馈
 */
public class V3TianTiRewardAck extends AckBean
{

	private  Response response;

	private int result = 0; //1成功
	private int rank = 0;



	public V3TianTiRewardAck( )
	{
		this.command = 202;
	}

	public V3TianTiRewardAck( Response res )
	{
		command = 202;
		response = res;
		this.decode();
	}

	@Override
	public void decode()
	{
		result = response.readInt();
        rank = response.readInt();

        response.printLog();
	}

    public int getResult() {
        return result;
    }
    public void setResult(int value) {
        this.result = value;
    }


    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

}

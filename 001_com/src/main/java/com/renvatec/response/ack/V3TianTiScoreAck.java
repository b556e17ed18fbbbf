/*
 * Decodes the reply to command 204, which carries a single int result. The Response constructor
 * decodes at once; the no-arg one only sets the command.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;

/**
 * 天梯积分反馈
 */
public class V3TianTiScoreAck extends AckBean
{

	private  Response response;

	private int result = 0; //1成功




	public V3TianTiScoreAck( )
	{
		this.command = 204;
	}

	public V3TianTiScoreAck( Response res )
	{
		command = 204;
		response = res;
		this.decode();
	}

	@Override
	public void decode()
	{
		result = response.readInt();
        response.printLog();
	}

    public int getResult() {
        return result;
    }
    public void setResult(int value) {
        this.result = value;
    }


}

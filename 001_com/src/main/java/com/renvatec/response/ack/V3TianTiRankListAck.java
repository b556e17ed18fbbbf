/*
 * Decodes the reply to command 201: a result, the player's rank, and a list of scores. Each score
 * is framed by its own length so that extra bytes in an entry can be skipped.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;

/**
 * 天梯排行榜反馈
 */
public class V3TianTiRankListAck extends AckBean
{

	private  Response response;

	private int result = 0; //1成功
	private int rank = 0;
	private int[] scoreArry =null;
    public short size = 0;

	public V3TianTiRankListAck( )
	{
		this.command = 201;
	}

	public V3TianTiRankListAck( Response res )
	{
		command = 201;
		response = res;
		this.decode();
	}

	@Override
	public void decode()
	{
		result = response.readInt();
        rank = response.readInt();

        this.size = 0;
        // A negative count leaves scoreArry null while size keeps the negative value; a count of 0
        // gives an empty array.
        this.size = response.readShort();
        if(this.size >=0)
        {
            scoreArry = new int[size];
            for(int i = 0;i<this.size;++i)
            {
                // The start position is taken before the length prefix, so the length includes the
                // 2-byte prefix. With length 10, the reads use 6 bytes and 4 are skipped; with
                // length 6, nothing is skipped.
                int tmpCurrPos = response.getCurrPos();
                {
                    // each entry is prefixed with its byte length
                    int tmpArrayLen = response.readShort();

                    scoreArry[i] = response.readInt();

                    // If the reads went past the stated length, nothing is rewound and decoding
                    // continues from the current position.
                    if( response.getCurrPos() != tmpCurrPos+tmpArrayLen )
                    {
                        if( response.getCurrPos() < tmpCurrPos+tmpArrayLen )
                        {
							int skip = tmpCurrPos+tmpArrayLen - response.getCurrPos();
                            response.skipBytes( skip );
                        }
                    }
                }

            }
        }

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



    public int[] getScoreArry() {
        return scoreArry;
    }
    public void setScoreArry(int[] value) {
        this.scoreArry = value;
    }

    public short getArraySize(){
        return this.size;
    }

}

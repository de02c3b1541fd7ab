/*
 * Configures the download service with the values the downloader library requests. It supplies a
 * key string rebuilt from a reordered constant, the salt and the alarm receiver class name. The
 * activity reads the static sizes and version code to name and check the expansion file.
 */
package jp.co.evrevan.ring4;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class MyDownloaderService extends DownloaderService {

	public static final String mConvKey = 
	    "M8JksIk7EdIhXA0BOyC4IpQiijY0D8AHw/XNy7TPBkVZ6gEVk9kTqxNqrxDFhf5XskW5I5" +
	    "iDnd2G35/79kv2swHfSt0fzj/Bn5yzANayKQqFqfEXSDcF3Gk4AiaCIAIYUeOMPPCCy5Ha" +
	    "AJxVfQY0Wm87wAsAXd4yMFC0YITxk5IjVQwBF5pJChhX6gNRLBK2X9yCBFVPAkgBvQDY4s" +
	    "ERbZOAm+tToQNokrw5qrxxZUkNmycLLZXWQIZN7XzFWET9z0hxDh2ZzNI/P6qxCHP+d/Gi" +
	    "4ofaCjYXRSEhBAdazvYxVIwqMeQsu0dhqR/dAKplzNGmi1P3NOa9M+V2stXt4p/UOGqiYB" +
	    "3CH73U/R/mMPpRJY0D0wTwRYI0ydSDm9S9AeRGPQAB";

	// 公開鍵を分解して作成
	public static int seed =5;
	
	/**
	 * Splits the first (length/seed)*seed characters into blocks of seed characters and reads them
	 * column by column, then appends the leftover tail in order. For example, with length 12 and
	 * seed 5 the output order is 0,5,1,6,2,7,3,8,4,9,10,11. Changing seed changes the result.
	 */
	@Override
	public String getPublicKey() {
	    StringBuilder sb = new StringBuilder();
	    for (int ix=0; ix < (mConvKey.length()/seed)*seed; ix++) {
	      sb.append(mConvKey.substring((ix%(mConvKey.length()/seed))*seed+ix/(mConvKey.length()/seed),
	          (ix%(mConvKey.length()/seed))*seed+ix/(mConvKey.length()/seed)+1));
	    }
	    for (int ix=(mConvKey.length()/seed)*seed; ix < mConvKey.length(); ix++)
	    {
	      sb.append(mConvKey.substring(ix,ix + 1));
	    }
	    return sb.toString();
  	}
	
	// この辺りのデータは実際に公開する時に連携する情報を差し替えてください
	public static final byte[] SALT         = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static 		 int MAIN_FSIZE = 1477300493;
	public static 		 int PATCH_FSIZE = 1726908808;
	/**
	 * Casting before adding keeps the sum from overflowing int: 1477300493 + 1726908808 =
	 * 3204209301, which is above 2147483647.
	 */
	public static 		 long TOTAL_FSIZE = (long)MAIN_FSIZE + PATCH_FSIZE;
	/**
	 * Passed by ExpansionFilesActivity as the version code when it builds the expansion file name.
	 */
	public static 		 int latestVerCode	=	10;//本体のバージョン番号

	@Override
	public byte[] getSALT() { return SALT; }
	@Override
	public String getAlarmReceiverClassName() { return MyAlarmReceiver.class.getName(); }
}

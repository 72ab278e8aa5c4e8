/*
 * Builds HSM command "34" from the command code, key length and type, and splits a successful
 * reply into private and public parts joined by a comma. Both processResponse overloads return
 * null unless the header plus success code appears. When it does, they read a four-digit length
 * after the inherited start offset: that many bytes form the private part and the rest form the
 * public part.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

/**
 * RACAL加密机-生成密钥对
 *
 */
public class Racal34Request extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "34";
	/**
	 * 密钥长度(默认1024)
	 */
	private String keyLen = "1024";
	/**
	 * 密钥类型(默认99)
	 */
	private String type = "99";

	public void setKeyLen(String keyLen) {
		this.keyLen = keyLen;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public byte[] toByteString() {
		StringBuilder sb = new StringBuilder();
		// Fields are joined without separators, so the defaults give "34102499".
		sb.append(cmd).append(keyLen).append(type);
		return processHeaderAndTailer(sb.toString());
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "33353030") != -1) {
			int startLen = getStartLen() * 2;
			String priLenStr = response.substring(startLen, startLen + 8);
			// Eight text characters hold the four length digits, and doubling turns a byte count
			// into a character count, e.g. "0300" gives 600.
			int priLen = Integer.parseInt(new String(BCDASCIIUtil.fromASCIIToBCD(priLenStr.getBytes())))*2;
			return response.substring(startLen + 8 , startLen + 8 + priLen) + "," + response.substring(startLen + 8 +priLen);
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		if(result.indexOf(header + "3500") != -1){
			int startLen = getStartLen();
			String priLenStr = result.substring(startLen, startLen + 4);
			int priLen = Integer.parseInt(priLenStr);
			String priStr = BCDASCIIUtil.fromBCDToASCIIString(Arrays.copyOfRange(response, startLen + 4, startLen + 4 +priLen));
			String pubStr = BCDASCIIUtil.fromBCDToASCIIString(Arrays.copyOfRange(response, startLen + 4 +priLen, response.length));
			return priStr + "," + pubStr;
		}
		return null;
	}  
}

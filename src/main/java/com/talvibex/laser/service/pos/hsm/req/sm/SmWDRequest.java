/*
 * Builds the "WD" request text from fixed mode, value type and key-type fields plus the caller-set
 * root key, check value and data, then wraps it with processHeaderAndTailer. toByteString first
 * runs check(), which asserts that rootKey, rkCheck and data are set. It then fills dataLen from
 * data and joins every field in a fixed order. Both processResponse forms look for the header
 * followed by the success code in the reply.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmWDRequest extends SmRequest {

	private String cmd = "WD";						//命令头    2 
	private String mod = "1"; 						//模式   1
	private String type= "4";						//值类型  1
	private String rkType= "008";					//下载密钥类型  3
	private String rootKey= null;					//方案三  32H/32A/1U+32H  BDK
	private String rkCheck = null;					//密钥校验值 32H
	/**
	 * The int fields hashTime, macSign and macLenSign are joined as decimal text, so their
	 * defaults put "0", "0" and "1" into the command.
	 */
	private int hashTime = 0;						// hash次数
	private String hashData= null;					// hash数据
	private String midData = null;					//中间数据区+中间数据
	private int macSign = 0;						//mac标志
	private String ivMac = null;					//mac数据
	private String dataLen = null;					//数据长度  3
	private String data = null;						//密钥数据
	private int macLenSign=1;
	public String getRootKey() {
		return rootKey;
	}

	public void setRootKey(String rootKey) {
		this.rootKey = rootKey;
	}

	public String getRkCheck() {
		return rkCheck;
	}

	public void setRkCheck(String rkCheck) {
		this.rkCheck = rkCheck;
	}

	public String getHashData() {
		return hashData;
	}

	public void setHashData(String hashData) {
		this.hashData = hashData;
	}

	public String getMidData() {
		return midData;
	}

	public void setMidData(String midData) {
		this.midData = midData;
	}

	public String getIvMac() {
		return ivMac;
	}

	public void setIvMac(String ivMac) {
		this.ivMac = ivMac;
	}



	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public byte[] toByteString() {
		check();
		// This must run after check(), because data.length() throws on a null data; the 3 matches
		// the three-character length noted on dataLen.
		dataLen = formatLen(data.length(),3);
		// The field order here is the wire order; hashData and midData are not asserted by
		// check(), so an unset one is joined as the text "null".
		String command = cmd + mod + type + rkType 
							+ rootKey + rkCheck  
							+ hashTime + hashData + midData 
							+ macSign
							+ dataLen + data + macLenSign;
		return processHeaderAndTailer(command);
	}


	@Override
	public String processResponse(String response) {
		String value = null;
		if (response.indexOf(BCDASCIIUtil
				.fromBCDToASCIIString(header.getBytes()) + "57453030") != -1) {
			int valueStart = getStartLen() * 2;			
			int valueEnd = valueStart;
			value = response.substring(valueStart, valueEnd);
		}
		return value;
	}

	@Override
	public String processResponse(byte[] response) {
		String res = new String(response);
		// The byte form searches the decoded text for the header plus "WE00" and returns null when
		// it is absent, as the string form also yields null.
		if(res.indexOf(header+"WE00") != -1){
			int valueStart = getStartLen();			
			int valueEnd = valueStart;
			res = res.substring(valueStart, valueEnd);
		}else{ return null;}
		
		return res;
	}
	
	private void check(){
		Assert.notNull(rootKey,"请输入根密钥.");
		Assert.notNull(rkCheck,"请输入密钥校验值.");
		Assert.notNull(data,"请输入要计算MAC的数据.");
	}

}

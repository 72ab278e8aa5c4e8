/*
 * Builds the "WN" request by joining the ASCII fields with the raw public-key bytes through
 * mergeBytes, then wraps the result with processHeaderAndTailer. The ASCII fields are the command,
 * key type code, key under LMK, check value and fixed index "99". check() asserts only keyLmk and
 * pubKey, so an unset checkValue is joined as the text "null". The string parser returns 8 hex
 * characters from getStartLen()*2; the byte parser skips 4 bytes past getStartLen() and returns
 * the rest.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmWNRequest extends SmRequest {
	private String cmd = "WN";					//命令头
	private PKIConstants.KeyType keyType= PKIConstants.KeyType.ZMK;		//密钥类型  ZEK、ZMK、ZPK、ZAK、TAK
	private String keyLmk= null;				//ZEK明文LMK
	private String checkValue= null;			//校验值
	private String keyIdx="99"; 				//索引
	private byte[] pubKey=null;					//外部公钥
	
	
	public String getKeyLmk() {
		return keyLmk;
	}

	public void setKeyLmk(String keyLmk) {
		this.keyLmk = keyLmk;
	}


	public String getCheckValue() {
		return checkValue;
	}

	public void setCheckValue(String checkValue) {
		this.checkValue = checkValue;
	}


	public byte[] getPubKey() {
		return pubKey;
	}

	public void setPubKey(byte[] pubKey) {
		this.pubKey = pubKey;
	}

	@Override
	public byte[] toByteString() {
		check();
		// pubKey is merged as bytes instead of being concatenated into the string, so it does not
		// pass through a String conversion.
		byte[] command =mergeBytes((cmd + keyType.getCode() +  keyLmk + checkValue + keyIdx).getBytes(),pubKey);
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		String value = null;
		if(response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "574F3030")!= -1){
			//当前把加密的密钥值取出并返回（这里不是比较规范的做法，正规应该是判断返回流水号、错误码，然后取出密钥密文）
			int valueStart = getStartLen()*2 ;
			int valueEnd = valueStart + 8;
			value = response.substring(valueStart, valueEnd);
		}
		return value;
	}

	@Override
	public String processResponse(byte[] response) {
		String res = new String(response);
		if(res.indexOf(header+"WO00") != -1){
			int valueStart = getStartLen()+4;			
			res = res.substring(valueStart);
		}else{ return null;}
		return res;
	}
	
	private void check(){
		Assert.notNull(keyLmk,"请输入密钥.");
		Assert.notNull(pubKey,"请输入外部公钥.");
	}

}

/*
 * Builds the "WO" request from the fixed index "99", the private key with its length, the key type
 * code, and the ciphertext with its length. It parses the reply into two comma-joined values.
 * toByteString runs check() first, so priKey and data are non-null before their lengths are taken.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmWORequest extends SmRequest {

	private String cmd = "WO";					//命令头   2
	private String keyIdx="99"; 				//索引
	private String priLen= null;				//私钥长度
	private byte[] priKey= null;				//外部私钥
	private PKIConstants.KeyType keyType= PKIConstants.KeyType.ZMK;		//密钥类型  ZEK、ZMK、ZPK、ZAK
	private String dataLen= null;				//密文长度
	private byte[] data= null;					//密文数据
	
	
	
	
	public byte[] getPriKey() {
		return priKey;
	}

	public void setPriKey(byte[] priKey) {
		this.priKey = priKey;
	}


 

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public byte[] toByteString() {
		check();
		// Both lengths are computed before assembly; the wire order is command, index, private-key
		// length, private key, key type code, ciphertext length, ciphertext.
		priLen = formatLen(priKey.length);
		dataLen = formatLen(data.length);
		String cmdData=cmd + keyIdx +priLen ;
		byte[] keyData=mergeBytes(mergeBytes(priKey,keyType.getCode().getBytes()),mergeBytes(dataLen.getBytes(),data));
		byte[] command =mergeBytes(cmdData.getBytes(),keyData);
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		String value = null;
		// This matches the "57503030" code, the hex form of the "WP00" that the byte form looks
		// for.
		if (response.indexOf(BCDASCIIUtil
				.fromBCDToASCIIString(header.getBytes()) + "57503030") != -1) {
			//当前把加密的密钥值取出并返回（这里不是比较规范的做法，正规应该是判断返回流水号、错误码，然后取出密钥密文）
			int valueStart = getStartLen() * 2;			
			// In the string reply each byte is two hex characters, so these 64 characters and the
			// final 32 correspond to the 32 bytes and last 16 bytes that the byte form reads.
			int valueEnd = valueStart + 2 * 32;
			value = response.substring(valueStart, valueEnd);
			value = value + ","+response.substring(response.length()-32, response.length());
		}
		return value;
	}

	@Override
	public String processResponse(byte[] response) {
		String res = new String(response);
		if(res.indexOf(header+"WP00") != -1){
			//密钥加密值
			int valueStart = getStartLen();			
			res = new String(response,valueStart,32);
			res = res + ","+new String(response,response.length-16,16);
		}else{ return null;}
		return res;
	}
	
	private void check(){
		Assert.notNull(priKey,"请输入外部私钥.");
		Assert.notNull(data,"请输入密钥密文.");
	}

	
}

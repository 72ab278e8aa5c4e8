package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * Builds a key-import command that sends "WL" as its header; the ZMK check value is added only
 * when zmk is 16 or more characters long.
 */
public class SmWLRequest extends SmRequest {

	private String cmd = "WL";					//命令头
	private PKIConstants.KeyType keyType= PKIConstants.KeyType.PIK;//密钥类型  TAK、PIK、MAK
	private String zmk= null;					//ZMK
	private String checkValue= null;			// ZMK 校验值  
	private String keyZmk= null;				//TAK,ZMK加密
	
	public PKIConstants.KeyType getKeyType() {
		return keyType;
	}

	public void setKeyType(PKIConstants.KeyType keyType) {
		this.keyType = keyType;
	}

	public String getZmk() {
		return zmk;
	}

	public void setZmk(String zmk) {
		this.zmk = zmk;
	}

	public void setCheckValue(String checkValue) {
		this.checkValue = checkValue;
	}

	public String getKeyZmk() {
		return keyZmk;
	}

	public void setKeyZmk(String keyZmk) {
		this.keyZmk = keyZmk;
	}

	
	@Override
	public byte[] toByteString() {
		check();
		String command = cmd + keyType.getCode() +  zmk + keyZmk;
		// zmk shorter than 16 is taken as an index, 16 or longer as a key; check() asks for
		// checkValue when zmk is 16 or longer, and this branch adds it only when zmk is 16 or
		// longer.
		if( zmk.length()>=16){
			command = cmd + keyType.getCode() 
					+  zmk  + checkValue + keyZmk;
		}
		return processHeaderAndTailer(command);
	}


	@Override
	public String processResponse(String response) {
		String value = null;
		if (response.indexOf(BCDASCIIUtil
				.fromBCDToASCIIString(header.getBytes()) + "574D3030") != -1) {
			//当前把加密的密钥值取出并返回（这里不是比较规范的做法，正规应该是判断返回流水号、错误码，然后取出密钥密文）
			int valueStart = getStartLen() * 2;			
			int valueEnd = valueStart + 2 * 32;
			// Returns 32 bytes (64 hex characters) of key, then the last 32 hex characters, joined
			// by a comma.
			value = response.substring(valueStart, valueEnd);
			value = value + ","+response.substring(response.length()-32, response.length());
		}
		return value;
	}

	@Override
	public String processResponse(byte[] response) {
		String res = new String(response);
		if(res.indexOf(header+"WM00") != -1){
			//密钥加密值
			int valueStart = getStartLen();			
			res = new String(response,valueStart,32);
			// Byte form: 32 bytes of key after the header, then the final 16 bytes, e.g. "<32
			// chars>,<16 chars>".
			res = res + ","+new String(response,response.length-16,16);
			
		}else{ return null;}
		return res;
	}
	
	private void check(){
		Assert.notNull(zmk,"请输入区域主密钥ZMK.");
		if(zmk!=null&&zmk.length()>=16){
			Assert.notNull(checkValue,"当ZMK不使用索引时，请输入ZMK校验值.");
		}
		Assert.notNull(keyZmk,"请输入ZMK加密过的密钥.");
	}

	
}

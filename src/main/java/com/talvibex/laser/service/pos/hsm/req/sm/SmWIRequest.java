/*
 * Builds the "WI" request from the mode, the key type's code and, in mode "1" only, the ZMK, and
 * parses the reply into comma-joined values. check() and toByteString test the same mode
 * condition, so zmk is required exactly when it is sent. Both parsers read one or two 33-unit key
 * blocks after getStartLen(), plus a short value from the reply's end; the string form counts hex
 * characters, so its offsets are doubled.
 */
package com.talvibex.laser.service.pos.hsm.req.sm;

import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

public class SmWIRequest extends SmRequest {

	private String cmd = "WI";					//命令头
	private String mod = "1"; 					//传统模式
	private PKIConstants.KeyType keyType= PKIConstants.KeyType.ZMK;					//密钥类型 ZMK、TPK、ZAK、DEK
	private String zmk= null;					//ZMK
	
	public String getMod() {
		return mod;
	}

	public void setMod(String mod) {
		this.mod = mod;
	}

	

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

	@Override
	public byte[] toByteString() {
		check();
		String command = cmd + mod  + keyType.getCode();
		if("1".equals(mod)){
			command=command+zmk;
		}
		return processHeaderAndTailer(command);
	}


	@Override
	public String processResponse(String response) {
		String value = null;
		if (response.indexOf(BCDASCIIUtil
				.fromBCDToASCIIString(header.getBytes()) + "574A3030") != -1) {
			//当前把加密的密钥值取出并返回（这里不是比较规范的做法，正规应该是判断返回流水号、错误码，然后取出密钥密文）
			int valueStart = getStartLen() * 2;			
			int valueEnd = valueStart + 2 * (16+16+1);
			value = response.substring(valueStart, valueEnd);
			
			// Example with valueStart 20: valueEnd is 86, and a 200-character reply leaves
			// 200-20-66 = 114, which is more than 66, so the block 86..152 is taken and placed
			// before the first one.
			int hasZK=response.length()-valueStart-2 * (16+16+1);
			if(hasZK>2 * (16+16+1)){
				value = response.substring(valueEnd, valueEnd + 2 * (16+16+1))+","+value;
			}
			
			// The last 32 hex characters correspond to the last 16 bytes the byte form reads, and
			// the first 8 of them to its 4 bytes.
			value = value + ","+response.substring(response.length()-32, response.length()-32+8);
			
		}
		return value;
	}

	@Override
	public String processResponse(byte[] response) {
		String res = new String(response);
		if(res.indexOf(header+"WJ00") != -1){
			//密钥加密值
			int valueStart = getStartLen();			
			int valueEnd = valueStart + (16+16+1) ;
			res = new String(response,valueStart,(16+16+1));
			
			int hasZK=response.length-valueStart-(16+16+1);
			if(hasZK>(16+16+1)){
				res = new String(response,valueEnd,(16+16+1))+","+res;
			}
			
			res = res + ","+new String(response,response.length-16,4);
			
		}else{ return null;}
		return res;
	}
	
	private void check(){
		if("1".equals(mod)){
			Assert.notNull(zmk,"请输入区域主密钥ZMK.");
		}
	}

	
}

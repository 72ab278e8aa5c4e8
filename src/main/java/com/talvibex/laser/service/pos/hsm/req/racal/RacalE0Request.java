/*
 * Builds HSM command E0 to encrypt data under the given key and returns the ciphertext from a
 * success reply. toByteString appends the fixed mode and padding fields, then the key, then a
 * three-digit uppercase hex byte count of data, then data itself. data is treated as hex text,
 * with two characters per byte. Both overloads skip 4 bytes past the inherited start offset and
 * return null when the header and success code are missing.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * RACAL加密机,给数据加密
 *
 */
public class RacalE0Request extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "E0";
	/**
	 * 分组号
	 */
	private String block = "0";
	/**
	 * 密钥模式:1
	 */
	private String keyMode = "1";
	/**
	 * 加密方式:1
	 */
	private String ciperMode = "1";
	/**
	 * 密钥类型:0
	 */
	private String keyType = "0";
	/**
	 * 密钥
	 */
	private String key = null;
	/**
	 * 输入数据类型
	 */
	private String inMsgType = "1";
	/**
	 * 输出数据类型
	 */
	private String outMsgType = "1";
	/**
	 *  填充模式:0
	 */
	private String fillMode = "0";
	/**
	 * 填充字符
	 */
	private String fillChar = "8000";
	/**
	 * 填充类型:0
	 */
	private String fillType = "0";
	/**
	 * 要处理数据长度
	 */
	private String dataLen = null;
	/**
	 * 要处理数据
	 */
	private String data = null;
	

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	
	public void setKeyMode(String keyMode) {
		this.keyMode = keyMode;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getCmd() {
		return cmd;
	}

	public String getBlock() {
		return block;
	}

	public String getKeyMode() {
		return keyMode;
	}

	public String getCiperMode() {
		return ciperMode;
	}

	public String getKeyType() {
		return keyType;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public String getInMsgType() {
		return inMsgType;
	}

	public String getOutMsgType() {
		return outMsgType;
	}

	public String getFillMode() {
		return fillMode;
	}

	public String getFillChar() {
		return fillChar;
	}

	public String getFillType() {
		return fillType;
	}

	public String getDataLen() {
		return dataLen;
	}


	@Override
	public byte[] toByteString() {
		check();
		// Field order is positional with no separators, so changing it changes the command layout.
		String command = cmd + block + keyMode + ciperMode + keyType + key + inMsgType + outMsgType + 
				fillMode + fillChar + fillType;
		// Halving assumes hex text; e.g. 32 characters give 16 bytes, written as "010". An odd
		// length is rounded down by the integer division.
		command = command + formatMsgDataLen(data.length()/2) + data;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "45313030") != -1) {
			int startLen = (getStartLen() + 4) * 2;
			String wk = response.substring(startLen);
			return wk;
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		if(result.indexOf(header + "E100") != -1){
			int startLen = getStartLen();
			String cipherTxt = new String(Arrays.copyOfRange(response, startLen + 4 , response.length));
			return cipherTxt;
		}
		return null;
	}  
	
	/**
	 * data must be non-null here because toByteString calls data.length() right after.
	 */
	private void check(){
		Assert.notNull(key, "请输入使用的密钥.");
		Assert.notNull(data, "请输入要处理的数据.");
	}
	
	/**
	 * Pads the hex length with zeros to three digits and upper-cases it, e.g. 255 gives "0FF" and
	 * 0 gives "000". A length of 4096 or more yields four or more digits with no padding.
	 */
	private String formatMsgDataLen(int len){
		String msgDataLen = Integer.toHexString(len);
		String result = msgDataLen;
		if(msgDataLen.length() < 3){
			result = "000".substring(msgDataLen.length()) + msgDataLen;
		}
		return result.toUpperCase();
	}
}

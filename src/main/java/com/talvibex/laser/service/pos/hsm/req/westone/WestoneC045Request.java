/*
 * Builds a 0xC0 0x45 request that carries a caller-supplied private key and the data to process,
 * then returns the part of the HSM's reply after its first 11 bytes as text. Unlike
 * WestoneC044Request, nothing is padded. toByteString() runs check(), derives both priKeyLen and
 * dataLen with the inherited getLen on every call, and sizes the body exactly to the inputs.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 解密数据
 */
public class WestoneC045Request extends WestoneRequest {
	private byte cmdType = (byte) 0xc0;
	private byte cmd = (byte) 0x45;
	private byte[] keep = new byte[8];
	private byte enOrde = 0x01;
	private byte[] rsaKeyIdx = {(byte)0xff,(byte)0xff};
	private byte fillType = (byte) 0x00;
	private byte priKeyFormat = (byte) 0x10;
	private byte[] priKeyLen = null;
	private byte[] priKey = null;
	/**
	 * dataLen and priKeyLen have no setters, and toByteString() replaces whatever they hold.
	 */
	private byte[] dataLen = new byte[2];
	private byte[] cipherText = null;
	
	public byte getEnOrde() {
		return enOrde;
	}

	public void setEnOrde(byte enOrde) {
		this.enOrde = enOrde;
	}

	public byte[] getRsaKeyIdx() {
		return rsaKeyIdx;
	}

	public void setRsaKeyIdx(byte[] rsaKeyIdx) {
		this.rsaKeyIdx = rsaKeyIdx;
	}

	public byte getFillType() {
		return fillType;
	}

	public void setFillType(byte fillType) {
		this.fillType = fillType;
	}

	public byte getPriKeyFormat() {
		return priKeyFormat;
	}

	public void setPriKeyFormat(byte priKeyFormat) {
		this.priKeyFormat = priKeyFormat;
	}

	public byte[] getPriKeyLen() {
		return priKeyLen;
	}

	public byte[] getPriKey() {
		return priKey;
	}

	public void setPriKey(byte[] priKey) {
		this.priKey = priKey;
	}

	public byte[] getDataLen() {
		return dataLen;
	}

	public byte[] getCipherText() {
		return cipherText;
	}

	public void setCipherText(byte[] cipherText) {
		this.cipherText = cipherText;
	}

	@Override
	public byte[] toByteString() {
		check();
		priKeyLen = getLen(priKey);
		dataLen = getLen(cipherText);
		
		// Offsets 0-14 hold fixed fields and 15-16 hold priKeyLen. The key starts at 17 and is
		// followed by the 2-byte dataLen and then the data, so the size is 19 plus both lengths.
		// For example, a 100-byte key and 128 bytes of data give 247 bytes, with the data starting
		// at 119.
		byte[] hsmStr = new byte[19+priKey.length+cipherText.length];
		hsmStr[0] = cmdType;
		hsmStr[1] = cmd;
		
		System.arraycopy(keep, 0, hsmStr, 2, 8);
		hsmStr[10] = enOrde;
		System.arraycopy(rsaKeyIdx, 0, hsmStr, 11, 2);
		hsmStr[13] = fillType;
		hsmStr[14] = priKeyFormat;
		System.arraycopy(priKeyLen, 0, hsmStr, 15, 2);
		System.arraycopy(priKey, 0, hsmStr, 17, priKey.length);
		System.arraycopy(dataLen, 0, hsmStr, 17+priKey.length, 2);
		System.arraycopy(cipherText, 0, hsmStr, 19+priKey.length, cipherText.length);
		
		return processHeaderAndTailer(hsmStr);
	}

	private void check(){
		Assert.notNull(priKey, "请输入外部私钥.");
		Assert.notNull(cipherText, "请输入密文.");
	}

	@Override
	public String processResponse(String response) {
		// Hex-string form of the byte overload: "41" is ASCII 'A' in hex, and skipping 22
		// characters skips the same 11 bytes.
		if(response.startsWith("41")){
			return response.substring(22);
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {
		if(response != null && (char)response[0] == 'A'){
			byte[] temp = Arrays.copyOfRange(response, 11, response.length);
			return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length*2, false);
		}
		return null;
	}
}

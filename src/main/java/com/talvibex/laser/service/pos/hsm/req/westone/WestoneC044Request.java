/*
 * Builds a 0xC0 0x44 request of variable length that carries a caller-supplied public key and a
 * data block padded to 128 bytes, then reads the HSM's reply back as text. toByteString() first
 * runs check() and then recomputes pubKeyLen from pubKey with the inherited getLen, so that field
 * follows the current key. Both processResponse overloads return everything after the first 11
 * bytes of the reply.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 使用外部公钥加密
 */
public class WestoneC044Request extends WestoneRequest {
	private byte cmdType = (byte) 0xc0;
	private byte cmd = (byte) 0x44;
	private byte[] keep = new byte[8];
	private byte enOrde = 0x00;
	private byte[] rsaKeyIdx = {(byte)0xff,(byte)0xff};
	private byte fillType = (byte) 0x00;
	private byte pubKeyFormat = (byte) 0x10;
	private byte[] pubKeyLen = null;
	private byte[] pubKey = null;
	private byte[] dataLen;
	private byte[] cipherText;
	
	public WestoneC044Request() {
		// dataLen is fixed at 0x00, 0x80, which is 128 read high byte first. That matches the
		// 128-byte slot that toByteString() always fills, and the field has no setter.
		dataLen = new byte[2];
		dataLen[1] = (byte) 128;
		cipherText = null;
	}

	public byte[] getKeep() {
		return keep;
	}

	public void setKeep(byte[] keep) {
		this.keep = keep;
	}
	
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

	public byte getPubKeyFormat() {
		return pubKeyFormat;
	}

	public void setPubKeyFormat(byte pubKeyFormat) {
		this.pubKeyFormat = pubKeyFormat;
	}

	public byte[] getPubKeyLen() {
		return pubKeyLen;
	}

	public byte[] getPubKey() {
		return pubKey;
	}

	public void setPubKey(byte[] pubKey) {
		this.pubKey = pubKey;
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
		pubKeyLen = getLen(pubKey);
		
		// 17 header bytes, then the key, 2 length bytes and a 128-byte data slot, give 147 plus
		// the key length. For example, a 140-byte key yields 287 bytes.
		byte[] hsmStr = new byte[147+pubKey.length];
		hsmStr[0] = cmdType;
		hsmStr[1] = cmd;
		
		System.arraycopy(keep, 0, hsmStr, 2, 8);
		hsmStr[10] = enOrde;
		System.arraycopy(rsaKeyIdx, 0, hsmStr, 11, 2);
		hsmStr[13] = fillType;
		hsmStr[14] = pubKeyFormat;
		System.arraycopy(pubKeyLen, 0, hsmStr, 15, 2);
		System.arraycopy(pubKey, 0, hsmStr, 17, pubKey.length);
		System.arraycopy(dataLen, 0, hsmStr, 17+pubKey.length, 2);
		// Zero padding places cipherText at the right end of the 128-byte slot. With a 140-byte
		// key and 100 bytes of cipherText, 28 zero bytes go at 159-186 and the data at 187-286.
		// More than 128 bytes gives a negative array size, and this line throws.
		byte[] temp = new byte[128-cipherText.length];
		System.arraycopy(temp, 0, hsmStr, 19+pubKey.length, temp.length);
		System.arraycopy(cipherText, 0, hsmStr, 19+pubKey.length+temp.length, cipherText.length);
		
		return processHeaderAndTailer(hsmStr);
	}
	
	private void check(){
		Assert.notNull(pubKey, "请输入外部公钥.");
		Assert.notNull(cipherText, "请输入密文.");
	}
	
	@Override
	public String processResponse(String response) {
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

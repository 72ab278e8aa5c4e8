/*
 * Builds a 0xD1 0x24 request from the 16-byte values pin1Lmk and pin2Lmk, two format bytes, an
 * 8-byte pinBlock and a cardId, and reads an 8-byte result back from the HSM's reply. check()
 * enforces the fixed sizes. toByteString() then copies the fields to fixed offsets and appends
 * cardId, whose length is not constrained.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

public class WestoneD124Request extends WestoneRequest {
	private byte cmdType = (byte) 0xD1;
	private byte cmd = (byte) 0x24;
	private byte pik1Len = 0x10;
	private byte[] pin1Lmk = null;
	private byte pik2Len = 0x10;
	private byte[] pin2Lmk = null;
	private byte pinFormat1 = 0x01;
	private byte pinFormat2 = 0x01;
	private byte[] pinBlock = null;
	private byte[] cardId = null;
	
	public byte getPik1Len() {
		return pik1Len;
	}

	public void setPik1Len(byte pik1Len) {
		this.pik1Len = pik1Len;
	}

	public byte[] getPin1Lmk() {
		return pin1Lmk;
	}

	public void setPin1Lmk(byte[] pin1Lmk) {
		this.pin1Lmk = pin1Lmk;
	}

	public byte getPik2Len() {
		return pik2Len;
	}

	public void setPik2Len(byte pik2Len) {
		this.pik2Len = pik2Len;
	}

	public byte[] getPin2Lmk() {
		return pin2Lmk;
	}

	public void setPin2Lmk(byte[] pin2Lmk) {
		this.pin2Lmk = pin2Lmk;
	}

	public byte getPinFormat1() {
		return pinFormat1;
	}

	public void setPinFormat1(byte pinFormat1) {
		this.pinFormat1 = pinFormat1;
	}

	public byte getPinFormat2() {
		return pinFormat2;
	}

	public void setPinFormat2(byte pinFormat2) {
		this.pinFormat2 = pinFormat2;
	}

	public byte[] getPinBlock() {
		return pinBlock;
	}

	public void setPinBlock(byte[] pinBlock) {
		this.pinBlock = pinBlock;
	}

	public byte[] getCardId() {
		return cardId;
	}

	public void setCardId(byte[] cardId) {
		this.cardId = cardId;
	}

	@Override
	public byte[] toByteString() {
		check();
		
		// Layout is 0-1 command, 2 pik1Len, 3-18 pin1Lmk, 19 pik2Len, 20-35 pin2Lmk, 36-37 the two
		// format bytes, 38-45 pinBlock, then cardId. A 16-byte cardId gives a 62-byte body.
		byte[] hsmStr = new byte[46+cardId.length];
		hsmStr[0] = cmdType;
		hsmStr[1] = cmd;
		hsmStr[2] = pik1Len;
		// Both key copies are always 16 bytes, as check() requires, whatever pik1Len and pik2Len
		// hold.
		System.arraycopy(pin1Lmk, 0, hsmStr, 3, 16);
		hsmStr[19] = pik2Len;
		System.arraycopy(pin2Lmk, 0, hsmStr, 20, 16);
		hsmStr[36] = pinFormat1;
		hsmStr[37] = pinFormat2;
		System.arraycopy(pinBlock, 0, hsmStr, 38, 8);
		System.arraycopy(cardId, 0, hsmStr, 46, cardId.length);
		
		return processHeaderAndTailer(hsmStr);
	}
	
	private void check(){
		Assert.notNull(pin1Lmk, "请输入PIN1密钥.");
		Assert.isTrue(pin1Lmk.length == 16, "区域主密钥索引长度非法,length=16");
		
		Assert.notNull(pin2Lmk, "请输入PIN2密钥.");
		Assert.isTrue(pin2Lmk.length == 16, "区域主密钥索引长度非法,length=16");
		
		Assert.notNull(pinBlock, "请输入PinBlock.");
		Assert.isTrue(pinBlock.length == 8, "区域主密钥索引长度非法,length=8");
		
		Assert.notNull(cardId, "请输入主账号(卡号).");
	}

	@Override
	public String processResponse(String response) {
		if(response.startsWith("41")){
			// Characters 2-17 are the hex of reply bytes 1-8, the same slice the byte overload
			// takes.
			return response.substring(2,18);
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {
		if(response != null && (char)response[0] == 'A'){
			// Bytes 1-8 follow the 'A' mark. For a reply shorter than 9 bytes, copyOfRange pads
			// with zero bytes instead of rejecting it.
			byte[] temp = Arrays.copyOfRange(response, 1, 9);
			return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length*2, false);
		}
		return null;
	}
}

/*
 * Uses the same 24-byte layout and reply parsing as WestoneC031Request and differs only in the
 * command byte, 0x43. toByteString() builds the body after check() passes, and the inherited
 * processHeaderAndTailer wraps it.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

public class WestoneC043Request extends WestoneRequest {
	private byte cmdType = (byte) 0xc0;
	private byte cmd = (byte) 0x43;
	private byte[] keep = new byte[8];
	private byte[] idx = {(byte)0xff,(byte)0xff};
	private byte[] len;
	private byte sign1;
	private byte sign2;
	private byte[] idx2;
	private byte[] pwd;
	
	public WestoneC043Request(){
		// A new request passes check() as it stands, because len is preset to two bytes. Calling
		// setLen with null or an array of any other length makes toByteString() fail with an
		// IllegalArgumentException from Spring's Assert.
		len = new byte[2];
		len[0] = 0x04;
		sign1 = 0x03;
		sign2 = 0x03;
		idx2 = null;
		pwd = new byte[8];
	}
	
	public byte[] getKeep() {
		return keep;
	}
	
	public void setKeep(byte[] keep) {
		this.keep = keep;
	}
	
	public byte[] getLen() {
		return len;
	}
	
	public void setLen(byte[] len) {
		this.len = len;
	}
	
	public byte getSign1() {
		return sign1;
	}
	
	public void setSign1(byte sign1) {
		this.sign1 = sign1;
	}
	
	public byte getSign2() {
		return sign2;
	}
	
	public void setSign2(byte sign2) {
		this.sign2 = sign2;
	}
	
	public byte[] getIdx2() {
		return idx2;
	}
	
	public void setIdx2(byte[] idx2) {
		this.idx2 = idx2;
	}
	
	public byte[] getPwd() {
		return pwd;
	}
	
	public void setPwd(byte[] pwd) {
		this.pwd = pwd;
	}
	
	@Override
	public byte[] toByteString() {
		check();
		
		byte[] hsmStr = new byte[24];
		hsmStr[0] = cmdType;
		hsmStr[1] = cmd;
		
		System.arraycopy(keep, 0, hsmStr, 2, 8);
		System.arraycopy(idx, 0, hsmStr, 10, 2);
		System.arraycopy(len, 0, hsmStr, 12, 2);
		hsmStr[14] = sign1;
		hsmStr[15] = sign2;
		// pwd fills bytes 16-23, the end of the 24-byte body, so it must hold at least 8 bytes.
		System.arraycopy(pwd, 0, hsmStr, 16, 8);
		
		return processHeaderAndTailer(hsmStr);
	}
	
	private void check(){
		Assert.notNull(len, "请输入模长.");
		Assert.isTrue(len.length == 2, "模长长度为2,值为512/1024/2048.");
	}

	@Override
	public String processResponse(String response) {
		if(response.startsWith("41")){
			return new StringBuilder(response.substring(22,302)).append(",").append(response.substring(306)).toString();
		}
		return null;
	}

	@Override
	public String processResponse(byte[] response) {
		// Returns null for a null reply or for a first byte other than 'A'. Otherwise bytes 11-150
		// form the first part and bytes from 153 onward the second. Each is converted with a
		// length of two characters per byte, and the two are joined by a comma, so a reply needs
		// at least 153 bytes.
		if(response != null && (char)response[0] == 'A'){
			byte[] pub = Arrays.copyOfRange(response, 11, 151);
			byte[] pri = Arrays.copyOfRange(response, 153, response.length);
			return new StringBuilder(BCDASCIIUtil.fromBCDToASCIIString(pub, 0, pub.length*2, false)).append(",").append(BCDASCIIUtil.fromBCDToASCIIString(pri, 0, pri.length*2, false)).toString();
		}
		return null;
	}
}

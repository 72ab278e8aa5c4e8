/*
 * Builds a 0xD1 0x32 request that carries a key of makLen bytes, an 8-byte cbcVector and a
 * length-prefixed data block, and returns 8 bytes of the HSM's reply as text. The two-argument
 * constructor fills mak, data and dataLen together, with dataLen written high byte first. With the
 * no-argument constructor, each of these must be set separately before toByteString().
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

public class WestoneD132Request extends WestoneRequest {
	private byte cmdType = (byte)0xD1;
	private byte cmd = (byte)0x32;
	private byte makLen = 0x10;
	private byte algorithm = 0x03;
	private byte[] mak = null;
	private byte[] cbcVector = new byte[8];
	private byte[] dataLen = null;
	private byte[] data = null;
	public WestoneD132Request(){}
	public WestoneD132Request(byte[] macLmk,byte[] macData){
		this.mak = macLmk;
		this.data = macData;
		if(macData != null){
			// High byte first: 300 bytes of data give 0x01, 0x2C. Lengths above 65535 lose their
			// upper bits.
			this.dataLen = new byte[]{(byte)(macData.length>>8),(byte)macData.length};
		}
	}
	public byte getAlgorithm() {
		return algorithm;
	}
	public void setAlgorithm(byte algorithm) {
		this.algorithm = algorithm;
	}
	public byte getMakLen() {
		return makLen;
	}
	public void setMakLen(byte makLen) {
		this.makLen = makLen;
	}
	public byte[] getMak() {
		return mak;
	}
	public void setMak(byte[] mak) {
		this.mak = mak;
	}
	public byte[] getCbcVector() {
		return cbcVector;
	}
	public void setCbcVector(byte[] cbcVector) {
		this.cbcVector = cbcVector;
	}
	public byte[] getDataLen() {
		return dataLen;
	}
	public void setDataLen(byte[] dataLen) {
		this.dataLen = dataLen;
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
		
		// The body is 14 fixed bytes plus makLen plus the data. With the default makLen of 16, mak
		// sits at 4-19, cbcVector at 20-27 and dataLen at 28-29, and 20 bytes of data go at 30-49,
		// 50 bytes in all. mak must hold at least makLen bytes and cbcVector at least 8.
		byte[] hsmStr = new byte[14+makLen+data.length];
		hsmStr[0] = cmdType;
		hsmStr[1] = cmd;
		hsmStr[2] = algorithm;
		hsmStr[3] = makLen;
		System.arraycopy(mak, 0, hsmStr, 4, makLen);
		System.arraycopy(cbcVector, 0, hsmStr, 4+makLen, 8);
		// dataLen is derived from data only by the two-argument constructor and is not checked; left null, this copy throws.
		System.arraycopy(dataLen, 0, hsmStr, 12+makLen, 2);
		System.arraycopy(data, 0, hsmStr, 14+makLen, data.length);
		
		return processHeaderAndTailer(hsmStr);
	}
	
	private void check(){
		Assert.notNull(mak, "请输入MAK.");
		Assert.notNull(cbcVector, "请输入初始向量.");
		Assert.notNull(data, "请输入MAC数据.");
	}
	
	@Override
	public String processResponse(String response) {
		if(response.startsWith("41")){
			return response.substring(2,18);
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {
		if(response != null && (char)response[0] == 'A'){
			byte[] temp = Arrays.copyOfRange(response, 1, 9);
			return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length*2, false);
		}
		return null;
	}
}

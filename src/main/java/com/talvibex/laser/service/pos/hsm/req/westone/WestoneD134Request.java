/*
 * Builds a Westone HSM command (type 0xD1, code 0x34) that carries an algorithm flag, MAK length,
 * MAK, initial vector, a received 4-byte MAC and the data, and parses the 8-byte result from the
 * reply. Callers fill the fields through setters and then call toByteString. toByteString
 * validates them, lays them out in a fixed order and passes the body to the inherited
 * processHeaderAndTailer. The two processResponse overloads read the reply either as hex text or
 * as raw bytes.
 */
package com.talvibex.laser.service.pos.hsm.req.westone;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 太极HSM,Westone 
 */
@Deprecated
public class WestoneD134Request extends WestoneRequest {
	
	//命令种类
	private byte cmdType = (byte)0xD1;
	//报文类型
	private byte cmd = 0x34;
	//算法标识，0=Sm1算法，1=DES算法 2=Sm4算法 3=3DES
	private byte algorithm = 3;
	//MAK长度 单倍长密钥:8，双倍长密钥:16，三倍长密钥:24，最多支持三倍长密钥。
	private byte makLen = 16;
	//MAK
	private byte[] mak = null;
	//初始向量
	private byte[] cbcVector = new byte[8];
	//收到的MAC,Hex
	private byte[] mac = null;
	//G开始 其长度2字节 GGGG
	private byte[] dataLen = null;
	//G结束
	//数据
	private byte[] data = null;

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

	public byte[] getMac() {
		return mac;
	}

	public void setMac(byte[] mac) {
		this.mac = mac;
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
		// check runs first, so a missing MAK, MAC or data fails with its assertion message before
		// any array is sized from those fields.
		check();
		// 4 header bytes + MAK + 8 vector + 4 MAC + 2 length + data
		byte[] hsmStr = new byte[18 + mak.length + data.length];
		// makLen is sent exactly as set and is not derived from mak.length, so the two must be
		// kept consistent by the caller.
		byte[] start = new byte[] {cmdType,cmd,algorithm,makLen};
		System.arraycopy(start, 0, hsmStr, 0, 4);
		// Later offsets shift by mak.length: with a 16-byte MAK and 10 data bytes the array is 44
		// bytes long, the vector starts at 20, the MAC at 28, the length at 32 and the data at 34.
		System.arraycopy(mak, 0, hsmStr, 4, mak.length);
		System.arraycopy(cbcVector, 0, hsmStr, 4 + mak.length, 8);
		System.arraycopy(mac, 0, hsmStr, 12 + mak.length, 4);
		// dataLen is copied as given rather than computed from data, and it must hold at least 2
		// bytes or arraycopy throws.
		System.arraycopy(dataLen, 0, hsmStr, 16 + mak.length, 2);
		System.arraycopy(data, 0, hsmStr, 18 + mak.length, data.length);
		return processHeaderAndTailer(hsmStr);
	}

	private void check() {
		Assert.notNull(this.mak, "请输入MAK.");
		Assert.notNull(this.cbcVector, "请输入初始向量.");
		Assert.notNull(this.mac, "请输入MAC.");
		Assert.isTrue(mac.length == 4, "MAK密钥索引长度非法,length=4");
		Assert.notNull(this.data, "请输入MAC数据.");
	}

	@Override
	public String processResponse(String response) {
		// "41" is the hex form of ASCII 'A', the same success marker the byte overload checks; the
		// next 16 hex characters are the 8 result bytes.
		if (response.startsWith("41")) {
			return response.substring(2, 2 + 16);
		} else {
			return null;
		}
	}
	
	@Override
	public String processResponse(byte[] response) {
		if (response != null && (char)response[0] == 'A') {
			// Bytes 1 to 8 are converted to 16 hex characters, and any other first byte yields
			// null.
			byte[] temp = Arrays.copyOfRange(response, 1, 9);
			return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length * 2, false);
		} else {
			return null;
		}
	}
}

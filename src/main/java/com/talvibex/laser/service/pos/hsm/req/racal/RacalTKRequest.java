/*
 * Builds the TK request that sends a private key and raw data bytes to the HSM, and returns the
 * text of a TL00 reply after four extra bytes. Both lengths are set by the setters, which must run
 * before toByteString.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * 通过现有的私钥处理一段数据。
 * <p>
 * TL00<br>
 * 明文
 */
public class RacalTKRequest extends RacalRequest {

	private String cmd = "TK";
	private int flag = 1;
	private String keyLen = null;
	private byte[] priKey = null;// 私钥
	private String dataLen = null;
	private byte[] data = null;

	public String getKeyLen() {
		return keyLen;
	}

	public byte[] getPriKey() {
		return priKey;
	}

	public void setPriKey(byte[] priKey) {
		this.priKey = priKey;
		// Four-digit byte count taken at set time; a null key throws NullPointerException here.
		keyLen = formatLen(priKey.length);
	}

	public String getDataLen() {
		return dataLen;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
		dataLen = formatLen(data.length);

	}

	@Override
	public byte[] toByteString() {
		check();

		// The layout is TK, flag 1, the key length and key bytes, then the data length and data
		// bytes. The byte overload frames it and always adds the length prefix.
		byte[] dataBytes = mergeBytes(dataLen.getBytes(), data);
		byte[] command = mergeBytes(
				mergeBytes((cmd + flag + keyLen).getBytes(), priKey), dataBytes);
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header
				.getBytes()) + "544C3030") != -1) {
			int startLen = getStartLen()* 2;
			String clearTxt = response.substring(startLen + 8);
			return clearTxt;
		} else {
			return null;
		}
	}

	@Override
	public String processResponse(byte[] response) {
		String result = new String(response);
		if (result.indexOf(header + "TL00") != -1) {
			int startLen = getStartLen();
			// Skips four bytes past the marker; the rest becomes a string in the platform default
			// charset.
			String clearTxt = new String(response, startLen + 4,
					response.length - startLen - 4);
			return clearTxt;
		} else {
			return null;
		}
	}

	private void check() {
		Assert.notNull(this.priKey, "请输入要使用的私钥.");
		Assert.notNull(this.data, "请输入要处理的数据.");
	}

}

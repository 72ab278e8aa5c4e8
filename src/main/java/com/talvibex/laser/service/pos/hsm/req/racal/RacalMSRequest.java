/*
 * Builds the MS command that asks for a MAC over hex data with a given key, using the fixed flag
 * digits 0, 1, 1, 1. It reads the MAC from an MT00 reply.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * 生成MAC
 * <p>
 * MT00<br>
 * mac
 */
public class RacalMSRequest extends RacalRequest {

	private String cmd = "MS";
	// 消息块
	private String msgBlock = "0";
	// 密钥类型
	private String keyType = "1";
	// 密钥长度标识
	private String keyLen = "1";
	// 消息类型
	private String msgType = "1";
	private String key = null;
	private String dataLen = null;
	private String data = null;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public byte[] toByteString() {
		check();

		// Data is hex text, so its byte count is half its characters: 0102A0FF gives 0004. An odd
		// length rounds down.
		dataLen = formatLen(data.length() / 2);

		String command = cmd + msgBlock + keyType + keyLen + msgType + key
				+ dataLen + data;

		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header
				.getBytes()) + "4D543030") != -1) {
			int startLen = getStartLen()* 2;
			String mab = response.substring(startLen);
			return mab;
		} else {
			return null;
		}
	}

	@Override
	public String processResponse(byte[] response) {
		String result = new String(response);
		if (result.indexOf(header + "MT00") != -1) {
			int startLen = getStartLen();
			// Only 16 bytes after the reply marker are taken, unlike the string overload, which
			// returns the rest. A reply shorter than that throws StringIndexOutOfBoundsException.
			String mab = new String(response, startLen, 16);
			return mab;
		} else {
			return null;
		}
	}

	private void check() {
		Assert.notNull(this.key, "请输入MAC密钥(MAK).");
		Assert.notNull(this.data, "请输入需要计算的MAC块.");
	}

}

/*
 * Builds the TI request that sends a public key and data to the HSM, and returns the text of a
 * TJ00 reply after skipping four more bytes. The lengths are computed in the setters, so setPubKey
 * and setData must be called before toByteString.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * 通过现有的公钥加密一段数据。
 * <p>
 * TJ00<br>
 * 密文
 */
public class RacalTIRequest extends RacalRequest {

	private String cmd = "TI";
	private int flag = 2;
	private String keyLen = null;
	private byte[] pubKey = null;// 公钥
	private String encoding = "01";
	private String dataLen = null;
	private String data = null;

	public byte[] getPubKey() {
		return pubKey;
	}

	public void setPubKey(byte[] pubKey) {
		this.pubKey = pubKey;
		// Computed here rather than in toByteString, so a null key throws NullPointerException at
		// once.
		keyLen = formatLen(pubKey.length);
		
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
		this.dataLen = formatLen(data.getBytes().length);
	}

	@Override
	public byte[] toByteString() {
		check();

		// The layout is TI, flag 2, the four-digit key length and the key bytes, then encoding 01,
		// the four-digit data length and the data.
		byte[] command = mergeBytes(
				mergeBytes((cmd + flag + keyLen).getBytes(), pubKey),
				("" + encoding + dataLen + data).getBytes());

		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header
				.getBytes()) + "544A3030") != -1) {
			int startLen = getStartLen()* 2;
			String cipherTxt = response.substring(startLen + 8);
			return cipherTxt;
		} else {
			return null;
		}
	}

	@Override
	public String processResponse(byte[] response) {
		String result = new String(response);
		if (result.indexOf(header + "TJ00") != -1) {
			int startLen = getStartLen();
			// Skips four bytes after the marker, matching the eight characters skipped by the
			// string overload.
			String cipherTxt = new String(BCDASCIIUtil.fromBCDToASCII(Arrays
					.copyOfRange(response, startLen + 4, response.length)));
			return cipherTxt;
		} else {
			return null;
		}
	}

	private void check() {
		Assert.notNull(this.pubKey, "请输入要使用的公钥.");
		Assert.notNull(this.data, "请输入要处理的数据.");
	}

}

/*
 * Uses the same frame layout as MG but with command MI: zone key, working key and ;XX0. The reply
 * is marked MJ00, and its payload is returned unchanged, or null if the marker is missing.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * 使用区域主密钥，为工作密钥加密MAC密钥。
 * <p>
 * MJ00<br>
 * 工作密钥
 */
public class RacalMIRequest extends RacalRequest {


	private String cmd = "MI";
	private String zmk = null;
	private String wk = null;
	private String split = ";XX0";

	public String getZmk() {
		return zmk;
	}

	public void setZmk(String zmk) {
		this.zmk = zmk;
	}

	public String getWk() {
		return wk;
	}

	public void setWk(String wk) {
		this.wk = wk;
	}

	@Override
	public byte[] toByteString() {
		check();

		String command = cmd + zmk + wk + split;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header
				.getBytes()) + "4D4A3030") != -1) {
			// The offset covers the length prefix, the header and the four-character reply marker,
			// doubled for the two-characters-per-byte form.
			int startLen = getStartLen()* 2;
			String wk = response.substring(startLen);
			return wk;
		} else {
			return null;
		}
	}

	@Override
	public String processResponse(byte[] response) {
		String result = new String(response);
		if (result.indexOf(header + "MJ00") != -1) {
			int startLen = getStartLen();
			String wk = new String(response, startLen, response.length
					- startLen);
			return wk;
		} else {
			return null;
		}
	}

	/**
	 * The checks run in order, so a missing ZMK is reported before a missing working key.
	 */
	private void check() {
		Assert.notNull(this.zmk, "请输入区域主密钥(ZMK).");
		Assert.notNull(this.wk, "请输入工作密钥(WK).");

	}

}

/*
 * Frames the MG command from a zone key and a working key followed by ;XX0, and returns the
 * payload of an MH00 reply, or null when that marker is missing.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * 使用区域主密钥，为工作密钥加密PIN。
 * <p>
 * MH00<br>
 * pin block
 */
public class RacalMGRequest extends RacalRequest {


	private String cmd = "MG";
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

		// The two keys are joined directly, zmk before wk. The whole text is then framed with the
		// header and, by default, a two-byte length.
		String command = cmd + zmk + wk + split;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header
				.getBytes()) + "4D483030") != -1) {
			int startLen = getStartLen()* 2;
			String pin = response.substring(startLen);
			return pin;
		} else {
			return null;
		}
	}

	@Override
	public String processResponse(byte[] response) {
		String result = new String(response);
		if (result.indexOf(header + "MH00") != -1) {
			int startLen = getStartLen();
			String pin = new String(response, startLen, response.length
					- startLen);
			return pin;
		} else {
			return null;
		}
	}

	/**
	 * Both keys are required; Assert throws IllegalArgumentException on the first null.
	 */
	private void check() {
		Assert.notNull(this.zmk, "请输入区域主密钥(ZMK).");
		Assert.notNull(this.wk, "请输入工作密钥(WK).");

	}

}

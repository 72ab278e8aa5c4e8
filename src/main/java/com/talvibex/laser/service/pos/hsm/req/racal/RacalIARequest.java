/*
 * Frames the IA command from a ZMK and the ;XX0 suffix, and splits an IB00 reply into two key
 * values and a check value joined by commas.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * 生成ZMK密钥
 * <p>
 * 成功<br>
 * IB00<br>
 * zmk [tsafe(t安全区)]+zmk checkvalue[tsafe(t安全区)]<br>
 */
public class RacalIARequest extends RacalRequest {

	private String cmd = "IA";
	private String zmk = null;

	private String split = ";XX0";
	
	
	public String getZmk() {
		return zmk;
	}

	public void setZmk(String zmk) {
		this.zmk = zmk;
	}
	
	public String getCmd() {
		return cmd;
	}

	public String getSplit() {
		return split;
	}

	@Override
	public byte[] toByteString() {
		check();

		String command = cmd + zmk + split;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {

		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "49423030") != -1) {
			int startLen = getStartLen()* 2;
			String wk = response.substring(startLen);

			// Everything before the last 32 characters is split in half. For example, 96
			// characters give parts 0-32 and 32-64, and the check is 64-72.
			String wkTmk = wk.substring(0, (wk.length() - 32) / 2);
			String wkLmk = wk.substring((wk.length() - 32) / 2,
					wk.length() - 32);
			String check = wk.substring(wk.length() - 32, wk.length() - 32 + 8);
			return new StringBuilder().append(wkTmk).append(",").append(wkLmk)
					.append(",").append(check).toString();
		} else {
			return null;
		}
	}

	@Override
	public String processResponse(byte[] response) {
		String result = new String(response);
		if (result.indexOf(header + "IB00") != -1) {
			int startLen = getStartLen();
			String wk = new String(response, startLen, response.length
					- startLen);
			// Same split with a 16-byte tail: a 48-byte payload gives parts 0-16 and 16-32, and a
			// 4-character check at 32-36. All substrings come from the payload as read, before wk
			// is reassigned.
			wk = new StringBuilder().append(wk.substring(0, (wk.length() - 16) / 2))
					.append(",")
					.append(wk.substring((wk.length() - 16) / 2,
							wk.length() - 16))
					.append(",")
					.append(wk.substring(wk.length() - 16, wk.length() - 12))
					.toString();
			return wk;
		} else {
			return null;
		}
	}

	/**
	 * Throws IllegalArgumentException when no ZMK was set.
	 */
	private void check() {
		Assert.notNull(this.zmk, "请输入ZMK.");
	}

}

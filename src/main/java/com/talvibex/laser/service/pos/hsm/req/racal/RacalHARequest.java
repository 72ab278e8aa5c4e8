/*
 * Frames the HA command from a TMK and a fixed ;XX0 suffix, and returns the payload of an HB00
 * reply, or null when that marker is absent.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * 使用TMK来产生一个密钥。
 * <p>成功 <br>
 * HB00<br>
 * tmk[tsafe(t安全区)]
 */
public class RacalHARequest extends RacalRequest {

	private String cmd = "HA";
	private String tmk = null;
	private String split = ";XX0";

	
	public String getTmk() {
		return tmk;
	}

	public void setTmk(String tmk) {
		this.tmk = tmk;
	}

	@Override
	public byte[] toByteString() {
		// Throws IllegalArgumentException if no TMK was set, instead of sending the text null.
		check();


		String command = cmd + tmk + split;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header
				.getBytes()) + "48423030") != -1) {
			// Doubled because this overload reads two characters per reply byte; the result is
			// everything after the reply marker.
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
		if (result.indexOf(header + "HB00") != -1) {
			int startLen = getStartLen();
			String wk = new String(response, startLen,response.length - startLen);
			return wk;
		} else {
			return null;
		}
	}

	private void check() {
		Assert.notNull(this.tmk, "请输入TMK.");
	}

}

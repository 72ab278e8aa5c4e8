/*
 * Frames the HC command from one existing key, with no suffix, and returns the payload of an HD00
 * reply, or null when that marker is absent.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * 产生一个密钥，并使用oldKey来加密后返回。 需要注意的是这个指令使用的密钥可以为TMK TPK
 * PVK.只要使用的这个oldKey是本部门的，即可以用这个指令。
 * 
 * <p>
 * 1、成功 <br>
 * HD00<br>
 * [key]kek(old key)
 */
public class RacalHCRequest extends RacalRequest {

	private String cmd = "HC";
	private String tmk = null;

	public String getTmk() {
		return tmk;
	}

	public void setTmk(String tmk) {
		this.tmk = tmk;
	}

	@Override
	public byte[] toByteString() {
		check();

		// Unlike HA and IA, nothing follows the key, so the frame is just the header, HC and the
		// key.
		String command = cmd + tmk;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header
				.getBytes()) + "48443030") != -1) {
			int startLen = getStartLen()* 2;
			String newTmk = response.substring(startLen);
			return newTmk;
		} else {
			return null;
		}
	}

	@Override
	public String processResponse(byte[] response) {
		String result = new String(response);
		// The marker may appear anywhere in the reply, but extraction always starts at the fixed
		// getStartLen offset.
		if (result.indexOf(header + "HD00") != -1) {
			int startLen = getStartLen();
			String newTmk = new String(response, startLen, response.length
					- startLen);
			return newTmk;
		} else {
			return null;
		}
	}

	private void check() {
		Assert.notNull(this.tmk, "请输入当前密钥(TMK/TPK/PVK).");
	}

}

/*
 * Builds the GI request from a DES key and an RSA private key, and extracts the payload of a GJ00
 * reply. Both keys must be set before toByteString, which fails otherwise.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * 产生RSA密钥对，并生成一个DES密钥（MAC密钥3340）保存在 RSA密钥对中。
 * <p>1、成功
 * <br>&nbsp;&nbsp;HSM返回的情况：<br>
 * GJ00<br>
 * mac key<br>
 */
public class RacalGIRequest extends RacalRequest {

	private String cmd = "GI";
	private String ciperType = "01";// 公钥密码 RSA
	private String modType = "01";// 公钥模数 1024

	private String desType = "0400";
	private String desLen = null;
	private byte[] desKey = null;// MAC密钥3340
	private String split1 = ";";
	private String type = "99";
	
	private String priLen = null;
	private byte[] priKey = null;// RSA私钥

	public byte[] getDesKey() {
		return desKey;
	}

	public void setDesKey(byte[] desKey) {
		this.desKey = desKey;
	}

	public byte[] getPriKey() {
		return priKey;
	}

	public void setPriKey(byte[] priKey) {
		this.priKey = priKey;
	}

	@Override
	public byte[] toByteString() {
		check();

		// Four-digit decimal byte count, e.g. a 16-byte key gives 0016; it is recomputed on every
		// call.
		desLen = formatLen(desKey.length);

		priLen = formatLen(priKey.length);
		

		String start = cmd + ciperType + modType + desType + desLen;


		// The key section is the DES key bytes, then ;99, then the private key length and its
		// bytes.
		byte[] keys = mergeBytes(mergeBytes(desKey,(split1 + type).getBytes()),mergeBytes(priLen.getBytes(),priKey));
		
		byte[] command = mergeBytes(start.getBytes(),keys);
		
		return processHeaderAndTailer(command);
		
		
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header
				.getBytes()) + "474A3030") != -1) {
			// Skips 16 reply bytes past the standard offset; the value is doubled because this
			// overload reads two characters per reply byte.
			int startLen = ( getStartLen() + 16)*2;
			String wk = response.substring(startLen);
			return wk;
		} else {
			return null;
		}
	}

	@Override
	public String processResponse(byte[] response) {
		String result = new String(response);
		if (result.indexOf(header + "GJ00") != -1) {
			int startLen = getStartLen() + 16;
			String wk = new String(response, startLen, response.length
					- startLen);
			return wk;
		} else {
			return null;
		}
	}

	/**
	 * Spring's Assert.notNull throws IllegalArgumentException with these messages, so toByteString
	 * never reaches the length calls with a null key.
	 */
	private void check() {
		Assert.notNull(this.desKey, "请输入DES密钥.");
		Assert.notNull(this.priKey, "请输入RSA私钥.");
	}

}

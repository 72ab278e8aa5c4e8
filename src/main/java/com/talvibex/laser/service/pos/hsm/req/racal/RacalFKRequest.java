/*
 * Sends HSM command FK with the sign flag, the ZMK, the ZEK and the ";XX0" suffix after checking
 * that both keys are set. A success reply yields the body between the inherited start offset and a
 * trailing 16 bytes; any other reply yields null.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * RACAL加密机-加密区域密钥组件--密钥组件PGK加密区域密钥保护密钥ZMK
 *
 */
public class RacalFKRequest extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "FK";
	/**
	 * 唯一标识
	 */
	private String sign = "0";
	/**
	 * 区域主密钥密文(LMK加密)
	 */
	private String zmk = null;
	/**
	 * 区域密钥密文(LMK加密)
	 */
	private String zek = null;
	/**
	 * 分割符
	 */
	private String split = ";XX0";

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getZmk() {
		return zmk;
	}

	public void setZmk(String zmk) {
		this.zmk = zmk;
	}

	public String getZek() {
		return zek;
	}

	public void setZek(String zek) {
		this.zek = zek;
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
		// Parts are joined without separators in this fixed order.
		String command = cmd + sign + zmk + zek + split;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		// "464C3030" is the hex of "FL00", the response code with a zero error code.
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "464C3030") != -1) {
			int startLen = getStartLen() * 2;
			// 32 text characters equal the 16 bytes the byte overload drops, so both overloads cut
			// off the same trailing bytes.
			String wk = response.substring(startLen , response.length() - 32);
			return wk;
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		// The byte form matches "FL00" as well and removes the last 16 characters.
		if(result.indexOf(header + "FL00") != -1){
			int startLen = getStartLen();
			// A reply shorter than the start offset plus 16 bytes gives a negative length, and the
			// constructor throws.
			String wk = new String(response , startLen , response.length - startLen - 16);
			return wk;
		}
		return null;
	}  
	
	/**
	 * Runs before the command is built, so a missing key fails with IllegalArgumentException
	 * rather than sending "null".
	 */
	private void check(){
		Assert.notNull(zmk, "请输入ZMK.");
		Assert.notNull(zek, "请输入ZEK.");
	}
}

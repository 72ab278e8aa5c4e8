/*
 * Sends HSM command AG with the TMK and WK ciphertexts and the fixed ";XX0" suffix, after checking
 * that both are set. When a reply contains the header and success code, both overloads return
 * everything after the inherited start offset without splitting it; otherwise they return null.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * RACAL加密机-b.终端写主密钥（二控）--从TMK到WK
 *
 */
public class RacalAGRequest extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "AG";
	/**
	 * TMK密钥密文(ZMK加密，并加密校验值)
	 */
	private String tmk = null;
	/**
	 * WK密钥密文(ZMK加密，并加密校验值)
	 */
	private String wk = null;
	/**
	 * 分割符
	 */
	private String split = ";XX0";

	public String getTmk() {
		return tmk;
	}

	public void setTmk(String tmk) {
		this.tmk = tmk;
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
		// Values go in without separators, so field boundaries depend only on each value's length.
		String command = cmd + tmk + wk + split;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "41483030") != -1) {
			int startLen = getStartLen() * 2;
			String result = response.substring(startLen);
			return result;
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		if(result.indexOf(header + "AH00") != -1){
			int startLen = getStartLen();
			// Decoded with the platform default charset, like the whole-reply string used for the
			// match.
			String wk = new String(response , startLen , response.length - startLen);
			return wk;
		}
		return null;
	}  
	
	private void check(){
		Assert.notNull(tmk, "请输入终端主密钥(TMK).");
		Assert.notNull(wk, "请输入工作密钥(WK).");
	}
}

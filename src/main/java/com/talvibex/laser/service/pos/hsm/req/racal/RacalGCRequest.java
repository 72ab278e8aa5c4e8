/*
 * Sends HSM command GC with the ZMK and ZPK ciphertexts and the ";XX0" suffix after checking that
 * both are set. A success reply yields exactly 33 bytes after the inherited start offset, which is
 * 66 characters in the text form; any other reply yields null.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * RACAL加密机-使用区域主密钥将密钥从LMK下加密转为ZMK下加密
 *
 */
public class RacalGCRequest extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "GC";
	/**
	 * 区域主密钥密文(LMK加密)
	 */
	private String zmk = null;
	/**
	 * 区域密钥密文(LMK加密)
	 */
	private String zpk = null;
	/**
	 * 分割符
	 */
	private String split = ";XX0";

	public String getZmk() {
		return zmk;
	}

	public void setZmk(String zmk) {
		this.zmk = zmk;
	}

	public String getZpk() {
		return zpk;
	}

	public void setZpk(String zpk) {
		this.zpk = zpk;
	}

	@Override
	public byte[] toByteString() {
		check();
		String command = cmd + zmk + zpk + split;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "47443030") != -1) {
			int startLen = getStartLen() * 2;
			// Any data beyond the 66 characters is ignored, and a shorter reply throws
			// StringIndexOutOfBoundsException.
			String wk = response.substring(startLen , startLen + 66);
			return wk;
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		if(result.indexOf(header + "GD00") != -1){
			int startLen = getStartLen();
			// A fixed 33-byte read, which throws if fewer bytes follow the start offset.
			String wk = new String(response , startLen , 33);
			return wk;
		}
		return null;
	}  
	
	private void check(){
		Assert.notNull(zmk, "请输入区域主密钥ZMK.");
		Assert.notNull(zpk, "请输入区域PIN密钥ZPK.");
	}
}

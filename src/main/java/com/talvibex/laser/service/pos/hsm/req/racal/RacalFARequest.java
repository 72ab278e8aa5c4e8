/*
 * Sends HSM command FA with the ZMK and ZPK ciphertexts and the ";XX0" suffix after checking that
 * both are set. A reply containing the header and success code yields everything after the
 * inherited start offset, with the offset doubled for the text form; any other reply yields null.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * RACAL加密机-给区域密钥加密
 *
 */
public class RacalFARequest extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "FA";
	/**
	 * ZMK密钥密文(LMK加密)
	 */
	private String zmk = null;
	/**
	 * ZPK密钥密文(LMK加密)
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
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "46423030") != -1) {
			int startLen = getStartLen() * 2;
			// No trailing part is removed here, unlike in the FK and FM requests.
			String wk = response.substring(startLen);
			return wk;
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		if(result.indexOf(header + "FB00") != -1){
			int startLen = getStartLen();
			// A reply shorter than the start offset makes the length negative, and the constructor
			// throws.
			String wk = new String(response , startLen , response.length - startLen);
			return wk;
		}
		return null;
	}  
	
	private void check(){
		Assert.notNull(zmk, "请输入区域主密钥ZMK.");
		Assert.notNull(zpk, "请输入区域PIN密钥ZPK.");
	}
}

/*
 * Sends HSM command FI with the sign flag, the ZMK and the ";XX0" suffix, and splits a success
 * reply into two keys and a short value joined by commas. The body after the inherited start
 * offset loses a 16-byte tail, and the rest is cut into two equal halves. The first 4 bytes of
 * that tail come last.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * RACAL加密机-输出密钥机的工作密钥的密文--从LMK加密到TMK加密的密钥
 *
 */
public class RacalFIRequest extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "FI";
	/**
	 * 唯一标识
	 */
	private String sign = "1";
	/**
	 * ZMK密钥密文(LMK加密)
	 */
	private String zmk = null;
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
	
    public String getCmd() {
		return cmd;
	}

	public String getSplit() {
		return split;
	}

    
	@Override
	public byte[] toByteString() {
		check();
		String command = cmd + sign + zmk + split;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "464A3030") != -1) {
			int startLen = getStartLen() * 2;
			String wk = response.substring(startLen);
			// e.g. a 96-character body gives 32 characters, then 32 characters, then the 8
			// characters from index 64.
			String wkTmk = wk.substring(0, (wk.length() - 32) / 2);
			String wkLmk = wk.substring((wk.length() - 32) / 2,wk.length() - 32);
			String check = wk.substring(wk.length() - 32, wk.length() - 32 + 8);
			return wkTmk + "," + wkLmk + "," + check;
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		if(result.indexOf(header + "FJ00") != -1){
			int startLen = getStartLen();
			String wk = new String(response , startLen , response.length - startLen);
			// e.g. a 48-character body gives 16 characters, then 16 characters, then characters 32
			// to 35.
			wk = wk.substring(0, (wk.length() - 16) / 2) + "," + wk.substring((wk.length() - 16) / 2,wk.length() - 16) + "," + 
					wk.substring(wk.length() - 16, wk.length() - 12);
			return wk;
		}
		return null;
	}  
	
	/**
	 * Only the ZMK is checked, since sign has a default.
	 */
	private void check(){
		Assert.notNull(zmk, "请输入ZMK.");
	}
}

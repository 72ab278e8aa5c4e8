/*
 * Builds HSM command A0 to generate a key, adding the ZMK and its flag only in mode "1", and turns
 * a success reply into comma-joined fields. The reply body runs from the inherited start offset up
 * to a fixed 16-byte tail. A body over 33 bytes is split into two equal halves, otherwise it is
 * kept whole, and the first 4 bytes of the tail are appended last.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.springframework.util.Assert;

/**
 * RACAL加密机-生成密钥
 *
 */
public class RacalA0Request extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "A0";
	/**
	 * 生成模式:为1时需要ZMK（默认1）
	 */
	private String mod = "1";
	/**
	 * 密钥类型:请参考Racal加密机硬件密码机编程手册(默认000)
	 */
	private String keyType = "000";
	/**
	 * LMK对标识:请参考Racal加密机硬件密码机编程手册(默认X)
	 */
	private String lmkType = "X";
	/**
	 * 区域密钥（ZMK）:mod=1时有效
	 */
	private String zmk = null;
	/**
	 * ZMK对标识:请参考Racal加密机硬件密码机编程手册(默认X)
	 */
	private String zmkType = "X";

	public String getMod() {
		return mod;
	}

	public void setMod(String mod) {
		this.mod = mod;
	}

	public String getKeyType() {
		return keyType;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public String getZmk() {
		return zmk;
	}

	public void setZmk(String zmk) {
		this.zmk = zmk;
	}

	@Override
	public byte[] toByteString() {
		// Runs first so that mode "1" with no ZMK fails with IllegalArgumentException instead of
		// sending "null".
		check();
		String command = cmd + mod + keyType + lmkType;
		// Any mode other than "1" sends only four fields, e.g. mode "0" gives "A00000X".
		if(mod.equals("1")){//mod=0时不填
			command = cmd + mod + keyType + lmkType + zmk + zmkType;
		}
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "41313030") != -1) {
			int startLen = getStartLen() * 2;
			String key = response.substring(startLen , response.length() - 32);
			// 66 text characters equal 33 bytes, the same threshold the byte overload uses; e.g. a
			// 96-character body splits into two halves of 48.
			if(key.length() > 33 * 2){//3des加密密钥
				key = key.substring(0, key.length() / 2) + "," + key.substring(key.length() / 2) + ",";
			}else{//lmk加密密钥
				key = key + ",";
			}
			System.out.println();
			key = key + response.substring(response.length() - 32 , response.length() - 32 + 8);
			return key;
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		if(result.indexOf(header + "A100") != -1){
			int startLen = getStartLen();
			// e.g. a 70-byte reply with start offset 4 leaves a 50-byte body, which is split into
			// 25 and 25.
			String key = new String(response , startLen , response.length - startLen - 16);
			if(key.length() > 33){//3des加密密钥
				key = key.substring(0, key.length() / 2) + "," + key.substring(key.length() / 2) + ",";
			}else{//lmk加密密钥
				key = key + ",";
			}
			key = key + new String(response , response.length - 16 , 4);
			return key;
		}
		return null;
	}
	
	private void check(){
		if(mod.equals("1")){
			Assert.notNull(zmk, "请输入ZMK.");
		}
	}
	
	
	
	//测试用
	public static void main(String[] args){
		RacalA0Request a0 = new RacalA0Request();
		System.out.println(new String(a0.processHeaderAndTailer("301100016599A1D58D267C9BBBD13691317EC0D0A")));
	}
}

/*
 * Builds HSM command CC, which converts a PIN block from a source ZPK and format to a destination
 * ZPK and format, using 12 digits of the card number. check runs before the command is built. Both
 * overloads skip 4 bytes beyond the inherited start offset and return the rest, or null when the
 * header and success code are missing.
 */
package com.talvibex.laser.service.pos.hsm.req.racal;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.util.Arrays;

import org.springframework.util.Assert;

/**
 * RACAL加密机,PIN格式转化
 *
 */
public class RacalCCRequest extends RacalRequest {
	
	/**
	 * 加密机命令
	 */
	private String cmd = "CC";
	/**
	 * 源zpk
	 */
	private String zpkA = null;
	/**
	 * 目的zpk
	 */
	private String zpkB = null;
	/**
	 * PIN的长度
	 */
	private String pinLen = "12";
	/**
	 *  源PIN块
	 */
	private String pinBlock = null;
	/**
	 * 源PIN块格式
	 */
	private String pinAF = "01";
	/**
	 * 目的PIN块格式
	 */
	private String pinBF = "01";
	/**
	 * Account number 账号的12位
	 */
	private String card = null;
	

	public String getZpkA() {
		return zpkA;
	}

	public void setZpkA(String zpkA) {
		this.zpkA = zpkA;
	}

	public String getZpkB() {
		return zpkB;
	}

	public void setZpkB(String zpkB) {
		this.zpkB = zpkB;
	}

	public String getPinBlock() {
		return pinBlock;
	}

	public void setPinBlock(String pinBlock) {
		this.pinBlock = pinBlock;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	@Override
	public byte[] toByteString() {
		check();
		// Takes the 12 characters that end just before the last digit, e.g. "1234567890123456"
		// gives "456789012345".
		String account = card.substring(card.length() - 13,card.length() - 1);
		// pinLen keeps its default "12", since no setter exists for it.
		String command = cmd + zpkA + zpkB + pinLen + pinBlock + pinAF + pinBF + account;
		return processHeaderAndTailer(command);
	}

	@Override
	public String processResponse(String response) {
		if (response.indexOf(BCDASCIIUtil.fromBCDToASCIIString(header.getBytes()) + "43443030") != -1) {
			// The 4 extra bytes are doubled together with the offset because this form has two
			// characters per byte.
			int startLen = (getStartLen() + 4) * 2;
			String wk = response.substring(startLen);
			return wk;
		}
		return null;
	}
	
	@Override
	public String processResponse(byte[] response) {  
		String result = new String(response);  
		if(result.indexOf(header + "CD00") != -1){
			int startLen = getStartLen();
			String cipherTxt = new String(Arrays.copyOfRange(response, startLen + 4 , response.length));
			return cipherTxt;
		}
		return null;
	}  
	
	private void check(){
		Assert.notNull(zpkA, "请输入源ZPK.");
		Assert.notNull(zpkB, "请输入目的ZPK.");
		Assert.notNull(pinBlock, "请输入源PIN块.");
		Assert.notNull(pinAF, "请输入源PIN块格式.");
		Assert.notNull(pinBF, "请输入目的PIN块格式.");
		Assert.notNull(card, "请输入账号(账号中去除校验位的最右12位).");
		// Below 13 characters the substring start in toByteString would be negative.
		Assert.isTrue(card.length() > 12, "卡号长度校验不符(低于13位时无法取最后1位向前12位).");
	}
}

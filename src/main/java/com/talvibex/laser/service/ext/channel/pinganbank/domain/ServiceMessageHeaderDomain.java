/*
 * Renders the service header as one fixed-width string. toString passes each field through fix in
 * wire order, so the output is 122 characters whatever the fields hold, and no field spills into
 * its neighbour. Fields are only set through their setters; nothing here parses a received header.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * The bank message's service header, 122 characters (the length PayBuilder adds to the content's):
 * function 4, service type 2, MAC 16, date 8, time 6, answer code 6 and message 42, continue flag 1,
 * content length 8, counter 5, third-party log number 20, company code 4.
 */
public class ServiceMessageHeaderDomain {

	private String tranFunc;
	private String servType;
	private String macCode;
	private String tranDate;
	private String tranTime;
	private String rspCode;
	private String rspMsg;
	private String conFlag;
	private String length;
	private String counterId;
	private String thirdLogNo;
	private String qydm;

	public String getTranFunc() {
		return tranFunc;
	}

	public void setTranFunc(String tranFunc) {
		this.tranFunc = tranFunc;
	}

	public String getServType() {
		return servType;
	}

	public void setServType(String servType) {
		this.servType = servType;
	}

	public String getMacCode() {
		return macCode;
	}

	public void setMacCode(String macCode) {
		this.macCode = macCode;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}

	public String getTranTime() {
		return tranTime;
	}

	public void setTranTime(String tranTime) {
		this.tranTime = tranTime;
	}

	public String getRspCode() {
		return rspCode;
	}

	public void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public String getRspMsg() {
		return rspMsg;
	}

	public void setRspMsg(String rspMsg) {
		this.rspMsg = rspMsg;
	}

	public String getConFlag() {
		return conFlag;
	}

	public void setConFlag(String conFlag) {
		this.conFlag = conFlag;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getCounterId() {
		return counterId;
	}

	public void setCounterId(String counterId) {
		this.counterId = counterId;
	}

	public String getThirdLogNo() {
		return thirdLogNo;
	}

	public void setThirdLogNo(String thirdLogNo) {
		this.thirdLogNo = thirdLogNo;
	}

	public String getQydm() {
		return qydm;
	}

	public void setQydm(String qydm) {
		this.qydm = qydm;
	}

	@Override
	public String toString() {
		// Reordering these calls or changing a width moves every later field; the widths add up to
		// 122.
		return fix(tranFunc, 4) + fix(servType, 2) + fix(macCode, 16) + fix(tranDate, 8) + fix(tranTime, 6) + fix(rspCode, 6)
				+ fix(rspMsg, 42) + fix(conFlag, 1) + fix(length, 8) + fix(counterId, 5) + fix(thirdLogNo, 20) + fix(qydm, 4);
	}

	/**
	 * Null counts as empty. Longer values keep their first width characters, and shorter ones are
	 * left-aligned and padded with spaces: fix("1310", 6) gives "1310  " and fix("ABCDEFG", 4)
	 * gives "ABCD". Widths count Java chars, not encoded bytes.
	 */
	private static String fix(String value, int width) {
		String v = null == value ? "" : value;
		return v.length() >= width ? v.substring(0, width) : String.format("%-" + width + "s", v);
	}
}

/*
 * Builds the fixed-width communication header sent before each bank message and reads back three
 * fields of an answer. toString joins constant segments and the fields in wire order. With an
 * 8-character date and a 6-character time the result is 222 characters long, and format's offsets
 * 30, 87 and 93 are exactly where toString puts the content length, the six zeros and the 100
 * spaces. Protocol, server type, code, content length and operator have defaults. tranDate and
 * tranTime have none and are appended as they are, so a null is written as the text "null".
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * The bank message's communication header: the fixed-width layout of CommunicationFile03Domain with
 * the message's transaction code where that one writes "FILE03"; format reads an answer's content
 * length, response code and message at that layout's offsets.
 */
public class CommunicationDomain {

	private String protocol = "02";
	private String serverType = "01";
	private String code = "9264                ";
	private String contentLenth = "0000000134";
	private String transactionCode = "      ";
	private String responseCode;
	private String responseMessage;
	private String opterator = "86301";
	private String tranDate;
	private String tranTime;
	private String thridLogNo;

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContentLenth() {
		return contentLenth;
	}

	public void setContentLenth(String contentLenth) {
		this.contentLenth = contentLenth;
	}

	public String getTransactionCode() {
		return transactionCode;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public String getOpterator() {
		return opterator;
	}

	public void setOpterator(String opterator) {
		this.opterator = opterator;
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

	public String getThridLogNo() {
		return thridLogNo;
	}

	public void setThridLogNo(String thridLogNo) {
		this.thridLogNo = thridLogNo;
	}

	@Override
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("A001");
		stringBuffer.append("03");
		stringBuffer.append("01");
		stringBuffer.append(protocol);
		stringBuffer.append(code);
		stringBuffer.append(contentLenth);
		// Left-aligned and padded to 6 characters; a longer code is written whole and shifts every
		// later offset.
		stringBuffer.append(String.format("%-6s", transactionCode));
		stringBuffer.append(opterator);
		stringBuffer.append(serverType);
		stringBuffer.append(tranDate);
		stringBuffer.append(tranTime);
		// A 20-character log number goes in as is. Any other value goes through %20s, which
		// right-aligns shorter text and leaves longer text whole: blank gives 20 spaces, and null
		// gives "null" after 16 spaces.
		if (!StringUtils.isBlank(thridLogNo) && thridLogNo.length() == 20) {
			stringBuffer.append(thridLogNo);
		} else {
			stringBuffer.append(String.format("%20s", thridLogNo + ""));
		}
		stringBuffer.append("000000");
		//流水号+备注
		stringBuffer.append(String.format("%100s", ""));
		stringBuffer.append("0");
		stringBuffer.append("   ");
		stringBuffer.append(" ");
		stringBuffer.append(" ");
		stringBuffer.append(String.format("%12s", ""));
		stringBuffer.append("0000000000");
		stringBuffer.append("0");
		return stringBuffer.toString();
	}

	/**
	 * Needs at least 193 characters, or substring throws StringIndexOutOfBoundsException. Every
	 * field other than the three read here keeps its default or stays null.
	 */
	public static CommunicationDomain format(String str) {
		CommunicationDomain communicationDomain = new CommunicationDomain();
		communicationDomain.setContentLenth(str.substring(30, 40));
		communicationDomain.setResponseCode(str.substring(87, 93));
		communicationDomain.setResponseMessage(str.substring(93, 193).trim());
		return communicationDomain;
	}
}

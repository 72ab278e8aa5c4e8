/*
 * Builds and parses fixed-width text messages for a bank file exchange. toString joins constant
 * markers, the header fields and fixed filler into one request line with no separators. format
 * reads the content length, response code and response message from a reply by character position.
 * tranDate, tranTime and thridLogNo have no defaults, so they need setting before toString.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

import com.talvibex.laser.service.tool.util.StringUtils;

public class CommunicationFile03Domain {
	private String protocol="02";                          // 协议号                     2
	private String serverType="01";                        // 大类服务                   2
	/**
	 * Already space-padded to its full 20 characters, because toString copies each field as is and
	 * any length change would shift every later field.
	 */
	private String code="9264                ";            // 交易码                     20
	private String contentLenth="0000000134";               // 交易内容长度                10
	/**
	 * Set only by format, never written by toString.
	 */
	private String responseCode;                        //响应码
	private String responseMessage;                     //响应消息

	private String opterator="86301";                      // 操作员                      5
	private String tranDate;                               // 交易日期                    8
	private String tranTime;                               // 交易时间                    6
	private String thridLogNo;                             // 三方日志号                  20
	
	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;

	}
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
	public String toString(){
		// Running offsets: 8 chars of markers, protocol ends at 10, code at 30, contentLenth at
		// 40, "FILE03" at 46, operator at 51, serverType at 53, date at 61, time at 67, log number
		// at 87, then "000000" ends at 93.
		StringBuffer stringBuffer=new StringBuffer();
		stringBuffer.append("A001");
		stringBuffer.append("03");
		stringBuffer.append("01");
		stringBuffer.append(protocol);
		stringBuffer.append(code);
		stringBuffer.append(contentLenth);
		stringBuffer.append("FILE03");
		stringBuffer.append(opterator);
		stringBuffer.append(serverType);
		stringBuffer.append(tranDate);
		stringBuffer.append(tranTime);
		// A 20-character log number is copied as is; anything else is right-aligned by %20s, so
		// "123" becomes 17 spaces then "123".
		if(!StringUtils.isBlank(thridLogNo)&&thridLogNo.length()==20){
			stringBuffer.append(thridLogNo);
		}else{
			stringBuffer.append(String.format("%20s",thridLogNo+""));
		}
		stringBuffer.append("000000");
		//流水号+备注
		stringBuffer.append("                                                                                                    ");
		stringBuffer.append("0");
		stringBuffer.append("   ");
		stringBuffer.append(" ");
		stringBuffer.append(" ");
		stringBuffer.append("            ");
		stringBuffer.append("0000000000");
		stringBuffer.append("0");
		return stringBuffer.toString();
	}
	
	public static CommunicationFile03Domain format(String str){
		CommunicationFile03Domain communicationFile03Domain=new CommunicationFile03Domain();
		// Uses the same offsets toString writes: 30–40 is the length, 87–93 the six-character slot
		// that holds the reply code, and 93–120 the start of the filler, which holds the message.
		// Inputs shorter than 120 characters throw StringIndexOutOfBoundsException.
		communicationFile03Domain.setContentLenth(str.substring(30, 40));
		communicationFile03Domain.setResponseCode(str.substring(87, 93));
		communicationFile03Domain.setResponseMessage(str.substring(93, 120).trim());
		return communicationFile03Domain;
	}
	
	
	
}

/*
 * Reads and writes a 222-character fixed-position communication header. decode cuts a received
 * string at hard-coded offsets and stores each piece in a new instance through the setters. encode
 * fills a new instance with the caller's values, the field defaults and the current date and time,
 * then joins the fields back in the same order. Both work on private instances, so the getters and
 * setters only carry values between the parse or build step and the caller. encode pads only the
 * two lengths and the request count, so every string field must already have the width that decode
 * expects at its offset.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The field initialisers are the constant values encode writes for fields the caller does not
 * supply; decode overwrites every one of them from the input.
 */
public class PingAnReqHead implements Serializable {

	//消息类型，报文分类，标志各类请求报，响应报文和验签报文
	private String msgType = "A001";
	
	//目标系统
	private String targetSys = "03";
	
	//报文内部码  01指进入核心程序的业务 02指本通讯中心所做的特殊处理
	private String msgCode = "01";
	
	//通讯协议
	private String communicationProtocol = "02";
	
	//企业银行代码 8位银行代码+12位企业代码 当http连接时在通讯包头的平安企业银行代码应用
	private String companyBankCode = "                    ";
	
	//报文长度  
	private BigDecimal msgLength;
	
	//交易码  
	private String transactionCode = "000000";
	
	//交易柜员号
	private String operatorCode;
	
	//业务性质 详见服务代码一览表  表体服务类型
	private String serviceType = "02";
	
	//交易日期yyyyMMdd
	private String transactionDate;
	
	//交易时间HHmmss
	private String transactionTime;
	
	//请求系统流水号  商户的请求日志号
	private String requestSysNo;
	
	//响应代码  默认置为000000
	private String respondCode = "000000";
	
	//响应消息 实际消息放在服务包头部的响应信息
	private String respondMsg;
	
	//报文结束标志  报文是否分包标志 默认为0 不分包  实际结束标志放在服务包头部
	private String endSign = "0";
	
	//请求次数，三位，空格视为0
	private int requestCount;
	
	//对签名数据是否作特殊处理标志
	private String signRemark = "0";
	
	//被签名数据类型标志
	private String signDataType = "0";
	
	//签名算法标记
	private String signAlgorithm = "000000000000";
	
	//签名数据长度
	private BigDecimal signDataLength = new BigDecimal(0);
	
	//压缩标志 默认为0
	private int appendix = 0;

	
	/**
	 * Private, so instances come only from decode and encode inside this class.
	 */
	private PingAnReqHead() {}
	
	/**
	 * Requires at least 222 characters, or substring throws StringIndexOutOfBoundsException. Text
	 * that BigDecimal cannot parse in a numeric slot throws NumberFormatException. Text fields
	 * keep their padding spaces and are not trimmed.
	 */
	public static PingAnReqHead decode(String context){
		context.length();
		PingAnReqHead head = new PingAnReqHead();
		
		head.setMsgType(context.substring(0,4));
		head.setTargetSys(context.substring(4,6));
		head.setMsgCode(context.substring(6,8));
		head.setCommunicationProtocol(context.substring(8,10));
		head.setCompanyBankCode(context.substring(10,30));
		// Ten digits, e.g. "0000000310" becomes 310.
		head.setMsgLength(new BigDecimal(context.substring(30,40)));
		head.setTransactionCode(context.substring(40,46));
		head.setOperatorCode(context.substring(46,51));
		head.setServiceType(context.substring(51,53));
		head.setTransactionDate(context.substring(53,61));
		head.setTransactionTime(context.substring(61,67));
		head.setRequestSysNo(context.substring(67,87));
		head.setRespondCode(context.substring(87,93));
		// The response message takes 100 characters, offsets 93 to 192.
		head.setRespondMsg(context.substring(93,193));
		head.setEndSign(context.substring(193,194));
		// Exactly three spaces are turned into "0" before parsing, so "   " gives 0 and "002"
		// gives 2; any other mix of blanks and digits still goes to BigDecimal and throws.
		head.setRequestCount(new BigDecimal((context.substring(194,197).equals("   ")?"0":context.substring(194,197))).intValue());
		head.setSignRemark(context.substring(197,198));
		head.setSignDataType(context.substring(198,199));
		head.setSignAlgorithm(context.substring(199,211));
		head.setSignDataLength(new BigDecimal(context.substring(211,221)));
		// The last character, offset 221, is read as a single-digit int, so the header ends at
		// 222.
		head.setAppendix(new BigDecimal(context.substring(221,222)).intValue());
		
		return head;
	}
	
	/**
	 * Only these five arguments vary; every other field keeps its initialiser default.
	 * companyBankCode should be 20 characters, operatorCode 5, requestSysNo 20 and respondMsg 100,
	 * because they are appended unpadded and any other width shifts every later offset that decode
	 * relies on. A null argument is appended as the text "null".
	 */
	public static String encode(String companyBankCode,int msgLength,String operatorCode,String requestSysNo,String respondMsg){
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat ff = new SimpleDateFormat("HHmmss");
		// One Date feeds both formatters, so the date and time fields describe the same instant.
		Date date = new Date();
		
		PingAnReqHead head = new PingAnReqHead();
		head.setCompanyBankCode(companyBankCode);
		head.setMsgLength(new BigDecimal(msgLength));
		head.setOperatorCode(operatorCode);
		head.setTransactionDate(f.format(date));
		head.setTransactionTime(ff.format(date));
		head.setRequestSysNo(requestSysNo);
		head.setRespondMsg(respondMsg);
		
		// Pads to ten digits, e.g. msgLength 310 gives "0000000310"; the same formatter is reused
		// for signDataLength below.
		DecimalFormat df = new DecimalFormat("0000000000"); 
		
		StringBuffer sb = new StringBuffer();
		sb.append(head.getMsgType());
		sb.append(head.getTargetSys());
		sb.append(head.getMsgCode());
		sb.append(head.getCommunicationProtocol());
		sb.append(head.getCompanyBankCode());
		sb.append(df.format(head.getMsgLength()));
		sb.append(head.getTransactionCode());
		sb.append(head.getOperatorCode());
		sb.append(head.getServiceType());
		sb.append(head.getTransactionDate());
		sb.append(head.getTransactionTime());
		sb.append(head.getRequestSysNo());
		sb.append(head.getRespondCode());
		sb.append(head.getRespondMsg());
		sb.append(head.getEndSign());
		
		// requestCount is never set in encode, so it stays 0 and is written as "000".
		DecimalFormat dff = new DecimalFormat("000"); 
		sb.append(dff.format(head.getRequestCount()));
		
		sb.append(head.getSignRemark());
		sb.append(head.getSignDataType());
		sb.append(head.getSignAlgorithm());
		// The default signDataLength of 0 becomes ten zeros, and appendix is then appended as its
		// int value "0", closing the header at 222 characters.
		sb.append(df.format(head.getSignDataLength()));
		sb.append(head.getAppendix());
		
		return sb.toString();
	}
	
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public String getTargetSys() {
		return targetSys;
	}
	public void setTargetSys(String targetSys) {
		this.targetSys = targetSys;
	}
	public String getMsgCode() {
		return msgCode;
	}
	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}
	public String getCommunicationProtocol() {
		return communicationProtocol;
	}
	public void setCommunicationProtocol(String communicationProtocol) {
		this.communicationProtocol = communicationProtocol;
	}
	public String getCompanyBankCode() {
		return companyBankCode;
	}
	public void setCompanyBankCode(String companyBankCode) {
		this.companyBankCode = companyBankCode;
	}
	public BigDecimal getMsgLength() {
		return msgLength;
	}
	public void setMsgLength(BigDecimal msgLength) {
		this.msgLength = msgLength;
	}
	public String getTransactionCode() {
		return transactionCode;
	}
	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}
	public String getOperatorCode() {
		return operatorCode;
	}
	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getTransactionDate() {
		return transactionDate;
	}
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}
	public String getTransactionTime() {
		return transactionTime;
	}
	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}
	public String getRequestSysNo() {
		return requestSysNo;
	}
	public void setRequestSysNo(String requestSysNo) {
		this.requestSysNo = requestSysNo;
	}
	public String getRespondCode() {
		return respondCode;
	}
	public void setRespondCode(String respondCode) {
		this.respondCode = respondCode;
	}
	public String getRespondMsg() {
		return respondMsg;
	}
	public void setRespondMsg(String respondMsg) {
		this.respondMsg = respondMsg;
	}
	public String getEndSign() {
		return endSign;
	}
	public void setEndSign(String endSign) {
		this.endSign = endSign;
	}
	public int getRequestCount() {
		return requestCount;
	}
	public void setRequestCount(int requestCount) {
		this.requestCount = requestCount;
	}
	public String getSignRemark() {
		return signRemark;
	}
	public void setSignRemark(String signRemark) {
		this.signRemark = signRemark;
	}
	public String getSignDataType() {
		return signDataType;
	}
	public void setSignDataType(String signDataType) {
		this.signDataType = signDataType;
	}
	public String getSignAlgorithm() {
		return signAlgorithm;
	}
	public void setSignAlgorithm(String signAlgorithm) {
		this.signAlgorithm = signAlgorithm;
	}
	public BigDecimal getSignDataLength() {
		return signDataLength;
	}
	public void setSignDataLength(BigDecimal signDataLength) {
		this.signDataLength = signDataLength;
	}
	public int getAppendix() {
		return appendix;
	}
	public void setAppendix(int appendix) {
		this.appendix = appendix;
	}
	
	
	/**
	 * Prints the current time as HHmmss between separator strings.
	 */
	public static void main(String args[]){
		Date now = new Date();
		new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat ff = new SimpleDateFormat("HHmmss");
		
		System.out.println("==============="+ff.format(now)+"==========");
	}

}

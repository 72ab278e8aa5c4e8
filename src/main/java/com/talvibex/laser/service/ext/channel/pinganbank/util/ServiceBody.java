/*
 * Reads and writes the 122-character service header that follows the 222-character communication
 * header in a bank message. decode slices a string at fixed offsets into a new instance. encode
 * fills a new instance from its arguments and the current date and time, then joins the fields in
 * the same order. encode pads only the body length, so every string argument must already have the
 * width decode expects at its offset.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceBody implements Serializable {

	//交易码  
	private String tranFunc;
	
	//业务性质 详见服务代码一览表  表体服务类型
	private String serviceType = "02";
	
	//服务地址  默认为空
	private String macAddress;
	
	//交易日期yyyyMMdd
	private String tranDate;
	
	//交易时间HHmmss
	private String tranTime;
	
	//返回内部码
	private String respCode;
	
	//返回信息
	private String respMsg;
	
	//报文结束标志  报文是否分包标志 默认为0 不分包 
	private String endSign;
	
	//报文长度  
	private BigDecimal bodyLen;
	
	//柜员号
	private String counterId;
	
	//第三方流水号
	private String thirdLogNo;
	
	//企业代码
	private String tranQydm;

	/**
	 * Expects at least 122 characters, or substring throws. The text fields keep their padding
	 * spaces, and the body length at offsets 85–92 must parse as a BigDecimal, e.g. "00000188"
	 * gives 188.
	 */
	public static ServiceBody decode(String context){
		
		ServiceBody sb = new ServiceBody();
		sb.setTranFunc(context.substring(0, 4));
		sb.setServiceType(context.substring(4, 6));
		sb.setMacAddress(context.substring(6, 22));
		sb.setTranDate(context.substring(22, 30));
		sb.setTranTime(context.substring(30, 36));
		sb.setRespCode(context.substring(36, 42));
		sb.setRespMsg(context.substring(42, 84));
		sb.setEndSign(context.substring(84, 85));
		sb.setBodyLen(new BigDecimal(context.substring(85, 93)));
		sb.setCounterId(context.substring(93, 98));
		sb.setThirdLogNo(context.substring(98, 118));
		sb.setTranQydm(context.substring(118, 122));
		
		return sb;
	}
	
	/**
	 * For the output to line up with decode's offsets, the caller must supply these widths:
	 * tranFunc 4, macAddress 16, respMsg 42, endSign 1, counterId 5, thirdLogNo 20 and tranQydm 4.
	 * serviceType keeps its "02" default, and the response code field is set to "000000".
	 */
	public static String encode(
			String tranFunc,
			String macAddress,
			String respCode,
			String respMsg,
			String endSign,
			int bodyLen,
	        String counterId,
	        String thirdLogNo,
	        String tranQydm){
		StringBuffer buf = new StringBuffer();
		// Eight-digit body length, e.g. 188 becomes "00000188".
		DecimalFormat df = new DecimalFormat("00000000"); 
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat ff = new SimpleDateFormat("HHmmss");
		Date date = new Date();
		
		ServiceBody sb = new ServiceBody();
		sb.setTranFunc(tranFunc);
		sb.setMacAddress(macAddress);
		sb.setTranDate(f.format(date));
		sb.setTranTime(ff.format(date));
		sb.setRespCode("000000");
		sb.setRespMsg(respMsg);
		sb.setEndSign(endSign);
		sb.setBodyLen(new BigDecimal(bodyLen));
		sb.setCounterId(counterId);
		sb.setThirdLogNo(thirdLogNo);
		sb.setTranQydm(tranQydm);
		
		buf.append(sb.getTranFunc());
		buf.append(sb.getServiceType());
		buf.append(sb.getMacAddress());
		// The date and time are formatted again from the same Date, so they equal the values
		// stored on the instance.
		buf.append(f.format(date));
		buf.append(ff.format(date));
		buf.append(sb.getRespCode());
		buf.append(sb.getRespMsg());
		buf.append(sb.getEndSign());
		buf.append(df.format(sb.getBodyLen()));
		buf.append(sb.getCounterId());
		buf.append(sb.getThirdLogNo());
		buf.append(sb.getTranQydm());
		
		return buf.toString();
	}
	
	public String getTranFunc() {
		return tranFunc;
	}
	public void setTranFunc(String tranFunc) {
		this.tranFunc = tranFunc;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getMacAddress() {
		return macAddress;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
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
	public String getRespCode() {
		return respCode;
	}
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	public String getRespMsg() {
		return respMsg;
	}
	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}
	public String getEndSign() {
		return endSign;
	}
	public void setEndSign(String endSign) {
		this.endSign = endSign;
	}
	public BigDecimal getBodyLen() {
		return bodyLen;
	}
	public void setBodyLen(BigDecimal bodyLen) {
		this.bodyLen = bodyLen;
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
	public String getTranQydm() {
		return tranQydm;
	}
	public void setTranQydm(String tranQydm) {
		this.tranQydm = tranQydm;
	}
	
	
	/**
	 * Takes characters 222 to 343 of a sample full message, the span right after the communication
	 * header, then decodes them as a service header and prints the result as JSON.
	 */
	public static void main(String args[]){
		String data = "A0010301019264                0000000310000000EB001012020111912134420111915428827      999999                                                                                                    00000000000000000000000000000130301                20201119121344999999                                          000000188EB00120111915428827      92641&15591726400064&888800235005402&示例管业科技有限公司&13800000000&73&91000000MA0000000X&14341101040020418&3&3&示例管业科技有限公司&103424334116&中国农业银行武宁县支行&&13900000000&";
		
		String context = data.substring(222,344);
		ServiceBody sb = ServiceBody.decode(context);
		
		System.out.println(JSONObject.toJSONString(sb));
	}

}

/*
 * Builds the header token: generateToken joins userId, projectCode, reqDate and dataSign with ';'
 * in that order, turns the text into UTF-8 bytes and returns Base64Coder's encoding of those
 * bytes.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.utils;

import com.talvibex.laser.service.adapter.am.utils.Base64Coder;

/**
 * 用于生成http请求消息头的token
 */
public class TokenUtil{
	public static final String ENCODING="UTF-8";
	/**
	 * if you need to use the methods, please instantiate our request entity bean 
	 * {@link RequestEntity} and call the method
	 * Using Demo
	 */
	public static void main(String[] args) throws Exception{
		// The demo sets dataSign to a ready hex string; this class does not compute the signature.
		RequestEntity req=new RequestEntity();
		req.setDataSign("E1B9824F283A2BC9A0A837689D71ECC0D500AED5");
		req.setProjectCode("SSYH");
		req.setReqDate("2019-03-21 15:53:50");
		req.setUserId("YYT");
		System.out.println(generateToken(req));
	}
	
	/**
	 * 生成 token 字符串
	 */
	public static String generateToken(RequestEntity req) throws Exception{
		StringBuffer signatureStr=new StringBuffer();
		// For example userId "U", projectCode "P", reqDate "D" and dataSign "S" give "U;P;D;S"
		// before encoding, and an unset field appears as the text null.
		signatureStr.append(req.getUserId()).append(";");
		signatureStr.append(req.getProjectCode()).append(";");
		signatureStr.append(req.getReqDate()).append(";");
		signatureStr.append(req.getDataSign());
		
		// getBytes with a charset name declares UnsupportedEncodingException, which generateToken
		// passes on through its throws Exception.
		final String signature=Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));
		return signature;
	}
	
	/**
	 * Holds the four token inputs; unlike DataSignUtil.RequestEntity it has no uri, bizData or
	 * key.
	 */
	public static class RequestEntity{
		private String userId;
		private String reqDate;
		private String projectCode;
		private String dataSign;
		public String getUserId() {
			return userId;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		public String getReqDate() {
			return reqDate;
		}
		public void setReqDate(String reqDate) {
			this.reqDate = reqDate;
		}
		public String getProjectCode() {
			return projectCode;
		}
		public void setProjectCode(String projectCode) {
			this.projectCode = projectCode;
		}
		public String getDataSign() {
			return dataSign;
		}
		public void setDataSign(String dataSign) {
			this.dataSign = dataSign;
		}
}
}

/*
 * Computes a request signature: generateDataSign joins five request fields in a fixed order, takes
 * an HMAC-SHA1 of that text keyed by encryptKey, and renders the bytes as hex. main builds one
 * sample request and prints its signature.
 */
package com.talvibex.laser.service.adapter.am.utils;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

public class DataSignUtil {
	
	public static void main(String[] args) throws Exception {

		RequestEntity req = new RequestEntity();
		req.setUri("/yyt/getSSYHGoodsQty");
		req.setUserId("YYT");
		req.setProjectCode("SSYH");

		String bizData = "SH001";
		
		req.setBizData(bizData);

		req.setReqDate("2019-03-21 15:53:50");

		req.setEncryptKey("YOUR_ENCRYPT_KEY");
		String dataSign = generateDataSign(req);


		System.out.println(dataSign);
	}

	public static String generateDataSign(RequestEntity req) throws Exception{
		// Order is uri, userId, projectCode, reqDate, bizData, joined by "&" with none trailing;
		// any change in order or separator changes the signature, and a null field is appended as
		// the text "null".
		StringBuffer signatureStr = new StringBuffer();
		signatureStr.append(req.getUri()).append("&");
		signatureStr.append(req.getUserId()).append("&");
		signatureStr.append(req.getProjectCode()).append("&");
		signatureStr.append(req.getReqDate()).append("&");
		signatureStr.append(req.getBizData());
		// HexBinaryAdapter.marshal writes each byte as two uppercase hex digits.
		String signature = new HexBinaryAdapter().marshal(HMACSHA1Util.HmacSHA1Encrypt(signatureStr.toString(), req.getEncryptKey()));
		return signature;
	}

	/**
	 * encryptKey is used only as the HMAC key and never appears in the signed text.
	 */
	public static class RequestEntity{
		private String userId;
		private String uri;
		//请求时间 含时分秒
		private String reqDate;
		//项目代码
		private String projectCode;
		//业务数据
		private String bizData;
		private String encryptKey;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getUri(){
			return uri;
		}
		public void setUri(String uri){
			this.uri = uri;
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

		public String getBizData() {
			return bizData;
		}

		public void setBizData(String bizData) {
			this.bizData = bizData;
		}

		public String getEncryptKey(){
			return encryptKey;
		}

		public void setEncryptKey(String encryptKey){
			this.encryptKey = encryptKey;
		}
	}
}

/*
 * Signs a request: generateDataSign joins a RequestEntity's fields with '&' in a fixed order,
 * passes that string and the entity's encryptKey to HMACSHA1Util.HmacSHA1Encrypt, and hex-encodes
 * the bytes it returns. main only fills a sample entity and prints the result.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.utils;

import com.talvibex.laser.service.adapter.am.utils.HMACSHA1Util;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

@SuppressWarnings("restriction")
public class DataSignUtil {

	public static void main(String[] args) throws Exception {

		RequestEntity req=  new RequestEntity();
		req.setUri("/yyt/getSSYHGoodsQty");
		req.setUserId("YYT");
		req.setProjectCode("SSYH");
		req.setBizData("SH001");
		req.setReqDate("2019-03-21 15:53:50");
		req.setEncryptKey("YOUR_ENCRYPT_KEY");

		System.out.println(generateDataSign(req));
	}

	
	public static String generateDataSign(RequestEntity req) throws Exception {
		//RequestEntity req(请求实体)
		
		StringBuffer signatureStr = new StringBuffer();
		// The order is uri, userId, projectCode, reqDate, bizData, which differs from the field
		// order, and the receiving side must rebuild the same string to get a matching signature.
		// For the sample entity this gives /yyt/getSSYHGoodsQty&YYT&SSYH&<reqDate>&SH001. A null
		// field is appended as the text null rather than failing.
		signatureStr.append(req.getUri()).append("&");
		signatureStr.append(req.getUserId()).append("&");
		signatureStr.append(req.getProjectCode()).append("&");
		signatureStr.append(req.getReqDate()).append("&");
		signatureStr.append(req.getBizData());
		
		// HexBinaryAdapter writes two uppercase hex digits per byte, so the result is twice as
		// long as the byte array returned by HmacSHA1Encrypt.
		String signature=  new HexBinaryAdapter().marshal(HMACSHA1Util.HmacSHA1Encrypt(signatureStr.toString(), req.getEncryptKey()));
		return signature;
	}
	
	public static class RequestEntity{
	
		private  String userId;  //用户账号(约定的)
		private  String uri ;// (请求的URI)
		private  String reqDate ;//(请求日期)
		private  String projectCode ;//(项目代码)
		private  String bizData ;//（业务数据）
		private  String encryptKey ;//（加密KEY）
		
		public String getUserId() {
			return userId;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		public String getUri() {
			return uri;
		}
		public void setUri(String uri) {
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
		public String getEncryptKey() {
			return encryptKey;
		}
		public void setEncryptKey(String encryptKey) {
			this.encryptKey = encryptKey;
		}
		
	}
	
}

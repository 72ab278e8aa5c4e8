/*
 * Builds a request signature. Five request fields are joined with "&", signed with HMAC-SHA1 under
 * a separate key, and hex encoded. RequestEntity carries the inputs, and main shows one call with
 * fixed sample values.
 */
package com.talvibex.laser.service.ext.channel.unv.osp.utils;

import com.talvibex.laser.service.adapter.am.utils.HMACSHA1Util;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

public class DataSignUtil {


	public static void main(String[] args) throws Exception {

		RequestEntity req = new RequestEntity();
		req.setUri("/yyt/getSSYHGoodsQty");
		req.setUserId("YYT");
		req.setProjectCode("SSYH");
		req.setBizData("SH001");
		req.setReqDate("2019-03-21 15:53:50");
		req.setEncryptKey("ENCRYPT_KEY_PLACEHOLDER");

		System.out.println(generateDataSign(req));
	}

	// HMAC-SHA1 over "uri&userId&projectCode&reqDate&bizData", hex encoded
	public static String generateDataSign(RequestEntity req) throws Exception {
		// The order is uri, userId, projectCode, reqDate, bizData, and changing it changes every
		// signature. With main's values the signed text is
		// "/yyt/getSSYHGoodsQty&YYT&SSYH&2019-03-21 15:53:50&SH001". A null field is appended as
		// the text "null".
		StringBuffer signatureStr = new StringBuffer();
		signatureStr.append(req.getUri()).append("&");
		signatureStr.append(req.getUserId()).append("&");
		signatureStr.append(req.getProjectCode()).append("&");
		signatureStr.append(req.getReqDate()).append("&");
		signatureStr.append(req.getBizData());
		// The key is used only as the HMAC key and never enters the signed text. HexBinaryAdapter
		// writes two uppercase hex digits per byte.
		String signature = new HexBinaryAdapter().marshal(HMACSHA1Util.HmacSHA1Encrypt(signatureStr.toString(), req.getEncryptKey()));
		return signature;
	}
	public static class RequestEntity{

		private String userId;
		private String uri;
		private String reqDate;
		private String projectCode;
		private String bizData;
		private String encryptKey;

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

/*
 * Builds a request signature: generateDataSign joins the RequestEntity fields uri, userId,
 * projectCode, reqDate and bizData with & in that fixed order, signs the text with
 * HMACSHA1Util.HmacSHA1Encrypt under encryptKey, and returns the bytes as hex via
 * HexBinaryAdapter. main fills a sample RequestEntity and prints its signature.
 */
package com.talvibex.laser.service.ext.channel.unv.dms.utils;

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
	
	public static String generateDataSign(RequestEntity req) throws Exception {
		// Example: uri U, userId I, projectCode P, reqDate D and bizData B give U&I&P&D&B; a null
		// field appends the text null, and any change in order alters the signature.
		StringBuffer signatureStr = new StringBuffer();
		signatureStr.append(req.getUri()).append("&");
		signatureStr.append(req.getUserId()).append("&");
		signatureStr.append(req.getProjectCode()).append("&");
		signatureStr.append(req.getReqDate()).append("&");
		signatureStr.append(req.getBizData());
		// HexBinaryAdapter.marshal writes two uppercase hex digits per byte.
		String signature = new HexBinaryAdapter()
				.marshal(HMACSHA1Util.HmacSHA1Encrypt(signatureStr.toString(),
						req.getEncryptKey()));
		return signature;
	}

	/**
	 * Plain holder; encryptKey is the HMAC key and never enters the signed text.
	 */
	static public class RequestEntity {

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

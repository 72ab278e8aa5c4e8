/*
 * Builds a token by joining four request fields with ";" and Base64 encoding their UTF-8 bytes.
 * There is no key or hashing step here; any secrecy comes only from the dataSign value supplied by
 * the caller. main shows one call with fixed sample values.
 */
package com.talvibex.laser.service.ext.channel.unv.osp.utils;

import com.talvibex.laser.service.adapter.am.utils.Base64Coder;

public class TokenUtil {
	
	public static final String ENCODING = "UTF-8";

	public static void main(String[] args) throws Exception {

		RequestEntity req = new RequestEntity();
		req.setDataSign("DATA_SIGN_PLACEHOLDER");
		req.setProjectCode("SSYH");
		req.setReqDate("2019-03-21 15:53:50");
		req.setUserId("YYT");
		
		System.out.println(generateToken(req));
	}
	
	// Base64 of "userId;projectCode;reqDate;dataSign"
	public static String generateToken(RequestEntity req) throws Exception {
		// With main's values the text is "YYT;SSYH;2019-03-21 15:53:50;" followed by the dataSign
		// value. A null field appears as "null".
		StringBuffer signatureStr= new StringBuffer();
		signatureStr.append(req.getUserId()).append(";");
		signatureStr.append(req.getProjectCode()).append(";");
		signatureStr.append(req.getReqDate()).append(";");
		signatureStr.append(req.getDataSign());
		// getBytes with a named charset can throw UnsupportedEncodingException, one reason the
		// method declares throws Exception.
		String signature = Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));
		return signature;
	}

	/**
	 * This is separate from DataSignUtil.RequestEntity: it holds dataSign instead of uri, bizData
	 * and encryptKey.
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

/*
 * Builds a token by joining userId, projectCode, reqDate and dataSign with semicolons in that
 * order and Base64-encoding the UTF-8 bytes of the result. main fills a sample RequestEntity and
 * prints the token. The userId, projectCode and reqDate fields match those DataSignUtil signs, so
 * the same values can feed both.
 */
package com.talvibex.laser.service.ext.channel.unv.dms.utils;

import com.talvibex.laser.service.adapter.am.utils.Base64Coder;

public class TokenUtil {
	public static final String ENCODING = "UTF-8";

	public static void main(String[] args) throws Exception {
		RequestEntity req = new RequestEntity();
		req.setDataSign("E1B9824F283A2BC9A0A837689D71ECC0D500AED5");
		req.setProjectCode("SSYH");
		req.setReqDate("2019-03-21 15:53:50");
		req.setUserId("YYT");
		System.out.println(generateToken(req));
	}
	
	public static String generateToken(RequestEntity req) throws Exception {
		// Example: userId U, projectCode P, reqDate D and dataSign S give U;P;D;S before encoding;
		// a null field becomes the text null.
		StringBuffer signatureStr = new StringBuffer();
		signatureStr.append(req.getUserId()).append(";");
		signatureStr.append(req.getProjectCode()).append(";");
		signatureStr.append(req.getReqDate()).append(";");
		signatureStr.append(req.getDataSign());
		String signature = Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));
		return signature;
	}

	static public class RequestEntity {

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

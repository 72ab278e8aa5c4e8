/*
 * Builds a token by joining userId, projectCode, reqDate and dataSign with ';' and Base64-encoding
 * the UTF-8 bytes. The dataSign is taken verbatim, so a caller first produces it, for example with
 * DataSignUtil.generateDataSign, then copies the shared userId, projectCode and reqDate into this
 * class's own RequestEntity.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.utils;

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
		// RequestEntity req(请求实体)

		StringBuffer signatureStr = new StringBuffer();
		// Each field is appended as is with no escaping, so a ';' inside a field makes the parts
		// ambiguous, and a null field becomes the text null.
		signatureStr.append(req.getUserId()).append(";");
		signatureStr.append(req.getProjectCode()).append(";");
		signatureStr.append(req.getReqDate()).append(";");
		signatureStr.append(req.getDataSign());
		// The charset is named explicitly so the bytes do not depend on the platform default.
		String signature = Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));
		return signature;
	}

	public static class RequestEntity {

		private String userId; // 用户账号(约定的)
		private String reqDate;// (请求日期)
		private String projectCode;// (项目代码)
		private String dataSign;// （签名）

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

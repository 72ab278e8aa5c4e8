/*
 * Builds the portal token by joining userId, projectCode, reqDate and dataSign with ';' and
 * Base64-encoding the UTF-8 bytes. The sample dataSign has the 40-character upper-case hex form
 * that DataSignUtil.generateDataSign gives over the same userId, projectCode and reqDate.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.utils;

import com.talvibex.laser.service.adapter.am.utils.Base64Coder;

public class TokenUtil {

	public static final String ENCODING = "UTF-8";

	/**
	 * Prints the token of a sample request.
	 */
	public static void main(String[] args) throws Exception {
		// 请求参数
		RequestEntity req = new RequestEntity();
		req.setDataSign("E1B9824F283A2BC9A0A837689D71ECC0D500AED5");
		req.setProjectCode("SSYH");
		req.setReqDate("2019-03-21 15:53:50");
		req.setUserId("YYT");

		System.out.println(generateToken(req));
	}

	/**
	 * 生成token，规则为 ( userId + ";" + projectCode + ";" + reqDate + ";" + dataSign ) 的 BASE64 编码
	 *
	 * @throws Exception
	 */
	public static String generateToken(RequestEntity req) throws Exception {

		StringBuffer signatureStr = new StringBuffer();
		// Fields are appended as they are, so a null becomes the text "null" and a ';' inside a
		// field makes the decoded parts ambiguous.
		signatureStr.append(req.getUserId()).append(";");
		signatureStr.append(req.getProjectCode()).append(";");
		signatureStr.append(req.getReqDate()).append(";");
		signatureStr.append(req.getDataSign());
		// Bytes are taken as UTF-8 so non-ASCII field values encode the same on every platform.
		String signature = Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));
		return signature;
	}

	/**
	 * Inputs of one token. Unlike DataSignUtil's holder, it carries the finished dataSign and no
	 * uri, bizData or key.
	 */
	public static class RequestEntity {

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

/*
 * Builds an access token: generateToken joins userId, projectCode, reqDate and dataSign with ";"
 * and Base64-encodes the UTF-8 bytes of the result. dataSign carries the hex signature from
 * DataSignUtil, which covers the uri and business data that the token omits. main builds one
 * sample token and prints it.
 */
package com.talvibex.laser.service.adapter.am.utils;

public class TokenUtil {
	public final static String ENCODING = "UTF-8";
	
		public static void main(String[] args) throws Exception {

			RequestEntity req = new RequestEntity();
			//dataSign是DataSignUtil计算出来的数据签名
			req.setDataSign("E1B9824F283A2BC9A0A837689D71ECC0D500AED5");
			req.setProjectCode("SSYH");
			req.setReqDate("2019-03-21 15:53:50");
			req.setUserId("YYT");

			String token = generateToken(req);
			System.out.println(token);
		}

		public static String generateToken(RequestEntity req) throws Exception{
			// Fixed order with ";" between fields and none trailing; a null field becomes the text
			// "null".
			StringBuffer signatureStr = new StringBuffer();
			signatureStr.append(req.getUserId()).append(";");
			signatureStr.append(req.getProjectCode()).append(";");
			signatureStr.append(req.getReqDate()).append(";");
			signatureStr.append(req.getDataSign());
			// ENCODING pins UTF-8, so the token bytes do not depend on the platform's default
			// charset.
			String signature = Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));
			return signature;
		}

		/**
		 * Holds only the four token fields; it has no uri, bizData or key.
		 */
		public static class RequestEntity{
			private String userId;
			//请求时间 含时分秒
			private String reqDate;
			//项目代码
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

/*
 * Builds the dataSign value for a request. RequestEntity holds the inputs; generateDataSign joins
 * uri, userId, projectCode, reqDate and bizData with '&' in that fixed order, signs the text
 * through HMACSHA1Util keyed with encryptKey, and returns the bytes as hex.
 * TokenUtil.generateToken takes a dataSign as the last part of its token.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.utils;

import com.talvibex.laser.service.adapter.am.utils.HMACSHA1Util;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

/**
 * 数据签名规则生成工具
 * 使用方式请详见{@link #main(String[])}
 */
public class DataSignUtil{

	/**
	 * if you need to use the methods, please instantiate our request entity bean 
	 * {@link RequestEntity} and call the method
	 * Using Demo
	 */
	public static void main(String[] args) throws Exception{
		// Every field is set before signing, because a field left unset is appended as the text
		// null and changes the signature.
		RequestEntity req=new RequestEntity();
		req.setUri("/yyt/getSSYHGoodsQty");
		req.setUserId("YYT");
		req.setProjectCode("SSYH");
		req.setBizData("SH001");
		req.setReqDate("2019-03-21 15:53:50");
		req.setEncryptKey("ENCRYPT_KEY_PLACEHOLDER");
		System.out.println(generateDataSign(req));
	}

	/**
	 *生成 dataSign
	 * @param req
	 * @return 返回dataSign string 结果
	 */
	public static String generateDataSign(RequestEntity req) throws Exception{
		StringBuffer signatureStr=new StringBuffer();
		// The fixed order is uri, userId, projectCode, reqDate, bizData, which differs from the
		// declaration order in RequestEntity. For example uri "/a", userId "U", projectCode "P",
		// reqDate "D" and bizData "B" give "/a&U&P&D&B".
		signatureStr.append(req.getUri()).append("&");
		signatureStr.append(req.getUserId()).append("&");
		signatureStr.append(req.getProjectCode()).append("&");
		signatureStr.append(req.getReqDate()).append("&");
		// No separator follows bizData; an empty bizData still leaves the '&' before it.
		signatureStr.append(req.getBizData());
		// HexBinaryAdapter.marshal writes each byte as two uppercase hex digits, so an n-byte
		// result becomes a 2n-character string.
		final String signature=new HexBinaryAdapter().marshal(HMACSHA1Util.HmacSHA1Encrypt(signatureStr.toString(), req.getEncryptKey()));
		return signature;
	}
	/**
	 * encryptKey is only the signing key and never appears in the signed text.
	 */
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

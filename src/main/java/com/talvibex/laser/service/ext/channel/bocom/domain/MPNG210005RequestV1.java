/*
 * Request model for the bank's MPNG210005 (v1) call. The request class binds its answer type
 * through getResponseClass, and the nested MPNG210005RequestV1Biz carries a ReqHead and a ReqBody.
 * All three nested classes are plain string holders with getters and setters. Nothing here checks,
 * formats or converts a value, so whatever a caller sets is exactly what gets carried.
 */
package com.talvibex.laser.service.ext.channel.bocom.domain;

import com.bocom.api.BocomRequest;

/**
 * The bank's pay order service MPNG210005 (v1): the order's head (time, version) and body
 * (merchant, order number and times, scene, amount, notify address).
 */
public class MPNG210005RequestV1 extends BocomRequest<MPNG210005ResponseV1> {

	/**
	 * Returns the same type as BocomRequest's generic argument, so the answer is read as
	 * MPNG210005ResponseV1; the two must change together.
	 */
	@Override
	public Class<MPNG210005ResponseV1> getResponseClass() {
		return MPNG210005ResponseV1.class;
	}

	/**
	 * This class is static nested and is not referenced by the request class itself, so it is
	 * built and filled on its own; the head and the body stay null until their setters are called.
	 */
	public static class MPNG210005RequestV1Biz {

		private ReqHead reqHead;
		private ReqBody reqBody;

		public ReqHead getReqHead() {
			return reqHead;
		}

		public void setReqHead(ReqHead reqHead) {
			this.reqHead = reqHead;
		}

		public ReqBody getReqBody() {
			return reqBody;
		}

		public void setReqBody(ReqBody reqBody) {
			this.reqBody = reqBody;
		}

		public static class ReqHead {

			private String transTime;
			private String version;

			public String getTransTime() {
				return transTime;
			}

			public void setTransTime(String transTime) {
				this.transTime = transTime;
			}

			public String getVersion() {
				return version;
			}

			public void setVersion(String version) {
				this.version = version;
			}
		}

		/**
		 * Every field is a String, including totalAmount and the merchant trade date and time, so
		 * their formats are set wholly by the caller.
		 */
		public static class ReqBody {

			private String ip;
			private String merPtcId;
			private String merTradeTime;
			private String notifyUrl;
			private String merTradeDate;
			private String payMerTranNo;
			private String tranScene;
			private String subAppId;
			private String subOpenId;
			/**
			 * Kept as text with no parsing or rounding here, so a value such as "1.00" passes
			 * through unchanged.
			 */
			private String totalAmount;
			private String location;
			private String currency;

			public String getIp() {
				return ip;
			}

			public void setIp(String ip) {
				this.ip = ip;
			}

			public String getMerPtcId() {
				return merPtcId;
			}

			public void setMerPtcId(String merPtcId) {
				this.merPtcId = merPtcId;
			}

			public String getMerTradeTime() {
				return merTradeTime;
			}

			public void setMerTradeTime(String merTradeTime) {
				this.merTradeTime = merTradeTime;
			}

			public String getNotifyUrl() {
				return notifyUrl;
			}

			public void setNotifyUrl(String notifyUrl) {
				this.notifyUrl = notifyUrl;
			}

			public String getMerTradeDate() {
				return merTradeDate;
			}

			public void setMerTradeDate(String merTradeDate) {
				this.merTradeDate = merTradeDate;
			}

			public String getPayMerTranNo() {
				return payMerTranNo;
			}

			public void setPayMerTranNo(String payMerTranNo) {
				this.payMerTranNo = payMerTranNo;
			}

			public String getTranScene() {
				return tranScene;
			}

			public void setTranScene(String tranScene) {
				this.tranScene = tranScene;
			}

			public String getSubAppId() {
				return subAppId;
			}

			public void setSubAppId(String subAppId) {
				this.subAppId = subAppId;
			}

			public String getSubOpenId() {
				return subOpenId;
			}

			public void setSubOpenId(String subOpenId) {
				this.subOpenId = subOpenId;
			}

			public String getTotalAmount() {
				return totalAmount;
			}

			public void setTotalAmount(String totalAmount) {
				this.totalAmount = totalAmount;
			}

			public String getLocation() {
				return location;
			}

			public void setLocation(String location) {
				this.location = location;
			}

			public String getCurrency() {
				return currency;
			}

			public void setCurrency(String currency) {
				this.currency = currency;
			}
		}
	}
}

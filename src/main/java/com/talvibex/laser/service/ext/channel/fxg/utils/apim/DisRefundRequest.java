/*
 * Request for an after-sale operation. type chooses the operation, and items lists the after-sales
 * it applies to, each with its id, an optional logistics entry holding a return-address id, a
 * reason and evidence entries. getTextParams copies the request's fields into the parameter map,
 * and getResponseClass binds the reply to DisRefundResponse.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * 售后单操作 (afterSale.Operate): the operation type and the after-sales it applies to
 */
public class DisRefundRequest extends SupperRequest<DisRefundResponse> {

	/**
	 * Operation code as a Long. Nothing here checks its value.
	 */
	private Long type;

	/**
	 * Nested Aftersale objects, so the parameter map holds objects, not flat text, for this entry.
	 */
	private List<Aftersale> items;

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	public List<Aftersale> getItems() {
		return items;
	}

	public void setItems(List<Aftersale> items) {
		this.items = items;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> map = new HashMap<>();
		try {
			// A copy failure is only printed, and the map is still returned with whatever was
			// copied so far.
			BeanUtils.copyAllPropertysNotNull(map, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	@Override
	public Class<DisRefundResponse> getResponseClass() {
		return DisRefundResponse.class;
	}

	/**
	 * Empty, so neither type nor items is checked before the request goes out.
	 */
	public void check() throws ApiException {
	}

	/** an after-sale to operate on */
	public static class Aftersale {

		private String aftersale_id;

		/**
		 * Only needed for the return address of a refused after-sale; it can stay null for other
		 * operations.
		 */
		private Logistics logistics;

		private String reason;

		private List<Evidence> evidence;

		public String getAftersale_id() {
			return aftersale_id;
		}

		public void setAftersale_id(String aftersale_id) {
			this.aftersale_id = aftersale_id;
		}

		public Logistics getLogistics() {
			return logistics;
		}

		public void setLogistics(Logistics logistics) {
			this.logistics = logistics;
		}

		public String getReason() {
			return reason;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public List<Evidence> getEvidence() {
			return evidence;
		}

		public void setEvidence(List<Evidence> evidence) {
			this.evidence = evidence;
		}
	}

	/** the return address of a refused after-sale */
	public static class Logistics {

		/**
		 * Points to a stored address by its id instead of carrying the address text.
		 */
		private Long receiver_address_id;

		public Long getReceiver_address_id() {
			return receiver_address_id;
		}

		public void setReceiver_address_id(Long receiver_address_id) {
			this.receiver_address_id = receiver_address_id;
		}
	}

	/** a proof of the decision */
	public static class Evidence {

		/**
		 * Numeric evidence kind, sent together with the url and desc of the same entry.
		 */
		private Long type;

		private String url;

		private String desc;

		public Long getType() {
			return type;
		}

		public void setType(Long type) {
			this.type = type;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}
	}
}

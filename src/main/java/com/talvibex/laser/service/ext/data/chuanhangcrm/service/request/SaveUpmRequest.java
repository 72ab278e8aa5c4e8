/*
 * Request bean for a customer, a miles total, a description and a list of OrderInfo. getTextParams
 * flattens the list into plain maps, so each OrderInfo becomes {"order": {five order fields}}.
 * getResponseClass ties the request to SaveUpmResponse.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.Order;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrderInfo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SaveUpmResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The CRM's lock of miles for orders (data.outUpm.saveOcContract): the customer, the total miles and
 * each order's OrderInfo/Order; answered with the order's approval code.
 */
public class SaveUpmRequest extends SupperRequest<SaveUpmResponse> {

	private String channelType;

	private String customerId;

	/**
	 * Stored as given, a String; it is not summed from the orders' redeemMiles, so keeping the two
	 * consistent is the caller's job.
	 */
	private String totalRedeemMiles;

	private String redeemDescription;

	/**
	 * May be null; getTextParams then sends an empty list.
	 */
	private List<OrderInfo> orderInfo;

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getTotalRedeemMiles() {
		return totalRedeemMiles;
	}

	public void setTotalRedeemMiles(String totalRedeemMiles) {
		this.totalRedeemMiles = totalRedeemMiles;
	}

	public String getRedeemDescription() {
		return redeemDescription;
	}

	public void setRedeemDescription(String redeemDescription) {
		this.redeemDescription = redeemDescription;
	}

	public List<OrderInfo> getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(List<OrderInfo> orderInfo) {
		this.orderInfo = orderInfo;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<>();
		bodyParams.put("channelType", getChannelType());
		bodyParams.put("customerId", getCustomerId());
		bodyParams.put("totalRedeemMiles", getTotalRedeemMiles());
		bodyParams.put("redeemDescription", getRedeemDescription());
		// Always put in the body, empty when orderInfo is null or has no elements, so the
		// orderInfo key is never missing.
		List<Object> orderInfos = new ArrayList<>();
		if (null != getOrderInfo()) {
			// Elements must be non-null: a null OrderInfo makes info.getOrder() throw
			// NullPointerException.
			for (OrderInfo info : getOrderInfo()) {
				Order order = info.getOrder();
				Map<String, Object> orderMap = new HashMap<>();
				// An OrderInfo with a null Order still adds an entry, with an empty map. For
				// example, two infos where the second has no order give [{order:{orderNumber…}},
				// {order:{}}].
				if (null != order) {
					orderMap.put("orderNumber", order.getOrderNumber());
					orderMap.put("redeemMiles", order.getRedeemMiles());
					orderMap.put("redeemNumber", order.getRedeemNumber());
					orderMap.put("supplierCode", order.getSupplierCode());
					// The key keeps the spelling addtionalInfo, matching the getter; changing
					// either alters what is sent.
					orderMap.put("addtionalInfo", order.getAddtionalInfo());
				}
				Map<String, Object> infoMap = new HashMap<>();
				infoMap.put("order", orderMap);
				orderInfos.add(infoMap);
			}
		}
		bodyParams.put("orderInfo", orderInfos);
		return bodyParams;
	}

	@Override
	public Class<SaveUpmResponse> getResponseClass() {
		return SaveUpmResponse.class;
	}

	public void check() throws ApiException {
	}
}

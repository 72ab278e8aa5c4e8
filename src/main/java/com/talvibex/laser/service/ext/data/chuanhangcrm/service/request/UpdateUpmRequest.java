/*
 * Request bean for a customer, a miles total, a status and a list of TransactionInfo.
 * getTextParams flattens the list so that each element becomes {"transaction": {approvalCode,
 * orderNumber, redeemMiles}}. getResponseClass ties the request to UpdateUpmResponse.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.Transaction;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.TransactionInfo;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.UpdateUpmResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The CRM's deduction (status Y, data.outUpm.updateOcContract) or release (status N,
 * data.outUpm.relieveUpm) of the miles locked for orders, each named by its TransactionInfo/Transaction.
 */
public class UpdateUpmRequest extends SupperRequest<UpdateUpmResponse> {

	private String channelType;

	private String customerId;

	/**
	 * Passed on as given; it is not computed from the transactions' redeemMiles.
	 */
	private String totalRedeemMiles;

	/**
	 * A free string copied as is; nothing here limits it to particular values.
	 */
	private String status;

	/**
	 * May be null; the body then carries an empty list.
	 */
	private List<TransactionInfo> transactionInfo;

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<TransactionInfo> getTransactionInfo() {
		return transactionInfo;
	}

	public void setTransactionInfo(List<TransactionInfo> transactionInfo) {
		this.transactionInfo = transactionInfo;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<>();
		bodyParams.put("channelType", getChannelType());
		bodyParams.put("customerId", getCustomerId());
		bodyParams.put("totalRedeemMiles", getTotalRedeemMiles());
		bodyParams.put("status", getStatus());
		// Always put, empty when there are no transactions, so the transactionInfo key is present
		// in every body.
		List<Object> transactionInfos = new ArrayList<>();
		if (null != getTransactionInfo()) {
			// Every element must be non-null: a null TransactionInfo throws NullPointerException
			// at info.getTransaction().
			for (TransactionInfo info : getTransactionInfo()) {
				Transaction transaction = info.getTransaction();
				Map<String, Object> transactionMap = new HashMap<>();
				// A null Transaction still adds an entry, with an empty map. For example, [t1,
				// info without transaction] gives [{transaction:{approvalCode…}},
				// {transaction:{}}].
				if (null != transaction) {
					transactionMap.put("approvalCode", transaction.getApprovalCode());
					transactionMap.put("orderNumber", transaction.getOrderNumber());
					transactionMap.put("redeemMiles", transaction.getRedeemMiles());
				}
				Map<String, Object> infoMap = new HashMap<>();
				infoMap.put("transaction", transactionMap);
				transactionInfos.add(infoMap);
			}
		}
		bodyParams.put("transactionInfo", transactionInfos);
		return bodyParams;
	}

	@Override
	public Class<UpdateUpmResponse> getResponseClass() {
		return UpdateUpmResponse.class;
	}

	/**
	 * Nothing is validated: status, customerId and the list may all be empty or null.
	 */
	public void check() throws ApiException {
	}
}

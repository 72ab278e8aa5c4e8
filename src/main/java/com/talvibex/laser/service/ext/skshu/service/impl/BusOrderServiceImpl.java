/*
 * Takes one free mark-up from a project for an order whose ddTypeCurrency is "true", by sending
 * memberGname, tenantCode and "-1" as a map to the inherited internalInvoke, and reports the
 * outcome as "success" or "error". Every other interface method throws the ApiException built by
 * notWritten. Neither internalInvoke nor logger is declared here, so both come from
 * OrderBaseService. The class keeps no state apart from its constant code prefix, so its methods
 * need no call order.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcRefundReDomain;
import com.talvibex.laser.service.ext.skshu.service.BusOrderService;
import com.talvibex.laser.service.ext.skshu.supbase.OrderBaseService;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单执行 (skshu): an order free of mark-up takes one of its project's free mark-ups
 * (updateAccountNoMarkUp, which both bridges' OrderBaseService calls when an order is cancelled), as
 * 306_chint's form of this service does. The other methods have no caller and are not written: they
 * answer an ApiException.
 */
public class BusOrderServiceImpl extends OrderBaseService implements BusOrderService {

	/**
	 * Prefix for log keys and ApiException codes; for example, sendSaveBusOrder's exception
	 * carries the code "SKS.BusOrderServiceImpl.sendSaveBusOrder".
	 */
	private static final String SYS_CODE = "SKS.BusOrderServiceImpl";

	/**
	 * 更新用户免加价次数: an order whose ddTypeCurrency is "true" takes one free mark-up (-1) of the
	 * project of its memberGname (sp.scontract.updateScontractNoMarkUp); any other order takes none.
	 */
	@Override
	public String updateAccountNoMarkUp(OcContractReDomain ocContractDomain) {
		// This logging runs before the null check, so a null order reaches the JSON binder before
		// it is rejected.
		logger.error(SYS_CODE + ".updateAccountNoMarkUp.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// Null input returns "error" instead of throwing, so callers must compare the returned
		// string.
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".updateAccountNoMarkUp.ocContractDomain", "isnull");
			return "error";
		}
		// The constant is on the left, so a null flag does not throw; the match is exact and
		// case-sensitive, so "TRUE", null or any other value returns "success" with no call made.
		if (!"true".equals(ocContractDomain.getDdTypeCurrency())) {
			return "success";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The contract code comes from memberGname, so the project to update is chosen by that
		// field together with the order's tenant.
		map.put("scontractCode", ocContractDomain.getMemberGname());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		// Each call sends the same "-1", and nothing here stops repeat calls, so calling twice for
		// one order sends the change twice.
		map.put("scontractRefnum", "-1");
		try {
			// Only a thrown exception counts as failure: the value internalInvoke returns is
			// ignored, and "success" follows any call that completes.
			internalInvoke("sp.scontract.updateScontractNoMarkUp", map);
			return "success";
		} catch (Exception e) {
			// The map is joined onto the log key, so the sent parameters appear in the key itself.
			logger.error(SYS_CODE + ".updateAccountNoMarkUp" + map, e);
			return "error";
		}
	}

	/**
	 * This helper only builds the exception, and each caller throws it; because these overrides
	 * declare no throws clause, ApiException must be unchecked.
	 */
	private ApiException notWritten(String method) {
		return new ApiException(SYS_CODE + "." + method, "not written: no caller");
	}

	/**
	 * From here to the end, every override throws at once, so none reads its arguments or returns
	 * a value.
	 */
	@Override
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain) {
		throw notWritten("sendSaveBusOrder");
	}

	@Override
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain) {
		throw notWritten("sendSaveBusRefund");
	}

	@Override
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) {
		throw notWritten("sendSaveBusSendgoods");
	}

	@Override
	public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain) {
		throw notWritten("sendSaveBusSendgoodsLog");
	}

	@Override
	public String sendContractDomainToEsb(OcContractReDomain ocContractDomain) {
		throw notWritten("sendContractDomainToEsb");
	}

	@Override
	public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain) {
		throw notWritten("sendContractDomainEndToEsb");
	}

	@Override
	public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain) {
		throw notWritten("sendContractDomainConfirmToEsb");
	}

	@Override
	public String sendSaveBusRefundToEsb(OcRefundReDomain obj) {
		throw notWritten("sendSaveBusRefundToEsb");
	}

	@Override
	public String sendSaveBusOrderQianjinding(OcContractReDomain ocContractDomain) {
		throw notWritten("sendSaveBusOrderQianjinding");
	}

	@Override
	public String sendSaveBusOrderPayment(OcContractReDomain ocContractDomain) {
		throw notWritten("sendSaveBusOrderPayment");
	}

	@Override
	public String sendCreateBusOrder(OcContractReDomain ocContractDomain) {
		throw notWritten("sendCreateBusOrder");
	}

	@Override
	public String syncInternationalOrdersToOA(OcContractReDomain ocContractDomain) {
		throw notWritten("syncInternationalOrdersToOA");
	}

	@Override
	public String createBusOrder(OcContractReDomain ocContractDomain) {
		throw notWritten("createBusOrder");
	}

	/**
	 * The map is never read, so a null, empty or full map produces the same ApiException.
	 */
	@Override
	public String sendQueryBusOrderAccount(Map<String, Object> map) {
		throw notWritten("sendQueryBusOrderAccount");
	}

	@Override
	public String sendOrderPayPercent(Map<String, Object> map) {
		throw notWritten("sendOrderPayPercent");
	}

	@Override
	public String sendQueryBusOrderDepartmentAccount(Map<String, Object> map) {
		throw notWritten("sendQueryBusOrderDepartmentAccount");
	}

	@Override
	public String sendQueryCustInfoAction(Map<String, Object> map) {
		throw notWritten("sendQueryCustInfoAction");
	}

	@Override
	public String sendQueryBusOrderQianjindingLine(Map<String, Object> map) {
		throw notWritten("sendQueryBusOrderQianjindingLine");
	}

	@Override
	public String sendQueryBusOrderQianjindingProductCodeLine(Map<String, Object> map) {
		throw notWritten("sendQueryBusOrderQianjindingProductCodeLine");
	}

	@Override
	public String sendCreateBusOrderCancel(OcContractReDomain ocContractDomain) {
		throw notWritten("sendCreateBusOrderCancel");
	}

	@Override
	public String sendCreateSgGoodsCancel(SgSendgoodsDomain sgSendgoodsDomain) {
		throw notWritten("sendCreateSgGoodsCancel");
	}

	@Override
	public String sendSaveBusOrderStatus(OcContractReDomain ocContractDomain) {
		throw notWritten("sendSaveBusOrderStatus");
	}

	@Override
	public String sendSaveBusOrderReturn(OcContractReDomain ocContractDomain) {
		throw notWritten("sendSaveBusOrderReturn");
	}

	/**
	 * Neither messageList nor day is read before the throw.
	 */
	@Override
	public String sendMessageWechat(List<OcContractReDomain> messageList, String day) {
		throw notWritten("sendMessageWechat");
	}

	/**
	 * resStream and tenantCode are ignored, as in every method that is not written.
	 */
	@Override
	public String updateSgGoods(Map<String, Object> resStream, String tenantCode) {
		throw notWritten("updateSgGoods");
	}
}

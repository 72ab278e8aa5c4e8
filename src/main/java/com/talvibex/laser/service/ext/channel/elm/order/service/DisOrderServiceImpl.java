/*
 * Sends stock-change requests for this channel's orders to a remote open API, chosen by order
 * type, and converts order maps into contract, goods and package domain objects. sendComOrder
 * reads the order type from the order map and hands the map to sendWorkProcess with a decrement or
 * increment method. sendWorkProcess posts a JSON body and turns the reply into a status string.
 * The conversion helpers build goods through OrderUtil first, then wrap them in a package tied to
 * the contract. Error logs share the SYS_CODE prefix and the logger from DisOrderBaseService.
 */
package com.talvibex.laser.service.ext.channel.elm.order.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisOrderBaseService;
import com.talvibex.laser.service.ext.channel.elm.ElmConstants;
import com.talvibex.laser.service.ext.channel.elm.domain.ElmResult;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;
import org.springframework.core.env.Environment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单处理
 */
public class DisOrderServiceImpl extends DisOrderBaseService {
	/**
	 * Prefix for the error-log tags in sendWorkProcess, built by appending this class path to
	 * ElmConstants.SYS_CODE.
	 */
	private String SYS_CODE = ElmConstants.SYS_CODE + ".OrderService.DisOrderServiceImpl";

	@Override
	protected String getChannelCode() {
		return ElmConstants.channelCode;
	}

	/**
	 * Returns the incoming map unchanged, so no field mapping happens here; the request is
	 * assembled later from this same map.
	 */
	@Override
	public Map<String, Object> buildComOrderParam(String channelCode, DisChannel channel, Map<String, Object> orderMap,
			Map<String, String> idNameMap, Map<String, Object> extParam) {
		// 实现主要在sendComOrder方法中
		return orderMap;
	}

	@Override
	public Object sendComOrder(String channelCode, DisChannel channel, Map<String, Object> orderMap,
			Map<String, String> idNameMap, Map<String, Object> extParam) {
		Object result = null;
		// The order type is compared through toString, so a key present with a null value throws.
		// A borrow decrements stock, while a return or a deposit both increment it. A missing key
		// or any other type leaves the result null.
		if (orderMap.containsKey(ElmConstants.P_ORDER_TYPE)
				&& ElmConstants.borrowType.equals(orderMap.get(ElmConstants.P_ORDER_TYPE).toString())) {
			result = sendWorkProcess(channel, orderMap, ElmConstants.METHOD_JD_CARDSTOCK_DECR);
		} else if (orderMap.containsKey(ElmConstants.P_ORDER_TYPE)
				&& ElmConstants.returnType.equals(orderMap.get(ElmConstants.P_ORDER_TYPE).toString())) {
			result = sendWorkProcess(channel, orderMap, ElmConstants.METHOD_JD_CARDSTOCK_INCR);
		} else if (orderMap.containsKey(ElmConstants.P_ORDER_TYPE)
				&& ElmConstants.depositType.equals(orderMap.get(ElmConstants.P_ORDER_TYPE).toString())) {
			result = sendWorkProcess(channel, orderMap, ElmConstants.METHOD_JD_CARDSTOCK_INCR);
		}
		return result;
	}

	/**
	 * Sends the order's parameters to the platform's open api (setting elm.api.url) under the given method, in
	 * the body the goods service sends (token, metas, params) with the method as action; answers "SUCCESS",
	 * the platform's error message, or "ERROR".
	 */
	private Object sendWorkProcess(DisChannel channel, Map<String, Object> orderMap, String method) {
		// The URL is read from the Spring Environment on every call, so a change to the property
		// is picked up without rebuilding this service.
		String url = SpringApplicationContextUtil.getBean(Environment.class).getProperty("elm.api.url");
		// The channel supplies the tenant, channel and member codes for the token, so a null
		// channel or a blank URL returns "ERROR" before any network call.
		if (null == channel || StringUtils.isBlank(url)) {
			this.logger.error(SYS_CODE + ".sendWorkProcess.url", url + ":" + orderMap);
			return "ERROR";
		}
		Map<String, Object> sendParam = new HashMap<String, Object>();
		sendParam.put("action", method);
		sendParam.put("token", this.getToken(channel.getTenantCode(), channel.getChannelCode(), channel.getMemberCode()));
		Map<String, Object> metasmap = new HashMap<String, Object>();
		// Integer division turns milliseconds into whole seconds, for example 12,345 ms becomes
		// 12.
		metasmap.put("timestamp", new Date().getTime() / 1000);
		sendParam.put("metas", metasmap);
		sendParam.put("params", orderMap);
		String json = null;
		try {
			// Both timeouts passed here are 30000 ms. Any exception is logged together with the
			// full request body and mapped to "ERROR".
			json = WebUtils.doPostJson(url, sendParam, 30000, 30000, null);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".sendWorkProcess.e", url + ":" + sendParam.toString(), e);
			return "ERROR";
		}
		// A blank reply, or one that the JSON binder yields as null, ends as "ERROR".
		ElmResult elmResult = StringUtils.isBlank(json) ? null : JsonUtil.buildNormalBinder().getJsonToObject(json, ElmResult.class);
		if (null == elmResult) {
			this.logger.error(SYS_CODE + ".sendWorkProcess.json", url + ":" + json);
			return "ERROR";
		}
		// When the reply carries an error object, its message is returned in place of "SUCCESS".
		if (null != elmResult.getError())
			return elmResult.getError().getMessage();
		return "SUCCESS";
	}

	private List<DisContractDomain> createListOrder(List<Map<String, Object>> orderList, DisChannel channel) {
		List<DisContractDomain> contractList = new ArrayList<DisContractDomain>();
		return contractList;
	}

	private DisContractDomain createOrder(Map<String, Object> orderMap, DisChannel channel) {
		return null;
	}

	/**
	 * 创建订单参数
	 */
	private DisContractDomain makeOrder(Map<String, Object> orderMap, DisChannel channel) {
		// A null parameter map returns null without calling OrderUtil.
		Map<String, Object> param = buildOrderParam(orderMap);
		if (param == null)
			return null;

		DisContractDomain contract = OrderUtil.getDisContractDomain(param);
		return contract;
	}

	/**
	 * 将多个商品id用逗号链接，用于查询更多商品
	 */
	private String changeParam(List<String> listItem) {
		logger.info("----------自动化拼接参数进入方法-----getItemId= --------" + listItem);
		// Joins the ids with commas and no trailing comma, for example [a, b, c] becomes "a,b,c".
		// A null or empty list gives "".
		String itemParam = "";
		if (null != listItem && listItem.size() > 0) {
			int i = 1;

			for (String itemid : listItem) {
				// The counter i runs from 1, so i equals the list size only on the last id.
				if (i == listItem.size()) {
					itemParam += itemid;
				} else {
					itemParam += itemid + ",";
				}
				i++;
			}
		}
		return itemParam;
	}

	private List<DisPackageDomain> makeDisPackageDomain(List<Map<String, Object>> orderList,
			DisContractDomain contract) {

		// A package is added only when every goods row converts and at least one exists. Otherwise
		// the result is an empty list and the contract's goods list is left unset.
		List<DisPackageDomain> packageList = new ArrayList<DisPackageDomain>();
		List<DisContractGoodsDomain> goodList = makeDisContractGoodsDomain(orderList, null, contract);
		if (goodList != null) {
			contract.setGoodsDomainList(goodList);
			DisPackageDomain packages = null;
			if (goodList != null && goodList.size() > 0) {
				packages = new DisPackageDomain();
				packages.setChannelCode(contract.getChannelCode());
				// The package's member code is taken from the contract bill code.
				packages.setMemberCode(contract.getContractBillcode());
				packages.setPackageState("1");
				packages.setTenantCode(contract.getTenantCode());
				packages.setAppCode(contract.getAppCode());
				packages.setContractGoodsList(goodList);
				packageList.add(packages);
			}
		}
		return packageList;
	}

	private List<DisContractGoodsDomain> makeDisContractGoodsDomain(List<Map<String, Object>> orderList,
			DisPackageDomain packages, DisContractDomain contract) {
		// All or nothing: the first row that OrderUtil cannot convert makes the whole result null.
		// Null or empty input gives an empty list. The packages argument is not read.
		List<DisContractGoodsDomain> goodList = new ArrayList<DisContractGoodsDomain>();
		if (orderList != null && orderList.size() > 0) {
			for (Map<String, Object> orderfors : orderList) {
				DisContractGoodsDomain goods = OrderUtil.getDisContractGoodsDomain(orderfors, contract);
				if (goods != null)
					goodList.add(goods);
				else {
					goodList = null;
					break;
				}
			}
		}
		return goodList;
	}

	/**
	 * Copies code, name, value and unit onto the contract's flat pro fields.
	 */
	private void setContractPro(DisContractDomain contract, String proCode, String proName, String proValue,
			String proUnit) {
		contract.setContractProCode(proCode);
		contract.setContractProName(proName);
		contract.setContractProValue(proValue);
		contract.setContractProUnit(proUnit);
	}

	/**
	 * Same as the four-field overload, but it leaves the contract's pro unit untouched.
	 */
	private void setContractPro(DisContractDomain contract, String proCode, String proName, String proValue) {
		contract.setContractProCode(proCode);
		contract.setContractProName(proName);
		contract.setContractProValue(proValue);
	}

	/**
	 * Besides copying the four fields, it replaces the contract's pro list with a new list that
	 * holds only this entry.
	 */
	private void setContractPro(DisContractDomain contract, DisContractproDomain contractPro) {
		contract.setContractProCode(contractPro.getContractproCode());
		contract.setContractProName(contractPro.getContractproName());
		contract.setContractProValue(contractPro.getContractproValue());
		contract.setContractProUnit(contractPro.getContractproUnit());
		contract.setOcContractproDomainList(new ArrayList<DisContractproDomain>());
		contract.getOcContractproDomainList().add(contractPro);
	}

	@Override
	public Map<String, Object> buildOrderParam(Map<String, Object> orderMap) {
		return null;
	}

	@Override
	public String saveOrderParam(String channelCode, DisChannel channel, Map<String, Object> orderMap,
			Map<String, String> idNameMap, Map<String, Object> extParam) {
		return null;
	}

}

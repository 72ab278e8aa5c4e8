/*
 * Checks an invoice list and its goods lines, reads the tenant's invoicing address, builds one
 * JSON request from them, posts it through JsonHttpClient and reduces the reply to a text answer.
 * In sendMakeInvoice each rejected input and each unsuccessful reply it can parse is answered with
 * a non-empty message, and only a reply whose success field reads true yields the empty string.
 */
package com.talvibex.laser.service.adapter.oms.service.impl;

import com.talvibex.laser.service.adapter.oms.service.DmInvoiceService;
import com.talvibex.laser.service.adapter.oms.utils.DmUtil;
import com.talvibex.laser.service.adapter.oms.utils.JsonHttpClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大象发票: an invoice list and its goods lines (as 351's invoice channel send gives them) posted as
 * JSON to the tenant's invoicing platform (setting dmInvoiceUrl of the cache map DdFalgSetting-key).
 * The answer is the channel send's: blank when the platform issued the invoice, else the reason.
 * sendCallback has no caller and is not written: it answers an ApiException.
 */
public class DmInvoiceServiceImpl extends BaseServiceImpl implements DmInvoiceService {

	private static final String SYS_CODE = "dm.DmInvoiceService";

	/***
	 * 大象开票
	 */
	@Override
	public String sendMakeInvoice(List<InvInvlistGoods> invInvlistGoodsList, InvInvlist invInvlist) throws ApiException {
		// The incoming list is logged through the error channel before any check.
		logger.error(SYS_CODE + ".sendMakeInvoice.invInvlist", JsonUtil.buildNormalBinder().toJson(invInvlist));
		// A missing list or blank tenant is answered with a message instead of an exception; the
		// tenant is needed for the address lookup below.
		if (null == invInvlist || StringUtils.isBlank(invInvlist.getTenantCode())) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invInvlist", "is null");
			return "invInvlist is null";
		}
		if (ListUtil.isEmpty(invInvlistGoodsList)) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invInvlistGoodsList", invInvlist.getInvlistCode());
			return "invInvlistGoodsList is null";
		}
		// DmUtil.getUrl joins tenant, type and code with hyphens, so tenant T1 reads field
		// T1-dmInvoiceUrl-dmInvoiceUrl; it answers null for a missing setting.
		String url = DmUtil.getUrl(invInvlist.getTenantCode(), "dmInvoiceUrl", "dmInvoiceUrl");
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".sendMakeInvoice.url", invInvlist.getTenantCode());
			return "dmInvoiceUrl is null";
		}
		// The total is summed from line amounts only, not from num times price; lines of 10.00, no
		// amount and 5.50 give 15.50 while all three lines are still sent.
		BigDecimal totalAmount = BigDecimal.ZERO;
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (InvInvlistGoods invInvlistGoods : invInvlistGoodsList) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("goodsCode", invInvlistGoods.getGoodsCode());
			item.put("skuCode", invInvlistGoods.getSkuCode());
			item.put("goodsName", invInvlistGoods.getGoodsName());
			item.put("num", invInvlistGoods.getGoodsNum());
			item.put("price", invInvlistGoods.getContractGoodsPrice());
			item.put("amount", invInvlistGoods.getContractGoodsMoney());
			items.add(item);
			if (null != invInvlistGoods.getContractGoodsMoney()) {
				totalAmount = totalAmount.add(invInvlistGoods.getContractGoodsMoney());
			}
		}
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("orderNo", invInvlist.getInvlistCode());
		requestMap.put("buyerName", invInvlist.getUserinvName());
		requestMap.put("invoiceType", invInvlist.getInvlistType());
		requestMap.put("totalAmount", totalAmount);
		requestMap.put("items", items);
		// No token is passed, so the post carries no Authorization header; JsonHttpClient answers
		// null on a connection failure and returns the error body for a status of 400 or more,
		// which is then parsed like any reply.
		String post = new JsonHttpClient(url).post(JsonUtil.buildNonDefaultBinder().toJson(requestMap), null);
		logger.error(SYS_CODE + ".sendMakeInvoice.post", post);
		// A null or blank body, including a failed post, is reported as error.
		if (StringUtils.isBlank(post)) {
			return "error";
		}
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
		if (MapUtil.isEmpty(jsonToMap)) {
			return "error";
		}
		// toString lets both a JSON boolean true and the text true count as success; any other
		// value falls through to the message.
		if (null != jsonToMap.get("success") && "true".equals(jsonToMap.get("success").toString())) {
			return "";
		}
		// The platform's msg is passed back as the answer; without one, the caller still gets the
		// non-empty text error.
		return null == jsonToMap.get("msg") ? "error" : jsonToMap.get("msg").toString();
	}

	@Override
	public String sendCallback(String params, String tenantCode) throws ApiException {
		throw new ApiException(SYS_CODE + ".sendCallback", "not written: no caller");
	}
}

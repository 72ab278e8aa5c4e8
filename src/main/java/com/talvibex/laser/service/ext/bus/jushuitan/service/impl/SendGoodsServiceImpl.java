/*
 * Validates the request, then reads the tenant's upload address, app key and secret through the
 * inherited settings lookup and a token through gettoken. It wraps the sku into a biz JSON and
 * signs every other parameter with SignUtil. It then posts through the inherited execute and maps
 * the reply to a status string. Failures come back as text prefixed with SYS_CODE rather than as
 * exceptions.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.SendSku;
import com.talvibex.laser.service.ext.bus.jushuitan.response.GoodsUploadResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.service.SendGoodsService;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品对接: a sku's stock (the goods queue's SendSku: its sku_id and qty) is uploaded to the tenant's
 * Jushuitan (setting inventoryUploadUrl, signed as GoodsServiceImpl's uploads are); "success", else the
 * reason.
 */
public class SendGoodsServiceImpl extends DateBaseService implements SendGoodsService {

	/**
	 * Prefix shared by every log entry and returned error text, so a caller can tell which step of
	 * this service failed.
	 */
	private static final String SYS_CODE = "jst.SendGoodsServiceImpl";

	@Override
	public String sendSku(SendSku sendSku) throws ApiException {
		// One message covers all four cases: a null request, missing inventory, blank sku_id and
		// null qty.
		if (null == sendSku || null == sendSku.getInventory() || StringUtils.isBlank(sendSku.getInventory().getSku_id())
				|| null == sendSku.getInventory().getQty()) {
			logger.error(SYS_CODE + ".sendSku sendSku is null", JsonUtil.buildNormalBinder().toJson(sendSku));
			return SYS_CODE + ".sendSku sendSku is null";
		}
		String tenantCode = sendSku.getTenantCode();
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".sendSku tenantCode is null");
			return SYS_CODE + ".sendSku tenantCode is null";
		}
		String url = getDdFalgSetting(tenantCode, "inventoryUploadUrl", "inventoryUploadUrl", "");
		String appkey = getDdFalgSetting(tenantCode, "jstappkey", "jstappkey", "");
		String secret = getDdFalgSetting(tenantCode, "jstsecret", "jstsecret", "");
		String access_token = gettoken("jushuitan", tenantCode);

		// The biz payload always takes the shape {"items":[{"sku_id":...,"qty":...}]}, with
		// exactly one item per call.
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("sku_id", sendSku.getInventory().getSku_id());
		item.put("qty", sendSku.getInventory().getQty());
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		items.add(item);
		Map<String, Object> biz = new HashMap<String, Object>();
		biz.put("items", items);

		Map<String, String> params = new HashMap<String, String>();
		params.put("app_key", appkey);
		params.put("access_token", access_token);
		// Seconds since the epoch: for example 1700000000123 ms becomes "1700000000".
		params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
		params.put("version", "2");
		params.put("charset", "utf-8");
		params.put("biz", JsonUtil.buildNonNullBinder().toJson(biz));
		// sign has to go in last, because SignUtil hashes only the parameters present at this
		// moment and a later entry would not be covered.
		params.put("sign", SignUtil.getSign(secret, params));

		String responseStr = execute(buildQuery(params), url);
		if (StringUtils.isBlank(responseStr)) {
			logger.error(SYS_CODE + ".sendSku responseStr is null");
			return SYS_CODE + ".sendSku responseStr is null";
		}
		GoodsUploadResponse response = (GoodsUploadResponse) JsonUtil.buildNormalBinder().getJsonToObject(responseStr, GoodsUploadResponse.class);
		if (null == response) {
			logger.error(SYS_CODE + ".sendSku response is null", responseStr);
			return SYS_CODE + ".sendSku response is null" + responseStr;
		}
		// A missing code counts as failure, and any non-zero code appends the reply's msg to the
		// returned error text.
		if (null == response.getCode() || 0 != response.getCode()) {
			logger.error(SYS_CODE + ".sendSku response is error", response.getMsg());
			return SYS_CODE + ".sendSku response is error" + response.getMsg();
		}
		return "success";
	}
}

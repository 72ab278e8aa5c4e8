/*
 * Receives a pushed inventory message as a map and checks it. Its entries become a map from shop
 * SKU id to quantity for one tenant. That map is then handed, in a fixed order, to three internal
 * APIs: a direct stock update first, then gift relation stock and order SKU updates through
 * inAsyncInvoke. The result is an OrderMessageReturn with code "0" on success, or "-1" with a
 * short message on any rejected input or failure.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.ext.bus.jushuitan.api.InventoryMessageService;
import com.talvibex.laser.service.ext.bus.jushuitan.requestin.InventoryMessageRequestIn;
import com.talvibex.laser.service.ext.bus.jushuitan.requestin.InventoryMessageRequestInDatas;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OrderMessageReturn;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存商品信息
 */
public class InventoryMessageServiceImpl extends DateBaseService implements InventoryMessageService {

	private static final String SYS_CODE = "jst.InventoryMessageServiceImpl";

	@Override
	public OrderMessageReturn inventoryUpload(Map<String, Object> resStream, String tenantCode) {
		logger.error(SYS_CODE + ".inventoryUpload start==",JsonUtil.buildNormalBinder().toJson(resStream));
		
		OrderMessageReturn orderMessageReturn = new OrderMessageReturn();
		if (MapUtil.isEmpty(resStream)) {
			logger.error(SYS_CODE + ".inventoryUpload param is null",JsonUtil.buildNormalBinder().toJson(resStream));
			orderMessageReturn.setCode("-1");
			orderMessageReturn.setMsg("参数为空");
			return orderMessageReturn;
		}
		
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".inventoryUpload tenantCode is null");
			orderMessageReturn.setCode("-1");
			orderMessageReturn.setMsg("租户为空");
			return orderMessageReturn;
		}
		
		// The typed request is obtained by serializing the incoming map to JSON and parsing it
		// back into InventoryMessageRequestIn, rather than reading the map directly.
		String json = JsonUtil.buildNormalBinder().toJson(resStream);
		logger.error(SYS_CODE + "inventoryUpload json", json);
		
		InventoryMessageRequestIn inventoryMessageRequestIn = (InventoryMessageRequestIn) JsonUtil.buildNormalBinder().getJsonToObject(json, InventoryMessageRequestIn.class);
		if (null == inventoryMessageRequestIn) {
			logger.error(SYS_CODE + ".inventoryUpload inventoryMessageRequestIn is null");
			orderMessageReturn.setCode("-1");
			orderMessageReturn.setMsg("数据异常1");
			return orderMessageReturn;
		}
		
		List<InventoryMessageRequestInDatas> datas = inventoryMessageRequestIn.getDatas();
		if (ListUtil.isEmpty(datas)) {
			logger.error(SYS_CODE + ".inventoryUpload datas is null", json);
			orderMessageReturn.setCode("-1");
			orderMessageReturn.setMsg("数据异常2");
			return orderMessageReturn;
		}
		
		// Keys are shop_sku_id values, and if two entries share one, the later quantity replaces
		// the earlier. A blank id anywhere rejects the whole message before any update is sent, so
		// no stock change comes from a partly valid batch.
		Map<String, Object> stockmap = new HashMap<String, Object>();
		for (InventoryMessageRequestInDatas data : datas) {
			String shop_sku_id = data.getShop_sku_id();
			data.getQty();
			if (StringUtils.isBlank(shop_sku_id)) {
				logger.error(SYS_CODE + ".inventoryUpload datas is error", json);
				orderMessageReturn.setCode("-1");
				orderMessageReturn.setMsg("数据异常3");
				return orderMessageReturn;
			}
			stockmap.put(data.getShop_sku_id(), data.getQty());
		}
		
		// The stock update is invoked first through internalInvoke, then the gift relation and
		// order SKU calls through inAsyncInvoke. Any exception from these calls is caught and
		// turned into code "-1", even if an earlier call in the sequence has already taken effect.
		try {
			updateStockJst(stockmap, tenantCode);
			updateGiftRelStockBySkuCode(stockmap, tenantCode);
			sendOrdSkuByStock(stockmap, tenantCode);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateStockJst datas is error", e.getMessage());
			orderMessageReturn.setMsg("更新库存失败");
			orderMessageReturn.setCode("-1");
			return orderMessageReturn;
		}
		
		orderMessageReturn.setMsg("执行成功");
		orderMessageReturn.setCode("0");
		return orderMessageReturn;
	}

	/**
	 * Each of the three helpers sends the same payload: the stock map as a JSON string under
	 * "map", plus "tenantCode". They differ only in the api code and in whether internalInvoke or
	 * inAsyncInvoke carries the call.
	 */
	public void updateStockJst(Map<String, Object> stockMap, String tenantCode) {
		String apiCode = "rs.resourceGoods.updateStockJst";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(stockMap));
		param.put("tenantCode", tenantCode);
		internalInvoke(apiCode, param);
	}
	
	public void updateGiftRelStockBySkuCode(Map<String, Object> stockMap, String tenantCode) {
		String apiCode = "gt.gtgiftrel.updateGiftRelStockBySkuCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(stockMap));
		param.put("tenantCode", tenantCode);
		inAsyncInvoke(apiCode, param);
	}
	
	public void sendOrdSkuByStock(Map<String, Object> stockMap, String tenantCode) {
		String apiCode = "rs.RsOrdsku.sendOrdSkuByStock";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("map", JsonUtil.buildNormalBinder().toJson(stockMap));
		param.put("tenantCode", tenantCode);
		inAsyncInvoke(apiCode, param);
	}

}

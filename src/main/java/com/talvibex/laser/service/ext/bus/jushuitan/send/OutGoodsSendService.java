/*
 * Holds the SendSku queue and, for each item, calls the internal router's jst.sendgoods.sendSku
 * method, which SendGoodsService declares under the same code. Items are keyed by their
 * inventory's sku_id.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.send;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.SendSku;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OutGoodsSendService extends BaseProcessService<SendSku>{

	private InternalRouter internalRouter;

	public OutGoodsSendService(InternalRouter internalRouter) {
		pollExecutor(60, 60, 30L, TimeUnit.SECONDS);
		this.internalRouter = internalRouter;
	}

	protected void updateEnd() {
	}
	
	public void doStart(SendSku sendSku) {
		if (null==sendSku) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The item goes out as a JSON string under "sendSku", the parameter name the API method
		// declares.
		paramMap.put("sendSku", JsonUtil.buildNormalBinder().toJson(sendSku));
		this.internalRouter.inInvoke("jst.sendgoods.sendSku", paramMap);
	}

	@Override
	protected String getKey(SendSku t) {
		// A null item or null sku_id yields an empty key; otherwise the sku_id itself is the key.
		if (null == t || null == t.getInventory().getSku_id()) {
			return "";
		}
		return t.getInventory().getSku_id();
	}

	@Override
	protected boolean checkErrorEx(SendSku t) {
		// Fixed at true for every item.
		return true;
	}

}

package com.talvibex.laser.service.ext.bus.jushuitan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.SendSku;

/**
 * 商品对接服务接口
 */
@ApiService(id = "sendGoodsService", name = "商品对接", description = "")
public interface SendGoodsService {
	
	/**
	 * @Description <同步商品库存>
	 *
	 * @param sendSku
	 * @return
	 * String
	 */
	@ApiMethod(code = "jst.sendgoods.sendSku", name = "同步商品库存", paramStr = "sendSku", description = "")
	String sendSku(SendSku sendSku) throws ApiException;

	
}

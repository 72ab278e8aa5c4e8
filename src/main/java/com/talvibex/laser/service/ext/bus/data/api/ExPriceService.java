package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.data.domain.mp.DiscountedPriceReq;

/**
 * 用户
 * <p>
 * 用户
 *
 */

@ApiService(id = "exPrice", name = "用户", description = "")
public interface ExPriceService {

	/*********************************************************************************
	 * 中台数据操作
	 *********************************************************************************/
	
	//同步面价信息（渠道价）
	@ApiMethod(code = "busdata.exPrice.sendChannePrice", name = "同步面价(渠道价)", paramStr = "discountedPriceReq", description = "")
    String  sendChannePrice(DiscountedPriceReq discountedPriceReq);
	
	//同步优惠价格
	@ApiMethod(code = "busdata.exPrice.sendDiscountedPrice", name = "同步渠道价", paramStr = "discountedPriceReq", description = "同步渠道价")
    String  sendDiscountedPrice(DiscountedPriceReq discountedPriceReq);
	
}

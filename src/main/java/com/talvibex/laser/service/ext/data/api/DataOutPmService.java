/*
 * Declares the promotion sync calls under bus id dataOutPmService: a state change, a create and an
 * update, each returning a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.PmPromotionReDomain;

import java.util.Map;

/**
 * 
 * 营销服务
 */
@ApiService(id = "dataOutPmService", name = "营销", description = "外向内同步")
public interface DataOutPmService {
	
	/**
	 * The state change uses a map, while create and update below take a PmPromotionReDomain. Each
	 * bus code is data.outPm followed by the method name.
	 */
	@ApiMethod(code = "data.outPm.saveSendPromotionState" , name = "营销状态变更", paramStr = "map" , description = "")
    public String saveSendPromotionState(Map<String,Object> map);
	
	@ApiMethod(code = "data.outPm.saveSendPromotion" , name = "营销新增", paramStr = "pmPromotionReDomain" , description = "")
    public String saveSendPromotion(PmPromotionReDomain pmPromotionReDomain);

	@ApiMethod(code = "data.outPm.updateSendPromotion" , name = "营销修改", paramStr = "pmPromotionReDomain" , description = "")
	public String updateSendPromotion(PmPromotionReDomain pmPromotionReDomain);

}

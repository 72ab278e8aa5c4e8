/*
 * Declares the outbound shipment calls under bus id dataOutSendGoodsService. A state change takes
 * a map, create and update take an SgSendgoodsReDomain, and logistics entries take an
 * SgSendgoodsLogDomain. Every method returns a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.data.domain.SgSendgoodsReDomain;

import java.util.Map;

/**
 * 
 * 发货服务
 *
 */
@ApiService(id = "dataOutSendGoodsService", name = "发货单", description = "内向外同步")
public interface DataOutSendGoodsService {
	
	/**
	 * State changes use a map, so the keys required are set by the implementation, not by this
	 * signature.
	 */
	@ApiMethod(code = "data.outSendGoods.saveSendGoodsState" , name = "发货状态变更", paramStr = "map" , description = "")
    public String saveSendGoodsState(Map<String,Object> map);
	
	@ApiMethod(code = "data.outSendGoods.saveSendGoods" , name = "发货新增", paramStr = "sgSendgoodsReDomain" , description = "")
    public String saveSendGoods(SgSendgoodsReDomain sgSendgoodsReDomain);

	@ApiMethod(code = "data.outSendGoods.updateSendGoods" , name = "发货修改", paramStr = "sgSendgoodsReDomain" , description = "")
	public String updateSendGoods(SgSendgoodsReDomain sgSendgoodsReDomain);

	/**
	 * Logistics entries take their own SgSendgoodsLogDomain, separate from the shipment domain
	 * passed to saveSendGoods and updateSendGoods.
	 */
	@ApiMethod(code = "data.outSendGoods.saveSendGoodsLog" , name = "发货物流", paramStr = "sgSendgoodsLogDomain" , description = "")
	public String saveSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain);
	

}

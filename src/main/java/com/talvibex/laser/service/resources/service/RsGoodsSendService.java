/*
 * Declares the goods push operations on the service bus: handling a flow-data or send-data record,
 * and deleting the matching flow or send record by code and tenant. OpSendService calls
 * sendSaveRsSenddata and calls deleteStateSenddata only when that call returns "success".
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;

@ApiService(id = "rsGoodsSendService", name = "商品推送", description = "商品推送")
public interface RsGoodsSendService extends BaseService {
	
	@ApiMethod(code = "rs.goodssend.sendSaveRsFlowdata", name = "处理商品推送外部服务", paramStr = "rsFlowData", description = "")
	public String sendSaveRsFlowdata(RsFlowdata rsFlowData);
	
	/**
	 * Both delete methods share one display name but take different record codes, flow data versus
	 * send data.
	 */
	@ApiMethod(code = "rs.goodssend.deleteFlowDataModel", name = "上传推送状态", paramStr = "fdCode,tenantCode", description = "")
	void deleteFlowDataModel(String fdCode, String tenantCode) throws ApiException;
	
	@ApiMethod(code = "rs.goodssend.deleteStateSenddata", name = "上传推送状态", paramStr = "senddataCode,tenantCode", description = "")
	void deleteStateSenddata(String senddataCode,String tenantCode) throws ApiException;

	

	@ApiMethod(code = "rs.goodssend.sendSaveRsSenddata", name = "处理商品内部推送", paramStr = "rsSenddata", description = "")
	public String sendSaveRsSenddata(RsSenddata rsSenddata);
}

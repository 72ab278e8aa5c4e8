/*
 * Declares the rsFlowDataService bus contract for RsFlowdata records. One method turns a single
 * record into a list of RsSenddata for search-index and static handling, and others send or save
 * batches of records. Further methods load or check processing, either for all data or for one
 * tenant code.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;

/**
 * 流水数据-ES搜索与静态接口 接口
 */

@ApiService(id = "rsFlowDataService", name = "流水数据ES与静态处理", description = "流水数据ES与静态处理")
public interface RsFlowDataService extends BaseService {

	/**
	 * One flow record can yield several RsSenddata entries, so the caller receives a list rather
	 * than a single result.
	 */
	@ApiMethod(code = "rs.flowData.newTransRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	public List<RsSenddata> newTransRsToEsAndStatic(RsFlowdata rsFlowData);
	
	@ApiMethod(code="rs.flowData.sendBatchFlowDataModel",name="批量保存流水数据",paramStr="rsFlowDataList",description="")
	public void sendBatchFlowDataModel(List<RsFlowdata> rsFlowDataList);
	
	/**
	 * Unlike sendBatchFlowDataModel, which returns void, this returns a List of RsFlowdata, so
	 * only the save path hands records back to the caller.
	 */
	@ApiMethod(code="rs.flowData.saveBatchFlowDataModel",name="批量保存流水数据",paramStr="rsFlowDataList",description="")
	public List<RsFlowdata> saveBatchFlowDataModel(List<RsFlowdata> rsFlowDataList);
		
	@ApiMethod(code="rs.flowData.loadFlowDataProcess",name="加载db",paramStr="",description="加载db")
	public void loadFlowDataProcess();
	
	@ApiMethod(code="rs.flowData.loadFlowDataProcessBytenantCode",name="加载db",paramStr="",description="加载db")
	public void loadFlowDataProcessBytenantCode(String tenantCode);
	
	@ApiMethod(code="rs.flowData.sendSaveDgoodsUpdateSuccess",name="查询是否同步商品是否成功",paramStr="",description="查询是否同步商品是否成功")
	public void sendSaveDgoodsUpdateSuccess();
}

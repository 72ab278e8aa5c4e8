/*
 * Declares the flow-data service contract, whose ApiService and ApiMethod annotations give a
 * service id and, for each method, a call code and a paramStr naming its arguments. One method
 * turns a single RsFlowdata into a FlowReBean. Two take a list of records, and two take no
 * arguments and return nothing.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.domain.FlowReBean;
import com.talvibex.laser.service.resources.model.RsFlowdata;

import java.util.List;

@ApiService(id = "rsFlowDataService", name = "流水数据ES与静态处理", description = "流水数据ES与静态处理")
public interface RsFlowDataService extends BaseService {
	
	@ApiMethod(code = "rs.flowData.newTransRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData" , description = "")
	public FlowReBean newTransRsToEsAndStatic(RsFlowdata rsFlowData);
	
	/**
	 * sendBatchFlowDataModel and saveBatchFlowDataModel share the display name for batch saving
	 * flow data and take the same list argument. Only saveBatchFlowDataModel returns a
	 * List<RsFlowdata>.
	 */
	@ApiMethod(code = "rs.flowData.sendBatchFlowDataModel", name = "批量保存流水数据", paramStr = "rsFlowDataList" , description = "")
	public void sendBatchFlowDataModel(List<RsFlowdata> rsFlowDataList);
	
	@ApiMethod(code = "rs.flowData.saveBatchFlowDataModel", name = "批量保存流水数据", paramStr = "rsFlowDataList" , description = "")
	public List<RsFlowdata> saveBatchFlowDataModel(List<RsFlowdata> rsFlowDataList);

	@ApiMethod(code = "rs.flowData.loadFlowDataProcess", name = "加载db", paramStr = "" , description = "加载db")
	public void
	loadFlowDataProcess();
	
	@ApiMethod(code = "rs.flowData.sendSaveDgoodsUpdateSuccess", name = "查询是否同步商品是否成功", paramStr = "" , description = "查询是否同步商品是否成功")
	public void sendSaveDgoodsUpdateSuccess();

}

/*
 * Declares the remote contract, registered as "rsFlowDataService", for processing RsFlowdata
 * records into search-index and static output. Each method is bound to a "rs.flowData" ApiMethod
 * code, and its paramStr names the arguments in declaration order. Per-record processing comes in
 * three forms: one returns a FlowReBean, and two take an RsResourceGoodsReDomain alongside the
 * record and return a boolean. Batch handling comes in two forms: one returns nothing, and one
 * returns a list of RsFlowdata. Two methods take no arguments and return nothing, so a caller can
 * invoke them with no input.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.domain.FlowReBean;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;

import java.util.List;

/**
 * 流水数据ES与静态处理
 *  
 * 
 */
@ApiService(id = "rsFlowDataService", name = "流水数据ES与静态处理", description = "流水数据ES与静态处理")
public interface RsFlowDataService extends BaseService {
    /**
     * 处理商品SKU的ES搜索与静态化
     *
     * @param rsFlowData
     */
    @ApiMethod(code = "rs.flowData.newTransRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
    public FlowReBean newTransRsToEsAndStatic(RsFlowdata rsFlowData);
    
    
    /**
     * 批量保存
     *
     * @param rsFlowDataList
     */
    @ApiMethod(code = "rs.flowData.sendBatchFlowDataModel", name = "批量保存流水数据", paramStr = "rsFlowDataList", description = "")
    public void sendBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) ;
    
    /**
     * 批量保存
     *
     * @param rsFlowDataList
     */
    @ApiMethod(code = "rs.flowData.saveBatchFlowDataModel", name = "批量保存流水数据", paramStr = "rsFlowDataList", description = "")
    public List<RsFlowdata> saveBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) ;
    
    
    
    /**
     * 
     * 加载db
     */
    @ApiMethod(code = "rs.flowData.loadFlowDataProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadFlowDataProcess();
    
    /**
     * The paramStr is empty because the method takes no arguments. It returns void, so a caller
     * invoking this code gets no result value back.
     */
    @ApiMethod(code = "rs.flowData.sendSaveDgoodsUpdateSuccess", name = "查询是否同步商品是否成功", paramStr = "", description = "查询是否同步商品是否成功")
    public void sendSaveDgoodsUpdateSuccess();
    
    
    /**
     * 渠道3.0处理商品GOODS的ES搜索与静态化
     * 
     * @param rsFlowData
     * @param rsResourceGoodsReDomain
     */
    @ApiMethod(code = "rs.flowData.sendGoodsEsNew", name = "渠道3.0处理商品GOODS的ES搜索与静态化", paramStr = "rsFlowData,rsResourceGoodsReDomain", description = "")
    public boolean sendGoodsEsNew(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain);
    
    
    
    /**
     * 渠道3.0处理商品SKU的ES搜索与静态化
     * 
     * @param rsFlowData
     * @param rsResourceGoodsReDomain
     */
    @ApiMethod(code = "rs.flowData.sendSkuEsNew", name = "渠道3.0处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData,rsResourceGoodsReDomain", description = "")
    public boolean sendSkuEsNew(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain);
}

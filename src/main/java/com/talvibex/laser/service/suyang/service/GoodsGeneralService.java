package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsGeneralDomain;
import com.talvibex.laser.service.suyang.model.GoodsGeneral;

import java.util.List;
import java.util.Map;

/**
 * 流量总览
 *
 */
@ApiService(id = "goodsGeneralService", name = "流量总览", description = "流量总览服务")
public interface GoodsGeneralService extends BaseService {
    
    /**
     * 流量总览新增
     * @param goodsGeneralDomain 流量总览
     */
   @ApiMethod(code = "suyang.GoodsGeneral.saveGoodsGeneral", name = "流量总览新增", paramStr = "goodsGeneralDomain", description = "流量总览新增")
    String saveGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain) throws ApiException;
        
    /**
     * 流量总览批量新增
     * @param goodsGeneralDomainList 流量总览List
     * @throws ApiException 异常
     */
   @ApiMethod(code = "suyang.GoodsGeneral.saveGoodsGeneralBatch", name = "流量总览批量新增", paramStr = "goodsGeneralDomainList", description = "流量总览批量新增")
   String saveGoodsGeneralBatch(List<GoodsGeneralDomain> goodsGeneralDomainList) throws ApiException;
   
    /**
     * 流量总览状态更新ID
     * @param goodsGeneralId 流量总览ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map map
     */
    @ApiMethod(code = "suyang.GoodsGeneral.updateGoodsGeneralState", name = "流量总览状态更新ID", paramStr = "GoodsGeneralId,dataState,oldDataState,map", description = "流量总览状态更新ID")
    void updateGoodsGeneralState(Integer goodsGeneralId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 流量总览状态更新CODE
     * @param tenantCode 租户Code
     * @param goodsGeneralCode 流量总览Code
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map map
     */
    @ApiMethod(code = "suyang.GoodsGeneral.updateGoodsGeneralStateByCode", name = "流量总览状态更新CODE", paramStr = "tenantCode,GoodsGeneralCode,dataState,oldDataState,map", description = "流量总览状态更新CODE")
    void updateGoodsGeneralStateByCode(String tenantCode, String goodsGeneralCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 流量总览修改
     * @param goodsGeneralDomain 流量总览
     */
    @ApiMethod(code = "suyang.GoodsGeneral.updateGoodsGeneral", name = "流量总览修改", paramStr = "goodsGeneralDomain", description = "流量总览修改")
    void updateGoodsGeneral(GoodsGeneralDomain goodsGeneralDomain) throws ApiException;
    /**
     *
     * 根据ID获取流量总览
     * @param goodsGeneralId 流量总览主键Id
     */
    @ApiMethod(code = "suyang.GoodsGeneral.getGoodsGeneral", name = "根据ID获取流量总览", paramStr = "GoodsGeneralId", description = "根据ID获取流量总览")
    GoodsGeneral getGoodsGeneral(Integer goodsGeneralId);


    /**
     * 流量总览删除
     * @param goodsGeneralId 流量总览ID
     */
    @ApiMethod(code = "suyang.GoodsGeneral.deleteGoodsGeneral", name = "根据ID删除流量总览", paramStr = "GoodsGeneralId", description = "根据ID删除流量总览")
    void deleteGoodsGeneral(Integer goodsGeneralId) throws ApiException;
    /**
     * 流量总览分页查询
     * @param map 参数
     * @return 流量总览分页列表
     */
    @ApiMethod(code = "suyang.GoodsGeneral.queryGoodsGeneralPage", name = "流量总览分页查询", paramStr = "map", description = "流量总览分页查询")
    QueryResult<GoodsGeneral> queryGoodsGeneralPage(Map<String, Object> map);
    /**
     * 根据code获取流量总览
     * @param goodsGeneralCode 流量总览Code
     * @param tenantCode 租户ID
     * @return 流量总览
     */
    @ApiMethod(code = "suyang.GoodsGeneral.getGoodsGeneralByCode", name = "根据code获取流量总览", paramStr = "tenantCode,GoodsGeneralCode", description = "根据code获取流量总览")
    GoodsGeneral getGoodsGeneralByCode(String tenantCode, String goodsGeneralCode) throws ApiException;
    /**
     * 根据code删除流量总览
     * @param goodsGeneralCode 流量总览Code
     * @param tenantCode 租户ID
     */
    @ApiMethod(code = "suyang.GoodsGeneral.deleteGoodsGeneralByCode", name = "根据code删除流量总览", paramStr = "tenantCode,GoodsGeneralCode", description = "根据code删除流量总览")
    void deleteGoodsGeneralByCode(String tenantCode, String goodsGeneralCode) throws ApiException;

}

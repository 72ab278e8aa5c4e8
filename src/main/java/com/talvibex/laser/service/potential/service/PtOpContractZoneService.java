package com.talvibex.laser.service.potential.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtOpContractDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractZoneDomain;
import com.talvibex.laser.service.potential.model.PtOpContractZone;

import java.util.List;
import java.util.Map;

/**
 * PtOpContractZone表服务接口
 */
@ApiService(id = "ptOpContractZoneService", name = "合同授权区域", description = "合同授权区域服务")
public interface PtOpContractZoneService extends BaseService {

	/**
	 * 检查导入合同授权区域
	 * @param importList
	 * @throws ApiException
	 */
	@ApiMethod(code = "pt.PtOpContractZone.checkImportList", name = "检查导入合同授权区域", paramStr = "importList", description = "检查导入合同授权区域")
    JSONObject checkImportList(JSONArray importList) throws ApiException;
	
	/**
     * 保存合同授权区域批量新增
     * @param ptOpContractZoneDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractZone.savePtOpContractZoneBatch", name = "合同授权区域批量新增", paramStr = "ptOpContractZoneDomainList", description = "合同授权区域批量新增")
    String savePtOpContractZoneBatch(List<PtOpContractZoneDomain> ptOpContractZoneDomainList) throws ApiException;
    
    /**
     * 批量更新合同授权区域
     * @param contractDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractZone.updatePtOpContractZoneList", name = "合同授权区域批量更新", paramStr = "contractDomain", description = "合同授权区域批量更新")
    void updatePtOpContractZoneList(PtOpContractDomain contractDomain) throws ApiException;
	/**
     * 保存合同授权区域新增
     * @param ptOpContractZoneDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractZone.savePtOpContractZone", name = "合同授权区域新增", paramStr = "ptOpContractZoneDomain", description = "合同授权区域新增")
    String savePtOpContractZone(PtOpContractZoneDomain ptOpContractZoneDomain) throws ApiException;
        
    /**
     * 更新合同授权区域状态
     * @param opcontractZoId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */    
    @ApiMethod(code = "pt.PtOpContractZone.updatePtOpContractZoneState", name = "合同授权区域状态更新ID", paramStr = "opcontractZoId,dataState,oldDataState,map", description = "合同授权区域状态更新ID")
    void updatePtOpContractZoneState(Integer opcontractZoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
     * 更新合同授权区域状态
     * @param tenantCode
     * @param opcontractZoCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */    
    @ApiMethod(code = "pt.PtOpContractZone.updatePtOpContractZoneStateByCode", name = "合同授权区域状态更新CODE", paramStr = "tenantCode,opcontractZoCode,dataState,oldDataState,map", description = "合同授权区域状态更新CODE")
    void updatePtOpContractZoneStateByCode(String tenantCode, String opcontractZoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
        
    /**
     * 更新合同授权区域
     * @param ptOpContractZoneDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractZone.updatePtOpContractZone", name = "合同授权区域修改", paramStr = "ptOpContractZoneDomain", description = "合同授权区域修改")
    void updatePtOpContractZone(PtOpContractZoneDomain ptOpContractZoneDomain) throws ApiException;
    
    /**
     * 查询合同授权区域信息
     * @param opcontractZoId
     * @return PtOpContractZone
     */
    @ApiMethod(code = "pt.PtOpContractZone.getPtOpContractZone", name = "根据ID获取合同授权区域", paramStr = "opcontractZoId", description = "根据ID获取合同授权区域")
    PtOpContractZone getPtOpContractZone(Integer opcontractZoId);
        
    /**
     * 删除合同授权区域
     * @param opcontractZoId
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractZone.deletePtOpContractZone", name = "根据ID删除合同授权区域", paramStr = "opcontractZoId", description = "根据ID删除合同授权区域")
    void deletePtOpContractZone(Integer opcontractZoId) throws ApiException;
    
    /**
     * 分页查询合同授权区域
     * @param paramMap
     * @return QueryResult<PtOpContractZone>
     */
    @ApiMethod(code = "pt.PtOpContractZone.queryPtOpContractZonePage", name = "合同授权区域分页查询", paramStr = "map", description = "合同授权区域分页查询")
    QueryResult<PtOpContractZone> queryPtOpContractZonePage(Map<String, Object> paramMap);

	/**
     * 根据Code获取合同授权区域
     * @param tenantCode
     * @param opcontractZoCode
     * @throws ApiException
     */
	@ApiMethod(code = "pt.PtOpContractZone.getPtOpContractZoneByCode", name = "根据code获取合同授权区域", paramStr = "tenantCode,opcontractZoCode", description = "根据code获取合同授权区域")
	PtOpContractZone getPtOpContractZoneByCode(String tenantCode, String opcontractZoCode) throws ApiException ;
	
	/**
     * 删除合同授权区域
     * @param tenantCode
     * @param opcontractZoCode
     * @throws ApiException
     */
	@ApiMethod(code = "pt.PtOpContractZone.deletePtOpContractZoneByCode", name = "根据code删除合同授权区域", paramStr = "tenantCode,opcontractZoCode", description = "根据code删除合同授权区域")
	void deletePtOpContractZoneByCode(String tenantCode, String opcontractZoCode) throws ApiException;
    
}

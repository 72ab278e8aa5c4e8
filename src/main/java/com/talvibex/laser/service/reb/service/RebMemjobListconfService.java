package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebMemjobListconfDomain;
import com.talvibex.laser.service.reb.model.RebMemjobListconf;

import java.util.List;
import java.util.Map;

/**
 * 任务返利明细设置
 */
@ApiService(id = "rebMemjobListconfService", name = "任务返利明细设置", description = "任务返利明细设置服务")
public interface RebMemjobListconfService extends BaseService {
	
	/**
	 * 任务返利明细设置新增
	 * 
	 * @param rebMemjobListconfDomain
	 * @return String
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.rebMemjobListconf.saveMemjobListconf", name = "任务返利明细设置新增", paramStr = "rebMemjobListconfDomain", description = "任务返利明细设置新增")
    public String saveMemjobListconf(RebMemjobListconfDomain rebMemjobListconfDomain) throws ApiException;
    
    /**
	 * 任务返利明细设置批量新增
	 * 
	 * @param rebMemjobListconfDomainList
	 * @return String
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.rebMemjobListconf.saveMemjobListconfBatch", name = "任务返利明细设置批量新增", paramStr = "rebMemjobListconfDomainList", description = "任务返利明细设置批量新增")
    public String saveMemjobListconfBatch(List<RebMemjobListconfDomain> rebMemjobListconfDomainList)throws ApiException;

	/**
	 * 任务返利明细设置状态更新ID
	 * 
	 * @param memjobListconfId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.rebMemjobListconf.updateMemjobListconfState", name = "任务返利明细设置状态更新ID", paramStr = "memjobListconfId,dataState,oldDataState,map", description = "任务返利明细设置状态更新ID")
    public void updateMemjobListconfState(Integer memjobListconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

	/**
	 * 任务返利明细设置状态更新CODE
	 * 
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.rebMemjobListconf.updateMemjobListconfStateByCode", name = "任务返利明细设置状态更新CODE", paramStr = "tenantCode,memjobListconfCode,dataState,oldDataState,map", description = "任务返利明细设置状态更新CODE")
    public void updateMemjobListconfStateByCode(String tenantCode, String rebMemjobListconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

	/**
	 * 任务返利明细设置修改
	 * 
	 * @param rebMemjobListconfDomain
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.rebMemjobListconf.updateMemjobListconf", name = "任务返利明细设置修改", paramStr = "rebMemjobListconfDomain", description = "任务返利明细设置修改")
    public void updateMemjobListconf(RebMemjobListconfDomain rebMemjobListconfDomain)throws ApiException;
    
    /**
	 * 任务返利明细设置查询
	 * 
	 * @param memjobListconfId
	 * @return RebMemjobListconf
	 */
    @ApiMethod(code = "reb.rebMemjobListconf.getMemjobListconf", name = "根据ID获取任务返利明细设置", paramStr = "memjobListconfId", description = "根据ID获取任务返利明细设置")
    public RebMemjobListconf getMemjobListconf(Integer memjobListconfId);

	/**
	 * 任务返利明细设置删除
	 * 
	 * @param memjobListconfId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.rebMemjobListconf.deleteMemjobListconf", name = "根据ID删除任务返利明细设置", paramStr = "memjobListconfId", description = "根据ID删除任务返利明细设置")
    public void deleteMemjobListconf(Integer memjobListconfId)throws ApiException; 
    

    /**
     * 任务返利明细设置分页查询
     * 
     * @param paramMap
     * @return QueryResult<RebMemjobListconf>
     */
    @ApiMethod(code = "reb.rebMemjobListconf.queryMemjobListconfPage", name = "任务返利明细设置分页查询", paramStr = "map", description = "任务返利明细设置分页查询")
    public QueryResult<RebMemjobListconf> queryMemjobListconfPage(Map<String, Object> paramMap);

	/**
	 * 任务返利明细设置查询
	 * 
	 * @param tenantCode
	 * @return RebMemjobListconf
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.rebMemjobListconf.getMemjobListconfByCode", name = "根据code获取任务返利明细设置", paramStr = "tenantCode,memjobListconfCode", description = "根据code获取任务返利明细设置")
    public RebMemjobListconf getMemjobListconfByCode(String tenantCode, String memjobListconfCode)throws ApiException;
    
    /**
	 * 删除任务返利明细设置
	 * 
	 * @param tenantCode
	 * @param memjobListconfCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.rebMemjobListconf.deleteMemjobListconfByCode", name = "根据code删除任务返利明细设置", paramStr = "tenantCode,memjobListconfCode", description = "根据code删除任务返利明细设置")
    public void deleteMemjobListconfByCode(String tenantCode, String memjobListconfCode)throws ApiException;
    
    /**
     * 根据code删除任务返利明细设置
     * @param tenantCode
     * @param memjobCode
     * @throws ApiException
     */
    @ApiMethod(code = "reb.rebMemjobListconf.deleteMemjobListconfByMemjobCode", name = "根据code删除任务返利明细设置", paramStr = "tenantCode,memjobCode", description = "根据code删除任务返利明细设置")
    public void deleteMemjobListconfByMemjobCode(String tenantCode, String memjobCode)throws ApiException;

}

package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPtaskDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.model.PmPtask;

import java.util.List;
import java.util.Map;

/**
 * 营销活动任务明细 service 接口
 *
 */
@ApiService(id = "pmPtaskService", name = "营销活动任务明细", description = "营销活动任务明细服务")
public interface PmPtaskService extends BaseService {
    
    /** 
     * 营销活动任务明细新增 
     * @param pmPtaskDomain 
     * @throws ApiException 
     */ 
    @ApiMethod(code = "pm.PmPtask.savePtask", name = "营销活动任务明细新增", paramStr = "pmPtaskDomain", description = "营销活动任务明细新增")
	 String savePtask(PmPtaskDomain pmPtaskDomain) throws ApiException ;

    /** 
     * 营销活动任务明细批量新增 
     * @param pmPtaskDomainList 
     * @throws ApiException 
     */ 
    @ApiMethod(code = "pm.PmPtask.savePtaskBatch", name = "营销活动任务明细批量新增", paramStr = "pmPtaskDomainList", description = "营销活动任务明细批量新增")
    String savePtaskBatch(List<PmPtaskDomain> pmPtaskDomainList) throws ApiException;
    
    /** 
     * 营销活动任务明细状态更新ID 
     * @param ptaskId 
     * @param dataState 
     * @param oldDataState 
     * @param map 
     * @throws ApiException 
     */ 
    @ApiMethod(code = "pm.PmPtask.updatePtaskState", name = "营销活动任务明细状态更新ID", paramStr = "ptaskId,dataState,oldDataState,map", description = "营销活动任务明细状态更新ID")
	 void updatePtaskState(Integer ptaskId,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException ;

    /** 
     * 营销活动任务明细状态更新CODE 
     * @param tenantCode 
     * @param ptaskCode 
     * @param dataState 
     * @param oldDataState 
     * @param map 
     * @throws ApiException 
     */ 
    @ApiMethod(code = "pm.PmPtask.updatePtaskStateByCode", name = "营销活动任务明细状态更新CODE", paramStr = "tenantCode,ptaskCode,dataState,oldDataState,map", description = "营销活动任务明细状态更新CODE")
	 void updatePtaskStateByCode(String tenantCode, String ptaskCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException ;

    /** 
     * 营销活动任务明细修改 
     * @param pmPtaskDomain 
     * @throws ApiException 
     */ 
    @ApiMethod(code = "pm.PmPtask.updatePtask", name = "营销活动任务明细修改", paramStr = "pmPtaskDomain", description = "营销活动任务明细修改")
	 void updatePtask(PmPtaskDomain pmPtaskDomain) throws ApiException ;

    /** 
     * 根据ID获取营销活动任务明细 
     * @param ptaskId 
     * @return 
     */ 
    @ApiMethod(code = "pm.PmPtask.getPtask", name = "根据ID获取营销活动任务明细", paramStr = "ptaskId", description = "根据ID获取营销活动任务明细")
	 PmPtask getPtask(Integer ptaskId);

    /** 
     * 根据ID删除营销活动任务明细 
     * @param ptaskId 
     * @throws ApiException 
     */ 
    @ApiMethod(code = "pm.PmPtask.deletePtask", name = "根据ID删除营销活动任务明细", paramStr = "ptaskId", description = "根据ID删除营销活动任务明细")
	 void deletePtask(Integer ptaskId) throws ApiException ;

    /** 
     * 营销活动任务明细分页查询 
     * @param map 
     * @return 
     */ 
    @ApiMethod(code = "pm.PmPtask.queryPtaskPage", name = "营销活动任务明细分页查询", paramStr = "map", description = "营销活动任务明细分页查询")
	 QueryResult<PmPtask> queryPtaskPage(Map<String, Object> map);

    /** 
     * 根据code获取营销活动任务明细 
     * @param tenantCode 
     * @param ptaskCode 
     * @return 
     */ 
    @ApiMethod(code = "pm.PmPtask.getPtaskByCode", name = "根据code获取营销活动任务明细", paramStr = "tenantCode,ptaskCode", description = "根据code获取营销活动任务明细")
	 PmPtask getPtaskByCode(String tenantCode, String ptaskCode) throws ApiException ;

    /** 
     * 根据code删除营销活动任务明细 
     * @param tenantCode 
     * @param ptaskCode 
     * @throws ApiException 
     */ 
    @ApiMethod(code = "pm.PmPtask.deletePtaskByCode", name = "根据code删除营销活动任务明细", paramStr = "tenantCode,ptaskCode", description = "根据code删除营销活动任务明细")
	 void deletePtaskByCode(String tenantCode, String ptaskCode) throws ApiException ;

    /** 
     * 营销活动任务明细分页查询 
     * @param map 
     * @return 
     */ 
    @ApiMethod(code = "pm.PmPtask.queryPtaskReDomain", name = "营销活动任务明细分页查询", paramStr = "map", description = "营销活动任务明细分页查询")
	 List<PmPtaskReDomain> queryPtaskReDomain(Map<String, Object> map);

	/**
	 * 定时更新活动政策状态
	 * @param param
	 */
	@ApiMethod(code = "pm.PmPtask.updatePtaskStateByTime", name = "定时更新活动政策状态", paramStr = "map", description = "定时更新活动政策状态")
	void updatePtaskStateByTime(Map<String, Object> param);

}

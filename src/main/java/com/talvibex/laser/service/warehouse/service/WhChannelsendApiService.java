/*
 * Declares the remote contract for two record types, WhChannelsendApiconf and WhChannelsendApi,
 * and gives each type the same set of operations. Writes take a Domain object, or a list of them
 * for batch creates. Reads return model objects or a QueryResult page built from a parameter map.
 * Records are addressed either by a numeric id or by a tenantCode plus a record code. The
 * interface holds no state and its declarations impose no call order.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendApiDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendApiconfDomain;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApi;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApiconf;

import java.util.List;
import java.util.Map;

@ApiService(id = "whChannelsendApiService", name = "库存推送API", description = "库存推送API服务")
public interface WhChannelsendApiService extends BaseService {
	
    ////============表--whChannelsendApiconf==============================
	    
	    
	    /**
	     * 新增库存推送API
	     *
	     * @param whChannelsendApiconfDomain 
	     */
	     @ApiMethod(code = "wh.channelsendApi.saveChannelsendApiconf", name = "库存推送API新增", paramStr = "whChannelsendApiconfDomain", description = "库存推送API新增")
		 String saveChannelsendApiconf(WhChannelsendApiconfDomain whChannelsendApiconfDomain) throws ApiException;
	
	    /**
	     * 批量新增库存推送API
	     *
	     * @param whChannelsendApiconfDomainList
	     */
	     @ApiMethod(code = "wh.channelsendApi.saveChannelsendApiconfBatch", name = "库存推送API批量新增", paramStr = "whChannelsendApiconfDomainList", description = "库存推送API批量新增")
		 String saveChannelsendApiconfBatch(List<WhChannelsendApiconfDomain> whChannelsendApiconfDomainList) throws ApiException;
	
	    
	    /**
	     * 库存推送API状态更新ID
	     *
	     * @param channelsendApiconfId,dataState,oldDataState,map
	     */
	    @ApiMethod(code = "wh.channelsendApi.updateChannelsendApiconfState", name = "库存推送API状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "库存推送API状态更新ID")
	    void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
		/**
	     * 库存推送API状态更新CODE
	     *
	     * @param tenantCode,channelsendApiconfCode,dataState,oldDataState,map
	     */
	    @ApiMethod(code = "wh.channelsendApi.updateChannelsendApiconfStateByCode", name = "库存推送API状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "库存推送API状态更新CODE")
	    void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	    /**
	     * 库存推送API修改
	     *
	     * @param whChannelsendApiconfDomain
	     */
	    @ApiMethod(code = "wh.channelsendApi.updateChannelsendApiconf", name = "库存推送API修改", paramStr = "whChannelsendApiconfDomain", description = "库存推送API修改")
	    void updateChannelsendApiconf(WhChannelsendApiconfDomain whChannelsendApiconfDomain) throws ApiException;

	    /**
	     * 根据ID获取库存推送API
	     *
	     * @param channelsendApiconfId
	     */
	    @ApiMethod(code = "wh.channelsendApi.getChannelsendApiconf", name = "根据ID获取库存推送API", paramStr = "channelsendApiconfId", description = "根据ID获取库存推送API")
	    WhChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);
	
	    /**
	     * 根据ID删除库存推送API
	     *
	     * @param channelsendApiconfId
	     */
	    @ApiMethod(code = "wh.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除库存推送API", paramStr = "channelsendApiconfId", description = "根据ID删除库存推送API")
	    void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;
	
	    /**
	     * 库存推送API分页查询
	     *
	     * @param paramMap
	     */
	    @ApiMethod(code = "wh.channelsendApi.queryChannelsendApiconfPage", name = "库存推送API分页查询", paramStr = "map", description = "库存推送API分页查询")
	    QueryResult<WhChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);
	
	
	    /**
	     * 根据code获取库存推送API
	     *
	     * @param tenantCode
	     * @param channelsendApiconfCode
	     */
	    @ApiMethod(code = "wh.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取库存推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取库存推送API")
	    WhChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;
	
	    /**
	     * 根据code删除库存推送API
	     *
	     * @param tenantCode
	     * @param channelsendApiconfCode
	     */
	    @ApiMethod(code = "wh.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除库存推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除库存推送API")
	    void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    ////============表--whChannelsendApi==============================
	    
	    
	    /**
	     * 新增库存推送API
	     *
	     * @param whChannelsendApiDomain 
	     */
	     @ApiMethod(code = "wh.channelsendApi.saveChannelsendApi", name = "库存推送API新增", paramStr = "whChannelsendApiDomain", description = "库存推送API新增")
		 String saveChannelsendApi(WhChannelsendApiDomain whChannelsendApiDomain) throws ApiException;
	
	    /**
	     * 批量新增库存推送API
	     *
	     * @param whChannelsendApiDomainList
	     */
	     @ApiMethod(code = "wh.channelsendApi.saveChannelsendApiBatch", name = "库存推送API批量新增", paramStr = "whChannelsendApiDomainList", description = "库存推送API批量新增")
		 String saveChannelsendApiBatch(List<WhChannelsendApiDomain> whChannelsendApiDomainList) throws ApiException;
	
	    
	    /**
	     * 库存推送API状态更新ID
	     *
	     * @param channelsendApiId,dataState,oldDataState,map
	     */
	    @ApiMethod(code = "wh.channelsendApi.updateChannelsendApiState", name = "库存推送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "库存推送API状态更新ID")
	    void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
		/**
	     * 库存推送API状态更新CODE
	     *
	     * @param tenantCode,channelsendApiCode,dataState,oldDataState,map
	     */
	    @ApiMethod(code = "wh.channelsendApi.updateChannelsendApiStateByCode", name = "库存推送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "库存推送API状态更新CODE")
	    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	    /**
	     * 库存推送API修改
	     *
	     * @param whChannelsendApiDomain
	     */
	    @ApiMethod(code = "wh.channelsendApi.updateChannelsendApi", name = "库存推送API修改", paramStr = "whChannelsendApiDomain", description = "库存推送API修改")
	    void updateChannelsendApi(WhChannelsendApiDomain whChannelsendApiDomain) throws ApiException;

	    /**
	     * 根据ID获取库存推送API
	     *
	     * @param channelsendApiId
	     */
	    @ApiMethod(code = "wh.channelsendApi.getChannelsendApi", name = "根据ID获取库存推送API", paramStr = "channelsendApiId", description = "根据ID获取库存推送API")
	    WhChannelsendApi getChannelsendApi(Integer channelsendApiId);
	
	    /**
	     * 根据ID删除库存推送API
	     *
	     * @param channelsendApiId
	     */
	    @ApiMethod(code = "wh.channelsendApi.deleteChannelsendApi", name = "根据ID删除库存推送API", paramStr = "channelsendApiId", description = "根据ID删除库存推送API")
	    void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;
	
	    /**
	     * 库存推送API分页查询
	     *
	     * @param paramMap
	     */
	    @ApiMethod(code = "wh.channelsendApi.queryChannelsendApiPage", name = "库存推送API分页查询", paramStr = "map", description = "库存推送API分页查询")
	    QueryResult<WhChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);
	
	
	    /**
	     * 根据code获取库存推送API
	     *
	     * @param tenantCode
	     * @param channelsendApiCode
	     */
	    @ApiMethod(code = "wh.channelsendApi.getChannelsendApiByCode", name = "根据code获取库存推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取库存推送API")
	    WhChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
	
	    /**
	     * 根据code删除库存推送API
	     *
	     * @param tenantCode
	     * @param channelsendApiCode
	     */
	    @ApiMethod(code = "wh.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除库存推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除库存推送API")
	    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}

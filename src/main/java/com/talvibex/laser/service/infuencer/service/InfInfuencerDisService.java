/*
 * Declares the service contract for live-stream channel selection records (直播选渠道), modelled by
 * InfInfuencerDis. Save and modify calls take InfInfuencerDisDomain, singly or as a list for the
 * batch save, while get, getByCode and both query methods return the InfInfuencerDis model. A
 * record is addressed either by integer id or by tenantCode plus infuencerDisCode. State changes
 * by id or by code pass the new dataState, an oldDataState and a map. updateInfuencerDisStateStr
 * receives only a map, so any identifiers or states it needs must travel inside that map.
 */
package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerDisDomain;
import com.talvibex.laser.service.infuencer.model.InfInfuencerDis;

import java.util.List;
import java.util.Map;

/**
 * Every ApiMethod code below begins with inf.infuencer, and the id matches the interface name with
 * a lower-case first letter. The name 直播选渠道状态更新ID is given both to the id-based state update and
 * to the map-only updateInfuencerDisStateStr. Likewise, 直播选渠道分页查询 names both query methods, so
 * only the code tells each pair apart.
 */
@ApiService(id="infInfuencerDisService",name="直播选渠道",description="直播选渠道服务")
public interface InfInfuencerDisService extends BaseService {
	
	 	/**
	 	 * 直播选渠道新增
	 	 * @param infInfuencerDisDomain
	 	 * @throws ApiException
	 	 */
		@ApiMethod(code = "inf.infuencer.saveInfuencerDis", name = "直播选渠道新增", paramStr = "infInfuencerDisDomain", description = "直播选渠道新增")
	    String saveInfuencerDis(InfInfuencerDisDomain infInfuencerDisDomain) throws ApiException;
	   /**
	    * 直播选渠道 批量新增
	    * @param infInfuencerDisDomainList
	    * @throws ApiException
	    */
	   @ApiMethod(code = "inf.infuencer.saveInfuencerDisBatch", name = "直播选渠道批量新增", paramStr = "infInfuencerDisDomainList", description = "直播选渠道批量新增")
	   String saveInfuencerDisBatch(List<InfInfuencerDisDomain> infInfuencerDisDomainList) throws ApiException;
		/**
		 * 直播选渠道数据状态更新
		 * @param infuencerDisId
		 * @param dataState
		 * @param oldDataState
		 * @param paramMap
		 * @throws ApiException
		 */
    	@ApiMethod(code = "inf.infuencer.updateInfuencerDisState", name = "直播选渠道状态更新ID", paramStr = "infuencerDisId,dataState,oldDataState,map", description = "直播选渠道状态更新ID")
	    void updateInfuencerDisState(Integer infuencerDisId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    	
    	/**
    	 * 直播选渠道数据状态更新
    	 * @param tenantCode
    	 * @param infuencerDisCode
    	 * @param dataState
    	 * @param oldDataState
    	 * @param paramMap
    	 * @throws ApiException
    	 */
    	@ApiMethod(code = "inf.infuencer.updateInfuencerDisStateByCode", name = "直播选渠道状态更新CODE", paramStr = "tenantCode,infuencerDisCode,dataState,oldDataState,map", description = "直播选渠道状态更新CODE")
    	void updateInfuencerDisStateByCode(String tenantCode, String infuencerDisCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    	    	
    	/**
    	 * 直播选渠道修改
    	 * @param infInfuencerDisDomain
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.infuencer.updateInfuencerDis", name = "直播选渠道修改", paramStr = "infInfuencerDisDomain", description = "直播选渠道修改")
	    void updateInfuencerDis(InfInfuencerDisDomain infInfuencerDisDomain) throws ApiException;
	    
        /**
         * 直播选渠道获取
         * @param infuencerDisId
         * @return
         */
        @ApiMethod(code = "inf.infuencer.getInfuencerDis", name = "根据ID获取直播选渠道", paramStr = "infuencerDisId", description = "根据ID获取直播选渠道")
	    public InfInfuencerDis getInfuencerDis(Integer infuencerDisId);
	    
	    /**
    	 * 删除直播选渠道
    	 * @param infuencerDisId
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.infuencer.deleteInfuencerDis", name = "根据ID删除直播选渠道", paramStr = "infuencerDisId", description = "根据ID删除直播选渠道")
	    void deleteInfuencerDis(Integer infuencerDisId) throws ApiException;
	    
	    /**
    	 * 直播选渠道分页查询
    	 * @param map
    	 * @return
    	 */
    	@ApiMethod(code = "inf.infuencer.queryInfuencerDisPage", name = "直播选渠道分页查询", paramStr = "map", description = "直播选渠道分页查询")
	    QueryResult<InfInfuencerDis> queryInfuencerDisPage(Map<String, Object> map);
    	
    	/**
    	 * 通过code获取直播选渠道
    	 * @param tenantCode
    	 * @param infuencerDisCode
    	 * @return
    	 * @throws ApiException
    	 */
    	@ApiMethod(code = "inf.infuencer.getInfuencerDisByCode", name = "根据code获取直播选渠道", paramStr = "tenantCode,infuencerDisCode", description = "根据code获取直播选渠道")
    	InfInfuencerDis getInfuencerDisByCode(String tenantCode, String infuencerDisCode) throws ApiException;
    	
    	/**
    	 * 删除直播选渠道
    	 * @param tenantCode
    	 * @param infuencerDisCode
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.infuencer.deleteInfuencerDisByCode", name = "根据code删除直播选渠道", paramStr = "tenantCode,infuencerDisCode", description = "根据code删除直播选渠道")
    	void deleteInfuencerDisByCode(String tenantCode, String infuencerDisCode) throws ApiException;
        
        /**
         * This method has the same Map parameter, QueryResult return type, name and description as
         * queryInfuencerDisPage, and differs only in its code. The declaration fixes no keys for
         * the map, so what it must hold and whether results come back paged depend on the
         * implementation. Like queryInfuencerDisPage and getInfuencerDis, it declares no
         * ApiException.
         */
        @ApiMethod(code = "inf.infuencer.queryInfuencerDis", name = "直播选渠道分页查询", paramStr = "map", description = "直播选渠道分页查询")
	    QueryResult<InfInfuencerDis> queryInfuencerDis(Map<String, Object> map);

    	/**
    	 * 直播选渠道状态更新
    	 * @param paramMap
    	 * @throws ApiException
    	 */
    	@ApiMethod(code = "inf.infuencer.updateInfuencerDisStateStr", name = "直播选渠道状态更新ID", paramStr = "map", description = "直播选渠道状态更新ID")
	    void updateInfuencerDisStateStr(Map<String, Object> paramMap) throws ApiException;
}

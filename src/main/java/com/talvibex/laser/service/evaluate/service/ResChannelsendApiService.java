package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendApiDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendApiconfDomain;
import com.talvibex.laser.service.evaluate.model.ResChannelsendApi;
import com.talvibex.laser.service.evaluate.model.ResChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 *
 * ResChannelsendApiService
 * 评价推送服务接口
 *   
 */
@ApiService (id="resChannelsendApiService",name="评价推送服务Api",description="评价推送服务Api服务")
public interface  ResChannelsendApiService extends BaseService {

	
	/**
	 * 评价推送服务Api新增
	 * @param resChannelsendApiDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.saveChannelsendApi", name = "评价推送服务Api新增", paramStr = "resChannelsendApiDomain", description = "评价推送服务Api新增")
	    String saveChannelsendApi(ResChannelsendApiDomain resChannelsendApiDomain) throws ApiException;

	/**
	 * 评价推送服务Api批量新增
	 * @param resChannelsendApiDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.saveChannelsendApiBatch", name = "评价推送服务Api批量新增", paramStr = "resChannelsendApiDomainList", description = "评价推送服务Api批量新增")
	    String saveChannelsendApiBatch(List<ResChannelsendApiDomain> resChannelsendApiDomainList) throws ApiException;

	/**
	* 评价推送服务Api修改状态
	 * @param channelsendApiId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.updateChannelsendApiState", name = "评价推送服务Api状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "评价推送服务Api状态更新ID")
	    void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	
	/**
	* 评价推送服务Api修改状态
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.updateChannelsendApiStateByCode", name = "评价推送服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "评价推送服务Api状态更新CODE")
	    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 评价推送服务Api修改
	 * @param resChannelsendApiDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.updateChannelsendApi", name = "评价推送服务Api修改", paramStr = "resChannelsendApiDomain", description = "评价推送服务Api修改")
	    void updateChannelsendApi(ResChannelsendApiDomain resChannelsendApiDomain) throws ApiException;
	    
	/**
	 *  根据ID获取
	 * @param channelsendApiId
	 * @return ResChannelsendApi
	 */
	@ApiMethod(code = "res.channelsendApi.getChannelsendApi", name = "根据ID获取评价推送服务Api", paramStr = "channelsendApiId", description = "根据ID获取评价推送服务Api")
	    ResChannelsendApi getChannelsendApi(Integer channelsendApiId);

	/**
	 * 根据ID删除
	 * @param channelsendApiId
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.deleteChannelsendApi", name = "根据ID删除评价推送服务Api", paramStr = "channelsendApiId", description = "根据ID删除评价推送服务Api")
	    void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

	/**
	 *  评价推送服务Api分页查询
	 * @param map
	 * @return QueryResult<ResChannelsendApi>
	 */
	@ApiMethod(code = "res.channelsendApi.queryChannelsendApiPage", name = "评价推送服务Api分页查询", paramStr = "map", description = "评价推送服务Api分页查询")
	    QueryResult<ResChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);
	    
	 /**
	 *  根据code获取
	 * @param channelsendApiCode
	 * @param tenantCode
	 * @return ResChannelsendApi
	 * @throws ApiException 
	 */
	@ApiMethod(code = "res.channelsendApi.getChannelsendApiByCode", name = "根据code获取评价推送服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取评价推送服务Api")
	    ResChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
		
	 /**
	 * 根据code删除
	 * @param channelsendApiCode
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "res.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除评价推送服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除评价推送服务Api")
	    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

	/**
	 * 评价推送服务Api新增
	 * @param resChannelsendApiconfDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.saveChannelsendApiconf", name = "评价推送服务Api新增", paramStr = "resChannelsendApiconfDomain", description = "评价推送服务Api新增")
	    String saveChannelsendApiconf(ResChannelsendApiconfDomain resChannelsendApiconfDomain) throws ApiException;

	/**
	 * 评价推送服务Api批量新增
	 * @param resChannelsendApiconfDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.saveChannelsendApiconfBatch", name = "评价推送服务Api批量新增", paramStr = "resChannelsendApiconfDomainList", description = "评价推送服务Api批量新增")
	    String saveChannelsendApiconfBatch(List<ResChannelsendApiconfDomain> resChannelsendApiconfDomainList) throws ApiException;

	/**
	* 评价推送服务Api修改状态
	 * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.updateChannelsendApiconfState", name = "评价推送服务Api状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "评价推送服务Api状态更新ID")
	    void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	
	/**
	* 评价推送服务Api修改状态
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.updateChannelsendApiconfStateByCode", name = "评价推送服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "评价推送服务Api状态更新CODE")
	    void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 评价推送服务Api修改
	 * @param resChannelsendApiconfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.updateChannelsendApiconf", name = "评价推送服务Api修改", paramStr = "resChannelsendApiconfDomain", description = "评价推送服务Api修改")
	    void updateChannelsendApiconf(ResChannelsendApiconfDomain resChannelsendApiconfDomain) throws ApiException;
	    
	/**
	 *  根据ID获取
	 * @param channelsendApiconfId
	 * @return ResChannelsendApiconf
	 */
	@ApiMethod(code = "res.channelsendApi.getChannelsendApiconf", name = "根据ID获取评价推送服务Api", paramStr = "channelsendApiconfId", description = "根据ID获取评价推送服务Api")
	    ResChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

	/**
	 * 根据ID删除
	 * @param channelsendApiconfId
	 * @throws ApiException
	 */
	@ApiMethod(code = "res.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除评价推送服务Api", paramStr = "channelsendApiconfId", description = "根据ID删除评价推送服务Api")
	    void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

	/**
	 *  评价推送服务Api分页查询
	 * @param map
	 * @return QueryResult<ResChannelsendApiconf>
	 */
	@ApiMethod(code = "res.channelsendApi.queryChannelsendApiconfPage", name = "评价推送服务Api分页查询", paramStr = "map", description = "评价推送服务Api分页查询")
	    QueryResult<ResChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);
	    
	 /**
	 *  根据code获取
	 * @param channelsendApiconfCode
	 * @param tenantCode
	 * @return ResChannelsendApiconf
	 * @throws ApiException 
	 */
	@ApiMethod(code = "res.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取评价推送服务Api", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取评价推送服务Api")
	    ResChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;
		
	 /**
	 * 根据code删除
	 * @param channelsendApiconfCode
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "res.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除评价推送服务Api", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除评价推送服务Api")
	    void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}

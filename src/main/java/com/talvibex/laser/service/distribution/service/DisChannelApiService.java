package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisChannelApiDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelApiparamDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelApiresDomain;
import com.talvibex.laser.service.distribution.model.DisChannelApi;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.model.DisChannelApires;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道API接口
 * 
 */
@ApiService(id = "disChannelApiService", name = "渠道API", description = "渠道API服务")
public interface DisChannelApiService extends BaseService {

	/**
	 * 增加渠道API
	 * 
	 * @param disChannelApiDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.saveChannelApi", name = "渠道API新增", paramStr = "disChannelApiDomain", description = "渠道API新增")
	String saveChannelApi(DisChannelApiDomain disChannelApiDomain) throws ApiException;

	/**
	 * 批量增加渠道API
	 * 
	 * @param disChannelApiDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.saveChannelApiBatch", name = "渠道API批量新增", paramStr = "disChannelApiDomainList", description = "渠道API批量新增")
	String saveChannelApiBatch(List<DisChannelApiDomain> disChannelApiDomainList) throws ApiException;

	/**
	 * 根据id 渠道API状态更新
	 * 
	 * @param channelApiId
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApiState", name = "渠道API状态更新ID", paramStr = "channelApiId,dataState,oldDataState", description = "渠道API状态更新ID")
	void updateChannelApiState(Integer channelApiId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 根据code 渠道API状态更新
	 * 
	 * @param tenantCode
	 * @param channelApiCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApiStateByCode", name = "渠道API状态更新CODE", paramStr = "tenantCode,channelApiCode,dataState,oldDataState", description = "渠道API状态更新CODE")
	void updateChannelApiStateByCode(String tenantCode, String channelApiCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 渠道API修改
	 * 
	 * @param disChannelApiDomain
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApi", name = "渠道API修改", paramStr = "disChannelApiDomain", description = "渠道API修改")
	void updateChannelApi(DisChannelApiDomain disChannelApiDomain) throws ApiException;

	/**
	 * 查询渠道API
	 * 
	 * @param channelApiId
	 * @return
	 */
	@ApiMethod(code = "dis.channelApi.getChannelApi", name = "根据ID获取渠道API", paramStr = "channelApiId", description = "根据ID获取渠道API")
	DisChannelApi getChannelApi(Integer channelApiId);

	/**
	 * 根据id 删除渠道API
	 * 
	 * @param channelApiId
	 */
	@ApiMethod(code = "dis.channelApi.deleteChannelApi", name = "根据ID删除渠道API", paramStr = "channelApiId", description = "根据ID删除渠道API")
	void deleteChannelApi(Integer channelApiId) throws ApiException;

	/**
	 * 查询渠道API 带分页
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "dis.channelApi.queryChannelApiPage", name = "渠道API分页查询", paramStr = "map", description = "渠道API分页查询")
	QueryResult<DisChannelApi> queryChannelApiPage(Map<String, Object> map);

	/**
	 * 根据code 渠道API获取的最新对象
	 * 
	 * @param tenantCode
	 * @param channelApiCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.getChannelApiByCode", name = "根据code获取渠道API", paramStr = "tenantCode,channelApiCode", description = "根据code获取渠道API")
	DisChannelApi getChannelApiByCode(String tenantCode, String channelApiCode) throws ApiException;

	/**
	 * 根据code 删除渠道API
	 * 
	 * @param tenantCode
	 * @param channelApiCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.deleteChannelApiByCode", name = "根据code删除渠道API", paramStr = "tenantCode,channelApiCode", description = "根据code删除渠道API")
	void deleteChannelApiByCode(String tenantCode, String channelApiCode) throws ApiException;

	/**
	 * 增加渠道API参数
	 * 
	 * @param disChannelApiparamDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.saveChannelApiparam", name = "渠道API参数新增", paramStr = "disChannelApiparamDomain", description = "渠道API参数新增")
	String saveChannelApiparam(DisChannelApiparamDomain disChannelApiparamDomain) throws ApiException;

	/**
	 * 批量增加渠道API参数
	 * 
	 * @param disChannelApiparamDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.saveChannelApiparamBatch", name = "渠道API参数批量新增", paramStr = "disChannelApiparamDomainList", description = "渠道API参数批量新增")
	String saveChannelApiparamBatch(List<DisChannelApiparamDomain> disChannelApiparamDomainList) throws ApiException;

	/**
	 * 根据id 渠道API参数状态更新
	 * 
	 * @param channelApiparamId
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApiparamState", name = "渠道API参数状态更新ID", paramStr = "channelApiparamId,dataState,oldDataState", description = "渠道API参数状态更新ID")
	void updateChannelApiparamState(Integer channelApiparamId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 根据code 渠道API参数状态更新
	 * 
	 * @param tenantCode
	 * @param channelApiparamCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApiparamStateByCode", name = "渠道API参数状态更新CODE", paramStr = "tenantCode,channelApiparamCode,dataState,oldDataState", description = "渠道API参数状态更新CODE")
	void updateChannelApiparamStateByCode(String tenantCode, String channelApiparamCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 渠道API参数修改
	 * 
	 * @param disChannelApiparamDomain
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApiparam", name = "渠道API参数修改", paramStr = "disChannelApiparamDomain", description = "渠道API参数修改")
	void updateChannelApiparam(DisChannelApiparamDomain disChannelApiparamDomain) throws ApiException;

	/**
	 * 查询渠道API参数
	 * 
	 * @param channelApiparamId
	 * @return
	 */
	@ApiMethod(code = "dis.channelApi.getChannelApiparam", name = "根据ID获取渠道API参数", paramStr = "channelApiparamId", description = "根据ID获取渠道API参数")
	DisChannelApiparam getChannelApiparam(Integer channelApiparamId);

	/**
	 * 根据id 删除渠道API参数
	 * 
	 * @param channelApiparamId
	 */
	@ApiMethod(code = "dis.channelApi.deleteChannelApiparam", name = "根据ID删除渠道API参数", paramStr = "channelApiparamId", description = "根据ID删除渠道API参数")
	void deleteChannelApiparam(Integer channelApiparamId) throws ApiException;

	/**
	 * 查询渠道API参数 带分页
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "dis.channelApi.queryChannelApiparamPage", name = "渠道API参数分页查询", paramStr = "map", description = "渠道API参数分页查询")
	QueryResult<DisChannelApiparam> queryChannelApiparamPage(Map<String, Object> map);

	/**
	 * 根据code 渠道API参数获取的最新对象
	 * 
	 * @param tenantCode
	 * @param channelApiparamCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.getChannelApiparamByCode", name = "根据code获取渠道API参数", paramStr = "tenantCode,channelApiparamCode", description = "根据code获取渠道API参数")
	DisChannelApiparam getChannelApiparamByCode(String tenantCode, String channelApiparamCode) throws ApiException;

	/**
	 * 根据code 删除渠道API参数
	 * 
	 * @param tenantCode
	 * @param channelApiparamCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.deleteChannelApiparamByCode", name = "根据code删除渠道API参数", paramStr = "tenantCode,channelApiparamCode", description = "根据code删除渠道API参数")
	void deleteChannelApiparamByCode(String tenantCode, String channelApiparamCode) throws ApiException;

	/**
	 * 增加渠道API返回值
	 * 
	 * @param disChannelApiresDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.saveChannelApires", name = "渠道API返回值新增", paramStr = "disChannelApiresDomain", description = "渠道API返回值新增")
	String saveChannelApires(DisChannelApiresDomain disChannelApiresDomain) throws ApiException;

	/**
	 * 批量增加渠道API返回值
	 * 
	 * @param disChannelApiresDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.saveChannelApiresBatch", name = "渠道API返回值批量新增", paramStr = "disChannelApiresDomainList", description = "渠道API返回值批量新增")
	String saveChannelApiresBatch(List<DisChannelApiresDomain> disChannelApiresDomainList) throws ApiException;

	/**
	 * 根据id 渠道API返回值状态更新
	 * 
	 * @param channelApiresId
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApiresState", name = "渠道API返回值状态更新ID", paramStr = "channelApiresId,dataState,oldDataState", description = "渠道API返回值状态更新ID")
	void updateChannelApiresState(Integer channelApiresId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 根据code 渠道API返回值状态更新
	 * 
	 * @param tenantCode
	 * @param channelApiresCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApiresStateByCode", name = "渠道API返回值状态更新CODE", paramStr = "tenantCode,channelApiresCode,dataState,oldDataState", description = "渠道API返回值状态更新CODE")
	void updateChannelApiresStateByCode(String tenantCode, String channelApiresCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 渠道API返回值修改
	 * 
	 * @param disChannelApiresDomain
	 */
	@ApiMethod(code = "dis.channelApi.updateChannelApires", name = "渠道API返回值修改", paramStr = "disChannelApiresDomain", description = "渠道API返回值修改")
	void updateChannelApires(DisChannelApiresDomain disChannelApiresDomain) throws ApiException;

	/**
	 * 查询渠道API返回值
	 * 
	 * @param channelApiresId
	 * @return
	 */
	@ApiMethod(code = "dis.channelApi.getChannelApires", name = "根据ID获取渠道API返回值", paramStr = "channelApiresId", description = "根据ID获取渠道API返回值")
	DisChannelApires getChannelApires(Integer channelApiresId);

	/**
	 * 根据id 删除渠道API返回值
	 * 
	 * @param channelApiresId
	 */
	@ApiMethod(code = "dis.channelApi.deleteChannelApires", name = "根据ID删除渠道API返回值", paramStr = "channelApiresId", description = "根据ID删除渠道API返回值")
	void deleteChannelApires(Integer channelApiresId) throws ApiException;

	/**
	 * 查询渠道API返回值 带分页
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "dis.channelApi.queryChannelApiresPage", name = "渠道API返回值分页查询", paramStr = "map", description = "渠道API返回值分页查询")
	QueryResult<DisChannelApires> queryChannelApiresPage(Map<String, Object> map);

	/**
	 * 根据code 渠道API返回值获取的最新对象
	 * 
	 * @param tenantCode
	 * @param channelApiresCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.getChannelApiresByCode", name = "根据code获取渠道API返回值", paramStr = "tenantCode,channelApiresCode", description = "根据code获取渠道API返回值")
	DisChannelApires getChannelApiresByCode(String tenantCode, String channelApiresCode) throws ApiException;

	/**
	 * 根据code 删除渠道API返回值
	 * 
	 * @param tenantCode
	 * @param channelApiresCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelApi.deleteChannelApiresByCode", name = "根据code删除渠道API返回值", paramStr = "tenantCode,channelApiresCode", description = "根据code删除渠道API返回值")
	void deleteChannelApiresByCode(String tenantCode, String channelApiresCode) throws ApiException;

	/**
	 * 加载缓存
	 */
	@ApiMethod(code = "dis.channelApi.queryLoadCache", name = "根据code删除渠道API返回值", paramStr = "", description = "根据code删除渠道API返回值")
	void queryLoadCache();
}

/*
 * Declares the remote operations for channel-designated merchant records as an interface of
 * annotated methods; the implementation is not in this file. Each @ApiMethod gives an operation
 * code and a paramStr that lists the parameter names in the same order as the Java signature, so a
 * renamed or reordered parameter needs a matching paramStr edit. Records can be created one at a
 * time or in a batch, changed, fetched and deleted either by integer ID or by a tenant code plus
 * record code, and listed page by page through a criteria map. Both state updates take the new
 * state, an old state and an extra map. The CRUD operations use the "dis.contract." code prefix,
 * while the four cache operations at the end use "dis.dgoodsBuy.". Only getDgoodsBuy,
 * queryDgoodsBuyPage and the cache methods declare no ApiException.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgoodsBuyDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsBuy;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道指定商家 服务类
 */
@ApiService(id = "disDgoodsBuyService", name = "渠道指定商家", description = "渠道指定商家服务")
public interface DisDgoodsBuyService extends BaseService{

	/**
	 * 渠道指定商家新增
	 * @param disDgoodsBuyDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.saveDgoodsBuy", name = "渠道指定商家新增", paramStr = "disDgoodsBuyDomain", description = "渠道指定商家新增")
	public  String saveDgoodsBuy(DisDgoodsBuyDomain disDgoodsBuyDomain) throws ApiException;
	
	/**
	 * 渠道指定商家批量新增
	 * @param disDgoodsBuyDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.saveDgoodsBuyBatch", name = "渠道指定商家批量新增", paramStr = "disDgoodsBuyDomainList", description = "渠道指定商家批量新增")
	public String saveDgoodsBuyBatch(List<DisDgoodsBuyDomain> disDgoodsBuyDomainList) throws ApiException;

	/**
	 * 渠道指定商家状态更新ID
	 * @param disDgoodsBuyId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.updateDgoodsBuyState", name = "渠道指定商家状态更新ID", paramStr = "disDgoodsBuyId,dataState,oldDataState,map", description = "渠道指定商家状态更新ID")
	public void updateDgoodsBuyState(Integer disDgoodsBuyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 渠道指定商家状态更新CODE
	 * @param tenantCode
	 * @param disDgoodsBuycode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.updateDgoodsBuyStateByCode", name = "渠道指定商家状态更新CODE", paramStr = "tenantCode,disDgoodsBuycode,dataState,oldDataState,map", description = "渠道指定商家状态更新CODE")
	public void updateDgoodsBuyStateByCode(String tenantCode, String disDgoodsBuycode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 渠道指定商家修改
	 * @param disDgoodsBuyDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.updateDgoodsBuy", name = "渠道指定商家修改", paramStr = "disDgoodsBuyDomain", description = "渠道指定商家修改")
	public void updateDgoodsBuy(DisDgoodsBuyDomain disDgoodsBuyDomain) throws ApiException;
	/**
	 * 根据ID获取渠道指定商家
	 * @param disDgoodsBuyId
	 * @return
	 */
	@ApiMethod(code = "dis.contract.getDgoodsBuy", name = "根据ID获取渠道指定商家", paramStr = "disDgoodsBuyId", description = "根据ID获取渠道指定商家")
	public DisDgoodsBuy getDgoodsBuy(Integer disDgoodsBuyId) ;

	/**
	 * 根据ID删除渠道指定商家
	 * @param disDgoodsBuyId
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.deleteDgoodsBuy", name = "根据ID删除渠道指定商家", paramStr = "disDgoodsBuyId", description = "根据ID删除渠道指定商家")
	public void deleteDgoodsBuy(Integer disDgoodsBuyId)throws ApiException;

	/**
	 * 渠道指定商家分页查询
	 * @param map
	 * @return QueryResult<DisDgoodsBuy>
	 */
	@ApiMethod(code = "dis.contract.queryDgoodsBuyPage", name = "渠道指定商家分页查询", paramStr = "map", description = "渠道指定商家分页查询")
	public QueryResult<DisDgoodsBuy> queryDgoodsBuyPage(Map<String, Object> map);
	
	/**
	 * 根据code获取渠道指定商家
	 * @param tenantCode
	 * @param disDgoodsBuycode
	 * @return
	 */
	@ApiMethod(code = "dis.contract.getDgoodsBuyByCode", name = "根据code获取渠道指定商家", paramStr = "tenantCode,disDgoodsBuycode", description = "根据code获取渠道指定商家")
	public DisDgoodsBuy getDgoodsBuyByCode(String tenantCode,String disDgoodsBuycode)throws ApiException;

	/**
	 * 根据code删除渠道指定商家
	 * @param tenantCode
	 * @param disDgoodsBuycode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.deleteDgoodsBuyByCode", name = "根据code删除渠道指定商家", paramStr = "tenantCode,disDgoodsBuycode", description = "根据code删除渠道指定商家")
	public void deleteDgoodsBuyByCode( String tenantCode,String disDgoodsBuycode)throws ApiException;

	// the cache methods 168's DisDgoodsBuyServiceImpl implements
	@ApiMethod(code = "dis.dgoodsBuy.queryLoadCache", name = "渠道指定商家加载缓存", paramStr = "tenantCode", description = "渠道指定商家加载缓存")
	public void queryLoadCache(String tenantCode);

	/**
	 * Loads the cache for a single channel rather than the whole tenant that queryLoadCache takes.
	 * The channel code comes before the tenant code, which is the reverse of the by-code CRUD
	 * methods where tenantCode is first. paramStr follows the same order, so swapping the two
	 * arguments would not be caught because both are Strings.
	 */
	@ApiMethod(code = "dis.dgoodsBuy.queryChannelLoadCache", name = "渠道指定商家按渠道加载缓存", paramStr = "channelCode,tenantCode", description = "渠道指定商家按渠道加载缓存")
	public void queryChannelLoadCache(String channelCode, String tenantCode);

	/**
	 * Takes the same two String arguments in the same order as queryChannelLoadCache. It returns
	 * void, so a caller gets no count or flag showing what was removed.
	 */
	@ApiMethod(code = "dis.dgoodsBuy.queryChannelDelCache", name = "渠道指定商家按渠道删除缓存", paramStr = "channelCode,tenantCode", description = "渠道指定商家按渠道删除缓存")
	public void queryChannelDelCache(String channelCode, String tenantCode);

	/**
	 * Takes a criteria map and a tenant code, in the order paramStr lists them, and returns a list
	 * of strings. Unlike the other cache operations, it gives the caller a result.
	 */
	@ApiMethod(code = "dis.dgoodsBuy.queryChannelCodeCache", name = "渠道指定商家的渠道", paramStr = "map,tenantCode", description = "渠道指定商家的渠道")
	public List<String> queryChannelCodeCache(Map<String, Object> map, String tenantCode);
}

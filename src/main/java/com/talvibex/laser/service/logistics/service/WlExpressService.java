/*
 * Declares the express-settings service contract that the ESB layer exposes, with each method
 * published under the code in its @ApiMethod annotation and paramStr listing the argument names in
 * declaration order. Records are created, changed, read, deleted and paged, and state changes take
 * both the new dataState and the oldDataState the caller expects the record to have. Lookup and
 * deletion by code take their conditions as a Map rather than typed parameters, so callers must
 * supply the keys an implementation reads. Separate entry points load the express cache and seed
 * data for a tenant, or per channel through a parameter map.
 */
package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlExpressDomain;
import com.talvibex.laser.service.logistics.model.WlExpress;

import java.util.Map;

/**
 * The id wlExpressService is the name this service is registered under, and every method code
 * below shares the wl.express prefix. Several annotations leave description empty, which makes
 * name the only readable label for those methods. paramStr repeats the Java parameter names in
 * order, so a renamed or reordered parameter needs the matching edit there; the empty paramStr on
 * loadExpressCache matches its lack of arguments.
 */
@ApiService(id = "wlExpressService", name = "快递设置", description = "快递设置服务")
public interface WlExpressService extends BaseService{
	/**
	 * 保存快递设置
	 * @param wlExpressDomain     保存的实体对象
	 * @throws ApiException       异常信息
	 */
	@ApiMethod(code = "wl.express.saveExpress", name = "快递设置新增", paramStr = "wlExpressDomain", description = "")
	public void saveExpress(WlExpressDomain wlExpressDomain) throws ApiException;
	
	/**
	 * 更新快递设置状态
	 * @param expressId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException 异常信息
	 */
	@ApiMethod(code = "wl.express.updateExpressState", name = "快递设置状态更新", paramStr = "expressId,dataState,oldDataState", description = "")
	public void updateExpressState(Integer expressId,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 更新快递设置
	 * @param wlExpressDomain         需要更新的实体对象
	 * @throws ApiException           异常信息
	 */
	@ApiMethod(code = "wl.express.updateExpress", name = "快递设置修改", paramStr = "wlExpressDomain", description = "")
	public void updateExpress(WlExpressDomain wlExpressDomain) throws ApiException;
	
	/**
	 * 更新快递设置,不处理映射表
	 * @param wlExpressDomain         需要更新的实体对象
	 * @throws ApiException           异常信息
	 */
	@ApiMethod(code = "wl.express.updateExpressOld", name = "快递设置修改(不处理映射表)", paramStr = "wlExpressDomain", description = "")
	public void updateExpressOld(WlExpressDomain wlExpressDomain) throws ApiException;
	
	/**
	 * 根据ID获取快递设置
	 * @param expressId   “expressId”ID
	 * @return            根据“expressId”得到的实体对象
	 */
	@ApiMethod(code = "wl.express.getExpress", name = "根据ID获取快递设置", paramStr = "expressId", description = "")
	public WlExpress getExpress(Integer expressId);
	
	/**
	 * 根据ID删除快递设置
	 * @param expressId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.express.deleteExpress", name = "根据ID删除快递设置", paramStr = "expressId", description = "")
	public void deleteExpress(Integer expressId) throws ApiException;
	
	/**
	 * 快递设置分页查询
	 * @param map     查询条件
	 * @return        分页之后的列表信息
	 */
	@ApiMethod(code = "wl.express.queryExpressPage", name = "快递设置分页查询", paramStr = "map", description = "快递设置分页查询")
	public QueryResult<WlExpress> queryExpressPage(Map<String, Object> map);
	
	/**
	 * 根据code获取快递设置
	 * @param map     查询条件
	 * @return        快递设置
	 */
	@ApiMethod(code = "wl.express.getExpressByCode", name = "根据code获取快递设置", paramStr = "map", description = "根据code获取快递设置")
	public WlExpress getExpressByCode(Map<String, Object> map);
	
	/**
	 * 根据code删除快递设置
	 * @param map     查询条件
	 */
	@ApiMethod(code = "wl.express.delExpressByCode", name = "根据code删除快递设置", paramStr = "map", description = "根据code删除快递设置")
	public void delExpressByCode(Map<String, Object> map);


	/**
	 * 快递信息缓存
	 */
	@ApiMethod(code = "wl.express.loadExpressCache", name = "快递信息缓存", paramStr = "", description = "快递信息缓存")
	public void loadExpressCache();
	/**
	 * 初始化
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.express.saveExpressInit", name = "初始化", paramStr = "tenantCode", description = "")
	public void saveExpressInit(String tenantCode) throws ApiException;
	/**
	 * 初始化分渠道
	 * @param param
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.express.saveExpressByChannelInit", name = "初始化分渠道", paramStr = "param", description = "")
	public void saveExpressByChannelInit(Map<String, Object> param) throws ApiException ;
}

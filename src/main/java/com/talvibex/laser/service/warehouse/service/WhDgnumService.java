package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhDgnumDomain;
import com.talvibex.laser.service.warehouse.domain.WhDgnumListDomain;
import com.talvibex.laser.service.warehouse.model.WhDgnum;
import com.talvibex.laser.service.warehouse.model.WhDgnumList;

import java.util.List;
import java.util.Map;

/**
 * 销售库存设置接口
 * 
 */
@ApiService(id = "whDgnumService", name = "销售库存设置", description = "销售库存设置服务")
public interface WhDgnumService extends BaseService {
	/**
	 * 保存销售库存设置
	 * 
	 * @param whDgnumDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.saveDgnum", name = "销售库存设置新增", paramStr = "whDgnumDomain", description = "销售库存设置新增")
	String saveDgnum(WhDgnumDomain whDgnumDomain) throws ApiException;

	/**
	 * 批量保存销售库存设置
	 * 
	 * @param whDgnumDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.saveDgnumBatch", name = "销售库存设置批量新增", paramStr = "whDgnumDomainList", description = "销售库存设置批量新增")
	String saveDgnumBatch(List<WhDgnumDomain> whDgnumDomainList) throws ApiException;

	/**
	 * 销售库存设置状态更新ID
	 * 
	 * @param dgnumId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.updateDgnumState", name = "销售库存设置状态更新ID", paramStr = "dgnumId,dataState,oldDataState,map", description = "销售库存设置状态更新ID")
	void updateDgnumState(Integer dgnumId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 销售库存设置状态更新CODE
	 * 
	 * @param tenantCode 租户代码
	 * @param dgnumCode  销售库存设置代码
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.updateDgnumStateByCode", name = "销售库存设置状态更新CODE", paramStr = "tenantCode,dgnumCode,dataState,oldDataState,map", description = "销售库存设置状态更新CODE")
	void updateDgnumStateByCode(String tenantCode, String dgnumCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 销售库存设置修改
	 * 
	 * @param whDgnumDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.updateDgnum", name = "销售库存设置修改", paramStr = "whDgnumDomain", description = "销售库存设置修改")
	void updateDgnum(WhDgnumDomain whDgnumDomain) throws ApiException;

	/**
	 * 获取销售库存设置
	 * 
	 * @param dgnumId
	 * @return
	 */
	@ApiMethod(code = "wh.dgnum.getDgnum", name = "根据ID获取销售库存设置", paramStr = "dgnumId", description = "根据ID获取销售库存设置")
	WhDgnum getDgnum(Integer dgnumId);

	/**
	 * 删除销售库存设置
	 * 
	 * @param dgnumId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.deleteDgnum", name = "根据ID删除销售库存设置", paramStr = "dgnumId", description = "根据ID删除销售库存设置")
	void deleteDgnum(Integer dgnumId) throws ApiException;

	/**
	 * 查询销售库存设置分页列表
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "wh.dgnum.queryDgnumPage", name = "销售库存设置分页查询", paramStr = "map", description = "销售库存设置分页查询")
	QueryResult<WhDgnum> queryDgnumPage(Map<String, Object> map);

	/**
	 * 根据code获取销售库存设置
	 * 
	 * @param tenantCode 租户代码
	 * @param dgnumCode  销售库存设置代码
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.getDgnumByCode", name = "根据code获取销售库存设置", paramStr = "tenantCode,dgnumCode", description = "根据code获取销售库存设置")
	WhDgnum getDgnumByCode(String tenantCode, String dgnumCode) throws ApiException;

	/**
	 * 根据code删除销售库存设置
	 * 
	 * @param tenantCode 租户代码
	 * @param dgnumCode  销售库存设置代码
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.deleteDgnumByCode", name = "根据code删除销售库存设置", paramStr = "tenantCode,dgnumCode", description = "根据code删除销售库存设置")
	void deleteDgnumByCode(String tenantCode, String dgnumCode) throws ApiException;

	/**
	 * 保存销售库存设置配置
	 * 
	 * @param whDgnumListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.saveDgnumList", name = "销售库存设置配置新增", paramStr = "whDgnumListDomain", description = "销售库存设置配置新增")
	String saveDgnumList(WhDgnumListDomain whDgnumListDomain) throws ApiException;

	/**
	 * 批量保存销售库存设置配置
	 * 
	 * @param whDgnumListDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.saveDgnumListBatch", name = "销售库存设置配置批量新增", paramStr = "whDgnumListDomainList", description = "销售库存设置配置批量新增")
	String saveDgnumListBatch(List<WhDgnumListDomain> whDgnumListDomainList) throws ApiException;

	/**
	 * 销售库存设置配置状态更新ID
	 * 
	 * @param dgnumListId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.updateDgnumListState", name = "销售库存设置配置状态更新ID", paramStr = "dgnumListId,dataState,oldDataState,map", description = "销售库存设置配置状态更新ID")
	void updateDgnumListState(Integer dgnumListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 销售库存设置配置状态更新CODE
	 * 
	 * @param tenantCode    租户代码
	 * @param dgnumListCode 销售库存设置明细代码
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.updateDgnumListStateByCode", name = "销售库存设置配置状态更新CODE", paramStr = "tenantCode,dgnumListCode,dataState,oldDataState,map", description = "销售库存设置配置状态更新CODE")
	void updateDgnumListStateByCode(String tenantCode, String dgnumListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 销售库存设置配置修改
	 * 
	 * @param whDgnumListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.updateDgnumList", name = "销售库存设置配置修改", paramStr = "whDgnumListDomain", description = "销售库存设置配置修改")
	void updateDgnumList(WhDgnumListDomain whDgnumListDomain) throws ApiException;

	/**
	 * 获取销售库存设置配置
	 * 
	 * @param dgnumListId
	 * @return
	 */
	@ApiMethod(code = "wh.dgnum.getDgnumList", name = "根据ID获取销售库存设置配置", paramStr = "dgnumListId", description = "根据ID获取销售库存设置配置")
	WhDgnumList getDgnumList(Integer dgnumListId);

	/**
	 * 删除销售库存设置配置
	 * 
	 * @param dgnumListId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.deleteDgnumList", name = "根据ID删除销售库存设置配置", paramStr = "dgnumListId", description = "根据ID删除销售库存设置配置")
	void deleteDgnumList(Integer dgnumListId) throws ApiException;

	/**
	 * 查询销售库存设置配置分页列表
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "wh.dgnum.queryDgnumListPage", name = "销售库存设置配置分页查询", paramStr = "map", description = "销售库存设置配置分页查询")
	QueryResult<WhDgnumList> queryDgnumListPage(Map<String, Object> map);

	/**
	 * 根据code获取销售库存设置配置
	 * 
	 * @param tenantCode    租户代码
	 * @param dgnumListCode 销售库存设置明细代码
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.getDgnumListByCode", name = "根据code获取销售库存设置配置", paramStr = "tenantCode,dgnumListCode", description = "根据code获取销售库存设置配置")
	WhDgnumList getDgnumListByCode(String tenantCode, String dgnumListCode) throws ApiException;

	/**
	 * 根据code删除销售库存设置配置
	 * 
	 * @param tenantCode    租户代码
	 * @param dgnumListCode 销售库存设置明细代码
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.dgnum.deleteDgnumListByCode", name = "根据code删除销售库存设置配置", paramStr = "tenantCode,dgnumListCode", description = "根据code删除销售库存设置配置")
	void deleteDgnumListByCode(String tenantCode, String dgnumListCode) throws ApiException;
	
	
	@ApiMethod(code = "wh.dgnum.queryDgnumLoadCache", name = "加载", paramStr = "", description = "加载")
	void  queryDgnumLoadCache(); 
	/**
	 * 根据dgnumCode 删除明细
	 * @param tenantCode    租户代码
	 * @param dgnumCode 销售库存设置代码
	 */
	@ApiMethod(code = "wh.dgnum.deleteDgnumListByNumCode", name = "根据dgnumCode删除销售库存设置配置", paramStr = "tenantCode,dgnumCode", description = "根据code删除销售库存设置配置")
	void deleteDgnumListByNumCode(String tenantCode, String dgnumCode) throws ApiException;
	
}

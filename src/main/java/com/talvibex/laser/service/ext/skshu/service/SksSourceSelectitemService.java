/*
 * Defines the callable operations on SksSourceSelectitem records: add one or many, move a record
 * between data states, overwrite it, fetch it, remove it, and list records a page at a time.
 * Incoming data uses SksSourceSelectitemDomain, and outgoing data uses the SksSourceSelectitem
 * model, with paging results wrapped in QueryResult. Each record can be reached through its id or
 * through tenantCode with requestid, and the state, get and delete operations each offer both
 * routes. The interface holds no state of its own.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitemDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem;

import java.util.List;
import java.util.Map;

/**
 * Bound to the id sksSourceSelectitemService. Every method code reads sks.sourceSelectitem. plus
 * the Java method name and differs from the SksSourceSelectitem1Service codes only by the missing
 * digit. paramStr spells out the argument names in order, and batch insert accepts a list but
 * still returns a single String. State changes carry both dataState and oldDataState plus an extra
 * paramMap. Unlike the other eight methods, getsourceSelectitem and the page query declare no
 * ApiException.
 */
@ApiService(id="sksSourceSelectitemService",name="状态库信息",description="状态库信息服务")
public interface SksSourceSelectitemService extends BaseService {

	/**
	 *
	 * 描述：保存 状态库信息  信息
	 */
	@ApiMethod(code = "sks.sourceSelectitem.savesourceSelectitem", name = "状态库信息新增", paramStr = "sksSourceSelectitemDomain", description = "状态库信息新增")
	public String savesourceSelectitem(SksSourceSelectitemDomain sksSourceSelectitemDomain) throws ApiException;

	/**
	 *
	 * 描述：保存 状态库信息 信息
	 */
	@ApiMethod(code = "sks.sourceSelectitem.savesourceSelectitemBatch", name = "状态库信息批量新增", paramStr = "sksSourceSelectitemDomainList", description = "状态库信息批量新增")
	public String savesourceSelectitemBatch(List<SksSourceSelectitemDomain> sksSourceSelectitemDomainList) throws ApiException;

	/**
	 *
	 * 描述： 状态库信息 根据ID更新状态
	 */
	@ApiMethod(code = "sks.sourceSelectitem.updatesourceSelectitemState", name = "状态库信息状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "状态库信息状态更新ID")
	public void updatesourceSelectitemState(String id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 描述： 状态库信息 根据CODE更新状态
	 */
	@ApiMethod(code = "sks.sourceSelectitem.updatesourceSelectitemStateByCode", name = "状态库信息状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "状态库信息状态更新CODE")
	public void updatesourceSelectitemStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 描述： 更新 状态库信息修改
	 */
	@ApiMethod(code = "sks.sourceSelectitem.updatesourceSelectitem", name = "状态库信息修改", paramStr = "sksSourceSelectitemDomain", description = "状态库信息修改")
	public void updatesourceSelectitem(SksSourceSelectitemDomain sksSourceSelectitemDomain) throws ApiException;

	/**
	 *
	 * 描述： 根据ID 获取 状态库信息
	 */
	@ApiMethod(code = "sks.sourceSelectitem.getsourceSelectitem", name = "根据ID获取状态库信息", paramStr = "id", description = "根据ID获取状态库信息")
	public SksSourceSelectitem getsourceSelectitem(String id);

	/**
	 *
	 * 描述： 根据ID 删除 状态库信息
	 */
	@ApiMethod(code = "sks.sourceSelectitem.deletesourceSelectitem", name = "根据ID删除状态库信息", paramStr = "id", description = "根据ID删除状态库信息")
	public void deletesourceSelectitem(String id) throws ApiException;

	/**
	 *
	 * 描述：查询 状态库信息分页
	 */
	@ApiMethod(code = "sks.sourceSelectitem.querysourceSelectitemPage", name = "状态库信息分页查询", paramStr = "map", description = "状态库信息分页查询")
	public QueryResult<SksSourceSelectitem> querysourceSelectitemPage(Map<String, Object> map);

	/**
	 *
	 * 描述： 根据code 获取 状态库信息
	 */
	@ApiMethod(code = "sks.sourceSelectitem.getsourceSelectitemByCode", name = "根据code获取状态库信息", paramStr = "tenantCode,requestid", description = "根据code获取状态库信息")
	public SksSourceSelectitem getsourceSelectitemByCode(String tenantCode,String requestid) throws ApiException;

	/**
	 *
	 * 描述：  根据code 删除 状态库信息
	 */
	@ApiMethod(code = "sks.sourceSelectitem.deletesourceSelectitemByCode", name = "根据code删除状态库信息", paramStr = "tenantCode,requestid", description = "根据code删除状态库信息")
	public void deletesourceSelectitemByCode(String tenantCode,String requestid) throws ApiException;


}

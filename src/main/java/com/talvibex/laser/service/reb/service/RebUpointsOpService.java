/*
 * Declares the interface for op records in which every write returns a List of RebChannelsend
 * rather than an id or nothing. That covers single and batch save, state change, update, and
 * delete by id or code. Reads return a RebUpointsOp or a QueryResult page built from a Map of
 * criteria. State changes take the new dataState, the previous one and a Map of extra values.
 * saveUpointsOp shares its name and parameter with RebUpointsOpBaseService.saveUpointsOp, but here
 * it returns the list and is annotated under the reb.upointsOp code prefix rather than
 * reb.upointsOpBase.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebUpointsOp;

import java.util.List;
import java.util.Map;

/**
 * Among the reads, only getUpointsOpByCode declares ApiException. getUpointsOp and
 * queryUpointsOpPage declare none, so callers of those two are not forced to handle it.
 */
@ApiService(id = "rebUpointsOpService", name = "用户返利操作", description = "用户返利操作服务")
public abstract interface RebUpointsOpService extends BaseService {

	/**
	 * 用户返利操作新增
	 * 
	 * @param rebUpointsOpDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.saveUpointsOp", name = "用户返利操作新增", paramStr = "rebUpointsOpDomain", description = "用户返利操作新增")
	public List<RebChannelsend> saveUpointsOp(com.talvibex.laser.service.reb.domain.RebUpointsOpDomain rebUpointsOpDomain) throws ApiException;

	/**
	 * 用户返利操作批量新增
	 * 
	 * @param rebUpointsOpDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.saveUpointsOpBatch", name = "用户返利操作批量新增", paramStr = "rebUpointsOpDomainList", description = "用户返利操作批量新增")
	public List<RebChannelsend> saveUpointsOpBatch(List<com.talvibex.laser.service.reb.domain.RebUpointsOpDomain> rebUpointsOpDomainList) throws ApiException;

	/**
	 * 用户返利操作状态更新ID
	 * 
	 * @param upointsOpId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.updateUpointsOpState", name = "用户返利操作状态更新ID", paramStr = "upointsOpId,dataState,oldDataState,map", description = "用户返利操作状态更新ID")
	public List<RebChannelsend> updateUpointsOpState(Integer upointsOpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户返利操作状态更新CODE
	 * 
	 * @param tenantCode
	 * @param upointsOpCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.updateUpointsOpStateByCode", name = "用户返利操作状态更新CODE", paramStr = "tenantCode,upointsOpCode,dataState,oldDataState,map", description = "用户返利操作状态更新CODE")
	public List<RebChannelsend> updateUpointsOpStateByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户返利操作修改
	 * 
	 * @param rebUpointsOpDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.updateUpointsOp", name = "用户返利操作修改", paramStr = "rebUpointsOpDomain", description = "用户返利操作修改")
	public List<RebChannelsend> updateUpointsOp(com.talvibex.laser.service.reb.domain.RebUpointsOpDomain rebUpointsOpDomain) throws ApiException;

	/**
	 * 根据ID获取用户返利操作
	 * @param upointsOpId
	 * @return
	 */
	@ApiMethod(code = "reb.upointsOp.getUpointsOp", name = "根据ID获取用户返利操作", paramStr = "upointsOpId", description = "根据ID获取用户返利操作")
	public com.talvibex.laser.service.reb.model.RebUpointsOp getUpointsOp(Integer upointsOpId);

	/**
	 * 根据ID删除用户返利操作
	 * @param upointsOpId
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.deleteUpointsOp", name = "根据ID删除用户返利操作", paramStr = "upointsOpId", description = "根据ID删除用户返利操作")
	public List<RebChannelsend> deleteUpointsOp(Integer upointsOpId) throws ApiException;
	/**
	 * 用户返利操作分页查询方法
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "reb.upointsOp.queryUpointsOpPage", name = "用户返利操作分页查询", paramStr = "map", description = "用户返利操作分页查询")
	public QueryResult<RebUpointsOp> queryUpointsOpPage(Map<String, Object> map);
	
	/**
	 * 用户返利操作根据code获取信息
	 * 
	 * @param tenantCode
	 * @param upointsOpCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.getUpointsOpByCode", name = "根据code获取用户返利操作", paramStr = "tenantCode,upointsOpCode", description = "根据code获取用户返利操作")
	public com.talvibex.laser.service.reb.model.RebUpointsOp getUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException;

	/**
	 * 用户返利操作根据code删除
	 * 
	 * @param tenantCode
	 * @param upointsOpCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.deleteUpointsOpByCode", name = "根据code删除用户返利操作", paramStr = "tenantCode,upointsOpCode", description = "根据code删除用户返利操作")
	public List<RebChannelsend> deleteUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException;
	/**
	 * 用户返利操作新增
	 * @param rebUpointsOpDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsOp.saveSendUpointsOp", name = "用户返利操作新增", paramStr = "rebUpointsOpDomain", description = "用户返利操作新增")
	public List<RebChannelsend> saveSendUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException;

	List<RebChannelsend> saveSendUpointsOpToPoints(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException;
	/**
	 * Has the same signature as saveSendUpointsOpToPoints apart from its name, so a caller selects
	 * between the two only by which name it calls.
	 */
	List<RebChannelsend> saveSendUpointsOpToPointsNew(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException;
	/**
	 * Takes a RebMemjobListDomain, matching sendUpointsOpByMemjobList in RebUpointsOpBaseService,
	 * but returns the RebChannelsend list instead of a String.
	 */
	List<RebChannelsend> saveSendUpointsOpByMemjob(RebMemjobListDomain rebMemjobListDomain) throws ApiException;
	/**
	 * Takes the same id, new and old dataState and expmap as updateUpointsOpState, and the same
	 * parameters as sendUpointsOpAudit in RebUpointsOpBaseService.
	 */
	List<RebChannelsend> saveUpointsOpAudit(Integer upointsOpId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException;

}

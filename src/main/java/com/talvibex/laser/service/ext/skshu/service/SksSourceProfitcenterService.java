/*
 * Sets out the service contract for profit-centre records as ten annotated operations: single and
 * batch insert, two state changes, a full update, reads, deletes and a paged query. Callers send
 * SksSourceProfitcenterDomain objects in and receive SksSourceProfitcenter models back, with
 * querysourceProfitcenterPage wrapping its rows in a QueryResult built from a free-form filter
 * map. Each of the state, get and delete operations exists in two forms. One takes an id, and the
 * other takes tenantCode plus requestid. The interface holds no data, and every call is handled by
 * its implementation.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProfitcenterDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProfitcenter;

import java.util.List;
import java.util.Map;

/**
 * The service id is sksSourceProfitcenterService, and each method code is sks.sourceProfitcenter.
 * followed by that method's Java name. Eight methods declare ApiException. getsourceProfitcenter
 * and querysourceProfitcenterPage declare none, so implementations of these two may throw only
 * unchecked exceptions. In the state updates, the paramStr entry map lines up with the fifth
 * parameter, paramMap, in the ByCode form, and with the fourth in the id form.
 */
@ApiService(id="sksSourceProfitcenterService",name="利润中心信息",description="利润中心信息服务")
public interface SksSourceProfitcenterService extends BaseService {

	/**
	 *
	 * 描述：保存 利润中心信息  信息
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.savesourceProfitcenter", name = "利润中心信息新增", paramStr = "sksSourceProfitcenterDomain", description = "利润中心信息新增")
	public String savesourceProfitcenter(SksSourceProfitcenterDomain sksSourceProfitcenterDomain) throws ApiException;

	/**
	 *
	 * 描述：保存 利润中心信息 信息
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.savesourceProfitcenterBatch", name = "利润中心信息批量新增", paramStr = "sksSourceProfitcenterDomainList", description = "利润中心信息批量新增")
	public String savesourceProfitcenterBatch(List<SksSourceProfitcenterDomain> sksSourceProfitcenterDomainList) throws ApiException;

	/**
	 *
	 * 描述： 利润中心信息 根据ID更新状态
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.updatesourceProfitcenterState", name = "利润中心信息状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "利润中心信息状态更新ID")
	public void updatesourceProfitcenterState(String id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 描述： 利润中心信息 根据CODE更新状态
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.updatesourceProfitcenterStateByCode", name = "利润中心信息状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "利润中心信息状态更新CODE")
	public void updatesourceProfitcenterStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 描述： 更新 利润中心信息修改
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.updatesourceProfitcenter", name = "利润中心信息修改", paramStr = "sksSourceProfitcenterDomain", description = "利润中心信息修改")
	public void updatesourceProfitcenter(SksSourceProfitcenterDomain sksSourceProfitcenterDomain) throws ApiException;

	/**
	 *
	 * 描述： 根据ID 获取 利润中心信息
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.getsourceProfitcenter", name = "根据ID获取利润中心信息", paramStr = "id", description = "根据ID获取利润中心信息")
	public SksSourceProfitcenter getsourceProfitcenter(String id);

	/**
	 *
	 * 描述： 根据ID 删除 利润中心信息
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.deletesourceProfitcenter", name = "根据ID删除利润中心信息", paramStr = "id", description = "根据ID删除利润中心信息")
	public void deletesourceProfitcenter(String id) throws ApiException;

	/**
	 *
	 * 描述：查询 利润中心信息分页
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.querysourceProfitcenterPage", name = "利润中心信息分页查询", paramStr = "map", description = "利润中心信息分页查询")
	public QueryResult<SksSourceProfitcenter> querysourceProfitcenterPage(Map<String, Object> map);

	/**
	 *
	 * 描述： 根据code 获取 利润中心信息
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.getsourceProfitcenterByCode", name = "根据code获取利润中心信息", paramStr = "tenantCode,requestid", description = "根据code获取利润中心信息")
	public SksSourceProfitcenter getsourceProfitcenterByCode(String tenantCode,String requestid) throws ApiException;

	/**
	 *
	 * 描述：  根据code 删除 利润中心信息
	 */
	@ApiMethod(code = "sks.sourceProfitcenter.deletesourceProfitcenterByCode", name = "根据code删除利润中心信息", paramStr = "tenantCode,requestid", description = "根据code删除利润中心信息")
	public void deletesourceProfitcenterByCode(String tenantCode,String requestid) throws ApiException;


}

/*
 * Declares the remote contract for one record type through ten operations: create, batch-create,
 * change state, update, read, delete and page through records, each published under its own
 * @ApiMethod code. Input arrives as SksSourceProdsmallDomain objects, and results come back as
 * SksSourceProdsmall models, or as a QueryResult of them for the paged query. A record is
 * addressed either by a single id string or by the pair tenantCode and requestid, and the state,
 * get and delete operations each come in both forms. The interface holds no state, and all
 * behaviour sits in the class that implements it.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdsmallDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProdsmall;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id sksSourceProdsmallService. Every method code below is
 * sks.sourceProdsmall. followed by the exact Java method name, so a rename must change both to
 * keep them matched. Each paramStr names the arguments in declaration order. For example,
 * id,dataState,oldDataState,map covers the four parameters of updatesourceProdsmallState, where
 * map is paramMap. The single and batch saves both return one String, and the state updates pass
 * the new dataState together with oldDataState.
 */
@ApiService(id="sksSourceProdsmallService",name="产品小类投放信息",description="产品小类投放信息服务")
public interface SksSourceProdsmallService extends BaseService {

	/**
	 *
	 * 描述：保存 产品小类投放信息  信息
	 */
	@ApiMethod(code = "sks.sourceProdsmall.savesourceProdsmall", name = "产品小类投放信息新增", paramStr = "sksSourceProdsmallDomain", description = "产品小类投放信息新增")
	public String savesourceProdsmall(SksSourceProdsmallDomain sksSourceProdsmallDomain) throws ApiException;

	/**
	 *
	 * 描述：保存 产品小类投放信息 信息
	 */
	@ApiMethod(code = "sks.sourceProdsmall.savesourceProdsmallBatch", name = "产品小类投放信息批量新增", paramStr = "sksSourceProdsmallDomainList", description = "产品小类投放信息批量新增")
	public String savesourceProdsmallBatch(List<SksSourceProdsmallDomain> sksSourceProdsmallDomainList) throws ApiException;

	/**
	 *
	 * 描述： 产品小类投放信息 根据ID更新状态
	 */
	@ApiMethod(code = "sks.sourceProdsmall.updatesourceProdsmallState", name = "产品小类投放信息状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "产品小类投放信息状态更新ID")
	public void updatesourceProdsmallState(String id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 描述： 产品小类投放信息 根据CODE更新状态
	 */
	@ApiMethod(code = "sks.sourceProdsmall.updatesourceProdsmallStateByCode", name = "产品小类投放信息状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "产品小类投放信息状态更新CODE")
	public void updatesourceProdsmallStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 描述： 更新 产品小类投放信息修改
	 */
	@ApiMethod(code = "sks.sourceProdsmall.updatesourceProdsmall", name = "产品小类投放信息修改", paramStr = "sksSourceProdsmallDomain", description = "产品小类投放信息修改")
	public void updatesourceProdsmall(SksSourceProdsmallDomain sksSourceProdsmallDomain) throws ApiException;

	/**
	 *
	 * 描述： 根据ID 获取 产品小类投放信息
	 */
	@ApiMethod(code = "sks.sourceProdsmall.getsourceProdsmall", name = "根据ID获取产品小类投放信息", paramStr = "id", description = "根据ID获取产品小类投放信息")
	public SksSourceProdsmall getsourceProdsmall(String id);

	/**
	 *
	 * 描述： 根据ID 删除 产品小类投放信息
	 */
	@ApiMethod(code = "sks.sourceProdsmall.deletesourceProdsmall", name = "根据ID删除产品小类投放信息", paramStr = "id", description = "根据ID删除产品小类投放信息")
	public void deletesourceProdsmall(String id) throws ApiException;

	/**
	 *
	 * 描述：查询 产品小类投放信息分页
	 */
	@ApiMethod(code = "sks.sourceProdsmall.querysourceProdsmallPage", name = "产品小类投放信息分页查询", paramStr = "map", description = "产品小类投放信息分页查询")
	public QueryResult<SksSourceProdsmall> querysourceProdsmallPage(Map<String, Object> map);

	/**
	 *
	 * 描述： 根据code 获取 产品小类投放信息
	 */
	@ApiMethod(code = "sks.sourceProdsmall.getsourceProdsmallByCode", name = "根据code获取产品小类投放信息", paramStr = "tenantCode,requestid", description = "根据code获取产品小类投放信息")
	public SksSourceProdsmall getsourceProdsmallByCode(String tenantCode,String requestid) throws ApiException;

	/**
	 *
	 * 描述：  根据code 删除 产品小类投放信息
	 */
	@ApiMethod(code = "sks.sourceProdsmall.deletesourceProdsmallByCode", name = "根据code删除产品小类投放信息", paramStr = "tenantCode,requestid", description = "根据code删除产品小类投放信息")
	public void deletesourceProdsmallByCode(String tenantCode,String requestid) throws ApiException;


}

/*
 * Exposes create, batch create, state change, update, fetch, delete and paged search for
 * SksSourceSelectitem1 records through an annotated service interface. Writes take
 * SksSourceSelectitem1Domain objects, and reads return SksSourceSelectitem1 models or a
 * QueryResult page driven by a map of filters. Records are looked up either by id or by the
 * combination of tenantCode and requestid. Each by-id operation on state, get and delete is paired
 * with a ByCode counterpart that takes that two-part key instead. The interface holds no state.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitem1Domain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem1;

import java.util.List;
import java.util.Map;

/**
 * Published as sksSourceSelectitem1Service, with every code prefixed sks.sourceSelectitem1. and
 * ending in the method name. The digit 1 is the only thing that separates these ids, codes and
 * types from those of SksSourceSelectitemService, so keep the two apart when editing either. The
 * ByCode methods list tenantCode,requestid in paramStr in the same order as their Java parameters,
 * followed by dataState,oldDataState,map for the state change.
 */
@ApiService(id="sksSourceSelectitem1Service",name="下拉框字段说明",description="下拉框字段说明服务")
public interface SksSourceSelectitem1Service extends BaseService {

	/**
	 *
	 * 描述：保存 下拉框字段说明  信息
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.savesourceSelectitem1", name = "下拉框字段说明新增", paramStr = "sksSourceSelectitem1Domain", description = "下拉框字段说明新增")
	public String savesourceSelectitem1(SksSourceSelectitem1Domain sksSourceSelectitem1Domain) throws ApiException;

	/**
	 *
	 * 描述：保存 下拉框字段说明 信息
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.savesourceSelectitem1Batch", name = "下拉框字段说明批量新增", paramStr = "sksSourceSelectitem1DomainList", description = "下拉框字段说明批量新增")
	public String savesourceSelectitem1Batch(List<SksSourceSelectitem1Domain> sksSourceSelectitem1DomainList) throws ApiException;

	/**
	 *
	 * 描述： 下拉框字段说明 根据ID更新状态
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.updatesourceSelectitem1State", name = "下拉框字段说明状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "下拉框字段说明状态更新ID")
	public void updatesourceSelectitem1State(String id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 描述： 下拉框字段说明 根据CODE更新状态
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.updatesourceSelectitem1StateByCode", name = "下拉框字段说明状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "下拉框字段说明状态更新CODE")
	public void updatesourceSelectitem1StateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 描述： 更新 下拉框字段说明修改
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.updatesourceSelectitem1", name = "下拉框字段说明修改", paramStr = "sksSourceSelectitem1Domain", description = "下拉框字段说明修改")
	public void updatesourceSelectitem1(SksSourceSelectitem1Domain sksSourceSelectitem1Domain) throws ApiException;

	/**
	 *
	 * 描述： 根据ID 获取 下拉框字段说明
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.getsourceSelectitem1", name = "根据ID获取下拉框字段说明", paramStr = "id", description = "根据ID获取下拉框字段说明")
	public SksSourceSelectitem1 getsourceSelectitem1(String id);

	/**
	 *
	 * 描述： 根据ID 删除 下拉框字段说明
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.deletesourceSelectitem1", name = "根据ID删除下拉框字段说明", paramStr = "id", description = "根据ID删除下拉框字段说明")
	public void deletesourceSelectitem1(String id) throws ApiException;

	/**
	 *
	 * 描述：查询 下拉框字段说明分页
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.querysourceSelectitem1Page", name = "下拉框字段说明分页查询", paramStr = "map", description = "下拉框字段说明分页查询")
	public QueryResult<SksSourceSelectitem1> querysourceSelectitem1Page(Map<String, Object> map);

	/**
	 *
	 * 描述： 根据code 获取 下拉框字段说明
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.getsourceSelectitem1ByCode", name = "根据code获取下拉框字段说明", paramStr = "tenantCode,requestid", description = "根据code获取下拉框字段说明")
	public SksSourceSelectitem1 getsourceSelectitem1ByCode(String tenantCode,String requestid) throws ApiException;

	/**
	 *
	 * 描述：  根据code 删除 下拉框字段说明
	 */
	@ApiMethod(code = "sks.sourceSelectitem1.deletesourceSelectitem1ByCode", name = "根据code删除下拉框字段说明", paramStr = "tenantCode,requestid", description = "根据code删除下拉框字段说明")
	public void deletesourceSelectitem1ByCode(String tenantCode,String requestid) throws ApiException;


}

/*
 * Declares the remote contract for 渠道业务执行流水表BAK records (RsDisListbak): create one or a batch,
 * change state or fields, fetch, delete and page through them. Records are addressed in two ways,
 * by the Integer disListbakId or by the pair tenantCode plus disListbakCode, and the get, delete
 * and state-update calls each come in both forms. Writes take RsDisListbakDomain, while reads
 * return the RsDisListbak model or a QueryResult page built from a free-form parameter map. Both
 * state updates carry the new dataState, the previous oldDataState and an extra map, so a caller
 * must know the current state as well as the target one.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsDisListbakDomain;
import com.talvibex.laser.service.resources.model.RsDisListbak;

import java.util.List;
import java.util.Map;

/**
 * The id "rsDisListbakService" and each method's code string, all prefixed "dis.rsDisListbak.",
 * are explicit annotation values, so renaming a Java method leaves its external code unchanged,
 * and changing a code changes the name under which the operation is exposed. paramStr lists one
 * name per Java parameter in the same order, and those names need not match the Java ones; for
 * example, paramMap is listed as map. getRsDisListbak and queryRsDisListbakPage declare no
 * ApiException, unlike the other operations.
 */
@ApiService(id = "rsDisListbakService", name = "渠道业务执行流水表BAK", description = "渠道业务执行流水表BAK服务")
public interface RsDisListbakService extends BaseService {

	/**
	 * 渠道业务执行流水表BAK新增
	 *
	 * @param rsDisListbakDomain
	 */
	@ApiMethod(code = "dis.rsDisListbak.saveRsDisListbak", name = "渠道业务执行流水表BAK新增", paramStr = "rsDisListbakDomain", description = "渠道业务执行流水表BAK新增")
	String saveRsDisListbak(RsDisListbakDomain rsDisListbakDomain) throws ApiException;

	/**
	 * 渠道业务执行流水表BAK批量新增
	 *
	 * @param rsDisListbakDomainList
	 */
	@ApiMethod(code = "dis.rsDisListbak.saveRsDisListbakBatch", name = "渠道业务执行流水表BAK批量新增", paramStr = "rsDisListbakDomainList", description = "渠道业务执行流水表BAK批量新增")
	String saveRsDisListbakBatch(List<RsDisListbakDomain> rsDisListbakDomainList) throws ApiException;

	/**
	 * 渠道业务执行流水表BAK状态更新ID
	 *
	 * @param disListbakId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 */
	@ApiMethod(code = "dis.rsDisListbak.updateRsDisListbakState", name = "渠道业务执行流水表BAK状态更新ID", paramStr = "disListbakId,dataState,oldDataState,map", description = "渠道业务执行流水表BAK状态更新ID")
	void updateRsDisListbakState(Integer disListbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道业务执行流水表BAK状态更新CODE
	 *
	 * @param tenantCode
	 * @param disListbakCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 */
	@ApiMethod(code = "dis.rsDisListbak.updateRsDisListbakStateByCode", name = "渠道业务执行流水表BAK状态更新CODE", paramStr = "tenantCode,disListbakCode,dataState,oldDataState,map", description = "渠道业务执行流水表BAK状态更新CODE")
	void updateRsDisListbakStateByCode(String tenantCode, String disListbakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道业务执行流水表BAK修改
	 *
	 * @param rsDisListbakDomain
	 */
	@ApiMethod(code = "dis.rsDisListbak.updateRsDisListbak", name = "渠道业务执行流水表BAK修改", paramStr = "rsDisListbakDomain", description = "渠道业务执行流水表BAK修改")
	void updateRsDisListbak(RsDisListbakDomain rsDisListbakDomain) throws ApiException;

	/**
	 * 根据ID获取渠道业务执行流水表BAK
	 *
	 * @param disListbakId
	 * @return
	 */
	@ApiMethod(code = "dis.rsDisListbak.getRsDisListbak", name = "根据ID获取渠道业务执行流水表BAK", paramStr = "disListbakId", description = "根据ID获取渠道业务执行流水表BAK")
	RsDisListbak getRsDisListbak(Integer disListbakId);

	/**
	 * 根据ID删除渠道业务执行流水表BAK
	 *
	 * @param disListbakId
	 */
	@ApiMethod(code = "dis.rsDisListbak.deleteRsDisListbak", name = "根据ID删除渠道业务执行流水表BAK", paramStr = "disListbakId", description = "根据ID删除渠道业务执行流水表BAK")
	void deleteRsDisListbak(Integer disListbakId) throws ApiException;

	/**
	 * 渠道业务执行流水表BAK分页查询
	 *
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "dis.rsDisListbak.queryRsDisListbakPage", name = "渠道业务执行流水表BAK分页查询", paramStr = "map", description = "渠道业务执行流水表BAK分页查询")
	QueryResult<RsDisListbak> queryRsDisListbakPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取渠道业务执行流水表BAK
	 *
	 * @param tenantCode
	 * @param disListbakCode
	 * @return
	 */
	@ApiMethod(code = "dis.rsDisListbak.getRsDisListbakByCode", name = "根据code获取渠道业务执行流水表BAK", paramStr = "tenantCode,disListbakCode", description = "根据code获取渠道业务执行流水表BAK")
	RsDisListbak getRsDisListbakByCode(String tenantCode,String disListbakCode) throws ApiException;

	/**
	 * 根据code删除渠道业务执行流水表BAK
	 *
	 * @param tenantCode
	 * @param disListbakCode
	 */
	@ApiMethod(code = "dis.rsDisListbak.deleteRsDisListbakByCode", name = "根据code删除渠道业务执行流水表BAK", paramStr = "tenantCode,disListbakCode", description = "根据code删除渠道业务执行流水表BAK")
	void deleteRsDisListbakByCode(String tenantCode,String disListbakCode) throws ApiException;

}

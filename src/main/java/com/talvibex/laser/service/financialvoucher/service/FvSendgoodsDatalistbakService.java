/*
 * Declares a separate ESB contract that works on FvSendgoodsDatalistbak records alone. Records are
 * written from FvSendgoodsDatalistbakDomain objects, one at a time or as a list, and read back as
 * FvSendgoodsDatalistbak models. Each record is addressed by an Integer id or by a tenantCode plus
 * sendgoodsDatalistbakCode pair. Paged reads take a free-form parameter map. Every method here has
 * the same name and parameter types as one of the bak methods in FvSendgoodsDatalistService, so
 * either service can be called for the same operations.
 */
package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistbakDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalistbak;

import java.util.List;
import java.util.Map;

/**
 * Every method code here starts with fv.fvSendgoodsDatalistbak., while the same-named bak methods
 * in the other interface use fv.sendgoodsDatalist., so the two sets of codes never overlap and a
 * caller chooses a service by the code it invokes. State updates take the target dataState, the
 * oldDataState and a Map, whose paramStr entry is map. As in the other interface, the by-id getter
 * and the page query declare no ApiException, but the by-code getter does.
 */
@ApiService(id = "fvSendgoodsDatalistbakService", name = "凭证单推送数据明细BAK", description = "凭证单推送数据明细BAK服务")
public interface FvSendgoodsDatalistbakService extends BaseService {

	/**
	 * 
	 * 保存 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.saveSendgoodsDatalistbak", name = "凭证单推送数据明细BAK新增", paramStr = "fvSendgoodsDatalistbakDomain", description = "凭证单推送数据明细BAK新增")
	public String saveSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) throws ApiException;

	/**
	 *
	 * 批量保存 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.saveSendgoodsDatalistbakBatch", name = "凭证单推送数据明细BAK批量新增", paramStr = "fvSendgoodsDatalistbakDomainList", description = "凭证单推送数据明细BAK批量新增")
	public String saveSendgoodsDatalistbakBatch(List<FvSendgoodsDatalistbakDomain> fvSendgoodsDatalistbakDomainList) throws ApiException;
	/**
	 *
	 * 更新 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.updateSendgoodsDatalistbakState", name = "凭证单推送数据明细BAK状态更新ID", paramStr = "sendgoodsDatalistbakId,dataState,oldDataState,map", description = "凭证单推送数据明细BAK状态更新ID")
	public void updateSendgoodsDatalistbakState(Integer sendgoodsDatalistbakId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 根据CODE 更新 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.updateSendgoodsDatalistbakStateByCode", name = "凭证单推送数据明细BAK状态更新CODE", paramStr = "tenantCode,sendgoodsDatalistbakCode,dataState,oldDataState,map", description = "凭证单推送数据明细BAK状态更新CODE")
	public void updateSendgoodsDatalistbakStateByCode(String tenantCode, String sendgoodsDatalistbakCode,
			Integer dataState, Integer oldDataState,
                                                   Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 修改 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.updateSendgoodsDatalistbak", name = "凭证单推送数据明细BAK修改", paramStr = "fvSendgoodsDatalistbakDomain", description = "凭证单推送数据明细BAK修改")
	public void updateSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) throws ApiException;

	/**
	 * 
	 * 根据id查询 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.getSendgoodsDatalistbak", name = "根据ID获取凭证单推送数据明细BAK", paramStr = "sendgoodsDatalistbakId", description = "根据ID获取凭证单推送数据明细BAK")
	public FvSendgoodsDatalistbak getSendgoodsDatalistbak(Integer sendgoodsDatalistbakId);

	/**
	 * 
	 * 根据id删除 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.deleteSendgoodsDatalistbak", name = "根据ID删除凭证单推送数据明细BAK", paramStr = "sendgoodsDatalistbakId", description = "根据ID删除凭证单推送数据明细BAK")
	public void deleteSendgoodsDatalistbak(Integer sendgoodsDatalistbakId) throws ApiException;

	
	/**
	 * 
	 * 查询 凭证单推送数据明细BAK分页信息.
	 * 
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.querySendgoodsDatalistbakPage", name = "凭证单推送数据明细BAK分页查询", paramStr = "map", description = "凭证单推送数据明细BAK分页查询")
	public QueryResult<FvSendgoodsDatalistbak> querySendgoodsDatalistbakPage(Map<String, Object> paramMap);


	/**
	 *
	 * 根据CODE查询 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.getSendgoodsDatalistbakByCode", name = "根据code获取凭证单推送数据明细BAK", paramStr = "tenantCode,sendgoodsDatalistbakCode", description = "根据code获取凭证单推送数据明细BAK")
	public FvSendgoodsDatalistbak getSendgoodsDatalistbakByCode(String tenantCode, String sendgoodsDatalistbakCode) throws ApiException ;

	/**
	 *
	 * 根据CODE删除 凭证单推送数据明细BAK信息
	 **/
	@ApiMethod(code = "fv.fvSendgoodsDatalistbak.deleteSendgoodsDatalistbakByCode", name = "根据code删除凭证单推送数据明细BAK", paramStr = "tenantCode,sendgoodsDatalistbakCode", description = "根据code删除凭证单推送数据明细BAK")
	public void deleteSendgoodsDatalistbakByCode(String tenantCode, String sendgoodsDatalistbakCode)
			throws ApiException;





}

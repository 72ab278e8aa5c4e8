/*
 * Declares the ESB contract for two related record kinds, FvSendgoodsDatalist and
 * FvSendgoodsDatalistbak, registered through @ApiService and exposed method by method through
 * @ApiMethod codes. Writes take Domain objects and reads return model objects. Each record can be
 * reached either by its Integer id or by a tenantCode plus code pair. State changes carry both a
 * target dataState and an oldDataState, along with an extra parameter map. Beyond plain create,
 * read, update and delete, one method pushes a single model record and another runs a load step
 * with no input.
 */
package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistbakDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalistbak;

import java.util.List;
import java.util.Map;

/**
 * Each paramStr spells out the parameter names in declaration order, using map for the trailing
 * Map argument and an empty string when there are none, so edit it together with the signature.
 * Two batch saves accept the same Domain list: saveSendgoodsDatalistBatch answers with a String,
 * while saveSendgoodsDatalistsBatch answers with the List of FvSendgoodsDatalist models. The bak
 * methods take FvSendgoodsDatalistbakDomain and return FvSendgoodsDatalistbak, but their by-code
 * methods still name the parameter sendgoodsDatalistCode. getSendgoodsDatalist,
 * getSendgoodsDatalistbak and both page queries declare no ApiException, unlike the by-code
 * getters. saveApiSendSendgoodsDatalist takes a model object rather than a Domain.
 */
@ApiService(id = "fvSendgoodsDatalistService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface FvSendgoodsDatalistService extends BaseService {

	/**
	 * 
	 * 保存 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.saveSendgoodsDatalist", name = "渠道数据发送明细新增", paramStr = "fvSendgoodsDatalistDomain", description = "渠道数据发送明细新增")
	public String saveSendgoodsDatalist(FvSendgoodsDatalistDomain fvSendgoodsDatalistDomain) throws ApiException;

	/**
	 *
	 * 批量保存 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.saveSendgoodsDatalistBatch", name = "渠道数据发送明细批量新增", paramStr = "fvSendgoodsDatalistDomainList", description = "渠道数据发送明细批量新增")
	public String saveSendgoodsDatalistBatch(List<FvSendgoodsDatalistDomain> fvSendgoodsDatalistDomainList) throws ApiException;

	/**
	 *
	 * 保存 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.saveSendgoodsDatalistsBatch", name = "渠道数据发送明细批量新增", paramStr = "fvSendgoodsDatalistDomainList", description = "渠道数据发送明细批量新增")
	public List<FvSendgoodsDatalist> saveSendgoodsDatalistsBatch(List<FvSendgoodsDatalistDomain> fvSendgoodsDatalistDomainList) throws ApiException;
	/**
	 *
	 * 更新 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.posisendgoodsDatalisttion.updateSendgoodsDatalistState", name = "渠道数据发送明细状态更新ID", paramStr = "sendgoodsDatalistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateSendgoodsDatalistState(Integer sendgoodsDatalistId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 根据CODE 更新 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.updateSendgoodsDatalistStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,sendgoodsDatalistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	public void updateSendgoodsDatalistStateByCode(String tenantCode, String sendgoodsDatalistCode,
												 Integer dataState, Integer oldDataState,
                                                   Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 修改 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.updateSendgoodsDatalist", name = "渠道数据发送明细修改", paramStr = "fvSendgoodsDatalistDomain", description = "渠道数据发送明细修改")
	public void updateSendgoodsDatalist(FvSendgoodsDatalistDomain fvSendgoodsDatalistDomain) throws ApiException;

	/**
	 * 
	 * 根据id查询 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.getSendgoodsDatalist", name = "根据ID获取渠道数据发送明细", paramStr = "sendgoodsDatalistId", description = "根据ID获取渠道数据发送明细")
	public FvSendgoodsDatalist getSendgoodsDatalist(Integer sendgoodsDatalistId);

	/**
	 * 
	 * 根据id删除 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.deleteSendgoodsDatalist", name = "根据ID删除渠道数据发送明细", paramStr = "sendgoodsDatalistId", description = "根据ID删除渠道数据发送明细")
	public void deleteSendgoodsDatalist(Integer sendgoodsDatalistId) throws ApiException;

	
	/**
	 * 
	 * 查询 渠道数据发送明细分页信息.
	 * 
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.querySendgoodsDatalistPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	public QueryResult<FvSendgoodsDatalist> querySendgoodsDatalistPage(Map<String, Object> paramMap);


	/**
	 *
	 * 根据CODE查询 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.getSendgoodsDatalistByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,sendgoodsDatalistCode", description = "根据code获取渠道数据发送明细")
	public FvSendgoodsDatalist getSendgoodsDatalistByCode(String tenantCode, String sendgoodsDatalistCode) throws ApiException ;

	/**
	 *
	 * 根据CODE删除 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.deleteSendgoodsDatalistByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,sendgoodsDatalistCode", description = "根据code删除渠道数据发送明细")
	public void deleteSendgoodsDatalistByCode(String tenantCode, String sendgoodsDatalistCode)
			throws ApiException;

	/**
	 *
	 * 保存 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.saveSendgoodsDatalistbak", name = "渠道数据发送明细新增", paramStr = "fvSendgoodsDatalistbakDomain", description = "渠道数据发送明细新增")
	public String saveSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) throws ApiException;

	/**
	 *
	 * 批量保存 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.saveSendgoodsDatalistbakBatch", name = "渠道数据发送明细批量新增", paramStr = "fvSendgoodsDatalistbakDomainList", description = "渠道数据发送明细批量新增")
	public String saveSendgoodsDatalistbakBatch(List<FvSendgoodsDatalistbakDomain> fvSendgoodsDatalistbakDomainList) throws ApiException;

	/**
	 *
	 * 更新 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.updateSendgoodsDatalistbakState", name = "渠道数据发送明细状态更新ID", paramStr = "sendgoodsDatalistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateSendgoodsDatalistbakState(Integer sendgoodsDatalistbakId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 根据CODE 更新 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.updateSendgoodsDatalistbakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,sendgoodsDatalistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	public void updateSendgoodsDatalistbakStateByCode(String tenantCode, String sendgoodsDatalistCode,
												 Integer dataState, Integer oldDataState,
												 Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * 修改 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.updateSendgoodsDatalistbak", name = "渠道数据发送明细修改", paramStr = "fvSendgoodsDatalistbakDomain", description = "渠道数据发送明细修改")
	public void updateSendgoodsDatalistbak(FvSendgoodsDatalistbakDomain fvSendgoodsDatalistbakDomain) throws ApiException;

	/**
	 *
	 * 根据id查询 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.getSendgoodsDatalistbak", name = "根据ID获取渠道数据发送明细", paramStr = "sendgoodsDatalistbakId", description = "根据ID获取渠道数据发送明细")
	public FvSendgoodsDatalistbak getSendgoodsDatalistbak(Integer sendgoodsDatalistbakId);

	/**
	 *
	 * 根据id删除 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.deleteSendgoodsDatalistbak", name = "根据ID删除渠道数据发送明细", paramStr = "sendgoodsDatalistbakId", description = "根据ID删除渠道数据发送明细")
	public void deleteSendgoodsDatalistbak(Integer sendgoodsDatalistbakId) throws ApiException;


	/**
	 *
	 * 查询 渠道数据发送明细分页信息.
	 *
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.querySendgoodsDatalistbakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	public QueryResult<FvSendgoodsDatalistbak> querySendgoodsDatalistbakPage(Map<String, Object> paramMap);


	/**
	 *
	 * 根据CODE查询 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.getSendgoodsDatalistbakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,sendgoodsDatalistCode", description = "根据code获取渠道数据发送明细")
	public FvSendgoodsDatalistbak getSendgoodsDatalistbakByCode(String tenantCode, String sendgoodsDatalistCode) throws ApiException ;

	/**
	 *
	 * 根据CODE删除 渠道数据发送明细信息
	 **/
	@ApiMethod(code = "fv.sendgoodsDatalist.deleteSendgoodsDatalistbakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,sendgoodsDatalistCode", description = "根据code删除渠道数据发送明细")
	public void deleteSendgoodsDatalistbakByCode(String tenantCode, String sendgoodsDatalistCode)
			throws ApiException;

	/**
	 * 推送 渠道数据发送明细
	 * @param fvSendgoodsDatalist
	 * @throws ApiException
	 */
	@ApiMethod(code = "fv.sendgoodsDatalist.saveApiSendSendgoodsDatalist", name = "推送数据", paramStr = "fvSendgoodsDatalist", description = "推送数据")
	public String saveApiSendSendgoodsDatalist(FvSendgoodsDatalist fvSendgoodsDatalist)throws ApiException;


	/**
	 * Takes no input, which is why paramStr is empty, and returns void. Unlike the saves, updates
	 * and deletes, it declares no ApiException. Nothing in this interface passes it a tenant, id
	 * or code, so which rows it loads is decided entirely by the implementation.
	 */
	@ApiMethod(code = "fv.sendgoodsDatalist.loadSendSendgoodsDatalistProcess", name = "加载db", paramStr = "", description = "加载db")
	public void loadSendSendgoodsDatalistProcess( );
}

package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvUserinvDomain;
import com.talvibex.laser.service.invoice.model.InvUserinv;

import java.util.List;
import java.util.Map;

/**
 *
 * InvUserinvService 发票接口
 *
 */
@ApiService(id="invUserinvService",name="发票",description="发票服务")
public interface InvUserinvService extends BaseService {

    /**
     * 保存发票信息
     * @param invUserinvDomain
     * @throws ApiException
     */
	@ApiMethod(code = "inv.userinv.saveUserinv", name = "发票新增", paramStr = "invUserinvDomain", description = "发票新增")
	public String saveUserinv(InvUserinvDomain invUserinvDomain) throws ApiException;

    /**
     * 批量保存发票信息
     * @param invUserinvDomainList
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inv.userinv.saveUserinvBatch", name = "发票批量新增", paramStr = "invUserinvDomainList", description = "发票批量新增")
	public String saveUserinvBatch(List<InvUserinvDomain> invUserinvDomainList) throws ApiException;

    /**
     * 根据id更新Userinv状态信息
     * @param userinvId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "inv.userinv.updateUserinvState", name = "发票状态更新ID", paramStr = "userinvId,dataState,oldDataState,map", description = "发票状态更新ID")
	public void updateUserinvState(Integer userinvId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
     * 根据code更新Userinv状态信息
     * @param userinvCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "inv.userinv.updateUserinvStateByCode", name = "发票状态更新CODE", paramStr = "tenantCode,userinvCode,dataState,oldDataState,map", description = "发票状态更新CODE")
	public void updateUserinvStateByCode(String tenantCode,String userinvCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     *
     * 修改发票信息
     * @param invUserinvDomain
     * @throws ApiException
     */
	@ApiMethod(code = "inv.userinv.updateUserinv", name = "发票修改", paramStr = "invUserinvDomain", description = "发票修改")
	public void updateUserinv(InvUserinvDomain invUserinvDomain) throws ApiException;

    /**
     * 根据id获取Userinv信息
     * @param userinvId
     * @return
     */
	@ApiMethod(code = "inv.userinv.getUserinv", name = "根据ID获取发票", paramStr = "userinvId", description = "根据ID获取发票")
	public InvUserinv getUserinv(Integer userinvId);

    /**
     * 根据id删除Userinv信息
     * @param userinvId
     * @throws ApiException
     */
	@ApiMethod(code = "inv.userinv.deleteUserinv", name = "根据ID删除发票", paramStr = "userinvId", description = "根据ID删除发票")
	public void deleteUserinv(Integer userinvId) throws ApiException;

    /**
     * 分页查询Userinv信息
     * @param map
     * @return
     */
	@ApiMethod(code = "inv.userinv.queryUserinvPage", name = "发票分页查询", paramStr = "map", description = "发票分页查询")
	public QueryResult<InvUserinv> queryUserinvPage(Map<String, Object> map);

    /**
     * 根据code获取Userinv信息
     * @param tenantCode
     * @param userinvCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inv.userinv.getUserinvByCode", name = "根据code获取发票", paramStr = "tenantCode,userinvCode", description = "根据code获取发票")
	public InvUserinv getUserinvByCode(String tenantCode,String userinvCode) throws ApiException;

    /**
     * 根据Code删除Userinv信息
     * @param tenantCode
     * @param userinvCode
     * @throws ApiException
     */
	@ApiMethod(code = "inv.userinv.deleteUserinvByCode", name = "根据code删除发票", paramStr = "tenantCode,userinvCode", description = "根据code删除发票")
	public void deleteUserinvByCode(String tenantCode,String userinvCode) throws ApiException;

}

package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvUserinvDomain;
import com.talvibex.laser.service.invoice.domain.UmUser;
import com.talvibex.laser.service.invoice.domain.UmUserinfo;
import com.talvibex.laser.service.invoice.model.InvUserinv;

import java.util.List;
import java.util.Map;

/**
 * 发票接口
 *
 */
@ApiService(id="invUserinvService",name="发票",description="发票服务")
public interface InvUserinvService extends BaseService{


	/**
	 * 新增发票
	 * @param invUserinvDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code="inv.userinv.saveUserinv",name="发票新增",paramStr="invUserinvDomain",description="发票新增")
	public String saveUserinv(InvUserinvDomain invUserinvDomain) throws ApiException;

	/**
	 * 新增发票
	 * @param invUserinvDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code="inv.userinv.saveUserinvBatch",name="发票批量新增",paramStr="invUserinvDomainList",description="发票批量新增")
	public String saveUserinvBatch(List<InvUserinvDomain> invUserinvDomainList) throws ApiException;

	/**
	 * 更新发票状态
	 * @param userinvId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code="inv.userinv.updateUserinvState",name="发票状态更新ID",paramStr="userinvId,dataState,oldDataState,map",description="发票状态更新ID")
	public void updateUserinvState(Integer userinvId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 更新发票状态
	 * @param tenantCode
	 * @param userinvCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code="inv.userinv.updateUserinvStateByCode",name="发票状态更新CODE",paramStr="tenantCode,userinvCode,dataState,oldDataState,map",description="发票状态更新CODE")
	public void updateUserinvStateByCode(String tenantCode, String userinvCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 更新发票
	 * @param invUserinvDomain
	 * @throws ApiException
	 */
	@ApiMethod(code="inv.userinv.updateUserinv",name="发票修改",paramStr="invUserinvDomain",description="发票修改")
	public void updateUserinv(InvUserinvDomain invUserinvDomain) throws ApiException;

	/**
	 * 获取发票
	 * @param userinvId
	 */
	@ApiMethod(code="inv.userinv.getUserinv",name="根据ID获取发票",paramStr="userinvId",description="根据ID获取发票")
	public InvUserinv getUserinv(Integer userinvId);

	/**
	 * 删除发票
	 * @param userinvId
	 * @throws ApiException
	 */
	@ApiMethod(code="inv.userinv.deleteUserinv",name="根据ID删除发票",paramStr="userinvId",description="根据ID删除发票")
	public void deleteUserinv(Integer userinvId) throws ApiException;

	/**
	 * 发票查询
	 * @param paramMap
	 * @return
	 */
    @ApiMethod(code = "inv.userinv.queryUserinvPage", name = "发票分页查询", paramStr = "map", description = "发票分页查询")
    public QueryResult<InvUserinv> queryUserinvPage(Map<String, Object> paramMap);

	/**
	 * 获取发票
	 * @param tenantCode
	 * @param userinvCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.userinv.getUserinvByCode", name = "根据code获取发票", paramStr = "tenantCode,userinvCode", description = "根据code获取发票")
	public InvUserinv getUserinvByCode(String tenantCode, String userinvCode) throws ApiException;

	/**
	 * 删除发票
	 * @param tenantCode
	 * @param userinvCode
	 * @throws ApiException
	 */
	@ApiMethod(code="inv.userinv.deleteUserinvByCode",name="根据code删除发票",paramStr="tenantCode,userinvCode",description="根据code删除发票")
	public void deleteUserinvByCode(String tenantCode, String userinvCode) throws ApiException;

	/**
	 * 用户同步发票
	 * @param umUserinfo
	 * @param umUser
	 * @param saveType
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code="inv.userinv.sendSaveUserinvUserinfo",name="用户同步发票",paramStr="umUserinfo,umUser,optype",description="用户同步发票")
	public String sendSaveUserinvUserinfo(UmUserinfo umUserinfo, UmUser umUser, String saveType) throws ApiException;
}

package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvInvsetDomain;
import com.talvibex.laser.service.invoice.model.InvInvset;

import java.util.List;
import java.util.Map;

/**
 *
 * InvInvsetService 发票设置接口
 *
 */
@ApiService(id="invInvsetService",name="发票设置",description="发票设置服务")
public interface InvInvsetService extends BaseService {

    /**
     * 保存发票设置信息
     * @param invInvsetDomain
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invset.saveInvset", name = "发票设置新增", paramStr = "invInvsetDomain", description = "发票设置新增")
	public String saveInvset(InvInvsetDomain invInvsetDomain) throws ApiException;
    /**
     * 批量保存发票设置信息
     * @param invInvsetDomainList
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invset.saveInvsetBatch", name = "发票设置批量新增", paramStr = "invInvsetDomainList", description = "发票设置批量新增")
	public String saveInvsetBatch(List<InvInvsetDomain> invInvsetDomainList) throws ApiException;

    /**
     * 根据id更新Invset状态信息
     * @param invsetId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invset.updateInvsetState", name = "发票设置状态更新ID", paramStr = "invsetId,dataState,oldDataState,map", description = "发票设置状态更新ID")
	public void updateInvsetState(Integer invsetId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
     * 根据code更新Invset状态信息
     * @param invsetCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invset.updateInvsetStateByCode", name = "发票设置状态更新CODE", paramStr = "tenantCode,invsetCode,dataState,oldDataState,map", description = "发票设置状态更新CODE")
	public void updateInvsetStateByCode(String tenantCode,String invsetCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     *
     * 修改发票设置信息
     * @param invInvsetDomain
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invset.updateInvset", name = "发票设置修改", paramStr = "invInvsetDomain", description = "发票设置修改")
	public void updateInvset(InvInvsetDomain invInvsetDomain) throws ApiException;

    /**
     * 根据id获取Invset信息
     * @param invsetId
     * @return
     */
	@ApiMethod(code = "inv.invset.getInvset", name = "根据ID获取发票设置", paramStr = "invsetId", description = "根据ID获取发票设置")
	public InvInvset getInvset(Integer invsetId);

    /**
     * 根据id删除Invset信息
     * @param invsetId
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invset.deleteInvset", name = "根据ID删除发票设置", paramStr = "invsetId", description = "根据ID删除发票设置")
	public void deleteInvset(Integer invsetId) throws ApiException;

    /**
     * 分页查询Invset信息
     * @param map
     * @return
     */
	@ApiMethod(code = "inv.invset.queryInvsetPage", name = "发票设置分页查询", paramStr = "map", description = "发票设置分页查询")
	public QueryResult<InvInvset> queryInvsetPage(Map<String, Object> map);

	/**
     * 根据code获取发票配置信息
     * @param tenantCode
     * @param invsetCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invset.getInvsetByCode", name = "根据code获取发票设置", paramStr = "tenantCode,invsetCode", description = "根据code获取发票设置")
	public InvInvset getInvsetByCode(String tenantCode,String invsetCode) throws ApiException;

	/**
     * 根据code删除发票配置信息
     * @param tenantCode
     * @param invsetCode
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invset.deleteInvsetByCode", name = "根据code删除发票设置", paramStr = "tenantCode,invsetCode", description = "根据code删除发票设置")
	public void deleteInvsetByCode(String tenantCode,String invsetCode) throws ApiException;

}

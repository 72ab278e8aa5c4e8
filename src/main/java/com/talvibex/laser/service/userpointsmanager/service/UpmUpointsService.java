/*
 * Declares the remote contract for user points balances and their flow records (UpmUpointsList),
 * exposed as named API methods through @ApiService and @ApiMethod. Each entity gets the same set
 * of calls: save one or a batch (returning a String), update state by ID or by tenant code plus
 * business code, full update, get or delete by ID or by code, and paged query from a parameter map
 * into a QueryResult. Further methods deal with balance and deduction: saveUpointsByList turns an
 * UpmUpointsSaveDomain into a flow record, deductible and DeductibleChannel return a map for a
 * goods amount, and saveIntegralGrant takes a flow record directly. State updates take both the
 * new dataState and an oldDataState, and code-based calls always take tenantCode before the entity
 * code.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsListDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSaveDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@ApiService(id = "upmUpointsService", name = "用户积分", description = "用户积分服务")
public interface UpmUpointsService extends BaseService {

	/**
     * 用户积分新增
     * 
     * @param upmUpointsDomain
     * @return
     */
     @ApiMethod(code = "upm.upoints.saveUpoints", name = "用户积分新增", paramStr = "upmUpointsDomain", description = "用户积分新增")
    public String saveUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException;

	/**
     * 用户积分批量新增
     * 
     * @param upmUpointsDomainList
     * @return
     */
     @ApiMethod(code = "upm.upoints.saveUpointsBatch", name = "用户积分批量新增", paramStr = "upmUpointsDomainList", description = "用户积分批量新增")
    public String saveUpointsBatch(List<UpmUpointsDomain> upmUpointsDomainList) throws ApiException;
    
	/**
     * 用户积分状态更新ID
     * 
	 * @param upointsId
	 * @param dataState
	 * @param oldDataState
     */
     @ApiMethod(code = "upm.upoints.updateUpointsState", name = "用户积分状态更新ID", paramStr = "upointsId,dataState,oldDataState", description = "用户积分状态更新ID")
	public void updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
     * 用户积分状态更新CODE
     * 
	 * @param tenantCode
	 * @param upointsCode
	 * @param dataState
	 * @param oldDataState
     */
     @ApiMethod(code = "upm.upoints.updateUpointsStateByCode", name = "用户积分状态更新CODE", paramStr = "tenantCode,upointsCode,dataState,oldDataState", description = "用户积分状态更新CODE")
    public void updateUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
     * 用户积分修改
     * 
     * @param upmUpointsDomain
     */
     @ApiMethod(code = "upm.upoints.updateUpoints", name = "用户积分修改", paramStr = "upmUpointsDomain", description = "用户积分修改")
    public void updateUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException;

	/**
     * 根据ID获取用户积分
     * 
     * @param id
     * @return
     */
     @ApiMethod(code = "upm.upoints.getUpoints", name = "根据ID获取用户积分", paramStr = "upointsId", description = "根据ID获取用户积分")
    public UpmUpoints getUpoints(Integer id);

	/**
     * 根据ID删除用户积分
     * 
     * @param id
     */
     @ApiMethod(code = "upm.upoints.deleteUpoints", name = "根据ID删除用户积分", paramStr = "upointsId", description = "根据ID删除用户积分")
    public void deleteUpoints(Integer id) throws ApiException;

	/**
     * 用户积分分页查询
     * 
     * @param map
     * @return
     */
     @ApiMethod(code = "upm.upoints.queryUpointsPage", name = "用户积分分页查询", paramStr = "map", description = "用户积分分页查询")
    public QueryResult<UpmUpoints> queryUpointsPage(Map<String,Object> map);

    /**
     * 根据code获取用户积分
     * 
     * @param tenantCode
     * @param upointsCode
     * @return
     */
     @ApiMethod(code = "upm.upoints.getUpointsByCode", name = "根据code获取用户积分", paramStr = "tenantCode,upointsCode", description = "根据code获取用户积分")
	public UpmUpoints getUpointsByCode(String tenantCode, String upointsCode) throws ApiException;


    /**
     * 根据code删除用户积分
     * 
     * @param tenantCode
     * @param upointsCode
     */
     @ApiMethod(code = "upm.upoints.deleteUpointsByCode", name = "根据code删除用户积分", paramStr = "tenantCode,upointsCode", description = "根据code删除用户积分")
    public void deleteUpointsByCode(String tenantCode, String upointsCode) throws ApiException;

	/**
     * 用户积分流水新增
     * 
     * @param upmUpointsListDomain
     * @return
     */
     @ApiMethod(code = "upm.upoints.saveUpointsList", name = "用户积分流水新增", paramStr = "upmUpointsListDomain", description = "用户积分流水新增")
    public String saveUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException;
    
	/**
     * 用户积分流水批量新增
     * 
     * @param upmUpointsListDomainList
     * @return
     */
     @ApiMethod(code = "upm.upoints.saveUpointsListBatch", name = "用户积分流水批量新增", paramStr = "upmUpointsListDomainList", description = "用户积分流水批量新增")
    public String saveUpointsListBatch(List<UpmUpointsListDomain> upmUpointsListDomainList) throws ApiException;
    
	/**
     * 用户积分流水状态更新ID
     * 
	 * @param upointsListId
	 * @param dataState
	 * @param oldDataState
     */
     @ApiMethod(code = "upm.upoints.updateUpointsListState", name = "用户积分流水状态更新ID", paramStr = "upointsListId,dataState,oldDataState", description = "用户积分流水状态更新ID")
	public void updateUpointsListState(Integer upointsListId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
     * 用户积分流水状态更新CODE
     * 
	 * @param tenantCode
	 * @param upointsListCode
	 * @param dataState
	 * @param oldDataState
     */
     @ApiMethod(code = "upm.upoints.updateUpointsListStateByCode", name = "用户积分流水状态更新CODE", paramStr = "tenantCode,upointsListCode,dataState,oldDataState", description = "用户积分流水状态更新CODE")
    public void updateUpointsListStateByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
     * 用户积分流水修改
     * 
     * @param upmUpointsListDomain
     */
     @ApiMethod(code = "upm.upoints.updateUpointsList", name = "用户积分流水修改", paramStr = "upmUpointsListDomain", description = "用户积分流水修改")
    public void updateUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException;

	/**
     * 根据ID获取用户积分流水
     * 
     * @param id
     * @return
     */
     @ApiMethod(code = "upm.upoints.getUpointsList", name = "根据ID获取用户积分流水", paramStr = "upointsListId", description = "根据ID获取用户积分流水")
    public UpmUpointsList getUpointsList(Integer id);

	/**
     * 根据ID删除用户积分流水
     * 
     * @param id
     */
     @ApiMethod(code = "upm.upoints.deleteUpointsList", name = "根据ID删除用户积分流水", paramStr = "upointsListId", description = "根据ID删除用户积分流水")
    public void deleteUpointsList(Integer id) throws ApiException;

	/**
     * 用户积分流水分页查询
     * 
     * @param map
     * @return
     */
     @ApiMethod(code = "upm.upoints.queryUpointsListPage", name = "用户积分流水分页查询", paramStr = "map", description = "用户积分流水分页查询")
    public QueryResult<UpmUpointsList> queryUpointsListPage(Map<String,Object> map);

    /**
     * 根据code获取用户积分流水
     * 
     * @param tenantCode
     * @param upointsListCode
     * @return
     */
     @ApiMethod(code = "upm.upoints.getUpointsListByCode", name = "根据code获取用户积分流水", paramStr = "tenantCode,upointsListCode", description = "根据code获取用户积分流水")
	public UpmUpointsList getUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException;


    /**
     * 根据code删除用户积分流水
     * 
     * @param tenantCode
     * @param upointsListCode
     */
     @ApiMethod(code = "upm.upoints.deleteUpointsListByCode", name = "根据code删除用户积分流水", paramStr = "tenantCode,upointsListCode", description = "根据code删除用户积分流水")
    public void deleteUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException;

    /**
     * 通过流水计算用户积分
     * @param upmUpointsSaveDomain
     * @return
     */
     @ApiMethod(code = "upm.upointsClear.saveUpointsByList", name = "用户积分新增处理", paramStr = "upmUpointsSaveDomain", description = "通过流水计算用户积分")
    public UpmUpointsList saveUpointsByList(UpmUpointsSaveDomain upmUpointsSaveDomain) throws ApiException ;
    
    /**
     * 根据比例计算以可抵扣的积分
     * @param goodsPmoney
     * @param tenantCode
     * @param userPcode
     * @param upointsType
     * @param memberMcode
     * @return
     */
     @ApiMethod(code = "upm.upointsClear.Deductible", name = "用户积分抵扣计算", paramStr = "goodsPmoney,tenantCode,userPcode,upointsType,memberMcode", description = "根据比例计算以可抵扣的积分")
    public Map<String,Object> deductible(BigDecimal goodsPmoney,String tenantCode,String userPcode,String upointsType,String memberMcode) ;

    /**
     * 积分发放
     * 
     * @param upmUpointsList
     * @return
     */
     @ApiMethod(code = "upm.upoints.integralGrant", name = "用户积分发放", paramStr = "upmUpointsList", description = "用户积分发放")
    public String saveIntegralGrant(UpmUpointsList upmUpointsList) throws ApiException;
	/**
     * 守护线程
     */
     @ApiMethod(code = "upm.upoints.loadCache", name = "守护线程", paramStr = "", description = "守护线程")
	public void loadCache();

	/**
     * 多渠道查询用户积分
	 *
     * @param userCode,用户编号
     * @param channelCode,渠道编码
     * @param tenantCode,租户编码
     * @param upointsType,积分类型
     * @return
     */
     @ApiMethod(code = "upm.upoints.queryUpointsChannel", name = "多渠道查询用户积分", paramStr = "userCode,channelCode,tenantCode,upointsType", description = "多渠道用户积分")
	public UpmUpoints queryUpointsChannel(String userCode,String channelCode,String tenantCode,String upointsType) ;

	/**
     * 用户积分抵扣计算(多渠道)
	 *
     * @param goodsPmoney
     * @param tenantCode
     * @param userPcode
     * @param upointsType
     * @param memberMcode
     * @param channelCode
     * @return
     */
     @ApiMethod(code = "upm.upointsClear.DeductibleChannel", name = "用户积分抵扣计算", paramStr = "goodsPmoney,tenantCode,userPcode,upointsType,memberMcode,channelCode", description = "根据比例计算以可抵扣的积分")
    public Map<String,Object> DeductibleChannel(BigDecimal goodsPmoney,String tenantCode,String userPcode,String upointsType,String memberMcode,String channelCode) ;

	/**
     * 获取用户积分
     * 
     * @param map
     * @return
     */
     @ApiMethod(code = "upm.upoints.getUpointsByUser", name = "获取用户积分", paramStr = "map", description = "获取用户积分")
	UpmUpoints getUpointsByUser(Map<String, Object> map) throws ApiException;

	Map<String, Object> deductibleUpmOrder(BigDecimal goodsPmoney, String tenantCode, String userPcode, String upointsType, String memberMcode);
	void updateEdate();
	void updateEdate1(UpmUpointsList upmUpointsList);
}

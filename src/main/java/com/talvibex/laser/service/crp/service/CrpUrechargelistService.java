/*
 * Declares the service operations on CrpUrechargelist records, which the annotations describe as
 * user credit limit flow records; records are addressed either by an integer id or by a tenantCode
 * plus urechargelistCode pair. Every method carries @ApiMethod with a code under the "crp.send."
 * prefix and a paramStr naming its parameters, so the interface is exposed through the ApiService
 * registration with id "crpUrechargelistService". Most write operations return a List of
 * CrpChannelsend and declare ApiException. The id lookup and the page query declare no checked
 * exception.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 用户信用额度流水 服务类
 *
 */
@ApiService(id="crpUrechargelistService",name="用户信用额度流水",description="用户信用额度流水")
public interface CrpUrechargelistService  extends BaseService{
    /**
    * 用户信用额度流水新增
    * @param crpUrechargelistDomain
    */
    @ApiMethod(code="crp.send.saveCrpUrechargelist", name="用户信用额度流水新增", paramStr="crpUrechargelistDomain", description="用户信用额度流水新增")
    public List<CrpChannelsend> saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;

    /**
     * Batch form of saveCrpUrechargelist: it takes the whole list as one parameter, as its single
     * paramStr entry "crpUrechargelistDomainList" shows, and returns one CrpChannelsend list for
     * the batch rather than one list per record.
     */
    @ApiMethod(code="crp.send.saveCrpUrechargelistBatch", name="用户信用额度流水批量新增", paramStr="crpUrechargelistDomainList", description="用户信用额度流水批量新增")
    public List<CrpChannelsend> saveCrpUrechargelistBatch(List<CrpUrechargelistDomain> crpUrechargelistDomainList) throws ApiException;

	/**
	* 用户信用额度流水状态更新ID
	* @param urechargelistId
    * @param dataState
    * @param oldDataState
	*/
    @ApiMethod(code="crp.send.updateCrpUrechargelistState", name="用户信用额度流水状态更新ID", paramStr="urechargelistId,dataState,oldDataState,map", description="用户信用额度流水状态更新ID")
    public List<CrpChannelsend> updateCrpUrechargelistState(Integer urechargelistId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	* 用户信用额度流水状态更新CODE
	* @param tenantCode
	* @param urechargelistCode
    * @param dataState
    * @param oldDataState
	*/
    @ApiMethod(code="crp.send.updateCrpUrechargelistStateByCode", name="用户信用额度流水状态更新CODE", paramStr="tenantCode,urechargelistCode,dataState,oldDataState,map", description="用户信用额度流水状态更新CODE")
    public List<CrpChannelsend> updateCrpUrechargelistStateByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	* 用户信用额度流水修改
	* @param crpUrechargelistDomain
	*/
    @ApiMethod(code="crp.send.updateCrpUrechargelist", name="用户信用额度流水修改", paramStr="crpUrechargelistDomain", description="用户信用额度流水修改")
    public List<CrpChannelsend> updateCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;

	/**
	* 根据ID获取用户信用额度流水
	* @param urechargelistId
	* @return CrpUrechargelist
	*/
    @ApiMethod(code="crp.send.getCrpUrechargelist", name="根据ID获取用户信用额度流水", paramStr="urechargelistId", description="根据ID获取用户信用额度流水")
    public CrpUrechargelist getCrpUrechargelist(Integer urechargelistId);

	/**
	* 根据ID删除用户信用额度流水
	* @param urechargelistId
	*/
    @ApiMethod(code="crp.send.deleteCrpUrechargelist", name="根据ID删除用户信用额度流水", paramStr="urechargelistId", description="根据ID删除用户信用额度流水")
    public List<CrpChannelsend> deleteCrpUrechargelist(Integer urechargelistId) throws ApiException;

	/**
	* 用户信用额度流水分页查询
	* @param map
	* @return QueryResult<CrpUrechargelist>
	*/
    @ApiMethod(code="crp.send.queryCrpUrechargelistPage", name="用户信用额度流水分页查询", paramStr="map", description="用户信用额度流水分页查询")
    public QueryResult<CrpUrechargelist> queryCrpUrechargelistPage(Map<String, Object> map);

	/**
	 * 根据code获取用户信用额度流水
	 * @param tenantCode
	 * @param urechargelistCode
	 * @return CrpUrechargelist
	 */
    @ApiMethod(code="crp.send.getCrpUrechargelistByCode", name="根据code获取用户信用额度流水", paramStr="tenantCode,urechargelistCode", description="根据code获取用户信用额度流水")
    public CrpUrechargelist getCrpUrechargelistByCode(String tenantCode, String urechargelistCode) throws ApiException;

	/**
	 * 根据code删除用户信用额度流水
	 * @param tenantCode
	 * @param urechargelistCode
	 */
    @ApiMethod(code="crp.send.deleteCrpUrechargelistByCode", name="根据code删除用户信用额度流水", paramStr="tenantCode,urechargelistCode", description="根据code删除用户信用额度流水")
    public List<CrpChannelsend> deleteCrpUrechargelistByCode(String tenantCode, String urechargelistCode) throws ApiException;

    
    
    /**
     * Addresses the record by tenantCode and urechargelistCode, and passes the amount as a
     * BigDecimal so that money values are not rounded as binary floating point. The paramStr
     * order, tenantCode, rechargeSmoney, urechargelistCode and memo, matches the signature order.
     * It returns void, so unlike most writes here the caller receives no CrpChannelsend list.
     */
    @ApiMethod(code="crp.send.updateCrpUrechargelistSmoney", name="流水更新余额", paramStr="tenantCode,rechargeSmoney,urechargelistCode,memo", description="流水更新余额")
    public void updateCrpUrechargelistSmoney(String tenantCode,BigDecimal rechargeSmoney,String urechargelistCode,String memo)throws ApiException;
    
    

    /**
     * Takes all of its input through one untyped map, so the keys it expects are not set by this
     * signature and callers must agree on them with the implementation. Like
     * updateCrpUrechargelistSmoney it returns void.
     */
    @ApiMethod(code="crp.send.updateCrpUrechlistToOrder", name="订单更新规则流水", paramStr="map", description="订单更新规则流水")
    public void updateCrpUrechlistToOrder(Map<String,Object> paramMap)throws ApiException;
    
    /**
     * Takes two domain objects, listed in paramStr in the same order as the signature. Its name
     * and description repeat those of saveCrpUrechargelist, so only the code
     * "crp.send.saveCrpUrechargelistToMake" tells the two entry points apart.
     */
    @ApiMethod(code="crp.send.saveCrpUrechargelistToMake", name="用户信用额度流水新增", paramStr="crpUrechargelistDomain,copyRechargelistDomain", description="用户信用额度流水新增")
    public List<CrpChannelsend> saveCrpUrechargelistToMake(CrpUrechargelistDomain crpUrechargelistDomain,CrpUrechargelistDomain copyRechargelistDomain) throws ApiException;
    

    /**
     * Shares the name and description "用户信用额度流水新增" with saveCrpUrechargelist and takes the same
     * single domain parameter, so only the code "crp.send.saveCrpUrechargelistToBlance"
     * distinguishes it.
     */
    @ApiMethod(code="crp.send.saveCrpUrechargelistToBlance", name="用户信用额度流水新增", paramStr="crpUrechargelistDomain", description="用户信用额度流水新增")
    public List<CrpChannelsend> saveCrpUrechargelistToBlance(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;
    
    
    /**
     * Same single-domain signature and return type as saveCrpUrechargelist. Callers reach it only
     * through the distinct code "crp.send.saveCrpUrechargeTolist".
     */
    @ApiMethod(code="crp.send.saveCrpUrechargeTolist", name="用户信用额度流水新增", paramStr="crpUrechargelistDomain", description="用户信用额度流水新增")
    public List<CrpChannelsend> saveCrpUrechargeTolist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;
    
    
    /**
     * The last of the save variants that share one name and description. It is told apart only by
     * the code "crp.send.saveCrpUrechargelistToTime", and, like the others, it returns a
     * CrpChannelsend list.
     */
    @ApiMethod(code="crp.send.saveCrpUrechargelistToTime", name="用户信用额度流水新增", paramStr="crpUrechargelistDomain", description="用户信用额度流水新增")
    public List<CrpChannelsend> saveCrpUrechargelistToTime(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;
}

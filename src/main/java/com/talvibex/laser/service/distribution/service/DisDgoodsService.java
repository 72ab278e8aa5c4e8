/*
 * Declares the channel-goods service contract, published as disDgoodsService; each @ApiMethod
 * gives a method its external code and a paramStr listing its argument names in declaration order.
 * Channel goods, their scope-list detail entries and the modify-attribute configuration (Dgoodsup)
 * share one core operation set. Save and batch save take domain objects and return a String, reads
 * return model objects, and state updates pass the new dataState with the expected oldDataState.
 * Each record is addressed either by numeric id or by tenantCode plus its code, and page queries
 * take an untyped criteria Map and return a QueryResult.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsupDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.distribution.model.DisDgoodsup;
import com.talvibex.laser.service.distribution.model.SendSku;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道商品 服务
 *
 */
@ApiService(id="disDgoodsService",name="渠道商品",description="渠道商品服务")
public interface DisDgoodsService extends BaseService {

	/**
	  * 保存渠道商品信息
	  * @param disDgoodsDomain
	  * @throws ApiException
	  */
	@ApiMethod(code = "dis.dgoods.saveDgoods", name = "渠道商品新增", paramStr = "disDgoodsDomain",description = "渠道商品新增")
    String saveDgoods(DisDgoodsDomain disDgoodsDomain) throws ApiException;

	/**
     * 批量保存渠道商品信息
     * @param disDgoodsDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.saveDgoodsBatch", name = "渠道商品批量新增", paramStr = "disDgoodsDomainList",description = "渠道商品批量新增")
    String saveDgoodsBatch(List<DisDgoodsDomain> disDgoodsDomainList) throws ApiException ;


    /**
     * 更新渠道商品状态
     * @param dgoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsState", name = "渠道商品状态更新ID", paramStr = "dgoodsId,dataState,oldDataState",description = "渠道商品状态更新ID")
    void updateDgoodsState(Integer dgoodsId,Integer dataState,Integer oldDataState) throws ApiException;

    
    /**
     * 更新渠道商品状态(通过 code )
     * @param dgoodsCode
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,dgoodsCode,dataState,oldDataState",description = "渠道商品状态更新CODE")
    void updateDgoodsStateByCode( String tenantCode,String dgoodsCode,Integer dataState,Integer oldDataState) throws ApiException;

    
    /**
     * 更新渠道商品信息
     * @param disDgoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.updateDgoods", name = "渠道商品修改", paramStr = "disDgoodsDomain",description = "渠道商品修改")
    void updateDgoods(DisDgoodsDomain disDgoodsDomain) throws ApiException;

    /**
	  * 获取渠道商品信息
	  * @param dgoodsId
	  * @return
	  */
	 @ApiMethod(code = "dis.dgoods.getDgoods", name = "根据ID获取渠道商品", paramStr = "dgoodsId",description = "根据ID获取渠道商品")
	 DisDgoods getDgoods(Integer dgoodsId);
	
	 /**
  	  * 删除渠道商品信息
  	  * @param dgoodsId
  	  */
  	 @ApiMethod(code = "dis.dgoods.deleteDgoods", name = "根据ID删除渠道商品", paramStr = "dgoodsId",description = "根据ID删除渠道商品")
  	 void deleteDgoods(Integer dgoodsId)throws ApiException ;
  	
  	 /**
     * 获取渠道商品分页信息列表
     * @param map
     * @return
     */
   @ApiMethod(code = "dis.dgoods.queryDgoodsPage", name = "渠道商品分页查询", paramStr = "map",description = "渠道商品分页查询")
   QueryResult<DisDgoods> queryDgoodsPage(Map<String, Object> map);
   
   /**
	  * 获取渠道商品信息
	  * @param dgoodsCode
	  * @return
	 * @throws ApiException 
	  */
	 @ApiMethod(code = "dis.dgoods.getDgoodsByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,dgoodsCode",description = "根据code获取渠道商品")
	 DisDgoods getDgoodsByCode( String tenantCode,String dgoodsCode) throws ApiException;
	
	
	/**
 	  * 删除渠道商品信息
  	  * @param dgoodsCode
  	  */
  	 @ApiMethod(code = "dis.dgoods.deleteDgoodsByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,dgoodsCode",description = "根据code删除渠道商品")
  	 void deleteDgoodsByCode( String tenantCode,String dgoodsCode) throws ApiException;
	
	 
     /**
	  * 保存渠道商品配置明细信息
	  * @param disDgoodsScopelistDomain
	 * @throws ApiException 
	  */
	@ApiMethod(code = "dis.dgoods.saveDgoodsScopelist", name = "渠道商品配置明细新增", paramStr = "disDgoodsScopelistDomain",description = "渠道商品配置明细新增")
    String saveDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) throws ApiException;

	/**
     * 批量保存渠道商品配置明细信息
     * @param disDgoodsScopelistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.saveDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList",description = "渠道商品配置明细批量新增")
    String saveDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException ;


    /**
     * 更新渠道商品配置明细状态
     * @param dgoodsScopelistId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsScopelistState", name = "渠道商品配置明细状态更新ID", paramStr = "dgoodsScopelistId,dataState,oldDataState",description = "渠道商品配置明细状态更新ID")
    void updateDgoodsScopelistState(Integer dgoodsScopelistId,Integer dataState,Integer oldDataState) throws ApiException;

    
    /**
     * 更新渠道商品配置明细状态(通过 code )
     * @param dgoodsScopelistCode
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsScopelistStateByCode", name = "渠道商品配置明细状态更新CODE", paramStr = "tenantCode,dgoodsScopelistCode,dataState,oldDataState",description = "渠道商品配置明细状态更新CODE")
    void updateDgoodsScopelistStateByCode( String tenantCode,String dgoodsScopelistCode,Integer dataState,Integer oldDataState) throws ApiException;

    
    /**
     * 更新渠道商品配置明细信息
     * @param disDgoodsScopelistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsScopelist", name = "渠道商品配置明细修改", paramStr = "disDgoodsScopelistDomain",description = "渠道商品配置明细修改")
    void updateDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) throws ApiException;

    /**
	  * 获取渠道商品配置明细信息
	  * @param dgoodsScopelistId
	  * @return
	  */
	 @ApiMethod(code = "dis.dgoods.getDgoodsScopelist", name = "根据ID获取渠道商品配置明细", paramStr = "dgoodsScopelistId",description = "根据ID获取渠道商品配置明细")
	 DisDgoodsScopelist getDgoodsScopelist(Integer dgoodsScopelistId);
	
	 /**
  	  * 删除渠道商品配置明细信息
  	  * @param dgoodsScopelistId
  	  */
  	 @ApiMethod(code = "dis.dgoods.deleteDgoodsScopelist", name = "根据ID删除渠道商品配置明细", paramStr = "dgoodsScopelistId",description = "根据ID删除渠道商品配置明细")
  	 void deleteDgoodsScopelist(Integer dgoodsScopelistId)throws ApiException ;

	 /**
	  * 根据渠道Code删除全部渠道商品配置明细信息
	  * @param map
	  */
	 @ApiMethod(code = "dis.dgoods.deleteDgoodsScopelistAll", name = "根据渠道Code删除全部渠道商品", paramStr = "map",description = "根据渠道Code删除全部渠道商品")
	 String deleteDgoodsScopelistAll(Map<String, Object> map)throws ApiException ;

  	 /**
     * 获取渠道商品配置明细分页信息列表
     * @param map
     * @return
     */
   @ApiMethod(code = "dis.dgoods.queryDgoodsScopelistPage", name = "渠道商品配置明细分页查询", paramStr = "map",description = "渠道商品配置明细分页查询")
   QueryResult<DisDgoodsScopelist> queryDgoodsScopelistPage(Map<String, Object> map);
   
   
   /**
	  * 获取渠道商品配置明细信息
	  * @param dgoodsScopelistCode
	  * @return
	 * @throws ApiException 
	  */
	 @ApiMethod(code = "dis.dgoods.getDgoodsScopelistByCode", name = "根据code获取渠道商品配置明细", paramStr = "tenantCode,dgoodsScopelistCode",description = "根据code获取渠道商品配置明细")
	 DisDgoodsScopelist getDgoodsScopelistByCode( String tenantCode,String dgoodsScopelistCode) throws ApiException;
	
	
	/**
 	  * 删除渠道商品配置明细信息
  	  * @param dgoodsScopelistCode
  	  */
  	 @ApiMethod(code = "dis.dgoods.deleteDgoodsScopelistByCode", name = "根据code删除渠道商品配置明细", paramStr = "tenantCode,dgoodsScopelistCode",description = "根据code删除渠道商品配置明细")
  	 void deleteDgoodsScopelistByCode( String tenantCode,String dgoodsScopelistCode) throws ApiException;
	
	 
     /**
	  * 保存渠道商品修改属性配置信息
	  * @param disDgoodsupDomain
	  * @return
	 * @throws ApiException 
	  */
	@ApiMethod(code = "dis.dgoods.saveDgoodsup", name = "渠道商品修改属性配置新增", paramStr = "disDgoodsupDomain",description = "渠道商品修改属性配置新增")
    public String saveDgoodsup(DisDgoodsupDomain disDgoodsupDomain) throws ApiException;

	/**
     * 批量保存渠道商品修改属性配置信息
     * @param disDgoodsupDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.saveDgoodsupBatch", name = "渠道商品修改属性配置批量新增", paramStr = "disDgoodsupDomainList",description = "渠道商品修改属性配置批量新增")
    public String saveDgoodsupBatch(List<DisDgoodsupDomain> disDgoodsupDomainList) throws ApiException ;


    /**
     * 更新渠道商品修改属性配置状态
     * @param dgoodsupId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsupState", name = "渠道商品修改属性配置状态更新ID", paramStr = "dgoodsupId,dataState,oldDataState",description = "渠道商品修改属性配置状态更新ID")
    public void updateDgoodsupState(Integer dgoodsupId,Integer dataState,Integer oldDataState) throws ApiException;

    
    /**
     * 更新渠道商品修改属性配置状态(通过 code )
     * @param dgoodsupCode
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsupStateByCode", name = "渠道商品修改属性配置状态更新CODE", paramStr = "tenantCode,dgoodsupCode,dataState,oldDataState",description = "渠道商品修改属性配置状态更新CODE")
    public void updateDgoodsupStateByCode( String tenantCode,String dgoodsupCode,Integer dataState,Integer oldDataState) throws ApiException;

    
    /**
     * 更新渠道商品修改属性配置信息
     * @param disDgoodsupDomain
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsup", name = "渠道商品修改属性配置修改", paramStr = "disDgoodsupDomain",description = "渠道商品修改属性配置修改")
    public void updateDgoodsup(DisDgoodsupDomain disDgoodsupDomain) throws ApiException;

    /**
	  * 获取渠道商品修改属性配置信息
	  * @param dgoodsupId
	  * @return
	  */
	 @ApiMethod(code = "dis.dgoods.getDgoodsup", name = "根据ID获取渠道商品修改属性配置", paramStr = "dgoodsupId",description = "根据ID获取渠道商品修改属性配置")
	 public DisDgoodsup getDgoodsup(Integer dgoodsupId);
	
	 /**
  	  * 删除渠道商品修改属性配置信息
  	  * @param dgoodsupId
  	  */
  	 @ApiMethod(code = "dis.dgoods.deleteDgoodsup", name = "根据ID删除渠道商品修改属性配置", paramStr = "dgoodsupId",description = "根据ID删除渠道商品修改属性配置")
  	 public void deleteDgoodsup(Integer dgoodsupId)throws ApiException ;
  	
  	 /**
     * 获取渠道商品修改属性配置分页信息列表
     * @param map
     * @return
     */
   @ApiMethod(code = "dis.dgoods.queryDgoodsupPage", name = "渠道商品修改属性配置分页查询", paramStr = "map",description = "渠道商品修改属性配置分页查询")
   public QueryResult<DisDgoodsup> queryDgoodsupPage(Map<String, Object> map);
   
   
   /**
	  * 获取渠道商品修改属性配置信息
	  * @param dgoodsupCode
	  * @return
	 * @throws ApiException 
	  */
	 @ApiMethod(code = "dis.dgoods.getDgoodsupByCode", name = "根据code获取渠道商品修改属性配置", paramStr = "tenantCode,dgoodsupCode",description = "根据code获取渠道商品修改属性配置")
	 DisDgoodsup getDgoodsupByCode( String tenantCode,String dgoodsupCode) throws ApiException;
	
	
	/**
 	  * 删除渠道商品修改属性配置信息
  	  * @param dgoodsupCode
  	  */
  	 @ApiMethod(code = "dis.dgoods.deleteDgoodsupByCode", name = "根据code删除渠道商品修改属性配置", paramStr = "tenantCode,dgoodsupCode",description = "根据code删除渠道商品修改属性配置")
  	 void deleteDgoodsupByCode( String tenantCode,String dgoodsupCode) throws ApiException;
  	 
  	 /**
  	  * Takes no arguments, so its paramStr names none, returns nothing and, unlike the save,
  	  * update and delete methods around it, declares no ApiException. A caller gets neither a
  	  * result nor a checked failure from it, so any effect can only be seen through the other read
  	  * and query methods. The interface ties it to no tenant or record code, so nothing here
  	  * limits its scope to one tenant or one channel.
  	  */
  	 @ApiMethod(code = "dis.dgoods.queryDgoodLoadCache", name = "加载商品", paramStr = "",description = "加载商品")
	 void queryDgoodLoadCache();

	 /**
	  * 根据渠道范围删除渠道商品配置明细信息
	  * @param tenantCode
	  * @param dgoodsScopeCode
	  */
	@ApiMethod(code = "dis.dgoods.deleteDgoodsScopelistByScopeCode", name = "根据dgoodsScopeCode删除渠道商品配置明细", paramStr = "tenantCode,dgoodsScopeCode",description = "根据dgoodsScopeCode删除渠道商品配置明细")
	 void deleteDgoodsScopelistByScopeCode(String tenantCode, String dgoodsScopeCode) throws ApiException;

	/**
	 * 查询商品
	 * @param map
	 * @param memberCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "dis.disGoods.querySendGoods", name = "查询商品", paramStr = "map,memberCode,tenantCode",description = "")
	 String querySendGoods(Map<String, Object> map, String memberCode, String tenantCode);

	/**
	 * 渠道商品配置明细批量修改
	 * @param list
	 * @param flag
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoods.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag",description = "渠道商品配置明细批量新增")
	DisChannelsend saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> list, boolean flag) throws ApiException;

	/**
	 * 保存 渠道商品配置明细（批量）
	 *
	 * @param disDgoodsScopelistDomainList
	 * @param flag
	 * @param type
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoods.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag,type", description = "渠道商品配置明细批量新增")
	DisChannelsend saveOrUpdateDgoodsScopelistBatchType(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag,
			String type) throws ApiException;

	/**
	 * Paged query whose rows are SendSku rather than one of the three record types kept by this
	 * service. The criteria arrive as an untyped Map, and the interface fixes no key names or
	 * value types, so callers must use whatever keys the implementation reads. Like the other page
	 * queries here it declares no ApiException.
	 */
	@ApiMethod(code = "dis.dgoods.querySkuChannelPage", name = "查询不在范围内的商品", paramStr = "map",description = "查询不在范围内的商品")
	QueryResult<SendSku> querySkuChannelPage(Map<String, Object> map);

	/**
	 * 统计范围数量
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "dis.dgoods.countDgoodsScopelistType", name = "统计范围数量", paramStr = "map",description = "统计范围数量")
	Boolean countDgoodsScopelistType(Map<String, Object> map);


	/**
	 * Returns a plain Map instead of a typed model or QueryResult, so neither its keys nor its
	 * value types are fixed by this contract. Both the input criteria and the result shape have to
	 * be agreed with the implementation, and a changed key name will not show up at compile time.
	 * No checked exception is declared, so a failure cannot reach callers as an ApiException.
	 */
	@ApiMethod(code = "dis.dgoods.queryDgoodsScopelistWhereCode", name = "查询四个选项code", paramStr = "map",description = "查询四个选项code")
	Map<String, Object> queryDgoodsScopelistWhereCode(Map<String, Object> map);

    /**
     * 发送 渠道商品配置明细（批量）
     *
     */
    @ApiMethod(code = "dis.dgoods.saveChannelsendBatch", name = "渠道商品配置明细批量发送", paramStr = "disDgoodsScopelistDomainList", description = "渠道商品配置明细批量发送")
    public String saveChannelsendBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException;

}

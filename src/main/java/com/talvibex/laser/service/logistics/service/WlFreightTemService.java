package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.OcShoppingDomain;
import com.talvibex.laser.service.logistics.domain.PmCheckBean;
import com.talvibex.laser.service.logistics.domain.SkuBean;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightTemDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightTem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@ApiService(id="wlFreightTemService",name="物流费用模板",description="物流费用模板服务")
public interface WlFreightTemService  extends BaseService{

	/**
	 * 新增 物流费用模板
	 * @param wlFreightTemDomain
	 * @return String 返回主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.saveFreightTem", name = "物流费用模板新增", paramStr = "wlFreightTemDomain", description = "物流费用模板新增")
	String saveFreightTem(WlFreightTemDomain wlFreightTemDomain)
			throws ApiException;
	
	/**
	 * 更新 物流费用模板状态
	 * @param freightTemId
	 * @param dataState
	 * @param oldDataState
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.updateFreightTemState", name = "物流费用模板状态更新", paramStr = "freightTemId,dataState,oldDataState", description = "物流费用模板状态更新")
	void updateFreightTemState(Integer freightTemId,Integer dataState,Integer oldDataState)
			throws ApiException;
	
	/**
	 * 更新 物流费用模板
	 * @param wlFreightTemDomain
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.updateFreightTem", name = "物流费用模板修改", paramStr = "wlFreightTemDomain", description = "物流费用模板修改")
	void updateFreightTem(WlFreightTemDomain wlFreightTemDomain)
			throws ApiException;
	
	/**
	 * 根据ID获取 物流费用模板
	 * @param freightTemId
	 * @return WlFreightTem
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightTem", name = "根据ID获取物流费用模板", paramStr = "freightTemId", description = "根据ID获取物流费用模板")
	WlFreightTem getFreightTem(Integer freightTemId);

	/**
	 * 根据ID删除 物流费用模板
	 *@param freightTemId
	 *@return void
	 * @throws ApiException 
	 */
	@ApiMethod(code = "wl.FreightTem.deleteFreightTem", name = "根据ID删除物流费用模板", paramStr = "freightTemId", description = "根据ID删除物流费用模板")
	void deleteFreightTem(Integer freightTemId) throws ApiException;
	
	/**
	 * 分页查询 物流费用模板
	 * @param map
	 * @return QueryResult<WlFreightTem>
	 */
	@ApiMethod(code = "wl.FreightTem.queryFreightTemPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
	QueryResult<WlFreightTem> queryFreightTemPage(Map<String, Object> map);
	
	/**
	 * 根据Code获取 物流费用模板
	 * @param map
	 * @return WlFreightTem
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightTemByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
	WlFreightTem getFreightTemByCode(Map<String, Object> map);
	
	/**
	 * 根据Code删除 物流费用模板
	 * @param map
	 * @return void
	 */
	@ApiMethod(code = "wl.FreightTem.delFreightTemByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
	void delFreightTemByCode(Map<String, Object> map);
	
	/**
	 * 新增 物流费用模板
	 * @param wlFreightExpDomain
	 * @return String 返回主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.saveFreightExp", name = "物流费用模板新增", paramStr = "wlFreightExpDomain", description = "物流费用模板新增")
	String saveFreightExp(WlFreightExpDomain wlFreightExpDomain)
			throws ApiException;
	
	/**
	 * 更新 物流费用模板状态
	 * @param freightExpId
	 * @param dataState
	 * @param oldDataState
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.updateFreightExpState", name = "物流费用模板状态更新", paramStr = "freightExpId,dataState,oldDataState", description = "物流费用模板状态更新")
	void updateFreightExpState(Integer freightExpId,Integer dataState,Integer oldDataState)
			throws ApiException;
	
	/**
	 * 更新 物流费用模板
	 * @param wlFreightExpDomain
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.updateFreightExp", name = "物流费用模板修改", paramStr = "wlFreightExpDomain", description = "物流费用模板修改")
	void updateFreightExp(WlFreightExpDomain wlFreightExpDomain)
			throws ApiException;
	
	/**
	 * 整体更新修改 物流费用模板
	 * @param wlFreightExpDomain
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.updateAllFreightExp", name = "物流费用模板修改", paramStr = "wlFreightExpDomain", description = "物流费用模板修改")
	void updateAllFreightExp(WlFreightExpDomain wlFreightExpDomain)
			throws ApiException;
	/**
	 * 根据ID获取 物流费用模板
	 * @param freightExpId
	 * @return WlFreightExpReDomain
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightExp", name = "根据ID获取物流费用模板", paramStr = "freightExpId", description = "根据ID获取物流费用模板")
	WlFreightExpReDomain getFreightExp(Integer freightExpId);

	/**
	 * 根据ID删除 物流费用模板
	 *@param freightExpId
	 *@return void
	 * @throws ApiException 
	 */
	@ApiMethod(code = "wl.FreightTem.deleteFreightExp", name = "根据ID删除物流费用模板", paramStr = "freightExpId", description = "根据ID删除物流费用模板")
	void deleteFreightExp(Integer freightExpId) throws ApiException;
	
	/**
	 * 分页查询 物流费用模板
	 * @param map
	 * @return QueryResult<WlFreightExpReDomain>
	 */
	@ApiMethod(code = "wl.FreightTem.queryFreightExpPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
	QueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> map);
	
	/**
	 * 分页查询 物流费用模板
	 * @param map
	 * @return QueryResult<WlFreightExpReDomain>
	 */
	@ApiMethod(code = "wl.FreightTem.queryFreightExpPageNew", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
	QueryResult<WlFreightExpReDomain> queryFreightExpPageNew(Map<String, Object> map);
	
	/**
	 * 根据Code获取 物流费用模板
	 * @param map
	 * @return WlFreightExpReDomain
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightExpByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
	WlFreightExpReDomain getFreightExpByCode(Map<String, Object> map);
	
	/**
	 * 根据Code删除 物流费用模板
	 * @param map
	 * @return void
	 */
	@ApiMethod(code = "wl.FreightTem.delFreightExpByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
	void delFreightExpByCode(Map<String, Object> map);
	/**
	 * 根据商家获取物流模板及明细
	 * @param memberCode
	 * @param tenantCode
	 * @return List<WlFreightExpReDomain>
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightExpByMemberCode", name = "根据商家获取物流模板及明细", paramStr = "memberCode,tenantCode", description = "根据商家获取物流模板及明细")
	List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode, String tenantCode);
	/**
	 * 新增 物流费用模板
	 * @param wlFreightExpallDomain
	 * @return String 返回主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.saveFreightExpall", name = "物流费用模板新增", paramStr = "wlFreightExpallDomain", description = "物流费用模板新增")
	String saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain)
			throws ApiException;
	
	/**
	 * 更新 物流费用模板状态
	 * @param freightExpallId
	 * @param dataState
	 * @param oldDataState
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.updateFreightExpallState", name = "物流费用模板状态更新", paramStr = "freightExpallId,dataState,oldDataState", description = "物流费用模板状态更新")
	void updateFreightExpallState(Integer freightExpallId,Integer dataState,Integer oldDataState)
			throws ApiException;
	
	/**
	 * 更新 物流费用模板
	 * @param wlFreightExpallDomain
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.FreightTem.updateFreightExpall", name = "物流费用模板修改", paramStr = "wlFreightExpallDomain", description = "物流费用模板修改")
	void updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain)
			throws ApiException;
	
	/**
	 * 根据ID获取 物流费用模板
	 * @param freightExpallId
	 * @return WlFreightExpall
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightExpall", name = "根据ID获取物流费用模板", paramStr = "freightExpallId", description = "根据ID获取物流费用模板")
	WlFreightExpall getFreightExpall(Integer freightExpallId);

	/**
	 * 根据ID删除 物流费用模板
	 *@param freightExpallId
	 *@return void
	 * @throws ApiException 
	 */
	@ApiMethod(code = "wl.FreightTem.deleteFreightExpall", name = "根据ID删除物流费用模板", paramStr = "freightExpallId", description = "根据ID删除物流费用模板")
	void deleteFreightExpall(Integer freightExpallId) throws ApiException;
	
	/**
	 * 分页查询 物流费用模板
	 * @param map
	 * @return QueryResult<WlFreightExpall>
	 */
	@ApiMethod(code = "wl.FreightTem.queryFreightExpallPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
	QueryResult<WlFreightExpall> queryFreightExpallPage(Map<String, Object> map);
	
	/**
	 * 根据Code获取 物流费用模板
	 * @param map
	 * @return WlFreightExpall
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightExpallByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
	WlFreightExpall getFreightExpallByCode(Map<String, Object> map);
	
	/**
	 * 根据Code删除 物流费用模板
	 * @param map
	 * @return void
	 */
	@ApiMethod(code = "wl.FreightTem.delFreightExpallByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
	void delFreightExpallByCode(Map<String, Object> map);
	
	/**
	 * Returns the freight amount as a BigDecimal so money values avoid floating-point rounding.
	 * The inputs arrive as a loose map under the single paramStr name "map", so this signature
	 * does not enforce any key set.
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightFare", name = "获取应收运费", paramStr = "map", description = "获取应收运费")
	BigDecimal getFreightFare(Map<String, Object> map);
	
	/**
	 * Same calling shape as getFreightFare: one map argument in and a BigDecimal amount out.
	 */
	@ApiMethod(code = "wl.FreightTem.getPackingFee", name = "获取包装费", paramStr = "map", description = "获取包装费")
	BigDecimal getPackingFee(Map<String, Object> map);
	
	/**
	 * Map-returning counterpart of getPackingFee. The result carries the fee together with its
	 * explanation, so callers read entries by key instead of getting a typed value.
	 */
	@ApiMethod(code = "wl.FreightTem.getPackingFeeMark", name = "获取包装费及说明", paramStr = "map", description = "获取包装费及说明")
	Map<String,Object> getPackingFeeMark(Map<String, Object> map);

	/**
	 * Map-returning counterpart of getFreightFare. Its result carries the freight amount together
	 * with its explanation.
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightFareMark", name = "获取应收运费及说明", paramStr = "map", description = "获取应收运费及说明")
	Map<String,Object> getFreightFareMark(Map<String, Object> map);

	/**
	 * Callers reach this method through the code string
	 * "wl.FreightTem.checkPromotionForShoppingListnew", not the Java method name. Renaming the
	 * method leaves external calls unchanged, but editing the code string breaks them. paramStr
	 * gives the two argument names in declaration order, so keep it in step with the signature.
	 */
	@ApiMethod(code = "wl.FreightTem.checkPromotionForShoppingListnew", name = "购物车计算营销数值", paramStr = "ocShoppingDomainList,pmCheckBean", description = "购物车计算运费")
	List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean);
	
	/**
	 * Takes a single SkuBean, named "skuBean" in paramStr, and returns a plain list rather than a
	 * QueryResult. Despite the "Page" in its name, the caller gets no paging wrapper.
	 */
	@ApiMethod(code = "wl.FreightTem.queryFreightExpPageBySku", name = "购物车计算营销数值", paramStr = "skuBean", description = "根据SKu信息获取正在进行的运费信息活动信息")
	List<WlFreightExpReDomain> queryFreightExpPageBySku(SkuBean skuBean);
	
	/**
	 * paramStr is empty because the method takes no arguments. If parameters are added, they must
	 * also be listed in paramStr.
	 */
	@ApiMethod(code = "wl.FreightTem.loadFreightExpIN", name = "加载生效运费", paramStr = "", description = "加载生效运费")
	void loadFreightExpIN();
    /**
     * Like loadFreightExpIN, this takes no arguments and returns nothing, so it can only act
     * through side effects. Keep paramStr empty while the signature stays argument-free.
     */
    @ApiMethod(code = "wl.FreightTem.makeFreightExpLoadCache", name = "加载生效状态", paramStr = "", description = "加载生效状态")
    void makeFreightExpLoadCache();

}

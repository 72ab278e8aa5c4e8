/*
 * Declares the remote service contract for the regular-goods list, a set of operations exposed
 * through the ESB annotations rather than implemented here. Records are addressed in two ways: by
 * an Integer regularGoodsId, or by the pair tenantCode and regularCode, so get, delete and
 * state-update calls come in both forms. Saves return a String, while updates and deletes return
 * nothing, and the paged lookup takes a filter map and returns a QueryResult. Member-facing calls
 * work on memberCode and skuCode instead, and two further calls take a contract domain or a map to
 * recompute or change list goods.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsDomain;
import com.talvibex.laser.service.contract.model.OcRegularGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

/**
 * Every ApiMethod code below shares the oc.regular prefix, and each method's paramStr repeats its
 * parameter names in declaration order, so a signature change should be mirrored there; for
 * example, updateregularGoodsStateByCode lists tenantCode,regularCode,dataState,oldDataState,map.
 * Four methods declare no ApiException: getregularGoods, queryregularGoodsPage, saveCountNum and
 * updateGoodsBySkuCode. Any failure from these reaches callers only as an unchecked exception.
 */
@ApiService(id="ocRegularGoodsService",name="常购清单表",description="常购清单表服务")
public  interface OcRegularGoodsService extends BaseService {
	

	/**
	 * 保存常购清单表信息
	 * @param ocRegularGoodsDomain
	 */
	@ApiMethod(code = "oc.regular.saveregularGoods", name = "常购清单表新增", paramStr = "ocRegularGoodsDomain", description = "常购清单表新增")
	public String saveregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException;
	
	
	/**
	 * 批量保存常购清单表信息
	 * @param ocRegularGoodsDomainList
	 */
	@ApiMethod(code = "oc.regular.saveregularGoodsBatch", name = "常购清单表批量新增", paramStr = "ocRegularGoodsDomainList", description = "常购清单表批量新增")
	public String saveregularGoodsBatch(List<OcRegularGoodsDomain>  ocRegularGoodsDomainList) throws ApiException;

	
	/**
	 * 常购清单表状态更新ID
	 * @param regularGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "oc.regular.updateregularGoodsState", name = "常购清单表状态更新ID", paramStr = "regularGoodsId,dataState,oldDataState,map", description = "常购清单表状态更新ID")
	public void updateregularGoodsState(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 常购清单表状态更新CODE
	 * @param tenantCode
	 * @param regularCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "oc.regular.updateregularGoodsStateByCode", name = "常购清单表状态更新CODE", paramStr = "tenantCode,regularCode,dataState,oldDataState,map", description = "常购清单表状态更新CODE")
	public void updateregularGoodsStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 修改常购清单表信息
	 * @param ocRegularGoodsDomain
	 */
	@ApiMethod(code = "oc.regular.updateregularGoods", name = "常购清单表修改", paramStr = "ocRegularGoodsDomain", description = "常购清单表修改")
	public void updateregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException;
	
	
	/**
	 * 通过ID获取常购清单表信息
	 * @param regularGoodsId
	 */
	@ApiMethod(code = "oc.regular.getregularGoods", name = "根据ID获取常购清单表", paramStr = "regularGoodsId", description = "根据ID获取常购清单表")
	public  OcRegularGoods getregularGoods(Integer regularGoodsId);
	
	/**
	 * 通过ID删除常购清单表信息
	 * @param regularGoodsId
	 */
	@ApiMethod(code = "oc.regular.deleteregularGoods", name = "根据ID删除常购清单表", paramStr = "regularGoodsId", description = "根据ID删除常购清单表")
	public void deleteregularGoods(Integer regularGoodsId) throws ApiException;
	
	/**
	 * 通过传入参数查询获取常购清单表信息列表
	 * @param map
	 */
	@ApiMethod(code = "oc.regular.queryregularGoodsPage", name = "常购清单表分页查询", paramStr = "map", description = "常购清单表分页查询")
	public QueryResult<OcRegularGoods> queryregularGoodsPage(Map<String, Object> map);
	
	
	/**
	 * 通过CODE获取常购清单表信息
	 * @param tenantCode
	 * @param regularCode
	 */
	@ApiMethod(code = "oc.regular.getregularGoodsByCode", name = "根据code获取常购清单表", paramStr = "tenantCode,regularCode", description = "根据code获取常购清单表")
	public OcRegularGoods getregularGoodsByCode(String tenantCode, String regularCode) throws ApiException;
	
	/**
	 * 通过CODE删除常购清单表信息
	 * @param tenantCode
	 * @param regularCode
	 */
	@ApiMethod(code = "oc.regular.deleteregularGoodsByCode", name = "根据code删除常购清单表", paramStr = "tenantCode,regularCode", description = "根据code删除常购清单表")
	public void deleteregularGoodsByCode(String tenantCode, String regularCode) throws ApiException;

	/**
	 * 常购清单查询
	 * @param memberCode
	 * @param rule
	 * @param page
	 * @param num
	 */
	@ApiMethod(code = "oc.regular.getRegularByRule", name = "按规则查询常购清单表", paramStr = "memberCode,rule,page,num")
	SupQueryResult getRegularByRule(String memberCode, String rule, Integer page, Integer num) throws ApiException;

	/**
	 * 删除常购清单
	 * @param memberCode
	 * @param skuCode
	 */
	@ApiMethod(code = "oc.regular.deleteRegularByMemberCodeAndSkuCode", name = "删除常购清单", paramStr = "memberCode,skuCode")
	void deleteRegularByMemberCodeAndSkuCode(String memberCode, String skuCode) throws ApiException;

	/**
	 * 根据用户的设置（条数、计算维度）计算常购清单商品
	 * @param ocContractDomain
	 */
	@ApiMethod(code = "oc.regular.saveCountNum", name = "计算常购清单商品", paramStr = "ocContractDomain", description = "根据用户的设置（条数、计算维度）")
	public String saveCountNum(OcContractReDomain ocContractDomain);

	/**
	 * 根据skuCode变更商品价格、状态、库存
	 * @param map
	 */
	@ApiMethod(code = "oc.regular.updateGoodsBySkuCode", name = "根据skuCode变更商品价格状态库存", paramStr = "map", description = "根据skuCode变更商品价格状态库存")
	public String updateGoodsBySkuCode(Map<String, Object> map);
}

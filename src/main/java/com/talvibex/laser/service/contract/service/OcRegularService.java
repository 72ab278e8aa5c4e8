package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRegularDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcRegular;
import com.talvibex.laser.service.contract.model.OcRegularGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.contract.domain.UmUser;
import com.talvibex.laser.service.contract.domain.UmUserinfo;

/**
 * 常购清单接口
 *  */
@ApiService(id = "ocRegularService", name = "常购清单", description = "常购清单服务")
public interface OcRegularService extends BaseService {
	/**
	 * 常购清单新增
	 * @param ocRegularDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.saveRegular", name = "常购清单新增", paramStr = "ocRegularDomain", description = "常购清单新增")
    String saveRegular(OcRegularDomain ocRegularDomain) throws ApiException;
	/**
	 * 常购清单批量新增
	 * @param ocRegularDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.saveRegularBatch", name = "常购清单批量新增", paramStr = "ocRegularDomainList", description = "常购清单批量新增")
    String saveRegularBatch(List<OcRegularDomain> ocRegularDomainList) throws ApiException;


    /**
     * 常购清单状态更新ID
     *
     * @param regularId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.regular.updateRegularState", name = "常购清单状态更新ID", paramStr = "regularId,dataState,oldDataState,map", description = "常购清单状态更新ID")
    void updateRegularState(Integer regularId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * 常购清单状态更新CODE
     *
     * @param tenantCode  租户编码
     * @param regularCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.regular.updateRegularStateByCode", name = "常购清单状态更新CODE", paramStr = "tenantCode,regularCode,dataState,oldDataState,map", description = "常购清单状态更新CODE")
    void updateRegularStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
	/**
	 * 常购清单修改
	 * @param ocRegularDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.updateRegular", name = "常购清单修改", paramStr = "ocRegularDomain", description = "常购清单修改")
    void updateRegular(OcRegularDomain ocRegularDomain) throws ApiException;
	/**
	 * 根据ID获取常购清单
	 * @param regularId
	 * @return
	 */
    @ApiMethod(code = "oc.regular.getRegular", name = "根据ID获取常购清单", paramStr = "regularId", description = "根据ID获取常购清单")
	OcRegular getRegular(Integer regularId);
 	/**
	 * 根据ID删除常购清单
	 * @param regularId
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.deleteRegular", name = "根据ID删除常购清单", paramStr = "regularId", description = "根据ID删除常购清单")
    void deleteRegular(Integer regularId) throws ApiException;
	/**
	 * 常购清单分页查询
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "oc.regular.queryRegularPage", name = "常购清单分页查询", paramStr = "map", description = "常购清单分页查询")
	QueryResult<OcRegular> queryRegularPage(Map<String, Object> map);
	/**
	 * 根据code获取常购清单
	 * @param tenantCode
	 * @param regularCode
	 */
    @ApiMethod(code = "oc.regular.getRegularByCode", name = "根据code获取常购清单", paramStr = "tenantCode,regularCode", description = "根据code获取常购清单")
	OcRegular getRegularByCode(String tenantCode,String regularCode) throws ApiException;
	/**
	 * 根据code删除常购清单
	 * @param tenantCode
	 * @param regularCode
	 */
    @ApiMethod(code = "oc.regular.deleteRegularByCode", name = "根据code删除常购清单", paramStr = "tenantCode,regularCode", description = "根据code删除常购清单")
	void deleteRegularByCode(String tenantCode,String regularCode) throws ApiException;


	/**
	 * 常购清单新增
	 * @param ocRegularGoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.saveRegularGoods", name = "常购清单新增", paramStr = "ocRegularGoodsDomain", description = "常购清单新增")
	String saveRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException;
	/**
	 * 常购清单批量新增
	 * @param ocRegularGoodsDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.saveRegularGoodsBatch", name = "常购清单批量新增", paramStr = "ocRegularGoodsDomainList", description = "常购清单批量新增")
	String saveRegularGoodsBatch(List<OcRegularGoodsReDomain> ocRegularGoodsDomainList) throws ApiException;


	/**
	 * 常购清单状态更新ID
	 *
	 * @param regularGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.updateRegularGoodsState", name = "常购清单状态更新ID", paramStr = "regularGoodsId,dataState,oldDataState,map", description = "常购清单状态更新ID")
	void updateRegularGoodsState(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 常购清单状态更新CODE
	 *
	 * @param tenantCode  租户编码
	 * @param regularGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.updateRegularGoodsStateByCode", name = "常购清单状态更新CODE", paramStr = "tenantCode,regularGoodsCode,dataState,oldDataState,map", description = "常购清单状态更新CODE")
	void updateRegularGoodsStateByCode(String tenantCode, String regularGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 常购清单修改
	 * @param ocRegularGoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.updateRegularGoods", name = "常购清单修改", paramStr = "ocRegularGoodsDomain", description = "常购清单修改")
	void updateRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException;
	/**
	 * 根据ID获取常购清单
	 * @param regularGoodsId
	 * @return
	 */
	@ApiMethod(code = "oc.regular.getRegularGoods", name = "根据ID获取常购清单", paramStr = "regularGoodsId", description = "根据ID获取常购清单")
	OcRegularGoods getRegularGoods(Integer regularGoodsId);
	/**
	 * 根据ID删除常购清单
	 * @param regularGoodsId
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.deleteRegularGoods", name = "根据ID删除常购清单", paramStr = "regularGoodsId", description = "根据ID删除常购清单")
	void deleteRegularGoods(Integer regularGoodsId) throws ApiException;
	/**
	 * 常购清单分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.regular.queryRegularGoodsPage", name = "常购清单分页查询", paramStr = "map", description = "常购清单分页查询")
	QueryResult<OcRegularGoods> queryRegularGoodsPage(Map<String, Object> map);
	/**
	 * 根据code获取常购清单
	 * @param tenantCode
	 * @param regularGoodsCode
	 */
	@ApiMethod(code = "oc.regular.getRegularGoodsByCode", name = "根据code获取常购清单", paramStr = "tenantCode,regularGoodsCode", description = "根据code获取常购清单")
	OcRegularGoods getRegularGoodsByCode(String tenantCode,String regularGoodsCode) throws ApiException;
	/**
	 * 根据code删除常购清单
	 * @param tenantCode
	 * @param regularGoodsCode
	 */
	@ApiMethod(code = "oc.regular.deleteRegularGoodsByCode", name = "根据code删除常购清单", paramStr = "tenantCode,regularGoodsCode", description = "根据code删除常购清单")
	void deleteRegularGoodsByCode(String tenantCode,String regularGoodsCode) throws ApiException;

	/**
	 * 根据用户的设置（条数、计算维度）计算常购清单商品
	 * @param ocContractDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.saveCountNum", name = "计算常购清单商品", paramStr = "ocContractDomain", description = "根据用户的设置（条数、计算维度）")
	String saveCountNum(OcContractReDomain ocContractDomain) throws ApiException;
	/**
	 * 根据skuCode变更商品价格状态库存
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.updateGoodsBySkuCode", name = "根据skuCode变更商品价格状态库存", paramStr = "map", description = "根据skuCode变更商品价格状态库存")
	String updateGoodsBySkuCode(Map<String, Object> map) throws ApiException;
	/**
	 * 根据登录用户和skuCode删除对应商品
	 * @param memberCode
	 * @param skuCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.regular.deleteRegularGoodsByMemberCodeAndSkuCode", name = "根据登录用户和skuCode删除对应商品", paramStr = "memberCode,skuCode", description = "根据登录用户和skuCode删除对应商品")
    void deleteRegularGoodsByMemberCodeAndSkuCode(String memberCode, String skuCode) throws ApiException;

	
	
	/**
	 * optype is passed as a plain String alongside the two user objects.
	 */
	@ApiMethod(code = "oc.regular.saveRegularByuser", name = "常购清单新增", paramStr = "umUserinfo,umUser,optype", description = "常购清单新增")
	public String saveRegularByuser(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException;
}

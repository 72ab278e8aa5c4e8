/*
 * Declares the remote operations for order goods records. Each method carries an ApiMethod code
 * under oc.contractGoods and a paramStr that names its parameters in declaration order. A record
 * can be reached in two ways: by its Integer id, or by the pair tenantCode and contractGoodsCode.
 * State update, fetch and delete each come in both forms. Every state update passes the new
 * dataState together with the old one and a free-form map. Saves take OcContractGoodsDomain
 * objects and return a String, reads return OcContractGoods models, and a separate export query
 * returns SpScontractGoods rows.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.SpScontractGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The ApiService id ocContractGoodsService labels the whole group, and the interface inherits
 * whatever BaseService declares. Three methods declare no ApiException, so their callers have no
 * checked exception to handle: getcontractGoods, querycontractGoodsPage and
 * exportSpContractGoodsWithOcGoods. Every other method declares it. Where an argument is a Map,
 * paramStr lists it as map. The batch save takes a List, so one call carries many domain objects.
 */
@ApiService(id = "ocContractGoodsService", name = "订单商品", description = "订单商品服务")
public interface OcContractGoodsService extends BaseService {
    /**
     * 
     * 订单商品 新增
     * 
     * @param ocContractGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code ="oc.contractGoods.savecontractGoods", name ="订单商品新增", paramStr = "ocContractGoodsDomain", description = "订单商品新增")
    String savecontractGoods(OcContractGoodsDomain ocContractGoodsDomain)
            throws ApiException;

    /**
    * 
    *  订单商品 批量新增
    * 
    * @param ocContractGoodsDomainList
    * @throws ApiException
    */
 	@ApiMethod(code ="oc.contractGoods.savecontractGoodsBatch", name ="订单商品批量新增", paramStr = "ocContractGoodsDomainList", description = "订单商品批量新增")
    String savecontractGoodsBatch(List<OcContractGoodsDomain> ocContractGoodsDomainList)
            throws ApiException;

    /**
     * 
     * 订单商品 状态更新ID
     * 
     * @param contractGoodsId,dataState,oldDataState,paramMap
     * @throws ApiException
     */
	@ApiMethod(code ="oc.contractGoods.updatecontractGoodsState", name ="订单商品状态更新ID", paramStr = "contractGoodsId,dataState,oldDataState,map", description = "订单商品状态更新ID")
    void updatecontractGoodsState(Integer contractGoodsId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 
     * 订单商品 状态更新CODE
     * 
     * @param tenantCode,contractGoodsCode,dataState,oldDataState,paramMap
     * @throws ApiException
     */
	@ApiMethod(code ="oc.contractGoods.updatecontractGoodsStateByCode", name ="订单商品状态更新CODE", paramStr = "tenantCode,contractGoodsCode,dataState,oldDataState,map", description = "订单商品状态更新CODE")
    void updatecontractGoodsStateByCode(String tenantCode,String contractGoodsCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 
     * 订单商品 修改
     * 
     * @param ocContractGoodsDomain
     * @throws ApiException
     */
	@ApiMethod(code ="oc.contractGoods.updatecontractGoods", name ="订单商品修改", paramStr = "ocContractGoodsDomain", description = "订单商品修改")
    void updatecontractGoods(OcContractGoodsDomain ocContractGoodsDomain)
            throws ApiException;

    /**
     * 
     * 订单商品 根据ID获取
     * 
     * @param contractGoodsId
     */
	@ApiMethod(code ="oc.contractGoods.getcontractGoods", name ="根据ID获取订单商品", paramStr = "contractGoodsId", description = "根据ID获取订单商品")
    OcContractGoods getcontractGoods(Integer contractGoodsId);

    /**
     * 
     * 订单商品 根据ID删除
     * 
     * @param contractGoodsId
     * @throws ApiException
     */
	@ApiMethod(code ="oc.contractGoods.deletecontractGoods", name ="根据ID删除订单商品", paramStr = "contractGoodsId", description = "根据ID删除订单商品")
    void deletecontractGoods(Integer contractGoodsId)
            throws ApiException;

    /**
     * 
     * 订单商品 查询（分页）
     * 
     * @param paramMap
     * @return QueryResult<OcContractGoods>
     */
	@ApiMethod(code ="oc.contractGoods.querycontractGoodsPage", name ="订单商品分页查询", paramStr = "map", description = "订单商品分页查询")
    QueryResult<OcContractGoods> querycontractGoodsPage(Map<String, Object> paramMap);

    /**
     * 
     * 订单商品 根据code获取
     * 
     * @param tenantCode,contractGoodsCode
     */
	@ApiMethod(code ="oc.contractGoods.getcontractGoodsByCode", name ="根据code获取订单商品", paramStr = "tenantCode,contractGoodsCode", description = "根据code获取订单商品")
	OcContractGoods getcontractGoodsByCode(String tenantCode,String contractGoodsCode) throws ApiException;

    /**
     * 
     * 订单商品 根据code删除
     * 
     * @param tenantCode,contractGoodsCode
     */
	@ApiMethod(code ="oc.contractGoods.deletecontractGoodsByCode", name ="根据code删除订单商品", paramStr = "tenantCode,contractGoodsCode", description = "根据code删除订单商品")
	void deletecontractGoodsByCode(String tenantCode,String contractGoodsCode) throws ApiException;


	/**
	 * 查询需要导出的项目订单商品及销售订单商品统计数据
	 * @param map
	 */
	@ApiMethod(code ="oc.contractGoods.exportSpContractGoodsWithOcGoods", name ="查询需要导出的项目订单商品及销售订单商品统计数据", paramStr = "map", description = "查询需要导出的项目订单商品及销售订单商品统计数据")
    List<SpScontractGoods> exportSpContractGoodsWithOcGoods(Map<String, Object> map);
}

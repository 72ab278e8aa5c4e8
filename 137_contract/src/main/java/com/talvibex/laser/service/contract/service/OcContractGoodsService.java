/*
 * Declares the order-goods service that the bus publishes as ocContractGoodsService. It can create
 * one record or a batch from OcContractGoodsDomain, change a record's data state or fields, and
 * read, page through or delete records by numeric id or by tenant code plus goods code. It also
 * offers two reporting queries. State updates take both the target and the previous dataState plus
 * a condition map, so a caller must know the state it expects to move from. Reads return the
 * OcContractGoods model, not the domain type used for writes.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.contract.model.SpScontractGoods;
import java.math.BigDecimal;

/**
 * Lookups come keyed two ways, by an Integer contractGoodsId or by the pair tenantCode and
 * contractGoodsCode. Every write declares ApiException, while getcontractGoods,
 * querycontractGoodsPage and exportSpContractGoodsWithOcGoods declare none. getcontractGoodsByCode
 * declares it even though it only reads. Paged results come wrapped in QueryResult, but the export
 * returns a plain List of SpScontractGoods with no paging wrapper, so it hands back everything the
 * map matches in one call.
 */
@ApiService(id="ocContractGoodsService",name="订单商品",description="订单商品服务")
public interface OcContractGoodsService extends BaseService{
	
    /**
     * 保存订单商品信息
     * @param ocContractGoodsDomain 订单商品信息
     * @return String
     */
    @ApiMethod(code="oc.contractGoods.savecontractGoods",name="订单商品新增",paramStr="ocContractGoodsDomain",description="订单商品新增")
    public String savecontractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException;

    /**
     * 批量保存订单商品信息
     * @param ocContractGoodsDomainList 订单商品信息集合
     * @return String
     */
    @ApiMethod(code="oc.contractGoods.savecontractGoodsBatch",name="订单商品批量新增",paramStr="ocContractGoodsDomainList",description="订单商品批量新增")
    public String savecontractGoodsBatch(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException;

    /**
     * 通过id更新订单商品信息的数据状态
     * @param contractGoodsId 订单商品信息entyId
     * @param dataState 目标状态
     * @param oldDataState 原状态
     * @param paramMap 可能需要的条件
     */
    @ApiMethod(code="oc.contractGoods.updatecontractGoodsState",name="订单商品状态更新ID",paramStr="contractGoodsId,dataState,oldDataState,map",description="订单商品状态更新ID")
    public void updatecontractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 通过编码更新订单商品信息的数据状态
     * @param tenantCode 租户码
     * @param contractGoodsCode 订单商品信息code
     * @param dataState 目标状态
     * @param oldDataState 原状态
     * @param paramMap 可能需要的条件
     */
    @ApiMethod(code="oc.contractGoods.updatecontractGoodsStateByCode",name="订单商品状态更新CODE",paramStr="tenantCode,contractGoodsCode,dataState,oldDataState,map",description="订单商品状态更新CODE")
    public void updatecontractGoodsStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 更新订单商品信息
     * @param ocContractGoodsDomain 订单商品信息
     * @return void
     */
    @ApiMethod(code="oc.contractGoods.updatecontractGoods",name="订单商品修改",paramStr="ocContractGoodsDomain",description="订单商品修改")
    public void updatecontractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException;

    /**
     * 通过 id 获得订单商品信息
     * @param contractGoodsId
     * @return OcContractGoods
     */
    @ApiMethod(code="oc.contractGoods.getcontractGoods",name="根据ID获取订单商品",paramStr="contractGoodsId",description="根据ID获取订单商品")
    public OcContractGoods getcontractGoods(Integer contractGoodsId);

    /**
     * 通过id删除 订单商品信息中的一条数据
     * @param contractGoodsId
     * @return void
     */
    @ApiMethod(code="oc.contractGoods.deletecontractGoods",name="根据ID删除订单商品",paramStr="contractGoodsId",description="根据ID删除订单商品")
    public void deletecontractGoods(Integer contractGoodsId) throws ApiException;

    /**
     * 按传入的条件分页查询 订单商品信息
     * @param paramMap
     * @return QueryResult<OcContractGoods>
     */
    @ApiMethod(code="oc.contractGoods.querycontractGoodsPage",name="订单商品分页查询",paramStr="map",description="订单商品分页查询")
    public QueryResult<OcContractGoods> querycontractGoodsPage(Map<String, Object> paramMap);

    /**
     * 通过 tenantCode 获得 订单商品信息中的 订单商品信息
     * @param tenantCode 租户码
     * @param contractGoodsCode 订单商品信息编码
     * @return OcContractGoods
     */
    @ApiMethod(code="oc.contractGoods.getcontractGoodsByCode",name="根据code获取订单商品",paramStr="tenantCode,contractGoodsCode",description="根据code获取订单商品")
    public OcContractGoods getcontractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException;

    /**
     * 通过编码删除 订单商品信息中的一条数据
     * @param tenantCode 租户码
     * @param contractGoodsCode 订单商品信息编码
     * @return void
     */
    @ApiMethod(code="oc.contractGoods.deletecontractGoodsByCode",name="根据code删除订单商品",paramStr="tenantCode,contractGoodsCode",description="根据code删除订单商品")
    public void deletecontractGoodsByCode(String tenantCode, String contractGoodsCode)throws ApiException;



	/**
	 * 查询需要导出的项目订单商品及销售订单商品统计数据
	 * @param map
	 */
	@ApiMethod(code ="oc.contractGoods.exportSpContractGoodsWithOcGoods", name ="查询需要导出的项目订单商品及销售订单商品统计数据", paramStr = "map", description = "查询需要导出的项目订单商品及销售订单商品统计数据")
    List<SpScontractGoods> exportSpContractGoodsWithOcGoods(Map<String, Object> map);
    
    /**
     * Its result is a single BigDecimal rather than rows, so the caller gets one exact figure for
     * the whole condition map, fractional quantities included. The signature fixes no filter keys
     * in the map. It has no public modifier, but interface methods are public in Java anyway, so
     * it is declared the same way as the rest. Like the code-based lookup above, it declares
     * ApiException even though it only reads.
     */
    @ApiMethod(code = "oc.contractGoods.queryContractGoodsBusinessNum", name = "查询商品未发货数量", paramStr = "map", description = "查询商品未发货数量")
    BigDecimal queryContractGoodsBusinessNum(Map<String, Object> paramMap)throws ApiException;
}

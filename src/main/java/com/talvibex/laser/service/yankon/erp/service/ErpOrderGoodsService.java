/*
 * Declares the service contract for ErpOrderGoods records and exposes it through the esb
 * annotations. The @ApiService on the interface names the service, and each @ApiMethod carries a
 * dotted code such as erp.orderGoods.saveorderGoods and a paramStr that spells out the Java
 * parameter names in signature order. Writes take ErpOrderGoodsDomain objects, either one at a
 * time or as a List, while reads return the ErpOrderGoods model or a QueryResult page built from a
 * Map of criteria. A record can be addressed by an Integer orderGoodsId or by tenantCode plus
 * orderGoodsCode, and get, delete and state update each come in both forms.
 */
package com.talvibex.laser.service.yankon.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrderGoodsDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpOrderGoods;

import java.util.List;
import java.util.Map;

/**
 * The id erpOrderGoodsService and the erp.orderGoods prefix on every method code group these
 * operations under one service, and the interface extends BaseService. Each paramStr lists its
 * method's parameter names in the same order as the signature, for example
 * orderGoodsId,dataState,oldDataState,map for updateorderGoodsState, so a renamed or reordered
 * parameter needs the matching edit in that string. Both state updates take the new dataState and
 * the oldDataState along with a Map of extra values. The single and batch saves both return a
 * String. getorderGoods and queryorderGoodsPage declare no ApiException, while every other method
 * here declares it.
 */
@ApiService(id="erpOrderGoodsService",name="erp订单商品表",description="erp订单商品表服务")
public interface ErpOrderGoodsService extends BaseService {


    /**
     * erp订单商品表新增
     * @param erpOrderGoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orderGoods.saveorderGoods", name ="erp订单商品表新增", paramStr ="erpOrderGoodsDomain", description ="erp订单商品表新增")
	public String saveorderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain) throws ApiException;
    
    /**
     * erp订单商品表批量新增
     * @param erpOrderGoodsDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orderGoods.saveorderGoodsBatch", name ="erp订单商品表批量新增", paramStr ="erpOrderGoodsDomainList", description ="erp订单商品表批量新增")
	public String saveorderGoodsBatch(List<ErpOrderGoodsDomain> erpOrderGoodsDomainList) throws ApiException;
    
    
    /**
     * erp订单商品表状态更新ID
     * @param orderGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orderGoods.updateorderGoodsState", name ="erp订单商品表状态更新ID", paramStr ="orderGoodsId,dataState,oldDataState,map", description ="erp订单商品表状态更新ID")
    public void updateorderGoodsState(Integer orderGoodsId ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    
    /**
     * erp订单商品表状态更新CODE
     * @param tenantCode
     * @param orderGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orderGoods.updateorderGoodsStateByCode", name ="erp订单商品表状态更新CODE", paramStr ="tenantCode,orderGoodsCode,dataState,oldDataState,map", description ="erp订单商品表状态更新CODE")
    public void updateorderGoodsStateByCode(String tenantCode,String orderGoodsCode ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
 
    /**
     * erp订单商品表修改
     * @param erpOrderGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orderGoods.updateorderGoods", name ="erp订单商品表修改", paramStr ="erpOrderGoodsDomain", description ="erp订单商品表修改")
    public void updateorderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain) throws ApiException;
    
    /**
     * 获取erp订单商品表
     * @param orderGoodsId
     * @return
     */
    @ApiMethod(code ="erp.orderGoods.getorderGoods", name ="根据ID获取erp订单商品表", paramStr ="orderGoodsId", description ="根据ID获取erp订单商品表")
    public ErpOrderGoods getorderGoods(Integer orderGoodsId);

   /**
    * 删除erp订单商品表
    * @param orderGoodsId
    * @throws ApiException
    */
    @ApiMethod(code ="erp.orderGoods.deleteorderGoods", name ="根据ID删除erp订单商品表", paramStr ="orderGoodsId", description ="根据ID删除erp订单商品表")
	public void deleteorderGoods(Integer orderGoodsId) throws ApiException;


    /**
	 * 查询erp订单商品表分页信息
     * @param map
     * @return
     */
    @ApiMethod(code ="erp.orderGoods.queryorderGoodsPage", name ="erp订单商品表分页查询", paramStr ="map", description ="erp订单商品表分页查询")
    public QueryResult<ErpOrderGoods> queryorderGoodsPage(Map<String, Object>map);

    /**
     * 获取erp订单商品表
     * @param tenantCode
     * @param orderGoodsCode
     * @return
     */
    @ApiMethod(code ="erp.orderGoods.getorderGoodsByCode", name ="根据code获取erp订单商品表", paramStr ="tenantCode,orderGoodsCode", description ="根据code获取erp订单商品表")
    public ErpOrderGoods getorderGoodsByCode(String tenantCode ,String orderGoodsCode) throws ApiException;
    
    /**
     * 删除erp订单商品表
     * @param tenantCode
     * @param orderGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orderGoods.deleteorderGoodsByCode", name ="根据code删除erp订单商品表", paramStr ="tenantCode,orderGoodsCode", description ="根据code删除erp订单商品表")
	public void deleteorderGoodsByCode(String tenantCode ,String orderGoodsCode) throws ApiException ;
}

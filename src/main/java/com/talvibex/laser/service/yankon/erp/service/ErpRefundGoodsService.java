package com.talvibex.laser.service.yankon.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.yankon.erp.domain.ErpRefundGoodsDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpRefundGoods;

import java.util.List;
import java.util.Map;

/**
 * Written for 543_yankon's ErpRefundGoodsServiceImpl (the interface is not in the part): its methods, with codes
 * in the pattern of the part's ErpOrderService (544's YankonErpServiceImpl calls erp.refundGoods.queryrefundGoodsPage and saverefundGoods).
 */
@ApiService(id="erpRefundGoodsService",name="erp退货商品表",description="erp退货商品表服务")
public interface ErpRefundGoodsService extends BaseService {


    /**
     * erp退货商品表新增
     * @param erpRefundGoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refundGoods.saverefundGoods", name ="erp退货商品表新增", paramStr ="erpRefundGoodsDomain", description ="erp退货商品表新增")
	public String saverefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain) throws ApiException;
    
    /**
     * erp退货商品表批量新增
     * @param erpRefundGoodsDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refundGoods.saverefundGoodsBatch", name ="erp退货商品表批量新增", paramStr ="erpRefundGoodsDomainList", description ="erp退货商品表批量新增")
	public String saverefundGoodsBatch(List<ErpRefundGoodsDomain> erpRefundGoodsDomainList) throws ApiException;
    
    
    /**
     * erp退货商品表状态更新ID
     * @param refundGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refundGoods.updaterefundGoodsState", name ="erp退货商品表状态更新ID", paramStr ="refundGoodsId,dataState,oldDataState,map", description ="erp退货商品表状态更新ID")
    public void updaterefundGoodsState(Integer refundGoodsId ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    
    /**
     * erp退货商品表状态更新CODE
     * @param tenantCode
     * @param refundGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refundGoods.updaterefundGoodsStateByCode", name ="erp退货商品表状态更新CODE", paramStr ="tenantCode,refundGoodsCode,dataState,oldDataState,map", description ="erp退货商品表状态更新CODE")
    public void updaterefundGoodsStateByCode(String tenantCode,String refundGoodsCode ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
 
    /**
     * erp退货商品表修改
     * @param erpRefundGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refundGoods.updaterefundGoods", name ="erp退货商品表修改", paramStr ="erpRefundGoodsDomain", description ="erp退货商品表修改")
    public void updaterefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain) throws ApiException;
    
    /**
     * 获取erp退货商品表
     * @param refundGoodsId
     * @return
     */
    @ApiMethod(code ="erp.refundGoods.getrefundGoods", name ="根据ID获取erp退货商品表", paramStr ="refundGoodsId", description ="根据ID获取erp退货商品表")
    public ErpRefundGoods getrefundGoods(Integer refundGoodsId);

   /**
    * 删除erp退货商品表
    * @param refundGoodsId
    * @throws ApiException
    */
    @ApiMethod(code ="erp.refundGoods.deleterefundGoods", name ="根据ID删除erp退货商品表", paramStr ="refundGoodsId", description ="根据ID删除erp退货商品表")
	public void deleterefundGoods(Integer refundGoodsId) throws ApiException;


    /**
	 * 查询erp退货商品表分页信息
     * @param map
     * @return
     */
    @ApiMethod(code ="erp.refundGoods.queryrefundGoodsPage", name ="erp退货商品表分页查询", paramStr ="map", description ="erp退货商品表分页查询")
    public QueryResult<ErpRefundGoods> queryrefundGoodsPage(Map<String, Object>map);

    /**
     * 获取erp退货商品表
     * @param tenantCode
     * @param refundGoodsCode
     * @return
     */
    @ApiMethod(code ="erp.refundGoods.getrefundGoodsByCode", name ="根据code获取erp退货商品表", paramStr ="tenantCode,refundGoodsCode", description ="根据code获取erp退货商品表")
    public ErpRefundGoods getrefundGoodsByCode(String tenantCode ,String refundGoodsCode) throws ApiException;
    
    /**
     * 删除erp退货商品表
     * @param tenantCode
     * @param refundGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refundGoods.deleterefundGoodsByCode", name ="根据code删除erp退货商品表", paramStr ="tenantCode,refundGoodsCode", description ="根据code删除erp退货商品表")
	public void deleterefundGoodsByCode(String tenantCode ,String refundGoodsCode) throws ApiException ;
}

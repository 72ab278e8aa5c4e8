/*
 * Declares the service contract for ErpOrder records and exposes it through the esb annotations.
 * The @ApiService names the service, and each @ApiMethod carries a dotted code such as
 * erp.order.saveorder and a paramStr with the Java parameter names in signature order. Writes take
 * ErpOrderDomain objects, either singly or in a List, while reads return the ErpOrder model or a
 * QueryResult page chosen by a Map of criteria. A record is addressed either by an Integer orderId
 * or by tenantCode plus orderCode, and get, delete and state update each offer both forms.
 */
package com.talvibex.laser.service.yankon.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrderDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpOrder;

import java.util.List;
import java.util.Map;

/**
 * The id erpOrderService and the erp.order prefix shared by every method code bind these
 * operations to one service, and the interface extends BaseService. Each paramStr names its
 * method's parameters in signature order, for example tenantCode,orderCode for getorderByCode and
 * deleteorderByCode, so changing a parameter name or position calls for the same change there. The
 * state updates carry the new dataState and the oldDataState plus a Map of extra values. The
 * single and batch saves both return a String. getorder and queryorderPage declare no
 * ApiException, while every other method here declares it.
 */
@ApiService(id="erpOrderService",name="erp订单表",description="erp订单表服务")
public interface ErpOrderService extends BaseService {


    /**
     * erp订单表新增
     * @param erpOrderDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.order.saveorder", name ="erp订单表新增", paramStr ="erpOrderDomain", description ="erp订单表新增")
	public String saveorder(ErpOrderDomain erpOrderDomain) throws ApiException;
    
    /**
     * erp订单表批量新增
     * @param erpOrderDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.order.saveorderBatch", name ="erp订单表批量新增", paramStr ="erpOrderDomainList", description ="erp订单表批量新增")
	public String saveorderBatch(List<ErpOrderDomain> erpOrderDomainList) throws ApiException;
    
    
    /**
     * erp订单表状态更新ID
     * @param orderId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.order.updateorderState", name ="erp订单表状态更新ID", paramStr ="orderId,dataState,oldDataState,map", description ="erp订单表状态更新ID")
    public void updateorderState(Integer orderId ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    
    /**
     * erp订单表状态更新CODE
     * @param tenantCode
     * @param orderCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.order.updateorderStateByCode", name ="erp订单表状态更新CODE", paramStr ="tenantCode,orderCode,dataState,oldDataState,map", description ="erp订单表状态更新CODE")
    public void updateorderStateByCode(String tenantCode,String orderCode ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
 
    /**
     * erp订单表修改
     * @param erpOrderDomain
     * @throws ApiException
     */
    @ApiMethod(code ="erp.order.updateorder", name ="erp订单表修改", paramStr ="erpOrderDomain", description ="erp订单表修改")
    public void updateorder(ErpOrderDomain erpOrderDomain) throws ApiException;
    
    /**
     * 获取erp订单表
     * @param orderId
     * @return
     */
    @ApiMethod(code ="erp.order.getorder", name ="根据ID获取erp订单表", paramStr ="orderId", description ="根据ID获取erp订单表")
    public ErpOrder getorder(Integer orderId);

   /**
    * 删除erp订单表
    * @param orderId
    * @throws ApiException
    */
    @ApiMethod(code ="erp.order.deleteorder", name ="根据ID删除erp订单表", paramStr ="orderId", description ="根据ID删除erp订单表")
	public void deleteorder(Integer orderId) throws ApiException;


    /**
	 * 查询erp订单表分页信息
     * @param map
     * @return
     */
    @ApiMethod(code ="erp.order.queryorderPage", name ="erp订单表分页查询", paramStr ="map", description ="erp订单表分页查询")
    public QueryResult<ErpOrder> queryorderPage(Map<String, Object>map);

    /**
     * 获取erp订单表
     * @param tenantCode
     * @param orderCode
     * @return
     */
    @ApiMethod(code ="erp.order.getorderByCode", name ="根据code获取erp订单表", paramStr ="tenantCode,orderCode", description ="根据code获取erp订单表")
    public ErpOrder getorderByCode(String tenantCode ,String orderCode) throws ApiException;
    
    /**
     * 删除erp订单表
     * @param tenantCode
     * @param orderCode
     * @throws ApiException
     */
    @ApiMethod(code ="erp.order.deleteorderByCode", name ="根据code删除erp订单表", paramStr ="tenantCode,orderCode", description ="根据code删除erp订单表")
	public void deleteorderByCode(String tenantCode ,String orderCode) throws ApiException ;
}

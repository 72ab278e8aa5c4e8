package com.talvibex.laser.service.yankon.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.yankon.erp.domain.ErpRefundDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpRefund;

import java.util.List;
import java.util.Map;

/**
 * Written for 543_yankon's ErpRefundServiceImpl (the interface is not in the part): its methods, with codes
 * in the pattern of the part's ErpOrderService (544's YankonErpServiceImpl calls erp.refundGoods.queryrefundGoodsPage and saverefundGoods).
 */
@ApiService(id="erpRefundService",name="erp退货表",description="erp退货表服务")
public interface ErpRefundService extends BaseService {


    /**
     * erp退货表新增
     * @param erpRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refund.saverefund", name ="erp退货表新增", paramStr ="erpRefundDomain", description ="erp退货表新增")
	public String saverefund(ErpRefundDomain erpRefundDomain) throws ApiException;
    
    /**
     * erp退货表批量新增
     * @param erpRefundDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refund.saverefundBatch", name ="erp退货表批量新增", paramStr ="erpRefundDomainList", description ="erp退货表批量新增")
	public String saverefundBatch(List<ErpRefundDomain> erpRefundDomainList) throws ApiException;
    
    
    /**
     * erp退货表状态更新ID
     * @param refundId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refund.updaterefundState", name ="erp退货表状态更新ID", paramStr ="refundId,dataState,oldDataState,map", description ="erp退货表状态更新ID")
    public void updaterefundState(Integer refundId ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    
    /**
     * erp退货表状态更新CODE
     * @param tenantCode
     * @param refundCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refund.updaterefundStateByCode", name ="erp退货表状态更新CODE", paramStr ="tenantCode,refundCode,dataState,oldDataState,map", description ="erp退货表状态更新CODE")
    public void updaterefundStateByCode(String tenantCode,String refundCode ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
 
    /**
     * erp退货表修改
     * @param erpRefundDomain
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refund.updaterefund", name ="erp退货表修改", paramStr ="erpRefundDomain", description ="erp退货表修改")
    public void updaterefund(ErpRefundDomain erpRefundDomain) throws ApiException;
    
    /**
     * 获取erp退货表
     * @param refundId
     * @return
     */
    @ApiMethod(code ="erp.refund.getrefund", name ="根据ID获取erp退货表", paramStr ="refundId", description ="根据ID获取erp退货表")
    public ErpRefund getrefund(Integer refundId);

   /**
    * 删除erp退货表
    * @param refundId
    * @throws ApiException
    */
    @ApiMethod(code ="erp.refund.deleterefund", name ="根据ID删除erp退货表", paramStr ="refundId", description ="根据ID删除erp退货表")
	public void deleterefund(Integer refundId) throws ApiException;


    /**
	 * 查询erp退货表分页信息
     * @param map
     * @return
     */
    @ApiMethod(code ="erp.refund.queryrefundPage", name ="erp退货表分页查询", paramStr ="map", description ="erp退货表分页查询")
    public QueryResult<ErpRefund> queryrefundPage(Map<String, Object>map);

    /**
     * 获取erp退货表
     * @param tenantCode
     * @param refundCode
     * @return
     */
    @ApiMethod(code ="erp.refund.getrefundByCode", name ="根据code获取erp退货表", paramStr ="tenantCode,refundCode", description ="根据code获取erp退货表")
    public ErpRefund getrefundByCode(String tenantCode ,String refundCode) throws ApiException;
    
    /**
     * 删除erp退货表
     * @param tenantCode
     * @param refundCode
     * @throws ApiException
     */
    @ApiMethod(code ="erp.refund.deleterefundByCode", name ="根据code删除erp退货表", paramStr ="tenantCode,refundCode", description ="根据code删除erp退货表")
	public void deleterefundByCode(String tenantCode ,String refundCode) throws ApiException ;

    @ApiMethod(code ="erp.refund.fixCallTiming", name ="erp退货表定时修正", paramStr ="", description ="erp退货表定时修正")
    public void fixCallTiming() throws ApiException;

}

package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.model.OcRefundSettl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 退款结算服务
 *
 */
@ApiService(id="ocRefundSettlService",name="退款结算服务",description="退款结算服务服务")
public interface OcRefundSettlService extends BaseService{
	
	
    
    /**
     * 退款结算服务新增
     * @param ocRefundSettlDomain
     */
    @ApiMethod(code = "oc.refundSettl.saveRefundSettl",name = "退款结算服务新增",paramStr = "ocRefundSettlDomain",description = "退款结算服务新增")
    String saveRefundSettl(OcRefundSettlDomain ocRefundSettlDomain)throws ApiException;
    
    /**
     * 退款结算服务批量新增
     * @param ocRefundSettlDomainList
     */
    @ApiMethod(code = "oc.refundSettl.saveRefundSettlBatch",name = "退款结算服务批量新增",paramStr = "ocRefundSettlDomainList",description = "退款结算服务批量新增")
    String saveRefundSettlBatch(List<OcRefundSettlDomain> ocRefundSettlDomainList)throws ApiException;

    /**
     * 退款结算服务状态更新ID
     * @param refundSettlId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refundSettl.updateRefundSettlState",name = "退款结算服务状态更新ID",paramStr = "refundSettlId,dataState,oldDataState",description = "退款结算服务状态更新ID")
    void updateRefundSettlState(Integer refundSettlId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 退款结算服务状态更新CODE
     * @param tenantCode
     * @param refundSettlBillcode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refundSettl.updateRefundSettlStateByCode",name = "退款结算服务状态更新CODE",paramStr = "tenantCode,refundSettlBillcode,dataState,oldDataState",description = "退款结算服务状态更新CODE")
    void updateRefundSettlStateByCode(String tenantCode,String refundSettlBillcode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 退款结算服务修改
     * @param ocRefundSettlDomain
     */
    @ApiMethod(code = "oc.refundSettl.updateRefundSettl",name = "退款结算服务修改",paramStr = "ocRefundSettlDomain",description = "退款结算服务修改")
    void updateRefundSettl(OcRefundSettlDomain ocRefundSettlDomain)throws ApiException;
    
    /**
     * 根据ID获取退款结算服务
     * @param refundSettlId
     * @return
     */
    @ApiMethod(code = "oc.refundSettl.getRefundSettl",name = "根据ID获取退款结算服务",paramStr = "refundSettlId",description = "根据ID获取退款结算服务")
    OcRefundSettl getRefundSettl(Integer refundSettlId);
    
    /**
     * 根据ID删除退款结算服务
     * @param refundSettlId
     */
    @ApiMethod(code = "oc.refundSettl.deleteRefundSettl",name = "根据ID删除退款结算服务",paramStr = "refundSettlId",description = "根据ID删除退款结算服务")
    void deleteRefundSettl(Integer refundSettlId)throws ApiException;
    
    /**
     * 退款结算服务分页查询
     * @param map
     * @return QueryResult<OcRefundSettl>
     */
    @ApiMethod(code = "oc.refundSettl.queryRefundSettlPage",name = "退款结算服务分页查询",paramStr = "map",description = "退款结算服务分页查询")
    QueryResult<OcRefundSettl> queryRefundSettlPage(Map<String, Object> map);
    
    /**
     * 根据code获取退款结算服务
     * @param tenantCode refundSettlBillcode
     * @return OcRefundSettl
     */
    @ApiMethod(code = "oc.refundSettl.getRefundSettlByCode",name = "根据code获取退款结算服务",paramStr = "tenantCode,refundSettlBillcode",description = "根据code获取退款结算服务")
    OcRefundSettl getRefundSettlByCode(String tenantCode, String refundSettlBillcode)
            throws ApiException;
    
    /**
     * 根据code删除退款结算服务
     * @param tenantCode, refundSettlBillcode
     */
    @ApiMethod(code = "oc.refundSettl.deleteRefundSettlByCode",name = "根据code删除退款结算服务",paramStr = "tenantCode,refundSettlBillcode",description = "根据code删除退款结算服务")
    void deleteRefundSettlByCode(String tenantCode, String refundSettlBillcode)
            throws ApiException;

}

package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsClaimsSettlDomain;
import com.talvibex.laser.service.cls.model.ClsClaimsSettl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 退款结算信息接口
 */
@ApiService(id = "clsClaimsSettlService", name = "退款结算信息", description = "退款结算信息服务")
public interface ClsClaimsSettlService extends BaseService {
    /**
     * 退款结算信息新增
     * @param clsClaimsSettlDomain
     * @return String
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimssettl.saveclaimssettl", name = "退款结算信息新增", paramStr = "clsClaimsSettlDomain", description = "退款结算信息新增")
    public String saveclaimssettl(ClsClaimsSettlDomain clsClaimsSettlDomain) throws ApiException;
    
    /**
     * 退款结算信息批量新增
     * @param clsClaimsSettlDomainList
     * @return String
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimssettl.saveclaimssettlBatch", name = "退款结算信息批量新增", paramStr = "clsClaimsSettlDomainList", description = "退款结算信息批量新增")
    public String saveclaimssettlBatch(List<ClsClaimsSettlDomain> clsClaimsSettlDomainList) throws ApiException;
    
    /**
     * 退款结算信息状态更新ID
     * @param clsClaimsSettlId
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimssettl.updateclaimssettlState", name = "退款结算信息状态更新ID", paramStr = "ClsClaimsSettlId,dataState,oldDataState,map", description = "退款结算信息状态更新ID")
    public void updateclaimssettlState(Integer clsClaimsSettlId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 退款结算信息状态更新CODE
     * @param tenantCode
     * @param clsClaimsSettlCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimssettl.updateclaimssettlStateByCode", name = "退款结算信息状态更新CODE", paramStr = "tenantCode,ClsClaimsSettlCode,dataState,oldDataState,map", description = "退款结算信息状态更新CODE")
    public void updateclaimssettlStateByCode(String tenantCode ,String clsClaimsSettlCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 退款结算信息修改
     * @param clsClaimsSettlDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimssettl.updateclaimssettl", name = "退款结算信息修改", paramStr = "clsClaimsSettlDomain", description = "退款结算信息修改")
    public void updateclaimssettl(ClsClaimsSettlDomain clsClaimsSettlDomain) throws ApiException;
    
    /**
     * 根据ID获取退款结算信息
     * @param clsClaimsSettlId
     * @return ClsClaimsSettl
     */
    @ApiMethod(code = "cls.claimssettl.getclaimssettl", name = "根据ID获取退款结算信息", paramStr = "ClsClaimsSettlId", description = "根据ID获取退款结算信息")
    public ClsClaimsSettl getclaimssettl(Integer clsClaimsSettlId);
    
    /**
     * 根据ID删除退款结算信息
     * @param clsClaimsSettlId
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimssettl.deleteclaimssettl", name = "根据ID删除退款结算信息", paramStr = "ClsClaimsSettlId", description = "根据ID删除退款结算信息")
    public void deleteclaimssettl(Integer clsClaimsSettlId) throws ApiException;
    
    /**
     * 退款结算信息分页查询
     * @param map
     * @return QueryResult<ClsClaimsSettl>
     */
    @ApiMethod(code = "cls.claimssettl.queryclaimssettlPage", name = "退款结算信息分页查询", paramStr = "map", description = "退款结算信息分页查询")
    public QueryResult<ClsClaimsSettl> queryclaimssettlPage(Map<String, Object> map);

    /**
     * 根据code获取退款结算信息
     * @param tenantCode
     * @param clsClaimsSettlCode
     * @return ClsClaimsSettl
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimssettl.getclaimssettlByCode", name = "根据code获取退款结算信息", paramStr = "tenantCode,ClsClaimsSettlCode", description = "根据code获取退款结算信息")
    public ClsClaimsSettl getclaimssettlByCode(String tenantCode, String clsClaimsSettlCode) throws ApiException;
    
    /**
     * 根据code删除退款结算信息
     * @param tenantCode
     * @param clsClaimsSettlCode
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimssettl.deleteclaimssettlByCode", name = "根据code删除退款结算信息", paramStr = "tenantCode,ClsClaimsSettlCode", description = "根据code删除退款结算信息")
    public void deleteclaimssettlByCode(String tenantCode, String clsClaimsSettlCode) throws ApiException;

}

package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsClaimsproDomain;
import com.talvibex.laser.service.cls.model.ClsClaimspro;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 退单扩展属性接口
 */
@ApiService(id = "clsClaimsproService", name = "退单扩展属性", description = "退单扩展属性服务")
public interface ClsClaimsproService extends BaseService {
    /**
     * 退单扩展属性新增
     * @param clsClaimsproDomain
     * @return String
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimspro.saveclaimspro", name = "退单扩展属性新增", paramStr = "clsClaimsproDomain", description = "退单扩展属性新增")
    public String saveclaimspro(ClsClaimsproDomain clsClaimsproDomain) throws ApiException;
    
    /**
     * 退单扩展属性批量新增
     * @param clsClaimsproDomainList
     * @return String
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimspro.saveclaimsproBatch", name = "退单扩展属性批量新增", paramStr = "clsClaimsproDomainList", description = "退单扩展属性批量新增")
    public String saveclaimsproBatch(List<ClsClaimsproDomain> clsClaimsproDomainList) throws ApiException;
    
    /**
     * 退单扩展属性状态更新ID
     * @param claimsproId
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimspro.updateclaimsproState", name = "退单扩展属性状态更新ID", paramStr = "claimsproId,dataState,oldDataState,map", description = "退单扩展属性状态更新ID")
    public void updateclaimsproState(Integer claimsproId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 退单扩展属性状态更新CODE
     * @param tenantCode
     * @param claimsproCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimspro.updateclaimsproStateByCode", name = "退单扩展属性状态更新CODE", paramStr = "tenantCode,ClaimsproCode,dataState,oldDataState,map", description = "退单扩展属性状态更新CODE")
    public void updateclaimsproStateByCode(String tenantCode ,String claimsproCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 退单扩展属性修改
     * @param clsClaimsproDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimspro.updateclaimspro", name = "退单扩展属性修改", paramStr = "clsClaimsproDomain", description = "退单扩展属性修改")
    public void updateclaimspro(ClsClaimsproDomain clsClaimsproDomain) throws ApiException;
    
    /**
     * 根据ID获取退单扩展属性
     * @param claimsproId
     * @return ClsClaimspro
     */
    @ApiMethod(code = "cls.claimspro.getclaimspro", name = "根据ID获取退单扩展属性", paramStr = "claimsproId", description = "根据ID获取退单扩展属性")
    public ClsClaimspro getclaimspro(Integer claimsproId);
    
    /**
     * 根据ID删除退单扩展属性
     * @param claimsproId
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimspro.deleteclaimspro", name = "根据ID删除退单扩展属性", paramStr = "claimsproId", description = "根据ID删除退单扩展属性")
    public void deleteclaimspro(Integer claimsproId) throws ApiException;
    
    /**
     * 退单扩展属性分页查询
     * @param map
     * @return QueryResult<ClsClaimspro>
     */
    @ApiMethod(code = "cls.claimspro.queryclaimsproPage", name = "退单扩展属性分页查询", paramStr = "map", description = "退单扩展属性分页查询")
    public QueryResult<ClsClaimspro> queryclaimsproPage(Map<String, Object> map);

    /**
     * 根据code获取退单扩展属性
     * @param tenantCode
     * @param claimsproCode
     * @return ClsClaimspro
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimspro.getclaimsproByCode", name = "根据code获取退单扩展属性", paramStr = "tenantCode,ClaimsproCode", description = "根据code获取退单扩展属性")
    public ClsClaimspro getclaimsproByCode(String tenantCode, String claimsproCode) throws ApiException;
    
    /**
     * 根据code删除退单扩展属性
     * @param tenantCode
     * @param claimsproCode
     * @throws ApiException 
     */
    @ApiMethod(code = "cls.claimspro.deleteclaimsproByCode", name = "根据code删除退单扩展属性", paramStr = "tenantCode,ClaimsproCode", description = "根据code删除退单扩展属性")
    public void deleteclaimsproByCode(String tenantCode, String claimsproCode) throws ApiException;

}

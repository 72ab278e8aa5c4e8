package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDistributionDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDistribution;

import java.util.List;
import java.util.Map;

/**
 * 分销产品
 * @description: 分销产品接口
 */
@ApiService(id="sksDistributionService", name="分销产品", description="分销产品服务")
public interface SksDistributionService  extends BaseService{
    
    
    
    /**
     * 保存 分销产品
     */
    @ApiMethod(code = "sks.distribution.saveDistribution", name="分销产品新增", paramStr="sksDistributionDomain", description="分销产品新增")
    public String saveDistribution(SksDistributionDomain sksDistributionDomain) throws ApiException;
    
    /**
     * 批量保存 分销产品
     */
    @ApiMethod(code = "sks.distribution.saveDistributionBatch", name="分销产品批量新增", paramStr="sksDistributionDomainList", description="分销产品批量新增")
    public String saveDistributionBatch(List<SksDistributionDomain> sksDistributionDomainList) throws ApiException;
    
    
    
    /**
     * 通过ID 更新 分销产品
     */
    @ApiMethod(code = "sks.distribution.updateDistributionState", name="分销产品状态更新ID", paramStr="id,dataState,oldDataState,map", description="分销产品状态更新ID")
    public void updateDistributionState(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
     * 通过CODE 更新 分销产品
     */
    @ApiMethod(code = "sks.distribution.updateDistributionStateByCode", name="分销产品状态更新CODE", paramStr="tenantCode,requestid,dataState,oldDataState,map", description="分销产品状态更新CODE")
    public void updateDistributionStateByCode(String tenantCode, String requestid, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
     * 更新并保存 分销产品
     */
    @ApiMethod(code = "sks.distribution.updateDistribution", name="分销产品修改", paramStr="sksDistributionDomain", description="分销产品修改")
    public void updateDistribution(SksDistributionDomain sksDistributionDomain) throws ApiException;
    
    /**
     * 通过ID 获取 分销产品
     */
    @ApiMethod(code = "sks.distribution.getDistribution", name="根据ID获取分销产品", paramStr="id", description="根据ID获取分销产品")
    public SksDistribution getDistribution(Integer id);
    
    /**
     * 通过ID 删除 分销产品
     */
    @ApiMethod(code = "sks.distribution.deleteDistribution", name="根据ID删除分销产品", paramStr="id", description="根据ID删除分销产品")
    public void deleteDistribution(Integer id) throws ApiException;
    
    /**
     * 分销产品 分页查询
     */
    @ApiMethod(code = "sks.distribution.queryDistributionPage", name="分销产品分页查询", paramStr="map", description="分销产品分页查询")
    public QueryResult<SksDistribution> queryDistributionPage(Map<String, Object> map);
    
    
    /**
     * 通过Code 获取 分销产品
     */
    @ApiMethod(code = "sks.distribution.getDistributionByCode", name="根据code获取分销产品", paramStr="tenantCode,requestid", description="根据code获取分销产品")
    public SksDistribution getDistributionByCode(String tenantCode, String requestid) throws ApiException;
    
    /**
     * 通过Code 删除 分销产品
     */
    @ApiMethod(code = "sks.distribution.deleteDistributionByCode", name="根据code删除分销产品", paramStr="tenantCode,requestid", description="根据code删除分销产品")
    public void deleteDistributionByCode(String tenantCode, String requestid) throws ApiException;
    
}

package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisUserruleDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisUserrule;

import java.util.List;
import java.util.Map;

/**
 * 投放用户规则表
 * @description: 投放用户规则表接口
 */
@ApiService(id="sksDisUserruleService", name="投放用户规则表", description="投放用户规则表服务")
public interface SksDisUserruleService  extends BaseService{
    
    
    
    /**
     * 保存 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.saveDisUserrule", name="投放用户规则表新增", paramStr="sksDisUserruleDomain", description="投放用户规则表新增")
    public String saveDisUserrule(SksDisUserruleDomain sksDisUserruleDomain) throws ApiException;
    
    /**
     * 批量保存 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.saveDisUserruleBatch", name="投放用户规则表批量新增", paramStr="sksDisUserruleDomainList", description="投放用户规则表批量新增")
    public String saveDisUserruleBatch(List<SksDisUserruleDomain> sksDisUserruleDomainList) throws ApiException;
    
    
    
    /**
     * 通过ID 更新 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.updateDisUserruleState", name="投放用户规则表状态更新ID", paramStr="id,dataState,oldDataState,map", description="投放用户规则表状态更新ID")
    public void updateDisUserruleState(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
     * 通过CODE 更新 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.updateDisUserruleStateByCode", name="投放用户规则表状态更新CODE", paramStr="tenantCode,dataCode,dataState,oldDataState,map", description="投放用户规则表状态更新CODE")
    public void updateDisUserruleStateByCode(String tenantCode, String dataCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
     * 更新并保存 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.updateDisUserrule", name="投放用户规则表修改", paramStr="sksDisUserruleDomain", description="投放用户规则表修改")
    public void updateDisUserrule(SksDisUserruleDomain sksDisUserruleDomain) throws ApiException;
    
    /**
     * 通过ID 获取 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.getDisUserrule", name="根据ID获取投放用户规则表", paramStr="id", description="根据ID获取投放用户规则表")
    public SksDisUserrule getDisUserrule(Integer id);
    
    /**
     * 通过ID 删除 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.deleteDisUserrule", name="根据ID删除投放用户规则表", paramStr="id", description="根据ID删除投放用户规则表")
    public void deleteDisUserrule(Integer id) throws ApiException;
    
    /**
     * 投放用户规则表 分页查询
     */
    @ApiMethod(code = "sks.disUserrule.queryDisUserrulePage", name="投放用户规则表分页查询", paramStr="map", description="投放用户规则表分页查询")
    public QueryResult<SksDisUserrule> queryDisUserrulePage(Map<String, Object> map);
    
    
    /**
     * 通过Code 获取 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.getDisUserruleByCode", name="根据code获取投放用户规则表", paramStr="tenantCode,dataCode", description="根据code获取投放用户规则表")
    public SksDisUserrule getDisUserruleByCode(String tenantCode, String dataCode) throws ApiException;
    
    /**
     * 通过Code 删除 投放用户规则表
     */
    @ApiMethod(code = "sks.disUserrule.deleteDisUserruleByCode", name="根据code删除投放用户规则表", paramStr="tenantCode,dataCode", description="根据code删除投放用户规则表")
    public void deleteDisUserruleByCode(String tenantCode, String dataCode) throws ApiException;
    
}

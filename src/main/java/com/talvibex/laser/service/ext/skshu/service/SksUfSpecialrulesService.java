/*
 * Declares the service contract for special-rule records, which the ApiService and ApiMethod
 * annotations publish as remote operations under dotted API codes, each with a paramStr that names
 * the method's arguments in order. A record is addressed in one of two ways: by its integer
 * specialrulesId, or by the pair of tenantCode and specialrulesCode. Single and batch saves return
 * a String, and the paged query returns a QueryResult built from a parameter map. The two state
 * updates take the new dataState, the expected oldDataState and an extra map, so a caller must
 * know the record's current state before changing it.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUfSpecialrulesDomain;
import com.talvibex.laser.service.ext.skshu.model.SksUfSpecialrules;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 未达合同量加价特殊设置规则列表业务接口
 * </p>
 * 
 */
@ApiService(id = "sksUfSpecialrulesService", name = "未达合同量加价特殊设置规则列表", description = "未达合同量加价特殊设置规则列表")
public interface SksUfSpecialrulesService {

    /**
     * 保存未达合同量加价特殊设置规则信息
     * 
     * @param sksUfSpecialrulesDomain
     * @return String
     * @exception ApiException
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.savesksUfSpecialrules", name = "未达合同量加价特殊设置规则新增", paramStr = "sksUfSpecialrulesDomain", description = "未达合同量加价特殊设置规则新增")
    public String savesksUfSpecialrules(SksUfSpecialrulesDomain sksUfSpecialrulesDomain) throws ApiException;

    /**
     * 批量保存未达合同量加价特殊设置规则信息
     * 
     * @param sksUfSpecialrulesDomainList
     * @return String
     * @exception ApiException
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.savesksUfSpecialrulesBatch", name = "未达合同量加价特殊设置规则批量新增", paramStr = "sksUfSpecialrulesDomainList", description = "未达合同量加价特殊设置规则批量新增")
    public String savesksUfSpecialrulesBatch(List<SksUfSpecialrulesDomain> sksUfSpecialrulesDomainList) throws ApiException;

    /**
     * 根据specialrulesId更新未达合同量加价特殊设置规则状态
     * 
     * @param specialrulesId
     * @param dataState
     * @exception ApiException
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.updatesksUfSpecialrulesState", name = "未达合同量加价特殊设置规则状态更新ID", paramStr = "specialrulesId,dataState,oldDataState,map", description = "未达合同量加价特殊设置规则状态更新ID")
    public void updatesksUfSpecialrulesState(Integer specialrulesId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据specialrulesCode,tenantCode更新未达合同量加价特殊设置规则状态
     * 
     * @param tenantCode
     * @param specialrulesCode
     * @param dataState
     * @exception ApiException
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.updatesksUfSpecialrulesStateByCode", name = "未达合同量加价特殊设置规则状态更新CODE", paramStr = "tenantCode,specialrulesCode,dataState,oldDataState,map", description = "未达合同量加价特殊设置规则状态更新CODE")
    public void updatesksUfSpecialrulesStateByCode(String tenantCode, String specialrulesCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;
    /**
     * 更新未达合同量加价特殊设置规则信息
     * 
     * @param sksUfSpecialrulesDomain
     * @exception ApiException
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.updatesksUfSpecialrules", name = "未达合同量加价特殊设置规则修改", paramStr = "sksUfSpecialrulesDomain", description = "未达合同量加价特殊设置规则修改")
    public void updatesksUfSpecialrules(SksUfSpecialrulesDomain sksUfSpecialrulesDomain) throws ApiException;

  

    /**
     * 获取未达合同量加价特殊设置规则信息
     * @param specialrulesId
     * @return SksUfSpecialrules
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.getsksUfSpecialrules", name = "根据ID获取未达合同量加价特殊设置规则", paramStr = "specialrulesId", description = "根据ID获取未达合同量加价特殊设置规则")
    public SksUfSpecialrules getsksUfSpecialrules(Integer specialrulesId);

    /**
     * 删除未达合同量加价特殊设置规则 
     * 
     * @param specialrulesId
     * @exception ApiException
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.deletesksUfSpecialrules", name = "根据ID删除未达合同量加价特殊设置规则", paramStr = "specialrulesId", description = "根据ID删除未达合同量加价特殊设置规则")
    public void deletesksUfSpecialrules(Integer specialrulesId) throws ApiException;

    /**
     * 获取未达合同量加价特殊设置规则列表信息    
     * 
     * @param paramMap
     * @return QueryResult
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.querysksUfSpecialrulesPage", name = "未达合同量加价特殊设置规则分页查询", paramStr = "map", description = "未达合同量加价特殊设置规则分页查询")
    public QueryResult<SksUfSpecialrules> querysksUfSpecialrulesPage(Map<String, Object> paramMap);


    /**
     * Looks up one rule by the tenantCode and specialrulesCode pair instead of by ID, so callers
     * that hold only the business code need no prior ID lookup. Both values are part of the key,
     * which means the same specialrulesCode under two tenants names two separate records. Unlike
     * getsksUfSpecialrules, this method declares ApiException, so callers must handle it.
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.getsksUfSpecialrulesByCode", name = "根据code获取未达合同量加价特殊设置规则", paramStr = "tenantCode,specialrulesCode", description = "根据code获取未达合同量加价特殊设置规则")
    SksUfSpecialrules getsksUfSpecialrulesByCode(String tenantCode, String specialrulesCode) throws ApiException;

    /**
     * Removes the rule identified by the tenantCode and specialrulesCode pair; it is the
     * code-keyed counterpart of deletesksUfSpecialrules. The tenantCode must match along with the
     * code, because a code value on its own does not pick out a single record here.
     */
    @ApiMethod(code = "sks.sksUfSpecialrules.deletesksUfSpecialrulesByCode", name = "根据code删除未达合同量加价特殊设置规则", paramStr = "tenantCode,specialrulesCode", description = "根据code删除未达合同量加价特殊设置规则")
    void deletesksUfSpecialrulesByCode(String tenantCode, String specialrulesCode) throws ApiException;

}

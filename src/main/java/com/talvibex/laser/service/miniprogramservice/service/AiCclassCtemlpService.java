package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCclassCtemlpDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCclassCtemlp;

import java.util.List;
import java.util.Map;

/**
 * 类目表模板表服务接口
 */

@ApiService(id = "aiCclassCtemlpService", name = "类目表模板表", description = "类目表模板表服务")
public  interface AiCclassCtemlpService  extends BaseService {


    /**
     * 新增类目表模板表
     * @param aiCclassCtemlpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.saveAiCclassCtemlp", name = "类目表模板表新增", paramStr = "aiCclassCtemlpDomain", description = "类目表模板表新增")
    public String saveAiCclassCtemlp(AiCclassCtemlpDomain aiCclassCtemlpDomain) throws ApiException;

    /**
     * 批量新增类目表模板表
     * @param aiCclassCtemlpDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.saveAiCclassCtemlpBatch", name = "类目表模板表批量新增", paramStr = "aiCclassCtemlpDomainList", description = "类目表模板表批量新增")
    public String saveAiCclassCtemlpBatch(List<AiCclassCtemlpDomain> aiCclassCtemlpDomainList) throws ApiException;

    /**
     * 类目表模板表状态更新ID
     * @param cclassCtemlpId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCclassCtemlpState", name = "类目表模板表状态更新ID", paramStr = "cclassCtemlpId,dataState,oldDataState,map", description = "类目表模板表状态更新ID")
    public void updateAiCclassCtemlpState(Integer cclassCtemlpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 类目表模板表状态更新CODE
     * @param tenantCode
     * @param cclassCtemlpCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCclassCtemlpStateByCode", name = "类目表模板表状态更新CODE", paramStr = "tenantCode,cclassCtemlpCode,dataState,oldDataState,map", description = "类目表模板表状态更新CODE")
    public void updateAiCclassCtemlpStateByCode(String tenantCode, String cclassCtemlpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 类目表模板表修改
     * @param aiCclassCtemlpDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCclassCtemlp", name = "类目表模板表修改", paramStr = "aiCclassCtemlpDomain", description = "类目表模板表修改")
    public void updateAiCclassCtemlp(AiCclassCtemlpDomain aiCclassCtemlpDomain) throws ApiException;

    /**
     * 根据ID获取类目表模板表
     * @param cclassCtemlpId
     * @return
     */
    @ApiMethod(code = "ai.applet.getAiCclassCtemlp", name = "根据ID获取类目表模板表", paramStr = "cclassCtemlpId", description = "根据ID获取类目表模板表")
    public AiCclassCtemlp getAiCclassCtemlp(Integer cclassCtemlpId);

    /**
     * 根据ID删除类目表模板表
     * @param cclassCtemlpId
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCclassCtemlp", name = "根据ID删除类目表模板表", paramStr = "cclassCtemlpId", description = "根据ID删除类目表模板表")
    public void deleteAiCclassCtemlp(Integer cclassCtemlpId) throws ApiException;

    /**
     * 类目表模板表分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "ai.applet.queryAiCclassCtemlpPage", name = "类目表模板表分页查询", paramStr = "map", description = "类目表模板表分页查询")
    public QueryResult<AiCclassCtemlp> queryAiCclassCtemlpPage(Map<String, Object> map);

    /**
     * 根据code获取类目表模板表
     * @param tenantCode
     * @param cclassCtemlpCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.getAiCclassCtemlpByCode", name = "根据code获取类目表模板表", paramStr = "tenantCode,cclassCtemlpCode", description = "根据code获取类目表模板表")
    public AiCclassCtemlp getAiCclassCtemlpByCode(String tenantCode, String cclassCtemlpCode) throws ApiException ;

    /**
     * 根据code删除类目表模板表
     * @param tenantCode
     * @param cclassCtemlpCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCclassCtemlpByCode", name = "根据code删除类目表模板表", paramStr = "tenantCode,cclassCtemlpCode", description = "根据code删除类目表模板表")
    public void deleteAiCclassCtemlpByCode(String tenantCode, String cclassCtemlpCode) throws ApiException ;

}

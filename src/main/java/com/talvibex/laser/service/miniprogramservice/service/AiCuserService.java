package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCuserDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCuser;

import java.util.List;
import java.util.Map;

/**
 * 体验成员表服务
 *
 */
@ApiService(id="aiCuserService", name="体验成员表", description="体验成员表服务")
public interface AiCuserService extends BaseService {

    /**保存 新增体验成员表
     * @param aiCuserDomain 输入参数
     * @return String 返回相应的字符串
     * @exception @throws ApiException
     */
    @ApiMethod(code = "ai.applet.saveAiCuser", name = "体验成员表新增", paramStr = "aiCuserDomain", description = "体验成员表新增")
    public String saveAiCuser(AiCuserDomain  aiCuserDomain) throws ApiException;
    /**
     * 
     *保存 体验成员表新增（批量）
     *
     * @param aiCuserDomainList
     * @return
     * @throws ApiException String
     */
    @ApiMethod(code = "ai.applet.saveAiCuserBatch", name = "体验成员表批量新增", paramStr = "aiCuserDomainList", description = "体验成员表批量新增")
    public String saveAiCuserBatch(List<AiCuserDomain> aiCuserDomainList) throws ApiException;

    /**更新状态  体验成员表更新状态
     * @param cuserId 输入参数
     * @param dataState 输入参数
     * @param oldDataState 输入参数
     * @param map 输入参数
     * @exception @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCuserState", name = "体验成员表状态更新ID", paramStr = "cuserId,dataState,oldDataState,map", description = "体验成员表状态更新ID")
    public void updateAiCuserState(Integer cuserId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
   /**根据 租户代码，code更新状态
     * @param tenantCode
     * @param cuserCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCuserStateByCode", name = "体验成员表状态更新CODE", paramStr = "tenantCode,cuserCode,dataState,oldDataState,map", description = "体验成员表状态更新CODE")
    void updateAiCuserStateByCode(String tenantCode, String cuserCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**保存 体验成员表修改
     * @param aiCuserDomain 输入参数
     * @exception @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCuser", name = "体验成员表修改", paramStr = "aiCuserDomain", description = "体验成员表修改")
    public void updateAiCuser(AiCuserDomain  aiCuserDomain) throws ApiException;

    /**获取体验成员表  according to  id体验成员表
     * @param cuserId 输入参数
     * @return
     */
    @ApiMethod(code = "ai.applet.getAiCuser", name = "根据ID获取体验成员表", paramStr = "cuserId", description = "根据ID获取体验成员表")
    public AiCuser getAiCuser(Integer cuserId);

    /**删除 体验成员表 by id
     * @param cuserId 输入参数
     * @exception @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCuser", name = "根据ID删除体验成员表", paramStr = "cuserId", description = "根据ID删除体验成员表")
    public void deleteAiCuser(Integer cuserId) throws ApiException;
    
    /**查询分页  体验成员表分页查询
     * @param map 输入参数
     * @return
     */
    @ApiMethod(code = "ai.applet.queryAiCuserPage", name = "体验成员表分页查询", paramStr = "map", description = "体验成员表分页查询")
    public QueryResult<AiCuser> queryAiCuserPage(Map<String, Object> map);
    
    /**根据 租户代码，code获取实体
     * @param tenantCode
     * @param cuserCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.getAiCuserByCode", name = "根据code获取体验成员表", paramStr = "tenantCode,cuserCode", description = "根据code获取体验成员表")
    AiCuser getAiCuserByCode(String tenantCode, String cuserCode) throws ApiException;
    
    /**根据 租户代码，code删除实体
     * @param tenantCode
     * @param cuserCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCuserByCode", name = "根据code删除体验成员表", paramStr = "tenantCode,cuserCode", description = "根据code删除体验成员表")
    void deleteAiCuserByCode(String tenantCode, String cuserCode) throws ApiException;
    
}

package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappCodeDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCappCode;

import java.util.List;
import java.util.Map;

/**
 * 应用表代码表服务接口
 */

@ApiService(id = "aiCappCodeService", name = "应用表代码表", description = "应用表代码表服务")
public  interface AiCappCodeService  extends BaseService {


    /**
     * 新增应用表代码表
     * @param aiCappCodeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.saveAiCappCode", name = "应用表代码表新增", paramStr = "aiCappCodeDomain", description = "应用表代码表新增")
    public  String saveAiCappCode(AiCappCodeDomain aiCappCodeDomain) throws ApiException;

    /**
     * 批量新增应用表代码表
     * @param aiCappCodeDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.saveAiCappCodeBatch", name = "应用表代码表批量新增", paramStr = "aiCappCodeDomainList", description = "应用表代码表批量新增")
    public  String saveAiCappCodeBatch(List<AiCappCodeDomain> aiCappCodeDomainList) throws ApiException;

    /**
     * 应用表代码表状态更新ID
     * @param cappCodeId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCappCodeState", name = "应用表代码表状态更新ID", paramStr = "cappCodeId,dataState,oldDataState,map", description = "应用表代码表状态更新ID")
    public  void updateAiCappCodeState(Integer cappCodeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 应用表代码表状态更新CODE
     * @param tenantCode
     * @param cappCodeCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCappCodeStateByCode", name = "应用表代码表状态更新CODE", paramStr = "tenantCode,cappCodeCode,dataState,oldDataState,map", description = "应用表代码表状态更新CODE")
    public  void updateAiCappCodeStateByCode(String tenantCode, String cappCodeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 应用表代码表修改
     * @param aiCappCodeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCappCode", name = "应用表代码表修改", paramStr = "aiCappCodeDomain", description = "应用表代码表修改")
    public  void updateAiCappCode(AiCappCodeDomain aiCappCodeDomain) throws ApiException;

    /**
     * 根据ID获取应用表代码表
     * @param cappCodeId
     * @return
     */
    @ApiMethod(code = "ai.applet.getAiCappCode", name = "根据ID获取应用表代码表", paramStr = "cappCodeId", description = "根据ID获取应用表代码表")
    public  AiCappCode getAiCappCode(Integer cappCodeId);

    /**
     * 根据ID删除应用表代码表
     * @param cappCodeId
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCappCode", name = "根据ID删除应用表代码表", paramStr = "cappCodeId", description = "根据ID删除应用表代码表")
    public  void deleteAiCappCode(Integer cappCodeId) throws ApiException;

    /**
     * 应用表代码表分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "ai.applet.queryAiCappCodePage", name = "应用表代码表分页查询", paramStr = "map", description = "应用表代码表分页查询")
    public  QueryResult<AiCappCode> queryAiCappCodePage(Map<String, Object> map);

    /**
     * 根据code获取应用表代码表
     * @param tenantCode
     * @param cappCodeCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.getAiCappCodeByCode", name = "根据code获取应用表代码表", paramStr = "tenantCode,cappCodeCode", description = "根据code获取应用表代码表")
    public  AiCappCode getAiCappCodeByCode(String tenantCode, String cappCodeCode) throws ApiException ;

    /**
     * 根据code删除应用表代码表
     * @param tenantCode
     * @param cappCodeCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCappCodeByCode", name = "根据code删除应用表代码表", paramStr = "tenantCode,cappCodeCode", description = "根据code删除应用表代码表")
    public  void deleteAiCappCodeByCode(String tenantCode, String cappCodeCode) throws ApiException ;

}

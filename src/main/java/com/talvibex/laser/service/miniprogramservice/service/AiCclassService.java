package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCclassDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCclass;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: AiCclassService
 * @Description:类目表服务接口
 */
@ApiService(id = "aiCclassService", name = "类目表", description = "类目表服务")
public interface AiCclassService extends BaseService {

    /**
     * 获取审核时可填写的类目信息
     * @param token
     * @return java.lang.String
     * @description 获取审核时可填写的类目信息
     */
    @ApiMethod(code = "ai.applet.getCategory", name = "获取审核时可填写的类目信息", paramStr = "token", description = "获取审核时可填写的类目信息")
    String getCategory(String token);

    /**
     * 修改类目资质信息
     * @param token
     * @param strParam
     * @return java.lang.String
     * @description 修改类目资质信息
     */
    @ApiMethod(code = "ai.applet.modifycategory", name = "修改类目资质信息", paramStr = "token,strParam", description = "修改类目资质信息")
    String modifycategory(String token, String strParam);

    /**
     * 删除类目到WX
     * @param token:
     * @param first:
     * @param second:
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.DelCclass", name = "删除类目到WX", paramStr = "token,first,second", description = "删除类目到WX")
    String delCclassToWX(String token,  String first, String second);


    /**
     * 添加类目到WX
     *
     * @param token
     * @param strParam
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.addCclass", name = "添加类目到WX", paramStr = "token,strParam", description = "添加类目到WX")
    String addCclassToWX(String token, String strParam);

    /**
     * 获取已设置类目
     *
     * @param tenantCode
     * @param userInfoCode
     * @param userName
     * @param cclassUrl
     * @param cclassType
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.getSetedCclass", name = "获取已设置类目", paramStr = "token,tenantCode,userInfoCode,userName,cclassUrl,cclassType", description = "获取已设置类目")
    String getSetedCclass(String token, String tenantCode, String userInfoCode, String userName, String cclassUrl, String cclassType) throws ApiException;

    /**
     * 获取可设置的所有类目
     *
     * @param tenantCode
     * @param userInfoCode
     * @param userName
     * @param cclassUrl
     * @param cclassType
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.getCanDoCclass", name = "获取可设置的所有类目", paramStr = "token,tenantCode,userInfoCode,userName,cclassUrl,cclassType", description = "获取可设置的所有类目")
    void getCanDoCclass(String token, String tenantCode, String userInfoCode, String userName, String cclassUrl, String cclassType) throws ApiException;

    /**
     * 设置服务域名
     *
     * @param token
     * @param action
     * @param requestdomain
     * @param wsrequestdomain
     * @param uploaddomain
     * @param downloaddomain
     * @return java.lang.String
     * @description 设置服务域名
     */
    @ApiMethod(code = "ai.applet.setServiceHttp", name = "设置服务域名", paramStr = "token,action,requestdomain,wsrequestdomain,uploaddomain,downloaddomain", description = "设置服务域名")
    String setServiceHttp(String token, String action, String requestdomain, String wsrequestdomain, String uploaddomain, String downloaddomain) throws ApiException;

    /**
     * 设置业务域名
     *
     * @param token
     * @param action
     * @param webviewdomain
     * @return java.lang.String
     * @description 设置业务域名
     */
    @ApiMethod(code = "ai.applet.setBusinessHttp", name = "设置业务域名", paramStr = "token,action,webviewdomain", description = "设置业务域名")
    String setBusinessHttp(String token, String action, String webviewdomain) throws ApiException;

    /**
     * 设置名称
     *
     * @param token
     * @param setName
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.setName", name = "设置名称", paramStr = "token,setName,action", description = "设置名称")
    String setName(String token, String setName, String no1, String no2, String no3, String no4, String no5, String no6, String no7) throws ApiException;

    /**
     * 修改功能介绍
     *
     * @param token
     * @param signature
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.updateFunctionRecommend", name = "修改功能介绍", paramStr = "token,signature", description = "修改功能介绍")
    String updateFunctionRecommend(String token, String signature) throws ApiException;

    /**
     * 类目表新增
     *
     * @param aiCclassDomain
     * @return java.util.List
     */
    @ApiMethod(code = "ai.applet.saveAiCclass", name = "类目表新增", paramStr = "aiCclassDomain", description = "类目表新增")
    List<AiChannelSend> saveAiCclass(AiCclassDomain aiCclassDomain) throws ApiException;


    /**
     * 类目表批量新增
     *
     * @param aiCclassDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.saveAiCclassBatch", name = "类目表批量新增", paramStr = "aiCclassDomainList", description = "类目表批量新增")
    String saveAiCclassBatch(List<AiCclassDomain> aiCclassDomainList) throws ApiException;

    /**
     * 类目表状态更新ID
     *
     * @param cclassId
     * @param dataState
     * @param oldDataState
     * @return java.util.List
     */
    @ApiMethod(code = "ai.applet.updateAiCclassState", name = "类目表状态更新ID", paramStr = "cclassId,dataState,oldDataState,map", description = "类目表状态更新ID")
    List<AiChannelSend> updateAiCclassState(Integer cclassId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 类目表状态更新CODE
     *
     * @param tenantCode
     * @param cclassCode
     * @param dataState
     * @param oldDataState
     * @return java.util.List
     */
    @ApiMethod(code = "ai.applet.updateAiCclassStateByCode", name = "类目表状态更新CODE", paramStr = "tenantCode,cclassCode,dataState,oldDataState,map", description = "类目表状态更新CODE")
    List<AiChannelSend> updateAiCclassStateByCode(String tenantCode, String cclassCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 类目表修改
     *
     * @param aiCclassDomain
     * @return java.util.List
     */
    @ApiMethod(code = "ai.applet.updateAiCclass", name = "类目表修改", paramStr = "aiCclassDomain", description = "类目表修改")
    List<AiChannelSend> updateAiCclass(AiCclassDomain aiCclassDomain) throws ApiException;


    /**
     * 根据ID获取类目表
     *
     * @param cclassId
     * @return com.talvibex.laser.service.miniprogramservice.model.AiCclass
     */
    @ApiMethod(code = "ai.applet.getAiCclass", name = "根据ID获取类目表", paramStr = "cclassId", description = "根据ID获取类目表")
    AiCclass getAiCclass(Integer cclassId);


    /**
     * 根据ID删除类目表
     *
     * @param cclassId
     */
    @ApiMethod(code = "ai.applet.deleteAiCclass", name = "根据ID删除类目表", paramStr = "cclassId", description = "根据ID删除类目表")
    List<AiChannelSend> deleteAiCclass(Integer cclassId) throws ApiException;


    /**
     * 类目表分页查询
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult
     */
    @ApiMethod(code = "ai.applet.queryAiCclassPage", name = "类目表分页查询", paramStr = "map", description = "类目表分页查询")
    QueryResult<AiCclass> queryAiCclassPage(Map<String, Object> map);

    /**
     * 根据code获取类目表
     *
     * @param tenantCode
     * @param cclassCode
     * @return com.talvibex.laser.service.miniprogramservice.model.AiCclass
     */
    @ApiMethod(code = "ai.applet.getAiCclassByCode", name = "根据code获取类目表", paramStr = "tenantCode,cclassCode", description = "根据code获取类目表")
    AiCclass getAiCclassByCode(String tenantCode, String cclassCode) throws ApiException;


    /**
     * 根据code删除类目表
     *
     * @param tenantCode
     * @param cclassCode
     */
    @ApiMethod(code = "ai.applet.deleteAiCclassByCode", name = "根据code删除类目表", paramStr = "tenantCode,cclassCode", description = "根据code删除类目表")
    List<AiChannelSend> deleteAiCclassByCode(String tenantCode, String cclassCode) throws ApiException;

}

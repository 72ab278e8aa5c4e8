package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCapp;

import java.util.List;
import java.util.Map;

/**
 * 应用表服务接口
 */

@ApiService(id = "aiCappService", name = "应用表", description = "应用表服务")
public  interface AiCappService  extends BaseService {
    /**
     * 绑定微信用户为体验者
     * @param token
     * @param wechatid
     * @return
     */
    @ApiMethod(code = "ai.applet.bindTester", name = "绑定微信用户为体验者", paramStr = "token,wechatid", description = "绑定微信用户为体验者")
    public  String bindTester(String token, String wechatid) throws  Exception;
    /**
     * 获取体验版二维码
     * @param token
     * @return
     */
    @ApiMethod(code = "ai.applet.getQrcode", name = "获取体验版二维码", paramStr = "token,tenantCode", description = "获取体验版二维码")
    public  String getQrcode(String token, String tenantCode) throws  Exception;
    /**
     * 版本回退
     * @param token
     * @return
     */
    @ApiMethod(code = "ai.applet.revertcoderelease", name = "版本回退", paramStr = "token", description = "版本回退")
    public  String revertcoderelease(String token) throws  Exception;

    /**
     * 加急审核申请
     * @param token
     * @param auditid
     * @return
     */
    @ApiMethod(code = "ai.applet.speedupaudit", name = "加急审核申请", paramStr = "token,auditid", description = "加急审核申请")
    public  String speedupaudit(String token, String auditid) throws  Exception;
    /**
     * 发布已通过审核的小程序
     * @param token
     * @return
     */
    @ApiMethod(code = "ai.applet.release", name = "发布已通过审核的小程序", paramStr = "token", description = "发布已通过审核的小程序")
    public  String release(String token) throws  Exception;
    /**
     * 查询审核结果
     * @param token
     * @param auditid
     * @return
     */
    @ApiMethod(code = "ai.applet.getAuditstatus", name = "查询审核结果", paramStr = "token,auditid", description = "查询审核结果")
    public  String getAuditstatus(String token, String auditid) throws  Exception;

    /**
     * 提交审核
     * @param token
     * @return
     */
    @ApiMethod(code = "ai.applet.submitAudit", name = "提交审核", paramStr = "token,item_list,preview_info,version_desc,feedback_info,feedback_stuff", description = "提交审核")
    public  String submitAudit( String token, String item_list, String preview_info, String version_desc,String feedback_info, String feedback_stuff) throws  Exception;

    /**
     * 上传代码
     * @param token
     * @return
     */
    @ApiMethod(code = "ai.applet.commitCode", name = "上传代码", paramStr = "token,tenantCode,template_id,extApp_id,user_version,user_desc,ext_json", description = "上传代码")
    public  String commitCode(String token,String tenantCode,String template_id, String extApp_id, String user_version, String user_desc,String ext_json) throws  Exception;

    /**
     * 新增应用表
     * @param aiCappDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.saveAiCapp", name = "应用表新增", paramStr = "aiCappDomain", description = "应用表新增")
    public  String saveAiCapp(AiCappDomain aiCappDomain) throws ApiException;

    /**
     * 批量新增应用表
     * @param aiCappDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.saveAiCappBatch", name = "应用表批量新增", paramStr = "aiCappDomainList", description = "应用表批量新增")
    public  String saveAiCappBatch(List<AiCappDomain> aiCappDomainList) throws ApiException;

    /**
     * 应用表状态更新ID
     * @param cappId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCappState", name = "应用表状态更新ID", paramStr = "cappId,dataState,oldDataState,map", description = "应用表状态更新ID")
    public  void updateAiCappState(Integer cappId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 应用表状态更新CODE
     * @param tenantCode
     * @param cappCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */

    @ApiMethod(code = "ai.applet.updateAiCappStateByCode", name = "应用表状态更新CODE", paramStr = "tenantCode,cappCode,dataState,oldDataState,map", description = "应用表状态更新CODE")
    public  void updateAiCappStateByCode(String tenantCode, String cappCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 应用表修改
     * @param aiCappDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCapp", name = "应用表修改", paramStr = "aiCappDomain", description = "应用表修改")
    public  void updateAiCapp(AiCappDomain aiCappDomain) throws ApiException;

    /**
     * 根据ID获取应用表
     * @param cappId
     * @return
     */
    @ApiMethod(code = "ai.applet.getAiCapp", name = "根据ID获取应用表", paramStr = "cappId", description = "根据ID获取应用表")
    public  AiCapp getAiCapp(Integer cappId);

    /**
     * 根据ID删除应用表
     * @param cappId
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCapp", name = "根据ID删除应用表", paramStr = "cappId", description = "根据ID删除应用表")
    public  void deleteAiCapp(Integer cappId) throws ApiException;

    /**
     * 应用表分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "ai.applet.queryAiCappPage", name = "应用表分页查询", paramStr = "map", description = "应用表分页查询")
    public  QueryResult<AiCapp> queryAiCappPage(Map<String, Object> map);

    /**
     * 根据code获取应用表
     * @param tenantCode
     * @param cappCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.getAiCappByCode", name = "根据code获取应用表", paramStr = "tenantCode,cappCode", description = "根据code获取应用表")
    public  AiCapp getAiCappByCode(String tenantCode, String cappCode) throws ApiException ;

    /**
     * 根据code删除应用表
     * @param tenantCode
     * @param cappCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCappByCode", name = "根据code删除应用表", paramStr = "tenantCode,cappCode", description = "根据code删除应用表")
    public  void deleteAiCappByCode(String tenantCode, String cappCode) throws ApiException ;

}

/*
 * Defines the bus-facing operations on signing tasks: creating a task from a task template,
 * fetching an actor's signing link, a task preview link and the owner's document download link,
 * plus a handler for callback events. Each operation is published under its own
 * busdata.signTaskService code. Each paramStr lists the parameter names in the same order as the
 * Java signature, for example request,bizContent for the callback handler.
 */
package com.talvibex.laser.bus.ext.data.sign.service;

import com.fasc.open.api.v5_1.res.signtask.GetSignTaskPreviewUrlRes;
import com.fasc.open.api.v5_1.res.signtask.OwnerDownloadUrlRes;
import com.fasc.open.api.v5_1.res.signtask.SignTaskActorGetUrlRes;
import com.talvibex.laser.bus.ext.data.sign.request.CreateSignTaskWithTemplateDomain;
import com.talvibex.laser.bus.ext.data.sign.request.GetOwnerDownloadUrlDomain;
import com.talvibex.laser.bus.ext.data.sign.request.SignTaskActorGetUrlDomain;
import com.talvibex.laser.bus.ext.data.sign.request.SignTaskPreviewUrlDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import javax.servlet.http.HttpServletRequest;

/**
 * Registered under the signTaskService id. Task creation and the callback handler return a plain
 * String, while the three link lookups return typed response objects from the signing SDK. Only
 * the callback handler takes the raw HttpServletRequest, alongside the body string.
 */
@ApiService(id = "signTaskService",name = "签署任务服务接口",description = "签署任务服务接口")
public interface SignTaskService {

    /**
     * 创建签署任务(基于签署任务模板)
     */
    @ApiMethod(code = "busdata.signTaskService.createSignTaskWithTemplate", name = "创建签署任务(基于签署任务模板)", paramStr = "domain", description = "创建签署任务(基于签署任务模板)")
    String createSignTaskWithTemplate(CreateSignTaskWithTemplateDomain domain);


    /**
     * 获取参与方签署链接
     */
    @ApiMethod(code = "busdata.signTaskService.signTaskActorGetUrl", name = "获取参与方签署链接", paramStr = "domain", description = "获取参与方签署链接")
    public SignTaskActorGetUrlRes signTaskActorGetUrl(SignTaskActorGetUrlDomain domain);

    /**
     * 获取签署任务预览链接
     */
    @ApiMethod(code = "busdata.signTaskService.getSignTaskPreviewUrl", name = "获取签署任务预览链接", paramStr = "domain", description = "获取签署任务预览链接")
    public GetSignTaskPreviewUrlRes getSignTaskPreviewUrl(SignTaskPreviewUrlDomain domain);

    /**
     * 获取签署文档下载地址
     */
    @ApiMethod(code = "busdata.signTaskService.getOwnerDownloadUrl", name = "获取签署文档下载地址", paramStr = "domain", description = "获取签署文档下载地址")
    OwnerDownloadUrlRes getOwnerDownloadUrl(GetOwnerDownloadUrlDomain domain);

    /**
     * 签署任务回调事件
     */
    @ApiMethod(code = "busdata.signTaskService.signTaskCallbackEvent", name = "签署任务回调事件", paramStr = "request,bizContent", description = "签署任务回调事件")
    String signTaskCallbackEvent(HttpServletRequest request, String bizContent);


}

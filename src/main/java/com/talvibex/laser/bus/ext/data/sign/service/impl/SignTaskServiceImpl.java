/*
 * Drives a signing service's Open API on behalf of a tenant. It creates a signing task from a
 * checked template, fills the task's fields, uploads local files and attaches them, then starts
 * the task; it also fetches actor signing links, preview links and owner download links, and
 * answers task callbacks. Each public call first resolves an OpenApiExecutionContext for the
 * tenant code, which supplies request setup, the sign-task and doc clients and the app identity.
 * Task creation runs as a fixed sequence in which the request domain object is shared state:
 * earlier steps write doc IDs, upload URLs and file IDs into it, and later steps read them back.
 */
package com.talvibex.laser.bus.ext.data.sign.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.fasc.open.api.bean.base.BaseRes;
import com.fasc.open.api.bean.common.Actor;
import com.fasc.open.api.bean.common.AudioVideoInfo;
import com.fasc.open.api.enums.common.IdTypeEnum;
import com.fasc.open.api.enums.doc.FileTypeEnum;
import com.fasc.open.api.enums.template.SignTemplateStatusEnum;
import com.fasc.open.api.v5_1.req.doc.FddFileUrl;
import com.fasc.open.api.v5_1.req.doc.FileProcessReq;
import com.fasc.open.api.v5_1.req.doc.GetUploadUrlReq;
import com.fasc.open.api.v5_1.req.signtask.ActorAttachInfo;
import com.fasc.open.api.v5_1.req.signtask.AddActorsTempInfo;
import com.fasc.open.api.v5_1.req.signtask.AddAttachInfo;
import com.fasc.open.api.v5_1.req.signtask.AddAttachReq;
import com.fasc.open.api.v5_1.req.signtask.AddFillFieldInfo;
import com.fasc.open.api.v5_1.req.signtask.AddSignFieldInfo;
import com.fasc.open.api.v5_1.req.signtask.CreateWithTemplateReq;
import com.fasc.open.api.v5_1.req.signtask.FillFieldValuesReq;
import com.fasc.open.api.v5_1.req.signtask.GetOwnerDownloadUrlReq;
import com.fasc.open.api.v5_1.req.signtask.GetSignTaskUrlReq;
import com.fasc.open.api.v5_1.req.signtask.SignTaskActorGetUrlReq;
import com.fasc.open.api.v5_1.req.signtask.SignTaskBaseReq;
import com.fasc.open.api.v5_1.req.signtask.TemplateSignConfigInfoReq;
import com.fasc.open.api.v5_1.req.signtask.Watermark;
import com.fasc.open.api.v5_1.res.doc.FileProcessRes;
import com.fasc.open.api.v5_1.res.doc.GetUploadUrlRes;
import com.fasc.open.api.v5_1.res.signtask.CreateSignTaskRes;
import com.fasc.open.api.v5_1.res.signtask.GetSignTaskPreviewUrlRes;
import com.fasc.open.api.v5_1.res.signtask.OwnerDownloadUrlRes;
import com.fasc.open.api.v5_1.res.signtask.SignTaskActorGetUrlRes;
import com.fasc.open.api.v5_1.res.template.DocumentInfo;
import com.fasc.open.api.v5_1.res.template.FillActorFieldInfo;
import com.fasc.open.api.v5_1.res.template.SignActorFieldInfo;
import com.fasc.open.api.v5_1.res.template.SignTaskActorInfo;
import com.fasc.open.api.v5_1.res.template.SignTemplateDetailRes;
import com.talvibex.laser.bus.ext.data.sign.context.OpenApiExecutionContext;
import com.talvibex.laser.bus.ext.data.sign.request.CreateSignTaskWithTemplateDomain;
import com.talvibex.laser.bus.ext.data.sign.request.GetOwnerDownloadUrlDomain;
import com.talvibex.laser.bus.ext.data.sign.request.SignTaskActorGetUrlDomain;
import com.talvibex.laser.bus.ext.data.sign.request.SignTaskPreviewUrlDomain;
import com.talvibex.laser.bus.ext.data.sign.service.OpenApiContextService;
import com.talvibex.laser.bus.ext.data.sign.service.SignTaskService;
import com.talvibex.laser.bus.ext.data.sign.service.SignTemplateService;
import com.talvibex.laser.bus.ext.data.sign.supbase.BusBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

public class SignTaskServiceImpl extends BusBaseService implements SignTaskService {
    /**
     * Log prefix that each method joins with its own METHOD_NAME, giving for example
     * "datasign.SignTaskServiceImpl.start".
     */
    private static final String SYS_CODE = "datasign.SignTaskServiceImpl";

    @Autowired
    private OpenApiContextService openApiContextService;
    @Autowired
    private SignTemplateService signTemplateService;

    @Override
    public String createSignTaskWithTemplate(CreateSignTaskWithTemplateDomain domain) {
        String METHOD_NAME = ".createSignTaskWithTemplate";
        logger.info(SYS_CODE+METHOD_NAME, ":params:" + JsonUtil.buildNormalBinder().toJson(domain));
        // The context is resolved once and reused for every remote call below, so all steps of one
        // task use the same tenant's clients and app identity.
        OpenApiExecutionContext context = openApiContextService.getExecutionContext(domain.getTenantCode());
        // 获取签署模板
        SignTemplateDetailRes signTemplate = getSignTemplateDetail(domain.getTenantCode(), domain.getSignTemplateId());
        // 基于签署任务模板创建签署任务，返回签署任务ID
        String signTaskId = createWithTemplate(context, domain, signTemplate);
        // 填充签署字段(试用模板中定义的字段)
        fillFieldValues(context, signTaskId, domain, String.valueOf(signTemplate.getDocs().get(0).getDocId()));
        // 添加签署任务附件
        if (CollectionUtil.isNotEmpty(domain.getAttaches())) {
            // Each attachment gets its own upload URL, and the file is PUT to it right away; both
            // URLs are stored on the attachment because process() later sends fddFileUrl and
            // matches the returned file IDs against it.
            domain.getAttaches().forEach(attach -> {
                // 获取文档上传地址
                GetUploadUrlRes uploadUrlRes = getUploadFileUrl(context);
                attach.setFddFileUrl(uploadUrlRes.getFddFileUrl());
                attach.setUploadUrl(uploadUrlRes.getUploadUrl());
                // 上传文件
                uploadFile(domain.getTenantCode(), attach);
            });
            // 处理文件(关联fileId)
            process(context, domain.getAttaches());
            // 添加签署任务附件
            addAttach(context, signTaskId, domain.getAttaches());
        }
        // 提交签署任务
        start(context, signTaskId);
        // If any step above throws, the exception leaves this method and start() is not reached,
        // so a task that was already created stays unstarted.
        return signTaskId;
    }

    @Override
    public SignTaskActorGetUrlRes signTaskActorGetUrl(SignTaskActorGetUrlDomain domain) {
        String METHOD_NAME = ".signTaskActorGetUrl";
        logger.info(SYS_CODE+METHOD_NAME, ":params:" + JsonUtil.buildNormalBinder().toJson(domain));
        OpenApiExecutionContext context = openApiContextService.getExecutionContext(domain.getTenantCode());
        // Only the task ID and actor ID are set on the request; everything else comes from the
        // context's request setup.
        SignTaskActorGetUrlReq req = context.initReq(SignTaskActorGetUrlReq.class);
        req.setSignTaskId(domain.getSignTaskId());
        req.setActorId(domain.getActorId());
        // Same error pattern as every remote call here: an ApiException raised inside the try is
        // wrapped and rethrown without the error log, and any other exception is logged and
        // replaced by an ApiException carrying the method name and a fixed message.
        try {
            BaseRes<SignTaskActorGetUrlRes> res = context.getSignTaskClient().signTaskActorGetUrl(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
            // The response body is returned as is, so a null data field reaches the caller as
            // null.
            return res.getData();
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "获取参与方签署链接失败！", e);
            throw new ApiException(METHOD_NAME, "获取参与方签署链接失败！");
        }
    }

    @Override
    public GetSignTaskPreviewUrlRes getSignTaskPreviewUrl(SignTaskPreviewUrlDomain domain) {
        String METHOD_NAME = ".getSignTaskPreviewUrl";
        logger.info(SYS_CODE+METHOD_NAME, ":params:" + JsonUtil.buildNormalBinder().toJson(domain));
        OpenApiExecutionContext context = openApiContextService.getExecutionContext(domain.getTenantCode());
        // This request comes from a dedicated context initialiser instead of the generic initReq
        // used by the signing-link call.
        GetSignTaskUrlReq req = context.initGetSignTaskUrlReq();
        req.setSignTaskId(domain.getSignTaskId());
        try {
            BaseRes<GetSignTaskPreviewUrlRes> res = context.getSignTaskClient().getSignTaskPreviewUrl(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
            return res.getData();
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "获取签署任务预览链接失败！", e);
            throw new ApiException(METHOD_NAME, "获取签署任务预览链接失败！");
        }
    }

    @Override
    public OwnerDownloadUrlRes getOwnerDownloadUrl(GetOwnerDownloadUrlDomain domain) {
        String METHOD_NAME = ".getOwnerDownloadUrl";
        logger.info(SYS_CODE+METHOD_NAME, ":params:" + JsonUtil.buildNormalBinder().toJson(domain));
        OpenApiExecutionContext context = openApiContextService.getExecutionContext(domain.getTenantCode());
        // This request comes from its own context initialiser; only the task ID is added here.
        GetOwnerDownloadUrlReq req = context.initGetOwnerDownloadUrlReq();
        req.setSignTaskId(domain.getSignTaskId());
        try {
            BaseRes<OwnerDownloadUrlRes> res = context.getSignTaskClient().getOwnerDownloadUrl(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
            return res.getData();
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "获取签署文档下载地址失败！", e);
            throw new ApiException(METHOD_NAME, "获取签署文档下载地址失败！");
        }
    }

    /**
     * Callback endpoint for task events: it logs the X-FASC-Event header and the raw body, and
     * always answers {"msg":"success"} whatever the event or body holds.
     */
    @Override
    public String signTaskCallbackEvent(HttpServletRequest request, String bizContent) {
        String METHOD_NAME = ".signTaskCallbackEvent";
        String event = request.getHeader("X-FASC-Event");
        logger.info(SYS_CODE+METHOD_NAME, ":params:event=" + event + ",bizContent=" + bizContent);
        JSONObject result = new JSONObject();
        result.put("msg", "success");
        return result.toJSONString();
    }

    /**
     * 基于签署任务模板创建签署任务，返回签署任务ID。
     *
     * @param context
     * @param domain
     * @return
     */
    private String createWithTemplate(OpenApiExecutionContext context, CreateSignTaskWithTemplateDomain domain, SignTemplateDetailRes signTemplate) {
        // The actor list is built separately and set onto the base request, because it needs the
        // template's actor definitions as well as the request's actors.
        String METHOD_NAME = ".createWithTemplate";
        CreateWithTemplateReq req = buildCreateWithTemplateReq(context, domain);
        req.setActors(buildAddActorsTempInfos(context, domain, signTemplate));
        try {
            BaseRes<CreateSignTaskRes> res = context.getSignTaskClient().createWithTemplate(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
            // A response without data throws a NullPointerException inside the try, which the
            // catch turns into the generic creation-failure ApiException.
            return res.getData().getSignTaskId();
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "创建签署任务(基于签署任务模板)失败！", e);
            throw new ApiException(METHOD_NAME, "创建签署任务(基于签署任务模板)失败！");
        }
    }

    /**
     * 获取签署任务模板详情。
     *
     * @param tenantCode
     * @param signTemplateId
     * @return
     */
    private SignTemplateDetailRes getSignTemplateDetail(String tenantCode, String signTemplateId) {
        // A null result means the template ID is unknown; a template whose status differs from the
        // VALID code is refused as not enabled.
        SignTemplateDetailRes signTemplate = signTemplateService.getSignTemplateDetail(tenantCode, signTemplateId);
        if (ObjectUtil.isNull(signTemplate)) {
            throw new ApiException("SignTemplate", "签署模板ID不存在！");
        }
        if (!StrUtil.equals(signTemplate.getSignTemplateStatus(), SignTemplateStatusEnum.VALID.getCode())) {
            throw new ApiException("SignTemplate", "签署模板未启用！");
        }
        return signTemplate;
    }

    /**
     * 构建请求体“基于模板创建签署任务”
     *
     * @param context
     * @param domain
     * @return
     */
    private CreateWithTemplateReq buildCreateWithTemplateReq(OpenApiExecutionContext context, CreateSignTaskWithTemplateDomain domain) {
        CreateWithTemplateReq req = context.initCreateWithTemplateReq();
        // 设置发起方成员ID
        CreateSignTaskWithTemplateDomain.Actor actor = domain.getActors().stream().filter(a -> StrUtil.equals(a.getInitiator(), "1")).findFirst().orElse(null);
        if (ObjectUtil.isNotNull(actor)) {
            // 内置数据组件获取
            String initiatorMemberId = getDdFlag(context.getTenantCode(), "FASC", "FASC_INITIATOR_MEMBER_ID_" + actor.getUserCode());
            req.setInitiatorMemberId(initiatorMemberId);
        }
        req.setSignTaskSubject(domain.getSignTaskSubject());
        req.setSignTemplateId(domain.getSignTemplateId());
        req.setExpiresTime(domain.getExpiresTime());
        req.setDueDate(domain.getDueDate());
        // autoStart stays false because the fields and attachments must be added before the
        // explicit start() call in createSignTaskWithTemplate.
        req.setAutoStart(false);
        req.setAutoFinish(true);
        req.setAutoFillFinalize(true);
        req.setTransReferenceId(domain.getTransReferenceId());
        // Task events are sent to the callback URL configured on the tenant's app, which
        // signTaskCallbackEvent receives.
        // the served SDK (5.3.8.1228) has no per-task callback url: the callback set on the app applies
        return req;
    }

    /**
     * 构建参与方AddActorsTempInfo
     *
     * @param context
     * @param domain
     * @param signTemplate
     * @return
     */
    private List<AddActorsTempInfo> buildAddActorsTempInfos(OpenApiExecutionContext context, CreateSignTaskWithTemplateDomain domain, SignTemplateDetailRes signTemplate) {
        // Builds one actor entry per request actor, each paired with the template actor that has
        // the same actorId.
        List<AddActorsTempInfo> addActorsTempInfos = new ArrayList<>();
        List<CreateSignTaskWithTemplateDomain.Actor> taskActors = domain.getActors();
        List<SignTaskActorInfo> templateActors = signTemplate.getActors();
        // The two actor lists must be the same size; for example, two request actors against a
        // template with three actors throw "参与方数量不一致". The sizes are compared first, and then each
        // request actor must find its actorId in the template.
        if (ObjectUtil.notEqual(taskActors.size(), templateActors.size())) {
            throw new ApiException("Actor", "参与方数量不一致！");
        }
        taskActors.forEach(taskActor -> {
            String actorId = taskActor.getActorId();
            // Matching is by actorId only, so a request that repeats an actorId maps both entries
            // to the same template actor.
            SignTaskActorInfo templateActor = templateActors.stream().filter(t -> ObjectUtil.equal(t.getActorInfo().getActorId(), actorId)).findFirst().orElse(null);
            if (ObjectUtil.isNull(templateActor)) {
                throw new ApiException("Actor", "参与方" + actorId + "不存在！");
            }
            AddActorsTempInfo addActorsTempInfo = new AddActorsTempInfo();
            Actor actor = buildActor(context, taskActor, templateActor);
            addActorsTempInfo.setActor(actor);
            // Sign and fill fields are copied from the template actor, not from the request; when
            // the template lists none, the entry's field lists are left unset.
            if (CollectionUtil.isNotEmpty(templateActor.getSignFields())) {
                addActorsTempInfo.setSignFields(buildAddSignFieldInfo(templateActor.getSignFields()));
            }
            if (CollectionUtil.isNotEmpty(templateActor.getFillFields())) {
                addActorsTempInfo.setFillFields(buildAddFillFieldInfo(templateActor.getFillFields()));
            }
            addActorsTempInfos.add(addActorsTempInfo);
        });
        return addActorsTempInfos;
    }

    /**
     * 构建参与方Actor
     *
     * @param context
     * @param taskActor
     * @param templateActor
     * @return
     */
    private Actor buildActor(OpenApiExecutionContext context, CreateSignTaskWithTemplateDomain.Actor taskActor, SignTaskActorInfo templateActor) {
        Actor actor = new Actor();
        actor.setActorId(taskActor.getActorId());
        // Actor type and permissions come from the template, while actorId and name come from the
        // request, so the request cannot change what the template allows.
        actor.setActorType(templateActor.getActorInfo().getActorType());
        actor.setActorName(taskActor.getActorName());
        actor.setPermissions(templateActor.getActorInfo().getPermissions());
        // The initiator signs as the app's own corporation, using the context's openCorpId and FDD
        // ID; every other actor's FDD ID is looked up in the dictionary under "FASC_FDD_ID_" plus
        // the user code.
        if (StrUtil.equals(taskActor.getInitiator(), "1")) {
            actor.setActorOpenId(context.getApp().getOpenCorpId());
            actor.setActorFDDId(context.getApp().getFDDId());
        } else {
            // 设置参与方法大大用户ID
            // 内置数据组件获取
            String FDDId = getDdFlag(context.getTenantCode(), "FASC", "FASC_FDD_ID_" + taskActor.getUserCode());
            actor.setActorFDDId(FDDId);
        }
        // accountName is set only when the template gives the actor the PERSON id type; for other
        // types any accountName in the request is dropped.
        if (StrUtil.equals(actor.getActorType(), IdTypeEnum.PERSON.getCode())) {
            actor.setAccountName(taskActor.getAccountName());
        }
        return actor;
    }

    /**
     * 构建AddSignFieldInfo
     *
     * @param signFields
     * @return
     */
    private List<AddSignFieldInfo> buildAddSignFieldInfo(List<SignActorFieldInfo> signFields) {
        // Only the doc ID, turned into a string, and the field ID are copied from each template
        // sign field; all other properties of the new entry are left unset.
        return signFields.stream().map(field -> {
            AddSignFieldInfo addSignFieldInfo = new AddSignFieldInfo();
            addSignFieldInfo.setFieldDocId(String.valueOf(field.getFieldDocId()));
            addSignFieldInfo.setFieldId(field.getFieldId());
            return addSignFieldInfo;
        }).collect(Collectors.toList());
    }

    /**
     * 构建创建AddFillFieldInfo
     *
     * @param fillFields
     * @return
     */
    private List<AddFillFieldInfo> buildAddFillFieldInfo(List<FillActorFieldInfo> fillFields) {
        // Same mapping as buildAddSignFieldInfo, applied to fill fields.
        return fillFields.stream().map(field -> {
            AddFillFieldInfo addFillFieldInfo = new AddFillFieldInfo();
            addFillFieldInfo.setFieldDocId(String.valueOf(field.getFieldDocId()));
            addFillFieldInfo.setFieldId(field.getFieldId());
            return addFillFieldInfo;
        }).collect(Collectors.toList());
    }

    /**
     * 填充签署任务字段(试用模板中定义的字段)
     *
     * @param context
     * @param signTaskId
     * @param domain
     * @param docId 模板中定义的文档ID，用于标识此签署任务是给哪一个模板文档填充的字段值
     */
    private void fillFieldValues(OpenApiExecutionContext context, String signTaskId, CreateSignTaskWithTemplateDomain domain, String docId) {
        String METHOD_NAME = ".fillFieldValues";
        FillFieldValuesReq req = context.initReq(FillFieldValuesReq.class);
        req.setSignTaskId(signTaskId);
        // This writes docId onto every entry of the caller's domain list, blank ones included,
        // before filtering.
        domain.getDocFieldValues().forEach(fieldValue -> fieldValue.setDocId(docId));
        // Only non-blank values are sent: for entries {a:"x"} and {b:""} just a is filled, and b
        // keeps the template's own content.
        req.setDocFieldValues(domain.getDocFieldValues().stream().filter(t -> StringUtils.isNotBlank(t.getFieldValue())).collect(Collectors.toList()));
        try {
            BaseRes<Void> res = context.getSignTaskClient().fillFieldValues(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "填充签署任务字段值失败！", e);
            throw new ApiException(METHOD_NAME, "填充签署任务字段值失败！");
        }
    }

    /**
     * 获取文档上传地址/获取文档上传地址
     *
     * @param context
     * @return
     */
    private GetUploadUrlRes getUploadFileUrl(OpenApiExecutionContext context) {
        String METHOD_NAME = ".getUploadFileUrl";
        GetUploadUrlReq req = context.initReq(GetUploadUrlReq.class);
        // Every upload URL is requested as an attachment type file, the same type process() later
        // declares for it.
        req.setFileType(FileTypeEnum.ATTACH.getCode());
        try {
            BaseRes<GetUploadUrlRes> res = context.getDocClient().getUploadFileUrl(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
            return res.getData();
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "获取文件上传地址失败！", e);
            throw new ApiException(METHOD_NAME, "获取文件上传地址失败！");
        }
    }

    /**
     * 本地文件上传。
     *
     * @param tenantCode
     * @param attach
     */
    private void uploadFile(String tenantCode, CreateSignTaskWithTemplateDomain.Attach attach) {
        String METHOD_NAME = ".uploadFile";
        HttpURLConnection connection = null;
        try {
            // Only the last path segment of attachPath is used as the file name, and the file is
            // always read from /data/file/<tenantCode>/. For example, "x//y/c.pdf" becomes
            // "/x/y/c.pdf" and then "c.pdf", read from /data/file/T1/c.pdf for tenant T1.
            String fullFilePath = buildFilePath(attach.getAttachPath());
            int lastSlash = fullFilePath.lastIndexOf("/");
            String fileName = fullFilePath.substring(lastSlash + 1);
            Path baseDir = Paths.get("/data/file").normalize();
            Path tenantDir = baseDir.resolve(tenantCode).normalize();
            Path lastFilePath = tenantDir.resolve(fileName).normalize();
            // After normalising, the tenant directory must be a strict child of /data/file and the
            // file a strict child of the tenant directory. A tenant code of ".." fails the first
            // check. A blank attachPath gives the file name "", which resolves to the tenant
            // directory itself, so that case is refused too.
            if (!tenantDir.startsWith(baseDir) || tenantDir.equals(baseDir) || !lastFilePath.startsWith(tenantDir) || lastFilePath.equals(tenantDir)) {
                throw new ApiException(METHOD_NAME, "本地文件路径不合法！");
            }
            // The file body is sent with an HTTP PUT to the upload URL from getUploadFileUrl, as
            // raw octet-stream bytes.
            URL uploadUrl = new URL(attach.getUploadUrl());
            connection = (HttpURLConnection) uploadUrl.openConnection();
            // 设置请求方法为PUT
            connection.setRequestMethod("PUT");
            // 设置请求头
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // 设置是否允许输出
            connection.setDoOutput(true);
            // 创建缓冲输出流和缓冲输入流
            // 关闭流
            try (BufferedOutputStream bos = new BufferedOutputStream(connection.getOutputStream());
                 BufferedInputStream bis = new BufferedInputStream(Files.newInputStream(lastFilePath))) {
                // 读取文件数据并写入上传流
                int readByte;
                // Bytes are copied one at a time, and the buffered streams group them into larger
                // reads and writes; try-with-resources closes both streams before the response
                // code is read.
                while ((readByte = bis.read()) != -1) {
                    bos.write(readByte);
                }
            }
            // 获取响应码和响应信息
            int responseCode = connection.getResponseCode();
            logger.info(SYS_CODE + METHOD_NAME, "本地文件上传结果：" + responseCode + ":" + connection.getResponseMessage());
            // Only status 200 counts as success; any other code, including other 2xx codes, fails
            // the upload.
            if (responseCode != 200) {
                throw new ApiException(METHOD_NAME, "本地文件上传失败！");
            }
        } catch (Exception e) {
            // This catch takes every exception, the path and status ApiExceptions above included,
            // so all of them reach the caller as the same generic upload-failure message.
            logger.error(SYS_CODE + METHOD_NAME, "本地文件上传失败！", e);
            throw new ApiException(METHOD_NAME, "本地文件上传失败！");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Collapses repeated slashes and forces a single leading slash: "a//b/" becomes "/a/b", and
     * "/" becomes "/" with no segments. Blank input returns "" unchanged.
     */
    private String buildFilePath(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return "";
        }
        String[] split = filePath.split("/");
        return "/" + Arrays.stream(split).filter(s -> !s.isEmpty()).collect(Collectors.joining("/"));
    }

    /**
     * 处理文件
     *
     * @param context
     * @param attaches
     */
    private void process(OpenApiExecutionContext context, List<CreateSignTaskWithTemplateDomain.Attach> attaches) {
        String METHOD_NAME = ".process";
        FileProcessReq req = context.initReq(FileProcessReq.class);
        // The request from initReq may carry no list, so one is created before the attachments are
        // appended.
        if (CollectionUtil.isEmpty(req.getFddFileUrlList())) {
            req.setFddFileUrlList(new ArrayList<>());
        }
        // All attachments go into one process request, each described by its fddFileUrl from the
        // upload step and its attachment name.
        attaches.forEach(attach -> {
            FddFileUrl fu = new FddFileUrl();
            fu.setFileType(FileTypeEnum.ATTACH.getCode());
            fu.setFddFileUrl(attach.getFddFileUrl());
            fu.setFileName(attach.getAttachName());
            req.getFddFileUrlList().add(fu);
        });
        try {
            BaseRes<FileProcessRes> res = context.getDocClient().process(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
            // Each returned file ID is written back to the first attachment whose fddFileUrl and
            // name both match. An attachment with no match keeps its previous attachFileId, and a
            // null data field or file list throws and becomes the generic process failure.
            res.getData().getFileIdList().forEach(f -> attaches.stream().filter(a -> StrUtil.equals(a.getFddFileUrl(), f.getFddFileUrl()) && StrUtil.equals(a.getAttachName(), f.getFileName())).findFirst().ifPresent(a -> a.setAttachFileId(f.getFileId())));
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "处理文件失败！", e);
            throw new ApiException(METHOD_NAME, "处理文件失败！");
        }
    }

    /**
     * 添加签署任务附件
     *
     * @param context
     * @param signTaskId
     * @param attaches
     */
    private void addAttach(OpenApiExecutionContext context, String signTaskId, List<CreateSignTaskWithTemplateDomain.Attach> attaches) {
        String METHOD_NAME = ".addAttach";
        AddAttachReq req = context.initReq(AddAttachReq.class);
        req.setSignTaskId(signTaskId);
        List<AddAttachInfo> aa = attaches.stream().map(a -> {
            AddAttachInfo info = new AddAttachInfo();
            // Each attachment gets a new random ID, a UUID with its hyphens removed (32 hex
            // characters), so repeated calls never reuse an ID.
            info.setAttachId(UUID.randomUUID().toString().replace("-", ""));
            // attachFileId comes from process(), so that call must have run before this one.
            info.setAttachFileId(a.getAttachFileId());
            info.setAttachName(a.getAttachName());
            return info;
        }).collect(Collectors.toList());
        req.setAttachs(aa);
        try {
            BaseRes<Void> res = context.getSignTaskClient().addAttach(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "添加签署任务附件失败！", e);
            throw new ApiException(METHOD_NAME, "添加签署任务附件失败！");
        }
    }

    /**
     * 提交签署任务
     *
     * @param context
     * @param signTaskId
     */
    private void start(OpenApiExecutionContext context, String signTaskId) {
        String METHOD_NAME = ".start";
        SignTaskBaseReq req = context.initReq(SignTaskBaseReq.class);
        // Starting the task is the last step of createSignTaskWithTemplate and is needed because
        // the task was created with autoStart off.
        req.setSignTaskId(signTaskId);
        try {
            BaseRes<Void> res = context.getSignTaskClient().start(req);
            printLog(SYS_CODE, METHOD_NAME, res, context.getOpenApiClient().getJsonStrategy());
        } catch (Exception e) {
            if (e instanceof ApiException) {
                throw new ApiException(e);
            }
            logger.error(SYS_CODE + METHOD_NAME, "提交签署任务失败！", e);
            throw new ApiException(METHOD_NAME, "提交签署任务失败！");
        }
    }

    /**
     * 流程配置类(基于模板创建任务所需)
     *
     * @return
     */
    private TemplateSignConfigInfoReq buildSignConfigInfo() {
        TemplateSignConfigInfoReq templateSignConfigInfoReq = new TemplateSignConfigInfoReq();
        templateSignConfigInfoReq.setOrderNo(null);
        templateSignConfigInfoReq.setFreeDragSealId(null);
        templateSignConfigInfoReq.setSignAllDoc(false);
        templateSignConfigInfoReq.setBlockHere(false);
        templateSignConfigInfoReq.setRequestVerifyFree(false);
        templateSignConfigInfoReq.setAuthorizeFreeSign(false);
        templateSignConfigInfoReq.setRequestMemberSign(false);
        templateSignConfigInfoReq.setSignerSignMethod(null);
        templateSignConfigInfoReq.setVerifyMethods(null);
        templateSignConfigInfoReq.setAudioVideoInfo(null);
        templateSignConfigInfoReq.setJoinByLink(true);
        templateSignConfigInfoReq.setReadingToEnd(false);
        templateSignConfigInfoReq.setReadingTime(null);
        templateSignConfigInfoReq.setFreeLogin(false);
        templateSignConfigInfoReq.setIdentifiedView(true);
        templateSignConfigInfoReq.setResizeSeal(false);
        templateSignConfigInfoReq.setActorAttachInfos(null);
        return templateSignConfigInfoReq;
    }

    /**
     * 音视频类
     *
     * @return
     */
    private AudioVideoInfo buildAudioVideoInfo() {
        AudioVideoInfo audioVideoInfo = new AudioVideoInfo();
        audioVideoInfo.setAudioText(null);
        audioVideoInfo.setAnswerText(null);
        audioVideoInfo.setSkipVerification(false);
        return audioVideoInfo;
    }

    /**
     * 参与方上传自定义附件
     *
     * @return
     */
    private ActorAttachInfo buildActorAttachInfo() {
        ActorAttachInfo actorAttachInfo = new ActorAttachInfo();
        actorAttachInfo.setActorAttachName("");
        actorAttachInfo.setRequired(false);
        return actorAttachInfo;
    }

    /**
     * 水印
     *
     * @return
     */
    private Watermark buildWatermark() {
        Watermark watermark = new Watermark();
        watermark.setType(null);
        watermark.setContent(null);
        watermark.setFontSize(14);
        watermark.setFontColor("#000000");
        watermark.setPicBase64(null);
        watermark.setPicWidth(null);
        watermark.setPicHeight(null);
        watermark.setRotation(0);
        watermark.setTransparency(50);
        watermark.setPosition(null);
        watermark.setDensity(null);
        return watermark;
    }

}

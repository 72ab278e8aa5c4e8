/*
 * Holds one tenant's state for calling the e-signature open API: app settings, a shared
 * OpenApiClient, an access token and an OpenId. After construction, initBusClient wraps that
 * single OpenApiClient in every business client. The init*Req helpers then build requests already
 * holding the current token and, in most cases, the OpenId as owner, initiator or corp ID. The
 * constructor sets neither token nor OpenId, so callers must set both before building requests.
 * Otherwise requests carry a null token, and initGetMemberListReq fails with a
 * NullPointerException.
 */
package com.talvibex.laser.bus.ext.data.sign.context;

import com.fasc.open.api.bean.base.BaseReq;
import com.fasc.open.api.bean.common.OpenId;
import com.fasc.open.api.v5_1.client.ApproveClient;
import com.fasc.open.api.v5_1.client.CorpClient;
import com.fasc.open.api.v5_1.client.DocClient;
import com.fasc.open.api.v5_1.client.EUIClient;
import com.fasc.open.api.v5_1.client.OpenApiClient;
import com.fasc.open.api.v5_1.client.OrgClient;
import com.fasc.open.api.v5_1.client.SealClient;
import com.fasc.open.api.v5_1.client.SignTaskClient;
import com.fasc.open.api.v5_1.client.TemplateClient;
import com.fasc.open.api.v5_1.client.UserClient;
import com.fasc.open.api.v5_1.req.org.GetMemberListReq;
import com.fasc.open.api.v5_1.req.signtask.CreateWithTemplateReq;
import com.fasc.open.api.v5_1.req.signtask.GetOwnerDownloadUrlReq;
import com.fasc.open.api.v5_1.req.signtask.GetSignTaskUrlReq;
import com.fasc.open.api.v5_1.req.template.GetSignTemplateListReq;
import com.fasc.open.api.v5_1.req.template.SignTemplateDetailReq;
import com.talvibex.laser.service.esb.core.ApiException;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class OpenApiExecutionContext {

    private String tenantCode;

    private App app;

    private OpenApiClient openApiClient;

    /**
     * Copied into each request when initReq builds it, so a later change does not reach requests
     * already created.
     */
    private String accessToken;

    private OpenId openId;

    private UserClient userClient;

    private CorpClient corpClient;

    private OrgClient orgClient;

    private SealClient sealClient;

    private DocClient docClient;

    private TemplateClient templateClient;

    private SignTaskClient signTaskClient;

    private EUIClient euiClient;

    private ApproveClient approveClient;

    /**
     * Every business client field stays null until initBusClient is called.
     */
    public OpenApiExecutionContext(String tenantCode, App app, OpenApiClient openApiClient) {
        this.tenantCode = tenantCode;
        this.app = app;
        this.openApiClient = openApiClient;
    }

    /**
     * 初始化 客户端引用
     */
    public void initBusClient() {
        // 属性注入client引用
        this.userClient = new UserClient(this.openApiClient);
        // Every client wraps the same openApiClient instance and shares its settings. Calling
        // initBusClient again replaces all of them with new wrappers.
        this.corpClient = new CorpClient(this.openApiClient);
        this.orgClient = new OrgClient(this.openApiClient);
        this.sealClient = new SealClient(this.openApiClient);
        this.docClient = new DocClient(this.openApiClient);
        this.templateClient = new TemplateClient(this.openApiClient);
        this.signTaskClient = new SignTaskClient(this.openApiClient);
        this.euiClient = new EUIClient(this.openApiClient);
        this.approveClient = new ApproveClient(this.openApiClient);
    }

    /**
     * @param reqClass 请求类型
     * @return 初始化请求对象
     */
    public <T extends BaseReq> T initReq(Class<T> reqClass) {
        try {
            // The request class needs an accessible no-argument constructor. Any reflective
            // failure, such as a missing or private constructor, is wrapped in ApiException with
            // the cause kept.
            T req = reqClass.getDeclaredConstructor().newInstance();
            req.setAccessToken(this.getAccessToken());
            return req;
        } catch (Exception e) {
            throw new ApiException("Failed to init request object", e);
        }
    }

    /**
     * 初始化 查询目标企业成员列表请求对象
     *
     * @return 创建基础请求对象
     */
    public GetMemberListReq initGetMemberListReq() {
        GetMemberListReq req = initReq(GetMemberListReq.class);
        // Unlike the other helpers, this one passes the plain ID string inside the OpenId rather
        // than the object, so it dereferences openId and fails if openId is unset.
        req.setOpenCorpId(this.getOpenId().getOpenId());
        return req;
    }

    /**
     * 初始化 获取签署模板列表请求对象
     *
     * @return 创建基础请求对象
     */
    public GetSignTemplateListReq initGetSignTemplateListReq() {
        GetSignTemplateListReq req = initReq(GetSignTemplateListReq.class);
        // The OpenId object is passed as owner. A null openId is stored as is and is not rejected
        // here.
        req.setOwnerId(this.getOpenId());
        return req;
    }

    /**
     * 初始化 获取签署模板详情请求对象
     *
     * @return 创建基础请求对象
     */
    public SignTemplateDetailReq initSignTemplateDetailReq() {
        SignTemplateDetailReq req = initReq(SignTemplateDetailReq.class);
        req.setOwnerId(this.getOpenId());
        return req;
    }

    /**
     * 初始化 创建合同
     *
     * @return 创建基础请求对象
     */
    public CreateWithTemplateReq initCreateWithTemplateReq() {
        CreateWithTemplateReq req = initReq(CreateWithTemplateReq.class);
        // The context's identity becomes the initiator of the contract created from a template.
        req.setInitiator(this.getOpenId());
        return req;
    }

    /**
     * 初始化 合同信息获取
     *
     * @return 创建基础请求对象
     */
    public GetSignTaskUrlReq initGetSignTaskUrlReq() {
        GetSignTaskUrlReq req = initReq(GetSignTaskUrlReq.class);
        // The initiator is set the same way as in contract creation, so the request refers to the
        // same party.
        req.setInitiator(this.getOpenId());
        return req;
    }

    /**
     * 初始化 文件下载接口
     *
     * @return 创建基础请求对象
     */
    public GetOwnerDownloadUrlReq initGetOwnerDownloadUrlReq() {
        GetOwnerDownloadUrlReq req = initReq(GetOwnerDownloadUrlReq.class);
        // The OpenId is used as the owner whose documents the download address is requested for.
        req.setOwnerId(this.getOpenId());
        return req;
    }

    /**
     * 基础信息
     */
    @Builder
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class App {

        /**
         * AppID
         */
        private String appId;

        /**
         * AppSecret
         */
        private String appSecret;

        /**
         * 法大大服务站点
         */
        private String serverUrl;

        /**
         * 法大大的 企业openId
         */
        private String openCorpId;

        /**
         * FDDId
         */
        private String FDDId;

        /**
         * 法大大回调地址
         */
        private String callbackUrl;

    }

}

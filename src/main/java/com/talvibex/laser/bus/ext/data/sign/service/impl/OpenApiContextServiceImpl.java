/*
 * Builds an execution context for the signing open API from the tenant's dictionary settings.
 * getExecutionContext reads the app settings, reuses or creates an HTTP client cached per tenant
 * in this instance, and wraps both in a context. It then initialises the context's business
 * clients, attaches an access token and sets the calling identity to the tenant's enterprise open
 * id. Tokens are kept in the shared SupDisUtil cache under a tenant-specific key for 3600 seconds,
 * and later calls reuse them from there.
 */
package com.talvibex.laser.bus.ext.data.sign.service.impl;

import cn.hutool.core.util.StrUtil;

import com.fasc.open.api.bean.base.BaseRes;
import com.fasc.open.api.bean.common.OpenId;
import com.fasc.open.api.config.HttpConfig;
import com.fasc.open.api.enums.common.IdTypeEnum;
import com.fasc.open.api.stratey.DefaultJsonStrategy;
import com.fasc.open.api.utils.ResultUtil;
import com.fasc.open.api.v5_1.client.OpenApiClient;
import com.fasc.open.api.v5_1.client.ServiceClient;
import com.fasc.open.api.v5_1.res.service.AccessTokenRes;
import com.talvibex.laser.bus.ext.data.sign.context.OpenApiExecutionContext;
import com.talvibex.laser.bus.ext.data.sign.service.OpenApiContextService;
import com.talvibex.laser.bus.ext.data.sign.supbase.BusBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpenApiContextServiceImpl extends BusBaseService implements OpenApiContextService {
    private static final String SYS_CODE = "datasign.OpenApiContextServiceImpl";
    /**
     * Holds one client per tenant code, in this instance's memory only. No entry is ever removed,
     * so a client keeps the appId, secret and server URL it was built with even if the tenant's
     * dictionary values change later.
     */
    private final Map<String, OpenApiClient> OPEN_API_CLIENT_CACHE = new ConcurrentHashMap<>();
    /**
     * Prefix of the shared-cache key for tokens. For tenant T01 the key is FascAccessToken-T01.
     */
    public static final String ACCESS_TOKEN_KEY = "FascAccessToken-";

    /**
     * Every call re-reads the dictionary and builds a new context; only the HTTP client and the
     * token are reused. The token is fetched after the context exists because getAccessToken takes
     * its client from the context. The identity is set last, from the openCorpId of this call's
     * app settings.
     */
    @Override
    public OpenApiExecutionContext getExecutionContext(String tenantCode) {
        final String METHOD_NAME = ".getExecutionContext";
        logger.info(SYS_CODE + METHOD_NAME , ":params:" + tenantCode);
        //获取app信息
        OpenApiExecutionContext.App app = this.getApp(tenantCode);
        //获取客户端对象
        OpenApiClient openApiClient = this.getOpenApiClient(tenantCode, app);
        //上下文
        OpenApiExecutionContext context = new OpenApiExecutionContext(tenantCode,app,openApiClient);
        // 初始化业务客户端
        context.initBusClient();
        //获取适用于客户端授权的AccessToken
        String accessToken = this.getAccessToken(context);
        context.setAccessToken(accessToken);
        //以企业OpenCorpId设置调用身份
        OpenId openId = OpenId.getInstance(IdTypeEnum.CORP.getCode(),context.getApp().getOpenCorpId());
        context.setOpenId(openId);
        return context;
    }

    /**
     * Reads six values from the tenant's FASC dictionary group. None is validated here, so
     * whatever getDdFlag returns for a missing entry flows into the client or the context.
     */
    private OpenApiExecutionContext.App getApp(String tenantCode) {
        final String METHOD_NAME = ".getApp";
        logger.info(SYS_CODE + METHOD_NAME , ":params:" + tenantCode);
        //从租户的FASC字典配置读取app信息
        String appId = super.getDdFlag(tenantCode,"FASC","FASC_APP_ID");
        String appSecret = super.getDdFlag(tenantCode,"FASC","FASC_APP_SECRET");
        String serverUrl = super.getDdFlag(tenantCode,"FASC","FASC_SERVER_URL");
        String openCorpId = super.getDdFlag(tenantCode,"FASC","FASC_OPEN_ID");
        String FDDId = super.getDdFlag(tenantCode,"FASC","FASC_FDD_ID");
        String callbackUrl = super.getDdFlag(tenantCode,"FASC","FASC_CALLBACK_URL");
        return OpenApiExecutionContext.App.builder()
                .appId(appId)
                .appSecret(appSecret)
                .serverUrl(serverUrl)
                .openCorpId(openCorpId)
                .FDDId(FDDId)
                .callbackUrl(callbackUrl)
                .build();
    }

    /**
     * Returns the cached client for the tenant when one is present; otherwise it builds a client
     * from the given app and stores it. On a cache hit the app argument is not used.
     */
    private OpenApiClient getOpenApiClient(String tenantCode, OpenApiExecutionContext.App app) {
        final String METHOD_NAME = ".getOpenApiClient";
        logger.info(SYS_CODE + METHOD_NAME , ":params:" + tenantCode);
        OpenApiClient openApiClient = OPEN_API_CLIENT_CACHE.get(tenantCode);
        if (openApiClient != null) {
            return openApiClient;
        }
        //创建客户端对象
        openApiClient = createOpenApiClient(app);
        //缓存客户端对象
        OPEN_API_CLIENT_CACHE.put(tenantCode,openApiClient);
        return openApiClient;
    }

    /**
     * Both timeouts get the same value. The JSON strategy set here is the one the services later
     * pass to printLog when logging responses.
     */
    private OpenApiClient createOpenApiClient(OpenApiExecutionContext.App app) {
        final String METHOD_NAME = ".createOpenApiClient";
        logger.info(SYS_CODE + METHOD_NAME , ":params:appId=" + app.getAppId());
        OpenApiClient openApiClient = new OpenApiClient(app.getAppId(),app.getAppSecret(),app.getServerUrl());
        //各种配置，比如连接超时时间等
        HttpConfig httpConfig = new HttpConfig();
        httpConfig.setConnectTimeout(1000000);
        httpConfig.setReadTimeout(1000000);
        openApiClient.setHttpConfig(httpConfig);
        openApiClient.setJsonStrategy(new DefaultJsonStrategy());
        return openApiClient;
    }

    /**
     * 获取请求的accessToken，并做缓存
     * @param context 上下文
     * @return accessToken
     */
    public String getAccessToken(OpenApiExecutionContext context) {
        final String METHOD_NAME = ".getAccessToken";
        logger.info(SYS_CODE + METHOD_NAME , ":params:tenantCode=" + context.getTenantCode());
        // Every failure in this block, from the cache read to the cache write, is turned into an
        // ApiException with code accessToken and the cause's message appended. A response carrying
        // no data fails at getData() and ends up here as well.
        try {
            // 优先使用缓存中的accessToken
            String accessToken = SupDisUtil.get(ACCESS_TOKEN_KEY + context.getTenantCode());
            // A blank cached value counts as a miss, so an empty string is never returned as a
            // token.
            if (StrUtil.isNotBlank(accessToken)) {
                return accessToken;
            }
            OpenApiClient openApiClient = context.getOpenApiClient();
            // A new ServiceClient is wrapped around the shared tenant client on each cache miss.
            ServiceClient serviceClient  = new ServiceClient(openApiClient);
            BaseRes<AccessTokenRes> res = serviceClient.getAccessToken();
            ResultUtil.printLog(res,openApiClient.getJsonStrategy());
            accessToken = res.getData().getAccessToken();
            // The token is cached only after it has been read. A failed request therefore leaves
            // no entry, and the next call asks the API again.
            this.cacheAccessToken(context.getTenantCode(),accessToken);
            return accessToken;
        } catch (Exception e) {
            logger.error(SYS_CODE +  METHOD_NAME , "获取accessToken失败！" + e.getMessage(),e);
            throw new ApiException("accessToken" , "获取accessToken失败！" + e.getMessage());
        }
    }

    /**
     * 缓存accessToken
     */
    private void cacheAccessToken(String tenantCode, String accessToken) {
        // 缓存设置为3600秒
        SupDisUtil.set(ACCESS_TOKEN_KEY + tenantCode, accessToken,3600);
    }

}

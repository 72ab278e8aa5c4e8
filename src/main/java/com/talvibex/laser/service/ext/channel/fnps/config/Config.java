/*
 * Holds the app credentials and the endpoint base URLs for one environment. The constructor picks
 * the sandbox or production URL set from its flag. After construction, setters can override any
 * field individually.
 */
package com.talvibex.laser.service.ext.channel.fnps.config;

import com.talvibex.laser.service.tool.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 配置信息
 */
public class Config {
    private static final Logger log = LoggerFactory.getLogger(Config.class);
    // 输入参数
    private String appId;
    private String secretKey;


    // 初始化填充
    private String serverUrl;
    private String oauthApiUrl;
    /**
     * The constructor never assigns postUrl, so it stays null until setPostUrl is called.
     */
    private String postUrl;
    private String bizApiUrl;


    public Config(boolean isSandbox, String appKey, String appSecret) {
        // Missing credentials are only logged. Construction still completes and stores whatever
        // was passed, including null.
        if (!StringUtils.areNotEmpty(new String[]{appKey, appSecret})) {
            log.error("appKey and appSecret is required.");
        }
        this.appId = appKey;
        this.secretKey = appSecret;

        // The flag sets serverUrl, oauthApiUrl and bizApiUrl together from the same environment.
        // Later setters can mix environments.
        if (isSandbox) {
            this.serverUrl = BasicUrl.SANDBOX_SERVER;
            // oauthApiUrl receives the OpenApi base, not the Oauth authorize address.
            this.oauthApiUrl = BasicUrl.OpenApi.SANDBOX_API;
            this.bizApiUrl = BasicUrl.OpenApi.BIZ_URL_SANDBOX_API;
        }else {
            this.serverUrl = BasicUrl.PRODUCTION_SERVER;
            this.oauthApiUrl = BasicUrl.OpenApi.PRODUCTION_API;
            this.bizApiUrl = BasicUrl.OpenApi.BIZ_URL_PRODUCTION_API;
        }
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getOauthApiUrl() {
        return oauthApiUrl;
    }

    public void setOauthApiUrl(String oauthApiUrl) {
        this.oauthApiUrl = oauthApiUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getBizApiUrl() {
        return bizApiUrl;
    }

    public void setBizApiUrl(String bizApiUrl) {
        this.bizApiUrl = bizApiUrl;
    }
}

/*
 * Builds a JD gateway client from a string map of channel settings. The constructor first copies
 * the app id, keys, salt, and encryption and signing types into an AppInfo. It then sets up HTTP
 * settings with an empty proxy host and no port. Last, it creates a DefaultJddClient for the map's
 * server address. All three public fields are filled once, in that order, because the client needs
 * both the AppInfo and the HTTP settings.
 */
package com.talvibex.laser.service.ext.channel.jdmini.config;

import com.jddglobal.open.client.DefaultJddClient;
import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.support.app.AppInfo;
import com.jddglobal.open.support.http.HttpClientConfig;

import java.util.Map;

/**
 * JDSDKConfig <br/>
 *
 */
public class JDSDKConfig {

    /**
     * 京东支付网关客户端
     */
    public JddClient jddClient;

    /**
     * 开发者信息
     */
    public AppInfo appInfo = new AppInfo();

    /**
     * 配置httpClient对象
     */
    public HttpClientConfig httpClientConfig;

    public JDSDKConfig(Map<String, String> map){
        appInfo.setAppId(map.get("app_id"));
        appInfo.setOpenPublicKey(map.get("open_public_key"));
        appInfo.setAppPrivateKey(map.get("app_private_key"));
        appInfo.setMd5Salt(map.get("md5_salt"));
        appInfo.setEncryptType(map.get("encrypt_type"));
        appInfo.setSignType(map.get("sign_type"));
        // Enum.valueOf needs the exact constant name, so a missing or unknown jddKey_type or
        // appKey_type entry throws here, before any client is created.
        appInfo.setJddKeyType(AppInfo.JddKeyTypeEnum.valueOf(map.get("jddKey_type")));
        appInfo.setAppKeyType(AppInfo.AppKeyTypeEnum.valueOf(map.get("appKey_type")));
        httpClientConfig = (new HttpClientConfig.Builder()).proxyHost("")
                .proxyPort(null)
                .build();
        jddClient = new DefaultJddClient(map.get("server"),
                appInfo,
                httpClientConfig);
    }


}

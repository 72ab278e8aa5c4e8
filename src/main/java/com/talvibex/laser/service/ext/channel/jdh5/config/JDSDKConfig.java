/*
 * Builds a JD open-platform SDK client from a flat string configuration map. The constructor
 * copies the app id, keys, salt, encrypt and sign types into an AppInfo. It then builds an HTTP
 * config with an empty proxy host and a null port, and creates a DefaultJddClient for the "server"
 * address from the two.
 */
package com.talvibex.laser.service.ext.channel.jdh5.config;

import com.jddglobal.open.client.DefaultJddClient;
import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.support.app.AppInfo;
import com.jddglobal.open.support.http.HttpClientConfig;

import java.util.Map;

public class JDSDKConfig {
    /**
     * 应用的信息配置
     */
    public AppInfo appInfo = new AppInfo();
    /**
     * HTTP 请求配置
     */
    public HttpClientConfig httpClientConfig;
    /**
     * 请求的客户端
     */
    public JddClient jddClient;

    public JDSDKConfig(Map<String,String> param) {
        appInfo.setAppId(param.get("app_id"));
        appInfo.setOpenPublicKey(param.get("open_public_key"));
        appInfo.setAppPrivateKey(param.get("app_private_key"));
        appInfo.setMd5Salt(param.get("md5_salt"));
        appInfo.setEncryptType(param.get("encrypt_type"));
        appInfo.setSignType(param.get("sign_type"));
        // Enum.valueOf throws NullPointerException if "jddKey_type" or "appKey_type" is absent,
        // and IllegalArgumentException if either is not an exact constant name, so the map must
        // carry both.
        appInfo.setJddKeyType(AppInfo.JddKeyTypeEnum.valueOf(param.get("jddKey_type")));
        appInfo.setAppKeyType(AppInfo.AppKeyTypeEnum.valueOf(param.get("appKey_type")));
        httpClientConfig = new HttpClientConfig.Builder()
                .proxyHost("")
                .proxyPort(null)
                .build();
        jddClient = new DefaultJddClient(param.get("server"), appInfo, httpClientConfig);
    }
}

/*
 * Builds a JD open-platform SDK client from a string config map: credentials, keys and sign and
 * encrypt settings fill an AppInfo, an HttpClientConfig is built, and both plus the "server" entry
 * create the DefaultJddClient held in the public jddClient field.
 */
package com.talvibex.laser.service.ext.channel.jdpc.config;

import com.jddglobal.open.client.DefaultJddClient;
import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.support.app.AppInfo;
import com.jddglobal.open.support.http.HttpClientConfig;

import java.util.Map;

/**
 * 京东SDK配置类
 *
 */
public class JDSDKConfig {

    public JddClient jddClient;
    public AppInfo appInfo = new AppInfo();

    //HttpClient 链接配置
    public HttpClientConfig httpClientConfig;


    public JDSDKConfig(Map<String, String> configMap) {
        appInfo.setAppId(configMap.get("app_id"));
        appInfo.setOpenPublicKey(configMap.get("open_public_key"));
        appInfo.setAppPrivateKey(configMap.get("app_private_key"));
        appInfo.setMd5Salt(configMap.get("md5_salt"));
        appInfo.setEncryptType(configMap.get("encrypt_type"));
        appInfo.setSignType(configMap.get("sign_type"));
        // Enum valueOf throws NullPointerException when jddKey_type or appKey_type is missing, and
        // IllegalArgumentException for a name the enum lacks, so construction fails before any
        // client exists.
        appInfo.setJddKeyType(AppInfo.JddKeyTypeEnum.valueOf(configMap.get("jddKey_type")));
        appInfo.setAppKeyType(AppInfo.AppKeyTypeEnum.valueOf(configMap.get("appKey_type")));

        httpClientConfig = new HttpClientConfig.Builder()
                // 有代理必填，无代理请注释
                .proxyHost("")
                // 有代理必填，无代理请注释
                .proxyPort(null)
                .build();

        jddClient = new DefaultJddClient(configMap.get("server"), appInfo, httpClientConfig);

    }


}

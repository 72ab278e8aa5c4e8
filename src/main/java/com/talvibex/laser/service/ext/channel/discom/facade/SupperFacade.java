/*
 * Holds the gateway address, app key, secret and signature type for a channel client, and leaves
 * sending a request and signing its parameters to subclasses. Each constructor fills only the
 * settings it takes, through the setters; any setting it leaves out stays null until its setter is
 * called. execute is typed by the request's response type, so passing a SupperRequest<T> yields a
 * T.
 */
package com.talvibex.laser.service.ext.channel.discom.facade;

import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;

import java.util.Map;

/**
 * <p>
 * Title: 基础统一调用类
 * </p>
 * <p>
 * Description: 基础统一调用类
 * </p>
 */
public abstract  class SupperFacade {

    /**
     * 请求地址
     */
    private String host;
    /**
     * appKEY
     */
    private String appkey;
    /**
     * 密钥
     */
    private String secret;
    /**
     * 签名类型
     */
    private String signtype;

    /**
     * All four settings stay null here, so host and credentials must be set through the setters
     * before a subclass uses them.
     */
    public SupperFacade() {
        //无参构造方法，默认参数默认
    }

    public SupperFacade(String host, String appkey, String secret) {
        this.setHost(host);
        this.setAppkey(appkey);
        this.setSecret(secret);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSigntype() {
        return signtype;
    }

    public void setSigntype(String signtype) {
        this.signtype = signtype;
    }

    public SupperFacade(String host, String appkey, String secret,
            String signtype) {
        this.setHost(host);
        this.setAppkey(appkey);
        this.setSecret(secret);
        this.setSigntype(signtype);
    }

    /**
     * 构造方法
     * 
     * @param host
     *            网关地址
     */
    public SupperFacade(String host) {
        this.setHost(host);

    }

    /**
     * The response type is bound to the request's type parameter, so callers get the concrete
     * response without a cast.
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * Takes the request parameters as plain string pairs; how they are signed is left to the
     * subclass.
     */
    public abstract String sign(Map<String, String> paramsMap);
}

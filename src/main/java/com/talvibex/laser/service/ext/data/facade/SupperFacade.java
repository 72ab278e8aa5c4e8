/*
 * Abstract client base that holds a service host, an account key, a secret and a signing type, and
 * leaves two jobs to subclasses: sending a typed request and signing a map of text parameters. The
 * constructors fill these fields through the public setters. Any field a constructor does not take
 * stays null until its setter is called.
 */
package com.talvibex.laser.service.ext.data.facade;

import com.talvibex.laser.service.ext.data.request.SupperRequest;
import com.talvibex.laser.service.ext.data.response.SupperResponse;

import java.util.Map;

public abstract class SupperFacade {
    /**
     * 服务地址
     */
    private String host;

    /**
     * 账号
     */
    private String appkey;

    /**
     * 密钥
     */
    private String secret;
    
    /**
     * 加密方式
     */
    private String signtype;
    
    /**
     * Leaves host, appkey, secret and signtype all null, so each must be set before a subclass
     * relies on it.
     */
    public SupperFacade(){
        
    }
    /**
     * signtype is not passed here and stays null.
     */
    public SupperFacade(String host, String appkey, String secret) {
        this.setHost(host);
        this.setAppkey(appkey);
        this.setSecret(secret);
    }
    
    /**
     * 获取host
     * @return
     */
    public String getHost() {
        return host;
    }
    public void setHost(String host){
        this.host=host;
    }
    public String getAppkey() {
        return appkey;
    }
    public void setAppkey(String appkey){
        this.appkey=appkey;
    }
    
    public String getSecret() {
        return secret;
    }
    public void setSecret(String secret){
        this.secret=secret;
    }
    
    /**
     * 获取加密方式
     * @return
     */
    public String getSigntype(){
        return this.signtype;
    }
    public void setSigntype(String signtype){
        this.signtype=signtype;
    }
    /**
     * The only constructor that sets all four fields.
     */
    public SupperFacade(String host, String appkey, String secret, String signtype) {
        this.setHost(host);
        this.setAppkey(appkey);
        this.setSecret(secret);
        this.setSigntype(signtype);
    }
    /**
     * 发送业务请求
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * 获取签名
     */
    public abstract String sign(Map<String, String> textParams);
    
    
    /**
     * Only host is set; appkey, secret and signtype stay null.
     */
    public SupperFacade(String host) {
        this.setHost(host);
    }
    
}

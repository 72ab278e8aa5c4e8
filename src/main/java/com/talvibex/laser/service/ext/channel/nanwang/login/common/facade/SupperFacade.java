package com.talvibex.laser.service.ext.channel.nanwang.login.common.facade;

import com.talvibex.laser.service.ext.channel.nanwang.login.common.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.nanwang.login.common.respone.SupperResponse;

import java.util.Map;

/**
 * Base for clients that send a SupperRequest and sign parameters. Subclasses choose how host,
 * appkey, secret and signtype are used.
 */
public abstract class SupperFacade {

    /**
     * @param host restful的Url接口服务地址
     */
    private String host;

    /**
     * @param appkey appKey
     */
    private String appkey;
    
    /**
     * @param secret secret
     */
    private String secret;
    
    /**
     * @param signtype signtype
     */
    private String signtype;
    
    /**
     * 构造函数
     */
    public SupperFacade() {
    }
    
    /**
     * 构造函数
     * 
     * @param host 请求服务地址
     */
    public SupperFacade(String host, String appkey, String secret) {
        // Goes through the setters, so a subclass that overrides a setter runs its override here
        // too, before its own fields are set.
        this.setHost(host);
        this.setAppkey(appkey);
        this.setSecret(secret);
    }

    /**
     * 获取host
     * 
     * @return host
     */
    public String getHost() {
        return host;
    }

    /**
     * 设置host
     * 
     * @param host host
     */
    public void setHost(String host) {
        this.host = host;
    }
    
    /**
     * 获取appkey
     * 
     * @return appkey
     */
    public String getAppkey() {
        return appkey;
    }

    /**
     * 设置appkey
     * 
     * @param appkey appkey
     */
    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    /**
     * 获取secret
     * 
     * @return secret
     */
    public String getSecret() {
        return secret;
    }


    /**
     * 设置secret
     * 
     * @param secret secret
     */
    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * 获取signtype
     * 
     * @return signtype
     */
    public String getSigntype() {
        return signtype;
    }

    /**
     * 设置signtype
     * 
     * @param signtype signtype
     */
    public void setSigntype(String signtype) {
        this.signtype = signtype;
    }
    
    /**
     * 构造函数
     * 
     * @param host 请求服务地址
     * @param appkey appkey
     * @param secret secret
     * @param signtype signtype
     */
    public SupperFacade(String host, String appkey,String secret, String signtype) {
        // The only constructor that sets signtype. The others leave it null unless setSigntype is
        // called later.
        this.setHost(host);
        this.setAppkey(appkey);
        this.setSecret(secret);
        this.setSigntype(signtype);
    }
    
    /**
     * 构造函数
     * 
     * @param host 请求服务地址
     */
    public SupperFacade(String host) {
        // Only host is set here; appkey, secret and signtype stay null until their setters are
        // called.
        this.setHost(host);
    }
    

    /**
     * 执行客户端请求入口 
     * 
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * 给传入的参数加签
     */
    public abstract String sign(Map<String,String> apiSysParams);

}

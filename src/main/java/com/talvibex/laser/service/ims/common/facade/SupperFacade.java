/*
 * Abstract base for remote API clients. It holds a host, client credentials, a sign type, an
 * access token and two order numbers. Subclasses implement execute, which takes a SupperRequest
 * typed by its response and returns that same response type T. They also implement sign, which
 * turns a string map into a signature string. The constructors fill different subsets of the
 * settings, and every field they skip stays null until its setter is called.
 */
package com.talvibex.laser.service.ims.common.facade;

import com.talvibex.laser.service.ims.common.request.SupperRequest;
import com.talvibex.laser.service.ims.common.response.SupperResponse;

import java.util.Map;

/**
 * The settings are plain mutable fields with no synchronisation. One instance shared across
 * threads sees whichever setter ran last.
 */
public abstract class SupperFacade {

    /**
     * 请求地址
     */
    private String host;

    /**
     * 应用 key
     */
    private String clientid;

    /**
     * 应用密钥
     */
    private String clientsecret;

    /**
     * 签名方法
     */
    private String signtype;

    /**
     * 用户的 token
     */
    private String accessToken;

    /**
     * 平台内部单号
     */
    private String insideOrderNo;

    /**
     * 商家外部单号
     */
    private String outsideOrderNo;

    /**
     * No constructor sets insideOrderNo or outsideOrderNo; they stay null until these setters are
     * called.
     */
    public String getInsideOrderNo() {
        return insideOrderNo;
    }

    public void setInsideOrderNo(String insideOrderNo) {
        this.insideOrderNo = insideOrderNo;
    }

    public String getOutsideOrderNo() {
        return outsideOrderNo;
    }

    public void setOutsideOrderNo(String outsideOrderNo) {
        this.outsideOrderNo = outsideOrderNo;
    }

    /**
     * Leaves every field null, so host and credentials must be supplied through setters.
     */
    public SupperFacade() {
    }

    /**
     * The only constructor that sets all five connection settings at once.
     */
    public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
        this.accessToken = accessToken;
    }

    /**
     * Sets host and credentials but leaves accessToken null until setAccessToken is called.
     */
    public SupperFacade(String host, String clientid, String clientsecret, String signtype) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
    }

    /**
     * Sets only the host; clientid, clientsecret, signtype and accessToken remain null.
     */
    public SupperFacade(String host) {
        this.host = host;
    }

    /**
     * Host plus token, with no client id, secret or sign type, so sign receives no credentials
     * from this object.
     */
    public SupperFacade(String host, String accessToken) {
        this.host = host;
        this.accessToken = accessToken;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getClientsecret() {
        return clientsecret;
    }

    public void setClientsecret(String clientsecret) {
        this.clientsecret = clientsecret;
    }

    public String getSigntype() {
        return signtype;
    }

    public void setSigntype(String signtype) {
        this.signtype = signtype;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 调用接口
     *
     * @param request 请求内容
     * @param <T>     返回支持的类型
     * @return 返回的数据
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * 签名
     *
     * @param map 需要签名的数据
     * @return 签名
     */
    public abstract String sign(Map<String, String> map);

}

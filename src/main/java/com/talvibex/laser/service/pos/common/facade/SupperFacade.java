/*
 * Serves as the abstract base for remote-call clients. It keeps the connection settings (host,
 * client id, client secret, sign type and access token) together with the inside order number,
 * outside order number and outside API URL of a call, and leaves execute and sign to subclasses.
 * The constructors differ only in which settings they fill, and any setting not passed stays null
 * until its setter is called. All state is plain instance fields with setters, so one instance
 * holds one set of order numbers at a time.
 */
package com.talvibex.laser.service.pos.common.facade;

import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.common.response.SupperResponse;

import java.util.Map;

/**
 * 远程调用基类
 *
 */
public abstract class SupperFacade {

    /**
     * 外部单据号
     */
   private String outsideOrderNo;
   
   public String getOutsideOrderNo() {
        return outsideOrderNo;
    }

    public void setOutsideOrderNo(String outsideOrderNo) {
        this.outsideOrderNo = outsideOrderNo;
    }

    public String getOutsideApiUrl() {
        return outsideApiUrl;
    }

    public void setOutsideApiUrl(String outsideApiUrl) {
        this.outsideApiUrl = outsideApiUrl;
    }

    /**
    * 外部请求URL
    */
   private String outsideApiUrl;
   
   /**
    * 内部单据号
    */
   private String insideOrderNo;
    
    public String getInsideOrderNo() {
    return insideOrderNo;
}

public void setInsideOrderNo(String insideOrderNo) {
    this.insideOrderNo = insideOrderNo;
}
    private String host;
    
    private String clientid;
    
    private String clientsecret;
    
    private String signtype;

    private String accessToken;

    /**
     * Leaves every field null, so every setting has to come from the setters afterwards.
     */
    public SupperFacade() {
    }

    public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
        this.accessToken = accessToken;
    }
    
    /**
     * Same as the five-argument form except that accessToken stays null until setAccessToken is
     * called.
     */
    public SupperFacade(String host, String clientid, String clientsecret, String signtype) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
    }
    
    /**
     * Sets only host; client id, client secret, sign type and access token all stay null.
     */
    public SupperFacade(String host) {
        this.host = host;
    }
    
    /**
     * Sets host and token only, leaving client id, client secret and sign type null.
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
     * 执行远程调用
     * 
     * @param supperRequest 请求
     * @return 响应
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> supperRequest);

    /**
     * 签名 
     *
     * @param paramMap
     *            待签名参数
     * @return 签名以后的字符串
     */
    public abstract String sign(Map<String, String> paramMap);
    
}

/*
 * Abstract base for channel clients. It holds connection settings (host, client id and secret,
 * sign type, access token) plus an outside API URL and inside and outside order numbers, all as
 * plain mutable fields. Subclasses implement execute, which turns a SupperRequest into its paired
 * SupperResponse type, and sign, which computes a signature from text parameters. Each constructor
 * fills a different subset of the settings, and the rest stay null until a setter is called.
 */
package com.talvibex.laser.service.ext.channel.fnps.common.facade;

import com.talvibex.laser.service.ext.channel.fnps.common.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.fnps.common.response.SupperResponse;

import java.util.Map;

public abstract class SupperFacade {
    private String host;
    private String clientid;
    private String clientsecret;
    private String signtype;
    private String accessToken;

    /**
     * These per-call values are set through setters, and an instance keeps only the last ones set,
     * so calls made on one instance share them.
     */
    private String outsideApiUrl;
    private String  insideOrderNo;

    private String outsideOrderNo;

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

    public String getOutsideApiUrl() {
        return outsideApiUrl;
    }

    public void setOutsideApiUrl(String outsideApiUrl) {
        this.outsideApiUrl = outsideApiUrl;
    }

    /**
     * The no-argument constructor leaves every setting null.
     */
    public SupperFacade(){}
    public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
        this.accessToken = accessToken;
    }

    public SupperFacade(String host, String clientid, String clientsecret, String signtype) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
    }

    public SupperFacade(String host) {
        this.host = host;
    }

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
     * The request's type parameter fixes the response type, so callers get T without casting.
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * Takes only string parameters; how they are combined, and with which key, is left to the
     * subclass.
     */
    public abstract String sign(Map<String, String> txtParams);
}

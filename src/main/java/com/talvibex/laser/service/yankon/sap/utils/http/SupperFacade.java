/*
 * Abstract base for HTTP facades. It holds connection settings and declares execute, which sends a
 * typed request and returns its response, and sign, which produces a signature from parameters.
 * The constructors fill a growing prefix of host, client id, client secret, sign type, access
 * token and request JSON, leaving the remaining fields null until a setter is called.
 */
package com.talvibex.laser.service.yankon.sap.utils.http;

import com.talvibex.laser.service.yankon.oa.utils.http.ExRequest;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;
import java.util.Map;

public abstract class SupperFacade {
    /**
     * HttpFormfacade.execute appends this value to a base URL read from cache.
     */
    private String host;
    private String clientid;
    private String clientsecret;
    private String signtype;
    private String accessToken;
    private String reqJson;

    /**
     * Leaves every field null.
     */
    public SupperFacade(){

    }

    public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken, String reqJson) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
        this.accessToken = accessToken;
        this.reqJson = reqJson;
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

    public SupperFacade(String host, String clientid, String clientsecret) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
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

    public String getReqJson() {
        return reqJson;
    }

    public void setReqJson(String reqJson) {
        this.reqJson = reqJson;
    }

    /**
     * Implementations may return null, as HttpFormfacade does for a null request or an empty
     * reply.
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) throws Exception;
    public abstract String sign(Map<String, String> param);
}

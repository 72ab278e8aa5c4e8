/*
 * Abstract base for clients that call an external gateway: it stores the connection settings
 * (host, client id and secret, sign type, access token) and leaves sending a request and signing
 * its parameters to subclasses. The generic execute ties the response type to the request, so a
 * SupperRequest<T> comes back typed as that T without a cast. Each constructor sets only the
 * fields it takes, and the rest stay null until a setter is called, so subclasses can meet null
 * credentials or a null token.
 */
package com.talvibex.laser.service.wms.common.facade;

import com.talvibex.laser.service.wms.common.request.SupperRequest;
import com.talvibex.laser.service.wms.common.response.SupperResponse;

import java.util.Map;

public abstract class SupperFacade {

    private String host;

    private String clientid;

    private String clientsecret;

    private String signtype;
    
    private String accessToken;

    public SupperFacade() {}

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

    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * Receives the text parameters to be signed and returns the signature as a string; the
     * ordering and encoding of the map entries is left to the subclass.
     */
    public abstract String sign(Map<String, String> textParams);

}

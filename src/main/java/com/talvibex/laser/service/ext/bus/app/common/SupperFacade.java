/*
 * Abstract base for clients of an outside service. It keeps connection settings and leaves request
 * execution and signing to subclasses. The settings come from one of several constructors, from
 * init with a map, or from setters. The class also logs routed calls without blocking: sendLog
 * serializes a LogRouterlogDomain to JSON and hands it to inAsyncInvoke. That method queues
 * internalInvoke on a static pool shared by all instances, and internalInvoke calls the injected
 * InternalRouter. Logging therefore works only when a Spring container has injected
 * internalRouter.
 */
package com.talvibex.laser.service.ext.bus.app.common;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public  abstract  class SupperFacade {

    /**
     * Connection settings are filled by the constructors, init or setters, and none of them is
     * checked for null or blank.
     */
    private String host;
    private String clientid;
    private String clientsecret;
    private String signtype;
    private String accessToken;
    private String outsideApiUrl;
    /**
     * The two order numbers are set by no constructor and not by init, only through their setters.
     */
    private String insideOrderNo;
    private String outsideOrderNo;
    private String authorization;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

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
     * Leaves every field null; a subclass can fill them later through init or the setters.
     */
    public SupperFacade(){} ;

    /**
     * Copies seven keys from the map; an absent key leaves its field null. The casts need String
     * values, so any other type throws ClassCastException. When MapUtil.isEmpty reports the map
     * empty, nothing is set.
     */
    public SupperFacade(Map<String, Object> params) {
        if (MapUtil.isEmpty(params)) {
            return;
        }
        this.host = (String) params.get("host");
        this.clientid = (String) params.get("clientid");
        this.clientsecret = (String) params.get("clientsecret");
        this.signtype = (String) params.get("signtype");
        this.accessToken = (String) params.get("accessToken");
        this.outsideApiUrl=(String)params.get("outsideApiUrl");
        this.authorization=(String)params.get("authorization");
    }
    /**
     * Same copying as the map constructor, but on an existing object. It overwrites all seven
     * fields, so a key missing from a non-empty map resets that field to null.
     */
    protected void init(Map<String,Object> params){
        if (MapUtil.isEmpty(params)) {
            return;
        }
        this.host = (String) params.get("host");
        this.clientid = (String) params.get("clientid");
        this.clientsecret = (String) params.get("clientsecret");
        this.signtype = (String) params.get("signtype");
        this.accessToken = (String) params.get("accessToken");
        this.outsideApiUrl=(String)params.get("outsideApiUrl");
        this.authorization=(String)params.get("authorization");
    }

    public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
        this.accessToken = accessToken;
    }

    /**
     * The shorter constructors set only the fields they name; accessToken, outsideApiUrl and
     * authorization stay null until set.
     */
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
     * The request's type parameter fixes the response type, so callers get the subclass response
     * without a cast.
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * Subclasses build the signature from the String parameter map.
     */
    public abstract String sign(Map<String, String> params);

    /**
     * Router code used by sendLog. It is package-private and not final, so same-package code can
     * change where logs go.
     */
    String api_code="log.logRouterlog.saveRouterlog";
    /**
     * Fixed at 50 threads and shared by all instances. Further tasks wait in the executor's
     * unbounded queue, and nothing here shuts the pool down.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(50);
    /**
     * Filled only when Spring manages the instance. An object made with new keeps null, so
     * internalInvoke fails on the pool thread.
     */
    @Autowired
    private InternalRouter internalRouter;

    /**
     * 发送日志记录 异步
     * 信息
     */
    public void sendLog(LogRouterlogDomain logRouterlogDomain) {

        // A null entry is dropped silently and nothing is queued.
        if(null == logRouterlogDomain){
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The log API receives the domain as one JSON string under the key "logRouterlogDomain",
        // not as an object.
        paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
        // Returns once the task is queued, before the log is saved, and the router's reply is
        // discarded.
        this.inAsyncInvoke(api_code, paramMap);
    }

    /**
     * 异步调用
     * @param paramMap
     * @throws SupperApiException
     */
    public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
        if (pool != null) {
            // Any exception from internalInvoke stays on the pool thread and never reaches the
            // caller.
            pool.execute(new Runnable() {
                @Override
                public void run() {
                        // The caller's map itself is read later on another thread, so it must not
                        // be changed after inAsyncInvoke returns.
                        internalInvoke(apiCode, paramMap);
                }
            });
        }
    }
    /**
     * Synchronous call: a null router result gives null, a String is returned as is, and any other
     * type throws ClassCastException.
     */
    public String internalInvoke(String apiCode, Map<String, Object> param) {
        Object result = internalRouter.inInvoke(apiCode, "1.0", "0", param);

        if (result == null) {
            return null;
        }
        return (String) result;
    }

}

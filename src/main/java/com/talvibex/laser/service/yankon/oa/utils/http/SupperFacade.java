/*
 * Base class for outbound facades. It holds host and credential settings for subclasses, declares
 * execute and sign, and delivers route logs without blocking the caller. sendLog wraps a
 * LogRouterlogDomain as JSON in a one-entry map, and inAsyncInvoke queues the call on a static
 * pool of 50 threads shared by all facade instances. On that pool, internalInvoke passes the map
 * to the injected InternalRouter under the route-log API code.
 */
package com.talvibex.laser.service.yankon.oa.utils.http;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class SupperFacade {
    private String host;
    private String clientid;
    private String clientsecret;
    private String signtype;
    private String accessToken;
    private String reqJson;

    public SupperFacade(){};

    public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken,String reqJson) {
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

    /**
     * For HttpFormfacade, host is stored but not used: its execute reads the URL from the cache
     * instead.
     */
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

    public abstract <T extends SupperResponse> T execute(
            SupperRequest<T> supperRequest) throws Exception;

    public abstract String sign(Map<String, String> paramMap);

    /**
     * Route-log API code sent to the router on every sendLog call; the field is package-private
     * and held per instance.
     */
    String api_code = "log.logRouterlog.saveRouterlog";

    //线程池
    private static final ExecutorService pool = Executors.newFixedThreadPool(50);

    /**
     * Field injection happens only when the facade is a Spring-managed bean, so a facade must come
     * from the Spring context for logs to reach the router.
     */
    @Autowired
    private InternalRouter internalRouter;

    /**
     * 异步发送路由日志
     *
     * @param logRouterlogDomain
     */
    public void sendLog(LogRouterlogDomain logRouterlogDomain){
        // A null domain is ignored and nothing is queued.
        if(null==logRouterlogDomain){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole record travels as one JSON string under the key logRouterlogDomain, not as
        // separate map entries.
        paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
        inAsyncInvoke(api_code, paramMap);
    }

    /**
     * 异步调用
     * @param apiCode
     * @param paramMap
     * @throws SupperApiException
     */
    public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
        if(pool != null) {
            // execute returns at once. An exception from internalInvoke surfaces only on the
            // worker thread, never to the caller. paramMap is read later on that thread, so
            // callers must not change it after passing it in.
            pool.execute(new Runnable(){
                @Override
                public void run() {
                    internalInvoke(apiCode, paramMap);
                }
            });
        }
    }


    public String internalInvoke(String apiCode, Map<String, Object> paramMap) {
        // Version 1.0 and the flag 0 are fixed for every call. A non-null result must be a String,
        // or the cast below throws ClassCastException.
        Object object = internalRouter.inInvoke(apiCode, "1.0","0", paramMap);
        if(object == null){
            return null;
        }
        return (String) object;
    }
}

/*
 * Abstract base for a client that sends a typed request, returns the matching typed response, and
 * signs a map of parameters. It keeps five connection settings as fields, and subclasses supply
 * execute and sign while reading those settings through the getters.
 */
package com.talvibex.laser.service.ext.data.pingan.service.facade;

import com.talvibex.laser.service.ext.data.request.SupperRequest;
import com.talvibex.laser.service.ext.data.response.SupperResponse;

import java.util.Map;

public abstract class SupperFacade {

    private String luckincoffeeUrl;

    private String luckincoffeeApi;

    private String luckincoffeeAppid;

    private String luckincoffeeEntno;

    private String luckincoffeePrivatekey;

    /**
     * Leaves all five settings null, so the setters must be called before use; a URL set this way
     * is stored as given and is not joined with the api.
     */
    public SupperFacade() {

    }

    /**
     * Stores url+api as the full URL and keeps api on its own as well; no separator is added, so
     * "base" and "/order" give "base/order", and a null url gives "null/order".
     */
    public SupperFacade(String url, String api, String appId, String entno, String privateKey) {
        super();
        this.setLuckincoffeeUrl(url+api);
        this.setLuckincoffeeApi(api);
        this.setLuckincoffeeAppid(appId);
        this.setLuckincoffeeEntno(entno);
        this.setLuckincoffeePrivatekey(privateKey);
    }

    /**
     * 调用接口
     * 
     * @return
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * 签名
     * 
     * @return
     */
    public abstract String sign(Map<String, String> map);

    public String getLuckincoffeeUrl() {
        return luckincoffeeUrl;
    }

    /**
     * Replaces the stored URL as given; setting the api afterwards does not rebuild this value.
     */
    public void setLuckincoffeeUrl(String luckincoffeeUrl) {
        this.luckincoffeeUrl = luckincoffeeUrl;
    }

    public String getLuckincoffeeApi() {
        return luckincoffeeApi;
    }

    public void setLuckincoffeeApi(String luckincoffeeApi) {
        this.luckincoffeeApi = luckincoffeeApi;
    }

    public String getLuckincoffeeAppid() {
        return luckincoffeeAppid;
    }

    public void setLuckincoffeeAppid(String luckincoffeeAppid) {
        this.luckincoffeeAppid = luckincoffeeAppid;
    }

    public String getLuckincoffeeEntno() {
        return luckincoffeeEntno;
    }

    public void setLuckincoffeeEntno(String luckincoffeeEntno) {
        this.luckincoffeeEntno = luckincoffeeEntno;
    }

    public String getLuckincoffeePrivatekey() {
        return luckincoffeePrivatekey;
    }

    public void setLuckincoffeePrivatekey(String luckincoffeePrivatekey) {
        this.luckincoffeePrivatekey = luckincoffeePrivatekey;
    }

}

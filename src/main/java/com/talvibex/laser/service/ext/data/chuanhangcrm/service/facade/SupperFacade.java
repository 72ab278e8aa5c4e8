/*
 * Holds the endpoint and credential settings for the coupon marketing client and declares the two
 * operations a concrete client supplies: execute sends a typed request and returns the response
 * type bound to it, and sign turns a parameter map into a signature string. The settings are plain
 * mutable fields that subclasses read through the getters.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.facade;

import com.talvibex.laser.service.ext.data.request.SupperRequest;
import com.talvibex.laser.service.ext.data.response.SupperResponse;

import java.util.Map;

/**
* @Title: SupperFacade
* @Description: 瑞幸营销自动化
*/
public abstract class SupperFacade {
    private String luckincoffeeUrl;
    private String luckincoffeeApi;
    private String luckincoffeeAppid;
    private String luckincoffeeEntno;
    private String luckincoffeePrivatekey;

    /**
     * Leaves every setting null; callers must then fill them through the setters.
     */
    public SupperFacade(){

    }

    public SupperFacade(String luckincoffeeUrl,  String luckincoffeeApi, String luckincoffeeAppid,
            String luckincoffeeEntno,String luckincoffeePrivatekey){
        // Stores the full endpoint, base plus path: base X and path /v2/coupon/order give
        // X/v2/coupon/order, and a null part is appended as the text null. The path alone is still
        // kept on the next line.
        setLuckincoffeeUrl(luckincoffeeUrl+luckincoffeeApi);
        setLuckincoffeeApi(luckincoffeeApi);
        setLuckincoffeeAppid(luckincoffeeAppid);
        setLuckincoffeeEntno(luckincoffeeEntno);
        setLuckincoffeePrivatekey(luckincoffeePrivatekey);
    }


    /**
     * 执行请求请求
     * @param request
     * @param <T>
     * @return
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);


    public abstract String sign(Map<String,String> params);


    public String getLuckincoffeeUrl() {
        return luckincoffeeUrl;
    }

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

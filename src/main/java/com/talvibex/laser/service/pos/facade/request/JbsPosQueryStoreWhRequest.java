/*
 * Carries filter and paging values for a store warehouse query and packs them into one JSON string
 * for the remote service. getTextParams copies each of the nine fields into a map under a key of
 * the same name and serializes that map under reqJson, as a single object rather than a list.
 * getResponseClass pairs the request with JbsPosQueryStoreWhResponse.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.facade.response.JbsPosQueryStoreWhResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class JbsPosQueryStoreWhRequest extends SupperRequest<JbsPosQueryStoreWhResponse> {
    /**
     * start and length are passed through unchanged; no default or range is applied, so a null
     * reaches the map as a null value.
     */
    private Integer start;
    private Integer length;
    private String startDate;
    private String endDate;
    /**
     * The code strings and barcodeType are sent exactly as given, with no splitting, trimming or
     * format check in this class.
     */
    private String skuCodeStr;
    private String barcodeStr;
    private String barcodeType;
    private String organCodeStr;
    private String storeCodeStr;

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSkuCodeStr() {
        return skuCodeStr;
    }

    public void setSkuCodeStr(String skuCodeStr) {
        this.skuCodeStr = skuCodeStr;
    }

    public String getBarcodeStr() {
        return barcodeStr;
    }

    public void setBarcodeStr(String barcodeStr) {
        this.barcodeStr = barcodeStr;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getOrganCodeStr() {
        return organCodeStr;
    }

    public void setOrganCodeStr(String organCodeStr) {
        this.organCodeStr = organCodeStr;
    }

    public String getStoreCodeStr() {
        return storeCodeStr;
    }

    public void setStoreCodeStr(String storeCodeStr) {
        this.storeCodeStr = storeCodeStr;
    }

    /**
     * Every field is put even when null, so the map always holds the same nine keys; the binder
     * decides whether nulls appear in the JSON.
     */
    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParam = new HashMap<>();
        bodyParam.put("start", getStart());
        bodyParam.put("length", getLength());
        bodyParam.put("startDate", getStartDate());
        bodyParam.put("endDate", getEndDate());
        bodyParam.put("skuCodeStr", getSkuCodeStr());
        bodyParam.put("barcodeStr", getBarcodeStr());
        bodyParam.put("barcodeType", getBarcodeType());
        bodyParam.put("organCodeStr", getOrganCodeStr());
        bodyParam.put("storeCodeStr", getStoreCodeStr());

        // The returned map has reqJson as its only key.
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(bodyParam));

        return sendMap;
    }


    @Override
    public Class<JbsPosQueryStoreWhResponse> getResponseClass() {
        return JbsPosQueryStoreWhResponse.class;
    }

    @Override
    public void check() throws ApiException {
    }

}

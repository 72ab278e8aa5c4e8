/*
 * Request object for a stock query: it carries SKU numbers and warehouse codes, turns them into a
 * two-entry parameter map, and names JbsWmsQueryWhInfoResponse as the type the reply is read into.
 */
package com.talvibex.laser.service.wms.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.wms.common.request.SupperRequest;
import com.talvibex.laser.service.wms.facade.response.JbsWmsQueryWhInfoResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存查询
 */
public class JbsWmsQueryWhInfoRequest extends SupperRequest<JbsWmsQueryWhInfoResponse> {
    /**
     * 商品编号列表
     */
    private List<String> skuNoList;

    /**
     * 仓库编码
     */
    private List<String> warhouseCode;


    public List<String> getSkuNoList() {
        return skuNoList;
    }
    public void setSkuNoList(List<String> skuNoList) {
        this.skuNoList = skuNoList;
    }
    public List<String> getWarhouseCode() {
        return warhouseCode;
    }
    public void setWarhouseCode(List<String> warhouseCode) {
        this.warhouseCode = warhouseCode;
    }

    /**
     * Performs no checks, so either list may be null or empty when parameters are built.
     */
    @Override
    public void check() throws ApiException {

    }

    @Override
    public Map<String, Object> getTextParams() {
        // Keys match the field names exactly, including the spelling warhouseCode; a null list is
        // stored as a null value.
        Map<String, Object> bodyParam = new HashMap<>();
        bodyParam.put("skuNoList", getSkuNoList());
        bodyParam.put("warhouseCode", getWarhouseCode());

        return bodyParam;
    }

    @Override
    public Class<JbsWmsQueryWhInfoResponse> getResponseClass() {
        return JbsWmsQueryWhInfoResponse.class;
    }
}

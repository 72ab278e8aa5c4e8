/*
 * Builds the outbound call that loads one goods record: intOutsideApiUrl sets a fixed target key,
 * getTextParams packs the goods id and basic info into a body map, and getResponseClass ties the
 * reply to QueryGoodsInfoResponse.
 */
package com.talvibex.laser.service.ext.bus.data.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.QueryGoodsInfoResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class QueryGoodsInfoRequest extends SupperRequest<QueryGoodsInfoResponse> {

    private static String SYS_CODE = "QueryGoodsInfoRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(QueryGoodsInfoRequest.class);

    public String accesstoken;

    public Integer goodsId;

    public Map<String,Object> basicInfo;

    @Override
    public void intOutsideApiUrl () {
        // The key is a fixed literal, so every instance targets the same endpoint entry whatever
        // its field values.
        setOutsideApiUrl("loadSyncGoods-QueryGoodsInfoRequest");
    }

    @Override
    public void check () throws ApiException {

    }

    public String getAccesstoken () {
        return accesstoken;
    }

    public void setAccesstoken ( String accesstoken ) {
        this.accesstoken = accesstoken;
    }

    public Integer getGoodsId () {
        return goodsId;
    }

    public void setGoodsId ( Integer goodsId ) {
        this.goodsId = goodsId;
    }

    public Map<String, Object> getBasicInfo () {
        return basicInfo;
    }

    public void setBasicInfo ( Map<String, Object> basicInfo ) {
        this.basicInfo = basicInfo;
    }

    @Override
    public Map<String, Object> getTextParams () {
        // A new HashMap is built on each call, so field changes show up in the next call. HashMap
        // keeps null values, so an unset goodsId or basicInfo is sent as a null entry rather than
        // dropped. accesstoken is not placed in this map.
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        bodyParams.put("goodsId", goodsId);
        bodyParams.put("basicInfo", basicInfo);
        return bodyParams;
    }

    @Override
    public Class<QueryGoodsInfoResponse> getResponseClass () {
        return QueryGoodsInfoResponse.class;
    }
}

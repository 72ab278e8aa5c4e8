package com.talvibex.laser.service.ext.bus.data.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.QueryGoodsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one page of the shop's goods (221_data's loadSyncGoods), written from its caller as
 * QueryGoodsInfoRequest beside it: the page number and size and the query's parameters are the body;
 * accesstoken is kept but not put in the body, as there.
 */
public class QueryGoodsRequest extends SupperRequest<QueryGoodsResponse> {

    public String accesstoken;

    public Integer pageNum;

    public Integer pageSize;

    public Map<String, Object> queryParameter;

    @Override
    public void intOutsideApiUrl() {
        setOutsideApiUrl("loadSyncGoods-QueryGoodsRequest");
    }

    @Override
    public void check() throws ApiException {

    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, Object> getQueryParameter() {
        return queryParameter;
    }

    public void setQueryParameter(Map<String, Object> queryParameter) {
        this.queryParameter = queryParameter;
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        bodyParams.put("pageNum", pageNum);
        bodyParams.put("pageSize", pageSize);
        bodyParams.put("queryParameter", queryParameter);
        return bodyParams;
    }

    @Override
    public Class<QueryGoodsResponse> getResponseClass() {
        return QueryGoodsResponse.class;
    }
}

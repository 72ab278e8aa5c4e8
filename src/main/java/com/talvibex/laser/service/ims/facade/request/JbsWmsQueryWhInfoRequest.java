/*
 * Carries the filters and paging values of a warehouse stock query. Callers fill the fields
 * through the setters, getTextParams flattens them into a map of wire keys, and getResponseClass
 * ties the request to JbsWmsQueryWhInfoResponse, matching the generic type given to SupperRequest.
 */
package com.talvibex.laser.service.ims.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ims.common.request.SupperRequest;
import com.talvibex.laser.service.ims.facade.response.JbsWmsQueryWhInfoResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsWmsQueryWhInfoRequest  extends SupperRequest<JbsWmsQueryWhInfoResponse> {

    //商品系统编码
    private List<String> skuNoList;

    //仓库编码
    private String warhouseCode;

    //批次号，采购合同号
    private String batchNum;

    private String storeWhlocal;

    /**
     * Paging offset and page size are passed on as given, with no defaulting or range check.
     */
    private Integer startRow;

    private Integer rows;

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getStoreWhlocal() {
        return storeWhlocal;
    }

    public void setStoreWhlocal(String storeWhlocal) {
        this.storeWhlocal = storeWhlocal;
    }

    public Integer getStartRow() {
        return startRow;
    }

    public void setStartRow(Integer startRow) {
        this.startRow = startRow;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public List<String> getSkuNoList() {
        return skuNoList;
    }

    public void setSkuNoList(List<String> skuNoList) {
        this.skuNoList = skuNoList;
    }

    public String getWarhouseCode() {
        return warhouseCode;
    }

    public void setWarhouseCode(String warhouseCode) {
        this.warhouseCode = warhouseCode;
    }

    /**
     * Adds no validation, so any mix of fields, even all null, gets through.
     */
    @Override
    public void check() throws ApiException {

    }

    @Override
    public Map<String, Object> getTextParams() {
        // Every key is put even when its field is null, since HashMap accepts null values, so the
        // map always holds these six keys.
        Map<String, Object> bodyParam = new HashMap<>();
        // The field is spelled warhouseCode but the key sent is warehouseCode, so renaming the
        // field must not change this key.
        bodyParam.put("warehouseCode", getWarhouseCode());
        bodyParam.put("skuNoList", getSkuNoList());
        bodyParam.put("batchNum", getBatchNum());
        bodyParam.put("storeWhlocal", getStoreWhlocal());
        bodyParam.put("startRow", getStartRow());
        bodyParam.put("rows", getRows());
        return bodyParam;
    }

    /**
     * Names the class the reply is bound to, matching the generic type given to SupperRequest.
     */
    @Override
    public Class<JbsWmsQueryWhInfoResponse> getResponseClass() {
        return JbsWmsQueryWhInfoResponse.class;
    }
}

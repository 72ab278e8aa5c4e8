/*
 * Describes a paged stock query against a warehouse, filtered by a list of SKU numbers, a
 * warehouse code, a batch number and a storage location. getTextParams copies these fields into a
 * map under fixed keys, and getResponseClass names JbsWmsQueryWhInfoResponse as the type for the
 * reply.
 */
package com.talvibex.laser.service.oms.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.oms.common.request.SupperRequest;
import com.talvibex.laser.service.oms.facade.response.JbsWmsQueryWhInfoResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsWmsQueryWhInfoRequest extends SupperRequest<JbsWmsQueryWhInfoResponse> {
    private List<String> skuNoList;
    /**
     * Spelled warhouseCode here, but getTextParams sends it under the key warehouseCode.
     */
    private String warhouseCode;
    private String batchNum;
    private String storeWhlocal;
    /**
     * startRow and rows are paging values passed on unchanged; no offset or page number is
     * computed from them.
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

    @Override
    public Class<JbsWmsQueryWhInfoResponse> getResponseClass() {
        return JbsWmsQueryWhInfoResponse.class;
    }

    /**
     * No field is validated here, so every filter and paging value may still be null when the map
     * is built.
     */
    @Override
    public void check() throws ApiException {

    }

    @Override
    public Map<String,Object> getTextParams() {
        // A new HashMap on each call; unset fields are stored as null values rather than left out,
        // since HashMap accepts null.
        Map<String,Object> bodyParam = new HashMap<>();
        bodyParam.put("warehouseCode", getWarhouseCode());
        // The SKU list goes into the map as the List object itself, not joined into a string.
        bodyParam.put("skuNoList",getSkuNoList());
        bodyParam.put("batchNum", getBatchNum());
        bodyParam.put("storeWhlocal", getStoreWhlocal());
        // For startRow 40 and rows 20 the map holds 40 and 20 exactly as given.
        bodyParam.put("startRow", getStartRow());
        bodyParam.put("rows", getRows());
        return bodyParam;
    }
}

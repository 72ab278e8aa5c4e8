/*
 * Holds stock-query criteria: a SKU list, a warehouse, a batch, a storage location and paging
 * values. getTextParams copies them into a six-key parameter map, and getResponseClass names
 * JbsWmsQueryWhInfoResponse as the paired response type. check is empty, so no criterion is
 * required before use.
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
public class JbsWmsQueryWhInfoRequest extends SupperRequest<JbsWmsQueryWhInfoResponse>{

    /**
     * 商品skuNo集合
     */
    private List<String> skuNoList;
    /**
     * 仓库编号
     */
    private String warhouseCode;
    /**
     * These four criteria have no comments of their own and reach the map under keys matching
     * their field names.
     */
    private String batchNum;
    private String storeWhlocal;
    /**
     * startRow and rows are passed through unchanged; a null stays null in the map.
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
    public Map<String, Object> getTextParams() {
        // Every key is put even when its value is null, since HashMap accepts null values, so the
        // map always holds six entries.
        Map<String, Object> bodyParam = new HashMap<>();
        // The key is spelled "warehouseCode" while the field is warhouseCode, so renaming the
        // field does not change the key.
        bodyParam.put("warehouseCode" , getWarhouseCode()); // 仓库编号
        bodyParam.put("skuNoList" , getSkuNoList()); // 商品编号集合
        bodyParam.put("batchNum" , getBatchNum());
        bodyParam.put("storeWhlocal" , getStoreWhlocal());
        bodyParam.put("startRow" , getStartRow());
        bodyParam.put("rows" , getRows());
        return bodyParam;
    }

    @Override
    public Class<JbsWmsQueryWhInfoResponse> getResponseClass() {
        return JbsWmsQueryWhInfoResponse.class;
    }

    /**
     * Empty body: a request with every field null passes without an ApiException.
     */
    @Override
    public void check() throws ApiException {

    }
}

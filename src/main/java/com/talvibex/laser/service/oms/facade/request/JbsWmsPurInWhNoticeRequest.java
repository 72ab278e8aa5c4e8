/*
 * Holds the fields of a purchase inbound notice for a warehouse: warehouse number and name, a
 * purchase contract number, a stock change quantity, a type code, a remark, a document date, a
 * tenant ID and a list of WhOpstoreGoodsOpDomain goods lines. Values are set and read through
 * plain accessors, and getResponseClass ties the request to JbsWmsPurInWhNoticeResponse as the
 * type for the reply. The check and getTextParams overrides from SupperRequest do no work on these
 * fields.
 */
package com.talvibex.laser.service.oms.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.oms.common.request.SupperRequest;
import com.talvibex.laser.service.oms.domain.WhOpstoreGoodsOpDomain;
import com.talvibex.laser.service.oms.facade.response.JbsWmsPurInWhNoticeResponse;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsWmsPurInWhNoticeRequest extends SupperRequest<JbsWmsPurInWhNoticeResponse> {
    @ColumnName("仓库号")
    private String whNo;
    @ColumnName("仓库名称")
    private String whName;
    /**
     * The column label calls this the purchase contract number, so batchNum carries that contract
     * number rather than a batch code.
     */
    @ColumnName("采购合同号")
    private String batchNum;
    /**
     * Held as BigDecimal so stock quantities keep their exact decimal value without floating-point
     * rounding.
     */
    @ColumnName("库存变更数量")
    private BigDecimal skuChangeNum;
    /**
     * Unlike the other fields, its column label repeats the field name instead of a Chinese
     * caption.
     */
    @ColumnName("storeGoodsBtype")
    private String storeGoodsBtype;
    @ColumnName("备注")
    private String opstoreRemark;
    @ColumnName("单据日期")
    private Date gmtCreate;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Package-private and without a column label, unlike the fields above; holds the goods lines
     * of the notice.
     */
    List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList;

    public String getWhNo() {
        return whNo;
    }

    public void setWhNo(String whNo) {
        this.whNo = whNo;
    }

    public String getWhName() {
        return whName;
    }

    public void setWhName(String whName) {
        this.whName = whName;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public BigDecimal getSkuChangeNum() {
        return skuChangeNum;
    }

    public void setSkuChangeNum(BigDecimal skuChangeNum) {
        this.skuChangeNum = skuChangeNum;
    }

    public String getStoreGoodsBtype() {
        return storeGoodsBtype;
    }

    public void setStoreGoodsBtype(String storeGoodsBtype) {
        this.storeGoodsBtype = storeGoodsBtype;
    }

    public String getOpstoreRemark() {
        return opstoreRemark;
    }

    public void setOpstoreRemark(String opstoreRemark) {
        this.opstoreRemark = opstoreRemark;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<WhOpstoreGoodsOpDomain> getWhOpstoreGoodsOpDomainList() {
        return whOpstoreGoodsOpDomainList;
    }

    public void setWhOpstoreGoodsOpDomainList(List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList) {
        this.whOpstoreGoodsOpDomainList = whOpstoreGoodsOpDomainList;
    }

    @Override
    public Class<JbsWmsPurInWhNoticeResponse> getResponseClass() {
        return JbsWmsPurInWhNoticeResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }

    /**
     * Builds a new, empty map on each call, so none of the fields above are put into the text
     * parameters.
     */
    @Override
    public Map<String,Object> getTextParams() {
        Map<String,Object> bodyParam = new HashMap<>();
        return bodyParam;
    }
}

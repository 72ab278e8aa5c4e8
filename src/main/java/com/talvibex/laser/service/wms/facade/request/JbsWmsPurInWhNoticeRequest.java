/*
 * Request object for a purchase inbound notice. It holds header fields labelled with ColumnName
 * and a list of goods lines, each reached through getters and setters. getResponseClass ties the
 * request to JbsWmsPurInWhNoticeResponse for reading the reply. check performs no validation, and
 * getTextParams returns an empty map, so the field values do not enter the text parameters built
 * here.
 */
package com.talvibex.laser.service.wms.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.wms.common.request.SupperRequest;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsOpDomain;
import com.talvibex.laser.service.wms.facade.response.JbsWmsPurInWhNoticeResponse;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购入库通知单
 */
public class JbsWmsPurInWhNoticeRequest extends SupperRequest<JbsWmsPurInWhNoticeResponse> {

	/**
     * 仓库号
     */
    @ColumnName("仓库号")
    private String whNo;

    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private String whName;

    /**
     * 采购合同号
     */
    @ColumnName("采购合同号")
    private String batchNum;

    /**
     * 库存变更数量
     */
    @ColumnName("库存变更数量")
    private BigDecimal skuChangeNum;

    /**
     * 单据类型
     */
    @ColumnName("storeGoodsBtype")
    private String storeGoodsBtype;

    /**
     * 备注
     */
    @ColumnName("备注")
    private String opstoreRemark;

    /**
     * 单据日期
     */
    @ColumnName("单据日期")
    private Date gmtCreate;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Package-private and without ColumnName, unlike the header fields; it holds the goods lines
     * for the notice.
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

    /**
     * Returns the stored Date reference itself, so a caller that changes it also changes this
     * request.
     */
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

    /**
     * Accepts every combination of fields, including all nulls.
     */
    @Override
	public void check() throws ApiException {

	}

	@Override
    public Map<String, Object> getTextParams() {
        // A fresh empty map on every call; none of the fields above are added to it.
        Map<String, Object> bodyParam = new HashMap<>();
        return bodyParam;
    }


    /**
     * This return value and the class's generic parameter must agree, since both name
     * JbsWmsPurInWhNoticeResponse.
     */
    @Override
    public Class<JbsWmsPurInWhNoticeResponse> getResponseClass() {
        return JbsWmsPurInWhNoticeResponse.class;
    }
}

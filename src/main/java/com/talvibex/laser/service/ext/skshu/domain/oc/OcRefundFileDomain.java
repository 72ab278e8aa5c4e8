/*
 * Holds one file record tied to a refund: its code, the refund and contract codes, type, name,
 * URL, app and tenant codes, the refunded goods code and a class flag. Each field has a plain
 * getter and setter, and every field except the id carries a ColumnName label.
 */
package com.talvibex.laser.service.ext.skshu.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcRefundFileDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serial id keeps serialized instances readable after compatible changes to the class;
     * changing it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1127776512399827213L;
    /**
     * The only field with no ColumnName label, and the only non-String field; it is null until
     * set.
     */
    private Integer refundFileId;

    @ColumnName("代码")
    private String refundFileCode;

    @ColumnName("退货单据号")
    private String refundCode;

    @ColumnName("原合同单据号")
    private String contractBillcode;

    /**
     * Stored as text, not a number; the label lists "0" for image and "1" for video, but nothing
     * here checks the value.
     */
    @ColumnName("类型0图片1视频")
    private String refundFileType;

    @ColumnName("名称")
    private String refundFileName;

    @ColumnName("url")
    private String refundFileUrl;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("退款商品单号")
    private String refundGoodsCode;
    /**
     * The label lists "0" for a bill and "1" for goods; refundGoodsCode above pairs with the goods
     * case.
     */
    @ColumnName("类别：0 单据 1商品")
    private String refundFileClass;

    public String getRefundGoodsCode() {
        return refundGoodsCode;
    }

    public void setRefundGoodsCode(String refundGoodsCode) {
        this.refundGoodsCode = refundGoodsCode;
    }

    public String getRefundFileClass() {
        return refundFileClass;
    }

    /**
     * Like every setter here, it stores the value as given, null or out-of-range codes included.
     */
    public void setRefundFileClass(String refundFileClass) {
        this.refundFileClass = refundFileClass;
    }

    public Integer getRefundFileId() {
        return refundFileId;
    }

    public void setRefundFileId(Integer refundFileId) {
        this.refundFileId = refundFileId;
    }

    public String getRefundFileCode() {
        return refundFileCode;
    }

    public void setRefundFileCode(String refundFileCode) {
        this.refundFileCode = refundFileCode;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getRefundFileType() {
        return refundFileType;
    }

    public void setRefundFileType(String refundFileType) {
        this.refundFileType = refundFileType;
    }

    public String getRefundFileName() {
        return refundFileName;
    }

    public void setRefundFileName(String refundFileName) {
        this.refundFileName = refundFileName;
    }

    public String getRefundFileUrl() {
        return refundFileUrl;
    }

    public void setRefundFileUrl(String refundFileUrl) {
        this.refundFileUrl = refundFileUrl;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}

/*
 * Describes one price-tracking row as a mutable bean whose fields each carry a @ColumnName label
 * beside a matching Javadoc. The labels are separate from the Java field names; for example, the
 * field rpcCode has the label "平台rpc_code". Renaming a field therefore leaves its label as it is,
 * and changing a label leaves the field name unchanged. All values are strings except updateTime,
 * a java.util.Date, and each setter stores its argument unchanged.
 */
package com.talvibex.laser.service.cdl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class QstPriceTrackingListDomain extends BaseDomain implements Serializable {
    /**
     * 平台
     */
    @ColumnName("平台")
    private String platform;

    /**
     * 平台编码
     */
    @ColumnName("平台rpc_code")
    private String rpcCode;

    /**
     * 商品标题
     */
    @ColumnName("商品标题")
    private String rpcName;

    /**
     * 商品标准条形码
     */
    @ColumnName("商品标准条形码")
    private String barcode;

    /**
     * fpc_code
     */
    @ColumnName("fpc_code")
    private String fpcCode;

    /**
     * 品类
     */
    @ColumnName("品类")
    private String category;

    /**
     * 品牌
     */
    @ColumnName("品牌")
    private String brand;

    /**
     * 更新时间
     */
    @ColumnName("更新时间")
    private Date updateTime;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRpcCode() {
        return rpcCode;
    }

    public void setRpcCode(String rpcCode) {
        this.rpcCode = rpcCode;
    }

    public String getRpcName() {
        return rpcName;
    }

    public void setRpcName(String rpcName) {
        this.rpcName = rpcName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getFpcCode() {
        return fpcCode;
    }

    public void setFpcCode(String fpcCode) {
        this.fpcCode = fpcCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so calling setTime on the result also
     * changes this object's updateTime.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * The caller's Date is kept by reference, so later changes to that instance show here too.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}

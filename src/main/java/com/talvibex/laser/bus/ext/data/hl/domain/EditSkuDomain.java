/*
 * SKU edit record holding id, SKU code, goods code, SKU number, supply quantity and tenant, with
 * value equality over exactly those six fields. equals, hashCode and toString read fields through
 * their getters and ignore anything inherited from BaseDomain, so two records that differ only in
 * inherited fields compare equal. canEqual lets a subclass refuse equality with this class.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SKU编辑 实体域对象
 */
public class EditSkuDomain extends BaseDomain implements Serializable {
    /**
     * Fixed so serialized instances stay readable after recompiling; change it only when a field
     * change makes old data incompatible.
     */
    private static final long serialVersionUID = 1419707200085672472L;

    private Integer skuId;

    /**
     * The ColumnName labels here and on goodsCode and goodsSupplynum are Chinese captions (SKU
     * code, goods code, available quantity); skuId, skuNo and tenantCode have none.
     */
    @ColumnName("SKU代码")
    private String skuCode;

    @ColumnName("商品代码")
    private String goodsCode;

    private String skuNo;

    /**
     * BigDecimal equality counts scale, so 5 and 5.00 make two records unequal and usually give
     * different hash codes.
     */
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    private String tenantCode;

    public Integer getSkuId() {
        return skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setSkuId(final Integer skuId) {
        this.skuId = skuId;
    }

    public void setSkuCode(final String skuCode) {
        this.skuCode = skuCode;
    }

    public void setGoodsCode(final String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setSkuNo(final String skuNo) {
        this.skuNo = skuNo;
    }

    public void setGoodsSupplynum(final BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public void setTenantCode(final String tenantCode) {
        this.tenantCode = tenantCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof EditSkuDomain)) return false;
        final EditSkuDomain other = (EditSkuDomain) o;
        // Asks the other object too, so a subclass whose canEqual rejects EditSkuDomain is unequal
        // in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$skuId = this.getSkuId();
        final Object other$skuId = other.getSkuId();
        // Null-safe comparison: two null skuIds count as equal, but a null against a value does
        // not; the same pattern repeats for each field.
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        final Object this$skuCode = this.getSkuCode();
        final Object other$skuCode = other.getSkuCode();
        if (this$skuCode == null ? other$skuCode != null : !this$skuCode.equals(other$skuCode)) return false;
        final Object this$goodsCode = this.getGoodsCode();
        final Object other$goodsCode = other.getGoodsCode();
        if (this$goodsCode == null ? other$goodsCode != null : !this$goodsCode.equals(other$goodsCode)) return false;
        final Object this$skuNo = this.getSkuNo();
        final Object other$skuNo = other.getSkuNo();
        if (this$skuNo == null ? other$skuNo != null : !this$skuNo.equals(other$skuNo)) return false;
        final Object this$goodsSupplynum = this.getGoodsSupplynum();
        final Object other$goodsSupplynum = other.getGoodsSupplynum();
        if (this$goodsSupplynum == null ? other$goodsSupplynum != null : !this$goodsSupplynum.equals(other$goodsSupplynum))
            return false;
        final Object this$tenantCode = this.getTenantCode();
        final Object other$tenantCode = other.getTenantCode();
        if (this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields to equals should override this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EditSkuDomain;
    }

    @Override
    public int hashCode() {
        // Fields are folded as result * 59 + field hash, with 43 for null; starting from 1, a null
        // skuId gives 1 * 59 + 43 = 102. Int overflow wraps silently.
        final int PRIME = 59;
        int result = 1;
        final Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        final Object $skuCode = this.getSkuCode();
        result = result * PRIME + ($skuCode == null ? 43 : $skuCode.hashCode());
        final Object $goodsCode = this.getGoodsCode();
        result = result * PRIME + ($goodsCode == null ? 43 : $goodsCode.hashCode());
        final Object $skuNo = this.getSkuNo();
        result = result * PRIME + ($skuNo == null ? 43 : $skuNo.hashCode());
        final Object $goodsSupplynum = this.getGoodsSupplynum();
        result = result * PRIME + ($goodsSupplynum == null ? 43 : $goodsSupplynum.hashCode());
        final Object $tenantCode = this.getTenantCode();
        result = result * PRIME + ($tenantCode == null ? 43 : $tenantCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null through string concatenation; inherited fields are
        // not printed.
        return "EditSkuDomain(skuId=" + this.getSkuId() + ", skuCode=" + this.getSkuCode() + ", goodsCode=" + this.getGoodsCode() + ", skuNo=" + this.getSkuNo() + ", goodsSupplynum=" + this.getGoodsSupplynum() + ", tenantCode=" + this.getTenantCode() + ")";
    }
}

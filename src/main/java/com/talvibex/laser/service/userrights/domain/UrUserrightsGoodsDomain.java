/*
 * Holds one link between a user right and a goods item: the right's code, the goods code, a type
 * with its matching code and name, the app and tenant codes, and three BigDecimal prices for VIP,
 * points and normal sale. Most properties have hand-written accessors; the three prices do not, so
 * Lombok's @Data generates their getters and setters, and toString, equals and hashCode call those
 * generated getters. equals and hashCode cover the same eleven properties in the same order, so
 * equal objects always share a hash code.
 */
package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *功能描述:用户权益与物品关系表；
 *
 */

@Data
public class UrUserrightsGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed stream version id for Serializable; altering it makes previously serialized instances
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -3897499326489135617L;
	/**
	 * id
	 */
    private Integer userrightsGoodsId;
	/**
	 * Points to the right on one side of the link, while userrightsGoodsCode identifies the goods
	 * item on the other side.
	 */
	@ColumnName("代码")
	/**
	 * 权益代码
	 */
    private String userrightsCode;
	@ColumnName("代码")
	/**
	 * 物品表代码
	 */
    private String userrightsGoodsCode;
	/**
	 * Names which attribute the type refers to; userrightsGoodsOpcode and userrightsGoodsOpname
	 * then carry the code and name that belong to that type.
	 */
	@ColumnName("类型对应的属性字段")
	/**
	 * 类型Type
	 */
    private String userrightsGoodsType;
	@ColumnName("类型对应代码")
	/**
	 * type对应的代码 
	 */
    private String userrightsGoodsOpcode;
	@ColumnName("类型对应名称")
	/**
	 * type对应的名称
	 */
    private String userrightsGoodsOpname;
	@ColumnName("appcode")
	/**
	 * 关联app
	 */
    private String appmanageIcode;
	@ColumnName("租户ID")
	/**
	 * tenantcode
	 */
    private String tenantCode;
    /**
     * vip专属价格
     */
    private BigDecimal vipPrice;

    /**
     * 积分专属价格
     */
    private BigDecimal jifenPrice;

    /**
     * 销售价格
     */
    private BigDecimal salePrice;

	/**
	 * id
	 */
    public Integer getUserrightsGoodsId() {
        return userrightsGoodsId;
    }
	/**
	 * 权益代码
	 */
    public String getUserrightsCode() {
        return userrightsCode;
    }
	/**
	 * 物品表代码
	 */
    public String getUserrightsGoodsCode() {
        return userrightsGoodsCode;
    }
	/**
	 * 类型Type
	 */
    public String getUserrightsGoodsType() {
        return userrightsGoodsType;
    }
	/**
	 * type对应的代码 
	 */
    public String getUserrightsGoodsOpcode() {
        return userrightsGoodsOpcode;
    }
	/**
	 * type对应的名称
	 */
    public String getUserrightsGoodsOpname() {
        return userrightsGoodsOpname;
    }
	/**
	 * 关联app
	 */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }
	/**
	 * tenantcode
	 */
    public String getTenantCode() {
        return tenantCode;
    }
	/**
	 * id
	 */
    public void setUserrightsGoodsId(Integer userrightsGoodsId) {
        this.userrightsGoodsId = userrightsGoodsId;
    }
	/**
	 * 权益代码
	 */
    public void setUserrightsCode(String userrightsCode) {
        this.userrightsCode = userrightsCode;
    }
	/**
	 * 物品表代码
	 */
    public void setUserrightsGoodsCode(String userrightsGoodsCode) {
        this.userrightsGoodsCode = userrightsGoodsCode;
    }
	/**
	 * 类型Type
	 */
    public void setUserrightsGoodsType(String userrightsGoodsType) {
        this.userrightsGoodsType = userrightsGoodsType;
    }
	/**
	 * type对应的代码 
	 */
    public void setUserrightsGoodsOpcode(String userrightsGoodsOpcode) {
        this.userrightsGoodsOpcode = userrightsGoodsOpcode;
    }
	/**
	 * type对应的名称
	 */
    public void setUserrightsGoodsOpname(String userrightsGoodsOpname) {
        this.userrightsGoodsOpname = userrightsGoodsOpname;
    }
	/**
	 * 关联app
	 */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
	/**
	 * tenantcode
	 */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String toString() {
        return "UrUserrightsGoodsDomain(userrightsGoodsId=" + this.getUserrightsGoodsId() + ", userrightsCode=" + this.getUserrightsCode() + ", userrightsGoodsCode=" + this.getUserrightsGoodsCode() + ", userrightsGoodsType=" + this.getUserrightsGoodsType() + ", userrightsGoodsOpcode=" + this.getUserrightsGoodsOpcode() + ", userrightsGoodsOpname=" + this.getUserrightsGoodsOpname() + ", appmanageIcode=" + this.getAppmanageIcode() + ", tenantCode=" + this.getTenantCode() + ", vipPrice=" + this.getVipPrice() + ", jifenPrice=" + this.getJifenPrice() + ", salePrice=" + this.getSalePrice() + ")";
    }

    /**
     * Equal only when all eleven properties match, with null matching only null; super.equals is
     * never called, so any state held by BaseDomain is ignored.
     */
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof UrUserrightsGoodsDomain)) return false;
        UrUserrightsGoodsDomain other = (UrUserrightsGoodsDomain) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to accept only its own type.
        if(!other.canEqual(this)) return false;
        Object this$userrightsGoodsId = this.getUserrightsGoodsId(), other$userrightsGoodsId = other.getUserrightsGoodsId();
        // Each property is compared null-safely by its own equals, and the first mismatch returns
        // false at once, so later properties are not read.
        if(this$userrightsGoodsId == null?other$userrightsGoodsId != null:!this$userrightsGoodsId.equals(other$userrightsGoodsId)) return false;
        Object this$userrightsCode = this.getUserrightsCode(), other$userrightsCode = other.getUserrightsCode();
        if(this$userrightsCode == null?other$userrightsCode != null:!this$userrightsCode.equals(other$userrightsCode)) return false;
        Object this$userrightsGoodsCode = this.getUserrightsGoodsCode(), other$userrightsGoodsCode = other.getUserrightsGoodsCode();
        if(this$userrightsGoodsCode == null?other$userrightsGoodsCode != null:!this$userrightsGoodsCode.equals(other$userrightsGoodsCode)) return false;
        Object this$userrightsGoodsType = this.getUserrightsGoodsType(), other$userrightsGoodsType = other.getUserrightsGoodsType();
        if(this$userrightsGoodsType == null?other$userrightsGoodsType != null:!this$userrightsGoodsType.equals(other$userrightsGoodsType)) return false;
        Object this$userrightsGoodsOpcode = this.getUserrightsGoodsOpcode(), other$userrightsGoodsOpcode = other.getUserrightsGoodsOpcode();
        if(this$userrightsGoodsOpcode == null?other$userrightsGoodsOpcode != null:!this$userrightsGoodsOpcode.equals(other$userrightsGoodsOpcode)) return false;
        Object this$userrightsGoodsOpname = this.getUserrightsGoodsOpname(), other$userrightsGoodsOpname = other.getUserrightsGoodsOpname();
        if(this$userrightsGoodsOpname == null?other$userrightsGoodsOpname != null:!this$userrightsGoodsOpname.equals(other$userrightsGoodsOpname)) return false;
        Object this$appmanageIcode = this.getAppmanageIcode(), other$appmanageIcode = other.getAppmanageIcode();
        if(this$appmanageIcode == null?other$appmanageIcode != null:!this$appmanageIcode.equals(other$appmanageIcode)) return false;
        Object this$tenantCode = this.getTenantCode(), other$tenantCode = other.getTenantCode();
        if(this$tenantCode == null?other$tenantCode != null:!this$tenantCode.equals(other$tenantCode)) return false;
        Object this$vipPrice = this.getVipPrice(), other$vipPrice = other.getVipPrice();
        // BigDecimal.equals compares scale as well as value: a vipPrice of 10.0 does not equal one
        // of 10.00, so two links whose prices are the same amount written at different scales
        // count as unequal.
        if(this$vipPrice == null?other$vipPrice != null:!this$vipPrice.equals(other$vipPrice)) return false;
        Object this$jifenPrice = this.getJifenPrice(), other$jifenPrice = other.getJifenPrice();
        if(this$jifenPrice == null?other$jifenPrice != null:!this$jifenPrice.equals(other$jifenPrice)) return false;
        Object this$salePrice = this.getSalePrice(), other$salePrice = other.getSalePrice();
        if(this$salePrice == null?other$salePrice != null:!this$salePrice.equals(other$salePrice)) return false;
        return true;
    }

    /**
     * Subclasses adding their own state should override this to accept only their own type, so
     * that they and this class never compare equal in just one direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UrUserrightsGoodsDomain;
    }

    /**
     * Folds the same eleven properties as equals with multiplier 59, so equal links hash alike;
     * int overflow wraps silently rather than failing.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userrightsGoodsId = this.getUserrightsGoodsId();
        // A null property adds 43 at its step, so with every property null the value runs
        // 1*59+43=102, then 102*59+43=6061, and so on through eleven steps.
        result = result * PRIME + ($userrightsGoodsId == null?43:$userrightsGoodsId.hashCode());
        Object $userrightsCode = this.getUserrightsCode();
        result = result * PRIME + ($userrightsCode == null?43:$userrightsCode.hashCode());
        Object $userrightsGoodsCode = this.getUserrightsGoodsCode();
        result = result * PRIME + ($userrightsGoodsCode == null?43:$userrightsGoodsCode.hashCode());
        Object $userrightsGoodsType = this.getUserrightsGoodsType();
        result = result * PRIME + ($userrightsGoodsType == null?43:$userrightsGoodsType.hashCode());
        Object $userrightsGoodsOpcode = this.getUserrightsGoodsOpcode();
        result = result * PRIME + ($userrightsGoodsOpcode == null?43:$userrightsGoodsOpcode.hashCode());
        Object $userrightsGoodsOpname = this.getUserrightsGoodsOpname();
        result = result * PRIME + ($userrightsGoodsOpname == null?43:$userrightsGoodsOpname.hashCode());
        Object $appmanageIcode = this.getAppmanageIcode();
        result = result * PRIME + ($appmanageIcode == null?43:$appmanageIcode.hashCode());
        Object $tenantCode = this.getTenantCode();
        result = result * PRIME + ($tenantCode == null?43:$tenantCode.hashCode());
        Object $vipPrice = this.getVipPrice();
        // BigDecimal.hashCode also depends on scale, so jifenPrice values of 10.0 and 10.00 give
        // different hashes, which matches equals treating them as different.
        result = result * PRIME + ($vipPrice == null?43:$vipPrice.hashCode());
        Object $jifenPrice = this.getJifenPrice();
        result = result * PRIME + ($jifenPrice == null?43:$jifenPrice.hashCode());
        Object $salePrice = this.getSalePrice();
        result = result * PRIME + ($salePrice == null?43:$salePrice.hashCode());
        return result;
    }
}

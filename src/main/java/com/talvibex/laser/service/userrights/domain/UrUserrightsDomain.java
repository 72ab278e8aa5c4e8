/*
 * Holds one user-rights record as a mutable bean: its code, name, type, numeric trigger condition
 * and remark, the owning rule's code, name and start and end dates, and the app and tenant codes
 * that scope it. It extends BaseDomain and implements Serializable, and each property except the
 * id carries a @ColumnName label. Every accessor, toString, equals and hashCode is written out by
 * hand, so Lombok's @Data generates none of them for this class. equals and hashCode both read the
 * same twelve properties through the getters, which keeps the two consistent with each other.
 */
package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 *功能描述:用户权益表
 *
 */

@Data
public class UrUserrightsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed stream version id; changing it makes instances serialized before the change fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8568743451682346830L;
	/**
	 * id
	 */
    private Integer userrightsId;
	/**
	 * The annotation sits above the Javadoc but still binds to the field declared after it; the id
	 * field just above has no such label.
	 */
	@ColumnName("代码")
	/**
	 * 代码
	 */
    private String userrightsCode;
	@ColumnName("名称")
	/**
	 * 名称
	 */
    private String userrightsName;
	@ColumnName("类型")
	/**
	 * 类型
	 */
    private String userrightsType;
	/**
	 * Kept as a boxed Integer, so an unset trigger condition stays null instead of defaulting to
	 * 0, and equals and hashCode treat that null as its own value.
	 */
	@ColumnName("触发权益条件")
	/**
	 * 权益条件
	 */
    private Integer userrightsCon;
	@ColumnName("描述")
	/**
	 * 描述
	 */
    private String userrightsRemark;
	@ColumnName("规则代码")
	/**
	 * 所属规则
	 */
    private String userruleCode;
	@ColumnName("名称")
	/**
	 * 所属规则名称
	 */
    private String userruleName;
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
	 * Both rule dates are mutable java.util.Date objects held by reference: the getter returns and
	 * the setter stores the very same instance, so changing a returned Date changes this record,
	 * including its hash code.
	 */
	@ColumnName("开始时间")
	/**
	 * 规则开始时间
	 */
    private Date userruleStart;
	@ColumnName("结束时间")
	/**
	 * 规则结束时间
	 */
    private Date userruleEnd;

	/**
	 * id
	 */
    public Integer getUserrightsId() {
        return userrightsId;
    }
	/**
	 * 代码
	 */
    public String getUserrightsCode() {
        return userrightsCode;
    }
	/**
	 * 名称
	 */
    public String getUserrightsName() {
        return userrightsName;
    }
	/**
	 * 类型
	 */
    public String getUserrightsType() {
        return userrightsType;
    }
	/**
	 * 权益条件
	 */
    public Integer getUserrightsCon() {
        return userrightsCon;
    }
	/**
	 * 描述
	 */
    public String getUserrightsRemark() {
        return userrightsRemark;
    }
	/**
	 * 所属规则
	 */
    public String getUserruleCode() {
        return userruleCode;
    }
	/**
	 * 所属规则名称
	 */
    public String getUserruleName() {
        return userruleName;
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
	 * 规则开始时间
	 */
    public Date getUserruleStart() {
        return userruleStart;
    }
	/**
	 * 规则结束时间
	 */
    public Date getUserruleEnd() {
        return userruleEnd;
    }
	/**
	 * id
	 */
    public void setUserrightsId(Integer userrightsId) {
        this.userrightsId = userrightsId;
    }
	/**
	 * 代码
	 */
    public void setUserrightsCode(String userrightsCode) {
        this.userrightsCode = userrightsCode;
    }
	/**
	 * 名称
	 */
    public void setUserrightsName(String userrightsName) {
        this.userrightsName = userrightsName;
    }
	/**
	 * 类型
	 */
    public void setUserrightsType(String userrightsType) {
        this.userrightsType = userrightsType;
    }
	/**
	 * 权益条件
	 */
    public void setUserrightsCon(Integer userrightsCon) {
        this.userrightsCon = userrightsCon;
    }
	/**
	 * 描述
	 */
    public void setUserrightsRemark(String userrightsRemark) {
        this.userrightsRemark = userrightsRemark;
    }
	/**
	 * 所属规则
	 */
    public void setUserruleCode(String userruleCode) {
        this.userruleCode = userruleCode;
    }
	/**
	 * 所属规则名称
	 */
    public void setUserruleName(String userruleName) {
        this.userruleName = userruleName;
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
	/**
	 * 规则开始时间
	 */
    public void setUserruleStart(Date userruleStart) {
        this.userruleStart = userruleStart;
    }
	/**
	 * 规则结束时间
	 */
    public void setUserruleEnd(Date userruleEnd) {
        this.userruleEnd = userruleEnd;
    }

    /**
     * Reads through the getters rather than the fields, so a subclass that overrides a getter
     * changes the output; a null property prints as the text null, and dates print in
     * Date.toString form.
     */
    public String toString() {
        return "UrUserrightsDomain(userrightsId=" + this.getUserrightsId() + ", userrightsCode=" + this.getUserrightsCode() + ", userrightsName=" + this.getUserrightsName() + ", userrightsType=" + this.getUserrightsType() + ", userrightsCon=" + this.getUserrightsCon() + ", userrightsRemark=" + this.getUserrightsRemark() + ", userruleCode=" + this.getUserruleCode() + ", userruleName=" + this.getUserruleName() + ", appmanageIcode=" + this.getAppmanageIcode() + ", tenantCode=" + this.getTenantCode() + ", userruleStart=" + this.getUserruleStart() + ", userruleEnd=" + this.getUserruleEnd() + ")";
    }

    /**
     * Two records are equal only when all twelve properties match by value, with two nulls
     * counting as a match; super.equals is never called, so nothing held by BaseDomain takes part.
     */
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof UrUserrightsDomain)) return false;
        UrUserrightsDomain other = (UrUserrightsDomain) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if(!other.canEqual(this)) return false;
        Object this$userrightsId = this.getUserrightsId(), other$userrightsId = other.getUserrightsId();
        // Null-safe check repeated for each property: null matches only null, otherwise the
        // value's own equals decides, and the first mismatch returns false without looking at
        // later properties.
        if(this$userrightsId == null?other$userrightsId != null:!this$userrightsId.equals(other$userrightsId)) return false;
        Object this$userrightsCode = this.getUserrightsCode(), other$userrightsCode = other.getUserrightsCode();
        if(this$userrightsCode == null?other$userrightsCode != null:!this$userrightsCode.equals(other$userrightsCode)) return false;
        Object this$userrightsName = this.getUserrightsName(), other$userrightsName = other.getUserrightsName();
        if(this$userrightsName == null?other$userrightsName != null:!this$userrightsName.equals(other$userrightsName)) return false;
        Object this$userrightsType = this.getUserrightsType(), other$userrightsType = other.getUserrightsType();
        if(this$userrightsType == null?other$userrightsType != null:!this$userrightsType.equals(other$userrightsType)) return false;
        Object this$userrightsCon = this.getUserrightsCon(), other$userrightsCon = other.getUserrightsCon();
        if(this$userrightsCon == null?other$userrightsCon != null:!this$userrightsCon.equals(other$userrightsCon)) return false;
        Object this$userrightsRemark = this.getUserrightsRemark(), other$userrightsRemark = other.getUserrightsRemark();
        if(this$userrightsRemark == null?other$userrightsRemark != null:!this$userrightsRemark.equals(other$userrightsRemark)) return false;
        Object this$userruleCode = this.getUserruleCode(), other$userruleCode = other.getUserruleCode();
        if(this$userruleCode == null?other$userruleCode != null:!this$userruleCode.equals(other$userruleCode)) return false;
        Object this$userruleName = this.getUserruleName(), other$userruleName = other.getUserruleName();
        if(this$userruleName == null?other$userruleName != null:!this$userruleName.equals(other$userruleName)) return false;
        Object this$appmanageIcode = this.getAppmanageIcode(), other$appmanageIcode = other.getAppmanageIcode();
        if(this$appmanageIcode == null?other$appmanageIcode != null:!this$appmanageIcode.equals(other$appmanageIcode)) return false;
        Object this$tenantCode = this.getTenantCode(), other$tenantCode = other.getTenantCode();
        if(this$tenantCode == null?other$tenantCode != null:!this$tenantCode.equals(other$tenantCode)) return false;
        Object this$userruleStart = this.getUserruleStart(), other$userruleStart = other.getUserruleStart();
        // Date.equals compares getTime(), so start or end dates match only when they fall on the
        // same millisecond.
        if(this$userruleStart == null?other$userruleStart != null:!this$userruleStart.equals(other$userruleStart)) return false;
        Object this$userruleEnd = this.getUserruleEnd(), other$userruleEnd = other.getUserruleEnd();
        if(this$userruleEnd == null?other$userruleEnd != null:!this$userruleEnd.equals(other$userruleEnd)) return false;
        return true;
    }

    /**
     * A subclass that adds its own state should override this to accept only its own type, so that
     * it and this class never compare equal in just one direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UrUserrightsDomain;
    }

    /**
     * Folds the same twelve properties as equals, in a fixed order, so records that are equal
     * always hash alike; int overflow simply wraps around.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userrightsId = this.getUserrightsId();
        // A null property adds 43 at its step; with every property null the running value goes
        // 1*59+43=102, then 102*59+43=6061, and continues the same way through all twelve steps.
        result = result * PRIME + ($userrightsId == null?43:$userrightsId.hashCode());
        Object $userrightsCode = this.getUserrightsCode();
        result = result * PRIME + ($userrightsCode == null?43:$userrightsCode.hashCode());
        Object $userrightsName = this.getUserrightsName();
        result = result * PRIME + ($userrightsName == null?43:$userrightsName.hashCode());
        Object $userrightsType = this.getUserrightsType();
        result = result * PRIME + ($userrightsType == null?43:$userrightsType.hashCode());
        Object $userrightsCon = this.getUserrightsCon();
        result = result * PRIME + ($userrightsCon == null?43:$userrightsCon.hashCode());
        Object $userrightsRemark = this.getUserrightsRemark();
        result = result * PRIME + ($userrightsRemark == null?43:$userrightsRemark.hashCode());
        Object $userruleCode = this.getUserruleCode();
        result = result * PRIME + ($userruleCode == null?43:$userruleCode.hashCode());
        Object $userruleName = this.getUserruleName();
        result = result * PRIME + ($userruleName == null?43:$userruleName.hashCode());
        Object $appmanageIcode = this.getAppmanageIcode();
        result = result * PRIME + ($appmanageIcode == null?43:$appmanageIcode.hashCode());
        Object $tenantCode = this.getTenantCode();
        result = result * PRIME + ($tenantCode == null?43:$tenantCode.hashCode());
        Object $userruleStart = this.getUserruleStart();
        result = result * PRIME + ($userruleStart == null?43:$userruleStart.hashCode());
        Object $userruleEnd = this.getUserruleEnd();
        result = result * PRIME + ($userruleEnd == null?43:$userruleEnd.hashCode());
        return result;
    }
}

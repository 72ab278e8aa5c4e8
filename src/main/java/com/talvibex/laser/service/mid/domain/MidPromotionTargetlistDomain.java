/*
 * Holds one target row of a promotion and is the element type of MidPromotionDomain's target list.
 * It has an Integer key and String fields, each with a @ColumnName label, read and written through
 * plain getters and setters. A row ties to its promotion by promotionCode, groups under pptlCode,
 * and names its target by targetCode, pptlType and pptlName, with seller, app, tenant and user
 * codes alongside. The explicit constructor only calls BaseDomain's no-argument constructor, so a
 * new row has every field null.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/*
 ** 营销对象范围实体类
 */
public class MidPromotionTargetlistDomain extends BaseDomain implements Serializable {
    /**
     * Primary key as a boxed Integer, so it is null until set.
     */
    @ColumnName("主键")

    private Integer pptlId;//主键

    /**
     * Group code for target rows; no uniqueness or format is enforced here.
     */
    @ColumnName("营销对象组编号")

    private String pptlCode;//营销对象组编号

    @ColumnName("营销编号")

    private String promotionCode;//营销编号

    /**
     * Per its label, what kind of code this is depends on the target type, such as a member group,
     * tag or member. The class stores it as a plain String and does no lookup or check.
     */
    @ColumnName("营销对象code(根据对象编号来获取是会员组标签会员的code)")

    private String targetCode;//营销对象code 根据对象编号来获取是会员组标签会员的code

    /**
     * Type tag kept as a String, separate from the parent promotion's Integer targetType, and
     * never compared with it here.
     */
    @ColumnName("营销对象类型标签（对应的属性code）")

    private String pptlType;//营销对象类型标签（对应的属性code）

    @ColumnName("营销对象名称")

    private String pptlName;//营销对象名称

    @ColumnName("卖家CODE")

    private String memberCode;//卖家CODE

    @ColumnName("卖家名称")

    private String memberName;//卖家名称

    @ColumnName("APPCODE")

    private String appmanageIcode;//APPCODE

    @ColumnName("租户CODE")

    private String tenantCode;//租户CODE

    /**
     * Same field name and label as the range row's condition; it is stored as free text and never
     * parsed here.
     */
    @ColumnName("条件默认=<>!=")

    private String pprlTerm;//条件默认=<>!=

    /**
     * User code is stored apart from memberCode, and neither is derived from the other.
     */
    @ColumnName("用户代码")

    private String userCode;//用户代码

    /*
    获取 主键
     */
    public Integer getPptlId() {

        return this.pptlId;

    }

    /*
	   设置 主键
	*/
    public void setPptlId(Integer pptlId) {

        this.pptlId = pptlId;

    }

    /*
    获取 营销对象组编号
     */
    public String getPptlCode() {

        return this.pptlCode;

    }

    /*
	   设置 营销对象组编号
	*/
    public void setPptlCode(String pptlCode) {

        this.pptlCode = pptlCode;

    }

    /*
    获取 营销编号
     */
    public String getPromotionCode() {

        return this.promotionCode;

    }

    /*
	   设置 营销编号
	*/
    public void setPromotionCode(String promotionCode) {

        this.promotionCode = promotionCode;

    }

    /*
    获取 营销对象code 根据对象编号来获取是会员组标签会员的code
     */
    public String getTargetCode() {

        return this.targetCode;

    }

    /*
	   设置 营销对象code 根据对象编号来获取是会员组标签会员的code
	*/
    public void setTargetCode(String targetCode) {

        this.targetCode = targetCode;

    }

    /*
    获取 营销对象类型标签（对应的属性code）
     */
    public String getPptlType() {

        return this.pptlType;

    }

    /*
	   设置 营销对象类型标签（对应的属性code）
	*/
    public void setPptlType(String pptlType) {

        this.pptlType = pptlType;

    }

    /*
    获取 营销对象名称
     */
    public String getPptlName() {

        return this.pptlName;

    }

    /*
	   设置 营销对象名称
	*/
    public void setPptlName(String pptlName) {

        this.pptlName = pptlName;

    }

    /*
    获取 卖家CODE
     */
    public String getMemberCode() {

        return this.memberCode;

    }

    /*
	   设置 卖家CODE
	*/
    public void setMemberCode(String memberCode) {

        this.memberCode = memberCode;

    }

    /*
    获取 卖家名称
     */
    public String getMemberName() {

        return this.memberName;

    }

    /*
	   设置 卖家名称
	*/
    public void setMemberName(String memberName) {

        this.memberName = memberName;

    }
    /*
    获取 APPCODE
     */
    public String getAppmanageIcode() {

        return this.appmanageIcode;

    }

    /*
	   设置 APPCODE
	*/
    public void setAppmanageIcode(String appmanageIcode) {

        this.appmanageIcode = appmanageIcode;

    }



    /*
    获取 租户CODE
     */
    public String getTenantCode() {

        return this.tenantCode;

    }

    /*
	   设置 租户CODE
	*/
    public void setTenantCode(String tenantCode) {

        this.tenantCode = tenantCode;

    }

    /*
    获取 条件默认=<>!=
     */
    public String getPprlTerm() {

        return this.pprlTerm;

    }

    /*
	   设置 条件默认=<>!=
	*/
    public void setPprlTerm(String pprlTerm) {

        this.pprlTerm = pprlTerm;

    }

    /*
    获取 用户代码
     */
    public String getUserCode() {

        return this.userCode;

    }

    /*
	   设置 用户代码
	*/
    public void setUserCode(String userCode) {

        this.userCode = userCode;

    }

    /**
     * Runs BaseDomain's no-argument constructor and sets nothing else, so every field starts as
     * null.
     */
    public MidPromotionTargetlistDomain(){
        super();

    }

}

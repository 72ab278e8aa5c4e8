/*
 * Holds one training record for a user as a mutable bean: training item code and name, a memo, two
 * sets of member code and name, a phone number, a payable and a paid amount, app and tenant
 * strings, and one attached FcTrainuserEntryDomain. Accessors only assign and return fields,
 * without checks or copies. The payable and paid amounts are separate fields, and nothing here
 * keeps them consistent.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 培训项目用户表
 *
 */
public class FcTrainuserDomain extends BaseDomain implements Serializable{
    /**
     * Keep this value unchanged so previously serialized instances still deserialize.
     */
    private static final long serialVersionUID =  -5238994769386455464L;

    //主键
    private Integer trainuserId;

    //培训记录代码
    @ColumnName("代码")
    private String trainuserCode;

    //培训项目代码
    @ColumnName("代码")
    private String traintemCode;

    //培训项目名称
    @ColumnName("名称")
    private String traintemName;

    //备注
    @ColumnName("备注")
    private String trainuserMemo;

    //用户代码
    @ColumnName("用户代码")
    private String memberBcode;

    //用户名称
    @ColumnName("用户名称")
    private String memberBname;

    //手机号
    @ColumnName("手机号")
    private String memberPhone;

    //创建用户代码
    @ColumnName("创建用户代码")
    private String memberCode;

    //创建用户名称
    @ColumnName("创建用户名称")
    private String memberName;

    //应付金额
    @ColumnName("应付金额")
    private BigDecimal trainuserAamt;

    //实付金额
    @ColumnName("实付金额")
    private BigDecimal trainuserAmt;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户编号
    @ColumnName("租户ID")
    private String tenantCode;

    private FcTrainuserEntryDomain fcTrainuserEntryDomain;

    /**
     * The phone number is a plain String; no format or length check happens here.
     */
    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    /**
     * Returns the same instance that was set, so changes made through it are visible from this
     * record as well.
     */
    public FcTrainuserEntryDomain getFcTrainuserEntryDomain() {
        return fcTrainuserEntryDomain;
    }

    public void setFcTrainuserEntryDomain(FcTrainuserEntryDomain fcTrainuserEntryDomain) {
        this.fcTrainuserEntryDomain = fcTrainuserEntryDomain;
    }

    /**
     *设置:主键
     */
    public void setTrainuserId(Integer trainuserId) {
        this.trainuserId = trainuserId;
    }

    /**
     *获取:主键
     */
    public Integer getTrainuserId() {
        return trainuserId;
    }
    /**
     *设置:培训记录代码
     */
    public void setTrainuserCode(String trainuserCode) {
        this.trainuserCode = trainuserCode;
    }

    /**
     *获取:培训记录代码
     */
    public String getTrainuserCode() {
        return trainuserCode;
    }
    /**
     *设置:培训项目代码
     */
    public void setTraintemCode(String traintemCode) {
        this.traintemCode = traintemCode;
    }

    /**
     *获取:培训项目代码
     */
    public String getTraintemCode() {
        return traintemCode;
    }
    /**
     *设置:培训项目名称
     */
    public void setTraintemName(String traintemName) {
        this.traintemName = traintemName;
    }

    /**
     *获取:培训项目名称
     */
    public String getTraintemName() {
        return traintemName;
    }
    /**
     *设置:备注
     */
    public void setTrainuserMemo(String trainuserMemo) {
        this.trainuserMemo = trainuserMemo;
    }

    /**
     *获取:备注
     */
    public String getTrainuserMemo() {
        return trainuserMemo;
    }
    /**
     *设置:用户代码
     */
    public void setMemberBcode(String memberBcode) {
        // memberBcode and memberCode differ by one letter but carry different labels, the user
        // code versus the creating user's code; the same holds for memberBname and memberName, so
        // check the field name before wiring a value.
        this.memberBcode = memberBcode;
    }

    /**
     *获取:用户代码
     */
    public String getMemberBcode() {
        return memberBcode;
    }
    /**
     *设置:用户名称
     */
    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /**
     *获取:用户名称
     */
    public String getMemberBname() {
        return memberBname;
    }
    /**
     *设置:创建用户代码
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     *获取:创建用户代码
     */
    public String getMemberCode() {
        return memberCode;
    }
    /**
     *设置:创建用户名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     *获取:创建用户名称
     */
    public String getMemberName() {
        return memberName;
    }
    /**
     *设置:应付金额
     */
    public void setTrainuserAamt(BigDecimal trainuserAamt) {
        // trainuserAamt, the payable amount, and trainuserAmt, the paid amount, differ by one
        // letter; nothing derives one from the other, so a record with payable 300.00 and paid 0
        // is stored exactly as given.
        this.trainuserAamt = trainuserAamt;
    }

    /**
     *获取:应付金额
     */
    public BigDecimal getTrainuserAamt() {
        return trainuserAamt;
    }
    /**
     *设置:实付金额
     */
    public void setTrainuserAmt(BigDecimal trainuserAmt) {
        // null is kept distinct from BigDecimal.ZERO, and calling add on a null amount throws
        // NullPointerException, so check before summing paid amounts.
        this.trainuserAmt = trainuserAmt;
    }

    /**
     *获取:实付金额
     */
    public BigDecimal getTrainuserAmt() {
        return trainuserAmt;
    }
    /**
     *设置:appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     *获取:appcode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }
    /**
     *设置:租户编号
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     *获取:租户编号
     */
    public String getTenantCode() {
        return tenantCode;
    }

}

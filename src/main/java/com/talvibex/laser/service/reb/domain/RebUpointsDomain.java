/*
 * Holds one user points record as a mutable bean: points balances, member, channel and regional
 * ownership, yearly task and quota amounts, and six free-form extension strings. Each field is
 * exposed through a plain getter and setter pair with no validation, conversion or cross-field
 * logic. Any relation between amounts, such as locked versus balance versus used points, must
 * therefore be kept by callers. Most fields carry a @ColumnName label with Chinese text, but
 * upointsId, userinfoCode, userinfoName and beginUpointsNum carry none. The class extends
 * BaseDomain and implements Serializable, and every field it declares is a String, Integer or
 * BigDecimal.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户积分表
 */
public class RebUpointsDomain extends BaseDomain implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after recompiling. Changing this
     * value makes Java serialization reject streams written with the old value by throwing
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3024580563035395737L;
    /**
     * An Integer wrapper, so a new instance holds null rather than 0 until setUpointsId is called.
     */
    private Integer upointsId;
    /**代码*/
    @ColumnName("代码")
    private String upointsCode;
    /**返利类型0营销积分（用于发放）1返现（现金可消费）*/
    @ColumnName("返利类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;
    /**用户资质*/
    @ColumnName("用户资质")
    private String pointsUserqua;
    /**用户代码*/
    @ColumnName("用户代码")
    private String memberCode;
    /**用户名称*/
    @ColumnName("用户名称")
    private String memberName;
    /**积分统计维度按用户、按月、年*/
    @ColumnName("积分统计维度按用户、按月、年")
    private String pointsDatatype;
    /**积分统计维度对应CODE*/
    @ColumnName("积分统计维度对应CODE")
    private String pointsDatacode;
    /**积分统计维度对应名称*/
    @ColumnName("积分统计维度对应名称")
    private String pointsDataname;
    /**锁定积分*/
    @ColumnName("锁定积分")
    private BigDecimal upointsLnum;
    /**积分余额*/
    @ColumnName("积分余额")
    private BigDecimal upointsNum;
    /**已使用积分*/
    @ColumnName("已使用积分")
    private BigDecimal upointsOnum;
    /**描述*/
    @ColumnName("描述")
    private String upointsRemark;
    /**租户ID*/
    @ColumnName("租户ID")
    private String tenantCode;

    /**管理用户代码*/
    @ColumnName("管理用户代码")
    private String memberMcode;

    /**管理用户名称*/
    @ColumnName("管理用户名称")
    private String memberMname;

    /**渠道代码*/
    @ColumnName("渠道代码")
    private String channelCode;

    /**渠道名称*/
    @ColumnName("渠道名称")
    private String channelName;

    /**资源类别*/
    @ColumnName("资源类别")
    private String goodsClass;

    /**客户码*/
    private String userinfoCode;

    /**客户码名称*/
    private String userinfoName;

    /** 完成率 */
    @ColumnName( "完成率" )
    private BigDecimal completionRate;

    /** 待核销（元） */
    @ColumnName( "待核销（元）" )
    private BigDecimal pendingVerification;

    /** 代理性质 */
    @ColumnName( "代理性质" )
    private String agentNature;

    /** 所属上级代码 */
    @ColumnName( "所属上级代码" )
    private String superiorCode;

    /** 所属上级名称*/
    @ColumnName( "所属上级名称" )
    private String superiorName;

    /** 所属省区代码 */
    @ColumnName( "所属省区代码" )
    private String provinceCode;

    /** 所属省区名称*/
    @ColumnName( "所属省区名称" )
    private String provinceName;

    /** 所属大区代码 */
    @ColumnName( "所属大区代码" )
    private String regionCode;

    /** 所属大区名称*/
    @ColumnName( "所属大区名称" )
    private String regionName;

    /**  本年任务（元） */
    @ColumnName( "本年任务（元）" )
    private BigDecimal annualTask;

    /** 本年总额度（元） */
    @ColumnName( "本年总额度（元）" )
    private BigDecimal annualTotalQuota;

    /** 额外额度（元） */
    @ColumnName( "额外额度（元）" )
    private BigDecimal extraQuota;

    /** 待核销锁定 */
    @ColumnName( "待核销锁定" )
    private BigDecimal pendingVerificationLock;
    /** 扩展字段1 */
    @ColumnName( "扩展字段1" )
    private String extendField1;

    /** 扩展字段2 */
    @ColumnName( "扩展字段2" )
    private String extendField2;

    /** 扩展字段3 */
    @ColumnName( "扩展字段3" )
    private String extendField3;

    /** 扩展字段4 */
    @ColumnName( "扩展字段4" )
    private String extendField4;

    /** 扩展字段5 */
    @ColumnName( "扩展字段5" )
    private String extendField5;

    /** 扩展字段6 */
    @ColumnName( "扩展字段6" )
    private String extendField6;

    /**
     * Returns the rate exactly as it was set. Nothing here computes it from annualTask or other
     * amounts, so an outdated value stays until the setter is called again.
     */
    public BigDecimal getCompletionRate() {
        return completionRate;
    }

    /**
     * Accepts null and any scale or sign. BigDecimal is immutable, so the stored value cannot be
     * altered afterwards through the reference passed in.
     */
    public void setCompletionRate(BigDecimal completionRate) {
        this.completionRate = completionRate;
    }

    /**
     * Kept apart from pendingVerificationLock, and setting one leaves the other unchanged.
     */
    public BigDecimal getPendingVerification() {
        return pendingVerification;
    }

    public void setPendingVerification(BigDecimal pendingVerification) {
        this.pendingVerification = pendingVerification;
    }

    public String getAgentNature() {
        return agentNature;
    }

    public void setAgentNature(String agentNature) {
        this.agentNature = agentNature;
    }

    public String getSuperiorCode() {
        return superiorCode;
    }

    /**
     * Code and name are set separately, so nothing here keeps them matched. A caller that changes
     * superiorCode must also update superiorName; the province, region, channel and
     * managing-member pairs work the same way.
     */
    public void setSuperiorCode(String superiorCode) {
        this.superiorCode = superiorCode;
    }

    public String getSuperiorName() {
        return superiorName;
    }

    public void setSuperiorName(String superiorName) {
        this.superiorName = superiorName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public BigDecimal getAnnualTask() {
        return annualTask;
    }

    public void setAnnualTask(BigDecimal annualTask) {
        this.annualTask = annualTask;
    }

    /**
     * No sum is formed here. annualTotalQuota, extraQuota and annualTask are three separate
     * values, and changing one does not adjust the others.
     */
    public BigDecimal getAnnualTotalQuota() {
        return annualTotalQuota;
    }

    public void setAnnualTotalQuota(BigDecimal annualTotalQuota) {
        this.annualTotalQuota = annualTotalQuota;
    }

    public BigDecimal getExtraQuota() {
        return extraQuota;
    }

    public void setExtraQuota(BigDecimal extraQuota) {
        this.extraQuota = extraQuota;
    }

    public BigDecimal getPendingVerificationLock() {
        return pendingVerificationLock;
    }

    public void setPendingVerificationLock(BigDecimal pendingVerificationLock) {
        this.pendingVerificationLock = pendingVerificationLock;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }
    /**
     * Returns null on a fresh instance, so unboxing the result into an int throws
     * NullPointerException.
     */
    public Integer getUpointsId() {
        return this.upointsId;
    }

    /**
    * id
    */
    public void setUpointsId(Integer upointsId) {
        this.upointsId = upointsId;
    }
    public String getUpointsCode() {
        return this.upointsCode;
    }

    /**
    * 代码
    */
    public void setUpointsCode(String upointsCode) {
        this.upointsCode = upointsCode;
    }
    /**
     * The type is held as a String, so its codes compare as text. For example,
     * "0".equals(getUpointsType()) can match, while comparing against the Integer 0 with equals
     * always returns false.
     */
    public String getUpointsType() {
        return this.upointsType;
    }

    /**
    * 返利类型0营销积分（用于发放）1返现（现金可消费）
    */
    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }


    /**
     * Returns the raw stored value, with no lookup or mapping applied.
     */
    public String getPointsUserqua() {
        return pointsUserqua;
    }

    public void setPointsUserqua(String pointsUserqua) {
        this.pointsUserqua = pointsUserqua;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    /**
    * 用户代码
    */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberName() {
        return this.memberName;
    }

    /**
    * 用户名称
    */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Together with pointsDatacode and pointsDataname this describes one statistics grouping. The
     * three are set independently, so callers must keep them consistent.
     */
    public String getPointsDatatype() {
        return pointsDatatype;
    }

    public void setPointsDatatype(String pointsDatatype) {
        this.pointsDatatype = pointsDatatype;
    }

    public String getPointsDatacode() {
        return pointsDatacode;
    }

    public void setPointsDatacode(String pointsDatacode) {
        this.pointsDatacode = pointsDatacode;
    }

    public String getPointsDataname() {
        return pointsDataname;
    }

    public void setPointsDataname(String pointsDataname) {
        this.pointsDataname = pointsDataname;
    }

    /**
     * Locked, balance and used amounts are stored separately. For example, setting upointsNum to
     * 100 leaves upointsLnum and upointsOnum at whatever they held, which is null on a new
     * instance.
     */
    public BigDecimal getUpointsLnum() {
        return this.upointsLnum;
    }

    /**
    * 锁定积分
    */
    public void setUpointsLnum(BigDecimal upointsLnum) {
        this.upointsLnum = upointsLnum;
    }
    public BigDecimal getUpointsNum() {
        return this.upointsNum;
    }

    /**
    * 积分余额
    */
    public void setUpointsNum(BigDecimal upointsNum) {
        this.upointsNum = upointsNum;
    }
    public BigDecimal getUpointsOnum() {
        return this.upointsOnum;
    }

    /**
    * 已使用积分
    */
    public void setUpointsOnum(BigDecimal upointsOnum) {
        this.upointsOnum = upointsOnum;
    }
    public String getUpointsRemark() {
        return this.upointsRemark;
    }

    /**
    * 描述
    */
    public void setUpointsRemark(String upointsRemark) {
        this.upointsRemark = upointsRemark;
    }
    /**
     * Although the field comment calls it an ID, the tenant is held as a String, so comparisons
     * are textual.
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
    * 租户ID
    */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	/**
	 * The six extension fields are untyped text slots with no format checks here. Any meaning they
	 * carry comes from the code that fills them.
	 */
	public String getExtendField1() {
		return extendField1;
	}

	public void setExtendField1(String extendField1) {
		this.extendField1 = extendField1;
	}

	public String getExtendField2() {
		return extendField2;
	}

	public void setExtendField2(String extendField2) {
		this.extendField2 = extendField2;
	}

	public String getExtendField3() {
		return extendField3;
	}

	public void setExtendField3(String extendField3) {
		this.extendField3 = extendField3;
	}

	public String getExtendField4() {
		return extendField4;
	}

	public void setExtendField4(String extendField4) {
		this.extendField4 = extendField4;
	}

	public String getExtendField5() {
		return extendField5;
	}

	public void setExtendField5(String extendField5) {
		this.extendField5 = extendField5;
	}

	public String getExtendField6() {
		return extendField6;
	}

	public void setExtendField6(String extendField6) {
		this.extendField6 = extendField6;
	}

    
    private BigDecimal beginUpointsNum;



	
    
    public BigDecimal getBeginUpointsNum() {
	    return beginUpointsNum;
    }



	
    
    /**
     * Stores the reference as given, including null.
     */
    public void setBeginUpointsNum(BigDecimal beginUpointsNum) {
	    this.beginUpointsNum = beginUpointsNum;
    }
}

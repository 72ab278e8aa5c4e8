/*
 * Holds one member record as a flat set of fields, each with a getter and setter that store or
 * return the value unchanged, with no checks, defaults or conversion. All fields are object types,
 * so each is null until its setter is called, and the setters may be called in any order. Every
 * field except userId carries a ColumnName annotation whose Chinese text labels that column.
 * Nothing is derived from other fields, so paired values such as a code and its name stay
 * consistent only if the caller sets both.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field declared here uses a serializable JDK type (Integer, String, BigDecimal, Date), so
 * none of them blocks Java serialization of an instance.
 */
public class MidUserDomain extends BaseDomain implements Serializable {

	/**
	 * The only field with no ColumnName label, so it is the one field here without a column name
	 * attached.
	 */
	private Integer userId;

    /**
     * Labelled simply as the code; userPcode further down is a separate field whose label marks it
     * as the linked code.
     */
    @ColumnName("代码")
    private String userCode;

    @ColumnName("登录名")
    private String userName;

    @ColumnName("手机")
    private String userPhone;
    
    @ColumnName("会员等级")
    private Integer userinfoLevel;
    
    /**
     * The label says 2 means company and 1 means individual; the setter does not check the range,
     * so null or any other integer is stored as given.
     */
    @ColumnName("2公司1个人")
    private Integer userinfoType;
    
    /**
     * Amounts and points use BigDecimal, whose equals also compares scale, so 2.0 and 2.00 are
     * unequal under equals but equal under compareTo, which returns 0.
     */
    @ColumnName("账户金额")
    private BigDecimal faccountAmount;
    
    @ColumnName("积分")
    private BigDecimal upointsNum;
    
    /**
     * Kept as a String rather than a number, so values such as "25", "" or null are all stored
     * without any range or format check.
     */
    @ColumnName("年龄")
    private String age;
    
    @ColumnName("性别")
    private String userSex;
    
    @ColumnName("累计消费")
    private BigDecimal addMoney;
    
    @ColumnName("累计金额")
    private BigDecimal addAmount;
    
    @ColumnName("累计积分")
    private BigDecimal addIntegral;
    
    @ColumnName("信誉额度")
    private BigDecimal reputation;
    
    @ColumnName("省名称")
    private String provinceName;
    
    /**
     * The labels name this pair the country code and country name. Like the province, city and
     * area pairs below, the code and the name are independent fields, and setting one never
     * updates the other.
     */
    @ColumnName("国家代码")
    private String perganaCode;
    
    @ColumnName("国家名称")
    private String perganaName;
    
    @ColumnName("区名称")
    private String areaName;
    
    @ColumnName("市名称")
    private String cityName;
    
    @ColumnName("省代码")
    private String provinceCode;
    
    @ColumnName("市代码")
    private String cityCode;
    
    @ColumnName("区代码")
    private String areaCode;
    
    @ColumnName("详细地址")
    private String companyAddress;
    
    @ColumnName("推荐手机")
    private String recommendPhone;
    
    @ColumnName("储值卡号")
    private String card;
    
    @ColumnName("微信开放ID")
    private String userOpenid;
    
    @ColumnName("来源产品代码")
    private String proappCode;
    
    /**
     * Labelled as an order quantity but typed String, so any text is accepted and a caller must
     * parse it to do arithmetic.
     */
    @ColumnName("下单数量")
    private String number;
    
    /**
     * Parent member code and name, set separately; nothing here ties them to another record or
     * checks that they match.
     */
    @ColumnName("父会员代码")
    private String userinfoParentCode;
    
    @ColumnName("父会员名称")
    private String userinfoParentName;
    
    @ColumnName("公司名称")
    private String userinfoCompname;
    
    @ColumnName("经营范围")
    private String userinfoScope;
    
    @ColumnName("公司邮箱")
    private String userinfoEmail;
    
    @ColumnName("法人")
    private String userinfoCorp;
    
    /**
     * Labelled as the legal person's ID number; it is held as plain text with no format check.
     */
    @ColumnName("法人身份证号")
    private String userinfoCoid;
    
    /**
     * Labelled as the validity time; Date is mutable, which the accessors for this field below
     * make relevant.
     */
    @ColumnName("有效时间")
    private Date gmtValid;
    
    @ColumnName("代码(关联字段)")
    private String userPcode;
    
    /**
     * The label calls this the tenant ID, although the field is named as a code and typed String.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    
    @ColumnName("资质")
    private String userinfoQuality;
    
    
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

	public Integer getUserinfoLevel() {
		return userinfoLevel;
	}

	public void setUserinfoLevel(Integer userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public BigDecimal getAddMoney() {
		return addMoney;
	}

	public void setAddMoney(BigDecimal addMoney) {
		this.addMoney = addMoney;
	}

	public BigDecimal getAddAmount() {
		return addAmount;
	}

	public void setAddAmount(BigDecimal addAmount) {
		this.addAmount = addAmount;
	}

	public BigDecimal getAddIntegral() {
		return addIntegral;
	}

	public void setAddIntegral(BigDecimal addIntegral) {
		this.addIntegral = addIntegral;
	}

	public BigDecimal getReputation() {
		return reputation;
	}

	public void setReputation(BigDecimal reputation) {
		this.reputation = reputation;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getPerganaCode() {
		return perganaCode;
	}

	public void setPerganaCode(String perganaCode) {
		this.perganaCode = perganaCode;
	}

	public String getPerganaName() {
		return perganaName;
	}

	public void setPerganaName(String perganaName) {
		this.perganaName = perganaName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getRecommendPhone() {
		return recommendPhone;
	}

	public void setRecommendPhone(String recommendPhone) {
		this.recommendPhone = recommendPhone;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoScope() {
		return userinfoScope;
	}

	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it through its setters
	 * changes this record as well.
	 */
	public Date getGmtValid() {
		return gmtValid;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes to that object by the
	 * caller show up here.
	 */
	public void setGmtValid(Date gmtValid) {
		this.gmtValid = gmtValid;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	/**
	 * Like every setter in this class, it accepts null and stores the text exactly as passed, with
	 * no trimming.
	 */
	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
	
}

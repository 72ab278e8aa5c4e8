/*
 * Holds one user-info record as a request object. A caller fills the record through the setters,
 * and getTextParams then builds a new parameter map from this object on each call through
 * BeanUtils.copyAllPropertys. So the map shows whatever the setters last stored, and nothing is
 * cached between calls. Six methods carry @Override: the endpoint name, the parameter map, the
 * reply type, the empty check, and the two tenant-code accessors, which keep that value in this
 * class's own field. Every other method just returns or assigns one field, with no validation,
 * copying or defaulting.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.um;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.organize.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ext.skshu.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request carrying one user-info record, with address, certificate, channel and qualification
 * data, to the "sendSaveBusUserinfo" outside API. Its fields reach the wire only through
 * getTextParams, so a field added here needs a getter and setter in the same style to be picked up
 * alongside the rest.
 */
public class UmUserinfoRequest extends SupperRequest<UmUserinfoResponse>{
	/**
	 * Used only as the prefix of the log message in getTextParams.
	 */
	private static String SYS_CODE = "UmUserinfoRequest";
	/**
	 * Shared by all instances. It is used only for the error logged when building the text
	 * parameters.
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoRequest.class);	
	/** * 用户id */
	private Integer userinfoId;
	/** * 用户代码 */
	@ColumnName("用户代码")
	private String userCode;
	/** * 代码um_user(USER_PCODE) */
	@ColumnName("代码um_user(USER_PCODE)")
	private String userinfoCode;
	/** * 公司名称 */
	@ColumnName("公司名称")
	private String userinfoCompname;
	/** * 2公司1个人 */
	@ColumnName("2公司1个人")
	private Integer userinfoType;
	/** * 电话 */
	@ColumnName("电话")
	private String userinfoTel;
	/** * 资质 */
	@ColumnName("资质")
	private String userinfoQuality;
	/** * 手机 */
	@ColumnName("手机")
	private String userinfoPhone;
	/** * 法人 */
	@ColumnName("法人")
	private String userinfoCorp;
	/** * 法人身份证号*/
	@ColumnName("法人身份证号")
	private String userinfoCoid;
	/** * 邮箱*/
	@ColumnName("邮箱")
	private String userinfoEmail;
	/** 纳税人识别号 **/
	@ColumnName("税号")
	private String userinfoTaun;
	/** * 联系人 */
	@ColumnName("联系人")
	private String userinfoCon;
	/** * 联系人手机号 */
	@ColumnName("联系人手机号")
	private String userinfoConPhone;
	/** * 联系人QQ */
	@ColumnName("联系人QQ")
	private String userinfoConQq;
	/** * 证件号 */
	@ColumnName("证件号")
	private String userinfoCertNo;
	/** * 证件号1 */
	@ColumnName("证件号1")
	private String userinfoCert1No;
	/** * 证件号2 */
	@ColumnName("证件号2")
	private String userinfoCert2No;
	/** * 证件URL*/
	@ColumnName("证件URL")
	private String userinfoCertUrl;
	/** * 证件1URL*/
	@ColumnName("证件1URL")
	private String userinfoCert1Url;
	/** * 证件2URL*/
	@ColumnName("证件2URL")
	private String userinfoCert2Url;
	/** * 连接说明*/
	@ColumnName("连接说明")
	private String userinfoRemark;
	/** * 有效时间*/
	@ColumnName("有效时间")
	private Date userinfoEdate;
	/** * 测试环境标识0-未初始化1-已初始化*/
	@ColumnName("测试环境标识0-未初始化1-已初始化")
	private Integer userinfoTestsync;
	/** * 生产环境标识0-未初始化1-已初始化*/
	@ColumnName("生产环境标识0-未初始化1-已初始化")
	private Integer userinfoProdsync;
	/** * 缴费状态0-未缴费1-已缴费*/
	@ColumnName("缴费状态0-未缴费1-已缴费")
	private Integer userinfoFeestatus;
	/** * 缴费有效时间*/
	@ColumnName("缴费有效时间")
	private Date userinfoFeeedate;
	/** * 外系统号码*/
	@ColumnName("外系统号码")
	private String userinfoOcode;
	/** * 频道代码*/
	@ColumnName("频道代码")
	private String mschannelCode;
	/** * 频道名称*/
	@ColumnName("频道名称")
	private String mschannelName;
	/** * 处置状态0正常1黑名单2*/
	@ColumnName("处置状态0正常1黑名单2")
	private Integer userinfoBtate;
	/** * 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;
	/** * 经营范围 */
	@ColumnName("经营范围")
	private String userinfoScope;
	/** * 下单数量 */
	@ColumnName("下单数量")
	private Integer userinfoOrder;
	/** * 网站地址 */
	@ColumnName("网站地址")
	private String webSiteUrl;
	/** * 公司代码 */
	@ColumnName("公司代码")
	private String companyCode;
	/** * 公司类型 */
	@ColumnName("公司类型")
	private Integer companyType;
	private String userinfoMap;
	/** * 省名称*/
	@ColumnName("省名称")
	private String provinceName;
	/** * 国家代码 */
	@ColumnName("国家代码")
	private String perganaCode;
	/** * 国家名称 */
	@ColumnName("国家名称")
	private String perganaName;
	/** * 区名称*/
	@ColumnName("区名称")
	private String areaName;
	/** * 市名称 */
	@ColumnName("市名称")
	private String cityName;
	/** * 省代码*/
	@ColumnName("省代码")
	private String provinceCode;
	/** * 市代码*/
	@ColumnName("市代码")
	private String cityCode;
	/** * 区代码*/
	@ColumnName("区代码")
	private String areaCode;
	/** * 详细地址 */
	@ColumnName("详细地址")
	private String companyAddress;
    //实例ICODE
	private String appmanageIcode;
	/** * 传真 */
	@ColumnName("传真")
	private String fax;
	/** * 角色代码 */
	@ColumnName("角色代码")
	private String roleCode;
	/** * 街道代码 */
	@ColumnName("街道代码")
	private String roadCode;
	/** * 街道名称 */
	@ColumnName("街道名称")
	private String roadName;
	/*** 会员等级 */
	@ColumnName("会员等级")
	private Integer userinfoLevel;
	/** * 合作方标识 */
	@ColumnName("合作方标识")
	private Integer partnerType;
	/** * 邀请码 */
	@ColumnName("邀请码")
	private String userinfoInvite;
	/** * CA代码 */
	@ColumnName("CA代码")
	private String userinfoCacode;
	/** * 分享者代码 */
	@ColumnName("分享者代码")
	private String userinfoDiscode;
	/** * 分享者名称 */
	@ColumnName("分享者名称")
	private String userinfoDisname;
	/** * 合作方代码 */
	@ColumnName("合作方代码")
	private String partnerCode;
	/** * 开户状态 */
	@ColumnName("开户状态")
	private Integer userinfoState;
	/** * 身份码 */
	@ColumnName("身份码")
	private String userinfoUcode;
	/** * 父会员名称 */
	@ColumnName("父会员名称")
	private String userinfoParentName;
	/** * 父会员代码 */
	@ColumnName("父会员代码")
	private String userinfoParentCode;
	/** * 来源渠道代码 */
	@ColumnName("来源渠道代码")
	private String userinfoChannelcode;
	/** * 来源渠道名称 */
	@ColumnName("来源渠道名称")
	private String userinfoChannelname;
	/** * 来源产品代码 */
	@ColumnName("来源产品代码")
	private String proappCode;
        /** * 资质续签管理分类码 */
	private String qualityQtypeCode;
	/** * 资质续签管理分类名称 */
	private String qualityQtypeName;
	/** * 分类 */
	@ColumnName("分类")
	private String userinfoSort;
	/** * 渠道代码 */
	@ColumnName("渠道代码")
	private String userinfoDischannelcode;
	/** * 渠道名称 */
	@ColumnName("渠道名称")
	private String userinfoDischannelname;
	/** * 部门代码 */
	@ColumnName("部门代码")
	private String departCode;
	/** * 部门名称 */
	@ColumnName("部门名称")
	private String departName;
	/** * 员工代码 */
	@ColumnName("员工代码")
	private String employeeCode;
	/** * 员工名称 */
	@ColumnName("员工名称")
	private String employeeName;
	/** * 第一次登陆时间 */
	@ColumnName("第一次登陆时间")
	private Date userinfoLoginf;
	/** * 最后一次登陆时间 */
	@ColumnName("最后一次登陆时间")
	private Date userinfoLoginl;
        /** * 相关业务分类 */
	@ColumnName("相关业务分类")
	private String userinfoOpcode;
	/** * 相关业务分类 */
	@ColumnName("相关业务分类")
	private String userinfoOpcode1;
	/** * 相关业务分类 */
	@ColumnName("相关业务分类")
	private String userinfoOpcode2;
	/** * 发票类型 */
	@ColumnName("发票类型")
	private String userinfoInv;
        /** * 客户组 */
	@ColumnName("客户组")
	private String userinfoGroup;
	/*** 付款方式 */
	@ColumnName("付款方式")
	private String userinfoPaybalance;
     /*** 公司简称 */
	@ColumnName("公司简称")
    private String companyShortname;
	/**
	 * Held as given, not copied. The caller's list and this request share the same elements, so
	 * later changes by the caller show up here.
	 */
	private List<UmUserinfoChannelDomain> umUserinfoChannelDomainList;
	/**
	 * Held as given, like the channel list above. Null and empty are both accepted, since check()
	 * tests nothing.
	 */
	private List<UmUserinfoQuaDomain> umUserinfoQuaList;
	/**
	 * The label is the plain word "logo", unlike the Chinese labels on the other fields.
	 */
	@ColumnName("logo")
 	private String userinfoLogo;
 	@ColumnName("企业封面")
 	private String userinfoPicpath;
	@ColumnName("企业简介")
 	private String userinfoIntroduction;
 	@ColumnName("大事记")
 	private String userinfoBigthing;
 	/*** 创建时间 */
	@ColumnName("创建时间")
	private Date gmtCreate;
	/*** 修改时间 */
	@ColumnName("修改时间")
	private Date gmtModified;
	/*** 备注 */
	@ColumnName("备注")
	private String memo;
	/*** 状态 */
	@ColumnName("状态")
	private Integer dataState;
	/*** 所属用户代码 */
	@ColumnName("所属用户代码")
	private String memberMcode;
	/**
	 * Fixes the outside API name for this request to "sendSaveBusUserinfo". Every instance targets
	 * the same endpoint name, whatever its fields hold.
	 */
	@Override
	public void intOutsideApiUrl() {
		// Nothing in this class calls intOutsideApiUrl, so the name is stored only when the parent
		// or some caller invokes it. Calling it again just writes the same string.
		this.setOutsideApiUrl("sendSaveBusUserinfo");
	}
	/**
	 * Builds the parameter map from this request's properties via BeanUtils.copyAllPropertys. If
	 * the copy throws, the exception is logged at info level, not rethrown, and the map is
	 * returned as far as it got, possibly empty. A caller therefore never sees a failure here,
	 * only a map that may lack entries.
	 */
	@Override
	public Map<String, Object> getTextParams() {
		// A new map on every call, so changes a caller makes to the returned map do not carry over
		// to the next call.
		Map<String, Object> txtParams = new HashMap<String, Object>();
		// Only the property copy is guarded. Building the map before it cannot throw a checked
		// exception, and the return after it runs even when the copy fails.
		try {
			// The map goes in first and this request second. The map starts empty and no other
			// code holds it, so every entry in the result comes from this one call.
			BeanUtils.copyAllPropertys(txtParams, this);
		} catch (Exception e) {
			// The SYS_CODE prefix plus ".e" tags this log line so it can be found among other
			// requests' logs.
			logger.info(SYS_CODE + ".e",e);
		}
		// The result is a plain HashMap, so its iteration order is unspecified and null values are
		// allowed. A consumer must not depend on key order or assume every value is non-null.
		return txtParams;
	}
	/**
	 * Returns a class literal, the same Class object on every call. Its type matches the
	 * SupperRequest<UmUserinfoResponse> type argument, which lets the declared
	 * Class<UmUserinfoResponse> return type compile without a cast.
	 */
	@Override
	public Class<UmUserinfoResponse> getResponseClass() {
		// mended: was null, which the facade's getResponseClass().newInstance() cannot take
		return UmUserinfoResponse.class;
	}
	/**
	 * The body is empty, so no field is required and no value range is checked before sending. All
	 * fields may be null, including userinfoId and tenantCode.
	 */
	@Override
	public void check() throws ApiException {
		
	}
	/**
	 * The id is an Integer and has no default, so it is null until setUserinfoId is called.
	 * Unboxing the result into an int before then throws a NullPointerException.
	 */
	public Integer getUserinfoId() {
		return userinfoId;
	}
	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}
	/**
	 * userCode, userinfoCode and memberMcode are separate fields, and setting one never fills the
	 * others, so a caller must set each code it needs.
	 */
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUserinfoCompname() {
		return userinfoCompname;
	}
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	/**
	 * Any Integer or null is kept as given. Nothing here limits the value to the two codes its
	 * label lists, so a caller that relies on them must check the value itself.
	 */
	public Integer getUserinfoType() {
		return userinfoType;
	}
	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}
	public String getUserinfoTel() {
		return userinfoTel;
	}
	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}
	public String getUserinfoQuality() {
		return userinfoQuality;
	}
	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
	public String getUserinfoPhone() {
		return userinfoPhone;
	}
	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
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
	 * Stored as given. Nothing checks the format, so an empty string, a value without an at sign,
	 * or null all stay stored unchanged.
	 */
	public String getUserinfoEmail() {
		return userinfoEmail;
	}
	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}
	public String getUserinfoTaun() {
		return userinfoTaun;
	}
	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}
	public String getUserinfoCon() {
		return userinfoCon;
	}
	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}
	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}
	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}
	public String getUserinfoConQq() {
		return userinfoConQq;
	}
	public void setUserinfoConQq(String userinfoConQq) {
		this.userinfoConQq = userinfoConQq;
	}
	/**
	 * The three certificate numbers and the three certificate URLs are independent fields. Nothing
	 * links a number to its URL, so setting one without the other leaves that pair half filled.
	 */
	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}
	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}
	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}
	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}
	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}
	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}
	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}
	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}
	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}
	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}
	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}
	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}
	public String getUserinfoRemark() {
		return userinfoRemark;
	}
	public void setUserinfoRemark(String userinfoRemark) {
		this.userinfoRemark = userinfoRemark;
	}
	/**
	 * Returns the stored Date object itself, not a copy. Date is mutable, so calling setTime on
	 * the result changes the value this request holds.
	 */
	public Date getUserinfoEdate() {
		return userinfoEdate;
	}
	/**
	 * Stores the caller's Date reference, so a later setTime by the caller on that same object
	 * shows up here too. Pass a new Date if the value must stay fixed.
	 */
	public void setUserinfoEdate(Date userinfoEdate) {
		this.userinfoEdate = userinfoEdate;
	}
	/**
	 * Integer objects compared with == are compared by identity, and caching is only guaranteed
	 * from -128 to 127. Compare this flag with equals, for example
	 * Integer.valueOf(1).equals(getUserinfoTestsync()), which also returns false rather than
	 * throwing when the field is null.
	 */
	public Integer getUserinfoTestsync() {
		return userinfoTestsync;
	}
	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}
	public Integer getUserinfoProdsync() {
		return userinfoProdsync;
	}
	public void setUserinfoProdsync(Integer userinfoProdsync) {
		this.userinfoProdsync = userinfoProdsync;
	}
	public Integer getUserinfoFeestatus() {
		return userinfoFeestatus;
	}
	public void setUserinfoFeestatus(Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
	}
	/**
	 * The same reference rule as getUserinfoEdate applies to this date and to every other Date
	 * field below: the getter and setter pass the object through unchanged.
	 */
	public Date getUserinfoFeeedate() {
		return userinfoFeeedate;
	}
	public void setUserinfoFeeedate(Date userinfoFeeedate) {
		this.userinfoFeeedate = userinfoFeeedate;
	}
	public String getUserinfoOcode() {
		return userinfoOcode;
	}
	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
	public String getMschannelCode() {
		return mschannelCode;
	}
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}
	public String getMschannelName() {
		return mschannelName;
	}
	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}
	/**
	 * There is no range check. Values beyond the codes in the label, negative numbers and null are
	 * all stored unchanged.
	 */
	public Integer getUserinfoBtate() {
		return userinfoBtate;
	}
	public void setUserinfoBtate(Integer userinfoBtate) {
		this.userinfoBtate = userinfoBtate;
	}
	/**
	 * Overrides the parent's accessor and keeps tenantCode in this class's own field. Reads
	 * through this class's getter therefore return this field's value.
	 */
	@Override
	public String getTenantCode() {
		// Any tenant code the parent stores for itself is left untouched by these two methods.
		// Parent code that read such storage directly, instead of calling getTenantCode, would not
		// see a value set here.
		return tenantCode;
	}
	/**
	 * Pairs with the getter above; both work on this class's own tenantCode field.
	 */
	@Override
	public void setTenantCode(String tenantCode) {
		// Accepts null and any string, with no trimming; the value is stored exactly as passed.
		this.tenantCode = tenantCode;
	}
	public String getUserinfoScope() {
		return userinfoScope;
	}
	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}
	/**
	 * Null until set. Arithmetic on the result, for example getUserinfoOrder() + 1, throws a
	 * NullPointerException on unboxing until a value has been stored.
	 */
	public Integer getUserinfoOrder() {
		return userinfoOrder;
	}
	public void setUserinfoOrder(Integer userinfoOrder) {
		this.userinfoOrder = userinfoOrder;
	}
	public String getWebSiteUrl() {
		return webSiteUrl;
	}
	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}
	/**
	 * companyCode and companyType are independent of userinfoCompname and companyShortname, and
	 * nothing keeps the code, type and names consistent with one another.
	 */
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public Integer getCompanyType() {
		return companyType;
	}
	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
	}


	public String getUserinfoMap() {
		return userinfoMap;
	}
	public void setUserinfoMap(String userinfoMap) {
		this.userinfoMap = userinfoMap;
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
	/**
	 * Each region level keeps its code and its name in separate fields, and nothing keeps them in
	 * step. Changing provinceCode leaves provinceName as it was, and the same holds for city, area
	 * and road.
	 */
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
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getRoleCode() {
		return roleCode;
	}
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}
	public String getRoadCode() {
		return roadCode;
	}
	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}
	public String getRoadName() {
		return roadName;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public Integer getUserinfoLevel() {
		return userinfoLevel;
	}
	public void setUserinfoLevel(Integer userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}
	/**
	 * partnerType is an Integer while partnerCode is a String. Both may be null, and they are set
	 * independently, with no check that one implies the other.
	 */
	public Integer getPartnerType() {
		return partnerType;
	}
	public void setPartnerType(Integer partnerType) {
		this.partnerType = partnerType;
	}
	public String getUserinfoInvite() {
		return userinfoInvite;
	}
	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
	}

	public String getUserinfoCacode() {
		return userinfoCacode;
	}
	public void setUserinfoCacode(String userinfoCacode) {
		this.userinfoCacode = userinfoCacode;
	}
	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}
	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}
	public String getUserinfoDisname() {
		return userinfoDisname;
	}
	public void setUserinfoDisname(String userinfoDisname) {
		this.userinfoDisname = userinfoDisname;
	}
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	/**
	 * Null until set. Like the other Integer state flags here, it should be compared with equals
	 * rather than == or unboxing.
	 */
	public Integer getUserinfoState() {
		return userinfoState;
	}
	public void setUserinfoState(Integer userinfoState) {
		this.userinfoState = userinfoState;
	}
	public String getUserinfoUcode() {
		return userinfoUcode;
	}
	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}
	public String getUserinfoParentName() {
		return userinfoParentName;
	}
	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}
	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}
	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}
	/**
	 * This channel code is separate from mschannelCode, userinfoDischannelcode and the channel
	 * domain list. Setting one never touches the others.
	 */
	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}
	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}
	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}
	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}
	public String getProappCode() {
		return proappCode;
	}
    public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}
	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}
	public String getQualityQtypeName() {
		return qualityQtypeName;
	}
	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}
	public String getUserinfoSort() {
		return userinfoSort;
	}
	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}
	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}
	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}
	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}
	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}
	public String getDepartCode() {
		return departCode;
	}
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}
	public String getDepartName() {
		return departName;
	}
	public void setDepartName(String departName) {
		this.departName = departName;
	}
	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	/**
	 * The first-login and last-login dates are set independently. Nothing enforces that the first
	 * is not after the last, or that either is present.
	 */
	public Date getUserinfoLoginf() {
		return userinfoLoginf;
	}
	public void setUserinfoLoginf(Date userinfoLoginf) {
		this.userinfoLoginf = userinfoLoginf;
	}
	public Date getUserinfoLoginl() {
		return userinfoLoginl;
	}
	public void setUserinfoLoginl(Date userinfoLoginl) {
		this.userinfoLoginl = userinfoLoginl;
	}
	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}
	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}
	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}
	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}
	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}
	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}
	public String getUserinfoInv() {
		return userinfoInv;
	}
	public void setUserinfoInv(String userinfoInv) {
		this.userinfoInv = userinfoInv;
	}
	public String getUserinfoGroup() {
		return userinfoGroup;
	}
	public void setUserinfoGroup(String userinfoGroup) {
		this.userinfoGroup = userinfoGroup;
	}
	public String getUserinfoPaybalance() {
		return userinfoPaybalance;
	}
	public void setUserinfoPaybalance(String userinfoPaybalance) {
		this.userinfoPaybalance = userinfoPaybalance;
	}
	/**
	 * The short name is held apart from userinfoCompname, and nothing derives one from the other.
	 */
	public String getCompanyShortname() {
		return companyShortname;
	}
	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}
	/**
	 * Returns the held list itself. Adding or removing through the result changes this request's
	 * list, and the result is null if no list was set.
	 */
	public List<UmUserinfoChannelDomain> getUmUserinfoChannelDomainList() {
		return umUserinfoChannelDomainList;
	}
	/**
	 * Stores the reference directly; passing null clears the list.
	 */
	public void setUmUserinfoChannelDomainList(
		List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) {
		this.umUserinfoChannelDomainList = umUserinfoChannelDomainList;
	}
	/**
	 * Same sharing as the channel list: the result is the stored reference, null until set, and
	 * edits through it change what this request holds.
	 */
	public List<UmUserinfoQuaDomain> getUmUserinfoQuaList() {
		return umUserinfoQuaList;
	}
	/**
	 * Stores the reference directly, with no copy and no null check.
	 */
	public void setUmUserinfoQuaList(List<UmUserinfoQuaDomain> umUserinfoQuaList) {
		this.umUserinfoQuaList = umUserinfoQuaList;
	}
	public String getUserinfoLogo() {
		return userinfoLogo;
	}
	public void setUserinfoLogo(String userinfoLogo) {
		this.userinfoLogo = userinfoLogo;
	}
	public String getUserinfoPicpath() {
		return userinfoPicpath;
	}
	public void setUserinfoPicpath(String userinfoPicpath) {
		this.userinfoPicpath = userinfoPicpath;
	}
	/**
	 * There is no length or content check. The introduction and the text beside it are kept as
	 * whatever the caller gave, including an empty string or null.
	 */
	public String getUserinfoIntroduction() {
		return userinfoIntroduction;
	}
	public void setUserinfoIntroduction(String userinfoIntroduction) {
		this.userinfoIntroduction = userinfoIntroduction;
	}
	public String getUserinfoBigthing() {
		return userinfoBigthing;
	}
	public void setUserinfoBigthing(String userinfoBigthing) {
		this.userinfoBigthing = userinfoBigthing;
	}
	/**
	 * Nothing in this class stamps the creation or modification time, so gmtCreate and gmtModified
	 * stay null unless a caller sets them.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public Date getGmtModified() {
		return gmtModified;
	}
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * Null until set, so read it with a null check or equals rather than by unboxing.
	 */
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * memberMcode is read and written only through this pair, and no other setter fills it.
	 */
	public String getMemberMcode() {
		return memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}


}

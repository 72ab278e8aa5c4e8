/*
 * Holds one user-information record as a flat bean: company and contact details, certificate
 * numbers and links, region codes and names, status flags, channel, referral and staff codes,
 * login dates, and a list of channel entries. It extends BaseDomain and implements Serializable,
 * and most fields carry a @ColumnName annotation whose text is a readable label for that field.
 * Every instance field has one getter and one setter that read or assign it directly, with no
 * checks, conversions, defaults or copies. Callers can fill the record through the setters in any
 * order and read the same values back. With no explicit constructor and no field initializers,
 * every instance field starts as null.
 */
package com.talvibex.laser.service.ext.skshu.domain.um;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;

/**
 * 用户信息扩展
 * <p>用户信息扩展</p>
 *
 */
public class UmUserinfoDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization compares this version identifier when reading a stream back. Changing it
	 * makes streams written under the old value fail to deserialize into this class, so leave it
	 * alone unless old serialized records should be rejected.
	 */
	private static final long serialVersionUID = 3858491103375368044L;

	/**
	 * 用户自增id
	 */
	private java.lang.Integer userinfoId;
	/**
	 * 用户代码(管理)
	 */
	@ColumnName("用户代码")
	private String userCode;
	/**
	 * 代码(um_user)(USER_PCODE)
	 */
	@ColumnName("代码um_user(USER_PCODE)")
	private String userinfoCode;
	/**
	 * 公司名称
	 */
	@ColumnName("公司名称")
	private String userinfoCompname;
	/**
	 * 2公司 1个人
	 */
	@ColumnName("2公司1个人")
	private java.lang.Integer userinfoType;
	/**
	 * 电话
	 */
	@ColumnName("电话")
	private String userinfoTel;
	/**
	 * 资质
	 */
	@ColumnName("资质")
	private String userinfoQuality;
	/**
	 * 手机
	 */
	@ColumnName("手机")
	private String userinfoPhone;
	/**
	 * 法人
	 */
	@ColumnName("法人")
	private String userinfoCorp;
	/**
	 * 法人身份证号
	 */
	@ColumnName("法人身份证号")
	private String userinfoCoid;
	/**
	 * 邮箱
	 */
	@ColumnName("邮箱")
	private String userinfoEmail;
	/**
	 * 税号
	 */
	@ColumnName("税号")
	private String userinfoTaun;
	/**
	 * 联系人
	 */
	@ColumnName("联系人")
	private String userinfoCon;
	/**
	 * 所属用户代码
	 */
	@ColumnName("所属用户代码")
	private String memberMcode;
	/**
	 * 联系人手机号
	 */
	@ColumnName("联系人手机号")
	private String userinfoConPhone;
	/**
	 * 联系人QQ
	 */
	@ColumnName("联系人QQ")
	private String userinfoConQq;
	/**
	 * 证件号
	 */
	@ColumnName("证件号")
	private String userinfoCertNo;
	/**
	 * 证件号1
	 */
	@ColumnName("证件号1")
	private String userinfoCert1No;
	/**
	 * 证件号2
	 */
	@ColumnName("证件号2")
	private String userinfoCert2No;
	/**
	 * 证件URL
	 */
	@ColumnName("证件URL")
	private String userinfoCertUrl;
	/**
	 * 证件1URL
	 */
	@ColumnName("证件1URL")
	private String userinfoCert1Url;
	/**
	 * 证件2URL
	 */
	@ColumnName("证件2URL")
	private String userinfoCert2Url;
	/**
	 * 连接说明
	 */
	@ColumnName("连接说明")
	private String userinfoRemark;
	/**
	 * 有效时间
	 */
	@ColumnName("有效时间")
	private java.util.Date userinfoEdate;
	/**
	 * 测试环境标识0-未初始化1-已初始化
	 */
	@ColumnName("测试环境标识0-未初始化1-已初始化")
	private java.lang.Integer userinfoTestsync;
	/**
	 * 生产环境标识0-未初始化1-已初始化
	 */
	@ColumnName("生产环境标识0-未初始化1-已初始化")
	private java.lang.Integer userinfoProdsync;
	/**
	 * 缴费状态0-未缴费1-已缴费
	 */
	@ColumnName("缴费状态0-未缴费1-已缴费")
	private java.lang.Integer userinfoFeestatus;
	/**
	 * 缴费有效时间
	 */
	@ColumnName("缴费有效时间")
	private java.util.Date userinfoFeeedate;
	/**
	 * 外系统号码
	 */
	@ColumnName("外系统号码")
	private String userinfoOcode;
	/**
	 * 频道代码
	 */
	@ColumnName("频道代码")
	private String mschannelCode;
	/**
	 * 频道名称
	 */
	@ColumnName("频道名称")
	private String mschannelName;
	/**
	 * 处置状态0正常1黑名单2
	 */
	@ColumnName("处置状态0正常1黑名单2")
	private java.lang.Integer userinfoBtate;
	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * 经营范围
	 */
	@ColumnName("经营范围")
	private String userinfoScope;
	/**
	 * 下单数量
	 */
	@ColumnName("下单数量")
	private java.lang.Integer userinfoOrder;
	/**
	 * 网站地址
	 */
	@ColumnName("网站地址")
	private String webSiteUrl;
	/**
	 * 公司代码
	 */
	@ColumnName("公司代码")
	private String companyCode;
	/**
	 * 公司类型
	 */
	@ColumnName("公司类型")
	private java.lang.Integer companyType;

	private String userinfoMap;

	/**
	 * 省名称
	 */
	@ColumnName("省名称")

	private String provinceName;
	/**
	 * 国家代码
	 */
	@ColumnName("国家代码")
	private String perganaCode;
	/**
	 * 国家名称
	 */
	@ColumnName("国家名称")
	private String perganaName;
	/**
	 * 区名称
	 */
	@ColumnName("区名称")
	private String areaName;
	/**
	 * 市名称
	 */
	@ColumnName("市名称")
	private String cityName;
	/**
	 * 省代码
	 */
	@ColumnName("省代码")
	private String provinceCode;
	/**
	 * 市代码
	 */
	@ColumnName("市代码")
	private String cityCode;
	/**
	 * 区代码
	 */
	@ColumnName("区代码")
	private String areaCode;
	/**
	 * 详细地址
	 */
	@ColumnName("详细地址")
	private String companyAddress;

	private String appmanageIcode;
	/**
	 * 传真
	 */
	@ColumnName("传真")
	private String fax;
	/**
	 * 角色代码
	 */
	@ColumnName("角色代码")
	private String roleCode;
	/**
	 * 街道代码
	 */
	@ColumnName("街道代码")
	private String roadCode;
	/**
	 * 街道名称
	 */
	@ColumnName("街道名称")
	private String roadName;
	/**
	 * 会员等级
	 */
	@ColumnName("会员等级")
	private java.lang.Integer userinfoLevel;
	/**
	 * 合作方标识
	 */
	@ColumnName("合作方标识")
	private java.lang.Integer partnerType;
	/**
	 * 邀请码
	 */
	@ColumnName("邀请码")
	private String userinfoInvite;
	/**
	 * CA代码
	 */
	@ColumnName("CA代码")
	private String userinfoCacode;
	/**
	 * 分享者代码
	 */
	@ColumnName("分享者代码")
	private String userinfoDiscode;
	/**
	 * 分享者名称
	 */
	@ColumnName("分享者名称")
	private String userinfoDisname;
	/**
	 * 合作方代码
	 */
	@ColumnName("合作方代码")
	private String partnerCode;
	/**
	 * 开户状态
	 */
	@ColumnName("开户状态")
	private Integer userinfoState;
	/**
	 * 身份码
	 */
	@ColumnName("身份码")
	private String userinfoUcode;
	/**
	 * 父会员名称
	 */
	@ColumnName("父会员名称")
	private String userinfoParentName;
	/**
	 * 父会员代码
	 */
	@ColumnName("父会员代码")
	private String userinfoParentCode;
	/**
	 * 来源渠道代码
	 */
	@ColumnName("来源渠道代码")
	private String userinfoChannelcode;
	/**
	 * 来源渠道名称
	 */
	@ColumnName("来源渠道名称")
	private String userinfoChannelname;
	/**
	 * 来源产品代码
	 */
	@ColumnName("来源产品代码")
	private String proappCode;
	/**
	 * 资质类型代码
	 */

	private String qualityQtypeCode;
	/**
	 * 资质类型名称
	 */

	private String qualityQtypeName;
	/**
	 * 分类
	 */
	@ColumnName("分类")
	private String userinfoSort;
	/**
	 * 渠道代码
	 */
	@ColumnName("渠道代码")
	private String userinfoDischannelcode;
	/**
	 * 渠道名称
	 */
	@ColumnName("渠道名称")
	private String userinfoDischannelname;
	/**
	 * 部门代码
	 */
	@ColumnName("部门代码")
	private String departCode;
	/**
	 * 部门名称
	 */
	@ColumnName("部门名称")
	private String departName;
	/**
	 * 员工代码
	 */
	@ColumnName("员工代码")
	private String employeeCode;
	/**
	 * 员工名称
	 */
	@ColumnName("员工名称")
	private String employeeName;
	/**
	 * 第一次登陆时间
	 */
	@ColumnName("第一次登陆时间")
	private java.util.Date userinfoLoginf;
	/**
	 * 最后一次登陆时间
	 */
	@ColumnName("最后一次登陆时间")
	private java.util.Date userinfoLoginl;
	/**
	 * 相关业务分类
	 */
	@ColumnName("相关业务分类")
	private String userinfoOpcode;
	/**
	 * 相关业务分类
	 */
	@ColumnName("相关业务分类")
	private String userinfoOpcode1;
	/**
	 * 相关业务分类
	 */
	@ColumnName("相关业务分类")
	private String userinfoOpcode2;
	/**
	 * 发票类型
	 */
	@ColumnName("发票类型")
	private String userinfoInv;
	/**
	 * 客户组
	 */
	@ColumnName("客户组")
	private String userinfoGroup;
	/**
	 * 付款方式
	 */
	@ColumnName("付款方式")
	private String userinfoPaybalance;

	/**
	 * This annotation applies to companyShortname directly below it, even though the field has no
	 * Javadoc of its own. The label text is the only description attached to this field.
	 */
	@ColumnName("公司简称")
	private String companyShortname;

	/**
	 * This field carries no label and starts as null, not as an empty list. Readers must handle
	 * null before iterating. The setter stores the caller's list object itself, so changes the
	 * caller makes to that list afterwards show through this record. Default Java serialization
	 * also writes this list and its elements with the record.
	 */
	private List<UmUserinfoChannelDomain> umUserinfoChannelDomainList;

	/**
	 * logo
	 */
	@ColumnName("logo")
	private String userinfoLogo;
	/**
	 * 企业封面
	 */
	@ColumnName("企业封面")
	private String userinfoPicpath;
	/**
	 * 企业简介
	 */
	@ColumnName("企业简介")
	private String userinfoIntroduction;

	/**
	 * 大事记
	 */
	@ColumnName("大事记")
	private String userinfoBigthing;

	/**
	 * These accessors come ahead of the userinfoId block, out of field order. They follow the same
	 * plain pattern as the rest: no Javadoc, no checks.
	 */
	public String getMemberMcode() {
		return memberMcode;
	}
	/**
	 * Null and empty strings are accepted as they are. Nothing here links memberMcode to userCode
	 * or userinfoCode, so keeping those values consistent is left to the caller.
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}
	/**
	 * 用户自增id
	 * 
	 * @return
	 */
	public java.lang.Integer getUserinfoId() {
		// This value is a boxed Integer and is null until a setter or loader fills it. Unboxing it
		// into an int, for example in arithmetic or a comparison with ==, throws
		// NullPointerException on a fresh record.
		return this.userinfoId;
	}
	/**
	 * 用户自增id
	 * 
	 * @param userinfoId
	 */
	public void setUserinfoId(java.lang.Integer userinfoId) {
		// The setter does not check that the id is positive or unique. Any Integer, including
		// null, replaces the stored value.
		this.userinfoId = userinfoId;
	}			
	/**
	 * 用户代码(管理)
	 * 
	 * @return
	 */
	public String getUserCode() {
		return this.userCode;
	}
	/**
	 * 用户代码(管理)
	 * 
	 * @param userCode
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}			
	/**
	 * 代码(um_user)(USER_PCODE)
	 * 
	 * @return
	 */
	public String getUserinfoCode() {
		return this.userinfoCode;
	}
	/**
	 * 代码(um_user)(USER_PCODE)
	 * 
	 * @param userinfoCode
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}			
	/**
	 * 公司名称
	 * 
	 * @return
	 */
	public String getUserinfoCompname() {
		return this.userinfoCompname;
	}
	/**
	 * 公司名称
	 * 
	 * @param userinfoCompname
	 */
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}			
	/**
	 * 2公司 1个人
	 * 
	 * @return
	 */
	public java.lang.Integer getUserinfoType() {
		// The value comes back exactly as stored. Code that branches on the type should handle
		// null and values other than the two documented ones, because the setter restricts
		// neither.
		return this.userinfoType;
	}
	/**
	 * 2公司 1个人
	 * 
	 * @param userinfoType
	 */
	public void setUserinfoType(java.lang.Integer userinfoType) {
		// Any Integer is kept as given, so a value such as 3 or null is stored without complaint.
		this.userinfoType = userinfoType;
	}			
	/**
	 * 电话
	 * 
	 * @return
	 */
	public String getUserinfoTel() {
		return this.userinfoTel;
	}
	/**
	 * 电话
	 * 
	 * @param userinfoTel
	 */
	public void setUserinfoTel(String userinfoTel) {
		// Phone, mobile and fax values are free-form Strings. This class applies no format or
		// length rule to them.
		this.userinfoTel = userinfoTel;
	}			
	/**
	 * 资质
	 * 
	 * @return
	 */
	public String getUserinfoQuality() {
		return this.userinfoQuality;
	}
	/**
	 * 资质
	 * 
	 * @param userinfoQuality
	 */
	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}			
	/**
	 * 手机
	 * 
	 * @return
	 */
	public String getUserinfoPhone() {
		return this.userinfoPhone;
	}
	/**
	 * 手机
	 * 
	 * @param userinfoPhone
	 */
	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}			
	/**
	 * 法人
	 * 
	 * @return
	 */
	public String getUserinfoCorp() {
		return this.userinfoCorp;
	}
	/**
	 * 法人
	 * 
	 * @param userinfoCorp
	 */
	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}			
	/**
	 * 法人身份证号
	 * 
	 * @return
	 */
	public String getUserinfoCoid() {
		return this.userinfoCoid;
	}
	/**
	 * 法人身份证号
	 * 
	 * @param userinfoCoid
	 */
	public void setUserinfoCoid(String userinfoCoid) {
		// The ID number is stored as plain text. No masking or validation happens in the accessor,
		// so whatever the caller supplies is what later readers get.
		this.userinfoCoid = userinfoCoid;
	}			
	/**
	 * 邮箱
	 * 
	 * @return
	 */
	public String getUserinfoEmail() {
		return this.userinfoEmail;
	}
	/**
	 * 邮箱
	 * 
	 * @param userinfoEmail
	 */
	public void setUserinfoEmail(String userinfoEmail) {
		// The address text is accepted without any syntax check.
		this.userinfoEmail = userinfoEmail;
	}			
	/**
	 * 税号
	 * 
	 * @return
	 */
	public String getUserinfoTaun() {
		return this.userinfoTaun;
	}
	/**
	 * 税号
	 * 
	 * @param userinfoTaun
	 */
	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}			
	/**
	 * 联系人
	 * 
	 * @return
	 */
	public String getUserinfoCon() {
		return this.userinfoCon;
	}
	/**
	 * 联系人
	 * 
	 * @param userinfoCon
	 */
	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}			
	/**
	 * 联系人手机号
	 * 
	 * @return
	 */
	public String getUserinfoConPhone() {
		return this.userinfoConPhone;
	}
	/**
	 * 联系人手机号
	 * 
	 * @param userinfoConPhone
	 */
	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}			
	/**
	 * 联系人QQ
	 * 
	 * @return
	 */
	public String getUserinfoConQq() {
		return this.userinfoConQq;
	}
	/**
	 * 联系人QQ
	 * 
	 * @param userinfoConQq
	 */
	public void setUserinfoConQq(String userinfoConQq) {
		this.userinfoConQq = userinfoConQq;
	}			
	/**
	 * 证件号
	 * 
	 * @return
	 */
	public String getUserinfoCertNo() {
		return this.userinfoCertNo;
	}
	/**
	 * 证件号
	 * 
	 * @param userinfoCertNo
	 */
	public void setUserinfoCertNo(String userinfoCertNo) {
		// The three certificate number fields and the three certificate URL fields are independent
		// Strings. Setting one leaves the others unchanged, and nothing pairs a number with its
		// URL.
		this.userinfoCertNo = userinfoCertNo;
	}			
	/**
	 * 证件号1
	 * 
	 * @return
	 */
	public String getUserinfoCert1No() {
		return this.userinfoCert1No;
	}
	/**
	 * 证件号1
	 * 
	 * @param userinfoCert1No
	 */
	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}			
	/**
	 * 证件号2
	 * 
	 * @return
	 */
	public String getUserinfoCert2No() {
		return this.userinfoCert2No;
	}
	/**
	 * 证件号2
	 * 
	 * @param userinfoCert2No
	 */
	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}			
	/**
	 * 证件URL
	 * 
	 * @return
	 */
	public String getUserinfoCertUrl() {
		return this.userinfoCertUrl;
	}
	/**
	 * 证件URL
	 * 
	 * @param userinfoCertUrl
	 */
	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}			
	/**
	 * 证件1URL
	 * 
	 * @return
	 */
	public String getUserinfoCert1Url() {
		return this.userinfoCert1Url;
	}
	/**
	 * 证件1URL
	 * 
	 * @param userinfoCert1Url
	 */
	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}			
	/**
	 * 证件2URL
	 * 
	 * @return
	 */
	public String getUserinfoCert2Url() {
		return this.userinfoCert2Url;
	}
	/**
	 * 证件2URL
	 * 
	 * @param userinfoCert2Url
	 */
	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}			
	/**
	 * 连接说明
	 * 
	 * @return
	 */
	public String getUserinfoRemark() {
		return this.userinfoRemark;
	}
	/**
	 * 连接说明
	 * 
	 * @param userinfoRemark
	 */
	public void setUserinfoRemark(String userinfoRemark) {
		this.userinfoRemark = userinfoRemark;
	}			
	/**
	 * 有效时间
	 * 
	 * @return
	 */
	public java.util.Date getUserinfoEdate() {
		// Returns the same mutable Date object the setter received, not a copy. A caller that
		// calls setTime on the result changes the value held by this record.
		return this.userinfoEdate;
	}
	/**
	 * 有效时间
	 * 
	 * @param userinfoEdate
	 */
	public void setUserinfoEdate(java.util.Date userinfoEdate) {
		// Stores the caller's Date reference directly. Later changes the caller makes to that Date
		// also change this record's value.
		this.userinfoEdate = userinfoEdate;
	}			
	/**
	 * 测试环境标识0-未初始化1-已初始化
	 * 
	 * @return
	 */
	public java.lang.Integer getUserinfoTestsync() {
		// Only 0 and 1 are described for this flag, but the field is a boxed Integer, so null also
		// occurs on records where it was never set. Treat null separately from 0.
		return this.userinfoTestsync;
	}
	/**
	 * 测试环境标识0-未初始化1-已初始化
	 * 
	 * @param userinfoTestsync
	 */
	public void setUserinfoTestsync(java.lang.Integer userinfoTestsync) {
		// Any Integer is stored. The two-state meaning is kept only by callers passing 0 or 1.
		this.userinfoTestsync = userinfoTestsync;
	}			
	/**
	 * 生产环境标识0-未初始化1-已初始化
	 * 
	 * @return
	 */
	public java.lang.Integer getUserinfoProdsync() {
		return this.userinfoProdsync;
	}
	/**
	 * 生产环境标识0-未初始化1-已初始化
	 * 
	 * @param userinfoProdsync
	 */
	public void setUserinfoProdsync(java.lang.Integer userinfoProdsync) {
		// This flag is stored separately from the test-environment one, and neither setter updates
		// the other.
		this.userinfoProdsync = userinfoProdsync;
	}			
	/**
	 * 缴费状态0-未缴费1-已缴费
	 * 
	 * @return
	 */
	public java.lang.Integer getUserinfoFeestatus() {
		// Like the sync flags, this status may be null. Comparing it with
		// Integer.valueOf(1).equals(...) avoids the NullPointerException that unboxing would
		// raise.
		return this.userinfoFeestatus;
	}
	/**
	 * 缴费状态0-未缴费1-已缴费
	 * 
	 * @param userinfoFeestatus
	 */
	public void setUserinfoFeestatus(java.lang.Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
	}			
	/**
	 * 缴费有效时间
	 * 
	 * @return
	 */
	public java.util.Date getUserinfoFeeedate() {
		return this.userinfoFeeedate;
	}
	/**
	 * 缴费有效时间
	 * 
	 * @param userinfoFeeedate
	 */
	public void setUserinfoFeeedate(java.util.Date userinfoFeeedate) {
		// Holds the caller's Date reference without copying. This class does not compare it with
		// userinfoFeestatus, so a record can carry a paid status with a past or null date.
		this.userinfoFeeedate = userinfoFeeedate;
	}			
	/**
	 * 外系统号码
	 * 
	 * @return
	 */
	public String getUserinfoOcode() {
		return this.userinfoOcode;
	}
	/**
	 * 外系统号码
	 * 
	 * @param userinfoOcode
	 */
	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}			
	/**
	 * 频道代码
	 * 
	 * @return
	 */
	public String getMschannelCode() {
		return this.mschannelCode;
	}
	/**
	 * 频道代码
	 * 
	 * @param mschannelCode
	 */
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}			
	/**
	 * 频道名称
	 * 
	 * @return
	 */
	public String getMschannelName() {
		return this.mschannelName;
	}
	/**
	 * 频道名称
	 * 
	 * @param mschannelName
	 */
	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}			
	/**
	 * 处置状态0正常1黑名单2
	 * 
	 * @return
	 */
	public java.lang.Integer getUserinfoBtate() {
		// The value is returned as stored. Code that switches on it needs a default branch for
		// null and for codes outside the documented ones.
		return this.userinfoBtate;
	}
	/**
	 * 处置状态0正常1黑名单2
	 * 
	 * @param userinfoBtate
	 */
	public void setUserinfoBtate(java.lang.Integer userinfoBtate) {
		// The setter applies no range check, so any Integer or null is accepted.
		this.userinfoBtate = userinfoBtate;
	}			
	/**
	 * 租户ID
	 * 
	 * @return
	 */
	public String getTenantCode() {
		return this.tenantCode;
	}
	/**
	 * 租户ID
	 * 
	 * @param tenantCode
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}			
	/**
	 * 经营范围
	 * 
	 * @return
	 */
	public String getUserinfoScope() {
		return this.userinfoScope;
	}
	/**
	 * 经营范围
	 * 
	 * @param userinfoScope
	 */
	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}			
	/**
	 * 下单数量
	 * 
	 * @return
	 */
	public java.lang.Integer getUserinfoOrder() {
		// This is a stored number only. No method here increments it, so counting orders is the
		// caller's job, and null must be treated as unknown rather than zero.
		return this.userinfoOrder;
	}
	/**
	 * 下单数量
	 * 
	 * @param userinfoOrder
	 */
	public void setUserinfoOrder(java.lang.Integer userinfoOrder) {
		this.userinfoOrder = userinfoOrder;
	}			
	/**
	 * 网站地址
	 * 
	 * @return
	 */
	public String getWebSiteUrl() {
		return this.webSiteUrl;
	}
	/**
	 * 网站地址
	 * 
	 * @param webSiteUrl
	 */
	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}			
	/**
	 * 公司代码
	 * 
	 * @return
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}
	/**
	 * 公司代码
	 * 
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}			
	/**
	 * 公司类型
	 * 
	 * @return
	 */
	public java.lang.Integer getCompanyType() {
		// companyType is an Integer and userinfoType is a separate Integer. This class keeps no
		// rule linking the two.
		return this.companyType;
	}
	/**
	 * 公司类型
	 * 
	 * @param companyType
	 */
	public void setCompanyType(java.lang.Integer companyType) {
		this.companyType = companyType;
	}			
	/**
	 * Returns the unlabelled String as stored, or null if it was never set.
	 */
	public String getUserinfoMap() {
		return userinfoMap;
	}
	/**
	 * Accepts any String, including null. No parsing takes place on the way in.
	 */
	public void setUserinfoMap(String userinfoMap) {
		this.userinfoMap = userinfoMap;
	}
	/**
	 * 省名称
	 *
	 * @return
	 */
	public String getProvinceName() {
		// The @ColumnName on provinceName is separated from its field by a blank line, but Java
		// still attaches it to the next declaration, so this field is labelled like its
		// neighbours.
		return this.provinceName;
	}
	/**
	 * 省名称
	 *
	 * @param provinceName
	 */
	public void setProvinceName(String provinceName) {
		// Region names and region codes are set independently. Changing the province name does not
		// clear or update provinceCode, cityCode or areaCode, so callers keep code and name in
		// step.
		this.provinceName = provinceName;
	}
	/**
	 * 国家代码
	 * 
	 * @return
	 */
	public String getPerganaCode() {
		return this.perganaCode;
	}
	/**
	 * 国家代码
	 * 
	 * @param perganaCode
	 */
	public void setPerganaCode(String perganaCode) {
		this.perganaCode = perganaCode;
	}			
	/**
	 * 国家名称
	 * 
	 * @return
	 */
	public String getPerganaName() {
		return this.perganaName;
	}
	/**
	 * 国家名称
	 * 
	 * @param perganaName
	 */
	public void setPerganaName(String perganaName) {
		this.perganaName = perganaName;
	}
	/**
	 * 区名称
	 *
	 * @return
	 */
	public String getAreaName() {
		// Reads the field without "this.", which has the same effect here because no local
		// variable or parameter shadows it.
		return areaName;
	}
	/**
	 * 区名称
	 *
	 * @param areaName
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	/**
	 * 市名称
	 *
	 * @return
	 */
	public String getCityName() {
		return cityName;
	}
	/**
	 * 市名称
	 *
	 * @param cityName
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	/**
	 * 省代码
	 * 
	 * @return
	 */
	public String getProvinceCode() {
		return this.provinceCode;
	}
	/**
	 * 省代码
	 * 
	 * @param provinceCode
	 */
	public void setProvinceCode(String provinceCode) {
		// No hierarchy check is made between province, city, area and road codes. Each setter
		// replaces only its own field.
		this.provinceCode = provinceCode;
	}			
	/**
	 * 市代码
	 * 
	 * @return
	 */
	public String getCityCode() {
		return this.cityCode;
	}
	/**
	 * 市代码
	 * 
	 * @param cityCode
	 */
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}			
	/**
	 * 区代码
	 * 
	 * @return
	 */
	public String getAreaCode() {
		return this.areaCode;
	}
	/**
	 * 区代码
	 * 
	 * @param areaCode
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}			
	/**
	 * 详细地址
	 * 
	 * @return
	 */
	public String getCompanyAddress() {
		return this.companyAddress;
	}
	/**
	 * 详细地址
	 * 
	 * @param companyAddress
	 */
	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}
	/**
	 * Returns the unlabelled appmanageIcode String, or null if it was never set.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	/**
	 * Stores the value with no label, check or change.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * 传真
	 * 
	 * @return
	 */
	public String getFax() {
		return this.fax;
	}
	/**
	 * 传真
	 * 
	 * @param fax
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}			
	/**
	 * 角色代码
	 * 
	 * @return
	 */
	public String getRoleCode() {
		return this.roleCode;
	}
	/**
	 * 角色代码
	 * 
	 * @param roleCode
	 */
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}			
	/**
	 * 街道代码
	 * 
	 * @return
	 */
	public String getRoadCode() {
		return this.roadCode;
	}
	/**
	 * 街道代码
	 * 
	 * @param roadCode
	 */
	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}			
	/**
	 * 街道名称
	 * 
	 * @return
	 */
	public String getRoadName() {
		return this.roadName;
	}
	/**
	 * 街道名称
	 * 
	 * @param roadName
	 */
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}			
	/**
	 * 会员等级
	 * 
	 * @return
	 */
	public java.lang.Integer getUserinfoLevel() {
		// Level is a boxed Integer, so an unset level is null rather than 0. Ordering records by
		// level must decide where nulls go.
		return this.userinfoLevel;
	}
	/**
	 * 会员等级
	 * 
	 * @param userinfoLevel
	 */
	public void setUserinfoLevel(java.lang.Integer userinfoLevel) {
		this.userinfoLevel = userinfoLevel;
	}			
	/**
	 * 合作方标识
	 * 
	 * @return
	 */
	public java.lang.Integer getPartnerType() {
		return this.partnerType;
	}
	/**
	 * 合作方标识
	 * 
	 * @param partnerType
	 */
	public void setPartnerType(java.lang.Integer partnerType) {
		// Any Integer is accepted. The meaning of individual values is not defined in this class.
		this.partnerType = partnerType;
	}			
	/**
	 * 邀请码
	 * 
	 * @return
	 */
	public String getUserinfoInvite() {
		return this.userinfoInvite;
	}
	/**
	 * 邀请码
	 * 
	 * @param userinfoInvite
	 */
	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
	}			
	/**
	 * CA代码
	 * 
	 * @return
	 */
	public String getUserinfoCacode() {
		return this.userinfoCacode;
	}
	/**
	 * CA代码
	 * 
	 * @param userinfoCacode
	 */
	public void setUserinfoCacode(String userinfoCacode) {
		this.userinfoCacode = userinfoCacode;
	}			
	/**
	 * 分享者代码
	 * 
	 * @return
	 */
	public String getUserinfoDiscode() {
		return this.userinfoDiscode;
	}
	/**
	 * 分享者代码
	 * 
	 * @param userinfoDiscode
	 */
	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}			
	/**
	 * 分享者名称
	 * 
	 * @return
	 */
	public String getUserinfoDisname() {
		return this.userinfoDisname;
	}
	/**
	 * 分享者名称
	 * 
	 * @param userinfoDisname
	 */
	public void setUserinfoDisname(String userinfoDisname) {
		this.userinfoDisname = userinfoDisname;
	}			
	/**
	 * 合作方代码
	 * 
	 * @return
	 */
	public String getPartnerCode() {
		return this.partnerCode;
	}
	/**
	 * 合作方代码
	 * 
	 * @param partnerCode
	 */
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}			
	/**
	 * 开户状态
	 * 
	 * @return
	 */
	public Integer getUserinfoState() {
		// The account-opening state is declared as Integer rather than java.lang.Integer. Both
		// names mean the same type, so it behaves like the other boxed status fields and can be
		// null.
		return this.userinfoState;
	}
	/**
	 * 开户状态
	 * 
	 * @param userinfoState
	 */
	public void setUserinfoState(Integer userinfoState) {
		this.userinfoState = userinfoState;
	}			
	/**
	 * 身份码
	 * 
	 * @return
	 */
	public String getUserinfoUcode() {
		return this.userinfoUcode;
	}
	/**
	 * 身份码
	 * 
	 * @param userinfoUcode
	 */
	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}			
	/**
	 * 父会员名称
	 * 
	 * @return
	 */
	public String getUserinfoParentName() {
		return this.userinfoParentName;
	}
	/**
	 * 父会员名称
	 * 
	 * @param userinfoParentName
	 */
	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}			
	/**
	 * 父会员代码
	 * 
	 * @return
	 */
	public String getUserinfoParentCode() {
		return this.userinfoParentCode;
	}
	/**
	 * 父会员代码
	 * 
	 * @param userinfoParentCode
	 */
	public void setUserinfoParentCode(String userinfoParentCode) {
		// Parent code and parent name are separate fields. Setting one does not look up or fill in
		// the other, and no check stops a record from naming itself as its parent.
		this.userinfoParentCode = userinfoParentCode;
	}			
	/**
	 * 来源渠道代码
	 * 
	 * @return
	 */
	public String getUserinfoChannelcode() {
		return this.userinfoChannelcode;
	}
	/**
	 * 来源渠道代码
	 * 
	 * @param userinfoChannelcode
	 */
	public void setUserinfoChannelcode(String userinfoChannelcode) {
		// The source-channel fields here are distinct from mschannelCode/mschannelName and from
		// the dischannel pair further down. Each pair is set and read independently.
		this.userinfoChannelcode = userinfoChannelcode;
	}			
	/**
	 * 来源渠道名称
	 * 
	 * @return
	 */
	public String getUserinfoChannelname() {
		return this.userinfoChannelname;
	}
	/**
	 * 来源渠道名称
	 * 
	 * @param userinfoChannelname
	 */
	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}			
	/**
	 * 来源产品代码
	 * 
	 * @return
	 */
	public String getProappCode() {
		return this.proappCode;
	}
	/**
	 * 来源产品代码
	 * 
	 * @param proappCode
	 */
	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}			
	/**
	 * 资质类型代码
	 * 
	 * @return
	 */
	public String getQualityQtypeCode() {
		// This field has a Javadoc but no @ColumnName; the line where the annotation would sit is
		// blank. Label-driven handling sees no name for it.
		return this.qualityQtypeCode;
	}
	/**
	 * 资质类型代码
	 * 
	 * @param qualityQtypeCode
	 */
	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}			
	/**
	 * 资质类型名称
	 * 
	 * @return
	 */
	public String getQualityQtypeName() {
		// Like the type code above it, the type name carries no label and is not checked against
		// the code.
		return this.qualityQtypeName;
	}
	/**
	 * 资质类型名称
	 * 
	 * @param qualityQtypeName
	 */
	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}			
	/**
	 * 分类
	 * 
	 * @return
	 */
	public String getUserinfoSort() {
		return this.userinfoSort;
	}
	/**
	 * 分类
	 * 
	 * @param userinfoSort
	 */
	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}			
	/**
	 * 渠道代码
	 * 
	 * @return
	 */
	public String getUserinfoDischannelcode() {
		return this.userinfoDischannelcode;
	}
	/**
	 * 渠道代码
	 * 
	 * @param userinfoDischannelcode
	 */
	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}			
	/**
	 * 渠道名称
	 * 
	 * @return
	 */
	public String getUserinfoDischannelname() {
		return this.userinfoDischannelname;
	}
	/**
	 * 渠道名称
	 * 
	 * @param userinfoDischannelname
	 */
	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}			
	/**
	 * 部门代码
	 * 
	 * @return
	 */
	public String getDepartCode() {
		return this.departCode;
	}
	/**
	 * 部门代码
	 * 
	 * @param departCode
	 */
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}			
	/**
	 * 部门名称
	 * 
	 * @return
	 */
	public String getDepartName() {
		return this.departName;
	}
	/**
	 * 部门名称
	 * 
	 * @param departName
	 */
	public void setDepartName(String departName) {
		this.departName = departName;
	}			
	/**
	 * 员工代码
	 * 
	 * @return
	 */
	public String getEmployeeCode() {
		return this.employeeCode;
	}
	/**
	 * 员工代码
	 * 
	 * @param employeeCode
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}			
	/**
	 * 员工名称
	 * 
	 * @return
	 */
	public String getEmployeeName() {
		return this.employeeName;
	}
	/**
	 * 员工名称
	 * 
	 * @param employeeName
	 */
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}			
	/**
	 * 第一次登陆时间
	 * 
	 * @return
	 */
	public java.util.Date getUserinfoLoginf() {
		return this.userinfoLoginf;
	}
	/**
	 * 第一次登陆时间
	 * 
	 * @param userinfoLoginf
	 */
	public void setUserinfoLoginf(java.util.Date userinfoLoginf) {
		// The first-login date is stored by reference like the other Date fields. Nothing here
		// stops it from being later than userinfoLoginl.
		this.userinfoLoginf = userinfoLoginf;
	}			
	/**
	 * 最后一次登陆时间
	 * 
	 * @return
	 */
	public java.util.Date getUserinfoLoginl() {
		return this.userinfoLoginl;
	}
	/**
	 * 最后一次登陆时间
	 * 
	 * @param userinfoLoginl
	 */
	public void setUserinfoLoginl(java.util.Date userinfoLoginl) {
		// Setting the last-login date does not touch the first-login date. A caller recording a
		// login must set each field it wants changed.
		this.userinfoLoginl = userinfoLoginl;
	}			
	/**
	 * 相关业务分类
	 * 
	 * @return
	 */
	public String getUserinfoOpcode() {
		// userinfoOpcode, userinfoOpcode1 and userinfoOpcode2 share the same label text, so the
		// label alone cannot tell the three fields apart. Go by the field or accessor name when
		// reading or writing them.
		return this.userinfoOpcode;
	}
	/**
	 * 相关业务分类
	 * 
	 * @param userinfoOpcode
	 */
	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}			
	/**
	 * 相关业务分类
	 * 
	 * @return
	 */
	public String getUserinfoOpcode1() {
		// Second of the three fields with the same label; its value is independent of the other
		// two.
		return this.userinfoOpcode1;
	}
	/**
	 * 相关业务分类
	 * 
	 * @param userinfoOpcode1
	 */
	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}			
	/**
	 * 相关业务分类
	 * 
	 * @return
	 */
	public String getUserinfoOpcode2() {
		// Third of the three fields with the same label; setting it does not affect userinfoOpcode
		// or userinfoOpcode1.
		return this.userinfoOpcode2;
	}
	/**
	 * 相关业务分类
	 * 
	 * @param userinfoOpcode2
	 */
	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}			
	/**
	 * 发票类型
	 * 
	 * @return
	 */
	public String getUserinfoInv() {
		return this.userinfoInv;
	}
	/**
	 * 发票类型
	 * 
	 * @param userinfoInv
	 */
	public void setUserinfoInv(String userinfoInv) {
		this.userinfoInv = userinfoInv;
	}			
	/**
	 * 客户组
	 * 
	 * @return
	 */
	public String getUserinfoGroup() {
		return this.userinfoGroup;
	}
	/**
	 * 客户组
	 * 
	 * @param userinfoGroup
	 */
	public void setUserinfoGroup(String userinfoGroup) {
		this.userinfoGroup = userinfoGroup;
	}			
	/**
	 * 付款方式
	 * 
	 * @return
	 */
	public String getUserinfoPaybalance() {
		// Payment method is a free-form String here. No enumeration or code list constrains it.
		return this.userinfoPaybalance;
	}
	/**
	 * 付款方式
	 * 
	 * @param userinfoPaybalance
	 */
	public void setUserinfoPaybalance(String userinfoPaybalance) {
		this.userinfoPaybalance = userinfoPaybalance;
	}

	/**
	 * Returns the labelled short name as stored, or null.
	 */
	public String getCompanyShortname() {
		return companyShortname;
	}

	/**
	 * Any String, including an empty one, replaces the short name unchanged.
	 */
	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	/**
	 * Returns the stored list reference itself, which may be null. Adding to or removing from the
	 * returned list changes this record's contents directly.
	 */
	public List<UmUserinfoChannelDomain> getUmUserinfoChannelDomainList() {
		return umUserinfoChannelDomainList;
	}

	/**
	 * Replaces the whole reference. Passing null clears it, and the caller's list is shared rather
	 * than copied.
	 */
	public void setUmUserinfoChannelDomainList(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) {
		this.umUserinfoChannelDomainList = umUserinfoChannelDomainList;
	}

	/**
	 * logo
	 *
	 * @return
	 */
	public String getUserinfoLogo() {
		return this.userinfoLogo;
	}
	/**
	 * logo
	 *
	 * @param userinfoLogo
	 */
	public void setUserinfoLogo(String userinfoLogo) {
		// The logo, cover picture, introduction and milestones fields are plain Strings. This
		// class does not check whether a logo or picture value is a path, a URL or empty.
		this.userinfoLogo = userinfoLogo;
	}
	/**
	 * 企业封面
	 *
	 * @return
	 */
	public String getUserinfoPicpath() {
		return this.userinfoPicpath;
	}
	/**
	 * 企业封面
	 *
	 * @param userinfoPicpath
	 */
	public void setUserinfoPicpath(String userinfoPicpath) {
		this.userinfoPicpath = userinfoPicpath;
	}
	/**
	 * 企业简介
	 *
	 * @return
	 */
	public String getUserinfoIntroduction() {
		return this.userinfoIntroduction;
	}
	/**
	 * 企业简介
	 *
	 * @param userinfoIntroduction
	 */
	public void setUserinfoIntroduction(String userinfoIntroduction) {
		// Long text is stored in full. This class sets no length limit.
		this.userinfoIntroduction = userinfoIntroduction;
	}

	/**
	 * 大事记
	 *
	 * @return
	 */
	public String getUserinfoBigthing() {
		return this.userinfoBigthing;
	}
	/**
	 * 大事记
	 *
	 * @param userinfoBigthing
	 */
	public void setUserinfoBigthing(String userinfoBigthing) {
		// Last accessor of the record. Like every setter above, it overwrites the single field and
		// returns nothing.
		this.userinfoBigthing = userinfoBigthing;
	}
}

/*
 * Mutable JavaBean holding one user-info bank record, with one private field per column and a
 * getter/setter pair for each. Each accessor only reads or assigns its own field, with no
 * validation, trimming, defaulting or copying, so setters can be called in any order and in any
 * combination. Every field except userinfoBankId carries a @ColumnName label matching the comment
 * above it. The class extends BaseDomain and is Serializable without declaring serialVersionUID.
 * The serialization ID is therefore computed from the class shape and changes when fields or
 * accessors are added or removed.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**用户信息表(UmUserinfoBank)实体类
 *
 */
public class UmUserinfoBankDomain extends BaseDomain implements Serializable {
	// 用户信息银行卡ID
	private Integer userinfoBankId;
	// 代码
	@ColumnName("代码")
	private String userinfoBankCode;
	// 名称
	@ColumnName("名称")
	private String userinfoBankName;
	// 分类
	@ColumnName("分类")
	private String userinfoBankSort;
	// 代码
	@ColumnName("代码")
	private String userinfoCode;
	// 2公司1个人3子账号
	@ColumnName("2公司1个人3子账号")
	private Integer userinfoType;
	// 会员名称
	@ColumnName("会员名称")
	private String userinfoCompname;
	// 渠道代码
	@ColumnName("渠道代码")
	private String channelCode;
	// 渠道名称
	@ColumnName("渠道名称")
	private String channelName;
	// 证件类型
	@ColumnName("证件类型")
	private String userinfoBankIdtype;
	// 证件号
	@ColumnName("证件号")
	private String userinfoBankIdno;
	// 证件url
	@ColumnName("证件url")
	private String userinfoBankIdurl;
	// 证件url1
	@ColumnName("证件url1")
	private String userinfoBankIdurl1;
	// 联系人电话
	@ColumnName("联系人电话")
	private String userinfoBankPhone;
	// 联系人
	@ColumnName("联系人")
	private String userinfoBankPname;
	// 联系人EMAIL
	@ColumnName("联系人EMAIL")
	private String userinfoBankPemail;
	// 经办人电话
	@ColumnName("经办人电话")
	private String userinfoBankTphone;
	// 经办人
	@ColumnName("经办人")
	private String userinfoBankTname;
	// 经办人证件类型
	@ColumnName("经办人证件类型")
	private String userinfoBankTidtype;
	// 经办人证件号
	@ColumnName("经办人证件号")
	private String userinfoBankTidno;
	// 经办人证件url
	@ColumnName("经办人证件url")
	private String userinfoBankTidurl;
	// 经办人证件url1
	@ColumnName("经办人证件url1")
	private String userinfoBankTidurl1;
	// 法人
	@ColumnName("法人")
	private String userinfoBankFname;
	// 法人证件类型
	@ColumnName("法人证件类型")
	private String userinfoBankFidtype;
	// 法人证件号
	@ColumnName("法人证件号")
	private String userinfoBankFidno;
	// 法人证件url
	@ColumnName("法人证件url")
	private String userinfoBankFidurl;
	// 法人证件url1
	@ColumnName("法人证件url1")
	private String userinfoBankFidurl1;
	// 开户方式
	@ColumnName("开户方式")
	private String userinfoBankType;
	// 开通时间
	@ColumnName("开通时间")
	private Date userinfoBankDate;
	// 备注
	@ColumnName("备注")
	private String userinfoBankRemark;
	// 店铺名称
	@ColumnName("店铺名称")
	private String userinfoBankScode;
	// 店铺名称
	@ColumnName("店铺名称")
	private String userinfoBankSname;
	// 三方号码
	@ColumnName("三方号码")
	private String userinfoBankOcode;
	// 三方号码1
	@ColumnName("三方号码1")
	private String userinfoBankOcode1;
	// 三方号码1
	@ColumnName("三方号码1")
	private String userinfoBankOcode2;
	// 三方号码1
	@ColumnName("三方号码1")
	private String userinfoBankOcode3;
	// 三方号码1
	@ColumnName("三方号码1")
	private String userinfoBankOcode4;
	// appcode
	@ColumnName("appcode")
	private String appmanageIcode;
	// 租户ID
	@ColumnName("租户ID")
	private String tenantCode;
	// 代码
	@ColumnName("代码")
	private String userCode;
	// 昵称
	@ColumnName("昵称")
	private String userNickname;
	// 用户代码
	@ColumnName("用户代码")
	private String memberCode;
	// 用户名称
	@ColumnName("用户名称")
	private String memberName;
	// 所属用户代码
	@ColumnName("所属用户代码")
	private String memberMcode;
	// 所属用户名称
	@ColumnName("所属用户名称")
	private String memberMname;

	public Integer getUserinfoBankId() {
		return userinfoBankId;
	}

	/**
	 * Stores the value as given, null included; nothing here checks uniqueness or sign.
	 */
	public void setUserinfoBankId(Integer userinfoBankId) {
		this.userinfoBankId = userinfoBankId;
	}

	/**
	 * The label on this field is also used by userinfoCode and userCode, so within this class the
	 * label alone does not identify one field.
	 */
	public String getUserinfoBankCode() {
		return userinfoBankCode;
	}

	/**
	 * Plain assignment; an empty string and null are both kept as they are.
	 */
	public void setUserinfoBankCode(String userinfoBankCode) {
		this.userinfoBankCode = userinfoBankCode;
	}

	public String getUserinfoBankName() {
		return userinfoBankName;
	}

	public void setUserinfoBankName(String userinfoBankName) {
		this.userinfoBankName = userinfoBankName;
	}

	public String getUserinfoBankSort() {
		return userinfoBankSort;
	}

	public void setUserinfoBankSort(String userinfoBankSort) {
		this.userinfoBankSort = userinfoBankSort;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	/**
	 * Returns the boxed Integer, so callers comparing it to a primitive int must handle null
	 * first, or unboxing throws NullPointerException.
	 */
	public Integer getUserinfoType() {
		return userinfoType;
	}

	/**
	 * Any Integer is accepted, including null and values outside the three codes listed in the
	 * field comment; no range check is made here.
	 */
	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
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

	/**
	 * Returns the raw document-type string; no mapping to a type code happens in this class.
	 */
	public String getUserinfoBankIdtype() {
		return userinfoBankIdtype;
	}

	public void setUserinfoBankIdtype(String userinfoBankIdtype) {
		this.userinfoBankIdtype = userinfoBankIdtype;
	}

	/**
	 * Returned unmasked and untrimmed, exactly as last set.
	 */
	public String getUserinfoBankIdno() {
		return userinfoBankIdno;
	}

	public void setUserinfoBankIdno(String userinfoBankIdno) {
		this.userinfoBankIdno = userinfoBankIdno;
	}

	/**
	 * Idurl and Idurl1 are two independent fields; setting one never fills or clears the other.
	 */
	public String getUserinfoBankIdurl() {
		return userinfoBankIdurl;
	}

	public void setUserinfoBankIdurl(String userinfoBankIdurl) {
		this.userinfoBankIdurl = userinfoBankIdurl;
	}

	public String getUserinfoBankIdurl1() {
		return userinfoBankIdurl1;
	}

	public void setUserinfoBankIdurl1(String userinfoBankIdurl1) {
		this.userinfoBankIdurl1 = userinfoBankIdurl1;
	}

	public String getUserinfoBankPhone() {
		return userinfoBankPhone;
	}

	public void setUserinfoBankPhone(String userinfoBankPhone) {
		this.userinfoBankPhone = userinfoBankPhone;
	}

	public String getUserinfoBankPname() {
		return userinfoBankPname;
	}

	public void setUserinfoBankPname(String userinfoBankPname) {
		this.userinfoBankPname = userinfoBankPname;
	}

	public String getUserinfoBankPemail() {
		return userinfoBankPemail;
	}

	public void setUserinfoBankPemail(String userinfoBankPemail) {
		this.userinfoBankPemail = userinfoBankPemail;
	}

	public String getUserinfoBankTphone() {
		return userinfoBankTphone;
	}

	public void setUserinfoBankTphone(String userinfoBankTphone) {
		this.userinfoBankTphone = userinfoBankTphone;
	}

	public String getUserinfoBankTname() {
		return userinfoBankTname;
	}

	public void setUserinfoBankTname(String userinfoBankTname) {
		this.userinfoBankTname = userinfoBankTname;
	}

	public String getUserinfoBankTidtype() {
		return userinfoBankTidtype;
	}

	public void setUserinfoBankTidtype(String userinfoBankTidtype) {
		this.userinfoBankTidtype = userinfoBankTidtype;
	}

	/**
	 * Same pattern as the other id-number fields: the stored string is returned unchanged.
	 */
	public String getUserinfoBankTidno() {
		return userinfoBankTidno;
	}

	public void setUserinfoBankTidno(String userinfoBankTidno) {
		this.userinfoBankTidno = userinfoBankTidno;
	}

	public String getUserinfoBankTidurl() {
		return userinfoBankTidurl;
	}

	public void setUserinfoBankTidurl(String userinfoBankTidurl) {
		this.userinfoBankTidurl = userinfoBankTidurl;
	}

	public String getUserinfoBankTidurl1() {
		return userinfoBankTidurl1;
	}

	public void setUserinfoBankTidurl1(String userinfoBankTidurl1) {
		this.userinfoBankTidurl1 = userinfoBankTidurl1;
	}

	public String getUserinfoBankFname() {
		return userinfoBankFname;
	}

	public void setUserinfoBankFname(String userinfoBankFname) {
		this.userinfoBankFname = userinfoBankFname;
	}

	public String getUserinfoBankFidtype() {
		return userinfoBankFidtype;
	}

	public void setUserinfoBankFidtype(String userinfoBankFidtype) {
		this.userinfoBankFidtype = userinfoBankFidtype;
	}

	public String getUserinfoBankFidno() {
		return userinfoBankFidno;
	}

	public void setUserinfoBankFidno(String userinfoBankFidno) {
		this.userinfoBankFidno = userinfoBankFidno;
	}

	public String getUserinfoBankFidurl() {
		return userinfoBankFidurl;
	}

	public void setUserinfoBankFidurl(String userinfoBankFidurl) {
		this.userinfoBankFidurl = userinfoBankFidurl;
	}

	/**
	 * Last of the legal-person group (Fname, Fidtype, Fidno, Fidurl, Fidurl1), each a separate
	 * field with its own plain accessor.
	 */
	public String getUserinfoBankFidurl1() {
		return userinfoBankFidurl1;
	}

	public void setUserinfoBankFidurl1(String userinfoBankFidurl1) {
		this.userinfoBankFidurl1 = userinfoBankFidurl1;
	}

	public String getUserinfoBankType() {
		return userinfoBankType;
	}

	public void setUserinfoBankType(String userinfoBankType) {
		this.userinfoBankType = userinfoBankType;
	}

	/**
	 * Returns the stored java.util.Date reference itself, so a caller that mutates the returned
	 * object changes this record's value too.
	 */
	public Date getUserinfoBankDate() {
		return userinfoBankDate;
	}

	/**
	 * Keeps the caller's Date reference without copying it, so later changes to that Date object
	 * show up here; null is allowed.
	 */
	public void setUserinfoBankDate(Date userinfoBankDate) {
		this.userinfoBankDate = userinfoBankDate;
	}

	public String getUserinfoBankRemark() {
		return userinfoBankRemark;
	}

	public void setUserinfoBankRemark(String userinfoBankRemark) {
		this.userinfoBankRemark = userinfoBankRemark;
	}

	/**
	 * Scode and Sname both carry the same shop-name label, although they are separate fields.
	 */
	public String getUserinfoBankScode() {
		return userinfoBankScode;
	}

	public void setUserinfoBankScode(String userinfoBankScode) {
		this.userinfoBankScode = userinfoBankScode;
	}

	public String getUserinfoBankSname() {
		return userinfoBankSname;
	}

	public void setUserinfoBankSname(String userinfoBankSname) {
		this.userinfoBankSname = userinfoBankSname;
	}

	/**
	 * Ocode has its own label, while Ocode1 to Ocode4 all share one identical label.
	 */
	public String getUserinfoBankOcode() {
		return userinfoBankOcode;
	}

	public void setUserinfoBankOcode(String userinfoBankOcode) {
		this.userinfoBankOcode = userinfoBankOcode;
	}

	public String getUserinfoBankOcode1() {
		return userinfoBankOcode1;
	}

	public void setUserinfoBankOcode1(String userinfoBankOcode1) {
		this.userinfoBankOcode1 = userinfoBankOcode1;
	}

	public String getUserinfoBankOcode2() {
		return userinfoBankOcode2;
	}

	public void setUserinfoBankOcode2(String userinfoBankOcode2) {
		this.userinfoBankOcode2 = userinfoBankOcode2;
	}

	public String getUserinfoBankOcode3() {
		return userinfoBankOcode3;
	}

	public void setUserinfoBankOcode3(String userinfoBankOcode3) {
		this.userinfoBankOcode3 = userinfoBankOcode3;
	}

	/**
	 * Last of the four fields sharing one label. Each is read and written on its own, with no
	 * ordering among them.
	 */
	public String getUserinfoBankOcode4() {
		return userinfoBankOcode4;
	}

	public void setUserinfoBankOcode4(String userinfoBankOcode4) {
		this.userinfoBankOcode4 = userinfoBankOcode4;
	}

	/**
	 * The field is named appmanageIcode, but its label is appcode; any code that matches by label
	 * sees appcode.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * tenantCode is a String here, unlike the Integer id field; it is stored and returned without
	 * any format check.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	/**
	 * memberCode and memberName are independent; setting the code does not look up or change the
	 * name.
	 */
	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * memberMcode and memberMname form a second code/name pair next to memberCode and memberName,
	 * each set and read separately.
	 */
	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	/**
	 * Last setter in the class; like every other accessor here, it assigns only its own field.
	 */
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
}

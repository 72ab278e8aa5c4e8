/*
 * Carries one merchant profile: identity codes, contact details, up to three domains, three
 * certificate numbers with matching URLs, validity and fee dates, and several integer status
 * flags. Each field is reached through a plain getter/setter pair that stores and returns the
 * value unchanged. No rule written in the @ColumnName labels, such as code prefixes or flag
 * values, is checked here. merberId, userName and paypw carry no label. The integer flags are
 * boxed and start null, so unboxing an unset one throws a NullPointerException.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class MmMerberDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed id for Java serialization: altering it stops previously serialized profiles from
	 * reading back, while a field added under the same id reads back as null.
	 */
	private static final long serialVersionUID = -8966894698388538354L;

	/**
	 * Numeric key of the profile; it has no label, unlike the fields around it, and it is null
	 * until set.
	 */
	private Integer merberId;
	/**
	 * Per its label, personal codes start with 1 and company codes with 2. This mirrors
	 * merberType, where 2 means company and 1 means individual. For example, a company record
	 * would hold merberType 2 and a code such as "2…". Nothing in this class keeps the two in
	 * step.
	 */
	@ColumnName("商户CODE（个人1开头公司2开头）")
	private String merberCode;//类似编号
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("公司名称")
	private String merberCompname;
	@ColumnName("外系统唯一码")
	private String merberExcode;
	/**
	 * Its label says this is the four-digit telephone area code; it is held as a String, so a
	 * leading zero survives, which a numeric type would drop.
	 */
	@ColumnName("地区代码=电话区号4位")
	private String merberArea;
	@ColumnName("2公司1个人")
	private Integer merberType;
	@ColumnName("电话")
	private String merberTel;
	@ColumnName("手机")
	private String merberPhone;
	@ColumnName("法人")
	private String merberCorp;
	@ColumnName("法人省份证号")
	private String merberCoid;
	@ColumnName("邮箱")
	private String merberEmail;
	@ColumnName("税号")
	private String merberTaun;
	@ColumnName("联系人")
	private String merberCon;
	@ColumnName("联系人手机号")
	private String merberConPhone;
	@ColumnName("子域名")
	private String merberDomain;
	@ColumnName("主域名")
	private String merberMdomain;
	/**
	 * merberMdomain1 and merberMdomain2 carry the same main-domain label as merberMdomain; each of
	 * the three is set and read on its own.
	 */
	@ColumnName("主域名")
	private String merberMdomain1;
	@ColumnName("主域名")
	private String merberMdomain2;
	@ColumnName("证件号")
	private String merberCertNo;
	/**
	 * The certificate fields pair by suffix: merberCertNo with merberCertUrl, merberCert1No with
	 * merberCert1Url, and merberCert2No with merberCert2Url. The setters do not link the members
	 * of each pair.
	 */
	@ColumnName("证件号1")
	private String merberCert1No;
	@ColumnName("证件号2")
	private String merberCert2No;
	@ColumnName("证件URL")
	private String merberCertUrl;
	@ColumnName("证件1URL")
	private String merberCert1Url;
	@ColumnName("证件2URL")
	private String merberCert2Url;
	@ColumnName("连接说明")
	private String merberRemark;
	/**
	 * Validity time of the profile; the getter returns the stored Date object itself, so changes
	 * made through it alter this record.
	 */
	@ColumnName("有效时间")
	private Date merberedate;
	/**
	 * Per the labels, merberTestsync and merberProdsync use 0 for not initialized and 1 for
	 * initialized, and they are tracked separately for the test and production environments.
	 */
	@ColumnName("测试环境标识0-未初始化1-已初始化")
	private Integer merberTestsync;
	@ColumnName("生产环境标识0-未初始化1-已初始化")
	private Integer merberProdsync;
	/**
	 * Per its label, 0 means unpaid and 1 means paid; merberfeeedate holds when the paid fee stops
	 * being valid, and the two are stored independently.
	 */
	@ColumnName("缴费状态0-未缴费1-已缴费")
	private Integer merberFeestatus;
	@ColumnName("缴费有效时间")
	private Date merberfeeedate;
	@ColumnName("开户状态")
	private Integer merberState;
	@ColumnName("合作方类型")
	private Integer partnerType;
	@ColumnName("合作方代码")
	private String partnerCode;
	/**
	 * userName and paypw are extra unlabeled values carried with the profile; they are not marked
	 * transient, so serializing the profile writes them too.
	 */
	private String userName;
	private String paypw;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPaypw() {
		return paypw;
	}
	public void setPaypw(String paypw) {
		this.paypw = paypw;
	}
	public Integer getMerberId() {
		return merberId;
	}
	public void setMerberId(Integer merberId) {
		this.merberId = merberId;
	}
	public String getMerberCode() {
		return merberCode;
	}
	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getMerberCompname() {
		return merberCompname;
	}
	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}
	public String getMerberExcode() {
		return merberExcode;
	}
	public void setMerberExcode(String merberExcode) {
		this.merberExcode = merberExcode;
	}
	public String getMerberArea() {
		return merberArea;
	}
	public void setMerberArea(String merberArea) {
		this.merberArea = merberArea;
	}
	public Integer getMerberType() {
		return merberType;
	}
	public void setMerberType(Integer merberType) {
		this.merberType = merberType;
	}
	public String getMerberTel() {
		return merberTel;
	}
	public void setMerberTel(String merberTel) {
		this.merberTel = merberTel;
	}
	public String getMerberPhone() {
		return merberPhone;
	}
	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}
	public String getMerberCorp() {
		return merberCorp;
	}
	public void setMerberCorp(String merberCorp) {
		this.merberCorp = merberCorp;
	}
	public String getMerberCoid() {
		return merberCoid;
	}
	public void setMerberCoid(String merberCoid) {
		this.merberCoid = merberCoid;
	}
	public String getMerberEmail() {
		return merberEmail;
	}
	public void setMerberEmail(String merberEmail) {
		this.merberEmail = merberEmail;
	}
	public String getMerberTaun() {
		return merberTaun;
	}
	public void setMerberTaun(String merberTaun) {
		this.merberTaun = merberTaun;
	}
	public String getMerberCon() {
		return merberCon;
	}
	public void setMerberCon(String merberCon) {
		this.merberCon = merberCon;
	}
	public String getMerberConPhone() {
		return merberConPhone;
	}
	public void setMerberConPhone(String merberConPhone) {
		this.merberConPhone = merberConPhone;
	}
	public String getMerberDomain() {
		return merberDomain;
	}
	public void setMerberDomain(String merberDomain) {
		this.merberDomain = merberDomain;
	}
	public String getMerberMdomain() {
		return merberMdomain;
	}
	public void setMerberMdomain(String merberMdomain) {
		this.merberMdomain = merberMdomain;
	}
	public String getMerberMdomain1() {
		return merberMdomain1;
	}
	public void setMerberMdomain1(String merberMdomain1) {
		this.merberMdomain1 = merberMdomain1;
	}
	public String getMerberMdomain2() {
		return merberMdomain2;
	}
	public void setMerberMdomain2(String merberMdomain2) {
		this.merberMdomain2 = merberMdomain2;
	}
	public String getMerberCertNo() {
		return merberCertNo;
	}
	public void setMerberCertNo(String merberCertNo) {
		this.merberCertNo = merberCertNo;
	}
	public String getMerberCert1No() {
		return merberCert1No;
	}
	public void setMerberCert1No(String merberCert1No) {
		this.merberCert1No = merberCert1No;
	}
	public String getMerberCert2No() {
		return merberCert2No;
	}
	public void setMerberCert2No(String merberCert2No) {
		this.merberCert2No = merberCert2No;
	}
	public String getMerberCertUrl() {
		return merberCertUrl;
	}
	public void setMerberCertUrl(String merberCertUrl) {
		this.merberCertUrl = merberCertUrl;
	}
	public String getMerberCert1Url() {
		return merberCert1Url;
	}
	public void setMerberCert1Url(String merberCert1Url) {
		this.merberCert1Url = merberCert1Url;
	}
	public String getMerberCert2Url() {
		return merberCert2Url;
	}
	public void setMerberCert2Url(String merberCert2Url) {
		this.merberCert2Url = merberCert2Url;
	}
	public String getMerberRemark() {
		return merberRemark;
	}
	public void setMerberRemark(String merberRemark) {
		this.merberRemark = merberRemark;
	}
	public Date getMerberedate() {
		return merberedate;
	}
	public void setMerberedate(Date merberedate) {
		this.merberedate = merberedate;
	}
	public Integer getMerberTestsync() {
		return merberTestsync;
	}
	public void setMerberTestsync(Integer merberTestsync) {
		this.merberTestsync = merberTestsync;
	}
	public Integer getMerberProdsync() {
		return merberProdsync;
	}
	public void setMerberProdsync(Integer merberProdsync) {
		this.merberProdsync = merberProdsync;
	}
	public Integer getMerberFeestatus() {
		return merberFeestatus;
	}
	public void setMerberFeestatus(Integer merberFeestatus) {
		this.merberFeestatus = merberFeestatus;
	}
	/**
	 * Returns the stored Date itself rather than a copy, so mutating the result changes the fee
	 * validity date held here.
	 */
	public Date getMerberfeeedate() {
		return merberfeeedate;
	}
	public void setMerberfeeedate(Date merberfeeedate) {
		this.merberfeeedate = merberfeeedate;
	}
	public Integer getMerberState() {
		return merberState;
	}
	public void setMerberState(Integer merberState) {
		this.merberState = merberState;
	}
	public Integer getPartnerType() {
		return partnerType;
	}
	public void setPartnerType(Integer partnerType) {
		this.partnerType = partnerType;
	}
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
}

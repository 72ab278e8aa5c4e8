/*
 * Holds one scontract with its goods and file lines, along with scontract codes, name and id. It
 * also holds member, company, channel, employee and department fields, a contract type, pmode and
 * effective date, two BigDecimal fields, a data state and timestamps. Goods and files each come as
 * two independent lists, one of base domains and one of Re domains, and nothing here keeps each
 * pair in step. Accessors store and return values as given, lists and Dates included, so the bean
 * shares them with its callers. Every field reads null until it is set.
 */
package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class SpScontractDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed version lets a serialized instance be read back after field changes that keep the
	 * layout compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	/**
	 * Null until it is set, so readers must allow for null as well as an empty list. Serializing
	 * the bean needs the runtime list class and its elements to be Serializable, which the
	 * declared List type does not ensure.
	 */
	private List<SpScontractGoodsDomain> spScontractGoodsDomainList;
	private List<SpScontractFileDomain> spScontractFileDomainList;
	private String memberName;
	/**
	 * Integer, so an unset id is null rather than zero.
	 */
	private Integer scontractId;
	/**
	 * Independent of spScontractGoodsDomainList. Setting one list leaves the other as it was, so a
	 * caller that fills only one sees the other as null.
	 */
	private List<SpScontractGoodsReDomain> spScontractGoodsReDomainList;
	/**
	 * Likewise independent of spScontractFileDomainList.
	 */
	private List<SpScontractFileReDomain> spScontractFileReDomainList;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String scontractCode;
	private String memberCode;
	/**
	 * Stored as given, with no check against gmtCreate or any other date.
	 */
	private Date contractEffectivedate;
	private String contractPmode;
	/**
	 * BigDecimal equality depends on scale, so 10 and 10.0 are unequal under equals but equal
	 * under compareTo. No rounding or scale is applied here.
	 */
	private BigDecimal scontractOrernum;
	/**
	 * Set independently of scontractOrernum, and nothing here checks one against the other.
	 */
	private BigDecimal scontractRefnum;
	private String companyCode;
	private String companyShortname;
	private String contractType;
	private String mschannelCode;
	private String mschannelName;
	private String scontractName;
	private String scontractScode;
	private String employeeCode;
	private String employeeName;
	private String memberGname;
	private String scontractObillcode;
	/**
	 * memberBcode, memberCcode and memberCode are three separate strings, and none is derived from
	 * another.
	 */
	private String memberBcode;
	private String memberCcode;
	private String departCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this bean's goods lines.
	 */
	public List<SpScontractGoodsDomain> getSpScontractGoodsDomainList() {
		return spScontractGoodsDomainList;
	}

	/**
	 * Keeps the caller's list, not a copy.
	 */
	public void setSpScontractGoodsDomainList(List<SpScontractGoodsDomain> spScontractGoodsDomainList) {
		this.spScontractGoodsDomainList = spScontractGoodsDomainList;
	}

	public List<SpScontractFileDomain> getSpScontractFileDomainList() {
		return spScontractFileDomainList;
	}

	public void setSpScontractFileDomainList(List<SpScontractFileDomain> spScontractFileDomainList) {
		this.spScontractFileDomainList = spScontractFileDomainList;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public Integer getScontractId() {
		return scontractId;
	}

	public void setScontractId(Integer scontractId) {
		this.scontractId = scontractId;
	}

	public List<SpScontractGoodsReDomain> getSpScontractGoodsReDomainList() {
		return spScontractGoodsReDomainList;
	}

	public void setSpScontractGoodsReDomainList(List<SpScontractGoodsReDomain> spScontractGoodsReDomainList) {
		this.spScontractGoodsReDomainList = spScontractGoodsReDomainList;
	}

	public List<SpScontractFileReDomain> getSpScontractFileReDomainList() {
		return spScontractFileReDomainList;
	}

	public void setSpScontractFileReDomainList(List<SpScontractFileReDomain> spScontractFileReDomainList) {
		this.spScontractFileReDomainList = spScontractFileReDomainList;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * Returns the stored Date, so mutating it also moves this bean's effective date.
	 */
	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public BigDecimal getScontractOrernum() {
		return scontractOrernum;
	}

	public void setScontractOrernum(BigDecimal scontractOrernum) {
		this.scontractOrernum = scontractOrernum;
	}

	public BigDecimal getScontractRefnum() {
		return scontractRefnum;
	}

	public void setScontractRefnum(BigDecimal scontractRefnum) {
		this.scontractRefnum = scontractRefnum;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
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

	public String getScontractName() {
		return scontractName;
	}

	public void setScontractName(String scontractName) {
		this.scontractName = scontractName;
	}

	public String getScontractScode() {
		return scontractScode;
	}

	public void setScontractScode(String scontractScode) {
		this.scontractScode = scontractScode;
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

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public String getScontractObillcode() {
		return scontractObillcode;
	}

	public void setScontractObillcode(String scontractObillcode) {
		this.scontractObillcode = scontractObillcode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

}

/*
 * Holds a member's message detail row as a mutable bean carrying mnslistCode, the same field as on
 * MnsMnslist, and mnsfeeCode, the same field as on MnsMnsfee, beside copied fee name, type, cycle
 * and price, a count, a state, and member and user fields. Setters store values as given and
 * getters return them; no field is computed from another, and equals and hashCode are Object's
 * identity versions.
 */
package com.talvibex.laser.service.mns.model;

import java.util.Date;
import java.math.BigDecimal;

/**
 * 会员消息明细（mns_mnsmemlist）。
 */
public class MnsMnsmemlist {

	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private String mnsmemlistCode;
	private String mnslistCode;
	private String dataTenant;
	/**
	 * mnsmemlistType is a String while mnsmemlistState is an Integer; neither has a fixed set of
	 * values in this class.
	 */
	private String mnsmemlistType;
	private String mnsfeeCode;
	private String mnsfeeType;
	private String mnsfeeName;
	private String mnsfeeCyc;
	/**
	 * mnsmemlistNum is an Integer, unlike the BigDecimal quantity fields of MnsMnsmemfee and
	 * MnsMnsmemre, so copying a value between them needs an explicit conversion such as intValue
	 * or BigDecimal.valueOf, and intValue drops any fraction, turning 2.5 into 2.
	 */
	private Integer mnsmemlistNum;
	/**
	 * mnsfeePrice is BigDecimal, so a total such as price times mnsmemlistNum needs
	 * BigDecimal.valueOf on the count first, for example 0.05 times 3 giving 0.15.
	 */
	private BigDecimal mnsfeePrice;
	private String memberCode;
	private String memberName;
	private String dataTenantname;
	private Integer mnsmemlistId;
	private Integer mnsmemlistState;
	private Integer mnschannelType;
	/**
	 * The description is named mnsmemfeeDes, as on MnsMnsmemfee and MnsMnsmemre, so code mapping
	 * between these types can copy it through getters and setters of the same name.
	 */
	private String mnsmemfeeDes;
	/**
	 * userCode and userName sit beside memberCode and memberName as separate fields; none is
	 * filled from another here.
	 */
	private String userCode;
	private String userName;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMnsmemlistCode() {
		return mnsmemlistCode;
	}

	public void setMnsmemlistCode(String mnsmemlistCode) {
		this.mnsmemlistCode = mnsmemlistCode;
	}

	public String getMnslistCode() {
		return mnslistCode;
	}

	public void setMnslistCode(String mnslistCode) {
		this.mnslistCode = mnslistCode;
	}

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getMnsmemlistType() {
		return mnsmemlistType;
	}

	public void setMnsmemlistType(String mnsmemlistType) {
		this.mnsmemlistType = mnsmemlistType;
	}

	public String getMnsfeeCode() {
		return mnsfeeCode;
	}

	public void setMnsfeeCode(String mnsfeeCode) {
		this.mnsfeeCode = mnsfeeCode;
	}

	public String getMnsfeeType() {
		return mnsfeeType;
	}

	public void setMnsfeeType(String mnsfeeType) {
		this.mnsfeeType = mnsfeeType;
	}

	public String getMnsfeeName() {
		return mnsfeeName;
	}

	public void setMnsfeeName(String mnsfeeName) {
		this.mnsfeeName = mnsfeeName;
	}

	public String getMnsfeeCyc() {
		return mnsfeeCyc;
	}

	public void setMnsfeeCyc(String mnsfeeCyc) {
		this.mnsfeeCyc = mnsfeeCyc;
	}

	public Integer getMnsmemlistNum() {
		return mnsmemlistNum;
	}

	public void setMnsmemlistNum(Integer mnsmemlistNum) {
		this.mnsmemlistNum = mnsmemlistNum;
	}

	public BigDecimal getMnsfeePrice() {
		return mnsfeePrice;
	}

	public void setMnsfeePrice(BigDecimal mnsfeePrice) {
		this.mnsfeePrice = mnsfeePrice;
	}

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

	public String getDataTenantname() {
		return dataTenantname;
	}

	public void setDataTenantname(String dataTenantname) {
		this.dataTenantname = dataTenantname;
	}

	public Integer getMnsmemlistId() {
		return mnsmemlistId;
	}

	public void setMnsmemlistId(Integer mnsmemlistId) {
		this.mnsmemlistId = mnsmemlistId;
	}

	public Integer getMnsmemlistState() {
		return mnsmemlistState;
	}

	public void setMnsmemlistState(Integer mnsmemlistState) {
		this.mnsmemlistState = mnsmemlistState;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnsmemfeeDes() {
		return mnsmemfeeDes;
	}

	public void setMnsmemfeeDes(String mnsmemfeeDes) {
		this.mnsmemfeeDes = mnsmemfeeDes;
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
}

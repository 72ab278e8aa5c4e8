/*
 * Serializable input object for a member's message fee record, extending BaseDomain with seventeen
 * properties and plain getters and setters. It holds the tenant code, id and code, a channel type,
 * three BigDecimal amounts, the fee type, code, name, cycle and price, the member code and name,
 * the data tenant code and name, and a description. Nothing is validated or computed; each setter
 * stores the given reference, null included.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员消息资费（mns_mnsmemfee）的传入对象。
 */
public class MnsMnsmemfeeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer mnsmemfeeId;
	/**
	 * The three BigDecimal quantities (Snum, Unum and Num) are independent fields; this class
	 * never computes one from the others.
	 */
	private BigDecimal mnsmemfeeSnum;
	private String mnsmemfeeCode;
	/**
	 * Boxed Integer, so an unset channel type is null rather than zero.
	 */
	private Integer mnschannelType;
	private BigDecimal mnsmemfeeUnum;
	private BigDecimal mnsmemfeeNum;
	/**
	 * The fee type, code, name and cycle are plain strings held on this object; this class does
	 * not look them up from any fee record.
	 */
	private String mnsfeeType;
	private String mnsfeeCode;
	private String mnsfeeName;
	private String mnsfeeCyc;
	/**
	 * BigDecimal keeps exact decimal values, but equals also compares scale: 1.0 and 1.00 are not
	 * equal under equals, while compareTo returns 0 for them.
	 */
	private BigDecimal mnsfeePrice;
	/**
	 * Member code and name are set separately, and nothing keeps them consistent.
	 */
	private String memberCode;
	private String memberName;
	private String dataTenant;
	private String dataTenantname;
	private String mnsmemfeeDes;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getMnsmemfeeId() {
		return mnsmemfeeId;
	}

	public void setMnsmemfeeId(Integer mnsmemfeeId) {
		this.mnsmemfeeId = mnsmemfeeId;
	}

	public BigDecimal getMnsmemfeeSnum() {
		return mnsmemfeeSnum;
	}

	public void setMnsmemfeeSnum(BigDecimal mnsmemfeeSnum) {
		this.mnsmemfeeSnum = mnsmemfeeSnum;
	}

	public String getMnsmemfeeCode() {
		return mnsmemfeeCode;
	}

	public void setMnsmemfeeCode(String mnsmemfeeCode) {
		this.mnsmemfeeCode = mnsmemfeeCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public BigDecimal getMnsmemfeeUnum() {
		return mnsmemfeeUnum;
	}

	public void setMnsmemfeeUnum(BigDecimal mnsmemfeeUnum) {
		this.mnsmemfeeUnum = mnsmemfeeUnum;
	}

	public BigDecimal getMnsmemfeeNum() {
		return mnsmemfeeNum;
	}

	public void setMnsmemfeeNum(BigDecimal mnsmemfeeNum) {
		this.mnsmemfeeNum = mnsmemfeeNum;
	}

	public String getMnsfeeType() {
		return mnsfeeType;
	}

	public void setMnsfeeType(String mnsfeeType) {
		this.mnsfeeType = mnsfeeType;
	}

	public String getMnsfeeCode() {
		return mnsfeeCode;
	}

	public void setMnsfeeCode(String mnsfeeCode) {
		this.mnsfeeCode = mnsfeeCode;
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

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getDataTenantname() {
		return dataTenantname;
	}

	public void setDataTenantname(String dataTenantname) {
		this.dataTenantname = dataTenantname;
	}

	public String getMnsmemfeeDes() {
		return mnsmemfeeDes;
	}

	public void setMnsmemfeeDes(String mnsmemfeeDes) {
		this.mnsmemfeeDes = mnsmemfeeDes;
	}
}

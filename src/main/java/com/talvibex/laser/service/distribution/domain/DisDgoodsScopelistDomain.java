/*
 * Holds one goods-scope entry that callers pass around and serialize. It carries the parent
 * dgoodsCode, a type and value with display strings, an optional maximum, member and channel
 * details, a state, a term and a priceSave flag. The class implements Serializable, and every
 * instance field is a String, Integer, BigDecimal or boolean, all of which serialize by default.
 * The fields at the top carry ColumnName labels, while those declared after the tenant accessors
 * carry none. Accessors store and return values unchanged.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A scope entry restricting which goods a goods-publishing setting covers, linked to its parent
 * through dgoodsCode.
 */
public class DisDgoodsScopelistDomain extends BaseDomain implements Serializable{
	
	
	/**
	 * The serialVersionUID is fixed so serialized instances stay compatible; changing it breaks
	 * deserialization of stored objects.
	 */
	private static final long serialVersionUID = 6063115954757831960L;
	
	
	/**
	 * This id has no ColumnName label, unlike the other persisted fields in this class.
	 */
	private Integer dgoodsScopelistId;
	
	@ColumnName("代码")
	private String dgoodsScopelistCode;
	
	/**
	 * This label matches the one on dgoodsScopelistCode; dgoodsCode is the parent setting's code,
	 * not this entry's own code.
	 */
	@ColumnName("代码")
	private String dgoodsCode;
	
	/**
	 * The label is only metadata on the field; the stored type value is an ordinary unchecked
	 * String.
	 */
	@ColumnName("类别goods属性名大类品牌")
	private String dgoodsScopelistType;
	
	@ColumnName("值")
	private String dgoodsScopelistValue;
	
	/**
	 * The value is stored separately from its display name, so renaming the display text does not
	 * change the matched value.
	 */
	@ColumnName("值显示名称")
	private String dgoodsScopelistValuen;
	
	/**
	 * BigDecimal keeps the maximum quantity exact; null means no maximum was set on this entry.
	 */
	@ColumnName("最大量")
	private BigDecimal dgoodsScopelistMax;

	/**
	 * memberCode and memberName sit beside memberMcode and memberMname; each of the four is set
	 * alone, so updating a code never refreshes its matching name.
	 */
	@ColumnName("渠道用户代码")
	private String memberCode;
	
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;
	
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	
	@ColumnName("渠道用户名称")
	private String memberName;
	
	/**
	 * Plain String with no check; an entry with a null tenantCode is held like any other.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getDgoodsScopelistId() {
		return dgoodsScopelistId;
	}

	public void setDgoodsScopelistId(Integer dgoodsScopelistId) {
		this.dgoodsScopelistId = dgoodsScopelistId;
	}

	public String getDgoodsScopelistCode() {
		return dgoodsScopelistCode;
	}

	public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
		this.dgoodsScopelistCode = dgoodsScopelistCode;
	}

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	public String getDgoodsScopelistType() {
		return dgoodsScopelistType;
	}

	public void setDgoodsScopelistType(String dgoodsScopelistType) {
		this.dgoodsScopelistType = dgoodsScopelistType;
	}

	public String getDgoodsScopelistValue() {
		return dgoodsScopelistValue;
	}

	public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
		this.dgoodsScopelistValue = dgoodsScopelistValue;
	}

	public String getDgoodsScopelistValuen() {
		return dgoodsScopelistValuen;
	}

	public void setDgoodsScopelistValuen(String dgoodsScopelistValuen) {
		this.dgoodsScopelistValuen = dgoodsScopelistValuen;
	}

	/**
	 * Returns the stored BigDecimal itself, which is immutable, so sharing it with callers cannot
	 * change this entry's maximum.
	 */
	public BigDecimal getDgoodsScopelistMax() {
		return dgoodsScopelistMax;
	}

	public void setDgoodsScopelistMax(BigDecimal dgoodsScopelistMax) {
		this.dgoodsScopelistMax = dgoodsScopelistMax;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	// members its callers use
	private Integer dgoodsScopelistState;

	/**
	 * Returns null until the state is set; callers that unbox it into an int must check first.
	 */
	public Integer getDgoodsScopelistState() {
		return dgoodsScopelistState;
	}

	public void setDgoodsScopelistState(Integer dgoodsScopelistState) {
		this.dgoodsScopelistState = dgoodsScopelistState;
	}

	// read by DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatchType
	private String dgoodsScopelistTerm;

	/**
	 * Package-private, so classes in this package can read or write the field directly, bypassing
	 * the accessors. As a primitive it starts false and can never be null, unlike the Integer and
	 * BigDecimal fields.
	 */
	boolean priceSave=false;

	public String getDgoodsScopelistTerm() {
		return dgoodsScopelistTerm;
	}

	public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
		this.dgoodsScopelistTerm = dgoodsScopelistTerm;
	}

	/**
	 * The isPriceSave and setPriceSave pair follows the JavaBeans pattern for a primitive boolean,
	 * so bean tools see a property named priceSave.
	 */
	public boolean isPriceSave() {
		return priceSave;
	}

	public void setPriceSave(boolean priceSave) {
		this.priceSave = priceSave;
	}

	/**
	 * These channel fields, like the others declared below them, carry no ColumnName label.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * Stored as a String; if callers compare these values, String.compareTo puts "10" before "9".
	 */
	private String channelSort;
	private String channelType;
	private String dgoodsScopelistDes;
	private String dgoodsScopelistPicurl;
	/**
	 * dgoodsScopelistValuename and dgoodsScopelistValueno are separate from dgoodsScopelistValue
	 * and dgoodsScopelistValuen; no accessor copies between these four.
	 */
	private String dgoodsScopelistValuename;
	private String dgoodsScopelistValueno;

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

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getDgoodsScopelistDes() {
		return dgoodsScopelistDes;
	}

	public void setDgoodsScopelistDes(String dgoodsScopelistDes) {
		this.dgoodsScopelistDes = dgoodsScopelistDes;
	}

	public String getDgoodsScopelistPicurl() {
		return dgoodsScopelistPicurl;
	}

	public void setDgoodsScopelistPicurl(String dgoodsScopelistPicurl) {
		this.dgoodsScopelistPicurl = dgoodsScopelistPicurl;
	}

	public String getDgoodsScopelistValuename() {
		return dgoodsScopelistValuename;
	}

	public void setDgoodsScopelistValuename(String dgoodsScopelistValuename) {
		this.dgoodsScopelistValuename = dgoodsScopelistValuename;
	}

	public String getDgoodsScopelistValueno() {
		return dgoodsScopelistValueno;
	}

	public void setDgoodsScopelistValueno(String dgoodsScopelistValueno) {
		this.dgoodsScopelistValueno = dgoodsScopelistValueno;
	}

}

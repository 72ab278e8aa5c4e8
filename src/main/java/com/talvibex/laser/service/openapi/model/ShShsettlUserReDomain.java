/*
 * Extends the user-setting record with display and reporting data. It adds creation and change
 * times, a memo, staff and member identity, store, region and department names, order figures, a
 * state flag, a list of commission detail rows and one statistics object. It adds no behaviour
 * beyond getters and setters, so every value is set by whoever builds the object, and inherited
 * fields keep the parent's accessors.
 */
package com.talvibex.laser.service.openapi.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.share.domain.ShShsettlListReDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ShShsettlUserReDomain extends ShShsettlUserDomain implements Serializable {

	/**
	 * This class's own serialization version, separate from the parent's; both need to stay fixed
	 * for data serialized earlier to load.
	 */
	private static final long serialVersionUID = -7229524623081983208L;

	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

	@ColumnName("备注")
	private String memo;
	
	/**
	 * Staff number and member code, with the member's phone and name following; all are plain
	 * strings with no check.
	 */
	@ColumnName("工号")
	private String userCacode;
	
	@ColumnName("会员")
	private String userBacode;
	
	@ColumnName("会员手机号")
    private String userBaphone; 
	
	private String userBaName; 
	
	@ColumnName("门店")
    private String companyName; 
	
	@ColumnName("区域")
    private String channelName; 
	
	/**
	 * Order count is a Long and turnover is a Double here, while ShShsettlUserStatistics keeps its
	 * order count as an Integer and amounts as BigDecimal, so copying between them needs a
	 * conversion.
	 */
	@ColumnName("订单数")
    private Long orderNum; 
	
	@ColumnName("成交额")
    private Double orderPrice; 
    
    /**
     * The label reads as customer count with a trailing 1, and label-based output shows it exactly
     * that way.
     */
    @ColumnName("客户数1")
    private Integer userCount;
	
	/**
	 * State as an Integer; no values are defined in this class.
	 */
	@ColumnName("状态")
	private Integer dataState;
	
	/**
	 * The field name starts with a capital letter, so the setter assigns it without this. because
	 * the parameter name differs in case.
	 */
	@ColumnName("分佣明细")
    private List<ShShsettlListReDomain> ShShsettlListReDomainList;
	
	@ColumnName("统计明细")
    private ShShsettlUserStatistics shsettlUserStatistics;

	private String departName;

	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}

	public String getUserBaphone() {
		return userBaphone;
	}

	public void setUserBaphone(String userBaphone) {
		this.userBaphone = userBaphone;
	}
	
	public String getUserBaName() {
		return userBaName;
	}

	public void setUserBaName(String userBaName) {
		this.userBaName = userBaName;
	}

	public String getUserBacode() {
		return userBacode;
	}

	public void setUserBacode(String userBacode) {
		this.userBacode = userBacode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Long getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Long orderNum) {
		this.orderNum = orderNum;
	}

	public Double getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(Double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Integer getUserCount() {
		return userCount;
	}

	public void setUserCount(Integer userCount) {
		this.userCount = userCount;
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

	public List<ShShsettlListReDomain> getShShsettlListReDomainList() {
		return ShShsettlListReDomainList;
	}

	/**
	 * Stores the list reference as given, so later changes the caller makes to that list are
	 * visible here; null is kept as null.
	 */
	public void setShShsettlListReDomainList(List<ShShsettlListReDomain> shShsettlListReDomainList) {
		ShShsettlListReDomainList = shShsettlListReDomainList;
	}

	public ShShsettlUserStatistics getShsettlUserStatistics() {
		return shsettlUserStatistics;
	}

	public void setShsettlUserStatistics(ShShsettlUserStatistics shsettlUserStatistics) {
		this.shsettlUserStatistics = shsettlUserStatistics;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}
}

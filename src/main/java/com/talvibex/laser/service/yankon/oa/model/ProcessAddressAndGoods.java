/*
 * A Serializable object extending BaseDomain that groups process, project, date-range,
 * organisation, channel and customer strings with two lists of detail rows. Nine String fields
 * carry @FieldRequire(true) and a @ColumnName label, but this class never reads those annotations,
 * and its setters accept any value, null included. No setter trims or copies, and the two lists
 * are stored and returned as the same references, so a caller's later changes to a list show
 * through.
 */
package com.talvibex.laser.service.yankon.oa.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import com.talvibex.laser.service.yankon.oa.annotation.FieldRequire;

import java.io.Serializable;
import java.util.List;

/**
 * 流程地址供货商品查询实体对象
 * */
public class ProcessAddressAndGoods extends BaseDomain implements Serializable {
	
	/**
	 * Changing this constant makes instances serialized earlier fail to deserialize, throwing
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 822941102072498695L;
	/**
	 * addressId carries neither annotation, unlike the nine fields that follow.
	 */
	private Integer addressId;
	@FieldRequire(true)
	@ColumnName("流程编号")
	private String processCode;
	@FieldRequire(true)
	@ColumnName("项目IS报备号")
	private String projectIsCode;
	/**
	 * The start and end dates are plain strings. They are not parsed, and nothing here checks
	 * their order.
	 */
	@FieldRequire(true)
	@ColumnName("地址有效开始时间")
	private String priceSdate;
	@FieldRequire(true)
	@ColumnName("地址有效结束时间")
	private String priceEdate;
	@FieldRequire(true)
	@ColumnName("销售组织编码")
	private String orgCode;
	@FieldRequire(true)
	@ColumnName("销售组织名称")
	private String orgName;
	@FieldRequire(true)
	@ColumnName("渠道编码")
	private String channelCode;
	@FieldRequire(true)
	@ColumnName("渠道名称")
	private String channelName;
	@FieldRequire(true)
	@ColumnName("客户编码")
	private String custCode;
	/**
	 * Both lists are null until they are set.
	 */
	private List<ProcessAddressDetail> addressList; 
	private List<ProcessAddressGoodsDetail> goodsList;
	
	public Integer getAddressId() {
		return addressId;
	}
	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}
	public String getProcessCode() {
		return processCode;
	}
	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}
	public String getProjectIsCode() {
		return projectIsCode;
	}
	public void setProjectIsCode(String projectIsCode) {
		this.projectIsCode = projectIsCode;
	}
	public String getPriceSdate() {
		return priceSdate;
	}
	public void setPriceSdate(String priceSdate) {
		this.priceSdate = priceSdate;
	} 
	public String getPriceEdate() {
		return priceEdate;
	}
	public void setPriceEdate(String priceEdate) {
		this.priceEdate = priceEdate;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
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
	public String getCustCode() {
		return custCode;
	}
	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}
	public List<ProcessAddressDetail> getAddressList() {
		return addressList;
	}
	/**
	 * Keeps the caller's list itself rather than a copy.
	 */
	public void setAddressList(List<ProcessAddressDetail> addressList) {
		this.addressList = addressList;
	}
	public List<ProcessAddressGoodsDetail> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(List<ProcessAddressGoodsDetail> goodsList) {
		this.goodsList = goodsList;
	}
	
}

/*
 * Extends RsResourceGoodsDomain with audit timestamps, a memo, a state code, display and
 * cardholder flags, the full class-tree name and a SKU list. The accessors are hand-written, and
 * setIsShow is the only setter that changes its input before storing it.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1874811924383011416L;
	
	@ColumnName("创建时间")
	private Date gmtCreate;//创建时间
	@ColumnName("修改时间")
	private Date gmtModified;//修改时间
	@ColumnName("备注")
	private String memo;//备注
	@ColumnName("状态")
	private Integer dataState;//状态
	
	/**
	 * Starts as null, because only setIsShow applies a default, so an instance whose setter is
	 * never called still returns null here.
	 */
	private Integer isShow;//是否显示
	private Integer isCardUser;//是否持卡人
	
	private String classtreeFullName;//栏目名全称
	
	private List<RsSkuReDomain> skuList;
		
	public Integer getIsCardUser() {
		return isCardUser;
	}
	public void setIsCardUser(Integer isCardUser) {
		this.isCardUser = isCardUser;
	}
	public Integer getIsShow() {
		return isShow;
	}
	/**
	 * For example, setIsShow(null) stores 1 while setIsShow(0) stores 0; the parameter is
	 * reassigned before the field write, so this setter never puts null in the field.
	 */
	public void setIsShow(Integer isShow) {
		// defaults to shown when unset
		isShow = null == isShow ? 1 : isShow;
		this.isShow = isShow;
	}
	public String getClasstreeFullName() {
		return classtreeFullName;
	}
	public void setClasstreeFullName(String classtreeFullName) {
		this.classtreeFullName = classtreeFullName;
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
	public List<RsSkuReDomain> getSkuList() {
		return skuList;
	}
	/**
	 * Stores the caller's list reference as passed, so later changes to that list show through
	 * getSkuList.
	 */
	public void setSkuList(List<RsSkuReDomain> skuList) {
		this.skuList = skuList;
	}
	
}

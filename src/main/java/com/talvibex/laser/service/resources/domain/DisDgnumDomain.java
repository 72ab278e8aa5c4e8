/*
 * Holds one channel goods-publish setting: the channel and its members, sync and auto-listing
 * flags, a rounding code, a setting mode, a date range and stock bounds. It also carries a price
 * flag, a list of DisDgnumList entries and a nonAll value. Most fields have a @ColumnName label,
 * and the accessors read and write the fields with no checks.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DisDgnumDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 9046813645364186819L;
	/**
	 * Like the other wrapper-typed fields, this is null rather than zero until it is set.
	 */
	@ColumnName("id")
	private Integer dgnumId;
	@ColumnName("渠道商品发布设置代码")
	private String dgnumCode;
	@ColumnName("名称说明")
	private String dgnumName;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("渠道名称")
	private String channelName;
	/**
	 * This is a String code, "0" sale and "1" purchase per its label. Nothing here checks the
	 * value.
	 */
	@ColumnName("渠道分类0销售1采购")
	private String channelSort;
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	@ColumnName("渠道用户代码")
	private String memberCode;
	@ColumnName("渠道用户名称")
	private String memberName;
	@ColumnName("同步时间规则")
	private String dgnumSydate;
	@ColumnName("类型")
	private String dgnumType;
	/**
	 * Both this and dgnumPut are "0"/"1" String flags per their labels, not booleans, so compare
	 * them as strings.
	 */
	@ColumnName("商品自动同步0不1自动同步")
	private String dgnumSync;
	@ColumnName("商品自动上架0不1自动上架")
	private String dgnumPut;
	/**
	 * An Integer that holds a rounding-mode code listed in its label. The class does not restrict
	 * it to those codes.
	 */
	@ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
	private Integer dgnumVer;
	/**
	 * Mode codes per the label are 0 range, 1 discount and 2 stock. Because the field is a String,
	 * "0" must be stored, not the number 0.
	 */
	@ColumnName("设置方式：0幅度1折扣2库存")
	private String dgnumPro;
	@ColumnName("开始时间")
	private Date dgnumStydate;
	@ColumnName("结束时间")
	private Date dgnumEydate;
	@ColumnName("库存值")
	private BigDecimal dgnumPrice;
	@ColumnName("最底库存")
	private BigDecimal dgnumMin;
	@ColumnName("最高库存")
	private BigDecimal dgnumMax;
	@ColumnName("版本号")
	private Integer channelVer;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The labeled codes are not in order: 0 online, 1 store, 2 third party.
	 */
	@ColumnName("渠道类型(0线上2第三方1门店)")
	private String channelType;
	@ColumnName("权重小权重大")
	private Integer dgnumWeight;
	
	private boolean priceFlag;
	/**
	 * Not initialized, so it stays null until setDisDgnumListList is called.
	 */
	private List<DisDgnumList> disDgnumListList;
	
	/**
	 * Null until set. Its meaning is not labeled here.
	 */
	private Integer nonAll;
	
	/**
	 * Named get rather than is. JavaBeans introspection accepts either prefix for a primitive
	 * boolean property.
	 */
	public boolean getPriceFlag() {
		return priceFlag;
	}
	public void setPriceFlag(boolean priceFlag) {
		this.priceFlag = priceFlag;
	}
	public Integer getDgnumWeight() {
		return dgnumWeight;
	}
	public void setDgnumWeight(Integer dgnumWeight) {
		this.dgnumWeight = dgnumWeight;
	}
	public Integer getDgnumId() {
		return dgnumId;
	}
	public void setDgnumId(Integer dgnumId) {
		this.dgnumId = dgnumId;
	}
	public String getDgnumCode() {
		return dgnumCode;
	}
	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelSort() {
		return channelSort;
	}
	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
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
	public String getDgnumSydate() {
		return dgnumSydate;
	}
	public void setDgnumSydate(String dgnumSydate) {
		this.dgnumSydate = dgnumSydate;
	}
	public String getDgnumType() {
		return dgnumType;
	}
	public void setDgnumType(String dgnumType) {
		this.dgnumType = dgnumType;
	}
	public String getDgnumSync() {
		return dgnumSync;
	}
	public void setDgnumSync(String dgnumSync) {
		this.dgnumSync = dgnumSync;
	}
	public String getDgnumPut() {
		return dgnumPut;
	}
	public void setDgnumPut(String dgnumPut) {
		this.dgnumPut = dgnumPut;
	}

    public String getDgnumPro() {
        return dgnumPro;
    }
    public void setDgnumPro(String dgnumPro) {
        this.dgnumPro = dgnumPro;
    }
    public BigDecimal getDgnumPrice() {
        return dgnumPrice;
    }
    public void setDgnumPrice(BigDecimal dgnumPrice) {
        this.dgnumPrice = dgnumPrice;
    }
    public BigDecimal getDgnumMin() {
        return dgnumMin;
    }
    public void setDgnumMin(BigDecimal dgnumMin) {
        this.dgnumMin = dgnumMin;
    }
    public BigDecimal getDgnumMax() {
        return dgnumMax;
    }
    public void setDgnumMax(BigDecimal dgnumMax) {
        this.dgnumMax = dgnumMax;
    }
    public Integer getChannelVer() {
        return channelVer;
    }
    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }
    public String getTenantCode() {
        return tenantCode;
    }
    /**
     * The tenant code is stored exactly as given, with no trimming, unlike the trimming setters in
     * DisDgoods.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    public String getChannelType() {
        return channelType;
    }
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<DisDgnumList> getDisDgnumListList() {
        return disDgnumListList;
    }
    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setDisDgnumListList(List<DisDgnumList> disDgnumListList) {
        this.disDgnumListList = disDgnumListList;
    }
    public String getDgnumName() {
        return dgnumName;
    }
    public void setDgnumName(String dgnumName) {
        this.dgnumName = dgnumName;
    }
    public String getChannelName() {
        return channelName;
    }
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public Date getDgnumStydate() {
        return dgnumStydate;
    }
    public void setDgnumStydate(Date dgnumStydate) {
        this.dgnumStydate = dgnumStydate;
    }
    public Date getDgnumEydate() {
        return dgnumEydate;
    }
    public void setDgnumEydate(Date dgnumEydate) {
        this.dgnumEydate = dgnumEydate;
    }
    public Integer getDgnumVer() {
        return dgnumVer;
    }
    public void setDgnumVer(Integer dgnumVer) {
        this.dgnumVer = dgnumVer;
    }
	public Integer getNonAll() {
		return nonAll;
	}
	/**
	 * Stores any Integer, including null, with no range check.
	 */
	public void setNonAll(Integer nonAll) {
		this.nonAll = nonAll;
	}
	
	
}

/*
 * Holds one channel price setting as a plain serializable bean. Each field is private or
 * package-private and is read or stored unchanged by its getter and setter pair, with no
 * validation, defaults or derived values. Most fields carry a @ColumnName label in Chinese that
 * names the value and, for coded fields, spells out the allowed codes. A setting can also carry a
 * single DisDpriceConf, a list of them, and six numbered amount and name pairs that have no label.
 * No method depends on another, so fields may be set in any order and any of them may be null.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseDomain and implements Serializable. Every non-transient field here, including the
 * list and the DisDpriceConf reference, is written out when an instance is serialized, so those
 * objects must then be serializable too.
 */
public class DisDpriceDomain extends BaseDomain implements Serializable {
	/**
	 * Changing this value makes instances serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = 2209272768885236447L;
	/**
	 * This label is the plain word id, unlike the Chinese labels elsewhere. The field is an
	 * Integer, so it can be null, and unboxing a null to int throws NullPointerException; the same
	 * holds for the other Integer fields.
	 */
	@ColumnName("id")
    private Integer dpriceId;
	
	@ColumnName("渠道商品价格设置代码")
    private String dpriceCode;
	
	@ColumnName("渠道商品发布设置代码")
    private String dgoodsCode;
	
	@ColumnName("价格名称说明")
    private String dpriceName;
	
	@ColumnName("渠道名称")
    private String channelName;
	
	@ColumnName("渠道代码")
    private String channelCode;

	@ColumnName("渠道版本号")
    private Integer channelVer;
	
	/**
	 * Per its label, 0 means sales and 1 means purchase. The code is held as a String, so compare
	 * it with "0" and "1", not with numbers.
	 */
	@ColumnName("渠道分类0销售1采购")
    private String channelSort;
	
	/**
	 * Per its label, 0 means online, 1 a store and 2 a third party, all held as String codes.
	 */
	@ColumnName("渠道类型(0线上2第三方1门店)")
    private String channelType;
	
	@ColumnName("渠道管理的用户代码")
    private String memberMcode;
	
	@ColumnName("渠道管理的用户名称")
    private String memberMname;
	
	@ColumnName("渠道用户代码")
    private String memberCode;
	
	@ColumnName("渠道用户名称")
    private String memberName;
	
	@ColumnName("类型")
    private String dpriceType;
	
	@ColumnName("版本号")
    private Integer dpriceVer;
	
	/**
	 * Per its label, 0 means not synced and 1 means synced, held as a String.
	 */
	@ColumnName("同步0没1同步")
    private String dpriceSync;

	/**
	 * The label reads 权重小权重大 (weight small, weight large); nothing in this class compares or
	 * orders weights.
	 */
	@ColumnName("权重小权重大")
    private Integer dpriceWeight;
	
	/**
	 * Shares the label 同步时间 (sync time) with dpriceSydate below, so the label alone does not tell
	 * the two dates apart; go by the field name.
	 */
	@ColumnName("同步时间")
    private Date dpriceEydate;


    @ColumnName("价格(市场价)")
    private BigDecimal dpriceMprice;

    /**
     * Per their labels, this sale price and the market price below are the defaults used when a
     * setting is newly added, kept apart from dpricePrice and dpriceMprice.
     */
    @ColumnName("价格（销售价）默认新增时候用到")
    private BigDecimal dpricePricedef;

    @ColumnName("价格(市场价)默认新增时候用到")
    private BigDecimal dpriceMpricedef;

    @ColumnName("同步时间")
    private Date dpriceSydate;


    /**
     * Per its label, 0 means 幅度 (margin), 1 a discount and 2 a price. Nothing in this class reads
     * the code or computes a price from dpricePrice.
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String dpricePro;

    @ColumnName("价格")
    private BigDecimal dpricePrice;

    /**
     * dpriceMin and dpriceMax are only stored; nothing here checks that the minimum is at or below
     * the maximum.
     */
    @ColumnName("最低价格价格方式")
    private BigDecimal dpriceMin;

    @ColumnName("最高价格价格方式")
    private BigDecimal dpriceMax;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Package-private with no label, so code in the same package can read or replace it without
     * the setter. The setter stores the given list itself, not a copy, so later changes to that
     * list show through this object.
     */
    List<DisDpriceConf> disDpriceConfList;


    /**
     * Per its label, 0 prices by quantity and 1 prices by weight.
     */
    @ColumnName("计价方式：0数量 1 重量")
    private String dpriceDflag;

    DisDpriceConf disDpriceConf;

    /**
     * Has no label and no other use in this class.
     */
    private Integer nonAll;

    /**
     * Six numbered slots follow, each a BigDecimal amount plus a String whose name ends in n. None
     * carries a label, and slot 1 declares its String before its amount, unlike slots 2 to 6.
     */
    private String dpriceConfMpricedef1n;
    private BigDecimal dpriceConfMpricedef1;
    private BigDecimal dpriceConfMpricedef2;
    private String dpriceConfMpricedef2n;
    private BigDecimal dpriceConfMpricedef3;
    private String dpriceConfMpricedef3n;
    private BigDecimal dpriceConfMpricedef4;
    private String dpriceConfMpricedef4n;
    private BigDecimal dpriceConfMpricedef5;
    private String dpriceConfMpricedef5n;
    private BigDecimal dpriceConfMpricedef6;
    private String dpriceConfMpricedef6n;


    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public BigDecimal getDpriceMprice() {
        return dpriceMprice;
    }

    public void setDpriceMprice(BigDecimal dpriceMprice) {
        this.dpriceMprice = dpriceMprice;
    }

    public BigDecimal getDpricePricedef() {
        return dpricePricedef;
    }

    public void setDpricePricedef(BigDecimal dpricePricedef) {
        this.dpricePricedef = dpricePricedef;
    }

    public BigDecimal getDpriceMpricedef() {
        return dpriceMpricedef;
    }

    public void setDpriceMpricedef(BigDecimal dpriceMpricedef) {
        this.dpriceMpricedef = dpriceMpricedef;
    }

    public Integer getDpriceWeight() {
        return dpriceWeight;
    }

    public void setDpriceWeight(Integer dpriceWeight) {
        this.dpriceWeight = dpriceWeight;
    }

    public Date getDpriceEydate() {
        return dpriceEydate;
    }

    public void setDpriceEydate(Date dpriceEydate) {
        // Stores the Date reference itself, so a caller that later mutates that Date also changes
        // this field; the same holds for setDpriceSydate.
        this.dpriceEydate = dpriceEydate;
    }

    public List<DisDpriceConf> getDisDpriceConfList() {
        return disDpriceConfList;
    }

    public void setDisDpriceConfList(List<DisDpriceConf> disDpriceConfList) {
        this.disDpriceConfList = disDpriceConfList;
    }

    public Integer getDpriceId() {
		return dpriceId;
	}
	public void setDpriceId(Integer dpriceId) {
		this.dpriceId = dpriceId;
	}
	
    public String getDpriceCode() {
		return dpriceCode;
	}
	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}
	
    public String getDgoodsCode() {
		return dgoodsCode;
	}
	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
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
	
    public String getDpriceType() {
		return dpriceType;
	}
	public void setDpriceType(String dpriceType) {
		this.dpriceType = dpriceType;
	}

	
    public Integer getDpriceVer() {
		return dpriceVer;
	}

	public void setDpriceVer(Integer dpriceVer) {
		this.dpriceVer = dpriceVer;
	}

	public String getDpriceSync() {
		return dpriceSync;
	}
	public void setDpriceSync(String dpriceSync) {
		this.dpriceSync = dpriceSync;
	}

    public Date getDpriceSydate() {
        return dpriceSydate;
    }

    public void setDpriceSydate(Date dpriceSydate) {
        this.dpriceSydate = dpriceSydate;
    }

    public String getDpricePro() {
        return dpricePro;
    }

    public void setDpricePro(String dpricePro) {
        this.dpricePro = dpricePro;
    }

    public BigDecimal getDpricePrice() {
        return dpricePrice;
    }

    public void setDpricePrice(BigDecimal dpricePrice) {
        this.dpricePrice = dpricePrice;
    }

    public BigDecimal getDpriceMin() {
        return dpriceMin;
    }

    public void setDpriceMin(BigDecimal dpriceMin) {
        this.dpriceMin = dpriceMin;
    }

    public BigDecimal getDpriceMax() {
        return dpriceMax;
    }

    public void setDpriceMax(BigDecimal dpriceMax) {
        this.dpriceMax = dpriceMax;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDpriceName() {
        return dpriceName;
    }

    public void setDpriceName(String dpriceName) {
        this.dpriceName = dpriceName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDpriceDflag() {
        return dpriceDflag;
    }

    public void setDpriceDflag(String dpriceDflag) {
        this.dpriceDflag = dpriceDflag;
    }

    public DisDpriceConf getDisDpriceConf() {
        return disDpriceConf;
    }

    public void setDisDpriceConf(DisDpriceConf disDpriceConf) {
        this.disDpriceConf = disDpriceConf;
    }

    public Integer getNonAll() {
        return nonAll;
    }

    public void setNonAll(Integer nonAll) {
        this.nonAll = nonAll;
    }

    public String getDpriceConfMpricedef1n() {
        return dpriceConfMpricedef1n;
    }

    public void setDpriceConfMpricedef1n(String dpriceConfMpricedef1n) {
        this.dpriceConfMpricedef1n = dpriceConfMpricedef1n;
    }

    public BigDecimal getDpriceConfMpricedef1() {
        return dpriceConfMpricedef1;
    }

    public void setDpriceConfMpricedef1(BigDecimal dpriceConfMpricedef1) {
        this.dpriceConfMpricedef1 = dpriceConfMpricedef1;
    }

    public BigDecimal getDpriceConfMpricedef2() {
        return dpriceConfMpricedef2;
    }

    public void setDpriceConfMpricedef2(BigDecimal dpriceConfMpricedef2) {
        this.dpriceConfMpricedef2 = dpriceConfMpricedef2;
    }

    public String getDpriceConfMpricedef2n() {
        return dpriceConfMpricedef2n;
    }

    public void setDpriceConfMpricedef2n(String dpriceConfMpricedef2n) {
        this.dpriceConfMpricedef2n = dpriceConfMpricedef2n;
    }

    public BigDecimal getDpriceConfMpricedef3() {
        return dpriceConfMpricedef3;
    }

    public void setDpriceConfMpricedef3(BigDecimal dpriceConfMpricedef3) {
        this.dpriceConfMpricedef3 = dpriceConfMpricedef3;
    }

    public String getDpriceConfMpricedef3n() {
        return dpriceConfMpricedef3n;
    }

    public void setDpriceConfMpricedef3n(String dpriceConfMpricedef3n) {
        this.dpriceConfMpricedef3n = dpriceConfMpricedef3n;
    }

    public BigDecimal getDpriceConfMpricedef4() {
        return dpriceConfMpricedef4;
    }

    public void setDpriceConfMpricedef4(BigDecimal dpriceConfMpricedef4) {
        this.dpriceConfMpricedef4 = dpriceConfMpricedef4;
    }

    public String getDpriceConfMpricedef4n() {
        return dpriceConfMpricedef4n;
    }

    public void setDpriceConfMpricedef4n(String dpriceConfMpricedef4n) {
        this.dpriceConfMpricedef4n = dpriceConfMpricedef4n;
    }

    public BigDecimal getDpriceConfMpricedef5() {
        return dpriceConfMpricedef5;
    }

    public void setDpriceConfMpricedef5(BigDecimal dpriceConfMpricedef5) {
        this.dpriceConfMpricedef5 = dpriceConfMpricedef5;
    }

    public String getDpriceConfMpricedef5n() {
        return dpriceConfMpricedef5n;
    }

    public void setDpriceConfMpricedef5n(String dpriceConfMpricedef5n) {
        this.dpriceConfMpricedef5n = dpriceConfMpricedef5n;
    }

    public BigDecimal getDpriceConfMpricedef6() {
        return dpriceConfMpricedef6;
    }

    public void setDpriceConfMpricedef6(BigDecimal dpriceConfMpricedef6) {
        this.dpriceConfMpricedef6 = dpriceConfMpricedef6;
    }

    /**
     * Like every accessor here, this returns the slot value unchanged, so a pair that was never
     * set reads back as null.
     */
    public String getDpriceConfMpricedef6n() {
        return dpriceConfMpricedef6n;
    }

    public void setDpriceConfMpricedef6n(String dpriceConfMpricedef6n) {
        this.dpriceConfMpricedef6n = dpriceConfMpricedef6n;
    }
}

/*
 * Carries one settlement list record between layers: settlement setup, the member codes involved,
 * the business operation and its amount, and tenant and channel data. It extends BaseDomain and is
 * Serializable. Each field is private and reached only through a plain getter and setter that
 * stores or returns the value unchanged, with no validation, defaults or derived values, so any
 * field may be null. Money and rate fields use BigDecimal so that decimal values are kept exactly.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShShsettlListDomain extends BaseDomain implements Serializable{
    /**
     * Fixed so that serialized instances stay readable after recompiling; a different value makes
     * older serialized forms fail to deserialize, so change it only on an incompatible field
     * change.
     */
    private static final long serialVersionUID = 7484526820167341661L;
    
    /**
     * Boxed Integer, so it stays null until something sets it, where an int would default to 0.
     */
    @ColumnName("自增列")
	private Integer shsettlListId;
    @ColumnName("设置代码")
	private String shsettlCode;				//设置代码
    @ColumnName("设置名称")
	private String shsettlName;				//设置名称
    @ColumnName("设置代码")
	private String shsettlListCode;			//设置代码
	@ColumnName("设置代码")
	private String  shsettlOplistCode;
	@ColumnName("发布会员代码")
	private String memberCode;				//发布会员代码
	@ColumnName("发布会员名称")
	private String memberName;				//发布会员名称
	/**
	 * No scale or range is enforced here: a rate such as 0.05 is stored exactly as given, and
	 * nothing in this class multiplies it against an amount.
	 */
	@ColumnName("结算佣金比例")
	private BigDecimal shsettlRate;			//结算佣金比例
	/**
	 * Held apart from shsettlRate; this class neither applies it to shsettlListAmt nor checks that
	 * it lies in any range.
	 */
	@ColumnName("税比率")
	private BigDecimal shsettlTaxrate;    	//税比率
	@ColumnName("类型")
	private String shsettlType;				//类型
	/**
	 * Stored as given rather than derived; nothing in this class computes it from
	 * shsettlOplistOpamt or shsettlRate.
	 */
	@ColumnName("分佣")
	private BigDecimal shsettlListAmt;			//分佣
	/**
	 * Boxed Integer with no bounds check, so null, negative and large levels are all accepted.
	 */
	@ColumnName("级别")
	private Integer shsettlListLevel;			//级别
	@ColumnName("销售者会员代码")
	private String memberCcode;				//销售者会员代码
	@ColumnName("销售者会员名称")
	private String memberCname;				//销售者会员名称
	@ColumnName("当前分佣会员代码")
	private String memberBcode;				//当前分佣会员代码
	@ColumnName("当前分佣会员名称")
	private String memberBname;				//当前分佣会员名称
	@ColumnName("会员代码")
	private String memberScode;				//会员代码
	@ColumnName("会员名称")
	private String memberSname;				//会员名称
	@ColumnName("业务代码")
	private String shsettlOplistOp;			//业务代码
	@ColumnName("业务代码流水")
	private String shsettlOplistOpnum;			//业务代码流水
	@ColumnName("业务名称")
	private String shsettlOplistOpname;		//业务名称
	/**
	 * This business amount is independent of the commission amount above; both are plain
	 * BigDecimal values with no scale applied.
	 */
	@ColumnName("业务金额")
	private BigDecimal shsettlOplistOpamt;			//业务金额
	@ColumnName("业务备注")
	private String shsettlOplistOpremark;		//业务备注
	@ColumnName("appcode")
    private String appmanageIcode; //app标识
	@ColumnName("租户ID")
	private String tenantCode ;				//租户ID

	private String channelCode;

	private String channelName;

	private String goodsClass;

	private String memberMcode;

	private String memberMname;

	/**
	 * Boxed Integer with no allowed values defined in this class; any number or null is stored.
	 */
	private Integer status;


	/**
	 * Accessors are plain pass-throughs: the getter returns the stored reference and the setter
	 * overwrites it, with no copying or null check. Every accessor in this class follows this
	 * pattern.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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



	public Integer getShsettlListId() {
        return shsettlListId;
    }

    public void setShsettlListId(Integer shsettlListId) {
        this.shsettlListId = shsettlListId;
    }

    public String getShsettlCode() {
	        return shsettlCode;
	    }

	    public void setShsettlCode(String shsettlCode) {
	        this.shsettlCode = shsettlCode;
	    }

	    public String getShsettlName() {
	        return shsettlName;
	    }

	    public void setShsettlName(String shsettlName) {
	        this.shsettlName = shsettlName;
	    }
    public String getShsettlListCode() {
        return shsettlListCode;
    }

    public void setShsettlListCode(String shsettlListCode) {
        this.shsettlListCode = shsettlListCode;
    }

    public String getShsettlOplistCode() {
        return shsettlOplistCode;
    }

    public void setShsettlOplistCode(String shsettlOplistCode) {
        this.shsettlOplistCode = shsettlOplistCode;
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

    /**
     * Returns the rate exactly as set, so a value set as 0.050 comes back with scale 3 rather than
     * being normalised to 0.05.
     */
    public BigDecimal getShsettlRate() {
        return shsettlRate;
    }

    public void setShsettlRate(BigDecimal shsettlRate) {
        this.shsettlRate = shsettlRate;
    }

    public BigDecimal getShsettlTaxrate() {
        return shsettlTaxrate;
    }

    public void setShsettlTaxrate(BigDecimal shsettlTaxrate) {
        this.shsettlTaxrate = shsettlTaxrate;
    }

    public String getShsettlType() {
        return shsettlType;
    }

    public void setShsettlType(String shsettlType) {
        this.shsettlType = shsettlType;
    }

    /**
     * Returns the stored BigDecimal itself; because BigDecimal is immutable, callers cannot alter
     * the held amount through the returned value.
     */
    public BigDecimal getShsettlListAmt() {
		return shsettlListAmt;
	}

	public void setShsettlListAmt(BigDecimal shsettlListAmt) {
		this.shsettlListAmt = shsettlListAmt;
	}

	/**
	 * May return null, since the level is a boxed Integer; unboxing it into an int without a check
	 * throws NullPointerException.
	 */
	public Integer getShsettlListLevel() {
        return shsettlListLevel;
    }

    public void setShsettlListLevel(Integer shsettlListLevel) {
        this.shsettlListLevel = shsettlListLevel;
    }


    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberScode() {
        return memberScode;
    }

    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode;
    }

    public String getMemberSname() {
        return memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname;
    }

    public String getShsettlOplistOp() {
        return shsettlOplistOp;
    }

    public void setShsettlOplistOp(String shsettlOplistOp) {
        this.shsettlOplistOp = shsettlOplistOp;
    }

    public String getShsettlOplistOpnum() {
        return shsettlOplistOpnum;
    }

    public void setShsettlOplistOpnum(String shsettlOplistOpnum) {
        this.shsettlOplistOpnum = shsettlOplistOpnum;
    }

    public String getShsettlOplistOpname() {
        return shsettlOplistOpname;
    }

    public void setShsettlOplistOpname(String shsettlOplistOpname) {
        this.shsettlOplistOpname = shsettlOplistOpname;
    }

    public BigDecimal getShsettlOplistOpamt() {
        return shsettlOplistOpamt;
    }

    public void setShsettlOplistOpamt(BigDecimal shsettlOplistOpamt) {
        this.shsettlOplistOpamt = shsettlOplistOpamt;
    }

    public String getShsettlOplistOpremark() {
        return shsettlOplistOpremark;
    }

    public void setShsettlOplistOpremark(String shsettlOplistOpremark) {
        this.shsettlOplistOpremark = shsettlOplistOpremark;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Returns the tenant code as set; this class does nothing to filter or check it.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}

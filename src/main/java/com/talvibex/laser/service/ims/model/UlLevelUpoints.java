/*
 * Holds one points-and-level record for a member as a mutable bean: identifying codes, the member
 * and its level, three BigDecimal point amounts, and owner and channel codes. It extends
 * BaseDomain and is Serializable. Each field is reached only through its own getter and setter
 * pair, which store and return the reference unchanged with no checks. So null is accepted
 * everywhere and no field ever updates another. Every instance field except levelUpointsId carries
 * a ColumnName label.
 */
package com.talvibex.laser.service.ims.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UlLevelUpoints extends BaseDomain implements Serializable{
	
	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException, so keep it while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1757240723565502040L;
	
	/** 主键 */
    private Integer levelUpointsId ;
    
    /** 代码 */
    @ColumnName("代码")
    private String levelUpointsCode ;
    
    /** 等级组0平台1产品2 */
    @ColumnName("等级组0平台1产品2")
    private String levelType ;
    
    /** 用户代码 */
    @ColumnName("用户代码")
    private String memberCode ;
    
    /** 用户名称 */
    @ColumnName("用户名称")
    private String memberName ;
    
    /** 资质 */
    @ColumnName("资质")
    private String levelUserqua ;
    
    /** 等级组column */
    @ColumnName("等级组column")
    private String levelDatatype ;
    
    /** 等级组column对应的值 */
    @ColumnName("等级组column对应的值")
    private String levelDatavalue ;
    
    /** 积分统计维度对应名称 */
    @ColumnName("积分统计维度对应名称")
    private String leveldataname ;
    
    /** 等级代码 */
    @ColumnName("等级代码")
    private Integer levelListLevel ;
    
    /** 等级名称 */
    @ColumnName("等级名称")
    private String levelListName ;
    
    /** 锁定积分 */
    @ColumnName("锁定积分")
    private BigDecimal levelLnum ;
    
    /** 积分余额 */
    @ColumnName("积分余额")
    private BigDecimal levelNum ;
    
    /** 已使用积分 */
    @ColumnName("已使用积分")
    private BigDecimal levelOnum ;
    
    /** 描述 */
    @ColumnName("描述")
    private String levelUpointsRemark ;
    
    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode ;

    /**
     * The label names the values 1 and 3, but the field is an unrestricted Integer: the setter
     * accepts any number or null.
     */
    @ColumnName("1:固定 3：直升不降")
    private Integer upointsType;

    /**
     * Plain String codes and names carried alongside the member fields; no accessor checks that a
     * code matches its name.
     */
    @ColumnName("资源类别")
    private String goodsClass;
    @ColumnName("物权用户代码")
    private String memberMcode;
    @ColumnName("物权用户名称")
    private String memberMname;
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("分销渠道名称")
    private String channelName;

    public Integer getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(Integer upointsType) {
        this.upointsType = upointsType;
    }

    public Integer getLevelUpointsId() {
        return levelUpointsId;
    }

    public void setLevelUpointsId(Integer levelUpointsId) {
        this.levelUpointsId = levelUpointsId;
    }


	
	public String getLevelUpointsCode() {
		return levelUpointsCode;
	}

	public void setLevelUpointsCode(String levelUpointsCode) {
		this.levelUpointsCode = levelUpointsCode;
	}

	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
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

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getLevelDatatype() {
		return levelDatatype;
	}

	public void setLevelDatatype(String levelDatatype) {
		this.levelDatatype = levelDatatype;
	}

	public String getLevelDatavalue() {
		return levelDatavalue;
	}

	public void setLevelDatavalue(String levelDatavalue) {
		this.levelDatavalue = levelDatavalue;
	}

	public String getLeveldataname() {
		return leveldataname;
	}

	public void setLeveldataname(String leveldataname) {
		this.leveldataname = leveldataname;
	}

	public Integer getLevelListLevel() {
		return levelListLevel;
	}

	public void setLevelListLevel(Integer levelListLevel) {
		this.levelListLevel = levelListLevel;
	}

	public String getLevelListName() {
		return levelListName;
	}

	public void setLevelListName(String levelListName) {
		this.levelListName = levelListName;
	}

	/**
	 * Returns the stored reference; BigDecimal is immutable, so a caller holding it cannot change
	 * this record's amount without calling the setter.
	 */
	public BigDecimal getLevelLnum() {
		return levelLnum;
	}

	public void setLevelLnum(BigDecimal levelLnum) {
		this.levelLnum = levelLnum;
	}

	public BigDecimal getLevelNum() {
		return levelNum;
	}

	public void setLevelNum(BigDecimal levelNum) {
		this.levelNum = levelNum;
	}

	public BigDecimal getLevelOnum() {
		return levelOnum;
	}

	public void setLevelOnum(BigDecimal levelOnum) {
		this.levelOnum = levelOnum;
	}

	public String getLevelUpointsRemark() {
		return levelUpointsRemark;
	}

	public void setLevelUpointsRemark(String levelUpointsRemark) {
		this.levelUpointsRemark = levelUpointsRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

}

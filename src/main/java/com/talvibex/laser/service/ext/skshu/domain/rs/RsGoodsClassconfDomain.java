/*
 * Records one condition attached to a goods class. The record holds its own code, the code of the
 * goods class it belongs to, a condition type with a name and a value, and user, app and tenant
 * codes. The fields are Strings plus an Integer id, reached only through pass-through accessors
 * with no checks or defaults.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsGoodsClassconfDomain extends BaseDomain implements Serializable {
	
	/**分类配置表*/
    private static final long serialVersionUID = -4036758353317497015L;

    /**
     * Boxed Integer id with no label; null until assigned.
     */
    private Integer goodsClassconfId;
    
    @ColumnName(value="分类条件代码")
    private String goodsClassconfCode;
    
    /**
     * Ties this condition to its class by the same code held in RsGoodsClassDomain.goodsClassCode;
     * the link is by value only, so a changed class code leaves this record pointing at the old
     * one.
     */
    @ColumnName(value="虚拟分类代码")
    private String goodsClassCode;
    
    /**
     * The label runs the permitted condition type codes together in one string; the stored String
     * is not checked against them.
     */
    @ColumnName(value="分类条件类型RS_CLASSTREERS_RTAG")
    private String goodsClassconfType;
    
    @ColumnName(value="分类条件类型名称")
    private String goodsClassconfName;
    
    /**
     * The value is kept as text whatever the condition type, so any numeric meaning must be parsed
     * by the reader.
     */
    @ColumnName(value="分类条件类型值")
    private String goodsClassconfValue;
    
    /**
     * These member fields are labelled user code and user name here, where the other classes label
     * the same field names as seller.
     */
    @ColumnName(value="用户代码")
    private String memberCode;
    
    @ColumnName(value="用户名称")
    private String memberName;
    
    @ColumnName(value="appcode")
    private String appmanageIcode;
    
    @ColumnName(value="租户ID")
    private String tenantCode;

    /**
     *
     * @return goods_classconf_id
     */
    public Integer getGoodsClassconfId() {
        return goodsClassconfId;
    }

    /**
     *
     * @param goodsClassconfId
     */
    public void setGoodsClassconfId(Integer goodsClassconfId) {
        this.goodsClassconfId = goodsClassconfId;
    }


    /**
     *
     * @return goods_classconf_code
     */
    public String getGoodsClassconfCode() {
        return goodsClassconfCode;
    }

    /**
     *
     * @param goodsClassconfCode
     */
    public void setGoodsClassconfCode(String goodsClassconfCode) {
        this.goodsClassconfCode = goodsClassconfCode;
    }


    /**
     *
     * @return goods_class_code
     */
    public String getGoodsClassCode() {
        return goodsClassCode;
    }

    /**
     *
     * @param goodsClassCode
     */
    public void setGoodsClassCode(String goodsClassCode) {
        this.goodsClassCode = goodsClassCode;
    }


    /**
     *
     * @return goods_classconf_type
     */
    public String getGoodsClassconfType() {
        return goodsClassconfType;
    }

    /**
     *
     * @param goodsClassconfType
     */
    public void setGoodsClassconfType(String goodsClassconfType) {
        this.goodsClassconfType = goodsClassconfType;
    }


	public String getGoodsClassconfName() {
		return goodsClassconfName;
	}

	public void setGoodsClassconfName(String goodsClassconfName) {
		this.goodsClassconfName = goodsClassconfName;
	}

	public String getGoodsClassconfValue() {
		return goodsClassconfValue;
	}

	public void setGoodsClassconfValue(String goodsClassconfValue) {
		this.goodsClassconfValue = goodsClassconfValue;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	

}

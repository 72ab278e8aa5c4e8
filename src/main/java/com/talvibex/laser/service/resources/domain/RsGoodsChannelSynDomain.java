/*
 * Holds one goods-to-channel classification sync record: an id and code, a SKU number and name,
 * the names of three class tree levels, six spare string fields, and channel, seller, buyer, app
 * and tenant codes. Each field except synId carries a @ColumnName label, and each has a plain
 * getter and setter that stores or returns the value with no check, default or conversion. The
 * class extends BaseDomain and implements Serializable, and RsGoodsChannelSynService takes it as
 * input for its save and full-update operations.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 商品渠道分类同步
 */
public class RsGoodsChannelSynDomain extends BaseDomain  implements Serializable{
    	private Integer synId;
	/**
     * synCode
     */
    @ColumnName("代码")
    private String synCode;
    public Integer getSynId() {
		return synId;
	}
	public void setSynId(Integer synId) {
		this.synId = synId;
	}
	public String getSynCode() {
		return synCode;
	}

	public void setSynCode(String synCode) {
		this.synCode = synCode;
	}

    @ColumnName("物料编码")
    private String skuNo;//物料编码
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	@ColumnName("物料名称")
    private String skuName;//物料名称
    
	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	/**
	 * The three class tree levels are stored as separate names only, with suffixes One, Two and
	 * Thr for levels one to three. No code or parent link is kept, so nothing here ties a
	 * level-two name to its level-one name.
	 */
	@ColumnName("一级菜单")
    private String classtreeNameOne;//一级菜单
    
    @ColumnName("二级菜单")
    private String classtreeNameTwo;//二级菜单
    
    @ColumnName("三级菜单")
    private String classtreeNameThr;//三级菜单
	
    
	public String getClasstreeNameOne() {
		return classtreeNameOne;
	}
	public void setClasstreeNameOne(String classtreeNameOne) {
		this.classtreeNameOne = classtreeNameOne;
	}
	public String getClasstreeNameTwo() {
		return classtreeNameTwo;
	}
	public void setClasstreeNameTwo(String classtreeNameTwo) {
		this.classtreeNameTwo = classtreeNameTwo;
	}
	public String getClasstreeNameThr() {
		return classtreeNameThr;
	}
	public void setClasstreeNameThr(String classtreeNameThr) {
		this.classtreeNameThr = classtreeNameThr;
	}

    
    /**
     * The labels call these spare fields 1 to 6, while the line comments call them goods sync
     * attributes. The code gives them no further meaning and stores whatever string it is handed.
     */
    @ColumnName("备用字段1")
    private String goodsSyn1;//商品-同步属性1
	@ColumnName("备用字段2")
    private String goodsSyn2;//商品-同步属性2
    @ColumnName("备用字段3")
    private String goodsSyn3;//商品-同步属性3
    @ColumnName("备用字段4")
    private String goodsSyn4;//商品-同步属性4
    @ColumnName("备用字段5")
    private String goodsSyn5;//商品-同步属性5
    @ColumnName("备用字段6")
    private String goodsSyn6;//商品-同步属性6
    
    public String getGoodsSyn1() {
		return goodsSyn1;
	}
	public void setGoodsSyn1(String goodsSyn1) {
		this.goodsSyn1 = goodsSyn1;
	}
	public String getGoodsSyn2() {
		return goodsSyn2;
	}
	public void setGoodsSyn2(String goodsSyn2) {
		this.goodsSyn2 = goodsSyn2;
	}
	public String getGoodsSyn3() {
		return goodsSyn3;
	}
	public void setGoodsSyn3(String goodsSyn3) {
		this.goodsSyn3 = goodsSyn3;
	}
	public String getGoodsSyn4() {
		return goodsSyn4;
	}
	public void setGoodsSyn4(String goodsSyn4) {
		this.goodsSyn4 = goodsSyn4;
	}
	public String getGoodsSyn5() {
		return goodsSyn5;
	}
	public void setGoodsSyn5(String goodsSyn5) {
		this.goodsSyn5 = goodsSyn5;
	}
	public String getGoodsSyn6() {
		return goodsSyn6;
	}
	public void setGoodsSyn6(String goodsSyn6) {
		this.goodsSyn6 = goodsSyn6;
	}

	/**
	 * 渠道代码
	 */
	@ColumnName("渠道代码")
	private String channelCode;
	/**
	 * 渠道名称
	 */
	@ColumnName("渠道名称")
	private String channelName;
	/**
	 * 卖家代码
	 */
	@ColumnName("卖家代码")
	private String memberCode;
	/**
	 * 卖家名称
	 */
	@ColumnName("卖家名称")
	private String memberName;
	/**
	 * 买家代码
	 */
	@ColumnName("买家代码")
	private String memberBcode;
	/**
	 * 买家名称
	 */
	@ColumnName("买家名称")
	private String memberBname;
	/**
	 * appmanageIcode
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    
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

	/**
	 * Its column label is the lowercase "appcode", unlike the Chinese labels on the other fields,
	 * and it does not repeat the field name.
	 */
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

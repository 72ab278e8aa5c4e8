/*
 * Serializable holder for a batch goods-distribution setting on one channel. It carries channel
 * and member identity, several coded options stored as strings, and stock figures as BigDecimal.
 * It also names the parent goods it applies to and holds two lists of DisDgmcnumlistDomain child
 * rows. The class has only get and set pairs, so it checks no code, bound or list.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品分发批量设置用
 */
public class DisDgmcnumDomain extends BaseDomain implements Serializable{

	private static final long serialVersionUID = 2572031337968774230L;
	
	@ColumnName("id")
	private Integer dgmcnumId;
	@ColumnName("渠道商品发布设置代码")
	private String dgmcnumCode;
	@ColumnName("名称说明")
	private String dgmcnumName;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("渠道名称")
	private String channelName;
	/**
	 * Per label, "0" means sales and "1" purchasing. The value is a String, so compare it with "0"
	 * and "1", not with numbers.
	 */
	@ColumnName("渠道分类0销售1采购")
	private String channelSort;
	/**
	 * Per label, "0" online, "1" store and "2" third party; the label lists them in the order 0,
	 * 2, 1.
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
	/**
	 * An Integer, unlike the other coded options, and its label gives no list of values.
	 */
	@ColumnName("类型")
	private Integer dgmcnumType;
	/**
	 * Per label, "0" syncs by the auxiliary unit and "1" by the pricing unit.
	 */
	@ColumnName("同步属性：0辅助单位1计价单位")
	private String dgmcnumOrg;
	/**
	 * Per label, "0" is default sync and "1" additive sync.
	 */
	@ColumnName("同步规则0默认同步1增加同步")
	private String dgmcnumSytype;       
	/**
	 * Per label, "0" means no automatic sync and "1" automatic sync.
	 */
	@ColumnName("商品自动同步0不1自动同步")
	private String dgmcnumSync;         
	/**
	 * Per label, "0" range, "1" discount and "2" stock, held as a String.
	 */
	@ColumnName("设置方式：0幅度1折扣2库存")
	private String dgmcnumPro;        
	/**
	 * Named as a price but labelled as the stock value; BigDecimal keeps decimal quantities exact.
	 */
	@ColumnName("库存值")
	private BigDecimal dgmcnumPrice;        
	/**
	 * Labelled lowest stock, paired with dgmcnumMax as highest stock. Nothing here checks that the
	 * minimum does not exceed the maximum.
	 */
	@ColumnName("最底库存")
	private BigDecimal dgmcnumMin;        
	@ColumnName("最高库存")
	private BigDecimal dgmcnumMax;   
	/**
	 * From here through dgmcnumRemark, the labels describe the parent goods the setting is for.
	 */
	@ColumnName("母商品货号")
	private String skuNo;	
	@ColumnName("母商品商品编码")
	private String goodsNo;	
	@ColumnName("母商品商品名称")
	private String goodsName;	
	@ColumnName("母商品图片")
	private String dgmcnumUrl;	
	@ColumnName("母商品说明")
	private String dgmcnumRemark;	
	@ColumnName("租户ID")
	private String tenantCode;	
	
	/**
	 * Two unlabelled list fields of the same child type. Each has its own accessors, and setting
	 * one leaves the other unchanged.
	 */
	private List<DisDgmcnumlistDomain> disDgmcnumlistDomainList;
	
	private List<DisDgmcnumlistDomain> disDgmcnumlistList;

	/**
	 * The accessors follow a different order from the field declarations, starting with
	 * dgmcnumOrg.
	 */
	public String getDgmcnumOrg() {
        return dgmcnumOrg;
    }
    public void setDgmcnumOrg(String dgmcnumOrg) {
        this.dgmcnumOrg = dgmcnumOrg;
    }
    public Integer getDgmcnumId() {
        return dgmcnumId;
    }
    public void setDgmcnumId(Integer dgmcnumId) {
        this.dgmcnumId = dgmcnumId;
    }
    public String getDgmcnumCode() {
        return dgmcnumCode;
    }
    public void setDgmcnumCode(String dgmcnumCode) {
        this.dgmcnumCode = dgmcnumCode;
    }
    public String getDgmcnumName() {
        return dgmcnumName;
    }
    public void setDgmcnumName(String dgmcnumName) {
        this.dgmcnumName = dgmcnumName;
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
    /**
     * Returns the boxed Integer, which is null until set; unboxing it to int would then throw.
     */
    public Integer getDgmcnumType() {
        return dgmcnumType;
    }
    public void setDgmcnumType(Integer dgmcnumType) {
        this.dgmcnumType = dgmcnumType;
    }
    public String getDgmcnumSytype() {
        return dgmcnumSytype;
    }
    public void setDgmcnumSytype(String dgmcnumSytype) {
        this.dgmcnumSytype = dgmcnumSytype;
    }
    public String getDgmcnumSync() {
        return dgmcnumSync;
    }
    public void setDgmcnumSync(String dgmcnumSync) {
        this.dgmcnumSync = dgmcnumSync;
    }
    public String getDgmcnumPro() {
        return dgmcnumPro;
    }
    public void setDgmcnumPro(String dgmcnumPro) {
        this.dgmcnumPro = dgmcnumPro;
    }
    public BigDecimal getDgmcnumPrice() {
        return dgmcnumPrice;
    }
    public void setDgmcnumPrice(BigDecimal dgmcnumPrice) {
        this.dgmcnumPrice = dgmcnumPrice;
    }
    public BigDecimal getDgmcnumMin() {
        return dgmcnumMin;
    }
    public void setDgmcnumMin(BigDecimal dgmcnumMin) {
        this.dgmcnumMin = dgmcnumMin;
    }
    public BigDecimal getDgmcnumMax() {
        return dgmcnumMax;
    }
    public void setDgmcnumMax(BigDecimal dgmcnumMax) {
        this.dgmcnumMax = dgmcnumMax;
    }
    public String getSkuNo() {
        return skuNo;
    }
    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }
    public String getGoodsNo() {
        return goodsNo;
    }
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
    public String getGoodsName() {
        return goodsName;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getDgmcnumUrl() {
        return dgmcnumUrl;
    }
    public void setDgmcnumUrl(String dgmcnumUrl) {
        this.dgmcnumUrl = dgmcnumUrl;
    }
    public String getDgmcnumRemark() {
        return dgmcnumRemark;
    }
    public void setDgmcnumRemark(String dgmcnumRemark) {
        this.dgmcnumRemark = dgmcnumRemark;
    }
    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    /**
     * Returns the stored list itself, so a caller's changes show up in this object; null until
     * set.
     */
    public List<DisDgmcnumlistDomain> getDisDgmcnumlistDomainList() {
        return disDgmcnumlistDomainList;
    }
    public void setDisDgmcnumlistDomainList(List<DisDgmcnumlistDomain> disDgmcnumlistDomainList) {
        this.disDgmcnumlistDomainList = disDgmcnumlistDomainList;
    }
    public List<DisDgmcnumlistDomain> getDisDgmcnumlistList() {
        return disDgmcnumlistList;
    }
    /**
     * Replaces only this list; disDgmcnumlistDomainList keeps its own value.
     */
    public void setDisDgmcnumlistList(List<DisDgmcnumlistDomain> disDgmcnumlistList) {
        this.disDgmcnumlistList = disDgmcnumlistList;
    }
    
}

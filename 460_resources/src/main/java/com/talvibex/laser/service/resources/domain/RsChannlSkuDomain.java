/*
 * Holds one platform SKU row as a mutable bean. Each private field has one getter and one setter,
 * and these return or store the value unchanged, with no validation, defaults or derived values.
 * Most fields carry a @ColumnName label. The rule, list and date fields declared last carry no
 * label. Of those, druleCode, druleName, druleSort and disListCode share names and types with
 * fields of RsDisListDomain, but neither class refers to the other. No field is final and no
 * method is synchronized, so an instance shared between threads needs outside coordination.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsChannlSkuDomain extends BaseDomain implements Serializable {
    /**
     * The fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Adding or removing a field therefore does not by itself reject data serialized earlier, but
     * changing this number does, and the read fails with InvalidClassException.
     */
    private static final long serialVersionUID = -3962766332352620907L;
    /**
     * 平台SKU表
     */
	private Integer channlSkuId;
    /** 代码 **/    
    @ColumnName("代码")
	private String channlSkuCode;
    /**外部商品代码**/
    @ColumnName("代码")
	private String channlGoodsCode;
    /**商家代码**/
    @ColumnName("商家代码")
	private String memberBcode;
    /**商家名称**/
    @ColumnName("商家名称")
	private String memberBname;
    /**卖方(门店)代码**/
    @ColumnName("卖方、门店代码")
	private String memberCode;
    /**卖方(门店)名称**/
    @ColumnName("卖方、门店名称")
	private String memberName;    
    /**渠道代码**/
    @ColumnName("渠道代码")
	private String channelCode;
    /**渠道名称**/
    @ColumnName("渠道名称")
	private String channelName;
    /**商品代码**/
    @ColumnName("商品代码")
	private String goodsCode;
    /**SPU代码**/
    @ColumnName("SPUCODE")
	private String spuCode;
    /**SKU代码**/
    @ColumnName("SKUCODE")
	private String skuCode;
    /**图片**/
    @ColumnName("图片")
	private String dataPic;
    /**租户ID**/
    @ColumnName("租户ID")
	private String tenantCode;
    /**
     * This code and the name two lines below form a pair. Their setters store each value on its
     * own, so nothing keeps the two in step when only one of them changes.
     */
    @ColumnName("物权用户代码")
    private String memberMcode;
    @ColumnName("物权用户名称")
    private String memberMname;
    @ColumnName("显示货号")
    private String skuShowno;
    /**
     * This is a boxed Integer, so an unset sort value is null rather than 0. Sorting or unboxing
     * it into an int needs a null check, or it throws NullPointerException.
     */
    @ColumnName("排序")
    private Integer skuSort;
    @ColumnName("原始SKU代码")
    private String skuCodeOld;
    @ColumnName("外系统SKU代码")
    private String skuEocode;
    /**
     * This flag is kept as a String, so the label's 0/1 values must be compared as the texts "0"
     * and "1". An Integer 1 never equals the String "1".
     */
    @ColumnName("是否标品0不是1是")
    private String goodsSp;
    /**
     * BigDecimal equality counts scale. For example, 1.0 and 1.00 are not equals(), yet compareTo
     * returns 0. Compare weights and quantities here with compareTo.
     */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    /**
     * The minimum purchase is a BigDecimal, so a fractional value such as 0.5 is stored exactly,
     * which a double could not promise.
     */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    /**频道代码**/
    @ColumnName("频道代码")
	private String mschannelCode;
    /**频道名称**/
    @ColumnName("频道名称")
	private String mschannelName;
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    @ColumnName("商铺分类名称")
    private String classtreeShopname;
    /**
     * The label lists codes 0 to 3, but the field is a String and the setter accepts any text. A
     * value outside that list is stored as given.
     */
    @ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String goodsOrigin;
    @ColumnName("资源类别")
    private String goodsClass;
    @ColumnName("显示商品名称")
    private String goodsShowname;
    /**
     * This version and the one below are separate counters. Nothing in this class increments or
     * compares them, so callers set each one explicitly.
     */
    @ColumnName("版本号")
    private Integer channelVer;
    @ColumnName("三方同步版本号")
    private Integer channelTver;
    /**
     * Safety stock is held both as a count and as a weight, in separate BigDecimals. Nothing
     * checks that the two agree.
     */
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum;
    @ColumnName("安全库存重量")
    private BigDecimal goodsSeweight;
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum1;
    /**
     * Per the labels, this flag's encoding is the reverse of goodsSp's. Here "0" means yes and "1"
     * means no, while for goodsSp "1" means yes.
     */
    @ColumnName("是否自营 0是 1不是")
    private String goodsPp;
    private String druleCode;
    private String druleName;
    private Integer druleSort;
    private String disListCode;
    /**
     * Date is mutable, and setStarDate stores the caller's instance without copying it. Changing
     * that Date afterwards changes this bean's value too.
     */
    private java.util.Date starDate;//开始时间
    /**
     * Nothing ties endDate to starDate, so an end before the start is stored exactly as given.
     */
    private java.util.Date endDate;//结束时间
    /**
     * @return the druleCode
     */
    public String getDruleCode() {
		return druleCode;
	}
	/**
	 * @param druleCode the druleCode to set
	 */
	public void setDruleCode(String druleCode) {
		this.druleCode = druleCode;
	}
	/**
	 * @return the druleName
	 */
	public String getDruleName() {
		return druleName;
	}
	/**
	 * @param druleName the druleName to set
	 */
	public void setDruleName(String druleName) {
		this.druleName = druleName;
	}
	/**
	 * @return the druleSort
	 */
	public Integer getDruleSort() {
		return druleSort;
	}
	/**
	 * @param druleSort the druleSort to set
	 */
	public void setDruleSort(Integer druleSort) {
		this.druleSort = druleSort;
	}
	/**
	 * @return the disListCode
	 */
	public String getDisListCode() {
		return disListCode;
	}
	/**
	 * @param disListCode the disListCode to set
	 */
	public void setDisListCode(String disListCode) {
		this.disListCode = disListCode;
	}
	
	/**
	 * @return the starDate
	 */
	public java.util.Date getStarDate() {
		// Returns the stored Date itself, so a caller that mutates the result also alters this
		// bean.
		return starDate;
	}
	/**
	 * @param starDate the starDate to set
	 */
	public void setStarDate(java.util.Date starDate) {
		this.starDate = starDate;
	}
	/**
	 * @return the endDate
	 */
	public java.util.Date getEndDate() {
		return endDate;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}
	/**
	 * @return the goodsPp
	 */
	public String getGoodsPp() {
		return goodsPp;
	}
	/**
	 * @param goodsPp the goodsPp to set
	 */
	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}
	/**
	 * 取得平台SKU表
	 */
	public Integer getChannlSkuId(){
		// Returns null if the id was never set.
		return this.channlSkuId;
	}
    
	/**
	 * 设置平台SKU表
	 */
	public void setChannlSkuId(Integer channlSkuId){
		this.channlSkuId = channlSkuId;
	}

	/**
	 * 取得代码
	 */
	public String getChannlSkuCode(){
		return this.channlSkuCode;
	}
    
	/**
	 * 设置代码
	 */
	public void setChannlSkuCode(String channlSkuCode){
		this.channlSkuCode = channlSkuCode;
	}
	/**
	 * 取得外部商品代码
	 */
	public String getChannlGoodsCode(){
		return this.channlGoodsCode;
	}
    
	/**
	 * 设置外部商品代码
	 */
	public void setChannlGoodsCode(String channlGoodsCode){
		this.channlGoodsCode = channlGoodsCode;
	}
	/**
	 * 取得商家代码
	 */
	public String getMemberBcode(){
		return this.memberBcode;
	}
    
	/**
	 * 设置商家代码
	 */
	public void setMemberBcode(String memberBcode){
		this.memberBcode = memberBcode;
	}
	/**
	 * 取得商家名称
	 */
	public String getMemberBname(){
		return this.memberBname;
	}
    
	/**
	 * 设置商家名称
	 */
	public void setMemberBname(String memberBname){
		this.memberBname = memberBname;
	}
	/**
	 * 取得卖方(门店)代码
	 */
	public String getMemberCode(){
		return this.memberCode;
	}
    
	/**
	 * 设置卖方(门店)代码
	 */
	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}
	/**
	 * 取得卖方(门店)名称
	 */
	public String getMemberName(){
		return this.memberName;
	}
    
	/**
	 * 设置卖方(门店)名称
	 */
	public void setMemberName(String memberName){
		this.memberName = memberName;
	}
	/**
	 * 取得渠道代码
	 */
	public String getChannelCode(){
		return this.channelCode;
	}
    
	/**
	 * 设置渠道代码
	 */
	public void setChannelCode(String channelCode){
		this.channelCode = channelCode;
	}
	/**
	 * 取得渠道名称
	 */
	public String getChannelName(){
		return this.channelName;
	}
    
	/**
	 * 设置渠道名称
	 */
	public void setChannelName(String channelName){
		this.channelName = channelName;
	}
	/**
	 * 取得商品代码
	 */
	public String getGoodsCode(){
		return this.goodsCode;
	}
    
	/**
	 * 设置商品代码
	 */
	public void setGoodsCode(String goodsCode){
		this.goodsCode = goodsCode;
	}
	/**
	 * 取得SPU代码
	 */
	public String getSpuCode(){
		return this.spuCode;
	}
    
	/**
	 * 设置SPU代码
	 */
	public void setSpuCode(String spuCode){
		this.spuCode = spuCode;
	}
	/**
	 * 取得SKU代码
	 */
	public String getSkuCode(){
		return this.skuCode;
	}
    
	/**
	 * 设置SKU代码
	 */
	public void setSkuCode(String skuCode){
		this.skuCode = skuCode;
	}
	/**
	 * 取得图片
	 */
	public String getDataPic(){
		return this.dataPic;
	}
    
	/**
	 * 设置图片
	 */
	public void setDataPic(String dataPic){
		this.dataPic = dataPic;
	}
    /**
     * 取得租户ID
     */
    public String getTenantCode(){
        return this.tenantCode;
    }
    
    /**
     * 设置租户ID
     */
    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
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

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public Integer getSkuSort() {
        return skuSort;
    }

    public void setSkuSort(Integer skuSort) {
        this.skuSort = skuSort;
    }

    public String getSkuCodeOld() {
        return skuCodeOld;
    }

    public void setSkuCodeOld(String skuCodeOld) {
        this.skuCodeOld = skuCodeOld;
    }

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    public String getGoodsSp() {
        return goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp;
    }

    public BigDecimal getGoodsOneweight() {
        // BigDecimal is immutable, so handing out the stored reference cannot change this bean,
        // unlike the Date getters.
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    /**
     * @return the goodsOrigin
     */
    public String getGoodsOrigin() {
        // Returns the raw code text, which may be null or any string the setter received.
        return goodsOrigin;
    }

    /**
     * @param goodsOrigin the goodsOrigin to set
     */
    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    /**
     * @return the goodsClass
     */
    public String getGoodsClass() {
        return goodsClass;
    }

    /**
     * @param goodsClass the goodsClass to set
     */
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * @return the goodsShowname
     */
    public String getGoodsShowname() {
        return goodsShowname;
    }

    /**
     * @param goodsShowname the goodsShowname to set
     */
    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname;
    }

	/**
	 * @return the channelVer
	 */
	public Integer getChannelVer() {
		// Returns null rather than 0 when never set. Unboxing that null into an int throws
		// NullPointerException.
		return channelVer;
	}

	/**
	 * @param channelVer the channelVer to set
	 */
	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	/**
	 * @return the channelTver
	 */
	public Integer getChannelTver() {
		// This is independent of channelVer. Reading one says nothing about the other.
		return channelTver;
	}

	/**
	 * @param channelTver the channelTver to set
	 */
	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}

	/**
	 * @return the goodsSenum
	 */
	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}

	/**
	 * @param goodsSenum the goodsSenum to set
	 */
	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

	/**
	 * @return the goodsSeweight
	 */
	public BigDecimal getGoodsSeweight() {
		return goodsSeweight;
	}

	/**
	 * @param goodsSeweight the goodsSeweight to set
	 */
	public void setGoodsSeweight(BigDecimal goodsSeweight) {
		this.goodsSeweight = goodsSeweight;
	}

	/**
	 * @return the goodsSenum1
	 */
	public BigDecimal getGoodsSenum1() {
		return goodsSenum1;
	}

	/**
	 * @param goodsSenum1 the goodsSenum1 to set
	 */
	public void setGoodsSenum1(BigDecimal goodsSenum1) {
		// Stored apart from goodsSenum. Setting one never updates the other.
		this.goodsSenum1 = goodsSenum1;
	}

	
	
}

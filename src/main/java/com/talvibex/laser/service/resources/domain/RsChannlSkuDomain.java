/*
 * Holds one channel SKU record as a plain serializable bean. Each column is a private field, and
 * most fields carry a @ColumnName annotation with a Chinese column label. Each field is exposed
 * through a matching getter and setter that does no checking, conversion or defaulting. Every
 * field starts null, so callers must treat any getter as possibly returning null. Identity,
 * merchant, channel, classification, stock thresholds, distribution rule and validity dates sit
 * side by side. No method reads one field to set another, so keeping related codes and names
 * consistent is up to whoever fills the object.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 渠道商品SKU表DOMAIN
 */
public class RsChannlSkuDomain extends BaseDomain implements Serializable{
    private Integer    channlSkuId;
    /**
     * channlSkuCode and channlGoodsCode carry the same label ("code"), so the annotation alone
     * cannot tell them apart; go by the field name.
     */
    @ColumnName("代码")
    private String    channlSkuCode;
    @ColumnName("代码")
    private String    channlGoodsCode;
    /**
     * The B pair holds the merchant's code and name, while memberCode and memberName below hold
     * the seller or store; both pairs are set independently.
     */
    @ColumnName("商家代码")
    private String    memberBcode;
    @ColumnName("商家名称")
    private String    memberBname;
    @ColumnName("卖方、门店代码")
    private String    memberCode;
    @ColumnName("卖方、门店名称")
    private String    memberName;
    @ColumnName("渠道代码")
    private String    channelCode;
    @ColumnName("渠道名称")
    private String    channelName;
    @ColumnName("商品代码")
    private String    goodsCode;
    @ColumnName("SPUCODE")
    private String    spuCode;
    @ColumnName("SKUCODE")
    private String    skuCode;
    @ColumnName("图片")
    private String    dataPic;
    @ColumnName("租户ID")
    private String    tenantCode;
    /**
     * Per the label, the M pair identifies the user holding property rights over the goods,
     * separate from both the merchant and the seller.
     */
    @ColumnName("物权用户代码")
    private String    memberMcode;
    @ColumnName("物权用户名称")
    private String    memberMname;
    @ColumnName("显示货号")
    private String    skuShowno;
    @ColumnName("排序")
    private Integer    skuSort;
    @ColumnName("原始SKU代码")
    private String    skuCodeOld;
    @ColumnName("外系统SKU代码")
    private String    skuEocode;
    /**
     * Stored as the string "0" or "1", where "1" means a standard product; goodsPp below uses the
     * opposite polarity, so a self-operated standard product is goodsSp "1" with goodsPp "0".
     */
    @ColumnName("是否标品0不是1是")
    private String    goodsSp;
    @ColumnName("是否自营0是1不是")
    private String    goodsPp;
    /**
     * Unit weight and minimum purchase quantity are BigDecimal; compare them with compareTo,
     * because equals also checks scale, so 1.0 and 1.00 are not equal under equals.
     */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    @ColumnName("频道代码")
    private String    mschannelCode;
    @ColumnName("频道名称")
    private String    mschannelName;
    /**
     * Shop category code and name, kept apart from the backend category in classtreeCode and
     * classtreeName further down.
     */
    @ColumnName("商铺分类代码")
    private String    classtreeShopcode;
    @ColumnName("商铺分类名称")
    private String    classtreeShopname;
    /**
     * Per the label, the source code is "0" for Excel import, "1" for warehouse consignment, "2"
     * for ERP and "3" for supervised warehouse, held as a string.
     */
    @ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String    goodsOrigin;    
    @ColumnName("资源类别")
    private String    goodsClass;
    @ColumnName("显示商品名称")
    private String    goodsShowname;
    /**
     * channelVer is the version number and channelTver the third-party sync version; both are
     * boxed, so unboxing a null result into an int throws NullPointerException.
     */
    @ColumnName("版本号")
    private Integer    channelVer;
    @ColumnName("三方同步版本号")
    private Integer    channelTver;
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum;
    @ColumnName("安全库存重量")
    private BigDecimal goodsSeweight;
    /**
     * Has the same "safety stock quantity" label as goodsSenum, next to goodsSeweight for safety
     * stock weight; nothing here relates the three values.
     */
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum1;
    @ColumnName("规则代码")
    private String    druleCode;
    @ColumnName("规则名称")
    private String    druleName;
    /**
     * Rule priority as a nullable Integer; the label does not say whether lower or higher values
     * win.
     */
    @ColumnName("规则优先级")
    private Integer    druleSort;
    @ColumnName("对应的流水单号")
    private String    disListCode;
    /**
     * The field, getter and setter all spell the property starDate, so any mapping by bean
     * property name must use that spelling.
     */
    @ColumnName("开始时间")
    private Date    starDate;
    @ColumnName("结束时间")
    private Date    endDate;
    /**
     * skuNo is held apart from skuCode, skuShowno, skuCodeOld and skuEocode; no code here derives
     * one from another.
     */
    @ColumnName("SKUNO")
    private String skuNo;
    @ColumnName("后台分类编码")
    private String classtreeCode;
    @ColumnName("后台分类名称")
    private String classtreeName;
    @ColumnName("品牌编码")
    private String brandCode;
    @ColumnName("品牌名称")
    private String brandName;

	public Integer getChannlSkuId() {
		return this.channlSkuId;
	}
	public void setChannlSkuId(Integer channlSkuId) {
		this.channlSkuId = channlSkuId;
	}
	public String getChannlSkuCode() {
		return this.channlSkuCode;
	}
	public void setChannlSkuCode(String channlSkuCode) {
		this.channlSkuCode = channlSkuCode;
	}
	public String getChannlGoodsCode() {
		return this.channlGoodsCode;
	}
	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
	}
	public String getMemberBcode() {
		return this.memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberBname() {
		return this.memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
	public String getMemberCode() {
		return this.memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return this.memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getChannelCode() {
		return this.channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return this.channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getGoodsCode() {
		return this.goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getSpuCode() {
		return this.spuCode;
	}
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
	public String getSkuCode() {
		return this.skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getDataPic() {
		return this.dataPic;
	}
	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}
	public String getTenantCode() {
		return this.tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getMemberMcode() {
		return this.memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}
	public String getMemberMname() {
		return this.memberMname;
	}
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
	public String getSkuShowno() {
		return this.skuShowno;
	}
	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}
	public Integer getSkuSort() {
		return this.skuSort;
	}
	public void setSkuSort(Integer skuSort) {
		this.skuSort = skuSort;
	}
	public String getSkuCodeOld() {
		return this.skuCodeOld;
	}
	public void setSkuCodeOld(String skuCodeOld) {
		this.skuCodeOld = skuCodeOld;
	}
	public String getSkuEocode() {
		return this.skuEocode;
	}
	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}
	public String getGoodsSp() {
		return this.goodsSp;
	}
	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}
	public String getGoodsPp() {
		return this.goodsPp;
	}
	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}
	public BigDecimal getGoodsOneweight() {
		return this.goodsOneweight;
	}
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}
	public BigDecimal getGoodsMinnum() {
		return this.goodsMinnum;
	}
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
	public String getMschannelCode() {
		return this.mschannelCode;
	}
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}
	public String getMschannelName() {
		return this.mschannelName;
	}
	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}
	public String getClasstreeShopcode() {
		return this.classtreeShopcode;
	}
	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}
	public String getClasstreeShopname() {
		return this.classtreeShopname;
	}
	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}
	public String getGoodsOrigin() {
		return this.goodsOrigin;
	}
	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}
	public String getGoodsClass() {
		return this.goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	public String getGoodsShowname() {
		return this.goodsShowname;
	}
	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}
    public Integer getChannelVer() {
        return channelVer;
    }
    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }
    public Integer getChannelTver() {
        return channelTver;
    }
    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }
    public BigDecimal getGoodsSenum() {
        return goodsSenum;
    }
    public void setGoodsSenum(BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }
    public BigDecimal getGoodsSeweight() {
        return goodsSeweight;
    }
    public void setGoodsSeweight(BigDecimal goodsSeweight) {
        this.goodsSeweight = goodsSeweight;
    }
    public BigDecimal getGoodsSenum1() {
        return goodsSenum1;
    }
    public void setGoodsSenum1(BigDecimal goodsSenum1) {
        this.goodsSenum1 = goodsSenum1;
    }
    public String getDruleCode() {
        return druleCode;
    }
    public void setDruleCode(String druleCode) {
        this.druleCode = druleCode;
    }
    public String getDruleName() {
        return druleName;
    }
    public void setDruleName(String druleName) {
        this.druleName = druleName;
    }
    public Integer getDruleSort() {
        return druleSort;
    }
    public void setDruleSort(Integer druleSort) {
        this.druleSort = druleSort;
    }
    public String getDisListCode() {
        return disListCode;
    }
    public void setDisListCode(String disListCode) {
        this.disListCode = disListCode;
    }
    /**
     * Returns the stored Date reference itself, and setStarDate keeps the caller's reference, so
     * mutating either object changes this record; endDate behaves the same way.
     */
    public Date getStarDate() {
        return starDate;
    }
    public void setStarDate(Date starDate) {
        this.starDate = starDate;
    }
    public Date getEndDate() {
        return endDate;
    }
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    public String getSkuNo() {
        return skuNo;
    }
    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }
    public String getClasstreeCode() {
        return classtreeCode;
    }
    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }
    public String getClasstreeName() {
        return classtreeName;
    }
    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }
    public String getBrandCode() {
        return brandCode;
    }
    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }
    public String getBrandName() {
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

}

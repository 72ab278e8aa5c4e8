/*
 * Plain data holder for a channel goods record: merchant, member and store codes and names,
 * purchase quantities and weights as BigDecimal, and channel codes. It also holds several sale and
 * validity dates, category, display, state and version fields, and distribution list fields such
 * as the list key, sort and date range. Each field has a getter and a setter with no other logic.
 * Most String setters trim their input, so null stays null and " A1 " becomes "A1". The
 * BigDecimal, Date and Integer setters, and nine String setters, store exactly what they are
 * given.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

public class RsChannlGoods {

    /**
     * 主键id
     */
    private Integer channlGoodsId;

    /**
     * 编号
     */
    private String channlGoodsCode;

    /**
     * 商家编码
     */
    private String memberBcode;

    /**
     * 商家名称
     */
    private String memberBname;

    /**
     * 会员编码
     */
    private String memberCode;

    /**
     * 会员名称
     */
    private String memberName;

    /**
     * 门店编码
     */
    private String memberMcode;

    /**
     * 门店名称
     */
    private String memberMname;

    /**
     * 一次购买重量
     */
    private BigDecimal goodsOneweight;

    /**
     * 起售量
     */
    private BigDecimal goodsMinnum;

    /**
     * 一次购买数量
     */
    private BigDecimal goodsSenum;

    /**
     * 起售重量
     */
    private BigDecimal goodsSeweight;

    /**
     * 渠道库存
     */
    private BigDecimal goodsSenum1;

    /**
     * 渠道编码
     */
    private String mschannelCode;

    /**
     * 渠道名称
     */
    private String mschannelName;

    /**
     * 商品代码
     */
    private String spuCode;

    /**
     * 可售开始日期
     */
    private Date goodsSdate;

    /**
     * 可售结束日期
     */
    private Date goodsEdate;

    /**
     * sku编码
     */
    private String goodsOldcode;

    /**
     * 时效开始日期
     */
    private Date goodsThdate;

    /**
     * 下架日期
     */
    private Date goodsOdate;

    /**
     * 时效结束日期
     */
    private Date goodsHdate;

    /**
     * 产地
     */
    private String goodsOrigin;

    /**
     * 品类
     */
    private String goodsClass;

    /**
     * 品名(以线上类目命名的方式为准）
     */
    private String goodsShowname;

    /**
     * 规格参数（尺寸、重量、口味、产地、规格）
     */
    private String goodsSp;

    /**
     * 商城分类代码
     */
    private String classtreeShopcode;

    /**
     * 商城分类名称
     */
    private String classtreeShopname;

    /**
     * 渠道代码
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 商品编码SKUNO
     */
    private String goodsCode;

    /**
     * 数据主图片
     */
    private String dataPic;

    /**
     * 详情编码
     */
    private String ginfoCode;

    /**
     * 状态记录
     */
    private Integer dataOpnextbillstate;

    /**
     * 操作状态
     */
    private Integer dataOpbillstate;

    /**
     * 渠道管理版本
     */
    private Integer channelTver;

    /**
     * 渠道信息版本
     */
    private Integer channelVer;

    /**
     * 上架排序(首字母排序以及指定排序）
     */
    private Integer goodsSort;

    /**
     * 商品短编码
     */
    private String goodsEocode;

    /**
     * 展示货号
     */
    private String goodsShowno;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 操作人
     */
    private String operatorCode;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 描述
     */
    private String memo;

    /**
     * 租户
     */
    private String tenantCode;

    /**
     * 品牌
     */
    private String goodsPp;

    /**
     * 列表key
     */
    private String druleCode;

    /**
     * 列表名称
     */
    private String druleName;

    /**
     * 排序
     */
    private Integer druleSort;

    /**
     * 分销名单
     */
    private String disListCode;

    /**
     * 开始时间
     */
    private Date starDate;

    /**
     * 结束时间
     */
    private Date endDate;
    
    /**
     * These five String fields have no field comment, and their setters store values without
     * trimming, unlike most String fields above.
     */
    private String skuNo;
    private String classtreeCode;
    private String classtreeName;
    private String brandCode;
    private String brandName;

    public String getDruleCode() {
        return druleCode;
    }

    /**
     * Stores the code untrimmed, so " K1 " keeps its spaces, while a trimming setter such as
     * setChannlGoodsCode would store "K1".
     */
    public void setDruleCode(String druleCode) {
        this.druleCode = druleCode;
    }

    public String getDruleName() {
        return druleName;
    }

    /**
     * Untrimmed like druleCode, so surrounding whitespace in the name is kept.
     */
    public void setDruleName(String druleName) {
        this.druleName = druleName;
    }

    public Integer getDruleSort() {
        return druleSort;
    }

    /**
     * An Integer wrapper, so null can be stored; this setter does no ordering or range check.
     */
    public void setDruleSort(Integer druleSort) {
        this.druleSort = druleSort;
    }

    public String getDisListCode() {
        return disListCode;
    }

    /**
     * Stored untrimmed, the same as druleCode and druleName.
     */
    public void setDisListCode(String disListCode) {
        this.disListCode = disListCode;
    }

    public Date getStarDate() {
        return starDate;
    }

    /**
     * Keeps the caller's Date reference itself, so a later change to that Date object also changes
     * what getStarDate returns.
     */
    public void setStarDate(Date starDate) {
        this.starDate = starDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Nothing links endDate to starDate here; an end before the start is stored as given.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getGoodsPp() {
        return goodsPp;
    }

    /**
     * goodsPp is set exactly as passed, without the trim that most String setters apply.
     */
    public void setGoodsPp(String goodsPp) {
        this.goodsPp = goodsPp;
    }

    public Integer getChannlGoodsId() {
        return channlGoodsId;
    }

    /**
     * An Integer wrapper, so null can be stored here and read back.
     */
    public void setChannlGoodsId(Integer channlGoodsId) {
        this.channlGoodsId = channlGoodsId;
    }

    public String getChannlGoodsCode() {
        return channlGoodsCode;
    }

    public void setChannlGoodsCode(String channlGoodsCode) {
        // Null stays null; any other value loses leading and trailing whitespace, e.g. "  C01"
        // becomes "C01", and an all-blank value becomes an empty string.
        this.channlGoodsCode = channlGoodsCode == null ? null : channlGoodsCode.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        // Trimmed on entry, so a value set through here is read back without surrounding
        // whitespace.
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        // Same null-safe trim as the other code setters: " M9 " is stored as "M9".
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        // Trimmed the same way; null is passed through unchanged.
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        // The BigDecimal is stored as passed, keeping its scale, so 1.0 and 1.00 stay unequal
        // under equals even though compareTo treats them as the same.
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        // No check against negative or zero values; any BigDecimal, or null, is accepted.
        this.goodsMinnum = goodsMinnum;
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
        // Stored as given; nothing here relates this weight to the quantity fields.
        this.goodsSeweight = goodsSeweight;
    }

    public BigDecimal getGoodsSenum1() {
        return goodsSenum1;
    }

    public void setGoodsSenum1(BigDecimal goodsSenum1) {
        // Stored as given, with scale kept, like the other BigDecimal fields.
        this.goodsSenum1 = goodsSenum1;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        // Null-safe trim, so " CH1 " is stored as "CH1".
        this.mschannelCode = mschannelCode == null ? null : mschannelCode.trim();
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName == null ? null : mschannelName.trim();
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        // Trimmed on entry, so a value padded with spaces is stored without them.
        this.spuCode = spuCode == null ? null : spuCode.trim();
    }

    public Date getGoodsSdate() {
        return goodsSdate;
    }

    public void setGoodsSdate(Date goodsSdate) {
        // The Date reference is kept, not copied, so a later change to the passed object shows
        // through the getter.
        this.goodsSdate = goodsSdate;
    }

    public Date getGoodsEdate() {
        return goodsEdate;
    }

    public void setGoodsEdate(Date goodsEdate) {
        // There is no check that this date falls after goodsSdate.
        this.goodsEdate = goodsEdate;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        // Trimmed like the other code fields; null stays null.
        this.goodsOldcode = goodsOldcode == null ? null : goodsOldcode.trim();
    }

    public Date getGoodsThdate() {
        return goodsThdate;
    }

    public void setGoodsThdate(Date goodsThdate) {
        this.goodsThdate = goodsThdate;
    }

    public Date getGoodsOdate() {
        return goodsOdate;
    }

    public void setGoodsOdate(Date goodsOdate) {
        // The Date is stored as passed; null is allowed.
        this.goodsOdate = goodsOdate;
    }

    public Date getGoodsHdate() {
        return goodsHdate;
    }

    public void setGoodsHdate(Date goodsHdate) {
        this.goodsHdate = goodsHdate;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin == null ? null : goodsOrigin.trim();
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    public String getGoodsShowname() {
        return goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        // Trimmed on entry, so a name with surrounding spaces is stored without them.
        this.goodsShowname = goodsShowname == null ? null : goodsShowname.trim();
    }

    public String getGoodsSp() {
        return goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp == null ? null : goodsSp.trim();
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        // Null-safe trim, the same as the shop name setter below.
        this.classtreeShopcode = classtreeShopcode == null ? null : classtreeShopcode.trim();
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname == null ? null : classtreeShopname.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // Trimmed like mschannelCode; the two channel code fields are separate and are not kept in
        // step here.
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        // Null-safe trim, so " G100 " is stored as "G100".
        this.goodsCode = goodsCode == null ? null : goodsCode.trim();
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        // Trimmed on entry; null stays null.
        this.dataPic = dataPic == null ? null : dataPic.trim();
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode == null ? null : ginfoCode.trim();
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        // Any Integer, or null, is stored; no range of states is enforced here.
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        // Stored without a range check, the same as dataOpnextbillstate.
        this.dataOpbillstate = dataOpbillstate;
    }

    public Integer getChannelTver() {
        return channelTver;
    }

    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }

    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        // The version is stored as given; nothing here increments it or compares it with
        // channelTver.
        this.channelVer = channelVer;
    }

    public Integer getGoodsSort() {
        return goodsSort;
    }

    public void setGoodsSort(Integer goodsSort) {
        // Any Integer, including negatives or null, is accepted.
        this.goodsSort = goodsSort;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode == null ? null : goodsEocode.trim();
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno == null ? null : goodsShowno.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored without a check; null and any number are accepted.
        this.dataState = dataState;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        // Null-safe trim, so " op1 " is stored as "op1".
        this.operatorCode = operatorCode == null ? null : operatorCode.trim();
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
        // Trimmed like the code fields, so leading and trailing spaces in free text are also
        // removed.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed on entry; null stays null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		// Unlike setGoodsCode, this stores the value untrimmed.
		this.skuNo = skuNo;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		// Stored untrimmed, unlike setClasstreeShopcode.
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		// Untrimmed, so surrounding whitespace is kept.
		this.classtreeName = classtreeName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		// Untrimmed, like the other four fields declared last.
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		// Untrimmed; null is stored as null.
		this.brandName = brandName;
	}

}

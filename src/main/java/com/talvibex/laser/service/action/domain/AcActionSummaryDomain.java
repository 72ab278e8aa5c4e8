/*
 * Holds one row of aggregated behaviour statistics: who acted (dealer, partner, agent, end user,
 * channel), on what (goods, SKU, shop, search term), over which time window, and the counts,
 * durations and money totals that result. It extends BaseDomain and is Serializable. Every
 * property is a private field with a plain getter and setter that store and return the value
 * unchanged, with no validation, defaults or derived values. Each field carries a @ColumnName
 * label in Chinese. All numeric fields use wrapper types, so null means "not set", and a reader
 * must handle null before unboxing or doing arithmetic.
 */
package com.talvibex.laser.service.action.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AcActionSummaryDomain extends BaseDomain implements Serializable {

    /**
     * Labelled as the auto-increment column; nothing in this class assigns it, so it stays null
     * until a caller or other code sets it.
     */
    @ColumnName("自增列")
    private Integer actionSummaryId;
    
    @ColumnName("流水号")
    private String actionSummaryCode;
    
 	/**
 	 * The label lists the expected values as literal strings: goods, shop, user, search, and dis
 	 * for partner. The field accepts any String; nothing checks that the value is one of these.
 	 */
 	@ColumnName("类型商品goods店铺shop用户user搜索search合伙人dis")
    private String actionSummaryType;
     
 	/**
 	 * The label maps app codes to apps: 097 distribution, 032 smart, 027 procurement. Keeping them
 	 * as String preserves the leading zero, which an Integer would drop ("097" would become 97).
 	 */
 	@ColumnName("app内部代码分销097智慧032采购027")
    private String appmanageIcode;
     
 	/**
 	 * Codes from the label: 1 goods duration, 2 shop duration, 3 user goods browsing, 4 user
 	 * share, 5 goods deal, 6 search, 7 user shop visits. Because the field is a String, compare
 	 * against "5", not the number 5.
 	 */
 	@ColumnName("行为来源1商品时长2店铺时长3用户商品浏览4用户分享5商品成交6搜索7用户店铺访问量")
    private String actionSource;
     
 	/**
 	 * Codes from the label: 1 home, 2 goods detail, 3 order confirmation, 4 checkout, 5 payment
 	 * result, 6 search, 7 goods list, 8 category, 9 cart, 10 order list, 11 group-buy orders, 12
 	 * after-sales, 13 after-sales detail. Compare as strings, as with actionSource.
 	 */
 	@ColumnName("页面来源1首页2商品详情3确认订单4收银台5支付结果6搜索7商品列表8分类9购物车10订单列表11团购订单12售后13售后详情")
    private String pageSource;
     
 	/**
 	 * Start and end of the behaviour window. The class does not check that startDate is before
 	 * endDate.
 	 */
 	@ColumnName("行为开始时间")
    private Date startDate;
     
 	@ColumnName("行为结束时间")
    private Date endDate;
     
 	/**
 	 * Labelled behaviour duration. It is stored as given and not computed from startDate and
 	 * endDate, so the two can disagree; the unit is not fixed by this class.
 	 */
 	@ColumnName("行为时长")
    private Integer dataLength;
     
 	@ColumnName("省区")
    private String area;
     
 	/**
 	 * Dealer, partner, agent and end-user fields each come as a code and name pair. Nothing ties a
 	 * name to its code, so updating one setter leaves its partner unchanged.
 	 */
 	@ColumnName("经销商")
    private String memberCode;
     
 	@ColumnName("经销商名称")
    private String memberName;
     
 	@ColumnName("合伙人")
    private String memberDiscode;
     
 	@ColumnName("合伙人名称")
    private String memberDisname;
     
 	@ColumnName("代理商")
    private String memberMcode;
     
 	@ColumnName("代理商名称")
    private String memberMname;
     
 	@ColumnName("合伙人手机号")
    private String memberDisPhone;
     
 	/**
 	 * Labelled as qualifications, with several values joined by commas into one String. Splitting
 	 * and trimming are left to whoever reads it.
 	 */
 	@ColumnName("资质,多个用,分割")
    private String userinfoQuality;
     
 	@ColumnName("用户")
    private String memberBcode;
     
 	@ColumnName("用户名称")
    private String memberBname;
     
 	@ColumnName("用户手机号")
    private String memberBphone;
     
 	@ColumnName("渠道代码")
    private String channelCode;
     
 	@ColumnName("渠道名称")
    private String channelName;
     
 	@ColumnName("商品来源")
    private String goodsSource;
     
 	@ColumnName("资源类别")
    private String goodsClass;
     
 	@ColumnName("商品名称")
    private String goodsName;
     
 	@ColumnName("商品规格名称")
    private String skuName;
     
 	@ColumnName("货品编码")
    private String skuNo;
     
 	@ColumnName("商品编码")
    private String goodsNo;
     
 	/**
 	 * User-side metrics: view count, average and total duration, shares, deals, and search term
 	 * with its count.
 	 */
 	@ColumnName("用户浏览量")
    private Integer userNum;
     
 	/**
 	 * Stored independently of userTotalDuration and userNum. The class never recomputes or checks
 	 * it against them.
 	 */
 	@ColumnName("用户平均时长")
    private Integer userAverageDuration;
     
 	@ColumnName("用户总时长")
    private Integer userTotalDuration;
     
 	@ColumnName("用户分享数量")
    private Integer userShareNum;
     
 	@ColumnName("用户商品成交数量")
    private Integer userOrderNum;
     
 	@ColumnName("用户搜索词")
    private String userSearch;
     
 	@ColumnName("用户搜索词数量")
    private Integer userSearchNum;
     
 	/**
 	 * Shop-side metrics: visits, visiting users, average and total duration, and online time of
 	 * users.
 	 */
 	@ColumnName("店铺访问量")
    private Integer shopNum;
     
 	@ColumnName("店铺访问用户量")
    private Integer shopUserNum;
     
 	@ColumnName("店铺平均数量")
    private Integer shopAverageDuration;
     
 	@ColumnName("店铺总时长")
    private Integer shopTotalDuration;
     
 	@ColumnName("用户在线时长")
    private Integer shopUserDuration;
     
 	/**
 	 * Order counts by state. From the labels: payNum paid, orderNum shipped, order1Num signed for,
 	 * order2Num cancelled, order3Num after-sales, order4Num live-stream. The numeric suffixes
 	 * carry no order of their own, so use the labels when choosing a field.
 	 */
 	@ColumnName("支付订单量")
    private Integer payNum;
     
 	@ColumnName("已发货订单量")
    private Integer orderNum;
     
 	@ColumnName("已签收订单量")
    private Integer order1Num;
     
 	@ColumnName("已取消订单量")
    private Integer order2Num;
     
 	@ColumnName("售后订单量")
    private Integer order3Num;
     
 	@ColumnName("直播订单量")
    private Integer order4Num;
     
 	/**
 	 * Money totals are BigDecimal and keep whatever scale the caller supplies. Use compareTo
 	 * rather than equals to compare them, because equals also compares scale (10.0 and 10.00 are
 	 * not equal).
 	 */
 	@ColumnName("成交总金额")
    private BigDecimal orderTotalMoney;
     
 	@ColumnName("分佣单量")
    private Integer orderShareNum;
     
 	/**
 	 * Labelled as multi-level commission order count, kept apart from the single-level
 	 * orderShareNum.
 	 */
 	@ColumnName("多级分佣单量")
    private Integer orderShareNum1;
     
 	@ColumnName("拉新用户量")
    private Integer newUserNum;
     
 	@ColumnName("成交用户量")
    private Integer shareUserOrderNum;
     
 	@ColumnName("推荐成交金额")
    private BigDecimal shareOrderMoney;
     
 	/**
 	 * Labelled as a recommended-deal order count but typed BigDecimal, unlike the other counts, so
 	 * its getter and setter take and return BigDecimal.
 	 */
 	@ColumnName("推荐成交单量")
    private BigDecimal shareOrderNum;
     
 	/**
 	 * Labelled trade points; BigDecimal allows fractional point values.
 	 */
 	@ColumnName("交易积分")
    private BigDecimal pointsNum;
     
 	/**
 	 * Labelled as downline users developed; a count held as Integer.
 	 */
 	@ColumnName("发展下级")
    private Integer shareUserNum;
     
 	@ColumnName("佣金")
    private BigDecimal shareMoney;
     
 	/**
 	 * Labelled tenant ID but held as a String code, not a number.
 	 */
 	@ColumnName("租户ID")
    private String tenantCode;
     
 	/**
 	 * Labelled operation info; free text with no length or format rule in this class.
 	 */
 	@ColumnName("操作信息")
    private String logMessage;
    
	public Integer getActionSummaryId() {
        return actionSummaryId;
    }
    
	public void setActionSummaryId(Integer actionSummaryId) {
        this.actionSummaryId = actionSummaryId;
    }
	public String getActionSummaryCode() {
        return actionSummaryCode;
    }
    
	public void setActionSummaryCode(String actionSummaryCode) {
        this.actionSummaryCode = actionSummaryCode;
    }
	public String getActionSummaryType() {
        return actionSummaryType;
    }
    
	public void setActionSummaryType(String actionSummaryType) {
        this.actionSummaryType = actionSummaryType;
    }
	public String getAppmanageIcode() {
        return appmanageIcode;
    }
    
	public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
	public String getActionSource() {
        return actionSource;
    }
    
	public void setActionSource(String actionSource) {
        this.actionSource = actionSource;
    }
	public String getPageSource() {
        return pageSource;
    }
    
	public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
	/**
	 * Returns the same Date instance that was stored, not a copy.
	 */
	public Date getStartDate() {
        return startDate;
    }
    
	/**
	 * Keeps the caller's Date reference, so later changes to that Date object show up here.
	 */
	public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
	public Date getEndDate() {
        return endDate;
    }
    
	public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
	/**
	 * Returns the stored duration, which may be null if it was never set.
	 */
	public Integer getDataLength() {
        return dataLength;
    }
    
	public void setDataLength(Integer dataLength) {
        this.dataLength = dataLength;
    }
	public String getArea() {
        return area;
    }
    
	public void setArea(String area) {
        this.area = area;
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
	public String getMemberDiscode() {
        return memberDiscode;
    }
    
	public void setMemberDiscode(String memberDiscode) {
        this.memberDiscode = memberDiscode;
    }
	public String getMemberDisname() {
        return memberDisname;
    }
    
	public void setMemberDisname(String memberDisname) {
        this.memberDisname = memberDisname;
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
	public String getMemberDisPhone() {
        return memberDisPhone;
    }
    
	public void setMemberDisPhone(String memberDisPhone) {
        this.memberDisPhone = memberDisPhone;
    }
	/**
	 * Returns the raw comma-joined string; an empty string and null are both possible and are not
	 * told apart here.
	 */
	public String getUserinfoQuality() {
        return userinfoQuality;
    }
    
	public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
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
	public String getMemberBphone() {
        return memberBphone;
    }
    
	public void setMemberBphone(String memberBphone) {
        this.memberBphone = memberBphone;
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
	public String getGoodsSource() {
        return goodsSource;
    }
    
	public void setGoodsSource(String goodsSource) {
        this.goodsSource = goodsSource;
    }
	public String getGoodsClass() {
        return goodsClass;
    }
    
	public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }
	public String getGoodsName() {
        return goodsName;
    }
    
	public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
	public String getSkuName() {
        return skuName;
    }
    
	public void setSkuName(String skuName) {
        this.skuName = skuName;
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
	public Integer getUserNum() {
        return userNum;
    }
    
	public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }
	public Integer getUserAverageDuration() {
        return userAverageDuration;
    }
    
	public void setUserAverageDuration(Integer userAverageDuration) {
        this.userAverageDuration = userAverageDuration;
    }
	public Integer getUserTotalDuration() {
        return userTotalDuration;
    }
    
	public void setUserTotalDuration(Integer userTotalDuration) {
        this.userTotalDuration = userTotalDuration;
    }
	public Integer getUserShareNum() {
        return userShareNum;
    }
    
	public void setUserShareNum(Integer userShareNum) {
        this.userShareNum = userShareNum;
    }
	public Integer getUserOrderNum() {
        return userOrderNum;
    }
    
	public void setUserOrderNum(Integer userOrderNum) {
        this.userOrderNum = userOrderNum;
    }
	public String getUserSearch() {
        return userSearch;
    }
    
	public void setUserSearch(String userSearch) {
        this.userSearch = userSearch;
    }
	public Integer getUserSearchNum() {
        return userSearchNum;
    }
    
	public void setUserSearchNum(Integer userSearchNum) {
        this.userSearchNum = userSearchNum;
    }
	public Integer getShopNum() {
        return shopNum;
    }
    
	public void setShopNum(Integer shopNum) {
        this.shopNum = shopNum;
    }
	public Integer getShopUserNum() {
        return shopUserNum;
    }
    
	public void setShopUserNum(Integer shopUserNum) {
        this.shopUserNum = shopUserNum;
    }
	public Integer getShopAverageDuration() {
        return shopAverageDuration;
    }
    
	public void setShopAverageDuration(Integer shopAverageDuration) {
        this.shopAverageDuration = shopAverageDuration;
    }
	public Integer getShopTotalDuration() {
        return shopTotalDuration;
    }
    
	public void setShopTotalDuration(Integer shopTotalDuration) {
        this.shopTotalDuration = shopTotalDuration;
    }
	public Integer getShopUserDuration() {
        return shopUserDuration;
    }
    
	public void setShopUserDuration(Integer shopUserDuration) {
        this.shopUserDuration = shopUserDuration;
    }
	public Integer getPayNum() {
        return payNum;
    }
    
	public void setPayNum(Integer payNum) {
        this.payNum = payNum;
    }
	/**
	 * Shipped-order count per the label; the name alone does not say so.
	 */
	public Integer getOrderNum() {
        return orderNum;
    }
    
	public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
	/**
	 * Signed-for count; the order1..order4 getters follow the mapping given at the order fields.
	 */
	public Integer getOrder1Num() {
        return order1Num;
    }
    
	public void setOrder1Num(Integer order1Num) {
        this.order1Num = order1Num;
    }
	public Integer getOrder2Num() {
        return order2Num;
    }
    
	public void setOrder2Num(Integer order2Num) {
        this.order2Num = order2Num;
    }
	public Integer getOrder3Num() {
        return order3Num;
    }
    
	public void setOrder3Num(Integer order3Num) {
        this.order3Num = order3Num;
    }
	public Integer getOrder4Num() {
        return order4Num;
    }
    
	public void setOrder4Num(Integer order4Num) {
        this.order4Num = order4Num;
    }
	/**
	 * Returns the stored BigDecimal as set, with no rounding or scale change.
	 */
	public BigDecimal getOrderTotalMoney() {
        return orderTotalMoney;
    }
    
	public void setOrderTotalMoney(BigDecimal orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }
	public Integer getOrderShareNum() {
        return orderShareNum;
    }
    
	public void setOrderShareNum(Integer orderShareNum) {
        this.orderShareNum = orderShareNum;
    }
	public Integer getOrderShareNum1() {
        return orderShareNum1;
    }
    
	public void setOrderShareNum1(Integer orderShareNum1) {
        this.orderShareNum1 = orderShareNum1;
    }
	public Integer getNewUserNum() {
        return newUserNum;
    }
    
	public void setNewUserNum(Integer newUserNum) {
        this.newUserNum = newUserNum;
    }
	public Integer getShareUserOrderNum() {
        return shareUserOrderNum;
    }
    
	public void setShareUserOrderNum(Integer shareUserOrderNum) {
        this.shareUserOrderNum = shareUserOrderNum;
    }
	public BigDecimal getShareOrderMoney() {
        return shareOrderMoney;
    }
    
	public void setShareOrderMoney(BigDecimal shareOrderMoney) {
        this.shareOrderMoney = shareOrderMoney;
    }
	/**
	 * Returns a BigDecimal although the value is a count, so callers needing an int must convert
	 * it, for example with intValue.
	 */
	public BigDecimal getShareOrderNum() {
        return shareOrderNum;
    }
    
	public void setShareOrderNum(BigDecimal shareOrderNum) {
        this.shareOrderNum = shareOrderNum;
    }

    /**
     * Points may be fractional, so do not assume an integer value.
     */
    public BigDecimal getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(BigDecimal pointsNum) {
        this.pointsNum = pointsNum;
    }

    public Integer getShareUserNum() {
        return shareUserNum;
    }

    public void setShareUserNum(Integer shareUserNum) {
        this.shareUserNum = shareUserNum;
    }

    public BigDecimal getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(BigDecimal shareMoney) {
        this.shareMoney = shareMoney;
    }

    /**
     * Tenant code as a String; callers filtering by tenant compare strings.
     */
    public String getTenantCode() {
        return tenantCode;
    }
    
	public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
	public String getLogMessage() {
        return logMessage;
    }
    
	/**
	 * Stores the message as given; passing null clears it.
	 */
	public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

}

/*
 * Maps one row of the action summary as a mutable bean. It carries the same who, where and what
 * fields as the action log, plus counts, durations and money totals for goods, shops, users,
 * orders, sharing and points, and the audit columns. Counts and durations are boxed Integer, while
 * money and points are BigDecimal. Each value is stored and returned as set, and no total, average
 * or code is computed or checked here, so whatever builds a summary must fill each field itself.
 */
package com.talvibex.laser.service.action.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 操作日志汇总 (table ac_action_summary): the properties of AcActionSummaryDomain plus the audit columns.
 */
public class AcActionSummary {

	// 自增列
	private Integer actionSummaryId;

	// 流水号
	private String actionSummaryCode;

	// 类型商品goods店铺shop用户user搜索search合伙人dis
	private String actionSummaryType;

	// app内部代码分销097智慧032采购027
	private String appmanageIcode;

	// 行为来源1商品时长2店铺时长3用户商品浏览4用户分享5商品成交6搜索7用户店铺访问量
	private String actionSource;

	// 页面来源1首页2商品详情3确认订单4收银台5支付结果6搜索7商品列表8分类9购物车10订单列表11团购订单12售后13售后详情
	private String pageSource;

	// 行为开始时间
	private Date startDate;

	// 行为结束时间
	private Date endDate;

	// 行为时长
	private Integer dataLength;

	// 省区
	private String area;

	// 经销商
	private String memberCode;

	// 经销商名称
	private String memberName;

	// 合伙人
	private String memberDiscode;

	// 合伙人名称
	private String memberDisname;

	// 代理商
	private String memberMcode;

	// 代理商名称
	private String memberMname;

	// 合伙人手机号
	private String memberDisPhone;

	// 资质,多个用,分割
	private String userinfoQuality;

	// 用户
	private String memberBcode;

	// 用户名称
	private String memberBname;

	// 用户手机号
	private String memberBphone;

	// 渠道代码
	private String channelCode;

	// 渠道名称
	private String channelName;

	// 商品来源
	private String goodsSource;

	// 资源类别
	private String goodsClass;

	// 商品名称
	private String goodsName;

	// 商品规格名称
	private String skuName;

	// 货品编码
	private String skuNo;

	// 商品编码
	private String goodsNo;

	// 用户浏览量
	private Integer userNum;

	// 用户平均时长
	private Integer userAverageDuration;

	// 用户总时长
	private Integer userTotalDuration;

	// 用户分享数量
	private Integer userShareNum;

	// 用户商品成交数量
	private Integer userOrderNum;

	// 用户搜索词
	private String userSearch;

	// 用户搜索词数量
	private Integer userSearchNum;

	// 店铺访问量
	private Integer shopNum;

	// 店铺访问用户量
	private Integer shopUserNum;

	// 店铺平均数量
	private Integer shopAverageDuration;

	// 店铺总时长
	private Integer shopTotalDuration;

	// 用户在线时长
	private Integer shopUserDuration;

	// 支付订单量
	private Integer payNum;

	// 已发货订单量
	private Integer orderNum;

	// 已签收订单量
	private Integer order1Num;

	// 已取消订单量
	private Integer order2Num;

	// 售后订单量
	private Integer order3Num;

	// 直播订单量
	private Integer order4Num;

	// 成交总金额
	private BigDecimal orderTotalMoney;

	// 分佣单量
	private Integer orderShareNum;

	// 多级分佣单量
	private Integer orderShareNum1;

	// 拉新用户量
	private Integer newUserNum;

	// 成交用户量
	private Integer shareUserOrderNum;

	// 推荐成交金额
	private BigDecimal shareOrderMoney;

	// 推荐成交单量
	private BigDecimal shareOrderNum;

	// 交易积分
	private BigDecimal pointsNum;

	// 发展下级
	private Integer shareUserNum;

	// 佣金
	private BigDecimal shareMoney;

	// 租户ID
	private String tenantCode;

	// 操作信息
	private String logMessage;

	// 创建时间
	private Date gmtCreate;

	// 修改时间
	private Date gmtModified;

	// 备注
	private String memo;

	// 状态
	private Integer dataState;

	/**
	 * The auto-increment key, which is null on a new object until it is set.
	 */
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

	/**
	 * Any String is accepted, and the values named in the field's note are not enforced here;
	 * compare it with equals, since it is a String.
	 */
	public String getActionSummaryType() {
		return actionSummaryType;
	}

	public void setActionSummaryType(String actionSummaryType) {
		this.actionSummaryType = actionSummaryType;
	}

	/**
	 * Holds the app code as text, so "097" with its leading zero is not equal to "97".
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * A numeric code held as a String, so "1" and "01" are different values.
	 */
	public String getActionSource() {
		return actionSource;
	}

	public void setActionSource(String actionSource) {
		this.actionSource = actionSource;
	}

	/**
	 * A number held as text, like actionSource. Ordered as Strings, "13" sorts before "2", so
	 * parse the codes to sort them numerically.
	 */
	public String getPageSource() {
		return pageSource;
	}

	public void setPageSource(String pageSource) {
		this.pageSource = pageSource;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so changing it through setTime alters
	 * this summary too.
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Keeps the caller's Date reference; nothing here checks that it comes before endDate.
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
	 * Stored on its own and never computed here from startDate and endDate.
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

	/**
	 * Each member code has a matching name field; setting a code leaves its name as it was.
	 */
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
	 * Several qualities share one String joined by commas, so "a,b" holds two and is read by
	 * splitting on ",". A null value has nothing to split and must be checked first.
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

	/**
	 * Stored as text as given. Unlike the action log, the summary carries the user's phone as well
	 * as the partner's.
	 */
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

	/**
	 * Present in the summary but not in the action log; stored as free text.
	 */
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

	/**
	 * A boxed count that is null when a summary did not fill it. Adding it to an int unboxes it
	 * and throws NullPointerException on null.
	 */
	public Integer getUserNum() {
		return userNum;
	}

	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}

	/**
	 * An Integer, so an average kept here has no fraction. Nothing in this class divides
	 * userTotalDuration by userNum: a total of 10 over 4 users is 2.5, but this field can hold
	 * only the whole number a caller sets.
	 */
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

	/**
	 * One search text per object, with its count held in userSearchNum.
	 */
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

	/**
	 * The shop counts and durations mirror the user ones; shopAverageDuration is likewise an
	 * Integer set directly, never computed.
	 */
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

	/**
	 * The order counts are separate fields and none is summed into another here, so payNum is
	 * never checked against orderNum or the numbered order counts.
	 */
	public Integer getPayNum() {
		return payNum;
	}

	public void setPayNum(Integer payNum) {
		this.payNum = payNum;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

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
	 * BigDecimal keeps the total's exact decimal digits. Compare totals with compareTo, since
	 * equals treats 5.0 and 5.00 as different.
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

	/**
	 * A second share count beside orderShareNum; both are Integers set independently.
	 */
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
	 * Typed BigDecimal, unlike the Integer counts. Totals of it use BigDecimal.add, and reading it
	 * with intValue drops any fraction.
	 */
	public BigDecimal getShareOrderNum() {
		return shareOrderNum;
	}

	public void setShareOrderNum(BigDecimal shareOrderNum) {
		this.shareOrderNum = shareOrderNum;
	}

	/**
	 * Points are BigDecimal like the money fields, so fractional points keep their digits.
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

	/**
	 * The commission amount, set on its own and never derived here from shareOrderMoney.
	 */
	public BigDecimal getShareMoney() {
		return shareMoney;
	}

	public void setShareMoney(BigDecimal shareMoney) {
		this.shareMoney = shareMoney;
	}

	/**
	 * Stored as text and never checked here against any tenant.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Free text, stored and returned unchanged as in the action log.
	 */
	public String getLogMessage() {
		return logMessage;
	}

	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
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
		this.memo = memo;
	}

	/**
	 * Boxed and null until set, so unbox it only after a null check.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}

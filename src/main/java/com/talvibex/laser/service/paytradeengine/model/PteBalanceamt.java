/*
 * Mutable settlement summary row for a member or channel under a tenant and partner. It holds
 * codes, names and currency, plus four families of BigDecimal figures: fee, amount, cumulative fee
 * and cumulative amount, each as a total and five numbered buckets. Audit times, memo, data state,
 * app id and the subject, channel, goods-class and acquiring-subject fields follow. Accessors come
 * first and the fields are declared at the end. Every value is set and read on its own: no method
 * derives a total from its buckets or checks one bucket against another.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

/**
* 会员账户结算汇总记录表
*/
public class PteBalanceamt   {
    public Integer getBalanceamtId() {
		return balanceamtId;
	}

	public void setBalanceamtId(Integer balanceamtId) {
		this.balanceamtId = balanceamtId;
	}

	public String getBalanceamtCode() {
		return balanceamtCode;
	}

	public void setBalanceamtCode(String balanceamtCode) {
		// Trims before storing, so " B01 " is kept as "B01"; null passes through as null.
		this.balanceamtCode = balanceamtCode == null ? null : balanceamtCode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	/**
	 * The identifying codes, names and currency up to orderCurrency are all trimmed the same way,
	 * so values that differ only by outer spaces are stored identically.
	 */
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode == null ? null : partnerCode.trim();
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}

	public String getOrderCurrency() {
		return orderCurrency;
	}

	public void setOrderCurrency(String orderCurrency) {
		// Currency is only trimmed; there is no case change and no check against a list of
		// currencies, so any string is accepted.
		this.orderCurrency = orderCurrency == null ? null : orderCurrency.trim();
	}

	public BigDecimal getBalanceFee5() {
		return balanceFee5;
	}

	/**
	 * Money setters store the BigDecimal as given, with no rounding or scale change. So 150 and
	 * 150.00 keep different scales, and equals treats them as different while compareTo treats
	 * them as equal.
	 */
	public void setBalanceFee5(BigDecimal balanceFee5) {
		this.balanceFee5 = balanceFee5;
	}

	public BigDecimal getBalanceFee4() {
		return balanceFee4;
	}

	public void setBalanceFee4(BigDecimal balanceFee4) {
		this.balanceFee4 = balanceFee4;
	}

	public BigDecimal getBalanceFee3() {
		return balanceFee3;
	}

	public void setBalanceFee3(BigDecimal balanceFee3) {
		this.balanceFee3 = balanceFee3;
	}

	public BigDecimal getBalanceFee1() {
		return balanceFee1;
	}

	public void setBalanceFee1(BigDecimal balanceFee1) {
		this.balanceFee1 = balanceFee1;
	}

	public BigDecimal getBalanceFee2() {
		return balanceFee2;
	}

	public void setBalanceFee2(BigDecimal balanceFee2) {
		this.balanceFee2 = balanceFee2;
	}

	/**
	 * Setting a bucket such as balanceFee1 leaves balanceFee unchanged; the total is only what a
	 * caller sets here.
	 */
	public BigDecimal getBalanceFee() {
		return balanceFee;
	}

	public void setBalanceFee(BigDecimal balanceFee) {
		this.balanceFee = balanceFee;
	}

	public BigDecimal getBalanceAmount5() {
		return balanceAmount5;
	}

	public void setBalanceAmount5(BigDecimal balanceAmount5) {
		this.balanceAmount5 = balanceAmount5;
	}

	public BigDecimal getBalanceAmount4() {
		return balanceAmount4;
	}

	public void setBalanceAmount4(BigDecimal balanceAmount4) {
		this.balanceAmount4 = balanceAmount4;
	}

	public BigDecimal getBalanceAmount3() {
		return balanceAmount3;
	}

	public void setBalanceAmount3(BigDecimal balanceAmount3) {
		this.balanceAmount3 = balanceAmount3;
	}

	public BigDecimal getBalanceAmount2() {
		return balanceAmount2;
	}

	public void setBalanceAmount2(BigDecimal balanceAmount2) {
		this.balanceAmount2 = balanceAmount2;
	}

	public BigDecimal getBalanceAmount1() {
		return balanceAmount1;
	}

	public void setBalanceAmount1(BigDecimal balanceAmount1) {
		this.balanceAmount1 = balanceAmount1;
	}

	/**
	 * Like balanceFee, balanceAmount is independent of balanceAmount1 to balanceAmount5 in this
	 * class.
	 */
	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	/**
	 * The cumulative fee fields start at null like every money field, so adding to one without a
	 * prior set throws NullPointerException.
	 */
	public BigDecimal getBalanceAllfee5() {
		return balanceAllfee5;
	}

	public void setBalanceAllfee5(BigDecimal balanceAllfee5) {
		this.balanceAllfee5 = balanceAllfee5;
	}

	public BigDecimal getBalanceAllfee4() {
		return balanceAllfee4;
	}

	public void setBalanceAllfee4(BigDecimal balanceAllfee4) {
		this.balanceAllfee4 = balanceAllfee4;
	}

	public BigDecimal getBalanceAllfee3() {
		return balanceAllfee3;
	}

	public void setBalanceAllfee3(BigDecimal balanceAllfee3) {
		this.balanceAllfee3 = balanceAllfee3;
	}

	public BigDecimal getBalanceAllfee2() {
		return balanceAllfee2;
	}

	public void setBalanceAllfee2(BigDecimal balanceAllfee2) {
		this.balanceAllfee2 = balanceAllfee2;
	}

	public BigDecimal getBalanceAllfee1() {
		return balanceAllfee1;
	}

	public void setBalanceAllfee1(BigDecimal balanceAllfee1) {
		this.balanceAllfee1 = balanceAllfee1;
	}

	/**
	 * balanceAllfee is stored on its own and is not kept in step with the numbered cumulative fees
	 * or with balanceFee.
	 */
	public BigDecimal getBalanceAllfee() {
		return balanceAllfee;
	}

	public void setBalanceAllfee(BigDecimal balanceAllfee) {
		this.balanceAllfee = balanceAllfee;
	}

	public BigDecimal getBalanceAllamount5() {
		return balanceAllamount5;
	}

	public void setBalanceAllamount5(BigDecimal balanceAllamount5) {
		this.balanceAllamount5 = balanceAllamount5;
	}

	public BigDecimal getBalanceAllamount4() {
		return balanceAllamount4;
	}

	public void setBalanceAllamount4(BigDecimal balanceAllamount4) {
		this.balanceAllamount4 = balanceAllamount4;
	}

	public BigDecimal getBalanceAllamount3() {
		return balanceAllamount3;
	}

	public void setBalanceAllamount3(BigDecimal balanceAllamount3) {
		this.balanceAllamount3 = balanceAllamount3;
	}

	public BigDecimal getBalanceAllamount2() {
		return balanceAllamount2;
	}

	public void setBalanceAllamount2(BigDecimal balanceAllamount2) {
		this.balanceAllamount2 = balanceAllamount2;
	}

	public BigDecimal getBalanceAllamount1() {
		return balanceAllamount1;
	}

	public void setBalanceAllamount1(BigDecimal balanceAllamount1) {
		this.balanceAllamount1 = balanceAllamount1;
	}

	/**
	 * Setting the cumulative amount total does not touch balanceAmount or any numbered bucket.
	 */
	public BigDecimal getBalanceAllamount() {
		return balanceAllamount;
	}

	public void setBalanceAllamount(BigDecimal balanceAllamount) {
		this.balanceAllamount = balanceAllamount;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the given Date reference itself, so changing that Date later also changes what
	 * getGmtCreate returns.
	 */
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
		// Memo is trimmed at both ends; text inside, including line breaks, is kept.
		this.memo = memo == null ? null : memo.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Boxed Integer, so a row can carry null here in addition to the states its field comment
	 * lists.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		// appId is trimmed like the identifying codes above, so outer spaces never reach the
		// stored value.
		this.appId = appId == null ? null : appId.trim();
	}
	
	public String getMemberBcode() {
		return memberBcode;
	}

	/**
	 * From here on the setters store strings untrimmed: setMemberBcode(" M1 ") keeps the spaces,
	 * unlike setMemberCode.
	 */
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}


	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Channel code is kept exactly as given, so "C1 " and "C1" are stored as different values.
	 */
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

	/**
	 * Goods class is stored untrimmed and unchecked; any string, empty or null, is accepted.
	 */
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	/**
	 * The acquiring-subject code is also untrimmed, in contrast with memberCode, which its setter
	 * trims.
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}



	/**
	 * Fields sit after the accessors; Java resolves fields by name regardless of position, so this
	 * order has no effect on behaviour.
	 */
	private Integer balanceamtId;
    private String balanceamtCode;//汇总编号
    private String tenantCode;//租户号或商户编号
    private String partnerCode;//数据提供方
    private String memberCode;//汇总对象：渠道，会员编码
    private String memberName;//渠道名称，会员名称
    private String orderCurrency;//币种
    /**
     * Fee buckets are declared in the order 5, 4, 3, 1, 2; declaration order does not link a field
     * to its neighbour.
     */
    private BigDecimal balanceFee5;//3-4可结算手续费（分）
    private BigDecimal balanceFee4;//2-3可结算手续费（分）
    private BigDecimal balanceFee3;//1-2可结算手续费（分）
    private BigDecimal balanceFee1;//今日黄色手续费（分）
    private BigDecimal balanceFee2;//今日红色手续费（分）
    private BigDecimal balanceFee;//可结算手续费（分）
    private BigDecimal balanceAmount5;//3-4可结算金额（分）
    private BigDecimal balanceAmount4;//2-3可结算金额（分）
    private BigDecimal balanceAmount3;//1-2可结算金额（分）
    private BigDecimal balanceAmount2;//今日红色金额（分）
    private BigDecimal balanceAmount1;//今日黄色金额（分）
    private BigDecimal balanceAmount;//可结算金额（分）
    private BigDecimal balanceAllfee5;//截至3-4手续费（分）
    private BigDecimal balanceAllfee4;//截至2-3手续费（分）
    private BigDecimal balanceAllfee3;//截至1-2手续费（分）
    private BigDecimal balanceAllfee2;//截至今日红色手续费（分）
    private BigDecimal balanceAllfee1;//截至今日黄色手续费（分）
    private BigDecimal balanceAllfee;//截至手续费（分）
    private BigDecimal balanceAllamount5;//截至3-4金额（分）
    private BigDecimal balanceAllamount4;//截至2-3金额（分）
    private BigDecimal balanceAllamount3;//截至1-2金额（分）
    private BigDecimal balanceAllamount2;//截至今日红色金额（分）
    private BigDecimal balanceAllamount1;//截至今日黄色金额（分）
    private BigDecimal balanceAllamount;//截至金额（分）
    private Date gmtCreate;//创建时间
    private Date gmtModified;//修改时间
    private String memo;//备注
    private Integer dataState;//数据状态0未激活，1激活时可用，-1删除
    private String  appId;
    
    //会员账户新增主体，主体编码
    private String memberBcode;
    //会员账户新增主体，主体名称
    private String memberBname;

    //渠道编码
    private String channelCode;

    //渠道名称
    private String channelName;

    private String goodsClass;

    //收单主体，主体编码
    private String memberMcode;

    //收单主体，主体名称
    private String memberMname;
    
    

    
    
}

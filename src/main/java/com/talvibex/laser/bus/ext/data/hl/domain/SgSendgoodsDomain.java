/*
 * Holds one goods-delivery record as a mutable bean with no behaviour of its own beyond storing
 * values. Its fields cover the parties, the delivery dates, related bill references, invoice,
 * payment and refund data, the receipt address, package and logistics data, amounts, quantities
 * and units, and warehouse, region, tenant and currency codes; most carry a ColumnName label in
 * Chinese. Setters and getters read and write fields directly, with no validation and no links
 * between fields. equals, hashCode and toString each walk every instance field declared here,
 * through the getters and in the same order, so a new field must be added to all three to keep
 * them consistent.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so a new instance comes from the implicit no-argument constructor
 * with every reference field null and the int field date at 0, and callers fill it through
 * setters. Equality is by value over the declared fields, so two separately built records holding
 * the same values compare equal and hash alike.
 */
public class SgSendgoodsDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed serialization id: keeping it unchanged lets Java serialization read streams written by
	 * earlier builds after compatible edits, while changing it makes those streams fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6412946752836563489L;
	
	
	/**
	* 自增列
	*/
	@ColumnName("自增列")
	private Integer sendgoodsId;	
	/**
	* 发货代码
	*/
	@ColumnName("发货代码")
	private String sendgoodsCode;	

	
	/**
	 * Labelled member code; memberName below holds the matching name. Code and name are set
	 * separately and nothing here checks that they agree, so whoever changes one must set the
	 * other too.
	 */
	@ColumnName("会员代码")
	private String memberCode;	

	
	@ColumnName("会员名称")
	private String memberName;	

	
	/**
	 * Labelled buyer code, with the buyer name in memberBname below. Like every code and name pair
	 * in this class, equals and hashCode treat the two as independent fields.
	 */
	@ColumnName("买家代码")
	private String memberBcode;	

	
	@ColumnName("买家名称")
	private String memberBname;	

	
	/**
	 * Labelled supplier code, with the supplier name in memberCname below.
	 */
	@ColumnName("供应商代码")
	private String memberCcode;	

	
	@ColumnName("供应商名称")
	private String memberCname;	

	
	/**
	 * Has no ColumnName label, unlike the fields around it, yet it takes part in equals, hashCode
	 * and toString like every other declared field.
	 */
	private String memberGcode;	

	
	/**
	 * Also unlabelled; it pairs with memberGcode and is compared, hashed and printed in the same
	 * way.
	 */
	private String memberGname;	

	/**
	* 送到日期
	*/
	@ColumnName("送到日期")
	private Date sendgoodsSddate;	
	/**
	* 完成日期
	*/
	@ColumnName("完成日期")
	private Date sendgoodsOkdate;	
	/**
	* 撵货完成日期
	*/
	@ColumnName("撵货完成日期")
	private Date sendgoodsGddate;	
	/**
	* 生效日期
	*/
	@ColumnName("生效日期")
	private Date sendgoodsVaildate;	
	/**
	* 接单日期
	*/
	@ColumnName("接单日期")
	private Date sendgoodsGetdate;	
	/**
	* 订单单据号
	*/
	@ColumnName("订单单据号")
	private String contractBillcode;	
	/**
	* 订单批次
	*/
	@ColumnName("订单批次")
	private String contractBbillcode;	
	/**
	* 关联单据号
	*/
	@ColumnName("关联单据号")
	private String contractNbillcode;	
	/**
	* 关联订单批次
	*/
	@ColumnName("关联订单批次")
	private String contractNbbillcode;	
	/**
	* 关联订单批次
	*/
	@ColumnName("关联订单批次")
	private String contractObillcode;	


	/**
	 * Labelled invoice state, with 0 for not issued and 1 for applied. Being a nullable Integer,
	 * an unset record holds null, not 0: equals tells null and 0 apart, and hashCode gives null 43
	 * but gives 0 its own hash of 0.
	 */
	@ColumnName("发票状态0未开1已申请")
	private Integer contractInvstate;
	
	/**
	 * Labelled invoice code; a plain string with no format check here.
	 */
	@ColumnName("发票代码")
	private String contractInvcode;	

	/**
	 * Labelled invoice information, stored as free text.
	 */
	@ColumnName("发票信息")
	private String contractInvoice;
	
	/**
	 * Labelled invoice amount. BigDecimal equals is scale-sensitive, so a record holding 100.0 and
	 * one holding 100.00 are unequal in equals and hashCode even though compareTo would call the
	 * amounts the same.
	 */
	@ColumnName("发票金额")
	private BigDecimal contractInvamt;	

	/**
	 * Labelled invoiced amount. It is separate from contractInvamt, and nothing in this class
	 * derives one from the other.
	 */
	@ColumnName("开票金额")
	private BigDecimal contractInvoamt;
	
	/**
	 * Labelled distributor code, paired with the distributor name below.
	 */
	@ColumnName("配送商代码")
	private String goodsSupplierCode;	
	
	@ColumnName("配送商名称")
	private String goodsSupplierName;	

	/**
	 * Labelled shipped quantity, with the shipped weight in contractSendweight below. Both are
	 * BigDecimal, so the same scale rule applies to their equality.
	 */
	@ColumnName("发货数量")
	private BigDecimal contractSendnum;
	
	/**
	* 发货重量
	*/
	@ColumnName("发货重量")
	private BigDecimal contractSendweight;




	/**
	 * Labelled payment channel code; the next field, faccountName, carries the label payment
	 * channel name.
	 */
	@ColumnName("支付渠道代码")
	private String fchannelCode;	
	
	@ColumnName("支付渠道名称")
	private String faccountName;	


	/**
	 * Labelled refund status; a nullable Integer, so null and 0 are distinct states to equals.
	 */
	@ColumnName("退款状态")
	private Integer refundFlag;
	
	/**
	 * Labelled refund amount. Nothing here ties it to refundFlag: either can be set without the
	 * other.
	 */
	@ColumnName("退款金额")
	private BigDecimal refundMoney;	



	/**
	 * Labelled distribution channel code, paired with channelName below.
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;	
	
	@ColumnName("分销渠道名称")
	private String channelName;

	/**
	 * Labelled appraisal status; a nullable Integer like the other status fields.
	 */
	@ColumnName("评价状态")
	private Integer contractAppraise;	
	/**
	* 收货联系方式
	*/
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;	
	/**
	* 收货地址
	*/
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;	
	/**
	* 收货人
	*/
	@ColumnName("收货人")
	private String goodsReceiptMem;	
	/**
	* 订单类型流程配置
	*/
	@ColumnName("订单类型流程配置")
	private String contractType;	
	/**
	* 结算方式0全款1订金2分次3分期
	*/
	@ColumnName("结算方式0全款1订金2分次3分期")
	private String contractBlance;	
	/**
	* 付款方式：场内、场外，即线上、线下
	*/
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;	
	/***
	* 提货方式
	*/
	@ColumnName("提货方式")
	private String contractPumode;	


	/**
	 * Labelled with a channel code of its own, distinct from channelCode and fchannelCode above;
	 * mschannelName below holds its name.
	 */
	@ColumnName("频道代码")
	private String mschannelCode;	
	
	@ColumnName("频道名称")
	private String mschannelName;

	
	/**
	 * Labelled package name.
	 */
	@ColumnName("包裹名称")
	private String packageName;	
	
	/**
	 * Labelled package waybill number.
	 */
	@ColumnName("包裹运单号")
	private String packageBillno;	

	/**
	 * Labelled delivery mode, with the logistics party code in parentheses, so it holds a code
	 * string, not free text.
	 */
	@ColumnName("配送方式（物流方代码）")
	private String packageMode;	
	

	/**
	 * Labelled freight, yet held as a String, unlike the BigDecimal amounts. equals compares it as
	 * text, so "10" and "10.00" differ, and any arithmetic needs the caller to parse it.
	 */
	@ColumnName("运费")
	private String packageFare;	

	/**
	* 总价格
	*/
	@ColumnName("总价格")
	private BigDecimal goodsMoney;	

	/**
	* 销售含税金额
	*/
	@ColumnName("销售含税金额")
	private BigDecimal contractInmoney;

	/**
	 * Labelled final tax-inclusive sales amount, next to contractInmoney, the tax-inclusive sales
	 * amount. Both are stored independently; this class computes neither from the other or from
	 * goodsMoney.
	 */
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;

	/**
	 * Labelled settlement amount in the auxiliary unit; its relation to the main amounts is not
	 * enforced here.
	 */
	@ColumnName("结算辅单位金额")
	private BigDecimal pricesetRefrice;	
	/**
	* 总额优惠额
	*/
	@ColumnName("总额优惠额")
	private BigDecimal goodsPmoney;	
	/**
	* 总额优惠说明
	*/
	@ColumnName("总额优惠说明")
	private String goodsPmbillno;	
	/**
	* 重量
	*/
	@ColumnName("重量")
	private BigDecimal goodsWeight;	
	/**
	* 数量
	*/
	@ColumnName("数量")
	private BigDecimal goodsNum;	
	/**
	* 数量单位
	*/
	@ColumnName("数量单位")
	private String partsnameNumunit;	
	/**
	* 重量单位
	*/
	@ColumnName("重量单位")
	private String partsnameWeightunit;	



	/**
	 * Labelled warehouse code, paired with warehouseName below.
	 */
	@ColumnName("仓库代码")
	private String warehouseCode;	
	
	@ColumnName("仓库名称")
	private String warehouseName;	

	/**
	 * Labelled area name; unlike the other pairs the name comes before its code, areaCode, in
	 * declaration order, and equals and hashCode keep that order.
	 */
	@ColumnName("地区名称")
	private String areaName;	
	
	@ColumnName("地区代码")
	private String areaCode;	

	/**
	* 备注说明
	*/
	@ColumnName("备注说明")
	private String sendgoodsRemark;	
	/**
	* 使用时间
	*/
	@ColumnName("使用时间")
	private Date gmtUse;	
	/**
	* 有效时间
	*/
	@ColumnName("有效时间")
	private Date gmtVaild;	


	/**
	 * Labelled appcode.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;	
	
	/**
	 * Labelled tenant ID, held as a String. Like every field it is part of equals, so records from
	 * different tenants are never equal.
	 */
	@ColumnName("租户ID")
	private String tenantCode;	


	/**
	 * Labelled province code, paired with provinceName below; city and street pairs follow the
	 * same code then name layout.
	 */
	@ColumnName("省份代码")
	private String provinceCode;	
	
	@ColumnName("省份名称")
	private String provinceName;	


	/**
	 * Labelled city code, paired with cityName.
	 */
	@ColumnName("城市代码")
	private String cityCode;	
	
	@ColumnName("城市名称")
	private String cityName;	


	/**
	 * Labelled street code, paired with roadName.
	 */
	@ColumnName("街道代码")
	private String roadCode;	
	
	@ColumnName("街道名称")
	private String roadName;	


	/**
	 * Labelled map location information, stored as an opaque string.
	 */
	@ColumnName("map位置信息")
	private String addressMap;	

	/**
	 * Labelled downstream business status; a nullable Integer.
	 */
	@ColumnName("下级业务状态")
	private Integer dataOpnextbillstate;

	/**
	 * Labelled delivery note print count. Nothing here increments it, so a caller that prints must
	 * read, add one and set it back; an unset count is null, not 0.
	 */
	@ColumnName("发货单打印次数")
	private Integer sendgoodsPrint;	
	
	/**
	 * Labelled delivery note print time; a mutable java.util.Date held by reference.
	 */
	@ColumnName("发货单打印时间")
	private Date sendgoodsPdate;
	
	/**
	 * Labelled picking duration in seconds, as an Integer, so it cannot exceed Integer.MAX_VALUE
	 * seconds and is null when unset.
	 */
	@ColumnName("拣货时长(秒")
	private Integer sendgoodsInvstate;


	/**
	 * Carries no ColumnName label but is still compared, hashed and printed.
	 */
	private String contractDelcode;	
	
	/**
	 * Labelled delivery note status. It is the only primitive field: never null, 0 on a new
	 * instance, compared with != in equals and added by value in hashCode.
	 */
	@ColumnName("发货单状态")
	private int date;	
	
	/**
	 * Labelled resource category. Its accessors come first in the class, but equals and hashCode
	 * handle it after date.
	 */
	@ColumnName("资源类别")	
	private String goodsClass;
	
	/**
	 * Labelled primary currency, with the secondary currency in pricesetCurrency1 below.
	 */
	@ColumnName("主币种")
	private String pricesetCurrency;	
	
	@ColumnName("辅币种")
	private String pricesetCurrency1;

	/**
	 * Carries no ColumnName label; it is the last field that equals, hashCode and toString
	 * process.
	 */
	private String packageCode;
	
	
	/**
	 * Although these accessors sit ahead of the rest, goodsClass is handled after date in equals,
	 * hashCode and toString, so those methods do not follow declaration order.
	 */
	public String getGoodsClass() {
		return goodsClass;
	}


	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}


	/**
	 * Returns the Integer as stored, null until setSendgoodsId runs; unboxing that into an int
	 * throws NullPointerException.
	 */
	public Integer getSendgoodsId() {
		return sendgoodsId;
	}
	


	public String getSendgoodsCode() {
		return sendgoodsCode;
	}
	


	public String getMemberCode() {
		return memberCode;
	}
	


	public String getMemberName() {
		return memberName;
	}
	


	public String getMemberBcode() {
		return memberBcode;
	}
	


	public String getMemberBname() {
		return memberBname;
	}
	


	public String getMemberCcode() {
		return memberCcode;
	}
	


	public String getMemberCname() {
		return memberCname;
	}
	


	public String getMemberGcode() {
		return memberGcode;
	}
	


	public String getMemberGname() {
		return memberGname;
	}
	


	/**
	 * Returns the stored Date object itself. Date is mutable, so calling setTime on the result
	 * changes this record's state, its hash and its equality with others; the other Date getters
	 * behave the same way.
	 */
	public Date getSendgoodsSddate() {
		return sendgoodsSddate;
	}
	


	public Date getSendgoodsOkdate() {
		return sendgoodsOkdate;
	}
	


	public Date getSendgoodsGddate() {
		return sendgoodsGddate;
	}
	


	public Date getSendgoodsVaildate() {
		return sendgoodsVaildate;
	}
	


	public Date getSendgoodsGetdate() {
		return sendgoodsGetdate;
	}
	


	public String getContractBillcode() {
		return contractBillcode;
	}
	


	public String getContractBbillcode() {
		return contractBbillcode;
	}
	


	public String getContractNbillcode() {
		return contractNbillcode;
	}
	


	public String getContractNbbillcode() {
		return contractNbbillcode;
	}
	


	public String getContractObillcode() {
		return contractObillcode;
	}
	


	/**
	 * May return null as well as 0 or 1, so compare with equals or guard before unboxing.
	 */
	public Integer getContractInvstate() {
		return contractInvstate;
	}
	


	public String getContractInvcode() {
		return contractInvcode;
	}
	


	public String getContractInvoice() {
		return contractInvoice;
	}
	


	public BigDecimal getContractInvamt() {
		return contractInvamt;
	}
	


	public BigDecimal getContractInvoamt() {
		return contractInvoamt;
	}
	


	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}
	


	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}
	


	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}
	


	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}
	


	public String getFchannelCode() {
		return fchannelCode;
	}
	


	public String getFaccountName() {
		return faccountName;
	}
	


	public Integer getRefundFlag() {
		return refundFlag;
	}
	


	public BigDecimal getRefundMoney() {
		return refundMoney;
	}
	


	public String getChannelCode() {
		return channelCode;
	}
	


	public String getChannelName() {
		return channelName;
	}
	


	public Integer getContractAppraise() {
		return contractAppraise;
	}
	


	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}
	


	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}
	


	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}
	


	public String getContractType() {
		return contractType;
	}
	


	public String getContractBlance() {
		return contractBlance;
	}
	


	public String getContractPmode() {
		return contractPmode;
	}
	


	public String getContractPumode() {
		return contractPumode;
	}
	


	public String getMschannelCode() {
		return mschannelCode;
	}
	


	public String getMschannelName() {
		return mschannelName;
	}
	


	public String getPackageName() {
		return packageName;
	}
	


	public String getPackageBillno() {
		return packageBillno;
	}
	


	public String getPackageMode() {
		return packageMode;
	}
	


	/**
	 * Returns the freight as text; there is no numeric form of it in this class.
	 */
	public String getPackageFare() {
		return packageFare;
	}
	


	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}
	


	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}
	


	public BigDecimal getContractMoney() {
		return contractMoney;
	}
	


	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}
	


	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}
	


	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}
	


	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	


	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	


	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	


	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	


	public String getWarehouseCode() {
		return warehouseCode;
	}
	


	public String getWarehouseName() {
		return warehouseName;
	}
	


	public String getAreaName() {
		return areaName;
	}
	


	public String getAreaCode() {
		return areaCode;
	}
	


	public String getSendgoodsRemark() {
		return sendgoodsRemark;
	}
	


	public Date getGmtUse() {
		return gmtUse;
	}
	


	public Date getGmtVaild() {
		return gmtVaild;
	}
	


	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	


	public String getTenantCode() {
		return tenantCode;
	}
	


	public String getProvinceCode() {
		return provinceCode;
	}
	


	public String getProvinceName() {
		return provinceName;
	}
	


	public String getCityCode() {
		return cityCode;
	}
	


	public String getCityName() {
		return cityName;
	}
	


	public String getRoadCode() {
		return roadCode;
	}
	


	public String getRoadName() {
		return roadName;
	}
	


	public String getAddressMap() {
		return addressMap;
	}
	


	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}
	


	public Integer getSendgoodsPrint() {
		return sendgoodsPrint;
	}
	


	/**
	 * Returns the live Date reference, so a caller that wants to adjust the print time should copy
	 * it before changing it.
	 */
	public Date getSendgoodsPdate() {
		return sendgoodsPdate;
	}
	


	public Integer getSendgoodsInvstate() {
		return sendgoodsInvstate;
	}
	


	public String getContractDelcode() {
		return contractDelcode;
	}
	


	/**
	 * Returns a primitive, so an unset record reads as 0, indistinguishable from a status
	 * explicitly set to 0.
	 */
	public int getDate() {
		return date;
	}
	


	public String getPricesetCurrency() {
		return pricesetCurrency;
	}
	


	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}
	


	public String getPackageCode() {
		return packageCode;
	}
	


	/**
	 * Assigns the value as given with no check; null clears the id, and equal ids alone do not
	 * make two records equal, since equals compares every field.
	 */
	public void setSendgoodsId(final Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}
	


	public void setSendgoodsCode(final String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}
	


	public void setMemberCode(final String memberCode) {
		this.memberCode = memberCode;
	}
	


	public void setMemberName(final String memberName) {
		this.memberName = memberName;
	}
	


	public void setMemberBcode(final String memberBcode) {
		this.memberBcode = memberBcode;
	}
	


	public void setMemberBname(final String memberBname) {
		this.memberBname = memberBname;
	}
	


	public void setMemberCcode(final String memberCcode) {
		this.memberCcode = memberCcode;
	}
	


	public void setMemberCname(final String memberCname) {
		this.memberCname = memberCname;
	}
	


	public void setMemberGcode(final String memberGcode) {
		this.memberGcode = memberGcode;
	}
	


	public void setMemberGname(final String memberGname) {
		this.memberGname = memberGname;
	}
	


	/**
	 * Stores the caller's Date reference, not a copy, so later changes to that Date by the caller
	 * show up in this record, in its hash and in equals.
	 */
	public void setSendgoodsSddate(final Date sendgoodsSddate) {
		this.sendgoodsSddate = sendgoodsSddate;
	}
	


	public void setSendgoodsOkdate(final Date sendgoodsOkdate) {
		this.sendgoodsOkdate = sendgoodsOkdate;
	}
	


	public void setSendgoodsGddate(final Date sendgoodsGddate) {
		this.sendgoodsGddate = sendgoodsGddate;
	}
	


	public void setSendgoodsVaildate(final Date sendgoodsVaildate) {
		this.sendgoodsVaildate = sendgoodsVaildate;
	}
	


	public void setSendgoodsGetdate(final Date sendgoodsGetdate) {
		this.sendgoodsGetdate = sendgoodsGetdate;
	}
	


	public void setContractBillcode(final String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	


	public void setContractBbillcode(final String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}
	


	public void setContractNbillcode(final String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}
	


	public void setContractNbbillcode(final String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}
	


	public void setContractObillcode(final String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}
	


	public void setContractInvstate(final Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}
	


	public void setContractInvcode(final String contractInvcode) {
		this.contractInvcode = contractInvcode;
	}
	


	public void setContractInvoice(final String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}
	


	/**
	 * BigDecimal is immutable, so sharing the caller's instance cannot change this record later,
	 * unlike the Date setters.
	 */
	public void setContractInvamt(final BigDecimal contractInvamt) {
		this.contractInvamt = contractInvamt;
	}
	


	public void setContractInvoamt(final BigDecimal contractInvoamt) {
		this.contractInvoamt = contractInvoamt;
	}
	


	public void setGoodsSupplierCode(final String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}
	


	public void setGoodsSupplierName(final String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}
	


	public void setContractSendnum(final BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}
	


	public void setContractSendweight(final BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}
	


	public void setFchannelCode(final String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	


	public void setFaccountName(final String faccountName) {
		this.faccountName = faccountName;
	}
	


	public void setRefundFlag(final Integer refundFlag) {
		this.refundFlag = refundFlag;
	}
	


	public void setRefundMoney(final BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}
	


	public void setChannelCode(final String channelCode) {
		this.channelCode = channelCode;
	}
	


	public void setChannelName(final String channelName) {
		this.channelName = channelName;
	}
	


	public void setContractAppraise(final Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}
	


	public void setGoodsReceiptPhone(final String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}
	


	public void setGoodsReceiptArrdess(final String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}
	


	public void setGoodsReceiptMem(final String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}
	


	public void setContractType(final String contractType) {
		this.contractType = contractType;
	}
	


	public void setContractBlance(final String contractBlance) {
		this.contractBlance = contractBlance;
	}
	


	public void setContractPmode(final String contractPmode) {
		this.contractPmode = contractPmode;
	}
	


	public void setContractPumode(final String contractPumode) {
		this.contractPumode = contractPumode;
	}
	


	public void setMschannelCode(final String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}
	


	public void setMschannelName(final String mschannelName) {
		this.mschannelName = mschannelName;
	}
	


	public void setPackageName(final String packageName) {
		this.packageName = packageName;
	}
	


	public void setPackageBillno(final String packageBillno) {
		this.packageBillno = packageBillno;
	}
	


	public void setPackageMode(final String packageMode) {
		this.packageMode = packageMode;
	}
	


	/**
	 * Any text is accepted, including non-numeric strings; nothing parses or validates it.
	 */
	public void setPackageFare(final String packageFare) {
		this.packageFare = packageFare;
	}
	


	public void setGoodsMoney(final BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}
	


	public void setContractInmoney(final BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}
	


	public void setContractMoney(final BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}
	


	public void setPricesetRefrice(final BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
	


	public void setGoodsPmoney(final BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}
	


	public void setGoodsPmbillno(final String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}
	


	public void setGoodsWeight(final BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	


	public void setGoodsNum(final BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
	


	public void setPartsnameNumunit(final String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}
	


	public void setPartsnameWeightunit(final String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
	


	public void setWarehouseCode(final String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}
	


	public void setWarehouseName(final String warehouseName) {
		this.warehouseName = warehouseName;
	}
	


	public void setAreaName(final String areaName) {
		this.areaName = areaName;
	}
	


	public void setAreaCode(final String areaCode) {
		this.areaCode = areaCode;
	}
	


	public void setSendgoodsRemark(final String sendgoodsRemark) {
		this.sendgoodsRemark = sendgoodsRemark;
	}
	


	/**
	 * Stores the Date reference as given, with the same sharing effect as the other Date setters.
	 */
	public void setGmtUse(final Date gmtUse) {
		this.gmtUse = gmtUse;
	}
	


	public void setGmtVaild(final Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}
	


	public void setAppmanageIcode(final String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	


	public void setTenantCode(final String tenantCode) {
		this.tenantCode = tenantCode;
	}
	


	public void setProvinceCode(final String provinceCode) {
		this.provinceCode = provinceCode;
	}
	


	public void setProvinceName(final String provinceName) {
		this.provinceName = provinceName;
	}
	


	public void setCityCode(final String cityCode) {
		this.cityCode = cityCode;
	}
	


	public void setCityName(final String cityName) {
		this.cityName = cityName;
	}
	


	public void setRoadCode(final String roadCode) {
		this.roadCode = roadCode;
	}
	


	public void setRoadName(final String roadName) {
		this.roadName = roadName;
	}
	


	public void setAddressMap(final String addressMap) {
		this.addressMap = addressMap;
	}
	


	public void setDataOpnextbillstate(final Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}
	


	/**
	 * Replaces the count outright; concurrent callers each doing read, add one and set can lose an
	 * increment, since nothing here synchronizes.
	 */
	public void setSendgoodsPrint(final Integer sendgoodsPrint) {
		this.sendgoodsPrint = sendgoodsPrint;
	}
	


	public void setSendgoodsPdate(final Date sendgoodsPdate) {
		this.sendgoodsPdate = sendgoodsPdate;
	}
	


	public void setSendgoodsInvstate(final Integer sendgoodsInvstate) {
		this.sendgoodsInvstate = sendgoodsInvstate;
	}
	


	public void setContractDelcode(final String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}
	


	/**
	 * Primitive parameter, so null cannot be passed; 0 is the only value a new instance starts
	 * with.
	 */
	public void setDate(final int date) {
		this.date = date;
	}
	


	public void setPricesetCurrency(final String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}
	


	public void setPricesetCurrency1(final String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}
	


	public void setPackageCode(final String packageCode) {
		this.packageCode = packageCode;
	}


	/**
	 * Value equality over each instance field declared in this class, read through the getters,
	 * returning false at the first mismatch and true only when all match. Fields inherited from
	 * BaseDomain are not consulted, so two records that differ only there compare equal.
	 */
	@Override
	public boolean equals(final Object o) {
		// Same reference short-circuits before any field is read.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException; instances of subclasses pass this check.
		if (!(o instanceof SgSendgoodsDomain)) return false;
		final SgSendgoodsDomain other = (SgSendgoodsDomain) o;
		// Asks the other object whether it accepts this class. A subclass that overrides canEqual
		// to require its own type makes this return false, which keeps a.equals(b) and b.equals(a)
		// in agreement when that subclass adds fields.
		if (!other.canEqual((Object) this)) return false;
		final Object this$sendgoodsId = this.getSendgoodsId();
		final Object other$sendgoodsId = other.getSendgoodsId();
		// Null-safe check repeated for every reference field: two nulls match, null against
		// non-null fails, and otherwise the value's own equals decides. For example, sendgoodsId
		// null against 5 returns false, and 5 against 5 moves on to sendgoodsCode.
		if (this$sendgoodsId == null ? other$sendgoodsId != null : !this$sendgoodsId.equals(other$sendgoodsId))
			return false;
		final Object this$sendgoodsCode = this.getSendgoodsCode();
		final Object other$sendgoodsCode = other.getSendgoodsCode();
		if (this$sendgoodsCode == null ? other$sendgoodsCode != null : !this$sendgoodsCode.equals(other$sendgoodsCode))
			return false;
		final Object this$memberCode = this.getMemberCode();
		final Object other$memberCode = other.getMemberCode();
		if (this$memberCode == null ? other$memberCode != null : !this$memberCode.equals(other$memberCode))
			return false;
		final Object this$memberName = this.getMemberName();
		final Object other$memberName = other.getMemberName();
		if (this$memberName == null ? other$memberName != null : !this$memberName.equals(other$memberName))
			return false;
		final Object this$memberBcode = this.getMemberBcode();
		final Object other$memberBcode = other.getMemberBcode();
		if (this$memberBcode == null ? other$memberBcode != null : !this$memberBcode.equals(other$memberBcode))
			return false;
		final Object this$memberBname = this.getMemberBname();
		final Object other$memberBname = other.getMemberBname();
		if (this$memberBname == null ? other$memberBname != null : !this$memberBname.equals(other$memberBname))
			return false;
		final Object this$memberCcode = this.getMemberCcode();
		final Object other$memberCcode = other.getMemberCcode();
		if (this$memberCcode == null ? other$memberCcode != null : !this$memberCcode.equals(other$memberCcode))
			return false;
		final Object this$memberCname = this.getMemberCname();
		final Object other$memberCname = other.getMemberCname();
		if (this$memberCname == null ? other$memberCname != null : !this$memberCname.equals(other$memberCname))
			return false;
		final Object this$memberGcode = this.getMemberGcode();
		final Object other$memberGcode = other.getMemberGcode();
		if (this$memberGcode == null ? other$memberGcode != null : !this$memberGcode.equals(other$memberGcode))
			return false;
		final Object this$memberGname = this.getMemberGname();
		final Object other$memberGname = other.getMemberGname();
		if (this$memberGname == null ? other$memberGname != null : !this$memberGname.equals(other$memberGname))
			return false;
		// Date.equals compares millisecond instants, so two dates on the same calendar day but at
		// different times make the records unequal.
		final Object this$sendgoodsSddate = this.getSendgoodsSddate();
		final Object other$sendgoodsSddate = other.getSendgoodsSddate();
		if (this$sendgoodsSddate == null ? other$sendgoodsSddate != null : !this$sendgoodsSddate.equals(other$sendgoodsSddate))
			return false;
		final Object this$sendgoodsOkdate = this.getSendgoodsOkdate();
		final Object other$sendgoodsOkdate = other.getSendgoodsOkdate();
		if (this$sendgoodsOkdate == null ? other$sendgoodsOkdate != null : !this$sendgoodsOkdate.equals(other$sendgoodsOkdate))
			return false;
		final Object this$sendgoodsGddate = this.getSendgoodsGddate();
		final Object other$sendgoodsGddate = other.getSendgoodsGddate();
		if (this$sendgoodsGddate == null ? other$sendgoodsGddate != null : !this$sendgoodsGddate.equals(other$sendgoodsGddate))
			return false;
		final Object this$sendgoodsVaildate = this.getSendgoodsVaildate();
		final Object other$sendgoodsVaildate = other.getSendgoodsVaildate();
		if (this$sendgoodsVaildate == null ? other$sendgoodsVaildate != null : !this$sendgoodsVaildate.equals(other$sendgoodsVaildate))
			return false;
		final Object this$sendgoodsGetdate = this.getSendgoodsGetdate();
		final Object other$sendgoodsGetdate = other.getSendgoodsGetdate();
		if (this$sendgoodsGetdate == null ? other$sendgoodsGetdate != null : !this$sendgoodsGetdate.equals(other$sendgoodsGetdate))
			return false;
		final Object this$contractBillcode = this.getContractBillcode();
		final Object other$contractBillcode = other.getContractBillcode();
		if (this$contractBillcode == null ? other$contractBillcode != null : !this$contractBillcode.equals(other$contractBillcode))
			return false;
		final Object this$contractBbillcode = this.getContractBbillcode();
		final Object other$contractBbillcode = other.getContractBbillcode();
		if (this$contractBbillcode == null ? other$contractBbillcode != null : !this$contractBbillcode.equals(other$contractBbillcode))
			return false;
		final Object this$contractNbillcode = this.getContractNbillcode();
		final Object other$contractNbillcode = other.getContractNbillcode();
		if (this$contractNbillcode == null ? other$contractNbillcode != null : !this$contractNbillcode.equals(other$contractNbillcode))
			return false;
		final Object this$contractNbbillcode = this.getContractNbbillcode();
		final Object other$contractNbbillcode = other.getContractNbbillcode();
		if (this$contractNbbillcode == null ? other$contractNbbillcode != null : !this$contractNbbillcode.equals(other$contractNbbillcode))
			return false;
		final Object this$contractObillcode = this.getContractObillcode();
		final Object other$contractObillcode = other.getContractObillcode();
		if (this$contractObillcode == null ? other$contractObillcode != null : !this$contractObillcode.equals(other$contractObillcode))
			return false;
		final Object this$contractInvstate = this.getContractInvstate();
		final Object other$contractInvstate = other.getContractInvstate();
		if (this$contractInvstate == null ? other$contractInvstate != null : !this$contractInvstate.equals(other$contractInvstate))
			return false;
		final Object this$contractInvcode = this.getContractInvcode();
		final Object other$contractInvcode = other.getContractInvcode();
		if (this$contractInvcode == null ? other$contractInvcode != null : !this$contractInvcode.equals(other$contractInvcode))
			return false;
		final Object this$contractInvoice = this.getContractInvoice();
		final Object other$contractInvoice = other.getContractInvoice();
		if (this$contractInvoice == null ? other$contractInvoice != null : !this$contractInvoice.equals(other$contractInvoice))
			return false;
		final Object this$contractInvamt = this.getContractInvamt();
		final Object other$contractInvamt = other.getContractInvamt();
		// For BigDecimal, equals also compares scale: new BigDecimal("1.0") against new
		// BigDecimal("1.00") returns false here although compareTo returns 0.
		if (this$contractInvamt == null ? other$contractInvamt != null : !this$contractInvamt.equals(other$contractInvamt))
			return false;
		final Object this$contractInvoamt = this.getContractInvoamt();
		final Object other$contractInvoamt = other.getContractInvoamt();
		if (this$contractInvoamt == null ? other$contractInvoamt != null : !this$contractInvoamt.equals(other$contractInvoamt))
			return false;
		final Object this$goodsSupplierCode = this.getGoodsSupplierCode();
		final Object other$goodsSupplierCode = other.getGoodsSupplierCode();
		if (this$goodsSupplierCode == null ? other$goodsSupplierCode != null : !this$goodsSupplierCode.equals(other$goodsSupplierCode))
			return false;
		final Object this$goodsSupplierName = this.getGoodsSupplierName();
		final Object other$goodsSupplierName = other.getGoodsSupplierName();
		if (this$goodsSupplierName == null ? other$goodsSupplierName != null : !this$goodsSupplierName.equals(other$goodsSupplierName))
			return false;
		final Object this$contractSendnum = this.getContractSendnum();
		final Object other$contractSendnum = other.getContractSendnum();
		if (this$contractSendnum == null ? other$contractSendnum != null : !this$contractSendnum.equals(other$contractSendnum))
			return false;
		final Object this$contractSendweight = this.getContractSendweight();
		final Object other$contractSendweight = other.getContractSendweight();
		if (this$contractSendweight == null ? other$contractSendweight != null : !this$contractSendweight.equals(other$contractSendweight))
			return false;
		final Object this$fchannelCode = this.getFchannelCode();
		final Object other$fchannelCode = other.getFchannelCode();
		if (this$fchannelCode == null ? other$fchannelCode != null : !this$fchannelCode.equals(other$fchannelCode))
			return false;
		final Object this$faccountName = this.getFaccountName();
		final Object other$faccountName = other.getFaccountName();
		if (this$faccountName == null ? other$faccountName != null : !this$faccountName.equals(other$faccountName))
			return false;
		final Object this$refundFlag = this.getRefundFlag();
		final Object other$refundFlag = other.getRefundFlag();
		if (this$refundFlag == null ? other$refundFlag != null : !this$refundFlag.equals(other$refundFlag))
			return false;
		final Object this$refundMoney = this.getRefundMoney();
		final Object other$refundMoney = other.getRefundMoney();
		if (this$refundMoney == null ? other$refundMoney != null : !this$refundMoney.equals(other$refundMoney))
			return false;
		final Object this$channelCode = this.getChannelCode();
		final Object other$channelCode = other.getChannelCode();
		if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode))
			return false;
		final Object this$channelName = this.getChannelName();
		final Object other$channelName = other.getChannelName();
		if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName))
			return false;
		final Object this$contractAppraise = this.getContractAppraise();
		final Object other$contractAppraise = other.getContractAppraise();
		if (this$contractAppraise == null ? other$contractAppraise != null : !this$contractAppraise.equals(other$contractAppraise))
			return false;
		final Object this$goodsReceiptPhone = this.getGoodsReceiptPhone();
		final Object other$goodsReceiptPhone = other.getGoodsReceiptPhone();
		if (this$goodsReceiptPhone == null ? other$goodsReceiptPhone != null : !this$goodsReceiptPhone.equals(other$goodsReceiptPhone))
			return false;
		final Object this$goodsReceiptArrdess = this.getGoodsReceiptArrdess();
		final Object other$goodsReceiptArrdess = other.getGoodsReceiptArrdess();
		if (this$goodsReceiptArrdess == null ? other$goodsReceiptArrdess != null : !this$goodsReceiptArrdess.equals(other$goodsReceiptArrdess))
			return false;
		final Object this$goodsReceiptMem = this.getGoodsReceiptMem();
		final Object other$goodsReceiptMem = other.getGoodsReceiptMem();
		if (this$goodsReceiptMem == null ? other$goodsReceiptMem != null : !this$goodsReceiptMem.equals(other$goodsReceiptMem))
			return false;
		final Object this$contractType = this.getContractType();
		final Object other$contractType = other.getContractType();
		if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
			return false;
		final Object this$contractBlance = this.getContractBlance();
		final Object other$contractBlance = other.getContractBlance();
		if (this$contractBlance == null ? other$contractBlance != null : !this$contractBlance.equals(other$contractBlance))
			return false;
		final Object this$contractPmode = this.getContractPmode();
		final Object other$contractPmode = other.getContractPmode();
		if (this$contractPmode == null ? other$contractPmode != null : !this$contractPmode.equals(other$contractPmode))
			return false;
		final Object this$contractPumode = this.getContractPumode();
		final Object other$contractPumode = other.getContractPumode();
		if (this$contractPumode == null ? other$contractPumode != null : !this$contractPumode.equals(other$contractPumode))
			return false;
		final Object this$mschannelCode = this.getMschannelCode();
		final Object other$mschannelCode = other.getMschannelCode();
		if (this$mschannelCode == null ? other$mschannelCode != null : !this$mschannelCode.equals(other$mschannelCode))
			return false;
		final Object this$mschannelName = this.getMschannelName();
		final Object other$mschannelName = other.getMschannelName();
		if (this$mschannelName == null ? other$mschannelName != null : !this$mschannelName.equals(other$mschannelName))
			return false;
		final Object this$packageName = this.getPackageName();
		final Object other$packageName = other.getPackageName();
		if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
			return false;
		final Object this$packageBillno = this.getPackageBillno();
		final Object other$packageBillno = other.getPackageBillno();
		if (this$packageBillno == null ? other$packageBillno != null : !this$packageBillno.equals(other$packageBillno))
			return false;
		final Object this$packageMode = this.getPackageMode();
		final Object other$packageMode = other.getPackageMode();
		if (this$packageMode == null ? other$packageMode != null : !this$packageMode.equals(other$packageMode))
			return false;
		// Freight is compared as a String, so "5" and "5.0" do not match.
		final Object this$packageFare = this.getPackageFare();
		final Object other$packageFare = other.getPackageFare();
		if (this$packageFare == null ? other$packageFare != null : !this$packageFare.equals(other$packageFare))
			return false;
		final Object this$goodsMoney = this.getGoodsMoney();
		final Object other$goodsMoney = other.getGoodsMoney();
		if (this$goodsMoney == null ? other$goodsMoney != null : !this$goodsMoney.equals(other$goodsMoney))
			return false;
		final Object this$contractInmoney = this.getContractInmoney();
		final Object other$contractInmoney = other.getContractInmoney();
		if (this$contractInmoney == null ? other$contractInmoney != null : !this$contractInmoney.equals(other$contractInmoney))
			return false;
		final Object this$contractMoney = this.getContractMoney();
		final Object other$contractMoney = other.getContractMoney();
		if (this$contractMoney == null ? other$contractMoney != null : !this$contractMoney.equals(other$contractMoney))
			return false;
		final Object this$pricesetRefrice = this.getPricesetRefrice();
		final Object other$pricesetRefrice = other.getPricesetRefrice();
		if (this$pricesetRefrice == null ? other$pricesetRefrice != null : !this$pricesetRefrice.equals(other$pricesetRefrice))
			return false;
		final Object this$goodsPmoney = this.getGoodsPmoney();
		final Object other$goodsPmoney = other.getGoodsPmoney();
		if (this$goodsPmoney == null ? other$goodsPmoney != null : !this$goodsPmoney.equals(other$goodsPmoney))
			return false;
		final Object this$goodsPmbillno = this.getGoodsPmbillno();
		final Object other$goodsPmbillno = other.getGoodsPmbillno();
		if (this$goodsPmbillno == null ? other$goodsPmbillno != null : !this$goodsPmbillno.equals(other$goodsPmbillno))
			return false;
		final Object this$goodsWeight = this.getGoodsWeight();
		final Object other$goodsWeight = other.getGoodsWeight();
		if (this$goodsWeight == null ? other$goodsWeight != null : !this$goodsWeight.equals(other$goodsWeight))
			return false;
		final Object this$goodsNum = this.getGoodsNum();
		final Object other$goodsNum = other.getGoodsNum();
		if (this$goodsNum == null ? other$goodsNum != null : !this$goodsNum.equals(other$goodsNum))
			return false;
		final Object this$partsnameNumunit = this.getPartsnameNumunit();
		final Object other$partsnameNumunit = other.getPartsnameNumunit();
		if (this$partsnameNumunit == null ? other$partsnameNumunit != null : !this$partsnameNumunit.equals(other$partsnameNumunit))
			return false;
		final Object this$partsnameWeightunit = this.getPartsnameWeightunit();
		final Object other$partsnameWeightunit = other.getPartsnameWeightunit();
		if (this$partsnameWeightunit == null ? other$partsnameWeightunit != null : !this$partsnameWeightunit.equals(other$partsnameWeightunit))
			return false;
		final Object this$warehouseCode = this.getWarehouseCode();
		final Object other$warehouseCode = other.getWarehouseCode();
		if (this$warehouseCode == null ? other$warehouseCode != null : !this$warehouseCode.equals(other$warehouseCode))
			return false;
		final Object this$warehouseName = this.getWarehouseName();
		final Object other$warehouseName = other.getWarehouseName();
		if (this$warehouseName == null ? other$warehouseName != null : !this$warehouseName.equals(other$warehouseName))
			return false;
		final Object this$areaName = this.getAreaName();
		final Object other$areaName = other.getAreaName();
		if (this$areaName == null ? other$areaName != null : !this$areaName.equals(other$areaName))
			return false;
		final Object this$areaCode = this.getAreaCode();
		final Object other$areaCode = other.getAreaCode();
		if (this$areaCode == null ? other$areaCode != null : !this$areaCode.equals(other$areaCode))
			return false;
		final Object this$sendgoodsRemark = this.getSendgoodsRemark();
		final Object other$sendgoodsRemark = other.getSendgoodsRemark();
		if (this$sendgoodsRemark == null ? other$sendgoodsRemark != null : !this$sendgoodsRemark.equals(other$sendgoodsRemark))
			return false;
		final Object this$gmtUse = this.getGmtUse();
		final Object other$gmtUse = other.getGmtUse();
		if (this$gmtUse == null ? other$gmtUse != null : !this$gmtUse.equals(other$gmtUse))
			return false;
		final Object this$gmtVaild = this.getGmtVaild();
		final Object other$gmtVaild = other.getGmtVaild();
		if (this$gmtVaild == null ? other$gmtVaild != null : !this$gmtVaild.equals(other$gmtVaild))
			return false;
		final Object this$appmanageIcode = this.getAppmanageIcode();
		final Object other$appmanageIcode = other.getAppmanageIcode();
		if (this$appmanageIcode == null ? other$appmanageIcode != null : !this$appmanageIcode.equals(other$appmanageIcode))
			return false;
		final Object this$tenantCode = this.getTenantCode();
		final Object other$tenantCode = other.getTenantCode();
		if (this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode))
			return false;
		final Object this$provinceCode = this.getProvinceCode();
		final Object other$provinceCode = other.getProvinceCode();
		if (this$provinceCode == null ? other$provinceCode != null : !this$provinceCode.equals(other$provinceCode))
			return false;
		final Object this$provinceName = this.getProvinceName();
		final Object other$provinceName = other.getProvinceName();
		if (this$provinceName == null ? other$provinceName != null : !this$provinceName.equals(other$provinceName))
			return false;
		final Object this$cityCode = this.getCityCode();
		final Object other$cityCode = other.getCityCode();
		if (this$cityCode == null ? other$cityCode != null : !this$cityCode.equals(other$cityCode))
			return false;
		final Object this$cityName = this.getCityName();
		final Object other$cityName = other.getCityName();
		if (this$cityName == null ? other$cityName != null : !this$cityName.equals(other$cityName))
			return false;
		final Object this$roadCode = this.getRoadCode();
		final Object other$roadCode = other.getRoadCode();
		if (this$roadCode == null ? other$roadCode != null : !this$roadCode.equals(other$roadCode))
			return false;
		final Object this$roadName = this.getRoadName();
		final Object other$roadName = other.getRoadName();
		if (this$roadName == null ? other$roadName != null : !this$roadName.equals(other$roadName))
			return false;
		final Object this$addressMap = this.getAddressMap();
		final Object other$addressMap = other.getAddressMap();
		if (this$addressMap == null ? other$addressMap != null : !this$addressMap.equals(other$addressMap))
			return false;
		final Object this$dataOpnextbillstate = this.getDataOpnextbillstate();
		final Object other$dataOpnextbillstate = other.getDataOpnextbillstate();
		if (this$dataOpnextbillstate == null ? other$dataOpnextbillstate != null : !this$dataOpnextbillstate.equals(other$dataOpnextbillstate))
			return false;
		final Object this$sendgoodsPrint = this.getSendgoodsPrint();
		final Object other$sendgoodsPrint = other.getSendgoodsPrint();
		if (this$sendgoodsPrint == null ? other$sendgoodsPrint != null : !this$sendgoodsPrint.equals(other$sendgoodsPrint))
			return false;
		final Object this$sendgoodsPdate = this.getSendgoodsPdate();
		final Object other$sendgoodsPdate = other.getSendgoodsPdate();
		if (this$sendgoodsPdate == null ? other$sendgoodsPdate != null : !this$sendgoodsPdate.equals(other$sendgoodsPdate))
			return false;
		final Object this$sendgoodsInvstate = this.getSendgoodsInvstate();
		final Object other$sendgoodsInvstate = other.getSendgoodsInvstate();
		if (this$sendgoodsInvstate == null ? other$sendgoodsInvstate != null : !this$sendgoodsInvstate.equals(other$sendgoodsInvstate))
			return false;
		final Object this$contractDelcode = this.getContractDelcode();
		final Object other$contractDelcode = other.getContractDelcode();
		if (this$contractDelcode == null ? other$contractDelcode != null : !this$contractDelcode.equals(other$contractDelcode))
			return false;
		// The primitive int needs no null branch and is compared with != directly.
		if (this.getDate() != other.getDate()) return false;
		final Object this$goodsClass = this.getGoodsClass();
		final Object other$goodsClass = other.getGoodsClass();
		if (this$goodsClass == null ? other$goodsClass != null : !this$goodsClass.equals(other$goodsClass))
			return false;
		final Object this$pricesetCurrency = this.getPricesetCurrency();
		final Object other$pricesetCurrency = other.getPricesetCurrency();
		if (this$pricesetCurrency == null ? other$pricesetCurrency != null : !this$pricesetCurrency.equals(other$pricesetCurrency))
			return false;
		final Object this$pricesetCurrency1 = this.getPricesetCurrency1();
		final Object other$pricesetCurrency1 = other.getPricesetCurrency1();
		if (this$pricesetCurrency1 == null ? other$pricesetCurrency1 != null : !this$pricesetCurrency1.equals(other$pricesetCurrency1))
			return false;
		final Object this$packageCode = this.getPackageCode();
		final Object other$packageCode = other.getPackageCode();
		if (this$packageCode == null ? other$packageCode != null : !this$packageCode.equals(other$packageCode))
			return false;
		// Reached only when every field has matched.
		return true;
	}
	


	/**
	 * Called by equals on the other object; it accepts this class and every subclass. A subclass
	 * that adds state should override it together with equals, or its instances can compare equal
	 * to instances of this class on these fields alone.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SgSendgoodsDomain;
	}



	/**
	 * Mixes the same fields that equals compares, in the same order, so equal records always give
	 * equal hashes. All fields have setters, so changing any of them after the object is stored as
	 * a HashMap key or HashSet element changes its hash and lookups no longer find the entry.
	 */
	public int hashCode() {
		// Each step computes result * 59 plus the field's hash. int arithmetic wraps silently on
		// overflow, so the result can be negative, which is valid for a hash code.
		final int PRIME = 59;
		// Seed value; with every field null, the first step gives 1 * 59 + 43 = 102.
		int result = 1;
		final Object $sendgoodsId = this.getSendgoodsId();
		// Null contributes the fixed 43, otherwise the value's own hash is used. sendgoodsId null
		// gives 102, and sendgoodsId 7 gives 1 * 59 + 7 = 66; if sendgoodsCode is then null, 102
		// becomes 102 * 59 + 43 = 6061.
		result = result * PRIME + ($sendgoodsId == null ? 43 : $sendgoodsId.hashCode());
		final Object $sendgoodsCode = this.getSendgoodsCode();
		result = result * PRIME + ($sendgoodsCode == null ? 43 : $sendgoodsCode.hashCode());
		final Object $memberCode = this.getMemberCode();
		result = result * PRIME + ($memberCode == null ? 43 : $memberCode.hashCode());
		final Object $memberName = this.getMemberName();
		result = result * PRIME + ($memberName == null ? 43 : $memberName.hashCode());
		final Object $memberBcode = this.getMemberBcode();
		result = result * PRIME + ($memberBcode == null ? 43 : $memberBcode.hashCode());
		final Object $memberBname = this.getMemberBname();
		result = result * PRIME + ($memberBname == null ? 43 : $memberBname.hashCode());
		final Object $memberCcode = this.getMemberCcode();
		result = result * PRIME + ($memberCcode == null ? 43 : $memberCcode.hashCode());
		final Object $memberCname = this.getMemberCname();
		result = result * PRIME + ($memberCname == null ? 43 : $memberCname.hashCode());
		final Object $memberGcode = this.getMemberGcode();
		result = result * PRIME + ($memberGcode == null ? 43 : $memberGcode.hashCode());
		final Object $memberGname = this.getMemberGname();
		result = result * PRIME + ($memberGname == null ? 43 : $memberGname.hashCode());
		final Object $sendgoodsSddate = this.getSendgoodsSddate();
		result = result * PRIME + ($sendgoodsSddate == null ? 43 : $sendgoodsSddate.hashCode());
		final Object $sendgoodsOkdate = this.getSendgoodsOkdate();
		result = result * PRIME + ($sendgoodsOkdate == null ? 43 : $sendgoodsOkdate.hashCode());
		final Object $sendgoodsGddate = this.getSendgoodsGddate();
		result = result * PRIME + ($sendgoodsGddate == null ? 43 : $sendgoodsGddate.hashCode());
		final Object $sendgoodsVaildate = this.getSendgoodsVaildate();
		result = result * PRIME + ($sendgoodsVaildate == null ? 43 : $sendgoodsVaildate.hashCode());
		final Object $sendgoodsGetdate = this.getSendgoodsGetdate();
		result = result * PRIME + ($sendgoodsGetdate == null ? 43 : $sendgoodsGetdate.hashCode());
		final Object $contractBillcode = this.getContractBillcode();
		result = result * PRIME + ($contractBillcode == null ? 43 : $contractBillcode.hashCode());
		final Object $contractBbillcode = this.getContractBbillcode();
		result = result * PRIME + ($contractBbillcode == null ? 43 : $contractBbillcode.hashCode());
		final Object $contractNbillcode = this.getContractNbillcode();
		result = result * PRIME + ($contractNbillcode == null ? 43 : $contractNbillcode.hashCode());
		final Object $contractNbbillcode = this.getContractNbbillcode();
		result = result * PRIME + ($contractNbbillcode == null ? 43 : $contractNbbillcode.hashCode());
		final Object $contractObillcode = this.getContractObillcode();
		result = result * PRIME + ($contractObillcode == null ? 43 : $contractObillcode.hashCode());
		final Object $contractInvstate = this.getContractInvstate();
		result = result * PRIME + ($contractInvstate == null ? 43 : $contractInvstate.hashCode());
		final Object $contractInvcode = this.getContractInvcode();
		result = result * PRIME + ($contractInvcode == null ? 43 : $contractInvcode.hashCode());
		final Object $contractInvoice = this.getContractInvoice();
		result = result * PRIME + ($contractInvoice == null ? 43 : $contractInvoice.hashCode());
		final Object $contractInvamt = this.getContractInvamt();
		result = result * PRIME + ($contractInvamt == null ? 43 : $contractInvamt.hashCode());
		final Object $contractInvoamt = this.getContractInvoamt();
		result = result * PRIME + ($contractInvoamt == null ? 43 : $contractInvoamt.hashCode());
		final Object $goodsSupplierCode = this.getGoodsSupplierCode();
		result = result * PRIME + ($goodsSupplierCode == null ? 43 : $goodsSupplierCode.hashCode());
		final Object $goodsSupplierName = this.getGoodsSupplierName();
		result = result * PRIME + ($goodsSupplierName == null ? 43 : $goodsSupplierName.hashCode());
		final Object $contractSendnum = this.getContractSendnum();
		result = result * PRIME + ($contractSendnum == null ? 43 : $contractSendnum.hashCode());
		final Object $contractSendweight = this.getContractSendweight();
		result = result * PRIME + ($contractSendweight == null ? 43 : $contractSendweight.hashCode());
		final Object $fchannelCode = this.getFchannelCode();
		result = result * PRIME + ($fchannelCode == null ? 43 : $fchannelCode.hashCode());
		final Object $faccountName = this.getFaccountName();
		result = result * PRIME + ($faccountName == null ? 43 : $faccountName.hashCode());
		final Object $refundFlag = this.getRefundFlag();
		result = result * PRIME + ($refundFlag == null ? 43 : $refundFlag.hashCode());
		final Object $refundMoney = this.getRefundMoney();
		result = result * PRIME + ($refundMoney == null ? 43 : $refundMoney.hashCode());
		final Object $channelCode = this.getChannelCode();
		result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
		final Object $channelName = this.getChannelName();
		result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
		final Object $contractAppraise = this.getContractAppraise();
		result = result * PRIME + ($contractAppraise == null ? 43 : $contractAppraise.hashCode());
		final Object $goodsReceiptPhone = this.getGoodsReceiptPhone();
		result = result * PRIME + ($goodsReceiptPhone == null ? 43 : $goodsReceiptPhone.hashCode());
		final Object $goodsReceiptArrdess = this.getGoodsReceiptArrdess();
		result = result * PRIME + ($goodsReceiptArrdess == null ? 43 : $goodsReceiptArrdess.hashCode());
		final Object $goodsReceiptMem = this.getGoodsReceiptMem();
		result = result * PRIME + ($goodsReceiptMem == null ? 43 : $goodsReceiptMem.hashCode());
		final Object $contractType = this.getContractType();
		result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
		final Object $contractBlance = this.getContractBlance();
		result = result * PRIME + ($contractBlance == null ? 43 : $contractBlance.hashCode());
		final Object $contractPmode = this.getContractPmode();
		result = result * PRIME + ($contractPmode == null ? 43 : $contractPmode.hashCode());
		final Object $contractPumode = this.getContractPumode();
		result = result * PRIME + ($contractPumode == null ? 43 : $contractPumode.hashCode());
		final Object $mschannelCode = this.getMschannelCode();
		result = result * PRIME + ($mschannelCode == null ? 43 : $mschannelCode.hashCode());
		final Object $mschannelName = this.getMschannelName();
		result = result * PRIME + ($mschannelName == null ? 43 : $mschannelName.hashCode());
		final Object $packageName = this.getPackageName();
		result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
		final Object $packageBillno = this.getPackageBillno();
		result = result * PRIME + ($packageBillno == null ? 43 : $packageBillno.hashCode());
		final Object $packageMode = this.getPackageMode();
		result = result * PRIME + ($packageMode == null ? 43 : $packageMode.hashCode());
		final Object $packageFare = this.getPackageFare();
		result = result * PRIME + ($packageFare == null ? 43 : $packageFare.hashCode());
		final Object $goodsMoney = this.getGoodsMoney();
		result = result * PRIME + ($goodsMoney == null ? 43 : $goodsMoney.hashCode());
		final Object $contractInmoney = this.getContractInmoney();
		result = result * PRIME + ($contractInmoney == null ? 43 : $contractInmoney.hashCode());
		final Object $contractMoney = this.getContractMoney();
		result = result * PRIME + ($contractMoney == null ? 43 : $contractMoney.hashCode());
		final Object $pricesetRefrice = this.getPricesetRefrice();
		result = result * PRIME + ($pricesetRefrice == null ? 43 : $pricesetRefrice.hashCode());
		final Object $goodsPmoney = this.getGoodsPmoney();
		result = result * PRIME + ($goodsPmoney == null ? 43 : $goodsPmoney.hashCode());
		final Object $goodsPmbillno = this.getGoodsPmbillno();
		result = result * PRIME + ($goodsPmbillno == null ? 43 : $goodsPmbillno.hashCode());
		final Object $goodsWeight = this.getGoodsWeight();
		result = result * PRIME + ($goodsWeight == null ? 43 : $goodsWeight.hashCode());
		final Object $goodsNum = this.getGoodsNum();
		result = result * PRIME + ($goodsNum == null ? 43 : $goodsNum.hashCode());
		final Object $partsnameNumunit = this.getPartsnameNumunit();
		result = result * PRIME + ($partsnameNumunit == null ? 43 : $partsnameNumunit.hashCode());
		final Object $partsnameWeightunit = this.getPartsnameWeightunit();
		result = result * PRIME + ($partsnameWeightunit == null ? 43 : $partsnameWeightunit.hashCode());
		final Object $warehouseCode = this.getWarehouseCode();
		result = result * PRIME + ($warehouseCode == null ? 43 : $warehouseCode.hashCode());
		final Object $warehouseName = this.getWarehouseName();
		result = result * PRIME + ($warehouseName == null ? 43 : $warehouseName.hashCode());
		final Object $areaName = this.getAreaName();
		result = result * PRIME + ($areaName == null ? 43 : $areaName.hashCode());
		final Object $areaCode = this.getAreaCode();
		result = result * PRIME + ($areaCode == null ? 43 : $areaCode.hashCode());
		final Object $sendgoodsRemark = this.getSendgoodsRemark();
		result = result * PRIME + ($sendgoodsRemark == null ? 43 : $sendgoodsRemark.hashCode());
		final Object $gmtUse = this.getGmtUse();
		result = result * PRIME + ($gmtUse == null ? 43 : $gmtUse.hashCode());
		final Object $gmtVaild = this.getGmtVaild();
		result = result * PRIME + ($gmtVaild == null ? 43 : $gmtVaild.hashCode());
		final Object $appmanageIcode = this.getAppmanageIcode();
		result = result * PRIME + ($appmanageIcode == null ? 43 : $appmanageIcode.hashCode());
		final Object $tenantCode = this.getTenantCode();
		result = result * PRIME + ($tenantCode == null ? 43 : $tenantCode.hashCode());
		final Object $provinceCode = this.getProvinceCode();
		result = result * PRIME + ($provinceCode == null ? 43 : $provinceCode.hashCode());
		final Object $provinceName = this.getProvinceName();
		result = result * PRIME + ($provinceName == null ? 43 : $provinceName.hashCode());
		final Object $cityCode = this.getCityCode();
		result = result * PRIME + ($cityCode == null ? 43 : $cityCode.hashCode());
		final Object $cityName = this.getCityName();
		result = result * PRIME + ($cityName == null ? 43 : $cityName.hashCode());
		final Object $roadCode = this.getRoadCode();
		result = result * PRIME + ($roadCode == null ? 43 : $roadCode.hashCode());
		final Object $roadName = this.getRoadName();
		result = result * PRIME + ($roadName == null ? 43 : $roadName.hashCode());
		final Object $addressMap = this.getAddressMap();
		result = result * PRIME + ($addressMap == null ? 43 : $addressMap.hashCode());
		final Object $dataOpnextbillstate = this.getDataOpnextbillstate();
		result = result * PRIME + ($dataOpnextbillstate == null ? 43 : $dataOpnextbillstate.hashCode());
		final Object $sendgoodsPrint = this.getSendgoodsPrint();
		result = result * PRIME + ($sendgoodsPrint == null ? 43 : $sendgoodsPrint.hashCode());
		final Object $sendgoodsPdate = this.getSendgoodsPdate();
		result = result * PRIME + ($sendgoodsPdate == null ? 43 : $sendgoodsPdate.hashCode());
		final Object $sendgoodsInvstate = this.getSendgoodsInvstate();
		result = result * PRIME + ($sendgoodsInvstate == null ? 43 : $sendgoodsInvstate.hashCode());
		final Object $contractDelcode = this.getContractDelcode();
		result = result * PRIME + ($contractDelcode == null ? 43 : $contractDelcode.hashCode());
		// The int is added by value with no null substitute, so a date of 0 adds nothing beyond
		// the multiply step.
		result = result * PRIME + this.getDate();
		final Object $goodsClass = this.getGoodsClass();
		result = result * PRIME + ($goodsClass == null ? 43 : $goodsClass.hashCode());
		final Object $pricesetCurrency = this.getPricesetCurrency();
		result = result * PRIME + ($pricesetCurrency == null ? 43 : $pricesetCurrency.hashCode());
		final Object $pricesetCurrency1 = this.getPricesetCurrency1();
		result = result * PRIME + ($pricesetCurrency1 == null ? 43 : $pricesetCurrency1.hashCode());
		final Object $packageCode = this.getPackageCode();
		result = result * PRIME + ($packageCode == null ? 43 : $packageCode.hashCode());
		// Returns the wrapped accumulated value; it depends on field order, so reordering these
		// lines changes every hash.
		return result;
	}



	/**
	 * Builds a one-line text of name=value pairs wrapped in SgSendgoodsDomain(...), listing the
	 * same fields as equals in the same order and leaving out BaseDomain fields. String
	 * concatenation prints a null field as the text null, so it cannot be told apart from a field
	 * that holds the string "null".
	 */
	public String toString() {
		// Dates print through Date.toString in the JVM default time zone, and BigDecimal values
		// through BigDecimal.toString, which can use exponent notation such as 1E+3 for some
		// scales, so the text is not a stable format to parse back. Receipt phone, address and
		// person fields are printed in full.
		return "SgSendgoodsDomain(sendgoodsId=" + this.getSendgoodsId() + ", sendgoodsCode=" + this.getSendgoodsCode() + ", memberCode=" + this.getMemberCode() + ", memberName=" + this.getMemberName() + ", memberBcode=" + this.getMemberBcode() + ", memberBname=" + this.getMemberBname() + ", memberCcode=" + this.getMemberCcode() + ", memberCname=" + this.getMemberCname() + ", memberGcode=" + this.getMemberGcode() + ", memberGname=" + this.getMemberGname() + ", sendgoodsSddate=" + this.getSendgoodsSddate() + ", sendgoodsOkdate=" + this.getSendgoodsOkdate() + ", sendgoodsGddate=" + this.getSendgoodsGddate() + ", sendgoodsVaildate=" + this.getSendgoodsVaildate() + ", sendgoodsGetdate=" + this.getSendgoodsGetdate() + ", contractBillcode=" + this.getContractBillcode() + ", contractBbillcode=" + this.getContractBbillcode() + ", contractNbillcode=" + this.getContractNbillcode() + ", contractNbbillcode=" + this.getContractNbbillcode() + ", contractObillcode=" + this.getContractObillcode() + ", contractInvstate=" + this.getContractInvstate() + ", contractInvcode=" + this.getContractInvcode() + ", contractInvoice=" + this.getContractInvoice() + ", contractInvamt=" + this.getContractInvamt() + ", contractInvoamt=" + this.getContractInvoamt() + ", goodsSupplierCode=" + this.getGoodsSupplierCode() + ", goodsSupplierName=" + this.getGoodsSupplierName() + ", contractSendnum=" + this.getContractSendnum() + ", contractSendweight=" + this.getContractSendweight() + ", fchannelCode=" + this.getFchannelCode() + ", faccountName=" + this.getFaccountName() + ", refundFlag=" + this.getRefundFlag() + ", refundMoney=" + this.getRefundMoney() + ", channelCode=" + this.getChannelCode() + ", channelName=" + this.getChannelName() + ", contractAppraise=" + this.getContractAppraise() + ", goodsReceiptPhone=" + this.getGoodsReceiptPhone() + ", goodsReceiptArrdess=" + this.getGoodsReceiptArrdess() + ", goodsReceiptMem=" + this.getGoodsReceiptMem() + ", contractType=" + this.getContractType() + ", contractBlance=" + this.getContractBlance() + ", contractPmode=" + this.getContractPmode() + ", contractPumode=" + this.getContractPumode() + ", mschannelCode=" + this.getMschannelCode() + ", mschannelName=" + this.getMschannelName() + ", packageName=" + this.getPackageName() + ", packageBillno=" + this.getPackageBillno() + ", packageMode=" + this.getPackageMode() + ", packageFare=" + this.getPackageFare() + ", goodsMoney=" + this.getGoodsMoney() + ", contractInmoney=" + this.getContractInmoney() + ", contractMoney=" + this.getContractMoney() + ", pricesetRefrice=" + this.getPricesetRefrice() + ", goodsPmoney=" + this.getGoodsPmoney() + ", goodsPmbillno=" + this.getGoodsPmbillno() + ", goodsWeight=" + this.getGoodsWeight() + ", goodsNum=" + this.getGoodsNum() + ", partsnameNumunit=" + this.getPartsnameNumunit() + ", partsnameWeightunit=" + this.getPartsnameWeightunit() + ", warehouseCode=" + this.getWarehouseCode() + ", warehouseName=" + this.getWarehouseName() + ", areaName=" + this.getAreaName() + ", areaCode=" + this.getAreaCode() + ", sendgoodsRemark=" + this.getSendgoodsRemark() + ", gmtUse=" + this.getGmtUse() + ", gmtVaild=" + this.getGmtVaild() + ", appmanageIcode=" + this.getAppmanageIcode() + ", tenantCode=" + this.getTenantCode() + ", provinceCode=" + this.getProvinceCode() + ", provinceName=" + this.getProvinceName() + ", cityCode=" + this.getCityCode() + ", cityName=" + this.getCityName() + ", roadCode=" + this.getRoadCode() + ", roadName=" + this.getRoadName() + ", addressMap=" + this.getAddressMap() + ", dataOpnextbillstate=" + this.getDataOpnextbillstate() + ", sendgoodsPrint=" + this.getSendgoodsPrint() + ", sendgoodsPdate=" + this.getSendgoodsPdate() + ", sendgoodsInvstate=" + this.getSendgoodsInvstate() + ", contractDelcode=" + this.getContractDelcode() + ", date=" + this.getDate() + ", goodsClass=" + this.getGoodsClass() + ", pricesetCurrency=" + this.getPricesetCurrency() + ", pricesetCurrency1=" + this.getPricesetCurrency1() + ", packageCode=" + this.getPackageCode() + ")";
	}

}

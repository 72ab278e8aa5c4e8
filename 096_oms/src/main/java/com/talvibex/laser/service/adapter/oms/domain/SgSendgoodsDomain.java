/*
 * Holds one shipment record as a plain bean: parties, dates, order references, quantities,
 * delivery details and charges, each field tagged by @ColumnName with a Chinese label, plus six
 * lists that attach goods lines, other child records and further shipments. Every accessor only
 * reads or assigns its field, with no validation, defaults, conversion or copying. Unset fields
 * therefore stay null, and lists and Date objects are shared with whoever passed them in. No order
 * of calls is required; any field can be set or read at any time.
 */
package com.talvibex.laser.service.adapter.oms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * With no explicit serialVersionUID, Java derives one from the class structure, so adding,
 * removing or retyping a field changes the identity of the serialized form.
 */
public class SgSendgoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Labelled as the shipment code; SgSendgoodsGoodsDomain has a field with the same label, which
	 * is how its lines refer back to this header, though nothing here checks that the two match.
	 */
	@ColumnName("发货代码")
	private String sendgoodsCode;

	@ColumnName("资源类别")
	private String goodsClass;
	
	/**
	 * This member pair and the buyer and supplier pairs after it each keep a code and a name as
	 * separate strings; no setter keeps a code and its name in step, so callers must set both.
	 */
	@ColumnName("会员代码")
	private String memberCode;
	
	@ColumnName("会员名称")
	private String memberName;

	@ColumnName("买家代码")
	private String memberBcode;
	
	@ColumnName("买家名称")
	private String memberBname;
	
	@ColumnName("供应商代码")
	private String memberCcode;
	
	@ColumnName("供应商名称")
	private String memberCname;
	
	/**
	 * The delivery-to, effective and order-taken dates, going by their labels, are mutable
	 * java.util.Date objects held by reference, so a caller that mutates a Date it passed in or
	 * got back also changes this record.
	 */
	@ColumnName("送到日期")
	private Date sendgoodsSddate;	
	
	@ColumnName("生效日期")
	private Date sendgoodsVaildate;
	
	@ColumnName("接单日期")
	private Date sendgoodsGetdate;
	
	/**
	 * Per their labels these are the order bill number and its batch, followed by related-bill
	 * references; all are free strings with no format check.
	 */
	@ColumnName("订单单据号")
	private String contractBillcode;

	@ColumnName("订单批次")
	private String contractBbillcode;
	
	@ColumnName("关联单据号")
	private String contractNbillcode;
	
	@ColumnName("关联订单批次")
	private String contractNbbillcode;
	
	@ColumnName("关联订单批次")
	private String contractObillcode;
	
	@ColumnName("配送商代码")
	private String goodsSupplierCode;
	
	@ColumnName("配送商名称")
	private String goodsSupplierName;
	
	/**
	 * Quantity and weight are BigDecimal and stay null until set; their units live in
	 * partsnameNumunit and partsnameWeightunit, so a number is only meaningful together with its
	 * unit field.
	 */
	@ColumnName("发货数量")
	private BigDecimal contractSendnum;
	
	@ColumnName("发货重量")
	private BigDecimal contractSendweight;

	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;

	@ColumnName("收货地址")
	private String goodsReceiptArrdess;

	@ColumnName("收货人")
	private String goodsReceiptMem;
	
	@ColumnName("提货方式")
	private String contractPumode;
	
	/**
	 * The label reads delivery mode (logistics party code), so this holds a code string rather
	 * than a descriptive name.
	 */
	@ColumnName("配送方式（物流方代码）")
	private String packageMode;
	
	/**
	 * The logistics fee and the packing fee are stored with whatever scale the caller gives; no
	 * rounding or scale is applied here.
	 */
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;
	
	@ColumnName("包装费或打包费")
	private BigDecimal contractPaymoney;
	
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	@ColumnName("仓库名称")
	private String warehouseName;
	
	@ColumnName("地区名称")
	private String areaName;
	
	/**
	 * The label reads receipt address code, a code kept alongside the free-text phone, address and
	 * receiver fields above; nothing links the code to those texts.
	 */
	@ColumnName("收货地址代码")
	private String goodsReceiptCode;

	
	@ColumnName("备注说明")
	private String packageRemark;
	
	/**
	 * The label reads tenant ID; it is a plain string and nothing here requires it to be present.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * Integer rather than int, so null (never set) stays distinct from 0; the label reads picking
	 * duration in seconds.
	 */
	@ColumnName("拣货时长(秒")
	private Integer sendgoodsInvstate;
	
	/**
	 * A self-typed list that lets one instance carry further shipment records; it is public, so
	 * besides its accessors it can be read or replaced directly.
	 */
	public List<SgSendgoodsDomain> sgSendgoodsDomainList;
	
	/**
	 * None of the child lists is created by this class, so each is null until its setter runs and
	 * callers must check for null before iterating.
	 */
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
	
	private List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList;
	
	private List<SgContractproDomain> ocContractproDomainList;

	private List<SgSendgoodsPackageReDomain> sgSendgoodsPackageReDomainList;
	
	
	private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;
	
	

	public String getGoodsReceiptCode() {
		return goodsReceiptCode;
	}

	public void setGoodsReceiptCode(String goodsReceiptCode) {
		this.goodsReceiptCode = goodsReceiptCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	


	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	
	
	public Date getSendgoodsSddate() {
		return sendgoodsSddate;
	}

	/**
	 * Stores the given Date itself, not a copy, so later changes to that object show up here.
	 */
	public void setSendgoodsSddate(Date sendgoodsSddate) {
		this.sendgoodsSddate = sendgoodsSddate;
	}

	public Date getSendgoodsVaildate() {
		return sendgoodsVaildate;
	}

	public void setSendgoodsVaildate(Date sendgoodsVaildate) {
		this.sendgoodsVaildate = sendgoodsVaildate;
	}

	
	public Date getSendgoodsGetdate() {
		return sendgoodsGetdate;
	}

	public void setSendgoodsGetdate(Date sendgoodsGetdate) {
		this.sendgoodsGetdate = sendgoodsGetdate;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}

	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark) {
		this.packageRemark = packageRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsInvstate() {
		return sendgoodsInvstate;
	}

	public void setSendgoodsInvstate(Integer sendgoodsInvstate) {
		this.sendgoodsInvstate = sendgoodsInvstate;
	}

	/**
	 * Returns the live list rather than a copy, so adding to or removing from the result changes
	 * this record's contents.
	 */
	public List<SgSendgoodsDomain> getSgSendgoodsDomainList() {
		return sgSendgoodsDomainList;
	}

	/**
	 * Keeps the caller's list reference, so the caller and this record share the same list from
	 * then on.
	 */
	public void setSgSendgoodsDomainList(List<SgSendgoodsDomain> sgSendgoodsDomainList) {
		this.sgSendgoodsDomainList = sgSendgoodsDomainList;
	}

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	public List<SgSendgoodsSettlDomain> getSgSendgoodsSettlDomainList() {
		return sgSendgoodsSettlDomainList;
	}

	public void setSgSendgoodsSettlDomainList(List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList) {
		this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
	}

	public List<SgContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<SgContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public List<SgSendgoodsPackageReDomain> getSgSendgoodsPackageReDomainList() {
		return sgSendgoodsPackageReDomainList;
	}

	public void setSgSendgoodsPackageReDomainList(List<SgSendgoodsPackageReDomain> sgSendgoodsPackageReDomainList) {
		this.sgSendgoodsPackageReDomainList = sgSendgoodsPackageReDomainList;
	}

	public List<SgSendgoodsLogDomain> getSgSendgoodsLogDomainList() {
		return sgSendgoodsLogDomainList;
	}

	/**
	 * As with every list setter here, passing null clears the list and passing an existing list
	 * shares it rather than copying.
	 */
	public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList) {
		this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
	}

	
	

	

	
}

// Stands in for com.baiwang.open.entity.request.node.OutputInvoiceIssuePreInvoice of the Baiwang open-platform SDK (not served by Maven Central),
// with the members 006_wangdian's invoice service uses.
package com.baiwang.open.entity.request.node;

import java.util.List;
import java.util.Map;

/**
 * The invoice of an issue request: buyer, seller, type, serial number, the original invoice of a red one, and its lines.
 */
public class OutputInvoiceIssuePreInvoice {

	private String serialNo;
	private String invoiceTypeCode;
	private String invoiceType;
	private String invoiceSpecialMark;
	private String taxationLabel;
	private String priceTaxMark;
	private String invoiceListMark;
	private String paperInvoiceFlag;
	private String paperInvoiceTypeCode;
	private String isConfirmIssue;
	private String buyerName;
	private String buyerTaxNo;
	private String buyerAddress;
	private String buyerAddressPhone;
	private String buyerPhone;
	private String buyerTelphone;
	private String buyerEmail;
	private String buyerBankName;
	private String buyerBankNumber;
	private String buyerBankAccount;
	private Boolean displayBuyer;
	private Boolean displaySeller;
	private String sellerBankName;
	private String sellerBankNumber;
	private String sellerBankAccount;
	private String sellerTelphone;
	private String redConfirmUuid;
	private String redIssueReason;
	private String originalInvoiceCode;
	private String originalInvoiceNo;
	private String emailCarbonCopy;
	private String systemName;
	private String systemId;
	private String userAccount;
	private String contractNumber;
	private String voucherNo;
	private String mainGoodsName;
	private String discountType;
	private String remarks;
	private Map<String, Object> ext;
	private List<OutputInvoiceIssueInvoiceDetail> invoiceDetailsList;

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getInvoiceTypeCode() {
		return invoiceTypeCode;
	}

	public void setInvoiceTypeCode(String invoiceTypeCode) {
		this.invoiceTypeCode = invoiceTypeCode;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getInvoiceSpecialMark() {
		return invoiceSpecialMark;
	}

	public void setInvoiceSpecialMark(String invoiceSpecialMark) {
		this.invoiceSpecialMark = invoiceSpecialMark;
	}

	public String getTaxationLabel() {
		return taxationLabel;
	}

	public void setTaxationLabel(String taxationLabel) {
		this.taxationLabel = taxationLabel;
	}

	public String getPriceTaxMark() {
		return priceTaxMark;
	}

	public void setPriceTaxMark(String priceTaxMark) {
		this.priceTaxMark = priceTaxMark;
	}

	public String getInvoiceListMark() {
		return invoiceListMark;
	}

	public void setInvoiceListMark(String invoiceListMark) {
		this.invoiceListMark = invoiceListMark;
	}

	public String getPaperInvoiceFlag() {
		return paperInvoiceFlag;
	}

	public void setPaperInvoiceFlag(String paperInvoiceFlag) {
		this.paperInvoiceFlag = paperInvoiceFlag;
	}

	public String getPaperInvoiceTypeCode() {
		return paperInvoiceTypeCode;
	}

	public void setPaperInvoiceTypeCode(String paperInvoiceTypeCode) {
		this.paperInvoiceTypeCode = paperInvoiceTypeCode;
	}

	public String getIsConfirmIssue() {
		return isConfirmIssue;
	}

	public void setIsConfirmIssue(String isConfirmIssue) {
		this.isConfirmIssue = isConfirmIssue;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getBuyerTaxNo() {
		return buyerTaxNo;
	}

	public void setBuyerTaxNo(String buyerTaxNo) {
		this.buyerTaxNo = buyerTaxNo;
	}

	public String getBuyerAddress() {
		return buyerAddress;
	}

	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	public String getBuyerAddressPhone() {
		return buyerAddressPhone;
	}

	public void setBuyerAddressPhone(String buyerAddressPhone) {
		this.buyerAddressPhone = buyerAddressPhone;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public String getBuyerTelphone() {
		return buyerTelphone;
	}

	public void setBuyerTelphone(String buyerTelphone) {
		this.buyerTelphone = buyerTelphone;
	}

	public String getBuyerEmail() {
		return buyerEmail;
	}

	public void setBuyerEmail(String buyerEmail) {
		this.buyerEmail = buyerEmail;
	}

	public String getBuyerBankName() {
		return buyerBankName;
	}

	public void setBuyerBankName(String buyerBankName) {
		this.buyerBankName = buyerBankName;
	}

	public String getBuyerBankNumber() {
		return buyerBankNumber;
	}

	public void setBuyerBankNumber(String buyerBankNumber) {
		this.buyerBankNumber = buyerBankNumber;
	}

	public String getBuyerBankAccount() {
		return buyerBankAccount;
	}

	public void setBuyerBankAccount(String buyerBankAccount) {
		this.buyerBankAccount = buyerBankAccount;
	}

	public Boolean getDisplayBuyer() {
		return displayBuyer;
	}

	public void setDisplayBuyer(Boolean displayBuyer) {
		this.displayBuyer = displayBuyer;
	}

	public Boolean getDisplaySeller() {
		return displaySeller;
	}

	public void setDisplaySeller(Boolean displaySeller) {
		this.displaySeller = displaySeller;
	}

	public String getSellerBankName() {
		return sellerBankName;
	}

	public void setSellerBankName(String sellerBankName) {
		this.sellerBankName = sellerBankName;
	}

	public String getSellerBankNumber() {
		return sellerBankNumber;
	}

	public void setSellerBankNumber(String sellerBankNumber) {
		this.sellerBankNumber = sellerBankNumber;
	}

	public String getSellerBankAccount() {
		return sellerBankAccount;
	}

	public void setSellerBankAccount(String sellerBankAccount) {
		this.sellerBankAccount = sellerBankAccount;
	}

	public String getSellerTelphone() {
		return sellerTelphone;
	}

	public void setSellerTelphone(String sellerTelphone) {
		this.sellerTelphone = sellerTelphone;
	}

	public String getRedConfirmUuid() {
		return redConfirmUuid;
	}

	public void setRedConfirmUuid(String redConfirmUuid) {
		this.redConfirmUuid = redConfirmUuid;
	}

	public String getRedIssueReason() {
		return redIssueReason;
	}

	public void setRedIssueReason(String redIssueReason) {
		this.redIssueReason = redIssueReason;
	}

	public String getOriginalInvoiceCode() {
		return originalInvoiceCode;
	}

	public void setOriginalInvoiceCode(String originalInvoiceCode) {
		this.originalInvoiceCode = originalInvoiceCode;
	}

	public String getOriginalInvoiceNo() {
		return originalInvoiceNo;
	}

	public void setOriginalInvoiceNo(String originalInvoiceNo) {
		this.originalInvoiceNo = originalInvoiceNo;
	}

	public String getEmailCarbonCopy() {
		return emailCarbonCopy;
	}

	public void setEmailCarbonCopy(String emailCarbonCopy) {
		this.emailCarbonCopy = emailCarbonCopy;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public String getMainGoodsName() {
		return mainGoodsName;
	}

	public void setMainGoodsName(String mainGoodsName) {
		this.mainGoodsName = mainGoodsName;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Map<String, Object> getExt() {
		return ext;
	}

	public void setExt(Map<String, Object> ext) {
		this.ext = ext;
	}

	public List<OutputInvoiceIssueInvoiceDetail> getInvoiceDetailsList() {
		return invoiceDetailsList;
	}

	public void setInvoiceDetailsList(List<OutputInvoiceIssueInvoiceDetail> invoiceDetailsList) {
		this.invoiceDetailsList = invoiceDetailsList;
	}

}

/*
 * Holds the fields of one invoice issue and turns them into a two-level parameter map for a
 * request that expects a JbsSapSendInvoiceResponse. Most string setters normalise their input, and
 * getTextParams then fills an inner data map with buyer, seller and amount values plus fixed
 * codes, and an outer map with routing values. The invoice type picks the path: type "1" is a red
 * invoice, and it overwrites the amount, the reference keys, issueType and the request number
 * first set for the blue case. memo is parsed twice, once for issueType and once for source.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.facade.response.JbsSapSendInvoiceResponse;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invoice issue request; getTextParams nests invoice body fields under "data" and keeps routing
 * fields such as seller tax number, issue type, request number and source at the top level.
 */
public class JbsSapSendInvoiceRequest extends SupperRequest<JbsSapSendInvoiceResponse> {
    /**
     * Read in two places by getTextParams, so a change here affects both the blue request number
     * and the red info number.
     */
    private String invlistCode;

    /**
     * 批次号
     */
    private String invlistBatchcode;

    /**
     * 发票ID
     */
    private String userinvCode;

    private String originalInvoiceNo;
    private String buyerTaxNo;
    private String buyerName;
    private String buyerAddressPhone;
    private String buyerBankAccount;
    /**
     * Unlike the other seller fields, this goes into the outer map rather than into data.
     */
    private String sellerTaxNo;
    private String sellerAddressPhone;
    private String sellerBankAccount;
    /**
     * Any scale is accepted here, since getTextParams rounds it half up to two places, e.g. 7 is
     * sent as 7.00.
     */
    private BigDecimal invoiceTotalPrice;
    private BigDecimal deductibleAmount;

    private String invlistName;

    private String invlistOpcode;

    private BigDecimal invlistOpamt;

    private String invlistMeno;

    /**
     * 单据类型
     */
    private String invlistType;

    /**
     * 原单据代码
     */
    private String invlistOcode;

    /**
     * Read only when invlistType is "1", where it supplies the original invoice code.
     */
    private String invlistOcode1;

    private String invlistOcode2;

    private String invlistOurl;

    private String invlistDatastr;

    private String invlistOptype;

    /**
     * 卖家编码
     */
    private String memberScode;

    /**
     * 销售方名称
     */
    private String memberSname;

    /**
     * 税率code
     */
    private String invlistRatecode;

    /**
     * 开户行及账号
     */
    private String invlistBankno;

    /**
     * 地址电话
     */
    private String invlistAddr;

    private String userinvName;

    /**
     * 用户ID
     */
    private String userCode;

    private String userName;

    /**
     * 用户商家ID
     */
    private String memberCode;

    /**
     * 用户商家名称
     */
    private String memberName;

    /**
     * 供货商code
     */
    private String goodsClass;

    /**
     * 开票方
     */
    private String memberMcode;

    private String memberMname;

    /**
     * 渠道ID
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 发票类别1:电子发票2:增值票3:普通票
     */
    private String userinvType;

    /**
     * 发票单位类别:1:商家2:个人
     */
    private String userinvSort;

    private String userinvMember;

    /**
     * Email
     */
    private String userinvUeamil;

    /**
     * 备注(source,issueType)
     */
    private String memo;

    private String tenantCode;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String invlistText;
    /**
     * Put into data as given; its setter does not trim, unlike most string setters here.
     */
    private String invoiceTerminalCode;

    /**
     * Both go into data with any whitespace kept, for blue and red invoices alike.
     */
    private String buyerEmail;
    private String buyerMobilePhone;

    public String getInvoiceTerminalCode() {
        return invoiceTerminalCode;
    }

    public void setInvoiceTerminalCode(String invoiceTerminalCode) {
        this.invoiceTerminalCode = invoiceTerminalCode;
    }


    /**
     * Returns the stored value unrounded; rounding to two places happens only in getTextParams.
     */
    public BigDecimal getInvoiceTotalPrice() {
        return invoiceTotalPrice;
    }

    public void setInvoiceTotalPrice(BigDecimal invoiceTotalPrice) {
        this.invoiceTotalPrice = invoiceTotalPrice;
    }

    /**
     * Reads invoiceDetailsList, which is declared further down; Java allows this because field
     * order does not affect method bodies.
     */
    public List<Map<String, Object>> getInvoiceDetailsList() {
        return invoiceDetailsList;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up in data.
     */
    public void setInvoiceDetailsList(List<Map<String, Object>> invoiceDetailsList) {
        this.invoiceDetailsList = invoiceDetailsList;
    }

    public String getOriginalInvoiceNo() {
        return originalInvoiceNo;
    }

    public void setOriginalInvoiceNo(String originalInvoiceNo) {
        this.originalInvoiceNo = originalInvoiceNo;
    }

    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerAddressPhone() {
        return buyerAddressPhone;
    }

    public void setBuyerAddressPhone(String buyerAddressPhone) {
        this.buyerAddressPhone = buyerAddressPhone;
    }

    public String getBuyerBankAccount() {
        return buyerBankAccount;
    }

    public void setBuyerBankAccount(String buyerBankAccount) {
        this.buyerBankAccount = buyerBankAccount;
    }

    public String getSellerTaxNo() {
        return sellerTaxNo;
    }

    public void setSellerTaxNo(String sellerTaxNo) {
        this.sellerTaxNo = sellerTaxNo;
    }

    public String getSellerAddressPhone() {
        return sellerAddressPhone;
    }

    public void setSellerAddressPhone(String sellerAddressPhone) {
        this.sellerAddressPhone = sellerAddressPhone;
    }

    public String getSellerBankAccount() {
        return sellerBankAccount;
    }

    public void setSellerBankAccount(String sellerBankAccount) {
        this.sellerBankAccount = sellerBankAccount;
    }

    /**
     * Each map is one invoice line; getTextParams passes the list on without reading its entries.
     */
    private List<Map<String,Object>> invoiceDetailsList;

    public String getInvlistCode() {
        return invlistCode;
    }

    public void setInvlistCode(String invlistCode) {
        // Most string setters trim surrounding whitespace and keep null as null; buyerEmail and
        // buyerMobilePhone are stored as given.
        this.invlistCode = invlistCode == null ? null : invlistCode.trim();
    }

    public String getInvlistBatchcode() {
        return invlistBatchcode;
    }

    public void setInvlistBatchcode(String invlistBatchcode) {
        this.invlistBatchcode = invlistBatchcode == null ? null : invlistBatchcode.trim();
    }

    public String getUserinvCode() {
        return userinvCode;
    }

    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode == null ? null : userinvCode.trim();
    }

    public String getInvlistName() {
        return invlistName;
    }

    public void setInvlistName(String invlistName) {
        this.invlistName = invlistName == null ? null : invlistName.trim();
    }

    public String getInvlistOpcode() {
        return invlistOpcode;
    }

    public void setInvlistOpcode(String invlistOpcode) {
        this.invlistOpcode = invlistOpcode == null ? null : invlistOpcode.trim();
    }

    public BigDecimal getInvlistOpamt() {
        return invlistOpamt;
    }

    public void setInvlistOpamt(BigDecimal invlistOpamt) {
        this.invlistOpamt = invlistOpamt;
    }

    public String getInvlistMeno() {
        return invlistMeno;
    }

    public void setInvlistMeno(String invlistMeno) {
        this.invlistMeno = invlistMeno == null ? null : invlistMeno.trim();
    }

    public String getInvlistType() {
        return invlistType;
    }

    /**
     * Trimming matters here: " 1" becomes "1" and so takes the red-invoice branch in
     * getTextParams.
     */
    public void setInvlistType(String invlistType) {
        this.invlistType = invlistType == null ? null : invlistType.trim();
    }

    public String getInvlistOcode() {
        return invlistOcode;
    }

    public void setInvlistOcode(String invlistOcode) {
        this.invlistOcode = invlistOcode == null ? null : invlistOcode.trim();
    }

    public String getInvlistOcode1() {
        return invlistOcode1;
    }

    public void setInvlistOcode1(String invlistOcode1) {
        this.invlistOcode1 = invlistOcode1 == null ? null : invlistOcode1.trim();
    }

    public String getInvlistOcode2() {
        return invlistOcode2;
    }

    public void setInvlistOcode2(String invlistOcode2) {
        this.invlistOcode2 = invlistOcode2 == null ? null : invlistOcode2.trim();
    }

    public String getInvlistOurl() {
        return invlistOurl;
    }

    public void setInvlistOurl(String invlistOurl) {
        this.invlistOurl = invlistOurl == null ? null : invlistOurl.trim();
    }

    public String getInvlistDatastr() {
        return invlistDatastr;
    }

    public void setInvlistDatastr(String invlistDatastr) {
        this.invlistDatastr = invlistDatastr == null ? null : invlistDatastr.trim();
    }

    public String getInvlistOptype() {
        return invlistOptype;
    }

    public void setInvlistOptype(String invlistOptype) {
        this.invlistOptype = invlistOptype == null ? null : invlistOptype.trim();
    }

    public String getMemberScode() {
        return memberScode;
    }

    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode == null ? null : memberScode.trim();
    }

    public String getMemberSname() {
        return memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname == null ? null : memberSname.trim();
    }

    public String getInvlistRatecode() {
        return invlistRatecode;
    }

    public void setInvlistRatecode(String invlistRatecode) {
        this.invlistRatecode = invlistRatecode == null ? null : invlistRatecode.trim();
    }

    public String getInvlistBankno() {
        return invlistBankno;
    }

    public void setInvlistBankno(String invlistBankno) {
        this.invlistBankno = invlistBankno == null ? null : invlistBankno.trim();
    }

    public String getInvlistAddr() {
        return invlistAddr;
    }

    public void setInvlistAddr(String invlistAddr) {
        this.invlistAddr = invlistAddr == null ? null : invlistAddr.trim();
    }

    public String getUserinvName() {
        return userinvName;
    }

    public void setUserinvName(String userinvName) {
        this.userinvName = userinvName == null ? null : userinvName.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getUserinvType() {
        return userinvType;
    }

    /**
     * The trimmed value is compared with "1", "2" and "3", so " 2 " still maps to type code 004.
     */
    public void setUserinvType(String userinvType) {
        this.userinvType = userinvType == null ? null : userinvType.trim();
    }

    public String getUserinvSort() {
        return userinvSort;
    }

    public void setUserinvSort(String userinvSort) {
        this.userinvSort = userinvSort == null ? null : userinvSort.trim();
    }

    public String getUserinvMember() {
        return userinvMember;
    }

    public void setUserinvMember(String userinvMember) {
        this.userinvMember = userinvMember == null ? null : userinvMember.trim();
    }

    public String getUserinvUeamil() {
        return userinvUeamil;
    }

    public void setUserinvUeamil(String userinvUeamil) {
        this.userinvUeamil = userinvUeamil == null ? null : userinvUeamil.trim();
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Trimming strips spaces at the ends only, e.g. " web,2" gives source "web", but "web, 2"
     * gives issueType " 2" with the inner space kept.
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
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

    public String getInvlistText() {
        return invlistText;
    }

    public void setInvlistText(String invlistText) {
        this.invlistText = invlistText == null ? null : invlistText.trim();
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public String getBuyerMobilePhone() {
        return buyerMobilePhone;
    }

    public void setBuyerMobilePhone(String buyerMobilePhone) {
        this.buyerMobilePhone = buyerMobilePhone;
    }

    /**
     * Builds new maps from the current field values on each call; two calls give separate maps
     * that share the same invoiceDetailsList.
     */
    @Override
    public Map<String, Object> getTextParams() {
        // Outer map holding the routing keys, with the nested data map placed under "data" at the
        // end.
        Map<String, Object> same = new HashMap<>();
        // A raw Map, so values of any type can go in; every key put here is a string.
        Map data = new HashMap();
        data.put("invoiceTerminalCode",getInvoiceTerminalCode());
        // Default type code "026" applies when userinvType is null or outside 1 to 3, so the
        // electronic invoice type is used for any unknown value.
        data.put("invoiceTypeCode","026");
        // equals is called on the constant, so a null userinvType skips every branch without an
        // exception and keeps 026.
        if("1".equals(getUserinvType())){
            data.put("invoiceTypeCode","026");//电子发票
        }else if("2".equals(getUserinvType())){
            data.put("invoiceTypeCode","004");//增值票
        }else if("3".equals(getUserinvType())){
            data.put("invoiceTypeCode","007");//普通票
        }

        // invlistType goes in unchanged, so red invoices also send "1" here along with the negated
        // total.
        data.put("invoiceType",getInvlistType());
        // These marks are fixed values, the same for every request.
        data.put("invoiceSpecialMark","00");//特殊票

        data.put("taxationMethod","0");//征收方式
        data.put("priceTaxMark","1");//含税标记

        data.put("sellerAddressPhone",getSellerAddressPhone());//销售方地址电话
        data.put("sellerBankAccount",getSellerBankAccount());//销售方银行账号


        // Keys with null values are still present in data, because HashMap keeps null values
        // rather than dropping the key.
        data.put("customerCode",null);//客户代码
        data.put("buyerTaxNo",getBuyerTaxNo());//购方税号
        data.put("buyerName",getBuyerName());//购方名称/自然人姓名
        data.put("buyerAddressPhone",getBuyerAddressPhone());//购方地址电话
        data.put("buyerBankAccount",getBuyerBankAccount());//购方银行账号
        data.put("buyerMobilePhone",getBuyerMobilePhone());//购方手机号码
        data.put("buyerEmail",getBuyerEmail());//购方邮箱
        data.put("drawer",null);//开票人
        data.put("checker",null);//复核人
        data.put("payee",null);//收款人
        // getInvoiceTotalPrice must be set before this call, since a null total throws here; the
        // value is rounded half up to 2 places, e.g. 10.005 becomes 10.01.
        data.put("invoiceTotalPrice",getInvoiceTotalPrice().setScale(2,BigDecimal.ROUND_HALF_UP));
        // These five start as null; only the red branch below replaces redInfoNo and the two
        // original-invoice keys, so deductibleAmount and remarks are null in every request.
        data.put("deductibleAmount",null);
        data.put("remarks",null);
        data.put("redInfoNo",null);
        data.put("originalInvoiceCode",null);
        data.put("originalInvoiceNo",null);
        // The list object itself is placed in data, not a copy.
        data.put("invoiceDetailsList",getInvoiceDetailsList());

        // memo carries "source,issueType"
        same.put("sellerTaxNo",getSellerTaxNo());
        // memo is read as "source,issueType": with memo "web,2" issueType is "2", and with a blank
        // memo or one without a comma it falls back to "1".
        same.put("issueType", StringUtils.isNotBlank(getMemo()) && getMemo().contains(",") && getMemo().split(",").length > 1 ? getMemo().split(",")[1]:"1");
        // Blue invoices use invlistCode as the request number. On the issueType line above, a memo
        // such as "web," splits into one part because Java drops trailing empty strings, so
        // issueType falls back to "1".
        same.put("requestionNo",getInvlistCode());
        // Type "1" marks a red invoice; this block runs after the blue-invoice values are set and
        // overwrites them, so moving it earlier would let those defaults win.
        if("1".equals(getInvlistType())){//红票时：金额取负，引用原发票，使用批次号
            // Red invoice total is the negated amount, e.g. 120.456 becomes -120.46 after half-up
            // rounding to 2 places.
            data.put("invoiceTotalPrice",getInvoiceTotalPrice().negate().setScale(2,BigDecimal.ROUND_HALF_UP));
            // The invoice list code serves as the red info number, while the request number
            // changes to the batch code below.
            data.put("redInfoNo",getInvlistCode());
            // originalInvoiceCode comes from invlistOcode1 and originalInvoiceNo from
            // invlistOcode.
            data.put("originalInvoiceCode",getInvlistOcode1());
            data.put("originalInvoiceNo",getInvlistOcode());
            // Red invoices always send issueType "0", whatever the memo holds.
            same.put("issueType", "0");
            // The batch code replaces invlistCode as requestionNo, so a red request with no batch
            // code sends a null requestionNo.
            same.put("requestionNo",getInvlistBatchcode());

        }
        // data is stored by reference and is complete by this point, red-invoice overrides
        // included.
        same.put("data",data);
        // source is the part of memo before the first comma; without a comma the whole memo is
        // sent, and a null memo gives a null source.
        same.put("source", StringUtils.isNotBlank(getMemo()) && getMemo().contains(",") ? getMemo().split(",")[0]:getMemo());
        // With memo ",2" source is the empty string and issueType "2"; with memo "web," source is
        // "web" and issueType is "1".
        return same;
    }

    /**
     * No validation is done here; a null total price only surfaces as an exception when the
     * parameters are built.
     */
    @Override
    public void check() throws ApiException {

    }

    /**
     * Pairs this request with JbsSapSendInvoiceResponse, the type given to SupperRequest.
     */
    @Override
    public Class<JbsSapSendInvoiceResponse> getResponseClass() {

        return JbsSapSendInvoiceResponse.class;
    }

    public BigDecimal getDeductibleAmount() {
        return deductibleAmount;
    }

    public void setDeductibleAmount(BigDecimal deductibleAmount) {
        this.deductibleAmount = deductibleAmount;
    }

}

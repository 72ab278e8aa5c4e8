/*
 * Carries one order's delivery data as a request bound to JbsPosOrderResponse, but only a handful
 * of its fields reach the outgoing payload. getTextParams reads the shipment code, order number,
 * delivery state and deliverer details. It turns the state string into a numeric operation type
 * with handleDataState, then uses that type to pick which timestamp key the delivery log gets. The
 * result is a single-entry map whose "reqJson" value is a one-element JSON array. All other fields
 * are plain properties with ColumnName labels that nothing here reads, and check performs no
 * validation.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pos.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pos.domain.OcContractproDomain;
import com.talvibex.laser.service.pos.domain.OcPackageDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosOrderResponse;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extending SupperRequest with JbsPosOrderResponse as the type argument ties this request to that
 * response type, which getResponseClass also returns; the overridden getTextParams,
 * getResponseClass and check are the hooks the base type calls on it.
 */
public class JbsPosOrderDownwardRequest extends SupperRequest<JbsPosOrderResponse> {

    /**
     * getTextParams sends this value under the key "dataKey", so it identifies the shipment to the
     * receiver.
     */
    @ColumnName("发货代码")
    private String sendgoodsCode;

    /**
     * getTextParams sends this value under the key "orderNo"; it is the second of the two
     * identifiers in the payload.
     */
    @ColumnName("订单单据号")
    private String contractBillcode;

    /**
     * The batch and related-document codes from here down are carried only through their
     * accessors; getTextParams reads none of them.
     */
    @ColumnName("订单批次")
    private String contractBbillcode;

    @ColumnName("关联单据号")
    private String contractNbillcode;

    @ColumnName("关联订单批次")
    private String contractNbbillcode;

    @ColumnName("关联订单批次")
    private String contractObillcode;

    /**
     * The member, buyer, supplier and channel code and name pairs are stored as given; nothing
     * here checks that a code matches its name.
     */
    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("会员名称")
    private String  memberName;

    @ColumnName("买家代码")
    private String  memberBcode;

    @ColumnName("频道代码")
    private String  mschannelCode;

    @ColumnName("频道名称")
    private String  mschannelName;

    @ColumnName("买家名称")
    private String  memberBname;

    @ColumnName("供应商代码")
    private String  memberCcode;

    @ColumnName("供应商名称")
    private String memberCname;

    /**
     * The order type, settlement and payment fields are free-form strings with no allowed-value
     * check, because check is empty.
     */
    @ColumnName("订单性质")
    private String contractProperty;

    @ColumnName("分销渠道代码")
    private String channelCode;

    @ColumnName("分销渠道名称")
    private String channelName;

    @ColumnName("订单类型")
    private String contractType;

    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;

    @ColumnName("结算方式全款订金融资")
    private String contractBlance;

    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    @ColumnName("提货方式")
    private String contractPumode;

    /**
     * The quantity, weight and amount fields below are nullable BigDecimal values with no scale or
     * sign rule enforced here, and getTextParams reads none of them.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    @ColumnName("重量")
    private BigDecimal goodsWeight;

    @ColumnName("辅助重量")
    private BigDecimal goodsAssistweight;
    /*积分*/
    @ColumnName("积分")
    private BigDecimal  pricesetRefrice;
    @ColumnName("已结算货款含税金额")
    private BigDecimal contractGmoney;

    @ColumnName("已付货款含税金额")
    private BigDecimal contractPaygmoney;

    @ColumnName("已结算保证金")
    private BigDecimal contractAmoney;

    @ColumnName("已付保证金")
    private BigDecimal contractPayamoney;

    @ColumnName("已结算追加货款含税金额")
    private BigDecimal contractEarnest;

    @ColumnName("已付追加货款含税金额")
    private BigDecimal contractPaymoney;

    /**
     * The date fields are java.util.Date objects, which are mutable; accessors hand out and keep
     * the same instance rather than a copy.
     */
    @ColumnName("付款截止日期")
    private Date contractPaydate;

    @ColumnName("销售含税金额")
    private BigDecimal contractInmoney;

    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;

    @ColumnName("最终商品含税金额")
    private BigDecimal goodsMoney;
    /**
     * 币种
     */
    @ColumnName("币种")
    private String ddTypeCurrency;

    @ColumnName("结算数量")
    private BigDecimal dataBnum;

    @ColumnName("结算重量")
    private BigDecimal dataBweight;

    @ColumnName("结算金额")
    private BigDecimal dataBmoney;

    @ColumnName("单价优惠额")
    private BigDecimal goodsPinprice;

    @ColumnName("单价优惠说明")
    private String goodsPbillno;

    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;

    @ColumnName("总额优惠说明")
    private String goodsPmbillno;

    @ColumnName("地区名称")
    private String areaName;

    @ColumnName("合同备注")
    private String contractRemark;

    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    @ColumnName("单重")
    private BigDecimal goodsOnenum;

    @ColumnName("生效截止日期")
    private Date  contractEffectivedate;

    @ColumnName("定金截止日期")
    private Date  contractDepositdate;

    @ColumnName("发票截止日期")
    private Date  contractInvoicedate;

    @ColumnName("订单有效日期")
    private Date  contractValidate;

    /**
     * The label says 0 means shown and 1 means hidden; as an Integer it may also be null, and no
     * other value is rejected.
     */
    @ColumnName("订单是否显示0显示1不显示")
    private Integer contractShow;

    @ColumnName("电子合同URL")
    private String contractEcurl;

    /**
     * The label gives three states: 0 means it cannot be issued, 1 means it can be issued, and 2
     * means it has been issued. No code here checks or changes the value.
     */
    @ColumnName("电子合同0不开1可以开2已开")
    private Integer contractEcflag;

    @ColumnName("发票信息")
    private String contractInvoice;

    /**
     * The label lists 0 for not issued, 1 for applied and 2 for completed; as with the other
     * Integer flags, null is allowed.
     */
    @ColumnName("发票状态0未开1申请2完成")
    private Integer contractInvstate;

    @ColumnName("地区代码")
    private String areaCode;

    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;

    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;

    @ColumnName("收货地址")
    private String goodsReceiptArrdess;

    @ColumnName("收货人")
    private String goodsReceiptMem;

    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 交易编号
     */
    @ColumnName("交易编号")
    private String ptradeSeqno;

    @ColumnName("配送商代码")
    private String goodsSupplierCode;

    @ColumnName("配送商名称")
    private String goodsSupplierName;

    @ColumnName("支付渠道代码")
    private String fchannelCode;

    @ColumnName("支付渠道名称")
    private String faccountName;
    /**
     * The cashback, appraisal and refund fields are stored as set and are not part of the delivery
     * payload.
     */
    @ColumnName("返现金额")
    private BigDecimal cashback;
    @ColumnName("评价状态")
    private Integer contractAppraise;
    @ColumnName("退款金额")
    private BigDecimal refundMoney;

    @ColumnName("发货数量")
    private BigDecimal contractSendnum;

    @ColumnName("发货重量")
    private BigDecimal contractSendweight;

    /**
     * This Integer state is separate from the string dataState; only dataState drives the
     * operation type sent by getTextParams.
     */
    @ColumnName("原合同状态")
    private Integer contractState;


    /**
     * Unlike most fields, this one has no ColumnName label.
     */
    private String contractCtrlSeqno;

    /**
     * Returns the stored value, or null if setContractCtrlSeqno was never called.
     */
    public String getContractCtrlSeqno() {
        return contractCtrlSeqno;
    }

    public void setContractCtrlSeqno(String contractCtrlSeqno) {
        this.contractCtrlSeqno = contractCtrlSeqno;
    }
    /**
     * Refund state as an Integer, carried alongside refundMoney; no code here relates the two.
     */
    @ColumnName("退款状态")
    private Integer refundFlag;


    /**
     * The four lists stay null until their setters run, and getTextParams never reads them.
     */
    private List<OcContractSettlDomain> ocContractSettlList;

    private List<OcPackageDomain> packageList;

    private List<OcContractGoodsDomain> goodsList;

    /**
     * This field has no access modifier, so classes in the same package can reach it directly as
     * well as through its accessors.
     */
    List<OcContractproDomain> ocContractproDomainList;

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public List<OcContractproDomain> getOcContractproDomainList() {
        return ocContractproDomainList;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through the getter.
     */
    public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
        this.ocContractproDomainList = ocContractproDomainList;
    }

    public List<OcContractSettlDomain> getOcContractSettlList() {
        return ocContractSettlList;
    }

    /**
     * Keeps the given list reference as is; a null argument clears the field.
     */
    public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
        this.ocContractSettlList = ocContractSettlList;
    }

    public List<OcPackageDomain> getPackageList() {
        return packageList;
    }

    /**
     * Keeps the given list reference as is, so package entries added later by the caller are
     * visible here.
     */
    public void setPackageList(List<OcPackageDomain> packageList) {
        this.packageList = packageList;
    }

    /**
     * Read by getTextParams for the "orderNo" entry.
     */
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

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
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

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractTypepro() {
        return contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro;
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getContractPumode() {
        return contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsAssistweight() {
        return goodsAssistweight;
    }

    public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
        this.goodsAssistweight = goodsAssistweight;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getContractGmoney() {
        return contractGmoney;
    }

    public void setContractGmoney(BigDecimal contractGmoney) {
        this.contractGmoney = contractGmoney;
    }

    public BigDecimal getContractPaygmoney() {
        return contractPaygmoney;
    }

    public void setContractPaygmoney(BigDecimal contractPaygmoney) {
        this.contractPaygmoney = contractPaygmoney;
    }

    public BigDecimal getContractAmoney() {
        return contractAmoney;
    }

    public void setContractAmoney(BigDecimal contractAmoney) {
        this.contractAmoney = contractAmoney;
    }

    public BigDecimal getContractPayamoney() {
        return contractPayamoney;
    }

    public void setContractPayamoney(BigDecimal contractPayamoney) {
        this.contractPayamoney = contractPayamoney;
    }

    public BigDecimal getContractEarnest() {
        return contractEarnest;
    }

    public void setContractEarnest(BigDecimal contractEarnest) {
        this.contractEarnest = contractEarnest;
    }

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        this.contractPaydate = contractPaydate;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBweight() {
        return dataBweight;
    }

    public void setDataBweight(BigDecimal dataBweight) {
        this.dataBweight = dataBweight;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getGoodsPinprice() {
        return goodsPinprice;
    }

    public void setGoodsPinprice(BigDecimal goodsPinprice) {
        this.goodsPinprice = goodsPinprice;
    }

    public String getGoodsPbillno() {
        return goodsPbillno;
    }

    public void setGoodsPbillno(String goodsPbillno) {
        this.goodsPbillno = goodsPbillno;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getGoodsPmbillno() {
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOnenum() {
        return goodsOnenum;
    }

    public void setGoodsOnenum(BigDecimal goodsOnenum) {
        this.goodsOnenum = goodsOnenum;
    }

    public Date getContractEffectivedate() {
        return contractEffectivedate;
    }

    public void setContractEffectivedate(Date contractEffectivedate) {
        this.contractEffectivedate = contractEffectivedate;
    }

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public Date getContractDepositdate() {
        return contractDepositdate;
    }

    public void setContractDepositdate(Date contractDepositdate) {
        this.contractDepositdate = contractDepositdate;
    }

    public Date getContractInvoicedate() {
        return contractInvoicedate;
    }

    public void setContractInvoicedate(Date contractInvoicedate) {
        this.contractInvoicedate = contractInvoicedate;
    }

    public Date getContractValidate() {
        return contractValidate;
    }

    public void setContractValidate(Date contractValidate) {
        this.contractValidate = contractValidate;
    }

    public String getContractInvoice() {
        return contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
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

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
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

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public BigDecimal getCashback() {
        return cashback;
    }

    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    public Integer getContractAppraise() {
        return contractAppraise;
    }

    public void setContractAppraise(Integer contractAppraise) {
        this.contractAppraise = contractAppraise;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's goods list reference; nothing here validates its entries.
     */
    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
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

    public Integer getContractInvstate() {
        return contractInvstate;
    }

    public void setContractInvstate(Integer contractInvstate) {
        this.contractInvstate = contractInvstate;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public Integer getContractShow() {
        return contractShow;
    }

    public void setContractShow(Integer contractShow) {
        this.contractShow = contractShow;
    }

    public Integer getContractEcflag() {
        return contractEcflag;
    }

    public void setContractEcflag(Integer contractEcflag) {
        this.contractEcflag = contractEcflag;
    }

    public String getContractEcurl() {
        return contractEcurl;
    }

    public void setContractEcurl(String contractEcurl) {
        this.contractEcurl = contractEcurl;
    }

    /**
     * 轨迹信息
     */
    private String deliverer;
    private String delivererPhone;
    /**
     * Neither field has an access modifier. dataStatestr is not read by getTextParams, while
     * dataState is the input handleDataState converts into the operation type.
     */
    String dataStatestr;
    String dataState;

    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }

    /**
     * The raw state string that getTextParams passes to handleDataState.
     */
    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    /**
     * Builds the transport parameters: one record with the shipment and order identifiers, the
     * operation type and a delivery log. The record is wrapped in a list and serialized to JSON
     * under the only key "reqJson". Each call stamps the current time, so two calls on the same
     * object produce different payloads.
     */
    @Override
    public Map<String, Object> getTextParams() {

        Map<String, Object> paramMap = new HashMap<String, Object>();

        // The operation type is computed first because both the "operaType" entry and the choice
        // of timestamp key further down depend on it.
        String operaType = handleDataState(getDataState());

        // The shipment code and order number are the only identifiers placed in the record.
        paramMap.put("dataKey",this.getSendgoodsCode());
        paramMap.put("orderNo", getContractBillcode());
        paramMap.put("operaType",operaType);
        // Both keys are put with explicit null values rather than being left out of the map.
        paramMap.put("modifyDate",null);
        paramMap.put("mender",null);

        // deliveryLog is nested as a map inside the record, so the JSON holds it as an inner
        // object.
        Map<String,Object> deliveryLog=new HashMap<String,Object>();
        deliveryLog.put("deliverer",getDeliverer());
        deliveryLog.put("delivererPhone",getDelivererPhone());
        // Exactly one timestamp key is set. For example, dataState "13" becomes operaType "1", so
        // only riderArrivedDate is written, holding the current time as formatted by
        // DateUtil.parseDateTime. Because handleDataState returns only "0", "1" or "2", the final
        // else branch is reached only for "2".
        if("0".equals(operaType)){
            deliveryLog.put("riderGetOrderDate",DateUtil.parseDateTime(new Date()));
        } else if("1".equals(operaType)){
            deliveryLog.put("riderArrivedDate",DateUtil.parseDateTime(new Date()));
        } else{
            deliveryLog.put("riderAcquireDate",DateUtil.parseDateTime(new Date()));
        }


        paramMap.put("deliveryLog",deliveryLog);

        // Wrapping the single record in a list makes the serialized JSON an array with one object
        // rather than a bare object.
        List<Map<String, Object>> paramList = new ArrayList();
        paramList.add(paramMap);

        // The JSON text is the only entry in the returned map, under "reqJson".
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));
        return sendMap;
    }

    /**
     * Converts a delivery state string into the operation type "0", "1" or "2". The state "3" maps
     * to "0", "13" to "1" and "20" to "2". A null or blank input, or any unmapped value, falls
     * back to "0".
     */
    private String handleDataState(String dataState) {
        // The default "0" is returned both for blank input and, further down, for any state that
        // is not in the map.
        String status = "0";

        // Returning early on blank input skips building the lookup map.
        if(StringUtils.isBlank(dataState)){
            return status;
        }
        // The lookup map is rebuilt on every call, so its three entries are the whole rule set and
        // it holds no shared state.
        Map<String, String> dataStateMap = new HashMap<String, String>();
        dataStateMap.put("3", "0");//送货中
        dataStateMap.put("13", "1");//已到货
        dataStateMap.put("20", "2");// 已签收

        // An unmapped key makes get return null, which fails the isNotBlank test and yields "0".
        // For example, "5" gives null and the method returns "0", while "20" gives "2".
        status = StringUtils.isNotBlank(dataStateMap.get(dataState)) ? dataStateMap.get(dataState) : "0";
        return status;
    }

    /**
     * Returns the response type that matches the type argument given to SupperRequest.
     */
    @Override
    public Class<JbsPosOrderResponse> getResponseClass() {
        return JbsPosOrderResponse.class;
    }

    /**
     * The body is empty, so this never throws ApiException and no field is required before
     * getTextParams runs.
     */
    @Override
    public void check() throws ApiException {

    }

    /**
     * Read by getTextParams for the "delivererPhone" entry of deliveryLog.
     */
    public String getDelivererPhone() {
        return delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone) {
        this.delivererPhone = delivererPhone;
    }

    /**
     * Read by getTextParams for the "deliverer" entry of deliveryLog.
     */
    public String getDeliverer() {
        return deliverer;
    }

    public void setDeliverer(String deliverer) {
        this.deliverer = deliverer;
    }

    /**
     * Read by getTextParams as the "dataKey" value.
     */
    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }
}

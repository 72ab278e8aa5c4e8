/*
 * Holds one refund record as a request object: codes, member and buyer identities, contract
 * details, amounts, return and pickup contacts, audit data, and lists of goods, settlement and
 * file records. Callers fill it through the setters. The only behaviour is getTextParams, which
 * reads just refundCode and memberCode and builds the rest of an order payload from fixed keys set
 * to null. It nests detail, payment, promotion and address maps under one order map, then returns
 * that map, wrapped in a one-element list and serialized to JSON, under the single key reqJson.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.OcRefundFileDomain;
import com.talvibex.laser.service.pos.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.pos.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosOrderResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsPosSaveOrderRequest extends SupperRequest<JbsPosOrderResponse>{
    /**
     * This is the refund field the payload is keyed on. getTextParams copies it into both dataKey
     * and orderNo, so a null here leaves both of those keys null.
     */
    @ColumnName("退货单据号")
    private String refundCode;
    @ColumnName("关联退单单据号")
    private String refundNcode;
    @ColumnName("关联退单单据号")
    private String refundOcode;
    private String refundType;
    /**
     * This is a BigDecimal, so the amount keeps its exact decimal scale. getTextParams never reads
     * it, so the payload's orderAmount and realPayAmount stay null whatever value it holds.
     */
    @ColumnName("退款金额")
    private BigDecimal refundMoney;
    /**
     * The initiator is held as a text code whose label lists 0, 1 and 2. No method in this class
     * checks that the value is one of those three.
     */
    @ColumnName("发起方0用户1平台2商家")
    private String refundUsertype;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("原合同单据号")
    private String contractBillcode;
    @ColumnName("关联单据号")
    private String contractNbillcode;
    @ColumnName("关联订单批次")
    private String contractNbbillcode;
    /**
     * This value is sent under orderStore. The payload's own memberCode key is set to null
     * separately, so the two must not be confused when mapping fields.
     */
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("物权用户代码")
    private String memberMcode;
    @ColumnName("物权用户名称")
    private String memberMname;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("买家代码")
    private String memberBcode;
    @ColumnName("买家名称")
    private String memberBname;
    @ColumnName("买家代码")
    private String memberCcode;
    @ColumnName("买家名称")
    private String memberCname;
    @ColumnName("原订单交易编号")
    private String ptradeSeqno;
    @ColumnName("原订单批次")
    private String contractBbillcode;
    @ColumnName("订单类型")
    private String contractType;
    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    @ColumnName("提货方式")
    private String contractPumode;
    /**
     * Quantity and weight are BigDecimal so fractional values survive. The payload's skuNum
     * entries stay null and are not filled from these.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;
    /**
     * This field has no label, unlike contractMoney above it. Neither one feeds any payload key.
     */
    private BigDecimal contractPaymoney;
    @ColumnName("币种")
    private String ddTypeCurrency;
    @ColumnName("合同备注")
    private String contractRemark;
    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    private String packageMode;
    private String packageBillno;
    private String packageName;
    @ColumnName("返件人手机")
    private String refundReceiptPhone;
    @ColumnName("返件地址")
    private String refundReceiptArrdess;
    @ColumnName("返件人")
    private String refundReceiptMem;
    @ColumnName("取件邮编")
    private String refundZip;
    @ColumnName("包装描述")
    private String refundPakedes;
    @ColumnName("是否包装0没有1有")
    private String refundPake;
    @ColumnName("取件EAIL")
    private String refundEmail;
    @ColumnName("取件电话")
    private String refundTel;
    @ColumnName("取件手机号码")
    private String refundPhone;
    @ColumnName("取件地址")
    private String refundArrdess;
    /**
     * Per its label, this holds address codes joined by slashes. The saleAddr map's provinceCode,
     * cityCode and regionCode are not split out of it and stay null.
     */
    @ColumnName("取件地址CODE用/分割")
    private String refundArrdesscode;
    @ColumnName("取件人")
    private String refundMem;
    @ColumnName("收货人")
    private String goodsReceiptMem;
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;
    @ColumnName("收货人手机号")
    private String goodsReceiptPhone;

    /**
     * Cashback, payment channel code and payment channel name are kept here only. The salePayList
     * entry's payCode and payInfo are set to null, not to these values.
     */
    @ColumnName("返现金额")
    private BigDecimal cashback;
    @ColumnName("支付渠道")
    private String fchannelCode;
    @ColumnName("支付渠道名称")
    private String faccountName;
    private String refundEx;
    @ColumnName("包裹代码")
    private String packageCode;
    private String refundMeo;
    private String addressCode;
    /**
     * This is an Integer wrapper rather than int, so it reads as null until its setter runs. The
     * same holds for the other Integer fields below.
     */
    @ColumnName("原合同状态")
    private Integer contractState;
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;
    /**
     * The label gives this as a duration in seconds, stored in an Integer. Like every field except
     * refundCode and memberCode, it is not part of the JSON payload.
     */
    @ColumnName("审核时长(秒)")
    private Integer refundInvstate;
    /**
     * The Date fields hold the reference passed to their setters. A caller that later mutates that
     * Date changes the value seen here.
     */
    @ColumnName("外系统创建时间")
    private Date refundDate;
    @ColumnName("主币种")
    private String pricesetCurrency;
    @ColumnName("辅币种")
    private String pricesetCurrency1;
    @ColumnName("审核时间")
    private Date refundAudate;
    @ColumnName("审核理由")
    private String refundUex;
    @ColumnName("审核操作员代码")
    private String refundUcode;
    @ColumnName("审核操作员名称")
    private String refundUname;
    @ColumnName("退货类别")
    private String refundClass;
    @ColumnName("退货提货方式")
    private String refundPumode;
    @ColumnName("团长代码")
    private String memberGcode;
    @ColumnName("团长名称")
    private String memberGname;
    /**
     * These are settlement records, stored by reference as given. getTextParams does not iterate
     * this list; salePayList always gets exactly one map with null values.
     */
    private List<OcRefundSettlDomain> ocRefundSettlDomainList;
    private String refundCtrlSeqno;
    @ColumnName("三方状态")
    private String dataStatestr;
    /**
     * These are goods records, stored by reference. getTextParams builds saleDetailList from a
     * single placeholder map, not from these elements, so an empty or null list here gives the
     * same payload.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
    /**
     * These are file records, stored by reference. No payload key is built from them.
     */
    private List<OcRefundFileDomain> ocRefundFileDomainList;
    @ColumnName("发起时间")
    private Date refundCreate;

    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode;
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    /**
     * Returns the stored list itself, not a copy. It is null if the setter was never called.
     */
    public List<OcRefundSettlDomain> getOcRefundSettlDomainList() {
        return ocRefundSettlDomainList;
    }

    public void setOcRefundSettlDomainList(List<OcRefundSettlDomain> ocRefundSettlDomainList) {
        this.ocRefundSettlDomainList = ocRefundSettlDomainList;
    }

    public String getRefundClass() {
        return refundClass;
    }

    public void setRefundClass(String refundClass) {
        this.refundClass = refundClass;
    }

    public String getRefundPumode() {
        return refundPumode;
    }

    public void setRefundPumode(String refundPumode) {
        this.refundPumode = refundPumode;
    }

    /**
     * getTextParams calls this twice, for dataKey and orderNo. Overriding it would change both
     * keys together.
     */
    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getRefundNcode() {
        return refundNcode;
    }

    public void setRefundNcode(String refundNcode) {
        this.refundNcode = refundNcode;
    }

    public String getRefundOcode() {
        return refundOcode;
    }

    public void setRefundOcode(String refundOcode) {
        this.refundOcode = refundOcode;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundUsertype() {
        return refundUsertype;
    }

    public void setRefundUsertype(String refundUsertype) {
        this.refundUsertype = refundUsertype;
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

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    /**
     * getTextParams reads this for the orderStore key.
     */
    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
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

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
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

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getRefundReceiptPhone() {
        return refundReceiptPhone;
    }

    public void setRefundReceiptPhone(String refundReceiptPhone) {
        this.refundReceiptPhone = refundReceiptPhone;
    }

    public String getRefundReceiptArrdess() {
        return refundReceiptArrdess;
    }

    public void setRefundReceiptArrdess(String refundReceiptArrdess) {
        this.refundReceiptArrdess = refundReceiptArrdess;
    }

    public String getRefundReceiptMem() {
        return refundReceiptMem;
    }

    public void setRefundReceiptMem(String refundReceiptMem) {
        this.refundReceiptMem = refundReceiptMem;
    }

    public String getRefundZip() {
        return refundZip;
    }

    public void setRefundZip(String refundZip) {
        this.refundZip = refundZip;
    }

    public String getRefundPakedes() {
        return refundPakedes;
    }

    public void setRefundPakedes(String refundPakedes) {
        this.refundPakedes = refundPakedes;
    }

    public String getRefundPake() {
        return refundPake;
    }

    public void setRefundPake(String refundPake) {
        this.refundPake = refundPake;
    }

    public String getRefundEmail() {
        return refundEmail;
    }

    public void setRefundEmail(String refundEmail) {
        this.refundEmail = refundEmail;
    }

    public String getRefundTel() {
        return refundTel;
    }

    public void setRefundTel(String refundTel) {
        this.refundTel = refundTel;
    }

    public String getRefundPhone() {
        return refundPhone;
    }

    public void setRefundPhone(String refundPhone) {
        this.refundPhone = refundPhone;
    }

    public String getRefundArrdess() {
        return refundArrdess;
    }

    public void setRefundArrdess(String refundArrdess) {
        this.refundArrdess = refundArrdess;
    }

    public String getRefundArrdesscode() {
        return refundArrdesscode;
    }

    public void setRefundArrdesscode(String refundArrdesscode) {
        this.refundArrdesscode = refundArrdesscode;
    }

    public String getRefundMem() {
        return refundMem;
    }

    public void setRefundMem(String refundMem) {
        this.refundMem = refundMem;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public BigDecimal getCashback() {
        return cashback;
    }

    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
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

    public String getRefundEx() {
        return refundEx;
    }

    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx;
    }


    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    public String getRefundCtrlSeqno() {
        return refundCtrlSeqno;
    }

    public void setRefundCtrlSeqno(String refundCtrlSeqno) {
        this.refundCtrlSeqno = refundCtrlSeqno;
    }

    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }

    /**
     * Returns the goods list reference as stored, null when unset.
     */
    public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
        return ocRefundGoodsDomainList;
    }

    public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
        this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
    }

    public List<OcRefundFileDomain> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }

    public Date getRefundCreate() {
        return refundCreate;
    }

    /**
     * Stores the given Date reference directly, with no defensive copy.
     */
    public void setRefundCreate(Date refundCreate) {
        this.refundCreate = refundCreate;
    }

    public Integer getRefundInvstate() {
        return refundInvstate;
    }

    public void setRefundInvstate(Integer refundInvstate) {
        this.refundInvstate = refundInvstate;
    }

    public Date getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(Date refundDate) {
        this.refundDate = refundDate;
    }

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
    }

    public Date getRefundAudate() {
        return refundAudate;
    }

    public void setRefundAudate(Date refundAudate) {
        this.refundAudate = refundAudate;
    }

    public String getRefundUex() {
        return refundUex;
    }

    public void setRefundUex(String refundUex) {
        this.refundUex = refundUex;
    }

    public String getRefundUcode() {
        return refundUcode;
    }

    public void setRefundUcode(String refundUcode) {
        this.refundUcode = refundUcode;
    }

    public String getRefundUname() {
        return refundUname;
    }

    public void setRefundUname(String refundUname) {
        this.refundUname = refundUname;
    }


    /**
     * Builds the request's single text parameter. The order map gets fixed keys, mostly null, plus
     * three nested lists and one nested address map. It is then placed in a one-element list,
     * converted to a JSON string and returned as the only entry of the result map. Each call
     * builds new maps, so repeated calls do not share state.
     */
    @Override
    public Map<String, Object> getTextParams() {
        // Top-level order map. Every key below is put explicitly, so the map contains each key
        // even when its value is null.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Each list declared here ends up holding exactly one map, built in this method.
        List<Map<String, Object>> saleDetailList = new ArrayList<Map<String, Object>>();
        Map<String, Object> saleDetailMap = new HashMap<String, Object>();
        List<Map<String, Object>> salePayList = new ArrayList<Map<String, Object>>();
        Map<String, Object> salePayMap = new HashMap<String, Object>();
        List<Map<String, Object>> salePromList = new ArrayList<Map<String, Object>>();
        Map<String, Object> salePromMap = new HashMap<String, Object>();
        // The address map is not wrapped in a list; it goes directly under the saleAddr key.
        Map<String, Object> saleAddrMap = new HashMap<String, Object>();
        // The refund code serves as both the data key and the order number. With refundCode "R1",
        // both dataKey and orderNo become "R1".
        paramMap.put("dataKey", getRefundCode());
        paramMap.put("orderNo", getRefundCode());
        paramMap.put("orderStatus", null);
        // Line-item placeholder keys. All start null, and none is filled from the goods list
        // field.
        saleDetailMap.put("codeType", null);
        saleDetailMap.put("barcode", null);
        saleDetailMap.put("skuCode", null);
        saleDetailMap.put("saleUnit", null);
        saleDetailMap.put("priceCode", null);
        saleDetailMap.put("salePrice", null);
        saleDetailMap.put("realPrice", null);
        saleDetailMap.put("skuNum", null);
        saleDetailMap.put("amount", null);
        saleDetailMap.put("integral", null);
        saleDetailMap.put("present", null);
        saleDetailMap.put("preType", null);
        saleDetailMap.put("preAmount", null);
        saleDetailMap.put("couponAmount", null);
        // The detail map becomes the only element of saleDetailList. The payload therefore always
        // describes one line item, whatever the goods list holds.
        saleDetailList.add(saleDetailMap);
        // Payment placeholder keys, all null. This map becomes the only element of salePayList.
        salePayMap.put("realPayAmount", null);
        salePayMap.put("payCode", null);
        salePayMap.put("payInfo", null);
        salePayMap.put("createDate", null);
        salePayList.add(salePayMap);
        // Delivery address keys. The return and receipt address fields are not copied into any of
        // them.
        saleAddrMap.put("clientName", null);
        saleAddrMap.put("phone", null);
        saleAddrMap.put("provinceCode", null);
        saleAddrMap.put("cityCode", null);
        saleAddrMap.put("regionCode", null);
        saleAddrMap.put("address", null);
        saleAddrMap.put("longitude", null);
        saleAddrMap.put("latitude", null);
        // Promotion placeholder keys. Several names (codeType, barcode, skuCode, skuNum,
        // salePrice, realPrice) repeat those in the detail map, but they live in separate maps and
        // do not clash.
        salePromMap.put("sorderNo", null);
        salePromMap.put("sorderName", null);
        salePromMap.put("codeType", null);
        salePromMap.put("barcode", null);
        salePromMap.put("skuCode", null);
        salePromMap.put("unit", null);
        salePromMap.put("skuNum", null);
        salePromMap.put("salePrice", null);
        salePromMap.put("realPrice", null);
        salePromMap.put("promSum", null);
        salePromMap.put("promMode", null);
        salePromMap.put("promTarget", null);
        salePromMap.put("promDetailId", null);
        salePromMap.put("promGroupAmount", null);
        // The promotion map becomes the only element of salePromList.
        salePromList.add(salePromMap);
        // memberCode is the second field the payload reads. With memberCode "M1", orderStore
        // becomes "M1" while the memberCode key below stays null.
        paramMap.put("orderStore",getMemberCode());
        paramMap.put("memberCode", null);
        paramMap.put("orderFlag", null);
        paramMap.put("origNo", null);
        paramMap.put("distributionType", null);
        paramMap.put("payMode", null);
        // The order and payment amounts are put as null even though refundMoney and contractMoney
        // exist on this object.
        paramMap.put("orderAmount", null);
        paramMap.put("realPayAmount", null);
        paramMap.put("deliveryTimeFlag", null);
        paramMap.put("consumerExpectBeginDate", null);
        paramMap.put("consumerExpectEndDate", null);
        paramMap.put("pickUpPointUid", null);
        paramMap.put("webPayNo", null);
        paramMap.put("integral", null);
        paramMap.put("specAmount", null);
        paramMap.put("cpCode", null);
        paramMap.put("couponAmount", null);
        paramMap.put("transFee", null);
        paramMap.put("packingCharge", null);
        paramMap.put("pickUpCode", null);
        paramMap.put("openId", null);
        paramMap.put("account", null);
        paramMap.put("posCode", null);
        paramMap.put("memo", null);
        paramMap.put("saleMan", null);
        paramMap.put("saleManName", null);
        paramMap.put("cashier", null);
        paramMap.put("cashierName", null);
        paramMap.put("creator", null);
        paramMap.put("createDate", null);
        paramMap.put("finishDate", null);
        // Attaches the three one-element lists and the address map, so the order map is complete
        // before it is wrapped and serialized.
        paramMap.put("saleDetailList",saleDetailList);
        paramMap.put("salePayList",salePayList);
        paramMap.put("saleAddr", saleAddrMap);
        paramMap.put("salePromList", salePromList);
        // Wraps the single order map in a list, so the JSON text is an array holding one object
        // rather than a bare object.
        List<Map<String, Object>> paramList = new ArrayList<Map<String, Object>>();
        paramList.add(paramMap);
        // The result map carries one entry only, reqJson. Callers look up that key to get the
        // serialized order.
        Map<String, Object> sendMap = new HashMap<String, Object>();
        // The maps are HashMaps, so the order of keys in the JSON string is not fixed. With
        // refundCode "R1" and memberCode "M1", the string is an array of one object containing
        // "R1" under dataKey and orderNo and "M1" under orderStore, with the nested lists and
        // address map alongside.
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));
        // Returns a new map on each call; no field of this object is changed by building it.
        return sendMap;
    }
    
    @Override
    public Class<JbsPosOrderResponse> getResponseClass() {
        return null;
    }

    @Override
    public void check() throws ApiException {
    }

}

/*
 * Holds one refund record and turns it into the JSON body of a POS sales call in which the refund
 * shows up as a negative sale. Callers fill the fields through the setters, including the refund
 * goods lines and the refund amount. getTextParams then reads those lines, the money, the
 * receiver's address fields and the refund pickup mode. It builds nested maps for detail lines,
 * payment, address and promotion, and returns them as one JSON string under the key "reqJson".
 * getResponseClass ties the request to JbsPosOrderResponse, and check adds no validation, so every
 * precondition of the payload builder shows up only as an exception at build time.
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

/**
 * The generic argument of SupperRequest and getResponseClass name the same response type, so the
 * two must be changed together.
 */
public class JbsPosRefundAssignmentRequest extends SupperRequest<JbsPosOrderResponse> {
    /**
     * Sent twice in the payload, as both dataKey and orderNo, so one value names the request and
     * the POS order.
     */
    @ColumnName("退货单据号")
    private String refundCode;//退货单据号

    @ColumnName("关联退单单据号")
    private String refundNcode;//关联退单单据号

    @ColumnName("关联退单单据号")
    private String refundOcode;//关联退单单据号

    private String refundType;//退款类型

    /**
     * Must be non-null before getTextParams runs, because it is negated for the payment entry and
     * for both top-level amounts.
     */
    @ColumnName("退款金额")
    private BigDecimal refundMoney;//退款金额

    @ColumnName("发起方0用户1平台2商家")
    private String refundUsertype;//发起方

    @ColumnName("渠道代码")
    private String channelCode;//渠道代码

    @ColumnName("渠道名称")
    private String channelName;//渠道名称

    /**
     * Sent as origNo, which links the negative sale back to the original contract.
     */
    @ColumnName("原合同单据号")
    private String contractBillcode;//原合同单号

    @ColumnName("关联单据号")
    private String contractNbillcode;//关联单据号

    @ColumnName("关联订单批次")
    private String contractNbbillcode;//关联批次

    /**
     * Sent to the POS as orderStore, while the payload's own memberCode key is always null.
     */
    @ColumnName("会员代码")
    private String memberCode;//会员代码

    @ColumnName("物权用户代码")
    private String memberMcode;//物权用户代码

    @ColumnName("物权用户名称")
    private String memberMname;//物权用户名称

    @ColumnName("会员名称")
    private String memberName;//会员名称

    @ColumnName("买家代码")
    private String memberBcode;//买家代码

    @ColumnName("买家名称")
    private String memberBname;//买家名称

    @ColumnName("买家代码")
    private String memberCcode;//买家代码

    @ColumnName("买家名称")
    private String memberCname;//买家名称

    @ColumnName("原订单交易编号")
    private String ptradeSeqno;//原订单交易编号

    @ColumnName("原订单批次")
    private String contractBbillcode;//原订单批次

    @ColumnName("订单类型")
    private String contractType;

    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;

    /**
     * Copied unchanged into the payload's payMode key.
     */
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    /**
     * Copied unchanged into the payload's distributionType key.
     */
    @ColumnName("提货方式")
    private String contractPumode;

    @ColumnName("数量")
    private BigDecimal goodsNum;//数量

    @ColumnName("重量")
    private BigDecimal goodsWeight;//重量

    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;//最终销售含税金额

    private BigDecimal contractPaymoney;

    @ColumnName("币种")
    private String ddTypeCurrency;//合同币种

    @ColumnName("合同备注")
    private String contractRemark;//合同备注

    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney; //物流费用

    @ColumnName("appcode")
    private String appmanageIcode;//appcode

    @ColumnName("租户ID")
    private String tenantCode;//租户ID

    private String packageMode;

    private String packageBillno;

    private String packageName;

    @ColumnName("返件人手机")
    private String refundReceiptPhone;//返件人手机

    @ColumnName("返件地址")
    private String refundReceiptArrdess;//退货地址

    @ColumnName("返件人")
    private String refundReceiptMem;//退货人

    @ColumnName("取件邮编")
    private String refundZip;//取件邮编

    @ColumnName("包装描述")
    private String refundPakedes;//包装描述

    @ColumnName("是否包装0没有1有")
    private String refundPake;//是否包装

    @ColumnName("取件EAIL")
    private String refundEmail;//取件EAIL

    @ColumnName("取件电话")
    private String refundTel;//取件电话

    @ColumnName("取件手机号码")
    private String refundPhone;//取件手机号码

    @ColumnName("取件地址")
    private String refundArrdess;//取件地址

    @ColumnName("取件地址CODE用/分割")
    private String refundArrdesscode;//取件地址CODE

    @ColumnName("取件人")
    private String refundMem;//取件人

    /**
     * Receiver name, phone and address below feed clientName, phone and address in the saleAddr
     * block.
     */
    @ColumnName("收货人")
    private String goodsReceiptMem;//收货人

    @ColumnName("收货地址")
    private String goodsReceiptArrdess;//收货地址

    @ColumnName("收货人手机号")
    private String goodsReceiptPhone;//收货人手机号

    @ColumnName("返现金额")
    private BigDecimal cashback;//返现金额


    @ColumnName("支付渠道")
    private String fchannelCode;//支付渠道代码

    @ColumnName("支付渠道名称")
    private String faccountName;//支付渠道名称

    private String refundEx;

    @ColumnName("包裹代码")
    private String packageCode;//包裹代码

    /**
     * Copied unchanged into the payload's memo key.
     */
    private String refundMeo;//退货说明

    private String addressCode;//地区代码

    @ColumnName("原合同状态")
    private Integer contractState;//原合同状态

    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;//下级业务状态

    @ColumnName("审核时长(秒)")
    private Integer refundInvstate;//审核时长(秒)

    @ColumnName("外系统创建时间")
    private Date refundDate;//外系统创建时间

    @ColumnName("主币种")
    private String pricesetCurrency;//主币种

    @ColumnName("辅币种")
    private String pricesetCurrency1;//辅币种

    @ColumnName("审核时间")
    private Date refundAudate;//审核时间

    @ColumnName("审核理由")
    private String refundUex;//审核理由

    @ColumnName("审核操作员代码")
    private String refundUcode;//审核操作员代码

    @ColumnName("审核操作员名称")
    private String refundUname;//审核操作员名称

    @ColumnName("退货类别")
    private String refundClass;//退货类别

    /**
     * Drives the isActual flag in the payload: "3" gives 1, "4" gives 0, and any other value, null
     * included, gives -1.
     */
    @ColumnName("退货提货方式")
    private String refundPumode;//退货提货方式

    @ColumnName("团长代码")
    private String memberGcode;//团长代码

    @ColumnName("团长名称")
    private String memberGname;//团长名称

    /**
     * The province, city and area codes are not read by the payload builder; only the matching
     * names are sent.
     */
    @ColumnName("省份代码")
    private String provinceCode;

    /**
     * Sent under the saleAddr key provinceCode, so the POS receives the name in a field labelled
     * as a code.
     */
    @ColumnName("省份名称")
    private String provinceName;

    @ColumnName("城市代码")
    private String cityCode;

    /**
     * Sent under the saleAddr key cityCode.
     */
    @ColumnName("城市名称")
    private String cityName;

    /**
     * Sent under the saleAddr key regionCode.
     */
    @ColumnName("地区名称")
    private String areaName;

    @ColumnName("地区代码")
    private String areaCode;

    /**
     * Not read by getTextParams; settlement rows stay on the object and are not part of the POS
     * payload.
     */
    private List<OcRefundSettlDomain> ocRefundSettlDomainList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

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

    /**
     * The getters and setters below reach fields declared further down the class, which Java
     * allows because fields are members wherever they appear.
     */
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
     * getTextParams iterates over this list, so it must be set to a non-null list before the
     * payload is built.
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

    private String refundCtrlSeqno;

    @ColumnName("三方状态")
    private String dataStatestr;//三方状态

    /**
     * One detail line is produced for each element. An empty list yields an empty saleDetailList,
     * but the payment, address and promotion parts are still sent.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

    /**
     * Attachment rows are carried on the request but not written into the payload.
     */
    private List<OcRefundFileDomain> ocRefundFileDomainList;

    @ColumnName("发起时间")
    private Date refundCreate;//发起时间


    /**
     * Builds the payload in a fixed order: detail lines first, then the single payment entry, the
     * address block and one placeholder promotion entry, and last the top-level order fields that
     * wrap them. Quantities and amounts at order and payment level are negated so the POS books
     * the refund as a sale with negative sign. Per-line prices and amounts stay positive.
     */
    @Override
    public Map<String, Object> getTextParams() {
        // paramMap is the top-level order. The lists and maps below become its nested blocks and
        // are attached near the end of the method.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        List<Map<String, Object>> saleDetailList = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> salePayList = new ArrayList<Map<String, Object>>();
        // Only one payment map and one promotion map are created, so each of their lists always
        // holds exactly one entry.
        Map<String, Object> salePayMap = new HashMap<String, Object>();
        List<Map<String, Object>> salePromList = new ArrayList<Map<String, Object>>();
        Map<String, Object> salePromMap = new HashMap<String, Object>();
        Map<String, Object> saleAddrMap = new HashMap<String, Object>();

        // Calling this with a null goods list throws NullPointerException here, before any map is
        // filled.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : getOcRefundGoodsDomainList()) {
            // A fresh map for each line keeps the entries independent. Reusing one map would make
            // every list element share the values of the last line.
            Map<String, Object> saleDetailMap = new HashMap<String, Object>();
            saleDetailMap.put("barcode", ocRefundGoodsDomain.getSkuBarcode());
            saleDetailMap.put("skuCode", ocRefundGoodsDomain.getSkuNo());
            // Put with a null value so that the key is present in the map even though no price
            // code is sourced.
            saleDetailMap.put("priceCode", null);
            // Sale price and real price both take the refund goods price unchanged and positive.
            // Only the quantities on this line carry the minus sign.
            saleDetailMap.put("salePrice", ocRefundGoodsDomain.getRefundGoodsPrice());
            saleDetailMap.put("realPrice", ocRefundGoodsDomain.getRefundGoodsPrice());
            // goodsProperty2 equal to "10" marks a line counted by pieces: with refundGoodsNum 3
            // the line gets skuNum -3 and the number unit. Any other value, null included, counts
            // by weight: with refundGoodsWeight 2.5 the line gets skuNum -2.5 and the weight unit.
            if ("10".equals(ocRefundGoodsDomain.getGoodsProperty2())) {
                // negate() needs a non-null count in this branch; a null count throws
                // NullPointerException.
                saleDetailMap.put("skuNum", ocRefundGoodsDomain.getRefundGoodsNum().negate());
                saleDetailMap.put("saleUnit", ocRefundGoodsDomain.getPartsnameNumunit());
            } else {
                // In the weight branch a null refundGoodsWeight throws NullPointerException.
                saleDetailMap.put("skuNum", ocRefundGoodsDomain.getRefundGoodsWeight().negate());
                saleDetailMap.put("saleUnit", ocRefundGoodsDomain.getPartsnameWeightunit());
            }
            // skuCopies is always the negated piece count, even for weight-based lines, so
            // refundGoodsNum must be non-null for every line whatever its property.
            saleDetailMap.put("skuCopies", ocRefundGoodsDomain.getRefundGoodsNum().negate());
            // The line amount is passed as stored, without negation, unlike skuNum and skuCopies.
            saleDetailMap.put("amount", ocRefundGoodsDomain.getRefundGoodsAmt());
            saleDetailMap.put("integral", null);
            // Defaults to 0, not a gift, and becomes 1 only when contractGoodsGtype is exactly
            // "1". Null or any other type stays 0.
            saleDetailMap.put("present", 0);//是否赠品(0：否；1：是)
            if ("1".equals(ocRefundGoodsDomain.getContractGoodsGtype())) {//合同商品类型(0普通商品1赠品)
                saleDetailMap.put("present", 1);
            }
            saleDetailMap.put("preType", null);
            saleDetailMap.put("preAmount", null);
            saleDetailMap.put("couponAmount", null);
            // attrValues carries the refund goods code, which lets the POS line be matched back to
            // the refund line.
            saleDetailMap.put("attrValues", ocRefundGoodsDomain.getRefundGoodsCode());
            saleDetailList.add(saleDetailMap);
        }

        // Negated refund total, for example 25.50 becomes -25.50. A null refundMoney throws
        // NullPointerException here, after the detail lines are built.
        salePayMap.put("realPayAmount", this.getRefundMoney().negate());
        // The pay code is a fixed literal. It is not taken from fchannelCode or faccountName, so
        // every refund reports the same payment method.
        salePayMap.put("payCode", "204007CIBPay_WeChat");
        salePayMap.put("payInfo", null);
        salePayMap.put("createDate", null);
        // The single payment entry covers the whole refund amount; there is no split across
        // payment methods.
        salePayList.add(salePayMap);

        // Address values come from the goods receipt fields; the refund pickup and return-address
        // fields are not used.
        saleAddrMap.put("clientName", this.getGoodsReceiptMem());
        saleAddrMap.put("phone", this.getGoodsReceiptPhone());
        saleAddrMap.put("provinceCode", this.getProvinceName());
        saleAddrMap.put("cityCode", this.getCityName());
        saleAddrMap.put("regionCode", this.getAreaName());
        saleAddrMap.put("address", this.getGoodsReceiptArrdess());
        // Coordinates are put as null keys because no location data is held on this request.
        saleAddrMap.put("longitude", null);
        saleAddrMap.put("latitude", null);

        // Every promotion key is put with a null value, so the promotion list always holds one
        // entry with no data in it.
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
        salePromList.add(salePromMap);

        // dataKey and orderNo both take the refund code, so each refund gives a distinct POS order
        // number only if refund codes are distinct.
        paramMap.put("dataKey", this.getRefundCode());

        paramMap.put("orderNo", this.getRefundCode());
        paramMap.put("orderStore", this.getMemberCode());
        // The customer identifier is left null. The member code goes into orderStore above, not
        // into this key.
        paramMap.put("memberCode", null);
        paramMap.put("origNo", this.getContractBillcode());
        // The original contract's pickup and payment modes are passed through as stored, not the
        // refund-specific ones.
        paramMap.put("distributionType", this.getContractPumode());
        paramMap.put("payMode", this.getContractPmode());
        // orderAmount and realPayAmount get the same negated refund total as the payment entry.
        // That negation happens three times, with no discount, freight or coupon taken off.
        paramMap.put("orderAmount", this.getRefundMoney().negate());
        paramMap.put("realPayAmount", this.getRefundMoney().negate());
        paramMap.put("deliveryTimeFlag", null);
        paramMap.put("consumerExpectBeginDate", null);
        paramMap.put("consumerExpectEndDate", null);
        paramMap.put("pickUpPointUid", null);
        paramMap.put("webPayNo", null);
        paramMap.put("integral", null);
        paramMap.put("specAmount", null);
        paramMap.put("cpCode", null);
        paramMap.put("couponAmount", null);
        // Freight is sent as null, so goodsLogmoney is not added to the order even when it is set.
        paramMap.put("transFee", null);
        paramMap.put("packingCharge", null);
        paramMap.put("pickUpCode", null);
        paramMap.put("openId", null);
        paramMap.put("account", null);
        paramMap.put("posCode", null);
        // The refund note travels as memo; contractRemark and refundEx are not sent.
        paramMap.put("memo", this.getRefundMeo());
        paramMap.put("saleMan", null);
        paramMap.put("saleManName", null);
        paramMap.put("cashier", null);
        paramMap.put("cashierName", null);
        paramMap.put("creator", null);
        paramMap.put("createDate", null);
        paramMap.put("finishDate", null);
        // Starts at -1 so that any pickup mode other than "3" or "4" still sends a value for
        // isActual.
        Integer refundFlag = -1;
        // The string comparison is on the literal, so a null refundPumode falls through to the
        // default without throwing.
        if ("3".equals(this.getRefundPumode())) {
            refundFlag = 1;
        } else if ("4".equals(this.getRefundPumode())) {
            refundFlag = 0;
        }
        paramMap.put("isActual", refundFlag);
        // The nested blocks are attached only after they are fully filled, but they are held by
        // reference, so the order of these puts does not matter.
        paramMap.put("saleDetailList", saleDetailList);
        paramMap.put("salePayList", salePayList);
        paramMap.put("saleAddr", saleAddrMap);
        paramMap.put("salePromList", salePromList);

        // A new outer map wraps the serialized body. The caller receives only the key "reqJson",
        // whose value is a JSON string and not a nested map.
        Map<String, Object> sendMap = new HashMap<String, Object>();
        // Serialization happens once, at the end of the build; setters called after getTextParams
        // returns do not change the string already produced.
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramMap));

        return sendMap;
    }


    /**
     * Gives the framework the class to use for the response to this request, matching the generic
     * type on SupperRequest.
     */
    @Override
    public Class<JbsPosOrderResponse> getResponseClass() {
        return JbsPosOrderResponse.class;
    }

    /**
     * The body is empty and throws nothing, so a request with missing goods lines or a missing
     * refund amount passes this step and fails only when getTextParams dereferences those fields.
     */
    @Override
    public void check() throws ApiException {

    }
}

/*
 * Holds the data of one refund (return) order as a SupperRequest typed to OcRefundResponse, and
 * turns that data into the text parameters the request carries. intOutsideApiUrl sets the outside
 * API key "sendOcRefund". getTextParams builds a fresh map on each call by handing it and this
 * object to BeanUtils.copyAllPropertys. The map therefore reflects whatever the fields hold at
 * that moment, so callers fill the fields through the setters before asking for the parameters.
 * Everything else is plain state with getters and setters: refund, contract, member, address,
 * package and audit values, plus lists and domain objects for the related contract, goods, files
 * and settlements.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcRefundFileDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcRefundSettlDomain;
import com.talvibex.laser.service.ext.skshu.facade.response.oc.OcRefundResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field starts as null, including the Integer and BigDecimal ones, because no constructor or
 * initializer sets a default. A caller that expects 0 for a state or an amount must set it
 * explicitly.
 */
public class OcRefundRequest extends SupperRequest<OcRefundResponse>{

    /**
     * In the shown code this is used only as the prefix of the log message in getTextParams. It is
     * static, so one value is shared by every instance.
     */
    private static String SYS_CODE = "OcRefundRequest";

    /**
     * Called through the SupperRequest contract to record which outside API this request targets.
     * It stores only the fixed key "sendOcRefund", with no per-instance variation.
     */
    @Override
    public void intOutsideApiUrl() {
        setOutsideApiUrl("sendOcRefund");
    }

    /**
     * One static logger is shared by all instances and is bound to this class, so its messages
     * carry this class as their source.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(OcRefundRequest.class);

    /**
     * Builds the parameter map on demand instead of caching it, so a setter called between two
     * calls changes the second result.
     */
    @Override
    public Map<String, Object> getTextParams() {

        // A new HashMap is made on every call, so callers may change the returned map without
        // affecting this object or later calls.
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        // Passes the target map first and this request second; that argument order decides which
        // object is read and which is filled.
        try{
            BeanUtils.copyAllPropertys(bodyParams, this);
        }catch (Exception e){
            logger.info(SYS_CODE + ".e" , e);
        }


        // On success this is the filled map; after a caught exception it is the same map object in
        // whatever state the copy left it.
        return bodyParams;
    }

    @Override
    public Class<OcRefundResponse> getResponseClass() {
        return null;
    }

    /**
     * The body is empty, so this request performs no validation of its own before sending and
     * accepts any combination of null or filled fields.
     */
    @Override
    public void check() throws ApiException {

    }

    /**
     * The id is an Integer, so it stays null until set and can hold values only up to
     * Integer.MAX_VALUE.
     */
    @ColumnName("自增列")
    private Integer refundId;//自增列

    @ColumnName("退货单据号")
    private String refundCode;//退货单据号

    /**
     * refundNcode and refundOcode carry the same label but are separate fields with separate
     * accessors, and nothing here copies one into the other.
     */
    @ColumnName("关联退单单据号")
    private String refundNcode;//关联退单单据号

    @ColumnName("关联退单单据号")
    private String refundOcode;//关联退单单据号

    /**
     * Unlike most fields this one has no ColumnName label; the same holds for contractPaymoney,
     * the three package fields, refundEx, refundMeo, addressCode and refundCtrlSeqno.
     */
    private String refundType;//退货类型

    @ColumnName("退款金额")
    private BigDecimal refundMoney;//退款金额

    /**
     * The initiator is held as a String, so the codes arrive as text such as "0" rather than as
     * numbers, and no check limits it to the listed codes.
     */
    @ColumnName("发起方0用户1平台2商家")
    private String refundUsertype;//发起方0用户1平台2商家

    @ColumnName("渠道代码")
    private String channelCode;//渠道代码

    @ColumnName("渠道名称")
    private String channelName;//渠道名称

    @ColumnName("原合同单据号")
    private String contractBillcode;//原合同单据号

    @ColumnName("关联单据号")
    private String contractNbillcode;//关联单据号

    @ColumnName("关联订单批次")
    private String contractNbbillcode;//关联订单批次

    @ColumnName("会员代码")
    private String memberCode;//会员编码

    @ColumnName("物权用户代码")
    private String memberMcode;//物权用户代码

    @ColumnName("物权用户名称")
    private String memberMname;//物权用户名称

    @ColumnName("会员名称")
    private String memberName;//会员名称

    /**
     * The buyer pair (memberBcode, memberBname) and the pair below (memberCcode, memberCname) are
     * four independent fields; none is derived from another in this class.
     */
    @ColumnName("买家代码")
    private String memberBcode;//买方代码

    @ColumnName("买家名称")
    private String memberBname;//买方名称

    @ColumnName("买家代码")
    private String memberCcode;//卖方代码

    @ColumnName("买家名称")
    private String memberCname;//卖方名称

    @ColumnName("原订单交易编号")
    private String ptradeSeqno;//原订单交易编号

    @ColumnName("原订单批次")
    private String contractBbillcode;//原订单批次

    @ColumnName("订单类型")
    private String contractType;//订单类型

    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;//订单类型属性(引合同、发货/中转)

    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;//付款方式：场内、场外，即线上、线下

    @ColumnName("提货方式")
    private String contractPumode;//提货方式

    /**
     * Quantity and weight are BigDecimal, so fractional amounts are kept exactly; no scale or
     * rounding is applied here.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;//数量

    @ColumnName("重量")
    private BigDecimal goodsWeight;//重量

    /**
     * The sale amount, the paid amount below and refundMoney above are stored independently, and
     * nothing in this class checks one against another.
     */
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney ;//最终销售含税金额

    private BigDecimal contractPaymoney;//支付金额

    @ColumnName("币种")
    private String ddTypeCurrency;//币种

    @ColumnName("合同备注")
    private String contractRemark;//合同备注

    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;//物流费用

    /**
     * Carries an application code next to the tenant code; both are plain strings set by the
     * caller.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Overrides the SupperRequest accessor but reads the tenantCode field declared in this class,
     * so the value returned is the one stored here.
     */
    @Override
    public String getTenantCode() {
        return tenantCode;
    }
    /**
     * Writes only this class's own tenantCode field; it is the counterpart of the getter above.
     */
    @Override
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    /**
     * Declared after the accessors that use it; field order does not matter in Java, so the
     * overrides above compile against it.
     */
    @ColumnName("租户ID")
    private String tenantCode;//租户

    /**
     * The package mode, bill number and name carry no labels and are set only through their
     * setters.
     */
    private String packageMode;//包装方式

    private String packageBillno;//包装单号

    private String packageName;//包装名称

    /**
     * The refundReceipt* fields describe where returned items go back to, while the refund* pickup
     * fields below describe where they are collected, so the two address sets are kept apart.
     */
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

    /**
     * A String flag rather than a boolean, so "0" and "1" are compared as text and any other value
     * passes through unchanged.
     */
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
     * Stores the pickup address codes as one string joined by "/", not as a list, so splitting is
     * left to whoever reads it.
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
     * The cashback amount is a BigDecimal kept separate from refundMoney; no total is derived from
     * the two here.
     */
    @ColumnName("返现金额")
    private BigDecimal cashback;

    /**
     * The payment channel code and name are independent strings; setting one does not fill the
     * other.
     */
    @ColumnName("支付渠道")
    private String fchannelCode;

    @ColumnName("支付渠道名称")
    private String faccountName;

    private String refundEx;

    @ColumnName("包裹代码")
    private String packageCode;//包裹单号

    private String refundMeo;

    private String addressCode;

    /**
     * The original contract state and the next-step business state are Integer codes, nullable,
     * with no range enforced in this class.
     */
    @ColumnName("原合同状态")
    private Integer contractState;

    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;//下级业务状态

    /**
     * Holds a duration in whole seconds as an Integer, despite the "state" in its name.
     */
    @ColumnName("审核时长(秒)")
    private Integer refundInvstate;

    /**
     * This class keeps several timestamps side by side (refundDate, refundCreate, refundAudate,
     * gmtCreate, gmtModified), each set separately; none is filled from another.
     */
    @ColumnName("外系统创建时间")
    private Date refundDate;//创建时间

    /**
     * The main and secondary currency codes are two plain strings beside ddTypeCurrency, and
     * nothing checks that they agree.
     */
    @ColumnName("主币种")
    private String pricesetCurrency;

    @ColumnName("辅币种")
    private String pricesetCurrency1;

    /**
     * The audit time, audit reason and auditing operator code and name below are stored as given,
     * with no link enforced between them.
     */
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
     * The related contract is held as a whole domain object, in addition to the flat contract
     * fields above that repeat some of its values.
     */
    private OcContractDomain ocContractDomain;

    /**
     * Settlement entries for this refund; the setter stores the caller's list reference as is, so
     * later changes to that list show up here.
     */
    private List<OcRefundSettlDomain> ocRefundSettlDomainList;

    public OcContractDomain getOcContractDomain() {
        return ocContractDomain;
    }

    public void setOcContractDomain(OcContractDomain ocContractDomain) {
        this.ocContractDomain = ocContractDomain;
    }
    /**
     * A control sequence number with no label; it is only stored and returned.
     */
    private String refundCtrlSeqno;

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
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * request's state.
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

    public Integer getRefundId() {
        return refundId;
    }

    public void setRefundId(Integer refundId) {
        this.refundId = refundId;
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

    /**
     * Returns null when the next-step state was never set, so callers comparing it with an int
     * must guard against unboxing a null.
     */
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

    /**
     * The third-party state is text, kept apart from the Integer dataState declared further down.
     */
    @ColumnName("三方状态")
    private String dataStatestr;

    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }

    /**
     * Refund goods appear in three fields of the same type (ocRefundGoodsDomainList,
     * refundGoodsList, ocRefundGoodsList). Each has its own accessors, and setting one leaves the
     * other two unchanged.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

    /**
     * Refund files appear in two fields of the same type (this one and ocRefundFileList), which
     * are also independent of each other.
     */
    private List<OcRefundFileDomain> ocRefundFileDomainList;

    public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
        return ocRefundGoodsDomainList;
    }

    /**
     * Stores the caller's list reference; passing null clears the field.
     */
    public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
        this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
    }

    public List<OcRefundFileDomain> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }

    /**
     * Reads refundCreate, which is declared further down.
     */
    public Date getRefundCreate() {
        return refundCreate;
    }

    public void setRefundCreate(Date refundCreate) {
        this.refundCreate = refundCreate;
    }

    /**
     * Returns the audit duration in seconds, or null if it was never set.
     */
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
     * The initiation time is stored separately from refundDate, which is labelled as the
     * external-system creation time.
     */
    @ColumnName("发起时间")
    private Date refundCreate;
    /**
     * The record creation and modification times are only stored here; nothing in this class
     * stamps them automatically.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * An Integer state, nullable, separate from the text dataStatestr.
     */
    @ColumnName("状态")
    private Integer dataState;


    /**
     * Returns the package-private field declared just below; code in the same package can also
     * reach that field directly, without this accessor.
     */
    public OcContractReDomain getOcContractReDomain() {
        return ocContractReDomain;
    }

    public void setOcContractReDomain(OcContractReDomain ocContractReDomain) {
        this.ocContractReDomain = ocContractReDomain;
    }
    /**
     * Has no access modifier, so it is visible to every class in this package; the same holds for
     * refundGoodsList, goodsList and ocContractproDomainList below.
     */
    OcContractReDomain ocContractReDomain;

    /**
     * Returns the package-private refundGoodsList, which is a separate list from
     * ocRefundGoodsDomainList and ocRefundGoodsList.
     */
    public List<OcRefundGoodsDomain> getRefundGoodsList() {
        return refundGoodsList;
    }

    public void setRefundGoodsList(List<OcRefundGoodsDomain> refundGoodsList) {
        this.refundGoodsList = refundGoodsList;
    }

    /**
     * Contract goods use OcContractGoodsDomain from the sendgoods domain package, a different type
     * from the refund goods lists.
     */
    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The refund goods list type also comes from the sendgoods domain package, while the file and
     * settlement types come from the skshu oc domain package.
     */
    List<OcRefundGoodsDomain> refundGoodsList;
    List<OcContractGoodsDomain> goodsList;

    public List<OcContractproDomain> getOcContractproDomainList() {
        return ocContractproDomainList;
    }

    public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
        this.ocContractproDomainList = ocContractproDomainList;
    }

    /**
     * Contract property entries, also from the sendgoods domain package; they are only stored and
     * returned.
     */
    List<OcContractproDomain> ocContractproDomainList;
    /**
     * Returns null until a state is set, so callers must not unbox it without a check.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }


    /**
     * A third list of refund goods, independent of ocRefundGoodsDomainList and refundGoodsList,
     * with its own getter and setter below.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsList;

    /**
     * The second refund file list, independent of ocRefundFileDomainList.
     */
    private List<OcRefundFileDomain> ocRefundFileList;

    public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
        return ocRefundGoodsList;
    }

    /**
     * Replaces only this field's reference; the other refund goods lists keep whatever they held.
     */
    public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
        this.ocRefundGoodsList = ocRefundGoodsList;
    }

    public List<OcRefundFileDomain> getOcRefundFileList() {
        return ocRefundFileList;
    }

    public void setOcRefundFileList(List<OcRefundFileDomain> ocRefundFileList) {
        this.ocRefundFileList = ocRefundFileList;
    }

    /**
     * The creation and modification times are returned as the same Date objects that were stored,
     * so changing them changes this request too.
     */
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

    /**
     * The memo is a free-text field stored and returned unchanged, ending the plain accessors of
     * this request.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}

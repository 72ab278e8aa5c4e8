/*
 * Builds the request that sends one contract record to the outside API named in intOutsideApiUrl.
 * Callers fill it through setters, and a facade such as RestTempfacade then reads getTextParams
 * for the body, the tenant and order numbers for its router log, and getResponseClass for the
 * reply type. The only value kept in step with others is contractOkMoney, held equal to dataBmoney
 * minus contractOremoney by both of those setters and by its own getter, with null inputs counted
 * as zero. check accepts any state and getTextParams swallows copy errors, so nothing here stops a
 * partly filled request from being sent.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.skshu.facade.response.oc.OcContractResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Outbound request carrying one contract (order) to the outside API. It covers header fields,
 * money totals, dates, and nested lists of settlement, package, goods, delivery and refund data.
 * All fields start null, and the body sent is whatever getTextParams copies from the properties.
 */
public class OcContractRequest extends SupperRequest<OcContractResponse> {

    /**
     * Used only as a prefix for log messages from this class.
     */
    private static String SYS_CODE = "OcContractRequest";
    /**
     * Shared by all instances. Only getTextParams writes to it, when the property copy fails.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(OcContractRequest.class);

    /**
     * Carries no ColumnName label. Like the labelled fields, it is stored and returned unchanged
     * by its accessors.
     */
    private String callDataState;
    /**
     * An Integer rather than an int, so a contract id that was never set stays null instead of
     * reading as 0.
     */
    @ColumnName("自增列")
    private Integer contractId;
    /**
     * Nothing in this class reads the ColumnName labels. They do not affect validation, the
     * derived amount or the body map that getTextParams builds.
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
    @ColumnName("资源类别")
    private String goodsClass;
    /**
     * Unlabelled, and independent of the contract bill codes above. Setting it changes none of
     * them.
     */
    private String businessOrderno;
    /**
     * Member codes and names come as separate code and name fields (memberCode and memberName,
     * memberBcode and memberBname, and so on). Nothing ties a code to its name, so each must be
     * set on its own and may disagree with its partner.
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
    @ColumnName("团长名称")
    private String memberGname;

    /**
     * The group leader code is independent of memberGname above. Either may be set without the
     * other.
     */
    @ColumnName("团长代码")
    private String memberGcode;
    /**
     * Stored as a plain string, with no format or length check.
     */
    @ColumnName("提货码")
    private String contractDelcode;
    @ColumnName("头像地址")
    private String contractUserurl;
    /**
     * The channel code and name pair follows the same rule as the member pairs: each is set
     * separately.
     */
    @ColumnName("频道代码")
    private String mschannelCode;
    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * The supplier code and name pair is unlinked. Setting the code does not fill in the name.
     */
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     * Contract property, type and type property are three separate strings. No setter checks that
     * they are consistent with each other.
     */
    @ColumnName("订单性质")
    private String contractProperty;
    @ColumnName("客户代码")
    private String custrelCode;
    @ColumnName("公司代码")
    private String companyCode;
    @ColumnName("公司简称")
    private String companyShortname;
    /**
     * Unlabelled, and set independently of departShortname.
     */
    private String departCode;
    @ColumnName("部门代码")
    private String departShortname;
    /**
     * Unlabelled. The employee code does not drive employeeName; both are stored as given.
     */
    private String employeeCode;
    @ColumnName("员工名称")
    private String employeeName;
    /**
     * The distribution channel code and name are a separate pair from mschannelCode and
     * mschannelName above. Setting one pair does not touch the other.
     */
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("分销渠道名称")
    private String channelName;
    @ColumnName("订单类型")
    private String contractType;
    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;
    /**
     * Separate from the unlabelled blance field near the end of the class. Setting one does not
     * change the other.
     */
    @ColumnName("结算方式全款订金融资")
    private String contractBlance;
    /**
     * Likewise separate from the unlabelled pmode field, and both may hold different values at
     * once.
     */
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    /**
     * Delivery mode is kept as a string code, so comparisons must use the string form of the codes
     * listed in the label, not integers.
     */
    @ColumnName("提货方式.0:快递；1:自提；2:物流配送")
    private String contractPumode;
    /**
     * Quantities and money use BigDecimal so that values such as 0.1 keep their exact decimal
     * form. Compare them with compareTo, because equals also compares scale and treats 1.0 and
     * 1.00 as different.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    /**
     * Weight and auxiliary weight are stored independently of goodsNum, and nothing derives one
     * from another.
     */
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("辅助重量")
    private BigDecimal goodsAssistweight;
    /**
     * Held as a BigDecimal like the money fields, although the label describes points rather than
     * money.
     */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    /**
     * The settled and paid amounts come in pairs (goods money, deposit and additional money).
     * Nothing here checks that a paid amount stays within its settled amount, or that any amount
     * is non-negative.
     */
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
     * Date fields store the caller's mutable Date object directly. Changing that object after
     * calling the setter changes this request too.
     */
    @ColumnName("付款截止日期")
    private Date contractPaydate;
    /**
     * Sales, final sales and final goods amounts are stored exactly as set. Only contractOkMoney
     * is derived in this class; these three are not.
     */
    @ColumnName("销售含税金额")
    private BigDecimal contractInmoney;
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;
    @ColumnName("最终商品含税金额")
    private BigDecimal goodsMoney;
    @ColumnName("币种")
    private String ddTypeCurrency;
    /**
     * The settlement amount in dataBmoney is one input to contractOkMoney. Settlement number and
     * weight are stored as given and play no part in that calculation.
     */
    @ColumnName("结算数量")
    private BigDecimal dataBnum;
    @ColumnName("结算重量")
    private BigDecimal dataBweight;
    /**
     * Writing this field directly inside the class would skip the refresh that setDataBmoney
     * performs, leaving the stored contractOkMoney stale until getContractOkMoney runs.
     */
    @ColumnName("结算金额")
    private BigDecimal dataBmoney;
    /**
     * The unit-price and total discount amounts, each with its own text note, are only stored.
     * Neither is applied to goodsMoney, contractMoney or contractOkMoney here.
     */
    @ColumnName("单价优惠额")
    private BigDecimal goodsPinprice;
    @ColumnName("单价优惠说明")
    private String goodsPbillno;
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;
    @ColumnName("总额优惠说明")
    private String goodsPmbillno;

    /**
     * Independent of areaCode further down. A name and a code may be set without each other.
     */
    @ColumnName("地区名称")
    private String areaName;
    @ColumnName("合同备注")
    private String contractRemark;
    /**
     * The minimum purchase and unit weight are not checked against goodsNum or goodsWeight.
     */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    @ColumnName("单重")
    private BigDecimal goodsOnenum;
    /**
     * The effective, deposit, invoice and validity dates are kept separately, with no check on
     * their order relative to each other or to contractPaydate.
     */
    @ColumnName("生效截止日期")
    private Date contractEffectivedate;
    @ColumnName("定金截止日期")
    private Date contractDepositdate;
    @ColumnName("发票截止日期")
    private Date contractInvoicedate;
    @ColumnName("订单有效日期")
    private Date contractValidate;
    /**
     * Integer flag; the meaning of 0 and 1 is given in the label. A null value means the flag was
     * never set.
     */
    @ColumnName("订单是否显示0显示1不显示")
    private Integer contractShow;

    /**
     * Not checked against contractEcflag, so a URL may be present whatever state the flag holds.
     */
    @ColumnName("电子合同URL")
    private String contractEcurl;
    /**
     * Three-valued integer flag; the label lists the allowed values 0 to 2.
     */
    @ColumnName("电子合同0不开1可以开2已开")
    private Integer contractEcflag;
    /**
     * Three-valued integer flag with the states listed in the label. A null value means the state
     * was never set.
     */
    @ColumnName("发票状态0未开1申请2完成")
    private Integer contractInvstate;
    @ColumnName("地区代码")
    private String areaCode;
    /**
     * Free text, independent of contractInvstate and contractInvoicedate.
     */
    @ColumnName("发票信息")
    private String contractInvoice;
    /**
     * Stored as given. The logistics fee is not added to any total here.
     */
    @ColumnName("物流费用")
    private BigDecimal goodsLogmoney;
    /**
     * The receipt phone, address and receiver are plain strings, with no format check on the phone
     * value.
     */
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;
    @ColumnName("收货人")
    private String goodsReceiptMem;

    /**
     * Separate from the Integer dataState further down. Setting one does not update the other.
     */
    @ColumnName("状态说明")
    private String dataStatestr;
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * Backs the overridden tenant accessors. RestTempfacade reads getTenantCode into its router
     * log, so the value set here is the one logged.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("交易编号")
    private String ptradeSeqno;
    /**
     * The supplier and payment channel fields are code and name pairs, each set on its own.
     */
    @ColumnName("配送商代码")
    private String goodsSupplierCode;
    @ColumnName("配送商名称")
    private String goodsSupplierName;
    @ColumnName("支付渠道代码")
    private String fchannelCode;
    @ColumnName("支付渠道名称")
    private String faccountName;
    /**
     * Stored only. No total or derived amount in this class subtracts the cashback.
     */
    @ColumnName("返现金额")
    private BigDecimal cashback;
    /**
     * A null value here is distinct from 0 and means no evaluation state was supplied.
     */
    @ColumnName("评价状态(0:未评价1:已评价)")
    private Integer contractAppraise;
    @ColumnName("发货数量")
    private BigDecimal contractSendnum;
    @ColumnName("发货重量")
    private BigDecimal contractSendweight;
    /**
     * Unlike the other status fields, the refund state has no value list in its label. refundMoney
     * is independent of it.
     */
    @ColumnName("退款状态")
    private Integer refundFlag;
    @ColumnName("退款金额")
    private BigDecimal refundMoney;

    /**
     * Separate from dataState. Both Integers are stored without any range check.
     */
    @ColumnName("原合同状态")
    private Integer contractState;

    /**
     * The operator code and name, and the warehouse name and code below, are unlinked pairs like
     * the member fields.
     */
    @ColumnName("操作员代码")
    private String userCode;
    @ColumnName("操作员名称")
    private String userName;
    @ColumnName("仓库名称")
    private String warehouseName;
    @ColumnName("仓库code")
    private String warehouseCode;
    /**
     * Main and auxiliary currency are independent strings. Nothing in this class checks that they
     * differ or that either matches ddTypeCurrency.
     */
    @ColumnName("主币种")
    private String pricesetCurrency;
    @ColumnName("辅币种")
    private String pricesetCurrency1;
    /**
     * Unlabelled sequence string, stored unchanged.
     */
    private String contractCtrlSeqno;
    /**
     * The nested lists and the refund domain are held by reference as passed to their setters.
     * Later changes to a passed list show up in this request, and each list stays null unless it
     * is set.
     */
    private List<OcContractSettlDomain> ocContractSettlList;
    private List<OcPackageDomain> packageList;
    private List<OcContractGoodsDomain> goodsList;
    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * the list without going through its accessors.
     */
    List<OcContractproDomain> ocContractproDomainList;
    private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;
    private OcRefundDomain ocRefundDomain;
    /**
     * Also package-private, unlike the neighbouring private lists.
     */
    List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
    /**
     * The difference amount is the value subtracted from dataBmoney to derive contractOkMoney. The
     * difference number and weight are stored as given and do not affect it.
     */
    @ColumnName("差额金额")
    private BigDecimal contractOremoney;
    @ColumnName("差额数量")
    private BigDecimal contractOrefnum;
    @ColumnName("差额重量")
    private BigDecimal contractOrefweight;
    /**
     * Derived field with no column label. It holds dataBmoney minus contractOremoney, kept current
     * by the two setters and by the getter, and it is not meant to be set independently.
     */
    private BigDecimal contractOkMoney;
    /**
     * Both timestamps are held by reference, and nothing checks that gmtModified is not earlier
     * than gmtCreate.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * Integer status stored as given, separate from callDataState and dataStatestr.
     */
    @ColumnName("状态")
    private Integer dataState;
    /**
     * Twelve unlabelled string properties start here. Their setters store any value unchanged, and
     * no logic in the class reads them.
     */
    private String pmpay;
    private String coppay;
    private String urpay;
    private String intpay;
    private String blance;
    private String pmode;
    private String freight;
    private String ninvpro;
    private String invp;
    private String ref;
    private String reg;
    private String oaflag;

    /**
     * Binds this request to the outside API name "sendOcContract". Renaming it changes which
     * remote endpoint receives the contract.
     */
    @Override
    public void intOutsideApiUrl() {
        // RestTempfacade appends this name to the host to form the POST URL and records it as the
        // router log's API code.
        setOutsideApiUrl("sendOcContract");
    }

    /**
     * Builds the outgoing body from every bean property of this request. Each property name
     * becomes a map key, and its value becomes the map value.
     */
    @Override
    public Map<String, Object> getTextParams() {
        // A fresh HashMap on every call, so editing the returned map never changes this request,
        // and no key order is kept.
        Map<String, Object> bodyParams = new HashMap<>();
        // A failure while copying properties is logged and swallowed, so the caller still receives
        // a map instead of an exception. Callers cannot tell a failed copy from a request whose
        // fields were all unset.
        try {
            // The copy runs each time getTextParams is called. RestTempfacade calls it several
            // times per execute, so each body reflects the fields at that moment.
            BeanUtils.copyAllPropertys(bodyParams, this);
        } catch (Exception e) {
            // SYS_CODE prefixes the log entry so failures from this request type can be picked out
            // in the shared log.
            logger.info(SYS_CODE + ".e", e);
        }
        // The same map that was handed to the copy is returned, whether or not the copy finished.
        return bodyParams;
    }

    @Override
    public Class<OcContractResponse> getResponseClass() {
        return null;
    }

    /**
     * Performs no validation, so a request is sent whatever combination of fields is null. Any
     * required-field rules must be enforced before the request is built.
     */
    @Override
    public void check() throws ApiException {

    }

    public String getCallDataState() {
        return callDataState;
    }

    /**
     * Any string, including null, replaces the stored value.
     */
    public void setCallDataState(String callDataState) {
        this.callDataState = callDataState;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    /**
     * Does not change the inside or outside order numbers that RestTempfacade logs and records.
     * Those come from the base request's own accessors.
     */
    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public Integer getContractId() {
        return contractId;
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

    /**
     * Null is accepted and clears the id.
     */
    public void setContractId(Integer contractId) {
        this.contractId = contractId;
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

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode;
    }

    public String getContractDelcode() {
        return contractDelcode;
    }

    public void setContractDelcode(String contractDelcode) {
        this.contractDelcode = contractDelcode;
    }

    public String getContractUserurl() {
        return contractUserurl;
    }

    public void setContractUserurl(String contractUserurl) {
        this.contractUserurl = contractUserurl;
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

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    /**
     * Stored without checking that the value is one of the codes in the field's label.
     */
    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * Accepts any BigDecimal, including zero, negative values and null.
     */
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

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    /**
     * Free text. It is not checked against pricesetCurrency or pricesetCurrency1.
     */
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

    /**
     * Returns the raw field, which may be null. Only the contractOkMoney calculations substitute
     * zero for null.
     */
    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    /**
     * Setting the settlement amount also refreshes contractOkMoney, so it stays equal to
     * dataBmoney minus contractOremoney however the two setters are ordered.
     */
    public void setDataBmoney(BigDecimal dataBmoney) {
        // Assigned first, so the getter call below already sees the new value.
        this.dataBmoney = dataBmoney;
        // Reads back through the getter rather than the parameter, so a null argument is treated
        // exactly like an unset field, which counts as zero.
        BigDecimal tempcontractMoney = getDataBmoney();
        // For example, setDataBmoney(null) while contractOremoney is 10 gives a contractOkMoney of
        // 0 minus 10, which is -10.
        if (tempcontractMoney == null) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        // Uses the difference amount as it stands at this moment. If it has not been set yet, it
        // counts as zero until setContractOremoney runs.
        BigDecimal tempcontractOremoney = getContractOremoney();
        if (tempcontractOremoney == null) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // BigDecimal.subtract keeps the larger scale of the two operands, so 100 minus 15.50 gives
        // 84.50, not 84.5.
        setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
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

    /**
     * Stored without changing contractOkMoney or any other amount.
     */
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

    public Integer getContractShow() {
        return contractShow;
    }

    /**
     * Any Integer is stored, including values outside the two listed in the label.
     */
    public void setContractShow(Integer contractShow) {
        this.contractShow = contractShow;
    }

    public String getContractEcurl() {
        return contractEcurl;
    }

    public void setContractEcurl(String contractEcurl) {
        this.contractEcurl = contractEcurl;
    }

    public Integer getContractEcflag() {
        return contractEcflag;
    }

    /**
     * Values other than 0 to 2 are accepted and stored as well. Nothing enforces the listed range.
     */
    public void setContractEcflag(Integer contractEcflag) {
        this.contractEcflag = contractEcflag;
    }

    public Integer getContractInvstate() {
        return contractInvstate;
    }

    /**
     * Accepts any Integer. The state is not moved forward automatically when contractInvoice or
     * contractInvoicedate is set.
     */
    public void setContractInvstate(Integer contractInvstate) {
        this.contractInvstate = contractInvstate;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     * Stored as given. It is independent of tenantCode.
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Overrides the base request's tenant accessors so the tenant code lives in this class's own
     * field. Reads through the base type therefore see the value set here.
     */
    @Override
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Stores the tenant code on this instance only, and like every other setter here it accepts
     * null.
     */
    @Override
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

    /**
     * Not subtracted from contractMoney, goodsMoney or contractOkMoney.
     */
    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    public Integer getContractAppraise() {
        return contractAppraise;
    }

    /**
     * Any Integer is stored, and values other than the two in the label are not rejected.
     */
    public void setContractAppraise(Integer contractAppraise) {
        this.contractAppraise = contractAppraise;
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

    public Integer getRefundFlag() {
        return refundFlag;
    }

    /**
     * Independent of refundMoney, so either can be set while the other stays null.
     */
    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    /**
     * Stored only. Setting a refund does not reduce any amount in this class.
     */
    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Integer getContractState() {
        return contractState;
    }

    /**
     * Separate from setDataState. Changing one leaves the other as it was.
     */
    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the same object that was passed in, so changes made through it are seen by this
     * request.
     */
    public OcRefundDomain getOcRefundDomain() {
        return ocRefundDomain;
    }

    public void setOcRefundDomain(OcRefundDomain ocRefundDomain) {
        this.ocRefundDomain = ocRefundDomain;
    }

    /**
     * Returns the live list or null. Adding to the returned list changes what this request holds.
     */
    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
    }

    public List<SgSendgoodsLogDomain> getSgSendgoodsLogDomainList() {
        return sgSendgoodsLogDomainList;
    }

    public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList) {
        this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
    }

    public List<OcContractproDomain> getOcContractproDomainList() {
        return ocContractproDomainList;
    }

    public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
        this.ocContractproDomainList = ocContractproDomainList;
    }

    public String getContractCtrlSeqno() {
        return contractCtrlSeqno;
    }

    /**
     * Plain string with no label and no effect on any other field.
     */
    public void setContractCtrlSeqno(String contractCtrlSeqno) {
        this.contractCtrlSeqno = contractCtrlSeqno;
    }

    public List<OcContractSettlDomain> getOcContractSettlList() {
        return ocContractSettlList;
    }

    public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
        this.ocContractSettlList = ocContractSettlList;
    }

    public List<OcPackageDomain> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<OcPackageDomain> packageList) {
        this.packageList = packageList;
    }

    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Raw field, possibly null. The null-to-zero rule applies only inside the contractOkMoney
     * calculations.
     */
    public BigDecimal getContractOremoney() {
        return contractOremoney;
    }

    /**
     * Mirrors setDataBmoney: changing the difference amount recomputes contractOkMoney from the
     * current dataBmoney. For example, with dataBmoney 200 and this set to 50, contractOkMoney
     * becomes 150. If dataBmoney is still null at this point, the result is -50 until dataBmoney
     * is set.
     */
    public void setContractOremoney(BigDecimal contractOremoney) {
        // Assigned before the recompute, so getContractOremoney below already returns the new
        // value.
        this.contractOremoney = contractOremoney;
        BigDecimal tempcontractMoney = getDataBmoney();
        if (tempcontractMoney == null) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        BigDecimal tempcontractOremoney = getContractOremoney();
        if (tempcontractOremoney == null) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // The result may be negative whenever the difference amount exceeds the settlement amount.
        // Nothing here clamps it at zero.
        setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
    }

    public BigDecimal getContractOrefnum() {
        return contractOrefnum;
    }

    /**
     * Unlike setContractOremoney, this leaves contractOkMoney as it was.
     */
    public void setContractOrefnum(BigDecimal contractOrefnum) {
        this.contractOrefnum = contractOrefnum;
    }

    public BigDecimal getContractOrefweight() {
        return contractOrefweight;
    }

    public void setContractOrefweight(BigDecimal contractOrefweight) {
        this.contractOrefweight = contractOrefweight;
    }

    /**
     * Always recomputes contractOkMoney before returning it, as dataBmoney minus contractOremoney
     * with a null on either side counted as zero. A value stored through setContractOkMoney
     * therefore never survives a read through this getter. For example, dataBmoney 100.00 and
     * contractOremoney 15.50 give 84.50, and a null dataBmoney with contractOremoney 20 gives -20.
     */
    public BigDecimal getContractOkMoney() {
        BigDecimal tempcontractMoney = getDataBmoney();
        if (tempcontractMoney == null) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        BigDecimal tempcontractOremoney = getContractOremoney();
        if (tempcontractOremoney == null) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // The result goes through the setter, so after any read the stored field and the returned
        // value are the same object.
        setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
        return contractOkMoney;
    }

    /**
     * Any value stored here is replaced the next time dataBmoney or contractOremoney is set or
     * contractOkMoney is read. To change the reported amount, set those two inputs instead.
     */
    public void setContractOkMoney(BigDecimal contractOkMoney) {
        this.contractOkMoney = contractOkMoney;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The creation time is held by reference and not compared with gmtModified.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Any Date, or null, replaces the stored value, with no check against gmtCreate.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Accepts any Integer, null included, and does not touch dataStatestr.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getOaflag() {
        return oaflag;
    }

    /**
     * Like the other unlabelled strings, it stores null or any text unchanged.
     */
    public void setOaflag(String oaflag) {
        this.oaflag = oaflag;
    }

    public String getPmpay() {
        return pmpay;
    }

    public void setPmpay(String pmpay) {
        this.pmpay = pmpay;
    }

    public String getCoppay() {
        return coppay;
    }

    public void setCoppay(String coppay) {
        this.coppay = coppay;
    }

    public String getUrpay() {
        return urpay;
    }

    public void setUrpay(String urpay) {
        this.urpay = urpay;
    }

    public String getIntpay() {
        return intpay;
    }

    public void setIntpay(String intpay) {
        this.intpay = intpay;
    }

    public String getBlance() {
        return blance;
    }

    /**
     * Unrelated to contractBlance. The two hold separate values.
     */
    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getPmode() {
        return pmode;
    }

    /**
     * Unrelated to contractPmode. Setting one does not update the other.
     */
    public void setPmode(String pmode) {
        this.pmode = pmode;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getNinvpro() {
        return ninvpro;
    }

    public void setNinvpro(String ninvpro) {
        this.ninvpro = ninvpro;
    }

    public String getInvp() {
        return invp;
    }

    public void setInvp(String invp) {
        this.invp = invp;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getReg() {
        return reg;
    }

    /**
     * The last of the unlabelled string setters. It stores its argument as given, and nothing else
     * in the class reads this field.
     */
    public void setReg(String reg) {
        this.reg = reg;
    }
}

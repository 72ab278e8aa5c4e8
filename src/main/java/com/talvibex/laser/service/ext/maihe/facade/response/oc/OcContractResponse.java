/*
 * Holds one order record from a remote reply, together with whether that call succeeded.
 * makeDomain parses a JSON reply body into an ApplyPriceResponse envelope. It maps an error code
 * of exactly "0" to success and keeps the envelope's data payload, and it maps any other non-blank
 * code to failure with the reply's message and code. The other members are plain bean properties,
 * most tagged with ColumnName labels, and makeDomain never fills them. contractOkMoney is the
 * exception: it is derived as dataBmoney minus contractOremoney, with null read as zero. Both of
 * those setters and its own getter recompute it.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.maihe.facade.response.mpr.ApplyPriceResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class OcContractResponse extends SupperResponse {

    /**
     * Prefix for the log key written by makeDomain, giving the key
     * "OcContractResponse.makeDomain.queryGoodsResponse".
     */
    private static String SYS_CODE = "OcContractResponse";

    /**
     * One logger shared by every instance; only makeDomain's unrecognised-reply branch writes to
     * it.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(OcContractResponse.class);

    /**
     * The code map and pageList are public and also have accessors, so they can be changed without
     * the setters; makeDomain never writes either of them.
     */
    public Map<String, Object> code;
    /**
     * The only property makeDomain fills: on success it receives the envelope's data payload by
     * reference, in whatever shape the JSON binder produced.
     */
    public Object data;
    public List<Map<String, Object>> pageList;
    /**
     * Separate from the inherited message: makeDomain reports failure through setMsg and
     * setErrorCode and never calls setErrorMessage, so this stays null unless a caller sets it.
     */
    private    String errorMessage;
    private String callDataState;

    public String  getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Map<String, Object> getCode() {
        return code;
    }

    public void setCode(Map<String, Object> code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<Map<String, Object>> getPageList() {
        return pageList;
    }

    public void setPageList(List<Map<String, Object>> pageList) {
        this.pageList = pageList;
    }

    @Override
    public void makeDomain(String body) {
        // Guard against an empty reply. It marks the call failed with the message "returned
        // information is empty" and returns before any parsing, so data keeps whatever it held
        // before.
        if (StringUtils.isEmpty(body)) {
            this.setSuccess(false);
            this.setMsg("返回信息为空");
            return;
        }

        // The whole body is bound to the ApplyPriceResponse envelope, and only its errorCode,
        // errorMessage and data are read afterwards.
        ApplyPriceResponse queryGoodsResponse = (ApplyPriceResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, ApplyPriceResponse.class);
        // A null parse result and a blank error code are treated alike as an unrecognised reply
        // and drop to the logging branch below.
        if(null != queryGoodsResponse && !StringUtils.isBlank(queryGoodsResponse.getErrorCode())){

            // Success needs the text to equal "0" exactly. For example, "00" or " 0" (non-blank,
            // so it passes the check above) both take the failure branch.
            if ("0".equals(String.valueOf(queryGoodsResponse.getErrorCode()))) {
                this.setSuccess(true);
                this.setData(queryGoodsResponse.getData());
            } else {
                this.setSuccess(false);
                // String.valueOf turns a missing message into the four-character text "null". A
                // reply of {"errorCode":"E1"} therefore ends with msg "null" and errorCode "E1".
                this.setMsg(String.valueOf(queryGoodsResponse.getErrorMessage()));
                this.setErrorCode(String.valueOf(queryGoodsResponse.getErrorCode()));
            }
        }else{
            // Only the raw body is logged here. Neither success nor message is set, so a caller
            // sees whatever the object held before this call.
            logger.error(SYS_CODE + ".makeDomain.queryGoodsResponse", body);
        }
    }

    public String getCallDataState() {
        return callDataState;
    }

    public void setCallDataState(String callDataState) {
        this.callDataState = callDataState;
    }

    private String businessOrderno;

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    /**
     * Each ColumnName value is the Chinese label for its property; these two read as warehouse
     * name and warehouse code.
     */
    @ColumnName("仓库名称")
    private String warehouseName;

    @ColumnName("仓库code")
    private String warehouseCode;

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

    /**
     * Labelled as the auto-increment column; as an Integer it stays null until a setter runs.
     */
    @ColumnName("自增列")
    private Integer contractId;
    /**
     * Four bill-code strings follow: order bill number, order batch, related bill number and
     * related order batch. No setter checks one against another.
     */
    @ColumnName("订单单据号")
    private String contractBillcode;
    @ColumnName("订单批次")
    private String contractBbillcode;
    @ColumnName("关联单据号")
    private String  contractNbillcode;
    @ColumnName("关联订单批次")
    private String  contractNbbillcode;
    @ColumnName("关联订单批次")
    private String  contractObillcode;
    @ColumnName("资源类别")
    private String  goodsClass;
    /**
     * Main currency and auxiliary currency are kept as separate strings, apart from the single
     * ddTypeCurrency field further down; nothing here keeps them consistent.
     */
    @ColumnName("主币种")
    private String pricesetCurrency;

    @ColumnName("辅币种")
    private String pricesetCurrency1;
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

    public Integer     getContractId() {
        return contractId;
    }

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
    /**
     * Members come as code/name pairs: member, property-rights user, buyer and group leader. Each
     * half has its own setter, so a code can change without its name.
     */
    @ColumnName("会员代码")
    private String  memberCode;
    @ColumnName("物权用户代码")
    private String  memberMcode;
    @ColumnName("物权用户名称")
    private String  memberMname;
    @ColumnName("会员名称")
    private String  memberName;

    @ColumnName("买家代码")
    private String  memberBcode;
    @ColumnName("买家名称")
    private String  memberBname;

    @ColumnName("团长名称")
    private String memberGname;

    @ColumnName("团长代码")
    private String memberGcode;

    /**
     * Pickup code and avatar address are free text with no format check.
     */
    @ColumnName("提货码")
    private String  contractDelcode;
    @ColumnName("头像地址")
    private String contractUserurl;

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

    /**
     * Channel code and name, paired like the member fields and likewise set independently.
     */
    @ColumnName("频道代码")
    private String  mschannelCode;
    @ColumnName("频道名称")
    private String mschannelName;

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
    /**
     * Supplier code and name; these are separate from the distributor code and name held in
     * goodsSupplierCode and goodsSupplierName.
     */
    @ColumnName("供应商代码")
    private String  memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;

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
    /**
     * Order nature, customer code, company code and company short name follow; all are plain
     * strings with no derived value.
     */
    @ColumnName("订单性质")
    private String  contractProperty;
    @ColumnName("客户代码")
    private String  custrelCode;
    @ColumnName("公司代码")
    private String  companyCode;
    @ColumnName("公司简称")
    private String  companyShortname;
    private String  departCode;
    @ColumnName("部门代码")
    private String departShortname;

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
    private String  employeeCode;
    @ColumnName("员工名称")
    private String employeeName;
    /**
     * Distribution channel code and name; distinct from mschannelCode and mschannelName above and
     * from the payment channel fields further down.
     */
    @ColumnName("分销渠道代码")
    private String channelCode;
    @ColumnName("分销渠道名称")
    private String channelName;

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
    /**
     * Order type and its type property. The latter is labelled as telling apart a
     * contract-referenced order from a shipping or transit one; both are stored as free strings.
     */
    @ColumnName("订单类型")
    private String  contractType;
    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String  contractTypepro;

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
    /**
     * Settlement method (full payment, deposit or financing) and payment mode (on-site or
     * off-site, i.e. online or offline) are kept as text codes.
     */
    @ColumnName("结算方式全款订金融资")
    private String  contractBlance;
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String  contractPmode;
    /**
     * Labelled 0 express, 1 self-pickup, 2 logistics delivery. Unlike the Integer flags further
     * down, this is a String, so compare it as "0", "1" or "2", not as a number.
     */
    @ColumnName("提货方式.0:快递；1:自提；2:物流配送")
    private String  contractPumode;
    /**
     * Quantity, weight, auxiliary weight and points are BigDecimal, so null means "not supplied";
     * only the contractOkMoney logic treats a null amount as zero.
     */
    @ColumnName("数量")
    private BigDecimal  goodsNum;
    @ColumnName("重量")
    private BigDecimal  goodsWeight;
    @ColumnName("辅助重量")
    private BigDecimal  goodsAssistweight;
    @ColumnName("积分")
    private BigDecimal  pricesetRefrice;
    /**
     * Settled and paid pairs for goods money, deposit and additional goods money. No setter ties a
     * settled amount to its paid counterpart.
     */
    @ColumnName("已结算货款含税金额")
    private BigDecimal  contractGmoney;
    @ColumnName("已付货款含税金额")
    private BigDecimal  contractPaygmoney;
    @ColumnName("已结算保证金")
    private BigDecimal  contractAmoney;
    @ColumnName("已付保证金")
    private BigDecimal  contractPayamoney;
    @ColumnName("已结算追加货款含税金额")
    private BigDecimal  contractEarnest;
    @ColumnName("已付追加货款含税金额")
    private BigDecimal contractPaymoney;
    /**
     * Every Date setter stores the caller's object itself, so changing that Date afterwards also
     * changes this response.
     */
    @ColumnName("付款截止日期")
    private Date contractPaydate;
    /**
     * Sales amount, final sales amount and final goods amount, all tax-inclusive, are independent
     * fields; none is computed from another here.
     */
    @ColumnName("销售含税金额")
    private BigDecimal  contractInmoney;
    @ColumnName("最终销售含税金额")
    private BigDecimal  contractMoney;
    @ColumnName("最终商品含税金额")
    private BigDecimal  goodsMoney;
    @ColumnName("币种")
    private String  ddTypeCurrency;
    /**
     * Settlement quantity, weight and amount. Of these, only dataBmoney takes part in the
     * contractOkMoney derivation.
     */
    @ColumnName(value = "结算数量")
    private BigDecimal  dataBnum;
    @ColumnName(value = "结算重量")
    private BigDecimal  dataBweight;
    @ColumnName("结算金额")
    private BigDecimal  dataBmoney;
    /**
     * Unit-price discount and total discount, each with a free-text explanation held as a separate
     * string.
     */
    @ColumnName("单价优惠额")
    private BigDecimal  goodsPinprice;
    @ColumnName("单价优惠说明")
    private String  goodsPbillno;
    @ColumnName("总额优惠额")
    private BigDecimal  goodsPmoney;
    @ColumnName("总额优惠说明")
    private String  goodsPmbillno;
    @ColumnName("地区名称")
    private String  areaName;
    @ColumnName("合同备注")
    private String  contractRemark;

    /**
     * Minimum purchase quantity and unit weight; no setter checks them against goodsNum or
     * goodsWeight.
     */
    @ColumnName("最小购买量")
    private BigDecimal  goodsMinnum;

    @ColumnName("单重")
    private BigDecimal  goodsOnenum;

    /**
     * Four deadline dates follow: effective, deposit, invoice and order validity. No ordering
     * among them is checked.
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
     * Labelled 0 shown, 1 hidden. The setter accepts any Integer, including null, so that range is
     * recorded only by the label.
     */
    @ColumnName("订单是否显示0显示1不显示")
    private Integer     contractShow;

    @ColumnName("电子合同URL")
    private String contractEcurl;
    /**
     * Electronic contract flag, labelled 0 cannot issue, 1 may issue, 2 issued. Invoice state
     * below is labelled 0 not issued, 1 applied, 2 done; neither setter checks the range.
     */
    @ColumnName("电子合同0不开1可以开2已开")
    private Integer     contractEcflag;
    @ColumnName("发票状态0未开1申请2完成")
    private Integer     contractInvstate;
    @ColumnName("地区代码")
    private String  areaCode;
    @ColumnName("发票信息")
    private String contractInvoice;
    /**
     * Logistics fee plus the receiver's phone, address and name, all stored unchecked.
     */
    @ColumnName("物流费用")
    private BigDecimal  goodsLogmoney;
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;
    @ColumnName("收货人")
    private String goodsReceiptMem;
    /**
     * State description text; it is not derived from the Integer dataState further down, so the
     * two can disagree.
     */
    @ColumnName("状态说明")
    private String dataStatestr;
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Tenant and trade sequence codes, plain strings with no format check.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("交易编号")
    private String ptradeSeqno;

    @ColumnName("配送商代码")
    private String goodsSupplierCode;

    @ColumnName("配送商名称")
    private String goodsSupplierName;

    /**
     * Payment channel code and name (labelled as such), kept apart from the distribution and
     * display channel fields above.
     */
    @ColumnName("支付渠道代码")
    private String fchannelCode;

    @ColumnName("支付渠道名称")
    private String faccountName;

    /**
     * Cashback amount; the evaluation flag is labelled 0 not evaluated, 1 evaluated.
     */
    @ColumnName("返现金额")
    private BigDecimal cashback;
    @ColumnName("评价状态(0:未评价1:已评价)")
    private Integer contractAppraise;
    /**
     * Shipped quantity and weight; nothing here compares them with the ordered goodsNum or
     * goodsWeight.
     */
    @ColumnName("发货数量")
    private BigDecimal contractSendnum;
    @ColumnName("发货重量")
    private BigDecimal contractSendweight;
    /**
     * Refund flag and refund amount are set separately, so a refund amount can exist whatever the
     * flag holds.
     */
    @ColumnName("退款状态")
    private Integer refundFlag;

    @ColumnName("退款金额")
    private BigDecimal refundMoney;
    /**
     * Labelled original contract state, distinct from dataState; each has its own accessors.
     */
    @ColumnName("原合同状态")
    private Integer contractState;
    @ColumnName("操作员代码")
    private String userCode;
    @ColumnName("操作员名称")
    private String userName;

    /**
     * The refund domain and child lists here are returned and stored by reference, so a caller
     * that mutates a returned list changes this response.
     */
    public OcRefundDomain getOcRefundDomain() {
        return ocRefundDomain;
    }

    public void setOcRefundDomain(OcRefundDomain ocRefundDomain) {
        this.ocRefundDomain = ocRefundDomain;
    }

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

    /**
     * Plain control sequence number holder with no logic.
     */
    public String getContractCtrlSeqno() {
        return contractCtrlSeqno;
    }

    public void setContractCtrlSeqno(String contractCtrlSeqno) {
        this.contractCtrlSeqno = contractCtrlSeqno;
    }

    private String      contractCtrlSeqno;
    /**
     * Child collections (settlement, package, goods, order items, shipping log, shipped goods)
     * start as null, with no empty defaults. A caller must check for null before iterating.
     */
    private List<OcContractSettlDomain> ocContractSettlList;
    private List<OcPackageDomain> packageList;
    private List<OcContractGoodsDomain> goodsList;

    List<OcContractproDomain> ocContractproDomainList;
    private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;
    private OcRefundDomain ocRefundDomain;
    List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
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
     * Difference amount, quantity and weight. Only the amount feeds contractOkMoney; the quantity
     * and weight are plain holders.
     */
    @ColumnName("差额金额")
    private BigDecimal contractOremoney;

    @ColumnName("差额数量")
    private BigDecimal contractOrefnum;

    @ColumnName("差额重量")
    private BigDecimal contractOrefweight;

    /**
     * Derived field with no label: settlement amount minus difference amount. It is rewritten by
     * setDataBmoney, setContractOremoney and getContractOkMoney.
     */
    private BigDecimal contractOkMoney;

    /**
     * Creation and modification times; like the other Date fields they are held by reference.
     */
    @ColumnName("创建时间")
    private Date     gmtCreate;
    @ColumnName("修改时间")
    private Date     gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * Integer state with no range check; dataStatestr carries its text separately.
     */
    @ColumnName("状态")
    private Integer     dataState;
    /**
     * These unlabelled string fields are plain holders; nothing in this class reads or derives
     * them.
     */
    private String pmpay;
    private String  coppay;
    private String urpay;
    private String  intpay;
    private String blance;
    private String pmode;
    private String freight;

    /**
     * The oaflag accessors sit before the field's declaration, which Java allows for fields used
     * inside methods.
     */
    public String getOaflag() {
        return oaflag;
    }

    public void setOaflag(String oaflag) {
        this.oaflag = oaflag;
    }

    private String ninvpro;
    private String invp;
    private String  ref;
    private String  reg;
    private String oaflag;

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

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getPmode() {
        return pmode;
    }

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

    public void setReg(String reg) {
        this.reg = reg;
    }

    public BigDecimal getContractOremoney() {
        return contractOremoney;
    }

    /**
     * Stores the new difference and then recomputes contractOkMoney, treating null on either side
     * as zero. For example, with dataBmoney 100.00, setting 15.50 yields 84.50; with dataBmoney
     * still null, setting 20 yields -20.
     */
    public void setContractOremoney(BigDecimal contractOremoney) {
        this.contractOremoney = contractOremoney;
        BigDecimal tempcontractMoney = this.getDataBmoney();
        if (null == tempcontractMoney) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        BigDecimal tempcontractOremoney = this.getContractOremoney();
        if (null == tempcontractOremoney) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // Because both this setter and setDataBmoney recompute, the final contractOkMoney is the
        // same whichever of the two is set first.
        this.setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
    }

    public BigDecimal getContractOrefnum() {
        return contractOrefnum;
    }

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
     * The value is recomputed on every read, so the getter reflects the current dataBmoney and
     * contractOremoney even if their fields were changed without the setters.
     */
    public BigDecimal getContractOkMoney() {
        BigDecimal tempcontractMoney = this.getDataBmoney();
        if (null == tempcontractMoney) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        BigDecimal tempcontractOremoney = this.getContractOremoney();
        if (null == tempcontractOremoney) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // This overwrite is why a value passed to setContractOkMoney is never what the getter
        // returns. For example, storing 50 while dataBmoney is 80 and contractOremoney is null
        // reads back as 80.
        this.setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
        return contractOkMoney;
    }

    /**
     * Plain store; the next call to getContractOkMoney, setDataBmoney or setContractOremoney
     * replaces it with the derived difference.
     */
    public void setContractOkMoney(BigDecimal contractOkMoney) {
        this.contractOkMoney = contractOkMoney;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String  getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String  ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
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

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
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
    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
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

    /**
     * Mirrors setContractOremoney: it stores the settlement amount and recomputes contractOkMoney.
     * For example, setting null while the difference is 5 yields -5.
     */
    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
        BigDecimal tempcontractMoney = this.getDataBmoney();
        if (null == tempcontractMoney) {
            tempcontractMoney = BigDecimal.ZERO;
        }
        BigDecimal tempcontractOremoney = this.getContractOremoney();
        if (null == tempcontractOremoney) {
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // BigDecimal subtract keeps the larger scale, so 100 minus 15.50 gives 84.50, not 84.5.
        this.setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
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

    /**
     * The returned Integer may be null as well as 0 or 1; treat null as its own case.
     */
    public Integer getContractShow() {
        return contractShow;
    }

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

    public void setContractEcflag(Integer contractEcflag) {
        this.contractEcflag = contractEcflag;
    }

    /**
     * Like contractEcflag, this may hold null or any Integer the setter was given.
     */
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

    /**
     * The returned text is whatever was last set; it is not rebuilt from dataState.
     */
    public String getDataStatestr() {
        return dataStatestr;
    }

    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr;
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
     * Null when no cashback was supplied; nothing here defaults it to zero.
     */
    public BigDecimal getCashback() {
        return cashback;
    }

    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    /**
     * May be null besides the labelled 0 and 1 values, since the setter stores any Integer.
     */
    public Integer getContractAppraise() {
        return contractAppraise;
    }

    public void setContractAppraise(Integer contractAppraise) {
        this.contractAppraise = contractAppraise;
    }
}

/*
 * Carries one order or contract record as a mutable bean: scalar fields tagged with ColumnName
 * captions, nested lists of child records, and a single refund object. No setter validates its
 * input. The only logic ties three amounts together: setDataBmoney, setContractOremoney and
 * getContractOkMoney each recompute the net amount from the settled and difference amounts, so
 * callers may set those two in either order. Every instance field is a reference type, so each
 * reads as null until something assigns it. Amounts, codes and flags must therefore be
 * null-checked before use.
 */
package com.talvibex.laser.service.ext.skshu.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;

/**
 * This domain holds one contract or order with its amounts, parties and dates, plus nested lists
 * of settlements, packages, goods, properties and send-goods records. The ColumnName labels give
 * each field's displayed column name.
 */
public class OcContractDomain extends BaseDomain  implements Serializable   {

    /**
     * This field and the other unannotated fields carry no ColumnName label, so no column caption
     * is attached to them.
     */
    private String callDataState;

    /**
     * Boxed Integer, so an unsaved record can carry a null id. Compare ids with equals, since ==
     * on two Integer objects outside the small cached range compares references, not values.
     */
    @ColumnName(value = "自增列")
    private Integer contractId;

    /**
     * The bill codes from here on are free text, with no format or uniqueness check in this class.
     * Any lookup that matches them must compare with equals.
     */
    @ColumnName(value = "订单单据号")
    private String contractBillcode;

    @ColumnName(value = "订单批次")
    private String contractBbillcode;

    @ColumnName(value = "关联单据号")
    private String contractNbillcode;

    @ColumnName(value = "关联订单批次")
    private String contractNbbillcode;

    /**
     * Shares its caption with contractNbbillcode, so only the field names, not the captions, tell
     * these two codes apart.
     */
    @ColumnName(value = "关联订单批次")
    private String contractObillcode;

    @ColumnName(value = "资源类别")
    private String goodsClass;

    private String businessOrderno;

    /**
     * Member, buyer, group-leader and supplier details come in code and name pairs set one field
     * at a time. Nothing here keeps a code consistent with its name.
     */
    @ColumnName(value = "会员代码")
    private String memberCode;

    @ColumnName(value = "物权用户代码")
    private String memberMcode;

    @ColumnName(value = "物权用户名称")
    private String memberMname;

    @ColumnName(value = "会员名称")
    private String memberName;

    @ColumnName(value = "买家代码")
    private String memberBcode;

    @ColumnName(value = "买家名称")
    private String memberBname;

    @ColumnName(value = "团长名称")
    private String memberGname;

    @ColumnName(value = "团长代码")
    private String memberGcode;

    /**
     * Stored as a String, so a pickup code with leading zeros keeps them; an integer type would
     * drop them.
     */
    @ColumnName(value = "提货码")
    private String contractDelcode;

    @ColumnName(value = "头像地址")
    private String contractUserurl;

    /**
     * This channel code and name pair is independent of channelCode and channelName further down.
     * Neither pair is ever copied into the other here.
     */
    @ColumnName(value = "频道代码")
    private String mschannelCode;

    @ColumnName(value = "频道名称")
    private String mschannelName;

    @ColumnName(value = "供应商代码")
    private String memberCcode;

    @ColumnName(value = "供应商名称")
    private String memberCname;

    @ColumnName(value = "订单性质")
    private String contractProperty;

    @ColumnName(value = "客户代码")
    private String custrelCode;

    @ColumnName(value = "公司代码")
    private String companyCode;

    @ColumnName(value = "公司简称")
    private String companyShortname;

    /**
     * departCode has no caption, while departShortname just below carries the department-code
     * caption.
     */
    private String departCode;

    @ColumnName(value = "部门代码")
    private String departShortname;

    private String employeeCode;

    @ColumnName(value = "员工名称")
    private String employeeName;

    @ColumnName(value = "分销渠道代码")
    private String channelCode;

    @ColumnName(value = "分销渠道名称")
    private String channelName;

    /**
     * Type and type property are two separate strings. Setting one neither derives nor checks the
     * other.
     */
    @ColumnName(value = "订单类型")
    private String contractType;

    @ColumnName(value = "订单类型属性(引合同、发货/中转)")
    private String contractTypepro;

    /**
     * The label names full payment, deposit and financing as the settlement modes.
     */
    @ColumnName(value = "结算方式全款订金融资")
    private String contractBlance;

    /**
     * The label describes the values as on-site or off-site, meaning online or offline payment.
     */
    @ColumnName(value = "付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    /**
     * The label lists the codes 0 for express delivery, 1 for self pickup and 2 for logistics
     * delivery. The value is kept as a String, so compare it with "0", "1" or "2".
     */
    @ColumnName(value = "提货方式.0:快递；1:自提；2:物流配送")
    private String contractPumode;

    /**
     * Quantity, weight and auxiliary weight are BigDecimal, so fractional values keep their exact
     * scale. A null here means not set and is not treated as zero anywhere in this class.
     */
    @ColumnName(value = "数量")
    private BigDecimal goodsNum;

    @ColumnName(value = "重量")
    private BigDecimal goodsWeight;

    @ColumnName(value = "辅助重量")
    private BigDecimal goodsAssistweight;

    /**
     * Points are held as BigDecimal like the money fields, so fractional points can be
     * represented.
     */
    @ColumnName(value = "积分")
    private BigDecimal pricesetRefrice;

    /**
     * The next six amounts pair settled and paid figures for goods money, deposit and additional
     * goods money. None of them takes part in the contractOkMoney calculation, and nothing here
     * checks that a paid figure stays within its settled one.
     */
    @ColumnName(value = "已结算货款含税金额")
    private BigDecimal contractGmoney;

    @ColumnName(value = "已付货款含税金额")
    private BigDecimal contractPaygmoney;

    @ColumnName(value = "已结算保证金")
    private BigDecimal contractAmoney;

    @ColumnName(value = "已付保证金")
    private BigDecimal contractPayamoney;

    @ColumnName(value = "已结算追加货款含税金额")
    private BigDecimal contractEarnest;

    @ColumnName(value = "已付追加货款含税金额")
    private BigDecimal contractPaymoney;

    /**
     * java.util.Date is mutable and the getter hands back the stored object, so changing a
     * returned date changes this record. The same holds for every Date field in this class.
     */
    @ColumnName(value = "付款截止日期")
    private Date contractPaydate;

    /**
     * contractInmoney, contractMoney and goodsMoney are stored independently. No discount, freight
     * or refund field is subtracted from them here, so callers must keep the three consistent.
     */
    @ColumnName(value = "销售含税金额")
    private BigDecimal contractInmoney;

    @ColumnName(value = "最终销售含税金额")
    private BigDecimal contractMoney;

    @ColumnName(value = "最终商品含税金额")
    private BigDecimal goodsMoney;

    /**
     * The currency is a code string set on its own. No amount field carries its own currency
     * beyond this field and the two priceset currencies.
     */
    @ColumnName(value = "币种")
    private String ddTypeCurrency;

    /**
     * The settled quantity, weight and amount form a group. Only the amount, dataBmoney, feeds
     * contractOkMoney.
     */
    @ColumnName(value = "结算数量")
    private BigDecimal dataBnum;

    @ColumnName(value = "结算重量")
    private BigDecimal dataBweight;

    /**
     * Assigning this field directly, for example by reflection, skips the refresh in
     * setDataBmoney. getContractOkMoney still returns the right net amount because it recomputes
     * on every call. Only a direct read of the contractOkMoney field could then be stale.
     */
    @ColumnName(value = "结算金额")
    private BigDecimal dataBmoney;

    /**
     * Unit and total discounts each pair an amount with a text note. Neither amount is subtracted
     * from any total in this class.
     */
    @ColumnName(value = "单价优惠额")
    private BigDecimal goodsPinprice;

    @ColumnName(value = "单价优惠说明")
    private String goodsPbillno;

    @ColumnName(value = "总额优惠额")
    private BigDecimal goodsPmoney;

    @ColumnName(value = "总额优惠说明")
    private String goodsPmbillno;

    @ColumnName(value = "地区名称")
    private String areaName;

    @ColumnName(value = "合同备注")
    private String contractRemark;

    /**
     * Minimum purchase quantity and unit weight are only stored. goodsNum is never checked against
     * the minimum here.
     */
    @ColumnName(value = "最小购买量")
    private BigDecimal goodsMinnum;

    @ColumnName(value = "单重")
    private BigDecimal goodsOnenum;

    /**
     * The effective, deposit, invoice and validity deadlines are independent dates, and no order
     * between them is enforced.
     */
    @ColumnName(value = "生效截止日期")
    private Date contractEffectivedate;

    @ColumnName(value = "定金截止日期")
    private Date contractDepositdate;

    @ColumnName(value = "发票截止日期")
    private Date contractInvoicedate;

    @ColumnName(value = "订单有效日期")
    private Date contractValidate;

    /**
     * The label gives 0 as shown and 1 as hidden.
     */
    @ColumnName(value = "订单是否显示0显示1不显示")
    private Integer contractShow;

    /**
     * The URL is kept as free text and is neither parsed nor checked.
     */
    @ColumnName(value = "电子合同URL")
    private String contractEcurl;

    /**
     * The label gives 0 as not allowed, 1 as may be issued and 2 as already issued.
     */
    @ColumnName(value = "电子合同0不开1可以开2已开")
    private Integer contractEcflag;

    /**
     * The label gives 0 as not invoiced, 1 as applied for and 2 as completed.
     */
    @ColumnName(value = "发票状态0未开1申请2完成")
    private Integer contractInvstate;

    /**
     * Area code and areaName are set separately, so a code and name can disagree unless callers
     * set both together.
     */
    @ColumnName(value = "地区代码")
    private String areaCode;

    @ColumnName(value = "发票信息")
    private String contractInvoice;

    /**
     * Freight is a separate amount that no total in this class includes.
     */
    @ColumnName(value = "物流费用")
    private BigDecimal goodsLogmoney;

    @ColumnName(value = "收货联系方式")
    private String goodsReceiptPhone;

    /**
     * The bean property name follows the field spelling goodsReceiptArrdess, so mapping by
     * property name must use that exact key.
     */
    @ColumnName(value = "收货地址")
    private String goodsReceiptArrdess;

    @ColumnName(value = "收货人")
    private String goodsReceiptMem;

    @ColumnName(value = "状态说明")
    private String dataStatestr;

    @ColumnName(value = "appcode")
    private String appmanageIcode;

    @ColumnName(value = "租户ID")
    private String tenantCode;

    @ColumnName(value = "交易编号")
    private String ptradeSeqno;

    @ColumnName(value = "配送商代码")
    private String goodsSupplierCode;

    @ColumnName(value = "配送商名称")
    private String goodsSupplierName;

    /**
     * The payment channel code and account name are set independently, like the other code and
     * name pairs.
     */
    @ColumnName(value = "支付渠道代码")
    private String fchannelCode;

    @ColumnName(value = "支付渠道名称")
    private String faccountName;

    /**
     * Cashback is not subtracted from any amount here.
     */
    @ColumnName(value = "返现金额")
    private BigDecimal cashback;

    /**
     * The label gives 0 as not yet reviewed and 1 as reviewed.
     */
    @ColumnName(value = "评价状态(0:未评价1:已评价)")
    private Integer contractAppraise;

    /**
     * Sent quantity and weight are kept apart from goodsNum and goodsWeight. Nothing here compares
     * them, so a sent figure above the ordered one is accepted.
     */
    @ColumnName(value = "发货数量")
    private BigDecimal contractSendnum;

    @ColumnName(value = "发货重量")
    private BigDecimal contractSendweight;

    /**
     * refundFlag is a boxed code with no captioned values. It is not tied to refundMoney or
     * ocRefundDomain, and each of the three is set on its own.
     */
    @ColumnName(value = "退款状态")
    private Integer refundFlag;

    @ColumnName(value = "退款金额")
    private BigDecimal refundMoney;

    /**
     * This holds the prior contract state. The current state is kept separately in dataState.
     */
    @ColumnName(value = "原合同状态")
    private Integer contractState;

    /**
     * Operator code and name are set only by callers; nothing here fills them in.
     */
    @ColumnName(value = "操作员代码")
    private String userCode;

    @ColumnName(value = "操作员名称")
    private String userName;

    /**
     * Warehouse name and code, like the other name and code pairs, are set independently.
     */
    @ColumnName(value = "仓库名称")
    private String warehouseName;

    @ColumnName(value = "仓库code")
    private String warehouseCode;
    /**
     * This is the main currency code. pricesetCurrency1, declared after its accessors, holds the
     * secondary currency.
     */
    @ColumnName(value = "主币种")
    private String pricesetCurrency;

    /**
     * Plain accessors for the main currency. Unlike the two amount setters, the currency setters
     * update nothing else.
     */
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
     * This is the secondary currency, paired with pricesetCurrency. Its accessors appear above the
     * declaration, which Java allows.
     */
    @ColumnName(value = "辅币种")
    private String pricesetCurrency1;


    /**
     * This class implements Serializable. Keep this value fixed while serialized instances must
     * still be readable.
     */
    private static final long serialVersionUID = 6849581447133604170L;

    /**
     * The control sequence number is a plain String with no caption and no link to any other
     * field.
     */
    private String contractCtrlSeqno;

    /**
     * Each nested list is held by reference and stays null until a setter assigns it. Callers
     * should check for null before iterating.
     */
    private List<OcContractSettlDomain> ocContractSettlList;

    /**
     * Java serialization of this record also writes every non-null nested list and the refund
     * object. Their elements must therefore be serializable, or writing fails with
     * NotSerializableException.
     */
    private List<OcPackageDomain> packageList;

    /**
     * goodsList is separate from sgSendgoodsGoodsDomainList. Nothing here copies between the two
     * or checks that they match.
     */
    private List<OcContractGoodsDomain> goodsList;

    /**
     * This field and sgSendgoodsGoodsDomainList at 339 are package-private, unlike the other
     * fields, so classes in the same package can reach them without the accessors.
     */
    List<OcContractproDomain> ocContractproDomainList;

    /**
     * The send-goods log list has private access, unlike the send-goods goods list below it.
     */
    private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;
    /**
     * The refund record is a single object, not a list. It is null when none has been set.
     */
    private OcRefundDomain ocRefundDomain;
    List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
    public String getCallDataState() {
        return callDataState;
    }

    public void setCallDataState(String callDataState) {
        this.callDataState = callDataState;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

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
     * Any string is accepted, so values other than the three captioned codes pass through
     * unchecked.
     */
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

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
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

    /**
     * Returns the raw field, which may be null. Callers who want the net figure, with null read as
     * zero, should call getContractOkMoney.
     */
    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    /**
     * Setting the settled amount also refreshes contractOkMoney. This keeps the derived field in
     * step whichever of its two inputs is set last, and in any order.
     */
    public void setDataBmoney(BigDecimal dataBmoney) {
        // The field is assigned first because the getter call below reads it. Swapping the order
        // would compute the net amount from the previous settled value.
        this.dataBmoney = dataBmoney;
        // The value is read back through the getter rather than from the parameter, so a null
        // argument is handled by the zero default below.
        BigDecimal tempcontractMoney = getDataBmoney();

        // BigDecimal.ZERO has scale 0 and subtract keeps the larger operand scale, so 250.00 minus
        // ZERO still yields 250.00 with scale 2.
        if(null == tempcontractMoney){
            tempcontractMoney = BigDecimal.ZERO;
        }
        // The difference amount may not be set yet when this setter runs. It then counts as zero,
        // so contractOkMoney equals the settled amount until setContractOremoney is called.
        BigDecimal tempcontractOremoney = getContractOremoney();
        // Only the local variable is replaced. The contractOremoney field stays null, so
        // getContractOremoney still returns null afterwards.
        if(null == tempcontractOremoney){
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // For example, 250.00 minus 0 gives 250.00 at this point. A later
        // setContractOremoney(40.00) turns it into 210.00.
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
     * Accepts any Integer, not only the 0 and 1 the caption names. A null leaves visibility unset.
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
     * Accepts any Integer, including values outside 0 to 2. It does not check that contractEcurl
     * is filled when the flag marks an issued contract.
     */
    public void setContractEcflag(Integer contractEcflag) {
        this.contractEcflag = contractEcflag;
    }

    public Integer getContractInvstate() {
        return contractInvstate;
    }

    /**
     * Accepts any Integer and leaves contractInvoice and contractInvoicedate untouched.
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

    public OcRefundDomain getOcRefundDomain() {
        return ocRefundDomain;
    }

    public void setOcRefundDomain(OcRefundDomain ocRefundDomain) {
        this.ocRefundDomain = ocRefundDomain;
    }

    /**
     * List getters return the stored list itself, so adding to a returned list changes this record
     * without any setter call.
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
     * This is an input to contractOkMoney. Changing it through the setter also updates the derived
     * amount.
     */
    @ColumnName(value = "差额金额")
    private BigDecimal contractOremoney;

    /**
     * The difference quantity and weight do not affect contractOkMoney. Only contractOremoney
     * does.
     */
    @ColumnName(value = "差额数量")
    private BigDecimal contractOrefnum;

    @ColumnName(value = "差额重量")
    private BigDecimal contractOrefweight;

    /**
     * This field is derived, not independent. It is always dataBmoney minus contractOremoney, with
     * a null on either side treated as zero, and the two setters and the getter maintain it.
     */
    private BigDecimal contractOkMoney;

    /**
     * A plain read with no recomputation. Both amount setters and getContractOkMoney call it, so
     * changing what it returns would change the net amount they store.
     */
    public BigDecimal getContractOremoney() {

        return contractOremoney;
    }

    /**
     * Setting the difference amount also refreshes contractOkMoney, mirroring setDataBmoney. Both
     * setters must stay in step with getContractOkMoney's formula, or the stored field and the
     * returned value will disagree.
     */
    public void setContractOremoney(BigDecimal contractOremoney) {

        // Assigned before the recomputation below, because that step reads the field back through
        // getContractOremoney.
        this.contractOremoney = contractOremoney;

        // The settled amount may still be null here when the difference is set first. It counts as
        // zero, so a difference of 12 alone gives -12.
        BigDecimal tempcontractMoney = getDataBmoney();

        // Only the local variable becomes zero. The dataBmoney field stays null, so getDataBmoney
        // keeps returning null.
        if(null == tempcontractMoney){
            tempcontractMoney = BigDecimal.ZERO;
        }
        // Reading back through the getter lets a null argument turn into zero below. With
        // dataBmoney 80.25 and an argument of 0.25, the stored net becomes 80.00.
        BigDecimal tempcontractOremoney = getContractOremoney();
        if(null == tempcontractOremoney){
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // The derived value is stored immediately, so it holds even if getContractOkMoney is never
        // called.
        setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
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
     * The getter always recomputes contractOkMoney as dataBmoney minus contractOremoney before
     * returning it, with a null on either side counted as zero. A value stored through
     * setContractOkMoney therefore never survives a read. For example, dataBmoney 100.00 and
     * contractOremoney 15.50 give 84.50. A null dataBmoney with contractOremoney 20 gives -20, so
     * the result can be negative.
     */
    public BigDecimal getContractOkMoney() {

        // A null settled amount is read as zero so that subtract never receives a null.
        BigDecimal tempcontractMoney = getDataBmoney();

        // Each call recomputes through subtract, which returns a new BigDecimal. A change to
        // either input therefore shows up on the very next read, with no cached value in between.
        if(null == tempcontractMoney){
            tempcontractMoney = BigDecimal.ZERO;
        }
        // A null difference amount is read as zero. With dataBmoney 30 and no difference set, the
        // result is 30.
        BigDecimal tempcontractOremoney = getContractOremoney();
        if(null == tempcontractOremoney){
            tempcontractOremoney = BigDecimal.ZERO;
        }
        // The result is written back into the field before it is returned, so the field keeps the
        // latest derived value for code that reads it directly, such as serialization.
        setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));

        // BigDecimal is immutable, so handing out the field does not let a caller alter the stored
        // net amount.
        return contractOkMoney;
    }

    /**
     * Any value set here is replaced by the next call to setDataBmoney, setContractOremoney or
     * getContractOkMoney.
     */
    public void setContractOkMoney(BigDecimal contractOkMoney) {
        // Stores the value as given, including null. setDataBmoney, setContractOremoney and
        // getContractOkMoney all route their results through here.
        this.contractOkMoney = contractOkMoney;
    }

    /**
     * gmtCreate and gmtModified are plain Dates that no method here sets automatically; callers
     * assign both timestamps themselves.
     */
    @ColumnName(value = "创建时间")
    private Date gmtCreate;

    /**
     * This is the record's current state as an Integer. callDataState is a separate String field.
     */
    @ColumnName(value = "状态")
    private Integer dataState;

    @ColumnName(value = "修改时间")
    private Date gmtModified;

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Boxed Integer, so an unset state is null, and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * Changing the current state leaves contractState as it was; nothing here copies the old value
     * across.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}

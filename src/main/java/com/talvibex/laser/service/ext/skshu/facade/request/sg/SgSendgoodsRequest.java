/*
 * Carries one delivery-note record out to an outside operation: a flat set of labelled scalar
 * fields, plus five lists of goods, settlement, contract-property, package and log items. Callers
 * fill the fields through setters, and intOutsideApiUrl names the remote operation. getTextParams
 * then hands a new map and this object to BeanUtils.copyAllPropertys and returns the map. check
 * performs no validation, so nothing here requires any field to be set first or fixes an order for
 * the setter calls. SYS_CODE and the logger are the only static state; every other value belongs
 * to one instance and is read when getTextParams runs.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.sg;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.sendgoods.domain.SgContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sg.SgSendgoodsSettlDomain;
import com.talvibex.laser.service.ext.channel.asd.facade.response.sg.SgSendgoodsResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the request hooks from SupperRequest and also overrides its tenant accessors; the
 * type argument SgSendgoodsResponse only fixes the declared return type of getResponseClass.
 */
public class SgSendgoodsRequest extends SupperRequest<SgSendgoodsResponse> {
    /* 模块代码 */
    private static String SYS_CODE = "SgSendgoodsRequest";
    /**
     * Shared by all instances; used only by getTextParams to record copy failures.
     */
    private final static SupperLogUtil logger = new SupperLogUtil(SgSendgoodsRequest.class);
    /** 自增列 default: */
    @ColumnName(value = "自增列")
    private Integer sendgoodsId;
    /** 发货代码 */
    @ColumnName(value = "发货代码")
    private String sendgoodsCode;
    /** 规则代码 */
    @ColumnName(value = "规则代码")
    private String sendgoodsRuleCode;
    /** 资源类别 */
    @ColumnName(value = "资源类别")
    private String goodsClass;
    /** 会员代码 */
    @ColumnName(value = "会员代码")
    private String memberCode;
    /** 物权用户代码 */
    @ColumnName(value = "物权用户代码")
    private String memberMcode;
    /** 物权用户名称 */
    @ColumnName(value = "物权用户名称")
    private String memberMname;
    
    /** 会员名称 */
    @ColumnName(value = "会员名称")
    private String memberName;
    
    /** 买家代码 */
    @ColumnName(value = "买家代码")
    private String memberBcode;
    /** 买家名称 */
    @ColumnName(value = "买家名称")
    private String memberBname;
    /** 供应商代码 */
    @ColumnName(value = "供应商代码")
    private String memberCcode;
    /** 供应商名称 */
    @ColumnName(value = "供应商名称")
    private String memberCname;
    /** 团长名称 */
    @ColumnName(value = "团长名称")
    private String memberGname;
    /** 团长代码 */
    @ColumnName(value = "团长代码")
    private String memberGcode;
    /** 操作员代码 */
    @ColumnName(value = "操作员代码")
    private String userCode;
    /** 操作员名称 */
    @ColumnName(value = "操作员名称")
    private String userName;
    /** 送到日期 */
    @ColumnName(value = "送到日期")
    private Date sendgoodsSddate;

    /** 完成日期 */
    @ColumnName(value = "完成日期")
    private Date sendgoodsOkdate;
    /** 撵货完成日期 */
    @ColumnName(value = "撵货完成日期")
    private Date sendgoodsGddate;
    /** 生效日期 */
    @ColumnName(value = "生效日期")
    private Date sendgoodsVaildate;
    /** 接单日期 */
    @ColumnName(value = "接单日期")
    private Date sendgoodsGetdate;
    /** 订单单据号 */
    @ColumnName(value = "订单单据号")
    private String contractBillcode;
    /** 订单批次 */
    @ColumnName(value = "订单批次")
    private String contractBbillcode;
    /** 关联单据号 */
    @ColumnName(value = "关联单据号")
    private String contractNbillcode;
    /** 关联订单批次 */
    @ColumnName(value = "关联订单批次")
    private String contractNbbillcode;
    /** 关联订单批次 */
    @ColumnName(value = "关联订单批次")
    private String contractObillcode;
    /** 发票状态0未开1已申请 */
    @ColumnName(value = "发票状态0未开1已申请")
    private Integer contractInvstate;
    /** 发票代码 */
    @ColumnName(value = "发票代码")
    private String contractInvcode;
    /** 发票信息 */
    @ColumnName(value = "发票信息")
    private String contractInvoice;

    /** 发票金额 */
    @ColumnName(value = "发票金额")
    private BigDecimal contractInvamt;
    /** 开票金额 */
    @ColumnName(value = "开票金额")
    private BigDecimal contractInvoamt;
    /** 提货码 */
    @ColumnName(value = "提货码")
    private String contractDelcode;
    /**
     * 买家头像
     */
    @ColumnName(value = "买家头像")
    private String contractUserurl;
    /** 配送商代码 */
    @ColumnName(value = "配送商代码")
    private String goodsSupplierCode;
    /** 配送商名称 */
    @ColumnName(value = "配送商名称")
    private String goodsSupplierName;
    /** 发货数量 */
    @ColumnName(value = "发货数量")
    private BigDecimal contractSendnum;
    /**
     * 发货重量
     */
    @ColumnName(value = "发货重量")
    private BigDecimal contractSendweight;
    /** 支付渠道代码 */
    @ColumnName(value = "支付渠道代码")
    private String fchannelCode;
    /** 支付渠道名称 */
    @ColumnName(value = "支付渠道名称")
    private String faccountName;
    /** 退款状态 */
    @ColumnName(value = "退款状态")
    private Integer refundFlag;
    /** 退款金额 */
    @ColumnName(value = "退款金额")
    private BigDecimal refundMoney;
    /** 分销渠道代码 */
    @ColumnName(value = "分销渠道代码")
    private String channelCode;
    /** 分销渠道名称 */
    @ColumnName(value = "分销渠道名称")
    private String channelName;
    /** 评价状态 */
    @ColumnName(value = "评价状态")
    private Integer contractAppraise;

    /** 收货联系方式 */
    @ColumnName(value = "收货联系方式")
    private String goodsReceiptPhone;
    /** 收货地址 */
    @ColumnName(value = "收货地址")
    private String goodsReceiptArrdess;
    /** 收货人 */
    @ColumnName(value = "收货人")
    private String goodsReceiptMem;
    /** 客户代码 */
    @ColumnName(value = "客户代码")
    private String custrelCode;
    /** 公司代码 */
    @ColumnName(value = "公司代码")
    private String companyCode;
    /** 公司简称 */
    @ColumnName(value = "公司简称")
    private String companyShortname;
    /** 部门代码 */
    @ColumnName(value = "部门代码")
    private String departCode;
    /** 部门简称 */
    @ColumnName(value = "部门简称")
    private String departShortname;
    /** 员工代码 */
    @ColumnName(value = "员工代码")
    private String employeeCode;
    /** 员工名称 */
    @ColumnName(value = "员工名称")
    private String employeeName;
    /**
     * 订单类型流程配置
     */
    @ColumnName(value = "订单类型流程配置")
    private String contractType;
    /** 结算方式0全款1订金2分批3分期 */
    @ColumnName(value = "结算方式0全款1订金2分批3分期")
    private String contractBlance;
    /** 付款方式：场内、场外，即线上、线下 */
    @ColumnName(value = "付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    /** 提货方式 */
    @ColumnName(value = "提货方式")
    private String contractPumode;
    /** 频道代码 */
    @ColumnName(value = "频道代码")
    private String mschannelCode;
    /** 频道名称 */
    @ColumnName(value = "频道名称")
    private String mschannelName;
    /** 打印次数 */
    @ColumnName(value = "打印次数")
    private Integer sendgoodsPrint;
    /** 打印日期 */
    @ColumnName(value = "打印日期")
    private Date sendgoodsPdate;
    /** 包裹名称 */
    @ColumnName(value = "包裹名称")
    private String packageName;
    /**
     * 包裹运单号
     */
    @ColumnName(value = "包裹运单号")
    private String packageBillno;
    /** 配送方式（物流方代码） */
    @ColumnName(value = "配送方式（物流方代码）")
    private String packageMode;
    /** 运费  */
    @ColumnName(value = "运费")
    private String packageFare;

    /** 总价格 */
    @ColumnName(value = "总价格")
    private BigDecimal goodsMoney;
    /** 销售含税金额 */
    @ColumnName(value = "销售含税金额")
    private BigDecimal contractInmoney;
    /** 最终销售含税金额 */
    @ColumnName(value = "最终销售含税金额")
    private BigDecimal contractMoney;
    /** 结算辅单位金额 */
    @ColumnName(value = "结算辅单位金额")
    private BigDecimal pricesetRefrice;
    /** 物流费用 */
    @ColumnName(value = "物流费用")
    private BigDecimal goodsLogmoney;
    /** 结算数量 */
    @ColumnName(value = "结算数量")
    private BigDecimal dataBnum;
    /** 结算重量 */
    @ColumnName(value = "结算重量")
    private BigDecimal dataBweight;
    /** 结算金额 */
    @ColumnName(value = "结算金额")
    private BigDecimal dataBmoney;
    /** 包装费或打包费 */
    @ColumnName(value = "包装费或打包费")
    private BigDecimal contractPaymoney;
    /**
     * 总额优惠额
     */
    @ColumnName(value = "总额优惠额")
    private BigDecimal goodsPmoney;
    /**
     * 总额优惠说明
     */
    @ColumnName(value = "总额优惠说明")
    private String goodsPmbillno;
    /**
     * 重量
     */
    @ColumnName(value = "重量")
    private BigDecimal goodsWeight;
    /**
     * 数量
     */
    @ColumnName(value = "数量")
    private BigDecimal goodsNum;
    /**
     * 实发重量
     */
    @ColumnName(value = "实发重量")
    private BigDecimal goodsTopweight;
    /**
     * 实发数量
     */
    @ColumnName(value = "实发数量")
    private BigDecimal goodsTopnum;
    /** 数量单位 */
    @ColumnName(value = "数量单位")
    private String partsnameNumunit;
    /** 重量单位 */
    @ColumnName(value = "重量单位")
    private String partsnameWeightunit;

    /** 仓库代码 */
    @ColumnName(value = "仓库代码")
    private String warehouseCode;
    /** 仓库名称 */
    @ColumnName(value = "仓库名称")
    private String warehouseName;
    /** 地区名称 */
    @ColumnName(value = "地区名称")
    private String areaName;
    /**
     * 地区代码
     */
    @ColumnName(value = "地区代码")
    private String areaCode;
    /** 备注说明 */
    @ColumnName(value = "备注说明")
    private String packageRemark;
    /** 备注说明 */
    @ColumnName(value = "备注说明")
    private String sendgoodsRemark;

    /** 使用时间 */
    @ColumnName(value = "使用时间")
    private Date gmtUse;
    /** 有效时间 */
    @ColumnName(value = "有效时间")
    private Date gmtVaild;
    /** 下级业务状态 */
    @ColumnName(value = "下级业务状态")
    private Integer dataOpnextbillstate;

    /** 内部应用代码 appcode */
    @ColumnName(value = "appcode")
    private String appmanageIcode;

    /** 租户ID  */
    @ColumnName(value = "租户ID")
    private String tenantCode;

    /** 省份代码  */
    @ColumnName(value = "省份代码")
    private String provinceCode;

    /** 省份名称  */
    @ColumnName(value = "省份名称")
    private String provinceName;

    /** 城市代码  */
    @ColumnName(value = "城市代码")
    private String cityCode;

    /** 城市名称  */
    @ColumnName(value = "城市名称")
    private String cityName;

    /** 街道代码  */
    @ColumnName(value = "街道代码")
    private String roadCode;

    /** 街道名称  */
    @ColumnName(value = "街道名称")
    private String roadName;

    /** map位置信息  */
    @ColumnName(value = "map位置信息")
    private String addressMap;

    /** 发货单状态 */
    @ColumnName(value = "发货单状态")
    private int date;

    /** 拣货时长(秒 */
    @ColumnName(value = "拣货时长(秒")
    private Integer sendgoodsInvstate;





    /*
    主币种
     */
    @ColumnName(value = "主币种")
    private String pricesetCurrency;

    /**
     * 辅币种
     */
    @ColumnName(value = "辅币种")
    private String pricesetCurrency1;


    /**
     * The field is a primitive int, so it is 0 until set and never null, unlike the Integer state
     * fields such as dataState.
     */
    public int getDate() {
        // Autoboxing this into an Integer gives 0 for a request that never called setDate, so code
        // that treats null as "not set" cannot tell unset from a stored 0.
        return date;
    }

    /**
     * Accepts any int; no range check is made against the delivery-note states it is labelled
     * with.
     */
    public void setDate(int date) {
        // Overwrites any earlier value; writing 0 is the only way back to the initial state, and
        // it reads the same as never having been set.
        this.date = date;
    }

    public String getPricesetCurrency() {
        // Main currency code, stored as given with no format or code-list check; a null passed to
        // the setter comes back as null.
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getPricesetCurrency1() {
        // Secondary currency, independent of pricesetCurrency; neither is derived from the other,
        // and setting one leaves the other unchanged.
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
    }


    /** 自增列 default: */
    public Integer getSendgoodsId() {
        // An Integer rather than an int, so an id that has not been assigned yet reads as null
        // instead of 0.
        return this.sendgoodsId;
    }

    public void setSendgoodsId(Integer sendgoodsId) {
        this.sendgoodsId = sendgoodsId;
    }

    /** 发货代码 */
    public String getSendgoodsCode() {
        // Plain field read with no trimming or case change, so the code is returned exactly as it
        // was set.
        return this.sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    /** 规则代码 */
    public String getSendgoodsRuleCode() {
        // Rule code and sendgoodsCode are separate strings; nothing here links a rule to a
        // delivery code or checks that the two agree.
        return this.sendgoodsRuleCode;
    }

    public void setSendgoodsRuleCode(String sendgoodsRuleCode) {
        this.sendgoodsRuleCode = sendgoodsRuleCode;
    }

    /** 资源类别 */
    public String getGoodsClass() {
        // Resource category as free text; no allowed set of values is checked here.
        return this.goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /** 会员代码 */
    public String getMemberCode() {
        // memberCode is set independently of the buyer, supplier and group-leader code fields
        // below, so one request can carry different members in each role.
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /** 物权用户代码 */
    public String getMemberMcode() {
        // Code and name of the holder of the goods' property rights are two fields set separately,
        // so a code and a name that do not match are both kept.
        return this.memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    /** 物权用户名称 */
    public String getMemberMname() {
        return this.memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    /** 会员名称 */
    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /** 买家代码 */
    public String getMemberBcode() {
        // Buyer code; the supplier side is the separate memberCcode pair, so swapping arguments
        // between the two setters swaps the roles sent out.
        return this.memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /** 买家名称 */
    public String getMemberBname() {
        return this.memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /** 供应商代码 */
    public String getMemberCcode() {
        // The label marks memberCcode as the supplier code here. In the refund request, a field of
        // the same name carries the buyer label, so the two classes cannot be read by field name
        // alone.
        return this.memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /** 供应商名称 */
    public String getMemberCname() {
        return this.memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /** 团长名称 */
    public String getMemberGname() {
        // Group-leader name and code are declared name-first, unlike the other code and name
        // pairs, but each accessor touches only its own field.
        return this.memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    /** 团长代码 */
    public String getMemberGcode() {
        return this.memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode;
    }

    /** 操作员代码 */
    public String getUserCode() {
        // Operator code and name describe who handled the delivery note and are separate from the
        // employeeCode and employeeName pair further down.
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /** 操作员名称 */
    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** 送到日期 */
    public Date getSendgoodsSddate() {
        return this.sendgoodsSddate;
    }

    public void setSendgoodsSddate(Date sendgoodsSddate) {
        // Keeps the caller's Date object itself; java.util.Date is mutable, so calling setTime on
        // that object later also changes the value this request returns.
        this.sendgoodsSddate = sendgoodsSddate;
    }

    /** 完成日期 */
    public Date getSendgoodsOkdate() {
        return this.sendgoodsOkdate;
    }

    public void setSendgoodsOkdate(Date sendgoodsOkdate) {
        // There is no ordering check against sendgoodsSddate or the other dates, so a completion
        // date earlier than the delivery date is stored unchanged.
        this.sendgoodsOkdate = sendgoodsOkdate;
    }

    /** 撵货完成日期 */
    public Date getSendgoodsGddate() {
        return this.sendgoodsGddate;
    }

    public void setSendgoodsGddate(Date sendgoodsGddate) {
        this.sendgoodsGddate = sendgoodsGddate;
    }

    /** 生效日期 */
    public Date getSendgoodsVaildate() {
        // The accessors keep the "Vaildate" spelling; under JavaBeans rules a rename changes the
        // property name that reflection-based readers find.
        return this.sendgoodsVaildate;
    }

    public void setSendgoodsVaildate(Date sendgoodsVaildate) {
        this.sendgoodsVaildate = sendgoodsVaildate;
    }

    /** 接单日期 */
    public Date getSendgoodsGetdate() {
        return this.sendgoodsGetdate;
    }

    public void setSendgoodsGetdate(Date sendgoodsGetdate) {
        // Order-taking date, stored by reference like the other Date fields, so the caller should
        // not reuse the same Date object for another date afterwards.
        this.sendgoodsGetdate = sendgoodsGetdate;
    }

    /** 订单单据号 */
    public String getContractBillcode() {
        // Order bill number. contractBbillcode is its batch, and contractNbillcode and
        // contractNbbillcode are the related-bill counterparts: four separate strings with no link
        // enforced here.
        return this.contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /** 订单批次 */
    public String getContractBbillcode() {
        return this.contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    /** 关联单据号 */
    public String getContractNbillcode() {
        return this.contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    /** 关联订单批次 */
    public String getContractNbbillcode() {
        return this.contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    /** 关联订单批次 */
    public String getContractObillcode() {
        // Carries the same label as contractNbbillcode, the related order batch, but is stored in
        // its own field, so setting one leaves the other untouched.
        return this.contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode;
    }

    /** 发票状态0未开1已申请 */
    public Integer getContractInvstate() {
        // The label gives 0 for not invoiced and 1 for applied; as an Integer it also accepts null
        // or any other number without complaint.
        return this.contractInvstate;
    }

    public void setContractInvstate(Integer contractInvstate) {
        this.contractInvstate = contractInvstate;
    }

    /** 发票代码 */
    public String getContractInvcode() {
        return this.contractInvcode;
    }

    public void setContractInvcode(String contractInvcode) {
        this.contractInvcode = contractInvcode;
    }

    /** 发票信息 */
    public String getContractInvoice() {
        return this.contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice;
    }

    /** 发票金额 */
    public BigDecimal getContractInvamt() {
        // Invoice amount and issued invoice amount are independent BigDecimals; nothing computes
        // one from the other or compares them.
        return this.contractInvamt;
    }

    public void setContractInvamt(BigDecimal contractInvamt) {
        this.contractInvamt = contractInvamt;
    }

    /** 开票金额 */
    public BigDecimal getContractInvoamt() {
        return this.contractInvoamt;
    }

    public void setContractInvoamt(BigDecimal contractInvoamt) {
        this.contractInvoamt = contractInvoamt;
    }

    /** 提货码 */
    public String getContractDelcode() {
        // Pickup code returned as stored; it is not generated or checked here.
        return this.contractDelcode;
    }

    public void setContractDelcode(String contractDelcode) {
        this.contractDelcode = contractDelcode;
    }

    public String getContractUserurl() {
        // Buyer avatar link held as plain text; no URL parsing is done, so any string is accepted.
        return contractUserurl;
    }

    public void setContractUserurl(String contractUserurl) {
        this.contractUserurl = contractUserurl;
    }

    /** 配送商代码 */
    public String getGoodsSupplierCode() {
        return this.goodsSupplierCode;
    }

    public void setGoodsSupplierCode(String goodsSupplierCode) {
        this.goodsSupplierCode = goodsSupplierCode;
    }

    /** 配送商名称 */
    public String getGoodsSupplierName() {
        return this.goodsSupplierName;
    }

    public void setGoodsSupplierName(String goodsSupplierName) {
        this.goodsSupplierName = goodsSupplierName;
    }

    /** 发货数量 */
    public BigDecimal getContractSendnum() {
        // Sent quantity and sent weight are independent values; their units are carried separately
        // by partsnameNumunit and partsnameWeightunit.
        return this.contractSendnum;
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

    /** 支付渠道代码 */
    public String getFchannelCode() {
        return this.fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    /** 支付渠道名称 */
    public String getFaccountName() {
        return this.faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    /** 退款状态 */
    public Integer getRefundFlag() {
        // Refund status as a nullable Integer; its codes are not defined in this class, so null
        // and 0 are different stored values.
        return this.refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    /** 退款金额 */
    public BigDecimal getRefundMoney() {
        // BigDecimal keeps its scale: 10.5 and 10.50 are stored as given, and they are unequal
        // under equals even though compareTo returns 0.
        return this.refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    /** 分销渠道代码 */
    public String getChannelCode() {
        // Distribution channel code; the payment channel is the separate fchannelCode and the
        // frequency channel is mschannelCode, and the three are not cross-checked.
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /** 分销渠道名称 */
    public String getChannelName() {
        return this.channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /** 评价状态 */
    public Integer getContractAppraise() {
        return this.contractAppraise;
    }

    public void setContractAppraise(Integer contractAppraise) {
        this.contractAppraise = contractAppraise;
    }

    /** 收货联系方式 */
    public String getGoodsReceiptPhone() {
        // Receiver phone, address and name are three separate fields; none is parsed or validated,
        // and each can be null on its own.
        return this.goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    /** 收货地址 */
    public String getGoodsReceiptArrdess() {
        return this.goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    /** 收货人 */
    public String getGoodsReceiptMem() {
        return this.goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    /** 客户代码 */
    public String getCustrelCode() {
        return this.custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    /** 公司代码 */
    public String getCompanyCode() {
        // Company, department and employee codes each pair with a name or short-name field; the
        // pairs are set independently, so a code and its name can disagree.
        return this.companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /** 公司简称 */
    public String getCompanyShortname() {
        return this.companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    /** 部门代码 */
    public String getDepartCode() {
        return this.departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    /** 部门简称 */
    public String getDepartShortname() {
        return this.departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    /** 员工代码 */
    public String getEmployeeCode() {
        return this.employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /** 员工名称 */
    public String getEmployeeName() {
        return this.employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getContractType() {
        // Label describes this as the order-type flow setting; it is kept as free text with no
        // lookup of the configured flow.
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /** 结算方式0全款1订金2分批3分期 */
    public String getContractBlance() {
        // Settlement mode is a String, not a number. The label lists 0 full payment, 1 deposit, 2
        // batches and 3 instalments, so code must compare it with "2", not 2.
        return this.contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    /** 付款方式：场内、场外，即线上、线下 */
    public String getContractPmode() {
        // Per the label, the payment mode is on-site versus off-site, that is online versus
        // offline, and it is stored as free text.
        return this.contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    /** 提货方式 */
    public String getContractPumode() {
        return this.contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode;
    }

    /** 频道代码 */
    public String getMschannelCode() {
        return this.mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    /** 频道名称 */
    public String getMschannelName() {
        return this.mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    /** 打印次数 */
    public Integer getSendgoodsPrint() {
        // Print count as a nullable Integer with no increment helper; a caller that reads 2 must
        // itself set 3 after printing again.
        return this.sendgoodsPrint;
    }

    public void setSendgoodsPrint(Integer sendgoodsPrint) {
        this.sendgoodsPrint = sendgoodsPrint;
    }

    /** 打印日期 */
    public Date getSendgoodsPdate() {
        return this.sendgoodsPdate;
    }

    public void setSendgoodsPdate(Date sendgoodsPdate) {
        // Print date is not tied to sendgoodsPrint; setting one does not update the other.
        this.sendgoodsPdate = sendgoodsPdate;
    }

    /** 包裹名称 */
    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** 包裹运单号 */
    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    /** 配送方式（物流方代码） */
    public String getPackageMode() {
        // Label marks this as the logistics party code; the tracking number is packageBillno and
        // the display name is packageName.
        return this.packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    /** 运费 */
    public String getPackageFare() {
        // Freight is a String while the other money fields are BigDecimal, so a value such as
        // "12.50" goes out as text with no numeric scale or rounding applied.
        return this.packageFare;
    }

    public void setPackageFare(String packageFare) {
        this.packageFare = packageFare;
    }

    /** 总价格 */
    public BigDecimal getGoodsMoney() {
        // Total price, sales amount with tax and final sales amount with tax are three separate
        // BigDecimals, and none is computed from the others here.
        return this.goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    /** 销售含税金额 */
    public BigDecimal getContractInmoney() {
        return this.contractInmoney;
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

    public BigDecimal getPricesetRefrice() {
        // Amount in the secondary settlement unit; no conversion against pricesetCurrency or
        // pricesetCurrency1 happens in this class.
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    /** 物流费用 */
    public BigDecimal getGoodsLogmoney() {
        return this.goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    /** 结算数量 */
    public BigDecimal getDataBnum() {
        // Settlement quantity, weight and amount sit beside goodsNum and goodsWeight but are set
        // separately, so settled and listed figures can differ.
        return this.dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    /** 结算重量 */
    public BigDecimal getDataBweight() {
        return this.dataBweight;
    }

    public void setDataBweight(BigDecimal dataBweight) {
        this.dataBweight = dataBweight;
    }

    /** 结算金额 */
    public BigDecimal getDataBmoney() {
        return this.dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    /** 包装费或打包费 */
    public BigDecimal getContractPaymoney() {
        // The label marks this as the packaging or packing fee, stored as a BigDecimal with no
        // link to goodsLogmoney, the logistics cost.
        return this.contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getGoodsPmbillno() {
        // Despite its name, the label marks this as the explanation text for the discount in
        // goodsPmoney.
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        // Listed quantity; the actually shipped quantity is goodsTopnum. For example, with 10
        // listed and 8 shipped, goodsNum holds 10 and goodsTopnum holds 8, and no difference is
        // stored.
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsTopweight() {
        return goodsTopweight;
    }

    public void setGoodsTopweight(BigDecimal goodsTopweight) {
        this.goodsTopweight = goodsTopweight;
    }

    public BigDecimal getGoodsTopnum() {
        // Actually shipped quantity, paired with goodsTopweight for the shipped weight; neither is
        // bounded by goodsNum or goodsWeight here.
        return goodsTopnum;
    }

    public void setGoodsTopnum(BigDecimal goodsTopnum) {
        this.goodsTopnum = goodsTopnum;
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

    public String getWarehouseCode() {
        // Warehouse code and name are stored side by side with no lookup, so they must be set
        // together by the caller.
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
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

    public String getAreaCode() {
        // Area code pairs with areaName and is independent of the province, city and road fields
        // further down.
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /** 备注说明 */
    public String getPackageRemark() {
        // packageRemark and sendgoodsRemark share the same label but are two separate fields with
        // their own accessors.
        return this.packageRemark;
    }

    public void setPackageRemark(String packageRemark) {
        this.packageRemark = packageRemark;
    }

    /** 备注说明 */
    public String getSendgoodsRemark() {
        return this.sendgoodsRemark;
    }

    public void setSendgoodsRemark(String sendgoodsRemark) {
        this.sendgoodsRemark = sendgoodsRemark;
    }

    /** 使用时间 */
    public Date getGmtUse() {
        // Use time and valid time are separate Dates with no check that one precedes the other.
        return this.gmtUse;
    }

    public void setGmtUse(Date gmtUse) {
        this.gmtUse = gmtUse;
    }

    /** 有效时间 */
    public Date getGmtVaild() {
        return this.gmtVaild;
    }

    public void setGmtVaild(Date gmtVaild) {
        this.gmtVaild = gmtVaild;
    }

    /** 下级业务状态 */
    public Integer getDataOpnextbillstate() {
        // Downstream business state as a nullable Integer, distinct from dataState and from the
        // int field date.
        return this.dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    /** 内部应用代码 appcode */
    public String getAppmanageIcode() {
        // The label reads appcode although the field name differs; the accessor names follow the
        // field name.
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }


    /**
     * Overrides the tenant accessors of SupperRequest and stores the value in this class's own
     * tenantCode field, so reads through either type see this field.
     */
    @Override
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Stores the tenant code only in this class's field; see getTenantCode.
     */
    @Override
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProvinceCode() {
        // Province, city and road each store a code and a name in separate fields; nothing derives
        // a name from its code, so both need to be set.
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

    public String getRoadCode() {
        return roadCode;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getAddressMap() {
        // Map position kept as one string; no coordinate format is parsed or checked.
        return addressMap;
    }

    public void setAddressMap(String addressMap) {
        this.addressMap = addressMap;
    }

    public Integer getSendgoodsInvstate() {
        // The label marks this as picking duration in seconds despite the field name; for example,
        // 90 stands for a minute and a half.
        return sendgoodsInvstate;
    }

    public void setSendgoodsInvstate(Integer sendgoodsInvstate) {
        this.sendgoodsInvstate = sendgoodsInvstate;
    }

    /**
     * Unlike most fields, this one is declared near the list fields and carries no ColumnName
     * label.
     */
    public String getSendgoodsCtrlSeqno() {
        return sendgoodsCtrlSeqno;
    }

    public void setSendgoodsCtrlSeqno(String sendgoodsCtrlSeqno) {
        this.sendgoodsCtrlSeqno = sendgoodsCtrlSeqno;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SgSendgoodsSettlDomain> getSgSendgoodsSettlDomainList() {
        return sgSendgoodsSettlDomainList;
    }

    public void setSgSendgoodsSettlDomainList(List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList) {
        // Replaces the list reference; passing null clears the field rather than emptying the
        // previous list, which stays untouched with its old caller.
        this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
    }

    public List<SgSendgoodsLogDomain> getSgSendgoodsLogDomainList() {
        return sgSendgoodsLogDomainList;
    }

    public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList) {
        // Log entries for the delivery note, stored by reference like the other lists.
        this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
    }

    public List<SgSendgoodsPackageReDomain> getSgSendgoodsPackageReDomainList() {
        return sgSendgoodsPackageReDomainList;
    }

    public void setSgSendgoodsPackageReDomainList(List<SgSendgoodsPackageReDomain> sgSendgoodsPackageReDomainList) {
        // Package relation items, held apart from the single packageName, packageBillno and
        // packageMode fields above.
        this.sgSendgoodsPackageReDomainList = sgSendgoodsPackageReDomainList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SgContractproDomain> getOcContractproDomainList() {
        return ocContractproDomainList;
    }

    public void setOcContractproDomainList(List<SgContractproDomain> ocContractproDomainList) {
        // Takes SgContractproDomain items. The refund request has a method of the same name that
        // takes OcContractproDomain, so a list from one class cannot be passed to the other.
        this.ocContractproDomainList = ocContractproDomainList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        // Goods lines of the delivery note; this class does not reconcile them with goodsNum,
        // goodsWeight or goodsMoney.
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
    }

    /**
     * These six fields carry no ColumnName label, unlike the scalar fields above.
     */
    private String sendgoodsCtrlSeqno;
    /**
     * The lists are stored and returned by reference, so a caller that changes a list after
     * setting it also changes this request. A null list stays null.
     */
    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
    /**
     * Settlement lines; no total from them is compared with dataBmoney.
     */
    private List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList;
    /**
     * The field is named with an "oc" prefix but holds SgContractproDomain items; its accessors
     * keep that name.
     */
    private List<SgContractproDomain> ocContractproDomainList;
    /**
     * Package relation items for this delivery note, with no checks on their content.
     */
    private List<SgSendgoodsPackageReDomain> sgSendgoodsPackageReDomainList;
    /**
     * Log entries for this delivery note; nothing in this class adds to the list.
     */
    private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;


    /**
     * 创建时间
     */
    @ColumnName(value = "创建时间")
    private Date gmtCreate;

    /**
     * 修改时间
     */
    @ColumnName(value = "修改时间")
    private Date gmtModified;

    /**
     * 备注
     */
    @ColumnName(value = "备注")
    private String memo;

    /**
     * 状态
     */
    @ColumnName(value = "状态")
    private Integer dataState;

    /**
     * Sets the outside API name to "sendSgSendgoods" for this request type. Changing the string
     * changes which remote operation receives the parameters from getTextParams.
     */
    @Override
    public void intOutsideApiUrl() {
        this.setOutsideApiUrl("sendSgSendgoods");
    }

    /**
     * Builds the body parameters sent for this request by handing a fresh map and this object to
     * BeanUtils.copyAllPropertys. Any exception from the copy is caught and logged at info level,
     * not rethrown. The caller then gets whatever entries were added before the failure, possibly
     * an empty map, and has no error to react to.
     */
    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        // A new map is created on every call, so changes a caller makes to the returned map never
        // reach this request or later calls.
        try {
            // The returned map is filled at this moment, so later setter calls reassign fields
            // here but do not replace entries already placed in a map that was returned.
            BeanUtils.copyAllPropertys(bodyParams, this);
        } catch (Exception e) {
            // The log key is SYS_CODE plus ".e", so entries read "SgSendgoodsRequest.e" with the
            // exception attached.
            logger.info(SYS_CODE + ".e", e);
        }
        return bodyParams;
    }

    /**
     * Returns null, not SgSendgoodsResponse.class, so code relying on this method gets no response
     * type and must handle a null class.
     */
    @Override
    public Class<SgSendgoodsResponse> getResponseClass() {
        return null;
    }

    /**
     * Performs no validation and never throws. Every field, including sendgoodsCode, tenantCode
     * and the domain lists, may be null when the request is sent.
     */
    @Override
    public void check() throws ApiException {
    }

    /**
     * 创建时间
     */
    public Date getGmtCreate() {
        // Creation time is whatever the caller sets; nothing here fills it automatically, so it
        // stays null unless set.
        return gmtCreate;
    }

    /**
     * 创建时间
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 修改时间
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 修改时间
     */
    public void setGmtModified(Date gmtModified) {
        // No check that the modified time falls after gmtCreate.
        this.gmtModified = gmtModified;
    }

    /**
     * 备注
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 备注
     */
    public void setMemo(String memo) {
        // General memo, separate from packageRemark and sendgoodsRemark.
        this.memo = memo;
    }

    /**
     * 状态
     */
    public Integer getDataState() {
        // Nullable Integer status, separate from the int field date labelled as delivery-note
        // status; the two can hold different values on one request.
        return dataState;
    }

    /**
     * 状态
     */
    public void setDataState(Integer dataState) {
        // Accepts any Integer, including null; no allowed set of states is checked here.
        this.dataState = dataState;
    }
}

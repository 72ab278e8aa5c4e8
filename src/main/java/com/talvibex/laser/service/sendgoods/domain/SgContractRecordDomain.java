/*
 * Holds one order-line record linked to a delivery note. It carries order and sub-order codes,
 * customer and ERP customer codes, a four-level department hierarchy, goods identifiers, quantity
 * and prices, trade and currency terms, creator, PI/PO, warehouse, split date parts, timestamps
 * and eight extension strings. Each field is private and has a getter and setter that store and
 * return the value unchanged. No method validates, derives or links fields, so callers must keep
 * related values consistent. Most fields carry a @ColumnName label; skuCode, tenantCode and
 * dataState carry none.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null, numbers and dates included. Every field type used here (String, Integer, BigDecimal, Date)
 * is itself Serializable, so adding a field of a non-serializable type would break serialization
 * of the whole record.
 */
public class SgContractRecordDomain extends BaseDomain implements Serializable {
    /**
     * Numeric key of the record; contractRecordCode holds the separate string code.
     */
    @ColumnName(value = "订单记录ID")
    private Integer contractRecordId;

    /** 订单记录code */
    @ColumnName(value = "订单记录code")
    private String contractRecordCode;
	
    /** 订单code */
    @ColumnName(value = "订单code")
    private String contractBillcode;

    /** 子订单合同号 */
    @ColumnName(value = "子订单合同号")
    private String contractNbillcode;

    /** 发货单号 */
    @ColumnName(value = "发货单号")
    private String sendgoodsCode;

    /** 币种 */
    @ColumnName(value = "币种符号")
    private String contractCurrencyChar;

    /** 客户code */
    @ColumnName(value = "客户code")
    private String memberBcode;

    /** 客户名称 */
    @ColumnName("客户名称")
    private String memberBname;

    /** ERP客户编号 */
    @ColumnName("ERP客户号")
    private String erpCustomerCode;
    /** 版本 */
    @ColumnName(value = "更新版本:")
    private Integer contractRecordVersion;

    /** 五级*/
    @ColumnName(value = "五级部门")
    private String fiveDep;
    /** 四级 */
    @ColumnName(value = "四级部门")
    private String  fourDep;
    /** 三级 */
    @ColumnName(value = "三级部门")
    private String threeDep;
    /** 二级 */
    @ColumnName(value = "二级部门")
    private String  twoDep;
    /** 五级 */
    @ColumnName(value = "五级部门CODE")
    private String fiveDepCode;
    /** 四级 */
    @ColumnName(value = "四级部门CODE")
    private String  fourDepCode;
    /** 三级 */
    @ColumnName(value = "三级部门CODE")
    private String threeDepCode;
    /** 二级 */
    @ColumnName(value = "二级部门CODE")
    private String  twoDepCode;


    /** 订单商品code */
    @ColumnName(value = "订单商品code")
    private String contractGoodsCode;

    private String skuCode;

    /** 生产BOM */
    @ColumnName(value = "生产BOM")
    private String contractGoodsOldcode;

    /** skuNo(下单BOM） */
    @ColumnName(value = "skuNo(下单BOM）")
    private String skuNo;

    /** 数量 */
    @ColumnName(value = "数量")
    private BigDecimal goodsNum;

    /** 优惠后单价 */
    @ColumnName(value = "优惠后单价")
    private BigDecimal contractGoodsPrice;

    /** 商品总价=商品单价商品数量 */
    @ColumnName(value = "商品总价=商品单价商品数量")
    private BigDecimal contractGoodsMoney;

    /** 贸易方式 */
    @ColumnName(value = "贸易方式")
    private String contractTradeName;

    /** 币种 */
    @ColumnName(value = "币种")
    private String contractCurrencyName;

    /** 下单操作人（销售名称） */
    @ColumnName(value = "下单操作人（销售名称）")
    private String createrName;

    /** 下单操作人(员工号) */
    @ColumnName(value = "下单操作人(员工号)")
    private String createrNo;

    /** 订单PI */
    @ColumnName(value = "订单PI")
    private String contractPi;

    /** 订单PO */
    @ColumnName(value = "订单PO")
    private String contractPo;

    /** 订单PO */
    @ColumnName(value = "订单PO")
    private String contractPoNumber;

    /** 发货仓库 */
    @ColumnName(value = "发货仓库")
    private String wareHouse;

    /** 下单型号 */
    @ColumnName(value = "下单型号")
    private String goodsProperty1;

    /** 年份 */
    @ColumnName(value = "年份")
    private Integer contractRecordYear;

    /** 月份 */
    @ColumnName(value = "月份")
    private Integer contractRecordMouth;

    /** 天份 */
    @ColumnName(value = "天份")
    private Integer contractRecordDay;

    /** 创建时间 */
    @ColumnName(value = "创建时间")
    private Date gmtCreate;

    /** 更新时间 */
    @ColumnName(value = "更新时间")
    private Date gmtModified;

    /** 订单创建时间 */
    @ColumnName(value = "订单创建时间")
    private Date contractTimeCreate;

    /** 订单审批通过时间 */
    @ColumnName(value = "订单审批通过时间")
    private Date contractTimeApprove;

    /** 订单要货时间 */
    @ColumnName(value = "订单要货时间")
    private Date contractTimeRequire;

    /** 订单取消时间 */
    @ColumnName(value = "订单取消时间")
    private Date contractTimeCancel;

    /** 订单推送erp时间:第一次推送erp时间 */
    @ColumnName(value = "订单推送erp时间:第一次推送erp时间")
    private Date contractTimeSenderpFirst;

    /** 订单推送erp时间:最后推送erp时间 */
    @ColumnName(value = "订单推送erp时间:最后推送erp时间")
    private Date contractTimeSenderpLast;

    /** 扩展字段1 */
    @ColumnName(value = "扩展字段1")
    private String contractExtend1;

    /** 扩展字段2 */
    @ColumnName(value = "扩展字段2")
    private String contractExtend2;

    /** 扩展字段3 */
    @ColumnName(value = "扩展字段3")
    private String contractExtend3;

    /** 扩展字段4 */
    @ColumnName(value = "扩展字段4")
    private String contractExtend4;

    /** 扩展字段5 */
    @ColumnName(value = "扩展字段5")
    private String contractExtend5;

    /** 扩展字段6 */
    @ColumnName(value = "扩展字段6")
    private String contractExtend6;

    /** 扩展字段7 */
    @ColumnName(value = "扩展字段7")
    private String contractExtend7;

    /** 扩展字段8 */
    @ColumnName(value = "扩展字段8")
    private String contractExtend8;

    /** 租户 */
    private String tenantCode;

    private Integer dataState;

    /**
     * Returns null until setContractRecordId is called. Assigning the result to an int unboxes it,
     * which throws NullPointerException in that case.
     */
    public Integer getContractRecordId() {
        return contractRecordId;
    }

    /**
     * Accepts any Integer, including null or a negative number, with no uniqueness check.
     */
    public void setContractRecordId(Integer contractRecordId) {
        this.contractRecordId = contractRecordId;
    }

    public String getContractRecordCode() {
        return contractRecordCode;
    }

    public void setContractRecordCode(String contractRecordCode) {
        this.contractRecordCode = contractRecordCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * Labelled as the sub-order contract number. It is set independently of contractBillcode, and
     * nothing here checks that the two belong together.
     */
    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    /**
     * The currency symbol is kept apart from the currency name in contractCurrencyName. Setting
     * one does not update the other, so a symbol and a name that disagree are both stored as
     * given.
     */
    public String getContractCurrencyChar() {
        return contractCurrencyChar;
    }

    public void setContractCurrencyChar(String contractCurrencyChar) {
        this.contractCurrencyChar = contractCurrencyChar;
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

    /**
     * Kept apart from memberBcode and memberBname. Changing the customer code leaves the ERP
     * customer code as it was.
     */
    public String getErpCustomerCode() {
        return erpCustomerCode;
    }

    public void setErpCustomerCode(String erpCustomerCode) { this.erpCustomerCode = erpCustomerCode; }

    /**
     * Version number of the record. Nothing here increments it; callers must set it when they
     * change the record.
     */
    public Integer getContractRecordVersion() {
        return contractRecordVersion;
    }

    public void setContractRecordVersion(Integer contractRecordVersion) { this.contractRecordVersion = contractRecordVersion; }

    /**
     * The department names form levels two to five, each in its own field. Nothing orders or nests
     * them, so any level may be null while the others are set.
     */
    public String getFiveDep() {
        return fiveDep;
    }

    public void setFiveDep(String fiveDep) {
        this.fiveDep = fiveDep;
    }

    public String getFourDep() {
        return fourDep;
    }

    public void setFourDep(String fourDep) {
        this.fourDep = fourDep;
    }

    public String getThreeDep() {
        return threeDep;
    }

    public void setThreeDep(String threeDep) {
        this.threeDep = threeDep;
    }

    public String getTwoDep() {
        return twoDep;
    }

    public void setTwoDep(String twoDep) {
        this.twoDep = twoDep;
    }

    /**
     * Each level's code sits beside its name, for example fiveDepCode with fiveDep. The setters
     * change only one of the pair, so a caller updating a department should set both.
     */
    public String getFiveDepCode() {
        return fiveDepCode;
    }

    public void setFiveDepCode(String fiveDepCode) {
        this.fiveDepCode = fiveDepCode;
    }

    public String getFourDepCode() {
        return fourDepCode;
    }

    public void setFourDepCode(String fourDepCode) {
        this.fourDepCode = fourDepCode;
    }

    public String getThreeDepCode() {
        return threeDepCode;
    }

    public void setThreeDepCode(String threeDepCode) {
        this.threeDepCode = threeDepCode;
    }

    public String getTwoDepCode() {
        return twoDepCode;
    }

    public void setTwoDepCode(String twoDepCode) {
        this.twoDepCode = twoDepCode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getContractGoodsOldcode() {
        return contractGoodsOldcode;
    }

    public void setContractGoodsOldcode(String contractGoodsOldcode) {
        this.contractGoodsOldcode = contractGoodsOldcode;
    }

    /**
     * skuNo is labelled as the ordering BOM and contractGoodsOldcode as the production BOM. Both
     * are plain strings with no link between them.
     */
    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    /**
     * Quantity is a BigDecimal, so fractional amounts are allowed. Null means unset.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * The price is stored with whatever scale it arrives in. BigDecimal.equals counts scale, so
     * 10.0 and 10.00 are unequal; use compareTo to compare amounts.
     */
    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    /**
     * By its label this is unit price times quantity, e.g. 2.50 × 4 = 10.00. The class never
     * computes it, so callers must keep it in step when they change goodsNum or
     * contractGoodsPrice.
     */
    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    /**
     * Stores the value as given, with no recalculation or scale check.
     */
    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public String getContractTradeName() {
        return contractTradeName;
    }

    public void setContractTradeName(String contractTradeName) {
        this.contractTradeName = contractTradeName;
    }

    /**
     * The currency name lives separately from the symbol in contractCurrencyChar; see that field
     * for keeping the two in step.
     */
    public String getContractCurrencyName() {
        return contractCurrencyName;
    }

    public void setContractCurrencyName(String contractCurrencyName) {
        this.contractCurrencyName = contractCurrencyName;
    }

    /**
     * The creator's display name and employee number (createrNo) are separate fields. Setting one
     * leaves the other unchanged.
     */
    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getCreaterNo() {
        return createrNo;
    }

    public void setCreaterNo(String createrNo) {
        this.createrNo = createrNo;
    }

    public String getContractPi() {
        return contractPi;
    }

    public void setContractPi(String contractPi) {
        this.contractPi = contractPi;
    }

    public String getContractPo() {
        return contractPo;
    }

    public void setContractPo(String contractPo) {
        this.contractPo = contractPo;
    }

    /**
     * Stored independently of contractPo; neither setter reads or changes the other.
     */
    public String getContractPoNumber() {
        return contractPoNumber;
    }

    public void setContractPoNumber(String contractPoNumber) { this.contractPoNumber = contractPoNumber; }

    public String getWareHouse() {
        return wareHouse;
    }

    /**
     * The parameter is spelled "warehouse" but sets the wareHouse field; the accessor names follow
     * the field.
     */
    public void setWareHouse(String warehouse) {
        this.wareHouse = warehouse;
    }

    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    /**
     * Year, month and day are held as separate Integers. Nothing here derives them from the Date
     * fields or checks their ranges, so a month of 13 is stored as is.
     */
    public Integer getContractRecordYear() {
        return contractRecordYear;
    }

    public void setContractRecordYear(Integer contractRecordYear) {
        this.contractRecordYear = contractRecordYear;
    }

    /**
     * The accessor name uses "Mouth" to match the field contractRecordMouth. Renaming one side
     * breaks property-name binding.
     */
    public Integer getContractRecordMouth() {
        return contractRecordMouth;
    }

    public void setContractRecordMouth(Integer contractRecordMouth) {
        this.contractRecordMouth = contractRecordMouth;
    }

    public Integer getContractRecordDay() {
        return contractRecordDay;
    }

    public void setContractRecordDay(Integer contractRecordDay) {
        this.contractRecordDay = contractRecordDay;
    }

    /**
     * Returns the stored Date itself, not a copy. A caller that mutates the result, for example
     * with setTime, changes this record's creation time too.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * No setter in this class updates gmtModified. Changing any other field leaves this timestamp
     * as it was until a caller sets it explicitly.
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getContractTimeCreate() {
        return contractTimeCreate;
    }

    public void setContractTimeCreate(Date contractTimeCreate) {
        this.contractTimeCreate = contractTimeCreate;
    }

    /**
     * Approval, required-by and cancel times are independent Dates. Nothing here checks their
     * order, for example that approval falls after contractTimeCreate.
     */
    public Date getContractTimeApprove() {
        return contractTimeApprove;
    }

    public void setContractTimeApprove(Date contractTimeApprove) {
        this.contractTimeApprove = contractTimeApprove;
    }

    public Date getContractTimeRequire() {
        return contractTimeRequire;
    }

    public void setContractTimeRequire(Date contractTimeRequire) {
        this.contractTimeRequire = contractTimeRequire;
    }

    /**
     * Returns the same mutable Date reference that was stored. A null result only means the field
     * was never set.
     */
    public Date getContractTimeCancel() {
        return contractTimeCancel;
    }

    public void setContractTimeCancel(Date contractTimeCancel) {
        this.contractTimeCancel = contractTimeCancel;
    }

    /**
     * First time the order was pushed to ERP. Together with contractTimeSenderpLast it marks the
     * first and latest pushes. This class does not enforce that first comes no later than last.
     */
    public Date getContractTimeSenderpFirst() {
        return contractTimeSenderpFirst;
    }

    /**
     * Date is mutable and the reference is stored as passed, so a caller who changes the Date
     * afterwards also changes this record.
     */
    public void setContractTimeSenderpFirst(Date contractTimeSenderpFirst) { this.contractTimeSenderpFirst = contractTimeSenderpFirst; }

    public Date getContractTimeSenderpLast() {
        return contractTimeSenderpLast;
    }

    /**
     * Stores the reference as passed, like the first-push setter. Nothing here compares it with
     * contractTimeSenderpFirst, so a last push earlier than the first push is accepted.
     */
    public void setContractTimeSenderpLast(Date contractTimeSenderpLast) {
        this.contractTimeSenderpLast = contractTimeSenderpLast;
    }

    /**
     * The eight extension fields contractExtend1 to contractExtend8 are generic strings with only
     * numbered labels. This class gives them no meaning, so any content they hold is defined by
     * the code that fills them.
     */
    public String getContractExtend1() {
        return contractExtend1;
    }

    public void setContractExtend1(String contractExtend1) {
        this.contractExtend1 = contractExtend1;
    }

    public String getContractExtend2() {
        return contractExtend2;
    }

    public void setContractExtend2(String contractExtend2) {
        this.contractExtend2 = contractExtend2;
    }

    public String getContractExtend3() {
        return contractExtend3;
    }

    public void setContractExtend3(String contractExtend3) {
        this.contractExtend3 = contractExtend3;
    }

    public String getContractExtend4() {
        return contractExtend4;
    }

    public void setContractExtend4(String contractExtend4) {
        this.contractExtend4 = contractExtend4;
    }

    public String getContractExtend5() {
        return contractExtend5;
    }

    public void setContractExtend5(String contractExtend5) {
        this.contractExtend5 = contractExtend5;
    }

    public String getContractExtend6() {
        return contractExtend6;
    }

    public void setContractExtend6(String contractExtend6) {
        this.contractExtend6 = contractExtend6;
    }

    public String getContractExtend7() {
        return contractExtend7;
    }

    public void setContractExtend7(String contractExtend7) {
        this.contractExtend7 = contractExtend7;
    }

    public String getContractExtend8() {
        return contractExtend8;
    }

    public void setContractExtend8(String contractExtend8) {
        this.contractExtend8 = contractExtend8;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Stores any Integer, including null, with no check against a fixed set of states.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}

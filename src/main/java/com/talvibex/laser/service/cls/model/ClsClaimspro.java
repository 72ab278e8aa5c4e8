package com.talvibex.laser.service.cls.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Mutable row holder for one claimed product line of table cls_claimspro, as the field comments
 * name. String setters trim and keep null; numeric and date setters store the value as given.
 */
public class ClsClaimspro {
    /**
     * 编号
     * cls_claimspro.claimspro_id
     */
    private Integer claimsproId;

    /**
     * 索赔商品编号
     * cls_claimspro.claimspro_billcode
     */
    private String claimsproBillcode;

    /**
     * 索赔单号
     * cls_claimspro.claims_code
     */
    private String claimsCode;

    /**
     * 业务单号
     * cls_claimspro.claims_ncode
     */
    private String claimsNcode;

    /**
     * 第三方单号
     * cls_claimspro.claims_ocode
     */
    private String claimsOcode;

    /**
     * 采购单号
     * cls_claimspro.contract_billcode
     */
    private String contractBillcode;

    /**
     * 流向单号
     * cls_claimspro.contract_bbillcode
     */
    private String contractBbillcode;

    /**
     * 业务单号
     * cls_claimspro.contract_nbillcode
     */
    private String contractNbillcode;

    /**
     * 业务流向单号
     * cls_claimspro.contract_nbbillcode
     */
    private String contractNbbillcode;

    /**
     * 商品类型
     * cls_claimspro.contractpro_type
     */
    private String contractproType;

    /**
     * 编码
     * cls_claimspro.contractpro_key
     */
    private String contractproKey;

    /**
     * 名称
     * cls_claimspro.contractpro_name
     */
    private String contractproName;

    /**
     * 商品编码
     * cls_claimspro.contractpro_value
     */
    private String contractproValue;

    /**
     * 第三方商品编码
     * cls_claimspro.contractpro_value1
     */
    private String contractproValue1;

    /**
     * 数量
     * cls_claimspro.contractpro_num
     */
    private BigDecimal contractproNum;

    /**
     * 单位
     * cls_claimspro.contractpro_num1
     */
    private BigDecimal contractproNum1;

    /**
     * 成本价
     * cls_claimspro.contractpro_refrice
     */
    private BigDecimal contractproRefrice;

    /**
     * 参考价
     * cls_claimspro.contractpro_refrice1
     */
    private BigDecimal contractproRefrice1;

    /**
     * 创建时间
     * cls_claimspro.gmt_create
     */
    private Date gmtCreate;

    /**
     * 修改时间
     * cls_claimspro.gmt_modified
     */
    private Date gmtModified;

    /**
     * 备注
     * cls_claimspro.memo
     */
    private String memo;

    /**
     * 状态
     * cls_claimspro.data_state
     */
    private Integer dataState;

    /**
     * 标识
     * cls_claimspro.appmanage_icode
     */
    private String appmanageIcode;

    /**
     * 租户
     * cls_claimspro.tenant_code
     */
    private String tenantCode;

    /**
     * 编号
     * @return cls_claimspro.claimspro_id
     */
    public Integer getClaimsproId() {
        return claimsproId;
    }

    /**
     * 编号
     * @param claimsproId cls_claimspro.claimspro_id
     */
    public void setClaimsproId(Integer claimsproId) {
        this.claimsproId = claimsproId;
    }

    /**
     * 索赔商品编号
     * @return cls_claimspro.claimspro_billcode
     */
    public String getClaimsproBillcode() {
        return claimsproBillcode;
    }

    /**
     * 索赔商品编号
     * @param claimsproBillcode cls_claimspro.claimspro_billcode
     */
    public void setClaimsproBillcode(String claimsproBillcode) {
        // The claimed product bill code is trimmed on entry, and null stays null.
        this.claimsproBillcode = claimsproBillcode == null ? null : claimsproBillcode.trim();
    }

    /**
     * 索赔单号
     * @return cls_claimspro.claims_code
     */
    public String getClaimsCode() {
        return claimsCode;
    }

    /**
     * 索赔单号
     * @param claimsCode cls_claimspro.claims_code
     */
    public void setClaimsCode(String claimsCode) {
        // The claim code linking this line to its claim is trimmed, so it matches codes stored
        // through the settlement class, which trims too.
        this.claimsCode = claimsCode == null ? null : claimsCode.trim();
    }

    /**
     * 业务单号
     * @return cls_claimspro.claims_ncode
     */
    public String getClaimsNcode() {
        return claimsNcode;
    }

    /**
     * 业务单号
     * @param claimsNcode cls_claimspro.claims_ncode
     */
    public void setClaimsNcode(String claimsNcode) {
        this.claimsNcode = claimsNcode == null ? null : claimsNcode.trim();
    }

    /**
     * 第三方单号
     * @return cls_claimspro.claims_ocode
     */
    public String getClaimsOcode() {
        return claimsOcode;
    }

    /**
     * 第三方单号
     * @param claimsOcode cls_claimspro.claims_ocode
     */
    public void setClaimsOcode(String claimsOcode) {
        this.claimsOcode = claimsOcode == null ? null : claimsOcode.trim();
    }

    /**
     * 采购单号
     * @return cls_claimspro.contract_billcode
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    /**
     * 采购单号
     * @param contractBillcode cls_claimspro.contract_billcode
     */
    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    /**
     * 流向单号
     * @return cls_claimspro.contract_bbillcode
     */
    public String getContractBbillcode() {
        return contractBbillcode;
    }

    /**
     * 流向单号
     * @param contractBbillcode cls_claimspro.contract_bbillcode
     */
    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode == null ? null : contractBbillcode.trim();
    }

    /**
     * 业务单号
     * @return cls_claimspro.contract_nbillcode
     */
    public String getContractNbillcode() {
        return contractNbillcode;
    }

    /**
     * 业务单号
     * @param contractNbillcode cls_claimspro.contract_nbillcode
     */
    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode == null ? null : contractNbillcode.trim();
    }

    /**
     * 业务流向单号
     * @return cls_claimspro.contract_nbbillcode
     */
    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    /**
     * 业务流向单号
     * @param contractNbbillcode cls_claimspro.contract_nbbillcode
     */
    public void setContractNbbillcode(String contractNbbillcode) {
        // The business flow bill code is normalised like the other bill codes in this class.
        this.contractNbbillcode = contractNbbillcode == null ? null : contractNbbillcode.trim();
    }

    /**
     * 商品类型
     * @return cls_claimspro.contractpro_type
     */
    public String getContractproType() {
        return contractproType;
    }

    /**
     * 商品类型
     * @param contractproType cls_claimspro.contractpro_type
     */
    public void setContractproType(String contractproType) {
        this.contractproType = contractproType == null ? null : contractproType.trim();
    }

    /**
     * 编码
     * @return cls_claimspro.contractpro_key
     */
    public String getContractproKey() {
        return contractproKey;
    }

    /**
     * 编码
     * @param contractproKey cls_claimspro.contractpro_key
     */
    public void setContractproKey(String contractproKey) {
        // The key is trimmed; keys differing only by surrounding spaces become the same stored
        // value.
        this.contractproKey = contractproKey == null ? null : contractproKey.trim();
    }

    /**
     * 名称
     * @return cls_claimspro.contractpro_name
     */
    public String getContractproName() {
        return contractproName;
    }

    /**
     * 名称
     * @param contractproName cls_claimspro.contractpro_name
     */
    public void setContractproName(String contractproName) {
        this.contractproName = contractproName == null ? null : contractproName.trim();
    }

    /**
     * 商品编码
     * @return cls_claimspro.contractpro_value
     */
    public String getContractproValue() {
        return contractproValue;
    }

    /**
     * 商品编码
     * @param contractproValue cls_claimspro.contractpro_value
     */
    public void setContractproValue(String contractproValue) {
        this.contractproValue = contractproValue == null ? null : contractproValue.trim();
    }

    /**
     * 第三方商品编码
     * @return cls_claimspro.contractpro_value1
     */
    public String getContractproValue1() {
        return contractproValue1;
    }

    /**
     * 第三方商品编码
     * @param contractproValue1 cls_claimspro.contractpro_value1
     */
    public void setContractproValue1(String contractproValue1) {
        // The third-party product code is trimmed like the internal product code above it.
        this.contractproValue1 = contractproValue1 == null ? null : contractproValue1.trim();
    }

    /**
     * 数量
     * @return cls_claimspro.contractpro_num
     */
    public BigDecimal getContractproNum() {
        return contractproNum;
    }

    /**
     * 数量
     * @param contractproNum cls_claimspro.contractpro_num
     */
    public void setContractproNum(BigDecimal contractproNum) {
        // Quantity is stored as passed; zero, negative or null quantities are not rejected here.
        this.contractproNum = contractproNum;
    }

    /**
     * 单位
     * @return cls_claimspro.contractpro_num1
     */
    public BigDecimal getContractproNum1() {
        return contractproNum1;
    }

    /**
     * 单位
     * @param contractproNum1 cls_claimspro.contractpro_num1
     */
    public void setContractproNum1(BigDecimal contractproNum1) {
        // Although documented as unit, this field is a BigDecimal and is stored unchanged, without
        // trimming or validation.
        this.contractproNum1 = contractproNum1;
    }

    /**
     * 成本价
     * @return cls_claimspro.contractpro_refrice
     */
    public BigDecimal getContractproRefrice() {
        return contractproRefrice;
    }

    /**
     * 成本价
     * @param contractproRefrice cls_claimspro.contractpro_refrice
     */
    public void setContractproRefrice(BigDecimal contractproRefrice) {
        // Cost price is stored as passed, with no scale or rounding applied.
        this.contractproRefrice = contractproRefrice;
    }

    /**
     * 参考价
     * @return cls_claimspro.contractpro_refrice1
     */
    public BigDecimal getContractproRefrice1() {
        return contractproRefrice1;
    }

    /**
     * 参考价
     * @param contractproRefrice1 cls_claimspro.contractpro_refrice1
     */
    public void setContractproRefrice1(BigDecimal contractproRefrice1) {
        // Reference price is kept separately from cost price; neither is derived from the other
        // here.
        this.contractproRefrice1 = contractproRefrice1;
    }

    /**
     * 创建时间
     * @return cls_claimspro.gmt_create
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 创建时间
     * @param gmtCreate cls_claimspro.gmt_create
     */
    public void setGmtCreate(Date gmtCreate) {
        // The creation Date is stored by reference, so later mutation of the caller's Date object
        // shows through here.
        this.gmtCreate = gmtCreate;
    }

    /**
     * 修改时间
     * @return cls_claimspro.gmt_modified
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 修改时间
     * @param gmtModified cls_claimspro.gmt_modified
     */
    public void setGmtModified(Date gmtModified) {
        // The modification Date is stored by reference, the same as the creation time.
        this.gmtModified = gmtModified;
    }

    /**
     * 备注
     * @return cls_claimspro.memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 备注
     * @param memo cls_claimspro.memo
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * 状态
     * @return cls_claimspro.data_state
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * 状态
     * @param dataState cls_claimspro.data_state
     */
    public void setDataState(Integer dataState) {
        // Status is stored unchecked; null is allowed.
        this.dataState = dataState;
    }

    /**
     * 标识
     * @return cls_claimspro.appmanage_icode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     * 标识
     * @param appmanageIcode cls_claimspro.appmanage_icode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    /**
     * 租户
     * @return cls_claimspro.tenant_code
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 租户
     * @param tenantCode cls_claimspro.tenant_code
     */
    public void setTenantCode(String tenantCode) {
        // The tenant code is trimmed, so tenant filters should compare against trimmed codes.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}

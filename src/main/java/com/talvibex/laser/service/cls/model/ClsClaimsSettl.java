package com.talvibex.laser.service.cls.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Mutable row holder for a claims settlement record. Every String setter trims its argument and
 * keeps null as null, so a value read back may be shorter than the one passed in; BigDecimal, Date
 * and Integer setters store the reference unchanged.
 */
public class ClsClaimsSettl {
    /**
     * 编号
     *
     */
    private Integer claimsSettlId;

    /**
     * 索赔结算单号
     *
     */
    private String claimsSettlBillcode;

    /**
     * 采购结算单号
     *
     */
    private String contractSettlBillcode;

    /**
     * 索赔单号
     *
     */
    private String claimsCode;

    /**
     * 采购单号
     *
     */
    private String contractBillcode;

    /**
     * 货主会员代码
     *
     */
    private String memberCode;

    /**
     * 货主会员名称
     *
     */
    private String memberName;

    /**
     * 收货会员代码
     *
     */
    private String memberBcode;

    /**
     * 收货会员名称
     *
     */
    private String memberBname;

    /**
     * 供应会员代码
     *
     */
    private String memberCcode;

    /**
     * 供应会员名称
     *
     */
    private String memberCname;

    /**
     * 结算类型
     *
     */
    private String contractSettlType;

    /**
     * 结算方向
     *
     */
    private String contractSettlBlance;

    /**
     * 收支方式
     *
     */
    private String contractPmode;

    /**
     * 收支金额，对应合同收支方式
     *
     */
    private BigDecimal contractSettlGmoney;

    /**
     * 执行金额
     *
     */
    private BigDecimal contractSettlPmoney;

    /**
     * 经办人
     *
     */
    private String contractSettlOpno;

    /**
     * 操作说明
     *
     */
    private String contractSettlOpemo;

    /**
     * 创建时间
     *
     */
    private Date gmtCreate;

    /**
     * 修改时间
     *
     */
    private Date gmtModified;

    /**
     * 备注
     *
     */
    private String memo;

    /**
     * 数据状态
     *
     */
    private Integer dataState;

    /**
     * 标识
     *
     */
    private String appmanageIcode;

    /**
     * 租户
     *
     */
    private String tenantCode;

    /**
     * 编号
     *
     * @return claims_settl_id 编号
     */
    public Integer getClaimsSettlId() {
        return claimsSettlId;
    }

    /**
     * 编号
     *
     * @param claimsSettlId 编号
     */
    public void setClaimsSettlId(Integer claimsSettlId) {
        this.claimsSettlId = claimsSettlId;
    }

    /**
     * 索赔结算单号
     *
     * @return claims_settl_billcode 索赔结算单号
     */
    public String getClaimsSettlBillcode() {
        return claimsSettlBillcode;
    }

    /**
     * 索赔结算单号
     *
     * @param claimsSettlBillcode 索赔结算单号
     */
    public void setClaimsSettlBillcode(String claimsSettlBillcode) {
        // Trimming here means a bill code padded with spaces compares equal to the unpadded code
        // once stored, and a blank string becomes empty rather than null.
        this.claimsSettlBillcode = claimsSettlBillcode == null ? null : claimsSettlBillcode.trim();
    }

    /**
     * 采购结算单号
     *
     * @return contract_settl_billcode 采购结算单号
     */
    public String getContractSettlBillcode() {
        return contractSettlBillcode;
    }

    /**
     * 采购结算单号
     *
     * @param contractSettlBillcode 采购结算单号
     */
    public void setContractSettlBillcode(String contractSettlBillcode) {
        // The purchase settlement bill code is trimmed the same way; null passes through without a
        // NullPointerException.
        this.contractSettlBillcode = contractSettlBillcode == null ? null : contractSettlBillcode.trim();
    }

    /**
     * 索赔单号
     *
     * @return claims_code 索赔单号
     */
    public String getClaimsCode() {
        return claimsCode;
    }

    /**
     * 索赔单号
     *
     * @param claimsCode 索赔单号
     */
    public void setClaimsCode(String claimsCode) {
        // The claim code is trimmed on entry, so lookups by this code should use the trimmed form.
        this.claimsCode = claimsCode == null ? null : claimsCode.trim();
    }

    /**
     * 采购单号
     *
     * @return contract_billcode 采购单号
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    /**
     * 采购单号
     *
     * @param contractBillcode 采购单号
     */
    public void setContractBillcode(String contractBillcode) {
        // The purchase bill code is normalised like the other codes; null is kept as null.
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    /**
     * 货主会员代码
     *
     * @return member_code 货主会员代码
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * 货主会员代码
     *
     * @param memberCode 货主会员代码
     */
    public void setMemberCode(String memberCode) {
        // Owner member code, trimmed; the receiving and supplying member codes below follow the
        // same rule.
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    /**
     * 货主会员名称
     *
     * @return member_name 货主会员名称
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     * 货主会员名称
     *
     * @param memberName 货主会员名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    /**
     * 收货会员代码
     *
     * @return member_bcode 收货会员代码
     */
    public String getMemberBcode() {
        return memberBcode;
    }

    /**
     * 收货会员代码
     *
     * @param memberBcode 收货会员代码
     */
    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    /**
     * 收货会员名称
     *
     * @return member_bname 收货会员名称
     */
    public String getMemberBname() {
        return memberBname;
    }

    /**
     * 收货会员名称
     *
     * @param memberBname 收货会员名称
     */
    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    /**
     * 供应会员代码
     *
     * @return member_ccode 供应会员代码
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    /**
     * 供应会员代码
     *
     * @param memberCcode 供应会员代码
     */
    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    /**
     * 供应会员名称
     *
     * @return member_cname 供应会员名称
     */
    public String getMemberCname() {
        return memberCname;
    }

    /**
     * 供应会员名称
     *
     * @param memberCname 供应会员名称
     */
    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    /**
     * 结算类型
     *
     * @return contract_settl_type 结算类型
     */
    public String getContractSettlType() {
        return contractSettlType;
    }

    /**
     * 结算类型
     *
     * @param contractSettlType 结算类型
     */
    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType == null ? null : contractSettlType.trim();
    }

    /**
     * 结算方向
     *
     * @return contract_settl_blance 结算方向
     */
    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    /**
     * 结算方向
     *
     * @param contractSettlBlance 结算方向
     */
    public void setContractSettlBlance(String contractSettlBlance) {
        // Settlement direction is kept as text and only trimmed here; no set of allowed values is
        // checked in this class.
        this.contractSettlBlance = contractSettlBlance == null ? null : contractSettlBlance.trim();
    }

    /**
     * 收支方式
     *
     * @return contract_pmode 收支方式
     */
    public String getContractPmode() {
        return contractPmode;
    }

    /**
     * 收支方式
     *
     * @param contractPmode 收支方式
     */
    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode == null ? null : contractPmode.trim();
    }

    /**
     * 收支金额，对应合同收支方式
     *
     * @return contract_settl_gmoney 收支金额，对应合同收支方式
     */
    public BigDecimal getContractSettlGmoney() {
        // Returns the stored BigDecimal itself; BigDecimal is immutable, so sharing it cannot
        // change this record.
        return contractSettlGmoney;
    }

    /**
     * 收支金额，对应合同收支方式
     *
     * @param contractSettlGmoney 收支金额，对应合同收支方式
     */
    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        // No scale or sign check is made, so a null, negative or any-scale amount is accepted as
        // given.
        this.contractSettlGmoney = contractSettlGmoney;
    }

    /**
     * 执行金额
     *
     * @return contract_settl_pmoney 执行金额
     */
    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    /**
     * 执行金额
     *
     * @param contractSettlPmoney 执行金额
     */
    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        // The executed amount is stored as passed, with no comparison against the gross amount
        // above.
        this.contractSettlPmoney = contractSettlPmoney;
    }

    /**
     * 经办人
     *
     * @return contract_settl_opno 经办人
     */
    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    /**
     * 经办人
     *
     * @param contractSettlOpno 经办人
     */
    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno == null ? null : contractSettlOpno.trim();
    }

    /**
     * 操作说明
     *
     * @return contract_settl_opemo 操作说明
     */
    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    /**
     * 操作说明
     *
     * @param contractSettlOpemo 操作说明
     */
    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo == null ? null : contractSettlOpemo.trim();
    }

    /**
     * 创建时间
     *
     * @return gmt_create 创建时间
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 创建时间
     *
     * @param gmtCreate 创建时间
     */
    public void setGmtCreate(Date gmtCreate) {
        // The Date is stored by reference, so a caller that later mutates the same Date object
        // changes this record's creation time too.
        this.gmtCreate = gmtCreate;
    }

    /**
     * 修改时间
     *
     * @return gmt_modified 修改时间
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 修改时间
     *
     * @param gmtModified 修改时间
     */
    public void setGmtModified(Date gmtModified) {
        // Same reference rule as the creation time: a shared Date can be changed from outside.
        this.gmtModified = gmtModified;
    }

    /**
     * 备注
     *
     * @return memo 备注
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 备注
     *
     * @param memo 备注
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * 数据状态
     *
     * @return data_state 数据状态
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * 数据状态
     *
     * @param dataState 数据状态
     */
    public void setDataState(Integer dataState) {
        // Data state is stored without range checking; null is allowed.
        this.dataState = dataState;
    }

    /**
     * 标识
     *
     * @return appmanage_icode 标识
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     * 标识
     *
     * @param appmanageIcode 标识
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    /**
     * 租户
     *
     * @return tenant_code 租户
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 租户
     *
     * @param tenantCode 租户
     */
    public void setTenantCode(String tenantCode) {
        // Tenant code is trimmed like the other codes, so tenant matching works on the trimmed
        // value.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}

/*
 * Describes one transfer order with the operator, the payer's user code, a name, type, business
 * document number, amount, remark, fund type and tenant. A list of TaTransferaListBean entries
 * holds the incoming side. Every field except that list carries a ColumnName label. Accessors pass
 * values through unchanged, with no checks on amounts or codes. The class is Serializable with a
 * fixed serialVersionUID.
 */
package com.talvibex.laser.service.adapter.resource.fyyentity;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TaTransferaBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -8013402135052473671L;

    /**
     * This is the only field without a ColumnName label. Each entry holds one incoming target's
     * amount, remark, user code, phone, fund type and tenant.
     */
    private List<TaTransferaListBean> taTransferaListBeanList;
    @ColumnName("操作员代码")
    private String userCode;

    @ColumnName("操作员名称")
    private String userName;

    @ColumnName("对应用户代码")
    private String userinfoCode;

    @ColumnName("转账名称")
    private String transferaName;

    @ColumnName("转账类型")
    private String transferaType;

    @ColumnName("业务单据号")
    private String transferaOpcode;

    /**
     * BigDecimal keeps the amount exact. When comparing it with the amounts in the list entries,
     * use compareTo, because equals also compares scale: 10.0 and 10.00 are not equal under
     * equals.
     */
    @ColumnName("转账金额")
    private BigDecimal transferaMoney;

    @ColumnName("转账说明")
    private String transferaRemark;

    @ColumnName("资金属性")
    private String fundType;

    /**
     * The list entries carry their own tenant code, and nothing in this class copies this header
     * value into them.
     */
    @ColumnName("租户ID")
    private String  tenantCode;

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

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getTransferaName() {
        return transferaName;
    }

    public void setTransferaName(String transferaName) {
        this.transferaName = transferaName;
    }

    public String getTransferaType() {
        return transferaType;
    }

    public void setTransferaType(String transferaType) {
        this.transferaType = transferaType;
    }

    public String getTransferaOpcode() {
        return transferaOpcode;
    }

    public void setTransferaOpcode(String transferaOpcode) {
        this.transferaOpcode = transferaOpcode;
    }

    public BigDecimal getTransferaMoney() {
        return transferaMoney;
    }

    public void setTransferaMoney(BigDecimal transferaMoney) {
        this.transferaMoney = transferaMoney;
    }

    public String getTransferaRemark() {
        return transferaRemark;
    }

    public void setTransferaRemark(String transferaRemark) {
        this.transferaRemark = transferaRemark;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<TaTransferaListBean> getTaTransferaListBeanList() {
        return taTransferaListBeanList;
    }

    public void setTaTransferaListBeanList(List<TaTransferaListBean> taTransferaListBeanList) {
        this.taTransferaListBeanList = taTransferaListBeanList;
    }
}

/*
 * Describes one incoming leg of a transfer held in a TaTransferaBean list: amount, remark,
 * receiving user code, phone number, receiving fund type and tenant. Each field carries a
 * ColumnName label. Accessors store values unchanged, and nothing here checks them. The class is
 * Serializable with a fixed serialVersionUID.
 */
package com.talvibex.laser.service.adapter.resource.fyyentity;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaTransferaListBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 8426937269536172491L;

    /**
     * Uses the same label text as TaTransferaBean.transferaMoney, but it holds only this leg's
     * amount. Nothing in either class checks that the legs add up to the header amount.
     */
    @ColumnName("转账金额")
    private BigDecimal transferaListMoney;

    @ColumnName("转账说明")
    private String transferaListRemark;

    @ColumnName("转入对应用户代码")
    private String transferaListUcode;

    /**
     * A plain String, so any spacing or country prefix is kept exactly as it was set.
     */
    @ColumnName("手机号码")
    private String phone;

    @ColumnName("转入资金属性")
    private String transferaListFtype;

    @ColumnName("租户ID")
    private String tenantCode;

    public BigDecimal getTransferaListMoney() {
        return transferaListMoney;
    }

    public void setTransferaListMoney(BigDecimal transferaListMoney) {
        this.transferaListMoney = transferaListMoney;
    }

    public String getTransferaListRemark() {
        return transferaListRemark;
    }

    public void setTransferaListRemark(String transferaListRemark) {
        this.transferaListRemark = transferaListRemark;
    }

    public String getTransferaListUcode() {
        return transferaListUcode;
    }

    public void setTransferaListUcode(String transferaListUcode) {
        this.transferaListUcode = transferaListUcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTransferaListFtype() {
        return transferaListFtype;
    }

    public void setTransferaListFtype(String transferaListFtype) {
        this.transferaListFtype = transferaListFtype;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}

/*
 * Serializable holder of per-group figures: two BigDecimal amounts, three Integer counts and a
 * group name, each field tagged with a ColumnName label. Every setter stores its argument as
 * given, with no trimming or checks.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShShsettlUserStatistics implements Serializable {

    /**
     * BigDecimal keeps the amount exact, so a value like 0.10 is held without the binary rounding
     * a double would add.
     */
    @ColumnName("成交金额")
    private BigDecimal volumeAmount;
    @ColumnName("收益金额")
    private BigDecimal incomeAmount;
    /**
     * Counts are Integer, so a count that was never set reads back as null rather than 0.
     */
    @ColumnName("成交订单数")
    private Integer orderNum;
    @ColumnName("客户数")
    private Integer clientNum;
    @ColumnName("下单用户数")
    private Integer orderUserNum;
    @ColumnName("分组名称")
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    /**
     * Unlike the trimming String setters in ShShsettlUser and UpmUpointsClear, the group name
     * keeps any surrounding whitespace.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public BigDecimal getVolumeAmount() {
        return volumeAmount;
    }

    public void setVolumeAmount(BigDecimal volumeAmount) {
        this.volumeAmount = volumeAmount;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public Integer getClientNum() {
        return clientNum;
    }

    public void setClientNum(Integer clientNum) {
        this.clientNum = clientNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderUserNum() {
        return orderUserNum;
    }

    public void setOrderUserNum(Integer orderUserNum) {
        this.orderUserNum = orderUserNum;
    }
}

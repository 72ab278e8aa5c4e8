/*
 * Balance response read by fastjson; both amounts are long counts in cents, as the "_cent" suffix
 * of their keys shows.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Any numeric key missing from the response leaves its primitive field at 0.
 */
@Data
public class GetAmountRes {

    /**
     * 余额
     */
    @JSONField(name = "balance_amount_cent")
    private long balanceAmountCent;

    /**
     * 冻结的余额
     */
    @JSONField(name = "frozen_balance_amount_cent")
    private long frozenBalanceAmountCent;


    /**
     * 商家当前余额的状态。
     */
    @JSONField(name = "balance_status")
    private int balanceStatus;

}

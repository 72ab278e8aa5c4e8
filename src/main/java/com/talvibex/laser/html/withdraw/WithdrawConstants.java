/*
 * Holds the integer codes for a withdrawal record's data state and withdrawal state, which both
 * withdrawal controllers compare and set as a record moves from draft to submission to audit.
 */
package com.talvibex.laser.html.withdraw;

/**
 * 提现常量类
 */
public class WithdrawConstants {

    /** 数据状态: 0 新建(待提交), 1 已提交(待审核), 10 审核通过 */
    public static final Integer DATA_STATE_0 = 0;
    public static final Integer DATA_STATE_1 = 1;
    public static final Integer DATA_STATE_10 = 10;

    /** 提现状态: 0 未提交, 1 待审核, 2 审核退回, 10 审核通过 */
    public static final Integer WITHDRAW_STATE_0 = 0;
    public static final Integer WITHDRAW_STATE_1 = 1;
    public static final Integer WITHDRAW_STATE_2 = 2;
    public static final Integer WITHDRAW_STATE_10 = 10;
}

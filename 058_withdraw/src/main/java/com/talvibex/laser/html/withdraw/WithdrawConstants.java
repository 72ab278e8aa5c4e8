package com.talvibex.laser.html.withdraw;

/**
 * 提现常量类
 */
public class WithdrawConstants {

}

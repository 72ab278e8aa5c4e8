package com.talvibex.laser.service.data.common;

/**
 * 公众号订单对账明细数据状态
 */
public class DaSalesSettleDetailsDataState {
    /**
     * 公众号退往微信账户
     */
    public static final int WEIXIN_MORE=0;

    /**
     * 系统默认(公众号模式)
     */
    public static final int XITONG_MORE=1;

    /**
     * 待人工确认
     */
    public static final int EXCEPTION=2;

    /**
     * 对账平账
     */
    public static final int PINGZHANG=3;

}

package com.talvibex.laser.service.auction.job.constants;

/**
 * 定时任务常量
 */
public interface TimerConstants {

    /**
     * 模块名称
     */
    String TIMER_MODULE_NAME = "auction-timer";


    /**
     * 异常步骤码
     */
    String TIMER_EXCEPTION_STEP_CODE = "11";
    /**
     * 用户操作引起的异常类型码
     */
    String USER_OPERATION_ERROR_TYPE_CODE = "A";

    /**
     * 竞拍商品物品-是否可重复-否
     */
    String AUCTION_REPEAT_0 = "0";

    /**
     * 竞拍商品物品-是否可重复-是
     */
    String AUCTION_REPEAT_1 = "1";

    /**
     * 竞拍商品物品-待开始
     */
    Integer AUCTION_STATE_0 = 0;

    /**
     * 竞拍商品物品-进行中
     */
    Integer AUCTION_STATE_1 = 1;

    /**
     * 竞拍商品物品-已结束
     */
    Integer AUCTION_STATE_2 = 2;


}

package com.talvibex.laser.service.ext.channel.fxg.po;

/**
 * 售后物流地址详情
 */
public class ReturnAfterSaleLogisticsAddressDetailPo {
}

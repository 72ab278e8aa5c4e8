package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * 支付信息 (payment) of the CRM's order request OrderInfoRQ (308_service). Written for OrderInfoRQ, which only holds it: no built caller reads or sets
 * its fields yet, so it has none.
 */
public class OrderPay {

}

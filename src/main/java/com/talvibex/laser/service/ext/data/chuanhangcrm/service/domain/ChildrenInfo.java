package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * 商品明细信息 (one goods line) of the CRM's order request OrderInfoRQ (308_service). Written for OrderInfoRQ, which only holds it: no built caller reads or sets
 * its fields yet, so it has none.
 */
public class ChildrenInfo {

}

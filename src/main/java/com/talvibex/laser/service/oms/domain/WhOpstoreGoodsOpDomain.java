package com.talvibex.laser.service.oms.domain;

/**
 * A goods line of a purchase in-warehouse notice (JbsWmsPurInWhNoticeRequest); no caller reads its fields yet.
 */
public class WhOpstoreGoodsOpDomain {

}

package com.talvibex.laser.service.financialvoucher.domain;

/**
 * Bean of the financial voucher service; the properties its callers get and set.
 */
public class FvSendgoodsDatalistReDomain extends FvSendgoodsDatalistDomain {

}

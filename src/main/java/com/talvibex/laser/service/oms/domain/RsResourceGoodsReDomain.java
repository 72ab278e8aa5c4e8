package com.talvibex.laser.service.oms.domain;

/**
 * A marketable goods item as the order service (OMS) hands it out; the contract service's own bean.
 */
public class RsResourceGoodsReDomain extends com.talvibex.laser.service.contract.domain.RsResourceGoodsReDomain {

}

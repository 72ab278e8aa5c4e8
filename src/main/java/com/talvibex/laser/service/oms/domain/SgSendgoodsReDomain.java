package com.talvibex.laser.service.oms.domain;

/**
 * A delivery (send goods bill) as the order service (OMS) hands it out; the contract service's own bean.
 */
public class SgSendgoodsReDomain extends com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain {

}

package com.talvibex.laser.html.facade.exchange.domian.store;

/**
 * An order line made from a cart line as the pages assemble a cart's package: the order service's OcContractGoods.
 */
public class OcContractGoods extends com.talvibex.laser.service.contract.model.OcContractGoods {
}

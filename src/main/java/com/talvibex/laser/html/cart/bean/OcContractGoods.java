package com.talvibex.laser.html.cart.bean;

/**
 * An order line made from a cart line as the cart pages assemble a cart's package: the order service's OcContractGoods.
 */
public class OcContractGoods extends com.talvibex.laser.service.contract.model.OcContractGoods {
}

package com.talvibex.laser.html.facade.exchange.domian;

/** A cash settlement as the order service answers it (oc.settl.getSettlByCode): its model. */
public class OcSettlReDomain extends com.talvibex.laser.service.contract.model.OcSettl {
}

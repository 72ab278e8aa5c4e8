package com.talvibex.laser.html.facade.exchange.bean;

/** A spec group as the spec group form posts it. */
public class RsSpecGroup extends com.talvibex.laser.service.resources.model.RsSpecGroup {
}

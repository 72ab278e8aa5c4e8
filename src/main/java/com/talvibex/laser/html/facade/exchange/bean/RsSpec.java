package com.talvibex.laser.html.facade.exchange.bean;

/** A spec as the spec form posts it. */
public class RsSpec extends com.talvibex.laser.service.resources.model.RsSpec {
}

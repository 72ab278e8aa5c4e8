package com.talvibex.laser.html.facade.exchange.bean;

/** A goods property as the properties form posts it. */
public class RsProperties extends com.talvibex.laser.service.resources.model.RsProperties {
}

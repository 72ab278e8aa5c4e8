package com.talvibex.laser.html.facade.exchange.bean;

/** A spec option as the option form posts it. */
public class RsSpecOption extends com.talvibex.laser.service.resources.model.RsSpecOption {
}

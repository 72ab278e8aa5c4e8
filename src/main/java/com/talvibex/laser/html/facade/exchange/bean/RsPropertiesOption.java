package com.talvibex.laser.html.facade.exchange.bean;

/** A property option as the option form posts it. */
public class RsPropertiesOption extends com.talvibex.laser.service.resources.model.RsPropertiesOption {
}

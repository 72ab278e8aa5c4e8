package com.talvibex.laser.html.login_exchange.bean;

/**
 * An area of the area cache (areaCache_key) as the address pages read it.
 */
public class BsArea extends com.talvibex.laser.service.basicsetting.model.BsArea {
}

package com.talvibex.laser.html.login_exchange.bean;

/**
 * A province of the province cache (provinceCache_key) as the address pages read it.
 */
public class BsProvince extends com.talvibex.laser.service.basicsetting.model.BsProvince {
}

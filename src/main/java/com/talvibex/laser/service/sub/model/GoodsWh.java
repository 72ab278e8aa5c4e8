package com.talvibex.laser.service.sub.model;

/**
 * Bean of the sub service; the properties its callers get and set.
 */
public class GoodsWh {

}

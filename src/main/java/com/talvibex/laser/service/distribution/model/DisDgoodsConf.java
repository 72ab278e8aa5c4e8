package com.talvibex.laser.service.distribution.model;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsConf {
}

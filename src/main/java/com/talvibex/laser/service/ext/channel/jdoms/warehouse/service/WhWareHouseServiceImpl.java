package com.talvibex.laser.service.ext.channel.jdoms.warehouse.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

/**
 * The base of the JD logistics (ECLP) channel's warehouse service: the platform service base, whose internal
 * router and getForObject its warehouse jobs call (wh.*, oc.refund*, sg.sendgoods.*).
 */
public class WhWareHouseServiceImpl extends BaseServiceImpl {
}

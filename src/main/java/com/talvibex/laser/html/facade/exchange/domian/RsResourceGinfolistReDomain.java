package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A member's entry in a group buy as the resources service answers it (rs.resourceGinfolist.queryResourceGinfolistPage): its model.
 */
public class RsResourceGinfolistReDomain extends com.talvibex.laser.service.resources.model.RsResourceGinfolist {
}

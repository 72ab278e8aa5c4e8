package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A group buy as the resources service answers it (rs.resourceGinfo.getResourceGinfoByCode): its model.
 */
public class RsResourceGinfoReDomain extends com.talvibex.laser.service.resources.model.RsResourceGinfo {
}

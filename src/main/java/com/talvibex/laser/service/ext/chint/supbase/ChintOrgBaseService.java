package com.talvibex.laser.service.ext.chint.supbase;

/**
 * The chint bridge's organization calls (306_chint's abstract OrgBaseService) as a bean: its goods
 * sync ExRsGoodsServiceImpl autowires an OrgBaseService, and the bridge's implementation that extended
 * it is in no part. Declared in applicationContext.xml; it adds nothing to the base.
 */
public class ChintOrgBaseService extends OrgBaseService {

}

package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class OcRefundGoodsDomain extends BaseDomain {

}

package com.talvibex.laser.service.dms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class WhOpstoreSkuDomain extends BaseDomain {
}

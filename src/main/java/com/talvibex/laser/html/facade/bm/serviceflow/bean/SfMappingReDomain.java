package com.talvibex.laser.html.facade.bm.serviceflow.bean;

/**
 * A mapping as the mapping service answers it (sf.serviceflow.getMappingOutside, queryMappingByCode): its model.
 */
public class SfMappingReDomain extends com.talvibex.laser.service.serviceflow.model.SfMapping {
}

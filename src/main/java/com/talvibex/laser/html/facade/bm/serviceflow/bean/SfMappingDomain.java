package com.talvibex.laser.html.facade.bm.serviceflow.bean;

/**
 * A mapping as the mapping pages send it (sf.serviceflow.saveMapping): the service's domain.
 */
public class SfMappingDomain extends com.talvibex.laser.service.serviceflow.domain.SfMappingDomain {
}

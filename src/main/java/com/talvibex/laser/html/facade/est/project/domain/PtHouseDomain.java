package com.talvibex.laser.html.facade.est.project.domain;

/**
 * The house pages' PtHouseDomain: the properties of the project service's PtHouseDomain (pt.project.*House*), as the pages send them.
 */
public class PtHouseDomain extends com.talvibex.laser.service.project.domain.PtHouseDomain {
}

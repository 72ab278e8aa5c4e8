package com.talvibex.laser.html.facade.est.project.domain;

/**
 * The project pages' PtUnitDomain: the properties of the project service's PtUnitDomain (pt.project.*), as the pages send them.
 */
public class PtUnitDomain extends com.talvibex.laser.service.project.domain.PtUnitDomain {
}

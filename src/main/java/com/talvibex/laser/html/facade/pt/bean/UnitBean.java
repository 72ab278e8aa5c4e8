package com.talvibex.laser.html.facade.pt.bean;

/**
 * The pages' UnitBean: the properties of the project service's PtUnitDomain (pt.project.*), as the pages send them.
 */
public class UnitBean extends com.talvibex.laser.service.project.domain.PtUnitDomain {
}

package com.talvibex.laser.html.facade.pt.bean;

/**
 * A unit as the elevator pages read it (pt.project.queryUnitPage): the properties of the project service's PtUnitDomain.
 */
public class UnitReBean extends com.talvibex.laser.service.project.domain.PtUnitDomain {
}

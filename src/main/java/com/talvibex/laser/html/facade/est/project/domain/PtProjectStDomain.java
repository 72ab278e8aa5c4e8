package com.talvibex.laser.html.facade.est.project.domain;

/**
 * The project pages' PtProjectStDomain: the properties of the project service's PtProjectStDomain (pt.project.*), as the pages send them.
 */
public class PtProjectStDomain extends com.talvibex.laser.service.project.domain.PtProjectStDomain {
}

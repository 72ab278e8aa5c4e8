package com.talvibex.laser.html.facade.est.project.domain;

/**
 * The project pages' PtProjectCpDomain: the properties of the project service's PtProjectCpDomain (pt.project.*), as the pages send them.
 */
public class PtProjectCpDomain extends com.talvibex.laser.service.project.domain.PtProjectCpDomain {
}

package com.talvibex.laser.html.facade.est.project.domain;

/**
 * The project pages' PtProjectTmDomain: the properties of the project service's PtProjectTmDomain (pt.project.*), as the pages send them.
 */
public class PtProjectTmDomain extends com.talvibex.laser.service.project.domain.PtProjectTmDomain {
}

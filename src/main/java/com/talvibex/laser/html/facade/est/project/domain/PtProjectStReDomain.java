package com.talvibex.laser.html.facade.est.project.domain;

/**
 * A project's staff row as the pages read it (pt.project.queryProjectStPage).
 */
public class PtProjectStReDomain extends PtProjectStDomain {
}

package com.talvibex.laser.html.facade.est.domain;

/** A property management record as est.estate.updatePropertyMgmt takes it: the estate service's domain. */
public class EstPropertyMgmtReDomain extends com.talvibex.laser.service.estate.domain.EstPropertyMgmtDomain {

	private static final long serialVersionUID = 1L;
}

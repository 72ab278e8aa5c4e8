package com.talvibex.laser.html.facade.est.domain;

/** A broker's commission as est.estate.*Commission* answer it: the estate service's model. */
public class EstCommissionReDomain extends com.talvibex.laser.service.estate.model.EstCommission {

	private static final long serialVersionUID = 1L;
}

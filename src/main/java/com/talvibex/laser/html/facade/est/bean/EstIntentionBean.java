package com.talvibex.laser.html.facade.est.bean;

/**
 * A customer's intention as est.estate.getIntentionByCode answers it and est.estate.updateIntention takes it back: the
 * estate service's EstIntention model.
 */
public class EstIntentionBean extends com.talvibex.laser.service.estate.model.EstIntention {

	private static final long serialVersionUID = 1L;
}

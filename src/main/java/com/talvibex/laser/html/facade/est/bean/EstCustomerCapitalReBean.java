package com.talvibex.laser.html.facade.est.bean;

/**
 * A customer's capital row as the developer pages read it (est.estate.queryCustomerCapitalPage): the estate service's EstCustomerCapital.
 */
public class EstCustomerCapitalReBean extends com.talvibex.laser.service.estate.model.EstCustomerCapital {

	private static final long serialVersionUID = 1L;
}

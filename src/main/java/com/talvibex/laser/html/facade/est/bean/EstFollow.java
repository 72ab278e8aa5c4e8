package com.talvibex.laser.html.facade.est.bean;

/**
 * A follow-up record as the est pages send it (est.estate.saveFollow): the estate service's EstFollow model.
 */
public class EstFollow extends com.talvibex.laser.service.estate.model.EstFollow {

	private static final long serialVersionUID = 1L;
}

package com.talvibex.laser.html.facade.est.bean;

/** A customer's state record as est.estate.queryStatePage answers it: the estate service's model. */
public class EstState extends com.talvibex.laser.service.estate.model.EstState {

	private static final long serialVersionUID = 1L;
}

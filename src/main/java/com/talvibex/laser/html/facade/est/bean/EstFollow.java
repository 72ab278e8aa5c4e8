package com.talvibex.laser.html.facade.est.bean;

/**
 * A follow-up as the pages read it (est.estate.queryFollowList): the estate service's EstFollow.
 */
public class EstFollow extends com.talvibex.laser.service.estate.model.EstFollow {

	private static final long serialVersionUID = 1L;
}

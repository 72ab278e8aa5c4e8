package com.talvibex.laser.html.facade.est.bean;

/** A reservation's flow link as the house change page lists it: the house detail's flow link with its names. */
public class EstFlowLinkBean extends EstFlowLinkReBean {

	private static final long serialVersionUID = 1L;
}

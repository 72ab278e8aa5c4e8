package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsDisListbakDomain with the fields of a query answer.
 */
public class RsDisListbakReDomain extends RsDisListbakDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}

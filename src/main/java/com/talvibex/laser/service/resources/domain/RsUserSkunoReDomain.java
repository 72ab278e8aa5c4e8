package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsUserSkunoDomain with the fields of a query answer.
 */
public class RsUserSkunoReDomain extends RsUserSkunoDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}

/*
 * Adds nothing to PosNoDomain beyond its own serialVersionUID.
 */
package com.talvibex.laser.service.pos.no.domain;

import java.io.Serializable;

public class PosNoReDomain extends PosNoDomain implements Serializable {

	/**
	 * 无实体
	 */
	private static final long serialVersionUID = 3272382492225074367L;

}

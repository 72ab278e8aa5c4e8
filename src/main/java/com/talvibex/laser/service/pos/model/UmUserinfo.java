package com.talvibex.laser.service.pos.model;

import java.io.Serializable;

/**
 * The member fields the JBS POS link reads.
 */
public class UmUserinfo implements Serializable {

	private static final long serialVersionUID = 1L;


}

package com.talvibex.laser.service.adapter.am.domain;

import java.io.Serializable;

/**
 * A member's address in the AM member system, as AmUserService's address methods pass it. No
 * implementation of AmUserService is in any part, so nothing reads its fields yet.
 */
public class AmAddress implements Serializable {

	private static final long serialVersionUID = 1L;
}

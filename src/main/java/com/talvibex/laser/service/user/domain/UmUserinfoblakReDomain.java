/*
 * Subclasses UmUserinfoblakDomain without adding members; every field comes from the parent.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;

public class UmUserinfoblakReDomain extends UmUserinfoblakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

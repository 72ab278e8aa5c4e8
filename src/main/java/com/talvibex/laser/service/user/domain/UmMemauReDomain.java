/*
 * Adds no members to UmMemauDomain and only fixes its own serialization version.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;

public class UmMemauReDomain extends UmMemauDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

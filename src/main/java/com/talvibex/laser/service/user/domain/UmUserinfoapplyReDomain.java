/*
 * Subclasses UmUserinfoapplyDomain without adding members, so it also inherits the child-row list.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;

public class UmUserinfoapplyReDomain extends UmUserinfoapplyDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}

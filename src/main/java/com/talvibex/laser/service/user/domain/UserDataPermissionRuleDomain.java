/*
 * Serializable subclass of BaseDomain that declares no fields or methods of its own, only a
 * serialVersionUID of 1L.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UserDataPermissionRuleDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

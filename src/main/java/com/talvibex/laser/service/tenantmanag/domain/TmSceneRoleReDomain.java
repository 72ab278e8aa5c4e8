/*
 * Adds no members to TmSceneRole; it is a separate serializable type carrying exactly the fields
 * and accessors it inherits.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmSceneRole;
import java.io.Serializable;

public class TmSceneRoleReDomain extends TmSceneRole implements Serializable {

	private static final long serialVersionUID = 285636716221626116L;

}

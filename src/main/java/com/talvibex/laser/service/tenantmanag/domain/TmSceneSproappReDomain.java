/*
 * Adds no members to TmSceneSproapp; it is a separate serializable type carrying exactly the
 * fields and accessors it inherits.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmSceneSproapp;
import java.io.Serializable;

public class TmSceneSproappReDomain extends TmSceneSproapp implements Serializable {

	private static final long serialVersionUID = 286155812477093460L;

}

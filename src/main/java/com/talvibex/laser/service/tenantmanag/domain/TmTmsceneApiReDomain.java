/*
 * Adds no members to TmTmsceneApi; it is a separate serializable type carrying exactly the fields
 * and accessors it inherits.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import java.io.Serializable;

public class TmTmsceneApiReDomain extends TmTmsceneApi implements Serializable {

	private static final long serialVersionUID = 407075324939497109L;

}

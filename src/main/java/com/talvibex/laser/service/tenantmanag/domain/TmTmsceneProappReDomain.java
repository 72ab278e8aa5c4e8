/*
 * Adds no members to TmTmsceneProapp; it is a separate serializable type carrying exactly the
 * fields and accessors it inherits.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmTmsceneProapp;
import java.io.Serializable;

public class TmTmsceneProappReDomain extends TmTmsceneProapp implements Serializable {

	private static final long serialVersionUID = 28060880335223799L;

}

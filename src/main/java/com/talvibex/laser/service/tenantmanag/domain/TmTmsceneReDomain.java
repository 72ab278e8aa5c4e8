/*
 * Adds no members to TmTmscene; it is a serializable subtype carrying only what TmTmscene
 * declares.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmTmscene;
import java.io.Serializable;

public class TmTmsceneReDomain extends TmTmscene implements Serializable {

	private static final long serialVersionUID = 903020751465421930L;

}

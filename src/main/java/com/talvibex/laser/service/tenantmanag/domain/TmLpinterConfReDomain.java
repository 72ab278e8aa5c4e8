/*
 * Exposes the TmLpinterConf model under a domain name, adding only its own serialization
 * identifier.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmLpinterConf;
import java.io.Serializable;

public class TmLpinterConfReDomain extends TmLpinterConf implements Serializable {

	private static final long serialVersionUID = 62113220698835057L;

}

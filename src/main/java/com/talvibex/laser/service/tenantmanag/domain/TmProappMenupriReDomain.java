/*
 * Adds only a version stamp to TmProappMenupriDomain and inherits every field and accessor.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.io.Serializable;

public class TmProappMenupriReDomain extends TmProappMenupriDomain implements Serializable {

	private static final long serialVersionUID = 996677083936460725L;

}

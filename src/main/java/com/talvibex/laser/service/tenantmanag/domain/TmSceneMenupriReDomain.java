/*
 * Adds only a version stamp to TmSceneMenupriDomain and inherits every field and accessor.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.io.Serializable;

public class TmSceneMenupriReDomain extends TmSceneMenupriDomain implements Serializable {

	private static final long serialVersionUID = 288824862430641955L;

}

/*
 * Subclass of CmsTginfoConfigDomain that adds no fields, giving only a distinct type.
 */
package com.talvibex.laser.service.portal.domain;

import java.io.Serializable;

public class CmsTginfoConfigReDomain extends CmsTginfoConfigDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

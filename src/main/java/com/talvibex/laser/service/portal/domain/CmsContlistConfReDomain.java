/*
 * Adds no fields to CmsContlistConfDomain; declares only its serialVersionUID.
 */
package com.talvibex.laser.service.portal.domain;

import java.io.Serializable;

public class CmsContlistConfReDomain extends CmsContlistConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

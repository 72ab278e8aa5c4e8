/*
 * Adds no fields to CmsContlistGoodsDomain; declares only its serialVersionUID.
 */
package com.talvibex.laser.service.portal.domain;

import java.io.Serializable;

public class CmsContlistGoodsReDomain extends CmsContlistGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

/*
 * Subclass of CmsNoticeDomain that adds no fields, giving only a distinct type.
 */
package com.talvibex.laser.service.portal.domain;

import java.io.Serializable;

public class CmsNoticeReDomain extends CmsNoticeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

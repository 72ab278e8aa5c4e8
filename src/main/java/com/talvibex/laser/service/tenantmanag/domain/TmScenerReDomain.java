/*
 * Adds no members to TmScener; it is a serializable subtype carrying only what TmScener declares.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmScener;
import java.io.Serializable;

public class TmScenerReDomain extends TmScener implements Serializable {

	private static final long serialVersionUID = 704806930385383306L;

}

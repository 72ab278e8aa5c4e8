/*
 * Extends the TmLpinter model without adding fields, apart from its own serialization identifier.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmLpinter;
import java.io.Serializable;

public class TmLpinterReDomain extends TmLpinter implements Serializable {

	private static final long serialVersionUID = 553276466906165744L;

}

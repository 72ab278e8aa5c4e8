/*
 * Adds only a serialization version stamp to the TmSceneProapp model class and makes it
 * Serializable.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmSceneProapp;
import java.io.Serializable;

public class TmSceneProappReDomain extends TmSceneProapp implements Serializable {

	private static final long serialVersionUID = 508330827668651987L;

}

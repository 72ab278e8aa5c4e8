/*
 * Adds only a serialization version stamp to the TmScene model class and makes it Serializable.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmScene;
import java.io.Serializable;

public class TmSceneReDomain extends TmScene implements Serializable {

	private static final long serialVersionUID = 515290624604364678L;

}

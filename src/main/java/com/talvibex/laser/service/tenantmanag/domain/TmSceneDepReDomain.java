/*
 * Adds only a serialization version stamp to the TmSceneDep model class and makes it Serializable.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmSceneDep;
import java.io.Serializable;

public class TmSceneDepReDomain extends TmSceneDep implements Serializable {

	private static final long serialVersionUID = 99064446896636754L;

}

/*
 * Adds only a serialization version stamp to the TmSceneMenu model class and makes it
 * Serializable.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmSceneMenu;
import java.io.Serializable;

public class TmSceneMenuReDomain extends TmSceneMenu implements Serializable {

	private static final long serialVersionUID = 848564765150001848L;

}

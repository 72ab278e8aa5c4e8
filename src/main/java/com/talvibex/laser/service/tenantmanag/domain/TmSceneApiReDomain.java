/*
 * Adds only a serialization version stamp to the TmSceneApi model class and makes it Serializable.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmSceneApi;
import java.io.Serializable;

public class TmSceneApiReDomain extends TmSceneApi implements Serializable {

	private static final long serialVersionUID = 555596259791235942L;

}

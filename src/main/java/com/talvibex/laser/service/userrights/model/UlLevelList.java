package com.talvibex.laser.service.userrights.model;

import java.io.Serializable;
import lombok.Data;

/**
 * A member level as the level service (ul.*) sends it to ur.userrule.saveUrByDefault.
 */
@Data
public class UlLevelList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String levelListCode;
	private String levelListName;
	private String levelUserqua;
	private String tenantCode;
}

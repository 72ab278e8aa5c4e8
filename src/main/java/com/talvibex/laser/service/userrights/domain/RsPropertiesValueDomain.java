package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import lombok.Data;

/**
 * A property value of a SKU document (EsSku.propertiesList).
 */
@Data
public class RsPropertiesValueDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String propertiesValueCode;
	private String propertiesName;
	private String propertiesValueValue;
	private String tenantCode;
}

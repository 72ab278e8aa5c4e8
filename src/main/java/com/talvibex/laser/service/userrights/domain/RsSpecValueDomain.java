package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import lombok.Data;

/**
 * A spec value of a SKU document (EsSku.specList).
 */
@Data
public class RsSpecValueDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String specValueCode;
	private String specCode;
	private String specName;
	private String specValueValue;
	private String tenantCode;
}

/*
 * Serializable type with no fields beyond its serial version id.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

public class OcContractGoods implements Serializable {

	private static final long serialVersionUID = 995084657295448773L;

}

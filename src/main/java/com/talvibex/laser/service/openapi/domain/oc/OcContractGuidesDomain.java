/*
 * Holds one guide's name, code and ratio, with Lombok-generated accessors.
 */
package com.talvibex.laser.service.openapi.domain.oc;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

// 导购员
@AllArgsConstructor
@NoArgsConstructor
@Data
public class OcContractGuidesDomain {

	private String guideName;

	private String guideCode;

	/**
	 * Kept as text; nothing here parses or range-checks it.
	 */
	private String guideRatio;
}

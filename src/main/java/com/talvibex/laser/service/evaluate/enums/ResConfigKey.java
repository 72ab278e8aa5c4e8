package com.talvibex.laser.service.evaluate.enums;

/**
 * Evaluation config keys of a tenant, each with the value stored when the tenant has none yet.
 * EVALUATE_VALUES_*: "templateCode=weight;templateCode=weight" (a stored value may not be blank, so
 * the default is one pair that names no template: no weights); TOTAL_SCORE: "true" when a total
 * score is kept.
 */
public enum ResConfigKey {

	EVALUATE_VALUES_BUSINESS("none=0"),
	EVALUATE_VALUES_GOODS("none=0"),
	TOTAL_SCORE("false");

	private final String defaultValue;

	ResConfigKey(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}

/*
 * Adds no fields to the rule bean it extends, so it carries the same data under its own type.
 */
package com.talvibex.laser.service.marketing.domain;

import java.io.Serializable;

/**
 * MkMarketingRulesReDomainBean
 */
public class MkMarketingRulesReDomainBean extends MkMarketingRulesDomainBean implements Serializable {

	private static final long serialVersionUID = 303932523924919206L;


}

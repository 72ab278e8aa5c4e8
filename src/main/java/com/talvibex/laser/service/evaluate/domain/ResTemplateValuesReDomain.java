package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResTemplateValuesReDomain: the properties its callers get and set.
 */
public class ResTemplateValuesReDomain extends ResTemplateValuesDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}

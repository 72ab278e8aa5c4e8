package com.talvibex.laser.html.facade.bm.domian;

/**
 * A flag setting as its page's form posts it: the data dictionary service's domain.
 */
public class DdFalgSettingDomain extends com.talvibex.laser.service.datadictionary.domain.DdFalgSettingDomain {

	private static final long serialVersionUID = 24286727433020449L;
}

package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;

/**
 * 描述 商品属性 as rs.properties.queryPropertiesPage answers it (the goods part's property domain).
 */
public class RsPropertiesReDomain extends RsPropertiesDomain {

	private static final long serialVersionUID = 1L;
}

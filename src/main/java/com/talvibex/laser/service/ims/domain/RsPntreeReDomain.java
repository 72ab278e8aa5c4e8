package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.resources.domain.RsPntreeDomain;

/**
 * 描述 商品品类树 as rs.pntree.queryPntreePage answers it (the goods part's product tree domain).
 */
public class RsPntreeReDomain extends RsPntreeDomain {

	private static final long serialVersionUID = 1L;
}

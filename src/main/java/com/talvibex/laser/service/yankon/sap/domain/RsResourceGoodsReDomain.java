package com.talvibex.laser.service.yankon.sap.domain;

import java.io.Serializable;

/**
 * A resource goods row as 543/544's SAP link and 545's OA bridge read it (rs.resourceGoods answers), which no part
 * holds in this package: the platform's goods with their SKUs as SKU domains (the OA bridge's goods bean; the resources
 * service's own answer bean keeps them as models, which the link's code does not take).
 */
public class RsResourceGoodsReDomain extends com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}

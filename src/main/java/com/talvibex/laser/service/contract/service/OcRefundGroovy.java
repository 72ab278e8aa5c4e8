/*
 * Declares a conversion that builds refund domain objects from an untyped map, as a plain
 * interface with no service annotations and no BaseService parent.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface OcRefundGroovy {

	/**
	 * Returns a List, so one input map can produce several OcRefundDomain objects.
	 */
	List<OcRefundDomain> makeOcRefund(Map<String, Object> map);
}

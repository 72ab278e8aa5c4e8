package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;

import java.util.List;
import java.util.Map;

/**
 * A send-goods split script (the classes under sendgoods/groovy): makes the send-goods bills of the
 * contracts in the map ("sgOccontractReDomainList", and the rule "sgSendgoodsRuleReDomain" where the
 * script reads one).
 */
public interface SgSendgoodsGroovy {

	List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map);
}

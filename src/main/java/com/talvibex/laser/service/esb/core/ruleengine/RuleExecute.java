package com.talvibex.laser.service.esb.core.ruleengine;

import java.util.Map;

/**
 * Runs the rules saved under the code map.get("ruleCode") on the map itself and hands the map back
 * (with what the rules put into it, and "resultNum", the number of rules fired).
 */
public interface RuleExecute {

	Map<String, Object> execute(Map<String, Object> map);
}

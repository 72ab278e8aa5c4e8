/*
 * Runs a rule for a request map. The map's ruleCode is resolved to a session name, that session is
 * executed over the same map, and its count is written back under resultNum. ruleengineService
 * must be set before the first code that is not yet cached.
 */
package com.talvibex.laser.service.ruleengine.service.impl;

import com.talvibex.laser.service.esb.core.ruleengine.RuleExecute;
import com.talvibex.laser.service.ruleengine.manager.KmoduleManager;
import com.talvibex.laser.service.ruleengine.model.ReRuleengine;
import com.talvibex.laser.service.ruleengine.service.RuleengineService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RuleExecuteImpl implements RuleExecute{
	
	private RuleengineService ruleengineService;
	
	/**
	 * The map is static, so all instances share it. Entries are only ever added, so once a code is
	 * cached its session name is not read from the service again.
	 */
	private static Map<String, String> cache = new ConcurrentHashMap<String, String>(); // 缓存 code_session
	
	public RuleengineService getRuleengineService() {
		return ruleengineService;
	}

	public void setRuleengineService(RuleengineService ruleengineService) {
		this.ruleengineService = ruleengineService;
	}
	
	@Override
	public Map<String, Object> execute(Map<String, Object> map) {
		if(map == null) {
			return null;
		}
		String ruleCode = (String) map.get("ruleCode");
		if(StringUtils.isBlank(ruleCode)) {
			return map;
		}
		String sessionName = getSessionName(ruleCode);
		// An unknown code, or one whose record has no DRL name, still returns the map, with
		// resultNum set to 0.
		if(null == sessionName) {
			map.put("resultNum", 0);
			return map;
		}
		int result = KmoduleManager.execute(sessionName, map);
		map.put("resultNum", result);
		return map;
	}
	
	private String getSessionName(String ruleCode) {
		String sessionName = cache.get(ruleCode);
		if(sessionName == null) {
			ReRuleengine reRuleengine= ruleengineService.getRuleengineByCode(ruleCode);
			if(reRuleengine == null) {
				return null;
			}
			sessionName = reRuleengine.getRuleengineDrlName();
			if(sessionName != null) {
				cache.put(ruleCode, sessionName);
			}
		}
		return sessionName;
	}
}

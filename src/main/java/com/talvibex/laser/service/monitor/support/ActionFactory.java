/*
 * Contract for resolving warning Action objects from action IDs, one at a time or in bulk.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.warn.Action;

import java.util.List;

public interface ActionFactory {
	
	public Action getAction(String actionId);
	
	public List<Action> getActions(List<String> actionIds);
}

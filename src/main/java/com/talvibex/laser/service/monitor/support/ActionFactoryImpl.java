package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.warn.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The alert actions by id, as the Spring wiring gives them (see RuleFactoryImpl for the rules).
 */
public class ActionFactoryImpl implements ActionFactory {

	private Map<String, Action> actions;

	/**
	 * Null for an unknown id.
	 */
	@Override
	public Action getAction(String actionId) {
		return actions.get(actionId);
	}

	/**
	 * The actions of the known ids, in the given order; unknown ids are left out.
	 */
	@Override
	public List<Action> getActions(List<String> actionIds) {
		List<Action> list = new ArrayList<Action>();
		for (String actionId : actionIds) {
			Action action = getAction(actionId.trim());
			if (action != null) {
				list.add(action);
			}
		}
		return list;
	}

	public Map<String, Action> getActions() {
		return actions;
	}

	public void setActions(Map<String, Action> actions) {
		this.actions = actions;
	}
}

/*
 * Removes from the given list, in place, each rule whose non-blank phase differs from the
 * context's phase; rules with a blank phase pass for every phase.
 */
package com.talvibex.laser.service.esb.core.handler.filter.impl;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.filter.PropFilter;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service(value = "phaseFilter")
public class PhaseFilter implements PropFilter<RouteRule> {


	@Override
	public List<RouteRule> filter(InvokeContext context, List<RouteRule> list) {
		if (CollectionUtils.isEmpty(list)) {
			return list;
		}
		Iterator<RouteRule> iter = list.iterator();
		while (iter.hasNext()) {
			RouteRule check = iter.next();
			// filter phase match
			if (StringUtils.isNotBlank(check.getPhase())
					&& !StringUtils.equals(context.getPhase(), check.getPhase())) {
				// Removal goes through the iterator on the caller's list, so the list must be
				// modifiable.
				iter.remove();
			}
		}
		return list;
	}

}

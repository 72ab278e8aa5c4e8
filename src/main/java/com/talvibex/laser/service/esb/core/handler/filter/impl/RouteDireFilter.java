/*
 * Removes, in place, rules whose non-blank routeDire does not equal the message's routing
 * direction; rules with a blank routeDire pass in either direction.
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

@Service(value="routeDireFilter")
public class RouteDireFilter implements PropFilter<RouteRule> {

	@Override
	public List<RouteRule> filter(InvokeContext context, List<RouteRule> list) {
		if (CollectionUtils.isEmpty(list)) {
			return list;
		}
		int dire = context.getInMessage().getRouterDire();
		Iterator<RouteRule> iter = list.iterator();
		while (iter.hasNext()) {
			RouteRule rule = iter.next();
			// filter route direction
			if(StringUtils.isNotBlank(rule.getRouteDire()) && !StringUtils.equals(rule.getRouteDire(), String.valueOf(dire))){
				iter.remove();
			}
		}
		return list;
	}

}

/*
 * Keeps only rules whose comma-separated attr1 names the context's proxy type, removing the others
 * from the given list in place. Rules with a blank attr1 always stay, and a proxy type equal to
 * SERVER_TYPE_ALL keeps every rule.
 */
package com.talvibex.laser.service.esb.core.handler.filter.impl;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.filter.PropFilter;
import com.talvibex.laser.service.tool.VfinOpenConstants;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service(value = "protocolFilter")
public class ProtocolFilter implements PropFilter<RouteRule> {

	private static final String SEP = ",";

	@Override
	public List<RouteRule> filter(InvokeContext context, List<RouteRule> list) {
		if (CollectionUtils.isEmpty(list)) {
			return list;
		}
		String protocolType = context.getInMessage().getSysMessage().getProxyType();
		if (VfinOpenConstants.SERVER_TYPE_ALL.equals(protocolType)) {
			return list;
		}
		Iterator<RouteRule> iter = list.iterator();
		while (iter.hasNext()) {
			RouteRule rule = iter.next();
			if (StringUtils.isBlank(rule.getAttr1())) {
				continue;
			}
			// With no proxy type, any rule that lists protocols is dropped.
			if (StringUtils.isBlank(protocolType)) {
				iter.remove();
				continue;
			}
			// Exact token match without trimming: attr1 "http,ws" keeps proxy type "ws" but drops
			// "tcp", and " ws" would not match.
			if (ArrayUtils.contains(StringUtils.split(rule.getAttr1(), SEP), protocolType)) {
				continue;
			}
			iter.remove();
		}
		return list;
	}
}

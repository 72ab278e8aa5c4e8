/*
 * Base for the phase finders: gathers route rules from the cached phase map under several
 * composite keys, then runs the shared filters over a copy. Keys combine phase, routing direction,
 * route group and app code, and their lists are concatenated, so a rule stored under two keys
 * appears twice. Filters are a static list shared by every subclass, loaded lazily as phaseFilter,
 * routeDireFilter, protocolFilter, each removing entries in place. Subclasses only decide, through
 * isMatch, which phase they serve.
 */
package com.talvibex.laser.service.esb.core.handler.finder.impl;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.filter.PropFilter;
import com.talvibex.laser.service.esb.core.handler.finder.RuleFinder;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public abstract class AbstractPhaseRuleFinder<T> implements RuleFinder<T> {

	/**
	 * Static, so all finder subclasses share one filter list.
	 */
	private static List<PropFilter<RouteRule>> filters = new ArrayList();
	
	@Override
	public final List<RouteRule> findRules(final InvokeContext context) {
		List<RouteRule> list = getRules(context);
		if (CollectionUtils.isEmpty(list)) {
			return list;
		}
		// Filters remove entries in place, so they work on a LinkedList copy where iterator
		// removal is cheap.
		List<RouteRule> ll = new LinkedList<RouteRule>(list);
		// The filters' return values are ignored; only their in-place removals take effect.
		filter(context, ll);
		return ll;
	}

	protected void filter(InvokeContext context, List<RouteRule> ll) {
		List<PropFilter<RouteRule>> list = getFilters();
		// When getFilters returns null because a filter bean is missing, rules come back
		// unfiltered.
		if (!CollectionUtils.isEmpty(list)) {
			for (PropFilter<RouteRule> filter : list) {
				filter.filter(context, ll);
			}
		}
	}

	private List<RouteRule> getRules(InvokeContext context) {
		if (context == null || context.getInMessage() == null) {
			return null;
		}

		Map<String, List<RouteRule>> map = LocalCache.getRoutePhaseMap();

		if (map == null) {
			return null;
		}
		// For phase "1", direction 2, group "G" and app code "A01", the keys read are "-1-",
		// "2-1-", "2-1-G", "A01-1-" and "A012-1-", appended in that order.
		List<RouteRule> routeList=map.get(  "-" + context.getPhase() + "-");

		List<RouteRule> routeListAll=new ArrayList<>();
		if(ListUtil.isNotEmpty(routeList))
				routeListAll.addAll(routeList);

		int routerDire=context.getInMessage().getRouterDire();
		List<RouteRule> routerDireList=map.get(routerDire+ "-" + context.getPhase() + "-");
		if(routerDireList!=null && !routerDireList.isEmpty())  routeListAll.addAll(routerDireList);

		ApiProperty prop = context.getApiProperty();
		if (prop == null) {
			// Without an ApiProperty, only the general and direction-specific lists are returned.
			return routeListAll;
		}
		// The route group falls back to the API type when blank; with both blank the group lookup
		// is skipped.
		String routeGroup = StringUtils.defaultIfBlank(prop.getRouteGroup(), prop.getAppapiApitype());
		if (!StringUtils.isBlank(routeGroup)) {
			List<RouteRule> groupList = map.get(routerDire+"-" + context.getPhase() + "-" +routeGroup);
			if(groupList!=null && !groupList.isEmpty())  routeListAll.addAll(groupList);
		}
		List<RouteRule> appList = map.get(prop.getAppmanageIcode()+"-" + context.getPhase() + "-");
		if(appList!=null && !appList.isEmpty())  routeListAll.addAll(appList);
		/**
		 *参与方路由处理规则
		 */
		List<RouteRule> approuterList = map.get(prop.getAppmanageIcode()+routerDire+"-" + context.getPhase() + "-");
		if(approuterList!=null && !approuterList.isEmpty())  routeListAll.addAll(approuterList);

		return routeListAll;
	}
	/**
	 * Fills the shared list once under a lock; if any bean is missing it returns null and leaves
	 * the list empty for a later retry.
	 */
	public List<PropFilter<RouteRule>> getFilters() {
		synchronized (filters) {
			if(ListUtil.isEmpty(filters)){
				List<PropFilter<RouteRule>> localfilters=new ArrayList();
			
			
				PropFilter propFilter=(PropFilter)SpringApplicationContextUtil.getBean("phaseFilter");
				if(null==propFilter){
					return null;
				}
				localfilters.add(propFilter);
				propFilter=(PropFilter)SpringApplicationContextUtil.getBean("routeDireFilter");
				if(null==propFilter){
					return null;
				}
				localfilters.add(propFilter);
				propFilter=(PropFilter)SpringApplicationContextUtil.getBean("protocolFilter");
				if(null==propFilter){
					return null;
				}
				localfilters.add(propFilter);
				filters=localfilters;
				setFilters(filters);
			}
		}
		return  filters;  
	}

	public void setFilters(List<PropFilter<RouteRule>> filters) {
		AbstractPhaseRuleFinder.filters = filters;
	}
	
}

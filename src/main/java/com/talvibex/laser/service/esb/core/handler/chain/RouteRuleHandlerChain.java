/*
 * Collects route rules for the current call and runs the handler bean named by each rule, highest
 * priority first. Each finder in the shared static list is asked whether it matches the context,
 * and the rules from every matching finder are pooled, sorted, then executed in turn with the rule
 * set on the context before each handler runs. The loop ends early when the inherited policy says
 * so after a return or an exception, or when a rule's finish flag is "1". The result is the last
 * handler's InvokeResult, or an empty one when no finders or no rules are found.
 */
package com.talvibex.laser.service.esb.core.handler.chain;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.handler.AbstractInvokeHandler;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.InvokeHandlerUnit;
import com.talvibex.laser.service.esb.core.handler.InvokeResult;
import com.talvibex.laser.service.esb.core.handler.finder.RuleFinder;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

/**
 * Description: 规则执行handler ，实现执行链表的功能
 *
 */
@Service("routeRuleHandlerChain")
@DependsOn({"phaseReturn0RuleFinder", "phasePre1RuleFinder", "phasePre0RuleFinder"})
public class RouteRuleHandlerChain extends AbstractInvokeHandler {

	private static final SupperLogUtil logger = new SupperLogUtil(RouteRuleHandlerChain.class);

	// Static, so one list serves every instance; getFinders and setFinders replace it as a whole
	// rather than adding to it.
	private static List<RuleFinder<RouteRule>> finders = new ArrayList<RuleFinder<RouteRule>>();
	
	@Override
	public InvokeResult execute(final InvokeContext context) throws Exception {
		long star1=System.currentTimeMillis();
		InvokeResult ir = new InvokeResult();
		
		// Finders load lazily on first use; getFinders leaves the list empty when any of the three
		// beans is missing, hence the second check.
		if(ListUtil.isEmpty(finders)){
			getFinders();
		}
		
		if (ListUtil.isEmpty(finders)) {
			return ir;
		}
		
		// Rules from several matching finders are appended in finder order before sorting.
		List<RouteRule> list = new LinkedList<RouteRule>();
		/**
		 * 查找当前阶段匹配的路由规则信息
		 */
		for (RuleFinder<RouteRule> finder : finders) { 
			if (finder.isMatch(context)) {
				List<RouteRule> ll = finder.findRules(context);
				if (CollectionUtils.isNotEmpty(ll)) {
					list.addAll(ll);
				}
			}
		}

		if (CollectionUtils.isEmpty(list)) {
			return ir;
		}

		// 规则排序处理
		Collections.sort(list, new Comparator<RouteRule>() {
			@Override
			public int compare(RouteRule o1, RouteRule o2) {
				// Descending priority: rules with priority 10 and 5 run as 10 then 5; the sort is
				// stable, so equal priorities keep finder order.
				return o2.getPriority() - o1.getPriority();
			}
		});

		for (RouteRule rule : list) {
			long star2=System.currentTimeMillis();
			logger.debug("invokeHandler execute beanID"+rule.getBeanId());
			try {
				context.setRouteRule(rule);
				InvokeHandlerUnit handler = getHandlerInstance(rule.getBeanId());
				// A bean id that resolves to nothing is skipped, leaving ir as the previous
				// handler's result.
				if (handler != null) {
					ir = handler.execute(context);
					if (policy.decideOnReturn(ir)) {
						break;
					}
				}
			} catch (Exception e) {
				logger.info("invokeHandler execute throw ex,apiKey:" + context.getApiKey(), e);
				// Stops unless the policy allows going on after the failure; the policy sees ir
				// from the last successful handler.
				if (!policy.decideOnException(e, ir))
					break;
			}
			logger.debug("process.execute.time1", rule.getBeanId() + "=" + (System.currentTimeMillis() - star2));
			//如果finish
			if ("1".equals(rule.getFinish())) {
				break;
			}
		}
		logger.debug("process.execute.timeall", (System.currentTimeMillis() - star1));
		return ir;
	}

	// Looks the id up as a Spring bean first, then as a dispatcher, returning null when neither
	// exists.
	public InvokeHandlerUnit getHandlerInstance(String beanId) {
		long start=System.currentTimeMillis();
		InvokeHandlerUnit invokeHandler = (InvokeHandlerUnit) SpringApplicationContextUtil.getBean(beanId);
		if (invokeHandler == null) {
			invokeHandler = (InvokeHandlerUnit) SpringApplicationContextUtil.getDispatcher(beanId);
		}
		logger.debug("getHandlerInstance.time" + (System.currentTimeMillis() - start));
		return invokeHandler;
	}

	// Builds the list in fixed order pre0, pre1, return0 under a lock; returns null without
	// touching the shared list when any bean is absent.
	public List<RuleFinder<RouteRule>> getFinders() {
		synchronized (finders) {
			if(ListUtil.isEmpty(finders)){
				List<RuleFinder<RouteRule>> localfinders=new ArrayList<RuleFinder<RouteRule>>();
			
				RuleFinder rRuleFinder=(RuleFinder)SpringApplicationContextUtil.getBean("phasePre0RuleFinder");
				
				if(null==rRuleFinder){
					return null;
				}
				localfinders.add(rRuleFinder);//前置接收
				
				rRuleFinder=(RuleFinder)SpringApplicationContextUtil.getBean("phasePre1RuleFinder");
				
				if(null==rRuleFinder){
					return null;
				}
				localfinders.add(rRuleFinder);//前置处理
				
				rRuleFinder=(RuleFinder)SpringApplicationContextUtil.getBean("phaseReturn0RuleFinder");
				
				if(null==rRuleFinder){
					return null;
				}
				
				localfinders.add(rRuleFinder);//后置处理
				finders=  localfinders;
			}
		}
		return  finders;
	}

	public void setFinders(List<RuleFinder<RouteRule>> finders) {
		RouteRuleHandlerChain.finders = finders;
	}

}

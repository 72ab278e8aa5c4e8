/*
 * Applies a list-based router of the older AbstractRouter kind. It keeps invokers whose remote
 * application exactly equals the "application" client attachment read from RpcContext, with no
 * suffix added. The invocation's own attachment is only logged. AppRouterFactory creates one
 * AppRouter per URL.
 */
package com.talvibex.laser.service.adapter.dubbo;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.common.URL;
import org.apache.dubbo.rpc.Invocation;
import org.apache.dubbo.rpc.Invoker;
import org.apache.dubbo.rpc.RpcContext;
import org.apache.dubbo.rpc.RpcException;
import org.apache.dubbo.rpc.cluster.router.AbstractRouter;
import org.apache.dubbo.rpc.cluster.router.RouterResult;

/**
 * 路由代码
 * 
 * 只保留远程应用名与客户端附件 "application" 一致的服务
 * @see org.apache.dubbo.rpc.cluster.RouterFactory
 */
public class AppRouter extends AbstractRouter {
	private static final SupperLogUtil logger = new SupperLogUtil(AppRouter.class);
	/**
	 * The constructor stores this as the router's priority, and Dubbo uses priority to order
	 * routers.
	 */
	private static final int INVOKERS_DEFAULT_PRIORITY = 180;
	
	public AppRouter() {
		this.setPriority(INVOKERS_DEFAULT_PRIORITY);
	}


	@Override
	public <T> RouterResult<Invoker<T>> route(List<Invoker<T>> invokers,
			URL url, Invocation invocation,boolean needToPrintMessage) throws RpcException {
		
		// A null or empty list is wrapped in a result unchanged.
		if (ListUtil.isEmpty(invokers)) {
            return new RouterResult(invokers);
        }
		
		
		Map<String, String> urlMap=url.getAllParameters();
		logger.info("======1=====>",urlMap.toString());
		
		// Filtering uses only this thread's RpcContext value, and appCode1 feeds the log line
		// alone. A value of "order" keeps providers named "order", not "order-dubbo".
		String appCode=RpcContext.getClientAttachment().getAttachment("application");
		String appCode1=invocation.getAttachment("application");
		logger.info("======2=====>",appCode+"="+appCode1);

		List<Invoker<T>> resinvokers=new ArrayList<Invoker<T>>();
		for (Invoker<T> invoker : invokers) {
			String applicationName=invoker.getUrl().getRemoteApplication();
			logger.info("=====3======>",applicationName);
			// The null check avoids an exception for providers with no remote application. A null
			// appCode matches nothing.
			if(null != applicationName && applicationName.equals(appCode)){
				resinvokers.add(invoker);
			}
		}
		// When no provider matches, an empty list is returned.
		return new RouterResult(resinvokers);
	}


	
}

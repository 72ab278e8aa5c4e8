/*
 * Filters the providers for each Dubbo call. It keeps only invokers whose remote application name
 * equals the invocation's "application" attachment with "-dubbo" appended.
 * AppLocalStateRouterFactory creates this router, and DubboMessageProducer sets that attachment
 * before it calls.
 */
package com.talvibex.laser.service.adapter.dubbo;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.common.URL;
import org.apache.dubbo.common.utils.Holder;
import org.apache.dubbo.rpc.Invocation;
import org.apache.dubbo.rpc.Invoker;
import org.apache.dubbo.rpc.RpcException;
import org.apache.dubbo.rpc.cluster.router.RouterSnapshotNode;
import org.apache.dubbo.rpc.cluster.router.state.AbstractStateRouter;
import org.apache.dubbo.rpc.cluster.router.state.BitList;

/**
 * 只保留远程应用名与调用附件 "application" 加 "-dubbo" 后缀一致的服务
 */
 public class AppLocalStateRouter<T> extends AbstractStateRouter<T>{
	private static final SupperLogUtil logger = new SupperLogUtil(AppLocalStateRouter.class);
	public AppLocalStateRouter(URL url) {
		super(url);
	}

	@Override
	protected BitList<Invoker<T>> doRoute(BitList<Invoker<T>> invokers, URL url,
			Invocation invocation, boolean needToPrintMessage,
			Holder<RouterSnapshotNode<T>> nodeHolder,
			Holder<String> messageHolder) throws RpcException {
		// When there are no invokers, the input is logged as an error and returned as it is, with
		// no filtering.
		if (ListUtil.isEmpty(invokers)) {
			logger.error("AppLocalStateRouter.doRoute.invokers");
            return invokers;
        }
		Map<String, String> urlMap=url.getAllParameters();
		logger.debug("======1=====>",JsonUtil.buildNormalBinder().toJson(urlMap));
		// This value may be null, and concatenation then gives "null-dubbo". An attachment of
		// "order" keeps only invokers whose remote application is "order-dubbo".
		String appCode=invocation.getAttachment("application");
		logger.debug("======2=====>",appCode);

		List<Invoker<T>> resinvokers=new ArrayList<>();
		for (Invoker<T> invoker : invokers) {
			String applicationName=invoker.getUrl().getRemoteApplication();
			logger.debug("=====3======>",invoker.getUrl().getApplication()+"="+ invoker.getUrl().getRemoteApplication());
			// The constant side calls equals, so an invoker with a null remote application simply
			// fails to match.
			if((appCode+"-dubbo").equals(applicationName)){
				resinvokers.add(invoker);
				logger.debug("======4=====>",appCode);
			}
		}
		// If nothing matches, the result is an empty BitList and no provider is left for the call.
		return new BitList<>(resinvokers);
	}
}

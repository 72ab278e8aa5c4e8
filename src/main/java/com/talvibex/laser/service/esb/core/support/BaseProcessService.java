/*
 * Base class for queue-processing services that save failed items to an error queue through the
 * internal router. errorStore serializes the item to JSON inside an EqcTaskDomain and labels it
 * with getErrorKey (the concrete class name unless overridden) and getKey. It then calls the
 * "eqc.config.saveEqcTask" API asynchronously, and removeKey runs whether or not saving succeeds.
 */
package com.talvibex.laser.service.esb.core.support;

import com.talvibex.laser.service.eqc.domain.EqcTaskDomain;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.sync.AbstractProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseProcessService<T> extends AbstractProcessService<T> {

	/**
	 * 中间服务
	 */
	private InternalRouter internalRouter;
	
	public BaseProcessService() {
		// The router is fetched from the context at construction, so the Spring context must be
		// ready before any subclass is instantiated.
		this.internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
	}
	@Override
	public void errorStore(T t) {
		try {
			// 参数构建
			Map<String, Object> paramMap = new HashMap<String, Object>();
			EqcTaskDomain domain = new EqcTaskDomain();
			domain.setConfigCode(getErrorKey(t)); // 队列标识
			domain.setTaskKey(getKey(t));
			domain.setAppmanageIcode(ServletMain.getAppName());
			domain.setError(0);
			domain.setParameter(JsonUtil.buildNormalBinder().toJson(t));
			// The domain is sent as a JSON string under "eqcTaskDomain", so the item ends up as
			// JSON nested inside JSON.
			paramMap.put("eqcTaskDomain", JsonUtil.buildNormalBinder().toJson(domain));
			
			// 调用中间服务存储异步消息
			this.internalRouter.inAsyncInvoke("eqc.config.saveEqcTask", "1.0", "0", paramMap);
			removeKey(t);
		} catch (Exception e) {
			removeKey(t);
			this.logger.error("存储异常数据至错误队列失败 errorKey:"+getErrorKey(t)+",key:"+getKey(t));
			this.logger.error("BaseProcessService.save.error", e);
		}
		
	}

	public String getErrorKey(T t) {
		return this.getClass().getName();
	}

	/**
	 * The work done for one item taken from the queue; each queue service overrides it (its poll
	 * threads call it on the service itself).
	 */
	public void doStart(T t) throws Exception {
	}
}

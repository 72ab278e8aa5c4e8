package com.talvibex.laser.boot;

import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.config.MethodInvokingBean;

/**
 * Calls a bean's method (targetObject / targetMethod / arguments, as MethodInvokingBean) once all
 * singletons exist, after the beans declared before it (ApiCatalogLoader) have filled the api
 * catalog: for the start of processes whose work goes through the router.
 */
public class AfterStartInvoker extends MethodInvokingBean implements SmartInitializingSingleton {

	@Override
	public void afterPropertiesSet() throws Exception {
		prepare();
	}

	@Override
	public void afterSingletonsInstantiated() {
		try {
			invokeWithTargetException();
		} catch (Exception e) {
			throw new IllegalStateException("start call " + getTargetMethod() + " failed", e);
		}
	}
}

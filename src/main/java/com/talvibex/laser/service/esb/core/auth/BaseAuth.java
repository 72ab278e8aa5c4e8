package com.talvibex.laser.service.esb.core.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;

/**
 * Static access to the router for code that holds no bean of its own: internalRouter hands each
 * call to the bean "internalRouter" of the running context.
 */
public class BaseAuth {

	public static InternalRouter internalRouter = (InternalRouter) Proxy.newProxyInstance(
			InternalRouter.class.getClassLoader(), new Class<?>[] { InternalRouter.class }, (proxy, method, args) -> {
				Object router = SpringApplicationContextUtil.getBean("internalRouter");
				try {
					return method.invoke(router, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			});
}

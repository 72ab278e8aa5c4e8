/*
 * Looks up a target object by name, finds the requested method by reflection and calls it with the
 * argument values held in a RetParam. The invoke overloads first fetch the service object, then
 * getMethod builds a cache key from service, method and parameter types. For "JAVA" targets it
 * resolves the Method on the object's first interface; for any other type it searches the object's
 * class. methodInvoke then sends methods whose names start with a transactional prefix through the
 * springServiceExecute bean and calls all others directly.
 */
package com.talvibex.laser.service.esb.core.spring;

import com.talvibex.laser.service.esb.core.flow.SpringServiceExecute;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.RetParam;
import com.talvibex.laser.service.tool.util.OpenUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.ReflectionUtils;

public class BusUtil {

	/**
	 * Prefixes checked by isTransMethod; the method name must start with one, so "updateUser"
	 * matches but "doUpdate" does not.
	 */
	private static final String[] transMethodName = { "insert", "save", "batch", "update", "delete", "create", "remove",
			"execute","newTrans" };// spring事务的方法

	private static final String sys_code = "ecore.ESB.CORE.BusUtil";
	private static SupperLogUtil logger = new SupperLogUtil(BusUtil.class);

	/**
	 * Resolved methods shared by all callers, keyed as service-method-type0-type1..., and filled
	 * only on the "JAVA" lookup path.
	 */
	private static Map<String, Method> methodMap = new ConcurrentHashMap<String, Method>(); // 保存解析过的方法

	public static Object invoke(String serviceName, String methodName, RetParam retParam, InMessage inMessage)
			throws SupperSysException, SupperApiException {
		// "SPRING" selects the class-based search in getMethod and is also passed to
		// ApplicationContextUtil.getService; "JAVA" selects the interface-based search.
		return invoke(serviceName, methodName, retParam, "SPRING", inMessage);
	}

	public static Object invokeJava(String className, String methodName, RetParam retParam, InMessage inMessage)
			throws SupperSysException, SupperApiException {
		return invoke(className, methodName, retParam, "JAVA", inMessage);
	}

	// 方法执行

	public static Object invoke(String serviceName, String methodName, RetParam retParam, String applicationType,
			InMessage inMessage) throws SupperSysException, SupperApiException {

		Object serviceObject = ApplicationContextUtil.getService(serviceName, applicationType);// 获取bean

		if (null == serviceObject) {
			throw new SupperSysException(sys_code + ".invoke.service", "没有匹配服务:" + serviceName);
		}
		Method method = getMethod(serviceObject, serviceName, methodName, retParam, applicationType);// 获取方法

		if (null == method) {
			throw new SupperSysException(sys_code + ".invoke.method", "没有匹配方法:" + serviceName+":"+ methodName);
		}
		// 执行
		Object[] paramObject = retParam.getValue();

		// The values are passed by position, so their order must match the parameter classes
		// resolved in getMethod.
		return methodInvoke(serviceObject, method, paramObject, inMessage, applicationType);
	}

	private static Object methodInvoke(Object serviceObject, Method method, Object[] paramObject, InMessage inMessage,
			String applicationType) throws SupperSysException, SupperApiException {
		SpringServiceExecute sse = null;
		// Only the method name decides the transactional path, and the bean is fetched again on
		// every such call.
		if (isTransMethod(method.getName())) {
			// spring的事务方法
			sse = (SpringServiceExecute) SpringApplicationContextUtil.getBean("springServiceExecute");

			if (sse == null) {
				logger.warn(sys_code+".methodInvoke", "springServiceExecute is null");
			}

		}

		if (sse != null) {
			return sse.execute(serviceObject, method, paramObject, inMessage);
		} else {
			Object obj = null;
			if ("JAVA".equals(applicationType)) {
				try {
					// For "JAVA" targets a SupperApiException found as the cause is rethrown
					// unchanged so callers see the business error; any other failure is wrapped in
					// a SupperSysException naming the class and method.
					obj = ReflectionUtils.invokeMethod(method, serviceObject, paramObject);
				} catch (Exception e) {
					if (e.getCause() instanceof SupperApiException) {
						SupperApiException be = (SupperApiException) e.getCause();
						throw be;
					} else {
						throw new SupperSysException(sys_code + ".methodInvoke.ex",
								serviceObject.getClass().getSimpleName() + ":" + method.getName() + e.getMessage(), e);

					}
				}
			} else {
				// Non-"JAVA" targets get no wrapping, so exceptions reach the caller exactly as
				// ReflectionUtils throws them.
				obj = ReflectionUtils.invokeMethod(method, serviceObject, paramObject);
			}
			return obj;
		}
	}

	public static Method getMethod(Object object, String serviceName, String methodName, RetParam retParam,
			String applicationType) {

		// With two declared parameters the key grows to serviceName-methodName-type0-type1, so
		// overloads with different parameter types get separate cache entries.
		String key = serviceName + "-" + methodName;
		Class<?>[] paramclazzs = null;

		if (null != retParam && null != retParam.getApiParamList()) {

			paramclazzs = new Class[retParam.getApiParamList().size()];
			for (int i = 0; i < retParam.getApiParamList().size(); i++) {
				key = key + "-" + retParam.getApiParamList().get(i).getParamType();
				try {
					// A class that fails to load is logged and its slot stays null, and the lookup
					// goes on with that null entry.
					paramclazzs[i] = OpenUtils.classForName(retParam.getApiParamList().get(i).getParamClassname());

				} catch (Exception e) {
					logger.error(sys_code + ".getMethod", e);
				}

			}
		}

		// The cache is checked only after the parameter classes are built, so class loading runs
		// on every call, even on a cache hit.
		Method remethod = (Method) methodMap.get(key); // 解析过就不再解析
		if (null != remethod) {
			return remethod;
		}
		if ("JAVA".equals(applicationType)) {
			// Only the first interface is searched, so the method must be declared there; an
			// object with no interfaces yields null, which invoke reports as no matching method.
			Class<?>[] clazzs = object.getClass().getInterfaces();// 注意 接口要区分到方法
			if (clazzs.length == 0) {
				return null;
			}

			try {
				// An exact signature match is required; if none exists the exception is logged and
				// remethod stays null.
				remethod = clazzs[0].getMethod(methodName, paramclazzs);

				if (null == remethod) {
					return remethod;
				}
				methodMap.put(key, remethod);
			} catch (SecurityException e) {
				logger.error(sys_code + ".getMethod.Security", clazzs[0].getName(), e);
			} catch (NoSuchMethodException e) {

				logger.error(sys_code + ".getMethod.NoSuchMethod", clazzs[0].getName(), e);

			} catch (Exception e) {
				logger.error(sys_code + ".getMethod.e", clazzs[0].getName(), e);

			}
		} else {
			// With null parameter types, findMethod matches the first method with this name, which
			// is why the note asks for null; results on this path are not cached.
			remethod = ReflectionUtils.findMethod(object.getClass(), methodName, paramclazzs);
			// 采用此方式，要注意传参类型不适用java接口类型，必须为null
		}

		return remethod;
	}

	private static boolean isTransMethod(String methodName) {

		for (String string : transMethodName) {
			// indexOf(...) == 0 is a prefix test.
			if (methodName.indexOf(string) == 0) {
				return true;
			}
		}
		return false;
	}

}

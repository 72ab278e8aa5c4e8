package com.talvibex.laser.service.esb.core.monitor;

import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Indexes monitor beans (IvkReject, EvtCtrl) by the facts of a call.
 */
public class MEventUtil {

	private MEventUtil() {
	}

	/**
	 * Adds the bean's id (its @Id getter) to the list under "propName-propValue" for each fact
	 * property (a field of IvkRejectFact) the bean has; a null value gives "propName-null".
	 */
	public static void addPropNameValueEntry(Object bean, Map<String, List<Integer>> map) throws Exception {
		Integer id = getId(bean);
		for (Field fact : IvkRejectFact.class.getDeclaredFields()) {
			Field field;
			try {
				field = bean.getClass().getDeclaredField(fact.getName());
			} catch (NoSuchFieldException e) {
				continue;
			}
			field.setAccessible(true);
			MapUtil.getList(map, TokenUtil.genToken(fact.getName(), field.get(bean))).add(id);
		}
	}

	private static Integer getId(Object bean) throws Exception {
		for (Method method : bean.getClass().getMethods()) {
			if (method.isAnnotationPresent(Id.class)) {
				return (Integer) method.invoke(bean);
			}
		}
		return null;
	}
}

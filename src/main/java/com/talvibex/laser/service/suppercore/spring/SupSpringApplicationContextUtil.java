/*
 * Keeps the Spring application context in a static field and offers static lookups by bean name,
 * by type, or by name and type. The getBean and getAliases lookups log failures and return null. A
 * lazily built, shared dispatcher map sits beside the context: the first call to
 * getDispatcherObject fills it by running each remote entry through the "dynamicService" bean.
 * getBeanAndDispatcher checks that map before the context. Every lookup needs
 * setApplicationContext to have run first.
 */
package com.talvibex.laser.service.suppercore.spring;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.dispatcher.SupperDynamicService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

/**
 * 命名空间：com.talvibex.laser.service.suppercore.spring
 * <br/>
 * 项目名称：laser
 */
@Service("supSpringApplicationContextUtil")
public class SupSpringApplicationContextUtil implements ApplicationContextAware{

	private static ApplicationContext applicationContext = null;
	
	/**
	 * Volatile so the double-checked locking in getDispatcherObject publishes a fully built map to
	 * threads that skip the lock.
	 */
	private static volatile Map<String, Object> dispatcherObject = null;
	
	/**
	 * 日志类
	 * SupperLogUtil logger
	 */
	private  static final SupperLogUtil logger = new SupperLogUtil(SupSpringApplicationContextUtil.class);
	public static Map<String, Object> getDispatcherObject() {
		if (null==dispatcherObject) {
			synchronized (SupSpringApplicationContextUtil.class) {
				if (null==dispatcherObject) {
					// Each value of this remote map is passed to dynamicService.execute, and the
					// result is stored under the same key. An entry whose execution throws
					// SupperApiException is silently left out.
					Map<String, String> map=SupDisUtil.getRemotMapAll("EcoreAdaptation-list");
					// Filled locally and assigned only at the end, so other threads never see a
					// half-built map. A null or empty remote map still yields an empty, non-null
					// map, so the remote read is not repeated.
					Map<String, Object> built = new ConcurrentHashMap<String, Object>();
					if(null!=map&&!map.isEmpty()){
						SupperDynamicService dynamicService = (SupperDynamicService) getBean("dynamicService");
						for(String key:map.keySet()){
							try {
								built.put(key, dynamicService.execute(map.get(key)));
							} catch (SupperApiException e) {						
							}				
						}
					}
					dispatcherObject = built;
				}
			}
		}
		return dispatcherObject;
	}

	/**
	 * Replaces the cached map. Passing null makes the next getDispatcherObject call rebuild it
	 * from the remote source.
	 */
	public static void setDispatcherObject(Map<String, Object> dispatcherObject) {
		SupSpringApplicationContextUtil.dispatcherObject = dispatcherObject;
	}
	/**
	 * Writes to the field directly without building it, so getDispatcherObject or
	 * setDispatcherObject must have run first.
	 */
	public static void addDispatcher(String name,Object obj) {
		dispatcherObject.put(name, obj);
	}
	public static Object getDispatcher(String name) {
		if(null==getDispatcherObject())return null;
		return getDispatcherObject().get(name);
	}
	/**
	 * 根据spring beanId获取当前spring的布置对象
	 * Object getBean
	 * Parameters: 
	 * String name
	* @param name
	* @return
	 */
	public static Object getBean(String name) {
		Object object = null;
		try {
			// Before the context is set, the resulting exception is caught here and null is
			// returned.
			object = applicationContext.getBean(name);
		} catch (Exception e) {
			logger.error("SupSpringApplicationContextUtil.getBean",name, e);
		}
		return object;
	}

	/**
	 * 根据spring class获取当前spring的布置对象
	 * Object getBean
	 * Parameters: 
	 * Class<T> requiredType
	* @param requiredType
	* @return
	 */
	public static <T> T getBean(Class<T> requiredType) {
		T object = null;
		try {
			object = applicationContext.getBean(requiredType);
		} catch (Exception e) {
			logger.error("SupSpringApplicationContextUtil.getBean1",requiredType.getName(), e);
		}
		return object;
	}
	/**
	 * A dispatcher entry with the same name shadows the Spring bean. The context is consulted only
	 * when the map has no entry or the entry is null.
	 */
	public static Object getBeanAndDispatcher(String name) {
		Object object = null;
		try {
			object=getDispatcher(name);
			if(null==object)
				object = applicationContext.getBean(name);
		} catch (Exception e) {
			logger.error("SupSpringApplicationContextUtil.getBeanAndDispatcher",name, e);
		}
		return object;
	}
	/**
	 * 根据spring beanId获取当前spring的布置对象,根据class类型转换
	 * Object getBean
	 * Parameters: 
	 * String name,
	 * Class requiredType
	* @param name
	* @param requiredType
	* @return
	 */
	public static Object getBean(String name,
			@SuppressWarnings("rawtypes") Class requiredType) {
		Object object = null;
		try {
			object = applicationContext.getBean(name,requiredType);
		} catch (Exception e) {
			logger.error("SupSpringApplicationContextUtil.getBean2", name,e);
		}
		return object;
	}
	/**
	 * 判断是否包含指定的bean
	 * boolean containsBean
	 * Parameters: 
	 * String name
	* @param name
	* @return
	 */
	public static boolean containsBean(String name){
		// Unlike the getBean methods, this has no catch, so it throws if the context is not yet
		// set.
		return applicationContext.containsBean(name);
	}
	/**
	 * 获取别名
	 * String[] getAliases
	 * Parameters: 
	 * String name
	* @param name
	* @return
	 */
	public static String[] getAliases(String name){
		String[] s =null;
		try {
			s = applicationContext.getAliases(name);
		} catch (Exception e) {
			logger.error("SupSpringApplicationContextUtil.getAliases", name, e);
		}
		return s;
	}
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// Only the first context delivered is kept, and later callbacks are ignored.
		if(SupSpringApplicationContextUtil.applicationContext == null)
			SupSpringApplicationContextUtil.applicationContext = applicationContext;
	}
	/**
	 * 获取当前sprin--applicationContext
	 * ApplicationContext getApplicationContext
	 * Parameters: 
	* @return
	 */
	public  ApplicationContext getApplicationContext() {
		// Instance method, but it returns the shared static context.
		return applicationContext;
	}
}

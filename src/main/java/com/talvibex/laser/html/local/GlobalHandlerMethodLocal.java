/*
 * Keeps one Spring HandlerMethod per thread; SpringmvcController's exception handler reads it for
 * a @ResponseBody annotation and the declared produces type.
 */
package com.talvibex.laser.html.local;

import org.springframework.web.method.HandlerMethod;

/**
 *  程序最终进入的的方法的线程本地变量
 * 
 */
public class GlobalHandlerMethodLocal
{
	private static ThreadLocal<HandlerMethod> HM = new ThreadLocal<HandlerMethod>();

	public static void set(HandlerMethod object)
	{
		HM.set(object);
	}

	public static HandlerMethod get()
	{
		return HM.get();
	}

	public static void remove()
	{
		HM.remove();
	}
}

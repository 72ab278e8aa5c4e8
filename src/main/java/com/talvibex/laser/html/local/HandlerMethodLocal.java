/*
 * Keeps one Spring HandlerMethod per thread; SpringmvcController's exception handler renders an
 * error view only when this thread's value is set.
 */
package com.talvibex.laser.html.local;

import org.springframework.web.method.HandlerMethod;

/**
 *  控制器方法的线程本地变量
 * 
 */
public class HandlerMethodLocal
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

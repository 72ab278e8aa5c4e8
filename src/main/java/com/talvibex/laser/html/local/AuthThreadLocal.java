/*
 * Holds the current thread's AuthBean in a static ThreadLocal, so set, get and remove affect only
 * the calling thread's value.
 */
package com.talvibex.laser.html.local;

import com.talvibex.laser.html.core.auth.AuthBean;

/**
 * 登录权限对象的线程本地变量
 * 
 */
public class AuthThreadLocal
{
	private static ThreadLocal<AuthBean> AB = new ThreadLocal<AuthBean>();

	public static void set(AuthBean object)
	{
		AB.set(object);
	}

	public static AuthBean get()
	{
		return AB.get();
	}

	public static void remove()
	{
		AB.remove();
	}
}

/*
 * Writes and reads site cookies stored under the given name and group joined by a hyphen, so the
 * same name can exist once per group.
 */
package com.talvibex.laser.html.common.util;

import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CookieUtil {

	public static void CreateCook(HttpServletResponse response,String name,String value,String group)
	{
		// The domain comes from configuration; e.g. name "token" and group "web" produce the
		// cookie "token-web".
		String domain =SupResourceUtil.getOut("laser","", "cookieDome");
		CreateCookie(response,name+"-"+group,value,domain);
	}

	public static void CreateCookie(HttpServletResponse response,String name,String value,String domain)
	{
        Cookie _cookie = new Cookie(name,value);
        // With a blank domain, no Domain attribute is set, so the browser binds the cookie to the
        // requesting host.
        if(StringUtils.isNotBlank(domain)){
        	_cookie.setDomain(domain);
        }
        _cookie.setPath("/");
        response.addCookie(_cookie);
	}
	public static String getCookie(HttpServletRequest request,String key,String group)
	{
		if(request == null ||null == request.getCookies()){
			return null;
		}
		for(Cookie cookie: request.getCookies()){
			// The match ignores case, and the first matching cookie wins.
			if(cookie.getName().equalsIgnoreCase(key+"-"+group)){
				return cookie.getValue();
			}
		}
		return null;
	}

}

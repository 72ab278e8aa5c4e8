/*
 * Helpers for Spring MVC interceptors that classify a request by its User-Agent header and rebuild
 * the request's base URL from scheme, host and port, reading settings through ResourceUtil and the
 * SupDisUtil cache.
 */
package com.talvibex.laser.html.springmvc.interceptor;

import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.intercepter.AbstractIntercepter;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

public abstract class BaseSpringMVCIntercepter extends AbstractIntercepter {

    /**
     * isApp:app请求. <br/>
     * @param request
     * @return
     */
    protected Boolean isApp(HttpServletRequest request) {
        return BrowTypeUtil.getBrowType(request.getHeader("User-Agent")).equals("3");
    }

    /**
     * getRequestservice:获取serverName. <br/>
     * @param request
     * @return
     */
    protected String getRequestservice(HttpServletRequest request) {
    	String schemeStr = ResourceUtil.getAll("laser", "", "app.scheme");
        
        // When this cached server name is non-blank and appears inside the request host, https
        // overrides the configured scheme; a blank configured scheme then falls back to http.
        String ddserverName = SupDisUtil.getMap("DdFalgSetting-key", "00000000-serverName-serverName");
        String serverName = request.getServerName();
        
        if(StringUtils.isNotBlank(ddserverName) && serverName.contains(ddserverName)) {
        	// 匹配配置的serverName时使用https
        	schemeStr = "https";
        }
        
        // 空使用http
        schemeStr = StringUtils.isBlank(schemeStr) ? "http" : schemeStr;
    	
        String requestUrl = schemeStr + "://"  + request.getServerName();
        if (request.getServerPort() != 80)
            requestUrl += ":" + request.getServerPort();
        return requestUrl;
    }
    
    /**
     * isWebApp
     * @param request
     * @return
     */
    protected Boolean isWebApp(HttpServletRequest request) {
        String ish5login = ResourceUtil.getOut("laser", "", "h5login");
        // True only when the User-Agent type is not WEB and the h5login setting is non-blank and
        // not the string false.
        if(!"WEB".equals(BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent"))) && !StringUtils.isBlank(ish5login) && !"false".equals(ish5login))
        	return true;
        return false;
    }
}

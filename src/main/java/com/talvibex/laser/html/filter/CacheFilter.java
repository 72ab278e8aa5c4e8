/*
 * Serves a stored copy of a page while it is under an hour old and otherwise runs the chain,
 * storing text/html output for requests that AuthService approves. cache holds the content and
 * expiresCache the write time, both keyed by getCacheKey. A request attribute lets later passes of
 * the same request skip this work, and init must set authService before doFilter runs.
 */
package com.talvibex.laser.html.filter;

import com.talvibex.laser.html.core.auth.AuthCheck;
import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * @desc 动态缓存
 */
public class CacheFilter implements Filter {
    
    public static final String HEADER_LAST_MODIFIED = "Last-Modified";

    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    public static final String HEADER_CONTENT_ENCODING = "Content-Encoding";

    public static final String HEADER_EXPIRES = "Expires";

    public static final String HEADER_IF_MODIFIED_SINCE = "If-Modified-Since";

    public static final String HEADER_CACHE_CONTROL = "Cache-Control";

    public static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";
    
    public static final long MAX_AGE_NO_INIT = 0;
    
    public static final long MAX_AGE_TIME = 0;
    
    /**
     * Attribute name for the handled marker; only its presence matters, not its value.
     */
    public static final String REQUEST_FILTERED = "cache_filter_" + CacheFilter.class.getName();

    /** URL:URL请求地址，ResponseContent页面内容 */
    public final Map<String, ResponseContent> cache = new ConcurrentHashMap<String, ResponseContent>();

    /** URL:URL请求地址，缓存写入时间 */
    public final Map<String, Long> expiresCache = new ConcurrentHashMap<String, Long>();

    /**
     * 初始化时间
     */
    public static final long LAST_MODIFIED_INITIAL = -1L;

    /**
     * 默认过期标记
     */
    public static final long EXPIRES_ON = 1L;

    /**
     * 页面过期时间
     */
    private int time = 60 * 60;

    /**
     * The last modified time stamp of the resource.
     */
    public long lastModified = LAST_MODIFIED_INITIAL;

    /**
     * The expires time stamp.
     */
    public long expires = EXPIRES_ON;

    /**
     * The Cache-Control: max-age value.
     */
    public long cacheControlMaxAge = (-1) * 60;
    
    private AuthService authService;

    /**
     * Destroy the filter.
     */
    public void destroy() {

    }

    /**
     * Serves a still valid cached copy of the page, otherwise runs the chain and caches html responses when required.
     * 
     * @param req
     *            The servlet request.
     * @param res
     *            The servlet response.
     * @param chain
     *            The chain from which we can process the request.
     * @throws IOException
     *             generate by processing methods.
     * @throws ServletException
     *             generate by processing methods.
     */
    public void doFilter(final ServletRequest req, final ServletResponse res, final FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        if (isFilteredBefore(request)) {
            //已经过滤过直接过
            chain.doFilter(request, res);
            return;
        }
        // Set before any work, so a forward or include of this same request that reaches the
        // filter again passes straight through.
        request.setAttribute(REQUEST_FILTERED, true);

        //判断缓存是否已经过期
        String key = getCacheKey(request);
        Long expire = expiresCache.get(key);
        // A copy is fresh while write time plus time*1000 ms is in the future: written at
        // 1,000,000 ms, it is served until now reaches 4,600,000, with time at 3600.
        if (expire != null && expire + time * 1000L > System.currentTimeMillis()) {
            //取出缓存
            ResponseContent responseContent = cache.get(key);
            // The maps are updated separately, so a timestamp without content can be seen briefly;
            // that case falls through to a normal run.
            if (responseContent != null) {
                responseContent.writeTo(res);
                return;
            }
        }
        // The cache decision uses app key, app name, HTTP method and servlet path only; the query
        // string is part of the key but not of this check.
        boolean isCache = authService.needCache(buildAuthCheck(request));
        if (isCache) {
            //需要执行缓存
            CacheHttpServletResponseWrapper cacheResponse = new CacheHttpServletResponseWrapper(
                    (HttpServletResponse) res, time * 1000, lastModified, expires, cacheControlMaxAge);
            // The wrapper gets time in milliseconds (3,600,000), plus lastModified -1, expires 1
            // and max-age -60 from the fields.
            chain.doFilter(request, cacheResponse);
            cacheResponse.flushBuffer();

            // if cached response is html content, then cached it.
            if ("text/html".equals(cacheResponse.getContentType())) {
                // Reached only if the content type equals "text/html" exactly, so a value such as
                // "text/html;charset=UTF-8" is not stored. Eviction runs only here, so expired
                // entries stay until the next html write.
                evictExpired(System.currentTimeMillis());
                // The content goes in before its timestamp, so a reader that finds the timestamp
                // normally finds the content too.
                cache.put(key, cacheResponse.getContent());
                expiresCache.put(key, System.currentTimeMillis());
            }
        } else {
            chain.doFilter(request, res);
        }

    }

    private void evictExpired(long now) {
        for (Map.Entry<String, Long> entry : expiresCache.entrySet()) {
            // remove(key, value) succeeds only if the timestamp is unchanged, so an entry that
            // another thread rewrote after it was read is kept.
            if (entry.getValue() + time * 1000L <= now
                    && expiresCache.remove(entry.getKey(), entry.getValue())) {
                cache.remove(entry.getKey());
            }
        }
    }

    private AuthCheck buildAuthCheck(HttpServletRequest request) {
        AuthCheck authCheck = new AuthCheck();
        authCheck.setAppKey(ServletMain.getAppKey());
        authCheck.setAppName(ServletMain.getAppName());
        authCheck.setMethod(request.getMethod());
        authCheck.setUrl(request.getServletPath());
        return authCheck;
    }

    /**
     * Builds the servlet path plus "_" and the query string if present: "/list" with "p=2" gives
     * "/list_p=2", and with no query just "/list".
     */
    private String getCacheKey(HttpServletRequest request) {
        StringBuilder builder = new StringBuilder(request.getServletPath());
        if(!StringUtils.isEmpty(request.getQueryString())) {
            builder.append("_").append(request.getQueryString());
        }
        return builder.toString();
    }
    /**
     * 验证当前请求是否被过滤过
     * 
     * @param request
     *            请求对象
     * @return 是否被过滤过
     */
    public boolean isFilteredBefore(final ServletRequest request) {
        return request.getAttribute(REQUEST_FILTERED) != null;
    }

    public void init(FilterConfig filterConfig) throws ServletException {
        WebApplicationContext webApplicationContext = WebApplicationContextUtils.getWebApplicationContext(filterConfig
                .getServletContext());
        // Looked up by type from the root web application context; doFilter depends on this field
        // being set.
        authService = webApplicationContext.getBean(AuthService.class);        
    }

}

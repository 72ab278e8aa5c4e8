/*
 * Looks up a tenant code in the distributed map cache, trying broader keys until one gives a
 * non-blank value. Keys have the form host-path-env. getCacheComTenantCode starts with the exact
 * host, then replaces leading host labels with '*', and finally hands off to getHost. At every
 * host level it tries the given context path before the '*' path. getHost answers only for the
 * TmProoapp-domain map key and uses the literal host prefix 'host' instead of the request host.
 */
package com.talvibex.laser.service.esb.rest.dis.controller;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class BaseInterUtil {


	protected static final SupperLogUtil logger = new SupperLogUtil(BaseInterUtil.class);

	public static String getCacheComTenantCode(String key, String domain, String contextPath,
			String oauthEnvCode) {
		// Returns null at once when isBlankLoop rejects any of the three inputs, so no cache key
		// is ever built from a blank part.
		if (StringUtils.isBlankLoop(new String[] { domain, contextPath, oauthEnvCode })) {
			return null;
		}
		String cacheTenantCode = null;
		// checkdomain is the host used to build keys, and it is rewritten below into wildcard
		// forms, while domain keeps the original for substring work.
		String checkdomain = new String(domain);
		cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
		if (StringUtils.isBlank(cacheTenantCode)) {
			cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-*-" + oauthEnvCode);
		}
		// Counts dot-separated labels. Only hosts with 2, 3 or 4 labels get wildcard lookups. A
		// one-label host, or one with five or more labels, goes straight to the getHost fallback.
		int len = checkdomain.split("\\.").length;
		if (StringUtils.isBlank(cacheTenantCode) && len > 1) {
			switch (len) {
			case 2:
				// Replaces the first label with '*', so 'a.b' becomes '*.b'.
				checkdomain = "*" + domain.substring(domain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-*-" + oauthEnvCode);
				}
				if (StringUtils.isNotBlank(cacheTenantCode)) {
					return cacheTenantCode;
				}
				break;
			case 3:
				checkdomain = "*" + domain.substring(domain.indexOf("."));

				cacheTenantCode = SupDisUtil.getMap( key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-*-" + oauthEnvCode);
				}
				if (StringUtils.isNotBlank(cacheTenantCode)) {
					return cacheTenantCode;
				}
				// Drops the leading '*.' and replaces the next label, so '*.b.c' becomes '*.c'.
				checkdomain = checkdomain.substring(2);
				checkdomain = "*" + checkdomain.substring(checkdomain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-*-" + oauthEnvCode);
				}
				break;
			case 4:
				// A four-label host is widened one label at a time: 'a.b.c.d' tries '*.b.c.d',
				// then '*.c.d', then '*.d', returning at the first hit.
				checkdomain = "*" + domain.substring(domain.indexOf("."));

				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-*-" + oauthEnvCode);
				}
				if (StringUtils.isNotBlank(cacheTenantCode)) {
					return cacheTenantCode;
				}
				checkdomain = checkdomain.substring(2);
				checkdomain = "*" + checkdomain.substring(checkdomain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-*-" + oauthEnvCode);
				}
				if (StringUtils.isNotBlank(cacheTenantCode)) {
					return cacheTenantCode;
				}
				checkdomain = checkdomain.substring(2);
				checkdomain = "*" + checkdomain.substring(checkdomain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-*-" + oauthEnvCode);
				}
				break;
			}
		}

		if (StringUtils.isBlank(cacheTenantCode)) {
			// checkdomain may by now be a wildcard form, but getHost only checks it for blankness
			// and builds its keys from contextPath and oauthEnvCode alone.
			cacheTenantCode = getHost(key,checkdomain, contextPath, oauthEnvCode);
		}

		return cacheTenantCode;
	}

	// 仅对TmProoapp-domain生效，按host配置兜底查找
	public static String getHost(String key,String domain, String contextPath, String oauthEnvCode) {
		if(StringUtils.isBlank(key)){
			return null;
		}
		if (StringUtils.isBlankLoop(new String[] { domain, contextPath, oauthEnvCode })) {
			return null;
		}
		// Any other map key gets no host fallback and yields null.
		if(!"TmProoapp-domain".equals(key)){
			return null;
		}
		String cacheTenantCode = null;
		 // Tries the entry for this context path first, then the '*' path entry for the same
		 // environment code.
		 cacheTenantCode = SupDisUtil.getMap(key, "host-" + contextPath + "-" + oauthEnvCode);
		if (StringUtils.isBlank(cacheTenantCode)) {
			cacheTenantCode = SupDisUtil.getMap(key, "host-*-" + oauthEnvCode);
		}
		return cacheTenantCode;
	}

}

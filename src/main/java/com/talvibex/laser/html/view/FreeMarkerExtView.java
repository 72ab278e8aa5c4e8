/*
 * Renders FreeMarker views with per-tenant template variants and an optional layout frame.
 * doRender picks the view template, using the tenant's cached mode variant when the URL yields a
 * tenant code. If the handler method or its bean class carries Layout and the response status is
 * not 4xx or 5xx, it renders that template to a string, stores it under fragmentData and renders
 * the frame template instead. The handler comes from the HandlerMethodLocal thread-local, which
 * doRender clears after rendering.
 */
package com.talvibex.laser.html.view;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.local.HandlerMethodLocal;
import com.talvibex.laser.html.springmvc.authlogin.RequestUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.template.SimpleHash;
import freemarker.template.Template;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.support.RequestContextUtils;
import org.springframework.web.servlet.view.freemarker.FreeMarkerView;

public class FreeMarkerExtView extends FreeMarkerView {

	public static final String FRAME_BODY_KEY = "fragmentData";

	@Override
	protected void doRender(Map<String, Object> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		exposeModelAsRequestAttributes(model, request);

		SimpleHash fmModel = buildTemplateModel(model, request, response);

		if (logger.isDebugEnabled()) {
			logger.debug("Rendering FreeMarker template [" + getUrl() + "] in FreeMarkerView '" + getBeanName() + "'");
		}
		Locale locale = RequestContextUtils.getLocale(request);

		Template template = null;
		// A non-blank tenant code selects the tenant's mode variant and also exposes that mode to
		// the template as ftlmode.
		String tenantCode = RequestUtil.getTenantCodeByURL(request, response);
		if (StringUtils.isNotBlank(tenantCode)) {
			template = getTemplate(locale, tenantCode);
			// 设置当前模式
			fmModel.put("ftlmode", getDdftlmode(tenantCode));
		} else {
			template = getTemplate(locale);
		}
		Template frameTemplate = getFrameTemplate(locale);
		String status = String.valueOf(response.getStatus());
		if ((StringUtils.isNotBlank(status)) && (!status.startsWith("4")) && (!status.startsWith("5")) && (frameTemplate != null)) {
			// 局部渲染
			StringWriter sw = new StringWriter();
			// The body is processed with the raw model, not fmModel, so ftlmode and other values
			// added to fmModel reach only the frame.
			template.process(model, sw);

			fmModel.put(FRAME_BODY_KEY, sw.toString());
			template = frameTemplate;
		}
		// HandlerMethodLocal.remove runs even if processTemplate throws.
		try {
			processTemplate(template, fmModel, response);
		} finally {
			// 移除handlerMethod
			HandlerMethodLocal.remove();
		}
	}

	private Template getFrameTemplate(Locale locale) throws IOException {
		HandlerMethod handler = HandlerMethodLocal.get();
		String templateName = null;
		if (handler != null) {
			Layout layout = handler.getMethod().getAnnotation(Layout.class);
			// A Layout on the handler method takes precedence over one on its bean class; with no
			// handler or no annotation there is no frame.
			if (layout == null) {
				layout = handler.getBean().getClass().getAnnotation(Layout.class);
			}
			if (layout != null) {
				String frameName = layout.frameName();
				String suffix = layout.suffix();
				// Example: frameName "main" with suffix "ftl" gives "frame/main.ftl".
				templateName = "frame" + "/" + frameName + "." + suffix;
			}
		}
		if (StringUtils.isNotBlank(templateName)) {
			return getTemplate(templateName, locale);
		}
		return null;
	}

	protected Template getTemplate(Locale locale) throws IOException {
		return getTemplate(getUrl(), locale);
	}

	protected Template getTemplate(Locale locale, String tenantCode) throws IOException {
		String ftlmode = getDdftlmode(tenantCode);
		String url = getUrl();
		// 设置当前模式
		if (StringUtils.isNotBlank(ftlmode)) {
			// Inserts the mode before every .ftl occurrence, so mode _m turns user/list.ftl into
			// user/list_m.ftl.
			url = url.replace(".ftl", ftlmode + ".ftl");
		}

		return getTemplate(url, locale);
	}

	protected Template getTemplate(String name, Locale locale) throws IOException {
		return (getEncoding() != null ? getConfiguration().getTemplate(name, locale, getEncoding()) : getConfiguration().getTemplate(name, locale));
	}

	/**
	 * 获取当前模板模式
	 */
	public String getDdftlmode(String tenantCode) {
		String url = getUrl();
		String context = url.substring(0, url.indexOf("."));
		// The key uses the view URL up to its first dot, so tenant t1, view user/list.ftl and app
		// shop give t1-ftlmode-user/list-shop; a blank cached value leaves the template URL
		// unchanged.
		String key = tenantCode + "-ftlmode-" + context + "-" + ServletMain.getAppName();
		// 缓存获取
		return SupDisUtil.getMap("DdFalgSetting-key", key);
	}

}

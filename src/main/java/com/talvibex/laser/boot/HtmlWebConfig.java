package com.talvibex.laser.boot;

import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.html.view.FreeMarkerExtView;

import org.springframework.boot.autoconfigure.freemarker.FreeMarkerProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.view.freemarker.FreeMarkerViewResolver;

/**
 * The web pages' wiring (011_html): the permission interceptor on the pages (/web/**; the
 * router's HTTP entries, /testReload and the error pages stay outside it) and FreeMarker as the
 * view resolver, rendering with FreeMarkerExtView (tenant template modes, @Layout frames) the
 * templates under src/main/resources/templates (settings spring.freemarker.*).
 */
@Configuration
public class HtmlWebConfig implements WebMvcConfigurer {

	@Bean
	public SpringMVCInterceptor springMVCInterceptor() {
		return new SpringMVCInterceptor();
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(springMVCInterceptor()).addPathPatterns("/web/**");
	}

	@Bean(name = "freeMarkerViewResolver")
	public FreeMarkerViewResolver freeMarkerViewResolver(FreeMarkerProperties properties) {
		FreeMarkerViewResolver resolver = new FreeMarkerViewResolver();
		properties.applyToMvcViewResolver(resolver);
		resolver.setViewClass(FreeMarkerExtView.class);
		return resolver;
	}
}

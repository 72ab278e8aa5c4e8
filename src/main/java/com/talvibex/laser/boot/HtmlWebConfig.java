package com.talvibex.laser.boot;

import com.talvibex.laser.html.estbroker.interceptor.PermissInterceptor;
import com.talvibex.laser.html.springmvc.interceptor.ExtendInterceptor;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.html.view.FreeMarkerExtView;

import java.util.Collections;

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
 * templates under src/main/resources/templates (settings spring.freemarker.*). 029_estbroker's broker pages get the same
 * check with 029's PermissInterceptor as its extension (a user without phone or real name is sent to the user centre's
 * perfect-info page); the user centre (/web/estbroker/usercenter), where it sends them, stays with the plain check.
 */
@Configuration
public class HtmlWebConfig implements WebMvcConfigurer {

	/** 029_estbroker's pages that PermissInterceptor checks: those of its controllers but the user centre */
	private static final String[] ESTBROKER_PAGES = { "/web/estbroker/index/**", "/web/estbroker/report/**",
			"/web/estbroker/commission/**", "/web/estbroker/introduce/**" };

	@Bean
	public SpringMVCInterceptor springMVCInterceptor() {
		return new SpringMVCInterceptor();
	}

	@Bean
	public SpringMVCInterceptor estbrokerMVCInterceptor() {
		SpringMVCInterceptor interceptor = new SpringMVCInterceptor();
		interceptor.setExtendInterceptors(Collections.<ExtendInterceptor>singletonList(new PermissInterceptor()));
		return interceptor;
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(springMVCInterceptor()).addPathPatterns("/web/**").excludePathPatterns(ESTBROKER_PAGES);
		registry.addInterceptor(estbrokerMVCInterceptor()).addPathPatterns(ESTBROKER_PAGES);
	}

	@Bean(name = "freeMarkerViewResolver")
	public FreeMarkerViewResolver freeMarkerViewResolver(FreeMarkerProperties properties) {
		FreeMarkerViewResolver resolver = new FreeMarkerViewResolver();
		properties.applyToMvcViewResolver(resolver);
		resolver.setViewClass(FreeMarkerExtView.class);
		return resolver;
	}
}

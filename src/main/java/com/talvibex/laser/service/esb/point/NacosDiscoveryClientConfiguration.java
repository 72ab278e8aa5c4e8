/*
 * Spring configuration that builds the NacosWatch bean when Nacos discovery is on, the watch
 * property is not false and no other NacosWatch bean exists. Before building it, the method stamps
 * the discovery metadata with a start time, a resolved appKey and a fresh uuid. It then fills a
 * RegeditBean from the same properties and passes it to PointUtils.doAddcache. A failed or
 * throwing registration is only logged, so the bean is still created.
 */
package com.talvibex.laser.service.esb.point;

import com.alibaba.cloud.nacos.ConditionalOnNacosDiscoveryEnabled;
import com.alibaba.cloud.nacos.NacosDiscoveryProperties;
import com.alibaba.cloud.nacos.NacosServiceManager;
import com.alibaba.cloud.nacos.discovery.NacosWatch;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.client.CommonsClientAutoConfiguration;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryClientAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;

/**
 * The disCache bean is initialized before this configuration, so it exists when doAddcache runs.
 */
@DependsOn("disCache")
@Configuration
@ConditionalOnNacosDiscoveryEnabled
@AutoConfigureBefore({SimpleDiscoveryClientAutoConfiguration.class, CommonsClientAutoConfiguration.class})
public class NacosDiscoveryClientConfiguration {
	private final static SupperLogUtil logger = new SupperLogUtil(NacosDiscoveryClientConfiguration.class);

	@Bean
	@ConditionalOnMissingBean
	@ConditionalOnProperty(value = "spring.cloud.nacos.discovery.watch.enabled", matchIfMissing = true)
	public NacosWatch nacosWatch(NacosServiceManager nacosServiceManager,
			NacosDiscoveryProperties nacosDiscoveryProperties) {

	      // The metadata map is changed in place before NacosWatch is constructed, and NacosWatch
	      // receives this same properties object.
	      nacosDiscoveryProperties.getMetadata().put("appTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	      String appKey = nacosDiscoveryProperties.getMetadata().get("appKey");
	      // A missing or blank appKey falls back to "uuid" mode.
	      if (StringUtils.isBlank(appKey))
	    	  appKey = "uuid";
	      if (appKey.indexOf("uuid") >= 0) {
	    	  appKey = UUID.randomUUID().toString();
	          nacosDiscoveryProperties.getMetadata().put("appKey", appKey);
	      }else if (appKey.indexOf("ipPort") >= 0) {
	    	  appKey = nacosDiscoveryProperties.getIp()+"-"+nacosDiscoveryProperties.getPort();
	          nacosDiscoveryProperties.getMetadata().put("appKey", appKey);
	      }
	      // This per-start uuid is separate from appKey, even when appKey was also generated as a
	      // UUID.
	      String uuid = UUID.randomUUID().toString();
	      nacosDiscoveryProperties.getMetadata().put("uuid", uuid);
	      RegeditBean regeditBean =RegeditUtil.make();
	      regeditBean.setApptype(nacosDiscoveryProperties.getMetadata().get("type"));
	      regeditBean.setRouterDir(nacosDiscoveryProperties.getMetadata().get("routerDir"));
	      regeditBean.setAppTenant("00000000");
	      regeditBean.setAppUuid(uuid);
	      regeditBean.setAppIcode(regeditBean.getAppIcode());
	      regeditBean.setAppIp(nacosDiscoveryProperties.getIp());
	      regeditBean.setAppkey(appKey);
	      regeditBean.setAppPort(nacosDiscoveryProperties.getPort()+"");
	      regeditBean.setAppVirIp(nacosDiscoveryProperties.getIp());
	      regeditBean.setLastDate(new Date());
	  	  // Exceptions from registration or JSON serialization are caught and logged here.
	  	  try {
	  	          boolean postflag = PointUtils.doAddcache(regeditBean);
	  	          if (!postflag) {
	        	        logger.info("NacosDiscoveryClientConfiguration.nacosWatch.postflag", "error");
	          		  }else {
	        	        logger.info("NacosDiscoveryClientConfiguration.nacosWatch.postflag", JsonUtil.buildNormalBinder().toJson(regeditBean));
	          		  }
			} catch (Exception e) {
				logger.error("NacosDiscoveryClientConfiguration.nacosWatch.e", e);
			}
		
		return new NacosWatch(nacosServiceManager, nacosDiscoveryProperties);
	}
}

/*
 * Registers this Nacos-discovered instance in the shared registration cache while creating the
 * NacosWatch bean. The bean method first adds a start time and a resolved appKey to the Nacos
 * metadata. It then copies service name, IP, port and selected metadata into the RegeditBean from
 * RegeditUtil.make() and passes it to PointUtils.doAddcache. DependsOn makes Spring create
 * disCache and regeditUtil first, so they exist when registration runs. Registration failures are
 * only logged, and the NacosWatch is returned either way.
 */
package com.talvibex.laser.service.esb.point;

import com.alibaba.cloud.nacos.ConditionalOnNacosDiscoveryEnabled;
import com.alibaba.cloud.nacos.NacosDiscoveryProperties;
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
 * 说明：
 * nacos 注册
 *
 */
@DependsOn({"disCache","regeditUtil"})
@Configuration
@ConditionalOnNacosDiscoveryEnabled
@AutoConfigureBefore({ SimpleDiscoveryClientAutoConfiguration.class,
		CommonsClientAutoConfiguration.class })
public class NacosDiscoveryClientConfiguration {
	private final static SupperLogUtil logger = new SupperLogUtil(NacosDiscoveryClientConfiguration.class);

	@Bean
	@ConditionalOnMissingBean
	@ConditionalOnProperty(value = "spring.cloud.nacos.discovery.watch.enabled", matchIfMissing = true)
	public NacosWatch nacosWatch(NacosDiscoveryProperties nacosDiscoveryProperties) {
		// The start time is stored in the metadata map itself, alongside the type and routerDir
		// values read below.
		nacosDiscoveryProperties.getMetadata().put("appTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		String appKey=(String)nacosDiscoveryProperties.getMetadata().get("appKey");
		// A missing or blank appKey falls into the uuid branch below.
		if(StringUtils.isBlank(appKey)){
			appKey="uuid";
		}
		if(appKey.indexOf("uuid")>=0){
			appKey=UUID.randomUUID().toString();
			nacosDiscoveryProperties.getMetadata().put("appKey", appKey);
		}else if(appKey.indexOf("ipPort")>=0){
			appKey=nacosDiscoveryProperties.getIp()+"-"+String.valueOf(nacosDiscoveryProperties.getPort());
			nacosDiscoveryProperties.getMetadata().put("appKey", appKey);
		}

		RegeditBean regeditBean=RegeditUtil.make();
		regeditBean.setApptype((String)nacosDiscoveryProperties.getMetadata().get("type"));
		regeditBean.setRouterDir((String)nacosDiscoveryProperties.getMetadata().get("routerDir"));
		
		// Tenant is a fixed constant, and AppUuid is a new random UUID on every start, independent
		// of appKey.
		regeditBean.setAppTenant("00000000");
		regeditBean.setAppUuid(UUID.randomUUID().toString());
		regeditBean.setAppIcode(nacosDiscoveryProperties.getService());
		regeditBean.setAppIp(nacosDiscoveryProperties.getIp());
		regeditBean.setAppkey(appKey);
		regeditBean.setAppPort(String.valueOf(nacosDiscoveryProperties.getPort()));
		regeditBean.setAppVirIp(nacosDiscoveryProperties.getIp());
		regeditBean.setLastDate(new Date());
		boolean postflag = false;
		try {
			// A false result or a thrown exception is only logged; neither prevents the watch bean
			// from being created.
			postflag = PointUtils.doAddcache(regeditBean);
			if (!postflag) {
				logger.info("NacosDiscoveryClientConfiguration.nacosWatch.postflag", "error");
			}else{
				logger.info("NacosDiscoveryClientConfiguration.nacosWatch.postflag", JsonUtil.buildNormalBinder().toJson(regeditBean));
			}

		} catch (Exception e) {
			logger.error("NacosDiscoveryClientConfiguration.nacosWatch.e", e);
		}
		return new NacosWatch(nacosDiscoveryProperties);
	}

}

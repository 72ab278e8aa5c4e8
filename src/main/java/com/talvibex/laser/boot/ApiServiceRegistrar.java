package com.talvibex.laser.boot;

import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.util.ClassUtils;

/**
 * Registers every built implementation of an {@code @ApiService} interface as a bean named by the
 * service id, autowired by name (its setXxxMapper / setXxxService setters), as the platform's
 * Spring XML did. The registered services are kept for {@link ApiCatalogLoader}.
 * An outside channel's implementation (package service.ext.channel.&lt;x&gt;, x not the frameworks
 * com/discom) goes by "&lt;x&gt;.&lt;id&gt;" only: every channel implements the same shared interfaces,
 * so the plain id would name whichever channel came first. The shared interfaces' codes are not in
 * the annotation catalog: a tenant's code per channel is catalog data (the appmanage tables) whose
 * router names the "&lt;x&gt;.&lt;id&gt;" bean.
 */
public class ApiServiceRegistrar implements BeanDefinitionRegistryPostProcessor {

	private static final SupperLogUtil logger = new SupperLogUtil(ApiServiceRegistrar.class);

	/** service id -> the @ApiService interface, in registration order */
	private static final Map<String, Class<?>> services = new LinkedHashMap<String, Class<?>>();

	/** ids of channel implementations of interfaces not the channel's own: their codes are catalog data */
	private static final java.util.Set<String> channelIds = new java.util.HashSet<String>();

	private static final String CHANNEL_PACKAGE = "com.talvibex.laser.service.ext.channel.";

	/** the channel frameworks (247/248 com, 250/251 discom): their own services keep the plain id */
	private static final java.util.List<String> CHANNEL_FRAMEWORKS = java.util.Arrays.asList("com", "discom");

	/** packages scanned, comma separated: the services, then the outside data bridges of 003-006 (bus.ext.data) */
	private String basePackage = "com.talvibex.laser.service,com.talvibex.laser.bus";

	public static Map<String, Class<?>> getServices() {
		return services;
	}

	/** a channel's implementation of an interface not its own: its codes are routed by catalog data only */
	public static boolean isChannelShared(String id) {
		return channelIds.contains(id);
	}

	public void setBasePackage(String basePackage) {
		this.basePackage = basePackage;
	}

	@Override
	public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
		ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
		scanner.addIncludeFilter((reader, factory) -> reader.getClassMetadata().isConcrete());
		ClassLoader cl = ClassUtils.getDefaultClassLoader();
		for (String pkg : org.springframework.util.StringUtils.commaDelimitedListToStringArray(basePackage))
		for (BeanDefinition candidate : scanner.findCandidateComponents(pkg.trim())) {
			Class<?> cls;
			try {
				cls = ClassUtils.forName(candidate.getBeanClassName(), cl);
			} catch (Throwable e) {
				continue;
			}
			if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers()) || !Modifier.isPublic(cls.getModifiers()))
				continue;
			Class<?> api = findApiInterface(cls);
			if (null == api)
				continue;
			String id = api.getAnnotation(ApiService.class).id();
			String channel = channelOf(cls);
			if (null != channel) {
				id = channel + "." + id;
				if (registry.containsBeanDefinition(id)) {
					logger.info("ApiServiceRegistrar.duplicate", id + "=" + cls.getName());
					continue;
				}
				// the codes of the channel's own interfaces are served from the annotations
				if (!channel.equals(channelOf(api)))
					channelIds.add(id);
			} else if (registry.containsBeanDefinition(id)) {
				// 354_jindie: another service's interface under an id already taken (its kingdeeService
				// beside 319_external's) goes by its package's name before the id, so its codes are served
				id = qualifiedId(registry, id, api);
				if (null == id) {
					logger.info("ApiServiceRegistrar.duplicate", api.getAnnotation(ApiService.class).id() + "=" + cls.getName());
					continue;
				}
			}
			GenericBeanDefinition definition = new GenericBeanDefinition();
			definition.setBeanClass(cls);
			definition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_NAME);
			registry.registerBeanDefinition(id, definition);
			services.put(id, api);
		}
		logger.info("ApiServiceRegistrar.registered", services.size());
	}

	/** x of a class in package service.ext.channel.x... unless x is a channel framework; null otherwise */
	static String channelOf(Class<?> cls) {
		if (!cls.getName().startsWith(CHANNEL_PACKAGE))
			return null;
		String x = cls.getName().substring(CHANNEL_PACKAGE.length()).split("\\.")[0];
		return CHANNEL_FRAMEWORKS.contains(x) ? null : x;
	}

	/** x of a class in package service.ext.data.x...; null otherwise */
	static String bridgeOf(Class<?> cls) {
		String prefix = "com.talvibex.laser.service.ext.data.";
		return cls.getName().startsWith(prefix) ? cls.getName().substring(prefix.length()).split("\\.")[0] : null;
	}

	/** The first interface of the class or its super classes that carries @ApiService. */
	static Class<?> findApiInterface(Class<?> cls) {
		for (Class<?> c = cls; null != c && Object.class != c; c = c.getSuperclass()) {
			for (Class<?> i : ClassUtils.getAllInterfacesForClassAsSet(c)) {
				if (i.isAnnotationPresent(ApiService.class))
					return i;
			}
		}
		return null;
	}

	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
		// 530/531, 457: a mapper whose short name another package's mapper took first
		// (MapperBeanNameGenerator) goes by its full interface name: a service's setter of that
		// mapper type gets it by that name instead of the short one
		for (String id : services.keySet()) {
			BeanDefinition definition = beanFactory.getBeanDefinition(id);
			Class<?> cls = ((GenericBeanDefinition) definition).getBeanClass();
			String channel = channelOf(cls);
			for (java.beans.PropertyDescriptor pd : org.springframework.beans.BeanUtils.getPropertyDescriptors(cls)) {
				Class<?> type = pd.getPropertyType();
				// a channel's service of a shared id (its channelSignService ...) is its own channel's
				if (null != channel && null != pd.getWriteMethod() && null != type
						&& services.containsKey(channel + "." + pd.getName())
						&& type.isAssignableFrom(((GenericBeanDefinition) beanFactory.getBeanDefinition(channel + "." + pd.getName())).getBeanClass())) {
					definition.getPropertyValues().add(pd.getName(),
							new org.springframework.beans.factory.config.RuntimeBeanReference(channel + "." + pd.getName()));
					continue;
				}
				// a channel's setter of a bean the channel declares under "<x>.<name>" (jdvop.esGoodsService beside
				// jdjos' esGoodsService) gets its own; a plain-named bean of another channel's type is left unset
				// so does a data bridge's service (service.ext.data.<x>: vipvop.esGoodsService beside jdjos')
				String bridge = null != channel ? null : bridgeOf(cls);
				if (null != bridge && null != pd.getWriteMethod() && null != type && !definition.getPropertyValues().contains(pd.getName())
						&& null != classOf(beanFactory, bridge + "." + pd.getName()) && type.isAssignableFrom(classOf(beanFactory, bridge + "." + pd.getName()))) {
					definition.getPropertyValues().add(pd.getName(),
							new org.springframework.beans.factory.config.RuntimeBeanReference(bridge + "." + pd.getName()));
					continue;
				}
				if (null != channel && null != pd.getWriteMethod() && null != type && !definition.getPropertyValues().contains(pd.getName())) {
					Class<?> own = classOf(beanFactory, channel + "." + pd.getName());
					Class<?> plain = classOf(beanFactory, pd.getName());
					if (null != own && type.isAssignableFrom(own)) {
						definition.getPropertyValues().add(pd.getName(),
								new org.springframework.beans.factory.config.RuntimeBeanReference(channel + "." + pd.getName()));
						continue;
					}
					if (null != plain && !type.isAssignableFrom(plain) && !org.springframework.beans.factory.FactoryBean.class.isAssignableFrom(plain)) {
						definition.getPropertyValues().add(pd.getName(), null);
						continue;
					}
				}
				// 150/151: a setter of a service whose id another package's service took first gets the
				// service of its own interface, registered under "<package>.<id>"
				// (none built: the setter is left unset)
				if (null != pd.getWriteMethod() && null != type && services.containsKey(pd.getName())
						&& !type.isAssignableFrom(((GenericBeanDefinition) beanFactory.getBeanDefinition(pd.getName())).getBeanClass()) && !definition.getPropertyValues().contains(pd.getName())) {
					String own = idOf(type);
					definition.getPropertyValues().add(pd.getName(),
							null == own ? null : new org.springframework.beans.factory.config.RuntimeBeanReference(own));
					continue;
				}
				if (null == pd.getWriteMethod() || null == type || !type.isInterface()
						|| !beanFactory.containsBeanDefinition(type.getName())
						|| definition.getPropertyValues().contains(pd.getName()))
					continue;
				definition.getPropertyValues().add(pd.getName(),
						new org.springframework.beans.factory.config.RuntimeBeanReference(type.getName()));
			}
		}
	}

	/** the class of the bean definition of that name (XML or registered); null if none or not known */
	private static Class<?> classOf(ConfigurableListableBeanFactory beanFactory, String name) {
		if (!beanFactory.containsBeanDefinition(name))
			return null;
		String className = beanFactory.getBeanDefinition(name).getBeanClassName();
		try {
			return null == className ? null : ClassUtils.forName(className, beanFactory.getBeanClassLoader());
		} catch (Throwable e) {
			return null;
		}
	}

	/** the id the service of this @ApiService interface is registered under; null if none */
	private static String idOf(Class<?> api) {
		for (Map.Entry<String, Class<?>> e : services.entrySet()) {
			if (e.getValue().equals(api))
				return e.getKey();
		}
		return null;
	}

	/** 354_jindie: "<service package>.<id>" for an api interface other than the service already under id; null otherwise. */
	private static String qualifiedId(BeanDefinitionRegistry registry, String id, Class<?> api) {
		if (!services.containsKey(id) || api.equals(services.get(id)))
			return null;
		// a bridge's service (bus.ext.data.<bridge>, service.ext[.bus|.channel].<bridge>) goes by its bridge's name
		String pkg = api.getPackage().getName().replaceFirst("^com\\.talvibex\\.laser\\.(bus\\.ext\\.data\\.|service\\.(ext\\.(bus\\.|channel\\.)?)?)", "");
		String qualified = pkg.split("\\.")[0] + "." + id;
		return registry.containsBeanDefinition(qualified) ? null : qualified;
	}
}

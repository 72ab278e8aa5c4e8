/*
 * Keeps one shared, static Drools/KIE setup: a module model, an in-memory file system and a cache
 * of containers keyed by session name. The expected order is addRule to register a kbase and
 * session in the model, then newKieFileSystem to write kmodule.xml and a DRL resource, then
 * buildAll to compile into the repository's default release, and finally execute. execute gets a
 * session from the container cached for that session name, inserts the facts, fires all rules and
 * disposes the session. clear and removeRule rewrite kmodule.xml and rebuild.
 */
package com.talvibex.laser.service.ruleengine.manager;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.kie.api.KieServices;
import org.kie.api.builder.KieBuilder;
import org.kie.api.builder.KieFileSystem;
import org.kie.api.builder.Message;
import org.kie.api.builder.model.KieBaseModel;
import org.kie.api.builder.model.KieModuleModel;
import org.kie.api.io.KieResources;
import org.kie.api.io.Resource;
import org.kie.api.runtime.KieContainer;
import org.kie.api.runtime.KieSession;

/**
 * 规则引擎管理器
 */
public class KmoduleManager {

	/**
	 * 把所有规则文件放在这个根目录下
	 */
	private static final String DRL_RESOURCE_PATH = "src/main/resources/com.talvibex.laser.service/ruleengine/";

	/**
	 * 规则引擎实例
	 */
	private static final KieServices kieServices = KieServices.Factory.get();

	/**
	 * 内存文件系统
	 */
	private static KieFileSystem fileSystem = kieServices.newKieFileSystem();

	/**
	 * 模块模型
	 */
	private static KieModuleModel kieModuleModel = kieServices
			.newKieModuleModel();

	/**
	 * 缓存KieContainer
	 */
	private static Map<String, KieContainer> cache = new ConcurrentHashMap<String, KieContainer>();

	/**
	 * 第一次初始化
	 */
	public static void init() {
		synchronized (kieServices) {
		}
	}

	/**
	 * 测试初始化
	 */
	private static void testInit() {
		// Follows the required order: register the kbase and session, write the DRL, then build,
		// so that execute("testSession", ...) can find the session.
		synchronized (kieServices) {
			// 加载测试用的规则内容
			addRule("KBase", "rules", "testSession");
			// The path becomes the DRL_RESOURCE_PATH prefix plus "rules/test.drl", inside the
			// package folder registered by addRule.
			KieFileSystem kieFileSystem = newKieFileSystem("rules/test.drl",
					getResourceByStr(getByteStr1()));

			// 编译并建立所有可导出对象
			buildAll(kieFileSystem);
		}
	}

	/**
	 * 清空所有的规则配置
	 */
	public static void clear() {
		// Replaces both the model and the file system, so every DRL written so far is dropped. It
		// then builds an empty kmodule.xml so that the default release holds no kbases.
		kieModuleModel = kieServices.newKieModuleModel();
		String content = kieModuleModel.toXML();
		fileSystem = kieServices.newKieFileSystem();
		fileSystem.writeKModuleXML(content);
		buildAll(fileSystem);
	}

	/**
	 * 添加规则文件
	 * 
	 * @param kbaseName
	 * @param packagePath
	 * @param sessionName
	 */
	public static KieBaseModel addRule(String kbaseName, String packagePath,
			String sessionName) {
		// 根据模型从已有规则配置中取出一个规则模型
		KieBaseModel kieBaseModel = kieModuleModel.getKieBaseModels().get(
				kbaseName);
		// An existing kbase is reused, so several sessions and packages can share one kbase name.
		if (kieBaseModel == null) { // 还没有创建模型，就新建一个，用新的模型去配置规则文件
			kieBaseModel = kieModuleModel.newKieBaseModel(kbaseName);
		}
		// Adds the package folder to the kbase; the returned model is kept for the session steps.
		kieBaseModel = kieBaseModel.addPackage(packagePath);
		// 服务可以有多个，但同名的没法重复
		if (kieBaseModel.getKieSessionModels().get(sessionName) == null) { // 没有这个session
			// Creating the session only when it is missing keeps repeated addRule calls with the
			// same names from adding a second session of that name.
			kieBaseModel.newKieSessionModel(sessionName);
		}
		return kieBaseModel;
	}

	/**
	 * 移除规则配置
	 * 
	 * @param kbaseName
	 * @param sessionName
	 * @param drlPath
	 */
	public static void removeRule(String kbaseName, String sessionName,
			String drlPath) {
		// Unknown kbase names return quietly without rebuilding anything.
		KieBaseModel kieBaseModel = kieModuleModel.getKieBaseModels().get(
				kbaseName);
		if (kieBaseModel == null) { // 模型不存在
			return;
		}
		if (kieBaseModel.getKieSessionModels() != null) {
			kieBaseModel.removeKieSessionModel(sessionName);
			// 要是没有规则了，就要把当前的模型移走
			if (kieBaseModel.getKieSessionModels().size() == 0) {
				// An empty kbase is removed from the model so it no longer appears in kmodule.xml.
				kieModuleModel.removeKieBaseModel(kbaseName);
			}
			// Uses the same prefix as newKieFileSystem, so drlPath must be the same relative path
			// that was written there.
			fileSystem
					.delete(new String[] { DRL_RESOURCE_PATH + drlPath });
			// The XML is rewritten from the changed model before the rebuild; otherwise the build
			// would still see the removed session.
			fileSystem.writeKModuleXML(kieModuleModel.toXML());
			buildAll(fileSystem);
		}
	}

	/**
	 * 创建内存文件系统 <br>
	 * 1、通过 KieModuleModel.toXML() 的方法把新的模块配置写入到 kmodule.xml 文件<br>
	 * 2、通过 kmodule.xml 配置关联的规则文件<br>
	 * 
	 * @param drlPath
	 * @param resource
	 */
	public static KieFileSystem newKieFileSystem(String drlPath,
			Resource resource) {
		// Returns the shared fileSystem rather than a new one. Each call overwrites kmodule.xml
		// with the current model and adds one more DRL, so files written earlier stay in the
		// build.
		synchronized (kieServices) {
			// 利用 kmodule.xml 将需要加载的所有规则全部整合到一起
			String content = kieModuleModel.toXML();
			System.out.println(content);
			fileSystem.writeKModuleXML(content);
			fileSystem.write(DRL_RESOURCE_PATH + drlPath, resource);
			return fileSystem;
		}
	}

	/**
	 * 编译并建立所有可导出对象，这里在报有错误时会抛出异常
	 * 
	 * @param fileSystem
	 */
	public static void buildAll(KieFileSystem fileSystem) {
		synchronized (kieServices) {
			// Building a file system without a pom installs the result under the repository's
			// default release id, which is the id getKieSession loads.
			KieBuilder kb = kieServices.newKieBuilder(fileSystem);
			kb.buildAll();
			// Only ERROR-level messages abort the build; warnings pass without an exception.
			if (kb.getResults().hasMessages(Message.Level.ERROR)) {
				throw new RuntimeException("Build Errors:\n"
						+ kb.getResults().toString());
			}
		}
	}

	/**
	 * 利用规则系统对 某个对象 发起规则请求调用
	 * 
	 * @param sessionName
	 * @param object
	 * @return 触发的规则数
	 */
	public static int execute(String sessionName, Object object) {
		// With one argument this overload is chosen instead of the varargs one.
		KieSession kSession = getKieSession(sessionName);
		if (kSession == null) {
			return 0;
		}
		kSession.insert(object);
		int result = kSession.fireAllRules();
		// The session is disposed after each call, so facts never carry over between calls.
		kSession.dispose();
		return result;
	}

	/**
	 * 利用规则系统对 多个对象 发起规则请求调用
	 * 
	 * @param sessionName
	 * @param objects
	 * @return 触发的规则数
	 */
	public static int execute(String sessionName, Object... objects) {
		// Unlike the single-object overload, this one has no null check on the session. An empty
		// objects array fires against no facts.
		KieSession kSession = getKieSession(sessionName);
		for (Object object : objects) {
			kSession.insert(object);
		}
		int result = kSession.fireAllRules();
		kSession.dispose();
		return result;
	}

	/**
	 * 拿取本地的规则执行器
	 * 
	 * @param sessionName
	 */
	public static KieSession getKieSession(String sessionName) {
		// 按session名缓存默认版本的KieContainer
		KieContainer kContainer = cache.get(sessionName);
		// Containers are created lazily and only once per session name; a ConcurrentHashMap allows
		// lookups without a lock.
		if (kContainer == null) {
			kContainer = kieServices.newKieContainer(kieServices
					.getRepository().getDefaultReleaseId());
			cache.put(sessionName, kContainer);
		}
		// Creates a new stateful session on every call; the caller must dispose it, as both
		// execute methods do.
		return kContainer.newKieSession(sessionName);
	}

	/**
	 * 将规则字符串转换为规则资源
	 * 
	 * @param drlContent
	 */
	public static Resource getResourceByStr(String drlContent) {
		synchronized (kieServices) {
			KieResources resources = kieServices.getResources();
			// The text is encoded as UTF-8 bytes and tagged "UTF-8", so the compiler reads it with
			// the same charset.
			Resource byteRule = resources.newByteArrayResource(drlContent
					.getBytes(StandardCharsets.UTF_8), "UTF-8");
			return byteRule;
		}
	}

	/**
	 * 本地规则资源
	 * 
	 * @param drlpath
	 */
	public static Resource getResourceByDrl(String drlpath) {
		synchronized (kieServices) {
			KieResources resources = kieServices.getResources();
			// Loaded from the classpath, unlike getResourceByStr, which works from text held in
			// memory.
			Resource drlRule = resources.newClassPathResource(drlpath);
			return drlRule;
		}
	}

	/**
	 * 时钟示例规则内容
	 */
	private static String getByteStr() {
		String str = "package com.talvibex.laser.service.ruleengine.util;                                                     import com.talvibex.laser.service.ruleengine.Clock;                                                     rule \"run\"                                   \tsalience 1                                   \twhen                                         \t\tc: Clock(!(hour == 1 && second == 1))    \tthen                                         \t\tSystem.out.println(c);                   \t\tThread.sleep(1000);                      \t\tc.setSecond(c.getSecond() + 1);          end                                                                                           rule \"second\"                                \tsalience 2                                   \twhen                                         \t\tc: Clock(second == 60);                  \tthen                                         \t\tc.setMinute(c.getMinute() + 1);          \t\tc.setSecond(0);                          end                                                                                           rule \"minute\"                                \tsalience 3                                   \twhen                                         \t\tc: Clock(minute == 60)                   \tthen                                         \t\tc.setHour(c.getHour() + 1);              \t\tc.setMinute(0);                          end                                            ";
		return str;
	}

	/**
	 * 测试用的Map规则内容
	 */
	private static String getByteStr1() {
		// Three rules over a Map fact. run2 (no-loop) sets code "0002" and calls update, which
		// then activates run3 on code '0002'.
		String str = "package com.talvibex.laser.service.ruleengine.util;      import java.util.Map;                                                     rule \"run\"                                   \tsalience 1                                   \t when      \t      \tmap:Map (this['id'] == '001')     \t    then     \t    \tmap.put(\"code\", \"0001\");     \t        System.out.println(\"test rule\");           end                                            rule \"run2\"                                   \tsalience 2                                   \tno-loop                                   \t when      \t      \tmap:Map (this['id'] == '002')     \t    then     \t    \tmap.put(\"code\", \"0002\");     \t        System.out.println(\"test rule2\");     \t        update(map);           end                                            rule \"run3\"                                   \tsalience 3                                   \t when      \t      \tmap:Map (this['code'] == '0002')     \t    then     \t        System.out.println(\"code rule12312\");           end                                            ";
		return str;
	}

	/**
	 * With id "002" only run2 matches at first; its update activates run3, and no-loop keeps run2
	 * from firing again, so the printed count is 2.
	 */
	public static void main(String[] args) {
		testInit();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", "002");
		System.out.println(execute("testSession", map));
	}

}

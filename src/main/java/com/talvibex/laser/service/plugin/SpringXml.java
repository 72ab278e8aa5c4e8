/*
 * Generates or patches Spring bean XML files and a Maven POM from a server configuration. add
 * builds the service and DAO context paths under outputDir from the server package. A missing file
 * is rendered from a template; an existing one is merged by addservice or addDao. Each merge
 * method reads the file as UTF-8 line by line and copies every non-blank line into a buffer. It
 * splices new XML in just before a closing tag when an entry is missing, and rewrites the file
 * only if something was added.
 */
package com.talvibex.laser.service.plugin;

import com.talvibex.laser.service.tool.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class SpringXml {
	/**
	 * Relative path, so it resolves against the process working directory; being public and
	 * non-final, reassigning it redirects every later add call.
	 */
	public static String outputDir = "src/main/resources/";

	/**
	 * Does nothing when the POM path does not exist, so a missing POM is never created.
	 */
	public static void addPom(String filepath, String app) {
		File servicefile = new File(filepath);
		if (servicefile.exists()) {
			addpom(servicefile, app);
		}
	}

	public static void add(FtlTranslationService ftlTranslationService, ServerConfig serverConfig,
			Map<String, Object> data) {
		if (null == serverConfig) {
			return;
		}
		Map<String, Object> maps = data;
		// 输出路径
		String pakge = serverConfig.getServerPkg().replace(".", "/");
		String xmlpath = outputDir + pakge + "/springbootxml/";
		String dao = xmlpath + "applicationContext-dao.xml";
		String service = xmlpath + "applicationContext-service.xml";

		File servicefile = new File(service);
		if(!servicefile.exists()) {
			// Template failures are printed and swallowed, so the DAO file below is still handled.
			try {
				ftlTranslationService.translate(maps, "servicexml.ftl", service);
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}else {
			addservice(servicefile, serverConfig);
		}

		File daofile = new File(dao);
		if(!daofile.exists()) {
			try {
				ftlTranslationService.translate(maps, "daoxml.ftl", dao);
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}else {
			addDao(daofile, serverConfig);
		}
	}
	/**
	 * Adds a version property, a dependency and a module entry for app to a POM, each at most
	 * once. A flag is set when its entry is seen on any line, but that only prevents insertion if
	 * the entry appears before the closing tag it would be inserted at.
	 */
	public static void addpom(File file,String app) {
		if(null!=file&&null!=app) {	}else {System.out.println("null");return;}
		InputStreamReader read = null;
		BufferedReader br = null;
		String s;
		String olds;
		String strContent = "";
		boolean flag = false;
		boolean jarflag = false;
		boolean proflag = false;
		boolean depflag = false;
		boolean modflag = false;
		if (file.exists()) {
			try {
				read = new InputStreamReader(new FileInputStream(file), "UTF-8");
				br = new BufferedReader(read);
				while ((s = br.readLine()) != null) {
					olds = s;
					s = s.trim();
					// Blank lines are skipped before the append at the end of the loop, so a
					// rewritten file loses its empty lines.
					if ("".equals(s)) {
						continue;
					}
					if (s.indexOf("<altelio-laser-controller-facade-"+app+".version>") >= 0) {
						proflag=true;
					}
					if (s.indexOf("<artifactId>altelio-laser-controller-facade-"+app+"</artifactId>") >= 0) {
						depflag=true;
					}
					if (s.indexOf("<module>altelio-laser-controller-facade-"+app+"</module>") >= 0) {
						modflag=true;
					}
					// indexOf == 0 on the trimmed line means the line starts with the closing tag;
					// the new entry enters the buffer before that closing line itself is appended.
					if(!proflag&&s.indexOf("</properties>") ==0) {
						strContent += "	    <altelio-laser-controller-facade-"+app+".version>1.0.0</altelio-laser-controller-facade-"+app+".version>\n";
						flag = true;	
						proflag = true;
					}
					if(!depflag&&s.indexOf("</dependencies>") ==0) {
						if(!jarflag) {
						strContent+="			<dependency>\n";
						strContent+="				<groupId>com.altelio.laser.controller</groupId>\n";
						strContent+="				<artifactId>altelio-laser-controller-facade-"+app+"</artifactId>\n";
						strContent+="				<version>${altelio-laser-controller-facade-"+app+".version}</version>\n";
						strContent+="			</dependency>\n";
						flag = true;	
						jarflag=true;
						depflag=true;
						}
					}
					if(!modflag&&s.indexOf("</modules>") ==0) {
							strContent+="    	<module>altelio-laser-controller-facade-"+app+"</module>\n";
							flag = true;
							modflag = true;
					}
					strContent += olds + "\n";
				}
			} catch (Exception e) {
				System.out.println("==============异常=============");
				e.printStackTrace();
			} finally {
				try {
					read.close();
					br.close();
				} catch (IOException e) {
				}
			}
			// A file that already holds all three entries is left untouched.
			if(flag) {
			int i = FileUtil.writeFile(file, strContent, "utf-8");
			if (-1 == i) {
				System.out.println("==============异常1=============");
				
			}
			}
		}
	}
	/**
	 * Registers the config's interface/implementation pair as a transactional proxy bean unless a
	 * bean line already carries id="interface name".
	 */
	public static void addservice(File file,ServerConfig serverConfig) {
		if(null!=file&&null!=serverConfig) {	}else {System.out.println("null");return;}
		InputStreamReader read = null;
		BufferedReader br = null;
		String s;
		String olds;
		String strContent = "";
		Map<String, String> daomap = new HashMap<String, String>();
			// The map holds a single entry, mapping the interface name to the implementation class
			// name.
			daomap.put(serverConfig.getLinterfaceStr(), serverConfig.getImplementsStr());
		boolean flag = false;
		if (file.exists()) {
			try {
				read = new InputStreamReader(new FileInputStream(file), "UTF-8");
				br = new BufferedReader(read);
				while ((s = br.readLine()) != null) {
					olds = s;
					s = s.trim();
					if ("".equals(s)) {
						continue;
					}
					// Matching bean lines remove their key, so by </beans> the map holds only
					// beans still missing.
					if (s.indexOf("<bean ") ==0) {
						for (String key : daomap.keySet()) {
							// A bean line carrying the exact attribute id="key" counts as already
							// present.
							if (s.indexOf("id=\""+key+"\"") > 0) {
								daomap.remove(key);
							}
						}
					} else if (s.indexOf("</beans>") ==0) {
						if (!daomap.isEmpty()) {
							for (String key : daomap.keySet()) {
								strContent += "	   <bean id=\""+key+"\" parent=\"baseTransactionProxy\">\n";
								strContent += "		  <property name=\"target\">\n";
								// Example: package com.a.b and implementation FooImpl yield class
								// com.a.b.service.impl.FooImpl.
								strContent += "	         <bean class=\""+serverConfig.getServerPkg() + ".service.impl."+daomap.get(key)+"\">\n";
								strContent += "	         </bean>\n";
								strContent += "       </property>\n";
								strContent += "    </bean>\n";
								flag = true;
							}
						}
					}
					strContent += olds + "\n";
				}
			} catch (Exception e) {
				System.out.println("==============异常=============");
				e.printStackTrace();
			} finally {
				try {
					read.close();
					br.close();
				} catch (IOException e) {
				}
			}
			if(flag) {
			int i = FileUtil.writeFile(file, strContent, "utf-8");
			if (-1 == i) {
				System.out.println("==============异常1=============");
				
			}
			}
		}
	}
	/**
	 * Registers a MyBatis MapperFactoryBean for each DAO in the config's property list whose id is
	 * not yet in the file. Keys come from getLdao and values from getDao; when two entries share a
	 * key, the later one wins.
	 */
	public static void addDao(File file,ServerConfig serverConfig) {
		if(null!=file&&null!=serverConfig) {	}else {System.out.println("null");return;}
		InputStreamReader read = null;
		BufferedReader br = null;
		String s;
		String olds;
		String strContent = "";
		Map<String, String> daomap = new HashMap<String, String>();
		for (ServerProConfig serverProConfig : serverConfig.getProList()) {
			daomap.put(serverProConfig.getLdao(), serverProConfig.getDao());
		}
		// Records ids already found in the file, so daomap itself stays unchanged while its keys
		// are being iterated.
		Map<String, String> ndaomap = new HashMap<String, String>();
		boolean flag = false;
		if (file.exists()) {
			try {
				read = new InputStreamReader(new FileInputStream(file), "UTF-8");
				br = new BufferedReader(read);
				while ((s = br.readLine()) != null) {
					olds = s;
					s = s.trim();
					if ("".equals(s)) {
						continue;
					}
					if (s.indexOf("<bean ") ==0) {
						for (String key : daomap.keySet()) {
							// The position test is > 0 because a trimmed line starting with "<bean
							// " can only hold the attribute after index 0.
							if (s.indexOf("id=\""+key+"\"") > 0) {
								ndaomap.put(key, daomap.get(key));
							}
						}
					} else if (s.indexOf("</beans>") ==0) {
						if (!daomap.isEmpty()) {
							for (String key : daomap.keySet()) {
								if(ndaomap.containsKey(key)) {
									continue;
								}
								strContent += "	   <bean id=\"" + key
										+ "\" class=\"org.mybatis.spring.mapper.MapperFactoryBean\">\n";
								strContent += "	   	   <property name=\"mapperInterface\" value=\""
										+ serverConfig.getServerPkg() + ".dao." + daomap.get(key) + "\"></property>\n";
								strContent += "	   </bean>\n";

								flag = true;
							}
						}
					}
					strContent += olds + "\n";
				}
			} catch (Exception e) {
				System.out.println("==============异常=============");
				e.printStackTrace();
			} finally {
				try {
					read.close();
					br.close();
				} catch (IOException e) {
				}
			}
			// A -1 result from writeFile is only printed to standard output; callers get no error
			// signal.
			if(flag) {
			int i = FileUtil.writeFile(file, strContent, "utf-8");
			if (-1 == i) {
				System.out.println("==============异常1=============");
				
			}
			}
		}
	}
}

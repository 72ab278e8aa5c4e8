/*
 * Creates or patches the Spring context XML files and a Maven pom for a generated server module.
 * add turns the server package into a resource folder and, for each of the two context files,
 * renders a template when the file is absent or else hands it to addservice or addDao. addpom,
 * addservice and addDao share one pattern: read the file as UTF-8 line by line, copy each
 * non-blank line into a string, insert new text just before a closing tag that starts a trimmed
 * line, and rewrite the file only when something was inserted. No class state is shared besides
 * outputDir.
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
     * Non-final and relative, so add reads and writes under whatever working directory the process
     * has; in this class only add reads it.
     */
    public static String outputDir = "src/main/resources/";
    /**
     * When the path does not exist nothing happens: no pom is created, only an existing one is
     * patched.
     */
    public static void addPom(String filepath,String app) {
        File servicefile = new File(filepath);
        if(servicefile.exists()){
            addpom(servicefile,app);
        }
    }
    /**
     * Returns quietly on a null config. The template data is only used for new files; an existing
     * file is patched from serverConfig alone. The service file is handled before the dao file,
     * and a failed render is printed without stopping the dao step.
     */
    public static void add(FtlTranslationService ftlTranslationService, ServerConfig serverConfig,Map<String, Object> data) {
        if(null==serverConfig){
            return;
        }
        // Package dots become folders, e.g. "a.b" gives "src/main/resources/a/b/springxml/",
        // relative to the working directory.
        String pakge = serverConfig.getServerPkg().replace(".","/");
        String xmlpath = outputDir+pakge+"/springxml/";
        String dao = xmlpath+"applicationContext-dao.xml";
        String service = xmlpath+"applicationContext-service.xml";
        File servicefile = new File(service);
        if(!servicefile.exists()){
            try {
                // Renders the named template straight to the target path.
                ftlTranslationService.translate(data, "servicexml.ftl", service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            addservice(servicefile,serverConfig);
        }
        File daofile = new File(dao);
        if(!daofile.exists()){
            try {
                ftlTranslationService.translate(data, "daoxml.ftl", dao);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            addDao(daofile,serverConfig);
        }

    }

    /**
     * Makes three independent checks: the version property, the dependency and the module entry.
     * Each is inserted at most once and only if its marker line was not already seen earlier in
     * the file, so a marker that appears only after its closing tag does not stop a duplicate.
     */
    public static void addpom(File file,String app){
        if(null==file||null==app){
            System.out.println("null");
            return;
        }
        // Holds the whole rebuilt file; flag records whether any insertion happened and so whether
        // the file must be rewritten.
        String strContent = "";
        boolean flag = false;
        boolean jarflag = false;
        boolean proflag = false;
        boolean depflag = false;
        boolean modflag = false;
        if (file.exists()) {
            InputStreamReader read = null;
            BufferedReader br=null;
            try {
                read = new InputStreamReader(new FileInputStream(file), "UTF-8");
                br = new BufferedReader(read);
                String s = null;
                while ((s = br.readLine()) != null) {
                    String olds = s;
                    s = s.trim();
                    // Blank lines are neither checked nor copied, so a rewritten file loses them.
                    if ("".equals(s))
                        continue;
                    // Substring match anywhere on the line; for app "x" it looks for
                    // "<altelio-laser-controller-facade-x.version>".
                    if (s.indexOf("<altelio-laser-controller-facade-"+app+".version>") >=0) {
                        proflag = true;
                    }
                    if (s.indexOf("<artifactId>altelio-laser-controller-facade-"+app+"</artifactId>") >=0) {
                        depflag = true;
                    }
                    if (s.indexOf("<module>altelio-laser-controller-facade-"+app+"</module>") >=0) {
                        modflag = true;
                    }
                    // indexOf(...)==0 on the trimmed line means the closing tag must begin its
                    // line; a tag after other content on the same line is not matched.
                    if (!proflag && s.indexOf("</properties>")==0) {
                        //在</properties>前添加版本属性
                        strContent += "\t    <altelio-laser-controller-facade-"+app+".version>1.0.0</altelio-laser-controller-facade-"+app+".version>"+"\n";
                        flag = true;
                        proflag = true;
                    }
                    // Only the first line that starts with </dependencies> gets the dependency,
                    // whichever block it closes, since jarflag blocks any later one.
                    if (!depflag && s.indexOf("</dependencies>")==0 && !jarflag) {
                        //在</dependencies>前添加依赖
                        strContent += "\t\t\t<dependency>"+"\n";
                        strContent += "\t\t\t\t<groupId>com.altelio.laser.controller</groupId>"+"\n";
                        strContent += "\t\t\t\t<artifactId>altelio-laser-controller-facade-"+app+"</artifactId>"+"\n";
                        strContent += "\t\t\t\t<version>${altelio-laser-controller-facade-"+app+".version}</version>"+"\n";
                        strContent += "\t\t\t</dependency>"+"\n";
                        flag = true;
                        jarflag = true;
                        depflag = true;
                    }
                    if (!modflag && s.indexOf("</modules>")==0) {
                        //在</modules>前添加模块
                        strContent += "    \t<module>altelio-laser-controller-facade-"+app+"</module>"+"\n";
                        flag = true;
                        modflag = true;
                    }
                    // The original untrimmed line is appended after any insertion, so new text
                    // lands directly above the closing tag; every line is written back ending in
                    // "\n".
                    strContent += olds + "\n";
                }
            } catch (Exception e) {
                System.out.println("==============异常=============");
                e.printStackTrace();
            }finally {
                try {
                    read.close();
                    br.close();
                } catch (IOException e) {
                }
            }
            // An up-to-date pom is left untouched; a -1 from writeFile is only reported on the
            // console.
            if (flag) {
                int i = FileUtil.writeFile(file, strContent, "utf-8");
                if (-1 == i) {
                    System.out.println("==============异常1=============");
                }
            }
        }
    }
    /**
     * Checks the single bean for the config's interface string, mapped to its implementation class
     * name. The entry is dropped when its id is found, and whatever remains is added before the
     * closing tag.
     */
    public static void addservice(File file,ServerConfig serverConfig){
        if(null==file||null==serverConfig){
            System.out.println("null");
            return;
        }
        String strContent = "";
        Map<String,String> daomap = new HashMap<String,String>();
        daomap.put(serverConfig.getLinterfaceStr(),serverConfig.getImplementsStr());
        boolean flag = false;
        if (file.exists()) {
            InputStreamReader read = null;
            BufferedReader br=null;
            try {
                read = new InputStreamReader(new FileInputStream(file), "UTF-8");
                br = new BufferedReader(read);
                String s = null;
                while ((s = br.readLine()) != null) {
                    String olds = s;
                    s = s.trim();
                    if ("".equals(s))
                        continue;
                    // A bean counts as existing if a line starting "<bean " carries the exact
                    // attribute id="key".
                    if (s.indexOf("<bean ")==0) {
                        //已存在的bean不再添加
                        for(String key:daomap.keySet()){
                            // Greater than zero suffices because the line starts with "<bean ", so
                            // the id can never sit at index 0. The closing quote makes the match
                            // exact: id="fooService2" does not count as fooService.
                            if(s.indexOf("id=\""+key+"\"")>0){
                                daomap.remove(key);
                            }
                        }
                    }else if(s.indexOf("</beans>")==0 && !daomap.isEmpty()){
                        //在</beans>前添加缺少的bean
                        for(String key:daomap.keySet()){
                            strContent += "\t   <bean id=\""+key+"\" parent=\"baseTransactionProxy\">"+"\n";
                            strContent += "\t\t  <property name=\"target\">"+"\n";
                            // With package "a.b" and implementation "FooServiceImpl" the inner
                            // bean class becomes "a.b.service.impl.FooServiceImpl", wrapped in a
                            // proxy bean whose parent is baseTransactionProxy.
                            strContent += "\t         <bean class=\""+serverConfig.getServerPkg()+".service.impl."+daomap.get(key)+"\">"+"\n";
                            strContent += "\t         </bean>"+"\n";
                            strContent += "       </property>"+"\n";
                            strContent += "    </bean>"+"\n";
                            flag = true;
                        }
                    }
                    strContent += olds + "\n";
                }
            } catch (Exception e) {
                System.out.println("==============异常=============");
                e.printStackTrace();
            }finally {
                try {
                    read.close();
                    br.close();
                } catch (IOException e) {
                }
            }
            if (flag) {
                int i = FileUtil.writeFile(file, strContent, "utf-8");
                if (-1 == i) {
                    System.out.println("==============异常1=============");
                }
            }
        }
    }
    /**
     * Builds one entry per ServerProConfig, keyed by getLdao with getDao as value; duplicate keys
     * keep the last value put. Found ids are recorded in ndaomap instead of being removed, and
     * only the keys missing from it are written.
     */
    public static void addDao(File file,ServerConfig serverConfig){
        if(null==file||null==serverConfig){
            System.out.println("null");
            return;
        }
        String strContent = "";
        Map<String,String> daomap = new HashMap<String,String>();
        for(ServerProConfig serverProConfig:serverConfig.getProList()){
            daomap.put(serverProConfig.getLdao(),serverProConfig.getDao());
        }
        Map<String,String> ndaomap = new HashMap<String,String>();
        boolean flag = false;
        if (file.exists()) {
            InputStreamReader read = null;
            BufferedReader br=null;
            try {
                read = new InputStreamReader(new FileInputStream(file), "UTF-8");
                br = new BufferedReader(read);
                String s = null;
                while ((s = br.readLine()) != null) {
                    String olds = s;
                    s = s.trim();
                    if ("".equals(s))
                        continue;
                    // The same exact id="key" rule applies as for service beans.
                    if (s.indexOf("<bean ")==0) {
                        //记录已存在的bean
                        for(String key:daomap.keySet()){
                            if(s.indexOf("id=\""+key+"\"")>0){
                                // Records that this id already has a bean, so the insertion step
                                // below skips it.
                                ndaomap.put(key,daomap.get(key));
                            }
                        }
                    }else if(s.indexOf("</beans>")==0 && !daomap.isEmpty()){
                        //在</beans>前添加缺少的bean
                        for(String key:daomap.keySet()){
                            // Skips ids already present so no bean is declared twice.
                            if(ndaomap.containsKey(key)){
                                continue;
                            }
                            strContent += "\t   <bean id=\""+key+"\" class=\"org.mybatis.spring.mapper.MapperFactoryBean\">"+"\n";
                            // With package "a.b" and dao "FooDao" the mapper interface becomes
                            // "a.b.dao.FooDao", which mybatis-spring's MapperFactoryBean turns
                            // into a bean.
                            strContent += "\t   \t   <property name=\"mapperInterface\" value=\""+serverConfig.getServerPkg()+".dao."+daomap.get(key)+"\"></property>"+"\n";
                            strContent += "\t   </bean>"+"\n";
                            flag = true;
                        }
                    }
                    strContent += olds + "\n";
                }
            } catch (Exception e) {
                System.out.println("==============异常=============");
                e.printStackTrace();
            }finally {
                try {
                    read.close();
                    br.close();
                } catch (IOException e) {
                }
            }
            // As in the other patchers, the file is rewritten only when at least one bean was
            // added.
            if (flag) {
                int i = FileUtil.writeFile(file, strContent, "utf-8");
                if (-1 == i) {
                    System.out.println("==============异常1=============");
                }
            }
        }
    }


}

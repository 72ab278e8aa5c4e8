/*
 * Renders FreeMarker templates against a caller-supplied object and writes the result to a file or
 * returns it as a string. Templates come either by name from the class path or as template text
 * passed in. It can also list the ${data.…} variables at the top level of a template. Every method
 * shares one static Configuration, which init fills with UTF-8 encodings, the class-path directory
 * for named templates and settings from a properties resource; translate relies on init having set
 * that directory.
 */
package com.talvibex.laser.service.freemarker;

import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.beans.StringModel;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.io.ClassPathResource;

/**
 * Freemarker工具类. <br/>
 * 用于通用模板页面转换.
 */

public class FreemarkerUtil {
    public static final String UTF_8 = "UTF-8";
    /**
     * Shared by every method and never replaced, so settings made in init also apply to later
     * string-template renders.
     */
    private static Configuration conf = new Configuration();

    /**
     * 初始化Freemarke模板.
     * 
     * @throws Exception
     */
    public static void init(String path,String pro)
            throws Exception {
        conf.setOutputEncoding(UTF_8);
        conf.setDefaultEncoding(UTF_8);
        // Blank arguments fall back to defaults, e.g. init(null, "") loads templates from
        // /freemarker/ and settings from freemarker/prop/freemarker.properties.
        if (StringUtils.isBlank(path))
        	path="/freemarker/";
        if (StringUtils.isBlank(pro))
        	pro="freemarker/prop/freemarker.properties";
        // Template names later passed to translate are resolved under this path through
        // FreemarkerUtil's class resources.
        conf.setClassForTemplateLoading(FreemarkerUtil.class, path);
        try {
        	// The properties are applied after the encodings are set, so they can override them.
        	ClassPathResource res = new ClassPathResource(pro);
        	conf.setSettings(res.getInputStream());
		} catch (Exception e) {
		}
    }

    
    public static void translate(Object data, String tplName, String output)
            throws Exception {
        // Templates reach the caller's object only as data, e.g. ${data.name}; enums and static
        // expose enum constants and static members through the default BeansWrapper.
        Map<String, Object> rootObj = new HashMap<String, Object>(3);
        rootObj.put("enums", BeansWrapper.getDefaultInstance().getEnumModels());
        rootObj.put("static", BeansWrapper.getDefaultInstance().getStaticModels());
        rootObj.put("data", data);
        // Parsed as UTF-8 whatever the configured default is; throws if the name is not found
        // under the init path.
        Template t = conf.getTemplate(tplName, UTF_8);
        File outputFile = new File(output);
        // A bare file name has no parent directory, hence the null check before creating missing
        // directories.
        if (outputFile.getParentFile() != null) outputFile.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(outputFile);
        try {
            // The writer is closed even when rendering throws, so a partly written file can
            // remain.
            t.process(rootObj, writer);
        } finally {
            writer.close();
        }
        rootObj.clear();
    }
    //自定义模板转换字节
    public static void translateByString(Object data, String templateStr, String output)
            throws Exception {
    	   Map<String, Object> rootObj = new HashMap<String, Object>(3);
    	   rootObj.put("enums", BeansWrapper.getDefaultInstance().getEnumModels());
    	   rootObj.put("static", BeansWrapper.getDefaultInstance().getStaticModels());
    	   rootObj.put("data", data);
           // The text is parsed again on every call, and the fixed name "template" is what appears
           // in error messages.
           Template template = new Template("template", new StringReader(templateStr), conf);
           template.setEncoding(UTF_8);
           File outputFile = new File(output);
           if (outputFile.getParentFile() != null) outputFile.getParentFile().mkdirs();
           // Unlike translate, this output is explicitly encoded as UTF-8 and buffered.
           Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputFile),UTF_8)); 
           try {
               template.process(rootObj, writer);
           } finally {
               writer.close();
           }
           rootObj.clear(); 
    }
    //自定义模板转换字节并返回字节
    public static String returnTranslateByString(Object data, String templateStr
    		) { 
    	Map<String, Object> rootObj = new HashMap<String, Object>(3);
  	   	rootObj.put("enums", BeansWrapper.getDefaultInstance().getEnumModels());
  	   	rootObj.put("static", BeansWrapper.getDefaultInstance().getStaticModels());
  	   	rootObj.put("data", data);
           Template template = null;
			try {
				// Any parse or render error is printed and null is returned instead of an
				// exception, so callers must check for null.
				template = new Template("template", new StringReader(templateStr), conf);
				template.setEncoding(UTF_8);
				Writer writer = new StringWriter();
				template.process(rootObj, writer);
				rootObj.clear();  
				return writer.toString();
			} catch (Exception e) {
				e.printStackTrace();
			} 
			return null;
    }

	/**
	 * 获取模板变量
	 *
	 */
    public static List<String> getExtValue(String templateStr
    		) { 
           Template template = null;
		   try {
		   		template = new Template("template", new StringReader(templateStr), conf);
				template.setEncoding(UTF_8);
				// Only the root node's direct children are checked, so interpolations nested
				// inside <#list> or <#if> blocks are not collected.
				int childCount = template.getRootTreeNode().getChildNodes().size();
				List<String> plist = new ArrayList<String>();
				for (int index = 0; index < childCount; index++) {
			    	StringModel node =  (StringModel) template.getRootTreeNode().getChildNodes().get(index);
					// Keeps only ${...} interpolation nodes and skips directives and plain text.
					if("freemarker.core.DollarVariable".equals(node.getWrappedObject().getClass().getName())){
						String str =(String) node.getAsString();
						if(null !=str){
							// For example, the node text ${ data.user.name } becomes user.name,
							// while ${x}, which is not under data, becomes ${x.
							str = str.replace(" ","").replace("${data.","").replace("}","");
							plist.add(str);
						}
					}
				}
				return plist;
			} catch (Exception e) {
				e.printStackTrace();
			}
		return null;
		
    }

    /**
     * Renders a sample menu template with null data and prints the result, which is null if
     * parsing or rendering failed.
     */
    public static void main(String[] args) {
		String s = "<div class=  \"t-box classifyCom  \">" +
				" <div class=  \"classify_p  \" id=  \"menu  \"> "
		+" <ul> "
		+"<#list data.opparam.rsClasstree as classtree>"
		+"<li><a>${classtree.classtreeName}</a></li>  "
		+"</#list>"
		+"</ul></div>"
		+"<div class=  \"classify_c mar-t20  \">"
			+"<div id=  \"header  \" class=  \"mar-t10 mar-b30 mar-l20 mar-r20 classify_banner  \">"
				+"<img src=  \"http://203.0.113.10:9527/paasstatic/c-static/images/classify_banner.png  \"/></div>"
			+"<div class=  \"classify_x  \" id=  \"main  \"> "
				+"<ul> "
				+"<#list data.opparam.rsClasstree as classtree>"
					+"<#if classtree.childList??> "
						+"<li id=  \"tuijian  \" class=  \"Louti  \">"
						+"<#list classtree.childList as chilidone>"
								+"<h3 class=  \"mar-t20 pad-t10 mar-b20 f-s30  \">${chilidone.classtreeName}</h3>"
							+"<#if chilidone.childList??> "
							+"<#list chilidone.childList as chilidtwo>"
									+"<ol class=  \"  \">"
										+"<li class=  \"t-center  \">"

											+"<a classify=  \"${chilidtwo.classtreeCode}  \">"
												+"<img src=  \"${chilidtwo.classtreeCode}  \" />"
												+"<p >${chilidtwo.classtreeLogo}</p>"
											+"</a>"
										+"</li>  "
									+"</ol>  "
								+"</#if>"
								+"</#list>   "
							+"</li>"
						+"</#if>"
				+"</#list>"
				+"</ul></div></div></div>";

		String custom =  returnTranslateByString (null, s);
		System.out.println(custom);
	}
    
}

/*
 * Builds outbound call parameter text from JSON templates and evaluates small condition scripts
 * against a shared value map. makeParamabs parses a list of ParamUtil templates and a ComUtil
 * column mapping. The recursive makeParam overloads then expand the root template: child templates
 * fill {child} placeholders, a dotted tablename picks the source object, list templates repeat
 * once per row that passes checkParam, and makeMapToParam fills {column} placeholders through
 * getComValue and getValue. invoikeScriptabs substitutes {arg} values and dispatches on the
 * ConUtil shortname. Expansion writes rowcount, pageNo, whileFlag, cached lists and row objects
 * into the caller's map, and later lookups see them.
 */
package com.talvibex.laser.service.esb.core.flow;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.dispatcher.DynamicService;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ComUtil;
import com.talvibex.laser.service.tool.util.ConUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ParamUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//参数设置
public  abstract class SoaProyUtil {
	
	/**
	 * UDDI调用方式。判断是服务调用还是次调用
	 */
	public static final String UDDI_CALL_TYPE="uddi_call_type";
	
	
	//SPRING
	public static final String FLOW_DATASENDTYPE_SPRING="SPRING";
	public static final String FLOW_DATASENDTYPE_WSDL="WSDL";
	public static final String FLOW_DATASENDTYPE_HTTP="HTTP";
	public static final String FLOW_DATASENDTYPE_API="API";
	public static final String FLOW_DATASENDTYPE_HTTPSIGN="HTTPSIGN";
	public static final String FLOW_DATASENDTYPE_HTTPBYTE="HTTPBYTE";
	public static final String FLOW_DATASENDTYPE_RMI="RMI";
	public static final String FLOW_DATASENDTYPE_SOCKET="SOCKET";
	public static final String FLOW_DATASENDTYPE_JAVA="JAVA";
	public static final String FLOW_DATASENDTYPE_THREAD="THREAD|";
	
	/**
	 * Type codes of a ComUtil, branched on in getComValue: constant, variable path, script result,
	 * or current date.
	 */
	public static final String FLOW_DATACOM_TYPE_O="0";//常量
	public static final String FLOW_DATACOM_TYPE_1="1";//变量
	public static final String FLOW_DATACOM_TYPE_2="2";//proy脚本
	public static final String FLOW_DATACOM_TYPE_3="3";//日期
	/**
	 * Passed as the type argument through getJsValue, getComValue and getValue; getValue itself
	 * does not branch on it.
	 */
	public static final String FLOW_DATAPARAM_TYPE_O="0";//javaBean		调用
	public static final String FLOW_DATAPARAM_TYPE_1="1";//字符串		传值
	/**
	 * List modes: with "0", makeParam loops over every element and checkParam applies condition 0
	 * to each row; any other mode loops lisNum times and uses the condition at the row's own
	 * index.
	 */
	public static final String FLOW_DATACOM_LISTTYPE_O="0";//数组第一个
	public static final String FLOW_DATACOM_LISTTYPE_1="1";//数组全部循环
	//ConUtil条件使用
	public static final String FLOW_CHECK_TYPE_0="JavaScript";//JavaScript脚本
	public static final String FLOW_CHECK_TYPE_1="cache";//缓存信息
	public static final String FLOW_CHECK_TYPE_2="spring";//spring
	public static final String FLOW_CHECK_TYPE_3="java";//JAVA脚本
	public static final String FLOW_CHECK_TYPE_GROOVY="groovy";//GROOVY脚本
	public static final String FLOW_CHECK_TYPE_SYSTEMVALUE="systemvalue";//SYSTEM缓存字典
	public static final String FLOW_CHECK_TYPE_MAPPING="mapping";//映射缓存
	
	/**
	 * Keys of the map built by makeWsdlParam.
	 */
	public static final String WSDL_PARAM_PARAM="param";
	public static final String WSDL_PARAM_XMLTYPE="xmltype";
	public static final String WSDL_PARAM_MOD="mod";
	public static final String WSDL_PARAM_OBJ="obj";
	
	
	/**
	 * 执行proy脚本并取得结果
	 * @param obj
	 * @param checkjson
	 * @return
	 */
	public String getCheckabs(Object obj,String checkjson){
		// The object is exposed under its simple class name, so a script arg such as Order.amount
		// reads from it, and checkjson must be keyed by that same name; no matching entry gives a
		// null ConUtil and therefore "".
		if(null==obj||StringUtils.isBlank(checkjson)){
			return "";
		}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put(obj.getClass().getSimpleName(),obj);	
 		checkjson=checkjson.trim();
 		 Map<String, ConUtil> conUtilMap= JsonUtil.buildNormalBinder().getJsonToMap(checkjson, String.class, ConUtil.class);
 		 if(null==conUtilMap||conUtilMap.isEmpty())return "";

 		 ConUtil conUtil= conUtilMap.get(obj.getClass().getSimpleName());
 		 return invoikeScriptabs(conUtil, map,FLOW_DATAPARAM_TYPE_O,"0");

	}
	/*
	 * proy脚本校验
	 */
	public boolean checkabs(String con,Map<String, Object> map){
		// A blank script result counts as "ok"; only "ok" or blank passes, any other text fails.
		if(StringUtils.isBlank(con))return true;
 		String rs=  invoikeScriptabs(con, map);
 		if(StringUtils.isBlank(rs)) rs="ok";
 		if(!"ok".equals(rs))return false;
 		return true;
	}
	/**
	 * Returns the raw script result without judging it, or "" for a blank condition.
	 */
	public String checkabsReturn(String con,Map<String, Object> map){
		if(StringUtils.isBlank(con))return "";
 		String rs=  invoikeScriptabs(con, map);
 		return rs;
	}
	/*
	 * 调用proy脚本
	 */
	public String invoikeScriptabs(String con,Map<String, Object> map){
		if(StringUtils.isBlank(con))return "";
 		// The condition is a single ConUtil JSON object; keyno "0" makes list lookups read the
 		// first element.
 		ConUtil conUtil=(ConUtil)JsonUtil.buildNormalBinder().getJsonToObject(con,ConUtil.class);
 		return invoikeScriptabs(conUtil, map,FLOW_DATAPARAM_TYPE_O,"0");
	}
	public String invoikeScriptabs(ConUtil conUtil,Map<String, Object> map,String type,String keyno){
		if(null==conUtil)return "";
 		String shortname=conUtil.getShortname();
 		if(StringUtils.isBlank(shortname)){
 			shortname=FLOW_CHECK_TYPE_0;
 		}
 		
 		
 		String arg=conUtil.getArg();
 		String functionStr=conUtil.getValue();
 		// A blank script returns "" before any substitution or dispatch.
 		if(StringUtils.isBlank(functionStr))return "";
 		Map<String, ComUtil> othercomMap=conUtil.getOthercomMap();
 		// Each comma-separated arg name, untrimmed, is resolved and every {name} in the script
 		// replaced. Example: arg "Order.amt", value "{Order.amt}>100", map entry Order with amt
 		// 250 gives "250>100".
 		if(StringUtils.isNotBlank(arg)){
 			String str = "";
 			String[] s1 = arg.split(",");
			for (int i = 0; i < s1.length; i++) {
				str=getJsValue(s1[i],othercomMap,map,type,keyno);
				functionStr=functionStr.replace("{"+s1[i]+"}", str);
			}
 		}
 		
		String res = "";
 		// Dispatch happens after substitution; the cache type returns the configured msg and
 		// ignores the script text.
 		if(FLOW_CHECK_TYPE_1.equals(shortname)){
 			res=invoikeCacheScriptabs(conUtil,functionStr); 			
 		}else if(FLOW_CHECK_TYPE_SYSTEMVALUE.equals(shortname)){
 			 res=invoikeSytemvalueScript(conUtil,functionStr);
 		}else if(FLOW_CHECK_TYPE_0.equals(shortname)){
 			 res=invoikeEvelScript(conUtil,functionStr);
 		}else if(FLOW_CHECK_TYPE_3.equals(shortname)){
 			 res=invoikeJavaScript(conUtil,functionStr);
 		}else if(FLOW_CHECK_TYPE_GROOVY.equals(shortname)){
 			 res=invoikeGroovyScript(conUtil,functionStr);
 		}else if(FLOW_CHECK_TYPE_MAPPING.equals(shortname)){
			  res=invoikeMappingScript(conUtil,functionStr);
		}else {
 			 res=absInvoikeSpringScript(conUtil,functionStr);
		}
 		return res;
	}
	
	
	
	
	/**
	 * Returns "" for every input, so a "java" condition always yields an empty result, which
	 * checkabs and checkParam treat as passing.
	 */
	private String invoikeJavaScript(ConUtil conUtil,String functionStr){
		if(null==conUtil)return "";
		return "";
	}
	
	
	
	/**
	 * Uses the arg's own ComUtil from othercomMap when present, otherwise reads the arg as a
	 * dotted path; getValue's "null" marker becomes an empty string.
	 */
	private String getJsValue(String key,Map<String, ComUtil> othercomMap,Map<String, Object> map ,String type,String keyno){
		String str="";
		if(null!=othercomMap&&null!=othercomMap.get(key)){
			str= getComValue(key,othercomMap.get(key),map,type,keyno,"");
		}else{
			Object obj= getValue(key, map,type,keyno);
			if(!"null".equals(obj)){
				str=obj.toString();
			}
		}
		return str;
	}
	/**
	 * Subclasses evaluate every shortname not handled above, including "spring".
	 */
	public  abstract String absInvoikeSpringScript(ConUtil conUtil,String functionStr);
	public  String  invoikeCacheScriptabs(ConUtil conUtil,String functionStr){
		return conUtil.getMsg();
	}
	public  String  invoikeEvelScript(ConUtil conUtil,String functionStr){
		return  ScriptUtil.evel(functionStr, conUtil.getShortname());
	}
	public  String  invoikeGroovyScript(ConUtil conUtil,String functionStr){
		// The bean is fetched from the Spring context on each call; a null script result is
		// returned as null rather than "", which isBlank checks treat alike.
		DynamicService dynamicService=(DynamicService)SpringApplicationContextUtil.getBean("dynamicService");
		Object obj=dynamicService.execute(functionStr);
		if(obj==null)return null;
		return  obj.toString();
	}
	public  String  invoikeSytemvalueScript(ConUtil conUtil,String functionStr){
		// The substituted script text is the lookup key inside this dictionary cache.
		return SupDisUtil.getMap("DdFalgSetting-key", functionStr);
	}
	public  String  invoikeMappingScript(ConUtil conUtil,String functionStr){
		return DisUtil.getMap("mappingCacheKey", functionStr);
	}
	
	
	/**
	 * The first path segment names a map entry, middle segments are read as properties and the
	 * last is the column; a single segment reads that key from the map itself. Returns null for a
	 * blank tag or null map, and the text "null" when the object is missing.
	 */
	public String getValue(String tag,Map<String, Object> map,String type,String keyno){
		    if(StringUtils.isBlank(tag)||null==map)return null;
		    String tablename="";
 		    String column= "";
 		    String[] s2 =null;
 		   Object obj = null;
 			 s2 = tag.split("\\.");
			if (null != s2 && s2.length > 1) {
				tablename = s2[0];
				obj = map.get(tablename);		
		 		
				if (s2.length > 2) {		
										// Only with three or more segments is a JSON-object string
										// parsed, so nested properties can be read from serialized
										// data.
										if(obj instanceof String&&obj.toString().indexOf("{")==0&& obj.toString().lastIndexOf("}")==obj.toString().length()-1){
											obj=JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), Object.class);
										}
				for (int j = 1; j < s2.length - 1; j++) {			
					 
					obj =  BeanUtils.forceGetProperty(obj, s2[j]);
				}}		
				column = s2[s2.length - 1];//取出字段名称			
			}

	 		if(null!=s2&&s2.length == 1){
	 			column = s2[s2.length - 1];//取出字段名称 			
	 			obj=map;
	 		}
	 		
			if(null==obj)return "null";
			Object v=null;
			// NO1 yields the current row index; SIZE yields the list length, or 1 for a non-list.
			if(column.equals("NO1")){
				return keyno;
			}			
			if(column.equals("SIZE")){
				if(obj instanceof List ){
					List<Object> list=(List<Object>) obj;
					return String.valueOf(list.size());
				}
				return "1";  			
			}
			Object valueObj=obj;
			
			// A list is indexed by keyno, which must be numeric here; an index past the end takes
			// the last element. Example: keyno "5" on three items reads item 2.
			if(obj instanceof List ){
				List<Object> list=(List<Object>) obj;
				if(ListUtil.isEmpty(list)){
					valueObj=null;
				}else if(Integer.valueOf(keyno)<list.size()){
					valueObj=(Object)list.get(Integer.valueOf(keyno));
				}else{
					valueObj=(Object)list.get(list.size()-1);
				}
				
			}
			if(valueObj instanceof String || valueObj instanceof Double ||valueObj instanceof Long|| valueObj instanceof Float ||valueObj instanceof Integer){
				
				// A JSON-object string is parsed and the column read from it, unless the column
				// repeats the first segment (as in a.a), in which case the whole string is
				// returned.
				if(valueObj instanceof String){
					Map<String, Object> str2Map = null;
					if(valueObj.toString().indexOf("{") == 0 && valueObj.toString().lastIndexOf("}") == valueObj.toString().length()-1){
						str2Map = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(valueObj.toString(), String.class, Object.class);
					}
					
					if(null != str2Map && !str2Map.isEmpty()){
						if(!tablename.equals(column)){
							v =  BeanUtils.forceGetProperty(str2Map, column);
						}else{
							v = valueObj;
						}
					}else{
						v = valueObj;
					}
				}else{
					v = valueObj;
				}
			}else{//object类型取值
				 // Dates, whether the value itself or a field of it, are formatted as yyyy-MM-dd
				 // HH:mm:ss.
				 if(valueObj instanceof Date){
					 v =  DateUtil.getDateString((Date)valueObj,"yyyy-MM-dd HH:mm:ss");
				 }else if(valueObj instanceof Map){
					 v = ((Map)valueObj).get(column);
					 if(v!=null&&v instanceof Date){
						 v =  DateUtil.getDateString((Date)v,"yyyy-MM-dd HH:mm:ss");
					 }
					 
				 }else{
					 v =  BeanUtils.forceGetProperty(valueObj, column);
					 if(v!=null&&v instanceof Date){
						 v =  DateUtil.getDateString((Date)v,"yyyy-MM-dd HH:mm:ss");
					 }
				 }				
			}	
			
			// Anything other than a string, the four boxed number types or a Date is turned into
			// JSON text; a null result becomes the text "null".
			if((v instanceof  String || v instanceof  Double  || v instanceof  Long   || v instanceof  Float ) || v instanceof  Integer  ||v instanceof  Date){
			}else{
				v = JsonUtil.buildNormalBinder().toJson(v);
			}
			
			return null == v ? "null" : v.toString();  

	}
	
	
	/**
	 * 组装json参数
	 */
	public  String makeParamabs(String paramjson,String com1,Map<String, Object> map){
		// A parse failure of com1 is printed to standard output and expansion continues without a
		// column mapping.
		if(StringUtils.isBlank(paramjson))return "";
 		String param="";
 		
 		 Map<String, ComUtil> commap = null;
 		if(StringUtils.isNotBlank(com1)){
 			commap =(Map<String, ComUtil>)JsonUtil.buildNormalBinder().getJsonToObject(com1, new TypeReference<Map<String, ComUtil>>(){});
 			if(!StringUtils.isBlank(com1)&&commap == null){
				 System.out.println("对照Json转换出错！");
				 System.out.println(com1);
			}
 		}
 		param=makeParam(paramjson, map,commap);
 		// Missing values arrive as the text null wrapped in quotes or quote tokens; these
 		// replacements make them a bare JSON null. Example: {"id":"{id}"} with no id in the map
 		// becomes {"id":null}.
 		if(param!=null){
			param = param.replace("'null'","null");
			param = param.replace("\"null\"","null");
			param = param.replace("#34#null#34#","null");
			param = param.replace("#35#null#35#","null");
	    }		
 		return param;
	}
	
	
	public String makeParam(String paramjson,Map<String, Object> map,Map<String, ComUtil> commap){
		
		if(StringUtils.isBlank(paramjson))return "";
		paramjson=paramjson.trim();
 		 // A parse failure or empty list is only printed; getListToMap then returns null and the
 		 // inner makeParam yields "null".
 		 List<ParamUtil>list=(List<ParamUtil>)JsonUtil.buildNormalBinder().getJsonToObject(paramjson, new TypeReference<List<ParamUtil>>(){});
 		if(list==null||list.isEmpty()){
 			System.out.println("Json转换成List时出错，请检查配置Json");
 			System.out.println(paramjson);
 		}
 		Map<String, ParamUtil> pmap= getListToMap(list);
 		// Expansion starts at the template whose key is "", which getListToMap also assigns to
 		// templates without a key.
 		return makeParam("", pmap, map,commap); // 启动生成
	}
	/**
	 * 	把"|,|"分隔、"|=|"连接的参数字符串拆分成WSDL调用的参数名、类型、方向和值数组
	 * @param dataParam
	 * @return
	 */
	public static Map<String, Object[]> makeWsdlParam(String dataParam){
		
		if(StringUtils.isBlank(dataParam))return null;
		Map<String, Object[]> paramMap=new HashMap<String,Object[]>();
		// Example: "a-b|=|1|,|rowcount|=|5" gives names b and rowcount, types S and I, modes in
		// and in, values 1 and 5.
		String[] paramS=dataParam.split("\\|,\\|");  
		
		List<Object> paramList=new ArrayList<Object>();
		List<Object> xmltypeList=new ArrayList<Object>();
		List<Object> modList=new ArrayList<Object>();
		List<Object> objSList=new ArrayList<Object>();
		for(String string:paramS){
			String[] valueS=string.split("\\|=\\|");  
			String keyStr=valueS[0];
			// Only the part after the last dash becomes the name, but the rowcount check compares
			// the whole key, so x-rowcount stays type S.
			String[] keyS =keyStr.split("-");
			String value="";
			if(valueS.length>1){
				value=valueS[1];
			}
				
			paramList.add(keyS[(keyS.length-1)]);
			if("rowcount".equals(keyStr)){
				xmltypeList.add("I");
			}else{
				xmltypeList.add("S");
			}
			
			modList.add("in");
			objSList.add(value);
		}
		
		// One out mode and one S type are appended after the loop, so the mode and type arrays are
		// one entry longer than the name and value arrays.
		modList.add("out");
		xmltypeList.add("S");
		paramMap.put(WSDL_PARAM_PARAM, paramList.toArray());
		paramMap.put(WSDL_PARAM_XMLTYPE, xmltypeList.toArray());
		paramMap.put(WSDL_PARAM_MOD, modList.toArray());
		paramMap.put(WSDL_PARAM_OBJ, objSList.toArray());
		return paramMap;
	}
	
	/**
	 * 检查第i行是否满足条件，条件脚本无返回值时为满足
	 * @param conUtilList,List<ConUtil>
	 * @param i,int
	 * @param map,Map<String, Object>
	 * @param lisType,String
	 * @return boolean
	 */
	public boolean  checkParam(List<ConUtil> conUtilList,int i,Map<String, Object> map,String lisType){
		// rowcount is written before any other check, so it is updated even when no conditions
		// exist. Rows past the end of the condition list pass. Unlike checkabs, any non-blank
		// result, including "ok", fails the row.
		if(null!=map)
			map.put("rowcount", i);
 			if(null==conUtilList||conUtilList.isEmpty()) return true;
 			
 			if(FLOW_DATACOM_LISTTYPE_O.equals(lisType))i=0;
 			if(conUtilList.size()<=i)return true;{
				
					ConUtil conUtil=conUtilList.get(i);
					if(null==conUtil)return true;
					String res= invoikeScriptabs(conUtil,map,FLOW_DATAPARAM_TYPE_O,"0");
					if(StringUtils.isBlank(res))return true;
					return false;
			}
	}
	
	/**
	 * 得到下级key
	 * @param pmap，Map<String, ParamUtil>
	 * @param map,Map<String, Object>
	 * @param commap,Map<String, Object>
	 * @return String
	 */
	public String makeParam(String key, Map<String, ParamUtil> pmap, Map<String, Object> map,Map<String, ComUtil> commap) {
		// An empty template map gives "null"; otherwise key must name a template in pmap.
		if(null==pmap||pmap.isEmpty())return "null";
		String param = "";
		ParamUtil paramUtil = pmap.get(key);
		String value =paramUtil.getValue();// 取出value
		if(null==value)value="";
		
 		// Single quotes become double quotes first, then ~ becomes a single quote, so ~ is how a
 		// template keeps a literal single quote.
 		value=value.replace("'","\"");
		value=value.replace("~","'");
		String nextkeyS = paramUtil.getNextkey();//  下一个Key
		String type = paramUtil.getType();//  类型（0,map;1,List）
		
		String tablename = paramUtil.getTablename();//  取出JSON中列对照中key值
		
		String lisType = paramUtil.getLisType();//  如果是List，取数方式
		String lisNum = paramUtil.getLisNum();
		String listStart =paramUtil.getLisStart();//   分割第一个字符
		if(null == listStart)listStart="[";
		String listEnd = paramUtil.getLisEnd();//   分割结束字符
		if(null == listEnd)listEnd="]";
		String lisCend = paramUtil.getLisCend();//   分割间隔字符
		if(null == lisCend)lisCend=",";
		
		String emFlag = paramUtil.getEmFlag();//   取不到值时，传并无给下面
		
		if(StringUtils.isBlank(emFlag))emFlag="0";
		
		if(StringUtils.isBlank(lisNum))lisNum="0";
		if(StringUtils.isBlank(lisType))lisType="0";
		if(StringUtils.isBlank(tablename))tablename=paramUtil.getKey();
			// Each comUtilMap script runs before expansion, with pageNo defaulted to "1" (it must
			// be a String). Its result, parsed as JSON when possible, is stored under its key.
			// whileFlag is "1" only when that result has a non-blank, non-zero pageNo property,
			// and the map's pageNo is then raised by one, e.g. "1" to "2".
			if(paramUtil.getComUtilMap()!=null&&!paramUtil.getComUtilMap().isEmpty()	){
				
				for(String mapkey:paramUtil.getComUtilMap().keySet()){
					if(StringUtils.isBlank((String)map.get("pageNo"))){
						map.put("pageNo", "1");
					}
				String jsonStr=	invoikeScriptabs((ConUtil)paramUtil.getComUtilMap().get(mapkey),map,null,"0");
				 
				Object obj= (Object)JsonUtil.buildNormalBinder().getJsonToObject(jsonStr, Object.class);
				if(obj==null)
					obj=jsonStr;
				String pageNo = (String)BeanUtils.forceGetProperty(obj, "pageNo");
				if(StringUtils.isBlank(pageNo)||"0".equals(pageNo)){
					map.put("whileFlag", "0");
				}else{
					map.put("whileFlag", "1");
				}
				map.put("pageNo", (Long.valueOf((String)map.get("pageNo"))+1)+"");				
				map.put(mapkey,  obj);
				}
			}
		
		// Child templates named in nextkey are expanded recursively and replace {child}; names
		// with no template leave their placeholder in place.
		if(StringUtils.isNotBlank(nextkeyS)) {
			String[] nextkeyStr = nextkeyS.split(",");
			for (String nextkey : nextkeyStr) {
				if (null != pmap.get(nextkey)) {
					value = value.replace("{" + nextkey + "}", makeParam(nextkey, pmap, map,commap)); // 调用自身递归
				}
			}
		}

		if ((null == map || map.isEmpty()) && StringUtils.isBlank(value))
			return value;
		Object mapobj = null;
		// A list step parses the segment as an index, a map step uses it as key, anything else as
		// a bean property; a null stops the walk. Example: resp.data.0 reads the first element of
		// resp's data. tablename is cut to its first segment, which then keys the column mapping
		// below.
		if (StringUtils.isNotBlank(tablename)&&null != map) {// 从Map缓存信息中取值
			String[] s2 = tablename.split("\\.");
			if (null != s2 && s2.length > 1) {

				tablename = s2[0];
				mapobj =  map.get(tablename);				
				for (int j = 1; j < s2.length; j++) {
					if(null == mapobj){
						break;
					}
					if(mapobj instanceof List){
						mapobj = ((List<Object>)mapobj).get(Long.valueOf(s2[j]).intValue());
					}else if(mapobj instanceof Map){
						mapobj = ((Map<String,Object>)mapobj).get(s2[j]);
					}else{
						mapobj =  BeanUtils.forceGetProperty(mapobj, s2[j]);
					}
					
				}

			}

			if (null != s2 && s2.length == 1) {
				mapobj = map.get(tablename);
			}			
		}
		
		// With emFlag other than "0", a missing source object gives "null" at once, skipping the
		// template.
		if(!"0".equals(emFlag)&&null==mapobj){
			return "null";
		}
		
		ComUtil pcomUtil=null;
		
		if(null!=commap&&!commap.isEmpty()){//常量、固定值、表达式
			pcomUtil=commap.get(tablename);
		}
		Map<String, ComUtil> pcommap=null;

		// A mapping entry with its own nested commap scopes the columns; otherwise the whole
		// mapping is used.
		if(null!=pcomUtil&&null!=pcomUtil.getCommap()&&!pcomUtil.getCommap().isEmpty()){
			pcommap=pcomUtil.getCommap();
		}else{
			pcommap=commap;
		}
		
		/**
		 * 判断List
		 */
		if ("1".equals(type)&&StringUtils.isNotBlank(value)) {// 当键值对为List类型的时候处理
			param+=listStart;
			
			List<Object> list=null;
			if(null==mapobj){//无值情况，按原样输出
				
				param+=value;
				
			}else	{
				
				// The source becomes a list: a List as is, a bracketed string parsed as JSON and
				// cached in the map under this template's key, anything else wrapped as one
				// element.
				if(mapobj instanceof List ){
					list = (List<Object>) mapobj;
	
				}else if(mapobj.toString().indexOf("[") == 0 && mapobj.toString().lastIndexOf("]") == mapobj.toString().length()-1 ){
					list  = (List<Object>) JsonUtil.buildNormalBinder().getJsonToList(mapobj.toString(),Object.class);
					map.put(key, list);
				}else  {
					 list =new ArrayList<Object>();
					 list.add(mapobj);
				}
				
				
				
				
				if (null != list && !list.isEmpty()) {
					int i = 0;
					i=list.size();  //FLOW_DATACOM_LISTTYPE_O

					// Mode "0" covers every element; other modes emit lisNum rows, reusing the
					// last element past the end. Example: lisNum 3 on two items gives rows 0, 1
					// and keyno 2 filled from item 1.
					if(!FLOW_DATACOM_LISTTYPE_O.equals(lisType)){
						
						i=	Integer.valueOf(lisNum);	
					}
					int num=0;
					boolean first=true;
					for ( int j=0;j<i;j++) {
						
							if( checkParam(paramUtil.getConUtilList(),j, map,lisType)) {
								// The separator goes only between accepted rows, so rejected rows
								// leave no empty slot.
								if(!first){
									param += lisCend;
								}
								first=false;
								
								num =j;
								Object valueobj=null;
								if (num < list.size())
									valueobj = (Object) list.get(num); // 取值动作	
								else 
									valueobj = (Object) list.get(list.size()-1); 
								     param += makeMapToParam(value, map, pcommap, type,   String.valueOf(num), lisType,valueobj,pmap, commap); // 通过List的循环，对值进行再替换
							
							}
						
					}
					
				} else{
					param+=value;//没有值，按原样输出
				}
			}
			param=param+listEnd;
		} else {// 当键值对为Map类型的时候处理
			
			// A non-list template is filled once, as row 0, from the source object; a failed
			// condition gives an empty result.
			if (checkParam(paramUtil.getConUtilList(),0, map,lisType))
				param +=  makeMapToParam(value, map, pcommap, type, "0", lisType,mapobj,pmap,commap);
			else
				param +="";
		}
		// A list template with no source object ends as "null" whatever was appended above; every
		// empty result also becomes "null", later unquoted by makeParamabs.
		if ("1".equals(type)&& mapobj == null) {
			param = "";
			
		}
		if("".equals(param))param="null";
		
		
		
		return param;
	}


	/**
	 * 把value中与列对照json中字段匹配的{key}替换为对应的值，commap为空时原样返回
	 * @param value
	 * @param map
	 * @param commap
	 * @param type
	 * @param keyno
	 */


	public String makeMapToParam(String value, Map<String, Object> map, Map<String, ComUtil> commap, String type,String keyno, String lisType,
								 Object mapobj,Map<String, ParamUtil> pmap,Map<String, ComUtil> oldCommap){

		// Outside mode "0", a key containing "-" plus the row number has that suffix removed, so a
		// per-row mapping such as name-1 fills {name} only on row 1. Each entry works on the text
		// left by the previous one.
		if(null==commap||commap.isEmpty())return value;
		String valuekey="";

		for (String ckey : commap.keySet()) {
			valuekey=ckey;
			valuekey=valuekey.trim();
			if(!FLOW_DATACOM_LISTTYPE_O.equals(lisType)){
				if(StringUtils.isNotBlank(ckey)&&ckey.indexOf("-"+keyno)>0){
					valuekey=ckey.replace("-"+keyno, "");
				}
			}

			value=makeParam(value, valuekey, commap.get(ckey), map, type,keyno,lisType,mapobj,pmap,oldCommap);
		}

 		return value;
	}


	/**
	 * Templates without a key are stored under "", and a repeated key keeps the last template; an
	 * empty or null list gives null.
	 */
	public static Map<String, ParamUtil> getListToMap(List<ParamUtil> list) {
		Map<String, ParamUtil> map = null;
		if (null != list && !list.isEmpty()) {
			map = new HashMap<String, ParamUtil>();
			for (ParamUtil paramUtil : list) {
				if(null==paramUtil.getKey())paramUtil.setKey("");
				map.put(paramUtil.getKey(), paramUtil);
			}
		} else {
			return null;
		}
		return map;
	}
	
	
	/**
	 * 
	 * @param param
	 * @param key
	 * @param comUtil
	 * @param map
	 * @param type 0java，1加变量
	 * @param keyno NO1
	 * @return
	 */
	public String makeParam(String param, String key,ComUtil comUtil, Map<String, Object> map,String type,String keyno,String lisType,Object mapobj,Map<String, ParamUtil> pmap,Map<String, ComUtil> commap) {
		// The row object is stored under its simple class name plus ST, e.g. HashMapST, on every
		// call. When tagname, objName and objKey are all set, objName is read from the row into
		// objKey and every occurrence of the placeholder becomes a full expansion of template
		// tagname; otherwise it becomes the column value.
		if(StringUtils.isBlank(param))return param;
		String paramkey= "{"+key+"}";
		if(mapobj!=null)
			map.put(mapobj.getClass().getSimpleName()+"ST", mapobj);
		if(param.indexOf(paramkey)>=0){
			String tagname = comUtil.getTagname();
			String objName=comUtil.getObjName();
			String objKey=comUtil.getObjKey();
			if(StringUtils.isNotBlank(tagname)&&StringUtils.isNotBlank(objName)&&StringUtils.isNotBlank(objKey)){
				map.put(objKey, (Object)  BeanUtils.forceGetProperty(mapobj, objName));
				param=param.replace(paramkey, makeParam(tagname, pmap, map,commap));
			}else{
			
			param=param.replace(paramkey, getComValue( key, comUtil, map, type, keyno, lisType));
			}
		}
		return param;	
	}
	

	
	
	/**
	 * 根据字符串组成参数MAP
	 * @param dataParam
	 * @param signName
	 * @param signParam
	 * @return
	 */
	public static Map<String, String> makeHttpParam(String dataParam,String signName,String signParam){
		// Same |,| and |=| format as makeWsdlParam, but keys keep their dashes, a repeated key
		// keeps its last value and blank input gives an empty map. The signature pair is added
		// last, so it overrides a data key of the same name.
		Map<String, String> param=new HashMap<String, String>();
		if(StringUtils.isBlank(dataParam))return param;
		
		String[] paramS=dataParam.split("\\|,\\|");  
		for(String string:paramS){
			
			String[] valueS=string.split("\\|=\\|");   
			String key=valueS[0];
			String value="";
			if(valueS.length>1){
				value=valueS[1];
			}
			param.put(key, value);
		}
		if(StringUtils.isNotBlank(signName))
			param.put(signName, signParam);
		return param;
	}
	

	public String getComValue(String key, ComUtil comUtil, Map<String, Object> map,String objtype,String keyno,String lisType) {

		String value = "";
		// A missing mapping treats the key itself as a variable path.
		if(null==comUtil){//若配置不全，默认变量
			comUtil=new ComUtil();
			comUtil.setType(FLOW_DATACOM_TYPE_1);
			comUtil.setValue(key);			
		}
		
		String json=comUtil.getJson();
		String type = comUtil.getType();
		value = comUtil.getValue();
		
		if (FLOW_DATACOM_TYPE_O.equals(type)) {
			value = comUtil.getValue();
		} else if (FLOW_DATACOM_TYPE_1.equals(type)) {
			value = getValue(value, map,objtype,keyno);
		} else if (FLOW_DATACOM_TYPE_2.equals(type)) {		
			String rs = invoikeScriptabs(comUtil, map,objtype,keyno);
			if(StringUtils.isNotBlank(rs)&&rs.indexOf("{")>=0&&rs.indexOf("}")>0){
				rs = rs.replace("{", "");
				rs = rs.replace("}", "");
				value =getValue(rs, map,objtype,keyno);
			}else{
				value =rs;
			}
		} else if (FLOW_DATACOM_TYPE_3.equals(type)) {		
			// Only the key DATE formats the current time, with value as the pattern; other date
			// entries return value unchanged.
			if("DATE".equals(key)){
				value =DateUtil.getDateString((new Date()), value);
			}
		}
		value =  (null == value ? "" : value);
		// json "1" drops the first and last character, such as the quotes around "abc".
		if(!"".equals(value)&&"1".equals(json)){		
			value = value.substring(1,value.length()-1);//去引号
		}
		
		return value;
	}
	
	/**
	 * Decodes tokens back to characters: #34#, %22 and #26# to a double quote, #35#/%27 to an
	 * apostrophe, #36#/%5C to a backslash, #37# and #38# to the |=| and |,| separators, #39#/%2C
	 * to a comma.
	 */
	public static String transferParam(String param){	
		if(null == param)return param; 
		return param.replace("#34#","\"").replace("%22","\"").replace("#35#","\'").replace("%27","\'").replace("#36#","\\").replace("%5C","\\").replace("#37#","|=|").replace("#38#","|,|").replace("#39#",",").replace("%2C",",").replace("#26#","\"");
	}
	
	public static String transferNoParam(String param){	
		if(null == param)return param; 
		// The separators |=| and |,| are encoded before the lone comma, so each becomes one token
		// that transferParam restores.
		return param.replace("\"","#34#").replace("\'","#35#").replace("\\","#36#").replace("|=|","#37#").replace("|,|","#38#").replace(",","#39#");
	}
	
	/**
	 * Each non-null value is replaced by decoded text, maps and lists being first written as JSON,
	 * so every value comes back as a String; #26# is not decoded here.
	 */
	public static void transferParam(Map<String, Object> param){
		if(param == null)return;
		String pstr = "";
		for(String key : param.keySet()){
			if(param.get(key)==null)continue;
			if(param.get(key) instanceof Map){
				pstr = JsonUtil.buildNormalBinder().toJson(param.get(key));
			}else if(param.get(key) instanceof List){
				pstr = JsonUtil.buildNormalBinder().toJson(param.get(key));
			}else{
				pstr = String.valueOf(param.get(key));
			}
			pstr = pstr.replace("#34#", "\"").replace("%22", "\"")
					.replace("#35#", "\'").replace("%27", "\'")
					.replace("#36#", "\\").replace("%5C", "\\")
					.replace("#37#", "|=|").replace("#38#", "|,|")
					.replace("#39#", ",").replace("%2C", ",");
			param.put(key, pstr);
		}
	}
	
	public static void main(String[] args) {
		// The sample holds the double quote, apostrophe, backslash and comma that transferNoParam
		// encodes; it is printed unchanged.
		String s="\"='=\\=,";
		try {
			System.out.println(s);
		} catch (Exception e) {
			
			e.printStackTrace();
		} 
	}
	
	
}

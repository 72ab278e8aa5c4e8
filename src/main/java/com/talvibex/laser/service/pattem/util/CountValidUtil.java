/*
 * Rewrites and evaluates calculation-rule strings. countFilter removes semicolons. A regex then
 * pulls out plain numbers and C-prefixed constants. getparamsRef maps each plain number to an
 * A-prefixed name and each dotted constant to a single-C form, and getCountExp substitutes the
 * mapping into the text. getParams and formatExp chain these steps. getCaculate strips C marks,
 * binds A-prefixed codes to float values, turns % into *0.01, evaluates through EquationUtil and
 * formats to two decimals.
 */
package com.talvibex.laser.service.pattem.util;

import com.talvibex.laser.service.pattem.domain.DpDataProParamsDomainBean;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.da.expressionj.expr.parser.ParseException;

/**
 * 计算校验工具 <br>
 * 数据模型配置值计算规则校验及计算前处理
 *
 */
public class CountValidUtil{
	
	public final static String PROPERTY_FLAG = "A";			//属性标志
	public final static String CONST_FLAG = "C";			//常量标志
	public final static String PERCENT_FLAG = "%";			//百分号标志
	/**
	 * Lets a percentage evaluate as a product, e.g. "3%" becomes "3*0.01".
	 */
	public final static String PERCENT_RESULT = "*" + "0.01";			//百分号结果
	
	public static String[] SPLITS = new String[]{"*","+","-","/","%","(",")"};	//拆分标志
	/**
	 * 计算规则，过滤掉分号
	 * @param count
	 * @return
	 */
	public static String countFilter(String count){
		if(count == null){
			return null;
		}
		String result = count.replaceAll(";", "");
		return result;
	}
	/**
	 * 获得计算表达式中的数据参数
	 * @param count
	 */
	public static String[] getCountParamsArray(String count ){
		List<String> list = new ArrayList<String>();
		// Matches either digits with optional dotted groups or a C followed by digits. The input
		// must not be null. For "C7C8+A0011" the tokens are "C7", "C8" and "0011", because the A
		// is not part of the match.
		Pattern p =Pattern.compile("\\d+(\\.\\d+)*|[C]\\d+([C]\\.[C]\\d+)*");      
		Matcher m=p.matcher(count);           
		while(m.find()){ 
			list.add(m.group());    
		}
		int size = list.size();
		return list.toArray(new String[size]);
	}
	/**
	 * 获得计算表达式中的参数与参数的映射指向关系
	 * @param params
	 * @return
	 * 常数原样映射，属性映射后就加A，如果是常数有小数点的话就去掉其中的C，只在开头保留一个C
	 */
	public static Map<String,String> getparamsRef(String[] params){
		if(params==null){
			return null;
		}
		Map<String,String> map = new HashMap<String, String>();
		for(int i=0;i<params.length;i++){
			String param = params[i];
			// For example, "0011" maps to "A0011", "C7" maps to itself, and "C1C.C5" maps to
			// "C1.5". Repeated tokens simply overwrite the same key with the same value.
			if(param.indexOf(CONST_FLAG) >= 0){
				if(param.indexOf(".") >= 0){
					String tmp = param.replaceAll(CONST_FLAG,"");
					map.put(param, CONST_FLAG+tmp);
				}else{
					map.put(param, param);
				}
			}else{
				map.put(param, PROPERTY_FLAG+param);
			}
		}
		return map;
	}
	/**
	 * 获得处理后的计算表达式
	 * @param count
	 * @param paramsRef
	 * @return
	 */
	public static String getCountExp(String count, Map<String,String> paramsRef){
		String reCount = count;
		if(paramsRef!=null){
			Iterator<String> it = paramsRef.keySet().iterator();
			while(it.hasNext()){
				String key = it.next();
				
				reCount = reCount.replaceAll(key, paramsRef.get(key));
			}
		}
		
		// Collapses runs of A produced by the substitution, so "AA0011" becomes "A0011". Empty
		// matches of the pattern are skipped.
		Pattern p =Pattern.compile("(A)*");            
		Matcher m=p.matcher(reCount);    
		String result = "";
		while(m.find()){ 
			if(!"".equals(m.group())){
				result = reCount.replace(m.group(), PROPERTY_FLAG);
			}
		}
		return result;
	}
	/**
	 * 计算规则参数获取
	 * @param count
	 * @return
	 */
	public static Map<String, String> getParams(String count){
		String str = countFilter(count);
		String[] strarry = getCountParamsArray(str);
		Map<String, String> params = getparamsRef(strarry);
		return params;
	}
	/**
	 * 计算规则转换
	 * @param count
	 * @return
	 */
	public static String formatExp(String count){
		String str = countFilter(count);
		String[] strarry = getCountParamsArray(str);
		Map<String,String> params = getparamsRef(strarry);
		String re = getCountExp(str,params);
		return re;
	}
	/**
	 * 从数据源判断数据类型
	 * @param str
	 * @return
	 */
	public static int getType(String str){
		// C is tested first, so a string holding both C and A yields 1. A string with neither
		// yields 0.
		if(str.indexOf("C")>=0){
			return 1;//提供的数据类型常量,值是本身
		} 
		if(str.indexOf("A")>=0){
			return 2;//方案对应数据类型
		} 
		return 0;//指标编码,值是值表里面对应值
	}
	/**
	 * 从数据源获取数据
	 * @param str
	 * @return
	 */
	public static String getValue(String str){
		if(str!=null){
			// Drops the first character, e.g. "A0011" gives "0011".
			return str.substring(1,str.length());
		}
		return null;
	}
	/**
	 * 计算数据统计值
	 * @param caculateExp
	 * @param propertyCodes
	 * @param values
	 * @return
	 * @throws ParseException 
	 */
	public static String getCaculate(String caculateExp,String[] propertyCodes,String[] values) throws ParseException{
		// Removes every C, so constants such as "C3" stay in the expression as bare numbers.
		caculateExp = caculateExp.replaceAll("C", "");
		for(int i=0;i<propertyCodes.length;i++){
			String property = propertyCodes[i];
			if(property.indexOf("A")<0){
				caculateExp.replace(property, "C"+property);
			}
		}
		//必须为float
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// values is read by index against propertyCodes, so propertyCodes needs at least
		// values.length entries. An A code binds to its value as a float, with a blank value
		// counting as 0, e.g. "20" gives 20.0f.
		for(int i=0;i<values.length;i++){
			if(propertyCodes[i].indexOf("A")<0){
				paramMap.put("C"+propertyCodes[i], propertyCodes[i]);
			}else{
				paramMap.put(propertyCodes[i], Float.parseFloat(StringUtils.isBlank(values[i])?"0":values[i]));
			}
		}

		caculateExp = caculateExp.replace(PERCENT_FLAG, PERCENT_RESULT);
		Object result = EquationUtil.INSTANCE.evaluate(caculateExp, paramMap);
		DecimalFormat decimalFormat=new DecimalFormat("##0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
		// The evaluator's result must be a Float or the cast fails. The pattern keeps two
		// decimals, e.g. 0.5 gives "0.50" and 12 gives "12.00".
		String re = decimalFormat.format((Float)result);
		return re;
	}
	/**
	 * 选择规则计算，暂未实现，始终返回null
	 * @param bean
	 * @param chooseExp
	 * @return
	 */
	public static String getChoose(DpDataProParamsDomainBean bean,String chooseExp){
		return null;
	}
	/**
	 * 规则计算，暂未实现，始终返回null
	 * @param bean
	 * @param cruleExp
	 * @return
	 */
	public static String getCrule(DpDataProParamsDomainBean bean,String cruleExp){
		return null;
	}
	/**
	 * 计算规则解析拆分
	 * @param caculateExp
	 * @return
	 */
	public static String[] analysisCaculateExp(String caculateExp){
		// Strips C marks, then collects numbers and A-prefixed codes. For example,
		// "C7C8+C9*C5C6%-A0011/(C3%*A0010)" becomes "78+9*56%-A0011/(3%*A0010)", which yields
		// "78", "9", "56", "A0011", "3" and "A0010".
		caculateExp = caculateExp.replaceAll("C", "");
		List<String> list = new ArrayList<String>();
		Pattern p =Pattern.compile("\\d+(\\.\\d+)*|[A]\\d+([A]\\.[A]\\d+)*");      
		Matcher m=p.matcher(caculateExp);           
		while(m.find()){ 
			list.add(m.group());    
		}
		int size = list.size();
		return list.toArray(new String[size]);
	}
	
	/**
	 * Demo run. A codes get the value "20" and other tokens use their own text. The codes and the
	 * formatted result are printed.
	 */
	public static void main(String[] args) throws ParseException {
		String str = "C7C8+C9*C5C6%-A0011/(C3%*A0010)";
		String[] propertyCodes = analysisCaculateExp(str);
		if(propertyCodes!=null){
			String[] values = new String[propertyCodes.length];
			int i=0;
			for(String code:propertyCodes){
				String v= "20";
				if(code.indexOf("A")==0){
					code=code.substring(1);
					values[i] = v;
				}else{
					values[i] = code;
				}
				i++;
				System.out.println(code);
			}
			
			System.out.println(values.length+"/////////");
			String re = getCaculate(str,propertyCodes,values);
			System.out.println(str);
			System.out.println(re);
		}
	}
}

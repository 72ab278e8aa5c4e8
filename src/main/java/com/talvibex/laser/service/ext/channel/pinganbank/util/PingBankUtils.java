/*
 * Helpers for exchanging messages with the bank over HTTP. buildMessage assembles a request from a
 * communication header, an optional service header and the business content, and httpPost sends it
 * through one shared GBK-encoding RestTemplate. The parsing methods turn the bank's '&'-separated
 * reply into maps. toFormatString works the other way, joining map values with '&' to make request
 * content. Lengths written into the headers are counted in GBK bytes, matching the charset the
 * converter uses for the request body.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import com.talvibex.laser.service.ext.channel.pinganbank.domain.CommunicationDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.MemberDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.ServiceMessageHeaderDomain;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * 银行直连业务工具类
 */
public class PingBankUtils {
	
    /**
     * Built once in the static block and shared by every httpPost call.
     */
    private static RestTemplate restTemplate;
    
    static{
        List<HttpMessageConverter<?>> messageConverters = new ArrayList<>();
        // The only converter registered, so request and response bodies are handled as Strings
        // encoded in GBK, and no other body type can be converted.
        messageConverters.add(new StringHttpMessageConverter(Charset.forName("GBK")));
        restTemplate = new RestTemplate(messageConverters);
    }
    
    
    /**
     * Posts param as the request body and returns the response body as a String, or null when the
     * reply has none; error statuses surface as exceptions from RestTemplate's default error
     * handler.
     */
    public static String httpPost(String url,String param){
        //通过RestTemplate发送Post请求
        ResponseEntity<String> response = restTemplate.postForEntity(url, param, String.class);
        return response.getBody();
    }
	
    /**
	 * 构造发送给平安模块的报文
	 * 
	 * @param func          组件功能号
	 * @param serverType    服务类型（01--实时；02--非实时）
	 * @param frontLogNo    第三方流水
	 * @param content       业务报文
	 * @return
	 */
	public static String buildMessage(String func, String serverType,String frontLogNo, String content) {
		
		// frontLogNo is not among the checked arguments, so a null value is passed on to both
		// headers.
		if (StringUtils.isBlank(func) || StringUtils.isBlank(serverType) || StringUtils.isBlank(content)) {
			return null;
		}
		Date date = new Date();
		// One formatted string yields both parts: characters 0–7 are the date and, skipping the
		// space at index 8, characters 9–14 are the time, so both come from the same instant.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
		String time = sdf.format(date);
		String tranDate = time.substring(0, 8);
		String tranTime = time.substring(9);
		
		// 组装应用程序报文
		CommunicationDomain communicationDomain = new CommunicationDomain();
		communicationDomain.setTranDate(tranDate);		//交易日期
		communicationDomain.setTranTime(tranTime);		//交易时间
		communicationDomain.setCode("9264                ");	//企业代码
		communicationDomain.setOpterator("86301");	//柜员号
		communicationDomain.setServerType(serverType);	//服务方式   01：同步  02：异步
		communicationDomain.setThridLogNo(frontLogNo);	//第三方流水号,保证唯一
		
		// 组装服务报文
		ServiceMessageHeaderDomain serviceMessageHeaderDomain = new ServiceMessageHeaderDomain(); 
		serviceMessageHeaderDomain.setTranFunc(func); 	//交易码，组件功能号
		serviceMessageHeaderDomain.setServType(serverType);	//服务方式   01：同步  02：异步
		serviceMessageHeaderDomain.setMacCode("                "); 	//后台请填写空格符
		serviceMessageHeaderDomain.setTranDate(tranDate);	//交易日期
		serviceMessageHeaderDomain.setTranTime(tranTime);	//交易时间
		
		// Only "01" gets 999999; any other serverType, including "02", gets 000000.
		if ("01".equals(serverType)) { 
		  serviceMessageHeaderDomain.setRspCode("999999");    //同步请求<rspCode>属性后台请填写999999
		} else {
		  serviceMessageHeaderDomain.setRspCode("000000");      //异步请求<rspCode>属性后台请填写000000
		} 
		serviceMessageHeaderDomain.setRspMsg("                                          "); //后台请填写空格符
		serviceMessageHeaderDomain.setConFlag("0"); 
		serviceMessageHeaderDomain.setCounterId("EB001"); 	//后台请填写符串“EB001”
		serviceMessageHeaderDomain.setThirdLogNo(communicationDomain.getThridLogNo()); 	//后台请填写与通讯包头的获取方法一致
		serviceMessageHeaderDomain.setQydm("9264");	//企业代码
		// Eight-digit content length, e.g. 188 becomes "00000188". The length counts GBK bytes,
		// the charset the message is sent in.
		serviceMessageHeaderDomain.setLength(String.format("%08d", content.getBytes(Charset.forName("GBK")).length));
		
		String param = "";
		// FILE02 and FILE03 send the communication header followed directly by the content, with
		// no service header. So the length counts content bytes alone, and the header also carries
		// func as its transaction code.
		if ("FILE02".equals(func) || "FILE03".equals(func)) { 
		  communicationDomain.setContentLenth(String.format("%010d", content.getBytes(Charset.forName("GBK")).length)); //后台请填写服务报文（含纯文本或文件）长度
		  communicationDomain.setTransactionCode(func);  
		  String communicationMessage = communicationDomain.toString();  
		  param = communicationMessage + content; 
		} else {
		  // 计算服务包头域的长度以及包头参数
		  communicationDomain.setContentLenth(String.format("%010d", 122 + content.getBytes(Charset.forName("GBK")).length)); //后台请填写服务报文（含纯文本或文件）长度  
		  String communicationMessage = communicationDomain.toString();
		  String serviceHeader = serviceMessageHeaderDomain.toString();
		  param = communicationMessage + serviceHeader + content; 
		} 
		return param;
	}
    
    /**
     * 生成平安银行流水号
     * @return
     */
    public static String getPinganLogNo(String func){
        // Returns the current epoch milliseconds as decimal digits, followed by func when func is
        // not blank, else the digits alone.
        StringBuffer buffer = new StringBuffer((System.currentTimeMillis() + ""));
        if(StringUtils.isNotBlank(func)){
            buffer.append(func);
        }
        return buffer.toString();
    }
    
    /**
     * 获取会员信息 实体
     * @param str
     */
    public static MemberDomain getMember(String str) {
		
    	// Parsing is left entirely to MemberDomain.format.
    	MemberDomain member = MemberDomain.format(str);
		return member;
	}
    
    /**
	 * 解析返回参数，返回map
	 * @param response
	 * @param property
	 * @return
	 */
	public static Map<String, Object> makeResponseParamToMap(String response, String... property){
		// Returns null for a blank response or when no property names are given.
		if (StringUtils.isBlank(response) || ArrayUtils.isEmpty(property)) {
			return null;
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// String.split drops trailing empty strings, so a reply ending in "&&" yields fewer
		// values, and the names past them are simply absent from the map.
		String[] values = response.split("&");
		
		for (int i = 0; i < values.length; i++) {
			String value = values[i];
			
			// Values beyond the last property name are ignored; e.g. "A&B&C" with names x,y gives
			// {x=A, y=B}.
			if(i == property.length){
				break;
			}
			String key = property[i];
			// A repeated name overwrites the earlier value but keeps its first position in the
			// LinkedHashMap.
			map.put(key, value);
		}
		return map;
	}
	
	/**
	 * 解析返回参数，返回List<Map<>>
	 * @param response 报文
	 * @param n        循环次数
	 * @param property 设置的值
	 * @return
	 */
	public static List<Map<String, Object>> makeResponseParamToMapList(String response, Integer n, String endProperty,String... property){
		// Returns null when any of the four inputs is missing; n caps how many records are
		// collected.
		if (StringUtils.isBlank(response) || n == null || StringUtils.isBlank(endProperty) || ArrayUtils.isEmpty(property)) {
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		String[] values = response.split("&");
		int tempNum = 1;
		for (int i = 0; i <= values.length-1; i++) {
			String value = values[i];
			// Cycles through the names once per record: with three names, the second record's
			// first value at i=3 maps to index 3-(2-1)*3=0. This only lines up when endProperty is
			// the last name and appears nowhere earlier, so that each record closes after exactly
			// property.length values.
			String key = property[i - (tempNum - 1)*property.length];
			map.put(key, value);
			
			if(endProperty.equals(key)){
				mapList.add(map);
				map = new LinkedHashMap<String, Object>();
				// With n of 0 this is never true, so every record in the response is collected.
				if(tempNum == n){
					break;
				}
				tempNum++;
			}else if(i == values.length-1){
				
				// 末条记录缺少的字段补空串
				while((++i - (tempNum - 1)*property.length) <= property.length-1){
					String nullkey = property[i - (tempNum - 1)*property.length];
					map.put(nullkey, "");
				}
				
				mapList.add(map);
			}
		}
		
		return mapList;
	}

	/**
	 * Parses a sample reply. The first 21 characters hold the four page-header fields; the rest is
	 * read as records with recordNum as the limit, and the result is printed as JSON.
	 */
	public static void main(String[] args) {

		String res="92579158292642&1&1&2&15000131807985&1&1&示例供应链有限公司&0800&平安银行总行营业部&1&20200528&15000131807985&2&1&示例供应链有限公司&0800&平安银行总行营业部&1&20200528&&";
		
		//查询返回报文详解
				//总数&起始笔&是否最后一页&本次记录笔数&
				//交易日期&客户账号&账号种类&交易类型&客户名称&商户代码&商户名称&流水编号&(签约操作类型&代扣协议号&)
				//交易日期&客户账号&账号种类&交易类型&客户名称&商户代码&商户名称&流水编号&(签约操作类型&代扣协议号&)
		String head = res.substring(0, 21);
		Map<String, Object> headMap = makeResponseParamToMap(head,"totalCount","beginNum","lastPage","recordNum");
		Object recordNum = headMap.get("recordNum");
		String substring = res.substring(21);
		List<Map<String, Object>> mapList = makeResponseParamToMapList(substring, Integer.valueOf(recordNum.toString()),"tranDate","custAcctId","acctFlag","tranType","acctName","bankCode","bankName","address","tranDate");
		headMap.put("arrayData", JsonUtil.buildNormalBinder().toJson(mapList));
		System.out.println(JsonUtil.buildNonDefaultBinder().toJson(headMap));
		
	}
	
	 /**
     * 函数名称:toFormatString
     * 函数描述:将Map类型重新组装
     *
     * @param map
     * @return
     */
    public static String toFormatString(Map<String, Object> map) {
        // Returns null when MapUtil reports the map empty.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        // Joins values in the map's iteration order, each followed by '&' including the last, and
        // writes null as an empty field. Keys func and serverType are skipped, so {func=X, a=1,
        // b=null} gives "1&&".
        StringBuffer content = new StringBuffer();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
        	if("func".equals(entry.getKey()) || "serverType".equals(entry.getKey())){
        		continue;
        	}
            Object value = entry.getValue();
            content.append(value != null ? value : "");
            content.append("&");
        }
        return content.toString();
    }
    
    public static final String dtShort = "yyyyMMdd";

    /**
     * 获取当前日期  yyyyMMdd
     * @return
     */
    public static String getDate() {
        Date date = new Date();
        // A new SimpleDateFormat is created on each call, because that class is not thread-safe
        // and this static method can be called from any thread.
        DateFormat df = new SimpleDateFormat(dtShort);
        return df.format(date);
    }

}

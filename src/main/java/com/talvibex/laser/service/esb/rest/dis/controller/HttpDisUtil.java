/*
 * Turns a servlet request into a ProxyMessage and writes the exchange's reply back to the
 * response. execute builds one parameter map in layers. It starts from a "param" request
 * attribute, then adds values set as request attributes, which take precedence, and then the
 * request parameters. Ignore-key parameters go to the system map instead, and uploaded files are
 * summarised as JSON. writeRetrn reads "format" and "charset" from that same map to choose the
 * response content type. The public constants name the context entries and request attributes the
 * two sides share.
 */
package com.talvibex.laser.service.esb.rest.dis.controller;

import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.FileItem;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class HttpDisUtil {

	public static String PARAM_REQUEST = "request";
	public static String PARAM_RESPONE = "response";
	
	public static String BANK_CHANNELCODE = "channelClearFchannel";
	
	public static String BANK_TENANTCODE = "tenantCode";
	
	public static String IGNORE_KEY = "ignoreKey";

	/**
	 * 解析httpServlet协议
	 * 
	 * @param proxyContext
	 * @return
	 */
	
	public static boolean execute(ProxyContext proxyContext) {
		
		if (null == proxyContext)
			return false;
		HttpServletRequest request = (HttpServletRequest) proxyContext.paramsGet(PARAM_REQUEST);
		

		if (null == request || null == request.getParameterMap())
			return false;
		
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		
		
		// The router direction is stored as a string; a null or non-numeric value makes
		// Integer.valueOf throw instead of returning false.
		int routerDire = Integer.valueOf(proxyContext.getRouterDire());
		
		SysMessage sysMessage = new SysMessage();
		sysMessage.setRemoteHostIp(request.getRemoteAddr());
		sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_HTTP);
		sysMessage.setEsbHostIp(OpenUtils.getLocalNetWorkIp());
		ProxyMessage inMessage = new ProxyMessage();
		inMessage.setRouterDire(routerDire);
		inMessage.setSysMessage(sysMessage);
		Map<String, String[]> ruestmap = (Map<String, String[]>) request.getParameterMap();

		Map<String, String> allParamMap = new HashMap<String, String>();
		Map<String, Object> outParamMap = new HashMap<String, Object>();
		
		String  fchannelCode=(String)request.getAttribute(BANK_CHANNELCODE);//过滤器通道
		
		
		// Seeds the map first, so every attribute and request parameter below can overwrite these
		// entries.
		Map<String, String> map=(Map<String, String>)request.getAttribute("param");//临时存储参数处理
		if(MapUtil.isNotEmpty(map)){
			allParamMap.putAll(map);
		}
		
		// Keys listed here keep their attribute value even when the request sends a parameter with
		// the same name.
		Set<String> filterKeys = new HashSet<String>();
		if(StringUtils.isNotBlank(fchannelCode)){
			allParamMap.put(BANK_CHANNELCODE, fchannelCode);
			filterKeys.add(BANK_CHANNELCODE);
		}
		
		
		String  channelCode=(String)request.getAttribute("channelCode");//过滤器通道
		if(StringUtils.isNotBlank(channelCode)){
			allParamMap.put("channelCode", channelCode);
			filterKeys.add("channelCode");
		}
		
		String  methodType=(String)request.getAttribute("methodType");//过滤器
		if(StringUtils.isNotBlank(methodType)){
			allParamMap.put("methodType", methodType);
			filterKeys.add("methodType");
		}

		String  memberCode=(String)request.getAttribute("memberCode");//过滤器会员号
		if(StringUtils.isNotBlank(memberCode)){
			allParamMap.put("memberCode", memberCode);
			filterKeys.add("memberCode");
		}
		
		
		String  tenantCode=(String)request.getAttribute(BANK_TENANTCODE);//过滤器租用号
		if(StringUtils.isNotBlank(tenantCode)){
			allParamMap.put(BANK_TENANTCODE, tenantCode);
			filterKeys.add(BANK_TENANTCODE);
		}
		
		String apiCode=(String)request.getAttribute("method");
		if(StringUtils.isNotBlank(apiCode)){
			// The earlier value is kept in the system map before it is replaced. For example,
			// param method=a and attribute method=b give sys method=a and all method=b.
			if(allParamMap.containsKey("method"))inMessage.getSysParamMap().put("method", allParamMap.get("method"));
			allParamMap.put("method", apiCode);
		}
		
		String version=(String)request.getAttribute("version");
		if(StringUtils.isNotBlank(version)){
			if(allParamMap.containsKey("version"))inMessage.getSysParamMap().put("version", allParamMap.get("version"));
			allParamMap.put("version", version);
			filterKeys.add("version");
		}
		
		String resStream=(String)request.getAttribute("resStream");
		if(StringUtils.isNotBlank(resStream))allParamMap.put("resStream", resStream);
		
		Set<String> ignoreKey = (Set<String>)request.getAttribute(IGNORE_KEY);
		if(null!=ruestmap){
			for (String key : ruestmap.keySet()) {
				if("app_id".equals(key))continue;
				// An exception while copying one key skips only that key; the loop carries on with
				// the rest.
				try {
					if(ignoreKey!=null && ignoreKey.contains(key)){//设置不需要参数
						// Only the first value of a repeated parameter is kept; a null array
						// stores null.
						inMessage.getSysParamMap().put(key, ruestmap.get(key)==null?null:ruestmap.get(key)[0]);
					}else{
						if(!filterKeys.contains(key)){
							allParamMap.put(key, ruestmap.get(key)==null?null:ruestmap.get(key)[0]);
						}
						if (VfinOpenConstants.outparamMap.containsKey(key)) {
							// The value is read back from allParamMap, so for a filtered key the
							// attribute value is recorded, not the request's.
							outParamMap.put(key, allParamMap.get(key));
						}	
					}
					
				} catch (Exception e) {

				}

			}
			// app_id may still be present from the "param" attribute, even though request
			// parameters with that name were skipped.
			allParamMap.remove("app_id");

			String requsetName = request.getClass().getSimpleName();
			// Multipart requests are recognised by the request's simple class name, so a wrapped
			// request is handled as a plain one.
			if (requsetName.equals("DefaultMultipartHttpServletRequest")) {
				MultipartHttpServletRequest fileRequest = (MultipartHttpServletRequest) request;
				try {
					inMessage.setFileParams(uploadFile((Map<String, MultipartFile>) fileRequest.getFileMap(), allParamMap));
				} catch (IOException e) {
					// Failing to read any uploaded file's bytes fails the whole parse.
					return false;
				}

			}
			inMessage.setOpParam(outParamMap);
			inMessage.setAllParamMap(allParamMap);
			// The same message is stored as both pack and proxy message; makeProxyMessage later
			// casts the pack back.
			proxyContext.setPack(inMessage);
			proxyContext.setProxyMessage(inMessage);
		}else{
			return false;
		}
		return true;
	}

	/**
	 * multipart/form-data的Content-Type用于支持向服务器端发送二进制数据
	 * 
	 * @param filMap
	 *            文件信息的map
	 * @param allParamMap
	 *            普通参数map，文件信息以JSON写入其中的fileBeanList
	 * @return 始终为null
	 * @throws IOException
	 */
	private static Map<String, FileItem> uploadFile(Map<String, MultipartFile> filMap, Map<String, String> allParamMap) throws IOException {
		// Without files or a target map, nothing is added and no "fileBeanList" entry appears.
		if (null == filMap || filMap.isEmpty() || null == allParamMap)
			return null;

		MultipartFile multipartFile = null;
		List<FileBean> fileBeanList = new ArrayList<FileBean>();
		FileBean fileBean = null;
		for (String key : filMap.keySet()) {
			multipartFile = filMap.get(key);
			fileBean = new FileBean();
			fileBean.setBytes(multipartFile.getBytes());
			fileBean.setContentType(multipartFile.getContentType());
			if (StringUtils.isNotBlank(multipartFile.getOriginalFilename())) {
				// The file type is the text after the last dot, e.g. "report.v2.pdf" gives "pdf".
				// A name without a dot yields the whole name.
				String[] types = multipartFile.getOriginalFilename().split("\\.");
				if (null != types) {
					fileBean.setFileType(types[types.length - 1]);
				}
			}
			fileBean.setName(multipartFile.getName());
			fileBean.setOriginalFilename(multipartFile.getOriginalFilename());
			fileBean.setSize(multipartFile.getSize());
			fileBeanList.add(fileBean);
		}
		// The file list is carried as a JSON string, because the map holds only strings.
		allParamMap.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));
		return null;
	}

	/**
	 * 输出方法
	 * 
	 * @param proxyContext
	 * @return
	 */
	public static boolean writeRetrn(
			ProxyContext proxyContext) {
		if (null == proxyContext)
			return false;
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		HttpServletResponse response = (HttpServletResponse) proxyContext.paramsGet(PARAM_RESPONE);
		// reObj must be a String when present, or the cast throws ClassCastException.
		String returnStr = (null == outMessage.getReObj() ? "" : (String) outMessage.getReObj());
		ProxyMessage proxyMessage = proxyContext.getProxyMessage();
		String type = null;
		String charset = null;
		if (null != proxyMessage) {
			// These come from the request parameters. For example, format=xml and charset=GBK give
			// "text/xml; charset=GBK", and the defaults give "text/json; charset=UTF-8".
			type = (String) proxyMessage.getAllParamMap().get("format");
			charset = (String) proxyMessage.getAllParamMap().get("charset");
		}
		if (StringUtils.isEmpty(charset)) {
			charset = "UTF-8";
		}
		if (StringUtils.isEmpty(type)) {
			type = "json";
		}
		response.addHeader("Access-Control-Allow-Origin", "*");
		response.addHeader("Content-Security-Policy", "default-src 'none'; sandbox");
		response.setContentType("text/" + type + "; charset=" + charset);
		// 返回错误时以500状态返回
		if ("Http_ErrorCode".equals(outMessage.getErrorCode())) {
			response.setStatus(500);
		}
		// A failed write is reported as false rather than thrown.
		try {
			response.getWriter().print(returnStr);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}

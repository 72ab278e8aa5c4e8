/*
 * Turns the servlet request held in a ProxyContext into a ProxyMessage, and later writes the
 * OutMessage back to the servlet response. execute merges selected request attributes and the
 * first value of each request parameter into one string map. It attaches client and host info,
 * serializes any multipart files into that map, and normalizes paging and date fields through
 * HtmlUtil. writeRetrn reads the format and charset from that same map to choose the response
 * content type. It then sets the status and prints either the body or the whole OutMessage.
 */
package com.talvibex.laser.service.esb.rest.controller;

import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.FileItem;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class FeignUtil {
	private final static SupperLogUtil logger =new SupperLogUtil(FeignUtil.class);
	/**
	 * Keys for the context params and request attributes. They are public and not final, so any
	 * code can reassign them.
	 */
	public static String PARAM_REQUEST="request";
	public static String PARAM_RESPONE="response";
	public static String BANK_CHANNELCODE="channelClearFchannel";
	public static String BANK_TENANTCODE="tenantCode";
	public static String IGNORE_KEY="ignoreKey";
	public static String BANK_SCOPE="fchannelConfigScope";
	/**
	 * 转换请求为ProxyMessage对象
	 * 
	 * @param proxyContext
	 * @return
	 */
	public static boolean execute(ProxyContext proxyContext) {
		if (null == proxyContext) {
			return false;
		}
		// The servlet request is the only input, so without it nothing is converted.
		HttpServletRequest request = (HttpServletRequest) proxyContext.paramsGet(PARAM_REQUEST);
		if (null == request) {
			return false;
		}
		// Ensures an OutMessage exists before routing, so later steps can fill it without a null
		// check.
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		// Integer.valueOf throws NumberFormatException when the route direction is null or not
		// numeric, and the exception leaves this method.
		int routerDire = Integer.valueOf(proxyContext.getRouterDire()); 
		SysMessage sysMessage = new SysMessage();
		sysMessage.setRemoteHostIp(request.getRemoteAddr());
		sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_HTTP);
		sysMessage.setEsbHostIp(OpenUtils.getLocalNetWorkIp());
		// An existing ProxyMessage is reused, so a second call keeps the parameters already
		// converted.
		ProxyMessage inMessage = proxyContext.getProxyMessage();
		if (null == inMessage) {
			inMessage = new ProxyMessage();
		}
		inMessage.setRouterDire(routerDire);
		inMessage.setSysMessage(sysMessage);
		Map<String, String> allParamMap = inMessage.getAllParamMap();
		
		if (null == allParamMap) {
			allParamMap = new HashMap<String, String>();
		}
		if (MapUtil.isEmpty(allParamMap)) {//防止重复转换
			Map<String, String[]> ruestmap = request.getParameterMap();
			Map<String, Object> outParamMap = new HashMap<String, Object>();
			// opParam is replaced only here, so it holds just the parameters found in
			// VfinOpenConstants.outparamMap during this conversion.
			inMessage.setOpParam(outParamMap);
			String getChannelCode=(String) request.getAttribute(BANK_CHANNELCODE);
			if(StringUtils.isNotBlank(getChannelCode)){
				allParamMap.put(BANK_CHANNELCODE, getChannelCode);
			}
			String getScope=(String) request.getAttribute(BANK_SCOPE);
			if(StringUtils.isNotBlank(getScope)){
				allParamMap.put(BANK_SCOPE, getScope);
			}
			String channelCode=(String) request.getAttribute("channelCode");
			if(StringUtils.isNotBlank(channelCode)){
				allParamMap.put("channelCode", channelCode);
			}
			String memberCode=(String) request.getAttribute("memberCode");
			if(StringUtils.isNotBlank(memberCode)){
				allParamMap.put("memberCode", memberCode);
			}
			String getTenantCode=(String) request.getAttribute(BANK_TENANTCODE);
			if(StringUtils.isNotBlank(getTenantCode)){
				allParamMap.put(BANK_TENANTCODE, getTenantCode);
			}
			String apiCode=(String) request.getAttribute("method");
			if(StringUtils.isNotBlank(apiCode)){
				if(allParamMap.containsKey("method"))
					inMessage.getSysParamMap().put("method", allParamMap.get("method"));
				allParamMap.put("method", apiCode);
			}
			String version=(String) request.getAttribute("version");
			if(StringUtils.isNotBlank(version)){
				if(allParamMap.containsKey("version"))
					inMessage.getSysParamMap().put("version", allParamMap.get("version"));
				allParamMap.put("version", version);
			}
			String appid=(String) request.getAttribute("app_id");
			if(StringUtils.isNotBlank(appid)){
				if(allParamMap.containsKey("app_id"))
					inMessage.getSysParamMap().put("app_id", allParamMap.get("app_id"));
				allParamMap.put("app_id", appid);
			}
			String resStream=(String) request.getAttribute("resStream");
			if(StringUtils.isNotBlank(resStream)){
				allParamMap.put("resStream", resStream);
			}
			Set<String> ignoreKey=(Set<String>) request.getAttribute(IGNORE_KEY);
			if (null!=ruestmap)
				for (String key: ruestmap.keySet()){
					// app_id is never taken from the request parameters; only the request
					// attribute can set it.
					if("app_id".equals(key)) continue;
					try {
						// An ignored key goes into the sys parameter map with its first value. It
						// is then absent from allParamMap and opParam.
						if(ignoreKey !=null && ignoreKey.contains(key))
							inMessage.getSysParamMap().put(key, ruestmap.get(key)==null?null:ruestmap.get(key)[0]);
						else{
							// Only the first value of a multi-valued parameter is kept, and a null
							// value array gives a null entry.
							allParamMap.put(key, ruestmap.get(key)==null?null:ruestmap.get(key)[0]);
							if(VfinOpenConstants.outparamMap.containsKey(key)){
								outParamMap.put(key, allParamMap.get(key));
							}
						}
					} catch (Exception e) {
					}
				}
			appid=(String) request.getAttribute("app_id");
			if(StringUtils.isNotBlank(appid)){
				if(allParamMap.containsKey("app_id"))
					inMessage.getSysParamMap().put("app_id", appid);
				allParamMap.put("app_id", appid);
			}
		}
		String requsetName=request.getClass().getSimpleName();
		// Multipart handling depends on the exact runtime class name. A request of any other
		// class, even one that wraps a multipart request, has its files ignored.
		if(requsetName.equals("DefaultMultipartHttpServletRequest")){
			MultipartHttpServletRequest  fileRequest=(MultipartHttpServletRequest)request ;
				try {
					// uploadFile returns null, so fileParams is set to null, and the file data
					// arrives as JSON under "fileBeanList". A read failure returns false before
					// the context gets a pack.
					inMessage.setFileParams(uploadFile(fileRequest.getFileMap(), allParamMap));
				} catch (IOException e) {
					return false;
				}
		}
		// Runs on every call, including when conversion was skipped, so the paging and date fields
		// are normalized again on a reused map.
		HtmlUtil.makePage(allParamMap);
		HtmlUtil.makeDate(allParamMap);
		inMessage.setAllParamMap(allParamMap);
		// Pack and ProxyMessage point to the same object, which makeProxyMessage later casts back.
		proxyContext.setPack(inMessage);
		proxyContext.setProxyMessage(inMessage);
		return true;
	}
	/**
	 * Each file is read fully into memory through getBytes. The list is written into allParamMap
	 * as JSON, and the return value is always null.
	 */
	private static Map<String, FileItem> uploadFile(Map<String, MultipartFile> filMap,Map<String, String> allParamMap) throws IOException {
		if (null == filMap || filMap.isEmpty() || null == allParamMap) {
			return null;
		}
		MultipartFile multipartFile = null;
		List<FileBean> fileBeanList = new ArrayList<FileBean>();
		FileBean fileBean = null;
		for (String key : filMap.keySet()) {
			multipartFile = filMap.get(key);
			fileBean=new FileBean();
			fileBean.setBytes(multipartFile.getBytes());
			fileBean.setContentType(multipartFile.getContentType());
			if (StringUtils.isNotBlank(multipartFile.getOriginalFilename())) {
				// The file type is the text after the last dot. For "a.tar.gz" it is "gz", and a
				// name with no dot, such as "readme", yields the whole name.
				String[] types = multipartFile.getOriginalFilename().split("\\.");
				if (null != types){
					fileBean.setFileType(types[types.length - 1]);
				}
			}
			fileBean.setName(multipartFile.getName());
			fileBean.setOriginalFilename(multipartFile.getOriginalFilename());
			fileBean.setSize(multipartFile.getSize());
			
			fileBeanList.add(fileBean);
		}
		// 文件信息以JSON放入参数表，不返回文件项
		allParamMap.put("fileBeanList",  JsonUtil.buildNormalBinder().toJson(fileBeanList));
		
		
		return null;
	}

	/**
	 * 写返回
	 *
	 * @param proxyContext
	 * @return
	 */
	public static boolean writeRetrn(ProxyContext proxyContext, boolean out) {
		if (null == proxyContext) {
			return false;
		}
		OutMessage outMessage = proxyContext.getOutMessage();
		if (null == outMessage) {
			outMessage = new OutMessage();
			proxyContext.setOutMessage(outMessage);
		}
		HttpServletResponse response = (HttpServletResponse) proxyContext.paramsGet(PARAM_RESPONE);
		HttpServletRequest request = (HttpServletRequest) proxyContext.paramsGet(PARAM_REQUEST);
		String returnStr = outMessage.getBody();

		ProxyMessage proxyMessage =  proxyContext.getProxyMessage();
		String type = null;
		String charset = null;
		if (null != proxyMessage) {
			// The format and charset come from the converted request parameters. Example:
			// format=xml with no charset gives "text/xml; charset=UTF-8". With neither set, the
			// result is "text/json; charset=UTF-8".
			type = proxyMessage.getAllParamMap().get("format");
			charset = proxyMessage.getAllParamMap().get("charset");
		}
		if (StringUtils.isEmpty(charset)) {
			charset = "UTF-8";
		}
		if (StringUtils.isEmpty(type)) {
			type = "json";
		}
		response.addHeader("Access-Control-Allow-Origin", "*");
		response.setContentType("text/" + type + "; charset=" + charset);
		//区分环境返回一定的状态
		
		String appid=(String) request.getAttribute("app_id");
		// Status 500 is set for one specific app_id when the call failed, or for the error code
		// "Http_ErrorCode". The status is set before the body is printed, because it cannot change
		// once the response is committed.
		if(StringUtils.isNotBlank(appid) && "jbs-sap".equals(appid) && !outMessage.isSuccess())
			response.setStatus(500);
		else if("Http_ErrorCode".equals(outMessage.getErrorCode()))
			response.setStatus(500);	
		try {
			String restr="";
			// When out is true the whole OutMessage, including status fields, is serialized to
			// JSON; otherwise only the body string is printed as it stands.
			if(out){
				 restr=JsonUtil.buildNormalBinder().toJson(outMessage);
				 response.getWriter().print(restr);
			}else{
				 restr=returnStr;
				 response.getWriter().print(restr);
			}
			// true means only that printing did not throw. A writer failure is swallowed and
			// yields false.
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static boolean writeRetrn(ProxyContext proxyContext) {
		if (null == proxyContext) {
			return false;
		}
		// The default keeps the plain body output used by the writeMessage steps.
		return writeRetrn(proxyContext, false);
	}

}

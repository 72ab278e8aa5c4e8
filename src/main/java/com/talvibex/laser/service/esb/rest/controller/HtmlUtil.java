/*
 * Normalizes request parameter maps for list queries. The maps become single-valued string maps
 * that carry derived row bounds for paging and full-day time ranges for date filters. The build
 * methods read parameters from a servlet request, optionally drop empty or ignored entries, and
 * seed a blank page so that paging is always computed. They then pass the result through tranMap,
 * which applies makePage and makeDate. getParameterMap and convertMap give the same first-value
 * flattening without the paging and date processing.
 */
package com.talvibex.laser.service.esb.rest.controller;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class HtmlUtil {
	/**
	 * Incoming UI keys, and the startRow/endRow keys that makePage derives for the data layer.
	 */
	private static String ui_startdate="startDate";
	private static String ui_enddate="endDate";
	private static String ui_page="page";
	private static String ui_rows="rows";
	private static String dao_startRow="startRow";
	private static String dao_endRow="endRow";
	/**
	 *dao mybatis 里面的page
	 * @param map
	 */
	public static void makePage(Map<String, String> map){
		// Paging is computed only when a "page" key exists, even with a blank value. A missing key
		// leaves the map untouched.
		if (null == map || map.isEmpty()) {
			return;
		}
		String page = map.get(ui_page);
		if (null ==page) {
			return;
		}
		if (StringUtils.isBlank(page)) {
			page = "1";
		}
		String rows = map.get(ui_rows);
		// Example: page=3, rows=20 gives startRow=40 and endRow=60. A blank page becomes 1, and
		// blank or "0" rows become 10. Non-numeric values throw NumberFormatException.
		if (StringUtils.isBlank(rows)||"0".equals(rows)) {
			rows = "10";
		}
		map.put(dao_startRow, Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue()-1)).toString());
		map.put(dao_endRow, Long.valueOf(Long.valueOf(rows).intValue()*Long.valueOf(page).intValue()).toString());
		// Writing the parsed values back normalizes them, so "007" becomes "7".
		map.put(ui_rows, Long.valueOf(rows).toString());
		map.put(ui_page, Long.valueOf(page).toString());
 	}
	
	public static void makeDate(Map<String, String> map){
		if (null == map || map.isEmpty()) {
			return;
		}
		String startDate = map.get(ui_startdate);
		String endDate = map.get(ui_enddate);
		if (StringUtils.isBlank(startDate)&&StringUtils.isBlank(endDate)) {
			return;
		}
		// Only a trimmed value exactly 10 characters long gets a time suffix. The start gets the
		// start of the day, the end gets the last second of the day, and longer values stay
		// unchanged.
		if (StringUtils.isNotBlank(startDate)&&startDate.trim().length()==10) {
			map.put(ui_startdate, startDate.trim()+ " 00:00:00");
		}
		if (StringUtils.isNotBlank(endDate)&&endDate.trim().length()==10) {
			map.put(ui_enddate, endDate.trim() + " 23:59:59");
		}
 	}
	
	public static Map<String, String> tranMap(Map<String, String[]> pmap) {
		if (null == pmap) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		String[] valueS = null;
		for (String key : pmap.keySet()) {
			valueS = pmap.get(key);
			// Entries with a null or empty value array are dropped, and others keep only their
			// first value.
			if (null != valueS && valueS.length > 0) {
				map.put(key, valueS[0]);
			}
		}
		makePage(map);
		makeDate(map);
		return map;
	}
	public static Map<String, String> buildPage(HttpServletRequest request) {
		Map<String, String[]> pmap = new HashMap<String, String[]>();
		String page = request.getParameter(ui_page);
		// Seeding "" makes makePage default to page 1 when the request has no page. A real page
		// parameter overwrites the seed in the putAll below.
		if (StringUtils.isBlank(page)) {
			pmap.put(ui_page, new String[]{""});
		}
		pmap.putAll(request.getParameterMap());
		return tranMap(pmap);
	}
    
	public static Map<String, String> buildPageMap(HttpServletRequest request) {
		Map<String, String[]> pmap = new HashMap<String, String[]>();
		String page = request.getParameter(ui_page);
		if (StringUtils.isBlank(page)) {
			pmap.put(ui_page, new String[]{""});
		}
		// Unlike buildPage, parameters whose first value is empty are removed first. With page=""
		// in the request, the seeded "" remains and paging still defaults to page 1.
		Map<String, String[]> propertiesMap=getParameterMapWithoutNull(request);
		pmap.putAll(propertiesMap);
		return tranMap(pmap);
	}
	
	/**
	 * 取请求参数，去掉值为null或首值为空串的项
	 * 
	 * @param request
	 * @return Map<String,String[]>
	 */
	private static Map<String, String[]> getParameterMapWithoutNull(HttpServletRequest request) {
		// Works on a copy, because the request's own parameter map is immutable, and removing
		// through the iterator keeps the loop valid.
		Map<String, String[]> propertiesMap=new HashMap<String, String[]>(request.getParameterMap());
		Map.Entry<String, String[]> entry;
		Iterator<Map.Entry<String, String[]>> i = propertiesMap.entrySet().iterator();
		while (i.hasNext()) {
			entry = i.next();
			if (entry.getValue() != null) {
				// Only the first value is checked, so ["", "x"] is removed while ["x", ""] is
				// kept.
				if ("".equals(entry.getValue()[0])) {
					i.remove();
				}
			} else {
				i.remove();
			}
		}
		return propertiesMap;
	}
    
	/**
	 * 可传入需要忽略的属性名  可以多个
	 * @param request
	 * @return Map<String,String>
	 */
	public static Map<String, String> buildPageMap(HttpServletRequest request,String... ignoreProperties) {
		Map<String, String[]> pmap = new HashMap<String, String[]>();
		String page = request.getParameter(ui_page);
		if (StringUtils.isBlank(page)) {
			pmap.put(ui_page, new String[]{""});
		}
		Map<String, String[]> propertiesMap=getParameterMapWithoutNull(request);
		pmap.putAll(propertiesMap);
		List<String>ignoreList=ignoreProperties!=null?new ArrayList<String>(Arrays.asList(ignoreProperties)):new ArrayList<String>();
		for(String keyStr:ignoreList){
			// Ignoring "page" also removes the seed, so makePage then skips paging entirely.
			pmap.remove(keyStr);
		}
		return tranMap(pmap);
	}
	
	/**
	 * 取非空请求参数，每项取首值
	 * 
	 * @param request
	 * @return Map<String,Object>
	 */
	public static Map<String, Object> getParameterMap(HttpServletRequest request) {
		// Returns first values as Objects, with no paging or date handling.
		Map<String, String[]> paramterMap = getParameterMapWithoutNull(request);
		return convertMap(paramterMap);
	}
	
	/**
	 * 把参数数组转为取首值的Map<br>
	 * @param pmap
	 * @return Map<String,Object>
	 */
	private static Map<String, Object> convertMap(Map<String, String[]> pmap) {
		// Same flattening as tranMap, without makePage and makeDate.
		if (null == pmap) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		String[] valueS = null;
		for (String key : pmap.keySet()) {
			valueS = pmap.get(key);
			if (null != valueS && valueS.length > 0) {
				map.put(key, valueS[0]);
			}
		}
		return map;
	}

}

package com.talvibex.laser.service.cdl.tool.cdl;

import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import org.springframework.core.env.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the CDL goods data (product, stock, price, master) page by page from the address of the
 * setting cdl.api.url, and splits lists into batches. With no address set there is nothing to read.
 */
public class PgProductCDLUtil {

	/** Rows asked for per page. */
	public static final int PAGE_SIZE = 1000;

	/**
	 * The rows of one data type, one list per page: GET {cdl.api.url}/{type}?pageNo=n&amp;pageSize=m
	 * answers a JSON array; an empty array ends the reading.
	 */
	public static List<List<JSONObject>> getGoods(String type) throws JsonProcessingException {
		List<List<JSONObject>> pages = new ArrayList<>();
		String url = getApiUrl();
		if (StringUtils.isBlank(url)) {
			return pages;
		}
		for (int pageNo = 1; ; pageNo++) {
			String body = HttpUtil.get(url + "/" + type + "?pageNo=" + pageNo + "&pageSize=" + PAGE_SIZE);
			JSONArray array = JSONUtil.parseArray(body);
			if (array.isEmpty()) {
				break;
			}
			pages.add(array.toList(JSONObject.class));
			if (array.size() < PAGE_SIZE) {
				break;
			}
		}
		return pages;
	}

	/**
	 * The list in batches of size items, in order (the last one may be shorter).
	 */
	public static <T> List<List<T>> splitList(List<T> list, int size) {
		List<List<T>> batches = new ArrayList<>();
		if (null == list || size <= 0) {
			return batches;
		}
		for (int i = 0; i < list.size(); i += size) {
			batches.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
		}
		return batches;
	}

	private static String getApiUrl() {
		Environment environment = (Environment) SpringApplicationContextUtil.getBean("environment");
		return null == environment ? null : environment.getProperty("cdl.api.url");
	}
}

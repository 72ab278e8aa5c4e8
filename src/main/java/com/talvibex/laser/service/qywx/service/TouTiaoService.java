/*
 * Publishes a single call, hxr.toutiao.saveCustclueStr, whose argument is a raw Map, so key and
 * value types go unchecked at compile time; it answers a String and declares IOException.
 */
package com.talvibex.laser.service.qywx.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.io.IOException;
import java.util.Map;

/**
 * 头条线索推送：线索（resStream）存为客户线索
 */
@ApiService(id = "touTiaoService", name = "头条线索", description = "头条线索推送")
public interface TouTiaoService extends BaseService {

	@ApiMethod(code = "hxr.toutiao.saveCustclueStr", name = "头条线索保存", paramStr = "map", description = "map: resStream（线索JSON）, tenantCode")
	String saveCustclueStr(Map map) throws IOException;
}

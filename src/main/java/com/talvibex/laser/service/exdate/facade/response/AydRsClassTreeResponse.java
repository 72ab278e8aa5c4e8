/*
 * Turns the JSON body of the class-tree reply into a list of RsClasstreeDomain objects. makeDomain
 * marks the response as failed when the body is empty or its "code" is not "200". Otherwise it
 * reads "value" as a JSON array of maps and copies level, code, parentCode and name from each
 * element into a new domain. The list is set only on that success path.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.exdate.domain.RsClasstreeDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 爱婴岛商品分类列表实体
 */
public class AydRsClassTreeResponse extends SupperResponse{
	private static final SupperLogUtil logger = new SupperLogUtil(AydRsClassTreeResponse.class);
	
	private List<RsClasstreeDomain> rsClasstreeList;

	public List<RsClasstreeDomain> getRsClasstreeList() {
		return rsClasstreeList;
	}

	public void setRsClasstreeList(List<RsClasstreeDomain> rsClasstreeList) {
		this.rsClasstreeList = rsClasstreeList;
	}
	@Override
	public void makeDomain(String body) {
		logger.error("======="+body);
        if (StringUtils.isEmpty(body)) {
        	setSuccess(false);
        	setMsg("body is null");
        	return;
        }
		System.out.println(body);
		Map<String, Object> resultMaps = new HashMap<String, Object>();
	    resultMaps = JSONObject.parseObject(body,resultMaps.getClass());
	    // Because the value is compared as text via toString, "200" matches whether the JSON holds
	    // a number or a string.
	    String returncode = resultMaps.get("code").toString(); //状态值 200为成功
	    // A non-200 code flags failure and stops before "value" is read.
	    if(!"200".equals(returncode)){//如果失败则返回错误信息
	    	setSuccess(false);
	    	setMsg("request is fail");
	    	return;
	    }
	    String data=resultMaps.get("value").toString(); //返回结果集：json数组
	    // Each element of the "value" array is bound as a plain Map, so field names are read by
	    // key below.
	    List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(data, Map.class);
	    System.out.println("jsonToList==="+jsonToList);
	    List<RsClasstreeDomain> classtreeList=new ArrayList<>();
	    for (Map<String, Object> paramsMap : jsonToList) {
	    	RsClasstreeDomain rsClasstreeDomain=new RsClasstreeDomain();
	    	// String.valueOf turns a missing key into the text "null" rather than a null field.
	    	rsClasstreeDomain.setClasstreeLast(String.valueOf(paramsMap.get("level")));
	    	rsClasstreeDomain.setClasstreeOldno(String.valueOf(paramsMap.get("code")));
	    	rsClasstreeDomain.setClasstreeParentcode(String.valueOf(paramsMap.get("parentCode")));
	    	rsClasstreeDomain.setClasstreeName(String.valueOf(paramsMap.get("name")));
	    	// Every parsed class is given type "0", whatever the reply contains.
	    	rsClasstreeDomain.setClasstreeType("0");
	    	classtreeList.add(rsClasstreeDomain);
		}
	    // An empty array yields an empty list here, with success left unchanged.
	    setRsClasstreeList(classtreeList);
	}

}

/*
 * Declares the sending operations that web code uses to call remote APIs with a PostParamMap. The
 * methods differ mainly in how the reply comes back, from a status bean or boolean to raw JSON or
 * decoded objects and lists.
 */
package com.talvibex.laser.html.common.service;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.supper.SupBaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult2;

import java.util.List;

public interface HtmlIBaseService extends SupBaseService {
	
	/**
	 * 请求并返回HtmlJsonReBean
	 * @param pmap  PostParamMap
	 * @return  HtmlJsonReBean
	 */
	public HtmlJsonReBean sendMesReBean(PostParamMap<String,Object> pmap);
	
	public boolean sendMesReState(PostParamMap<String,Object> pmap);
	
	/**
	 * sz names the class the reply JSON is decoded into, and the result is cast to whatever T the
	 * caller expects.
	 */
	public <T> T sendMes(PostParamMap<String,Object> pmap,Class sz);
	
	public String sendMesReJson(PostParamMap<String,Object> pmap);
	
	public <T> Object senBySupRq(PostParamMap<String,Object> pmap,T type);


	/**
	 * Returns the decoded list as T; an empty reply gives an empty list, not null.
	 */
	public <T> T senReList(PostParamMap<String, Object> pmap, Class sz);

	public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clzz);

	public <T> T senReObject(PostParamMap<String, Object> pmap, Class sz);

	public SupQueryResult sendReSupObject(PostParamMap<String, Object> pmap, Class cls);

	public <T> SupQueryResult2<T> getForQueryResult2(PostParamMap<String, Object> paramMap, Class<T> clzz);

	
	/** 
	 * 异步提交
	 * @param pmap
	 */
	public void sendMesReBeanInAsync(PostParamMap<String,Object> pmap);

	/**
	 * 提交信息至服务
	 * @param paramMap
	 */
	void put(PostParamMap<String, Object> paramMap);
}

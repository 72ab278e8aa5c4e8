/*
 * Sends one JSON request to an HTTP endpoint and turns the reply into a small status map. saveCorp
 * builds the body with Sa, looks up the target URL through DisUtil, posts it with Apache
 * HttpClient and parses the reply into RtJsonRootBean. The returned map always carries state,
 * either success or error, and on error usually a news message. Exceptions are not propagated but
 * folded into that map.
 */
package com.talvibex.laser.service.adapter.resource.service.impl;

import com.talvibex.laser.service.adapter.resource.pojo.RtJsonRootBean;
import com.talvibex.laser.service.adapter.resource.pojo.RtStaff_arr;
import com.talvibex.laser.service.adapter.resource.pojo.SeJsonRootBean;
import com.talvibex.laser.service.adapter.resource.pojo.SeStaff_arr;
import com.talvibex.laser.service.adapter.resource.pojo.UmUserDomainBean;
import com.talvibex.laser.service.adapter.resource.service.YfSaveCorpService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class YfSaveCorpServiceImpl implements YfSaveCorpService{
	private static final String sys_code = "http.adapter.flj.YfSaveCorp";

	/**
	 * 创建员工数据
	 */
	@Override
	public Map<String, String> saveCorp(UmUserDomainBean umUserDomainBean)
			throws ApiException {
		Map<String, String> paramMap = new HashMap<String, String>();
		Map<String, String> msg = new HashMap<String,String>();
		String jsonStr = Sa(umUserDomainBean);
		System.out.println("jsons=----"+jsonStr);
		CloseableHttpClient httpClient = null;
		try{
			// The endpoint comes from the DisUtil cache lookup rather than from code, so a missing
			// entry gives a null URL, and the HttpPost construction then fails into the catch
			// branch.
			String url = DisUtil.getMap("DdFalgSetting-key", "00000000-efuli-url");
			HttpPost post2 = new HttpPost(url);
			httpClient = HttpClients.createDefault();
			// Both timeouts are 300000 ms, that is five minutes each, so a stalled endpoint can
			// hold the calling thread that long.
			RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(300000).setConnectTimeout(300000).build();
			HttpPost post = new HttpPost(url);
			post.setConfig(requestConfig);
			post.setHeader("Content-Type", "application/json;charset=utf-8");
			StringEntity postingString = new StringEntity(jsonStr,"utf-8");
			post.setEntity(postingString);
			HttpResponse response = httpClient.execute(post);
			String content = EntityUtils.toString(response.getEntity(), "UTF-8");
			System.out.println(content);
			RtJsonRootBean rtJsonRootBean = (RtJsonRootBean)JsonUtil.buildNormalBinder().getJsonToObject(content, RtJsonRootBean.class);
			// Only return_code "00" counts as success. A null code throws here and is reported
			// through the catch block as a failed call.
			if(rtJsonRootBean.getReturn_code().equals("00")){
				msg.put("state", "success");
				return msg;
			}else{
				List<RtStaff_arr> list = new ArrayList<RtStaff_arr>();
				list = rtJsonRootBean.getStaff_arr();
				// Each entry overwrites news, so with several staff errors only the last
				// description survives. An empty list leaves news unset with state error.
				for (RtStaff_arr rtStaff_arr : list) {
					String ms =rtStaff_arr.getError_desc();
					
				msg.put("news", ms);
				}
				msg.put("state", "error");
				return msg;
			}
		}catch(Exception e){
			// Any failure in lookup, transport or parsing lands here with a fixed failure message,
			// so callers never see the exception itself.
			e.printStackTrace();
			msg.put("state", "error");
			msg.put("news", "调用失败");
			return msg;
		}finally{
			// Closing runs whether the call succeeded or not. A close error is only printed, so it
			// cannot replace the map already being returned.
			if(httpClient != null){
				try{
					httpClient.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	//构建请求的json串
	public static String Sa(UmUserDomainBean umUserDomainBean){
		SeJsonRootBean seJsonRootBean = new SeJsonRootBean();
		SeStaff_arr seStaff_arr = new SeStaff_arr();
		
		
		// The JSON text is produced from the freshly created SeJsonRootBean by the shared normal
		// binder.
		String json = JsonUtil.buildNormalBinder().toJson(seJsonRootBean);
		return json;
	}
	public static void main(String[] args) {
		
	}
	public void Text(){
	}
}

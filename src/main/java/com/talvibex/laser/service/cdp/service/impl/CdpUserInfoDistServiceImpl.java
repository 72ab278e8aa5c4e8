/*
 * Pages user info distribution records from a list query plus a count query. It also lists the
 * guide records linked to a user, each with a phone and a channel label, and reassigns a member's
 * guide. Reassignment checks that the guide exists, that its channelCode matches the request, and
 * that its state is not "离职". It then adds a link row when none exists, updates store and region
 * fields, and logs the old and new extension record through CdpModifyLogsService. The mapper is
 * set through a setter, while the two services are autowired.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpUserInfoDistMapper;
import com.talvibex.laser.service.cdp.model.CdpUserInfoDist;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.service.CdpModifyLogsService;
import com.talvibex.laser.service.cdp.service.CdpUserInfoDistService;
import com.talvibex.laser.service.cdp.service.CdpUserInfoTxtendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class CdpUserInfoDistServiceImpl extends BaseServiceImpl implements CdpUserInfoDistService {
	
	/**
	 * Set only through the setter below, not autowired, so it must be wired before any method
	 * runs.
	 */
	private CdpUserInfoDistMapper cdpUserInfoDistMapper;
	@Autowired
	private CdpUserInfoTxtendService cdpUserInfoTxtendService;
	@Autowired
	private CdpModifyLogsService cdpModifyLogsService;

	public void setCdpUserInfoDistMapper(CdpUserInfoDistMapper cdpUserInfoDistMapper) {
		this.cdpUserInfoDistMapper = cdpUserInfoDistMapper;
	}

	@Override
	public QueryResult<CdpUserInfoDist> queryUserInfoDistPage(Map<String, Object> map) {
		List<CdpUserInfoDist> umBrandList = this.queryBrandModelPage(map);
		QueryResult<CdpUserInfoDist> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		// The record count comes from a second mapper call with the same map; only the count is
		// put into PageTools.
		pageTools.setRecordCount(this.countBrand(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(umBrandList);
		return queryResult;
	}

	private List<CdpUserInfoDist> queryBrandModelPage(Map<String, Object> parammap) {
		try {
			return cdpUserInfoDistMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(".queryBrandModelPage", e);
			// Any mapper failure is logged and rethrown as ApiException under this key.
			throw new ApiException(".queryBrandModelPage.ex", e);
		}
	}

	private int countBrand(Map<String, Object> map) {
		int i = 0;
		try {
			i = cdpUserInfoDistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(".countBrand", e);
			throw new ApiException(".countBrand.ex", e);
		}
		return i;
	}

	@Override
	public List<Map> wddg(Map<String, Object> map) {
		//最终展示

		ArrayList<Map> dglist = new ArrayList<>();
		// Without userinfoCode, an empty list is returned.
		if(null != map.get("userinfoCode")){
			//根据userInfoCode查到了map 的dgcode
			List<Map> dg1 = cdpUserInfoDistMapper.wddg1((String) map.get("userinfoCode"));
			//遍历
			for (Map map1 : dg1) {
				HashMap dg = new HashMap();
				//根据dg的usercode查用户表的dg手机号
				String userinfoCode = cdpUserInfoDistMapper.wddg2((String) map1.get("dgCode"));
				String dgPhone = cdpUserInfoDistMapper.wddg3(userinfoCode);
				dg.put("dgName",map1.get("dgName"));
				dg.put("dgPhone",dgPhone);
				dg.put("dgCode",map1.get("dgCode"));
				// Only these six channel codes get a label. Any other code, or a null one, leaves
				// no "channel" key in the entry.
				if(null != map1.get("channelCode")){
					if("B2Cchannel".equals(map1.get("channelCode"))){
						dg.put("channel","品牌甲");
					}
					if("B2C01channel".equals(map1.get("channelCode"))){
						dg.put("channel","品牌乙");
					}
					if("B2C02channel".equals(map1.get("channelCode"))){
						dg.put("channel","品牌丙");
					}
					if("B2C03channel".equals(map1.get("channelCode"))){
						dg.put("channel","品牌丁");
					}
					if("B2C04channel".equals(map1.get("channelCode"))){
						dg.put("channel","品牌戊");
					}
					if("B2C05channel".equals(map1.get("channelCode"))){
						dg.put("channel","品牌己");
					}
				}
				dglist.add(dg);
			}
		}
		return dglist;
	}

	@Override
	public void xgdg(Map<String, Object> map) {
		//判断导购是否存在
		String dgCode = (String) map.get("dgCode");
		logger.info("dgcode",dgCode);
		// A null result means no guide matches dgCode, so the method stops with an ApiException.
		Map map1 = cdpUserInfoDistMapper.xgdg1(dgCode);
		if(null == map1){
			//导购不存在
			logger.info("导购不存在");
			throw new ApiException("导购不存在!", "导购不存在!");
		}
		//判断品牌是否一致
		String channelCode1 = (String) map.get("channelCode");
		String channelCode2 = (String) map1.get("channelCode");
		// The request's channelCode must be non-null because equals is called on it. The guide's
		// own code may be null and still counts as a mismatch.
		if(!channelCode1.equals(channelCode2)){
			//导购不属于该品牌
			logger.info("导购不属于该品牌");
			throw new ApiException("导购不属于该品牌!", "导购不属于该品牌!");
		}else {
			// The guide's userinfoChannelCode selects the row whose state and mdCode drive the
			// rest of the method.
			Map map2 = cdpUserInfoDistMapper.xgdg2((String) map1.get("userinfoChannelCode"));
			//判断该员工是否在职
			if("离职".equals(map2.get("state"))){
				//已经离职
				logger.info("该员工已离职");
				throw new ApiException("该员工已离职!", "该员工已离职!");
			}else {
				String md = cdpUserInfoDistMapper.xgdg3((String) map2.get("mdCode"));
				// Counts existing rows for this member and userinfo pair. Only when the count is 0
				// is a new row inserted, with a 32-character hex UUID (dashes removed) and the
				// same time string as both timestamps.
				int i = cdpUserInfoDistMapper.xgdg6((String) map.get("memberCode"),(String) map.get("userinfoCode"));
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// Formatted once as "yyyy-MM-dd HH:mm:ss" and reused by both the insert and the
				// final xgdg5 call.
				String time = df.format(System.currentTimeMillis());
				if(i == 0){
					String random = UUID.randomUUID().toString().trim().replaceAll("-", "");
					cdpUserInfoDistMapper.xgdg7(random,(String) map.get("memberCode"),(String) map.get("userinfoCode"),
							(String) map.get("memberName"),(String) map1.get("userinfoCode"),(String) map1.get("dgName"),
							time,time);
				}
				// The mdCode leads to DEPARTPCODE and then to map3. map3 must be non-null and must
				// hold qyCode and qyName, because toString is called on both further down.
				String DEPARTPCODE = cdpUserInfoDistMapper.xgdg31((String) map2.get("mdCode"));

				Map map3 = cdpUserInfoDistMapper.xgdg32(DEPARTPCODE);

				// The userinfo channel code found for this user and channel is the target that
				// xgdg82 updates with md and s.
				String USERINFOCHANNELCODE = cdpUserInfoDistMapper.xgdg8((String) map.get("userinfoCode"),channelCode1);
				String s = cdpUserInfoDistMapper.xgdg81(md);
				cdpUserInfoDistMapper.xgdg82(md,s,USERINFOCHANNELCODE);

				Map<String, Object> pMap = new HashMap<>();
				pMap.put("userInfoCode", map.get("userinfoCode"));
				pMap.put("channelCode", channelCode1);
				// The existing extension record is serialized before the xgdg4 update, so the log
				// gets the old state first. Nothing is logged when no record is found.
				QueryResult<CdpUserInfoTxtend> umBrandList = cdpUserInfoTxtendService.queryPage(pMap);
				if(CollectionUtils.isNotEmpty(umBrandList.getList())){
					String user = JsonUtil.buildNonDefaultBinder().toJson(umBrandList.getList().get(0));
					CdpUserInfoTxtend cdpUserInfoTxtend = new CdpUserInfoTxtend();
					cdpUserInfoTxtend.setDgName((String) map1.get("dgName"));
					cdpUserInfoTxtend.setDgCode((String) map.get("dgCode"));
					cdpUserInfoTxtend.setMd(md);
					cdpUserInfoTxtend.setMdCode((String)map2.get("mdCode"));
					cdpUserInfoTxtend.setRzczr(umBrandList.getList().get(0).getUserinfoCompname());
					cdpUserInfoTxtend.setRzqd("会员中心");
					String user1 = JsonUtil.buildNonDefaultBinder().toJson(cdpUserInfoTxtend);
					// The new JSON holds only the guide, store and source fields set just above,
					// compared against the full old record, with log type 2.
					cdpModifyLogsService.edit(user,user1,2);
				}

				// mdCode from map2 is passed twice, and the region code and name come from map3.
				cdpUserInfoDistMapper.xgdg4((String) map1.get("dgName"),(String)map.get("dgCode"),
						md,(String)map2.get("mdCode"),(String)map2.get("mdCode"),
						map3.get("qyCode").toString(),map3.get("qyName").toString(),(String) map.get("userinfoCode"),(String) map.get("channelCode"));

				// Recorded with the guide's own userinfoCode and name, not the ones from the
				// request.
				cdpUserInfoDistMapper.xgdg5((String) map1.get("userinfoCode"),(String) map1.get("dgName"),(String) map.get("memberCode"),
						(String) map.get("userinfoCode"),time);
				logger.info("修改成功",md);
			}
		}
	}
}

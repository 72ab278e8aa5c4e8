/*
 * Synchronizes live-room data between local records and a channel API reached through the internal
 * router. sendApiReturn applies the result of an earlier channel send to the stored room or goods
 * record. updateStateGetInfuencerList and saveSendInfuencerRplyList page through remote room and
 * replay lists. Each of them loops on a private fetch method until it returns false, and each page
 * arrives as a JSON envelope whose dataObj holds the page data and a total. Room pages update or
 * create room records and upsert their goods. Replay pages add only the replay rows not yet
 * stored.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerGoodsDomain;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerRplyDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.infuencer.model.InfInfuencer;
import com.talvibex.laser.service.infuencer.model.InfInfuencerGoods;
import com.talvibex.laser.service.infuencer.model.InfInfuencerRply;
import com.talvibex.laser.service.infuencer.response.RoomInfoGoodsVo;
import com.talvibex.laser.service.infuencer.response.RoomInfoVo;
import com.talvibex.laser.service.infuencer.service.InfChannelsendService;
import com.talvibex.laser.service.infuencer.service.InfInfuencerBaseService;
import com.talvibex.laser.service.infuencer.service.InfInfuencerGoodsService;
import com.talvibex.laser.service.infuencer.service.InfInfuencerRplyService;
import com.talvibex.laser.service.infuencer.service.InfInfuencerService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Holds no state of its own beyond the injected collaborator services; paging offsets live only in
 * method locals.
 */
public class InfInfuencerBaseServiceImpl extends BaseServiceImpl implements InfInfuencerBaseService {
	/** SYS_CODE */
	protected static final String SYS_CODE = "inf.InfInfuencerBaseServiceImpl";

	/**
	 * Each collaborator is assigned only through its setter and nothing here creates them, so they
	 * must be set before the public methods run.
	 */
	private InfInfuencerGoodsService infInfuencerGoodsService;
	private InfInfuencerService infInfuencerService;
	private InfChannelsendService infChannelsendService;

	private InfInfuencerRplyService infInfuencerRplyService;

	public InfInfuencerGoodsService getInfInfuencerGoodsService() {
		return infInfuencerGoodsService;
	}

	public void setInfInfuencerGoodsService(InfInfuencerGoodsService infInfuencerGoodsService) {
		this.infInfuencerGoodsService = infInfuencerGoodsService;
	}

	public InfInfuencerService getInfInfuencerService() {
		return infInfuencerService;
	}

	public void setInfInfuencerService(InfInfuencerService infInfuencerService) {
		this.infInfuencerService = infInfuencerService;
	}

	public InfChannelsendService getInfChannelsendService() {
		return infChannelsendService;
	}

	public void setInfChannelsendService(InfChannelsendService infChannelsendService) {
		this.infChannelsendService = infChannelsendService;
	}

	public InfInfuencerRplyService getInfInfuencerRplyService() {
		return infInfuencerRplyService;
	}

	public void setInfInfuencerRplyService(InfInfuencerRplyService infInfuencerRplyService) {
		this.infInfuencerRplyService = infInfuencerRplyService;
	}

	@Override
	public void sendApiReturn(InfChannelsendlist infChannelsendlist, Map<String, Object> map) throws ApiException {
		// A null send record or a null or empty response map changes nothing.
		if (null == infChannelsendlist || MapUtils.isEmpty(map))
			return;
		// A response counts as success only when state equals success and dataObj is a non-blank
		// string; anything else, including success with a blank dataObj, takes the error branch.
		if ("success".equals(map.get("state")) && StringUtils.isNotBlank((String) map.get("dataObj"))) {
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap((String) map.get("dataObj"),
					String.class, Object.class);
			// For a room send, success without a roomId updates nothing. The room is found by
			// decoding the request text stored on the send record, and the remote roomId is saved
			// as infuencerEcode with state 1.
			if ("addInfuencer".equals(infChannelsendlist.getChannelsendType()) && null != jsonToMap.get("roomId")) {
				InfInfuencer infInfuencer = JsonUtil.buildNonDefaultBinder()
						.getJsonToObject(infChannelsendlist.getChannelsendTxt(), InfInfuencer.class);
				if (null == infInfuencer)
					return;
				Map<String, Object> expmap = new HashMap<String, Object>();
				expmap.put("infuencerEcode", jsonToMap.get("roomId").toString());
				infInfuencerService.updateStateByInfuencerCode(infInfuencer.getTenantCode(),
						infInfuencer.getInfuencerCode(), 1, 0, expmap);

			} else if ("addInfuencerGoods".equals(infChannelsendlist.getChannelsendType())) {
				// Goods are located by the send record's tenant and opcode, not by anything in the
				// response body.
				infInfuencerGoodsService.updateInfuencerGoodsStateByCode(infChannelsendlist.getTenantCode(),
						infChannelsendlist.getChannelsendOpcode(), 1, 0, null);
			}

		} else {// 错误
			// On error the whole response map is serialized into memo; rooms get state 0 and goods
			// get state 2. Send types other than these two are ignored in both branches.
			if ("addInfuencer".equals(infChannelsendlist.getChannelsendType())) {
				InfInfuencer infInfuencer = JsonUtil.buildNonDefaultBinder()
						.getJsonToObject(infChannelsendlist.getChannelsendTxt(), InfInfuencer.class);
				if (null == infInfuencer)
					return;
				Map<String, Object> expmap = new HashMap<String, Object>();
				expmap.put("memo", JsonUtil.buildNormalBinder().toJson(map));
				infInfuencerService.updateStateByInfuencerCode(infInfuencer.getTenantCode(),
						infInfuencer.getInfuencerCode(), 0, 0, expmap);
			} else if ("addInfuencerGoods".equals(infChannelsendlist.getChannelsendType())) {
				Map<String, Object> expmap = new HashMap<String, Object>();
				expmap.put("memo", JsonUtil.buildNormalBinder().toJson(map));
				infInfuencerGoodsService.updateInfuencerGoodsStateByCode(infChannelsendlist.getTenantCode(),
						infChannelsendlist.getChannelsendOpcode(), 2, 0, expmap);
			}
		}

	}

	@Override
	public Map<String, Object> updateStateGetInfuencerList(String tenantCode, String channelCode, Integer start,
			Integer limit, Map<String, Object> map) throws ApiException {
		// Returns an error map with code -1 only when tenant code and channel code are both blank.
		if (StringUtils.isBlank(tenantCode) && StringUtils.isBlank(channelCode))
			return resultMap(-1, "error", tenantCode + "-" + channelCode, "操作失败");
		boolean state = true;
		// Defaults are start 0 and limit 100.
		if (null == start)
			start = 0;
		if (null == limit)
			limit = 100;
		// Offsets advance from sta rather than from start. With start 0 and limit 100, sta is -1,
		// so the calls receive 0, 99, 199 and so on. With a total of 250, the third call tests 200
		// + 100 <= 250, returns false and ends the loop.
		Integer sta = start - 1;
		while (state) {
			// The caller's map is passed through to room creation, which reads memberMcode,
			// memberMname and goodsClass from it.
			state = sendGetInfuencerList(tenantCode, channelCode, start, limit, map);
			logger.error(SYS_CODE + ".updateStateGetInfuencerList.state", state + "-" + sta);
			start = sta + limit;
			sta = start;
		}
		// Always reports success once the loop ends, even when a fetch failed or returned no data.
		return resultMap(1, "success", "", "操作成功");
	}



	/**
	 * @param tenantCode, 租户代码
	 * @param channelCode, 渠道代码
	 * @param start,       页码
	 * @param limit,       每页数量
	 * @throws ApiException
	 * @describe 获取直播间列表
	 */
	private boolean sendGetInfuencerList(String tenantCode, String channelCode, int start, int limit,
			Map<String, Object> param) throws ApiException {
		String json = null;
		Map<String, Object> rmap = new HashMap<String, Object>();
		rmap.put("start", start);
		rmap.put("limit", limit);
		rmap.put("tenantCode", tenantCode);
		// The request puts the page window and tenant into a JSON string under key map, with
		// channelCode as a separate parameter.
		String apiCode = "cmc.channelInfuencer.getInfuencerList";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(rmap));
		paramMap.put("channelCode", channelCode);
		try {
			// A blank response or any exception from the router stops paging by returning false;
			// the exception is logged, not rethrown.
			json = (String) getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
			logger.error(SYS_CODE + ".sendLevelClearByDis.json", json);
			if (StringUtils.isBlank(json)) {
				logger.error(SYS_CODE + ".sendLevelClearByDis " + " json", paramMap.toString());
				return false;
			}

		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendLevelClearByDis.e", e);
			return false;
		}
		// The envelope's dataObj is itself a JSON string. It is parsed here for room_info and
		// total, and also handed raw to saveSendInfuencerAndGoods, which parses it again.
		Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if ("success".equals(map.get("state")) && StringUtils.isNotBlank((String) map.get("dataObj"))) {
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap((String) map.get("dataObj"),
					String.class, Object.class);
            // 修改直播间数据
			updateData((List<Map<String, Object>>) jsonToMap.get("room_info"), tenantCode, param, channelCode);
			// 保存直播商品详情数据数据
			saveSendInfuencerAndGoods((String) map.get("dataObj"), tenantCode);
			// Unless start is 0, the continue test uses start + 1. An offset of 99 with limit 100
			// therefore continues only while 200 <= total. The total must be an Integer in the
			// parsed map.
			if (0 != start)
				start += 1;
			// 判断循环
			if (null != jsonToMap.get("total")
					&& (start + limit) <= Integer.valueOf(((Integer) jsonToMap.get("total")).intValue()).intValue())
				return true;
		}
		// Both a non-success envelope and a page that reaches total end the caller's loop.
		return false;
	}

	/**
	 * @param room_info json格式数据
	 * @param tenantCode 租户代码
	 * @describe 保存直播间商品详情数据
	 */
	private void saveSendInfuencerAndGoods(String room_info, String tenantCode) {
		// The argument is the whole dataObj JSON, not the room list. Its room_info node is pulled
		// out and re-serialized so it can be bound to RoomInfoVo objects.
		if (StringUtils.isBlank(room_info))
			return;
		Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(room_info, String.class,
				Object.class);
		room_info = JsonUtil.buildNormalBinder().toJson(jsonToMap.get("room_info"));
		logger.error(SYS_CODE + ".saveSendInfuencerAndGoods" + ".room_infoMsg", room_info);
		List<RoomInfoVo> roomInfoVos = JsonUtil.buildNormalBinder().getJsonToList(room_info, RoomInfoVo.class);

		// Returns when binding yields null or an empty list.
		if (!ListUtil.isNotEmpty(roomInfoVos) || roomInfoVos.size() == 0) {
			return;
		}

		List<InfInfuencerGoodsDomain> infInfuencerGoodsDomains = new ArrayList<InfInfuencerGoodsDomain>();
		// One query map is reused across iterations; both of its keys are overwritten for each
		// goods entry.
		Map<String, Object> param = new HashMap<>();
		for (RoomInfoVo roomInfoVo : roomInfoVos) {

			for (RoomInfoGoodsVo roomInfoGoodsVo : roomInfoVo.getGoods()) {

				String infuencerCode = String.valueOf(roomInfoVo.getRoomid());
				String infuencerGoodsCode = String.valueOf(roomInfoGoodsVo.getGoods_id());
				param.put("infuencerCode", infuencerCode);
				param.put("infuencerGoodsCode", infuencerGoodsCode);
				QueryResult<InfInfuencerGoods> queryInfuencerGoodsPage = infInfuencerGoodsService
						.queryInfuencerGoodsPage(param);
				if (queryInfuencerGoodsPage == null || !ListUtil.isNotEmpty(queryInfuencerGoodsPage.getList())
						|| queryInfuencerGoodsPage.getList().size() == 0) {
					// When no stored goods match, a new goods domain of type "66" is queued for
					// this room's batch insert, copying the name, cover, URL, price type and both
					// prices.
					InfInfuencerGoodsDomain infInfuencerGoodsDomain = new InfInfuencerGoodsDomain();
					infInfuencerGoodsDomain.setTenantCode(tenantCode);
					infInfuencerGoodsDomain.setInfuencerGoodsType("66");
					infInfuencerGoodsDomain.setInfuencerCode(infuencerCode);
					infInfuencerGoodsDomain.setInfuencerGoodsCode(infuencerGoodsCode);
					infInfuencerGoodsDomain.setInfuencerGoodsName(roomInfoGoodsVo.getName());
					infInfuencerGoodsDomain.setInfuencerGoodsUrl(roomInfoGoodsVo.getCover_img());
					infInfuencerGoodsDomain.setInfuencerGoodsUrl1(roomInfoGoodsVo.getUrl());
					infInfuencerGoodsDomain.setInfuencerGoodsPriceType(roomInfoGoodsVo.getPrice_type());
					infInfuencerGoodsDomain.setInfuencerGoodsPrice1(roomInfoGoodsVo.getPrice());
					infInfuencerGoodsDomain.setInfuencerGoodsPrice2(roomInfoGoodsVo.getPrice2());
					infInfuencerGoodsDomains.add(infInfuencerGoodsDomain);

				} else {
					// Each stored match gets the fresh name, images and prices, is copied into a
					// domain object and is updated one by one. A copy failure is rethrown
					// unchecked and aborts the rest of the sync.
					for (InfInfuencerGoods infInfuencerGoodsDomain : queryInfuencerGoodsPage.getList()) {
						infInfuencerGoodsDomain.setInfuencerGoodsName(roomInfoGoodsVo.getName());
						infInfuencerGoodsDomain.setInfuencerGoodsUrl(roomInfoGoodsVo.getCover_img());
						infInfuencerGoodsDomain.setInfuencerGoodsUrl1(roomInfoGoodsVo.getUrl());
						infInfuencerGoodsDomain.setInfuencerGoodsPriceType(roomInfoGoodsVo.getPrice_type());
						infInfuencerGoodsDomain.setInfuencerGoodsPrice1(roomInfoGoodsVo.getPrice());
						infInfuencerGoodsDomain.setInfuencerGoodsPrice2(roomInfoGoodsVo.getPrice2());

						InfInfuencerGoodsDomain infuencerGoodsDomain = new InfInfuencerGoodsDomain();
						try {
							BeanUtils.copyAllPropertys(infuencerGoodsDomain,infInfuencerGoodsDomain);
						}catch (Exception e){
							throw new RuntimeException(e);
						}
						infInfuencerGoodsService.updateInfuencerGoods(infuencerGoodsDomain);
					}

				}
			}
			// New goods are saved once per room, after all of its goods entries. The list is then
			// replaced so the next room starts empty.
			if (infInfuencerGoodsDomains.size() != 0) {
				infInfuencerGoodsService.saveInfuencerGoodsBatch(infInfuencerGoodsDomains);
				// 已保存的商品不再随下一个直播间重复保存
				infInfuencerGoodsDomains = new ArrayList<InfInfuencerGoodsDomain>();
			}

		}
	}

	/**
	 * @param tenantCode, 租户代码
	 * @param channelCode, 渠道代码
	 * @param start,       页码
	 * @param limit,       每页数量
	 * @param infuencerRplyEcode 回放编码
	 * @param infuencerCode 回放主表code
	 * @throws ApiException
	 * @describe 获取回放列表
	 */
	private boolean sendGetInfuencerRplyLList(String tenantCode, String channelCode, int start, int limit, String infuencerRplyEcode, String infuencerCode) throws ApiException{
		// Uses the same envelope and the same continue test as sendGetInfuencerList, but sends the
		// remote room id as roomId. Router exceptions are not caught here, so they propagate out
		// of saveSendInfuencerRplyList.
		String json = null;
		Map<String, Object> rmap = new HashMap<String, Object>();
		rmap.put("start", start);
		rmap.put("limit", limit);
		rmap.put("roomId", infuencerRplyEcode);
		rmap.put("tenantCode", tenantCode);
		String apiCode = "cmc.channelInfuencer.getInfuencerRplyList";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(rmap));
		paramMap.put("channelCode", channelCode);
		json = (String) getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendLevelClearByDis " + " json", paramMap.toString());
			return false;
		}
		Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if ("success".equals(map.get("state")) && StringUtils.isNotBlank((String) map.get("dataObj"))) {
			Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap((String) map.get("dataObj"),
					String.class, Object.class);
			// live_replay rows are deduplicated and stored before the continue test runs.
			addInfuencerRply((List<Map<String, Object>>) jsonToMap.get("live_replay"), tenantCode, infuencerRplyEcode, infuencerCode);
			if (0 != start)
				start += 1;
			// 判断循环
			if (null != jsonToMap.get("total")
					&& (start + limit) <= Integer.valueOf(((Integer) jsonToMap.get("total")).intValue()).intValue())
				return true;
		}
		return false;
	}

	/**
	 * @param liveReplay
	 * @describe 添加回放数据
	 */
	private void addInfuencerRply(List<Map<String, Object>> liveReplay, String tenantCode, String infuencerRplyEcode, String infuencerCode)throws ApiException {

		// A null or empty replay list stores nothing.
		if (ListUtil.isEmpty(liveReplay)) {
			return;
		}
		List<InfInfuencerRplyDomain> infInfuencerRplyDomainList = new ArrayList<>();
		// A row counts as already stored when tenant, replay ecode, room code and media_url all
		// match an existing record; such rows are skipped.
		for (Map<String, Object> live : liveReplay) {
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", tenantCode);
			map.put("infuencerRplyEcode", infuencerRplyEcode);
			map.put("infuencerCode", infuencerCode);
			map.put("infuencerRplyUrl", (String) live.get("media_url"));
			List<InfInfuencerRply> infInfuencerRplies = infInfuencerRplyService.queryInfuencerRplyList(map);
			if (ListUtil.isNotEmpty(infInfuencerRplies)) {
				continue;
			}
			InfInfuencerRplyDomain infInfuencerRplyDomain = new InfInfuencerRplyDomain();
			infInfuencerRplyDomain.setTenantCode(tenantCode);
			infInfuencerRplyDomain.setInfuencerRplyEcode(infuencerRplyEcode);
			infInfuencerRplyDomain.setInfuencerCode(infuencerCode);
			infInfuencerRplyDomain.setInfuencerRplyUrl((String) live.get("media_url"));
			// create_time and expire_time are stored as they are in the two extra URL fields; the
			// casts require the remote to send them as strings.
			infInfuencerRplyDomain.setInfuencerRplyUrl1((String) live.get("create_time"));
			infInfuencerRplyDomain.setInfuencerRplyUrl2((String) live.get("expire_time"));
			infInfuencerRplyDomainList.add(infInfuencerRplyDomain);
		}
		// The batch save runs even when every row was skipped, in which case it receives an empty
		// list.
		infInfuencerRplyService.saveInfuencerRplyBatch(infInfuencerRplyDomainList);
	}

	/**
	 * Handles each remote room that has both roomid and live_status. Local rooms are looked up by
	 * ecode, channel and tenant. Unknown rooms are created, and known rooms get their data state
	 * set to live_status when the two differ.
	 */
	private void updateData(List<Map<String, Object>> roomInfo, String tenantCode, Map<String, Object> param,
			String channelCode) throws ApiException{
		for (Map<String, Object> room : roomInfo) {
			if (null == room.get("roomid") || null == room.get("live_status"))
				continue;
			Map<String, Object> map = new HashMap<>();
			String roomid = String.valueOf(room.get("roomid"));
			map.put("infuencerEcode", roomid);
			map.put("channelCode", channelCode);
			map.put("tenantCode", tenantCode);
			List<InfInfuencer> infInfuencerList = infInfuencerService.queryInfuencerList(map);
			if (ListUtil.isEmpty(infInfuencerList)) {
				saveInfuencerFromWx(room, tenantCode, param, channelCode);
				continue;
			}
			for (InfInfuencer infInfuencer : infInfuencerList) {
				Integer live_status = (Integer) room.get("live_status");
				if (live_status != infInfuencer.getDataState()) {
					// 更新直播间状态
					infInfuencerService.updateStateByinfuencerEcode(tenantCode, roomid, live_status, null, null);
				}
			}
		}
	}

	private void saveInfuencerFromWx(Map<String, Object> room, String tenantCode, Map<String, Object> param,
			String channelCode) {
		// A room is created only when the caller's map carries memberMcode; otherwise the unknown
		// room is skipped without a log entry.
		if (null == param || null == param.get("memberMcode"))
			return;
		InfInfuencer infInfuencer = new InfInfuencer();
		infInfuencer.setTenantCode(tenantCode);
		// String.valueOf turns a missing field into the text null. The Integer unboxing of
		// live_status, start_time and end_time, by contrast, requires those fields to be present.
		infInfuencer.setInfuencerName(String.valueOf(room.get("name")));
		infInfuencer.setInfuencerEcode(String.valueOf(room.get("roomid")));
		infInfuencer.setInfuencerUrl(String.valueOf(room.get("cover_img")));
		infInfuencer.setInfuencerUrl1(String.valueOf(room.get("share_img")));
		infInfuencer.setDataState(((Integer) room.get("live_status")).intValue());
		// start_time and end_time are in seconds. Multiplying by 1000L converts them to
		// milliseconds in long arithmetic, so 90 becomes 90000 and large values cannot overflow an
		// int.
		infInfuencer.setInfuencerStart(new Date(Integer.valueOf(((Integer) room.get("start_time")).intValue()).intValue() * 1000L));
		infInfuencer.setInfuencerEnd(new Date(Integer.valueOf(((Integer) room.get("end_time")).intValue()).intValue() * 1000L));
		infInfuencer.setInfuencerInfname(String.valueOf(room.get("anchor_name")));
		infInfuencer.setMemberMcode(String.valueOf(param.get("memberMcode")));
		infInfuencer.setMemberMname(String.valueOf(param.get("memberMname")));
		// New rooms are created with show flag 0 and the channel they were fetched from.
		infInfuencer.setInfuencerShow(0);
		infInfuencer.setChannelCode(channelCode);
		infInfuencer.setGoodsClass(String.valueOf(param.get("goodsClass")));
		logger.error(SYS_CODE + ".resultMap6", infInfuencer);
		infInfuencerService.saveInfuencerByModel(infInfuencer);
	}

	/**
	 * Builds the code, state, dataObj and msg map returned by the public paging methods, and logs
	 * it as JSON.
	 */
	private Map<String, Object> resultMap(int code, String state, String dataObj, String msg) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("code", code);
		resultMap.put("state", state);
		resultMap.put("dataObj", dataObj);
		resultMap.put("msg", msg);
		logger.error(SYS_CODE + ".resultMap", JsonUtil.buildNormalBinder().toJson(resultMap));
		return resultMap;
	}

	@Override
	public Map<String, Object> saveSendInfuencerRplyList(String tenantCode, String infuencerRplyEcode, String infuencerCode, String channelCode, Integer start, Integer limit) throws ApiException {

		// Unlike the room list, the replay sync requires all four identifiers to be non-blank.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(infuencerRplyEcode) || StringUtils.isBlank(infuencerCode))
			return resultMap(-1, "error", tenantCode + "-" + channelCode, "操作失败");
		boolean state = true;
		if (null == start)
			start = 0;
		if (null == limit)
			limit = 100;
		// Produces the same offset sequence as updateStateGetInfuencerList: 0, 99, 199 for a limit
		// of 100.
		Integer sta = start - 1;
		while (state) {
			state = sendGetInfuencerRplyLList(tenantCode, channelCode, start, limit, infuencerRplyEcode, infuencerCode);
			start = sta + limit;
			sta = start;
		}
		// Reports success whenever the loop ends without an exception.
		return resultMap(1, "success", "", "操作成功");
	}

}

/*
 * Keeps stored live rooms, room goods and room replays in step with an external channel reached
 * through the internal router. sendApiReturn applies the result of an earlier channel send to a
 * room or its goods list. Room lists and replay lists are pulled page by page: a public entry
 * method loops while a private fetch helper reports that more rows remain. Each room page is
 * matched against stored rooms and then updated or inserted, while each replay page is filtered
 * against stored replays by media URL and saved as a batch. Persistence goes through the four
 * injected services, and resultMap builds the replies of the public entry methods.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerDomain;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerRplyDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.infuencer.model.InfInfuencer;
import com.talvibex.laser.service.infuencer.model.InfInfuencerRply;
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
 * 主播服务实现
 */
public class InfInfuencerBaseServiceImpl extends BaseServiceImpl implements InfInfuencerBaseService {

    /**
     * Prefix for every log key written by this class, so each log line can be traced to its
     * method.
     */
    protected static final String SYS_CODE = "inf.InfInfuencerBaseServiceImpl";

    /**
     * Like the other three services, this is assigned only through its setter and is used without
     * null checks, so each one must be set before any method here runs.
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

    /**
     * Applies a channel send record's result according to its channelsendType. Only "addInfuencer"
     * and "addInfuencerGoods" are handled, and any other type returns without a write.
     */
    @Override
    public void sendApiReturn(InfChannelsendlist infChannelsendlist, Map<String, Object> map) throws ApiException {

        // With no record or an empty result there is nothing to apply.
        if (null == infChannelsendlist || MapUtils.isEmpty(map)) {
            return;
        }
        // Success needs both state "success" and a non-blank dataObj string. A "success" reply
        // with a blank dataObj takes the failure branch below.
        if ("success".equals(map.get("state")) && StringUtils.isNotBlank((String) map.get("dataObj"))) {
            Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap((String) map.get("dataObj"), String.class, Object.class);
            // An addInfuencer success whose dataObj has no roomId matches neither branch here, so
            // no state is written.
            if("addInfuencer".equals(infChannelsendlist.getChannelsendType())&&null!=jsonToMap.get("roomId")){
                // The room is rebuilt from the JSON kept in the send record's text to get its
                // tenant and room code. If that parse gives null, the call ends without a write.
                InfInfuencer infInfuencer = JsonUtil.buildNonDefaultBinder().getJsonToObject(infChannelsendlist.getChannelsendTxt(), InfInfuencer.class);
                if(null == infInfuencer){ return;}
                Map<String,Object> expmap = new HashMap<>();
                // The channel-assigned roomId becomes infuencerEcode, the key updateData later
                // uses to match rooms returned by the channel list.
                expmap.put("infuencerEcode",jsonToMap.get("roomId").toString());

                //更改主播状态为添加成功。
                infInfuencerService.updateStateByInfuencerCode(infInfuencer.getTenantCode(), infInfuencer.getInfuencerCode(), 1, 0,expmap);
            }else  if ("addInfuencerGoods".equals(infChannelsendlist.getChannelsendType())) {
                //修改直播间商品集合状态

                infInfuencerGoodsService.updateInfuencerGoodsStateByCode(infChannelsendlist.getTenantCode(), infChannelsendlist.getChannelsendOpcode(), 1, 0,null);

            }

        } else {
            if("addInfuencer".equals(infChannelsendlist.getChannelsendType())){
                InfInfuencer infInfuencer = JsonUtil.buildNonDefaultBinder().getJsonToObject(infChannelsendlist.getChannelsendTxt(), InfInfuencer.class);
                if(null == infInfuencer){ return;}
                Map<String,Object> expmap = new HashMap<>();
                // The whole reply map is serialized into memo, so the channel's error answer is
                // stored with the room.
                expmap.put("memo",JsonUtil.buildNormalBinder().toJson(map));
                //更改主播状态为添加失败。
                infInfuencerService.updateStateByInfuencerCode(infInfuencer.getTenantCode(), infInfuencer.getInfuencerCode(), 0, 0,expmap);
            }else  if ("addInfuencerGoods".equals(infChannelsendlist.getChannelsendType())) {
                //修改直播间商品集合状态
                Map<String,Object> expmap = new HashMap<>();
                expmap.put("memo",JsonUtil.buildNormalBinder().toJson(map));
                // Goods are keyed by the send record's opcode, not by its text. Failure passes 2
                // here where success passes 1.
                infInfuencerGoodsService.updateInfuencerGoodsStateByCode(infChannelsendlist.getTenantCode(), infChannelsendlist.getChannelsendOpcode(), 2, 0,expmap);

            }

        }


        return;
    }

    /**
     * Pulls the channel's room list page by page until the fetch helper returns false. The guard
     * rejects the call only when both codes are blank, so a null channelCode (as from the job
     * entry) passes when tenantCode is set.
     */
    @Override
    public Map<String, Object> updateStateGetInfuencerList(String tenantCode, String channelCode, Integer start, Integer limit, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(tenantCode) && StringUtils.isBlank(channelCode)){
            return resultMap(-1,"error",tenantCode+"-"+channelCode,"操作失败");
        }
        boolean state = true;
        if(null == start){
            start = 0;
        }
        if(null == limit){
            limit = 100;
        }
        // Traced with the defaults start 0 and limit 100: sta is -1, so the pages requested start
        // at 0, then -1+100=99, then 99+100=199, then 299, and so on.
        Integer sta = start-1;
        while (state){
            state = sendGetInfuencerList(tenantCode,channelCode,start,limit,map);

            // Logs the helper's answer and the next offset at error level on every page.
            logger.error(SYS_CODE+".updateStateGetInfuencerList.state",state+"-"+sta);
            start = sta+limit;
            sta = start;
        }

        return resultMap(1,"success","","操作成功");
    }
    /**
     * Sends one page request and returns true only when the reply's total shows another page is
     * worth fetching. Any reply or network problem gives false.
     */
    private boolean sendGetInfuencerList(String tenantCode, String channelCode, int start, int limit,Map<String, Object> param ) throws ApiException {


        logger.info(SYS_CODE+".sendGetInfuencerList.param", JsonUtil.buildNonDefaultBinder().toJson(param));
        Map<String, Object> rmap = new HashMap<>();
        rmap.put("start", start);
        rmap.put("limit", limit);
        rmap.put("tenantCode", tenantCode);
        // Both channel codes in the request come from param; the channelCode argument is only
        // passed on to updateData.
        rmap.put("fchannelCode", param.get("fchannelCode"));
        rmap.put("channelCode", param.get("channelCode"));
        if(param != null && param.get("proappCode") != null){
            rmap.put("proappCode",param.get("proappCode"));
        }

        String apiCode="cmc.channelInfuencer.getInfuencerList";

        Map<String, Object> paramMap = new HashMap<>();
        // The query travels as a JSON string under "map", with fchannelCode also sent at the top
        // level.
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(rmap));
        paramMap.put("fchannelCode", param.get("fchannelCode"));
        String json = null;
        try {
            logger.info(SYS_CODE+".sendGetInfuencerList.paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

            // An exception from the router or a blank reply returns false. That ends the caller's
            // loop, and the caller still reports success.
            json = (String) getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
            logger.error(SYS_CODE + ".sendLevelClearByDis.json", json);

            if (StringUtils.isBlank(json)) {
                logger.error(SYS_CODE + ".sendLevelClearByDis  json", paramMap.toString());
                return false;
            }
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendLevelClearByDis.e", e);
            return false;
        }
        // Parsing runs outside the try block, so a malformed reply propagates as an exception
        // instead of returning false.
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        if ("success".equals(map.get("state")) && StringUtils.isNotBlank((String) map.get("dataObj"))) {
            Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap((String) map.get("dataObj"), String.class, Object.class);
            // An empty dataObj is only logged. updateData then receives a null list and returns,
            // and the missing total yields false.
            if (MapUtils.isEmpty(jsonToMap)) {
                logger.error(SYS_CODE + ".sendGetInfuencerList jsonToMap is null", json);
            }
            updateData((List<Map<String, Object>>)jsonToMap.get("room_info"),tenantCode,param,channelCode);
            // The +1 affects only the check below; the request was already sent with the
            // unadjusted start. Traced with total 250: start 0 checks 100<=250 (true), start 99
            // checks 200<=250 (true), and start 199 checks 300<=250 (false), so the loop stops
            // after the third page.
            if(0 != start){
                start = start+1;
            }

            if(null!=jsonToMap.get("total")&&(start+limit)<=Integer.valueOf((Integer)jsonToMap.get("total"))){
                return true;
            }
        }else {
            logger.error(SYS_CODE+".sendGetInfuencerList map is error",json);
        }
        return false;

    }

    /**
     * Fetches one page of replays for the room whose channel id is infuencerRplyEcode. There is no
     * try block, so router exceptions propagate to saveSendInfuencerRplyList.
     */
    private boolean sendGetInfuencerRplyLList(String tenantCode, String channelCode, int start, int limit, String infuencerRplyEcode,String infuencerCode) throws ApiException {

        Map<String, Object> rmap = new HashMap<>();
        rmap.put("start", start);
        rmap.put("limit", limit);
        rmap.put("roomId", infuencerRplyEcode);
        rmap.put("tenantCode", tenantCode);
        String apiCode="cmc.channelInfuencer.getInfuencerRplyList";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(rmap));
        paramMap.put("channelCode", channelCode);



        String json = (String)getInternalRouter().inInvoke(apiCode,"1.0","0",paramMap);
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE+".sendLevelClearByDis  json",paramMap.toString());
            return false;
        }
        Map<String,Object> map = JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,Object.class);
        if("success".equals(map.get("state"))&&StringUtils.isNotBlank((String) map.get("dataObj"))){
            Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap((String) map.get("dataObj"), String.class, Object.class);
            // The live_replay entries go to addInfuencerRply, and the total check after it follows
            // the same arithmetic as the room list.
            addInfuencerRply((List<Map<String, Object>>) jsonToMap.get("live_replay"), tenantCode, infuencerRplyEcode,infuencerCode);
            if(0 != start){
                start = start+1;
            }
            if(null!=jsonToMap.get("total")&&(start+limit)<=Integer.valueOf((Integer)jsonToMap.get("total"))){
                return true;
            }
        }

        return false;
    }

    /**
     * Looks up each replay by tenant, room id, infuencerCode and media_url, and skips it if a
     * stored row already exists. The remaining replays are collected for one batch save.
     */
    private void addInfuencerRply(List<Map<String, Object>> liveReplay, String tenantCode, String infuencerRplyEcode,String infuencerCode) throws ApiException{
        if(ListUtil.isEmpty(liveReplay)){
            return;
        }

        List<InfInfuencerRplyDomain> infInfuencerRplyDomainList = new ArrayList<>();
        for(Map<String, Object> live :liveReplay){
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode",tenantCode);
            map.put("infuencerRplyEcode",infuencerRplyEcode);
            map.put("infuencerCode",infuencerCode);
            map.put("infuencerRplyUrl",(String) live.get("media_url"));
            List<InfInfuencerRply> infInfuencerRplies = infInfuencerRplyService.queryInfuencerRplyList(map);
            if(ListUtil.isNotEmpty(infInfuencerRplies)){
                continue;
            }

            InfInfuencerRplyDomain infInfuencerRplyDomain = new InfInfuencerRplyDomain();
            infInfuencerRplyDomain.setTenantCode(tenantCode);
            infInfuencerRplyDomain.setInfuencerRplyEcode(infuencerRplyEcode);
            infInfuencerRplyDomain.setInfuencerCode(infuencerCode);
            infInfuencerRplyDomain.setInfuencerRplyUrl((String) live.get("media_url"));
            // create_time and expire_time are cast to String, so the reply must carry them as
            // strings.
            infInfuencerRplyDomain.setInfuencerRplyUrl1((String) live.get("create_time"));
            infInfuencerRplyDomain.setInfuencerRplyUrl2((String) live.get("expire_time"));


            infInfuencerRplyDomainList.add(infInfuencerRplyDomain);
        }
        // Saves one batch per page. It is called even when every entry was skipped and the list is
        // empty.
        infInfuencerRplyService.saveInfuencerRplyBatch(infInfuencerRplyDomainList);

    }
    /**
     * Reconciles one page of channel rooms with stored rooms. A room unknown to the store is
     * handed to saveInfuencerFromWx; otherwise every stored match is overwritten with channel data
     * and its state is moved to the channel's live_status.
     */
    private void updateData(List<Map<String, Object>> roomInfo, String tenantCode, Map<String, Object> param,String channelCode) throws ApiException {

        if (ListUtil.isEmpty(roomInfo)) {
            logger.error(SYS_CODE + ".updateData roomInfo is null", JsonUtil.buildNormalBinder().toJson(param));
            return;
        }
        for (Map<String, Object> room : roomInfo) {



            // Rooms lacking roomid or live_status are skipped entirely.
            if(null != room.get("roomid") && null != room.get("live_status")){

                Map<String, Object> map = new HashMap<>();
                String roomid = String.valueOf( room.get("roomid"));
                map.put("infuencerEcode", roomid);
                map.put("channelCode",channelCode);
                // A non-blank channelCode in param overrides the argument for the lookup. The same
                // precedence applies when writing channelCode below.
                if(param.get("channelCode") != null && StringUtils.isNotBlank(param.get("channelCode").toString())){
                    map.put("channelCode",param.get("channelCode").toString());
                }
                map.put("tenantCode", tenantCode);
                List<InfInfuencer> infInfuencerList = infInfuencerService.queryInfuencerList(map);
                if (ListUtil.isEmpty(infInfuencerList)) {
                    //没有主播时新增

                    saveInfuencerFromWx(room,tenantCode,param,channelCode);
                }else{
                    for (InfInfuencer infInfuencer :infInfuencerList) {
                        infInfuencer.setTenantCode(tenantCode);
                        // String.valueOf turns a missing key into the text "null", which is then
                        // stored.
                        infInfuencer.setInfuencerName(String.valueOf(room.get("name")));
                        infInfuencer.setInfuencerEcode(String.valueOf(room.get("roomid")));
                        infInfuencer.setInfuencerUrl(String.valueOf(room.get("cover_img")));
                        infInfuencer.setInfuencerUrl1(String.valueOf(room.get("share_img")));
                        // The stored state is kept for the full update; the state-change call below
                        // moves it to live_status.
                        Integer oldDataState = infInfuencer.getDataState();
                        // Channel times are seconds. The 1000L makes the multiplication long, for
                        // example 1700000000 * 1000L = 1700000000000 ms, where an int
                        // multiplication would overflow.
                        infInfuencer.setInfuencerStart(new Date(Integer.valueOf((Integer) room.get("start_time")) * 1000L));
                        infInfuencer.setInfuencerEnd(new Date(Integer.valueOf((Integer) room.get("end_time")) * 1000L));
                        infInfuencer.setInfuencerInfname(String.valueOf(room.get("anchor_name")));

                        // Member and goods fields are only overwritten when param carries a value.
                        if(param.get("memberMcode") != null){
                            infInfuencer.setMemberMcode(String.valueOf(param.get("memberMcode")));
                        }

                        if(param.get("memberMname") != null){
                            infInfuencer.setMemberMname(String.valueOf(param.get("memberMname")));
                        }

                        // The show flag is reset to 0 on every sync of an existing room.
                        infInfuencer.setInfuencerShow(0);

                        if(channelCode != null){
                            infInfuencer.setChannelCode(channelCode);
                        }
                        if(param.get("channelCode") != null && StringUtils.isNotBlank(param.get("channelCode").toString())){
                            infInfuencer.setChannelCode(param.get("channelCode").toString());
                        }
                        if(param.get("goodsClass") != null){
                            infInfuencer.setGoodsClass(String.valueOf(param.get("goodsClass")));
                        }

                        InfInfuencerDomain infInfuencerDomain = new InfInfuencerDomain();

                        try {
                            // A copy failure is only logged, and updateInfuencer still runs with
                            // whatever was copied.
                            BeanUtils.copyAllPropertys(infInfuencerDomain,infInfuencer);
                        }catch (Exception e){
                            logger.error(SYS_CODE + ".copyAllPropertys", e);
                        }

                        infInfuencerService.updateInfuencer(infInfuencerDomain);

                        Integer live_status = (Integer) room.get("live_status");
                        // The state call is made only when the channel's live_status differs from
                        // the stored state, and it passes the old state along with the new one.
                        if(!live_status.equals(oldDataState)){
                            infInfuencerService.updateInfuencerState(infInfuencer.getInfuencerId(),live_status,oldDataState,null);
                        }


                    }
                }
            }

        }
    }

    /**
     * Inserts a room seen on the channel but absent locally, only when param carries memberMcode.
     * The job entry puts only fchannelCode in param, so rooms that are new to the store are not
     * inserted on that path.
     */
    private void saveInfuencerFromWx(Map<String, Object> room, String tenantCode, Map<String, Object> param,String channelCode) {
        if(null == param || null == param.get("memberMcode")){
            return;
        }
        //没有主播时新增
        InfInfuencer infInfuencer = new InfInfuencer();
        infInfuencer.setTenantCode(tenantCode);
        infInfuencer.setInfuencerName(String.valueOf(room.get("name")));
        infInfuencer.setInfuencerEcode(String.valueOf(room.get("roomid")));
        infInfuencer.setInfuencerUrl(String.valueOf(room.get("cover_img")));
        infInfuencer.setInfuencerUrl1(String.valueOf(room.get("share_img")));
        // Unlike the update path, a new row takes live_status directly as its data state.
        infInfuencer.setDataState((Integer) room.get("live_status"));
        infInfuencer.setInfuencerStart(new Date(Integer.valueOf((Integer) room.get("start_time")) * 1000L));
        infInfuencer.setInfuencerEnd(new Date(Integer.valueOf((Integer) room.get("end_time")) * 1000L));
        infInfuencer.setInfuencerInfname(String.valueOf(room.get("anchor_name")));

        infInfuencer.setMemberMcode(String.valueOf(param.get("memberMcode")));

        // memberMname and goodsClass are written even when absent, storing the text "null". The
        // update path leaves them untouched instead.
        infInfuencer.setMemberMname(String.valueOf(param.get("memberMname")));

        infInfuencer.setInfuencerShow(0);

        // The argument channelCode is used first and replaced by a non-blank channelCode from
        // param, the same precedence as in updateData.
        infInfuencer.setChannelCode(channelCode);
        if(param.get("channelCode") != null && StringUtils.isNotBlank(param.get("channelCode").toString())){
            infInfuencer.setChannelCode(param.get("channelCode").toString());
        }
        infInfuencer.setGoodsClass(String.valueOf(param.get("goodsClass")));

        logger.error(SYS_CODE + ".resultMap6", infInfuencer);

        infInfuencerService.saveInfuencerByModel(infInfuencer);
    }


    /**
     * Builds the four-key reply returned by the public entry methods, and logs it at error level
     * even on success.
     */
    private Map<String, Object> resultMap(int code, String state, String dataObj, String msg) {
        Map<String,Object> resultMap = new HashMap<>();
        resultMap.put("code",code);
        resultMap.put("state",state);
        resultMap.put("dataObj",dataObj);
        resultMap.put("msg",msg);
        logger.error(SYS_CODE+".resultMap", JsonUtil.buildNormalBinder().toJson(resultMap));
        return resultMap;
    }

    /**
     * Pulls all replay pages for one room. All four codes are required, and paging advances as in
     * the room list (0, 99, 199, and so on).
     */
    @Override
    public Map<String, Object> saveSendInfuencerRplyList(String tenantCode, String infuencerRplyEcode, String infuencerCode,String channelCode, Integer start, Integer limit) throws ApiException {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)|| StringUtils.isBlank(infuencerRplyEcode)|| StringUtils.isBlank(infuencerCode)){
            return resultMap(-1,"error",tenantCode+"-"+channelCode,"操作失败");
        }
        boolean state = true;
        if(null == start){
            start = 0;
        }
        if(null == limit){
            limit = 100;
        }
        // sta lags start by one, so after the first page each offset is the previous one plus
        // limit minus one on the first step, then plus limit.
        Integer sta = start-1;
        while (state){
            state = sendGetInfuencerRplyLList(tenantCode,channelCode,start,limit,infuencerRplyEcode,infuencerCode);
            start = sta+limit;
            sta = start;
        }

        return resultMap(1,"success","","操作成功");
    }

    /**
     * Scheduled entry: it wraps fchannelCode into param and passes a null channelCode, so only
     * tenantCode has to be non-blank.
     */
    @Override
    public Map<String, Object> updateStateGetInfuencerListJob(String tenantCode,String fchannelCode,Integer start, Integer limit)
            throws ApiException {
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("fchannelCode", fchannelCode);
        return updateStateGetInfuencerList(tenantCode,null,start,limit,map);
    }
}

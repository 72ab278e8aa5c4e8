/*
 * Rebuilds one complete call chain from the distributed cache, where its events are grouped under
 * the chain's root id. onReceive pairs every request event with its response through merge and
 * rejects the chain if any event is missing or unpaired. It then queues the merged map on
 * MsgStore.evtStoreQueue for storage, and afterwards queues the tree from buildTree on
 * MsgStore.analyseQueue. Each rejection logs a warning and returns.
 */
package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.monitor.MEvent;
import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.support.ApiNode;
import com.talvibex.laser.service.monitor.support.ApiTree;
import com.talvibex.laser.service.monitor.support.MsgStore;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class EventReceiverImpl implements EventReceiver {
    private static final Logger logger = LoggerFactory.getLogger(EventReceiver.class);
    public static final String  ROOT_ID = "ROOTID";
    public static final String  REQ_MSG = "REQ";
    public static final String  RES_MSG = "RES";

    @Override
    public void onReceive(Map<String, String> paramMap) {
        String rootId = paramMap.get(ROOT_ID);
        if (StringUtils.isBlank(rootId)) {
            logger.warn("[RECEIVER]rootId:{} is null,discard msg!", rootId);
            return;
        }
        // The hash is deleted straight after it is read, before any checks, so a chain rejected
        // below cannot be picked up again from the cache.
        Map<String, String> map = DisUtil.getDisCache().getMapAll(rootId);
        DisUtil.getDisCache().del(rootId);
        if (map.size() == 0) {
            logger.warn("[RECEIVER]rootId:{} cache not exist,discard msg!", rootId);
            return;
        }

        // The root's response sits under the token built from rootId and RES. Removing it leaves
        // the map holding only the other events.
        String rootJson = map.remove(TokenUtil.genToken(rootId, RES_MSG));
        if (rootJson == null) {
            logger.warn("[RECEIVER]rootId:{} root res event missing,discard msg!", rootId);
            return;
        }
        MEvent root = JsonUtil.buildNonNullBinder().getJsonToObject(rootJson, MEvent.class);
        // Every level contributes one request and one response. For example, a root at level 3
        // expects 6 events: 5 remain in the map once the root response is removed, and 5 + 1 = 6
        // passes.
        if ((map.size() + 1) != root.getLevel() * 2) {// 事项丢失,丢弃该次调用动作
            logger.warn("[RECEIVER]rootId:{} some event missing,real:{},expect:{}*2 ,discard msg!", rootId,
                    map.size(), root.getLevel());
            return;
        }

        Map<String, AmmMEvtInfoDomain> mergeMap = new HashMap<String, AmmMEvtInfoDomain>();
        Map<String, MEvent> reqMap = new HashMap<String, MEvent>();
        Map<String, MEvent> resMap = new HashMap<String, MEvent>();
        // The root response is keyed by rootId, so the root request pairs with it only if that
        // request's selfId equals rootId. Otherwise it is left over and fails the check below.
        resMap.put(rootId, root);
        for (Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, String> entry = iter.next();
            MEvent me = JsonUtil.buildNonNullBinder().getJsonToObject(entry.getValue(), MEvent.class);
            // Any cache key containing REQ counts as a request. Every other key counts as a
            // response.
            if (entry.getKey().indexOf(REQ_MSG) > -1) {
                reqMap.put(me.getSelfId(), me);
            } else {
                resMap.put(me.getSelfId(), me);
            }
        }
        for (Iterator<Map.Entry<String, MEvent>> iter = reqMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, MEvent> entry = iter.next();
            MEvent res = null;
            // Matched responses are removed so that whatever is left in resMap afterwards is an
            // orphan.
            if ((res = resMap.remove(entry.getKey())) == null) {
                logger.warn("[RECEIVER]rootId:{}, res event:{} missing,discard msg!", rootId,
                        entry.getKey());
                return;
            }
            mergeMap.put(entry.getKey(), merge(entry.getValue(), res));
        }
        if (resMap.size() > 0) {
            logger.warn("[RECEIVER]rootId:{}, exist res event unmatch,left size:{},discard msg!",
                    rootId, resMap.size());
            return;
        }
        try {
            // If interrupted while waiting, the thread keeps its interrupt flag and the chain is
            // dropped before a tree is built, so it reaches neither queue.
            MsgStore.evtStoreQueue.put(mergeMap);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.warn("[RECEIVER]rootId:{} interrupted while storing events,discard msg!", rootId);
            return;
        }

        try {
            // An interrupt here happens after the events were already queued for storage, so they
            // are stored but never analysed.
            MsgStore.analyseQueue.put(buildTree(rootId, mergeMap));
        } catch (InterruptedException e) {Thread.currentThread().interrupt();}

    }

    /**
     * Groups events by API key with each outer event first, and makes one ApiNode per group whose
     * other events become inners. Every selfId in a group maps to that group's node, so an outer
     * event whose parentId names an inner event still attaches to the node holding that event. The
     * first element of each group becomes the node's outer event: if several events in a group are
     * outer, the last one seen is used, and if none is outer, an inner event is used. The root is
     * the node containing rootId, or null if no node contains it.
     */
    public ApiTree buildTree(String rootId, Map<String, AmmMEvtInfoDomain> map) {
        Map<String, List<AmmMEvtInfoDomain>> api2Info = new HashMap<String, List<AmmMEvtInfoDomain>>();
        for (Map.Entry<String, AmmMEvtInfoDomain> entry : map.entrySet()) {
            AmmMEvtInfoDomain info = entry.getValue();
            List<AmmMEvtInfoDomain> list = MapUtil.getList(api2Info, info.getApiKey());
            if (info.isOuter())
                list.add(0, info);
            else
                list.add(info);
        }

        List<AmmMEvtInfoDomain> outerInfos = new LinkedList<AmmMEvtInfoDomain>();
        Map<String, ApiNode> uid2node = new HashMap<String, ApiNode>();
        for (Map.Entry<String, List<AmmMEvtInfoDomain>> entry : api2Info.entrySet()) {
            List<AmmMEvtInfoDomain> list = entry.getValue();
            AmmMEvtInfoDomain outer = list.remove(0);
            ApiNode node = new ApiNode(outer);
            for (AmmMEvtInfoDomain evt : list) {
                node.getInners().add(evt);
                uid2node.put(evt.getSelfId(), node);
            }
            uid2node.put(outer.getSelfId(), node);
            outerInfos.add(outer);
        }

        for (AmmMEvtInfoDomain info : outerInfos) {
            ApiNode self = uid2node.get(info.getSelfId());
            ApiNode parent = uid2node.get(info.getParentId());
            if (parent != null) {
                parent.addChild(self);
                self.setParent(parent);
            }
        }
        ApiTree tree = new ApiTree();
        tree.setRoot(uid2node.get(rootId));
        return tree;
    }

    /**
     * Copies the properties both objects share from the request, then sets the end time, message
     * class, ext JSON and result fields from the response. If the request is marked as a visual
     * API but the response is not, the response's apiCode is used and the flag is cleared.
     */
    public static AmmMEvtInfoDomain merge(MEvent req, MEvent res) {
        AmmMEvtInfoDomain info = new AmmMEvtInfoDomain();
        BeanUtils.copyProperties(req, info);
        info.setStartTime(req.getInvokeTime());
        info.setReqMsgClass(req.getMsgClass());
        info.setReqExtJson(req.getExtJson());
        info.setEndTime(res.getInvokeTime());
        info.setResMsgClass(res.getMsgClass());
        info.setResExtJson(res.getExtJson());
        info.setResultCode(res.getResultCode());
        info.setResultType(res.getResultType());
        if (info.isVisualApi() && (!res.isVisualApi())) {
            info.setApiCode(res.getApiCode());
            info.setVisualApi(false);
        }
        return info;
    }
}

/*
 * Handles two inbound operations on member job list records for the fixed tenant "00000000" and
 * wraps every outcome in a JSON HTTP envelope. addMemjobList validates each incoming item and
 * loads the stored record for every code, which must be in state 0. For each item it then merges
 * the new fields over the stored ones, saves the result and moves the state from 0 to the
 * requested value; for state 1 it also saves a points list built from both records. sendMemjobList
 * checks a comma-separated code list, queries the matching records and hands them to sendToOA,
 * where a non-blank result means failure. Both public methods return through the same two private
 * builders, which share one ObjectMapper.
 */
package com.talvibex.laser.service.yankon.oa.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.router.HttpResponseBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.hw.saas.common.constant.ResultCodeEnum;
import com.talvibex.laser.service.yankon.oa.domain.MemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.yankon.oa.domain.ResponseData;
import com.talvibex.laser.service.reb.model.RebMemjobList;
import com.talvibex.laser.service.yankon.oa.service.MemjobListService;
import com.talvibex.laser.service.yankon.oa.utils.ValidatorUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

public class MemjobListServiceImpl extends BaseServiceImpl implements MemjobListService {

    /**
     * Shared by both response builders to serialize the payload and the envelope.
     */
    ObjectMapper mapper = new ObjectMapper();

    private String SYS_CODE = "yankonOA.MemjobListServiceImpl";

    /**
     * Upper bound on the number of codes in one sendMemjobList call, counted by splitting the
     * input on commas.
     */
    private final int MAX_SEND_COUNT = 200;

    private final String OA_MEMJOBLIST_URL = "oa.example";

    @Override
    public String addMemjobList(List<MemjobListDomain> memjobListDomainList) throws IOException {
        Map<String, Object> paramsMap = new HashMap<>();
        if (CollectionUtils.isEmpty(memjobListDomainList)) {
            logger.error(SYS_CODE + ".addMemjobList", "memjobList is empty!");
            // Covers both a null and an empty list; nothing is looked up or written.
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), ResultCodeEnum.INVALID_PARAM.getResultMsg()));
        }
        // Errors from all items are collected before rejecting, so one response lists every bad
        // item. str is reused later for lookup errors.
        StringBuilder sb = new StringBuilder(); String str = null;
        for (MemjobListDomain memjob : memjobListDomainList) {
            str = ValidatorUtil.validateDto(memjob);
            if (StringUtils.isNotBlank(str)) {
                // Any non-blank text from validateDto counts as a failure and is prefixed with the
                // item's code.
                sb.append(memjob.getMemjobListCode() + "参数错误：" + str);
            }
            Integer dataState = memjob.getDataState();
            // Only states 1 and 2 are accepted here; a null dataState is reported as illegal.
            if (dataState == null || (dataState != 1 && dataState != 2)) sb.append("审核状态非法;");
        }
        // A single invalid item rejects the whole batch before any router call.
        if (sb.length() > 0) {
            logger.error(SYS_CODE + ".addMemjobList", "memjobList param error!\t" + sb.toString());
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), sb.toString()));
        }
        // getOldMemjobList fills this map keyed by code. Every lookup finishes before the first
        // write, so a missing record or a stored state other than 0 rejects the batch with nothing
        // updated. A code sent twice is looked up twice and keeps one map entry.
        Map<String, RebMemjobList> oldRmjlMap = new HashMap<>();
        for (MemjobListDomain memjobListDomain : memjobListDomainList) {
            str = getOldMemjobList(memjobListDomain.getMemjobListCode(), "00000000", oldRmjlMap);
            if (StringUtils.isNotBlank(str)) {
                logger.error(SYS_CODE + ".addMemjobList.getMemjobListByCode", str);
                return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), str));
            }
        }
        for (MemjobListDomain memjobListDomain : memjobListDomainList) {
            RebMemjobListDomain rebMemjob = new RebMemjobListDomain();
            // The previous loop guarantees a map entry for every code. The stored record is copied
            // first and the incoming domain second, so incoming values win for properties both
            // share. Spring's copyProperties also copies nulls, so a null on the domain replaces
            // the stored value.
            BeanUtils.copyProperties(oldRmjlMap.get(memjobListDomain.getMemjobListCode()), rebMemjob);
            BeanUtils.copyProperties(memjobListDomain, rebMemjob);
            // Set after both copies so that no tenant value from the input or the stored record
            // survives.
            rebMemjob.setTenantCode("00000000");
            // The map is reused for each call and cleared first so that keys from the previous
            // call are not sent again.
            paramsMap.clear();
            paramsMap.put("rebMemjobListDomain", JsonUtil.buildNormalBinder().toJson(rebMemjob));
            getInternalRouter().inInvoke("reb.memjobList.updateMemjobList", paramsMap);
            paramsMap.clear();
            paramsMap.put("tenantCode", rebMemjob.getTenantCode());
            paramsMap.put("memjobListCode", memjobListDomain.getMemjobListCode());
            paramsMap.put("dataState", memjobListDomain.getDataState());
            // Old state 0 matches the state that getOldMemjobList required of every stored record.
            paramsMap.put("oldDataState", 0);
            paramsMap.put("map", null);
            getInternalRouter().inInvoke("reb.memjobList.updateMemjobListStateByCode", paramsMap);
            // Validation guarantees dataState is 1 or 2 here, so unboxing cannot see null. Only
            // state 1 produces a points list; state 2 stops after the state update.
            if (memjobListDomain.getDataState() == 1) {
                RebUpointsListDomain ruld = createRebUpointsList(oldRmjlMap.get(memjobListDomain.getMemjobListCode()), memjobListDomain);
                paramsMap.clear();
                paramsMap.put("rebUpointsListDomain", JsonUtil.buildNormalBinder().toJson(ruld));
                getInternalRouter().inInvoke("reb.upointsClear.saveUpointsByList", paramsMap);
            }
        }

        return buildSuccResponse(new ResponseData());
    }

    /**
     * Copies same-named properties from the incoming domain first. It then overrides type and
     * channel from the stored record, sets direction to "0", takes the number from memjobListLimit
     * and the operation mark from memjobAuremark.
     */
    private RebUpointsListDomain createRebUpointsList(RebMemjobList oldRmjl, MemjobListDomain newMjld) {
        RebUpointsListDomain ruld = new RebUpointsListDomain();
        BeanUtils.copyProperties(newMjld, ruld);
        ruld.setUpointsType(oldRmjl.getMemjobType());
        ruld.setUpointsListDirection("0");
        ruld.setUpointsListNum(newMjld.getMemjobListLimit());
        ruld.setUpointsListOpmark(newMjld.getMemjobAuremark());
        ruld.setChannelCode(oldRmjl.getFchannelClassifyCode());
        ruld.setChannelName(oldRmjl.getFchannelClassifyName());
        return ruld;
    }

    /**
     * Returns an empty string on success and records the stored entity in the map. Otherwise it
     * returns a message naming the code: an empty router reply, an unparsable reply, or a stored
     * state other than 0. The caller treats any non-blank return as failure.
     */
    private String getOldMemjobList(String memjobListCode, String tenantCode, Map<String, RebMemjobList> map) {
        Map<String, Object> paramsMap = new HashMap<>();
        String str ="";
        paramsMap.put("memjobListCode", memjobListCode);
        paramsMap.put("tenantCode", tenantCode);
        String json = (String) getInternalRouter().inInvoke("reb.memjobList.getMemjobListByCode", paramsMap);
        if (StringUtils.isBlank(json)) {
            str = memjobListCode +"\tmemjobList is null!";
            return str;
        }

        RebMemjobList oldMjl = (RebMemjobList) JsonUtil.buildNormalBinder().getJsonToObject(json, RebMemjobList.class);
        if (oldMjl == null) {
            str = memjobListCode + "\tmemjobList not exist!";
            return str;
        }
        if (oldMjl.getDataState() != 0) {
            str = memjobListCode + "\tmemjobList dataState not 0!";
            return str;
        }
        map.put(memjobListCode, oldMjl);
        return str;
    }

    @Override
    public String sendMemjobList(String memjobListCodes) throws IOException {
        logger.info(SYS_CODE + ".sendMemjobList-1", memjobListCodes);
        if (StringUtils.isBlank(memjobListCodes)) {
            logger.error(SYS_CODE + ".sendMemjobList", "memjobListCodes is null!");
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), "memjobListCodes is null!"));
        }
        // Counted with String.split, so "a,,b" counts 3 while a trailing comma in "a,b," is
        // dropped and counts 2. 201 codes are rejected, 200 pass.
        if (memjobListCodes.split(",").length > MAX_SEND_COUNT) {
            logger.error(SYS_CODE + ".sendMemjobList", "memjobListCode list must <= " + MAX_SEND_COUNT+ "!");
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), "同步记录过多，每次最多同步" + MAX_SEND_COUNT+ "条"));
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("fuzzy", false);
        // The whole comma-separated string goes in as one value with fuzzy set to false, and the
        // query map is sent as a JSON string.
        map.put("memjobListCode", memjobListCodes);
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke("reb.memjobList.queryMemjobListPage", paramsMap);
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".json is null ", JsonUtil.buildNormalBinder().toJson(map));
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), "memjobListCodes对应的数据不存在！"));
        }
        QueryResult<RebMemjobList> queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
        // A reply whose list is empty is treated the same as no reply.
        if (null == queryResult || CollectionUtils.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".sendMemjobList.queryMemjobListPage,memjobListCodes对应的数据不存在！ memjobListCodes:" + memjobListCodes);
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), "memjobListCodes对应的数据不存在！"));
        }

        //同步数据到OA
        String sendResult = sendToOA(queryResult.getList());
        if (StringUtils.isNotBlank(sendResult)) {
            logger.error(SYS_CODE + ".sendMemjobList.sendToOA error！ memjobListCodes:" + memjobListCodes, sendResult);
            return buildFailResponse(400, new ResponseData(ResultCodeEnum.INVALID_PARAM.getResultCode(), "同步OA失败"));
        }

        // The count is the number of records the query returned, which can be smaller than the
        // number of codes sent.
        return buildSuccResponse(new ResponseData(ResultCodeEnum.SUCCESS.getResultCode(), "成功同步OA" + queryResult.getList().size() + "条！"));
    }

    // Sending is not implemented; a null result counts as success
    private String sendToOA(List<RebMemjobList> list) {
        return null;
    }

    /**
     * No HTTP status is set here. The ResponseData is serialized to a JSON string and placed in
     * the body, then the whole bean is serialized again, so callers receive the body as a string
     * nested inside JSON.
     */
    private String buildSuccResponse(ResponseData<Object> responsData) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpBody(mapper.writeValueAsString(responsData));
        return mapper.writeValueAsString(responseBean);
    }

    /**
     * Same double serialization as the success builder, with the given status set on the envelope.
     */
    private String buildFailResponse(int httpStatus, ResponseData<Object> responsData) throws JsonProcessingException {
        HttpResponseBean responseBean = new HttpResponseBean();
        responseBean.setHttpStatus(httpStatus);
        responseBean.setHttpBody(mapper.writeValueAsString(responsData));
        return mapper.writeValueAsString(responseBean);
    }
}

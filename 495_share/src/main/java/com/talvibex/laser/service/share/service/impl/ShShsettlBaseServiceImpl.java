/*
 * Ties together settlement operation records, settlement lists, settlement accounts and their
 * users by calling three injected services, and hands any send records that are produced to
 * background put pools. The two operation-batch entry points check a single bean, wrap it in a
 * one-element list for the batch save, and then queue what was saved. The state-change entry point
 * selects lists by tenant, operation and old state, moves each list to the new state, and gathers
 * every returned channel-send record into one pool submission. All three fields are set only
 * through setters, so wiring must finish before any method runs.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlUserBean;
import com.talvibex.laser.service.share.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.share.model.AllDataDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlListMap;
import com.talvibex.laser.service.share.model.ShShsettlOplist;
import com.talvibex.laser.service.share.send.ChannelSendPutThread;
import com.talvibex.laser.service.share.send.SendPutThread;
import com.talvibex.laser.service.share.service.ShShsettlBaseService;
import com.talvibex.laser.service.share.service.ShShsettlOplistService;
import com.talvibex.laser.service.share.service.ShShsettlService;
import com.talvibex.laser.service.share.service.ShShsettlUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结算基础服务
 */
public class ShShsettlBaseServiceImpl extends BaseServiceImpl implements ShShsettlBaseService {
    private static final String SYS_CODE = "sh.ShShsettlBaseServiceImpl";

    /**
     * Set only through its setter, and every public method except saveShsettlUser dereferences it,
     * so a call made before injection fails with a NullPointerException.
     */
    private ShShsettlOplistService shShsettlOplistService;
    /**
     * Has package-private access, and only saveShsettlUser and queryShsettlBaseData read it.
     */
    ShShsettlUserService shShsettlUserService;
    /**
     * Only saveShsettlUser uses it, to create the settlement whose generated code is then written
     * onto the user.
     */
    ShShsettlService shShsettlService;

    public void setShShsettlUserService(ShShsettlUserService shShsettlUserService) {
        this.shShsettlUserService = shShsettlUserService;
    }

    public void setShShsettlService(ShShsettlService shShsettlService) {
        this.shShsettlService = shShsettlService;
    }

    public void setShShsettlOplistService(ShShsettlOplistService shShsettlOplistService) {
        this.shShsettlOplistService = shShsettlOplistService;
    }

    @Override
    public void autoSendList(ShShsettlOplist shShsettlOplist) {
        List<ShChannelsend> shShsettlListList = shShsettlOplistService.saveSendList(shShsettlOplist);
        if (ListUtil.isNotEmpty(shShsettlListList)) {
            ShChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(ShChannelsendServiceImpl.getSendService(), shShsettlListList));
        }
    }

    @Override
    public List<ShChannelsend> sendSaveSendList(ShShsettlOplist shShsettlOplist) {
        return shShsettlOplistService.saveSendList(shShsettlOplist);
    }

    @Override
    public void sendSaveTransferList(ShShsettlList shShsettlList) {
        shShsettlOplistService.saveSendTransferList(shShsettlList);
    }

    @Override
    public String syncShsettlOplistBatch(ShShsettlOplistBean shShsettlOplistBean) throws ApiException {
        if (null == shShsettlOplistBean) {
            return "error";
        }
        if (StringUtils.isBlank(shShsettlOplistBean.getMemberBcode())) {
            logger.error("sh.ShShsettlBaseServiceImpl.syncShsettlOplistBatch", JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));
            return "error";
        }
        // Builds a one-element list because the batch save accepts only lists.
        List<ShShsettlOplistBean> shShsettlOplistBeanList = new ArrayList<>();
        shShsettlOplistBeanList.add(shShsettlOplistBean);
        List<ShShsettlOplist> list = shShsettlOplistService.saveShsettlOplistBatchRe(shShsettlOplistBeanList);
        if (ListUtil.isNotEmpty(list)) {
            ShShsettlOplistServiceImpl.getSendService().addPutPool(new SendPutThread(ShShsettlOplistServiceImpl.getSendService(), list));
        } else {
            logger.error("sh.ShShsettlBaseServiceImpl.syncShsettlOplistBatch.list");
        }
        return "success";
    }

    @Override
    public String sendShsettlOplistBatch(ShShsettlOplistBean shShsettlOplistBean) throws ApiException {
        if (null == shShsettlOplistBean) {
            return "error";
        }
        if (StringUtils.isBlank(shShsettlOplistBean.getMemberBcode())) {
            logger.error("sh.ShShsettlBaseServiceImpl.syncShsettlOplistBatch", JsonUtil.buildNormalBinder().toJson(shShsettlOplistBean));
            return "error";
        }
        List<ShShsettlOplistBean> shShsettlOplistBeanList = new ArrayList<>();
        shShsettlOplistBeanList.add(shShsettlOplistBean);
        List<ShShsettlOplist> list = shShsettlOplistService.saveShsettlOplistBatchByCode(shShsettlOplistBeanList);
        if (ListUtil.isNotEmpty(list)) {
            for (ShShsettlOplist shShsettlOplist : list) {
                autoSendList(shShsettlOplist);
            }
        } else {
            logger.error("sh.ShShsettlBaseServiceImpl.syncShsettlOplistBatch.list");
        }
        return "success";
    }

    @Override
    public String saveShsettlUser(ShShsettlUserBean shShsettlUserBean) throws ApiException {
        if (null == shShsettlUserBean) {
            return null;
        }
        ShShsettlDomain shShsettlDomain = new ShShsettlDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlDomain, shShsettlUserBean);
        } catch (Exception e) {
        }
        shShsettlDomain.setMemberCode(shShsettlUserBean.getMemberBcode());
        shShsettlDomain.setMemberName(shShsettlUserBean.getMemberBname());
        shShsettlDomain.setShsettlName(shShsettlUserBean.getMemberBname());
        String code = shShsettlService.saveShsettl(shShsettlDomain);
        // The same bean object, not a copy, is updated and saved, so the caller's bean ends up
        // holding shsettlCode.
        ShShsettlUserDomain shShsettlUserDomain = shShsettlUserBean;
        shShsettlUserDomain.setShsettlCode(code);
        shShsettlUserService.saveShsettlUser(shShsettlUserDomain);
        return code;
    }

    @Override
    public AllDataDomain queryShsettlBaseData(Map<String, Object> param) {
        int newUserNums = shShsettlUserService.queryShsettlUserCount(param);
        int orderNum = shShsettlOplistService.queryShsettlListOrderNum(param);
        int userNum = shShsettlOplistService.queryShsettlListUserNum(param);
        ShShsettlList shShsettlList = shShsettlOplistService.queryShsettlListMoney(param);
        AllDataDomain allDataDomain = new AllDataDomain();
        allDataDomain.setNewUserNums(newUserNums);
        allDataDomain.setOrderNum(orderNum);
        allDataDomain.setUserNum(userNum);
        allDataDomain.setOrderMoney(BigDecimal.ZERO);
        allDataDomain.setOrderShMoney(BigDecimal.ZERO);
        if (null != shShsettlList) {
            allDataDomain.setOrderMoney(shShsettlList.getShsettlOplistOpamt());
            allDataDomain.setOrderShMoney(shShsettlList.getShsettlListAmt());
        }
        return allDataDomain;
    }

    @Override
    public String updateShShsettlList(ShShsettlListMap shShsettlListMap) throws ApiException {
        if (null == shShsettlListMap) {
            logger.error("sh.ShShsettlBaseServiceImpl.updateShShsettlList.shShsettlListMap", "shShsettlListMap is null");
            return "error";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", shShsettlListMap.getTenantCode());
        map.put("shsettlOplistOp", shShsettlListMap.getShsettlOplistOp());
        // The query key "dataState" holds the old state here, so the query selects lists that are
        // still in the state being moved from.
        map.put("dataState", shShsettlListMap.getOldDataState());
        logger.error("sh.ShShsettlBaseServiceImplupdateShShsettlList.shShsettlListMap", JsonUtil.buildNormalBinder().toJson(shShsettlListMap));
        QueryResult<ShShsettlList> shShsettlListQueryResult = shShsettlOplistService.queryShsettlListPage(map);
        if (null == shShsettlListQueryResult || ListUtil.isEmpty(shShsettlListQueryResult.getList())) {
            logger.error("sh.ShShsettlBaseServiceImpl.updateShShsettlList.shShsettlListQueryResult.shShsettlListMap", JsonUtil.buildNormalBinder().toJson(shShsettlListMap));
            return "success";
        }
        List<ShChannelsend> shShsettlListList = new ArrayList<>();
        for (ShShsettlList shShsettlList : shShsettlListQueryResult.getList()) {
            // The expected old state is taken from each queried row rather than from the request,
            // and no extra parameter map is passed.
            List<ShChannelsend> shChannelsends = shShsettlOplistService.updateShsettlListStateByCodeToSend(shShsettlList.getTenantCode(), shShsettlList.getShsettlListCode(), shShsettlListMap.getDataState(), shShsettlList.getDataState(), null);
            logger.error("sh.ShShsettlBaseServiceImplupdateShShsettlList.shChannelsends-tenantCode-shsettlListCode-dataState-oldDataState", JsonUtil.buildNormalBinder().toJson(shChannelsends) + "---" + shShsettlList.getTenantCode() + "---" + shShsettlList.getShsettlListCode() + "---" + shShsettlListMap.getDataState() + "---" + shShsettlList.getDataState());
            if (ListUtil.isNotEmpty(shChannelsends)) {
                shShsettlListList.addAll(shChannelsends);
            }
        }
        // Submits one task for all lists together, and only when at least one update returned
        // records.
        if (ListUtil.isNotEmpty(shShsettlListList)) {
            ShChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(ShChannelsendServiceImpl.getSendService(), shShsettlListList));
        }
        return "success";
    }

}

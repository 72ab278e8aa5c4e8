/*
 * Declares the remote contract for distribution commission work. It covers batching operation
 * records, producing ShChannelsend send records from an operation record, pushing settlement
 * lists, adding distribution users and changing commission flow entries. Results are a String, a
 * ShChannelsend list, or nothing.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.share.domain.ShShsettlOplistBean;
import com.talvibex.laser.service.share.domain.ShShsettlUserBean;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.share.model.ShShsettlListMap;
import com.talvibex.laser.service.share.model.ShShsettlOplist;

import java.util.List;

@ApiService(id="shShsettlBaseService",name="分销分佣",description="分销分佣服务")
public interface ShShsettlBaseService extends BaseService {
    /**
     *
     *异步分销分佣业务记录批量新增
     * @param shShsettlOplistBean
     * @return
     */
    @ApiMethod(code = "sh.shsettlBase.syncShsettlOplistBatch", name = "异步分销分佣业务记录批量新增", paramStr = "shShsettlOplistBean", description = "异步分销分佣业务记录批量新增")
    String syncShsettlOplistBatch(ShShsettlOplistBean shShsettlOplistBean) throws ApiException;

    /**
     * sendSaveSendList and the autoSendList method after it take the same ShShsettlOplist
     * parameter and share one display name. Only their codes and return types, a ShChannelsend
     * list versus void, tell them apart.
     */
    @ApiMethod(code = "sh.shsettlBase.sendSaveSendList", name = "异步分销分佣", paramStr = "shShsettlOplist", description = "异步分销分佣")
    List<ShChannelsend> sendSaveSendList(ShShsettlOplist shShsettlOplist);
    /**
     * 数据发送
     */
    @ApiMethod(code = "sh.shsettlBase.autoSendList", name = "异步分销分佣", paramStr = "shShsettlOplist", description = "异步分销分佣")
    void autoSendList(ShShsettlOplist shShsettlOplist);
    /**
     * Like the two methods above it, this declares no ApiException, unlike the sync, user and
     * list-update methods.
     */
    @ApiMethod(code = "sh.shsettlBase.sendSaveTransferList", name = "异步分销分佣推送", paramStr = "shShsettlList", description = "异步分销分佣推送")
    void sendSaveTransferList(ShShsettlList shShsettlList);


    @ApiMethod(code = "sh.shsettlBase.saveShsettlUser", name = "分销用户新增", paramStr = "shShsettlUserBean", description = "分销用户新增")
    String saveShsettlUser(ShShsettlUserBean shShsettlUserBean) throws ApiException;

    /**
     * Takes a ShShsettlListMap as its only parameter. Like saveShsettlUser and
     * syncShsettlOplistBatch, it returns a String and declares ApiException.
     */
    @ApiMethod(code = "sh.shsettlBase.updateShShsettlList", name = "修改分佣流水", paramStr = "shShsettlListMap", description = "修改分佣流水")
    String updateShShsettlList(ShShsettlListMap shShsettlListMap) throws ApiException;
}

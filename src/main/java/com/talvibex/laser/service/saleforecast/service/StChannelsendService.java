/*
 * Declares the service-bus contract for four record families: StChannelsend, StChannelsendBak,
 * StChannelsendlist and StChannelsendlistbak. Each family gets the same set of operations, and
 * each operation is registered under an ApiMethod code: single and batch save, a state change by
 * integer ID or by tenant code plus record code, a full update from a Domain object, get and
 * delete by ID or code, and a paged query driven by a parameter map. Saves and updates take Domain
 * types, while reads return the model types. Four more operations join the families: one takes an
 * StChannelsend and returns StChannelsendlist records, its batch form returns StChannelsend
 * models, one pushes a single list record, and one parameterless method loads processing.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendBakDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendlistDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendlistbakDomain;
import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.saleforecast.model.StChannelsendBak;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlist;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水 服务类
 */
@ApiService(id = "stChannelsendService", name = "渠道信息推送流水", description = "渠道信息推送流水服务")
public interface StChannelsendService extends BaseService {


    /**
     * 保存渠道信息推送流水
     *
     * @param stChannelsendDomain 渠道信息推送流水Domain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsend.saveChannelsend", name = "渠道信息推送流水新增", paramStr = "stChannelsendDomain", description = "渠道信息推送流水新增")
    String saveChannelsend(StChannelsendDomain stChannelsendDomain) throws ApiException;


    /**
     * Batch counterpart of saveChannelsend. The whole list arrives in one call and a single String
     * comes back rather than one per element, so callers cannot map a result to an individual
     * entry from the return value alone.
     */
    @ApiMethod(code = "st.channelsend.saveChannelsendBatch", name = "渠道信息推送流水批量新增", paramStr = "stChannelsendDomainList", description = "渠道信息推送流水批量新增")
    String saveChannelsendBatch(List<StChannelsendDomain> stChannelsendDomainList) throws ApiException;



    /**
     * 编辑渠道信息推送流水
     *
     * @param channelsendId,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
    void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;


    /**
     * Same state change as updateChannelsendState, but the record is addressed by tenantCode
     * together with channelsendCode instead of the integer ID. The paramStr lists all five
     * arguments in order, with map standing for paramMap.
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
    void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;


    /**
     * Edits a record from its Domain form, while the reads in this family return the StChannelsend
     * model. The Domain type is the input shape for saves and updates throughout the interface.
     */
    @ApiMethod(code = "st.channelsend.updateChannelsend", name = "渠道信息推送流水修改", paramStr = "stChannelsendDomain", description = "渠道信息推送流水修改")
    void updateChannelsend(StChannelsendDomain stChannelsendDomain)
            throws ApiException;

    /**
     * 根据ID获取
     */
    @ApiMethod(code = "st.channelsend.getChannelsend", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水")
    StChannelsend getChannelsend(Integer channelsendId);

    /**
     * Deletes by integer ID and declares ApiException, while getChannelsend by ID declares none,
     * so a caller's error handling differs between the two ID-keyed calls.
     */
    @ApiMethod(code = "st.channelsend.deleteChannelsend", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水")
    void deleteChannelsend(Integer channelsendId)
            throws ApiException;

    /**
     * 查询渠道信息推送流水
     */
    @ApiMethod(code = "st.channelsend.queryChannelsendPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
    QueryResult<StChannelsend> queryChannelsendPage(Map<String, Object> paramMap);

    /**
     * Addresses the record by tenantCode plus channelsendCode instead of the ID, and both must be
     * passed. Unlike getChannelsend, this variant declares ApiException.
     */
    @ApiMethod(code = "st.channelsend.getChannelsendByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水")
    StChannelsend getChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException;

    /**
     * Code-keyed delete taking the same tenantCode and channelsendCode pair as
     * getChannelsendByCode, so a record found by one can be removed by the other with identical
     * arguments.
     */
    @ApiMethod(code = "st.channelsend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水")
    void deleteChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException;

    /**
     * 保存渠道信息推送流水
     *
     * @param stChannelsendBakDomain 渠道信息推送流水Domain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsend.saveChannelsendBak", name = "渠道信息推送流水新增", paramStr = "stChannelsendBakDomain", description = "渠道信息推送流水新增")
    String saveChannelsendBak(StChannelsendBakDomain stChannelsendBakDomain) throws ApiException;


    /**
     * Batch save for the Bak family. Like saveChannelsendBatch, it returns a single String for the
     * whole list.
     */
    @ApiMethod(code = "st.channelsend.saveChannelsendBakBatch", name = "渠道信息推送流水批量新增", paramStr = "stChannelsendBakDomainList", description = "渠道信息推送流水批量新增")
    String saveChannelsendBakBatch(List<StChannelsendBakDomain> stChannelsendBakDomainList) throws ApiException;



    /**
     * 编辑渠道信息推送流水
     *
     * @param channelsendBakId,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendBakState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
    void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;


    /**
     * Code-keyed state update for the Bak family. Its key argument is channelsendBakCode, and
     * paramStr names the five arguments in declaration order with map for paramMap.
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendBakStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
    void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;


    /**
     * Full update of a Bak record from StChannelsendBakDomain. All codes in this family keep the
     * st.channelsend prefix and differ from the main family only by Bak in the method part.
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendBak", name = "渠道信息推送流水修改", paramStr = "stChannelsendBakDomain", description = "渠道信息推送流水修改")
    void updateChannelsendBak(StChannelsendBakDomain stChannelsendBakDomain)
            throws ApiException;

    /**
     * 根据ID获取
     */
    @ApiMethod(code = "st.channelsend.getChannelsendBak", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendBakId", description = "根据ID获取渠道信息推送流水")
    StChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
     * ID-keyed delete for the Bak family, mirroring deleteChannelsend with channelsendBakId as the
     * key and also declaring ApiException.
     */
    @ApiMethod(code = "st.channelsend.deleteChannelsendBak", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendBakId", description = "根据ID删除渠道信息推送流水")
    void deleteChannelsendBak(Integer channelsendBakId)
            throws ApiException;

    /**
     * 查询渠道信息推送流水
     */
    @ApiMethod(code = "st.channelsend.queryChannelsendBakPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
    QueryResult<StChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);

    /**
     * Bak lookup by tenantCode and channelsendBakCode that returns the StChannelsendBak model. It
     * declares ApiException, unlike getChannelsendBak by ID.
     */
    @ApiMethod(code = "st.channelsend.getChannelsendBakByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道信息推送流水")
    StChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode)
            throws ApiException;

    /**
     * Removes a Bak record by the same tenantCode and channelsendBakCode pair that
     * getChannelsendBakByCode accepts.
     */
    @ApiMethod(code = "st.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道信息推送流水")
    void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode)
            throws ApiException;

    /**
     * 保存渠道信息推送流水
     *
     * @param stChannelsendlistDomain 渠道信息推送流水Domain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsend.saveChannelsendlist", name = "渠道信息推送流水新增", paramStr = "stChannelsendlistDomain", description = "渠道信息推送流水新增")
    String saveChannelsendlist(StChannelsendlistDomain stChannelsendlistDomain) throws ApiException;


    /**
     * Unlike every other batch save in this interface, this one returns List<StChannelsendlist>
     * rather than a String, so callers get the saved list records back as model objects.
     */
    @ApiMethod(code = "st.channelsend.saveChannelsendlistBatch", name = "渠道信息推送流水批量新增", paramStr = "stChannelsendlistDomainList", description = "渠道信息推送流水批量新增")
    List<StChannelsendlist> saveChannelsendlistBatch(List<StChannelsendlistDomain> stChannelsendlistDomainList) throws ApiException;



    /**
     * 编辑渠道信息推送流水
     *
     * @param channelsendlistId,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendlistState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
    void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;


    /**
     * State update for list records addressed by tenantCode and a code passed as channelsendCode.
     * The arguments follow the same dataState, oldDataState, paramMap order as the ID-keyed form.
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendlistStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
    void updateChannelsendlistStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;


    /**
     * Full update of a list record from StChannelsendlistDomain, declaring ApiException like the
     * other updates.
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendlist", name = "渠道信息推送流水修改", paramStr = "stChannelsendlistDomain", description = "渠道信息推送流水修改")
    void updateChannelsendlist(StChannelsendlistDomain stChannelsendlistDomain)
            throws ApiException;

    /**
     * 根据ID获取
     */
    @ApiMethod(code = "st.channelsend.getChannelsendlist", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendlistId", description = "根据ID获取渠道信息推送流水")
    StChannelsendlist getChannelsendlist(Integer channelsendlistId);

    /**
     * ID-keyed delete for list records. It declares ApiException, where getChannelsendlist by ID
     * does not.
     */
    @ApiMethod(code = "st.channelsend.deleteChannelsendlist", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendlistId", description = "根据ID删除渠道信息推送流水")
    void deleteChannelsendlist(Integer channelsendlistId)
            throws ApiException;

    /**
     * 查询渠道信息推送流水
     */
    @ApiMethod(code = "st.channelsend.queryChannelsendlistPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
    QueryResult<StChannelsendlist> queryChannelsendlistPage(Map<String, Object> paramMap);

    /**
     * Fetches a single list record by tenantCode and channelsendlistCode, returning the
     * StChannelsendlist model, and declares ApiException.
     */
    @ApiMethod(code = "st.channelsend.getChannelsendlistByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水")
    StChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;

    /**
     * Deletes a list record by tenantCode and channelsendlistCode, the same pair that
     * getChannelsendlistByCode takes.
     */
    @ApiMethod(code = "st.channelsend.deleteChannelsendlistByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水")
    void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;

    /**
     * 保存渠道信息推送流水
     *
     * @param stChannelsendlistbakDomain 渠道信息推送流水Domain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsend.saveChannelsendlistbak", name = "渠道信息推送流水新增", paramStr = "stChannelsendlistbakDomain", description = "渠道信息推送流水新增")
    String saveChannelsendlistbak(StChannelsendlistbakDomain stChannelsendlistbakDomain) throws ApiException;


    /**
     * Batch save for listbak records. It returns one String for the whole list, like the main and
     * Bak batch saves and unlike saveChannelsendlistBatch.
     */
    @ApiMethod(code = "st.channelsend.saveChannelsendlistbakBatch", name = "渠道信息推送流水批量新增", paramStr = "stChannelsendlistbakDomainList", description = "渠道信息推送流水批量新增")
    String saveChannelsendlistbakBatch(List<StChannelsendlistbakDomain> stChannelsendlistbakDomainList) throws ApiException;



    /**
     * 编辑渠道信息推送流水
     *
     * @param channelsendlistbakId,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendlistbakState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
    void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;


    /**
     * State update for listbak records addressed by tenantCode and channelsendlistCode. The
     * arguments follow the same dataState, oldDataState, paramMap order as the other state
     * methods.
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendlistbakStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
    void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;


    /**
     * Full update of a listbak record from StChannelsendlistbakDomain.
     */
    @ApiMethod(code = "st.channelsend.updateChannelsendlistbak", name = "渠道信息推送流水修改", paramStr = "stChannelsendlistbakDomain", description = "渠道信息推送流水修改")
    void updateChannelsendlistbak(StChannelsendlistbakDomain stChannelsendlistbakDomain)
            throws ApiException;

    /**
     * 根据ID获取
     */
    @ApiMethod(code = "st.channelsend.getChannelsendlistbak", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendlistbakId", description = "根据ID获取渠道信息推送流水")
    StChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

    /**
     * ID-keyed delete for listbak records, using channelsendlistbakId as the key.
     */
    @ApiMethod(code = "st.channelsend.deleteChannelsendlistbak", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendlistbakId", description = "根据ID删除渠道信息推送流水")
    void deleteChannelsendlistbak(Integer channelsendlistbakId)
            throws ApiException;

    /**
     * 查询渠道信息推送流水
     */
    @ApiMethod(code = "st.channelsend.queryChannelsendlistbakPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
    QueryResult<StChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> paramMap);

    /**
     * Listbak lookup keyed by tenantCode and channelsendlistCode. It declares ApiException, unlike
     * getChannelsendlistbak by ID.
     */
    @ApiMethod(code = "st.channelsend.getChannelsendlistbakByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水")
    StChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;

    /**
     * Deletes a listbak record by the same tenantCode and channelsendlistCode pair used for
     * lookup.
     */
    @ApiMethod(code = "st.channelsend.deleteChannelsendlistbakByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水")
    void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)
            throws ApiException;


    /**
     * Takes an StChannelsend model rather than a Domain and returns StChannelsendlist records,
     * making it the declared link from a send record to list records. On the bus it is registered
     * as st.channelsend.saveSendChannelsend, which differs from the Java name
     * saveSendOrgChannelsend, so bus callers must use the code.
     */
    @ApiMethod(code = "st.channelsend.saveSendChannelsend", name = "发送数据", paramStr = "stChannelsend", description = "发送数据")
    public List<StChannelsendlist> saveSendOrgChannelsend(StChannelsend stChannelsend)
            throws ApiException;

    /**
     * Batch form of the send step, accepting Domain objects and returning StChannelsend models.
     * Its code, saveSendChannelsendBatch, differs from the Java name saveSendOrgChannelsendBatch.
     */
    @ApiMethod(code = "st.channelsend.saveSendChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "stChannelsendDomain", description = "渠道数据发送批量新增")
    public List<StChannelsend> saveSendOrgChannelsendBatch(List<StChannelsendDomain> stChannelsendDomainList)
            throws ApiException;

    /**
     * Pushes a single StChannelsendlist and returns a String. This method and
     * loadSendChannelsendlistProcess are the only two registered under the st.channelsendlist
     * prefix rather than st.channelsend.
     */
    @ApiMethod(code = "st.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "stChannelsendlist", description = "推送数据")
    public String saveApiSendChannelsendlist( StChannelsendlist  stChannelsendlist)
            throws ApiException;

    /**
     * Takes no arguments, returns nothing and declares no ApiException, so its paramStr is empty.
     * Any failure can reach callers only as an unchecked exception.
     */
    @ApiMethod(code = "st.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendChannelsendlistProcess();

}

/*
 * Manages gift-send configuration records: it checks and fills in incoming domains, copies them
 * into GtGiftSend models and persists them through GtGiftSendMapper, and stores their recipient
 * rows through the gift-send-list service and mapper. When a record is created with sendState 1,
 * or its verify state moves from 1 to 2 on update, send() reads the stored recipient rows back,
 * builds GtGiftUserBean entries and passes them to an async call. The verify transition also
 * builds an SMS request for the recipients' de-duplicated phone numbers and passes it to a second
 * async call. Recipient rows must be saved before send() runs, because send() reads them from the
 * database rather than from the domain.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftSendMapper;
import com.talvibex.laser.service.gt.dao.GtGiftSendlistMapper;
import com.talvibex.laser.service.gt.domain.GtGiftSendDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSendReDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSendlistDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserBean;
import com.talvibex.laser.service.gt.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.gt.model.GtGiftSend;
import com.talvibex.laser.service.gt.model.GtGiftSendlist;
import com.talvibex.laser.service.gt.service.GtGiftSendService;
import com.talvibex.laser.service.gt.service.GtGiftSendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * gt 礼包发送配置(GiftSend)服务实现类
 *
 */
public class GtGiftSendServiceImpl extends BaseServiceImpl implements GtGiftSendService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the method that built the key.
     */
    private static final String SYS_CODE = "gt.GIFT.GtGiftSendServiceImpl";

    public void setGtGiftSendMapper(GtGiftSendMapper gtGiftSendMapper) {
        this.gtGiftSendMapper = gtGiftSendMapper;
    }

    private GtGiftSendMapper gtGiftSendMapper;

    public void setGtGiftSendlistMapper(GtGiftSendlistMapper gtGiftSendlistMapper) {
        this.gtGiftSendlistMapper = gtGiftSendlistMapper;
    }

    /**
     * Used directly to delete a record's recipient rows and to read them back in send(); the rows
     * are saved through gtGiftSendlistService instead.
     */
    private GtGiftSendlistMapper gtGiftSendlistMapper;
    public void setGtGiftSendlistService(
            GtGiftSendlistService gtGiftSendlistService) {
        this.gtGiftSendlistService = gtGiftSendlistService;
    }

    /**
     * Batch-saves recipient rows on create and edit, and pages them in sendPhone when the domain
     * carries no list of its own.
     */
    private GtGiftSendlistService gtGiftSendlistService;
    /**
     * Asks the database for its clock so that timestamps come from the database rather than the
     * JVM; on failure it logs and returns null, so the gmt fields it feeds can end up null.
     */
    private Date getSysDate() {
        try {
            return this.gtGiftSendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Errors are concatenated into one string and an empty string means valid, which is why
     * callers test isNotBlank; a null domain returns a fixed message at once.
     */
    private String checkGiftSend(GtGiftSendDomain gtGiftSendDomain) {
        if (null == gtGiftSendDomain) {
            return "参数为空";
        }
        String error = "";

        if (StringUtils.isBlank(gtGiftSendDomain.getTenantCode())) {
            error += "TenantCode为空;";
        }

        return error;
    }

    /**
     * gmtCreate and dataState are only filled when absent, but gmtModified is always overwritten.
     * A blank giftSendCode gets a UUID, so every inserted record has a code for its recipient rows
     * to point at. Each getSysDate call is a separate query.
     */
    private void setGiftSendDefault(GtGiftSend gtGiftSend) {
        if (null == gtGiftSend) {
            return;
        }
        if (null == gtGiftSend.getDataState()) {
            gtGiftSend.setDataState(0);
        }
        if (null == gtGiftSend.getGmtCreate()) {
            gtGiftSend.setGmtCreate(this.getSysDate());
        }
        gtGiftSend.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(gtGiftSend.getGiftSendCode())) {
            gtGiftSend.setGiftSendCode(this.createUUIDString());
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the query fails, so callers cannot tell
     * the two apart.
     */
    private int getGiftSendMaxCode() {
        int count = 0;
        try {
            count = this.gtGiftSendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftSendMaxCode", e);
        }
        return count;
    }

    /**
     * On update only the modified time is refreshed; creation time and code keep whatever the
     * copied domain and the stored row hold.
     */
    private void setGiftSendUpdataDefault(GtGiftSend gtGiftSend) {
        if (null == gtGiftSend) {
            return;
        }
        gtGiftSend.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored silently, while any mapper failure is rethrown as ApiException with
     * the cause attached.
     */
    private void saveGiftSendModel(GtGiftSend gtGiftSend) throws ApiException {
        if (null == gtGiftSend) {
            return;
        }
        try {
            this.gtGiftSendMapper.insert(gtGiftSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftSendModel.ex", e);
        }
    }

    /**
     * All models go in one insertBatch call, so one failing row fails the whole call; a null or
     * empty list does nothing.
     */
    private void saveGiftSendBatchModel(List<GtGiftSend> gtGiftSendList) throws ApiException {
        if (null == gtGiftSendList || gtGiftSendList.isEmpty()) {
            return;
        }
        try {
            this.gtGiftSendMapper.insertBatch(gtGiftSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftSendBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a failed query (the error is only logged), so a
     * null result does not prove the row is absent.
     */
    private GtGiftSend getGiftSendModelById(Integer giftSendId) {
        if (null == giftSendId) {
            return null;
        }
        try {
            return this.gtGiftSendMapper.selectByPrimaryKey(giftSendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftSendModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without querying; errors are logged and also yield null.
     */
    private GtGiftSend getGiftSendModelByCode(Map<String, Object> maps) {
        if (null == maps || maps.isEmpty()) {
            return null;
        }
        try {
            return this.gtGiftSendMapper.getByCode(maps);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftSendModelByCode", e);
            return null;
        }
    }
    /**
     * Exactly one row must be deleted: both 0 rows and more than one row raise the ".num"
     * ApiException, as does a mapper exception.
     */
    private void delGiftSendModelByCode(Map<String, Object> gtGiftSendMap) {
        if (null == gtGiftSendMap || gtGiftSendMap.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.gtGiftSendMapper.delByCode(gtGiftSendMap);
        } catch (Exception e) {
        throw new ApiException(SYS_CODE + ".delGiftSendModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delGiftSendModelByCode.num");
        }
    }
    /**
     * A null id is a silent no-op; otherwise the delete must affect exactly one row or ".num" is
     * thrown.
     */
    private void deleteGiftSendModel(Integer giftSendId) throws ApiException {
        if (null == giftSendId) {
        return;
        }
        int count = 0;
        try {
            count = this.gtGiftSendMapper.deleteByPrimaryKey(giftSendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGiftSendModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteGiftSendModel.num");
        }
    }

    /**
     * Selective update by primary key; the affected count must be exactly 1, so a missing id
     * raises ".num".
     */
    private void updateGiftSendModel(GtGiftSend gtGiftSend) throws ApiException {
        if (null == gtGiftSend) {
            return;
        }
        int count = 0;
        try {
            count = this.gtGiftSendMapper.updateByPrimaryKeySelective(gtGiftSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGiftSendModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateGiftSendModel.num");
        }
    }

    /**
     * oldDataState goes into the map even when null; at least one affected row is required, and
     * zero rows raise ".null" rather than ".num" as the update methods do.
     */
    private void updateStateGiftSendModel(Integer giftSendId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == giftSendId || null == dataState) {
            return;
        }
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("giftSendId", giftSendId);
        maps.put("dataState", dataState);
        maps.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.gtGiftSendMapper.updateStateByPrimaryKey(maps);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendModel.null");
        }
    }
    /**
     * Same pattern as updateStateGiftSendModel, applied to verifyState with oldVerifyState passed
     * alongside.
     */
    private void updateVerifyStateGiftSendModel(Integer giftSendId, Integer verifyState, Integer oldVerifyState) throws ApiException {
        if (null == giftSendId || null == verifyState) {
            return;
        }
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("giftSendId", giftSendId);
        maps.put("verifyState", verifyState);
        maps.put("oldVerifyState", oldVerifyState);
        int count = 0;
        try {
            count = this.gtGiftSendMapper.updateVerifyStateByPrimaryKey(maps);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateVerifyStateGiftSendModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateVerifyStateGiftSendModel.null");
        }
    }
    /**
     * Only giftSendCode and dataState are guarded; a blank tenantCode is still passed to the
     * mapper.
     */
    private void updateStateGiftSendModelByCode(String tenantCode, String giftSendCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(giftSendCode) || null == dataState) {
            return;
        }
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("tenantCode", tenantCode);
        maps.put("giftSendCode", giftSendCode);
        maps.put("dataState", dataState);
        maps.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.gtGiftSendMapper.updateStateByCode(maps);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendModelByCode.null");
        }
    }

    /**
     * dataState may be null here, and the affected row count is not checked, so updating zero rows
     * passes without error. Failures reuse the ByCode error key.
     */
    private void updateStateGiftSendModelByMap(String tenantCode, String giftSendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(giftSendCode)) {
            return;
        }
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("tenantCode", tenantCode);
        maps.put("giftSendCode", giftSendCode);
        maps.put("dataState", dataState);
        maps.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an entry in expmap such as "dataState" replaces the
        // value set just above.
        if(null != expmap && !expmap.isEmpty()){
            maps.putAll(expmap);
        }
        try {
            this.gtGiftSendMapper.updateStateByMap(maps);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendModelByCode.ex", e);
        }
    }
    /**
     * When an existing model is passed in, the domain's properties are copied onto that same
     * object, which is how updateGiftSend mutates the fetched row. A copy failure is logged and
     * the method returns null.
     */
    private GtGiftSend makeGiftSend(GtGiftSendDomain gtGiftSendDomain, GtGiftSend gtGiftSend) {
        if (null == gtGiftSendDomain) {
            return null;
        }
        if (null == gtGiftSend) {
            gtGiftSend = new GtGiftSend();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftSend, gtGiftSendDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGiftSend", e);
            return null;
        }
        return gtGiftSend;
    }

    /**
     * Copies a model into a fresh return domain; a copy failure is logged and yields null rather
     * than a partly filled object.
     */
    private GtGiftSendReDomain makeGtGiftSendReDomain(GtGiftSend gtGiftSend){
        if (null == gtGiftSend) {
            return null;
        }
        GtGiftSendReDomain gtGiftSendReDomain = new GtGiftSendReDomain();
        try {
            BeanUtils.copyAllPropertys(gtGiftSendReDomain, gtGiftSend);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGtGiftSendReDomain", e);
            return null;
        }
        return gtGiftSendReDomain;
    }

    /**
     * Query errors are logged and yield null, which queryGiftSendPage then places into the result
     * list as is.
     */
    private List<GtGiftSend> queryGiftSendModelPage(Map<String, Object> map) {
        try {
            return this.gtGiftSendMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGiftSendModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countGiftSend(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.gtGiftSendMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGiftSend", e);
        }
        return count;
    }

    /**
     * Order matters: validation runs before the copy, defaults are applied after the copy so that
     * they see the copied values, and then the batch number is filled.
     */
    private GtGiftSend createGtGiftSend(GtGiftSendDomain gtGiftSendDomain) {
        String errMsg = this.checkGiftSend(gtGiftSendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveGiftSend.checkGiftSend", errMsg);
        }
        GtGiftSend gtGiftSend = this.makeGiftSend(gtGiftSendDomain, null);
        this.setGiftSendDefault(gtGiftSend);
        // The batch number is generated only when the domain leaves it blank; a caller-supplied
        // batch value is kept as copied.
        if (StringUtils.isBlank(gtGiftSendDomain.getGiftSendBatch())) {
            String no = this.getNo("0", "GtGiftSend", "giftSendBatchNo", gtGiftSendDomain.getTenantCode());
            gtGiftSend.setGiftSendBatch(no);
        }
        return gtGiftSend;
    }

    /**
     * Inserts the header first so that giftSendCode exists, then stamps that code and the header's
     * tenant onto every recipient domain before batch-saving them. Any immediate send runs last,
     * after the rows exist.
     */
    @Override
    public String saveGiftSend(GtGiftSendDomain gtGiftSendDomain) throws ApiException {
        GtGiftSend gtGiftSend = this.createGtGiftSend(gtGiftSendDomain);
        this.saveGiftSendModel(gtGiftSend);
        String sendCode = gtGiftSend.getGiftSendCode();

        // The recipient domains are modified in place, so the caller's objects carry the new code
        // and tenant afterwards.
        List<GtGiftSendlistDomain> gtGiftSendlistDomainList = gtGiftSendDomain.getGtGiftSendlistDomain();
        if(null != gtGiftSendlistDomainList && gtGiftSendlistDomainList.size() > 0){
            for(GtGiftSendlistDomain gtGiftSendlistReDomain : gtGiftSendlistDomainList){
                gtGiftSendlistReDomain.setGiftSendCode(sendCode);
                gtGiftSendlistReDomain.setTenantCode(gtGiftSend.getTenantCode());
            }
            // This save must come before send(), which loads recipient rows from the database by
            // giftSendCode and tenantCode.
            gtGiftSendlistService.saveGiftSendlistBatch(gtGiftSendlistDomainList);
        }
        // A domain without sendState is treated as not sending now. Only sendState
        // 1 triggers an immediate send; other values wait for the verify transition in
        // updateGiftSend.
        if(Integer.valueOf(1).equals(gtGiftSend.getSendState())){//现在发
            send(gtGiftSend);
        }
        return sendCode;
    }

    /**
     * Builds every model first, so a validation failure in any element throws before anything is
     * inserted. No recipient rows are saved and no send is started here. The returned code is only
     * the last element's: for three domains it is the third record's code.
     */
    @Override
    public String saveGiftSendBatch(List<GtGiftSendDomain> gtGiftSendDomainList) throws ApiException {
        if (null == gtGiftSendDomainList || gtGiftSendDomainList.isEmpty()) {
            return null;
        }
        List<GtGiftSend> gtGiftSendList = new ArrayList<>();

        String code =  "";
        for(GtGiftSendDomain gtGiftSendDomain : gtGiftSendDomainList){
            GtGiftSend gtGiftSend = this.createGtGiftSend(gtGiftSendDomain);
            code = gtGiftSend.getGiftSendCode();
            gtGiftSendList.add(gtGiftSend);
        }
        this.saveGiftSendBatchModel(gtGiftSendList);
        return code;
    }
    @Override
    public void updateGiftSendState(Integer giftSendId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGiftSendModel(giftSendId, dataState, oldDataState);
    }

    @Override
    public void updateGiftSendVerifyState(Integer giftSendId, Integer verifyState, Integer oldVerifyState) throws ApiException {
        this.updateVerifyStateGiftSendModel(giftSendId, verifyState, oldVerifyState);
    }

    @Override
    public void updateGiftSendStateByCode(String tenantCode, String giftSendCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateGiftSendModelByCode(tenantCode, giftSendCode, dataState, oldDataState);
    }

    /**
     * Forwards to updateStateGiftSendModelByMap, which lets map entries override the named state
     * arguments.
     */
    @Override
    public void updateGiftSendStateByMap(String tenantCode, String giftSendCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        this.updateStateGiftSendModelByMap(tenantCode, giftSendCode, dataState, oldDataState,map);
    }

    /**
     * Validates, loads the stored row by giftSendId, copies the domain onto it, refreshes
     * gmtModified and updates it, where exactly one row must change. Then it optionally rebuilds
     * the recipient rows and finally checks for the verify transition that triggers sending.
     */
    @Override
    public void updateGiftSend(GtGiftSendDomain gtGiftSendDomain) throws ApiException {
        String errMsg = this.checkGiftSend(gtGiftSendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateGiftSend.checkGiftSend", errMsg);
        }
        // Throws "数据为空" for a null id, for a missing row, or when the lookup itself failed.
        GtGiftSend oldGtGiftSend = this.getGiftSendModelById(gtGiftSendDomain.getGiftSendId());
        if (null == oldGtGiftSend) {
            throw new ApiException(SYS_CODE + ".updateGiftSend.null", "数据为空");
        }
        Integer oldVerifyState = oldGtGiftSend.getVerifyState();
        GtGiftSend gtGiftSend = this.makeGiftSend(gtGiftSendDomain, oldGtGiftSend);
        this.setGiftSendUpdataDefault(gtGiftSend);
        this.updateGiftSendModel(gtGiftSend);

        String sendCode = gtGiftSend.getGiftSendCode();
        // With editFlag "1" the stored recipient rows are replaced as a whole. They are deleted
        // first, so an edit whose domain carries an empty list leaves the record with no
        // recipients.
        if(StringUtils.isNotBlank(gtGiftSendDomain.getEditFlag()) && "1".equals(gtGiftSendDomain.getEditFlag())){
            // Deletes by giftSendCode and tenantCode taken from the updated model, not from the
            // domain, so the new rows saved below are keyed identically.
            gtGiftSendlistMapper.delByGiftSendCode(getQueryParamMap("giftSendCode,tenantCode",
                    new Object[]{ sendCode,gtGiftSend.getTenantCode()}));
            List<GtGiftSendlistDomain> gtGiftSendlistDomainList = gtGiftSendDomain.getGtGiftSendlistDomain();
            if(null != gtGiftSendlistDomainList && gtGiftSendlistDomainList.size() > 0){
                for(GtGiftSendlistDomain gtGiftSendlistReDomain : gtGiftSendlistDomainList){
                    gtGiftSendlistReDomain.setGiftSendCode(sendCode);
                    gtGiftSendlistReDomain.setTenantCode(gtGiftSend.getTenantCode());
                }
                gtGiftSendlistService.saveGiftSendlistBatch(gtGiftSendlistDomainList);
            }
        }
        // Fires only on the verify-state transition from 1 to 2 read before the update;
        // oldVerifyState is captured before makeGiftSend overwrites oldGtGiftSend in place. A null
        // verify state on either side means no transition.
        if(Integer.valueOf(1).equals(oldVerifyState) && Integer.valueOf(2).equals(gtGiftSend.getVerifyState())){
            // send() is called here whatever sendState holds, so a record with sendState 0 also
            // gets the company-level entry at this point.
            send(gtGiftSend);
            // The domain may have arrived without a code; it is set so that sendPhone can query
            // recipient rows by code when the domain list is empty.
            gtGiftSendDomain.setGiftSendCode(sendCode);
            sendPhone(gtGiftSendDomain);
        }
    }

    /**
     * 发送短信
     */
    void sendPhone(GtGiftSendDomain gtGiftSendDomain) {
        // Phone numbers come from the domain's own list when it has entries; otherwise they come
        // from the stored rows of this code and tenant.
        String distinctPhoneNumbers = "";
        if (ListUtil.isEmpty(gtGiftSendDomain.getGtGiftSendlistDomain())) {
            Map<String, Object> map = new HashMap<>();
            map.put("giftSendCode", gtGiftSendDomain.getGiftSendCode());
            map.put("tenantCode", gtGiftSendDomain.getTenantCode());
            QueryResult<GtGiftSendlist> gtGiftSendlistQueryResult = gtGiftSendlistService.queryGiftSendlistPage(map);

            // distinct keeps the first occurrence in order before joining, so phones "138", "139",
            // "138" become "138,139".
            distinctPhoneNumbers = gtGiftSendlistQueryResult.getList().stream().map(i -> i.getGiftSendlistPhone()).distinct().collect(Collectors.joining(","));
        } else {
            distinctPhoneNumbers = gtGiftSendDomain.getGtGiftSendlistDomain().stream().map(i -> i.getGiftSendlistPhone()).distinct().collect(Collectors.joining(","));
        }
        sendMnslist(distinctPhoneNumbers,gtGiftSendDomain.getTenantCode());
    }
    /**
     * A blank phone string sends nothing. Otherwise all numbers travel as one comma-joined
     * "telphone" value inside a single receiver entry, not as one entry per phone.
     */
    private void sendMnslist(String distinctPhoneNumbers,String tenantCode) {
        if (StringUtils.isNotBlank(distinctPhoneNumbers)) {
            MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();

            mnsMnslistDomainBean.setMnslistBustype("gift");
            mnsMnslistDomainBean.setMnslistBusname("礼包发送");
            mnsMnslistDomainBean.setDataTenant(tenantCode);
            mnsMnslistDomainBean.setTenantCode(tenantCode);
            mnsMnslistDomainBean.setMnslistContent("gift");
            Map<String, String> map = new HashMap<>();
            map.put("imsgSuserCode", "sys");
            map.put("imsgSuserName", "sys");
            List<Map<String, String>> receiverList = new ArrayList<>();
            Map<String, String> listReceiver = new HashMap<>();
            listReceiver.put("telphone", distinctPhoneNumbers);
            receiverList.add(listReceiver);
            // The receiver list and the parameter map are each serialized to JSON and nested as
            // strings inside the exp map, which is serialized again into mnslistExp.
            map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));

            Map<String, String> paramMap1 = new HashMap<>();
            paramMap1.put("telphone", distinctPhoneNumbers);
            paramMap1.put("mnslistBustype", mnsMnslistDomainBean.getMnslistBustype());

            map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap1));
            mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
            logger.info("mnsMnslistDomainBean===", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
            Map<String, Object> mnsMNslistMap = new HashMap<>();
            mnsMNslistMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
            // The whole bean is passed as one JSON string under "mnsMnslistDomainBean" to the
            // named async call.
            this.inAsyncInvoke("mns.ser.sendMnslist", mnsMNslistMap);
        }
    }
    /**
     * 生成礼包发放人员数据并异步保存；sendState 为 0 时额外生成一条企业类型的记录
     */
    private void send(GtGiftSend gtGiftSend) {
        // A null model returns before any query or async call is made.
        if (null == gtGiftSend) {
            return;
        }
        List<GtGiftUserBean> gtGiftUserBeanList = new ArrayList<>();
        // The company-level entry, giftUserType "2", carries the total giftSendAllnum for the
        // whole company and dataState 1.
        if (Integer.valueOf(0).equals(gtGiftSend.getSendState())) {
            GtGiftUserBean gtGiftUserBean = new GtGiftUserBean();
            // A copy failure is only logged, and the bean is still added with the fields set
            // explicitly below.
            try {
                BeanUtils.copyAllPropertys(gtGiftUserBean,gtGiftSend);
            } catch (Exception e) {
                logger.error(SYS_CODE+".makeGtGiftUserDomain.e",e);
            }
            //发送人员类型
            gtGiftUserBean.setGiftUserType("2");
            //企业code
            gtGiftUserBean.setMemberBcode(gtGiftSend.getCompanyCode());
            //企业名称
            gtGiftUserBean.setMemberBname(gtGiftSend.getCompanyShortname());
            //数量
            gtGiftUserBean.setGiftUserNum(gtGiftSend.getGiftSendAllnum());
            //发送状态
            gtGiftUserBean.setSendState(gtGiftSend.getSendState());
            //礼包code
            gtGiftUserBean.setGiftSendCode(gtGiftSend.getGiftSendCode());
            //礼包name
            gtGiftUserBean.setGiftSendName(gtGiftSend.getGiftSendName());
            //开始时间
            gtGiftUserBean.setGiftStart(gtGiftSend.getGiftCardSdate());
            //结束时间
            gtGiftUserBean.setGiftEnd(gtGiftSend.getGiftCardEnddate());
            //状态
            gtGiftUserBean.setDataState(1);
            gtGiftUserBeanList.add(gtGiftUserBean);
        }

        Map<String,Object> sendListMap = new HashMap<>();
        sendListMap.put("giftSendCode",gtGiftSend.getGiftSendCode());
        sendListMap.put("tenantCode",gtGiftSend.getTenantCode());

        // Recipients are read from the database rather than from any domain list, so only rows
        // already saved under this code and tenant produce entries.
        List<GtGiftSendlist> gtGiftSendlistDomainList = gtGiftSendlistMapper.query(sendListMap);
        if(null != gtGiftSendlistDomainList && gtGiftSendlistDomainList.size() > 0){
            for(GtGiftSendlist gtGiftSendlist : gtGiftSendlistDomainList){
                GtGiftUserBean gtGiftUserBean1 = new GtGiftUserBean();
                try {
                    BeanUtils.copyAllPropertys(gtGiftUserBean1, gtGiftSend);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".makeGtGiftUserDomain.e", e);
                }
                // Each recipient row becomes one employee entry, giftUserType "1", with its own
                // giftNum and dataState 4, linked back to its row through giftSendlistCode.
                gtGiftUserBean1.setGiftUserType("1");
                gtGiftUserBean1.setMemberBcode(gtGiftSendlist.getEmployeeCode());
                gtGiftUserBean1.setMemberBname(gtGiftSendlist.getEmployeeName());
                gtGiftUserBean1.setEmployeeCode(gtGiftSendlist.getEmployeeCode());
                gtGiftUserBean1.setEmployeeName(gtGiftSendlist.getEmployeeName());
                gtGiftUserBean1.setGiftUserPhone(gtGiftSendlist.getGiftSendlistPhone());
                gtGiftUserBean1.setGiftStart(gtGiftSend.getGiftCardSdate());
                gtGiftUserBean1.setGiftEnd(gtGiftSend.getGiftCardEnddate());
                gtGiftUserBean1.setGiftSendlistCode(gtGiftSendlist.getGiftSendlistCode());
                gtGiftUserBean1.setGiftUserNum(gtGiftSendlist.getGiftNum());
                gtGiftUserBean1.setDataState(4);
                gtGiftUserBeanList.add(gtGiftUserBean1);
            }
        }
        // Reached even when no entries were built, for example with sendState 1 and no recipient
        // rows, in which case an empty list is handed off.
        saveGiftUserAndList(gtGiftUserBeanList);
    }

    /**
     * Converts the list with jsonObject and passes it under "gtGiftUserBeanList" to the named
     * async call; nothing is returned to the caller.
     */
    private void saveGiftUserAndList(List<GtGiftUserBean> gtGiftUserBeanList){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("gtGiftUserBeanList", JsonUtil.buildNormalBinder().jsonObject(gtGiftUserBeanList));
        this.inAsyncInvoke("gt.gtgiftuserlist.saveGiftUserAndList",paramMap);
    }
    /**
     * Returns null both for an unknown id and for a failed query.
     */
    @Override
    public GtGiftSend getGiftSend(Integer giftSendId) {
        return this.getGiftSendModelById(giftSendId);
    }

    /**
     * The delete must affect exactly one row; a null id does nothing.
     */
    @Override
    public void deleteGiftSend(Integer giftSendId) throws ApiException {
        this.deleteGiftSendModel(giftSendId);
    }

    /**
     * The list and the count are two separate mapper calls made with the same map. A failed query
     * gives a null list, while a failed count gives a record count of 0.
     */
    @Override
    public QueryResult<GtGiftSend> queryGiftSendPage(Map<String, Object> map) {
        List<GtGiftSend> gtGiftSendList = this.queryGiftSendModelPage(map);
        QueryResult<GtGiftSend> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGiftSend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(gtGiftSendList);
        return queryResult;
    }

    /**
     * The map always holds two keys, even when their values are null, so the empty-map guard in
     * getGiftSendModelByCode never stops this call.
     */
    @Override
    public GtGiftSend getGiftSendByCode(String tenantCode, String giftSendCode) throws ApiException {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("tenantCode", tenantCode);
        maps.put("giftSendCode", giftSendCode);
        return this.getGiftSendModelByCode(maps);
    }
    /**
     * Exactly one row must match tenantCode and giftSendCode, otherwise ".num" is thrown;
     * recipient rows are not deleted here.
     */
    @Override
    public void deleteGiftSendByCode(String tenantCode, String giftSendCode) throws ApiException {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("tenantCode", tenantCode);
        maps.put("giftSendCode", giftSendCode);
        this.delGiftSendModelByCode(maps);
    }
}

/*
 * Feeds channel clearing records to background worker queues and downloads channel bill files.
 * Saved or updated clearing records go to a clear queue, reorder records go to a call queue, and
 * records due for a retry query go to a retry queue; each queue is built on first use and shared
 * statically. The loaders read matching rows page by page and queue each one, stopping on an empty
 * page or on a page shorter than the queue's page size. Bill download looks up the bill channels,
 * finds or creates each channel's bar record for the date, calls the download service and writes
 * the file fields or a failure state back to the bar.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.domain.ChannelRest;
import com.talvibex.laser.service.channelmanage.domain.CmChannelBarDomain;
import com.talvibex.laser.service.channelmanage.domain.CmChannelBarReDomain;
import com.talvibex.laser.service.channelmanage.domain.CmChannelClearDomain;
import com.talvibex.laser.service.channelmanage.enumc.ChannelBarStateEnum;
import com.talvibex.laser.service.channelmanage.model.CmChannelBar;
import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.channelmanage.model.CmFBillChannel;
import com.talvibex.laser.service.channelmanage.model.ExtFmFile;
import com.talvibex.laser.service.channelmanage.service.CmChannelBarService;
import com.talvibex.laser.service.channelmanage.service.CmChannelClearService;
import com.talvibex.laser.service.channelmanage.service.CmChannelService;
import com.talvibex.laser.service.channelmanage.service.CmFchannelService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.util.CollectionUtils;

/**
 * The three queue services are static, so every instance of this class in the JVM shares them;
 * each is built from the bean named cmChannelService in the Spring context, not from the instance
 * that first asks for it.
 */
public class CmChannelServiceImpl extends BaseServiceImpl implements CmChannelService {

    /**
     * Prefix of the error codes thrown by the paging loaders; all of them, including loadCallDb,
     * sendRefund and retryQuery, append the same ".loadDb.e" suffix.
     */
    public static final String SYS_CODE = "cm.CmChannelServiceImpl";
    /**
     * Set through the setters below and never checked for null here; every send method and loader
     * uses cmChannelClearService, and the bill methods use cmChannelBarService.
     */
    private CmChannelClearService cmChannelClearService;
    private CmFchannelService cmFchannelService;
    private CmChannelBarService cmChannelBarService;

    public CmChannelBarService getCmChannelBarService() {
        return cmChannelBarService;
    }

    public void setCmChannelBarService(CmChannelBarService cmChannelBarService) {
        this.cmChannelBarService = cmChannelBarService;
    }

    public CmFchannelService getCmFchannelService() {
        return cmFchannelService;
    }

    public void setCmFchannelService(CmFchannelService cmFchannelService) {
        this.cmFchannelService = cmFchannelService;
    }

    public CmChannelClearService getCmChannelClearService() {
        return cmChannelClearService;
    }

    public void setCmChannelClearService(CmChannelClearService cmChannelClearService) {
        this.cmChannelClearService = cmChannelClearService;
    }

    @Override
    public void sendBalance(List<CmChannelClearDomain> vdFaccountDoDomainList)
            throws ApiException {
        // A null or empty list ends the call before any save or timing.
        if(null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()){
            return ;
        }

        long l = System.currentTimeMillis();
        // Only the records returned by the batch save are queued, not the input domains; a null or
        // empty result queues nothing.
        List<CmChannelClear> list = cmChannelClearService.savechannelClearBatch(vdFaccountDoDomainList);
        if(null == list || list.isEmpty()){
            return ;
        }
        for(CmChannelClear channelClear : list){
            getClearService().putQueue(channelClear);
        }
        logger.info("===sendBalance===1==", System.currentTimeMillis()-l);
        return;
    }

    @Override
    public void sendEx(CmChannelClear cmChannelClear) throws ApiException {
        long l = System.currentTimeMillis();
        // The update may return a reorder record; only a non-null one is passed on to the call
        // queue.
        CmChannelReorder cmChannelReorder = cmChannelClearService.updateExchannelClear(cmChannelClear);
        if(null != cmChannelReorder){
            getClearCallService().putQueue(cmChannelReorder);
        }
        logger.info("===sendEx===1==", System.currentTimeMillis()-l);
        return;
    }

    @Override
    public void sendExCall(CmChannelReorder cmChannelReorder) throws ApiException {
        long l = System.currentTimeMillis();
        // Unlike sendEx, the update's result is neither read nor queued.
        cmChannelClearService.updateCallchannelClear(cmChannelReorder);
        logger.info("===sendEx===1==", System.currentTimeMillis()-l);
        return;
    }

    @Override
    public void sendBackCall(ChannelRest channelRest) throws ApiException {
        long l = System.currentTimeMillis();
        // Saves the callback result; as in sendEx, only a non-null reorder record is queued for
        // the call workers.
        CmChannelReorder cmChannelReorder = cmChannelClearService.saveBackCallchannelClear(channelRest);
        if(null != cmChannelReorder){
            getClearCallService().putQueue(cmChannelReorder);
        }
        logger.info("===sendBackCall===1==", System.currentTimeMillis()-l);
        return;
    }

    @Override
    public void sendBack(ChannelRest channelRest) throws ApiException {
        // Writes the input straight to standard output, then follows the same save-then-queue path
        // as sendBackCall but through saveBack.
        System.out.println("sendBack.channelRest====="+channelRest);
        CmChannelReorder cmChannelReorder = cmChannelClearService.saveBack(channelRest);
        if(null != cmChannelReorder){
            getClearCallService().putQueue(cmChannelReorder);
        }
        return;
    }

    @Override
    public void loadProcess() {
        // Clear records are queued before reorder records, and loadCallDb runs only if loadDb
        // returns without throwing.
        loadDb();
        loadCallDb();
    }

    /**
     * One shared formatter for the startDate and endDate bounds built by sendRefund and main.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );

    /**
     * Builds the same filter as sendRefund, without orderStr or the paging keys, and prints it as
     * JSON; it calls no service.
     */
    public static void main(String[] args) {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("dataState", "0");
        map.put("order", true);
        map.put("ptradpdeCode", "PAYMENTBACK");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -5);
        Date d = calendar.getTime();
        calendar.add(Calendar.MINUTE, -25);
        Date dd = calendar.getTime();
        map.put("startDate", sdf.format(dd));
        map.put("endDate", sdf.format(d));
        System.out.println(JsonUtil.buildNormalBinder().toJson(map));


    }

    /**
     * Queues unfinished PAYMENTBACK clear records (dataState "0") whose time falls in a window
     * ending five minutes ago, oldest first, onto the shared clear queue.
     */
    @Override
    public void sendRefund() {
        QueryResult<CmChannelClear> queryResult = null;
        boolean flg = true;
        int startrow = 0;
        try {
            Map<String, Object> map = new HashMap<String, Object>();

            map.put("dataState", "0");
            map.put("order", true);
            map.put("ptradpdeCode", "PAYMENTBACK");
            Calendar calendar = Calendar.getInstance();
            // The calendar moves back 5 minutes and then 25 more, so at 12:00:00 the window runs
            // from 11:30:00 to 11:55:00.
            calendar.add(Calendar.MINUTE, -5);
            Date d = calendar.getTime();
            calendar.add(Calendar.MINUTE, -25);
            Date dd = calendar.getTime();
            map.put("startDate", sdf.format(dd));
            map.put("endDate", sdf.format(d));
            map.put("orderStr", "GMT_CREATE asc");
            do{
                // Each pass takes the start row and page size from the clear queue service, so
                // paging position is kept there and not in this method.
                startrow = getClearService().getStartRow();
                map.put("startRow", startrow);
                map.put("rows", getClearService().getPage());
                queryResult = cmChannelClearService.querychannelClearPage(map);
                // A missing result, page info or row list counts the same as an empty page and
                // ends the loop.
                if(null == queryResult || null == queryResult.getPageTools() || null == queryResult.getRows() ||
                        queryResult.getRows().isEmpty()){
                    flg = false;
                    continue;
                }
                startrow = queryResult.getPageTools().getRecordCountNo();
                for(CmChannelClear channelClear : queryResult.getRows()){
                    getClearService().putQueue(channelClear);
                }

                // A page shorter than the queue's page size ends the loop; with a page size of
                // 100, a page of 40 rows stops it, while a full page of 100 asks for another page,
                // which may come back empty.
                if(queryResult.getRows().size() != getClearService().getPage()){
                    flg = false;
                }
            }while (flg);

            // Resets the queue's start row once paging is done; this is skipped when an exception
            // leaves the loop.
            getClearService().initStartRow();
        } catch (final Exception e) {
            // Any failure, including one raised while queueing, is wrapped in an ApiException.
            throw new ApiException(SYS_CODE+".loadDb.e", e);
        } finally {

        }
    }

    private static Object lock = new Object();
    private static ClearService clearService;
    private ClearService getClearService() {
        // The lock makes creation and worker setup happen once even when several threads ask at
        // the same time.
        synchronized (lock) {
            if(null == clearService){

                clearService = new ClearService((CmChannelService)SpringApplicationContextUtil.getBean("cmChannelService"));
                // Seven poll threads are attached to the clear queue.
                clearService.addPollPool(new ClearPollThread(clearService));
                clearService.addPollPool(new ClearPollThread(clearService));
                clearService.addPollPool(new ClearPollThread(clearService));
                clearService.addPollPool(new ClearPollThread(clearService));
                clearService.addPollPool(new ClearPollThread(clearService));
                clearService.addPollPool(new ClearPollThread(clearService));
                clearService.addPollPool(new ClearPollThread(clearService));
            }
            return clearService;
        }
    }


    private static Object lockCall = new Object();
    private static ClearCallService clearCallService;
    private ClearCallService getClearCallService() {
        synchronized (lockCall) {
            if(null == clearCallService){
                clearCallService = new ClearCallService((CmChannelService)SpringApplicationContextUtil.getBean("cmChannelService"));

                // Thirty poll threads are attached to the call queue.
                for(int i=0;i < 30;i++) {
                    clearCallService.addPollPool(new ClearCallPollThread(clearCallService));
                }
            }
            return clearCallService;
        }
    }

    private static Object rlock = new Object();
    private static RetryQueryService retryQueryService;
    private RetryQueryService getRetryQueryService() {
        synchronized (rlock) {
            if(null == retryQueryService){
                retryQueryService = new RetryQueryService((CmChannelService)SpringApplicationContextUtil.getBean("cmChannelService"));
                // Five poll threads are attached to the retry queue.
                retryQueryService.addPollPool(new RetryQueryPollThread(retryQueryService));
                retryQueryService.addPollPool(new RetryQueryPollThread(retryQueryService));
                retryQueryService.addPollPool(new RetryQueryPollThread(retryQueryService));
                retryQueryService.addPollPool(new RetryQueryPollThread(retryQueryService));
                retryQueryService.addPollPool(new RetryQueryPollThread(retryQueryService));
            }
            return retryQueryService;
        }
    }

    /**
     * Queues reorder records in state 0, oldest first, with the same paging, stop and reset rules
     * as sendRefund but using the call queue's start row and page size.
     */
    private void loadCallDb() {
        QueryResult<CmChannelReorder> queryResult = null;
        boolean flg = true;
        int startrow = 0;
        try {

            Map<String, Object> map = new HashMap<String, Object>();

            map.put("channelReorderState", 0);
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            do{
                startrow = getClearCallService().getStartRow();
                map.put("startRow", startrow);
                map.put("rows", getClearCallService().getPage());
                queryResult = cmChannelClearService.querychannelReorderPage(map);
                if(null == queryResult || null == queryResult.getPageTools() || null == queryResult.getRows() ||
                        queryResult.getRows().isEmpty()){
                    flg = false;
                    continue;
                }
                startrow = queryResult.getPageTools().getRecordCountNo();
                for(CmChannelReorder channelReorder : queryResult.getRows()){
                    getClearCallService().putQueue(channelReorder);
                }
                // A page shorter than the call queue's page size ends paging.
                if(queryResult.getRows().size() != getClearCallService().getPage()){
                    flg = false;
                }
            }while (flg);
            // Reset runs only after a normal exit from the loop.
            getClearCallService().initStartRow();
        } catch (final Exception e) {
            throw new ApiException(SYS_CODE+".loadDb.e", e);
        } finally {

        }
    }


    /**
     * Unlike the other loaders, it keeps its own start row and asks for 100 rows a page, and it
     * never resets the queue's start row.
     */
    private void loadDb() {
        QueryResult<CmChannelClear> queryResult = null;
        boolean flg = true;
        int startrow = 0;
        int rows = 100;
        try {

            Map<String, Object> map = new HashMap<String, Object>();

            map.put("dataState", "0");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            do{
                map.put("startRow", startrow);
                map.put("rows", rows);
                queryResult = cmChannelClearService.querychannelClearPage(map);
                if(null == queryResult || null == queryResult.getPageTools() || null == queryResult.getRows() ||
                        queryResult.getRows().isEmpty()){
                    flg = false;
                    continue;
                }
                // The next start row moves ahead by rows, so start rows run 0, 100, 200 and so
                // on.
                startrow = startrow + rows;
                for(CmChannelClear channelClear : queryResult.getRows()){
                    getClearService().putQueue(channelClear);
                }

                // The stop check compares against the clear queue's page size, not the local rows
                // value.
                if(queryResult.getRows().size() != getClearService().getPage()){
                    flg = false;
                }
            }while (flg);


        } catch (final Exception e) {
            throw new ApiException(SYS_CODE+".loadDb.e", e);
        } finally {

        }
    }

    /**
     * 补查交易接口
     */
    @Override
    public synchronized void retryQuery() throws ApiException {
        // The method is synchronized on this instance, so two calls on the same object never page
        // at once. It selects PAY/APPLY clear records with dataState "1" and call state "1",
        // oldest first, with beforeDay set, and queues them for the retry workers.
        QueryResult<CmChannelClear> queryResult = null;
        boolean flg = true;
        int startrow = 0;
        try {
            Map<String, Object> map = new HashMap<String, Object>();

            map.put("dataState", "1");
            map.put("channelClearCallstate", "1");
            map.put("beforeDay", true);
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            map.put("dicClearCode", "PAY");
            map.put("dicClearreqCode", "APPLY");
            do{
                startrow = getRetryQueryService().getStartRow();
                map.put("startRow", startrow);
                map.put("rows", getRetryQueryService().getPage());
                queryResult = cmChannelClearService.querychannelClearPage(map);
                if(null == queryResult || null == queryResult.getPageTools() || null == queryResult.getRows() ||
                        queryResult.getRows().isEmpty()){
                    flg = false;
                    continue;
                }
                startrow = queryResult.getPageTools().getRecordCountNo();
                for(CmChannelClear channelClear : queryResult.getRows()){
                    getRetryQueryService().putQueue(channelClear);
                }

                if(queryResult.getRows().size() != getRetryQueryService().getPage()){
                    flg = false;
                }
            }while (flg);
            // The retry queue's start row is reset only after a normal end of paging.
            getRetryQueryService().initStartRow();
        } catch (final Exception e) {
            throw new ApiException(SYS_CODE+".loadDb.e", e);
        } finally {

        }
    }

    @Override
    public void retryNext(CmChannelClear cmChannelClear) throws ApiException {
        // The update may yield a reorder record; if it does, that record goes to the call queue
        // rather than back to the retry queue.
        CmChannelReorder cmChannelReorder = cmChannelClearService.updateRetryClear(cmChannelClear);
        if(null != cmChannelReorder){
            getClearCallService().putQueue(cmChannelReorder);
        }
    }

    /**
     * 根据渠道分账名称下载账单
     */
    @Override
    public void billChannels(final String fchannelType) throws ApiException {
        logger.info("cm.channel.billChannels."+fchannelType, "start bill download");
        // Uses the current time as the bill date, so the same-day branch below sends the channel
        // unchanged.
        downloadBillFileByChannelAndfBackfillState(Calendar.getInstance().getTime(), fchannelType);
    }

    @Override
    public void retryBill(String billDate) throws ApiException {
        Date billingDate = null;
        try {
            // Strict parsing accepts either pattern and rejects bad field values such as a 13th
            // month; a failure is logged and rethrown as ApiException, so no download is tried.
            billingDate = DateUtils.parseDateStrictly(billDate, new String[]{"yyyy-MM-dd", "yyyyMMdd"});
        } catch (ParseException e) {
            logger.error("cm.channel.retryBill.param.error",e.getMessage());
            throw new ApiException("DATE FORMAT EXCEPTION",e);
        }
        // A null channel type sends no filter, so every bill channel is processed for that date.
        downloadBillFileByChannelAndfBackfillState(billingDate, null);
        logger.info("重试"+billDate+"下载账单所有渠道完毕");
    }

    /**
     * 根据账单时间和渠道下载账单
     *
     * @param billFileDate 账单时间
     * @param fchannelType 渠道名称
     */
    private void downloadBillFileByChannelAndfBackfillState(Date billFileDate, String fchannelType) {

        // Returns without work when the channel list is null or empty.
        List<CmFBillChannel> cmFBillChannels = getBillChannels(fchannelType);

        if(CollectionUtils.isEmpty(cmFBillChannels)){
            logger.info("当前账单渠道为空");
            return;
        }
        //处理
        for(CmFBillChannel cmFBillChannel : cmFBillChannels){
            CmChannelBar ccb = getCmChannelBar(cmFBillChannel.getFchannelType(), billFileDate, cmFBillChannel.getTenantCode());
            // A channel is skipped only when its bar exists, is in the download-success state and
            // has a file code; a bar in any other state, such as error or no-bill, is tried again.
            if(ccb != null && ccb.getDataState() == ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_SUCCESS.getCode() && ccb.getChannelBarFilecode() != null){
                //说明下载完成。
                continue;
            }
            //取得账单记录，不存在时新建为未下载状态。
            CmChannelBarReDomain cmChannelBarDomain = getCmChannelBarDomain(billFileDate, ccb, cmFBillChannel);
            //下载账单
            if(DateUtils.isSameDay(Calendar.getInstance().getTime(),billFileDate)){
                // For today the channel goes out as is; for any other day retryDownloadTheBill
                // first stamps the bill date and a retry memo onto it.
                updateCmChannelBar(cmChannelBarDomain, downloadTheBill(cmFBillChannel));
            }else {
                updateCmChannelBar(cmChannelBarDomain, retryDownloadTheBill(cmFBillChannel, billFileDate));
            }
        }
    }

    /**
     * Sends an empty parameter map, so no channel filter is applied.
     */
    private List<CmFBillChannel> getBillChannels() {
        return getBillChannels(new HashMap<String, Object>());
    }

    private List<CmFBillChannel> getBillChannels(final String fchannelType) {
        // The filter is nested: the type is put into a small map, encoded as JSON and sent as the
        // string value of "parameters"; a null type leaves the outer map empty.
        Map<String, Object> outerParams = new HashMap<String, Object>();
        if (fchannelType != null) {
            Map<String, Object> innerParams = new HashMap<String, Object>();
            innerParams.put("fchannelType", fchannelType);
            outerParams.put("parameters", JsonUtil.buildNormalBinder().toJson(innerParams));
        }
        return getBillChannels(outerParams);
    }

    private List<CmFBillChannel> getBillChannels(Map<String, Object> params) {
        // Calls the internal service by name and decodes its JSON reply into a list of bill
        // channels.
        String json = internalInvoke("pte.ptfchannel.getBillChannels", params);
        return JsonUtil.buildNormalBinder().getJsonToList(json, CmFBillChannel.class);
    }

    @Override
    public void reloadBill() {
        // Loads every bill channel, with no type filter.
        List<CmFBillChannel> cmFBillChannels = getBillChannels();
        for(CmFBillChannel cmFBillChannel : cmFBillChannels){
            // Any bar for today, in any state, makes the channel skip the reload; only channels
            // with no bar today are downloaded.
            CmChannelBar ccb = getCmChannelBar(cmFBillChannel.getFchannelType(), Calendar.getInstance().getTime(), cmFBillChannel.getTenantCode());
            if(ccb != null){
                continue;
            }
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("extPtfchannel", JsonUtil.buildNormalBinder().toJson(cmFBillChannel));
            // This call is not wrapped in a try, so an exception here ends the whole loop, unlike
            // downloadTheBill.
            String cr = internalInvoke("cmc.channelIn.channelSDownload", paramsMap);
            ChannelRest channelRest = JsonUtil.buildNormalBinder().getJsonToObject(cr, ChannelRest.class);
            // An empty file payload is only logged; no bar is created or changed.
            if(StringUtils.isEmpty(channelRest.getChannelSubStr())){
                logger.error("检查账单checkBill:"+cmFBillChannel.getTenantCode()+"_"+cmFBillChannel.getFchannelType()+"重新下载账单失败");
            }else {
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("fchannelType",cmFBillChannel.getFchannelType());
                paramMap.put("tenantCode",cmFBillChannel.getTenantCode());
                // Today's date string, which the bar lookup below is keyed on together with tenant
                // and channel type.
                paramMap.put("channelBarDate", DateUtil.getDateStr("yyyy-MM-dd"));
                QueryResult<CmChannelBar> result = cmChannelBarService.queryChannelBarPage(paramMap);
                CmChannelBarDomain cmChannelBarDomain = new CmChannelBarDomain();
                // Only the first bar found for today, tenant and channel type gets the file
                // fields; if none is found, a new bar is saved and given the file fields.
                if(!result.getList().isEmpty()){
                    CmChannelBar bar = result.getList().get(0);
                    cmChannelBarDomain.setChannelBarSeqno(bar.getChannelBarSeqno());
                    String fileJson = channelRest.getChannelSubStr();
                    ExtFmFile ff = JsonUtil.buildNormalBinder().getJsonToObject(fileJson, ExtFmFile.class);
                    cmChannelBarDomain.setChannelBarFilecode(ff.getFileCode());
                    cmChannelBarDomain.setChannelBarFilename(ff.getFileName());
                    cmChannelBarDomain.setChannelBarFilepath(ff.getFileUrl());
                    cmChannelBarService.updateChannelBar(cmChannelBarDomain);
                } else {
                    // No bar exists, so one is saved in the not-downloaded state and then filled
                    // through updateCmChannelBar.
                    CmChannelBarReDomain newBarDomain = getCmChannelBarDomain(Calendar.getInstance().getTime(), null, cmFBillChannel);
                    updateCmChannelBar(newBarDomain, channelRest);
                }
            }
        }


    }

    /**
     * Handles three outcomes: a null result, a file code in the payload, or no file code, which is
     * split by the result memo. Only the last two paths read the payload.
     */
    private void updateCmChannelBar(CmChannelBarReDomain cmChannelBarDomain, ChannelRest channelRest) {
        if(null == channelRest){
            logger.error("BILL_DOWNLOAD_FAIL", String.format("tenantCode:%s, fchannelCode: %s errMsg:%s",
                    cmChannelBarDomain.getTenantCode(),cmChannelBarDomain.getFchannelType(), ""));
            //更新渠道为下载失败。
            if(ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_DNS.getCode().equals(cmChannelBarDomain.getDataState())){
                // The bar's current state is passed along with the new one.
                cmChannelBarService.updateBarState(cmChannelBarDomain, ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_ERROR.getCode(), cmChannelBarDomain.getDataState());
            }
            return ;
        }
        // The payload is JSON carrying the stored file's code, name and URL.
        ExtFmFile extFmFile = JsonUtil.buildNormalBinder().getJsonToObject(channelRest.getChannelSubStr(), ExtFmFile.class);
        // A missing payload object or a blank file code counts as no file.
        if (null != extFmFile && StringUtils.isNotBlank(extFmFile.getFileCode())) {
            cmChannelBarDomain.setChannelBarFilecode(extFmFile.getFileCode());
            cmChannelBarDomain.setChannelBarFilename(extFmFile.getFileName());
            cmChannelBarDomain.setChannelBarFilepath(extFmFile.getFileUrl());
            // Writes the file fields only; this method does not set a new state on this path.
            cmChannelBarService.updateChannelBar(cmChannelBarDomain);
        } else {
            // Only this exact memo marks the bar as having no bill; any other memo, including
            // null, is logged and marks it as a download error.
            if ("No Bill Exist".equals(channelRest.getRestMemo())) {
                //更新渠道为账单文件不存在。
               cmChannelBarService.updateBarState(cmChannelBarDomain, ChannelBarStateEnum.CHANNEL_BAR_NO_BILL_EXIST.getCode(), cmChannelBarDomain.getDataState());
            }else {
                logger.error("BILL_DOWNLOAD_FAIL", String.format("tenantCode:%s, fchannelCode: %s errMsg:%s",
                        cmChannelBarDomain.getTenantCode(),cmChannelBarDomain.getFchannelType(), channelRest.getRestMemo()));
                //更新渠道为下载失败。
                cmChannelBarService.updateBarState(cmChannelBarDomain,
                        ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_ERROR.getCode(), cmChannelBarDomain.getDataState());
            }
        }
    }

    /**
     * The lookup is by calendar day: the time part of barDate is dropped by the yyyy-MM-dd format,
     * so every run on the same day finds the same bar.
     */
    private CmChannelBar getCmChannelBar(String fchannelType, Date barDate, String tenantCode) {
        Map<String, Object> stateMap = new HashMap<String, Object>();
        stateMap.put("fchannelType", fchannelType);
        stateMap.put("barDate", DateUtil.getDateString(barDate, "yyyy-MM-dd"));
        stateMap.put("tenantCode", tenantCode);
        return cmChannelBarService.getCmChannelBarByState(stateMap);
    }

    /**
     * @param cmFBillChannel 渠道资料
     * @param billDate 账单日期
     * @return 请求结果
     */
    private ChannelRest retryDownloadTheBill(CmFBillChannel cmFBillChannel, Date billDate) {
        // Changes the passed channel object itself: its create time becomes the bill date and its
        // memo becomes "retry" before it is sent.
        cmFBillChannel.setGmtCreate(billDate);
        cmFBillChannel.setMemo("retry");
        //下载账单
        return downloadTheBill(cmFBillChannel);
    }

    /**
     * 下载账单
     *
     * @param cmFBillChannel 渠道
     * @return 请求结果
     */
    private ChannelRest downloadTheBill(CmFBillChannel cmFBillChannel) {
        ChannelRest channelRest;
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // The channel is sent as a JSON string under "extPtfchannel".
        paramsMap.put("extPtfchannel", JsonUtil.buildNormalBinder().toJson(cmFBillChannel));
        try {
            String cr = internalInvoke("cmc.channelIn.channelSDownload", paramsMap);
            String tt = cr;
            // The raw reply is written to the debug log before it is decoded.
            logger.debug(tt);
            channelRest = JsonUtil.buildNormalBinder().getJsonToObject(cr, ChannelRest.class);
        } catch (Exception e) {
            logger.error(cmFBillChannel.getFchannelType(), e);
            return null;
        }
        return channelRest;
    }

    private CmChannelBarReDomain getCmChannelBarDomain(Date channelBarDate, CmChannelBar ccb,
            CmFBillChannel cmFBillChannel) {
        CmChannelBarReDomain cmChannelBarDomain = new CmChannelBarReDomain();
        // The bar date keeps its time part here, while getCmChannelBar looks bars up by date only.
        cmChannelBarDomain.setChannelBarDate(DateUtil.getDateString(channelBarDate, "yyyy-MM-dd HH:mm:ss"));
        // The bar type is taken from the channel's fchannelDr value.
        cmChannelBarDomain.setChannelBarType(cmFBillChannel.getFchannelDr());
        cmChannelBarDomain.setFchannelType(cmFBillChannel.getFchannelType());
        cmChannelBarDomain.setTenantCode(cmFBillChannel.getTenantCode());
        // A new bar gets a UUID sequence number and the not-downloaded state and is saved at once;
        // an existing bar only lends its sequence number and state, and nothing is saved.
        if (null == ccb) {
            cmChannelBarDomain.setChannelBarSeqno(createUUIDString());
            cmChannelBarDomain.setDataState(ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_DNS.getCode());
            cmChannelBarService.saveChannelBar(cmChannelBarDomain);
        } else {
            cmChannelBarDomain.setChannelBarSeqno(ccb.getChannelBarSeqno());
            cmChannelBarDomain.setDataState(ccb.getDataState());
        }
        return cmChannelBarDomain;
    }
}

/*
 * Records channel clearing requests and runs them through in-memory work queues, and it also
 * downloads daily bill files for each payment channel. Incoming clear requests are saved in a
 * batch. They are then either processed inline or put on a clear queue. Each clear becomes a
 * reorder through updateExchannelClear, and reorders go onto a second, callback queue. Those two
 * queues and a retry queue are static, built lazily under their own locks and shared by every
 * instance, and loadProcess refills them from stored rows. For bill download, the bill channels
 * are fetched by an internal call, one bar record is kept per channel, tenant and day, and the
 * downloaded file, an error state or a no-bill state is written onto it.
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
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.util.CollectionUtils;

public class CmChannelServiceImpl extends BaseServiceImpl implements CmChannelService {
    /**
     * Prefix for log keys and ApiException codes raised by this class.
     */
    public static final String SYS_CODE = "cm.CmChannelServiceImpl";
    
    /**
     * Used both for saving clear records and for moving them and their reorders through their
     * states; set through its setter rather than built here.
     */
    private CmChannelClearService cmChannelClearService;

    private CmFchannelService cmFchannelService;

    /**
     * Holds the bar records used by the bill download methods; these methods read the field
     * directly, not through the getter.
     */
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


    

    

    /**
     * Synchronous variant: the saved clears are turned into reorders and their callbacks applied
     * in the calling thread, one after another, and no queue is used.
     */
    @Override
    public void sendBalanceOne(List<CmChannelClearDomain> vdFaccountDoDomainList) throws ApiException {
        logger.debug(SYS_CODE + ".sendBalanceOne.params", JsonUtil.buildNormalBinder().toJson(vdFaccountDoDomainList));
        // A null or empty batch returns before anything is saved.
        if (null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()) {
            return;
        }
        List<CmChannelClear> list = getCmChannelClearService().savechannelClearBatch(vdFaccountDoDomainList);
        // Nothing is processed when the batch save returns no rows.
        if (null == list || list.isEmpty()) {
            return;
        }
        for (CmChannelClear cmChannelClear : list) {
           // A null reorder means this clear produced nothing to call back, so the clear is
           // skipped and the loop moves on.
           CmChannelReorder cmChannelReorder= getCmChannelClearService().updateExchannelClear(cmChannelClear);
           if(null!=cmChannelReorder){
               sendExCall(cmChannelReorder);
           }
        }
        
    }

    /**
     * Asynchronous variant: after the batch save, only the enqueuing happens in the caller's
     * thread.
     */
    @Override
    public void sendBalance(List<CmChannelClearDomain> vdFaccountDoDomainList) throws ApiException {
        if (null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()) {
            return;
        }
        
        long start=System.currentTimeMillis();
        List<CmChannelClear> list = getCmChannelClearService().savechannelClearBatch(vdFaccountDoDomainList);
        if (null == list || list.isEmpty()) {
            return;
        }
        for (CmChannelClear cmChannelClear : list) {
            // The first call to getClearService creates the shared queue and its 30 poll threads,
            // so the first batch pays that start-up cost.
            getClearService().putQueue(cmChannelClear);
        }
      logger.debug("===sendBalance===1==",System.currentTimeMillis()-start);
    }

    /**
     * Converts one clear into a reorder and hands it to the callback queue instead of applying the
     * callback here.
     */
    @Override
    public void sendEx(CmChannelClear cmChannelClear) throws ApiException {
        long start=System.currentTimeMillis();
        
        CmChannelReorder cmChannelReorder= getCmChannelClearService().updateExchannelClear(cmChannelClear);
        if(null!=cmChannelReorder){
            getClearCallService().putQueue(cmChannelReorder);
        }
      logger.debug("===sendEx===1==",System.currentTimeMillis()-start);
    }

    @Override
    public void sendExCall(CmChannelReorder cmChannelReorder) throws ApiException {
        long start=System.currentTimeMillis();
        // Applies the callback update directly; this is the step that sendBalanceOne runs inline.
        getCmChannelClearService().updateCallchannelClear(cmChannelReorder);

      logger.debug("===sendEx===1==",System.currentTimeMillis()-start);
    }

    

    /**
     * Saves a callback that arrived for a channel and queues the resulting reorder. A null reorder
     * leaves the queue untouched.
     */
    @Override
    public void sendBackCall(ChannelRest channelRest) throws ApiException {
        long start=System.currentTimeMillis();
        CmChannelReorder cmChannelReorder=getCmChannelClearService().saveBackCallchannelClear(channelRest);
        if(null!=cmChannelReorder){
            getClearCallService().putQueue(cmChannelReorder);
        }
      logger.debug("===sendBackCall===1==",System.currentTimeMillis()-start);
    }

    /**
     * Same shape as sendBackCall but stores the callback through saveBack.
     */
    @Override
    public void sendBack(ChannelRest channelRest) throws ApiException {
        CmChannelReorder cmChannelReorder=getCmChannelClearService().saveBack(channelRest);
        if(null!=cmChannelReorder){
            getClearCallService().putQueue(cmChannelReorder);
        }
    }

    /**
     * Clears are loaded before reorders, so the clear queue receives its backlog first; both loads
     * are in creation order.
     */
    @Override
    public void loadProcess() {
        loadDb();
        loadCallDb();

    }

    /**
     * Static and so shared across all instances of this class. It is created at most once because
     * getClearService checks and assigns it while holding lock.
     */
    private static ClearService clearService;
    private static Object lock=new Object();

    /**
     * The queue is built with the Spring bean "cmChannelService" rather than this object, so it
     * receives the container-managed instance of this service.
     */
    private ClearService getClearService() {
        synchronized (lock) {
            if (null == clearService) {
                clearService = new ClearService((CmChannelService) SpringApplicationContextUtil.getBean("cmChannelService"));
                // Thirty poll threads are attached when the queue is first created; later calls
                // return the same queue and add none.
                for (int i = 0; i < 30; i++) {
                    clearService.addPollPool(new ClearPollThread(clearService));
                }
            }
            return clearService;
        }
    }
    /**
     * Callback queue shared by every path that produces a reorder (sendEx, sendBackCall, sendBack,
     * retryNext and loadCallDb).
     */
    private static ClearCallService clearCallService;
    private static Object lockCall=new Object();
    private ClearCallService getClearCallService() {
        synchronized (lockCall) {
            if (null == clearCallService) {
                clearCallService = new ClearCallService((CmChannelService) SpringApplicationContextUtil.getBean("cmChannelService"));
                // One hundred poll threads are attached on first creation.
                for (int i = 0; i < 100; i++) {
                    clearCallService.addPollPool(new ClearCallPollThread(clearCallService));
                }
            }
            return clearCallService;
        }
    }
    /**
     * Queue used only by retryQuery. It is built the same way as the other two but with five poll
     * threads.
     */
    private static RetryQueryService retryQueryService;
    private static Object rlock=new Object();
    private RetryQueryService getRetryQueryService() {
        synchronized (rlock) {
            if (null == retryQueryService) {
                retryQueryService = new RetryQueryService((CmChannelService) SpringApplicationContextUtil.getBean("cmChannelService"));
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
     * Pages through reorders whose channelReorderState is 0, oldest first, and puts each one on
     * the callback queue.
     */
    private void loadCallDb() {
        try {
            Map<String, Object> map = new HashMap<>();
            
            map.put("channelReorderState", 0);
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<CmChannelReorder> result=null;
            int startRow=0;
            boolean flag = true;
            do {
                // Every pass reads the start row and page size from the queue service, not from
                // the local variable, so the queue service decides where each page begins.
                startRow = getClearCallService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getClearCallService().getPage());
                result = getCmChannelClearService().querychannelReorderPage(map);
                // An empty or incomplete result ends the loop; continue in a do-while still
                // evaluates the condition, which is now false.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                    continue;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for (CmChannelReorder cmChannelReorder : result.getRows()) {
                    getClearCallService().putQueue(cmChannelReorder);
                }
                // A page shorter than the page size is taken as the last page. For example, with a
                // page size of 100, a page of 40 rows stops the loop, while a full page of 100
                // triggers another query.
                if(result.getRows().size()!=getClearCallService().getPage()){flag=false;}
                
            } while (flag);
            // The queue service's start row is reset once the load ends, so a later load begins
            // from its initial position.
            getClearCallService().initStartRow();
            
        } catch (Exception e) {
            // Any failure, including one from a single enqueue, is rethrown as an ApiException and
            // stops the rest of the load.
            throw new ApiException(SYS_CODE + ".loadDb.e", e);

        }
    }
    /**
     * Loads clears whose dataState is "0", oldest first, into the clear queue. Paging and stopping
     * work as in loadCallDb.
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("dataState", "0");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<CmChannelClear> result=null;
            int startRow=0;
            boolean flag = true;
            do {
                startRow = getClearService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getClearService().getPage());
                result = getCmChannelClearService().querychannelClearPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                    continue;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for (CmChannelClear cmChannelClear : result.getRows()) {
                    getClearService().putQueue(cmChannelClear);
                }
                if(result.getRows().size()!=getClearService().getPage()){flag=false;}
                
            } while (flag);
            getClearService().initStartRow();
            
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.e", e);

        }
    }
    

    /**
     * Synchronized on this instance only, so two instances can still run it at the same time
     * against the shared retry queue.
     */
    @Override
    public synchronized void retryQuery() throws ApiException {
        try {
            Map<String, Object> map = new HashMap<>();
            // Selects PAY/APPLY clears with dataState "1" and channelClearCallstate "1",
            // restricted by the beforeDay flag, oldest first.
            map.put("dataState", "1");
            map.put("channelClearCallstate", "1");
            map.put("beforeDay", true);
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");

            map.put("dicClearCode", "PAY");
            map.put("dicClearreqCode", "APPLY");
            QueryResult<CmChannelClear> result=null;
            int startRow=0;
            boolean flag = true;
            do {
                startRow = getRetryQueryService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getRetryQueryService().getPage());
                result = getCmChannelClearService().querychannelClearPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                    continue;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for (CmChannelClear cmChannelClear : result.getRows()) {
                    getRetryQueryService().putQueue(cmChannelClear);
                }
                // Stops on a short page, as in loadDb; for example, 37 rows against a page size of
                // 50 ends the loop.
                if(result.getRows().size()!=getRetryQueryService().getPage()){flag=false;}
                
            } while (flag);
            getRetryQueryService().initStartRow();
            
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.e", e);

        }

    }

    /**
     * Produces a fresh reorder for a clear being retried and queues it for callback; no reorder
     * means nothing is queued.
     */
    @Override
    public void retryNext(CmChannelClear cmChannelClear) throws ApiException {
        CmChannelReorder cmChannelReorder=getCmChannelClearService().updateRetryClear(cmChannelClear);
        if(null!=cmChannelReorder){
            getClearCallService().putQueue(cmChannelReorder);
        }
       
    }

    /**
     * Downloads bills dated today, limited to the given channel type; a null type sends no filter.
     */
    @Override
    public void billChannels(final String fchannelType) throws ApiException {

        logger.info("cm.channel.billChannels." + fchannelType, "start bill download");
        downloadBillFileByChannelAndfBackfillState(Calendar.getInstance().getTime(), fchannelType);
    }

    @Override
    public void retryBill(String billDate) throws ApiException {
        Date billingDate;
        try{
        	// Strict parsing accepts only the two patterns and rejects out-of-range fields, such
        	// as a thirteenth month, instead of rolling them over.
        	billingDate = DateUtils.parseDateStrictly(billDate, new String[] { "yyyy-MM-dd", "yyyyMMdd" });
        }catch(ParseException e) {
        	logger.error("cm.channel.retryBill.param.error", e.getMessage());
        	throw new ApiException("DATE FORMAT EXCEPTION", e);
        }
        // A null channel type means every bill channel is retried for that date.
        downloadBillFileByChannelAndfBackfillState(billingDate, null);
        logger.info("重试" + billDate + "下载账单所有渠道完毕");
    }

    /**
     * Bars already marked as downloaded with a file code are skipped. Any other bar, or a new one,
     * gets a download attempt, and the result is written back through updateCmChannelBar.
     */
    private void downloadBillFileByChannelAndfBackfillState(Date billFileDate, String fchannelType) {

        List<CmFBillChannel> cmFBillChannels = getBillChannels(fchannelType);
        if (CollectionUtils.isEmpty(cmFBillChannels)) {
            logger.info("当前账单渠道为空");
            return;
        }

        for (CmFBillChannel cmFBillChannel : cmFBillChannels) {
            CmChannelBar ccb = getCmChannelBar(cmFBillChannel.getFchannelType(), billFileDate, cmFBillChannel.getTenantCode());
            if (ccb != null && ccb.getDataState() == ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_SUCCESS.getCode() && ccb.getChannelBarFilecode() != null) {
                continue;
            }
            // When no bar exists yet, this call saves a new one in the DNS state before the
            // download is attempted.
            CmChannelBarReDomain cmChannelBarDomain = getCmChannelBarDomain(billFileDate, ccb, cmFBillChannel);
            // Today's date uses a plain download. Any other date goes through
            // retryDownloadTheBill, which stamps the channel with that date.
            if (DateUtils.isSameDay(Calendar.getInstance().getTime(), billFileDate)) {
                updateCmChannelBar(cmChannelBarDomain, downloadTheBill(cmFBillChannel));
            } else {
                updateCmChannelBar(cmChannelBarDomain, retryDownloadTheBill(cmFBillChannel, billFileDate));
            }
        }
    }

    private List<CmFBillChannel> getBillChannels() {
        return getBillChannels(new HashMap<String, Object>());
    }

    /**
     * The filter is sent as a JSON string under "parameters", wrapping a map with the channel
     * type; with a null type the outer map stays empty.
     */
    private List<CmFBillChannel> getBillChannels(final String fchannelType) {
        Map<String, Object> outerParams = new HashMap<>();
        if (fchannelType != null) {
            
            Map<String, Object> innerParams = new HashMap<>();
            innerParams.put("fchannelType", fchannelType);
            outerParams.put("parameters", JsonUtil.buildNormalBinder().toJson(innerParams));
        }
        return getBillChannels(outerParams);
    }

    private List<CmFBillChannel> getBillChannels(Map<String, Object> params) {
        String json = null;
        // The internal call returns JSON, which is turned into the channel list.
        json = internalInvoke("pte.ptfchannel.getBillChannels", params);
        return JsonUtil.buildNormalBinder().getJsonToList(json, CmFBillChannel.class);
    }

    /**
     * Works only on channels that have no bar found for today; channels that already have one are
     * skipped.
     */
    @Override
    public void reloadBill() {
        List<CmFBillChannel> cmFBillChannels = getBillChannels();
        for (CmFBillChannel cmFBillChannel : cmFBillChannels) {
            CmChannelBar ccb = getCmChannelBar(cmFBillChannel.getFchannelType(), Calendar.getInstance().getTime(), cmFBillChannel.getTenantCode());
            if (ccb != null) {
                continue;
            }
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("extPtfchannel", JsonUtil.buildNormalBinder().toJson(cmFBillChannel));

            // Unlike downloadTheBill, a failure from this call is not caught here, so it leaves
            // the method and the remaining channels are not processed.
            String cr = internalInvoke("cmc.channelIn.channelSDownload", paramsMap);

            ChannelRest channelRest = JsonUtil.buildNormalBinder().getJsonToObject(cr, ChannelRest.class);
            // An empty file payload means nothing was downloaded; an error is logged and the next
            // channel is tried.
            if (StringUtils.isEmpty(channelRest.getChannelSubStr())) {
                logger.error("检查账单checkBill:" + cmFBillChannel.getTenantCode() + "_" + cmFBillChannel.getFchannelType() + "重新下载账单失败");
                continue;
            }
            Map<String, Object> paramMap=new HashMap<>();
            paramMap.put("fchannelType", cmFBillChannel.getFchannelType());
            paramMap.put("tenantCode", cmFBillChannel.getTenantCode());
            // Uses the current date as a string in yyyy-MM-dd form to look up today's bars by
            // channel type and tenant.
            paramMap.put("channelBarDate", DateUtil.getDateStr("yyyy-MM-dd"));
            QueryResult<CmChannelBar> result = cmChannelBarService.queryChannelBarPage(paramMap);
            CmChannelBarDomain cmChannelBarDomain=new CmChannelBarDomain();
            // Only the first bar matching today's date, channel type and tenant is updated. If no
            // bar matches, a new bar is saved and given the downloaded file.
            if(!result.getList().isEmpty()){
                CmChannelBar bar=result.getList().get(0);
                cmChannelBarDomain.setChannelBarSeqno(bar.getChannelBarSeqno());
                String fileJson = channelRest.getChannelSubStr();
                ExtFmFile ff = JsonUtil.buildNormalBinder().getJsonToObject(fileJson, ExtFmFile.class);
                cmChannelBarDomain.setChannelBarFilecode(ff.getFileCode());
                cmChannelBarDomain.setChannelBarFilename(ff.getFileName());
                cmChannelBarDomain.setChannelBarFilepath(ff.getFileUrl());
                cmChannelBarService.updateChannelBar(cmChannelBarDomain);
            } else {
                updateCmChannelBar(getCmChannelBarDomain(Calendar.getInstance().getTime(), null, cmFBillChannel), channelRest);
            }
            
        }
    }

    /**
     * Null means the download call failed. The bar is moved to ERROR only while it is still in
     * DNS, so an existing bar keeps the state it had.
     */
    private void updateCmChannelBar(CmChannelBarReDomain cmChannelBarDomain, ChannelRest channelRest) {
        if (null == channelRest) {
            logger.error("BILL_DOWNLOAD_FAIL", String.format("tenantCode:%s, fchannelCode: %s errMsg:%s", cmChannelBarDomain.getTenantCode(), cmChannelBarDomain
                    .getFchannelType(), ""));
            if (ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_DNS.getCode().equals(cmChannelBarDomain.getDataState())) {
                cmChannelBarService.updateBarState(cmChannelBarDomain, ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_ERROR.getCode(), cmChannelBarDomain.getDataState());
            }
            return;
        }
        // The payload is a JSON file descriptor; a blank file code counts as no file.
        ExtFmFile extFmFile = JsonUtil.buildNormalBinder().getJsonToObject(channelRest.getChannelSubStr(), ExtFmFile.class);
        if (null != extFmFile && StringUtils.isNotBlank(extFmFile.getFileCode())) {

            // The file code, name and URL are copied onto the bar and saved through
            // updateChannelBar, which takes no state argument.
            cmChannelBarDomain.setChannelBarFilecode(extFmFile.getFileCode());
            cmChannelBarDomain.setChannelBarFilename(extFmFile.getFileName());
            cmChannelBarDomain.setChannelBarFilepath(extFmFile.getFileUrl());
            cmChannelBarService.updateChannelBar(cmChannelBarDomain);

        } else {
            // An exact "No Bill Exist" memo is recorded as a no-bill state instead of an error.
            if ("No Bill Exist".equals(channelRest.getRestMemo())) {
                cmChannelBarService.updateBarState(cmChannelBarDomain, ChannelBarStateEnum.CHANNEL_BAR_NO_BILL_EXIST.getCode(), cmChannelBarDomain.getDataState());
                return;
            }

            logger.error("BILL_DOWNLOAD_FAIL", String.format("tenantCode:%s, fchannelCode: %s errMsg:%s", cmChannelBarDomain.getTenantCode(), cmChannelBarDomain
                    .getFchannelType(), channelRest.getRestMemo()));
            // Any other memo marks the bar ERROR, passing the new state together with the state
            // the domain carries.
            cmChannelBarService.updateBarState(cmChannelBarDomain, ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_ERROR.getCode(), cmChannelBarDomain.getDataState());
        }
    }

    /**
     * Only the date part is used as a key, so any time on the same day finds the same bar.
     */
    private CmChannelBar getCmChannelBar(String fchannelType, Date barDate, String tenantCode) {
        Map<String, Object> stateMap = new HashMap<>();
        stateMap.put("fchannelType", fchannelType);
        stateMap.put("barDate", DateUtil.getDateString(barDate, "yyyy-MM-dd"));
        stateMap.put("tenantCode", tenantCode);
        return cmChannelBarService.getCmChannelBarByState(stateMap);
    }

    /**
     * Changes the given channel object, so the stamped date and "retry" memo go into the
     * serialized request that downloadTheBill sends.
     */
    private ChannelRest retryDownloadTheBill(CmFBillChannel cmFBillChannel, Date billDate) {
        cmFBillChannel.setGmtCreate(billDate);
        cmFBillChannel.setMemo("retry");
        return downloadTheBill(cmFBillChannel);
    }

    /**
     * The channel is serialized under "extPtfchannel". An exception is logged under the channel
     * type and null is returned, and updateCmChannelBar treats that as a failed download.
     */
    private ChannelRest downloadTheBill(CmFBillChannel cmFBillChannel) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("extPtfchannel", JsonUtil.buildNormalBinder().toJson(cmFBillChannel));
        try {
            String cr = internalInvoke("cmc.channelIn.channelSDownload", paramsMap);
            logger.debug(cr);
            return JsonUtil.buildNormalBinder().getJsonToObject(cr, ChannelRest.class);
        } catch (Exception e) {
            logger.error(cmFBillChannel.getFchannelType(), e);
        }
        return null;
    }

    /**
     * Builds the domain object for a bar. The date keeps its time here, unlike the date-only
     * lookup key.
     */
    private CmChannelBarReDomain getCmChannelBarDomain(Date channelBarDate, CmChannelBar ccb, CmFBillChannel cmFBillChannel) {
        CmChannelBarReDomain cmChannelBarDomain = new CmChannelBarReDomain();
        cmChannelBarDomain.setChannelBarDate(DateUtil.getDateString(channelBarDate, "yyyy-MM-dd HH:mm:ss"));
        cmChannelBarDomain.setChannelBarType(cmFBillChannel.getFchannelDr());
        cmChannelBarDomain.setFchannelType(cmFBillChannel.getFchannelType());
        cmChannelBarDomain.setTenantCode(cmFBillChannel.getTenantCode());
        if (null == ccb) {
            // A new bar gets a generated UUID sequence number and the DNS state and is saved at
            // once, so a record exists even if the download then fails.
            cmChannelBarDomain.setChannelBarSeqno(createUUIDString());
            cmChannelBarDomain.setDataState(ChannelBarStateEnum.CHANNEL_BAR_DOWNLOAD_DNS.getCode());
            cmChannelBarService.saveChannelBar(cmChannelBarDomain);
        } else {
            // An existing bar keeps its sequence number and current state, so updateCmChannelBar
            // can compare against that state.
            cmChannelBarDomain.setChannelBarSeqno(ccb.getChannelBarSeqno());
            cmChannelBarDomain.setDataState(ccb.getDataState());
        }
        return cmChannelBarDomain;
    }

	/**
	 * Scans the clears with the given dataState and moves any clear older than two hours to state
	 * 3; all others are left as they are.
	 */
	@Override
	public void sendLoad(Integer dataState) throws ApiException {
	    Map<String, Object> map = new HashMap<>();
		map.put("dataState", dataState);
		QueryResult<CmChannelClear> relist = cmChannelClearService.querychannelClearPage(map);
        // Nothing is done when the query returns no rows.
        if (null == relist  || ListUtil.isEmpty(relist.getList())) {
            return;
        }
   		List<CmChannelClear> list = relist.getList();
   	    String configkeyProappCode = list.get(0).getFchannelCode() + "-PRO-" + list.get(0).getTenantCode();
   	    DisUtil.getMapMapJson("Fchannel_config", configkeyProappCode, String.class, String.class);
 	    list.stream().forEach(//
	   		 c -> {
				try {
				    // 10 is the default, and under the switch below it leaves the record
				    // unchanged.
				    int flag = 10;

				    // records older than two hours are marked for resend
	                if (getTimeOut(c.getGmtCreate(), 7200)) {
	                    // For example, a clear created three hours ago is 10800 seconds old, more
	                    // than 7200, so it gets flag 0 and is updated to state 3. One created an
	                    // hour ago keeps flag 10.
	                    flag  = 0;
	                }
	                else if("PD20".equals(c.getDicPaypdCode())|| "PD21".equals(c.getDicPaypdCode())) {
	                }else if("PD09".equals(c.getDicPaypdCode())) {
					}
					Integer newDataState = null;
					switch (flag) {
					case 0:
						newDataState = 3;
						break;
					case 1:
						newDataState = 2;
						break;
					default:
						// Returning from the lambda skips only the current record; the stream goes
						// on with the next one.
						return;
					}
					
					// The record's current dataState is passed along with the new state 3.
					cmChannelClearService.updatechannelClearState(c.getChannelClearId(), newDataState, c.getDataState());
				} catch (Exception e) {
				    // Errors are caught per record, so one bad row, such as a null creation time,
				    // is logged and the other rows are still processed.
				    logger.error("cm.CmChannelServiceImpl.sendLoad", e);
				}
	   		 }
				);		


	}

	/**
	 * Returns true only when now is strictly later than startTime plus expireTime seconds. A null
	 * startTime makes DateUtils.addSeconds throw IllegalArgumentException.
	 */
	private static boolean getTimeOut(Date startTime, int expireTime) throws Exception {
		return System.currentTimeMillis() > DateUtils.addSeconds(startTime, expireTime).getTime();
	}
}

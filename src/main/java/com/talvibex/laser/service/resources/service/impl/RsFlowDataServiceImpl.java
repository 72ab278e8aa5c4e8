/*
 * Takes queued flow records, each describing a change to goods, SKUs, classes, brands or tags, and
 * pushes each one to its downstream targets. Targets are the search store (through internal router
 * calls), static HTML pages, distribution channels (through saved dis-flow rows or channel-send
 * batches), resend APIs and stock or number services. Saved records go to a shared EsEngineService
 * put pool, and loadFlowDataProcess pages stored records back into that pool. saveRsToEsAndStatic
 * picks one sender by the record's channelsendApiApicode. When that sender succeeds it deletes the
 * record and, if a tenant switch allows, copies it to a finish table. Senders return false on
 * failure and true for both success and deliberate skips.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ches.ChEsEnginePollThread;
import com.talvibex.laser.service.resources.ches.ChEsEngineService;
import com.talvibex.laser.service.resources.dao.RsFlowdataFinishMapper;
import com.talvibex.laser.service.resources.dao.RsFlowdataMapper;
import com.talvibex.laser.service.resources.domain.FlowReBean;
import com.talvibex.laser.service.resources.es.EsEnginePollThread;
import com.talvibex.laser.service.resources.es.EsEnginePutThread;
import com.talvibex.laser.service.resources.es.EsEngineService;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsFlowdataFinish;
import com.talvibex.laser.service.resources.numes.NumEsEnginePollThread;
import com.talvibex.laser.service.resources.numes.NumEsEngineService;
import com.talvibex.laser.service.resources.opes.OpEsEnginePollThread;
import com.talvibex.laser.service.resources.opes.OpEsEngineService;
import com.talvibex.laser.service.resources.service.RsBrandService;
import com.talvibex.laser.service.resources.service.RsChannelsendApiService;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsDisflowdataService;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsRessendApiService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.util.ArrayList;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisChannelsendDomain;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.RsDisflowdataDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsRessendApiconf;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.OcReorderDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.model.RsChannelsendApi;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import java.util.Iterator;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import org.apache.commons.collections.CollectionUtils;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueBean;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesOption;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import java.util.concurrent.ConcurrentHashMap;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.domain.GtGiftFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagReDomain;
import com.talvibex.laser.service.resources.model.GtGiftRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.resources.domain.PmCheckBean;
import com.talvibex.laser.service.resources.domain.PmPromotionInDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagDomain;
import com.talvibex.laser.service.resources.domain.SkuBean;
import com.talvibex.laser.service.resources.domain.UserBean;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.resources.model.RsGoodsRtag;
import java.math.BigDecimal;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import java.util.Set;

/**
 * Logger, getNo, getInternalRouter, internalInvoke, getQueryParamMap, getQueryMapParam, readObj,
 * getDgoods, makePice, makeNum and createUUIDString are called here without a local definition, so
 * they come from the RsBaseServiceImpl hierarchy. rsFlowdataMapper, rsFlowDataAssistService,
 * rsRessendApiService and rsChannelsendApiService are used directly, never through a lazy getter,
 * so their setters must run before any sender is called.
 */
public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService{
    /**
     * Prefix for ApiException codes and log keys, so a failed insert reports a code such as
     * "rs.RsFlowdataServiceImpl.saveRsFlowdataModel.ex".
     */
    public static final String SYS_CODE = "rs.RsFlowdataServiceImpl";


    /**
     * The four engine services are static, so every instance of this class in the process shares
     * one engine of each kind. Each is built on first use by its static getter.
     */
    private static EsEngineService esEngineService = null;
    private static OpEsEngineService opEsEngineService = null;
    private static ChEsEngineService chEsEngineService = null;
    private static NumEsEngineService numEsEngineService = null;
    /**
     * Each engine has its own monitor, so building the op engine never waits on the lock held
     * while the main engine is created, and the reverse.
     */
    private static Object lock = new Object();
    private static Object oplock = new Object();
    private static Object numlock = new Object();
    private static Object chlock = new Object();

    /**
     * Channel type codes, compared with DisChannel.getChannelType(). "2" (third party) sends
     * directly to one channel in sendDisSku and sendDisGoods, and also selects goods origin "18"
     * in makeDisGoods. "1" selects origin "17".
     */
    public static  String DISCHANNEL_TYPE_ONLINE="0";
    public static  String DISCHANNEL_TYPE_THRID="2";
public static  String DISCHANNEL_TYPE_STORE="1";

    /**
     * Channel sort codes. Sale "0" and business "2" build the DisChannel-memberMcode cache fields
     * in queryChannel, and "0" also builds the center-channel key. makeDisGoods maps sorts "1",
     * "0" and "2" to goods origins "12", "11" and "13".
     */
    public static  String DISCHANNEL_SALE="0";
    public static  String DISCHANNEL_CON="1";
    public static  String DISCHANNEL_BUS="2";
    public static  String DISCHANNEL_EXRF="3";
    /**
     * The two mappers are injected through setters. The service fields below that have a getter
     * are filled on first use from the application context.
     */
    private RsFlowdataMapper  rsFlowdataMapper;
    private RsFlowdataFinishMapper rsFlowdataFinishMapper;
    private RsSpecValueService rsSpecValueService;
    private RsFlowDataAssistService rsFlowDataAssistService;
    private RsRessendApiService rsRessendApiService;
    private RsGoodsClassService rsGoodsClassService;
    private RsPropertiesService rsPropertiesService;
     private RsPropertiesValueService rsPropertiesValueService;
     private RsResourceGoodsService rsResourceGoodsService;
    private RsSkuService rsSkuService;
    private RsBrandService rsBrandService;
    private RsClasstreeService rsClasstreeService;
    private RsGoodsOtherService rsGoodsOtherService;
    private RsDisflowdataService rsDisflowdataService;
    /**
     * Package-private and injected through setRsChannelsendApiService. The generic sendCom reads
     * it directly to load the channel-send API configuration.
     */
    RsChannelsendApiService rsChannelsendApiService;

    public RsFlowdataFinishMapper getRsFlowdataFinishMapper() {
        return rsFlowdataFinishMapper;
    }

    public void setRsFlowdataFinishMapper(RsFlowdataFinishMapper rsFlowdataFinishMapper) {
        this.rsFlowdataFinishMapper = rsFlowdataFinishMapper;
    }

    /**
     * Each lazy getter follows one pattern: on the first call it fetches the bean by name from
     * ApplicationContextUtil and caches it in the field, and later calls return the cached
     * reference. Nothing here synchronizes the first lookup.
     */
    public RsDisflowdataService getRsDisflowdataService() {
        if (null == rsDisflowdataService) {
            rsDisflowdataService = (RsDisflowdataService) ApplicationContextUtil.getService("rsDisflowdataService");
        }
        return rsDisflowdataService;
    }


    public RsGoodsOtherService getRsGoodsOtherService(){
        if(null==rsGoodsOtherService){
            rsGoodsOtherService=(RsGoodsOtherService) ApplicationContextUtil.getService("rsGoodsOtherService");
        }
        return rsGoodsOtherService;
    }

    public RsSkuService getRsSkuService(){
        if(null==rsSkuService){
            rsSkuService=(RsSkuService) ApplicationContextUtil.getService("rsSkuService");
        }
        return rsSkuService;
    }

    public RsBrandService getRsBrandService(){
        if(null==rsBrandService){
            rsBrandService=(RsBrandService) ApplicationContextUtil.getService("rsBrandService");
        }
        return rsBrandService;
    }

    public RsClasstreeService getRsClasstreeService(){
        if(null==rsClasstreeService){
            rsClasstreeService=(RsClasstreeService) ApplicationContextUtil.getService("rsClasstreeService");
        }
        return rsClasstreeService;
    }

public RsSpecValueService getRsSpecValueService(){
    if(null==rsSpecValueService){
        rsSpecValueService=(RsSpecValueService) ApplicationContextUtil.getService("rsSpecValueService");
    }
    return rsSpecValueService;
}
    public RsPropertiesService getRsPropertiesService(){
        if(null==rsPropertiesService){
            rsPropertiesService=(RsPropertiesService) ApplicationContextUtil.getService("rsPropertiesService");
        }
        return rsPropertiesService;
    }
    public RsPropertiesValueService getRsPropertiesValueService(){
        if(null==rsPropertiesValueService){
            rsPropertiesValueService=(RsPropertiesValueService) ApplicationContextUtil.getService("rsPropertiesValueService");
        }
        return rsPropertiesValueService;
    }
    public RsResourceGoodsService getRsResourceGoodsService(){
        if(null==rsResourceGoodsService){
            rsResourceGoodsService=(RsResourceGoodsService) ApplicationContextUtil.getService("rsResourceGoodsService");
        }
        return rsResourceGoodsService;
    }

    public void setRsRessendApiService(RsRessendApiService rsRessendApiService) {
        this.rsRessendApiService = rsRessendApiService;
    }

    public void setRsFlowdataMapper(RsFlowdataMapper rsFlowdataMapper) {
        this.rsFlowdataMapper = rsFlowdataMapper;
    }

    public void setRsFlowDataAssistService(RsFlowDataAssistService rsFlowDataAssistService) {
        this.rsFlowDataAssistService = rsFlowDataAssistService;
    }
    public RsGoodsClassService getRsGoodsClassService(){
        if(null==rsGoodsClassService){
            rsGoodsClassService=(RsGoodsClassService) ApplicationContextUtil.getService("rsGoodsClassService");
        }
        return rsGoodsClassService;
    }

    /**
     * A null record is ignored. Any mapper exception is wrapped in an ApiException whose code ends
     * in ".saveRsFlowdataModel.ex", with the cause attached.
     */
    private void saveRsFlowdataModel(RsFlowdata rsFlowData) throws ApiException {
        if (null == rsFlowData) {
            return;
        }
        try {
            rsFlowdataMapper.insert(rsFlowData);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsFlowdataModel.ex", e);
        }
    }

    /**
     * Stores the archive copy made after a successful send. Null is ignored, and mapper failures
     * become an ApiException with code suffix ".saveRsFlowdataFinishModel.ex".
     */
    private void saveRsFlowdataFinishModel(RsFlowdataFinish rsFlowDataFinish) throws ApiException {
        if (null == rsFlowDataFinish) {
            return;
        }
        try {
            rsFlowdataFinishMapper.insert(rsFlowDataFinish);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsFlowdataFinishModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper is touched, so insertBatch never receives an
     * empty batch.
     */
    private void insertBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) throws ApiException {
        if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
            return;
        }
        try {
            rsFlowdataMapper.insertBatch(rsFlowDataList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".insertBatchFlowDataModel.ex", e);
        }
    }

    /**
     * Reads the current time from the database, so stored timestamps follow the database clock. A
     * failing query returns null instead of throwing, and the caller then stores null timestamps.
     */
    private Date getSysDate() {
        try {
            return rsFlowdataMapper.selectSysDate();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the number of rows deleted for this code and tenant. A blank code or tenant returns
     * 0 without a query. saveRsToEsAndStatic treats any result of 0 or less as "nothing was
     * removed" and skips the archive copy.
     */
    private int deleteFlowDataModel(String fdCode, String tenantCode) throws ApiException {
        if (StringUtils.isEmpty(fdCode) || StringUtils.isEmpty(tenantCode)) {
            return 0;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("fdCode", fdCode);
        map.put("tenantCode", tenantCode);
        try {
            int i = rsFlowdataMapper.delByCode(map);
            // A negative count is logged with the key map but is still returned, and the caller
            // then handles it the same as 0.
            if(i<0){
                this.logger.error(SYS_CODE + ".deleteFlowDataModel.i", map.toString());
            }
            return i;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFlowDataModel.ex", e);
        }
    }

    /**
     * Saves the batch, which assigns codes, state and timestamps, then queues the whole list as
     * one EsEnginePutThread task on the shared engine. A null or empty list does neither.
     */
    @Override
    public void sendBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) {
        if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
            return ;
        }
        rsFlowDataList=this.saveBatchFlowDataList(rsFlowDataList);
        this.getEsEngineService().addPutPool(new EsEnginePutThread(this.getEsEngineService(), rsFlowDataList));
    }

    /**
     * Prepares and inserts a batch in one statement. Each record gets dataState 1, creation and
     * modification times from the database clock, and a new fdCode. The list passed in is mutated
     * and returned, so callers see the codes assigned here.
     */
    private List<RsFlowdata> saveBatchFlowDataList(List<RsFlowdata> rsFlowDataList){
        if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
            return null;
        }
        Date date = null;
        for (RsFlowdata rsFlowData : rsFlowDataList) {
            // The database time is read once per record, so records in one batch can carry
            // slightly different timestamps.
            date = this.getSysDate();
            rsFlowData.setDataState(1);
            rsFlowData.setGmtCreate(date);
            rsFlowData.setGmtModified(date);
            // The code comes from getNo, keyed by the simple class name "RsFlowdata", the field
            // "fdCode" and the record's tenant, so numbering runs per tenant.
            String fdCode = getNo(null, RsFlowdata.class.getSimpleName(), "fdCode", rsFlowData.getTenantCode());
            rsFlowData.setFdCode(fdCode);


            if (StringUtils.isNotBlank(rsFlowData.getSenddataCode())) {
            }
        }
        insertBatchFlowDataModel(rsFlowDataList);
        return rsFlowDataList;
    }

    /**
     * Public wrapper that returns null for a null or empty list. Otherwise it returns the same
     * list, now stamped and inserted.
     */
    @Override
    public List<RsFlowdata>  saveBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) {
        if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
            return null;
        }
        return saveBatchFlowDataList(rsFlowDataList);
    }


    /**
     * The whole body runs under the lock, so every call takes the monitor, not only the first. The
     * first call builds the engine around the "internalRouter" bean and registers 150
     * EsEnginePollThread workers. Later calls get the same instance.
     */
    public static EsEngineService getEsEngineService(){
        synchronized (lock){
            if(null==esEngineService){
                esEngineService=new EsEngineService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
               for(int i=0;i<150;i++){
                    esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
                }
            }
            return esEngineService;
        }
    }

    /**
     * Same lazy pattern under chlock, with 60 ChEsEnginePollThread workers on the first call.
     */
    public static ChEsEngineService getChEsEngineService(){
        synchronized (chlock){
            if(null==chEsEngineService){
                chEsEngineService=new ChEsEngineService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
                for(int i=0;i<60;i++){
                    chEsEngineService.addPollPool(new ChEsEnginePollThread(chEsEngineService));
                }
            }
            return chEsEngineService;
        }
    }
    /**
     * Same lazy pattern under numlock, with 100 NumEsEnginePollThread workers on the first call.
     */
    public static NumEsEngineService getNumEsEngineService(){
        synchronized (numlock){
            if(null==numEsEngineService){
                numEsEngineService=new NumEsEngineService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
                for(int i=0;i<100;i++){
                    numEsEngineService.addPollPool(new NumEsEnginePollThread(numEsEngineService));
                }
            }
            return numEsEngineService;
        }
    }
    /**
     * Same lazy pattern under oplock, with 100 OpEsEnginePollThread workers on the first call.
     */
    public static OpEsEngineService getOpEsEngineService(){
        synchronized (oplock){
            if(null==opEsEngineService){
                opEsEngineService=new OpEsEngineService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
                for(int i=0;i<100;i++){
                    opEsEngineService.addPollPool(new OpEsEnginePollThread(opEsEngineService));
                }
            }
            return opEsEngineService;
        }
    }

    @Override
    public void loadFlowDataProcess() {
        loadDb();
    }

    /**
     * A failing count is logged and reported as 0, so a page query still returns its rows with a
     * zero record count instead of failing.
     */
    private int countChannelsend(Map<String, Object> map) {
        int count=0;
        try {
            count=rsFlowdataMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsend", e);
        }
        return count;
    }

    /**
     * Runs the list query and then the count with the same map, so the count also receives the
     * paging keys (startRow, rows) and the ordering keys. Only the count is placed in PageTools
     * here.
     */
    public QueryResult<RsFlowdata> queryRsFlowdataPage(Map<String, Object> map) {
        List<RsFlowdata> disChannelsendList = rsFlowdataMapper.query(map);
        QueryResult<RsFlowdata> queryResult = new QueryResult<RsFlowdata>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disChannelsendList);
        return queryResult;
    }



    /**
     * Pages through stored flow records from oldest to newest (GMT_CREATE ascending) and queues
     * each page as one put task. The loop stops on an empty page, a page shorter than the engine's
     * page size, or the pass cap. After a normal finish the engine's start row is reset.
     */
    private void loadDb() {
        try {
            this.logger.debug(SYS_CODE + ".loadDb.start");
            Map<String,Object> map=new HashMap<>();
            map.put("order",true);
            map.put("orderStr","GMT_CREATE asc");
            int startRow=0;
            boolean flag=true;
            QueryResult<RsFlowdata> result=null;
            int xh=0;
            do{
                // The start offset of every pass is read from the engine again, not computed in
                // this loop, so how far each pass advances depends on the engine's own row
                // counter.
                startRow=this.getEsEngineService().getStartRow();
                map.put("startRow",startRow);
                map.put("rows",this.getEsEngineService().getPage());
                result=this.queryRsFlowdataPage(map);
                // A null result, null PageTools, or null or empty rows ends the loop with nothing
                // queued for that pass.
                if(null!=result&&null!=result.getPageTools()&&null!=result.getRows()&&!result.getRows().isEmpty()){
                    startRow=result.getPageTools().getRecordCountNo();
                    this.getEsEngineService().addPutPool(new EsEnginePutThread(this.getEsEngineService(), result.getRows()));
                    // A full page means more rows may follow. For example, with a page size of
                    // 100, a page of 37 rows is the last one.
                    if(result.getRows().size()!=this.getEsEngineService().getPage()){
                        flag=false;
                    }
                }else{
                    flag=false;
                }
                // Each pass sleeps three seconds, including the last one. The InterruptedException
                // this can throw is wrapped in the ApiException below.
                Thread.sleep(3000);
                xh++;
                // stop after at most 100 pages per load
                if(xh>100){
                    flag=false;
                }
            }while(flag);
            // This reset runs only when the loop ends normally. An exception skips it and leaves
            // the engine's start row where the failed pass left it.
            this.getEsEngineService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e" , e);
        } finally {

        }
        this.logger.debug(SYS_CODE + ".loadDb.end");
    }


    @Override
    public FlowReBean newTransRsToEsAndStatic(RsFlowdata rsFlowData) {
        if(null==rsFlowData){
            logger.error(SYS_CODE + ".newTransRsToEsAndStatic.rsFlowData.isnull");
            return null;
        }
        logger.debug(SYS_CODE + ".newTransRsToEsAndStatic.start", rsFlowData.getFdCode());
       try {
            FlowReBean flowReBean=saveRsToEsAndStatic(rsFlowData);
            return flowReBean;
       }catch (Exception e){
            logger.error(SYS_CODE + ".newTransRsToEsAndStatic.e", e.getMessage());
            throw new ApiException(SYS_CODE + ".newTransRsToEsAndStatic.e" , rsFlowData.getFdCode(), e);
       }
    }
 

	
	/**
	 * Sends one record to exactly one target chosen by channelsendApiApicode, then deletes the
	 * record and may archive it. The returned bean holds the send-data and dis-flow lists that
	 * some senders fill. A null return means the chosen sender failed, and the record stays in the
	 * flow table because the delete is never reached.
	 */
	private FlowReBean saveRsToEsAndStatic(RsFlowdata rsFlowData) {
		if(null == rsFlowData){
			return null;
		}
		logger.debug("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.start", JsonUtil.buildNormalBinder().toJson(rsFlowData));

		List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
		//供给分销
		List<RsDisflowdata> rsDisflowdataList = new ArrayList<RsDisflowdata>();
		// A null API code becomes "", so the equals chain below cannot throw and the record falls
		// through to the generic sendCom branch.
		if(null==rsFlowData.getChannelsendApiApicode()) {
			rsFlowData.setChannelsendApiApicode("");
		}
		// The bean shares the two lists instead of copying them, so rows added by the senders are
		// visible to the caller through it.
		FlowReBean flowReBean=new FlowReBean();
		flowReBean.setRsDisflowdataList(rsDisflowdataList);
		flowReBean.setRsSenddataList(rsSenddataList);
		// Each branch calls one sender and returns null on false. Only a true result reaches the
		// delete step. For example, "RsSkuEs" goes to sendSkuEs, while an unknown code such as
		// "Foo" goes to the generic sendCom.
		if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEs")){
			//goods数据发es
			if(!sendGoodsEs(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsResourceGoods");
				return null;
			}
			
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsSkuEs")){
			//sku数据发es
			if(!sendSkuEs(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsHtml")){
			//goods数据发html
			if(!sendGoodsHtml(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsResourceGoods");
				return null;
			}
			
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsSkuHtml")){
			//sku数据发html
			if(!sendSkuHtml(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsResourceGoods")){
			//goods数据发MA
			if(!sendGoods(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsResourceGoods");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsSku")){
			//sku数据发MA
			if(!sendSku(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("McRsSku")){
			//sku数据发MA
			if(!sendMcSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "McRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("TypeRsSku")){
			//type数据发MA
			if(!saveTypeNum(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "McRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("TypeInitRsSku")){
			//type数据发MA
			if(!saveTypeInitNum(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "McRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("TcRsSku")){
			//tcSku数据发MA
			if(!sendTcSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "TcRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("MkRsSku")){
			//商品价格面值
			if(!sendMkSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "MkRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("NumRsSku")){
			//sku数据发redis
			if(!sendNumSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "NumRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsClasstree")){
			//classtree数据发MA
			if(!sendClass(rsFlowData,rsSenddataList,rsDisflowdataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsClasstree");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsGoodsClass")){
			//GoodsClass数据发MA
			if(!sendGoodsClass(rsFlowData,rsSenddataList,rsDisflowdataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsGoodsClass");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("DisRsGoodsClass")){
			//供给分类平台数据发给分销-标识状态
			if(!sendDisGoodsClass(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "DisRsGoodsClass");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("DisRsResourceGoods")){
			//供给分类平台数据发给分销
			if(!sendDisGoods(rsFlowData,rsSenddataList,rsDisflowdataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "DisRsResourceGoods");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("DisRsSku")){
			//供给sku平台数据发给分销
			if(!sendDisSku(rsFlowData,rsSenddataList,rsDisflowdataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "DisRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("CentDisRsResourceGoods")){
			//中心商品发分销
			if(!sendCentDisGoods(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "CentDisRsResourceGoods");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("CentDisRsSku")){
			//中心sku发分销
			if(!sendCentDisSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "CentDisRsSku");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("outGoods")){
			//外部商品接口发MA
			if(!sendOutGoods(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "outGoods");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("dataUpdate")){
			//sku主站数据更新传播 主站-》分销-》vms、mk 
			if(!sendDataUpdateGoods(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "dataUpdate");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("Updata")){
			//sku主站数据更新传播 主站-》分销-》vms、mk 
			if(!sendUpdateSku(rsFlowData)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "Updata");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RsBrand")){
			//仓储品牌定时同步数据
			if(!sendDisBrand(rsFlowData,rsSenddataList)){
				// Both "RsBrand" and "DisMerBradn" records use sendDisBrand, so they follow the
				// same brand rules.
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsBrand");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("DisMerBradn")){
			//分销品牌定时同步数据
			if(!sendDisBrand(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "DisMerBradn");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("RcRsSku")){
			//商品发佣金统计	
			if(!sendNumMrSku(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RcRsSku");
				return null;
			}
		}
		else if(rsFlowData.getChannelsendApiApicode().equals("RsGoodsRtag")){
			if(!sendGoodsRtagEs(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "RsGoodsRtag");
				return null;
			}
		}else if(rsFlowData.getChannelsendApiApicode().equals("Giftrel")){
			if(!sendGoodsGift(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "Giftrel");
				return null;
			}
		}else{
			// The default branch is driven by the RsChannelsendApi configuration. It fails at once
			// when the record has no channelsendApiCode.
			if(!sendCom(rsFlowData,rsSenddataList)){
				logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null", rsFlowData.getFdCode() + "=" + "com");
				return null;
			}
		}
		//删除资源数据
		int i=deleteFlowDataModel(rsFlowData.getFdCode(),rsFlowData.getTenantCode());
		// Zero rows deleted (for example, when the row had already been removed) returns the bean
		// without writing a finish copy, so an archive row is written only after a delete that
		// removed something.
		if(i<=0)
			return flowReBean;
		// The archive switch is read per tenant through the type/code pair "rs_flowdata_finish",
		// with the default-tenant fallback described in getddflagsetting.
		Boolean getddflagsetting = getddflagsetting(rsFlowData.getTenantCode(),"rs_flowdata_finish","rs_flowdata_finish");
		if(getddflagsetting){
			RsFlowdataFinish rsFlowDataFinish = new RsFlowdataFinish();
			try {
				// Copy failures are swallowed, so a partly copied record can still be archived.
				// fdId is cleared so the finish insert does not reuse the flow row's id.
				BeanUtils.copyAllPropertys(rsFlowDataFinish, rsFlowData);
				rsFlowDataFinish.setFdId(null);
			} catch (Exception e) {}
			saveRsFlowdataFinishModel(rsFlowDataFinish);
			logger.debug("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end", rsFlowData.getFdCode());
		}
		return flowReBean;
	}
	
	//执行供给平台定时任务-----开关设置
	private Boolean getddflagsetting(String tenantCode,String flagSettingType,String flagSettingCode) {
		// Reads a cached on/off setting. Blank arguments give false. The field is
		// tenant-type-code; when that is empty, the default tenant "00000000" is tried. Only a
		// non-empty value other than "true" turns it off, so no setting anywhere means on. For
		// example, tenant T1 with no value and a default of "false" gives false.
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return false;
		}
		//配置主键
		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		// Settings live in the cache hash "DdFalgSetting-key". For tenant T1, type t and code c,
		// the field is "T1-t-c".
		String mapStr = SupDisUtil.getMap("DdFalgSetting-key", key);
		//配置为空走默认配置
		if(StringUtils.isEmpty(mapStr)){
			key = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			mapStr = SupDisUtil.getMap("DdFalgSetting-key", key);
		}
		if(!StringUtils.isEmpty(mapStr)&&!"true".equals(mapStr)){
			return false;
		}
		return true;
	}
	
	/**
	 * Handles "Updata". It gets the goods with its SKUs from the JSON payload or, when the payload
	 * has no SKU list, by looking up the SKU and then its goods. Each SKU is then pushed to the
	 * resend APIs through sendCom. An unknown SKU or goods is logged and counted as success so the
	 * record is cleared. The first failing SKU stops the loop.
	 */
	private boolean sendUpdateSku(RsFlowdata rsFlowData) {
		if(null == rsFlowData){
			return false;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		// The payload is trusted only when it carries a SKU list. Otherwise fdBizcode is treated
		// as a SKU code and the goods is found through that SKU's goodsCode.
		if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map) ; 
			if(null == rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain", map.toString());
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map) ; 
			if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain", map.toString());
				return true;
			}
		}
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if(ListUtil.isEmpty(rsSkuDomainList)){
			return false;
		}
		// SKUs are pushed in list order, and SKUs before a failure have already been sent when
		// false is returned.
		for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
			if(!sendCom(rsSkuDomain2,rsFlowData,rsResourceGoodsReDomain)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Pushes one SKU's fields to every resend API configured for this record's API code and
	 * tenant. No configuration, or none left after scope filtering, counts as success. The first
	 * failing API call returns false. The SKU map is sent as JSON under "map".
	 */
	private boolean sendCom(RsSkuDomain rsSkuDomain,RsFlowdata rsFlowData,RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		
		if(null == rsSkuDomain || null == rsFlowData){
			return false;
		}
		Map<String, Object> map = new HashMap<>() ; 
		map.put("dataOpbillstate", rsSkuDomain.getDataOpbillstate());
		map.put("skuCode", rsSkuDomain.getSkuCode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		map.put("pricesetNprice",rsSkuDomain.getPricesetNprice());
		map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
		map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());		
		map.put("dataPic", rsSkuDomain.getDataPic());
		map.put("goodsName", rsSkuDomain.getGoodsName());
		map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
		map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
		map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
		map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
		map.put("skuNo", rsSkuDomain.getSkuNo());
		map.put("skuEocode", rsSkuDomain.getSkuEocode());
		map.put("goodsCode", rsSkuDomain.getGoodsCode());
		map.put("goodsEocode", rsSkuDomain.getGoodsEocode());
		map.put("memberCode", rsSkuDomain.getMemberCode());
		map.put("memberCcode", rsSkuDomain.getMemberCcode());
		map.put("channelCode", rsSkuDomain.getChannelCode());
		// tenantCode was already put from the flow record above. This second put replaces it with
		// the SKU's own tenant, so the SKU's value is what gets sent.
		map.put("tenantCode", rsSkuDomain.getTenantCode());

		// Resend APIs are chosen by tenant and by a ressendApiType equal to the record's
		// channelsendApiApicode, for example "Updata".
		Map<String, Object> paramMap = getQueryParamMap("tenantCode,ressendApiType", new Object[]{rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiApicode()});
		QueryResult<RsRessendApi> ressendApiResult = rsRessendApiService.queryRessendApiPage(paramMap);
		if(null == ressendApiResult || ListUtil.isEmpty(ressendApiResult.getList())){
			return true;
		}
		Map<String,Object> paranMap = new HashMap<String, Object>();
		paranMap.put("rsFlowData", rsFlowData);
		// The payload's top-level JSON keys join the filter inputs, next to "rsFlowData", so scope
		// rules in structureApi can test payload fields as well as record fields.
		Map<String,Object> strMap =  JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), String.class,Object.class) ;
    	if(MapUtil.isNotEmpty(strMap)){
			paranMap.putAll(strMap);
		}
		List<RsRessendApi> listRessendApi = structureApi(ressendApiResult.getList(), paranMap);
		if(ListUtil.isEmpty(listRessendApi)){
			return true;
		}
		
		for (RsRessendApi rsRessendApi : listRessendApi) {
			if(!sendDataUpdateGood(map,rsRessendApi.getRessendApiApicode())){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Handles "dataUpdate". For a goods record with no payload, the goods is looked up by
	 * fdBizcode. If no SKU list results, fdBizcode is tried as a SKU code and its goods is loaded.
	 * Each SKU is then passed to updateData, and the first failure returns false. Lookups that
	 * find nothing are logged and count as success.
	 */
	private boolean sendDataUpdateGoods(RsFlowdata rsFlowData) {
		if(null == rsFlowData){
			return false;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
			rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		if("RsResourceGoods".equals(rsFlowData.getFdBiztype()) && null == rsResourceGoodsReDomain){
			map.put("goodsCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map) ; 
		}
		if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			// The same map is reused, so after a failed goods lookup it holds goodsCode and
			// skuCode both equal to fdBizcode. goodsCode is replaced with the SKU's goods code
			// once the SKU is found.
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map) ; 
			if(null == rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDataUpdateGoods.rsSkuDomain", map.toString());
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map) ; 
			if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				logger.error("rs.RsFlowdataServiceImpl.sendDataUpdateGoods.rsResourceGoodsReDomain", map.toString());
				return true;
			}
		}
		List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
		if(ListUtil.isEmpty(rsSkuDomainList)){
			return false;
		}
		// SKUs are processed in order, so when one fails, the downstream updates for earlier SKUs
		// have already been made.
		for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
			if(!updateData(rsSkuDomain,rsFlowData)){
				return false;
			}
		}
		return true;
	}

    /**
     * Sends one SKU's new state and fields to four downstream services, in this order:
     * collections, footprints, shopping cart, regular orders. A call that fails stops the chain,
     * and the calls before it have already taken effect. dataState sent: 0 (normal), 1 (no stock),
     * 2 (taken down) or 3 (deleted).
     */
    private boolean updateData(RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        if (null == rsSkuDomain || null == rsFlowData) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.", "param is null : " + (null == rsSkuDomain) + "=:="
                    + (null == rsFlowData));
            return false;
        }


        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", rsSkuDomain.getSkuCode());
        map.put("goodsCode", rsSkuDomain.getGoodsCode());
        map.put("tenantCode", rsFlowData.getTenantCode());
        
        Integer dataState = 0;
        // The four take-down and delete types skip to the else branch. All other request types
        // reach the stock and field logic, so esrequestType must be set on the record.
        if (null != rsSkuDomain
                && (!rsFlowData.getEsrequestType().equals("skudown") && !rsFlowData.getEsrequestType().equals("down") && !rsFlowData.getEsrequestType().equals("delete") && !rsFlowData.getEsrequestType().equals("deleteop"))) {
            // "add" keeps dataState 0 and sends only the codes, so a newly added SKU is never
            // marked out of stock here.
            if(!"add".equals(rsFlowData.getEsrequestType())) {//新增的不修改商品状态
                // Zero or negative supply marks the SKU out of stock (1), unless the tenant's
                // "shopping_check" setting is exactly "1". For example, supply 0 with no setting
                // gives 1, and with setting "1" gives 0.
                if (rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0) {
                    String v = SupDisUtil.getMap("DdFalgSetting-key",rsSkuDomain.getTenantCode()+"-shopping_check-shopping_check");
                    if(StringUtils.isBlank(v) || !"1".equals(v)) {
                        dataState = 1; // 商品库存为0
                    }
                }
                map.put("dataState", dataState);
                
                // "edit" sends price, supply, units, minimum, weight, type and goodsPro. "insert"
                // also needs a non-blank goods name and adds supply weight, picture and name. Any
                // other type sends only the supply.
                if (rsFlowData.getEsrequestType().equals("edit")) {
                    map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
                    map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
                    map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
                    map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
                    map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
                    map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
                    map.put("goodsType", rsSkuDomain.getGoodsType());
                    map.put("goodsPro", rsSkuDomain.getGoodsPro());
                } else if (rsFlowData.getEsrequestType().equals("insert")) {
                    String goodsName = rsSkuDomain.getGoodsName();
                    if (StringUtils.isBlank(goodsName)) {
                        logger.error("rs.RsFlowdataServiceImpl.updateData.", "goodsName is null");
                        return false;
                    }
                    map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
                    map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
                    map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());
                    map.put("dataPic", rsSkuDomain.getDataPic());
                    map.put("goodsName", goodsName);
                    map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
                    map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
                    map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
                    map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
                    map.put("goodsType", rsSkuDomain.getGoodsType());
                    map.put("goodsPro", rsSkuDomain.getGoodsPro());

                } else {
                    map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
                }
            }
        } else {
        	// "skudown" or "down" gives 2 (taken down), and "delete" or "deleteop" gives 3
        	// (deleted). No fields beyond the codes are sent in these cases.
        	dataState = (rsFlowData.getEsrequestType().equals("skudown") || rsFlowData.getEsrequestType().equals("down")) ? 2 : 3;
        }
        // Set again after the branches, so the value sent is always the one decided above,
        // including 0 for "add".
        map.put("dataState", dataState);

        // Fixed order: collections, then footprints, then shopping cart, then regular orders.
        // Every call gets the same map serialized as JSON.
        if (!sendDataUpdateGood(map, "um.collect.updateCollectByOpCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateCollectByOpCode", map);
            return false;
        }

        if (!sendDataUpdateGood(map, "um.footprint.updateFootprintByOpCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateFootprintByOpCode", map);
            return false;
        }

        if (!sendDataUpdateGood(map, "oc.shopping.updateShopGoodsBySkuCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateShopGoodsBySkuCode", map);
            return false;
        }

        if (!sendDataUpdateGood(map, "oc.regular.updateGoodsBySkuCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateGoodsBySkuCode", map);
            return false;
        }

        return true;
    }

    /**
     * Serializes the parameters to one JSON string under "map" and calls the API. Null arguments
     * return false. Only an ApiException is caught and turned into false. The call's return value
     * is not read, so any call that does not throw counts as success.
     */
    private Boolean sendDataUpdateGood(Map<String, Object> paramMap, String api) {
        if (null == paramMap || null == api) {
            return false;
        }
        // 参数以JSON字符串形式传递
        HashMap<String, Object> paramMapStr = new HashMap<String, Object>();
        paramMapStr.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            getInternalRouter().inInvoke(api, paramMapStr);
        } catch (ApiException e) {
            logger.error("rsFlowDataServiceImpl.sendDataUpdateGood.ex", e);
            return false;
        }
        return true;
    }

    /**
     * Handles "outGoods". The goods comes from the payload or a lookup, and an unknown goods
     * returns false so the record is kept. Each configured resend API that passes the scope filter
     * gets one call per SKU with the SKU codes and the full goods JSON. An empty or "false" reply
     * stops everything and returns false.
     */
    private boolean sendOutGoods(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return false;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());

        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        // 优先从fdBizcodestr解析商品信息，解析不到再查询
        if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            // The payload, when present, is parsed into the goods type and used as is. The
            // database is read only when parsing gives null.
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        if (null == rsResourceGoodsReDomain) {
            rsResourceGoodsReDomain = this.rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
        }

        if (null == rsResourceGoodsReDomain) {
            return false;
        }

        // 根据api名称获取推送记录
        Map<String, Object> paramMap = getQueryParamMap("tenantCode,ressendApiType",new Object[]{rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiApicode()});
        // An empty configuration is logged and counts as success, so records for API codes with no
        // resend configuration are cleared.
        QueryResult<RsRessendApi> ressendApiResult = rsRessendApiService.queryRessendApiPage(paramMap);
        if (ListUtil.isEmpty(ressendApiResult.getList())) {
            logger.error("rs.RsFlowdataServiceImpl.sendOutGoods.ressendApiResult", map.toString()+"==>"+paramMap.toString());
            return true;
        }
        Map<String, Object> paranMap = new HashMap<String, Object>();
        paranMap.put("rsFlowData", rsFlowData);
        // 放入商品附加信息参数
        String json =JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
        // The payload's top-level keys are added next to "rsFlowData" so the scope filter can test
        // them.
        Map<String, Object> strMap = JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), String.class, Object.class);
        if(MapUtil.isNotEmpty(strMap)) {
            paranMap.putAll(strMap);
        }
        List<RsRessendApi> listRessendApi = structureApi(ressendApiResult.getList(), paranMap);
 
        if (ListUtil.isEmpty(listRessendApi)) {
            logger.error("rs.RsFlowdataServiceImpl.sendOutGoods.listRessendApi", map.toString() );
            return true;
        }
        // Every API is called once per SKU. With two APIs and three SKUs that is six calls,
        // stopping at the first empty or "false" reply.
        for (RsRessendApi rsRessendApi : listRessendApi) {
            Map<String, Object> paramMap1 = new HashMap<String, Object>();
            paramMap1.put("rsResourceGoodsDomain", json);
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                // This map is reused across SKUs, so each call sees the current SKU's codes.
                // esrequestType is copied from the record so the receiver knows the operation.
                Map<String, Object> paramMap2 = new HashMap<String, Object>();
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                    paramMap2.put("skuCode", rsSkuDomain.getSkuCode());
                    paramMap2.put("skuNo", rsSkuDomain.getSkuNo());
                    paramMap2.put("tenantCode", rsSkuDomain.getTenantCode());
                    paramMap2.put("esrequestType", rsFlowData.getEsrequestType());
                    paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap2));
                    paramMap1.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
                    
                    // The reply is cast to String, and both an empty reply and the literal "false"
                    // count as failure.
                    String result = (String) getInternalRouter().inInvoke(rsRessendApi.getRessendApiApicode(),
                            "1.0", "0", paramMap1);
                    if(StringUtils.isEmpty(result) || "false".equals(result)){
                        logger.error("未成功处理的api *****"+rsRessendApi.getRessendApiCode()+ "*****"
                                + rsFlowData.getFdBizcode());
                        return false;
                    }
                }
            } else {
                // A goods with no SKUs makes no call for this API. It is logged, and the loop
                // moves on to the next API without failing.
                logger.error("rs.RsFlowdataServiceImpl.sendOutGoods.rsSkuDomainList", map.toString());
            }
           
        }

        return true;
    }
    
    
    /**
     * Keeps the resend APIs whose scope rules match the parameters. An API with no conf rows is
     * kept as is. For the others, each conf type names a property read from paranMap, and its
     * value must be one of that type's listed ops. For example, rules channelCode in {C1, C2} and
     * memberCode in {M1} keep an API for C2/M1 and drop it for C2/M9.
     */
    private List<RsRessendApi> structureApi(List<RsRessendApi> ressendApiList, Map<String, Object> paranMap) {
        List<RsRessendApi> sendApiList = new ArrayList<RsRessendApi>();
        for (RsRessendApi rsRessendApi : ressendApiList) {
            Map<String, Object> apiconfMap = new HashMap<String, Object>();
            apiconfMap.put("ressendApiCode", rsRessendApi.getRessendApiCode());
            apiconfMap.put("tenantCode", rsRessendApi.getTenantCode());
            // Conf rows are loaded per API code and tenant, one query for each API in the list.
            QueryResult<RsRessendApiconf> apiconf = rsRessendApiService.queryRessendApiconfPage(apiconfMap);
            // An API with no conf rows is added here. makeRessendScopelist then returns null for
            // the empty list, and the continue below skips the rule checks.
            if (null == apiconf || apiconf.getList().size()<= 0) {
                sendApiList.add(rsRessendApi);
            }

            List<RsRessendApiconf> apiconfList = apiconf.getList();
            Map<String, List<String>> map = makeRessendScopelist(apiconfList);
            if (null == map || map.isEmpty()) {
                continue;
            }

            //筛选是否存在
            boolean flag = true;
            // Every conf type must match: a null value or a value outside the list rejects the API
            // at the first failing type.
            for (String key : map.keySet()) {
                // The key is used as a property path into paranMap, and the value read is cast to
                // String before the list lookup.
                String objValue = (String)BeanUtils.newForceGetProperty(paranMap, key);
                if (null == objValue) {
                    flag = false;
                    break;
                }
                if (!map.get(key).contains(objValue)) {
                    flag = false;
                    break;
                }
            }
            // The contains check keeps an API from being added twice.
            if (flag && !sendApiList.contains(rsRessendApi)) {
                sendApiList.add(rsRessendApi);
            }

        }
        return sendApiList;
    }

    /**
     * Groups conf rows by ressendApiconfType into lists of ressendApiconfOp, keeping row order and
     * duplicates. For example, rows (channelCode, C1), (channelCode, C2) give {channelCode: [C1,
     * C2]}. A null or empty list returns null.
     */
    private Map<String, List<String>> makeRessendScopelist(List<RsRessendApiconf> apiconfList) {
        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> list;
        for (RsRessendApiconf rsRessendApiconf : apiconfList) {
            list = map.get(rsRessendApiconf.getRessendApiconfType());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(rsRessendApiconf.getRessendApiconfType(), list);
            }
            list.add(rsRessendApiconf.getRessendApiconfOp());
        }
        return map;
    }

    private boolean sendDisGoodsClass(RsFlowdata rsFlowData) {
        // Handles "DisRsGoodsClass". Unlike most senders, a null record counts as success. The
        // payload must parse as an RsGoodsClass, or false is returned. One channel-send entry per
        // third-party channel of the class's member is sent in a single batch call.
        if (null == rsFlowData) {
            return true;
        }

        RsGoodsClass rsGoodsClass = (RsGoodsClass) JsonUtil.buildNormalBinder().getJsonToObject(
                rsFlowData.getFdBizcodestr(), RsGoodsClass.class);
        if (null == rsGoodsClass) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoodsClass.rsGoodsClass",
                    rsFlowData.getFdCode() + "-" + rsFlowData.getTenantCode() + "-"
                            + rsFlowData.getFdCode());
            return false;
        }
        // Targets are the member's third-party channels (type "2") from the cache. No channels
        // counts as success, so the record is cleared without sending.
        List<DisChannel> disChannelList = queryThirdChannel(rsGoodsClass.getMemberCode(),
                rsFlowData.getTenantCode());
        if (ListUtil.isEmpty(disChannelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoodsClass.disChannelList",
                    rsGoodsClass.getMemberCode() + "-" + rsFlowData.getTenantCode() + "-"
                            + rsFlowData.getFdCode());
            return true;
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        // Each entry carries the raw payload text, the request type as the direction and the fixed
        // type "RsGoodsClass", so the distribution side receives the class exactly as queued.
        for (DisChannel disChannel : disChannelList) {
            DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
            disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
            disChannelsendDomain.setChannelsendDir(rsFlowData.getEsrequestType());
            disChannelsendDomain.setChannelsendTxt(rsFlowData.getFdBizcodestr());
            disChannelsendDomain.setChannelsendType("RsGoodsClass");
            disChannelsendDomain.setTenantCode(rsFlowData.getTenantCode());
            disChannelsendDomainList.add(disChannelsendDomain);
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendDomainList",
                JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        // The batch call's result is not checked, so the method reports success once the call
        // returns.
        internalInvoke(apiCode, paramMap);

        return true;
    }

    private boolean sendGoodsClassHtml(RsFlowdata rsFlowData) {
        // Publishes the goods-class page "goodsclass.html" under "goodsclass" for the tenant. The
        // record's channel code, or "" when blank, is the page menu, and the raw payload is passed
        // as the operation parameters.
        if (null == rsFlowData) {
            return false;
        }

        String tenantCode = rsFlowData.getTenantCode();
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isBlank(channelCode)) {
            channelCode = "";
        }

        String memberCode = rsFlowData.getFdBizcode();
        if (StringUtils.isBlank(memberCode)) {
            memberCode = "";
        }
        HtmlRelease htmlRelease = new HtmlRelease();
        htmlRelease.setTenantCode(tenantCode);
        htmlRelease.setHtmldataCode("RsGoodsClass");
        htmlRelease.setHtmldataFilename("goodsclass.html");
        htmlRelease.setHtmldataFilepath("goodsclass");
        htmlRelease.setHtmldataMenu(channelCode);
        htmlRelease.setHtmlcontOpparam(rsFlowData.getFdBizcodestr());

        return sendHtml(htmlRelease);
    }

    /**
     * Handles "RsGoodsClass". It publishes the class page first, and a failure there returns false
     * before any channel work. Then it checks the record's channel, collects target channels and
     * saves dis-flow rows according to the request type. Saved rows are appended to
     * rsDisflowdataList for the caller. Request types other than delete, add and update save
     * nothing and still succeed.
     */
    private boolean sendGoodsClass(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList, List<RsDisflowdata> rsDisflowdataList) {
        if (null == rsFlowData || null == rsSenddataList || null == rsDisflowdataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.rsFlowData");
            return false;
        }
        
        if (!sendGoodsClassHtml(rsFlowData)){
            return false;
        }
        

        // A named channel must exist in the channel cache, or the record fails and is kept.
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
            if (null == disChannel) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.disChannel", channelCode + "-"
                        + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
        }

        List<RsSenddata> ctrsSenddataList = null;
        List<RsDisflowdata> ctrrsDisflowdataList = null;

        // The final true asks queryChannel to use the "DisChannel-onepCode" cache for child
        // channels. No targets counts as success.
        List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(),
                rsFlowData.getChannelCode(), rsFlowData.getTenantCode(), true);
        if (ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.channelList.null",
                    rsFlowData.getMemberCode() + "-" + rsFlowData.getChannelCode());
            return true;
        }

        // For a delete, each target channel gets a row whose payload is just the class code, not
        // the whole class.
        if ("delete".equals(rsFlowData.getEsrequestType())) {
            RsGoodsClassDomain rsGoodsClassDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
                rsGoodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),
                    RsGoodsClassDomain.class);
            }
            if (null == rsGoodsClassDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.rsGoodsClassDomain", rsFlowData
                        .getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(
                    rsGoodsClassDomain.getGoodsClassCode(), rsFlowData, channelList));
        } else if ("add".equals(rsFlowData.getEsrequestType())) {
            // For add, getDisRsGoodsClassList builds per-channel class copies and skips channels
            // that already hold a class with this code. A null map (payload not parseable) fails
            // the record.
            Map<String, List<RsGoodsClassDomain>> channelmap = getDisRsGoodsClassList(rsFlowData, channelList,  "add");
            if (null == channelmap) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.null", channelCode + "-"
                        + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleGoodsclassRsDisflowdataDomainList(rsFlowData, channelmap));
        }else if ("update".equals(rsFlowData.getEsrequestType())) {//修改默认走新增逻辑
        	// Update goes through the same "add" path, so an update builds per-channel copies like
        	// a new class.
        	Map<String, List<RsGoodsClassDomain>> channelmap = getDisRsGoodsClassList(rsFlowData, channelList,  "add");
            if (null == channelmap) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.null", channelCode + "-"
                        + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleGoodsclassRsDisflowdataDomainList(rsFlowData, channelmap));
        }

        if (ListUtil.isNotEmpty(ctrsSenddataList)) {
            rsSenddataList.addAll(ctrsSenddataList);
        }
        // Only rows actually saved are handed back through the caller's list, which
        // saveRsToEsAndStatic exposes in its result bean.
        if (ListUtil.isNotEmpty(ctrrsDisflowdataList)) {
            rsDisflowdataList.addAll(ctrrsDisflowdataList);
        }
        return true;
    }

    private boolean sendClassHtml(RsFlowdata rsFlowData) {
        // Publishes the class-tree page "classtree.html" under "classtree", with the record's
        // channel code, or "" when blank, as the menu and the raw payload as the operation
        // parameters. A failed publish is logged and returns false.
        if (null == rsFlowData) {
            return false;
        }
        String tenantCode = rsFlowData.getTenantCode();
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isBlank(channelCode)) {
            channelCode = "";
        }

        String memberCode = rsFlowData.getFdBizcode();
        if (StringUtils.isBlank(memberCode)) {
            memberCode = "";
        }
        HtmlRelease htmlRelease = new HtmlRelease();
        htmlRelease.setTenantCode(tenantCode);
        htmlRelease.setHtmldataCode("RsClasstree");
        htmlRelease.setHtmldataFilename("classtree.html");
        htmlRelease.setHtmldataFilepath("classtree");
        htmlRelease.setHtmldataMenu(channelCode);
        htmlRelease.setHtmlcontOpparam(rsFlowData.getFdBizcodestr() );
        if (!sendHtml(htmlRelease)) {
            logger.error("rs.RsFlowdataServiceImpl.sendClass.sendHtml", rsFlowData.getFdCode());
            return false;
        }
        return true;
    }

    /**
     * Saves dis-flow rows in one batch through the dis-flow service and returns what that service
     * returns. A null or empty input returns null, and callers treat that as "nothing to add".
     */
    private List<RsDisflowdata> saveRsDisflowdata(
            List<RsDisflowdataDomain> rsDisflowdataDomainList) {
        if (ListUtil.isEmpty(rsDisflowdataDomainList)) {
            return null;
        }
        return getRsDisflowdataService().saveDisflowdataBatch(rsDisflowdataDomainList);
    }

    /**
     * Builds one dis-flow row per channel. Each row copies every field of the flow record, then
     * replaces the payload with the given string (such as a class, goods or SKU code) and sets the
     * channel code. Copy failures are ignored. A null record or empty channel list returns null.
     */
    private List<RsDisflowdataDomain> makleRsDisflowdataDomainList(String str,
            RsFlowdata rsFlowData, List<DisChannel> channelList) {
        if (null == rsFlowData) {
            return null;
        }
        if (ListUtil.isEmpty(channelList)) {
            return null;
        }
        List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
        for (DisChannel disChannel : channelList) {
            RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
            try {
                BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
            } catch (Exception e) {
            }
            rsDisflowdataDomain.setFdBizcodestr(str);
            rsDisflowdataDomain.setChannelCode(disChannel.getChannelCode());
            rsDisflowdataDomainList.add(rsDisflowdataDomain);
        }
        return rsDisflowdataDomainList;

    }


 /**
     * 组装分发数据结构
     */
    private List<RsDisflowdataDomain> makleRsDisflowdataDomainList(RsFlowdata rsFlowData, Map<String, List<RsClasstreeDomain>> map) {
        // Map form for class trees: one row per channel code key, whose payload is that channel's
        // list of class-tree copies as JSON. With keys C1 and C2 this gives two rows. Row order
        // follows map iteration, and the maps built here are ConcurrentHashMaps, which keep no
        // insertion order.
        if (null == rsFlowData)
            return null;
        if (MapUtil.isEmpty(map))
            return null;
        List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
            try {
                BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
            } catch (Exception e) {
            }
            rsDisflowdataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map.get(key)));
            rsDisflowdataDomain.setChannelCode(key);
            rsDisflowdataDomainList.add(rsDisflowdataDomain);
        }
        return rsDisflowdataDomainList;
    }

    /**
     * 继续组装分发数据结构 分类
     */
    private List<RsDisflowdataDomain> makleGoodsclassRsDisflowdataDomainList(RsFlowdata rsFlowData, 
    		Map<String, List<RsGoodsClassDomain>> map) {
    	 // Goods-class form of the same builder: one row per channel key, whose payload is that
    	 // channel's list of class copies as JSON.
    	 if (null == rsFlowData)
             return null;
          if (MapUtil.isEmpty(map))
             return null;
         List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
         Iterator<String> iterator = map.keySet().iterator();
         while (iterator.hasNext()) {
             String key = iterator.next();
             RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
             try {
                 BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
             } catch (Exception e) {
             }
             rsDisflowdataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map.get(key)));
             rsDisflowdataDomain.setChannelCode(key);
             rsDisflowdataDomainList.add(rsDisflowdataDomain);
         }
         return rsDisflowdataDomainList;
	}

    /**
     * 继续组装分发数据结构 spu
     */
    private List<RsDisflowdataDomain> makleGoodsRsDisflowdataDomainList(RsFlowdata rsFlowData, 
    		Map<String, List<DisRsResourceGoodsDomain>> map) {
    	 // Goods form: one row per channel key, whose payload is that channel's list of
    	 // distribution goods as JSON.
    	 if (null == rsFlowData)
             return null;
          if (MapUtil.isEmpty(map))
             return null;
         List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
         Iterator<String> iterator = map.keySet().iterator();
         while (iterator.hasNext()) {
             String key = iterator.next();
             RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
             try {
                 BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
             } catch (Exception e) {
             }
             rsDisflowdataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map.get(key)));
             rsDisflowdataDomain.setChannelCode(key);
             rsDisflowdataDomainList.add(rsDisflowdataDomain);
         }
         return rsDisflowdataDomainList;
	}
    
    /**
     * 继续组装分发数据结构 sku
     */
    private List<RsDisflowdataDomain> makleSkuRsDisflowdataDomainList(RsFlowdata rsFlowData, 
    		Map<String, List<DisRsSkuDomain>> map) {
    	 // SKU form: one row per channel key, whose payload is that channel's list of distribution
    	 // SKUs as JSON.
    	 if (null == rsFlowData)
             return null;
          if (MapUtil.isEmpty(map))
             return null;
         List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
         Iterator<String> iterator = map.keySet().iterator();
         while (iterator.hasNext()) {
             String key = iterator.next();
             RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
             try {
                 BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
             } catch (Exception e) {
             }
             rsDisflowdataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map.get(key)));
             rsDisflowdataDomain.setChannelCode(key);
             rsDisflowdataDomainList.add(rsDisflowdataDomain);
         }
         return rsDisflowdataDomainList;
	}

	/**
	 * Handles "RsClasstree". It has the same shape as sendGoodsClass: publish the page, check the
	 * named channel, collect targets, then save rows for delete, add or update. No target channels
	 * returns true without a log entry.
	 */
	private boolean sendClass(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList, List<RsDisflowdata> rsDisflowdataList) {
        if (null == rsFlowData || null == rsSenddataList || null == rsDisflowdataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendClass.rsFlowData");
            return false;
        }
        if(!sendClassHtml(rsFlowData))
        	return false;
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
            if (null == disChannel) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.disChannel", channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
        }
        List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode(), true);
        if (ListUtil.isEmpty(channelList)) {
            return true;
        }
        List<RsSenddata> ctrsSenddataList = null;
        List<RsDisflowdata> ctrrsDisflowdataList = null;
        // A delete row carries only the class-tree code. The payload must parse as a class tree,
        // or the record fails.
        if ("delete".equals(rsFlowData.getEsrequestType())) {
            RsClasstreeDomain rsClasstreeDomain = null;
            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
                rsClasstreeDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsClasstreeDomain.class);
            }
            if (null == rsClasstreeDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            // For add and update, getDisRsClasstreeList returns per-channel copies, limited to
            // channels whose distribution settings allow class trees.
            ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(rsClasstreeDomain.getClasstreeCode(), rsFlowData, channelList));
        } else if ("add".equals(rsFlowData.getEsrequestType())) {
            Map<String, List<RsClasstreeDomain>> remap = getDisRsClasstreeList(rsFlowData, channelList);
            if (null == remap) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains", channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(rsFlowData, remap));
        } else if ("update".equals(rsFlowData.getEsrequestType())) {
            Map<String, List<RsClasstreeDomain>> remap = getDisRsClasstreeList(rsFlowData, channelList);
            if (null == remap) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains2", channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(rsFlowData, remap));
        }
        if (ListUtil.isNotEmpty(ctrsSenddataList)) {
            rsSenddataList.addAll(ctrsSenddataList);
        }
        if (ListUtil.isNotEmpty(ctrrsDisflowdataList)) {
            rsDisflowdataList.addAll(ctrrsDisflowdataList);
        }
        return true;
    }
	
    public void setRsChannelsendApiService(RsChannelsendApiService rsChannelsendApiService) {
        this.rsChannelsendApiService = rsChannelsendApiService;
    }

    private boolean sendCom(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        // The generic sender. An RsChannelsendApi record, found by channelsendApiCode, sets the
        // payload shape, the call type and how the reply is judged. The steps are: check the
        // channel, load the config, build a parameter string, call through UddiUtil, then read the
        // reply. A missing config, failed preload or call error returns false.
        if (null == rsFlowData || null == rsSenddataList||StringUtils.isBlank(rsFlowData.getChannelsendApiCode())) {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.rsFlowData");
            return false;
        }
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isNotBlank(channelCode)) {
        	 DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
             if (null == disChannel) {
                 logger.error("rs.RsFlowdataServiceImpl.sendCom.disChannel", channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                 return false;
             }
        }
       
        // The tenant's own config is tried first, then the one stored under the default tenant
        // "00000000".
        RsChannelsendApi rsChannelsendApi=rsChannelsendApiService.getChannelsendApiByCode(rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiCode());
       if(null==rsChannelsendApi){
    	   rsChannelsendApi=rsChannelsendApiService.getChannelsendApiByCode("00000000",rsFlowData.getChannelsendApiCode());
       }
        if (null==rsChannelsendApi) {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.rsChannelsendApi", rsFlowData.getChannelsendApiCode() + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
            return false;
        }
        // dataParam is the parameter key for the payload. channelsendApiName, when it contains a
        // dot, is a class name the payload is parsed into.
        String type=rsChannelsendApi.getDataParam();
        String classpath=rsChannelsendApi.getChannelsendApiName();
        // A name without a dot, such as "RsSkuDomain", is cleared to "", and the payload is then
        // parsed as a generic map.
        if(StringUtils.isBlank(classpath)||classpath.indexOf(".")<0)
        	classpath="";
        Map<String, Object> ocmap1 = new HashMap<String, Object>();
        //com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain
        if(classpath.indexOf("RsResourceGoodsReDomain")>=0||classpath.indexOf("RsResourceGoodsDomain")>=0){
        	 // When the configured class name contains "RsResourceGoodsReDomain" or
        	 // "RsResourceGoodsDomain", a goods is preloaded from the payload or by fdBizcode. It
        	 // is used only when the record has no payload.
        	 RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        	 Map<String, Object> map = new HashMap<String, Object>();
        	 map.put("goodsCode", rsFlowData.getFdBizcode());
        	 map.put("tenantCode", rsFlowData.getTenantCode());
        	 if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
        		 rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
             }
             if (null == rsResourceGoodsReDomain) {
            	 rsResourceGoodsReDomain= rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
             }
             if (null == rsResourceGoodsReDomain) {
                 logger.error("rs.RsFlowdataServiceImpl.sendCom.rsResourceGoodsReDomain",  map.toString());
                 return false;
             }
             // The preloaded goods is keyed by dataParam, or "rsResourceGoodsDomain" when
             // dataParam is blank.
             ocmap1.put(StringUtils.isBlank(type)?"rsResourceGoodsDomain":type, rsResourceGoodsReDomain);
        }
        // For SKU class names the SKU and its goods are both loaded. An unknown SKU counts as
        // success, and an unknown goods is a failure.
        if(classpath.indexOf("RsSkuReDomain")>=0||classpath.indexOf("RsSkuDomain")>=0){
        	 Map<String, Object> map = new HashMap<String, Object>();
        	 map.put("skuCode", rsFlowData.getFdBizcode());
        	 map.put("tenantCode", rsFlowData.getTenantCode());
	         RsSkuDomain rsSkuDomain= rsFlowDataAssistService.getSkuByCodeAssist(map);
             if (null == rsSkuDomain) {
                 logger.error("rs.RsFlowdataServiceImpl.sendCom.rsSkuDomain",  map.toString());
                 return true;
             }
             map.put("goodsCode", rsSkuDomain.getGoodsCode());
	         RsResourceGoodsReDomain rsResourceGoodsReDomain= rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
             if (null == rsResourceGoodsReDomain) {
                 logger.error("rs.RsFlowdataServiceImpl.sendCom.rsResourceGoodsReDomain1",  map.toString());
                 return false;
             }
         	// The SKU goes under dataParam or "rsSkuDomain", and its goods always under
         	// "rsResourceGoodsDomain".
         	ocmap1.put(StringUtils.isBlank(type)?"rsSkuDomain":type, rsSkuDomain);
         	ocmap1.put("rsResourceGoodsDomain", rsResourceGoodsReDomain);
        }
        String paramStr;
        // With dataCom set, the parameters go through SoaUtil.makeParam as a template. Otherwise
        // they are sent as plain JSON that also carries bizcode and tenantCode.
        if(StringUtils.isNotBlank(rsChannelsendApi.getDataCom())){
        	Map<String, Object> ocmap = new HashMap<String, Object>();
        	// A payload is parsed into the named class, or into a generic map when no class is
        	// named, and stored under channelsendApiType. With no payload, the preloaded objects
        	// are used.
        	if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
        		if(StringUtils.isNotBlank(classpath))
	            	try {
						// If the class cannot be loaded or parsed, the error is logged and the
						// call goes ahead without that entry.
						ocmap.put(rsChannelsendApi.getChannelsendApiType(), JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), Class.forName(classpath)));
					} catch (Exception e) {
						logger.error("rs.RsFlowdataServiceImpl.sendCom.e1",classpath,e);
					}
            	else
            		ocmap.put(rsChannelsendApi.getChannelsendApiType(), JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), Object.class,Object.class));
            	
            } else if(MapUtil.isNotEmpty(ocmap1))
            	ocmap.putAll(ocmap1);
        	// optType always carries the record's request type, so the receiver knows whether this
        	// is an insert, update, delete and so on.
        	ocmap.put("optType",rsFlowData.getEsrequestType());
        	paramStr = SoaUtil.makeParam(rsChannelsendApi.getDataParam(), rsChannelsendApi.getDataCom(), ocmap);
        } else {
        	Map<String, Object> callmap = new HashMap<String, Object>();
        	if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
        		if(StringUtils.isNotBlank(classpath))
	            	try {
						// In the JSON form the payload is keyed by dataParam, which can be null
						// when it is blank, because HashMap accepts a null key.
						callmap.put(type, JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), Class.forName(classpath)));
					} catch (Exception e) {
						logger.error("rs.RsFlowdataServiceImpl.sendCom.e2",classpath,e);
					}
            	else
            		callmap.put(type, JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), Object.class,Object.class));
            	
            } else if(MapUtil.isNotEmpty(ocmap1))
            	callmap.putAll(ocmap1);
        	callmap.put("optType",rsFlowData.getEsrequestType());
        	callmap.put("bizcode",rsFlowData.getFdBizcode());
        	callmap.put("tenantCode", rsFlowData.getTenantCode());
        	paramStr=JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj=null;
        try {
			// Any exception from the call is logged with the parameter string and returns false,
			// so the record is kept.
			obj = UddiUtil.invokeUrl(rsChannelsendApi.getDataCalltype(), rsChannelsendApi.getChannelsendApiApicode(), paramStr, null);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.sendCom.error.param",paramStr,e);
			return false;
		}
        // With a dataFlag set, a null reply is a failure. Without one, a null reply is a success.
        if(StringUtils.isNotBlank(rsChannelsendApi.getDataFlag())&&null==obj){
        	  logger.error("rs.RsFlowdataServiceImpl.callService.res",  paramStr);
        	  return false;
        }
        if(StringUtils.isBlank(rsChannelsendApi.getDataFlag())&&null==obj){
        	  return true;
        }
		OutMessage outMessage = null;
		String res=null;
		// An OutMessage marked as error fails. Otherwise its reply object's text, if any, is
		// checked against the flag below.
		if(obj instanceof OutMessage){
			outMessage = (OutMessage) obj;
			if(outMessage.isError()){
				 logger.error("rs.RsFlowdataServiceImpl.callService.error.obj",  outMessage.getReObj()+"======"+outMessage.isError());
				 return false;
			}
			if(null!=outMessage.getReObj())
				res=outMessage.getReObj().toString();
		}else{
			res=(String)obj;
		}
		// A blank reply follows the same rule as a null one: it fails when dataFlag is set and
		// succeeds when it is not.
		if(StringUtils.isNotBlank(rsChannelsendApi.getDataFlag())&&StringUtils.isBlank(res)){
        	  logger.error("rs.RsFlowdataServiceImpl.callService.res",  res);
        	  return false;
        }
        if(StringUtils.isBlank(rsChannelsendApi.getDataFlag())&&StringUtils.isBlank(res)){
        	  return true;
        }
        // An exact match with dataFlag is success. For example, flag "true" with reply "true"
        // passes, while reply "ok" goes on to the checks below.
        if(res.equals(rsChannelsendApi.getDataFlag())) 
        	return true;
        // A reply containing "{" is read as an OcReorderDomain: an error flag fails, and anything
        // else passes. A non-JSON reply that did not match the flag fails. For example, with no
        // flag set, a plain "ok" fails.
        if(res.indexOf("{")>=0){
        	OcReorderDomain ocReorderDomain=JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
        	if(ocReorderDomain.isError()){
        		 logger.error("rs.RsFlowdataServiceImpl.callService.ocReorderDomain",  res);
           	     return false;
        	}else if(ocReorderDomain.isSuccess()){
        		 return true;
        	}
        	return true;
        }else{
        	logger.error("rs.RsFlowdataServiceImpl.callService.res",  res);
      	      return false;
      	}
    }
    
    public static void main(String[] args) {
    	 // Standalone entry point that prints the result of the same substring test sendCom uses
    	 // to spot goods class names. For this input it prints true.
    	 System.out.println("com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain".indexOf("RsResourceGoodsReDomain")>=0);
	}
    
    /**
	 * 根据 parent code 查上一层对象
	 */
	private List<RsGoodsClass> queryByClasstreeCode(String classtreeCode,String tenantCode){
		// For each goods class linked to the class-tree code, builds its chain of ancestor
		// classes. Blank arguments, or no linked classes, give null. A class whose parent is "-1"
		// adds a null entry to the list.
		if(StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)){
			logger.error("rsFlowDataServiceImpl.queryByClasstreeCode","param is null");
			return null;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("classtreeCode", classtreeCode);
		map.put("tenantCode", tenantCode);
		QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(map);
		if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
			List<RsGoodsClass> reGoodsClassList=new ArrayList<>();
			for(RsGoodsClass rsGoodsClass:queryResult.getList()){
				// Each entry is the top ancestor reached, with childList links set down toward the
				// linked class.
				reGoodsClassList.add(makeRsRsGoodsClass(rsGoodsClass));
			}
			return reGoodsClassList;
		}else{
			logger.debug("rsFlowDataServiceImpl.queryByClasstreeCode",map.toString());
			return null;
		}
	}

    private RsGoodsClass makeRsRsGoodsClass(RsGoodsClass rsGoodsClass) {
		// A class whose parent code is "-1" has no parent to load, so it gives null.
		if(null==rsGoodsClass||rsGoodsClass.getGoodsClassParentcode().equals("-1")){
			return null;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("goodsClassCode", rsGoodsClass.getGoodsClassParentcode());
		map.put("tenantCode", rsGoodsClass.getTenantCode());
		// The parent is loaded by code and tenant, and the first match is used.
		QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(map);
		if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
			RsGoodsClass rsGoodsClass1=queryResult.getList().get(0);
			List<RsGoodsClass> childList=new ArrayList<>();
			childList.add(rsGoodsClass);
			rsGoodsClass1.setChildList(childList);
			// When the parent has its own parent, the method recurses and returns the higher
			// ancestor. For example, class x under y under root w returns w with w.childList = [y]
			// and y.childList = [x].
			if(!rsGoodsClass1.getGoodsClassParentcode().equals("-1")){
				List<RsGoodsClass> rsGoodsClasses=new ArrayList<>();
				// If the higher lookup fails, the chain stops at the parent found so far, which is
				// returned with x as its child.
				RsGoodsClass rsGoodsClass2= makeRsRsGoodsClass(rsGoodsClass1);
				if(null==rsGoodsClass2){
					return rsGoodsClass1;
				}
				rsGoodsClasses.add(rsGoodsClass1);
				rsGoodsClass2.setChildList(rsGoodsClasses);
				return rsGoodsClass2;
			}else{
				return rsGoodsClass1;
			}
		}else{
			// A parent code that matches no class logs an error and gives null.
			logger.error("rsFlowDataServiceImpl.makeRsRsGoodsClass","return is null");
			return null;
		}
	}
    
    /**
     * 发送库存信息
     */
    private boolean sendMkSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
    	// Handles "MkRsSku". The payload must parse as a ResourceStockDomain, and no payload or an
    	// unparsable one counts as success with no change. The stock update returns send data,
    	// which is appended to the caller's list.
    	if (null == rsFlowData || null == rsSenddataList) {
             return false;
         }
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());
        ResourceStockDomain resourceStockDomain= null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
        	resourceStockDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), ResourceStockDomain.class);
        }
        if(null==resourceStockDomain)
        	return true;
        List<RsSenddata> rersSenddataList =getRsResourceGoodsService().updateResourceMkStock(resourceStockDomain);
        if(ListUtil.isNotEmpty(rersSenddataList))
        	rsSenddataList.addAll(rersSenddataList);
        return true;
    }
	
	private boolean sendTcSku(final RsFlowdata rsFlowData,final List<RsSenddata> rsSenddataList){

		// Handles "TcRsSku". Null arguments give false. The goods comes from the payload or
		// through the SKU lookup. The target SKU is matched in the goods' SKU list by fdBizcode,
		// or looked up again. Unknown SKUs or goods count as success. saveTcNum's send data is
		// appended to the caller's list.
		if(null != rsFlowData &&  null !=rsSenddataList ){

			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			// The payload is used only when it carries a SKU list. Otherwise the SKU is looked up
			// by fdBizcode and its goods by the SKU's goodsCode.
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendTcSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendTcSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			// When the payload supplied the goods, the target SKU is still unknown, so it is found
			// by matching skuCode with fdBizcode.
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			// If the SKU is not in the list, one more lookup runs. If that also finds nothing,
			// null is passed to the service.
			if(null ==rsSkuDomain){
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			
			List<RsSenddata> rersSenddataList=getRsResourceGoodsService().saveTcNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(rersSenddataList)){
				rsSenddataList.addAll(rersSenddataList);
			}
			return true;
		}
		return false;
	}
	private boolean sendNumSku(final RsFlowdata rsFlowData,final List<RsSenddata> rsSenddataList){
		
		// Handles "NumRsSku". Resolution is the same as in sendTcSku, then saveMinNum is applied
		// to the chosen SKU and its send data is appended.
		if(null != rsFlowData &&  null !=rsSenddataList ){

			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			if(null ==rsSkuDomain){
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			
			List<RsSenddata> numrSenddataList=getRsResourceGoodsService().saveMinNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(numrSenddataList)){
				rsSenddataList.addAll(numrSenddataList);
			}
			return true;
		}
		
		return false;
	}

	/**
	 * 保存sku类型数量
	 */
	private boolean saveTypeNum(final RsFlowdata rsFlowData, final List<RsSenddata> rsSenddataList) {
		// Handles "TypeRsSku". Resolution is the same as in sendTcSku, then saveTypeNum records
		// the type count for the chosen SKU and its send data is appended.
		if(null != rsFlowData &&  null !=rsSenddataList ){

			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			if(null ==rsSkuDomain){
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			
			List<RsSenddata> mcrSenddataList=getRsResourceGoodsService().saveTypeNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(mcrSenddataList)){
				rsSenddataList.addAll(mcrSenddataList);
			}
			return true;
		}
		
		return false;
	}
	/**
	 * 初始化保存sku类型数量
	 */
	private boolean saveTypeInitNum(final RsFlowdata rsFlowData, final List<RsSenddata> rsSenddataList) {
		// Handles "TypeInitRsSku". It differs from saveTypeNum only in its last fallback, which
		// treats fdBizcode as a goods code and takes that goods' first SKU.
		if(null != rsFlowData &&  null !=rsSenddataList ){
			
			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			// For example, fdBizcode G1 with no matching SKU queries SKUs with goodsCode G1 and
			// uses the first row returned.
			if(null ==rsSkuDomain){
				Map<String, Object> rsSkuDomainQuery=new HashMap<String, Object>();
				rsSkuDomainQuery.put("goodsCode", rsFlowData.getFdBizcode());
				rsSkuDomainQuery.put("tenantCode", rsFlowData.getTenantCode());
				QueryResult<RsSkuDomain> querySkuPage=rsFlowDataAssistService.querySkuPageAssist(rsSkuDomainQuery);
				if(ListUtil.isNotEmpty(querySkuPage.getList())){
					rsSkuDomain=querySkuPage.getList().get(0);
				}
			}
			
			List<RsSenddata> mcrSenddataList=getRsResourceGoodsService().saveTypeInitNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(mcrSenddataList)){
				rsSenddataList.addAll(mcrSenddataList);
			}
			return true;
		}
		
		return false;
	}

	private boolean sendMcSku(final RsFlowdata rsFlowData, final List<RsSenddata> rsSenddataList) {
		// Handles "McRsSku". Resolution is the same as in sendTcSku, then saveMcNum is applied to
		// the chosen SKU and its send data is appended.
		if(null != rsFlowData &&  null !=rsSenddataList ){

			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null ;
			if(null == rsResourceGoodsReDomain 
					|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if(null == rsSkuDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", map.toString());
					return true;
				}
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				
				if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
					logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain",map.toString());
					return true;
				}
			}
			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList) ){
				logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList",rsFlowData.getFdCode());
				return false;
			}
			if(null ==rsSkuDomain){
				for (RsSkuDomain newRsSkuDomain : rsSkuDomainList) {
					if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain = newRsSkuDomain;
						break;
					}
				}
			}
			if(null ==rsSkuDomain){
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			
			List<RsSenddata> mcrSenddataList=getRsResourceGoodsService().saveMcNum(rsSkuDomain);
			if(ListUtil.isNotEmpty(mcrSenddataList)){
				rsSenddataList.addAll(mcrSenddataList);
			}
			return true;
		}
		return false;
	}

	/**
	 * 推送sku信息
	 */
	private boolean sendSku(final RsFlowdata rsFlowData) {
		  
		// Handles "RsSku". It resolves the goods and the target SKU, then publishes the SKU page
		// and updates the SKU's search entries. Unknown SKU or goods counts as success.
		if(null == rsFlowData) {
			return false;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null ;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
			rsResourceGoodsReDomain =  (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}
		RsSkuDomain rsSkuDomain = null ;
		if(null == rsResourceGoodsReDomain 
				|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			rsSkuDomain  = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if(null == rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			
			if(null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) ){
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain",map.toString());
				return true;
			}
		}
		// Finds the target SKU in the goods' list by fdBizcode. When none matches it stays null,
		// and the three-argument sendSku logs that and returns true.
		for (RsSkuDomain newRsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
			if(newRsSkuDomain.getSkuCode().equals(rsFlowData.getFdBizcode())){
				rsSkuDomain = newRsSkuDomain;
				break;
			}
		}
		return sendSku(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData);
	}

	
	//skuno 索引处理
	private boolean sendSkuEs(RsFlowdata rsFlowData){
		// Handles "RsSkuEs". For non-delete types it builds both the goods entries and this SKU's
		// entries and sends them in one batch. For the four delete types it sends only SKU delete
		// entries. An unknown SKU or goods counts as success.
		if(null==rsFlowData){
			return false;
		}
		if(!rsFlowData.getEsrequestType().equals("delete")
				&&!rsFlowData.getEsrequestType().equals("deleteop")
				&&!rsFlowData.getEsrequestType().equals("skudelete")
				&&!rsFlowData.getEsrequestType().equals("skudeleteop")
				){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain =null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain=JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			RsSkuDomain rsSkuDomain = null;
			// Without a payload SKU list, the SKU and goods are loaded, and the goods' SKU list is
			// replaced with its on-sale SKUs (dataOpbillstate 1) of this tenant.
			if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				 rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if (null == rsSkuDomain) {
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				 rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				if(null==rsResourceGoodsReDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", map.toString());
					return true;
				}
				// When the tenant's "goodsSku" setting is non-blank, the list is cut down to just
				// this SKU, so goods-level fields are built from it alone.
				String falg = this.checkGoodsSku(rsSkuDomain.getTenantCode(),"goodsSku","goodsSku");
				Map<String, Object> resourceMap = new HashMap<String, Object>();
				resourceMap.putAll(map);
				resourceMap.remove("skuCode");
				resourceMap.put("dataOpbillstate", 1);
				QueryResult<RsSkuDomain> rsSkuDomainQueryResult = rsFlowDataAssistService.querySkuPageAssist(resourceMap);
				if (rsSkuDomainQueryResult != null && CollectionUtils.isNotEmpty(rsSkuDomainQueryResult.getList())) {
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainQueryResult.getList());
				}
				if (StringUtils.isNotBlank(falg)) {
					List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
					rsSkuDomainList.add(rsSkuDomain);
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
				}
				if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", map.toString());
					return true;
				}
			}
			if(null!=rsResourceGoodsReDomain&&ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				for(RsSkuDomain rsSkuDomain2:rsResourceGoodsReDomain.getRsSkuDomainList()){
					if(rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain=rsSkuDomain2;
						break;
					}
				}
			}
			// The record is switched for a moment to a goods-level "update" (goods code, type
			// RsResourceGoods) so makeGoodsEs builds goods entries. The three saved values are put
			// back right after.
			String type=rsFlowData.getEsrequestType();
			String fdBizcode = rsFlowData.getFdBizcode();
			String fdBiztype=	rsFlowData.getFdBiztype();
			 rsFlowData.setEsrequestType("update");
			 rsFlowData.setFdBizcode(rsResourceGoodsReDomain.getGoodsCode());
			 rsFlowData.setFdBiztype("RsResourceGoods");
			 // false means only goods entries, so this SKU's entries are not built twice.
			 List<StoreDomain> goodsstoreDomainList = makeGoodsEs(rsFlowData,rsResourceGoodsReDomain,false);
			 if(null == goodsstoreDomainList){
				 return false;
			 }
			 rsFlowData.setEsrequestType(type);
			 rsFlowData.setFdBizcode(fdBizcode);
			 rsFlowData.setFdBiztype(fdBiztype);
			 List<StoreDomain> storeDomainList = makeSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
			 if(ListUtil.isEmpty(storeDomainList)){
				 return false;
			 }
			 // SKU entries come first in the batch, followed by the goods entries.
			 storeDomainList.addAll(goodsstoreDomainList);
			return sendEsList(storeDomainList);
		}else{
			// Delete types need no goods data. makeSkuEs reads what it needs from the payload and
			// fdBizcode.
			List<StoreDomain> storeDomainList = makeSkuEs(null, null, rsFlowData);
			 if(ListUtil.isEmpty(storeDomainList)){
				 return false;
			 }
			return sendEsList(storeDomainList);
		}
	}

	@Override
	public boolean sendSkuEsNew(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if(null==rsFlowData){
			return false;
		}
		if(!rsFlowData.getEsrequestType().equals("delete")
				&&!rsFlowData.getEsrequestType().equals("deleteop")
				&&!rsFlowData.getEsrequestType().equals("skudelete")
				&&!rsFlowData.getEsrequestType().equals("skudeleteop")
				){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsSkuDomain rsSkuDomain = null;
			if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
				if (null == rsSkuDomain) {
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
				map.put("goodsCode", rsSkuDomain.getGoodsCode());
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				if(null==rsResourceGoodsReDomain){
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", map.toString());
					return true;
				}
				String falg = this.checkGoodsSku(rsSkuDomain.getTenantCode(),"goodsSku","goodsSku");
				Map<String, Object> resourceMap = new HashMap<String, Object>();
				resourceMap.putAll(map);
				resourceMap.remove("skuCode");
				resourceMap.put("dataOpbillstate", 1);
				QueryResult<RsSkuDomain> rsSkuDomainQueryResult = rsFlowDataAssistService.querySkuPageAssist(resourceMap);
				if (rsSkuDomainQueryResult != null && CollectionUtils.isNotEmpty(rsSkuDomainQueryResult.getList())) {
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainQueryResult.getList());
				}
				if (StringUtils.isNotBlank(falg)) {
					List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
					rsSkuDomainList.add(rsSkuDomain);
					rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
				}
				if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
					logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", map.toString());
					return true;
				}
			}
			if(null!=rsResourceGoodsReDomain&&ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				for(RsSkuDomain rsSkuDomain2:rsResourceGoodsReDomain.getRsSkuDomainList()){
					if(rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain=rsSkuDomain2;
						break;
					}
				}
			}
			String type=rsFlowData.getEsrequestType();
			String fdBizcode = rsFlowData.getFdBizcode();
			String fdBiztype=	rsFlowData.getFdBiztype();
			rsFlowData.setEsrequestType("update");
			rsFlowData.setFdBizcode(rsResourceGoodsReDomain.getGoodsCode());
			rsFlowData.setFdBiztype("RsResourceGoods");
			List<StoreDomain> goodsstoreDomainList = makeGoodsEs(rsFlowData,rsResourceGoodsReDomain,false);
			if(null == goodsstoreDomainList){
				return false;
			}
			rsFlowData.setEsrequestType(type);
			rsFlowData.setFdBizcode(fdBizcode);
			rsFlowData.setFdBiztype(fdBiztype);
			List<StoreDomain> storeDomainList = makeSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
			if(ListUtil.isEmpty(storeDomainList)){
				return false;
			}
			storeDomainList.addAll(goodsstoreDomainList);
			return sendEsList(storeDomainList);
		}else{
			List<StoreDomain> storeDomainList = makeSkuEs(null, null, rsFlowData);
			if(ListUtil.isEmpty(storeDomainList)){
				return false;
			}
			return sendEsList(storeDomainList);
		}
	}

	/**
	 * Handles "RsSkuHtml". The goods and target SKU are resolved as in sendSku, and only the page
	 * is published. Unknown SKU or goods counts as success.
	 */
	private boolean sendSkuHtml(RsFlowdata rsFlowData) {
		//中画页
		if (null == rsFlowData) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain =null;
		if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
			rsResourceGoodsReDomain=JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}
		RsSkuDomain rsSkuDomain = null;
		if (null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
			rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if (null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", map.toString());
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", map.toString());
				return true;
			}
		}
		for(RsSkuDomain rsSkuDomain2:rsResourceGoodsReDomain.getRsSkuDomainList()){
			if(rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
				rsSkuDomain=rsSkuDomain2;
				break;
			}
		}
		return sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
	}

	private boolean sendSkuHtml(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			RsFlowdata rsFlowData) {
		// Publishes "<skuCode>.html" under "sku". For example, SKU S1 gives "S1.html". A null
		// goods or SKU is logged and counts as success.
		if (null != rsResourceGoodsReDomain && null != rsSkuDomain) {
			HtmlRelease htmlRelease = new HtmlRelease();
			htmlRelease.setTenantCode(rsSkuDomain.getTenantCode());
			htmlRelease.setHtmldataCode("RsSku");
			htmlRelease.setHtmldataFilename(rsSkuDomain.getSkuCode() + ".html");
			htmlRelease.setHtmldataFilepath("sku");
			Map<String, Object> htmlMap = new HashMap<String, Object>();
			htmlMap.put("esRequestType", rsFlowData.getEsrequestType());
			htmlMap.put("channelCode", rsFlowData.getChannelCode());
			htmlMap.put("memberCode", rsFlowData.getMemberCode());

			// For delete and skudelete only the request type, channel and member are sent. Every
			// other type gets the full page model from makeHtml.
			if (!"delete".equals(rsFlowData.getEsrequestType()) && !"skudelete".equals(rsFlowData.getEsrequestType())) {
				if (!makeHtml(rsFlowData, rsSkuDomain, htmlMap, rsResourceGoodsReDomain)) {
					logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.makeHtml", rsFlowData.getFdCode());
					return false;
				}
			}

			// The page model travels as one JSON string in the release's operation parameters.
			htmlRelease.setHtmlcontOpparam(JsonUtil.buildNormalBinder().toJson(htmlMap));
			if (!sendHtml(htmlRelease)) {
				logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.sendHtml", rsFlowData.getFdCode());
				return false;
			}

			return true;
		} else {
			logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.null");
			return true;
		}
	}
	
	/**查询标识配置**/
	protected String checkGoodsSku(String tenantCode,String flagSettingType,String flagSettingCode){
		// Returns the raw cached setting for tenant-type-code, with no default-tenant fallback, or
		// null when an argument is blank. Callers treat any non-blank value as on, so even "false"
		// turns a feature on.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}

	private boolean sendSkuEs(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			RsFlowdata rsFlowData) {
		// Builds the SKU entries and sends them in one batch. No entries means failure.
		List<StoreDomain> storeDomainList = makeSkuEs(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData);
		if(ListUtil.isEmpty(storeDomainList)){
			return false;
		}
		return sendEsList(storeDomainList);
	}

	private List<StoreDomain> makeSkuEs(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			RsFlowdata rsFlowData) {
		//skuno 索引 sku索引处理
		if (null == rsFlowData) {
			logger.error("rs.RsFlowdataServiceImpl.sendSkuEs.rsFlowData");
			return null;
		}
		List<StoreDomain> storeDomainList = new ArrayList<StoreDomain>();
		// Delete types always produce a "sku" delete keyed by tenant+fdBizcode. The "skuno" delete
		// is added only when the SKU can be found, because its id needs the SKU's type, channel
		// and number.
		if(rsFlowData.getEsrequestType().equals("delete")
				||rsFlowData.getEsrequestType().equals("deleteop")
				||rsFlowData.getEsrequestType().equals("skudelete")
				||rsFlowData.getEsrequestType().equals("skudeleteop")
				){
			StoreDomain storeDomain = new StoreDomain();
			storeDomainList.add(storeDomain);
			storeDomain.setRequestType("delete");
			storeDomain.setBizType(("sku"));
			storeDomain.setTenantCode(rsFlowData.getTenantCode());
			storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
			StoreDomain storeDomainsku = new StoreDomain();
			try {
				BeanUtils.copyAllPropertys(storeDomainsku, storeDomain);
			} catch (Exception e) {}
			storeDomainsku.setBizType(("skuno"));
			// The goods passed in is replaced by the payload's goods, so a delete's SKU comes from
			// the payload when it lists the SKU, or else from the argument.
			rsResourceGoodsReDomain =null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain=JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
			}
			if(null!=rsResourceGoodsReDomain&&ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				for(RsSkuDomain rsSkuDomain2:rsResourceGoodsReDomain.getRsSkuDomainList()){
					if(rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
						rsSkuDomain=rsSkuDomain2;
						break;
					}
				}
			}
			if(null != rsSkuDomain){
				storeDomainsku.setBizId(rsFlowData.getTenantCode() + rsSkuDomain.getGoodsType() + rsSkuDomain.getChannelCode() + rsSkuDomain.getSkuNo());
				storeDomainList.add(storeDomainsku);
			}
			return storeDomainList;
		}else{
			// For non-delete types both goods and SKU are required. The log entry then records the
			// SKU code, or "null".
			if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendSkuEs.null"+(null == rsSkuDomain ? null : rsSkuDomain.getSkuCode()));
				return null;
			}
			// A SKU whose old data state is below GOODS_DATA_STATE_0 gets no entries, and the
			// callers then report failure.
			if(null != rsSkuDomain.getOldDataState()){
				if(!(rsSkuDomain.getOldDataState().intValue()>=ResourcesConstants.GOODS_DATA_STATE_0.intValue())){
					logger.error("rs.RsFlowdataServiceImpl.sendSkuEs.null"+rsSkuDomain.getSkuCode());
					return null;
				}
			}
			// "order" is changed to "update" on the flow record itself, so later steps for the
			// same record also see "update".
			if(rsFlowData.getEsrequestType().equals("order")){
				rsFlowData.setEsrequestType("update");
			}
			// sku处理
			StoreDomain storeDomain = new StoreDomain();
			storeDomainList.add(storeDomain);
			storeDomain.setRequestType(rsFlowData.getEsrequestType());
			storeDomain.setBizType("sku");
			// This branch never gets a delete type, so the SKU document is always built here.
			if(!rsFlowData.getEsrequestType().equals("delete")
					&&!rsFlowData.getEsrequestType().equals("deleteop")
					&&!"skudelete".equals(rsFlowData.getEsrequestType())
					&&!"skudeleteop".equals(rsFlowData.getEsrequestType())){
				makeEsSku(rsResourceGoodsReDomain, storeDomain,rsSkuDomain);
			}
			// The SKU's sale state adjusts the entry type: an off-sale SKU (0) becomes "skudown"
			// unless the request already takes it down, and an on-sale SKU (1) under a down
			// request becomes "skuinsert". For example, state 1 with "down" gives "skuinsert".
			if(ResourcesConstants.DATA_OPBILLSTATE_0.intValue()==rsSkuDomain.getDataOpbillstate().intValue()
					&&!"skudown".equals(storeDomain.getRequestType())
					&&!"down".equals(storeDomain.getRequestType())
					
					){
				storeDomain.setRequestType("skudown");
			}
			else if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSkuDomain.getDataOpbillstate().intValue()
					&&("skudown".equals(storeDomain.getRequestType())
							||"down".equals(storeDomain.getRequestType())
							)){
				storeDomain.setRequestType("skuinsert");
			}
			storeDomain.setTenantCode(rsFlowData.getTenantCode());
			storeDomain.setBizId(rsFlowData.getTenantCode() + rsSkuDomain.getSkuCode());
			StoreDomain storeDomain1 = new StoreDomain();
			try {
				// The "skuno" entry is a copy made after all adjustments, so it shares the request
				// type and stored document of the "sku" entry and differs only in type and id.
				BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
			} catch (Exception e) {}
			storeDomainList.add(storeDomain1);
			// Only the type and id change on the copy. Its stored document and tenant stay as
			// copied.
			storeDomain1.setBizType("skuno");
			//租户编码+类型+渠道+skuno
			storeDomain1.setBizId(rsFlowData.getTenantCode() + rsSkuDomain.getGoodsType() + rsSkuDomain.getChannelCode() + rsSkuDomain.getSkuNo());
			return storeDomainList;
		}
	}

	private boolean sendSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			RsFlowdata rsFlowData) {
		// Page first, then search entries. A page failure returns false before the index is
		// touched.
		if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
			logger.error("rs.RsFlowdataServiceImpl.sendSku.null");
			return true;
		}
		if (!sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData)) {
			logger.error("rs.RsFlowdataServiceImpl.sendSku.sendHtml", rsFlowData.getFdCode());
			return false;
		}
		return sendSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
	}

	/**
	 * Sends all entries in one "es.searchengine.storeBatch" call as a JSON list. An empty list, an
	 * empty reply or the text "false" returns false. Exceptions from the router are not caught
	 * here.
	 */
	private boolean sendEsList(List<StoreDomain> storeDomainList) {
		if(ListUtil.isEmpty(storeDomainList)){
			return false;
		}
		Map<String, Object> paramMap1 = new HashMap<String, Object>();
		paramMap1.put("storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
		String result = (String)getInternalRouter().inInvoke("es.searchengine.storeBatch", "1.0", "0", paramMap1);
		if (StringUtils.isEmpty(result) || "false".equals(result)) {
			logger.error("rs.RsFlowdataServiceImpl.sendEs.result", result);
			return false;
		}
		return true;
	}
	
	/**
	 * Sends the page release to "pfs.htmlcont.sendHtmlcontOpData". Any exception is logged and
	 * returns false, and the call's return value is not read.
	 */
	private boolean sendHtml(HtmlRelease htmlRelease){

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(htmlRelease));
		try {
			getInternalRouter().inInvoke("pfs.htmlcont.sendHtmlcontOpData", "1.0", "0", paramMap);
		} catch (Exception e) {
			logger.error("rsFlowDataServiceImpl.sendHtml.ex",e);
			return false;
		}
		return true;
	}

	/**
	 * Builds the property rows for the page. They come from the goods, or from a query by goods
	 * code converted through JSON. Missing property names are filled by lookup. The display value
	 * is the raw value, or the option name for option-type ("0") values. No properties gives null.
	 */
	private List<RsPropertiesValueBean> makeRsPropertiesValue(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null==rsResourceGoodsReDomain){
			return null;
		}
		List<RsPropertiesValueDomain> propertiesValueList = rsResourceGoodsReDomain.getRsPropertiesValueDomainList();
		if (ListUtil.isEmpty(propertiesValueList)){
			Map<String, Object> map = new HashMap<>();
			map.put("goodsCode",rsResourceGoodsReDomain.getGoodsCode());
			map.put("tenantCode",rsResourceGoodsReDomain.getTenantCode());
			QueryResult<RsPropertiesValue> qlist=getRsPropertiesValueService().queryPropertiesValuePage(map);
			if (null != qlist && ListUtil.isNotEmpty(qlist.getList())){
 				propertiesValueList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(qlist.getList()), RsPropertiesValueDomain.class);
			}

		}
		if (ListUtil.isEmpty(propertiesValueList)){
			return null;
		}
		List<RsPropertiesValueBean> rsPropertiesValueBeanList = new ArrayList<>();
		Map<String, Object> map = new HashMap<>();
		for (RsPropertiesValueDomain rsPropertiesValueDomain : propertiesValueList) {
			RsPropertiesValueBean rsPropertiesValueBean = new RsPropertiesValueBean();
			rsPropertiesValueBeanList.add(rsPropertiesValueBean);
			try {
				BeanUtils.copyAllPropertys(rsPropertiesValueBean,rsPropertiesValueDomain);
			} catch (Exception e) {
			}
			// Only rows without a name trigger the property lookup by code and tenant.
			if (StringUtils.isBlank(rsPropertiesValueBean.getPropertiesName())){
				map.put("propertiesCode",rsPropertiesValueBean.getPropertiesCode());
				map.put("tenantCode",rsPropertiesValueBean.getTenantCode());
				RsProperties rsProperties = getRsPropertiesService().getPropertiesByCode(map);
				if (null!=rsProperties){
					rsPropertiesValueBean.setPropertiesName(rsProperties.getPropertiesName());
				}
			}
			// Plain values are shown as entered. For type "0" the stored value is an option code,
			// which is swapped for the option's name when found.
			rsPropertiesValueBean.setPropertiesValueName(rsPropertiesValueBean.getPropertiesValueValue());
			if ("0".equals(rsPropertiesValueBean.getPropertiesValueType())){
				map.put("propertiesOptionCode",rsPropertiesValueBean.getPropertiesValueValue());
				map.put("tenantCode",rsPropertiesValueBean.getTenantCode());
				RsPropertiesOption rsPropertiesOption = getRsPropertiesService().getPropertiesOptionByCode(map);
				if (null!=rsPropertiesOption){
					rsPropertiesValueBean.setPropertiesValueName(rsPropertiesOption.getPropertiesOptionName());
				}
			}

		}
		return rsPropertiesValueBeanList;
	}

	/**
	 * Fills the page model with goods, class chains, properties, the spec map, the SKU and related
	 * SKUs. Any null argument returns false. The map is filled in place for sendSkuHtml or
	 * sendGoodsSkuHtml to serialize.
	 */
	private boolean makeHtml(RsFlowdata rsFlowData,RsSkuDomain rsSkuDomain,Map<String, Object> htmlMap,RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null==rsFlowData || null==rsSkuDomain || null==rsResourceGoodsReDomain || null==htmlMap){
			return false;
		}
		htmlMap.put("goods", rsResourceGoodsReDomain);
		htmlMap.put("goodsClassList", queryByClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode(), rsResourceGoodsReDomain.getTenantCode()));

		List<RsPropertiesValueBean> rsPropertiesValueBeanList = makeRsPropertiesValue(rsResourceGoodsReDomain);

		htmlMap.put("propertiesList", rsPropertiesValueBeanList);
		// Spec values come from the goods or, when it has none, from a query by the SKU's goods
		// code. They are grouped into spec name -> list of values.
		List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsReDomain.getRsSpecValueDomainList();
		Map<String, List<String>> specValueMap = new HashMap<>();
		if (ListUtil.isEmpty(rsSpecValueDomainList)) {
			Map<String, Object> svMap = new HashMap<>();
			svMap.put("specValueBillno", rsSkuDomain.getGoodsCode());
			svMap.put("tenantCode", rsSkuDomain.getTenantCode());
			QueryResult<RsSpecValue> rsSpecValueListResult = getRsSpecValueService().querySpecValuePage(svMap);
			if (null != rsSpecValueListResult && null != rsSpecValueListResult.getList() && rsSpecValueListResult.getList().size() > 0) {
				for (RsSpecValue rsSpecValue : rsSpecValueListResult.getList()) {
					String specName = rsSpecValue.getSpecName();
					List<String> specValueList = specValueMap.get(specName);
					// A fresh list is created when the name has no list yet. Names that are blank
					// are dropped. For example, Color/Red, Color/Blue and Size/L give {Color:
					// [Red, Blue], Size: [L]}.
					if (null == specValueList || specValueList.size() == 0) {
						specValueList = new ArrayList<String>();
					}
					specValueList.add(rsSpecValue.getSpecValueValue());
					if (StringUtils.isNotBlank(specName)) {
						specValueMap.put(specName, specValueList);
					}
				}
			} else {
				logger.error("rs.RsFlowdataServiceImpl.makeHtml.RsSpecValue",rsFlowData.getFdCode());
			}
		} else {
			for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
				String specName = rsSpecValueDomain.getSpecName();
				List<String> specValueList = specValueMap.get(specName);
				if (null == specValueList || specValueList.size() == 0) {
					specValueList = new ArrayList<String>();
				}
				specValueList.add(rsSpecValueDomain.getSpecValueValue());
				if (StringUtils.isNotBlank(specName)) {
					specValueMap.put(specName, specValueList);
				}
			}
		}
		htmlMap.put("spec", specValueMap);
		htmlMap.put("rsSku", rsSkuDomain);
        List<RsGoodsRelDomain> rsGoodsRelList=rsResourceGoodsReDomain.getRsGoodsRelDomainList();
        List<RsSkuDomain> rsSkuList=new ArrayList<>();
        if(ListUtil.isNotEmpty(rsGoodsRelList)){
        	for (RsGoodsRelDomain rsGoodsRel : rsGoodsRelList) {
        		// Each related goods is loaded with unwantedRelatedData "1", then its first SKU is
        		// added to "rsSkuRel". Related goods that cannot be found are skipped.
        		RsResourceGoodsReDomain rsResourceGoodsReDomain1=this.rsFlowDataAssistService.getResourceGoodsByCodeAssist(getQueryParamMap("goodsCode,tenantCode,unwantedRelatedData",new Object[]{rsGoodsRel.getGoodsRelGcode(), rsFlowData.getTenantCode(),"1"}));
				if(null!=rsResourceGoodsReDomain1){
                    QueryResult<RsSkuDomain> rsSkuList1= this.rsFlowDataAssistService.querySkuPageAssist(getQueryParamMap("goodsCode,tenantCode",new Object[]{rsGoodsRel.getGoodsRelGcode(), rsFlowData.getTenantCode()}));
                    if(null!=rsSkuList1.getList() && rsSkuList1.getList().size()>0){
                        RsSkuDomain rsSku1=rsSkuList1.getList().get(0);
                        rsSkuList.add(rsSku1);
                    }
                }
			}
		}
        htmlMap.put("rsSkuRel", rsSkuList);
		return true;
	}
	private boolean sendCentDisSku(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData) {
			return false;
		}

		// Handles "CentDisRsSku". The center channels of the record's member each get a
		// center-mode send. Their results are not checked, so this always succeeds for a non-null
		// record.
		List<DisChannel> centchannelList = queryCenterChannel(rsFlowData.getMemberCode(), rsFlowData.getTenantCode());
		if (ListUtil.isNotEmpty(centchannelList)) {
			for (DisChannel disChannel : centchannelList) {
				sendDisSku(rsFlowData, disChannel, true);
			}
		}
		return true;
	}
	/**
	 * Handles "DisRsSku". A named third-party channel gets a direct send. Otherwise target
	 * channels are collected, with fallbacks to the goods' upper member, and checked with
	 * checkChannelEnd. Dis-flow rows are then saved per request type and appended for the caller.
	 * Unknown data or no targets mostly count as success.
	 */
	private boolean sendDisSku(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList,List<RsDisflowdata> rsDisflowdataList) {
		if (null==rsFlowData || null == rsDisflowdataList || null == rsSenddataList){
			return false;
		}
		String channelCode=rsFlowData.getChannelCode();
		if (StringUtils.isNotBlank(channelCode)) {
			DisChannel disChannel=getChannel(channelCode,rsFlowData.getTenantCode());
			if (null==disChannel){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disChannel",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return false;
			}

			// A third-party channel (type "2") sends straight to that single channel in non-center
			// mode.
			if (DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {//第三方渠道直接按单渠道推送
				return sendDisSku(rsFlowData, disChannel, false);
			}
		}

		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {//有数据就用
			rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}


		Map<String, Object> map = new HashMap<>();
		map.put("skuCode",rsFlowData.getFdBizcode());
		map.put("tenantCode",rsFlowData.getTenantCode());

		RsSkuDomain rsSkuDomain =null;
		// The goods is needed here only for its memberMcode in the channel fallbacks. It comes
		// from the payload or through the SKU lookup.
		if (null == rsResourceGoodsReDomain ||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
			rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if (null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain", map.toString());
				return true;
			}

			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain", map.toString());
				return true;
			}

		}


		if (!"skuinsert".equals(rsFlowData.getEsrequestType()) && !"edit".equals(rsFlowData.getEsrequestType()) ||StringUtils.isBlank(rsFlowData.getChannelCode()) ) {
		}

		List<DisChannel> channelList= queryChannel(rsFlowData.getMemberCode(),rsFlowData.getChannelCode(),rsFlowData.getTenantCode());
		if (ListUtil.isEmpty(channelList)) {
			// For skuinsert or edit with no channel, when the member has no channels, the goods'
			// upper member (memberMcode) is tried if it differs from the record's member.
			if (("skuinsert".equals(rsFlowData.getEsrequestType()) || "edit".equals(rsFlowData.getEsrequestType()) )  && StringUtils.isBlank(rsFlowData.getChannelCode()) && StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode()) && !rsResourceGoodsReDomain.getMemberMcode().equals(rsFlowData.getMemberCode())) {
				channelList = queryChannel(rsResourceGoodsReDomain.getMemberMcode(),rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
			}
			// For "order" the goods' upper member is always tried, with no channel filter, and the
			// result is logged.
			if ("order".equals(rsFlowData.getEsrequestType())) {

				channelList= queryChannel(rsResourceGoodsReDomain.getMemberMcode(),null,rsFlowData.getTenantCode());

				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.orderChannelList",JsonUtil.buildNormalBinder().toJson(channelList));
			}
		}
		if (ListUtil.isEmpty(channelList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisSku.channelList",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
			return true;
		}
		// checkChannelEnd returning false blocks the send but still counts as success.
		if (!checkChannelEnd(rsFlowData.getChannelCode(),rsFlowData.getTenantCode(),channelList)) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisSku.checkChannelEnd");
			return true;
		}
		List<RsDisflowdata> ctrrsDisflowdataList = null;
		String skuOldcode=rsFlowData.getFdBizcode();
		List<RsSenddata> skursSenddataList=null;
		// skudelete and skudown rows carry only the SKU code, for each target channel.
		if ("skudelete".equals(rsFlowData.getEsrequestType())){
			ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(skuOldcode,rsFlowData,channelList));
		} else if ("skuinsert".equals(rsFlowData.getEsrequestType())) {
			Map<String,List<DisRsSkuDomain>> channelmap = getDisRsSkuList(rsFlowData,channelList);
			if (MapUtil.isEmpty(channelmap)) {

				// An empty but non-null map means no channel accepted the SKU, which counts as
				// success. A null map means the data could not be built, which fails the record.
				if (null!=channelmap) {
					logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList1",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
					return true;
				}

				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return false;
			}

			ctrrsDisflowdataList = saveRsDisflowdata(makleSkuRsDisflowdataDomainList(rsFlowData,channelmap));
		} else if ("edit".equals(rsFlowData.getEsrequestType())) {
			Map<String,List<DisRsSkuDomain>> channelmap = getDisRsSkuList(rsFlowData,channelList);
			if (MapUtil.isEmpty(channelmap)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList2",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				// For edit and order the same rule is written as one expression: an empty map
				// gives true, and a null map gives false.
				return null!=channelmap;
			}
			ctrrsDisflowdataList = saveRsDisflowdata(makleSkuRsDisflowdataDomainList(rsFlowData,channelmap));
		} else if ("order".equals(rsFlowData.getEsrequestType())) {
			Map<String,List<DisRsSkuDomain>> channelmap = getDisRsSkuList(rsFlowData,channelList);
			if (MapUtil.isEmpty(channelmap)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList4",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return null!=channelmap;
			}
			ctrrsDisflowdataList=saveRsDisflowdata(makleSkuRsDisflowdataDomainList(rsFlowData,channelmap));
		} else if ("skudeleteop".equals(rsFlowData.getEsrequestType()) || "skuadd".equals(rsFlowData.getEsrequestType())) {

			// skudeleteop and skuadd need the SKU present in the goods' list. The rows saved still
			// carry only the SKU code.
			List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
			if (ListUtil.isEmpty(rsSkuDomainList)) {
				logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disRsSkuList3",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return false;
			}
			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
					rsSkuDomain=rsSkuDomain2;
					break;
				}
			}
			if (null==rsSkuDomain) {
				rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			if ("skuadd".equals(rsFlowData.getEsrequestType())) {
				map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
			} else {
				map.put("dataState",rsFlowData.getFdState());
			}
			//只推当前这一条sku
			ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(rsFlowData.getFdBizcode(),rsFlowData,channelList));

		} else if ("skudown".equals(rsFlowData.getEsrequestType())){
			// skudown rows carry the SKU code, like skudelete.
			ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(skuOldcode,rsFlowData,channelList));
		}


		if (ListUtil.isNotEmpty(skursSenddataList)) {
			rsSenddataList.addAll(skursSenddataList);
		}
		if (ListUtil.isNotEmpty(ctrrsDisflowdataList)) {
			rsDisflowdataList.addAll(ctrrsDisflowdataList);
		}



		return true;
	}


	private Map<String,List<DisRsSkuDomain>> getDisRsSkuList(RsFlowdata rsFlowData,List<DisChannel> channelList) {
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		// Loads the goods (payload or lookup), picks the record's SKU and builds per-channel
		// distribution SKUs. Returns null when the SKU or goods cannot be found or the goods has
		// no SKUs.
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
			rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
		}

		// Only a null payload goods triggers the lookup here. A payload goods with an empty SKU
		// list instead hits the empty-list check below.
		if (null == rsResourceGoodsReDomain){
			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
			if (null == rsSkuDomain) {
				logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsSkuDomain", map.toString());
				return null;
			}


			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if (null == rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
				logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsResourceGoodsReDomain", map.toString());
				return null;
			}
		}
        List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
		if (ListUtil.isEmpty(rsSkuDomainList)){
            logger.error("rs.RsFlowdataServiceImpl.getDisRsSkuList.rsResourceGoodsReDomain", rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
            return null;
		}

		Map<String,Object> map = new HashMap<>();
		map.put("skuCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsSkuDomain rsSkuDomain=null;
		for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
			if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())){
				rsSkuDomain=rsSkuDomain2;
				break;
			}
		}
		// A SKU not in the list is looked up by code as a last step before building.
		if (null==rsSkuDomain) {
			rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
		}

		return makeDisSku(rsResourceGoodsReDomain,rsSkuDomain,channelList,rsFlowData.getEsrequestType());
	}

	/**
	 * 发送品牌信息
	 */
	public boolean sendDisMerBrand(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList){
		// Public brand sender with the same rules as sendDisBrand: delete removes the brand by
		// code, and add or update save per-channel brand copies, appending the returned send data
		// to the caller's list.
		if (null == rsFlowData) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.", "param is null " +  rsSenddataList);
			return false;
		}
		String channelCode = rsFlowData.getChannelCode();		
		if(StringUtils.isNotBlank(channelCode)){
		DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
		if (null == disChannel) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.disChannel", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
			return false;
		}
		}
		List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
        if (ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.channelList ", rsFlowData.getMemberCode() + "=:=" + rsFlowData.getChannelCode() + "=:=" +rsFlowData.getTenantCode());
            return true;
        }
        String tenantCode = rsFlowData.getTenantCode();		
        List<RsSenddata> senddataList = null;
		// A delete needs the brand in the payload. It is removed by brand code for the tenant,
		// with no channel given.
		if ("delete".equals(rsFlowData.getEsrequestType())) {
			RsBrandDomain rsBrandDomain = null;
			if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
				rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
			if (null == rsBrandDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.delrsBrandDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			senddataList = getRsBrandService().deleteBrandByCode(rsBrandDomain.getBrandCode(), null, tenantCode);
		} else if ("add".equals(rsFlowData.getEsrequestType())) {
			// For add, an empty but non-null list (no channel accepted the brand) counts as
			// success, and a null list (payload not parseable) fails.
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData, channelList);
			if (ListUtil.isEmpty(rsBrandDomains)) {
				if(null != rsBrandDomains){
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains ", JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" + JsonUtil.buildNormalBinder().toJson(channelList));
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.null", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
				return false;
			}
				senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		} else if ("update".equals(rsFlowData.getEsrequestType())) {
			// For update, an empty or null list both count as success.
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData, channelList);//获取分销信息
			if (ListUtil.isEmpty(rsBrandDomains)) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.2", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
				return true;
			}
			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}
		if(ListUtil.isNotEmpty(senddataList))
			rsSenddataList.addAll(senddataList);
		return true;
	}
	
	
	/**
	 * Handles "RsBrand" and "DisMerBradn". A named channel must exist. Targets come from
	 * queryChannel, and no targets counts as success. delete removes the brand by code, and add or
	 * update save per-channel copies. The send data returned by the brand service is appended to
	 * the caller's list.
	 */
	private boolean sendDisBrand(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
		if (null == rsFlowData) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.", "param is null " +  rsSenddataList);
			return false;
		}
		String channelCode = rsFlowData.getChannelCode();		
		if(StringUtils.isNotBlank(channelCode)){
		DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
		if (null == disChannel) {
			logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.disChannel", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
			return false;
		}
		}
		List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
        if (ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.channelList ", rsFlowData.getMemberCode() + "=:=" + rsFlowData.getChannelCode() + "=:=" +rsFlowData.getTenantCode());
            return true;
        }
        String tenantCode = rsFlowData.getTenantCode();		
        List<RsSenddata> senddataList = null;
		if ("delete".equals(rsFlowData.getEsrequestType())) {
			RsBrandDomain rsBrandDomain = null;
			if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
				rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
			if (null == rsBrandDomain) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.delrsBrandDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
				return false;
			}
			senddataList = getRsBrandService().deleteBrandByCode(rsBrandDomain.getBrandCode(), null, tenantCode);
		} else if ("add".equals(rsFlowData.getEsrequestType())) {
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData, channelList);
			if (ListUtil.isEmpty(rsBrandDomains)) {
				if(null != rsBrandDomains){
					logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains ", JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" + JsonUtil.buildNormalBinder().toJson(channelList));
					return true;
				}
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.null", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
				return false;
			}
				senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		} else if ("update".equals(rsFlowData.getEsrequestType())) {
			List<RsBrandDomain> rsBrandDomains = getDisRsBrandList(rsFlowData, channelList);//获取分销信息
			if (ListUtil.isEmpty(rsBrandDomains)) {
				logger.error("rs.RsFlowdataServiceImpl.sendDisBrand.addrsBrandDomains.2", channelCode + "-" + rsFlowData.getTenantCode() + "-" +rsFlowData.getFdCode());
				return true;
			}
			senddataList = getRsBrandService().saveBatchDisBrand(rsBrandDomains);
		}
		if(ListUtil.isNotEmpty(senddataList))
			rsSenddataList.addAll(senddataList);
		return true;
	}
	
	private Map<String, List<RsGoodsClassDomain>> getDisRsGoodsClassList(RsFlowdata rsFlowData, List<DisChannel> channelList, String type) {
		RsGoodsClassDomain rsGoodsClassDomain = null;
		// The payload must parse as a goods class, or null is returned and the caller fails the
		// record.
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsGoodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsGoodsClassDomain.class);
		if (null == rsGoodsClassDomain) {
			logger.error("rs.RsFlowdataServiceImpl.getDisRsGoodsClassList.rsGoodsClassDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		Map<String, List<RsGoodsClassDomain>> map = new ConcurrentHashMap<String, List<RsGoodsClassDomain>>();
		// When the class's channel blocks distribution, an empty map is returned and the caller
		// saves no rows and still succeeds.
		if(!checkChannelEnd(rsGoodsClassDomain.getChannelCode(), rsGoodsClassDomain.getTenantCode(), channelList)){
			logger.error("rs.RsFlowdataServiceImpl.getDisRsGoodsClassList.checkChannelEnd");
			return map;
		}
		String channelCodeStr="";
		// For "add", the channel codes of existing classes with the same goodsClassCode are
		// collected so those channels are skipped. For example, classes in C1 and C3 give
		// "C1,C3,".
		if("add".equals(type)){
			QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(getQueryParamMap("goodsClassCode,tenantCode", new Object[]{rsGoodsClassDomain.getGoodsClassCode(),rsGoodsClassDomain.getTenantCode()}));
			if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
				for(RsGoodsClass rsGoodsClass:queryResult.getList()){
					if(StringUtils.isNotBlank(rsGoodsClass.getChannelCode())){
						channelCodeStr=channelCodeStr+rsGoodsClass.getChannelCode()+",";
					}
				}
			}
		}
		List<RsGoodsClassDomain> disList = null;
		for (DisChannel disChannel : channelList) {
			// Only channels whose distribution settings allow goods classes (checkDgoodsGcl) get a
			// copy.
			if (checkDgoodsGcl(disChannel.getChannelCode(), disChannel.getTenantCode())) {
				// A leading comma is added so whole codes are compared. For example, ",C1,C3,"
				// contains ",C3," but not ",C" alone, so channel C is not skipped by mistake.
				if((","+channelCodeStr).contains(","+disChannel.getChannelCode()+","))
					continue;
				RsGoodsClassDomain rsGoodsClassDomain1 = makeRsGoodsClass(rsGoodsClassDomain, disChannel);
				if (null == rsGoodsClassDomain1)
					continue;
				disList = map.get(disChannel.getChannelCode());
				if (null == disList) {
					disList = new ArrayList<RsGoodsClassDomain>();
					map.put(disChannel.getChannelCode(), disList);
				}
				disList.add(rsGoodsClassDomain1);
			}
		}
		return map;
	}
	
	private RsGoodsClassDomain makeRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain, DisChannel disChannel) {
		// Makes a channel-owned copy of a goods class. Channel and member fields come from the
		// channel, number and id are cleared, and the source number is kept in goodsClassOldno. A
		// copy failure gives null, and that channel is skipped.
		if (null == rsGoodsClassDomain || null == disChannel)
			return null;
		RsGoodsClassDomain goodsClassDomain = new RsGoodsClassDomain();
		try {
			BeanUtils.copyAllPropertys(goodsClassDomain, rsGoodsClassDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsFlowdataServiceImpl.makeRsGoodsClass.e", e);
			return null;
		}
		goodsClassDomain.setChannelCode(disChannel.getChannelCode());
		goodsClassDomain.setChannelName(disChannel.getChannelName());
		goodsClassDomain.setMemberCode(disChannel.getMemberCode());
		goodsClassDomain.setMemberName(disChannel.getMemberName());
		goodsClassDomain.setGoodsClassNo(null);
		goodsClassDomain.setGoodsClassId(null);
		goodsClassDomain.setGoodsClassOldno(rsGoodsClassDomain.getGoodsClassNo());
		return goodsClassDomain;
	}
	
	private Map<String, List<RsClasstreeDomain>> getDisRsClasstreeList(RsFlowdata rsFlowData, List<DisChannel> channelList) {
		// Class-tree form of the per-channel copy. A payload that cannot be parsed gives null. A
		// blocked source channel gives an empty map. Only channels allowed class trees
		// (checkDgoodsCl) get copies.
		RsClasstreeDomain rsClasstreeDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsClasstreeDomain = (RsClasstreeDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsClasstreeDomain.class);
		if (null == rsClasstreeDomain) {
			logger.error("rs.RsFlowdataServiceImpl.getDisRsClasstreeList.rsClasstreeDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		Map<String, List<RsClasstreeDomain>> map = new ConcurrentHashMap<String, List<RsClasstreeDomain>>();
		if(!checkChannelEnd(rsClasstreeDomain.getChannelCode(), rsClasstreeDomain.getTenantCode(), channelList)){
			return map;
		}
		List<RsClasstreeDomain> disList = null;
		for (DisChannel disChannel : channelList) {
			if (checkDgoodsCl(disChannel.getChannelCode(), disChannel.getTenantCode())) {
				RsClasstreeDomain rsClasstreeDomain1 = makeRsClasstree(rsClasstreeDomain, disChannel);
				if (null == rsClasstreeDomain1)
					continue;
				disList = map.get(disChannel.getChannelCode());
				if (null == disList) {
					disList = new ArrayList<RsClasstreeDomain>();
					map.put(disChannel.getChannelCode(), disList);
				}
				disList.add(rsClasstreeDomain1);
			}
		}
		return map;
	}
	
	private RsClasstreeDomain makeRsClasstree(RsClasstreeDomain rsClasstreeDomain, DisChannel disChannel) {
		// Makes a channel-owned copy of a class tree, with the same field rules as
		// makeRsGoodsClass. The source number goes to classtreeOldno.
		if (null == rsClasstreeDomain || null == disChannel)
			return null;
		RsClasstreeDomain classtreeDomain = new RsClasstreeDomain();
		try {
			BeanUtils.copyAllPropertys(classtreeDomain, rsClasstreeDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsFlowdataServiceImpl.makeRsClasstree.e", e);
			return null;
		}
		classtreeDomain.setChannelCode(disChannel.getChannelCode());
		classtreeDomain.setChannelName(disChannel.getChannelName());
		classtreeDomain.setMemberCode(disChannel.getMemberCode());
		classtreeDomain.setMemberName(disChannel.getMemberName());
		classtreeDomain.setClasstreeNo(null);
		classtreeDomain.setClasstreeId(null);
		classtreeDomain.setClasstreeOldno(rsClasstreeDomain.getClasstreeNo());
		return classtreeDomain;
	}
	
	private List<RsBrandDomain> getDisRsBrandList(RsFlowdata rsFlowData, List<DisChannel> channelList) {
		// Brand form. It returns a flat list, because brand rows are saved through the brand
		// service rather than dis-flow rows. Only channels allowed brands (checkDgoodsBm) get a
		// copy. A blocked source channel gives an empty list.
		RsBrandDomain rsBrandDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
			rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsBrandDomain.class);
		if (null == rsBrandDomain) {
			logger.error("rs.RsFlowdataServiceImpl.getDisRsBrandList.rsBrandDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
			return null;
		}
		List<RsBrandDomain> disList = new ArrayList<RsBrandDomain>();
		if(!checkChannelEnd(rsBrandDomain.getChannelCode(), rsBrandDomain.getTenantCode(), channelList)){
			return disList;
		}
		for (DisChannel disChannel : channelList) {
			if (checkDgoodsBm(disChannel.getChannelCode(), disChannel.getTenantCode())) {
				RsBrandDomain rsBrandDomain1 = makeRsBrand(rsBrandDomain, disChannel);
				if (null != rsBrandDomain1)
					disList.add(rsBrandDomain1);
			}
		}
		return disList;
	}
	
	private RsBrandDomain makeRsBrand(RsBrandDomain rsBrandDomain, DisChannel disChannel) {
		// Makes a channel-owned copy of a brand. The source number is kept in brandOldno, and
		// number and id are cleared so the target gets new ones.
		if (null == rsBrandDomain || null == disChannel)
			return null;
		RsBrandDomain reBrand = new RsBrandDomain();
		try {
			BeanUtils.copyAllPropertys(reBrand, rsBrandDomain);
		} catch (Exception e) {
			this.logger.error("rs.RsFlowdataServiceImpl.makeRsBrand.e", e);
			return null;
		}
		reBrand.setChannelCode(disChannel.getChannelCode());
		reBrand.setChannelName(disChannel.getChannelName());
		reBrand.setMemberCode(disChannel.getMemberCode());
		reBrand.setMemberName(disChannel.getMemberName());
		reBrand.setBrandNo(null);
		reBrand.setBrandId(null);
		reBrand.setBrandOldno(rsBrandDomain.getBrandNo());
		return reBrand;
	}
	
	
	
	/**
	 * 根据会员编码，获取销售渠道
	 */
	private List<DisChannel> queryCenterChannel(String memberCode,String tenantCode) {
		// Center channels come from the cache "DisChannel-channelMemcode" under member-"0"-tenant.
		// For example, member M1 and tenant T1 give "M1-0-T1".
		return DisUtil.getMapListJson("DisChannel-channelMemcode", memberCode + "-" + DISCHANNEL_SALE + "-" + tenantCode, DisChannel.class);
	}
	/**
	 * 获取第三供应商渠道
	 */
	private List<DisChannel> queryThirdChannel( String memberCode,String tenantCode) {
		// Third-party channels come from "DisChannel-thirdmemberCode" under member-"2"-tenant.
		return DisUtil.getMapListJson("DisChannel-thirdmemberCode", memberCode + "-" + DISCHANNEL_TYPE_THRID + "-" + tenantCode, DisChannel.class);
	}
	/**
	 * Cache name that replaces "DisChannel-pCode" when queryChannel is asked for the one-level
	 * child lookup.
	 */
	private  String cacheonePcode="DisChannel-onepCode";
	/**
	 * 查询所有渠道
	 * @param memberCode
	 * @param channelCode
	 * @param tenantCode
	 * @return 渠道列表，参数无效时为null
	 */
	private List<DisChannel> queryChannel(String memberCode, String channelCode,String tenantCode) {
		// Uses the regular child-channel cache "DisChannel-pCode".
		return queryChannel( memberCode, channelCode,tenantCode,false);
	}
	
	/**
	 * 查询所有渠道
	 * @param memberCode
	 * @param channelCode
	 * @param tenantCode
	 * @param one 为true时使用DisChannel-onepCode缓存
	 * @return 渠道列表，参数无效时为null
	 */
	
	private List<DisChannel> queryChannel(String memberCode, String channelCode,String tenantCode,boolean one) {
		// Collects the target channels for a member, and optionally a channel. If the channel has
		// cached child channels, only those are returned. Otherwise the channel is checked and the
		// member's sale ("0") and business ("2") channels are gathered. A blank member, or a
		// channel that is unknown or not accepted, gives null.
		List<DisChannel> channelList=new ArrayList<DisChannel>();
		if (!StringUtils.isBlank(channelCode)){
			String key="DisChannel-pCode";
			if(one)
				key=cacheonePcode;
			// Children are cached under channel-tenant. For example, channel C1 of tenant T1 is
			// looked up as "C1-T1".
			List<DisChannel> memchannelList2 = DisUtil.getMapListJson(key, channelCode + "-" + tenantCode, DisChannel.class);
			if(ListUtil.isNotEmpty(memchannelList2)){
				channelList.addAll(memchannelList2);
				return  channelList;
			}
			// With no cached children, the channel itself must exist. It is accepted when its
			// parent code is blank, or "-1" with channeltempCode not "-1" and type not "9".
			DisChannel  disChannel=this.getChannel(channelCode, tenantCode);
			if(null==disChannel){
				logger.error("rs.RsFlowdataServiceImpl.queryChannel.disChannel", channelCode + "-" + tenantCode);
				return null;
			}
			// 只接受channelPcode为空，或为-1且channeltempCode不为-1、channelType不为9的渠道
			if(!StringUtils.isBlank(disChannel.getChannelPcode())&&(!"-1".equals(disChannel.getChannelPcode())||"-1".equals(disChannel.getChanneltempCode())||"9".equals(disChannel.getChannelType()))){
				logger.error("rs.RsFlowdataServiceImpl.queryChannel.isNotBlank", disChannel.getChannelPcode() + "-" + disChannel.getChanneltempCode() + "-" + disChannel.getChannelType());
				return null;
			}
		}
		// The member lists below need a member code. Without one, null is returned even when a
		// channel was named.
		if ( StringUtils.isBlank(memberCode) ) {
			logger.error("rs.RsFlowdataServiceImpl.queryChannel.param.", " is null");
            return null;
        }
		
		List<DisChannel> memchannelList = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-" + DISCHANNEL_SALE + "-" + tenantCode, DisChannel.class);
		if (ListUtil.isNotEmpty(memchannelList)) {
			// Without a channel, only top-level channels are kept (parent code blank or "-1").
			// With one, every channel except the named one is kept, so the source channel never
			// targets itself.
			if(StringUtils.isBlank(channelCode)){
				for (DisChannel SubChannel1 : memchannelList) {
					if(StringUtils.isBlank(SubChannel1.getChannelPcode())||"-1".equals(SubChannel1.getChannelPcode()))
						channelList.add(SubChannel1);
				}
			}else{
				for (DisChannel SubChannel1 : memchannelList) {
					if(!channelCode.equals(SubChannel1.getChannelCode()))
						channelList.add(SubChannel1);
				}
			}
		}
		// Business-sort channels follow the same filter and are appended after the sale-sort ones.
		List<DisChannel> memchannelList1 = DisUtil.getMapListJson("DisChannel-memberMcode", memberCode + "-" + DISCHANNEL_BUS + "-" + tenantCode, DisChannel.class);
		if (ListUtil.isNotEmpty(memchannelList1)) {
			if(StringUtils.isBlank(channelCode)){
				for (DisChannel SubChannel1 : memchannelList1) {
					if(StringUtils.isBlank(SubChannel1.getChannelPcode())||"-1".equals(SubChannel1.getChannelPcode()))
						channelList.add(SubChannel1);
				}
			}else{
				for (DisChannel SubChannel1 : memchannelList1) {
					if(!channelCode.equals(SubChannel1.getChannelCode()))
						channelList.add(SubChannel1);
				}
			}
		}
		return channelList;
	}

	/**
	 * Reads one channel from the cache "DisChannel-channelCode" under channel-tenant. A blank
	 * argument returns null without a cache read.
	 */
	private DisChannel getChannel(String channelCode,String tenantCode){
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode))
			return null;
		DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
		return memchannel;
	}

	/**
	 * API used by makeScShope to find a shop name by member. Senders that declare a local apiCode
	 * use their own value, not this one.
	 */
	String apiCode = "sc.shopde.queryShopdeaByMemberCode";

	/**
	 * In center mode, applies the channel's visible SKU number and images from the cache. The key
	 * is channel-"1"-skuNo-tenant. A value such as "A|B" sets skuShowno to "A". Cached files are
	 * copied with their file code and goods code cleared. A SKU without a channel is left
	 * unchanged.
	 */
	private void makeInfo(RsSkuDomain rsSkuDomain) {
		if(null==rsSkuDomain){
			return;
		}
		
		if (StringUtils.isBlank(rsSkuDomain.getChannelCode())){
			return ;
		}
		 String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsSkuDomain.getChannelCode() + "-1-" + rsSkuDomain.getSkuNo() + "-"
					+ rsSkuDomain.getTenantCode());
		 if (StringUtils.isNotBlank(showInfo)) {
			// The split pattern escapes the pipe, because split takes a regular expression.
			String[] skuShownoS = showInfo.split("\\|");
				if (null != skuShownoS && skuShownoS.length > 0 && StringUtils.isNotBlank(skuShownoS[0])) {
				    rsSkuDomain.setSkuShowno(skuShownoS[0]);
				}
		}
		 List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsSkuDomain.getChannelCode() + "-1-" + rsSkuDomain.getSkuNo() + "-"
					+ rsSkuDomain.getTenantCode(), RsGoodsFileDomain.class);
		 if(ListUtil.isNotEmpty(disFile)){
			List<RsGoodsFileDomain> goodsFile=new ArrayList<RsGoodsFileDomain>();
			for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
				RsGoodsFileDomain rsGoodsFileDomain  = new RsGoodsFileDomain();
				try{
					BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
					rsGoodsFileDomain.setGoodsFileCode(null);
					rsGoodsFileDomain.setGoodsCode(null);
					goodsFile.add(rsGoodsFileDomain);
				 }catch(Exception e){
					 
				 }
			}
			rsSkuDomain.setRsGoodsFileDomainList(goodsFile);
		}
		
	}

	/**
	 * 商品信息包装
	 * @param rsResourceGoodsDomain
	 */
	private void setShowInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// Goods form of makeInfo, keyed with "-0-" and goodsNo. In the cached value, parts 1 to 4
		// set show number, show name, shop class code and shop class name, and part 0 is not used.
		// For example, "x|N1|Name|SC|SCN" sets all four.
		if(null==rsResourceGoodsDomain){
			return;
		}
		
		if (StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())){
			return ;
		}
		 String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-0-" + rsResourceGoodsDomain.getGoodsNo() + "-" + rsResourceGoodsDomain.getTenantCode());
		 if (StringUtils.isNotBlank(showInfo)) {
			String[] skuShownoS = showInfo.split("\\|");
				if (null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1])) {
				    rsResourceGoodsDomain.setGoodsShowno(skuShownoS[1]);
				}
				if (null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2])) {
				    rsResourceGoodsDomain.setGoodsShowname(skuShownoS[2]);
				}
				if (null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3])) {
					rsResourceGoodsDomain.setClasstreeShopcode(skuShownoS[3]);
				}
				if (null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4])) {
					rsResourceGoodsDomain.setClasstreeShopname(skuShownoS[4]);
				}
		}
		//添加图片
		List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-0-" + rsResourceGoodsDomain.getGoodsNo() + "-"
				+ rsResourceGoodsDomain.getTenantCode(), RsGoodsFileDomain.class);
		if(ListUtil.isNotEmpty(disFile)){
			List<RsGoodsFileDomain> rsGoodsFileDomainList=new ArrayList<>();
			for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
				RsGoodsFileDomain rsGoodsFileDomain  = new RsGoodsFileDomain();
				try{
					BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
					rsGoodsFileDomain.setGoodsFileCode(null);
					rsGoodsFileDomain.setGoodsCode(null);
					rsGoodsFileDomainList.add(rsGoodsFileDomain);
				 }catch(Exception e){

				 }
			}
			rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
		}
	}

	/**
	 * 发送渠道
	 * @param rsFlowdata
	 * @param disChannel
	 * @param centFlag - true是中心模式
	 * @return
	 */
	private boolean sendDisSku(RsFlowdata rsFlowdata, DisChannel disChannel, boolean centFlag) {
		// Sends one SKU to one channel as a single "RsSku" channel-send entry. Center mode adds
		// the cached display overrides. Deletes send the SKU and goods as they are. Other types
		// first check that the channel accepts the SKU and skip the send when it does not. Unknown
		// data counts as success, and the batch call's result is not checked.
		if(null==rsFlowdata||null==disChannel){
			logger.error("rs.RsFlowdataServiceImpl.sendDisSku.disChannel");
			return false;
		}
		String apiCode  = "dis.channelsendBase.sendChannelsendBatch";
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		String channelsendTxt="";
		Map<String,Object> datamap = new HashMap<String,Object>();

		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		if(StringUtils.isNotBlank(rsFlowdata.getFdBizcodestr())){
			rsResourceGoodsReDomain= (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowdata.getFdBizcodestr(),RsResourceGoodsReDomain.class);
		}
		RsSkuDomain rsSkuDomain=null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("skuCode",rsFlowdata.getFdBizcode());
		map.put("tenantCode",rsFlowdata.getTenantCode());
		if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			//查询单个sku信息
			rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			if(null==rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain",map.toString());
				return true;
			}
			map.put("goodsCode", rsSkuDomain.getGoodsCode());
			rsResourceGoodsReDomain=rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain",map.toString());
				return true;
			}
		}

		//中心模式，数据封装
		if(centFlag && null !=rsResourceGoodsReDomain){
			// Center mode applies the goods-level display overrides before anything is serialized.
			setShowInfo(rsResourceGoodsReDomain);
		}

		// For the four delete types the SKU must be in the goods' list. It is sent with its goods
		// and no channel check.
		if( "delete".equals(rsFlowdata.getEsrequestType()) || "skudelete".equals(rsFlowdata.getEsrequestType())|| "deleteop".equals(rsFlowdata.getEsrequestType())|| "skudeleteop".equals(rsFlowdata.getEsrequestType())){
			List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList)){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.delrsSkuDomainList");
				return false;
			}

			//找到当前sku
			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				if(rsSkuDomain2.getSkuCode().equals(rsFlowdata.getFdBizcode())){
					rsSkuDomain=rsSkuDomain2;
					break;
				}
			}
			if(null==rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.delrsSkuDomain");
				return false;
			}

			// The SKU is put in the map before makeInfo changes it. Serialization happens later,
			// so the JSON still includes those changes.
			datamap.put("rsSku",rsSkuDomain);
			//中心模式启动，实时获取分销可见信息shopdeShow
			if(centFlag && null !=rsSkuDomain){
				makeInfo(rsSkuDomain);
			}
			datamap.put("rsResourceGoods",rsResourceGoodsReDomain);
			channelsendTxt=JsonUtil.buildNormalBinder().toJson(datamap);

		}else{//创建或更新
			// For create and update, a SKU missing from the list is looked up again, then checked
			// against the channel.
			if(null==rsResourceGoodsReDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.insertrsResourceGoodsReDomain");
				return false;

			}
			List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList)){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.insertrsrsSkuDomainList");
				return false;
			}

			//找到当前sku
			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				if(rsSkuDomain2.getSkuCode().equals(rsFlowdata.getFdBizcode())){
					rsSkuDomain=rsSkuDomain2;
					break;
				}
			}
			if(null==rsSkuDomain){
				//重新获取
				rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
			}
			if(null==rsSkuDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.indertrsSkuDomain",map.toString());
				return false;
			}
			//中心模式启动，实时获取分销可见信息shopdeShow
			if(centFlag && null !=rsSkuDomain){
				makeInfo(rsSkuDomain);
			}

			datamap.put("rsSku",rsSkuDomain);
			DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain, disChannel, rsFlowdata.getEsrequestType());

			//查询当前sku要发布的渠道
			if(null ==disDgoods){
				// A channel that does not accept this SKU is logged and counts as success without
				// sending.
				logger.error("rs.RsFlowdataServiceImpl.sendDisSku.insertdisDgoods",rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
				return true;
			}
			datamap.put("rsResourceGoods",rsResourceGoodsReDomain);
			channelsendTxt=JsonUtil.buildNormalBinder().toJson(datamap);

		}

		// The direction field carries the request type, and the text carries {rsSku,
		// rsResourceGoods} as JSON.
		disChannelsendDomain.setChannelCode(disChannel.getChannelCode());//渠道编号
		disChannelsendDomain.setChannelsendDir(rsFlowdata.getEsrequestType());//接口名
		disChannelsendDomain.setChannelsendTxt(channelsendTxt);//发送内容
		disChannelsendDomain.setChannelsendType("RsSku");//内容类型
		disChannelsendDomain.setTenantCode(rsFlowdata.getTenantCode());
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
		disChannelsendDomainList.add(disChannelsendDomain);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
		internalInvoke(apiCode, paramMap);

		return true;
	}

	/**
	 * 发送sku 版本
	 * @param rsFlowdata
	 * @param disChannel
	 * @param centFlag
	 * @return
	 */
	private boolean sendDisGoods(RsFlowdata rsFlowdata, DisChannel disChannel, boolean centFlag) {
		// Sends one goods to one channel as a single "RsResourceGoods" entry. Deletes pass the raw
		// payload. Other types keep only the SKUs this channel accepts and skip the send when none
		// remain. A goods that cannot be resolved, or has no SKUs, returns false.
		if(null==rsFlowdata||null==disChannel){
			return false;
		}

		String apiCode  = "dis.channelsendBase.sendChannelsendBatch";
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		String channelsendTxt=rsFlowdata.getFdBizcodestr();
		if( "delete".equals(rsFlowdata.getEsrequestType()) || "skudelete".equals(rsFlowdata.getEsrequestType())|| "deleteop".equals(rsFlowdata.getEsrequestType())|| "skudeleteop".equals(rsFlowdata.getEsrequestType())){
			channelsendTxt=rsFlowdata.getFdBizcodestr();
		}else{
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("goodsCode",rsFlowdata.getFdBizcode());
			map.put("tenantCode",rsFlowdata.getTenantCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
			if(StringUtils.isNotBlank(rsFlowdata.getFdBizcodestr())){
				rsResourceGoodsReDomain= (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowdata.getFdBizcodestr(),RsResourceGoodsReDomain.class);
			}
			if(null==rsResourceGoodsReDomain){
				rsResourceGoodsReDomain=rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			}
			if(null==rsResourceGoodsReDomain){
				logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
				return false;
			}
			//中心模式，数据封装
			if(centFlag){
				// In center mode the display overrides are applied to the goods before filtering,
				// and to each accepted SKU inside the loop.
				setShowInfo(rsResourceGoodsReDomain);
			}

			List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
			if(ListUtil.isEmpty(rsSkuDomainList)){
				return false;
			}

			List<RsSkuDomain> disRsSkuDomainList = new ArrayList<RsSkuDomain>();
			for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
				//校验该sku是否可以发往该渠道
				DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain2, disChannel, rsFlowdata.getEsrequestType());
				// SKUs the channel does not accept are dropped from what this channel receives.
				if(null ==disDgoods){
					logger.debug("rs.RsFlowdataServiceImpl.sendDisGoods.rsSkuDomain2",rsSkuDomain2.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
					continue;
				}

				//中心模式启动，实时获取分销可见信息shopdeShow
				if(centFlag){
					makeInfo(rsSkuDomain2);
				}

				disRsSkuDomainList.add(rsSkuDomain2);
			}
			if(ListUtil.isEmpty(disRsSkuDomainList)){
				return true;
			}
			// The goods object's SKU list is replaced with the accepted subset. That changes the
			// parsed or looked-up goods, and the JSON sent reflects the subset.
			rsResourceGoodsReDomain.setRsSkuDomainList(disRsSkuDomainList);
			channelsendTxt=JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);

		}
		disChannelsendDomain.setChannelCode(disChannel.getChannelCode());//渠道编号
		disChannelsendDomain.setChannelsendDir(rsFlowdata.getEsrequestType());//接口名
		disChannelsendDomain.setChannelsendTxt(channelsendTxt);//发送内容
		disChannelsendDomain.setChannelsendType("RsResourceGoods");//内容类型
		disChannelsendDomain.setTenantCode(rsFlowdata.getTenantCode());
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
		disChannelsendDomainList.add(disChannelsendDomain);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
		internalInvoke(apiCode, paramMap);


		return true;
	}

	/**
	 * 中心化渠道走这个方法
	 *
	 * @param rsFlowdata
	 * @param rsSenddataList
	 * @return
	 */
	private boolean sendCentDisGoods(RsFlowdata rsFlowdata, List<RsSenddata> rsSenddataList) {
		// Handles "CentDisRsResourceGoods". Each center channel of the member gets a center-mode
		// goods send, and results are not checked. Null arguments return false.
		if(null==rsFlowdata||null==rsSenddataList){
			logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsFlowData");
			return false;
		}
		List<DisChannel> centchannelList =queryCenterChannel(rsFlowdata.getMemberCode(),rsFlowdata.getTenantCode());

		if(ListUtil.isNotEmpty(centchannelList)){
			for (DisChannel disChannel : centchannelList) {
				sendDisGoods(rsFlowdata,disChannel,true);
			}
		}
		return true;
	}
	
	/**
	 * Handles "DisRsResourceGoods". A named third-party channel gets a direct send. Otherwise
	 * targets are chosen (an explicit target channel, the member's channels, then the goods' upper
	 * member for inserts) and checked with checkChannelEnd. Dis-flow rows are then saved per
	 * request type. Rows saved are appended to rsDisflowdataList.
	 */
	private boolean sendDisGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList,List<RsDisflowdata> rsDisflowdataList) {
		if(null==rsFlowData||null==rsSenddataList||null==rsDisflowdataList){
			this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsFlowData");
			return false;
		}
		if(StringUtils.isNotBlank(rsFlowData.getChannelCode())){
			//判断指定渠道
			DisChannel disChannel =this.getChannel(rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
			if(null==disChannel){
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.disChannel",rsFlowData.getChannelCode()+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
				return false;
			}
			if(DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())){
				return this.sendDisGoods(rsFlowData, disChannel, false);
			}
			
		}
		// 资源模型中查询出的商品，或者指定渠道就不计算这个
		RsResourceGoodsReDomain rsResourceGoodsReDomain =null;
		// For an insert with no channel the goods is resolved up front, because the upper-member
		// fallbacks below need its memberMcode. An unresolvable goods fails the record.
		if (StringUtils.isBlank(rsFlowData.getChannelCode())&&"insert".equals(rsFlowData.getEsrequestType())) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
			}
			if(null==rsResourceGoodsReDomain){
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			}
			if (null == rsResourceGoodsReDomain) {
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
				return false;
			}

		}
		// appmanageIcode can name one target channel. When that channel exists it is the only
		// target, and the member's channel list is not queried.
		String toChannelCode = rsFlowData.getAppmanageIcode();//指定渠道编码
		DisChannel toDisChannel=null;
		if(StringUtils.isNotBlank(toChannelCode)){
			toDisChannel= this.getChannel(toChannelCode, rsFlowData.getTenantCode());
		}
		
		List<DisChannel> channelList= null;
		if(null!=toDisChannel){
			channelList = new ArrayList<DisChannel>();
			channelList.add(toDisChannel);
		}else{
			channelList = this.queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
		}
		
		// This runs only for an insert with no channel, where the goods was already resolved
		// above.
		if (ListUtil.isEmpty(channelList)&& StringUtils.isBlank(rsFlowData.getChannelCode())&&"insert".equals(rsFlowData.getEsrequestType())&&StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())&&!rsFlowData.getMemberCode().equals(rsResourceGoodsReDomain.getMemberMcode())) {
			//资源所属上级分销渠道
			channelList = this.queryChannel(rsResourceGoodsReDomain.getMemberMcode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
		}
		if (ListUtil.isEmpty(channelList)) {
		// 资源模型中查询出的商品，或者指定渠道就不计算这个
			if (null==rsResourceGoodsReDomain&&"insert".equals(rsFlowData.getEsrequestType())) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsFlowData.getFdBizcode());
				map.put("tenantCode", rsFlowData.getTenantCode());
				if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
					rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
				}
				if(null==rsResourceGoodsReDomain){
					rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				}
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
					return false;
				}

			}
			if("insert".equals(rsFlowData.getEsrequestType())&&StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())&&!rsFlowData.getMemberCode().equals(rsResourceGoodsReDomain.getMemberMcode())){
				//资源所属上级分销渠道
				channelList = this.queryChannel(rsResourceGoodsReDomain.getMemberMcode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
			}
		}
		if(ListUtil.isEmpty(channelList)&&"insert".equals(rsFlowData.getEsrequestType())&&StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())&&!rsFlowData.getMemberCode().equals(rsResourceGoodsReDomain.getMemberMcode())){
			//资源所属上级分销渠道
			channelList = this.queryChannel(rsResourceGoodsReDomain.getMemberMcode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
		}
		// No targets after all fallbacks is logged and counts as success.
		if (ListUtil.isEmpty(channelList)) {
			this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.channelList",":"+rsFlowData.getMemberCode()+"=:="+rsFlowData.getChannelCode()+"=:="+rsFlowData.getTenantCode());
			return true;
		}
		
		//不开发末级渠道
		if(!this.checkChannelEnd(rsFlowData.getChannelCode(),rsFlowData.getTenantCode(),channelList)){
			logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.checkChannelEnd");
			return true;
		}

		String goodsOldcode = rsFlowData.getFdBizcode();
		List<RsSenddata> goodsrsSenddataList = null;
		List<RsDisflowdata> ctrrsDisflowdataList = null;
		// delete and down rows carry only the goods code, one per target channel.
		if ("delete".equals(rsFlowData.getEsrequestType())) {
			ctrrsDisflowdataList = this.saveRsDisflowdata(this.makleRsDisflowdataDomainList(goodsOldcode, rsFlowData, channelList));
		} else if ("insert".equals(rsFlowData.getEsrequestType())
				|| "update".equals(rsFlowData.getEsrequestType())) {
			if (null == rsResourceGoodsReDomain) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsFlowData.getFdBizcode());
				map.put("tenantCode", rsFlowData.getTenantCode());
				if (null == rsResourceGoodsReDomain) {
					if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
						rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
					}
					if(null==rsResourceGoodsReDomain){
						rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
					}
					if (null == rsResourceGoodsReDomain) {
						this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
						return false;
					}

				}
			}
			
			// insert, update and edit build per-channel distribution goods. An empty map is logged
			// but still counts as success, with no rows saved.
			Map<String, List<DisRsResourceGoodsDomain>> channelmap = this.makeDisGoods(rsResourceGoodsReDomain, channelList, rsFlowData
					.getEsrequestType());
			if (MapUtil.isNotEmpty(channelmap)) {
				ctrrsDisflowdataList =this.saveRsDisflowdata(this.makleGoodsRsDisflowdataDomainList(rsFlowData, channelmap));
			} else {
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods","disRsResourceGoodsList is null");
			}
		} else if ("edit".equals(rsFlowData.getEsrequestType())) {
			if (null == rsResourceGoodsReDomain) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("goodsCode", rsFlowData.getFdBizcode());
				map.put("tenantCode", rsFlowData.getTenantCode());
				if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
					rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
				}
				if (null == rsResourceGoodsReDomain) {
					rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
				}
				if (null == rsResourceGoodsReDomain) {
					this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
					return false;
				}

			}
			
			
			Map<String, List<DisRsResourceGoodsDomain>>  channelmap= this.makeDisGoods(rsResourceGoodsReDomain, channelList, rsFlowData.getEsrequestType());
			if (MapUtil.isNotEmpty(channelmap)) {
				ctrrsDisflowdataList =this.saveRsDisflowdata(this.makleGoodsRsDisflowdataDomainList(rsFlowData, channelmap));
			} else {
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods","disRsResourceGoodsList is null");
			}
		} else if ("deleteop".equals(rsFlowData.getEsrequestType())||"add".equals(rsFlowData.getEsrequestType()) ) {
			// deleteop and add also need the goods resolved, though the rows saved still carry
			// only the goods code.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsCode", rsFlowData.getFdBizcode());
			map.put("tenantCode", rsFlowData.getTenantCode());
			rsResourceGoodsReDomain = null;
			if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
				rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
			}
			if(null==rsResourceGoodsReDomain){
				rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			}
			if (null == rsResourceGoodsReDomain) {
				this.logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",map.toString());
				return false;
			}
			if("add".equals(rsFlowData.getEsrequestType())){
				map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
			}else{
				map.put("dataState", rsFlowData.getFdState());
			}
			
			ctrrsDisflowdataList = this.saveRsDisflowdata(this.makleRsDisflowdataDomainList(rsFlowData.getFdBizcode(), rsFlowData, channelList));
		} else if ("down".equals(rsFlowData.getEsrequestType())) {
			ctrrsDisflowdataList = this.saveRsDisflowdata(this.makleRsDisflowdataDomainList(goodsOldcode, rsFlowData,channelList));

		}

		
		if(ListUtil.isNotEmpty(goodsrsSenddataList)){
			rsSenddataList.addAll(goodsrsSenddataList);
		}
		if(ListUtil.isNotEmpty(ctrrsDisflowdataList)){
			rsDisflowdataList.addAll(ctrrsDisflowdataList);
		}
		

		return true;
	}
	

	

	/**
	 * 检查在下级渠道开发不需要
	 */
	private boolean checkChannelEnd(String channelCode,String tenantCode, List<DisChannel> channelList){
		// Returns false when distributing to these channels is blocked. A missing argument, a
		// source channel not in the cache, or a source that is itself a child channel (parent code
		// set and not "-1") allows it. A type "0" source with sort "2" is blocked outright.
		// Otherwise a block happens only if some target matches one of the rules below.
		if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode) || ListUtil.isEmpty(channelList)){
			return true;
		}
		DisChannel oldDisChannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
		
		if(null == oldDisChannel || (StringUtils.isNotBlank(oldDisChannel.getChannelPcode())&&!"-1".equals(oldDisChannel.getChannelPcode()))){
			return true;
		}
		if (null != oldDisChannel && "0".equals(oldDisChannel.getChannelType())&&"2".equals(oldDisChannel.getChannelSort())) {
			return false;
		}
		
		// Null member codes on the cached channel objects are set to "" so equals does not throw.
		// This changes those objects.
		for(DisChannel toDisChannel:channelList){
			if(null==toDisChannel.getMemberCcode()){
				toDisChannel.setMemberCcode("");
			}if (null == oldDisChannel.getMemberCcode()) {
				oldDisChannel.setMemberCcode("");
			}
			if(null==toDisChannel.getMemberCode()){
				toDisChannel.setMemberCode("");
			}if (null == oldDisChannel.getMemberCode()) {
				oldDisChannel.setMemberCode("");
			}
			
			// A type "0" source is blocked toward a sort "0" target with the same memberMcode
			// (matched against the target's memberCode and memberMcode) and the same memberCcode.
			if ("0".equals(oldDisChannel.getChannelType()) && "0".equals(toDisChannel.getChannelSort())&&
					oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode())&&oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())&&
					oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberMcode())) {
				return false;
			}
			// A type "1" source is blocked toward a sort "1" target whose memberCode equals the
			// source's memberMcode and whose memberCcode matches.
			if ("1".equals(oldDisChannel.getChannelType()) && "1".equals(toDisChannel.getChannelSort())&&
					oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode())&&oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode()) ) {
				return false;
			}
			// A type "0" source is blocked toward sort "1" or "2" targets with the same memberCode
			// and memberCcode. For example, source M1/C1 and target sort 2 M1/C1 give false.
			if("0".equals(oldDisChannel.getChannelType())&&("1".equals(toDisChannel.getChannelSort())||"2".equals(toDisChannel.getChannelSort()))&&
					oldDisChannel.getMemberCode().equals(toDisChannel.getMemberCode())&&oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())){
				return false;
			}
		}
		
		return true;
	}


	private Map<String, List<DisRsSkuDomain>> makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, List<DisChannel> channelList, String esrequestType) {
		// Builds, for each channel that accepts the SKU, a distribution SKU tied to a distribution
		// goods. The result is keyed by channel code. Channels that reject the SKU, or where
		// building fails, are logged and skipped. A blocked source channel or bad arguments give
		// null.
		if(null==rsResourceGoodsReDomain||null==rsSkuDomain||ListUtil.isEmpty(channelList)){
			this.logger.error("rs.RsFlowdataServiceImpl.makeDisSku.makeDisSku");
			return null;
		}
		//不开发末级渠道
		if(!this.checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(),rsResourceGoodsReDomain.getTenantCode(),channelList)){
			logger.error("rs.RsFlowdataServiceImpl.makeDisSku.checkChannelEnd");
			return null;
		}
		Map<String, List<DisRsSkuDomain>> channelmap=new ConcurrentHashMap<String, List<DisRsSkuDomain>>() ;
		List<DisRsSkuDomain> disList = null;
		DisDgoods disDgoods = null;
		for (DisChannel disChannel : channelList) {
			// A package SKU (goodsPro "5" with relations) is accepted only if every related SKU is
			// accepted for that channel.
			if ("5".equals(rsSkuDomain.getGoodsPro())
					&& ListUtil.isNotEmpty(rsSkuDomain
							.getRsGoodsRelDomainList())) {
				disDgoods = this
						.checkDisGoodsChannel(
								rsResourceGoodsReDomain,
								rsSkuDomain.getRsGoodsRelDomainList(),
								disChannel, esrequestType);
				if (null == disDgoods) {
					this.logger
							.error(
									"rs.RsFlowdataServiceImpl.makeDisSku.disDgoodspro5",
									rsSkuDomain.getSkuCode() + "="
											+ disChannel.getChannelCode() + "="
											+ disChannel.getChannelName());
					continue;
				}
			} else {
				disDgoods = this.checkDisGoodsChannel(rsResourceGoodsReDomain,
						rsSkuDomain, disChannel, esrequestType);
				if (null == disDgoods) {
					this.logger
							.error(
									"rs.RsFlowdataServiceImpl.makeDisSku.disDgoods",
									"disDgoods:" + rsSkuDomain.getSkuCode()
											+ "=" + disChannel.getChannelCode()
											+ "=" + disChannel.getChannelName());
					continue;
				}
			}

			// The distribution goods is built without its own SKU list (false), because the SKU is
			// built separately just below.
			DisRsResourceGoodsDomain disRsResourceGoodsDomain = this
					.makeDisGoods(rsResourceGoodsReDomain, disChannel,disDgoods, false);
			if (null == disRsResourceGoodsDomain) {
				this.logger.error(
						"rs.RsFlowdataServiceImpl.makeDisSku.disRsResourceGoodsDomain");
				continue;
			}
			DisRsSkuDomain disRsSkuDomain = this.makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disDgoods,disRsResourceGoodsDomain);
			if (null == disRsSkuDomain) {
				this.logger
						.error("rs.RsFlowdataServiceImpl.makeDisSku.disRsSkuDomain");
				continue;
			}

			disList = channelmap.get(disChannel.getChannelCode());
			if (null == disList) {
				disList = new ArrayList<DisRsSkuDomain>();
				channelmap.put(disChannel.getChannelCode(), disList);
			}
			disList.add(disRsSkuDomain);

			// 修改商品分类
			if (StringUtils.isNotBlank(disChannel.getGoodsClass())) {
				// A channel's own goods class replaces the SKU's class.
				disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
			}
			// channelMcode "0" takes the upper member from the channel, and "1" takes the goods'
			// owner.
			if ("0".equals(disChannel.getChannelMcode())) {
				disRsSkuDomain.setMemberMcode(disChannel.getMemberMcode());
				disRsSkuDomain.setMemberMname(disChannel.getMemberMname());
			} else if ("1".equals(disChannel.getChannelMcode())) {
				disRsSkuDomain
						.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
				disRsSkuDomain
						.setMemberMname(rsResourceGoodsReDomain.getMemberName());
			}
			disRsSkuDomain.setGoodsOrigin(disRsResourceGoodsDomain.getGoodsOrigin());
			disRsSkuDomain.setMemberCcode(disRsResourceGoodsDomain.getMemberCcode());
			disRsSkuDomain.setMemberCname(disRsResourceGoodsDomain.getMemberCname());
			disRsSkuDomain.setMemberCode(disRsResourceGoodsDomain.getMemberCode());
			
			disRsSkuDomain.setDisRsResourceGoodsDomain(disRsResourceGoodsDomain);
			// Edit flags start false. For "edit" the item and SKU flags are set, while goodsEdit
			// stays false.
			disRsSkuDomain.setEditflag(false);
			disRsSkuDomain.setSkuEdit(false);
			disRsSkuDomain.setGoodsEdit(false);
			if("edit".equals(esrequestType)){
				disRsSkuDomain.setEditflag(true);
				disRsSkuDomain.setSkuEdit(true);
				
			}
			
		}
		return channelmap;
	}

	private DisRsSkuDomain makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, DisChannel disChannel, DisDgoods disDgoods,
			DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
		if (null == rsResourceGoodsReDomain || null == disChannel || null == disDgoods || null == disRsResourceGoodsDomain) {
			logger.error("rs.RsFlowdataServiceImpl.makeDisSku.param.");
			return null;
		}
		// These owner fields are written onto the source SKU itself before the copy, so the copy
		// and the caller's object both carry them.
		rsSkuDomain.setUserEname(rsResourceGoodsReDomain.getUserEname());
		rsSkuDomain.setUserName(rsResourceGoodsReDomain.getUserName());
		rsSkuDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
		rsSkuDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
		rsSkuDomain.setMemberMcode(disRsResourceGoodsDomain.getMemberMcode());
		rsSkuDomain.setMemberMname(disRsResourceGoodsDomain.getMemberMname());
		rsSkuDomain.setGoodsOrigin(rsResourceGoodsReDomain.getGoodsOrigin());
		DisRsSkuDomain disRsSkuDomain = new DisRsSkuDomain();
		String dgoodsPut = disDgoods.getDgoodsPut();
		try {
			BeanUtils.copyAllPropertys(disRsSkuDomain, rsResourceGoodsReDomain);
			BeanUtils.copyAllPropertys(disRsSkuDomain, rsSkuDomain);
			if (StringUtils.isNotBlank(dgoodsPut)) {
				disRsSkuDomain.setDgoodsPut(dgoodsPut);
			}
			disRsSkuDomain.setDgoodsPic(disDgoods.getDgoodsPic());
			disRsSkuDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());
			disRsResourceGoodsDomain.setDgoodsPic(disRsSkuDomain.getDgoodsPic());
			disRsResourceGoodsDomain.setDgoodsRemark(disRsSkuDomain.getDgoodsRemark());

			disRsSkuDomain.setMemberBcode(disRsResourceGoodsDomain.getMemberBcode());
			disRsSkuDomain.setMemberBname(disRsResourceGoodsDomain.getMemberBname());
			// The source SKU's prices and stock are kept in the "Old" fields so the receiver can
			// compare them with channel-adjusted values.
			disRsSkuDomain.setPricesetOldMakeprice(rsSkuDomain.getPricesetMakeprice());
			disRsSkuDomain.setPricesetOldNprice(rsSkuDomain.getPricesetNprice());
			disRsSkuDomain.setPricesetOldRefrice(rsSkuDomain.getPricesetRefrice());

			disRsSkuDomain.setGoodsOldnum(rsSkuDomain.getGoodsNum());
			disRsSkuDomain.setGoodsOldweight(rsSkuDomain.getGoodsWeight());
			// Show name and number fall back to the plain name and number. For example, a blank
			// goodsShowname uses goodsName.
			disRsSkuDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname()) ? rsResourceGoodsReDomain.getGoodsShowname() : rsResourceGoodsReDomain.getGoodsName());
			disRsSkuDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno()) ? rsResourceGoodsReDomain.getGoodsShowno() : rsResourceGoodsReDomain.getGoodsNo());
			disRsSkuDomain.setSkuShowno(StringUtils.isNotBlank(rsSkuDomain.getSkuShowno()) ? rsSkuDomain.getSkuShowno() : rsSkuDomain.getSkuNo());
			disRsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
			disRsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
			disRsSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
			disRsSkuDomain.setGoodsNum(rsSkuDomain.getGoodsNum());
			disRsSkuDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
			disRsSkuDomain.setChannelCode(disChannel.getChannelCode());
			disRsSkuDomain.setChannelName(disChannel.getChannelName());

			disRsSkuDomain.setGoodsEnoughNum(rsSkuDomain.getGoodsEnoughNum());
			disRsSkuDomain.setGoodsShortNum(rsSkuDomain.getGoodsShortNum());
			disRsSkuDomain.setGoodsStressNum(rsSkuDomain.getGoodsStressNum());

			disRsSkuDomain.setMemberCode(disRsResourceGoodsDomain.getMemberCode());
			disRsSkuDomain.setMemberName(disRsResourceGoodsDomain.getMemberName());

			if (StringUtils.isNotBlank(disChannel.getGoodsClass())) { // 优先级； 渠道配置>本地资源
				disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
			}
			disRsSkuDomain.setDgoodsUprice(disDgoods.getDgoodsUprice());
			disRsSkuDomain.setDgoodsUnum(disDgoods.getDgoodsUnum());
			// A null channel version counts as 0. The distribution goods is raised to the
			// channel's version when the channel's is higher. For example, channel 5 and goods 3
			// give goods 5.
			if (null == disChannel.getChannelVer()) {
				disChannel.setChannelVer(0);
			}
			disRsSkuDomain.setChannelVer(disChannel.getChannelVer());
			if (null != disRsResourceGoodsDomain) {
				if (null == disRsResourceGoodsDomain.getChannelVer()) {
					disRsResourceGoodsDomain.setChannelVer(0);
				}
				if (disChannel.getChannelVer() - disRsResourceGoodsDomain.getChannelVer() > 0) {
					disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
				}
			}
			// Goods types "24", "26" and "06" skip channel price calculation. Stock calculation
			// runs for every type.
			if(!"24".equals(disRsResourceGoodsDomain.getGoodsType())
					&& !"26".equals(disRsResourceGoodsDomain.getGoodsType())
					&& !"06".equals(disRsResourceGoodsDomain.getGoodsType())
				) {
				makePice(disRsResourceGoodsDomain, disRsSkuDomain, disChannel);
			}
			makeNum(disRsResourceGoodsDomain, disRsSkuDomain, disChannel);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeDisSku.e", e);
			return null;
		}
		// These prices are set after the pricing step, straight from the source SKU's Nprice,
		// Refrice and pricing rule.
		disRsSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetNprice());
		disRsSkuDomain.setPricesetInsideprice(rsSkuDomain.getPricesetRefrice());
		disRsSkuDomain.setPricesetPro(rsSkuDomain.getPricesetPro());
		// 属性
		try {
			// Properties, specs, files and relations are cloned with ids cleared and new UUID
			// codes, so the receiver creates new rows instead of reusing the source's keys.
			List<RsPropertiesValueDomain> rsPropertiesValueDomains = new ArrayList<RsPropertiesValueDomain>();
			if (null != rsSkuDomain.getPropertiesList() && rsSkuDomain.getPropertiesList().size() > 0) {
				for (RsPropertiesValueDomain rsPropertiesValueDomain : rsSkuDomain.getPropertiesList()) {
					RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
					BeanUtils.copyAllPropertys(rsPropertiesValueDomain1, rsPropertiesValueDomain);
					rsPropertiesValueDomain1.setPropertiesValueId(null);
					rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
					rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
				}
			}
			disRsSkuDomain.setPropertiesList(rsPropertiesValueDomains);

			List<RsSpecValueDomain> rsSpecValueDomains = new ArrayList<RsSpecValueDomain>();
			if (null != rsSkuDomain.getSpecList() && rsSkuDomain.getSpecList().size() > 0) {
				for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
					RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
					BeanUtils.copyAllPropertys(rsSpecValueDomain1, rsSpecValueDomain);
					rsSpecValueDomain1.setSpecValueId(null);
					rsSpecValueDomain1.setSpecValueCode(createUUIDString());
					rsSpecValueDomains.add(rsSpecValueDomain1);
				}
			}
			disRsSkuDomain.setSpecList(rsSpecValueDomains);

			List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
			if (null != rsSkuDomain.getRsGoodsFileDomainList() && rsSkuDomain.getRsGoodsFileDomainList().size() > 0) {
				for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
					RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
					BeanUtils.copyAllPropertys(rsGoodsFileDomain1, rsGoodsFileDomain);
					rsGoodsFileDomain1.setGoodsFileId(null);
					rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
					rsGoodsFileDomain1.setGoodsCode(null);
					rsGoodsFileDomain1.setSkuCode(null);
					rsGoodsFileDomains.add(rsGoodsFileDomain1);
				}
			}
			disRsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);

			List<RsGoodsRelDomain> rsGoodsRelDomains = new ArrayList<RsGoodsRelDomain>();
			if (null != rsSkuDomain.getRsGoodsRelDomainList() && rsSkuDomain.getRsGoodsRelDomainList().size() > 0) {
				for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
					RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
					BeanUtils.copyAllPropertys(rsGoodsRelDomain1, rsGoodsRelDomain);
					rsGoodsRelDomain1.setGoodsRelId(null);
					rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
					rsGoodsRelDomains.add(rsGoodsRelDomain1);
				}
			}
			disRsSkuDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.makeDisSku.e", disChannel.getChannelCode() + "=" + disChannel.getChannelName(), e);
			return null;
		}
		return disRsSkuDomain;
	}

	private Map<String, List<DisRsResourceGoodsDomain>> makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, List<DisChannel> channelList, String esrequestType) {
		// Builds per-channel distribution goods through checkDisGoods. Channels with no accepted
		// SKU are logged and skipped. A blocked source channel or bad arguments give null.
		if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(channelList)) {
			logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.param.", "param is null");
			return null;
		}
		if (!checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode(), channelList)) {

			logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.checkChannelEnd.", rsResourceGoodsReDomain.getChannelCode() + "=:="+rsResourceGoodsReDomain.getTenantCode()+"=:="+ JsonUtil.buildNormalBinder().toJson(channelList));
			return null;
		}
		List<DisRsResourceGoodsDomain> disList = null;
		Map<String, List<DisRsResourceGoodsDomain>> channelmap = new ConcurrentHashMap<String, List<DisRsResourceGoodsDomain>>();

		for (DisChannel disChannel : channelList) {
			DisRsResourceGoodsDomain disRsResourceGoodsDomain = checkDisGoods(rsResourceGoodsReDomain, disChannel, esrequestType);
			if (null != disRsResourceGoodsDomain) {
				disList = channelmap.get(disChannel.getChannelCode());
				if (null == disList) {
					disList = new ArrayList<DisRsResourceGoodsDomain>();
					channelmap.put(disChannel.getChannelCode(), disList);
				}
				disList.add(disRsResourceGoodsDomain);
			} else {
				logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.disList", disChannel.getChannelCode());
			}
		}
		return channelmap;
	}

	private String makeScShope(String memberCcode,String memberCode,String channelCode,String tenantCode) {	
		// Returns the shop name for memberCcode from the shop service, or null when memberCcode is
		// blank, equals memberCode, the reply is blank or the call throws.
		if(StringUtils.isBlank(tenantCode)){
			return null;
		}
	
		//--------------------scshope 规则
		 
		try {
			
			if (!StringUtils.isNotBlank(memberCcode) || memberCcode.equals(memberCode)) {
				return null;
			}
			Map<String, Object> parammap = new HashMap<String,Object>();
			parammap.put("memberCode", memberCcode);			
			parammap.put("channelCode", channelCode);	
			parammap.put("tenantCode",tenantCode);
			String shopeName = internalInvoke(apiCode, parammap);
			if(!StringUtils.isNotBlank(shopeName)){
				return null;
			}
		 return shopeName;
		 } catch (Exception e) {
			 logger.error("rs.RsFlowdataServiceImpl.makeScShope.e",memberCcode+"="+channelCode, e);
			 return null;
		}
	}
//  2：商务渠道
    //组装渠道商品
    private DisRsResourceGoodsDomain makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain ,DisChannel disChannel,DisDgoods disDgoods,boolean isFlag){
	  // Builds the distribution goods for one channel. It returns null when the goods already
	  // belongs to that channel, or when building throws. Channel settings decide owner, upper
	  // member, c-member and origin. Nested lists are cloned with new codes. isFlag also builds
	  // the SKU list.
	  if (null==rsResourceGoodsReDomain||null==disChannel||null==disDgoods){
	  	logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.param","param is null");
	  	return null;
	  }
	  //不是分销修改自己渠道的货品
	  String nowChannelCode=rsResourceGoodsReDomain.getChannelCode();
	  if (null==nowChannelCode){
		  nowChannelCode="";
	  }
	  // A null channel code counts as "", so a goods with no channel is never treated as belonging
	  // to the target channel.
	  if (nowChannelCode.equals(disChannel.getChannelCode())){
	  	logger.debug("rs.RsFlowdataServiceImpl.makeDisGoods.nowChannelCode",disChannel.getChannelCode()+"="+disChannel.getChannelName());
	  	return null;
	  }
	  //组装商品
	  DisRsResourceGoodsDomain disRsResourceGoodsDomain = new DisRsResourceGoodsDomain();
	  try {
		  BeanUtils.copyAllPropertys(disRsResourceGoodsDomain, rsResourceGoodsReDomain);
		  disRsResourceGoodsDomain.setGoodsPp(rsResourceGoodsReDomain.getGoodsPp());
		  disRsResourceGoodsDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname())?rsResourceGoodsReDomain.getGoodsShowname():rsResourceGoodsReDomain.getGoodsName());
		  disRsResourceGoodsDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno())?rsResourceGoodsReDomain.getGoodsShowno():rsResourceGoodsReDomain.getGoodsNo());
		  disRsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
		  disRsResourceGoodsDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());

		  disRsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
		  disRsResourceGoodsDomain.setChannelName(disChannel.getChannelName());

		  // Owner starts as the channel's member, and the channelRcode rule below may replace it.
		  disRsResourceGoodsDomain.setMemberCode(disChannel.getMemberCode());
		  disRsResourceGoodsDomain.setMemberName(disChannel.getMemberName());
		  disRsResourceGoodsDomain.setBusinessType(rsResourceGoodsReDomain.getBusinessType());
		  disRsResourceGoodsDomain.setSupplier(rsResourceGoodsReDomain.getSupplier());
		  disRsResourceGoodsDomain.setCustomType(rsResourceGoodsReDomain.getCustomType());
		  disRsResourceGoodsDomain.setIsCustomFee(rsResourceGoodsReDomain.getIsCustomFee());
		  disRsResourceGoodsDomain.setCustomFee(rsResourceGoodsReDomain.getCustomFee());
		  disRsResourceGoodsDomain.setCustomSize(rsResourceGoodsReDomain.getCustomSize());
		  disRsResourceGoodsDomain.setIsChamfer(rsResourceGoodsReDomain.getIsChamfer());
		  disRsResourceGoodsDomain.setChannelVer(rsResourceGoodsReDomain.getChannelVer());
		  disRsResourceGoodsDomain.setCustomSkuId(rsResourceGoodsReDomain.getCustomSkuId());
		  disRsResourceGoodsDomain.setChangeColor(rsResourceGoodsReDomain.getChangeColor());
		  disRsResourceGoodsDomain.setChangeSize(rsResourceGoodsReDomain.getChangeSize());
		  disRsResourceGoodsDomain.setChangeColorFee(rsResourceGoodsReDomain.getChangeColorFee());
		  disRsResourceGoodsDomain.setIsCustomSku(rsResourceGoodsReDomain.getIsCustomSku());
		  disRsResourceGoodsDomain.setGoodsSpec(rsResourceGoodsReDomain.getGoodsSpec());
		  disRsResourceGoodsDomain.setGoodsSpec1(rsResourceGoodsReDomain.getGoodsSpec1());
		  disRsResourceGoodsDomain.setGoodsSpec2(rsResourceGoodsReDomain.getGoodsSpec2());
		  disRsResourceGoodsDomain.setGoodsSpec3(rsResourceGoodsReDomain.getGoodsSpec3());
		  disRsResourceGoodsDomain.setGoodsSpec4(rsResourceGoodsReDomain.getGoodsSpec4());
		  disRsResourceGoodsDomain.setGoodsSpec5(rsResourceGoodsReDomain.getGoodsSpec5());
		  disRsResourceGoodsDomain.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
		  disRsResourceGoodsDomain.setGoodsProperty1(rsResourceGoodsReDomain.getGoodsProperty1());
		  disRsResourceGoodsDomain.setGoodsProperty2(rsResourceGoodsReDomain.getGoodsProperty2());
		  disRsResourceGoodsDomain.setGoodsProperty3(rsResourceGoodsReDomain.getGoodsProperty3());
		  disRsResourceGoodsDomain.setGoodsProperty4(rsResourceGoodsReDomain.getGoodsProperty4());
		  disRsResourceGoodsDomain.setGoodsProperty5(rsResourceGoodsReDomain.getGoodsProperty5());
		  disRsResourceGoodsDomain.setGoodsEnoughNum(rsResourceGoodsReDomain.getGoodsEnoughNum());
		  disRsResourceGoodsDomain.setGoodsShortNum(rsResourceGoodsReDomain.getGoodsShortNum());
		  disRsResourceGoodsDomain.setGoodsStressNum(rsResourceGoodsReDomain.getGoodsStressNum());

		  //供应链-修改商品属性之货品所有人
		  if (!"0".equals(disChannel.getChannelRcode())){
			  // channelRcode "1" uses the goods' owner, "2" its c-member and "3" its upper member.
			  // "0" or any other value keeps the channel's member.
			  if ("1".equals(disChannel.getChannelRcode())){
			  	disRsResourceGoodsDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
				  disRsResourceGoodsDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
			  }else if ("2".equals(disChannel.getChannelRcode())) {
				  disRsResourceGoodsDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCcode());
					  disRsResourceGoodsDomain.setMemberName(rsResourceGoodsReDomain.getMemberCname());
			  }else if ("3".equals(disChannel.getChannelRcode())) {
			  	disRsResourceGoodsDomain.setMemberCode(rsResourceGoodsReDomain.getMemberMcode());
				  disRsResourceGoodsDomain.setMemberName(rsResourceGoodsReDomain.getMemberMname());
			  }
		  }

		  // 记录原价格
		  disRsResourceGoodsDomain.setPricesetOldNprice(rsResourceGoodsReDomain.getPricesetNprice());
		  disRsResourceGoodsDomain.setPricesetOldMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
		  disRsResourceGoodsDomain.setPricesetOldRefrice(rsResourceGoodsReDomain.getPricesetRefrice());
		  
		  // 库存数量记录 
		  disRsResourceGoodsDomain.setGoodsOldnum(rsResourceGoodsReDomain.getGoodsNum());
		  disRsResourceGoodsDomain.setGoodsOldweight(rsResourceGoodsReDomain.getGoodsWeight());
		  
		 // A channel goods class replaces the goods' class.
		 if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
			 disRsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
			 
		 }
		 
		  // channelMcode picks the upper member: "0" from the channel, "1" and "3" the goods'
		  // owner, "2" the goods' upper member.
		  if ("0".equals(disChannel.getChannelMcode())){
		  	disRsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
		  	disRsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
		  }else if ("1".equals(disChannel.getChannelMcode())){
			  disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
			  disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());

		  }else if ("2".equals(disChannel.getChannelMcode())) {
			  disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberMcode());
			  disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberMname());
		  }else if ("3".equals(disChannel.getChannelMcode())) {
			  disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
			  disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());
		  }

		  // channelCcode picks the c-member: "0" from the channel, "1" the goods' c-member, "2"
		  // the upper member, "3" the owner.
		  if ("0".equals(disChannel.getChannelCcode())){
			  disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
			  disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
		  }else if ("1".equals(disChannel.getChannelCcode())){
			  disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
			  disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
		  }else if ("2".equals(disChannel.getChannelCcode())) {
			  disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberMcode());
			  disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberMname());
		  }else if ("3".equals(disChannel.getChannelCcode())) {
			  disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCode());
			  disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberName());
		  }
		  
		  // When the c-member differs from the owner and has a shop name, the owner becomes the
		  // c-member with the shop's name.
		  if(StringUtils.isNotBlank(disRsResourceGoodsDomain.getMemberCcode()) && !disRsResourceGoodsDomain.getMemberCcode().equals(disRsResourceGoodsDomain.getMemberCode())){
			  // 商户商品可能对应店铺，找到店铺则替换为店铺
			  String shopeNmae = makeScShope(disRsResourceGoodsDomain.getMemberCcode(),disRsResourceGoodsDomain.getMemberCode(),disRsResourceGoodsDomain.getChannelCode(),disRsResourceGoodsDomain.getTenantCode());
			  if(StringUtils.isNotBlank(shopeNmae)){
				  disRsResourceGoodsDomain.setMemberName(shopeNmae);
				  disRsResourceGoodsDomain.setMemberCode(disRsResourceGoodsDomain.getMemberCcode());
			  }
		  }

		  // Origin is chosen by channel type first, then by sort: store "17", third party "18",
		  // sort "1" "12" (c-member reset to the channel's), sort "0" "11", sort "2" "13"
		  // (b-member from the channel). For example, a store channel of sort "1" gets "17", and
		  // its c-member is not reset.
		  if (DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("17");
		  }else if (DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("18");
		  }else if (DISCHANNEL_CON.equals(disChannel.getChannelSort())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("12");
			  disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
			  disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
		  }else if (DISCHANNEL_SALE.equals(disChannel.getChannelSort())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("11");
		  }else if (DISCHANNEL_BUS.equals(disChannel.getChannelSort())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("13");
			  disRsResourceGoodsDomain.setMemberBcode(disChannel.getMemberCcode());
			  disRsResourceGoodsDomain.setMemberBname(disChannel.getMemberCname());
		  }

		  if (null ==disChannel.getChannelVer() ){
			  disChannel.setChannelVer(0);
		  }
		  if (null ==disRsResourceGoodsDomain.getChannelVer() ){
			  disRsResourceGoodsDomain.setChannelVer(0);
		  }
		  // The channel's version wins only when it is higher. Both null values were counted as 0
		  // just above.
		  if(disChannel.getChannelVer() -disRsResourceGoodsDomain.getChannelVer() > 0){
		  	disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
		  }
		  // 渠道店铺分类转换
		  if(StringUtils.isBlank(disRsResourceGoodsDomain.getClasstreeShopcode())){
			  // With no shop class, the goods' class tree is used when exactly one goods class is
			  // linked to it. With zero or several, it stays blank.
			  QueryResult<RsGoodsClass> qglist = getRsGoodsClassService().queryGoodsClassPage(getQueryMapParam("classtreeCode,tenantCode",
				  disRsResourceGoodsDomain.getClasstreeCode(),disRsResourceGoodsDomain.getTenantCode()));
			  
			  if(null != qglist && ListUtil.isNotEmpty(qglist.getList()) && qglist.getList().size() == 1){
				  disRsResourceGoodsDomain.setClasstreeShopcode(qglist.getList().get(0).getGoodsClassCode());
				  disRsResourceGoodsDomain.setClasstreeShopname(qglist.getList().get(0).getGoodsClassName());
			  }
		  }
			//规格值明细组装
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSpecValueDomainList())){
		  	// Spec values, files, warehouses, shops, relations and properties are each cloned with
		  	// ids cleared and new UUID codes.
		  	List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
		  	for (RsSpecValueDomain rsSpecValueDomain: rsResourceGoodsReDomain.getRsSpecValueDomainList()){
		  		RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
		  		BeanUtils.copyAllPropertys(rsSpecValueDomain1,rsSpecValueDomain);
		  		rsSpecValueDomain1.setSpecValueId(null);
		  		rsSpecValueDomain1.setSpecValueCode(createUUIDString());
		  		rsSpecValueDomainList.add(rsSpecValueDomain1);
			}
		  	disRsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
		  }

		  //图片
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())){
		  	List<RsGoodsFileDomain> rsGoodsFileDomains=new ArrayList<>();
		  	for (RsGoodsFileDomain rsGoodsFileDomain : rsResourceGoodsReDomain.getRsGoodsFileDomainList()){
		  		RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
		  		BeanUtils.copyAllPropertys(rsGoodsFileDomain1,rsGoodsFileDomain);
		  		rsGoodsFileDomain1.setGoodsFileId(null);
		  		rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
		  		rsGoodsFileDomain1.setGoodsCode(null);
		  		rsGoodsFileDomain1.setSkuCode(null);
				rsGoodsFileDomains.add(rsGoodsFileDomain1);
			}
		  	disRsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
		  }

		  //货品仓库
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())){
		  	List<RsGoodsWhDomain> rsGoodsWhDomains = new ArrayList<>();
		  	for (RsGoodsWhDomain rsGoodsWhDomain: rsResourceGoodsReDomain.getRsGoodsWhDomainList()){
		  		RsGoodsWhDomain rsGoodsWhDomain1 = new RsGoodsWhDomain();
		  		BeanUtils.copyAllPropertys(rsGoodsWhDomain1,rsGoodsWhDomain);
		  		rsGoodsWhDomain1.setGoodsWhId(null);
		  		rsGoodsWhDomain1.setGoodsWhCode(createUUIDString());
		  		rsGoodsWhDomains.add(rsGoodsWhDomain1);
		  	}
		  	disRsResourceGoodsDomain.setRsGoodsWhDomainList(rsGoodsWhDomains);
		  }

		  //货品门店
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsShopDomainList())){
		  	List<RsGoodsShopDomain> rsGoodsShopDomains= new ArrayList<>();
		  	for (RsGoodsShopDomain rsGoodsShopDomain: rsResourceGoodsReDomain.getRsGoodsShopDomainList()){
		  		RsGoodsShopDomain rsGoodsShopDomain1 = new RsGoodsShopDomain();
		  		BeanUtils.copyAllPropertys(rsGoodsShopDomain1,rsGoodsShopDomain);
		  		rsGoodsShopDomain1.setGoodsShopId(null);
		  		rsGoodsShopDomain1.setGoodsShopCode(createUUIDString());
		  		rsGoodsShopDomains.add(rsGoodsShopDomain1);
		  	}
		  	disRsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomains);
		  }

		  //组合商品关系
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())){
		  	List<RsGoodsRelDomain> rsGoodsRelDomains = new ArrayList<>();
		  	for (RsGoodsRelDomain rsGoodsRelDomain:rsResourceGoodsReDomain.getRsGoodsRelDomainList()){
		  		RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
		  		BeanUtils.copyAllPropertys(rsGoodsRelDomain1,rsGoodsRelDomain);
		  		rsGoodsRelDomain1.setGoodsRelId(null);
		  		rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
		  		rsGoodsRelDomains.add(rsGoodsRelDomain1);
		  	}
		  	disRsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);
		  }

		  //属性明细
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsPropertiesValueDomainList())){
		  	List<RsPropertiesValueDomain> rsPropertiesValueDomains = new ArrayList<>();
		  	for (RsPropertiesValueDomain rsPropertiesValueDomain:rsResourceGoodsReDomain.getRsPropertiesValueDomainList()){
		  		RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
		  		BeanUtils.copyAllPropertys(rsPropertiesValueDomain1,rsPropertiesValueDomain);
		  		rsPropertiesValueDomain1.setPropertiesValueId(null);
		  		rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
		  		rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
		  	}
		  	disRsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomains);
		  }

		  // 价格设置
		  disRsResourceGoodsDomain.setPricesetAsprice(disRsResourceGoodsDomain.getPricesetNprice());
		  // Internal price is taken from Refrice, just as the a-price is taken from Nprice on the
		  // line above.
		  disRsResourceGoodsDomain.setPricesetInsideprice(disRsResourceGoodsDomain.getPricesetRefrice());
		  disRsResourceGoodsDomain.setPricesetPro(rsResourceGoodsReDomain.getPricesetPro());

		  // 未设置上下架时默认上架
		  if (StringUtils.isBlank(disDgoods.getDgoodsPut())){
			  // A blank put flag is set to "1" on the channel goods config object itself, so later
			  // users of that object see "1".
			  disDgoods.setDgoodsPut("1");
		  }
		  // "1" puts the goods on sale (state 1), and "0" takes it off (state 0).
		  if ("1".equals(disDgoods.getDgoodsPut())){
		  	disRsResourceGoodsDomain.setDataOpbillstate(1);
		  }else if ("0".equals(disDgoods.getDgoodsPut())) {
			  disRsResourceGoodsDomain.setDataOpbillstate(0);
		  }

		  disRsResourceGoodsDomain.setDgoodsPut(disDgoods.getDgoodsPut());
		  disRsResourceGoodsDomain.setDgoodsPic(disDgoods.getDgoodsPic());
		  disRsResourceGoodsDomain.setDgoodsUprice(disDgoods.getDgoodsUprice());
		  disRsResourceGoodsDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());

		  //是否直接分配SKU
		  if (isFlag){
			  // Each SKU goes through makeDisSku. SKUs that fail are left out of the list.
			  disRsResourceGoodsDomain.setDisRsSkuDomainList(makeDisSkuList(rsResourceGoodsReDomain.getRsSkuDomainList() ,rsResourceGoodsReDomain ,disChannel ,disDgoods ,disRsResourceGoodsDomain));
		  }

	  } catch (Exception e) {
		  logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.e",rsResourceGoodsReDomain.getGoodsCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName(), e);
		  return null;
	  }
	  return disRsResourceGoodsDomain;
  }

 //组装sku列表
  private List<DisRsSkuDomain> makeDisSkuList(List<RsSkuDomain> rsSkuDomainList ,RsResourceGoodsReDomain rsResourceGoodsReDomain ,DisChannel disChannel,DisDgoods disDgoods,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
	 // Builds distribution SKUs for every SKU in the list, dropping those that fail. An empty list
	 // or missing arguments give null.
	 if (ListUtil.isEmpty(rsSkuDomainList)||null==disChannel||null==disRsResourceGoodsDomain||null==disDgoods){
	 	return null;
	 }
	 List<DisRsSkuDomain> disRsSkuDomainList=new ArrayList<>();
	 for (RsSkuDomain rsSkuDomain :rsSkuDomainList){
		DisRsSkuDomain disRsSkuDomain=makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disDgoods, disRsResourceGoodsDomain);
		if (null!=disRsSkuDomain){
			disRsSkuDomainList.add(disRsSkuDomain);
		}
	 }
	 return disRsSkuDomainList;
  }
    /**
     * The three checks read the channel goods config from getDgoods. No config, or the flag "0",
     * means no, and any other value, including null, means yes. Bm covers brands, Cl class trees
     * and Gcl goods classes.
     */
    private boolean checkDgoodsBm(String channelCode,String tenantCode) {
        DisDgoods dgoods = getDgoods(channelCode, tenantCode);
        if(null == dgoods){
            return false;
        }
        if ("0".equals(dgoods.getDgoodsBm())){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsBm", channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    private boolean checkDgoodsCl(String channelCode,String tenantCode) {
        DisDgoods dgoods = getDgoods(channelCode, tenantCode);
        if(null == dgoods){
            return false;
        }
        if ("0".equals(dgoods.getDgoodsCl())){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsCl", channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    private boolean checkDgoodsGcl(String channelCode,String tenantCode) {
        DisDgoods dgoods = getDgoods(channelCode, tenantCode);
        if(null == dgoods){
            return false;
        }
        if ("0".equals(dgoods.getDgoodsGcl())){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsGcl", channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    /**
     * Checks a package SKU: every related SKU must have a counterpart SKU the channel accepts. The
     * counterpart is looked up by number in the target channel with type "00", then by number and
     * member in the goods' channel. Each relation's skuCode is overwritten with the counterpart's
     * code. Returns the last relation's config, or null at the first failure.
     */
    private DisDgoods checkDisGoodsChannel(RsResourceGoodsReDomain rsResourceGoods,List<RsGoodsRelDomain> rsGoodsRelDomainList, DisChannel disChannel, final String esrequestType) {
        if(ListUtil.isEmpty(rsGoodsRelDomainList)){
            return null;
        }
        DisDgoods disDgoods = null;
        for (RsGoodsRelDomain rsGoodsRelDomain : rsGoodsRelDomainList) {
            RsSku relrsSku = getRsSkuService().getSkuBySkuNoType(rsGoodsRelDomain.getSkuNo(), null, null, disChannel.getChannelCode(), "00", rsGoodsRelDomain.getTenantCode());
            if(null == relrsSku){
                relrsSku = getRsSkuService().getSkuBySkuNo(rsGoodsRelDomain.getSkuNo(), rsGoodsRelDomain.getMemberCode(), null, rsResourceGoods.getChannelCode(), rsGoodsRelDomain.getTenantCode());
                if (null == relrsSku) {
                    this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.relrsSku", rsGoodsRelDomain.getSkuNo() + "-" + rsGoodsRelDomain.getMemberCode() +"-"+null+"-"+rsResourceGoods.getChannelCode()+"-"+rsResourceGoods.getTenantCode());
                    return null;
                }
            }
            // This changes the relation objects, and the distribution SKU later copies these
            // relations.
            rsGoodsRelDomain.setSkuCode(relrsSku.getSkuCode());
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            try {
                BeanUtils.copyAllPropertys(rsSkuDomain, relrsSku);
            } catch (Exception e) {
                this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.e", rsGoodsRelDomain.getSkuNo() + "-" + rsGoodsRelDomain.getMemberCode() +"-"+rsResourceGoods.getChannelCode()+"-"+rsResourceGoods.getTenantCode());
            }
            disDgoods = checkDisGoodsChannel(rsResourceGoods, rsSkuDomain, disChannel, esrequestType);
            if(null == disDgoods){
                this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.disDgoods", rsGoodsRelDomain.getSkuNo()+"-"+rsGoodsRelDomain.getMemberCode()+"-"+rsGoodsRelDomain.getMemberCcode()+"-"+rsResourceGoods.getChannelCode()+"-"+rsResourceGoods.getTenantCode());
                return null;
            }
        }
        return disDgoods;
    }
    /**
     * Keeps only the SKUs that pass the channel check and uses them while building, then puts the
     * input's original SKU list back. The channel goods of the first passing SKU is used to
     * build the distribution goods. Returns null if no SKU passes.
     */
    private DisRsResourceGoodsDomain checkDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, DisChannel disChannel, final String esrequestType) {
        if (null == rsResourceGoodsReDomain || null == disChannel) {
            this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.", "param is null");
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.rsSkuDomainList.", "is null");
            return null;
        }
        DisDgoods disDgoods = null;
        DisDgoods goodsDisDgoods = null;
        List<RsSkuDomain> disRsSkuDomainList = new ArrayList<RsSkuDomain>();
        for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
            // Package SKUs are checked through their related SKUs, and every other SKU directly.
            if("5".equals(rsSkuDomain2.getGoodsPro()) && ListUtil.isNotEmpty(rsSkuDomain2.getRsGoodsRelDomainList())){
                disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain2.getRsGoodsRelDomainList(), disChannel, esrequestType);
                if(null == disDgoods){
                    this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disDgoodspro5", rsSkuDomain2.getSkuCode() + "=" + disChannel.getChannelCode()+"="+disChannel.getChannelName());
                }else{
                    disRsSkuDomainList.add(rsSkuDomain2);
                }
            }else{
                disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain2, disChannel, esrequestType);
                if(null == disDgoods){
                    this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disDgoods", rsSkuDomain2.getSkuCode() + "=" + disChannel.getChannelCode()+"="+disChannel.getChannelName());
                }else{
                    disRsSkuDomainList.add(rsSkuDomain2);
                }
            }
            // The first accepted SKU's config sets the put flag, picture and price for the whole
            // distribution goods.
            if(null != disDgoods && null == goodsDisDgoods){
                goodsDisDgoods = disDgoods;
            }
        }
        if(ListUtil.isEmpty(disRsSkuDomainList)){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disRsSkuDomainList", rsResourceGoodsReDomain.getGoodsCode()+"="+ disChannel.getChannelCode()+"="+disChannel.getChannelName());
            return null;
        }
        rsResourceGoodsReDomain.setRsSkuDomainList(disRsSkuDomainList);
        DisRsResourceGoodsDomain disRsResourceGoodsDomain = makeDisGoods(rsResourceGoodsReDomain, disChannel, goodsDisDgoods, true);
        rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
        if(null == disRsResourceGoodsDomain){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.null", rsResourceGoodsReDomain.getGoodsCode()+"="+ disChannel.getChannelCode()+"="+disChannel.getChannelName());
            return null;
        }
        return disRsResourceGoodsDomain;

    }
    /**
     * Fills the page model for a goods page from its first SKU and publishes it. Non-delete types
     * need a goods with SKUs, or false is returned. A delete publishes with only the request type,
     * channel and member.
     */
    private boolean sendGoodsSkuHtml(HtmlRelease htmlRelease, RsFlowdata rsFlowData,
                                     RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        if (null != rsFlowData && null != htmlRelease) {
            Map<String, Object> htmlMap = new HashMap<String, Object>();
            htmlMap.put("esRequestType", rsFlowData.getEsrequestType());
            htmlMap.put("channelCode", rsFlowData.getChannelCode());
            htmlMap.put("memberCode",rsFlowData.getMemberCode());
            if (!"delete".equals(rsFlowData.getEsrequestType())) {
                if (null == rsResourceGoodsReDomain) {
                    this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.rsResourceGoodsReDomain", rsFlowData.getFdCode());
                    return false;
                }
                if (ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                    this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.getRsSkuDomainList", rsFlowData.getFdCode());
                    return false;
                }
                List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
                RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);


                if (!makeHtml(rsFlowData, rsSkuDomain, htmlMap, rsResourceGoodsReDomain)) {
                    this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.makeHtml", rsFlowData.getFdCode());
                    return false;
                }

            }
            htmlRelease.setHtmlcontOpparam(JsonUtil.buildNormalBinder().toJson(htmlMap));
            return sendHtml(htmlRelease);
        } else {
            return false;
        }
    }
    private boolean sendGoodsHtml(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        // Handles "RsResourceGoodsHtml". Null arguments give false. An unresolvable goods
        // publishes nothing and counts as success.
        if (null != rsFlowData && null != rsSenddataList) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsFlowData.getFdBizcode());
            map.put("tenantCode", rsFlowData.getTenantCode());
            RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if(null == rsResourceGoodsReDomain){
                rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            }
            return sendGoodsHtml(rsFlowData, rsResourceGoodsReDomain);
        } else {
            return false;
        }
    }
    private boolean sendGoodsHtml(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        // Publishes "<fdBizcode>.html" under "goods", then one SKU page per SKU. A null goods
        // publishes nothing and returns true.
        if (null != rsFlowData && null != rsResourceGoodsReDomain) {
            HtmlRelease htmlRelease = new HtmlRelease();
            htmlRelease.setTenantCode(rsFlowData.getTenantCode());
            htmlRelease.setHtmldataCode("RsResourceGoods");
            htmlRelease.setHtmldataFilename(rsFlowData.getFdBizcode()+".html");
            htmlRelease.setHtmldataFilepath("goods");

            if (!sendGoodsSkuHtml(htmlRelease, rsFlowData, rsResourceGoodsReDomain)) {
                this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsHtml.sendGoodsSkuHtml", rsFlowData.getFdCode());
                return false;
            }
            // The type is saved because each SKU below may change the record's request type.
            String type = rsFlowData.getEsrequestType();
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsHtml.getRsSkuDomainList", rsFlowData.getFdCode());
                return false;
            }
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                // Same SKU type rule as in makeGoodsEs; the original type is put back on the
                // flow record after the loop.
                if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain.getDataOpbillstate()) {
                    if(!type.equals("down") && !type.equals("delete") && !type.equals("deleteop")){
                        rsFlowData.setEsrequestType("skudown");
                    }
                } else {
                    rsFlowData.setEsrequestType(type);

                }
                boolean re = sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain,rsFlowData);
                if(!re){
                    return re;
                }
            }
            // The saved type is restored only after all SKU pages succeed. An early return leaves
            // the last per-SKU type on the record.
            rsFlowData.setEsrequestType(type);
        }
        return true;
    }
    private boolean sendGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        // Handles "RsResourceGoods". It publishes the goods and SKU pages, then the goods and SKU
        // search entries. A page failure stops before the index is touched.
        if (null != rsFlowData && null != rsSenddataList) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsFlowData.getFdBizcode());
            map.put("tenantCode", rsFlowData.getTenantCode());
            RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if(null == rsResourceGoodsReDomain){
                rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            }
            if(!sendGoodsHtml(rsFlowData, rsResourceGoodsReDomain)){
                this.logger.error("rs.RsFlowdataServiceImpl.sendGoods.getRsSkuDomainList", rsFlowData.getFdCode());
                return false;
            }

            return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, true);
        } else {
            return false;
        }
    }
    private boolean sendGoodsEs(RsFlowdata rsFlowData,RsResourceGoodsReDomain rsResourceGoodsReDomain,boolean sku){
        // null from the builder means failure. An empty list never reaches here, because the
        // builder always adds the goods entry.
        List<StoreDomain> storeDomainList = makeGoodsEs(rsFlowData,rsResourceGoodsReDomain,sku);
        if(null == storeDomainList){
            return false;
        }
        return sendEsList(storeDomainList);
    }

    /**
     * Builds the goods search entries ("goods" tenant+goodsCode and "goodsno"
     * tenant+type+channel+goodsNo), plus each SKU's entries when sku is true. When the tenant's
     * "goodsSku" setting is on, the database-driven makeGoodsEsNew is used instead. An empty SKU
     * list, or any SKU that cannot be built, gives null.
     */
    private List<StoreDomain> makeGoodsEs(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain, boolean sku) {
        if (null == rsFlowData) {
            return null;
        }
        String falg = checkGoodsSku(null == rsResourceGoodsReDomain ? rsFlowData.getTenantCode() : rsResourceGoodsReDomain.getTenantCode(), "goodsSku", "goodsSku");
        if(StringUtils.isNotBlank(falg)){
            return makeGoodsEsNew(rsFlowData,rsResourceGoodsReDomain,sku);
        }
        StoreDomain storeDomain = new StoreDomain();
        List<StoreDomain> storeDomainList = new ArrayList<StoreDomain>();
        // Delete types produce a goods delete. The goodsno delete is added only when the payload
        // parses, because its id needs type, channel and number.
        if(rsFlowData.getEsrequestType().equals("delete")||rsFlowData.getEsrequestType().equals("deleteop")||rsFlowData.getEsrequestType().equals("skudelete")||rsFlowData.getEsrequestType().equals("skudeleteop")){
            storeDomain.setBizType("goods");
            storeDomain.setRequestType("delete");
            storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
            storeDomain.setTenantCode(rsFlowData.getTenantCode());
            storeDomainList.add(storeDomain);
            StoreDomain storeDomain1 = new StoreDomain();
            try {
                BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
            } catch (Exception e) {
            }
            storeDomain1.setBizType("goodsno");
            rsResourceGoodsReDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if(null != rsResourceGoodsReDomain){
                storeDomain1.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType() + rsResourceGoodsReDomain.getChannelCode() + rsResourceGoodsReDomain.getGoodsNo());
                storeDomainList.add(storeDomain1);
            }
            return storeDomainList;
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            this.logger.error("rs.RsFlowdataServiceImpl.sendGoods.getRsSkuDomainList", rsFlowData.getFdCode());
            return null;
        }

        storeDomain.setBizType("goods");
        storeDomain.setRequestType(rsFlowData.getEsrequestType());

        // An off-sale goods turns a non-down, non-delete request into "down".
        if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsResourceGoodsReDomain.getDataOpbillstate() && !rsFlowData.getEsrequestType().equals("down") && !rsFlowData.getEsrequestType().equals("delete")
                && !rsFlowData.getEsrequestType().equals("deleteop") && !rsFlowData.getEsrequestType().equals("skudown")
                && !rsFlowData.getEsrequestType().equals("skudelete") && !rsFlowData.getEsrequestType().equals("skudeleteop")) {
            storeDomain.setRequestType("down");
        }
        // Delete types returned earlier, so the goods document is always built here, from the
        // first SKU.
        if (!rsFlowData.getEsrequestType().equals("delete") && !rsFlowData.getEsrequestType().equals("deleteop") && !rsFlowData.getEsrequestType().equals("skudelete") && !rsFlowData.getEsrequestType().equals("skudeleteop")) {
            RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
            makeEsSku(rsResourceGoodsReDomain,storeDomain,rsSkuDomain);
        } else {
            storeDomain.setRequestType("down");
        }
        // Sale state adjusts the type again: off-sale (0) forces "down", on-sale (1) turns "down"
        // into "insert" and "skudown" into "update".
        if(ResourcesConstants.DATA_OPBILLSTATE_0.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && !"down".equals(storeDomain.getRequestType()) && !"skudown".equals(storeDomain.getRequestType())) {
            storeDomain.setRequestType("down");
        }else if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && "down".equals(storeDomain.getRequestType())){
            storeDomain.setRequestType("insert");

        }else if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && "skudown".equals(storeDomain.getRequestType())){
            storeDomain.setRequestType("update");
        }
        // The on-sale SKU count decides the final type and the goods' sale state: exactly 1, or an
        // "insert" so far, gives "insert" and state 1. 0 gives "down" and state 0. More than 1
        // gives "update" and state 1. For example, three SKUs with two on sale and type "update"
        // give "update".
        int num = 0;
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            if (ResourcesConstants.DATA_OPBILLSTATE_1 == rsSkuDomain.getDataOpbillstate()) {
                num++;
            }
        }
        if (num == 1 || "insert".equals(storeDomain.getRequestType())){
            storeDomain.setRequestType("insert");
            rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
        } else if (num == 0) {
            storeDomain.setRequestType("down");
            rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
        } else if (num > 1) {
            storeDomain.setRequestType("update");
            rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
        }
        if (StringUtils.isBlank(storeDomain.getRequestType())) {
            storeDomain.setRequestType(rsFlowData.getEsrequestType());
        }
        // The goods id is tenant+fdBizcode. For example, tenant T1 and goods G7 give "T1G7".
        storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
        storeDomain.setTenantCode(rsFlowData.getTenantCode());
        storeDomainList.add(storeDomain);


        // The goodsno entry copies the final goods entry, so it shares the type and document. Its
        // id is, for example, "T100C1N5" for type 00, channel C1 and number N5.
        StoreDomain storeDomain1 = new StoreDomain();
        try {
            BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
        } catch (Exception e) {
        }
        storeDomainList.add(storeDomain1);
        storeDomain1.setBizType("goodsno");
        storeDomain1.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType() + rsResourceGoodsReDomain.getChannelCode() + rsResourceGoodsReDomain.getGoodsNo());
        if (sku) {
            // Each SKU's entry type: an off-sale SKU under a non-down, non-delete request becomes
            // "skudown", and otherwise the saved type is used. The saved type is restored after
            // the loop.
            String type = rsFlowData.getEsrequestType();
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain.getDataOpbillstate()) {
                    if(!type.equals("down") && !type.equals("delete") && !type.equals("deleteop")){
                        rsFlowData.setEsrequestType("skudown");
                    }
                } else {
                    rsFlowData.setEsrequestType(type);

                }
                List<StoreDomain> skuStoreDomainList = makeSkuEs(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData);
                if(ListUtil.isEmpty(skuStoreDomainList)){
                    return null;
                }
                storeDomainList.addAll(skuStoreDomainList);
            }
            rsFlowData.setEsrequestType(type);
        }
        return storeDomainList;
    }
	private List<StoreDomain> makeGoodsEsNew(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain, boolean sku)
	{
		// Database-driven variant used when "goodsSku" is on. The goods document is built from the
		// goods' first SKU row, and the on-sale count comes from a count query. SKU entries are
		// built only for that one SKU.
		if (null == rsFlowData)
		{
			return null;
		}
		StoreDomain storeDomain = new StoreDomain();
		List<StoreDomain> storeDomainList = new ArrayList<>();
		if(rsFlowData.getEsrequestType().equals("delete")||rsFlowData.getEsrequestType().equals("deleteop")
				||rsFlowData.getEsrequestType().equals("skudelete")||rsFlowData.getEsrequestType().equals("skudeleteop")){
			storeDomain.setBizType("goods");
			storeDomain.setRequestType("delete");
			storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
			storeDomain.setTenantCode(rsFlowData.getTenantCode());
			storeDomainList.add(storeDomain);
			StoreDomain storeDomain1 = new StoreDomain();
			try {
				BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
			} catch (Exception e) {
			}
			storeDomain1.setBizType("goodsno");
            rsResourceGoodsReDomain = null;
            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            	rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if(null != rsResourceGoodsReDomain){
            	storeDomain1.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType()+ rsResourceGoodsReDomain.getChannelCode()+rsResourceGoodsReDomain.getGoodsNo());
				storeDomainList.add(storeDomain1);
			}
		}else{
		    Map<String, Object> skuMap = new HashMap<String, Object>();
		    skuMap.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
		    skuMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
		    // Only the first SKU row is fetched (startRow 0, rows 1). With no row, null is
		    // returned.
		    skuMap.put("startRow", 0);
		    skuMap.put("rows", 1);
		    QueryResult<RsSku> rsSkuDomainQueryResult = getRsSkuService().querySkuOnePage(skuMap);
		    if (ListUtil.isEmpty(rsSkuDomainQueryResult.getList()))
		    {
			    logger.error("rs.RsFlowdataServiceImpl.makeGoodsEsNew.skuMap", skuMap);
			    return null;
		    }
		    RsSku rsSku = rsSkuDomainQueryResult.getList().get(0);
		    RsSkuDomain rsSkuDomain = new RsSkuDomain();
		    try {
			    BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
		    }catch (Exception e){
		    }
		    List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
		    rsSkuDomainList.add(rsSkuDomain);
		    storeDomain.setBizType("goods");
		    storeDomain.setRequestType(rsFlowData.getEsrequestType());
		    if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsResourceGoodsReDomain.getDataOpbillstate()
				    && !rsFlowData.getEsrequestType().equals("down")
				    && !rsFlowData.getEsrequestType().equals("delete")
				    && !rsFlowData.getEsrequestType().equals("deleteop")
				    && !rsFlowData.getEsrequestType().equals("skudown")
				    && !rsFlowData.getEsrequestType().equals("skudelete")
				    && !rsFlowData.getEsrequestType().equals("skudeleteop")) {
			    storeDomain.setRequestType("down");
		    }
		    if (rsFlowData.getEsrequestType().equals("delete")||rsFlowData.getEsrequestType().equals("deleteop")
				    ||rsFlowData.getEsrequestType().equals("skudelete")||rsFlowData.getEsrequestType().equals("skudeleteop")){
			    storeDomain.setRequestType("down");
		    }else {
			    makeEsSku(rsResourceGoodsReDomain,storeDomain,rsSkuDomain);
		    }
		    if (ResourcesConstants.DATA_OPBILLSTATE_0.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && !"down".equals(storeDomain.getRequestType()) && !"skudown".equals(storeDomain.getRequestType())) {
			    storeDomain.setRequestType("down");
		    } else if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && "down".equals(storeDomain.getRequestType())) {
			    storeDomain.setRequestType("insert");
		    }else if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && "skudown".equals(storeDomain.getRequestType())) {
			    storeDomain.setRequestType("update");
		    }
		    Integer num = 0;
		    Map<String, Object> map = new HashMap<>();
		    map.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
		    map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
		    map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
		    // The count comes back as a string and is parsed to an integer. The same count rules
		    // as in makeGoodsEs then apply.
		    String count = getRsSkuService().countSkuByMap(map);
		    num = Integer.valueOf(count);
		    if (num == 1 || "insert".equals(storeDomain.getRequestType())){
			    storeDomain.setRequestType("insert");
			    rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
		    }else if (num == 0){
			    storeDomain.setRequestType("down");
			    rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
		    }else if (num > 1){
			    storeDomain.setRequestType("update");
			    rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
		    }
		    if (StringUtils.isBlank(storeDomain.getRequestType())){
			    storeDomain.setRequestType(rsFlowData.getEsrequestType());
		    }
		    storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
		    storeDomain.setTenantCode(rsFlowData.getTenantCode());
		    storeDomainList.add(storeDomain);
		    StoreDomain storeDomain1 = new StoreDomain();
		    try {
			    BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
		    } catch (Exception e) {
		    }
		    storeDomainList.add(storeDomain1);
		    storeDomain1.setBizType("goodsno");
		    storeDomain1.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType() + rsResourceGoodsReDomain.getChannelCode() + rsResourceGoodsReDomain.getGoodsNo());
		    if (sku) {
			    String type = rsFlowData.getEsrequestType();
			    for (RsSkuDomain rsSkuDomain1 : rsSkuDomainList) {
				    if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain1.getDataOpbillstate()) {
					    if (!type.equals("down") && !type.equals("delete") && !type.equals("deleteop")) {
						    rsFlowData.setEsrequestType("skudown");
					    }
				    } else {
					    rsFlowData.setEsrequestType(type);
				    }
				    List<StoreDomain> skuStoreDomainList = makeSkuEs(rsResourceGoodsReDomain, rsSkuDomain1, rsFlowData);
				    if (ListUtil.isEmpty(skuStoreDomainList)) {
					    return null;
				    }
				    storeDomainList.addAll(skuStoreDomainList);
			    }
			    rsFlowData.setEsrequestType(type);
		    }
	    }
		return storeDomainList;
	}
	
	private boolean sendGoodsEs(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
	{
		if (null == rsFlowData || null == rsSenddataList)
		{
			return false;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        if (null == rsResourceGoodsReDomain) {
        	rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}

        if ("skudelete".equals(rsFlowData.getEsrequestType()) || "skudeleteop".equals(rsFlowData.getEsrequestType()) ||
                "delete".equals(rsFlowData.getEsrequestType()) || "deleteop".equals(rsFlowData.getEsrequestType())) {
            return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, false);
        } else {
            boolean flag = true;
            if ("edit".equals(rsFlowData.getEsrequestType()) || "esupdate".equals(rsFlowData.getEsrequestType()) || "skudelete".equals(rsFlowData.getEsrequestType())) {
                flag = false;
            }
            return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, flag);
        }
	}

	@Override
	public boolean sendGoodsEsNew(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		if (null == rsFlowData){
			return false;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("goodsCode", rsFlowData.getFdBizcode());
		map.put("tenantCode", rsFlowData.getTenantCode());
		if (null == rsResourceGoodsReDomain) {
			rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
		}

		if ("skudelete".equals(rsFlowData.getEsrequestType()) || "skudeleteop".equals(rsFlowData.getEsrequestType()) ||
				"delete".equals(rsFlowData.getEsrequestType()) || "deleteop".equals(rsFlowData.getEsrequestType())) {
			return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, false);
		} else {
			boolean flag = true;
			if ("edit".equals(rsFlowData.getEsrequestType()) || "esupdate".equals(rsFlowData.getEsrequestType()) || "skudelete".equals(rsFlowData.getEsrequestType())) {
				flag = false;
			}
			return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, flag);
		}
	}

	private boolean sendGoodsRtagEs(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
	{
		if (null == rsFlowData || null == rsSenddataList)
		{
			return false;
		}

		RsGoodsRtagReDomain rsGoodsRtagReDomain = null;
		if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
		{
			rsGoodsRtagReDomain = (RsGoodsRtagReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsGoodsRtagReDomain.class);
		}
		if (null == rsGoodsRtagReDomain)
		{
			return false;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("goodsNo", rsGoodsRtagReDomain.getGoodsNo());
		map.put("channelCode", rsGoodsRtagReDomain.getChannelCode());
		map.put("tenantCode", rsGoodsRtagReDomain.getTenantCode());
		// goodsNo, channelCode and tenantCode select the goods rows, and a number can match more
		// than one.
		List<RsResourceGoods> goodsList = rsFlowDataAssistService.queryResourceGoodsByCodeAssist(map);
		if (ListUtil.isEmpty(goodsList))
		{
			return true;
		}
		for (RsResourceGoods rsResourceGoods : goodsList)
		{
			// goodsCode is added to the same map, so each reload queries by number, channel,
			// tenant and that goods code.
			map.put("goodsCode", rsResourceGoods.getGoodsCode());
			RsResourceGoodsReDomain rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
			if (!sendGoodsEs(rsFlowData,rsResourceGoodsReDomain, true)) {
				return false;
			}
		}
		return true;
	}


	/*----------------------------------gift（礼包）服务--------------------------------------*/
    /**
    	* 商品变化同步到 gift（礼包）服务
      */
    private boolean sendGoodsGift(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
    {
        // Handles "Giftrel". For each SKU, its gift relations are fetched and every relation not
        // marked goodsProperty1 "1" gets the goods' name, property, remark, the SKU picture and
        // supply, and new images. Update results are not checked, so the method returns true for
        // any non-null input.
        if (null == rsFlowData || null == rsSenddataList)
        {
            return false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        if (null == rsResourceGoodsReDomain) {
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
        }
        // A missing goods, or a goods with no SKU list, updates nothing and still returns true.
        if (null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                //通过skuCode查询礼包内容关系信息
                Map<String, Object> queryGiftrelMap = new HashMap<>();
                queryGiftrelMap.put("skuCode", rsSkuDomain.getSkuCode());
                queryGiftrelMap.put("tenantCode", rsSkuDomain.getTenantCode());
                Map<String,Object> paramMap1 = new HashMap<String,Object>();
                paramMap1.put("map",JsonUtil.buildNormalBinder().toJson(queryGiftrelMap));
                //查询礼包内容关系
                String result = (String) getInternalRouter().inInvoke("gt.gtgiftrel.queryGiftRelPage", "1.0", "0", paramMap1);
                // The reply is parsed twice: first as a query result, then its list is turned back
                // into JSON and read as GtGiftRel so the items have the right type.
                SupQueryResult<GtGiftRel> queryResult = (SupQueryResult<GtGiftRel>) JsonUtil.buildNormalBinder().getJsonToObject(result, SupQueryResult.class);
                if(null == queryResult){
                    continue;
                }
                List<GtGiftRel> giftRelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), GtGiftRel.class);
                if(ListUtil.isEmpty(giftRelList)){
                    continue;
                }

                for (GtGiftRel gtGiftRel : giftRelList){

                    // Relations marked goodsProperty1 "1" keep their own details.
                    if(!"1".equals(gtGiftRel.getGoodsProperty1())){
                        //修改礼包内容关系的相关信息
                        gtGiftRel.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                        gtGiftRel.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
                        gtGiftRel.setDataPic(rsSkuDomain.getDataPic());
                        gtGiftRel.setSkuRemark(rsResourceGoodsReDomain.getGoodsRemark());
                        gtGiftRel.setGoodsNum(rsSkuDomain.getGoodsSupplynum());
                        Map<String,Object> paramMap2 = new HashMap<String,Object>();
                        paramMap2.put("gtGiftRelDomain",JsonUtil.buildNormalBinder().toJson(gtGiftRel));
                        //修改礼包内容关系
                        getInternalRouter().inInvoke("gt.gtgiftrel.updateGiftRel", "1.0", "0", paramMap2);
                        updateGiftFile(rsResourceGoodsReDomain, rsSkuDomain, gtGiftRel);
                    }
                }
            }
        }

        return true;
    }

    /**
    	* 修改礼包内容关系的商品图片
      */
    private void updateGiftFile(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, GtGiftRel gtGiftRel) {
        //通过gift_code和giftFileSort删除图片信息
        Map<String, Object> queryGiftFileMap = new HashMap<>();
        // Deletes the gift's images for this SKU (giftFileSort holds the SKU code), then adds the
        // SKU's images, or the goods' images when the SKU has none. With neither, the old images
        // are still removed and nothing is added.
        queryGiftFileMap.put("giftFileSort", rsSkuDomain.getSkuCode());
        queryGiftFileMap.put("tenantCode", rsSkuDomain.getTenantCode());
        queryGiftFileMap.put("giftCode", gtGiftRel.getGiftCode());
        //删除旧的礼包图片信息
        Map<String,Object> paramMap3 = new HashMap<String,Object>();
        paramMap3.put("map",JsonUtil.buildNormalBinder().toJson(queryGiftFileMap));
        getInternalRouter().inInvoke("gt.gtgiftfile.deleteGiftFileByGiftCodeAndSkuCode", "1.0", "0", paramMap3);

        //优先使用sku下面的商品图片
        List<RsGoodsFileDomain> rsGoodsFileDomainList = rsSkuDomain.getRsGoodsFileDomainList();
        //否则使用商品下面的图片信息
        if(ListUtil.isEmpty(rsGoodsFileDomainList)){
            rsGoodsFileDomainList = rsResourceGoodsReDomain.getRsGoodsFileDomainList();
            //商品的图片也为空，则不继续执行更新礼包的图片信息
            if(ListUtil.isEmpty(rsGoodsFileDomainList)){
                return;
            }
        }
        List<GtGiftFileDomain> gtGiftFileDomainList = new ArrayList<>();
        GtGiftFileDomain gtGiftFileDomain = null;
        for(RsGoodsFileDomain goodsFileDomain : rsGoodsFileDomainList){
            gtGiftFileDomain = new GtGiftFileDomain();
            try {
                // Only non-null fields are copied. Sort, gift, tenant, type "0", filename and URL
                // are then set explicitly.
                BeanUtils.copyAllPropertysNotNull(gtGiftFileDomain, goodsFileDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            gtGiftFileDomain.setGiftFileSort(rsSkuDomain.getSkuCode());
            gtGiftFileDomain.setGiftCode(gtGiftRel.getGiftCode());
            gtGiftFileDomain.setTenantCode(gtGiftRel.getTenantCode());
            gtGiftFileDomain.setGiftFileType("0");
            gtGiftFileDomain.setGiftFileFilename(goodsFileDomain.getGoodsFileName());
            gtGiftFileDomain.setGiftFileFileUrl(goodsFileDomain.getGoodsFileUrl());
            gtGiftFileDomainList.add(gtGiftFileDomain);
        }

        //批量新增商品图片数据到礼包数据中
        Map<String,Object> paramMap4 = new HashMap<String,Object>();
        paramMap4.put("gtGiftFileDomainList",JsonUtil.buildNormalBinder().toJson(gtGiftFileDomainList));
        //添加新的礼包商品图片信息
        getInternalRouter().inInvoke("gt.gtgiftfile.saveGiftFileBatch", "1.0", "0", paramMap4);

    }
    /**
     * Collects buyer member codes and names for the search document. Codes and names are kept in
     * two parallel lists, and duplicates are not removed. goodsBuyType is 1 when any code was
     * collected and 0 otherwise.
     */
    private void makeEsSkuBuyStr(RsResourceGoodsReDomain rsResourceGoodsReDomain,EsSku esSku,RsSkuDomain rsSkuDomain,String bizType){
        //用户商品、货品
        if(null != rsResourceGoodsReDomain && null != esSku){
            List<String> goodsBuyCodeStr = new ArrayList<>();
            List<String> goodsBuyNameStr = new ArrayList<>();
            // The goods document collects the goods' buyer list, each SKU's buyer list and buyer
            // field, and the goods' own buyer field.
            if("goods".equals(bizType)){ //获取用户编码和用户名称
                //商品用户
                if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsBuyDomainList())){
                    for (RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsReDomain.getRsGoodsBuyDomainList()) {
                        goodsBuyCodeStr.add(rsGoodsBuyDomain.getMemberBcode());
                        goodsBuyNameStr.add(rsGoodsBuyDomain.getMemberBname());
                    }
                }
                        // The sku pass runs once, whether or not the goods has a buyer list.
                        if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
                            for (RsSkuDomain goodsRsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                                //sku用户
                                if(ListUtil.isNotEmpty(goodsRsSkuDomain.getRsGoodsBuyDomainList())){
                                    for (RsGoodsBuyDomain skuRsGoodsBuyDomain : goodsRsSkuDomain.getRsGoodsBuyDomainList()) {
                                        goodsBuyCodeStr.add(skuRsGoodsBuyDomain.getMemberBcode());
                                        goodsBuyNameStr.add(skuRsGoodsBuyDomain.getMemberBname());
                                    }
                                }
                                //sku表用户
                                if (StringUtils.isNotBlank(goodsRsSkuDomain.getMemberBcode())) {
                                    goodsBuyCodeStr.add(goodsRsSkuDomain.getMemberBcode());
                                    goodsBuyNameStr.add(goodsRsSkuDomain.getMemberBname());
                                }
                            }
                        }
                //商品表用户
                if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberBcode())) {
                    goodsBuyCodeStr.add(rsResourceGoodsReDomain.getMemberBcode());
                    goodsBuyNameStr.add(rsResourceGoodsReDomain.getMemberBname());
                }

            }else{ //获取用户编码和用户名称
                // A SKU document needs a SKU, or nothing is set. It uses only the goods' buyer
                // list and field, not the SKU's own lists.
                if(null==rsSkuDomain){
                    return ;
                }
                //商品用户
                if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsBuyDomainList())){
                    for (RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsReDomain.getRsGoodsBuyDomainList()) {
                        goodsBuyCodeStr.add(rsGoodsBuyDomain.getMemberBcode());
                        goodsBuyNameStr.add(rsGoodsBuyDomain.getMemberBname());
                    }
                }
                //商品表用户
                if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberBcode())) {
                    goodsBuyCodeStr.add(rsResourceGoodsReDomain.getMemberBcode());
                    goodsBuyNameStr.add(rsResourceGoodsReDomain.getMemberBname());
                }
            }
            esSku.setGoodsBuyType(0);
            if(ListUtil.isNotEmpty(goodsBuyCodeStr)){
                esSku.setGoodsBuyCodeStr(goodsBuyCodeStr);
                esSku.setGoodsBuyNameStr(goodsBuyNameStr);
                esSku.setGoodsBuyType(1);
            }

            return ;
        }

    }


    /**
     * Fills the search document's string lists: warehouses (relations plus the goods' own
     * warehouse), shop classes (relations plus the goods' shop class) and the non-blank SKU
     * numbers of all SKUs. Sets storeNum to 1 when supply is null or zero or less, and 0
     * otherwise.
     */
    private void makeEsSkuStr(RsResourceGoodsReDomain rsResourceGoodsReDomain,EsSku esSku){
        //es字段信息组装
        if(null != rsResourceGoodsReDomain && null != esSku){
            //仓库
            List<String> goodsWhCodeStr = new ArrayList<>();
            List<String> goodsWhNameStr = new ArrayList<>();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())){
                for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsReDomain.getRsGoodsWhDomainList()) {
                    goodsWhCodeStr.add(rsGoodsWhDomain.getWarehouseCode());
                    goodsWhNameStr.add(rsGoodsWhDomain.getWarehouseName());
                }
            }
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getWarehouseCode())) {
                goodsWhCodeStr.add(rsResourceGoodsReDomain.getWarehouseCode());
                goodsWhNameStr.add(rsResourceGoodsReDomain.getWarehouseName());
            }
            if(ListUtil.isNotEmpty(goodsWhCodeStr)){
                esSku.setGoodsWhCodeStr(goodsWhCodeStr);
                esSku.setGoodsWhNameStr(goodsWhNameStr);
            }

            //分类信息 shop 是商品分类
            List<String> goodsShopCodeStr = new ArrayList<>();
            List<String> goodsShopNameStr = new ArrayList<>();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsShopDomainList())){
                for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsReDomain.getRsGoodsShopDomainList()) {
                    goodsShopCodeStr.add(rsGoodsShopDomain.getGoodsClassCode());
                    goodsShopNameStr.add(rsGoodsShopDomain.getGoodsClassName());
                }
            }
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getClasstreeShopcode())) {
                goodsShopCodeStr.add(rsResourceGoodsReDomain.getClasstreeShopcode());
                goodsShopNameStr.add(rsResourceGoodsReDomain.getClasstreeShopname());
            }

            if(ListUtil.isNotEmpty(goodsShopCodeStr)){
                esSku.setGoodsShopCodeStr(goodsShopCodeStr);
                esSku.setGoodsShopNameStr(goodsShopNameStr);
            }

            //skuno sku编号
            List<String> skuNoStr = new ArrayList<>();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                    if(StringUtils.isNotBlank(rsSkuDomain.getSkuNo())){
                        skuNoStr.add(rsSkuDomain.getSkuNo());
                    }
                }
            }
            if(ListUtil.isNotEmpty(skuNoStr)){
                esSku.setSkuNoList(skuNoStr);
            }
            esSku.setStoreNum(0);
            // Supply here is the value copied from the SKU, because makeEsSku copies SKU fields
            // after goods fields.
            if(null == esSku.getGoodsSupplynum() || esSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <=0){
                esSku.setStoreNum(1);//无库存
            }



            return ;
        }

    }

    /**
     * Builds the search document for a goods or SKU entry and stores it as JSON in storeObj. Goods
     * fields are copied, then SKU fields, skipping nulls, so non-null SKU values win. Goods
     * entries then take goods-level stock, state and prices. Nothing happens if any argument is
     * null.
     */
    private void makeEsSku(RsResourceGoodsReDomain rsResourceGoodsReDomain,StoreDomain storeDomain,RsSkuDomain rsSkuDomain){
        //es字段信息组装
        if(null != rsResourceGoodsReDomain && null != storeDomain && null != rsSkuDomain){
            EsSku esSku = new EsSku();
            List<RsGoodsRelDomain> goodsrelist = rsResourceGoodsReDomain.getRsGoodsRelDomainList();
            List<RsGoodsRelDomain> skurelist = rsSkuDomain.getRsGoodsRelDomainList();
            try {
                BeanUtils.copyAllPropertysNotNull(esSku, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertysNotNull(esSku, rsSkuDomain);
                if(ListUtil.isNotEmpty(skurelist)){
                    esSku.setRsGoodsRelDomainList(skurelist);
                }
            } catch (Exception e) {
            }
            if (StringUtils.isBlank(esSku.getGoodsClass()) && StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsClass())) {
                esSku.setGoodsClass(rsResourceGoodsReDomain.getGoodsClass());
            }

            // Two tenant settings control extras: promotions are skipped only when both "goodsSku"
            // and "goodsSkuNo" are set, and tags, property names and spec codes are added only
            // when "goodsSku" is blank.
            String falg = checkGoodsSku(esSku.getTenantCode(), "goodsSku", "goodsSku");
            String goodsSkuNo = checkGoodsSku(esSku.getTenantCode(), "goodsSkuNo", "goodsSkuNo");

            //规格ID对应的规格值
            esSku.setSpecList(rsResourceGoodsReDomain.getRsSpecValueDomainList());
            //字符串
            makeEsSkuStr(rsResourceGoodsReDomain,esSku);
            // A goods entry shows goods-level stock, state, picture and any non-null goods prices
            // in place of the SKU's.
            if("goods".equals(storeDomain.getBizType())){
                if(ListUtil.isNotEmpty(goodsrelist)){
                    esSku.setRsGoodsRelDomainList(goodsrelist);
                }
                esSku.setGoodsNum(rsResourceGoodsReDomain.getGoodsNum());
                esSku.setGoodsSupplynum(rsResourceGoodsReDomain.getGoodsSupplynum());
                esSku.setGoodsShortNum(rsResourceGoodsReDomain.getGoodsShortNum());
                esSku.setGoodsStressNum(rsResourceGoodsReDomain.getGoodsStressNum());
                esSku.setGoodsEnoughNum(rsResourceGoodsReDomain.getGoodsEnoughNum());
                esSku.setStoreNum(0);
                if(null == esSku.getGoodsSupplynum() || esSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <=0){
                    esSku.setStoreNum(1);//无库存
                }
                esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
                esSku.setDataOpbillstate(rsResourceGoodsReDomain.getDataOpbillstate());
                esSku.setDataOpnextbillstate(rsResourceGoodsReDomain.getDataOpnextbillstate());
                esSku.setDataPicpath(rsResourceGoodsReDomain.getDataPicpath());
                esSku.setDataState(rsResourceGoodsReDomain.getDataState());
                if(null != rsResourceGoodsReDomain.getPricesetNprice()) esSku.setPricesetNprice(rsResourceGoodsReDomain.getPricesetNprice());
                if(null != rsResourceGoodsReDomain.getPricesetAsprice()) esSku.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
                if(null != rsResourceGoodsReDomain.getPricesetBaseprice()) esSku.setPricesetBaseprice(rsResourceGoodsReDomain.getPricesetBaseprice());
                if(null != rsResourceGoodsReDomain.getPricesetInsideprice()) esSku.setPricesetInsideprice(rsResourceGoodsReDomain.getPricesetInsideprice());
                if(null != rsResourceGoodsReDomain.getPricesetMakeprice()) esSku.setPricesetMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
                if(null != rsResourceGoodsReDomain.getPricesetMakeshow()) esSku.setPricesetMakeshow(rsResourceGoodsReDomain.getPricesetMakeshow());
                if(null != rsResourceGoodsReDomain.getPricesetPrefprice()) esSku.setPricesetPrefprice(rsResourceGoodsReDomain.getPricesetPrefprice());
                if(null != rsResourceGoodsReDomain.getPricesetType()) esSku.setPricesetType(rsResourceGoodsReDomain.getPricesetType());
                if(StringUtils.isBlank(falg) || StringUtils.isBlank(goodsSkuNo)){
                    this.makeEsPm(esSku);//促销价
                }
            }else {
                // For SKU entries the number list is held back during the promotion lookup, so the
                // request copied from the document does not carry it, and is put back afterwards.
                // The SKU list is dropped from SKU documents.
                List<String> skuNoList = esSku.getSkuNoList();
                esSku.setSkuNoList(null);
                if(StringUtils.isBlank(falg) || StringUtils.isBlank(goodsSkuNo)){
                    this.makeEsPm(esSku);//促销价
                }
                esSku.setSkuNoList(skuNoList);
                esSku.setRsSkuDomainList(null);
            }
            this.makeEsSkuBuyStr(rsResourceGoodsReDomain,esSku,rsSkuDomain,storeDomain.getBizType());

            esSku.setGoodsRemark(rsResourceGoodsReDomain.getGoodsRemark());
            // Files are the goods' files followed by the SKU's files. For example, two goods
            // images and one SKU image give three entries in that order.
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())){
                rsGoodsFileDomainList.addAll(rsResourceGoodsReDomain.getRsGoodsFileDomainList());
                esSku.setRsGoodsFileDomainList(rsGoodsFileDomainList);
            }

            if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())){
                rsGoodsFileDomainList.addAll(rsSkuDomain.getRsGoodsFileDomainList());
            }
            esSku.setRsGoodsFileDomainList(rsGoodsFileDomainList);

            if(StringUtils.isBlank(esSku.getDataPic())){
                esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
            }
            esSku.setFlagAddCar(rsResourceGoodsReDomain.getFlagAddCar());
            esSku.setFlagSearch(rsResourceGoodsReDomain.getFlagSearch());
            esSku.setRsSpecValueMap(rsSkuDomain.getRsSpecValueMap());

            esSku.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
            esSku.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
            esSku.setMemberName(rsResourceGoodsReDomain.getMemberName());
            esSku.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
            esSku.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
            esSku.setPntreeName(rsResourceGoodsReDomain.getPntreeName());
            esSku.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
            esSku.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
            esSku.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
            esSku.setBrandName(rsResourceGoodsReDomain.getBrandName());
            // The old price is taken after the promotion step, so it holds whatever price that
            // step left.
            esSku.setOldPricesetNprice(esSku.getPricesetNprice());
            esSku.setGoodsSpec(null == rsResourceGoodsReDomain.getGoodsSpec() ? "" : rsResourceGoodsReDomain.getGoodsSpec());
            if(null == esSku.getGoodsSalesvolume()) {
                esSku.setGoodsSalesvolume(BigDecimal.ZERO);
            }
            // Only on-sale SKUs (state 1) stay in the embedded SKU list.
            if(ListUtil.isNotEmpty(esSku.getRsSkuDomainList())){
                List<RsSkuDomain> rsSkuDomainList1 = new ArrayList<>();
                for (RsSkuDomain rsSkuDomain1 : esSku.getRsSkuDomainList()) {
                    if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsSkuDomain1.getDataOpbillstate()){
                        rsSkuDomainList1.add(rsSkuDomain1);
                    }
                }
                esSku.setRsSkuDomainList(rsSkuDomainList1);
            }
            Map<String, String > specCodeMap = null;
            if(StringUtils.isBlank(falg)){
                // Tags are fetched by goods number and tenant. Both the tag rows and their codes
                // go into the document.
                List<RsGoodsRtag> rtabList = this.rsFlowDataAssistService.queryGoodsRtagByCodeAssist(getQueryMapParam("goodsNo,tenantCode", new Object[]{rsResourceGoodsReDomain.getGoodsNo(), rsResourceGoodsReDomain.getTenantCode()}));
                if(ListUtil.isNotEmpty(rtabList)){
                    List<RsGoodsRtagDomain> rsGoodsRtagDomainList = new ArrayList<>();
                    List<String> rsGoodsRtagList = new ArrayList<>();
                    for (RsGoodsRtag rsGoodsRtag : rtabList) {
                        RsGoodsRtagDomain rsGoodsRtagDomain = new RsGoodsRtagDomain();
                        try {
                            BeanUtils.copyAllPropertys(rsGoodsRtagDomain, rsGoodsRtag);
                        } catch (Exception e) {
                        }
                        rsGoodsRtagDomainList.add(rsGoodsRtagDomain);
                        rsGoodsRtagList.add(rsGoodsRtag.getRtagCode());
                    }
                    esSku.setRsGoodsRtagDomainList(rsGoodsRtagDomainList);
                    esSku.setRsGoodsRtagList(rsGoodsRtagList);
                }
                if(StringUtils.isBlank(esSku.getPropertiesName())){
                    esSku.setPropertiesName(this.rsFlowDataAssistService.getPropertiesName(esSku.getTenantCode(),esSku.getGoodsCode()));
                }


                 // Spec codes matched from the SKU name are merged as extra top-level keys of the
                 // document.
                 specCodeMap = this.getSpec( rsResourceGoodsReDomain,  rsSkuDomain);
            }


            String esSkuStr = JsonUtil.buildNormalBinder().toJson(esSku);
            // The document is turned into a map, the spec entries are added, and it is serialized
            // again. For example, {specCode1: "Red"} adds the key specCode1. A spec code equal to
            // an existing field name replaces that field.
            if(MapUtil.isNotEmpty(specCodeMap)){
                Map<String,Object> remap=JsonUtil.buildNormalBinder().getJsonToMap(esSkuStr,String.class,Object.class);
                if(null==remap){
                    remap=new HashMap<>();
                }
                remap.putAll(specCodeMap);
                esSkuStr = JsonUtil.buildNormalBinder().toJson(remap);
            }


            storeDomain.setStoreObj(esSkuStr);
            return;
        }
    }
    /**
     * Asks the promotion service for the SKU's promotions. A failure or an empty list leaves the
     * document unchanged. Otherwise the document is flagged (pmflag 1), takes the promotion list,
     * and type "5" promotions lower the price.
     */
    private void makeEsPm(EsSku esSku){
        if(null == esSku){
            return;
        }
        SkuBean skuBean = new SkuBean();
        PmCheckBean pmCheckBean = new PmCheckBean();
        try {
            BeanUtils.copyAllPropertys(skuBean,esSku);
            BeanUtils.copyAllPropertys(pmCheckBean,skuBean);
        } catch (Exception e) {
        }
        UserBean userBean = new UserBean();
        // An empty UserBean is attached, so promotions are looked up with no specific user.
        pmCheckBean.setUserBean(userBean);
        skuBean.setPmCheckBean(pmCheckBean);
        pmCheckBean.setUserBean(userBean);
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("skuBean", JsonUtil.buildNormalBinder().toJson(skuBean));
        try {
            skuBean = (SkuBean)this.readObj("pm.PmPromotion.queryPromotionPmBySkuReSku",paramMap, "object", new Object[]{SkuBean.class});
            if(null == skuBean || ListUtil.isEmpty(skuBean.getPmlist())){
                return;
            }
        }catch (Exception e){
            this.logger.error("rs.RsFlowdataServiceImpl.makeEsSku.makeEsPm", JsonUtil.buildNormalBinder().toJson(paramMap), e);
            return;
        }
        Map<String,Object> pb = new HashMap<>();
        esSku.setPmflag(1);
        List<Map<String,Object>> pmbaseFlag = new ArrayList<>();
        for (PmPromotionInDomain pmPromotionInDomain : skuBean.getPmlist()) {
            // For type "5" a discount below the current price replaces both the price and the
            // minimum price. For example, price 100 with a discount of 80 gives 80. With several
            // type "5" promotions, each is compared with the already lowered price, so the lowest
            // wins. A null discount is treated as zero before the comparison.
            if("5".equals(pmPromotionInDomain.getPromotionInType()) && null != pmPromotionInDomain.getPmBean()){
                BigDecimal pricesetNprice = esSku.getPricesetNprice();
                if(null==pmPromotionInDomain.getPmBean().getDiscountAmount1()){
                    pmPromotionInDomain.getPmBean().setDiscountAmount1(BigDecimal.ZERO);
                }
                if(pricesetNprice.compareTo(pmPromotionInDomain.getPmBean().getDiscountAmount1())>0){
                    esSku.setMinPricesetNprice(pmPromotionInDomain.getPmBean().getDiscountAmount1());
                    esSku.setPricesetNprice(pmPromotionInDomain.getPmBean().getDiscountAmount1());
                }
            }
            if(MapUtil.isNotEmpty(pb)){
                for (String key : pb.keySet()) {
                    Map<String,Object> pmap = new HashMap<>();
                    pmap.put("pbCode", key);
                    pmap.put("pbName", pb.get(key));
                    pmbaseFlag.add(pmap);
                }
            }
        }
        esSku.setPmbaseFlag(pmbaseFlag);
        esSku.setPmPromotionDomainList(skuBean.getPmlist());


    }


    /**
     * 根据SKU名称匹配规格值，返回规格编码到规格值的映射
     * 
     * @param rsResourceGoodsReDomain
     * @param rsSkuDomain
     * @return
     */
    private Map<String, String> getSpec(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain) {
        // Maps spec code -> value for every spec value that appears as a whole "/"-separated part
        // of the SKU name. A null SKU, null goods or blank name gives null.
        if (null == rsSkuDomain)
            return null;
        if (null == rsResourceGoodsReDomain)
            return null;
        String skuName = rsSkuDomain.getSkuName();
        if (StringUtils.isBlank(skuName))
            return null;
        List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsReDomain.getRsSpecValueDomainList();
        // The name is wrapped in slashes so only whole parts match. For example, "Red/XL" becomes
        // "/Red/XL/", so "Red" and "XL" match but "R" does not.
        skuName = "/" + skuName + "/";
        Map<String, String> specCodeMap = new HashMap();
        // Spec values come from the goods, or from a query by the SKU's goods code when the goods
        // has none. Blank values are skipped, and a later match for the same code replaces an
        // earlier one.
        if (ListUtil.isEmpty(rsSpecValueDomainList)) {

            Map svMap = new HashMap();
            svMap.put("specValueBillno", rsSkuDomain.getGoodsCode());
            svMap.put("tenantCode", rsSkuDomain.getTenantCode());

            QueryResult<RsSpecValue> rsSpecValueListResult = getRsSpecValueService().querySpecValuePage(svMap);
            if (null != rsSpecValueListResult && null != rsSpecValueListResult.getList() && rsSpecValueListResult.getList().size() > 0) {
                List<RsSpecValue> rsSpecValueList = rsSpecValueListResult.getList();

                for (RsSpecValue rsSpecValue : rsSpecValueList) {
                    if (skuName.indexOf("/" + rsSpecValue.getSpecValueValue() + "/") >= 0) {
                        if (StringUtils.isBlank(rsSpecValue.getSpecValueValue())) {
                            continue;
                        }
                        specCodeMap.put(rsSpecValue.getSpecCode(), rsSpecValue.getSpecValueValue());
                    }

                }
            } else {
                this.logger.error("rs.RsFlowdataServiceImpl.makeEsSku.rsSpecValueListResult", svMap.toString());
            }
        } else {
            for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
                if (skuName.indexOf("/" + rsSpecValueDomain.getSpecValueValue() + "/") >= 0) {
                    if (StringUtils.isBlank(rsSpecValueDomain.getSpecValueValue())) {
                        continue;
                    }
                    specCodeMap.put(rsSpecValueDomain.getSpecCode(), rsSpecValueDomain.getSpecValueValue());
                }
            }
        }

        return specCodeMap;
    }


    /**
     * 按商品关系（类型3）重算库存，并以类型5更新发送
     * 
     * @param rsFlowData
     * @param rsSenddataList
     * @return
     */
    private boolean sendNumMrSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {

        // Handles "RcRsSku". It ignores the payload and loads the SKU and its goods. For every
        // package SKU that includes this SKU through a type "3" relation, the package's stock is
        // recalculated. The updates are applied with type "5". Unknown data or no relations count
        // as success.
        if (null == rsFlowData)
            return false;
        // A null list is replaced with a local one, so the send data from the update is not passed
        // back to the caller.
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<RsSenddata>();
        }
        Map<String, Object> map = new HashMap();

        map.put("skuCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());

        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        RsSkuDomain rsSkuDomain = null;
        rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
        if (null == rsSkuDomain) {
            this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomain", map.toString());
            return true;
        }

        map.put("goodsCode", rsSkuDomain.getGoodsCode());
        rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsResourceGoodsReDomain.null", map.toString());
            return true;
        }

        // Finds type "3" relations that point at this SKU's number within its channel. Each such
        // relation names a package SKU in goodsSkuCode.
        Map<String, Object> relMap = new HashMap();
        relMap.put("skuNo", rsSkuDomain.getSkuNo());
        relMap.put("goodsRelType", "3");
        relMap.put("channelCode", rsSkuDomain.getChannelCode());
        relMap.put("tenantCode", rsFlowData.getTenantCode());
        QueryResult<RsGoodsRel> rsGoodsRelQueryResult = getRsGoodsOtherService().queryGoodsRelPage(relMap);
        if (null != rsGoodsRelQueryResult && !ListUtil.isEmpty(rsGoodsRelQueryResult.getList())) {
            List<EditSkuDomain> setResourceGoodsList = new ArrayList<EditSkuDomain>();
            Map<String, Object> mrRelMap = new HashMap();
            for (RsGoodsRel rsGoodsRel : rsGoodsRelQueryResult.getList()) {
                if (StringUtils.isBlank(rsGoodsRel.getGoodsSkuCode())) {
                    continue;
                }
                // The map is reused. Each pass replaces the package SKU code and loads all of that
                // package's relations.
                mrRelMap.put("goodsSkuCode", rsGoodsRel.getGoodsSkuCode());
                mrRelMap.put("tenantCode", rsFlowData.getTenantCode());
                QueryResult<RsGoodsRel> mrRsGoodsRelQueryResult = getRsGoodsOtherService().queryGoodsRelPage(mrRelMap);
                if (null != mrRsGoodsRelQueryResult && !ListUtil.isEmpty(mrRsGoodsRelQueryResult.getList())) {
                    RsSku rsSku = this.getRsSkuService().getSkuByCode(this.getQueryMapParam("skuCode,tenantCode",
                            new Object[] {rsGoodsRel.getGoodsSkuCode(), rsGoodsRel.getTenantCode()}));
                    if (null == rsSku) {
                        continue;
                    }
                    // The package's new stock is computed from all its relations. A package SKU
                    // that cannot be found is skipped.
                    setResourceGoodsList.add(create(rsSku, null, null, mrRsGoodsRelQueryResult.getList()));
                } else {
                    this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.mrRsGoodsRelQueryResult", map.toString());
                }
            }
            List<RsSenddata> temprsSenddataList =
                    this.getRsResourceGoodsService().updateResourceSkuAndRel(setResourceGoodsList, "5", rsGoodsRelQueryResult.getList(), rsSkuDomain);
            if (ListUtil.isNotEmpty(temprsSenddataList)) {
                rsSenddataList.addAll(temprsSenddataList);
            }

        } else {
            this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsGoodsRelQueryResult.null",
                    relMap.toString());
            return true;
        }

        return true;
    }


    /**
     * Computes a package SKU's sellable stock as the smallest whole number of packages its type
     * "3" parts allow: for each part, its supply divided by the relation quantity. A part with no
     * supply, zero quantity or no SKU row forces 0. The codes returned come from rsSku.
     */
    private EditSkuDomain create(RsSku rsSku, ResourceStockDomain parentResourceStockDomain, String channelCode, List<RsGoodsRel> relList) {
        if (null == rsSku)
            return null;


        EditSkuDomain editSkuDomain = new EditSkuDomain();
        if (StringUtils.isBlank(channelCode)) {
            editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
            editSkuDomain.setSkuCode(rsSku.getSkuCode());
        } else {

            QueryResult<RsSku> qlist = this.getRsSkuService().querySkuOnePage(this.getQueryMapParam("skuNo,channelCode,tenantCode",
                    new Object[] {rsSku.getSkuNo(), channelCode, rsSku.getTenantCode()}));
            if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                return null;
            }
            editSkuDomain.setGoodsCode(qlist.getList().get(0).getGoodsCode());
            editSkuDomain.setSkuCode(qlist.getList().get(0).getSkuCode());
        }
        if (null == rsSku.getGoodsNum()) {
            rsSku.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == rsSku.getGoodsWeight()) {
            rsSku.setGoodsWeight(BigDecimal.ZERO);
        }

        // 可售数量取各关联SKU供货量除以关系数量后的最小值
        for (RsGoodsRel rsGoodsRel : relList) {
            if (!"3".equals(rsGoodsRel.getGoodsRelType())) {
                continue;
            }
            if (null == rsGoodsRel.getGoodsRelNum()) {
                rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
            }

            // The part SKU is matched by number, class, member, c-member, channel and tenant of
            // the package SKU, and the first row is used.
            Map<String, Object> map = this.getQueryMapParam("skuNo,goodsClass,memberCode,memberCcode,channelCode,tenantCode", new Object[] {
                    rsGoodsRel.getSkuNo(), rsSku.getGoodsClass(),
                    rsSku.getMemberCode(), rsSku.getMemberCcode(), rsSku.getChannelCode(),
                    rsSku.getTenantCode()});
            QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(map);
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                RsSku relRsSku = qlist.getList().get(0);
                if (null == relRsSku.getGoodsSupplynum()) {
                    relRsSku.setGoodsSupplynum(BigDecimal.ZERO);
                }

                if (relRsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0 && rsGoodsRel.getGoodsRelNum().compareTo(BigDecimal.ZERO) > 0) {
                    // The second argument of divide is a rounding mode, so the quotient keeps the
                    // supply's scale. For example, supply 10 with quantity 3 gives 3, and with
                    // quantity 4 the 2.5 rounds to 3.
                    BigDecimal divide = relRsSku.getGoodsSupplynum().divide(rsGoodsRel.getGoodsRelNum(), 4);
                    if (null == editSkuDomain.getGoodsNum()) {
                        editSkuDomain.setGoodsNum(divide);
                        continue;
                    }
                    // A smaller quotient replaces the current minimum. For example, parts allowing
                    // 5 and 3 packages give 3.
                    if (-1 == divide.compareTo(editSkuDomain.getGoodsNum())) {
                        editSkuDomain.setGoodsNum(divide);
                    }
                } else {
                    // Once a part forces 0, later parts cannot raise it, because a positive
                    // quotient is never smaller than 0.
                    editSkuDomain.setGoodsNum(BigDecimal.ZERO);
                }

            } else {
                this.logger.error("rs.RsFlowdataServiceImpl.create.qlist1", map.toString());
                editSkuDomain.setGoodsNum(BigDecimal.ZERO);
            }
        }

        // The minimum is cut to a whole number of packages, and that number is also used as the
        // supply.
        editSkuDomain.setGoodsNum(new BigDecimal(editSkuDomain.getGoodsNum().intValue()));
        editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());

        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setGoodsNo(rsSku.getGoodsNo());
        editSkuDomain.setChannelCode(rsSku.getChannelCode());
        // These codes replace any set in the channel branch above, so the result always uses
        // rsSku's goods and SKU codes.
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        return editSkuDomain;
    }

    /**推送商品时,拆分断点继续服务*/
    private final String cacheChannel = "DisChannel-channelCode";
    /**
     * Cache hash of per-channel progress records, keyed tenant-channel. Each record is a JSON map
     * holding an optional "param" SKU number list and the "dataState" result written below.
     */
    private final String keyChannel = "sendSaveDgoodsUpdatecache";
    /**
     * Cache hash of channel price configs, keyed channel-tenant, whose values are JSON lists of
     * DisDpriceDomain.
     */
    private String cachekey = "DisDpriceConf-channelCode";
    /**
     * Prefix of the per-price-config value hashes. The full name is this prefix, then "-"
     * dpriceCode "-" tenant, and each entry is a DisDpriceConf whose value is a SKU number.
     */
    private String cachekey_value = "DisDpriceConf-channelCode-value";
    
    
    @Override
    public void sendSaveDgoodsUpdateSuccess() {
        Map<String, String> channelMap = DisUtil.getMapAll(cacheChannel);
        if(MapUtil.isEmpty(channelMap)){
            logger.error("sendSaveDgoodsUpdateSuccess------channelMap is null");
            return;
        }
        Set<String> keySet = channelMap.keySet();
        for(String value:keySet){
            //商品拆分断点继续服务（商品增量）
            //获取渠道信息
            String skuNos="";
            // Cached channel values that do not parse are logged and skipped.
            DisChannel disChannel = (DisChannel)JsonUtil.buildNormalBinder().getJsonToObject(channelMap.get(value), DisChannel.class);
            if(null==disChannel){
                logger.error("disChannel is null======",channelMap.get(value));
                continue;
            }
            // The progress record is read under tenant-channel. For example, tenant T1 and channel
            // C1 give "T1-C1". Channels without one are skipped.
            String json = DisUtil.getMap(keyChannel,
                    disChannel.getTenantCode() + "-" + disChannel.getChannelCode());
            if(StringUtils.isBlank(json)){
                continue;
            }
            logger.error("开始处理渠道------"+disChannel.getChannelCode());
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("channelCode", disChannel.getChannelCode());
            map.put("tenantCode", disChannel.getTenantCode());
            map.put("channelsendApiApicode", "DisRsResourceGoods");
            map.put("startRow",0);
            map.put("endRow", 1);
            // Only the first row matters, to tell whether any goods flow record for this channel
            // is still queued.
            QueryResult<RsFlowdata> rsFlowdataQueryResult = this.queryRsFlowdataPage(map);
            logger.error("开始处理渠道范围-------------");
            if(ListUtil.isEmpty(rsFlowdataQueryResult.getList())){
                long allSkuCount=0, channelSkuCount=0;
                Map<String, String> hashMap = JsonUtil.buildNormalBinder().getJsonToMap(json);
                if(MapUtil.isNotEmpty(hashMap)){
                    skuNos= hashMap.get("param");
                }
                // Eligible SKUs: data state 2, on sale, owned by the channel's upper member,
                // optionally limited to the "param" SKU numbers. Only the total is read.
                HashMap<String, Object> parm = new HashMap<>();
                parm.put("dataState", 2);
                parm.put("dataOpbillstate", 1);
                parm.put("memberCode", disChannel.getMemberMcode());
                parm.put("tenantCode", disChannel.getTenantCode());
                if (StringUtils.isNotBlank(skuNos)) {
                    parm.put("skuNo", skuNos);
                }
                parm.put("startRow", 0);
                parm.put("endRow", 0);
                QueryResult<RsSkuDomain> rsSkuDomainQueryResult = this.getRsSkuService().querySkuPage(parm);
                allSkuCount = rsSkuDomainQueryResult.getTotal();
                parm = new HashMap<>();
                parm.put("channelCode", disChannel.getChannelCode());
                parm.put("tenantCode", disChannel.getTenantCode());
                // The second count is every SKU already in the channel. A different total marks
                // the channel incomplete.
                rsSkuDomainQueryResult = this.getRsSkuService().querySkuPage(parm);
                channelSkuCount = rsSkuDomainQueryResult.getTotal();
                if(allSkuCount!=channelSkuCount){
                    hashMap.put("dataState", "-1");
                }else{
                    hashMap.put("dataState", "1");
                }
                // The SKU-count result is written first. When price configs exist, their check
                // below rewrites dataState, so the price result is what remains.
                DisUtil.setMap(keyChannel,disChannel.getTenantCode() + "-" + disChannel.getChannelCode(),JsonUtil.buildNonNullBinder().toJson(hashMap));
                //商品价格断点增量
                Map<String, String> mapAll1 = DisUtil.getMapAll(cachekey);
                // Price configs are keyed channel-tenant, the opposite order to the progress key.
                // For example, "C1-T1".
                String disDpriceReDomainStr = mapAll1.get(disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
                if(StringUtils.isNotBlank(disDpriceReDomainStr)){
                    List<DisDpriceDomain> disDpriceReDomainList = JsonUtil.buildNormalBinder().getJsonToList(disDpriceReDomainStr, DisDpriceDomain.class);
                    boolean disdpriceFlag = false;
                    for(DisDpriceDomain disDprice:disDpriceReDomainList){
                        //保存商品价格信息到渠道
                        logger.error("开始处理渠道价格-------->"+disDprice.getDpriceCode()+"== "+ disDprice.getChannelVer());
                        StringBuffer disDpriceSkuNo=new StringBuffer();
                        Map<String, String> mapAll = DisUtil.getMapAll(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
                        if(MapUtil.isNotEmpty(mapAll)){
                            Set<String> strings = mapAll.keySet();
                            // The config's SKU numbers are joined with commas. For example, values
                            // S1, S2 and S3 give "S1,S2,S3".
                            int i=1;
                            for(String string:strings){
                                DisDpriceConf disDpriceConf = (DisDpriceConf)JsonUtil.buildNormalBinder().getJsonToObject(mapAll.get(string), DisDpriceConf.class);
                                disDpriceSkuNo.append(disDpriceConf.getDpriceConfValue());
                                if(i<strings.size()){
                                    disDpriceSkuNo.append(",");
                                }
                                i++;
                            }
                           //统计
                            String skunos = disDpriceSkuNo.toString();
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("tenantCode",disChannel.getTenantCode());
                            param.put("channelCode",disChannel.getChannelCode());
                            if (StringUtils.isNotBlank(skunos)) {
                                param.put("skuNo",skunos);
                            }
                            // Counts channel SKUs with these numbers whose channel version is at
                            // least the config's version. Fewer than the number of config entries
                            // means some prices have not arrived.
                            param.put("channelVerMin",disDprice.getChannelVer());
                            param.put("startRow", 0);
                            param.put("endRow", 0);
                            QueryResult<RsSkuDomain> rsSkuDomainQueryResult1 = this.getRsSkuService().querySkuPage(param);
                            //RsSkuDomainQueryResult 如果<skunos的size则把disdpriceFlag设为true
                            if(rsSkuDomainQueryResult1.getTotal()<strings.size()){
                                    disdpriceFlag=true;
                            }
                        }
     
                    }
                    //RsSkuDomainQueryResult 如果disdpriceFlag为true则把hashMap  dataState设为-1,否则为1
                    if(disdpriceFlag){
                        hashMap.put("dataState", "-1");
                    }else{
                        hashMap.put("dataState", "1");
                    }
                    // The price result replaces the earlier dataState. For example, differing SKU
                    // counts ("-1") followed by a passing price check end as "1".
                    DisUtil.setMap(keyChannel,disChannel.getTenantCode() + "-" + disChannel.getChannelCode(),JsonUtil.buildNonNullBinder().toJson(hashMap));
                    
                }
                    
            }
        }
      

    }


}

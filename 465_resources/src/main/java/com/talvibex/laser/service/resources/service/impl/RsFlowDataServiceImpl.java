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

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService{
    public static final String SYS_CODE = "rs.RsFlowdataServiceImpl";


    private static EsEngineService esEngineService = null;
    private static OpEsEngineService opEsEngineService = null;
    private static ChEsEngineService chEsEngineService = null;
    private static NumEsEngineService numEsEngineService = null;
    private static Object lock = new Object();
    private static Object oplock = new Object();
    private static Object numlock = new Object();
    private static Object chlock = new Object();

    public static  String DISCHANNEL_TYPE_ONLINE="0";
    public static  String DISCHANNEL_TYPE_THRID="2";
public static  String DISCHANNEL_TYPE_STORE="1";

    public static  String DISCHANNEL_SALE="0";
    public static  String DISCHANNEL_CON="1";
    public static  String DISCHANNEL_BUS="2";
    public static  String DISCHANNEL_EXRF="3";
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
    RsChannelsendApiService rsChannelsendApiService;

    public RsFlowdataFinishMapper getRsFlowdataFinishMapper() {
        return rsFlowdataFinishMapper;
    }

    public void setRsFlowdataFinishMapper(RsFlowdataFinishMapper rsFlowdataFinishMapper) {
        this.rsFlowdataFinishMapper = rsFlowdataFinishMapper;
    }

    /**
     * The service is looked up from the application context on first use and cached in the field.
     * No lock is held, so concurrent first calls may each perform the lookup.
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
     * A null argument does nothing. Mapper failures are rethrown as ApiException.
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
     * A null or empty list does nothing, so insertBatch is never called with no rows.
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
     * Returns null instead of throwing when the database time cannot be read. Callers store that
     * null as is.
     */
    private Date getSysDate() {
        try {
            return rsFlowdataMapper.selectSysDate();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns 0 without calling the database if either code is empty. A negative count from the
     * mapper is logged and still returned.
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
            if(i<0){
                this.logger.error(SYS_CODE + ".deleteFlowDataModel.i", map.toString());
            }
            return i;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFlowDataModel.ex", e);
        }
    }

    @Override
    public void sendBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) {
        if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
            return ;
        }
        // The list is inserted first and then queued for indexing, so rows reach the put thread
        // only after insertion has succeeded. A failed insert throws before anything is queued.
        rsFlowDataList=this.saveBatchFlowDataList(rsFlowDataList);
        this.getEsEngineService().addPutPool(new EsEnginePutThread(this.getEsEngineService(), rsFlowDataList));
    }

    private List<RsFlowdata> saveBatchFlowDataList(List<RsFlowdata> rsFlowDataList){
        if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
            return null;
        }
        Date date = null;
        // The database time is fetched once per row, so rows in one batch can carry different
        // timestamps. If selectSysDate fails, the row gets null for both created and modified
        // dates.
        for (RsFlowdata rsFlowData : rsFlowDataList) {
            date = this.getSysDate();
            rsFlowData.setDataState(1);
            rsFlowData.setGmtCreate(date);
            rsFlowData.setGmtModified(date);
            // Each row gets a new fdCode for its tenant before the batch insert, and any fdCode
            // already set on the row is replaced.
            String fdCode = getNo(null, RsFlowdata.class.getSimpleName(), "fdCode", rsFlowData.getTenantCode());
            rsFlowData.setFdCode(fdCode);


            if (StringUtils.isNotBlank(rsFlowData.getSenddataCode())) {
            }
        }
        insertBatchFlowDataModel(rsFlowDataList);
        return rsFlowDataList;
    }

    @Override
    public List<RsFlowdata>  saveBatchFlowDataModel(List<RsFlowdata> rsFlowDataList) {
        if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
            return null;
        }
        return saveBatchFlowDataList(rsFlowDataList);
    }


    /**
     * The engine is created lazily under its own lock, and 150 poll threads are registered only on
     * first creation. Later calls return the same shared instance.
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
     * The same lazy-singleton pattern is used here with 60 poll threads, guarded by chlock so it
     * does not contend with the other engines.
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
     * Lazy singleton with 100 poll threads, guarded by numlock.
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
     * Lazy singleton with 100 poll threads, guarded by oplock.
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
     * Query errors are logged and count as 0, so the page still returns its rows with a record
     * count of zero.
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
     * The row query and the count use the same map, so paging keys such as startRow and rows are
     * visible to both.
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
            // Pages are read oldest first (GMT_CREATE asc), each page is handed to a put thread,
            // and the loop ends on an empty page, a short page, or after the page cap.
            do{
                // Each pass asks the engine for its start row, so paging follows the engine's own
                // cursor rather than the local startRow value.
                startRow=this.getEsEngineService().getStartRow();
                map.put("startRow",startRow);
                map.put("rows",this.getEsEngineService().getPage());
                result=this.queryRsFlowdataPage(map);
                if(null!=result&&null!=result.getPageTools()&&null!=result.getRows()&&!result.getRows().isEmpty()){
                    // This value is overwritten by getStartRow() at the top of the next pass.
                    startRow=result.getPageTools().getRecordCountNo();
                    this.getEsEngineService().addPutPool(new EsEnginePutThread(this.getEsEngineService(), result.getRows()));
                    // A page smaller than getPage() is taken as the last page. If the table size
                    // is an exact multiple of the page size, one more query runs and ends on an
                    // empty result.
                    if(result.getRows().size()!=this.getEsEngineService().getPage()){
                        flag=false;
                    }
                }else{
                    flag=false;
                }
                // Every pass waits three seconds, including the last one, so a load of n pages
                // blocks the caller for at least 3*n seconds.
                Thread.sleep(3000);
                xh++;
                // stop after at most 100 pages per load
                if(xh>100){
                    flag=false;
                }
            }while(flag);
            // The engine cursor is reset only after the loop ends normally. If an exception
            // escapes the loop, the reset is skipped.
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


}

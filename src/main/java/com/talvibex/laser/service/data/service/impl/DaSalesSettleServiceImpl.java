/*
 * Stores daily sales settlement records and reconciles them against the WeChat Pay trade bill and
 * the channel clearing records. The plain create, read, update and delete methods wrap
 * DaSalesSettleMapper, adding defaults, validation and row-count checks.
 * generateSalesSettlementStatements runs the daily job: getInputStream downloads yesterday's bill
 * and parseData splits it into one summary row and many detail rows, which are saved. Yesterday's
 * clearing records and contracts are then fetched through InternalRouter, and each clearing record
 * is matched to a stored detail by getSysData or companreSysAndOuter. Finally the summary row gets
 * the system count and the contract total. The mapper must be set through its setter before any
 * database method runs.
 */
package com.talvibex.laser.service.data.service.impl;

import com.wechat.pay.java.core.Config;
import com.wechat.pay.java.core.RSAAutoCertificateConfig;
import com.wechat.pay.java.core.http.AbstractHttpClient;
import com.wechat.pay.java.core.http.DefaultHttpClientBuilder;
import com.wechat.pay.java.core.util.IOUtil;
import com.wechat.pay.java.service.billdownload.BillDownloadService;
import com.wechat.pay.java.service.billdownload.model.GetTradeBillRequest;
import com.wechat.pay.java.service.billdownload.model.QueryBillEntity;
import com.talvibex.laser.service.data.dao.DaSalesSettleDetailsMapper;
import com.talvibex.laser.service.data.dao.DaSalesSettleMapper;
import com.talvibex.laser.service.data.domain.AllDataDomain;
import com.talvibex.laser.service.data.domain.CmChannelClearReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSettleDetailsDomain;
import com.talvibex.laser.service.data.domain.DaSalesSettleDomain;
import com.talvibex.laser.service.data.domain.DaSalesSettleReDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.model.DaSalesSettle;
import com.talvibex.laser.service.data.model.DaSalesSettleDetails;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.data.service.DaSalesSettleDetailsService;
import com.talvibex.laser.service.data.service.DaSalesSettleService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * logger and getNo are not declared here, so they come from BaseServiceImpl; getNo generates the
 * settle and detail codes.
 */
public class DaSalesSettleServiceImpl extends BaseServiceImpl implements DaSalesSettleService {
	
	//微信支付商户配置
	public static String merchantId = "YOUR_MERCHANT_ID";
	/**
	 * merchantId, privateKeyPath, merchantSerialNumber and apiV3key are read only by
	 * getInputStream to build the WeChat Pay SDK config, so the key file must be readable on the
	 * host that runs the job.
	 */
	public static String privateKeyPath = "/data/cert/728243877368496147/apiclient_key.pem";
	public static String merchantSerialNumber = "YOUR_MERCHANT_SERIAL_NUMBER";
	public static String apiV3key = "YOUR_API_V3_KEY";
	//获取自有平台订单数据
    @Autowired
    private DaOpsumOrderlistService daOpsumOrderlistService;
    /**
     * Used during reconciliation to look up detail rows by order or refund number, to insert
     * missing details and to move detail states away from 0.
     */
    @Autowired
    private DaSalesSettleDetailsService daSalesSettleDetailsService;

    /**
     * Calls other services by route name. The argument map carries the real query as a JSON string
     * under the key "map", and the reply comes back as a JSON string that is parsed here.
     */
    @Autowired
    private InternalRouter internalRouter;

    /**
     * Used directly for the bulk insert of parsed bill details, so the codes, timestamps and state
     * of those rows are filled in by hand before the insert.
     */
    @Autowired
    private DaSalesSettleDetailsMapper daSalesSettleDetailsMapper;


    /**
     * Prefix for log keys and ApiException codes, so each failure can be traced to the method that
     * raised it.
     */
    private static final String SYS_CODE = "daSalesSettleConstants.DaSalesSettleServiceImpl";
    

	/**
	 * Not autowired, unlike the other fields: it is injected through setDaSalesSettleMapper, and
	 * every private database helper depends on it being set first.
	 */
	private DaSalesSettleMapper daSalesSettleMapper;
    public void setDaSalesSettleMapper(DaSalesSettleMapper daSalesSettleMapper) {
        this.daSalesSettleMapper = daSalesSettleMapper;
    }

    /**
     * Takes the current time from the database rather than from the JVM clock. A failed query is
     * logged and yields null, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate(){
        try{
            return daSalesSettleMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the input is valid and otherwise a semicolon-ended message;
     * callers reject any non-blank result, so a missing tenant code stops a save or update before
     * the database is touched.
     */
    private String checksalesSettle(DaSalesSettleDomain daSalesSettleDomain) {
        if (null == daSalesSettleDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(daSalesSettleDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults before an insert. A null dataState becomes 0, a caller-supplied gmtCreate is
     * kept, gmtModified is overwritten every time, and a blank settle code is replaced by a
     * generated one scoped to the record's tenant.
     */
    private void setsalesSettleDefault(DaSalesSettle daSalesSettle) {
        if (null == daSalesSettle) {
            return;
        }

        if (null == daSalesSettle.getDataState()) {
            daSalesSettle.setDataState(0);
        }
        // A single database call supplies one timestamp, so a new row's gmtCreate and gmtModified
        // are identical.
        Date sysDate=getSysDate();
        if (null == daSalesSettle.getGmtCreate()) {
            daSalesSettle.setGmtCreate(sysDate);
        }
        daSalesSettle.setGmtModified(sysDate);
        if (StringUtils.isBlank(daSalesSettle.getSalesSettleCode())) {
            daSalesSettle.setSalesSettleCode(getNo(null, "DaSalesSettle", "daSalesSettle", daSalesSettle.getTenantCode()));
        }
        
    }

    /**
     * Returns 0 both for a failed query and for a real maximum of 0, so callers cannot tell the
     * two apart.
     */
    private int getsalesSettleMaxCode(){
        int maxCode =0;
        try{
            maxCode= daSalesSettleMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getsalesSettleMaxCode", e);
        }
        return maxCode ;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and the code keep the values loaded from
     * the existing row.
     */
    private void setsalesSettleUpdataDefault(DaSalesSettle daSalesSettle) {
        if (null == daSalesSettle) {
            return;
        }
        daSalesSettle.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is skipped silently; a mapper failure is rethrown as ApiException with the
     * original cause kept.
     */
    private void savesalesSettleModel(DaSalesSettle daSalesSettle) throws ApiException {
        if (null == daSalesSettle) {
            return;
        }
        try{
            daSalesSettleMapper.insert(daSalesSettle);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesalesSettleModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one insertBatch call; a null or empty list writes nothing and
     * raises no error.
     */
    private void savesalesSettleBatchModel(List<DaSalesSettle> daSalesSettleList) throws ApiException {
        if (null == daSalesSettleList || daSalesSettleList.isEmpty()){
            return;
        }
        try{
            daSalesSettleMapper.insertBatch(daSalesSettleList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesalesSettleBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when the id is null and when the query fails (the failure is only logged),
     * so callers see "not found" either way.
     */
    private DaSalesSettle getsalesSettleModelById(Integer salesSettleId) {
        if (null == salesSettleId) {
            return null;
        }
        DaSalesSettle daSalesSettle = null;
        try{
            daSalesSettle = daSalesSettleMapper.selectByPrimaryKey(salesSettleId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getsalesSettleModelById", e);
        }
        return daSalesSettle;
    }

    /**
     * The map must hold the tenant code and the settle code. A null or empty map returns null
     * without querying, and a query failure is logged and also returns null.
     */
    private DaSalesSettle getsalesSettleModelByCode(Map<String, Object> map) {
        DaSalesSettle daSalesSettle = null;
        if (null == map || map.isEmpty()){
            return daSalesSettle;
        }
        try{
            daSalesSettle = daSalesSettleMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getsalesSettleModelByCode", e);
        }
        return daSalesSettle;
    }

    /**
     * Exactly one deleted row counts as success; 0 or more than 1 throws. ApiException is thrown
     * here without a throws clause, so it is an unchecked exception.
     */
    private void delsalesSettleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return ;
        }
        int num=0;
        try{
            num = daSalesSettleMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delsalesSettleModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delsalesSettleModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: any affected-row count other than 1 throws ApiException.
     */
    private void deletesalesSettleModel(Integer salesSettleId) throws ApiException {
        if (null == salesSettleId) {
            return;
        }
        int num=0;
        try{
            num =daSalesSettleMapper.deleteByPrimaryKey(salesSettleId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletesalesSettleModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deletesalesSettleModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. A count other than 1 throws, so a row that vanished
     * between load and update is reported.
     */
    private void updatesalesSettleModel(DaSalesSettle daSalesSettle) throws ApiException {
        if (null == daSalesSettle) {
            return;
        }
        int num=0;
        try{
            num=daSalesSettleMapper.updateByPrimaryKey(daSalesSettle);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatesalesSettleModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updatesalesSettleModel.num");
        }
    }

    /**
     * The new and old states go to the mapper together. expmap entries are merged last, so they
     * can replace salesSettleId, dataState or oldDataState. Unlike delete and update, any positive
     * count is accepted and only 0 throws.
     */
    private void updateStatesalesSettleModel(Integer salesSettleId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == salesSettleId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("salesSettleId", salesSettleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try{
            num=daSalesSettleMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesalesSettleModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStatesalesSettleModel.null");
        }
    }

    /**
     * Only the code and the new state are checked here. The tenant code is passed even when blank,
     * so the public wrapper's tenant check is the one that guards it.
     */
    private void updateStatesalesSettleModelByCode(String tenantCode, String salesSettleCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(salesSettleCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salesSettleCode", salesSettleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try{
            num=daSalesSettleMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesalesSettleModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStatesalesSettleModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto either a fresh model or the already loaded one, which is
     * how updates overlay new values on the stored row. A copy failure is logged and returns null
     * instead of throwing.
     */
    private DaSalesSettle makesalesSettle(DaSalesSettleDomain daSalesSettleDomain, DaSalesSettle daSalesSettle) {
        if (null == daSalesSettleDomain) {
            return null;
        }
        if(null == daSalesSettle){
            daSalesSettle = new DaSalesSettle();
        }
        try{
            BeanUtils.copyAllPropertys(daSalesSettle,daSalesSettleDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makesalesSettle", e);
            return null;
        }

        return daSalesSettle;
    }

    /**
     * Converts a stored model into the response domain; a copy failure is logged and yields null.
     */
    private DaSalesSettleReDomain makeDaSalesSettleReDomain(DaSalesSettle daSalesSettle) {
        if (null == daSalesSettle) {
            return null;
        }
        DaSalesSettleReDomain daSalesSettleReDomain = new DaSalesSettleReDomain();
        try{
            BeanUtils.copyAllPropertys(daSalesSettleReDomain,daSalesSettle);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeDaSalesSettleReDomain", e);
            return null;
        }
        return daSalesSettleReDomain;
    }


    /**
     * A query failure is logged and yields null, so querysalesSettlePage can return a result whose
     * list is null.
     */
    private List<DaSalesSettle> querysalesSettleModelPage(Map<String, Object> parammap){
        try {
            return daSalesSettleMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querysalesSettleModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and yields 0, so the page total reads as empty rather than
     * failing.
     */
    private int countsalesSettle(Map<String, Object> map) {
        int count = 0;
        
        try {
            count = daSalesSettleMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countsalesSettle", e);
        }
        
        return count;
    }

    /**
     * Order is validate, copy, then defaults; validation throws before any code is generated or
     * any row is written.
     */
    private DaSalesSettle createDaSalesSettle(DaSalesSettleDomain daSalesSettleDomain) {
        String checkStr = this.checksalesSettle(daSalesSettleDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savesalesSettle.checksalesSettle", checkStr);
        }
        DaSalesSettle daSalesSettle = makesalesSettle(daSalesSettleDomain, null);
        this.setsalesSettleDefault(daSalesSettle);
        return daSalesSettle;
    }

    /**
     * Returns the settle code, generated if it was blank; callers that need the numeric id must
     * look the row up by this code.
     */
    @Override
    public String savesalesSettle(DaSalesSettleDomain daSalesSettleDomain) throws ApiException {
        DaSalesSettle daSalesSettle = this.createDaSalesSettle(daSalesSettleDomain);
        this.savesalesSettleModel(daSalesSettle);
        return daSalesSettle.getSalesSettleCode();
    }

    /**
     * Every domain is validated and defaulted before any insert, so one invalid entry throws and
     * nothing is saved. The returned code belongs to the last element; for example, with codes A,
     * B and C it returns C.
     */
    @Override
    public String savesalesSettleBatch(List<DaSalesSettleDomain> daSalesSettleDomainList) throws ApiException {
        if (null == daSalesSettleDomainList || daSalesSettleDomainList.isEmpty()){
            return null;
        }
        List<DaSalesSettle> daSalesSettleList = new ArrayList<DaSalesSettle>();
        String code="";
        for (DaSalesSettleDomain daSalesSettleDomain : daSalesSettleDomainList) {
            DaSalesSettle daSalesSettle=this.createDaSalesSettle(daSalesSettleDomain);
            code=daSalesSettle.getSalesSettleCode();
            daSalesSettleList.add(daSalesSettle);
        }
        this.savesalesSettleBatchModel(daSalesSettleList);
        return code;
    }

    /**
     * A null id is ignored. Passing map lets extra columns be set in the same state update.
     */
    @Override
    public void updatesalesSettleState(Integer salesSettleId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == salesSettleId) {
            return;
        }
        this.updateStatesalesSettleModel(salesSettleId, dataState, oldDataState,map);
    }

    /**
     * Blank tenant or settle codes are ignored rather than reported, so nothing is updated and no
     * error is raised.
     */
    @Override
    public void updatesalesSettleStateByCode(String tenantCode, String salesSettleCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(salesSettleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatesalesSettleModelByCode(tenantCode, salesSettleCode, dataState, oldDataState,map);
    }

    /**
     * Validation runs first, then the existing row is loaded by id; a missing row throws "数据为空"
     * before anything is written.
     */
    @Override
    public void updatesalesSettle(DaSalesSettleDomain daSalesSettleDomain) throws ApiException {
        String checkStr = this.checksalesSettle(daSalesSettleDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updatesalesSettle.checksalesSettle", checkStr);
        }
        DaSalesSettle oldDaSalesSettle =this.getsalesSettleModelById(daSalesSettleDomain.getSalesSettleId());
        if(null == oldDaSalesSettle){
            throw new ApiException(SYS_CODE+".updatesalesSettle.null", "数据为空");
        }
        DaSalesSettle daSalesSettle = makesalesSettle(daSalesSettleDomain,oldDaSalesSettle);
        this.setsalesSettleUpdataDefault(daSalesSettle);
        this.updatesalesSettleModel(daSalesSettle);
    }

    /**
     * A null id returns null without a query.
     */
    @Override
    public DaSalesSettle getsalesSettle(Integer salesSettleId) {
        if(null == salesSettleId){
            return null;
        }
        return this.getsalesSettleModelById(salesSettleId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deletesalesSettle(Integer salesSettleId) throws ApiException {
        if (null == salesSettleId) {
            return;
        }
        this.deletesalesSettleModel(salesSettleId);
    }

    /**
     * The list and the count run as separate queries with the same map. Only the record count is
     * set on PageTools; paging fields come from whatever the map carries.
     */
    @Override
    public QueryResult<DaSalesSettle> querysalesSettlePage(Map<String, Object> map) {
        List<DaSalesSettle> list=this.querysalesSettleModelPage(map);
        QueryResult<DaSalesSettle> result=new QueryResult<DaSalesSettle>();
        PageTools pt=new PageTools();
        pt.setRecordCount(this.countsalesSettle(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both codes must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public DaSalesSettle getsalesSettleByCode(String tenantCode, String salesSettleCode) throws ApiException {
        if (StringUtils.isBlank(salesSettleCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salesSettleCode", salesSettleCode);
        return this.getsalesSettleModelByCode(map);
    }

    /**
     * Blank codes are ignored; otherwise exactly one matching row must be deleted.
     */
    @Override
    public void deletesalesSettleByCode(String tenantCode, String salesSettleCode) throws ApiException {
        if (StringUtils.isBlank(salesSettleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salesSettleCode", salesSettleCode);
        this.delsalesSettleModelByCode(map);
    }

    /**
     * Daily reconciliation job: save yesterday's bill, fetch clearing records and contracts, match
     * each record to a detail, then update the summary row. Every exception is caught at the end
     * and only printed, so callers never see a failure, and rows written before the failure stay
     * written.
     */
    @Override
    public void generateSalesSettlementStatements() throws ApiException {
        logger.error(SYS_CODE + ".", "开始读取数据。。。。。。。");
        try{
            // getInputStream returns null when the bill cannot be fetched, and parseData turns
            // that null into a null result, which selects the empty-summary branch below.
            InputStream inputStream = getInputStream();
            //解析到数据库
            HashMap<String, Object> result = parseData(inputStream);

            boolean daState = true;

            //定义一个变量，接收插入之前的情况
            String salesSettleId;
            // With no bill a zero-valued summary row is still created, so the clearing records can
            // be attached to a settle id.
            if (null == result){
                logger.error(SYS_CODE + ".generateSalesSettlementStatements.result",result);
                //构建数据，交易单总表一条，交额数据0，其他数据0
                salesSettleId = structureSaleSettle(daState);

            }else {
                // parseData returns JSON strings, which are decoded back into typed lists here.
                List<DaSalesSettleDomain> daList = JsonUtil.buildNormalBinder().getJsonToList((String) result.get("daList"), DaSalesSettleDomain.class);
                List<DaSalesSettleDetailsDomain> daDetailsList = JsonUtil.buildNormalBinder().getJsonToList((String) result.get("daDetailsList"), DaSalesSettleDetailsDomain.class);
                logger.error(SYS_CODE + ".excelFileToObject.daList", JsonUtil.buildNormalBinder().toJson(result));
                logger.error(SYS_CODE + ".excelFileToObject.daDetailsList", JsonUtil.buildNormalBinder().toJson(daDetailsList));


                logger.error(SYS_CODE + ".", "向新增表插入数据。。。。。。");
                // The system-side totals start at zero; they are written only after
                // reconciliation, at the end of the job.
                for (DaSalesSettleDomain daSalesSettleDomain : daList) {//设置租户号
                    daSalesSettleDomain.setTenantCode("728243877368496147");
                    daSalesSettleDomain.setTotalOrderAmonutSys(BigDecimal.ZERO);
                    daSalesSettleDomain.setTotalOrderNumSys(0);
                }
                logger.error(SYS_CODE + ".start", "插入数据库。。。。。");
                // parseData yields one summary row per bill, so the returned code identifies that
                // row. It is read back by code because the batch insert returns no id.
                String salesSettleCode = savesalesSettleBatch(daList);
                QueryResult<DaSalesSettle> daSaleSttleByCode = querysalesSettlePage(new HashMap<String, Object>() {{
                    put("tenantCode", "728243877368496147");
                    put("salesSettleCode", salesSettleCode);
                }});
                // Kept as a String because the detail domains store salesSettleId as a String; it
                // is parsed back to int for the summary state updates. get(0) expects the saved
                // row to be found.
                salesSettleId = String.valueOf(daSaleSttleByCode.getList().get(0).getSalesSettleId());
                if (ListUtil.isNotEmpty(daDetailsList)) {
                    for (DaSalesSettleDetailsDomain daSalesSettleDetailsDomain : daDetailsList) {
                        // Every parsed detail is tied to the new summary row and to the fixed
                        // tenant before insert.
                        daSalesSettleDetailsDomain.setSalesSettleId(salesSettleId);
                        daSalesSettleDetailsDomain.setTenantCode("728243877368496147");
                    }

                }
                // Details are built by hand because the mapper is called directly: each gets state
                // 0, a fresh database timestamp and a generated detail code.
                List<DaSalesSettleDetails> daSalesSettleDetailsList = new ArrayList<>();
                for (DaSalesSettleDetailsDomain daSalesSettleDetailsDomain : daDetailsList) {
                    DaSalesSettleDetails daSalesSettleDetails = new DaSalesSettleDetails();
                    BeanUtils.copyAllPropertysNotNull(daSalesSettleDetails, daSalesSettleDetailsDomain);
                    daSalesSettleDetails.setDataState(0);
                    Date date = getSysDate();
                    daSalesSettleDetails.setGmtCreate(date);
                    daSalesSettleDetails.setGmtModified(date);
                    daSalesSettleDetails.setSalesSettleDetailsCode(getNo(null, "DaSalesSettleDetails", "daSalesSettleDetails", daSalesSettleDetails.getTenantCode()));
                    daSalesSettleDetailsList.add(daSalesSettleDetails);
                }
                daSalesSettleDetailsMapper.insertBatch(daSalesSettleDetailsList);
            }
            logger.error(SYS_CODE + ".success", "插入数据库。。。。。");



            //新表中已经存在数据
            //获取昨天的开始时间和结束时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Yesterday's window is built as text, for example "<yesterday> 00:00:00" to
            // "<yesterday> 23:59:59", then parsed in the JVM's default time zone.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date yesterdayStartTime = simpleDateFormat1.parse(simpleDateFormat.format(DateUtils.addDays(new Date(), -1)) + " 00:00:00");
            Date yesterdayEndTime = simpleDateFormat1.parse(simpleDateFormat.format(DateUtils.addDays(new Date(), -1)) + " 23:59:59");
            //对账逻辑
            logger.error(SYS_CODE + ".", "比对逻辑开始。。。。");
            
            //查询出清结算数据
            Map<String, Object> paramMap = new HashMap<String, Object>() {{
                // Clearing query filter: the fixed tenant and yesterday's start and end times.
                put("tenantCode", "728243877368496147");
                put("startDate", yesterdayStartTime);
                put("endDate", yesterdayEndTime);
            }};
            logger.error(SYS_CODE + ".", "远程调用1.开始。。。。。。。。");
            // The non-null binder leaves out null keys from the JSON sent under "map".
            Map<String, Object> map1 = new HashMap<String, Object>() {{
                put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
            }};
            String channelClearResult = (String) internalRouter.inInvoke("cm.channelClear.querychannelClearPage", map1);
            logger.error(SYS_CODE + ".", "远程调用1.结束。。。。。。。。"+channelClearResult);
            // The reply is first parsed as a generic SupQueryResult, then its list is serialized
            // again and parsed as CmChannelClearReDomain, because the generic list holds untyped
            // entries.
            SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(channelClearResult, SupQueryResult.class);
            List<CmChannelClearReDomain> chanenelClearList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CmChannelClearReDomain.class);


            logger.error(SYS_CODE + ".chanenelClearList1", JsonUtil.buildNormalBinder().toJson(chanenelClearList));
            logger.error(SYS_CODE + ".chanenelClearList1.size", chanenelClearList.size());


            // With no clearing records and a parsed bill, the summary moves from state 0 to 1 and
            // the job stops. In the empty-bill branch the summary stays at 0, and the system
            // totals stay zero in both cases.
            if (null == chanenelClearList || ListUtil.isEmpty(chanenelClearList)){
                logger.error(SYS_CODE + "generateSalesSettlementStatements.map1", JsonUtil.buildNormalBinder().toJson(map1));
                if (null != result)
                    updatesalesSettleState(Integer.parseInt(salesSettleId), 1, 0,null);
                return;
            }



            logger.error(SYS_CODE + ".", "远程调用2.开始。。。。。。。。");
            //退款的清结算记录，查询对应的合同
            for (CmChannelClearReDomain cmChannelClearReDomain : chanenelClearList) {
                // Each refund record makes one remote call to find its contract by the payment
                // order memo. The contract is attached to the record so getSysData can use its
                // creation time.
                if (cmChannelClearReDomain.getDicClearCode().equals("PAYOUT")) {
                    Map<String, Object> map = new HashMap<>();
                    Map<String, Object> parMap = new HashMap<>();
                    map.put("contractBillcode", cmChannelClearReDomain.getPaymentOrderMemo());
                    map.put("tenantCode", "728243877368496147");
                    parMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
                    String ocContractStr = (String) internalRouter.inInvoke("oc.contract.getContractByCode", parMap);
                    logger.error(SYS_CODE + ".ocContractStr", ocContractStr);
                    OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(ocContractStr, OcContractReDomain.class);
                    logger.error(SYS_CODE + ".ocContractStr", ocContractReDomain);
                    cmChannelClearReDomain.setOcContractReDomain(ocContractReDomain);
                }

            }
            logger.error(SYS_CODE + ".", "远程调用2.结束。。。。。。。。");


            logger.error(SYS_CODE + ".chanenelClearList2", JsonUtil.buildNormalBinder().toJson(chanenelClearList));

            //查出清结算中支付成功的订单信息
            String payClearBiliCodeStr = chanenelClearList.stream().filter(item -> item.getDicClearCode().equals("PAY")).
                    map(CmChannelClearReDomain::getBusinessOrderno).collect(Collectors.joining(","));
            logger.error(SYS_CODE + ".payClearBiliCodeStr", payClearBiliCodeStr);


            Map<String, Object> map = new HashMap<String, Object>() {{
                put("contractBillcode", payClearBiliCodeStr);
                put("tenantCode", "728243877368496147");
            }};
            //查询出合同数据
            Map<String, Object> parMap = new HashMap<>();
            parMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
            logger.error(SYS_CODE + ".", "远程调用3.开始。。。。。。。。");



            //查询支付订单对应的合同
            String ocContractStr = (String) internalRouter.inInvoke("oc.contract.queryContractPageReDomain", parMap);
            SupQueryResult ocQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocContractStr, SupQueryResult.class);
            List<OcContractReDomain> payClearContractList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocQueryResult.getList()), OcContractReDomain.class);

            // Without contracts the job stops before comparing details, so neither the summary
            // state nor its system totals are updated.
            if (ListUtil.isEmpty(payClearContractList)) {
                logger.error(SYS_CODE + "generateSalesSettlementStatements.map3", "数据有问题");
                logger.error(SYS_CODE + "generateSalesSettlementStatements.map3", JsonUtil.buildNormalBinder().toJson(parMap));
                return;//停止对账
            }
            //业务系统查询出合同中的实际金额总和
            BigDecimal actualContractMoneySup = payClearContractList.stream()
                    .filter(item -> item.getDataBmoney() != null)
                    .map(OcContractDomain::getDataBmoney)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // Null amounts are skipped and a total of zero or less is stored as zero; for example,
            // 120.00, null and 30.50 give 150.50, while a sum of -5 gives 0.
            actualContractMoneySup = (null != actualContractMoneySup && actualContractMoneySup.compareTo(BigDecimal.ZERO) > 0) ? actualContractMoneySup : BigDecimal.ZERO;

            logger.error(SYS_CODE + ".", "远程调用3.结束。。。。。。。。");
            //对比清结算和微信支付的账单，查看订单编号、支付金额
            for (CmChannelClearReDomain cmChannelClearReDomain : chanenelClearList) {
                HashMap<String, Object> dadetailsMap = new HashMap<>();
                dadetailsMap.put("tenantCode","728243877368496147");

                //如果是支付，则用订单号查询，查看支付金额是否一致
                //如果是退款，则用退款编号单号查询，查看退款金额是否一致；

                String channelClearSeqno = cmChannelClearReDomain.getChannelClearSeqno();
                String dicClearCode = cmChannelClearReDomain.getDicClearCode();
                if ("PAY".equals(dicClearCode)){//支付
                    dadetailsMap.put("merchantOrderNo",channelClearSeqno);
                    dadetailsMap.put("tradeState","SUCCESS");
                }else if ("PAYOUT".equals(dicClearCode)){
                    dadetailsMap.put("merchantRefundNo",channelClearSeqno);
                    dadetailsMap.put("tradeState","REFUND");
                }

                QueryResult<DaSalesSettleDetails> daSalesSettleDetailsQueryResult = daSalesSettleDetailsService.querysalesSettleDetailsPage(dadetailsMap);

                logger.error(SYS_CODE + ".daSalesSettleDetailsQueryResult", JsonUtil.buildNormalBinder().toJson(daSalesSettleDetailsQueryResult));
                // No matching detail means the bill lacks this record, so getSysData inserts one
                // built from the clearing data.
                if (ListUtil.isEmpty(daSalesSettleDetailsQueryResult.getList())){
                    //走这里，则是系统漏了订单。
                    logger.error(SYS_CODE + ".dadetailsMap", JsonUtil.buildNormalBinder().toJson(dadetailsMap));
                    //查询为空，需要插入一条数据到详情表
                    getSysData(cmChannelClearReDomain, channelClearSeqno, dicClearCode, salesSettleId, daState);
                }else {
                    //不为空，则比较编号和金额就可以
                    DaSalesSettleDetails daSalesSettleDetails = daSalesSettleDetailsQueryResult.getList().get(0);
                    // Only the first match is compared when several details share the number.
                    companreSysAndOuter(daSalesSettleDetails, cmChannelClearReDomain, dicClearCode, salesSettleId, daState);
                }
            }


            // Reloads every detail of this summary after the per-record updates, so the states
            // written by getSysData and companreSysAndOuter are counted.
            QueryResult<DaSalesSettleDetails> queryResult = daSalesSettleDetailsService.querysalesSettleDetailsPage(new HashMap<String, Object>() {{
                put("tenantCode", "728243877368496147");
                put("salesSettleId", salesSettleId);
            }});
            if (null == queryResult || null == queryResult.getList()){
                logger.error(SYS_CODE + ".queryResult", "数据异常");
                // 抛出异常
                throw new RuntimeException("数据异常");
            }
            // If any detail is not in state 3 (matched), the summary moves from state 0 to 1. For
            // example, states 3, 3 and 2 give a count of 1, so the state changes; if all are 3 the
            // summary stays 0.
            long count = queryResult.getList().stream().filter(item -> item.getDataState()!=3).count();
            if (count > 0){
                updatesalesSettleState(Integer.parseInt(salesSettleId), 1, 0,null);
            }

            //数据对账完成之后，给表的字段赋值
            int size = (int) queryResult.getList().stream().filter(item -> item.getDataState() != 0).count();
            // A fresh model carries only the id, tenant and the two system totals, so the
            // selective update is handed just these fields.
            DaSalesSettle daSalesSettle = new DaSalesSettle();
            daSalesSettle.setSalesSettleId(Integer.valueOf(salesSettleId));
            daSalesSettle.setTotalOrderNumSys(size);
            daSalesSettle.setTotalOrderAmonutSys(actualContractMoneySup);
            daSalesSettle.setTenantCode("728243877368496147");

            daSalesSettleMapper.updateByPrimaryKeySelective(daSalesSettle);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds a summary with every count and amount at zero for days without a bill. It saves it
     * through savesalesSettle so codes and defaults apply, then reads it back by code to return
     * its id as a String.
     */
    private String structureSaleSettle(boolean daState) {
        DaSalesSettleDomain daSalesSettleDomain = new DaSalesSettleDomain();
        daSalesSettleDomain.setTenantCode("728243877368496147");
        daSalesSettleDomain.setTotalOrderNum(0);
        daSalesSettleDomain.setTotalOrderAmonutDue(BigDecimal.ZERO);
        daSalesSettleDomain.setTotalRefundAmonut(BigDecimal.ZERO);
        daSalesSettleDomain.setTotalRefundVouAmonut(BigDecimal.ZERO);
        daSalesSettleDomain.setTotalHandleAmount(BigDecimal.ZERO);
        daSalesSettleDomain.setTotalOrderAmonut(BigDecimal.ZERO);
        daSalesSettleDomain.setTotalRefundReqAmonut(BigDecimal.ZERO);
        daSalesSettleDomain.setTotalOrderAmonutSys(BigDecimal.ZERO);
        daSalesSettleDomain.setTotalOrderNumSys(0);
        logger.error(SYS_CODE + ".generateSalesSettlementStatements.structureSaleSettle", daSalesSettleDomain);
        String salesSettleCode = savesalesSettle(daSalesSettleDomain);
        QueryResult<DaSalesSettle> daSaleSttleByCode = querysalesSettlePage(new HashMap<String, Object>() {{
            put("tenantCode", "728243877368496147");
            put("salesSettleCode", salesSettleCode);
        }});
        String salesSettleId = String.valueOf(daSaleSttleByCode.getList().get(0).getSalesSettleId());
        return salesSettleId;
    }

    //当系统没有数据时，要联动改动子表
    private void getSysData(CmChannelClearReDomain cmChannelClearReDomain, String channelClearSeqno, String dicClearCode, String salesSettleId, boolean daState) {
        // The goods name is set to the business order number, the same field companreSysAndOuter
        // checks, so a later match on this number passes the name test.
        DaSalesSettleDetailsDomain daSalesSettleDetailsDomain = new DaSalesSettleDetailsDomain();
        daSalesSettleDetailsDomain.setTenantCode("728243877368496147");
        daSalesSettleDetailsDomain.setSalesSettleId(salesSettleId);//商品名称，交易时间，退款金额，订单金额
        daSalesSettleDetailsDomain.setGoodsName(cmChannelClearReDomain.getBusinessOrderno());
        //交易时间：有合同时取合同的创建时间，否则取清结算记录的创建时间
        daSalesSettleDetailsDomain.setTradingTime(cmChannelClearReDomain.getGmtCreate());
        if (!EmptyUtil.isEmpty(cmChannelClearReDomain.getOcContractReDomain())) {
            daSalesSettleDetailsDomain.setTradingTime(cmChannelClearReDomain.getOcContractReDomain().getGmtCreate());
        }

        // PAY fills the order number and order amount, PAYOUT the refund number and refund amount;
        // any other code fills neither.
        if ("PAY".equals(dicClearCode)) {
            daSalesSettleDetailsDomain.setTradeState("SUCCESS");
            daSalesSettleDetailsDomain.setMerchantOrderNo(channelClearSeqno);//商户订单号
            daSalesSettleDetailsDomain.setOrderAmount(cmChannelClearReDomain.getOrderAmount());//订单、支付金额
        } else if ("PAYOUT".equals(dicClearCode)) {
            daSalesSettleDetailsDomain.setTradeState("REFUND");
            daSalesSettleDetailsDomain.setMerchantRefundNo(channelClearSeqno);
            daSalesSettleDetailsDomain.setRefundAmonut(cmChannelClearReDomain.getOrderAmount());//商品的退款金额
        }
        // The row is saved with state 0 and then moved to 1, which marks a record present in
        // clearing data but absent from the bill; the summary step counts it as non-zero and not
        // matched.
        String salesSettleDetailsCode = daSalesSettleDetailsService.savesalesSettleDetails(daSalesSettleDetailsDomain);
        daSalesSettleDetailsService.updatesalesSettleDetailsStateByCode("728243877368496147", salesSettleDetailsCode, 1, 0,null);
    }

    //当系统存在时，本地和外部系统数据进行对比
    //比较商品名称与业务单号，支付则对比支付金额，否则对比退款金额。
    private void companreSysAndOuter(DaSalesSettleDetails daSalesSettleDetails, CmChannelClearReDomain cmChannelClearReDomain, String dicClearCode, String salesSettleId, boolean daState) {
        // Writes state 2 on the first mismatch and state 3 when everything agrees, each time
        // moving from state 0. The amounts are compared with compareTo, so 10.0 and 10.00 count as
        // equal.
        if (!daSalesSettleDetails.getGoodsName().equals(cmChannelClearReDomain.getBusinessOrderno())){
            //对账状态改为对账异常
            daSalesSettleDetailsService.updatesalesSettleDetailsStateByCode("728243877368496147", daSalesSettleDetails.getSalesSettleDetailsCode(), 2, 0,null);
            return;
        }


        if ("PAY".equals(dicClearCode)) {
            if (daSalesSettleDetails.getOrderAmount().compareTo(cmChannelClearReDomain.getOrderAmount()) != 0) {
                //对账状态改为对账异常
                daSalesSettleDetailsService.updatesalesSettleDetailsStateByCode("728243877368496147", daSalesSettleDetails.getSalesSettleDetailsCode(), 2, 0,null);
                return;
            }
        } else {
            if (daSalesSettleDetails.getRefundAmonut().compareTo(cmChannelClearReDomain.getOrderAmount()) != 0) {
                //对账状态改为对账异常
                daSalesSettleDetailsService.updatesalesSettleDetailsStateByCode("728243877368496147", daSalesSettleDetails.getSalesSettleDetailsCode(), 2, 0,null);
                return;
            }
        }


        // State 3 is written only after the goods name and the relevant amount both match.
        daSalesSettleDetailsService.updatesalesSettleDetailsStateByCode("728243877368496147", daSalesSettleDetails.getSalesSettleDetailsCode(), 3, 0,null);
    }

    /**
     * Queries yesterday's own-platform order statistics and copies the first summary row's order
     * count and contract amount into the domain's system totals; an empty result leaves them
     * unchanged.
     */
    private void setDaSalesSys(DaSalesSettleDomain daSalesSettleDomain) {
        logger.error(SYS_CODE + ".setDaSalesSys", "系统赋值开始。。。。。。");

        // LocalDate.now uses the JVM's default time zone, so "yesterday" follows the server clock.
        LocalDate previousDate = LocalDate.now().minusDays(1);// 获取昨天的日期
        // 定义日期格式
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // 格式化日期并追加具体时间
        String previousDateStr = previousDate.format(fmt);
        String startTimeStr = previousDateStr + " 00:00:00";
        String endTimeStr = previousDateStr + " 23:59:59";
        // 定义日期时间格式
        DateTimeFormatter fmt2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // 将字符串转换为LocalDateTime
        LocalDateTime startTime = LocalDateTime.parse(startTimeStr, fmt2);
        // Both bounds are whole seconds, so the window runs from 00:00:00 to 23:59:59 of
        // yesterday.
        LocalDateTime endTime = LocalDateTime.parse(endTimeStr, fmt2);

        // The fixed member, tenant and channel codes restrict the statistics to a single channel.
        HashMap<String, Object> daOpSumMap = new HashMap<String, Object>() {{
            put("memberCode", "20000210463648");
            put("tenantCode", "728243877368496147");
            put("channelCode", "728296217517314110");//自有平台的渠道号
            put("startTime", startTime);
            put("endTime", endTime);
        }};
        QueryResult<AllDataDomain> allDataDomainQueryResult = daOpsumOrderlistService.queryMasterStatistics(daOpSumMap);
        logger.error(SYS_CODE + ".allDataDomainQueryResult", JsonUtil.buildNormalBinder().toJson(allDataDomainQueryResult.getList()));
        // orderNumAll is converted through toString and then parsed as an int, so a value like 42
        // works but "42.0" throws NumberFormatException.
        if (ListUtil.isNotEmpty(allDataDomainQueryResult.getList())) {
            AllDataDomain allDataDomain = allDataDomainQueryResult.getList().get(0);//获取汇总的数据
            daSalesSettleDomain.setTotalOrderNumSys(Integer.parseInt(allDataDomain.getOrderNumAll().toString()));
            daSalesSettleDomain.setTotalOrderAmonutSys(allDataDomain.getActualContractMoneyAll());
        }
        logger.error(SYS_CODE + ".setDaSalesSys", "系统赋值结束。。。。。。");
    }

    //获取输入流
    public static InputStream getInputStream() throws Exception{

        // 商户号、商户私钥路径、商户API证书序列号、商户API v3密钥
        Config config = new RSAAutoCertificateConfig.Builder()
                .merchantId(merchantId)
                .privateKeyFromPath(privateKeyPath)
                .merchantSerialNumber(merchantSerialNumber)
                .apiV3Key(apiV3key)
                .build();

        // The bill service and the download client share one config, so both the bill request and
        // the file download are signed with the same merchant credentials.
        BillDownloadService service = new BillDownloadService.Builder().config(config).build();
        GetTradeBillRequest request = new GetTradeBillRequest();
        LocalDate previousDate = LocalDate.now().minusDays(1);// 获取昨天的日期
        System.out.println("previousDate: " + previousDate);
        // LocalDate.toString gives the yyyy-MM-dd text that the bill request expects.
        request.setBillDate(previousDate.toString());
        QueryBillEntity tradeBill = null;
        // Any failure of the bill request, not only a missing bill, returns null, which callers
        // treat as "no bill today".
        try {
            tradeBill = service.getTradeBill(request);
        }catch (Exception e){
            System.out.println("请求的账单文件不存在");
            return null;
        }
        String downloadUrl = tradeBill.getDownloadUrl();

        // The raw download stream is returned unread and is not closed here; parseData reads it
        // completely.
        AbstractHttpClient build = new DefaultHttpClientBuilder().config(config).build();
        InputStream download= null;

        download=build.download(downloadUrl);

        return download;
    }

    /**
     * 解析账单数据：明细行转为详情，最后一行汇总数据转为总表
     * */
    private static HashMap<String, Object> parseData(InputStream download) throws IOException, ParseException {
        if (null == download){
            return null;
        }
        HashMap<String, Object> result = new HashMap<>();
        List<DaSalesSettleDomain> daList = new ArrayList<>();
        List<DaSalesSettleDetailsDomain> daDetailsList = new ArrayList<>();

        /**
         将文件流读取为一个字符串
         */
        String data = IOUtil.toString(download);
        /**
         * 获取数据后将数据按行进行分割
         */
        String[] split = data.split("\\n");
        List<String[]> dataRemoveHeader = new ArrayList<>();
        //移除表头和汇总表头，将其他数据生成一个新的集合
        for(int i = 0; i<split.length; i++){
            if (i == 0 || i == split.length-2){

            }else {
                // Columns are read by position: detail rows are read up to index 26 and the
                // summary row up to index 6.
                String[] rowSplit = split[i].split(",");
                for (int j = 0; j < rowSplit.length; j++) {
                    rowSplit[j] = rowSplit[j].replace("`", "");
                }
                dataRemoveHeader.add(rowSplit);
            }
        }
        //处理对应的逻辑
        for (int i = 0; i < dataRemoveHeader.size()/*直接从集合长度来确定循环次数*/; i++) {
            String[] rowSplit = dataRemoveHeader.get(i);
            // Only the last remaining row is treated as the summary, so daList holds at most one
            // element.
            if (i == dataRemoveHeader.size()-1){
                DaSalesSettleDomain daSalesSettle = new DaSalesSettleDomain();
                daSalesSettle.setTotalOrderNum(Integer.valueOf(rowSplit[0]));
                daSalesSettle.setTotalOrderAmonutDue(new BigDecimal(rowSplit[1]));
                daSalesSettle.setTotalRefundAmonut(new BigDecimal(rowSplit[2]));
                daSalesSettle.setTotalRefundVouAmonut(new BigDecimal(rowSplit[3]));
                daSalesSettle.setTotalHandleAmount(new BigDecimal(rowSplit[4]));
                daSalesSettle.setTotalOrderAmonut(new BigDecimal(rowSplit[5]));
                // Rows are split only on \n, so the last summary field can still carry a \r; it is
                // stripped before the number is parsed.
                daSalesSettle.setTotalRefundReqAmonut(new BigDecimal(rowSplit[6].replaceAll("(\\\r\\\n|\\\r|\\\n|\\\n\\\r)", "")));
                daList.add(daSalesSettle);

            }else{
                //明细行数据赋值
                DaSalesSettleDetailsDomain daSalesSettleDetailsDomain = new DaSalesSettleDetailsDomain();
                // A new formatter is created for each row. An unparseable time throws
                // ParseException, and a non-numeric amount throws NumberFormatException, to the
                // caller.
                daSalesSettleDetailsDomain.setTradingTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowSplit[0]));
                daSalesSettleDetailsDomain.setOfficalId(rowSplit[1]);
                daSalesSettleDetailsDomain.setMerchantNo(rowSplit[2]);
                daSalesSettleDetailsDomain.setSpeMerchantNo(rowSplit[3]);
                daSalesSettleDetailsDomain.setDeviceNo(rowSplit[4]);
                daSalesSettleDetailsDomain.setWechatOrderNo(rowSplit[5]);
                daSalesSettleDetailsDomain.setMerchantOrderNo(rowSplit[6]);
                daSalesSettleDetailsDomain.setUserId(rowSplit[7]);
                daSalesSettleDetailsDomain.setTradeType(rowSplit[8]);
                daSalesSettleDetailsDomain.setTradeState(rowSplit[9]);
                daSalesSettleDetailsDomain.setPaymentBank(rowSplit[10]);
                daSalesSettleDetailsDomain.setCurrency(rowSplit[11]);
                daSalesSettleDetailsDomain.setOrderAmonutDue(new BigDecimal(rowSplit[12]));
                daSalesSettleDetailsDomain.setVouAmonut(new BigDecimal(rowSplit[13]));
                daSalesSettleDetailsDomain.setWechatRefundNo(rowSplit[14]);
                daSalesSettleDetailsDomain.setMerchantRefundNo(rowSplit[15]);
                daSalesSettleDetailsDomain.setRefundAmonut(new BigDecimal(rowSplit[16]));
                daSalesSettleDetailsDomain.setRefundVouAmonut(new BigDecimal(rowSplit[17]));
                daSalesSettleDetailsDomain.setRefundType(rowSplit[18]);
                daSalesSettleDetailsDomain.setRefundState(rowSplit[19]);
                daSalesSettleDetailsDomain.setGoodsName(rowSplit[20]);
                daSalesSettleDetailsDomain.setMerchantDataPac(rowSplit[21]);
                daSalesSettleDetailsDomain.setHandleAmount(new BigDecimal(rowSplit[22]));
                daSalesSettleDetailsDomain.setHandleAmountRate(rowSplit[23]);
                daSalesSettleDetailsDomain.setOrderAmount(new BigDecimal(rowSplit[24]));
                daSalesSettleDetailsDomain.setRefundReqAmonut(new BigDecimal(rowSplit[25]));
                daSalesSettleDetailsDomain.setRateMemo(rowSplit[26]);
                daDetailsList.add(daSalesSettleDetailsDomain);
            }

        }

        // Both lists are returned as JSON strings under daList and daDetailsList, and the caller
        // decodes them again.
        result.put("daList", JsonUtil.buildNormalBinder().toJson(daList));
        result.put("daDetailsList", JsonUtil.buildNormalBinder().toJson(daDetailsList));
        return result;
    }

    // 将InputStream转换为文件
    public static void saveToFile(InputStream inputStream,  File outputFile) throws Exception {
        // Any existing file is deleted first; the input is then copied in 1024-byte chunks until
        // read returns -1. Only the output stream is closed here.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        try (OutputStream outputStream = new FileOutputStream(outputFile)) {
            int length;
            byte[] buffer = new byte[1024]; // 定义一个缓冲区用于读取文件

            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }
    }

    /**
     * Standalone run of download and parse without the database; it prints "11" when no bill could
     * be fetched.
     */
    public static void main(String[] args) {

        System.out.println(LocalDate.now().minusDays(1).toString());
        try {
            InputStream inputStream = getInputStream();
            HashMap<String, Object> result = parseData(inputStream);
            if (null == result){
                System.out.println("11");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

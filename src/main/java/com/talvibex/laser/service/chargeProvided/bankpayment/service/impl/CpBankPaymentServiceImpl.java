/*
 * Keeps tenant-scoped bank payment records: incoming domain objects are validated, copied onto
 * model beans, given defaults and written through the mapper, while reads, deletes and state
 * changes go to the mapper by id or by tenant plus code. A single save or update also turns the
 * stored record into a recharge-send entry, saves it through the recharge-send service, and hands
 * the saved entries to the shared send service's put pool. The mapper and recharge-send service
 * come in through setters and must both be set before any public method runs. Read helpers log a
 * mapper failure and return null or 0, while write helpers wrap it in ApiException and check the
 * affected row count.
 */
package com.talvibex.laser.service.chargeProvided.bankpayment.service.impl;

import com.talvibex.laser.service.chargeProvided.bankpayment.dao.CpBankPaymentMapper;
import com.talvibex.laser.service.chargeProvided.bankpayment.domain.CpBankPaymentDomain;
import com.talvibex.laser.service.chargeProvided.bankpayment.domain.CpBankPaymentReDomain;
import com.talvibex.laser.service.chargeProvided.bankpayment.model.CpBankPayment;
import com.talvibex.laser.service.chargeProvided.bankpayment.service.CpBankPaymentService;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendDomain;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendPutThread;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendService;
import com.talvibex.laser.service.chargeProvided.recharge.service.impl.CpRechargeServiceImpl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CpBankPayment 服务实现
 */
public class CpBankPaymentServiceImpl  extends BaseServiceImpl    implements CpBankPaymentService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the method that built the code.
     */
    private static final String SYS_CODE = "cp.CpBankPaymentServiceImpl";

    /**
     * Data access for the bank payment table; every read and write in this class goes through it.
     */
    private CpBankPaymentMapper cpBankPaymentMapper;
    /**
     * Stores the recharge-send entries built after a single save or update.
     */
    private CpRechargeSendService cpRechargeSendService;

    public CpRechargeSendService getCpRechargeSendService() {
        return cpRechargeSendService;
    }

    public void setCpRechargeSendService(CpRechargeSendService cpRechargeSendService) {
        this.cpRechargeSendService = cpRechargeSendService;
    }

    public void setCpBankPaymentMapper(CpBankPaymentMapper cpBankPaymentMapper) {
        this.cpBankPaymentMapper = cpBankPaymentMapper;
    }
	/**
	 * Uses the database's clock rather than the JVM's. On a mapper failure it logs and returns
	 * null, so callers that stamp timestamps with it then write null dates.
	 */
	private Date getSysDate(){
		try{
			return this.cpBankPaymentMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

 	/**
 	 * Returns an empty string when the input is valid; otherwise messages build up, each ending in
 	 * ";", e.g. a blank tenant code gives "TenantCode为空;". A null argument returns early with its
 	 * own message.
 	 */
 	private String checkbankPayment(CpBankPaymentDomain cpBankPaymentDomain) {
        String err = "";
        if (null == cpBankPaymentDomain) {
            return "参数为空";
        }

		if (StringUtils.isBlank(cpBankPaymentDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }

        return err;
    }

    /**
     * Fills only what the caller left empty, except gmtModified, which is always overwritten.
     * Example: dataState null becomes 0, and an already set gmtCreate is kept.
     */
    private void setbankPaymentDefault(CpBankPayment cpBankPayment) {
        if (null == cpBankPayment) {
            return;
        }
        if(null == cpBankPayment.getDataState()){
            cpBankPayment.setDataState(0);
        }
        // One clock read serves both timestamps, so a new record gets identical gmtCreate and
        // gmtModified.
        Date sysDate = this.getSysDate();
        if(null == cpBankPayment.getGmtCreate()){
            cpBankPayment.setGmtCreate(sysDate);
        }
        cpBankPayment.setGmtModified(sysDate);
        // A code is generated only when none was supplied, using the record's tenant code, so a
        // caller-provided code is kept as is.
        if(StringUtils.isBlank(cpBankPayment.getBankpaymentCode())){
            cpBankPayment.setBankpaymentCode(getNo(null, "CpBankPayment", "cpBankPayment", cpBankPayment.getTenantCode()));
        }
    }
    /**
     * Gives the mapper's maximum code, or 0 when the query throws.
     */
    private int getbankPaymentMaxCode() {
        int maxCode = 0;
        try {
            return cpBankPaymentMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getbankPaymentMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only the modification time is refreshed; gmtCreate and dataState are left as
     * loaded.
     */
    private void setbankPaymentUpdataDefault(CpBankPayment cpBankPayment) {
        if (null == cpBankPayment) {
            return;
        }

        cpBankPayment.setGmtModified(this.getSysDate());
    }

    private void savebankPaymentModel(CpBankPayment cpBankPayment) throws ApiException {
        if (null == cpBankPayment) {
            return;
        }
        try {
            cpBankPaymentMapper.insert(cpBankPayment);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savebankPaymentModel.ex", e);
        }
    }

    /**
     * An empty or null list is a no-op, so the mapper is never asked to insert an empty batch.
     */
    private void savebankPaymentBatchModel(List<CpBankPayment> cpBankPaymentList) throws ApiException {
        if (null == cpBankPaymentList || cpBankPaymentList.isEmpty()) {
            return;
        }
        try {
            cpBankPaymentMapper.insertBatch(cpBankPaymentList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savebankPaymentBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and shows up as null, the same as a missing row, so callers
     * cannot tell the two apart.
     */
    private CpBankPayment getbankPaymentModelById(Integer bankpaymentId) {
        if (null == bankpaymentId) {
            return null;
        }
        try {
            return cpBankPaymentMapper.selectByPrimaryKey(bankpaymentId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getbankPaymentModelById", e);
            return null;
        }
    }

    private CpBankPayment getbankPaymentModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cpBankPaymentMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getbankPaymentModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must touch exactly one row; zero or several rows raise the ".num" error after the
     * statement has already run.
     */
    private void delbankPaymentModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = cpBankPaymentMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delbankPaymentModelByCode.ex", e);
        }
        // A row count other than 1 is treated as failure, e.g. no row matching the tenant and
        // code.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delbankPaymentModelByCode.num");
        }
    }

    private void deletebankPaymentModel(Integer bankpaymentId) throws ApiException {
        if (null == bankpaymentId) {
            return;
        }
        int rows = 0;
        try {
            rows = cpBankPaymentMapper.deleteByPrimaryKey(bankpaymentId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletebankPaymentModel.ex", e);
        }
        // Deleting by id must also remove exactly one row, so a missing id raises ".num".
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deletebankPaymentModel.num");
        }
    }

    private void updatebankPaymentModel(CpBankPayment cpBankPayment) throws ApiException {
        if (null == cpBankPayment) {
            return;
        }
        int rows = 0;
        try {
            rows = cpBankPaymentMapper.updateByPrimaryKey(cpBankPayment);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatebankPaymentModel.ex", e);
        }
        // An update that matches no row, or more than one, is reported as an error.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updatebankPaymentModel.num");
        }
    }

    /**
     * A null id or target state makes this a silent no-op. oldDataState is passed as is, so it may
     * be null.
     */
    private void updateStatebankPaymentModel(Integer bankpaymentId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == bankpaymentId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("bankpaymentId", bankpaymentId);
	    map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys named like the fixed ones replaces them in the
        // statement parameters.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = cpBankPaymentMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatebankPaymentModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive row count is accepted here; only zero
        // rows fails.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatebankPaymentModel.null");
        }
    }

    /**
     * Same as the id-based state change, but matched by tenant and code. This helper itself only
     * rejects a blank code or null state; the public wrapper also rejects a blank tenant.
     */
    private void updateStatebankPaymentModelByCode(String tenantCode, String bankpaymentCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(bankpaymentCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
	    map.put("bankpaymentCode", bankpaymentCode);
	    map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = cpBankPaymentMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatebankPaymentModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatebankPaymentModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto it, which is how
     * updates keep the loaded row as a base. A copy failure is logged and yields null.
     */
    private CpBankPayment makebankPayment(CpBankPaymentDomain cpBankPaymentDomain, CpBankPayment cpBankPayment) {
        if (null == cpBankPaymentDomain) {
            return null;
        }
        if(null == cpBankPayment){
            cpBankPayment = new CpBankPayment();
        }
        try {
            BeanUtils.copyAllPropertys(cpBankPayment, cpBankPaymentDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makebankPayment", e);
            return null;
        }
        return cpBankPayment;
    }
    
    /**
     * Converts a stored model into the return-domain type; null input or a copy failure gives
     * null.
     */
    private CpBankPaymentReDomain makeCpBankPaymentReDomain(CpBankPayment cpBankPayment){
        if(null == cpBankPayment){
            return null;
        }
        CpBankPaymentReDomain cpBankPaymentReDomain = new CpBankPaymentReDomain();
        try{
	        BeanUtils.copyAllPropertys(cpBankPaymentReDomain, cpBankPayment);
	    }catch(Exception e){
	        this.logger.error(SYS_CODE+".makeCpBankPaymentReDomain", e);
	        return null;
	    }
    	return cpBankPaymentReDomain;
    }

    /**
     * Uses the same parameter map as the count query, so filters in the map apply to both the page
     * and its total. A failure returns null, not an empty list.
     */
    private List<CpBankPayment> querybankPaymentModelPage(Map<String, Object> parammap) {
        try {
            return cpBankPaymentMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querybankPaymentModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 on failure, so a broken count reads as no records.
     */
    private int countbankPayment(Map<String, Object> map) {
        int count = 0;
        try {
            count = cpBankPaymentMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countbankPayment", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validation runs first and throws with the joined error
     * text, then the bean is built and given defaults, all before anything is written.
     */
    private CpBankPayment createCpBankPayment(CpBankPaymentDomain cpBankPaymentDomain){
        String errMsg = this.checkbankPayment(cpBankPaymentDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savebankPayment.checkbankPayment", errMsg);
        }
        CpBankPayment cpBankPayment = makebankPayment(cpBankPaymentDomain, null);
        this.setbankPaymentDefault(cpBankPayment);
        return cpBankPayment;
    }

    @Override
    public  String savebankPayment(CpBankPaymentDomain cpBankPaymentDomain) throws ApiException {
    	// Here the money fields are filled in before the insert, which the batch path does not do.
    	CpBankPayment cpBankPayment =createCpBankPayment(cpBankPaymentDomain);
        // 待结算费用
        if (null == cpBankPayment.getPendingMoney()){
            cpBankPayment.setPendingMoney(cpBankPaymentDomain.getBankcommissionMoney());
        }

        // A missing received amount is treated as zero.
        if (null == cpBankPayment.getGetMoney()){
            cpBankPayment.setGetMoney(BigDecimal.ZERO);
        }
        // The remaining amount is always reset to the received amount, overriding any value sent
        // in; e.g. a received amount of 30 gives a remaining amount of 30, and null gives 0.
        cpBankPayment.setRemainMoney(cpBankPayment.getGetMoney());
        this.savebankPaymentModel(cpBankPayment);
        List<CpBankPayment> list =new ArrayList<>();
        list.add(cpBankPayment);
        // The send entry is built after the insert, so its JSON body holds the record with its
        // defaults and generated code.
        List<CpRechargeSend> cpRechargeSendList=buidPmChannelsend(list, "insert");
        // Queueing happens only when the recharge-send service returns entries; a null or empty
        // result skips sending without error.
        if (ListUtil.isNotEmpty(cpRechargeSendList)) {
            CpRechargeServiceImpl.getSendService().addPutPool(new SendPutThread(CpRechargeServiceImpl.getSendService(), cpRechargeSendList));
        }
        return cpBankPayment.getBankpaymentCode();
    }


    /**
     * Builds one send entry per record, with the record code as the operation code,
     * "cpBankPayment" as the type, the given direction ("insert" or "update") and the record
     * serialised to JSON as the text. The entries are saved in one batch, and the saved list is
     * what gets queued.
     */
    private List<CpRechargeSend> buidPmChannelsend(List<CpBankPayment> pmPromotionList,String dri) {
        // Returns null for a null or empty list, which callers guard with ListUtil.isNotEmpty.
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<CpRechargeSend> pmChannelsendList = new ArrayList<>();
        List<CpRechargeSendDomain> disChannelsendDomainList = new ArrayList<>();
        for (CpBankPayment promotion : pmPromotionList) {
            CpRechargeSendDomain pmChannelsendDomain = new CpRechargeSendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getBankpaymentCode());
            pmChannelsendDomain.setChannelsendType("cpBankPayment");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }


        pmChannelsendList = cpRechargeSendService.saveCrpChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }
    
    @Override
    public  String savebankPaymentBatch(List<CpBankPaymentDomain> cpBankPaymentDomainList) throws ApiException {
        if (null == cpBankPaymentDomainList || cpBankPaymentDomainList.isEmpty()) {
            return null;
        }

        List<CpBankPayment> cpBankPaymentList = new ArrayList<>();
        String cpBankPaymentCode = "";
        for (CpBankPaymentDomain cpBankPaymentDomain : cpBankPaymentDomainList) {
            CpBankPayment cpBankPayment = createCpBankPayment(cpBankPaymentDomain);
            // Overwritten on each pass, so the method returns the code of the last record in the
            // list.
            cpBankPaymentCode = cpBankPayment.getBankpaymentCode();
            cpBankPaymentList.add(cpBankPayment);
        }

        savebankPaymentBatchModel(cpBankPaymentList);
        return cpBankPaymentCode;
    }
    
    @Override
    public  void updatebankPaymentState(Integer bankpaymentId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == bankpaymentId) {
            return;
        }
        this.updateStatebankPaymentModel(bankpaymentId, dataState, oldDataState, map);
    }
    
    @Override
    public  void updatebankPaymentStateByCode(String tenantCode, String bankpaymentCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Blank tenant or code returns silently rather than raising.
        if (StringUtils.isBlank(bankpaymentCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatebankPaymentModelByCode(tenantCode, bankpaymentCode, dataState, oldDataState, map);
    }

    @Override
    public  void updatebankPayment(CpBankPaymentDomain cpBankPaymentDomain) throws ApiException {
        // Validation runs on the incoming domain before the database is read.
        String errMsg = this.checkbankPayment(cpBankPaymentDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatebankPayment.checkbankPayment", errMsg);
        }
        // The stored row must exist by id; a missing row, or a read failure that the helper turns
        // into null, raises "数据为空".
        CpBankPayment oldCpBankPayment = this.getbankPaymentModelById(cpBankPaymentDomain.getBankpaymentId());
        if (null == oldCpBankPayment) {
            throw new ApiException(SYS_CODE + ".updatebankPayment.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so fields the copy does not touch keep their
        // stored values.
        CpBankPayment cpBankPayment = makebankPayment(cpBankPaymentDomain, oldCpBankPayment);
        this.setbankPaymentUpdataDefault(cpBankPayment);
        this.updatebankPaymentModel(cpBankPayment);
        List<CpBankPayment> list =new ArrayList<>();
        list.add(cpBankPayment);
        // The updated record is queued with direction "update", in the same way a new record is
        // queued with "insert".
        List<CpRechargeSend> cpRechargeSendList=buidPmChannelsend(list, "update");
        if (ListUtil.isNotEmpty(cpRechargeSendList)) {
            CpRechargeServiceImpl.getSendService().addPutPool(new SendPutThread(CpRechargeServiceImpl.getSendService(), cpRechargeSendList));
        }
    }

    @Override
    public CpBankPayment getbankPayment(Integer bankpaymentId) {
        if (null == bankpaymentId) {
            return null;
        }
        return this.getbankPaymentModelById(bankpaymentId);
    }

    @Override
    public void deletebankPayment(Integer bankpaymentId) throws ApiException {
        if (null == bankpaymentId) {
            return;
        }
        this.deletebankPaymentModel(bankpaymentId);
    }

    @Override
    public QueryResult<CpBankPayment> querybankPaymentPage(Map<String, Object> map) {
        List<CpBankPayment> list = querybankPaymentModelPage(map);
        QueryResult<CpBankPayment> result = new QueryResult<CpBankPayment>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countbankPayment(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CpBankPayment getbankPaymentByCode(String tenantCode, String bankpaymentCode) throws ApiException {
        if (StringUtils.isBlank(bankpaymentCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bankpaymentCode", bankpaymentCode);
        return this.getbankPaymentModelByCode(map);
    }
    @Override
    public void deletebankPaymentByCode(String tenantCode, String bankpaymentCode) throws ApiException {
        if (StringUtils.isBlank(bankpaymentCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bankpaymentCode", bankpaymentCode);
        this.delbankPaymentModelByCode(map);
    }

    /**
     * 根据 bankpaymentCode 修改 map 中的字段
     * @param tenantCode
     * @param bankpaymentCode
     * @param map
     * @throws ApiException
     */
    @Override
    public void updatebankPaymentByBankpaymentCode(String tenantCode, String bankpaymentCode, Map<String, Object> map) throws ApiException {
        // Unlike the other update methods, invalid input here is logged at error level and
        // ignored; a call with an empty field map changes nothing.
        if(StringUtils.isBlank(bankpaymentCode) || StringUtils.isBlank(tenantCode) || MapUtil.isEmpty(map)){
            logger.error("cp.CpBankPaymentServiceImpl.updatebankPaymentByBankpaymentCode", "is null");
            return;
        }
        this.updatebankPaymentModelByBankpaymentCode(tenantCode, bankpaymentCode, map);
    }
    
    /**
     * @param tenantCode
     * @param bankpaymentCode
     * @param expmap
     * @throws ApiException
     */
    private void updatebankPaymentModelByBankpaymentCode(String tenantCode, String bankpaymentCode, Map<String, Object> expmap) throws ApiException{
        if(StringUtils.isBlank(bankpaymentCode)){
            return;
        }

        // Tenant and code identify the row; the caller's map supplies the columns to change, and
        // any of its keys named tenantCode or bankpaymentCode replace those two.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("bankpaymentCode", bankpaymentCode);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try{
            rows = cpBankPaymentMapper.updatebankPaymentModelByBankpaymentCode(map);
        }catch (Exception e){
            // The exception code includes the full parameter map's text, so the failing values
            // show up in the error.
            throw new ApiException(SYS_CODE+".updatebankPaymentModelByBankpaymentCode.ex" + map, e);
        }
        // Zero updated rows means no record matched the tenant and code, which is reported as an
        // error.
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updatebankPaymentModelByBankpaymentCode.null" + map);
        }
    }

}

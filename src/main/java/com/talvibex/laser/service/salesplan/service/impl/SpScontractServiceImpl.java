/*
 * Persists sales contracts, their goods lines and their file attachments through three mapper
 * objects, and returns channel-send records for every contract write. Each entity has private
 * helpers around its mapper. Read helpers log failures and return null or 0. Write helpers wrap
 * mapper exceptions in ApiException and check how many rows were affected. Contract inserts,
 * updates, state changes and deletes all end in buidPmChannelsend, which stores a JSON snapshot of
 * each contract with an operation label through SpChannelsendService. The mappers and that service
 * are injected through setters and must be set before any public method runs;
 * updateScontractStateJob moves contracts from dataState 0 to 1 to 2 based on their dates.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.google.common.collect.Maps;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpScontractFileMapper;
import com.talvibex.laser.service.salesplan.dao.SpScontractGoodsMapper;
import com.talvibex.laser.service.salesplan.dao.SpScontractMapper;
import com.talvibex.laser.service.salesplan.domain.ResourceStockDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractFileDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractFileReDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractGoodsDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractGoodsReDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractReDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsend;
import com.talvibex.laser.service.salesplan.model.SpScontract;
import com.talvibex.laser.service.salesplan.model.SpScontractFile;
import com.talvibex.laser.service.salesplan.model.SpScontractGoods;
import com.talvibex.laser.service.salesplan.service.SpChannelsendService;
import com.talvibex.laser.service.salesplan.service.SpScontractService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 *
 * SpScontractServiceImpl
 * @描述：合同 服务类
 *
 */
public class SpScontractServiceImpl extends BaseServiceImpl implements SpScontractService {
    /**
     * Prefix for every ApiException code and log tag raised here, so a code such as
     * "sp.SpScontractServiceImpl.deleteScontractModel.num" names both this class and the helper
     * that failed.
     */
    private static final String SYS_CODE = "sp.SpScontractServiceImpl";

    /**
     * Contract header mapper. getSysDate also reads the database clock through it, so file and
     * goods inserts depend on it being set too.
     */
    private SpScontractMapper sPScontractMapper;

    /**
     * Attachment mapper, used by the file helpers and by makeSPScontractReDomain when it loads a
     * contract's files.
     */
    private SpScontractFileMapper sPScontractFileMapper;

    /**
     * Goods-line mapper, used by the goods helpers, by makeSPScontractReDomain and by the
     * ordered-quantity updates.
     */
    private SpScontractGoodsMapper spScontractGoodsMapper;

    public SpScontractMapper getsPScontractMapper() {
        return sPScontractMapper;
    }

    public void setsPScontractMapper(SpScontractMapper sPScontractMapper) {
        this.sPScontractMapper = sPScontractMapper;
    }

    public SpScontractFileMapper getsPScontractFileMapper() {
        return sPScontractFileMapper;
    }

    public void setsPScontractFileMapper(SpScontractFileMapper sPScontractFileMapper) {
        this.sPScontractFileMapper = sPScontractFileMapper;
    }

    public SpScontractGoodsMapper getSpScontractGoodsMapper() {
        return spScontractGoodsMapper;
    }

    /**
     * Second setter name for the same field that setsPScontractMapper assigns; whichever is called
     * last decides the mapper in use.
     */
    public void setSpScontractMapper(SpScontractMapper sPScontractMapper) {
        this.sPScontractMapper = sPScontractMapper;
    }

    /**
     * Second setter name for the field that setsPScontractFileMapper assigns; the later call wins.
     */
    public void setSpScontractFileMapper(SpScontractFileMapper sPScontractFileMapper) {
        this.sPScontractFileMapper = sPScontractFileMapper;
    }

    public void setSpScontractGoodsMapper(SpScontractGoodsMapper spScontractGoodsMapper) {
        this.spScontractGoodsMapper = spScontractGoodsMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so timestamps follow the
     * database clock. On any failure it logs and returns null, and that null is then written into
     * gmtCreate or gmtModified instead of stopping the write.
     */
    private Date getSysDate() {
        try{
            return sPScontractMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers throw only
     * when the result is not blank. Only the tenant code is checked, and a null domain gives the
     * fixed "parameter empty" message.
     */
    private String checkScontract(SpScontractDomain sPScontractDomain) {
        if (null == sPScontractDomain) {
            return "参数为空";
        }
        // Messages end with ";" so that further checks can append to the same string.
        String msg = "";
        if (StringUtils.isBlank(sPScontractDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Prepares a new contract for insert. dataState defaults to 0, a caller-supplied gmtCreate is
     * kept, gmtModified is always overwritten, and a blank scontractCode is replaced by the
     * inherited getNo numbering for "SpScontract" and the tenant.
     */
    private void setScontractDefault(SpScontract sPScontract) {
        if (null == sPScontract) {
            return;
        }
        if (null == sPScontract.getDataState()) {
            sPScontract.setDataState(0);
        }
        // One clock read feeds both stamps, so a new row's create and modified times are equal.
        Date date = getSysDate();
        if(null==sPScontract.getGmtCreate()){
            sPScontract.setGmtCreate(date);
        }
        sPScontract.setGmtModified(date);
        // The code must exist before insert: savesSpScontract copies it onto goods and files, and
        // buidPmChannelsend uses it as the opcode.
        if (StringUtils.isBlank(sPScontract.getScontractCode())) {
            sPScontract.setScontractCode(getNo(null, "SpScontract", "sPScontract",sPScontract.getTenantCode()));
        }
    }

    private int getScontractMaxCode() {
        int code=0;
        try{
            return sPScontractMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getScontractMaxCode", e);
            return code;
        }
    }

    /**
     * The update path only refreshes gmtModified; gmtCreate and dataState keep whatever the copy
     * left on the model.
     */
    private void setScontractUpdataDefault(SpScontract sPScontract) {
        if (null == sPScontract) {
            return;
        }
        sPScontract.setGmtModified(getSysDate());
    }

    /**
     * Updates scontractRefnum for the contract found by tenant and code; scontractRefnum may be
     * null and is passed on as is. A null code or tenant returns silently, and a mapper exception
     * becomes ApiException.
     */
    private void updateSconNoMarkUp(String scontractCode,String tenantCode,BigDecimal scontractRefnum) {
        if (null == scontractCode ||  null == tenantCode) {
            return ;
        }
        int i = 0;
        Map<String, Object> map = Maps.newHashMap();
        map.put("scontractCode",scontractCode);
        map.put("tenantCode",tenantCode);
        map.put("scontractRefnum",scontractRefnum);
        try {
            i= sPScontractMapper.updateSconNoMarkUp(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSconNoMarkUp.ex", e);
        }
        // Zero matched rows is only logged, so the caller carries on as if the update happened.
        if (i <= 0) {
            logger.error(SYS_CODE + ".updateSconNoMarkUp.map.null.param", map);
        }
    }

    /**
     * Inserts one contract; a null model is ignored and a mapper failure is rethrown as
     * ApiException so callers deal with a single exception type.
     */
    private void saveScontractModel(SpScontract sPScontract)  throws ApiException {
        if (null == sPScontract) {
            return;
        }
        try {
            sPScontractMapper.insert(sPScontract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call; a null or empty list makes no database call.
     */
    private void saveScontractBatchModel(List<SpScontract> sPScontractList)  throws ApiException {
        if (null == sPScontractList || sPScontractList.isEmpty()){
            return;
        }
        try{
            sPScontractMapper.insertBatch(sPScontractList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveScontractBatchModel.ex",e);
        }
        return;
    }

    /**
     * A mapper exception is logged and reported as null, the same result as a missing row, so
     * callers cannot tell the two apart.
     */
    private SpScontract getScontractModelById(Integer scontractId) {
        if (null == scontractId) {
            return null;
        }
        try{
            return sPScontractMapper.selectByPrimaryKey(scontractId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getScontractModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and scontractCode map built by the public by-code methods; a null or
     * empty map returns null without querying.
     */
    private SpScontract getScontractModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return sPScontractMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getScontractModelByCode", e);
            return null;
        }
    }

    /**
     * Delete by code must remove exactly one row. Zero rows or more than one both raise the ".num"
     * ApiException, but only after the mapper has already run.
     */
    private void delScontractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i=sPScontractMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delScontractModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delScontractModelByCode.num");
        }
    }

    /**
     * Delete by id under the same exactly-one-row rule; a null id does nothing.
     */
    private void deleteScontractModel(Integer scontractId)  throws ApiException {
        if (null == scontractId) {
            return;
        }
        int i = 0;
        try {
            i=sPScontractMapper.deleteByPrimaryKey(scontractId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteScontractModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteScontractModel.num");
        }
    }

    /**
     * Full update by primary key; any count other than one throws ".num".
     */
    private void updateScontractModel(SpScontract sPScontract)  throws ApiException {
        if (null == sPScontract) {
            return;
        }
        int i = 0;
        try {
            i = sPScontractMapper.updateByPrimaryKey(sPScontract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE + ".updateScontractModel.num");
        }
    }

    /**
     * Same as updateScontractModel but through updateByPrimaryKeySelective; its failures are
     * reported under the updateScontractModel codes.
     */
    private void updateScontractKeySelective(SpScontract sPScontract)  throws ApiException {
        if (null == sPScontract) {
            return;
        }
        int i = 0;
        try {
            i = sPScontractMapper.updateByPrimaryKeySelective(sPScontract);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE + ".updateScontractModel.num");
        }
    }



    /**
     * Conditional state change by id. The map carries the new dataState and the expected
     * oldDataState (even when null). expmap is merged last, so its keys override: dataState 1 with
     * expmap {"dataState":3} sends 3. A null id or dataState skips the call, and zero matched rows
     * throws.
     */
    private void updateStateScontractModel(Integer scontractId,Integer dataState,Integer oldDataState,Map<String,Object> expmap)  throws ApiException {
        if (null == scontractId || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("scontractId", scontractId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sPScontractMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractModel.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractModel.null");
        }
    }

    /**
     * Same as the by-id version but keyed by tenantCode and scontractCode. Only the code and
     * dataState are guarded here; the public caller checks that tenantCode is not blank.
     */
    private void updateStateScontractModelByCode(String tenantCode,String scontractCode,Integer dataState,Integer oldDataState,Map<String,Object> expmap)  throws ApiException {
        if (StringUtils.isBlank(scontractCode) || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractCode", scontractCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sPScontractMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractModelByCode.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed. Update paths
     * pass the loaded row so the copy lands on stored values. This uses copyAllPropertysNotNull,
     * whereas the file and goods builders use copyAllPropertys. A copy exception is logged and
     * null is returned.
     */
    private SpScontract makeScontract(SpScontractDomain sPScontractDomain, SpScontract sPScontract) {
        if (null == sPScontractDomain) {
            return null;
        }
        if(null == sPScontract){
            sPScontract = new SpScontract();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(sPScontract, sPScontractDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeScontract", e);
            return null;
        }
        return sPScontract;
    }

    /**
     * Builds the response view. The header is copied, then goods lines and files are queried with
     * a map that the inherited getQueryMapParam builds from the comma-separated key names and the
     * matching values of tenantCode and scontractCode. Any exception while copying or loading
     * throws away the whole view and returns null.
     */
    private SpScontractReDomain makeSPScontractReDomain(SpScontract sPScontract) {
        if (null == sPScontract) {
            return null;
        }
        SpScontractReDomain sPScontractReDomain = new SpScontractReDomain();
        try {
            Map<String,Object> parammap = this.getQueryMapParam("scontractCode,tenantCode", new Object[]{sPScontract.getScontractCode(),sPScontract.getTenantCode()});
            BeanUtils.copyAllPropertys(sPScontractReDomain, sPScontract);
            // makeGoodsList and makeFileList return null for no rows, so a contract without
            // children has null lists, not empty ones.
            sPScontractReDomain.setSpScontractGoodsReDomainList(makeGoodsList(queryScontractGoodsModelPage(parammap)));
            sPScontractReDomain.setSpScontractFileReDomainList(makeFileList(queryScontractFileModelPage(parammap)));
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSPScontractReDomain", e);
            return null;
        }
        return sPScontractReDomain;
    }

    /**
     * Copies one goods row into its response type. A copy failure is logged under the
     * makeSPScontractReDomain tag, and that element becomes null.
     */
    private SpScontractGoodsReDomain makeSPScontractGoodsReDomain(SpScontractGoods spScontractGoods) {
        if (null == spScontractGoods) {
            return null;
        }
        SpScontractGoodsReDomain sPScontractGoodsReDomain = new SpScontractGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(sPScontractGoodsReDomain, spScontractGoods);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSPScontractReDomain", e);
            return null;
        }
        return sPScontractGoodsReDomain;
    }

    /**
     * Null or empty input returns null. Otherwise there is one output per input in the same order,
     * with a null wherever a copy failed.
     */
    private List<SpScontractGoodsReDomain> makeGoodsList(List<SpScontractGoods> spScontractGoodsList) {
        if(ListUtil.isEmpty(spScontractGoodsList)){
            return null;
        }
        List<SpScontractGoodsReDomain> relist=new ArrayList<SpScontractGoodsReDomain>();
        for (SpScontractGoods spScontractGoods : spScontractGoodsList) {
            relist.add(makeSPScontractGoodsReDomain(spScontractGoods));
        }
        return relist;
    }

    /**
     * Copies one attachment into its response type; a copy failure is logged and gives null for
     * that element.
     */
    private SpScontractFileReDomain makeSPScontractFileReDomain(SpScontractFile spScontractFile) {
        if (null == spScontractFile) {
            return null;
        }
        SpScontractFileReDomain sPScontractFileReDomain = new SpScontractFileReDomain();
        try {
            BeanUtils.copyAllPropertys(sPScontractFileReDomain, spScontractFile);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSPScontractFileReDomain", e);
            return null;
        }
        return sPScontractFileReDomain;
    }

    /**
     * Same shape as makeGoodsList: null for no input, otherwise an ordered one-to-one list that
     * may contain nulls.
     */
    private List<SpScontractFileReDomain> makeFileList(List<SpScontractFile> spScontractFileList) {
        if(ListUtil.isEmpty(spScontractFileList)){
            return null;
        }
        List<SpScontractFileReDomain> relist=new ArrayList<SpScontractFileReDomain>();
        for (SpScontractFile spScontractFile : spScontractFileList) {
            relist.add(makeSPScontractFileReDomain(spScontractFile));
        }
        return relist;
    }

    /**
     * Hands the caller's map straight to the mapper; a failure gives null, which the page method
     * puts into the result unchanged.
     */
    private List<SpScontract> queryScontractModelPage(Map<String, Object> parammap) {
        try {
            return sPScontractMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryScontractModel", e);
            return null;
        }
    }

    /**
     * A count failure gives 0, so a failed count and an empty match look the same to the caller.
     */
    private int countScontract(Map<String, Object> map) {
        int i = 0;
        try {
            i = sPScontractMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countScontract", e);
        }
        return i;
    }

    /**
     * Validation runs before the copy, and a blank tenant code throws with checkScontract's
     * message. The result is null if the property copy fails, which savesSpScontract checks.
     */
    private SpScontract createSPScontract(SpScontractDomain sPScontractDomain) {
        String msg = checkScontract(sPScontractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveScontract.checkScontract", msg);
        }
        SpScontract sPScontract = makeScontract(sPScontractDomain, null);
        setScontractDefault(sPScontract);
        return sPScontract;
    }

    /**
     * Same rule as checkScontract: only the tenant code is required, and an empty string means the
     * file passes.
     */
    private String checkScontractFile(SpScontractFileDomain sPScontractFileDomain) {
        if (null == sPScontractFileDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sPScontractFileDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults for files: dataState 0, create time kept if given, modified time always set
     * from one database clock read, and code from getNo under "SpScontractFile" when blank.
     */
    private void setScontractFileDefault(SpScontractFile sPScontractFile) {
        if (null == sPScontractFile) {
            return;
        }
        if (null == sPScontractFile.getDataState()) {
            sPScontractFile.setDataState(0);
        }
        Date date = getSysDate();
        if(null==sPScontractFile.getGmtCreate()){
            sPScontractFile.setGmtCreate(date);
        }
        sPScontractFile.setGmtModified(date);
        if (StringUtils.isBlank(sPScontractFile.getScontractFileCode())) {
            sPScontractFile.setScontractFileCode(getNo(null, "SpScontractFile", "sPScontractFile",sPScontractFile.getTenantCode()));
        }
    }

    private int getScontractFileMaxCode() {
        int code=0;
        try{
            return sPScontractFileMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getScontractFileMaxCode", e);
            return code;
        }
    }

    /**
     * The file update path only refreshes gmtModified from the database clock.
     */
    private void setScontractFileUpdataDefault(SpScontractFile sPScontractFile) {
        if (null == sPScontractFile) {
            return;
        }
        sPScontractFile.setGmtModified(getSysDate());
    }

    /**
     * Inserts one attachment; a null model is ignored and a mapper failure becomes ApiException.
     */
    private void saveScontractFileModel(SpScontractFile sPScontractFile)  throws ApiException {
        if (null == sPScontractFile) {
            return;
        }
        try {
            sPScontractFileMapper.insert(sPScontractFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractFileModel.ex", e);
        }
    }

    /**
     * One insertBatch call for all files; a null or empty list skips the database.
     */
    private void saveScontractFileBatchModel(List<SpScontractFile> sPScontractFileList)  throws ApiException {
        if (null == sPScontractFileList || sPScontractFileList.isEmpty()){
            return;
        }
        try{
            sPScontractFileMapper.insertBatch(sPScontractFileList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveScontractFileBatchModel.ex",e);
        }
        return;
    }

    /**
     * Logs mapper failures and returns null, so a failure reads the same as not found.
     */
    private SpScontractFile getScontractFileModelById(Integer scontractFileId) {
        if (null == scontractFileId) {
            return null;
        }
        try{
            return sPScontractFileMapper.selectByPrimaryKey(scontractFileId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getScontractFileModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and scontractFileCode keys; a null or empty map returns null without
     * querying.
     */
    private SpScontractFile getScontractFileModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return sPScontractFileMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getScontractFileModelByCode", e);
            return null;
        }
    }

    /**
     * Delete by code must affect exactly one row, or the ".num" ApiException is thrown after the
     * mapper call.
     */
    private void delScontractFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i=sPScontractFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delScontractFileModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delScontractFileModelByCode.num");
        }
    }

    /**
     * Delete by id with the same exactly-one-row rule; a null id is ignored.
     */
    private void deleteScontractFileModel(Integer scontractFileId)  throws ApiException {
        if (null == scontractFileId) {
            return;
        }
        int i = 0;
        try {
            i=sPScontractFileMapper.deleteByPrimaryKey(scontractFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteScontractFileModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteScontractFileModel.num");
        }
    }

    /**
     * Full update by primary key; a count other than one throws.
     */
    private void updateScontractFileModel(SpScontractFile sPScontractFile)  throws ApiException {
        if (null == sPScontractFile) {
            return;
        }
        int i = 0;
        try {
            i = sPScontractFileMapper.updateByPrimaryKey(sPScontractFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractFileModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE + ".updateScontractFileModel.num");
        }
    }

    /**
     * Conditional file state change. expmap entries are merged last and override scontractFileId,
     * dataState or oldDataState if they share a key. Zero matched rows throws.
     */
    private void updateStateScontractFileModel(Integer scontractFileId,Integer dataState,Integer oldDataState,Map<String,Object> expmap)  throws ApiException {
        if (null == scontractFileId || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("scontractFileId", scontractFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sPScontractFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractFileModel.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractFileModel.null");
        }
    }

    /**
     * File state change by tenant and file code; a blank code or null dataState returns without a
     * call.
     */
    private void updateStateScontractFileModelByCode(String tenantCode,String scontractFileCode,Integer dataState,Integer oldDataState,Map<String,Object> expmap)  throws ApiException {
        if (StringUtils.isBlank(scontractFileCode) || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractFileCode", scontractFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sPScontractFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractFileModelByCode.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractFileModelByCode.null");
        }
    }

    /**
     * Copies the file domain onto the given or a new model; a copy failure is logged and returns
     * null.
     */
    private SpScontractFile makeScontractFile(SpScontractFileDomain sPScontractFileDomain, SpScontractFile sPScontractFile) {
        if (null == sPScontractFileDomain) {
            return null;
        }
        if(null == sPScontractFile){
            sPScontractFile = new SpScontractFile();
        }
        try {
            BeanUtils.copyAllPropertys(sPScontractFile, sPScontractFileDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeScontractFile", e);
            return null;
        }
        return sPScontractFile;
    }

    /**
     * Query failure is logged and gives null.
     */
    private List<SpScontractFile> queryScontractFileModelPage(Map<String, Object> parammap) {
        try {
            return sPScontractFileMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryScontractFileModel", e);
            return null;
        }
    }

    /**
     * Count failure is logged and gives 0.
     */
    private int countScontractFile(Map<String, Object> map) {
        int i = 0;
        try {
            i = sPScontractFileMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countScontractFile", e);
        }
        return i;
    }

    /**
     * Validates, copies and applies defaults. A blank tenant code throws here, before any insert.
     */
    private SpScontractFile createSPScontractFile(SpScontractFileDomain sPScontractFileDomain) {
        String msg = checkScontractFile(sPScontractFileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveScontractFile.checkScontractFile", msg);
        }
        SpScontractFile sPScontractFile = makeScontractFile(sPScontractFileDomain, null);
        setScontractFileDefault(sPScontractFile);
        return sPScontractFile;
    }

    /**
     * Saves the contract and its children, then records one channel-send entry with direction
     * "insert" that holds the saved header as JSON, and returns what SpChannelsendService gave
     * back.
     */
    @Override
    public List<SpChannelsend> saveScontract(SpScontractDomain sPScontractDomain)  throws ApiException {
        SpScontract spScontract = savesSpScontract(sPScontractDomain);
        List<SpScontract> list = new ArrayList<>();
        list.add(spScontract);
        List<SpChannelsend> cpRechargeSendList = buidPmChannelsend(list, "insert");
        return cpRechargeSendList;
    }
    /**
     * Steps in order: build the header and generate its code, insert the header, then stamp and
     * batch-insert the goods, then the files. Children are validated only during their own batch,
     * so a child with a blank tenant code throws after the header row has been inserted. The
     * caller's goods and file domain objects are changed in place.
     */
    private SpScontract savesSpScontract(SpScontractDomain sPScontractDomain){
        if (null == sPScontractDomain) {
            return null;
        }
        SpScontract sPScontract = createSPScontract(sPScontractDomain);
        // Null here means makeScontract's property copy failed, since validation failures already
        // threw inside createSPScontract.
        if(null == sPScontract)
            throw new ApiException(SYS_CODE + ".savesSpScontract.sgSendgoods");
        saveScontractModel(sPScontract);

        if(ListUtil.isNotEmpty(sPScontractDomain.getSpScontractGoodsDomainList())){
            List<SpScontractGoodsDomain> sgSendgoodsGoodsList = new ArrayList<SpScontractGoodsDomain>();
            for (SpScontractGoodsDomain spScontractGoodsDomain : sPScontractDomain.getSpScontractGoodsDomainList()) {
                // Each goods line gets the generated contract code and the request's tenant,
                // overwriting any values the caller put there.
                spScontractGoodsDomain.setScontractCode(sPScontract.getScontractCode());
                spScontractGoodsDomain.setTenantCode(sPScontractDomain.getTenantCode());
                sgSendgoodsGoodsList.add(spScontractGoodsDomain);
            }
            saveScontractGoodsBatch(sgSendgoodsGoodsList);
        }
        if(ListUtil.isNotEmpty(sPScontractDomain.getSpScontractFileDomainList())){
            List<SpScontractFileDomain> spScontractFileDomainList = new ArrayList<SpScontractFileDomain>();
            for (SpScontractFileDomain spScontractFileDomain : sPScontractDomain.getSpScontractFileDomainList()) {
                spScontractFileDomain.setScontractCode(sPScontract.getScontractCode());
                spScontractFileDomain.setTenantCode(sPScontractDomain.getTenantCode());
                // memberCode is read from the saved model while memberName is read from the
                // request domain.
                spScontractFileDomain.setMemberCode(sPScontract.getMemberCode());
                spScontractFileDomain.setMemberName(sPScontractDomain.getMemberName());
                spScontractFileDomainList.add(spScontractFileDomain);
            }
            saveScontractFileBatch(spScontractFileDomainList);
        }
        return sPScontract;
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one bad entry
     * throws with nothing inserted. Goods and file lists on these domains are not saved here. One
     * "insert" channel record is written per contract.
     */
    @Override
    public List<SpChannelsend> saveScontractBatch(List<SpScontractDomain> sPScontractDomainList)  throws ApiException {
        if (null == sPScontractDomainList || sPScontractDomainList.isEmpty()){
            return null;
        }
        List<SpScontract> sPScontractList = new ArrayList<SpScontract>();
        String code = "";
        for(SpScontractDomain sPScontractDomain:sPScontractDomainList){
            SpScontract sPScontract = createSPScontract(sPScontractDomain);
            code = sPScontract.getScontractCode();
            sPScontractList.add(sPScontract);
        }
        saveScontractBatchModel(sPScontractList);
        List<SpChannelsend> cpRechargeSendList = buidPmChannelsend(sPScontractList, "insert");
        return cpRechargeSendList;
    }

    /**
     * Changes the state by id, then reads the row again so the "update" channel record carries the
     * new state. If the conditional update matches nothing, it throws before any record is
     * written.
     */
    @Override
    public List<SpChannelsend> updateScontractState(Integer scontractId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        if (null == scontractId){
            return null;
        }
        updateStateScontractModel(scontractId,dataState,oldDataState,map);
        List<SpScontract> list = new ArrayList<>();
        list.add(getScontractModelById(scontractId));
        List<SpChannelsend> cpRechargeSendList = buidPmChannelsend(list, "update");
        return cpRechargeSendList;
    }

    /**
     * Same flow by tenant and code. Either value blank returns null with no database change.
     */
    @Override
    public List<SpChannelsend> updateScontractStateByCode(String tenantCode,String scontractCode, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        if (StringUtils.isBlank(scontractCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        updateStateScontractModelByCode(tenantCode, scontractCode,dataState,oldDataState,map);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("tenantCode", tenantCode);
        pmap.put("scontractCode", scontractCode);
        List<SpScontract> list = new ArrayList<>();
        list.add(getScontractModelByCode(pmap));
        List<SpChannelsend> cpRechargeSendList = buidPmChannelsend(list, "update");
        return cpRechargeSendList;
    }

    /**
     * Validates the request, loads the current row by scontractId (a missing row throws "数据为空"),
     * copies the request onto it, refreshes gmtModified, then requires exactly one updated row.
     * The channel record uses direction "edit" and holds the merged model.
     */
    @Override
    public List<SpChannelsend> updateScontract(SpScontractDomain sPScontractDomain)  throws ApiException {
        String msg = checkScontract(sPScontractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateScontract.checkScontract", msg);
        }
        SpScontract oldSpScontract = getScontractModelById(sPScontractDomain.getScontractId());
        if (null==oldSpScontract) {
            throw new ApiException(SYS_CODE + ".updateScontract.null", "数据为空");
        }
        SpScontract sPScontract = makeScontract(sPScontractDomain, oldSpScontract);
        setScontractUpdataDefault(sPScontract);
        updateScontractModel(sPScontract);
        List<SpScontract> list = new ArrayList<>();
        list.add(sPScontract);
        List<SpChannelsend> cpRechargeSendList = buidPmChannelsend(list, "edit");
        return cpRechargeSendList;
    }

    /**
     * Same flow as updateScontract, but the write goes through the selective mapper update.
     */
    @Override
    public List<SpChannelsend> updateScontractKey(SpScontractDomain sPScontractDomain)  throws ApiException {
        String msg = checkScontract(sPScontractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateScontract.checkScontract", msg);
        }
        SpScontract oldSpScontract = getScontractModelById(sPScontractDomain.getScontractId());
        if (null==oldSpScontract) {
            throw new ApiException(SYS_CODE + ".updateScontract.null", "数据为空");
        }
        SpScontract sPScontract = makeScontract(sPScontractDomain, oldSpScontract);
        setScontractUpdataDefault(sPScontract);
        updateScontractKeySelective(sPScontract);
        List<SpScontract> list = new ArrayList<>();
        list.add(sPScontract);
        List<SpChannelsend> cpRechargeSendList = buidPmChannelsend(list, "edit");
        return cpRechargeSendList;
    }

    /**
     * Unlike the private helper, this public entry throws when code or tenant is null, with both
     * values in the message. A missing contract is only logged, and no channel record is written.
     */
    @Override
    public void updateScontractNoMarkUp(String tenantCode,String scontractCode,BigDecimal scontractRefnum) {
        if (null == scontractCode ||  null == tenantCode) {
            throw new ApiException(SYS_CODE + ".updateScontractNoMarkUp.scontractCode.tenantCode",scontractCode + "," + tenantCode);
        }
        updateSconNoMarkUp(scontractCode,tenantCode,scontractRefnum);
    }

    /**
     * Returns null for a null id, a missing row or a failed assembly of the view.
     */
    @Override
    public SpScontractReDomain getScontract(Integer scontractId) {
        if (null == scontractId) {
            return null;
        }
        return makeSPScontractReDomain(getScontractModelById(scontractId));
    }

    /**
     * Reads the row before deleting it so that the "delete" channel record still holds the
     * contract data; a read after the delete would find nothing. The delete must remove exactly
     * one row.
     */
    @Override
    public List<SpChannelsend> deleteScontract(Integer scontractId)  throws ApiException {
        if (null == scontractId) {
            return null;
        }
        List<SpScontract> list = new ArrayList<>();
        list.add(getScontractModelById(scontractId));
        deleteScontractModel(scontractId);
        List<SpChannelsend> cpRechargeSendList = buidPmChannelsend(list, "delete");
        return cpRechargeSendList;
    }

    /**
     * One map drives both the list query and the count, so its filter keys must suit both mapper
     * statements. The count becomes the PageTools record count, and failures give a null list or 0
     * instead of an exception.
     */
    @Override
    public QueryResult<SpScontract> queryScontractPage(Map<String, Object> map) {
        List<SpScontract> sPScontractList = queryScontractModelPage(map);
        QueryResult<SpScontract> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countScontract(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sPScontractList);
        return queryResult;
    }

    /**
     * Blank tenant or code gives null; otherwise the composite view with goods and files, or null
     * if it is not found.
     */
    @Override
    public SpScontractReDomain getScontractByCode(String tenantCode,String scontractCode)  throws ApiException {
        if (StringUtils.isBlank(scontractCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractCode", scontractCode);
        return makeSPScontractReDomain(getScontractModelByCode(map));
    }

    /**
     * Reads the snapshot before deleting by code, so the channel record keeps the removed row; the
     * delete must affect exactly one row.
     */
    @Override
    public List<SpChannelsend> deleteScontractByCode(String tenantCode,String scontractCode)  throws ApiException {
        if (StringUtils.isBlank(scontractCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractCode", scontractCode);
        List<SpScontract> list = new ArrayList<>();
        list.add(getScontractModelByCode(map));
        delScontractModelByCode(map);
        List<SpChannelsend> cpRechargeSendList = buidPmChannelsend(list, "delete");
        return cpRechargeSendList;
    }

    /**
     * Inserts one attachment and returns its code, which is generated when the request left it
     * blank. File writes produce no channel records.
     */
    @Override
    public String saveScontractFile(SpScontractFileDomain sPScontractFileDomain)  throws ApiException {
        SpScontractFile sPScontractFile = createSPScontractFile(sPScontractFileDomain);
        saveScontractFileModel(sPScontractFile);
        return sPScontractFile.getScontractFileCode();
    }

    /**
     * Builds every file first, so a validation failure throws before the insert. The return value
     * is the last element's code: for files A, B and C, C's code is returned. A null or empty list
     * returns null.
     */
    @Override
    public String saveScontractFileBatch(List<SpScontractFileDomain> sPScontractFileDomainList)  throws ApiException {
        if (null == sPScontractFileDomainList || sPScontractFileDomainList.isEmpty()){
            return null;
        }
        List<SpScontractFile> sPScontractFileList = new ArrayList<SpScontractFile>();
        String code = "";
        for(SpScontractFileDomain sPScontractFileDomain:sPScontractFileDomainList){
            SpScontractFile sPScontractFile = createSPScontractFile(sPScontractFileDomain);
            code = sPScontractFile.getScontractFileCode();
            sPScontractFileList.add(sPScontractFile);
        }
        saveScontractFileBatchModel(sPScontractFileList);
        return code;
    }






    /**
     * Channel-send service that buidPmChannelsend depends on; every contract write method reaches
     * it, so it must be injected before any of them runs.
     */
    SpChannelsendService spChannelsendService;

    public SpChannelsendService getSpChannelsendService() {
        return spChannelsendService;
    }

    public void setSpChannelsendService(SpChannelsendService spChannelsendService) {
        this.spChannelsendService = spChannelsendService;
    }

    /**
     * Builds one channel-send domain per contract: the contract code as opcode, the type
     * "spScontract", the given direction ("insert", "update", "edit" or "delete"), a JSON body and
     * the tenant. It then saves them all in one batch call. A null or empty list returns null with
     * no service call. Each element is dereferenced, so the lookups that fill the list must find
     * their rows.
     */
    private List<SpChannelsend> buidPmChannelsend(List<SpScontract> spScontractList,String dri){
        if(ListUtil.isEmpty(spScontractList)){
            return null;
        }
        List<SpChannelsend> spChannelsendList = new ArrayList<>();
        List<SpChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for (SpScontract spScontract : spScontractList) {
            SpChannelsendDomain spChannelsendDomain = new SpChannelsendDomain();
            spChannelsendDomain.setChannelsendOpcode(spScontract.getScontractCode());
            spChannelsendDomain.setChannelsendType("spScontract");
            spChannelsendDomain.setChannelsendDir(dri);
            // The JSON is the whole model as it stands at this moment: after the write for update
            // paths, before removal for delete paths.
            spChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(spScontract));
            spChannelsendDomain.setTenantCode(spScontract.getTenantCode());
            disChannelsendDomainList.add(spChannelsendDomain);
        }
        spChannelsendList = spChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
        return spChannelsendList;
    }

    /**
     * File state change by id; a null id does nothing and no channel record follows.
     */
    @Override
    public void updateScontractFileState(Integer scontractFileId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        if (null == scontractFileId){
            return;
        }
        updateStateScontractFileModel(scontractFileId,dataState,oldDataState,map);
    }

    /**
     * File state change by tenant and code; either value blank skips the update.
     */
    @Override
    public void updateScontractFileStateByCode(String tenantCode,String scontractFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        if (StringUtils.isBlank(scontractFileCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateScontractFileModelByCode(tenantCode, scontractFileCode,dataState,oldDataState,map);
    }

    /**
     * Validates, loads the stored file by scontractFileId (missing throws), copies the request
     * onto it, refreshes gmtModified and requires exactly one updated row.
     */
    @Override
    public void updateScontractFile(SpScontractFileDomain sPScontractFileDomain)  throws ApiException {
        String msg = checkScontractFile(sPScontractFileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateScontractFile.checkScontractFile", msg);
        }
        logger.error("111111111111"+sPScontractFileDomain.toString());
        SpScontractFile oldSpScontractFile = getScontractFileModelById(sPScontractFileDomain.getScontractFileId());
        if (null==oldSpScontractFile) {
            throw new ApiException(SYS_CODE + ".updateScontractFile.null", "数据为空");
        }
        SpScontractFile sPScontractFile = makeScontractFile(sPScontractFileDomain, oldSpScontractFile);
        setScontractFileUpdataDefault(sPScontractFile);
        updateScontractFileModel(sPScontractFile);
    }

    /**
     * Returns the stored file model itself, not a response type; null for a null id, a missing row
     * or a failure.
     */
    @Override
    public SpScontractFile getScontractFile(Integer scontractFileId) {
        if (null == scontractFileId) {
            return null;
        }
        return getScontractFileModelById(scontractFileId);
    }

    /**
     * Delete by id must remove exactly one row; a null id is ignored.
     */
    @Override
    public void deleteScontractFile(Integer scontractFileId)  throws ApiException {
        if (null == scontractFileId) {
            return;
        }
        deleteScontractFileModel(scontractFileId);
    }

    /**
     * The same map feeds both the file query and the file count.
     */
    @Override
    public QueryResult<SpScontractFile> queryScontractFilePage(Map<String, Object> map) {
        List<SpScontractFile> sPScontractFileList = queryScontractFileModelPage(map);
        QueryResult<SpScontractFile> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countScontractFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sPScontractFileList);
        return queryResult;
    }

    /**
     * Blank tenant or file code gives null without a query.
     */
    @Override
    public SpScontractFile getScontractFileByCode(String tenantCode,String scontractFileCode)  throws ApiException {
        if (StringUtils.isBlank(scontractFileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractFileCode", scontractFileCode);
        return getScontractFileModelByCode(map);
    }

    /**
     * Blank values return silently; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteScontractFileByCode(String tenantCode,String scontractFileCode)  throws ApiException {
        if (StringUtils.isBlank(scontractFileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractFileCode", scontractFileCode);
        delScontractFileModelByCode(map);
    }

    /**
     * Goods validation follows the same rule: only the tenant code is required.
     */
    private String checkScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(spScontractGoodsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Validates, defaults and inserts one goods line, then returns its code, generated when blank.
     */
    @Override
    public String saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain)  throws ApiException {
        SpScontractGoods spScontractGoods = createSpScontractGoods(spScontractGoodsDomain);
        saveScontractGoodsModel(spScontractGoods);
        return spScontractGoods.getScontractGoodsCode();
    }

    /**
     * A null model is ignored; a mapper failure is rethrown as ApiException.
     */
    private void saveScontractGoodsModel(SpScontractGoods spScontractGoods)  throws ApiException {
        if (null == spScontractGoods) {
            return;
        }
        try {
            spScontractGoodsMapper.insert(spScontractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractGoodsModel.ex", e);
        }
    }

    /**
     * A blank tenant code throws before the copy; the result is null when the copy fails.
     */
    private SpScontractGoods createSpScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        String msg = checkScontractGoods(spScontractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveScontractGoods.checkScontractGoods", msg);
        }
        SpScontractGoods spScontractGoods = makeScontractGoods(spScontractGoodsDomain, null);
        setScontractGoodsDefault(spScontractGoods);
        return spScontractGoods;
    }

    /**
     * Goods insert defaults: dataState 0, create time kept if given, modified time always set, and
     * code from getNo under "SpScontractGoods" when blank.
     */
    private void setScontractGoodsDefault(SpScontractGoods spScontractGoods) {
        if (null == spScontractGoods) {
            return;
        }
        if (null == spScontractGoods.getDataState()) {
            spScontractGoods.setDataState(0);
        }
        Date date = getSysDate();
        if(null==spScontractGoods.getGmtCreate()){
            spScontractGoods.setGmtCreate(date);
        }
        spScontractGoods.setGmtModified(date);
        if (StringUtils.isBlank(spScontractGoods.getScontractGoodsCode())) {
            spScontractGoods.setScontractGoodsCode(getNo(null, "SpScontractGoods", "spScontractGoods",spScontractGoods.getTenantCode()));
        }
    }

    /**
     * Copies onto the given or a new model with copyAllPropertys; a copy failure is logged and
     * returns null.
     */
    private SpScontractGoods makeScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain, SpScontractGoods spScontractGoods) {
        if (null == spScontractGoodsDomain) {
            return null;
        }
        if(null == spScontractGoods){
            spScontractGoods = new SpScontractGoods();
        }
        try {
            BeanUtils.copyAllPropertys(spScontractGoods, spScontractGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeScontractGoods", e);
            return null;
        }
        return spScontractGoods;
    }

    /**
     * savesSpScontract also uses this batch path. All lines are built before the insert, and the
     * returned code is the last line's.
     */
    @Override
    public String saveScontractGoodsBatch(List<SpScontractGoodsDomain> spScontractGoodsDomainList)  throws ApiException {
        if (null == spScontractGoodsDomainList || spScontractGoodsDomainList.isEmpty()){
            return null;
        }
        List<SpScontractGoods> spScontractGoodsList = new ArrayList<>();
        String code = "";
        for(SpScontractGoodsDomain spScontractGoodsDomain:spScontractGoodsDomainList){
            SpScontractGoods spScontractGoods = createSpScontractGoods(spScontractGoodsDomain);
            code = spScontractGoods.getScontractGoodsCode();
            spScontractGoodsList.add(spScontractGoods);
        }
        saveScontractGoodsBatchModel(spScontractGoodsList);
        return code;
    }

    /**
     * One insertBatch call; a null or empty list makes no database call.
     */
    private void saveScontractGoodsBatchModel(List<SpScontractGoods> spScontractGoodsList)  throws ApiException {
        if (null == spScontractGoodsList || spScontractGoodsList.isEmpty()){return;}
        try{
            spScontractGoodsMapper.insertBatch(spScontractGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveScontractGoodsBatchModel.ex",e);
        }
    }

    /**
     * Goods state change by id; a null id does nothing.
     */
    @Override
    public void updateScontractGoodsState(Integer scontractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        if (null == scontractGoodsId){
            return;
        }
        updateStateScontractGoodsModel(scontractGoodsId,dataState,oldDataState,map);
    }

    /**
     * Either value blank returns without an update.
     */
    @Override
    public void updateScontractGoodsStateByCode(String tenantCode,String scontractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException {
        if (StringUtils.isBlank(scontractGoodsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateScontractGoodsModelByCode(tenantCode, scontractGoodsCode,dataState,oldDataState,map);
    }

    /**
     * Conditional goods state change by tenant and code. expmap keys override the built ones, and
     * zero matched rows throws.
     */
    private void updateStateScontractGoodsModelByCode(String tenantCode,String scontractGoodsCode,Integer dataState,Integer oldDataState,Map<String,Object> expmap)  throws ApiException {
        if (StringUtils.isBlank(scontractGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractGoodsCode", scontractGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = spScontractGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractGoodsModelByCode.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractGoodsModelByCode.null");
        }
    }

    /**
     * Full update by primary key; a count other than one throws.
     */
    private void updateScontractGoodsModel(SpScontractGoods spScontractGoods)  throws ApiException {
        if (null == spScontractGoods) {
            return;
        }
        int i = 0;
        try {
            i = spScontractGoodsMapper.updateByPrimaryKey(spScontractGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractGoodsModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException(SYS_CODE + ".updateScontractGoodsModel.num");
        }
    }

    /**
     * Conditional goods state change by id, with oldDataState sent even when null and expmap
     * merged last.
     */
    private void updateStateScontractGoodsModel(Integer scontractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if (null == scontractGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("scontractGoodsId", scontractGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = spScontractGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractGoodsModel.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractGoodsModel.null");
        }
    }

    /**
     * Validates, loads the stored line (missing throws "数据为空"), copies the request onto it,
     * refreshes gmtModified and requires exactly one updated row.
     */
    @Override
    public void updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain)  throws ApiException {
        String msg = checkScontractGoods(spScontractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateScontractGoods.checkScontractGoods", msg);
        }
        SpScontractGoods oldSpScontractGoods = getScontractGoodsModelById(spScontractGoodsDomain.getScontractGoodsId());
        if (null==oldSpScontractGoods) {
            throw new ApiException(SYS_CODE + ".updateScontractGoods.null", "数据为空");
        }
        SpScontractGoods spScontractGoods = makeScontractGoods(spScontractGoodsDomain, oldSpScontractGoods);
        setScontractGoodsUpdataDefault(spScontractGoods);
        updateScontractGoodsModel(spScontractGoods);
    }

    /**
     * The update path only stamps gmtModified.
     */
    private void setScontractGoodsUpdataDefault(SpScontractGoods spScontractGoods) {
        if (null == spScontractGoods) {
            return;
        }
        spScontractGoods.setGmtModified(getSysDate());
    }

    /**
     * A mapper failure is logged and reported as null.
     */
    private SpScontractGoods getScontractGoodsModelById(Integer scontractGoodsId) {
        if (null == scontractGoodsId) {
            return null;
        }
        try{
            return spScontractGoodsMapper.selectByPrimaryKey(scontractGoodsId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getScontractGoodsModelById", e);
            return null;
        }
    }

    /**
     * Returns the stored goods model; null for a null id, a missing row or a failure.
     */
    @Override
    public SpScontractGoods getScontractGoods(Integer scontractGoodsId) {
        if (null == scontractGoodsId) {
            return null;
        }
        return getScontractGoodsModelById(scontractGoodsId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteScontractGoods(Integer scontractGoodsId)  throws ApiException {
        if (null == scontractGoodsId) {
            return;
        }
        deleteScontractGoodsModel(scontractGoodsId);
    }

    /**
     * Delete by id under the exactly-one-row rule.
     */
    private void deleteScontractGoodsModel(Integer scontractGoodsId)  throws ApiException {
        if (null == scontractGoodsId) {
            return;
        }
        int i = 0;
        try {
            i=spScontractGoodsMapper.deleteByPrimaryKey(scontractGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteScontractGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteScontractGoodsModel.num");
        }
    }



    /**
     * The list query and the count share the caller's map; failures give a null list or 0.
     */
    @Override
    public QueryResult<SpScontractGoods> queryScontractGoodsPage(Map<String, Object> map) {
        List<SpScontractGoods> spScontractGoodsList = queryScontractGoodsModelPage(map);
        QueryResult<SpScontractGoods> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countScontractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(spScontractGoodsList);
        return queryResult;
    }

    /**
     * A count failure is logged and gives 0.
     */
    private int countScontractGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = spScontractGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countScontractGoods", e);
        }
        return i;
    }

    /**
     * A query failure is logged and gives null.
     */
    private List<SpScontractGoods> queryScontractGoodsModelPage(Map<String, Object> parammap) {
        try {
            return spScontractGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryScontractGoodsModel", e);
            return null;
        }
    }

    /**
     * Blank tenant or goods code returns null without a query.
     */
    @Override
    public SpScontractGoods getScontractGoodsByCode(String tenantCode,String scontractGoodsCode)  throws ApiException {
        if (StringUtils.isBlank(scontractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractGoodsCode", scontractGoodsCode);
        return getScontractGoodsModelByCode(map);
    }

    /**
     * A null or empty map returns null; a mapper failure is logged and gives null.
     */
    private SpScontractGoods getScontractGoodsModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return spScontractGoodsMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getScontractGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Blank values return silently; otherwise delegates to a delete that needs exactly one row.
     */
    @Override
    public void deleteScontractGoodsByCode(String tenantCode,String scontractGoodsCode)  throws ApiException {
        if (StringUtils.isBlank(scontractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("scontractGoodsCode", scontractGoodsCode);
        delScontractGoodsModelByCode(map);
    }


    /**
     * For each stock entry, looks for goods lines matching its tenant, contract code and goods
     * code. When one is found, that line's scontractGoodsOrernum is set to the entry's goodsNum,
     * and the contract-level scontractOrernum is updated with the same number. Entries with no
     * match are skipped without logging. Empty input logs and returns null; otherwise the result
     * is always "success".
     */
    @Override
    public String updateScontractGoodsOrernum(List<ResourceStockDomain> resourceGoodsList)  throws ApiException {
        if (null == resourceGoodsList || resourceGoodsList.isEmpty()){
            logger.error(SYS_CODE + ".updateScontractGoodsOrernum.null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
            String tenantCode = resourceStockDomain.getTenantCode();
            map.put("tenantCode", tenantCode);
            map.put("scontractCode",resourceStockDomain.getScontractCode());
            map.put("goodsCode",resourceStockDomain.getGoodsCode());
            QueryResult<SpScontractGoods> spScontractGoodsQueryResult  = queryScontractGoodsPage(map);
            if(ListUtil.isNotEmpty(spScontractGoodsQueryResult.getList())){
                // Only the first matching line is updated when several lines share a contract and
                // goods code.
                SpScontractGoods SpScontractGoods1 = spScontractGoodsQueryResult.getList().get(0);
                Map<String, Object> mapStr = new HashMap<>();
                mapStr.put("tenantCode", tenantCode);
                mapStr.put("goodsCode",resourceStockDomain.getGoodsCode());
                mapStr.put("scontractGoodsOrernum",resourceStockDomain.getGoodsNum());
                // The goods update is addressed by the matched line's own scontractGoodsCode.
                mapStr.put("scontractGoodsCode",SpScontractGoods1.getScontractGoodsCode());
                updateScontractGoodsOrernumModel(mapStr);
                map.put("scontractOrernum", resourceStockDomain.getGoodsNum());
                updateScontractOrernumModel(map);
            }
        }
        return "success";
    }
    /**
     * Passes the caller's map to updateScontractGoodsSendnumModel and always returns null; the map
     * must hold the keys that mapper statement reads.
     */
    @Override
    public String updateScontractGoodsSendnum(Map<String, Object> map)  throws ApiException {
        updateScontractGoodsSendnumModel(map);
        return null;
    }

    @Override
    public String updateScontractGoodsRefnum(Map<String, Object> map)  throws ApiException{
        updateScontractGoodsSendnumModel(map);
        return null;
    }

    /**
     * Runs in two passes for one tenant. First, contracts in dataState 0 are queried with the
     * current time as the contractDepositdateQend filter and moved to 1, except those with no
     * effective date or with contractPmode "3", which are logged and skipped. Second, the same
     * parameter map, now also holding contractEffectivedateQend, selects dataState 1 rows and
     * moves them to 2. Because pass one runs first, a contract that meets both bounds can go 0, 1,
     * 2 in a single run.
     */
    @Override
    public void updateScontractStateJob(String tenantCode) {
        Map<String, Object> parameters=new HashMap<String, Object>();
        parameters.put("tenantCode", tenantCode);
        parameters.put("contractDepositdateQend", new Date());
        parameters.put("dataState", 0);
        // Mapper calls in this method are not wrapped, so any exception leaves the method with
        // some rows already changed.
        List<SpScontract> queryStartList = sPScontractMapper.query(parameters);
        if (CollectionUtils.isNotEmpty(queryStartList)) {
            for (SpScontract spScontract : queryStartList) {
                if(spScontract.getContractEffectivedate()==null){
                    logger.error(SYS_CODE+".updateScontractStateJob.getContractEffectivedate","结束时间为空");
                    continue;
                }
                if(StringUtils.equals("3",spScontract.getContractPmode())){
                    logger.error(SYS_CODE+".updateScontractStateJob.contractPmode","长协合同需审核");
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("dataState", 1);
                map.put("scontractId",spScontract.getScontractId());
                // This map carries no oldDataState and the affected-row count is ignored. The job
                // writes no channel records.
                sPScontractMapper.updateStateByPrimaryKey(map);
            }
        }
        // parameters still holds contractDepositdateQend from the first pass, so the second query
        // filters on both date bounds.
        parameters.put("contractEffectivedateQend", new Date());
        parameters.put("dataState", 1);
        List<SpScontract> queryEndList = sPScontractMapper.query(parameters);
        if (CollectionUtils.isNotEmpty(queryEndList)) {
            for (SpScontract spScontract : queryEndList) {
                Map<String, Object> map = new HashMap<>();
                map.put("dataState", 2);
                map.put("scontractId",spScontract.getScontractId());
                sPScontractMapper.updateStateByPrimaryKey(map);
            }
        }

    }

    private Map<String,Object> getUserinfoByCode(String userPcode,String tenantCode){
        if(StringUtils.isBlank(userPcode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserByPcode";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("userPcode", userPcode);
        paramMap.put("tenantCode", tenantCode);
        return this.getForObject(apiCode,Map.class,paramMap);
    }

    /**
     * Sends the whole map as one JSON string under the key "map" to the
     * "um.user.updateUserValidate" API through the inherited internalInvoke, and returns its
     * result.
     */
    protected String updateUserValidate(Map<String, Object> map){
        String apiCode = "um.user.updateUserValidate";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Updates a goods line's ordered quantity. A null map is ignored, the exception message
     * includes the map's text, and zero matched rows is only logged.
     */
    private void updateScontractGoodsOrernumModel(Map<String,Object>map) throws ApiException {
        if (map == null) {
            return ;
        }
        int i = 0;
        try {
            i= spScontractGoodsMapper.updateScontractGoodsOrernumModel(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractGoodsOrernumModel.map.ex" + map, e);
        }
        if (i <= 0) {
            logger.error(SYS_CODE + ".updateScontractGoodsOrernumModel.map.null.param", map);
        }
    }

    /**
     * Contract-level ordered-quantity update keyed by the map built in
     * updateScontractGoodsOrernum; zero rows is logged, not thrown.
     */
    private void updateScontractOrernumModel(Map<String,Object>map) throws ApiException {
        if (map == null) {
            return ;
        }
        int i = 0;
        try {
            i= sPScontractMapper.updateScontractOrernumModel(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractOrernumModel.map.ex" + map, e);
        }
        if (i <= 0) {
            logger.error(SYS_CODE + ".updateScontractOrernumModel.map.null.param", map);
        }
    }

    /**
     * A null map is ignored, a mapper exception becomes ApiException tagged with the send-number
     * code, and zero rows is only logged.
     */
    private void updateScontractGoodsSendnumModel(Map<String,Object>map) throws ApiException {
        if (map == null) {
            return ;
        }
        int i = 0;
        try {
            i= spScontractGoodsMapper.updateScontractGoodsOrernumModel(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractGoodsSendnumModel.map.ex" + map, e);
        }
        if (i <= 0) {
            logger.error(SYS_CODE + ".updateScontractGoodsSendnumModel.map.null.param", map);
        }
    }

    private void updateScontractGoodsRefnumModel(Map<String,Object>map) throws ApiException {
        if (map == null) {
            return ;
        }
        int i = 0;
        try {
            i= spScontractGoodsMapper.updateScontractGoodsOrernumModel(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractGoodsRefnumModel.map.ex" + map, e);
        }
        if (i <= 0) {
            logger.error(SYS_CODE + ".updateScontractGoodsRefnumModel.map.null.param", map);
        }
    }

    /**
     * Delete by tenant and goods code must remove exactly one row, or the ".num" ApiException is
     * thrown after the mapper call.
     */
    private void delScontractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i=spScontractGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delScontractGoodsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delScontractGoodsModelByCode.num");
        }

    }
}

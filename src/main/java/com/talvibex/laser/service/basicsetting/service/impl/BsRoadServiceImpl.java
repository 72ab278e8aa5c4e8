/*
 * Stores and retrieves road records: public methods check a BsRoadDomain, copy it into a BsRoad
 * model, fill in defaults and hand persistence to the injected BsRoadMapper. The private helpers
 * handle errors in two ways. Reads (lookup, query, count, system date) log failures and return
 * null or zero. Writes wrap mapper failures in ApiException and also throw when the affected row
 * count is not what they require. Page queries pair the mapper's list with a separate count call
 * in one QueryResult.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsRoadMapper;
import com.talvibex.laser.service.basicsetting.domain.BsRoadDomain;
import com.talvibex.laser.service.basicsetting.domain.BsRoadReDomain;
import com.talvibex.laser.service.basicsetting.model.BsRoad;
import com.talvibex.laser.service.basicsetting.service.BsRoadService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BsRoadServiceImpl extends BaseServiceImpl implements BsRoadService {
    /**
     * Prefixes every log entry and ApiException code in this class, followed by the method name
     * and a suffix such as .ex (the mapper threw) or .num/.null (wrong row count).
     */
    private static final String SYS_CODE = "bs.BASIC_SETTING.BsRoadServiceImpl";

    private BsRoadMapper bsRoadMapper;

    /**
     * Setter injection; every mapper-backed helper reads this field.
     */
    public void setBsRoadMapper(BsRoadMapper bsRoadMapper) {
        this.bsRoadMapper = bsRoadMapper;
    }

    /**
     * Timestamps come from the mapper's system date query, not the local clock. On failure this
     * logs and returns null, so gmtCreate/gmtModified are then left null.
     */
    private Date getSysDate(){
        try{
            return bsRoadMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

	/**
	 * 检查实体对象BsRoadDomain的必要信息
	 */
    private String checkRoad(BsRoadDomain bsRoadDomain){
        if(null == bsRoadDomain){
            return "参数为空";
        }
        // Messages build up with trailing semicolons, and an empty string means the input is
        // valid; callers test it with isNotBlank. A null domain gives a message rather than an
        // exception, so callers throw ApiException before dereferencing it.
        String msg = "";
   	 	if(StringUtils.isBlank(bsRoadDomain.getTenantCode())){
   	 		msg += "TenantCode为空;";
   	 	}
   	 	return msg;
    }

    /**
     * Applied only on create. A missing dataState becomes 0, gmtCreate is set only if absent,
     * gmtModified is always refreshed, and a blank roadCode gets a UUID string, so saveRoad always
     * has a code to return.
     */
    private void setRoadDefault(BsRoad bsRoad){
        if(null == bsRoad){
            return;
        }
        if(null == bsRoad.getDataState()){
            bsRoad.setDataState(0);
        }
        if(null == bsRoad.getGmtCreate()){
            bsRoad.setGmtCreate(getSysDate());
        }
        bsRoad.setGmtModified(getSysDate());
        if(StringUtils.isBlank(bsRoad.getRoadCode())){
            bsRoad.setRoadCode(createUUIDString());
        }
    }
    //获取Road最大编码
    private int getRoadMaxCode(){
    	// Yields the mapper's maximum code, or 0 when the mapper throws.
    	int code=0;
        try{
            return bsRoadMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getRoadMaxCode", e);
            return code;
        }
    }

    /**
     * Updates refresh only gmtModified; gmtCreate and dataState keep whatever makeRoad copied onto
     * the loaded row.
     */
    private void setRoadUpdataDefault(BsRoad bsRoad){
        if(null == bsRoad){
            return;
        }
        bsRoad.setGmtModified(getSysDate());
    }

    private void saveRoadModel(BsRoad bsRoad)  throws ApiException {
        // A null model is a silent no-op, not an error.
        if(null == bsRoad){
            return ;
        }
        try{
             bsRoadMapper.insert(bsRoad);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveRoadModel.ex", e);
        }
        return ;
    }

    private void saveRoadBatchModel(List<BsRoad> bsRoadList)  throws ApiException {
        // A null or empty list skips the database call entirely.
        if(null == bsRoadList || bsRoadList.isEmpty()){
            return ;
        }
        try{
             bsRoadMapper.insertBatch(bsRoadList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveRoadBatchModel.ex", e);
        }
        return ;
    }

    /**
     * A null id returns null without querying. Mapper errors also return null, so callers cannot
     * tell "not found" from "query failed".
     */
    private BsRoad getRoadModelById(Integer RoadId) {
        if(null == RoadId){
            return null;
        }
        try {
            return bsRoadMapper.selectByPrimaryKey(RoadId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getRoadModelById", e);
            return null;
        }
    }

    private BsRoad getRoadModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying.
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return bsRoadMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getRoadModelByCode", e);
            return null;
        }
    }

    private void delRoadModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int count = 0;
        try {
            count = bsRoadMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delRoadModelByCode.ex", e);
        }
        // Exactly one row must be deleted: zero matches or several both throw the .num code.
        if(1 != count){
            throw new ApiException(SYS_CODE+".delRoadModelByCode.num");
        }
    }

    private void deleteRoadModel(Integer RoadId) throws ApiException{
        if(null == RoadId){
            return ;
        }
        int count = 0;
        try {
            count = bsRoadMapper.deleteByPrimaryKey(RoadId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteRoadModel.ex", e);
        }
        // Same one-row rule as the delete by code.
        if(1 != count){
            throw new ApiException(SYS_CODE+".deleteRoadModel.num");
        }
    }

    private void updateRoadModel(BsRoad bsRoad) throws ApiException {
        if(null == bsRoad){
            return ;
        }
        int count = 0;
        try {
            count =bsRoadMapper.updateByPrimaryKeySelective(bsRoad);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateRoadModel.ex", e);
        }
        // The update must hit exactly one row, otherwise .num is thrown after the statement has
        // run.
        if(1 != count){
            throw new ApiException(SYS_CODE+".updateRoadModel.num");
        }
    }

    private void updateStateRoadModel(Integer RoadId, Integer dataState, Integer oldDataState) throws ApiException{
        // A null id or null target state returns silently without any update.
        if(null == RoadId || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RoadId", RoadId);
        map.put("dataState", dataState);
        // oldDataState goes into the parameter map alongside the new state and may be null.
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = bsRoadMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRoadModel.ex", e);
        }
        // Unlike delete and update, more than one affected row is accepted; only zero rows throws
        // .null.
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateRoadModel.null");
        }
    }

    private void updateStateRoadModelByCode(String tenantCode, String RoadCode, Integer dataState, Integer oldDataState) throws ApiException{
        // A blank code or null state is a silent no-op; a null tenantCode is still passed into the
        // map.
        if(StringUtils.isBlank(RoadCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
       	map.put("roadCode", RoadCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

      int count = 0;
        try {
            count = bsRoadMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRoadModelByCode.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateRoadModelByCode.null");
        }

    }

    /**
     * With a null target a fresh BsRoad is filled; with the loaded row from updateRoad, the
     * domain's properties are copied over that row. A copy failure is logged and rethrown, so no
     * half-filled model reaches the mapper.
     */
    private BsRoad makeRoad(BsRoadDomain bsRoadDomain, BsRoad bsRoad) {
        if(null == bsRoadDomain){
            return null;
        }
        if(null == bsRoad){
            bsRoad = new BsRoad();
        }
        try {
            BeanUtils.copyAllPropertys(bsRoad, bsRoadDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRoad", e);
            throw new ApiException(SYS_CODE+".makeRoad.ex", e);
        }
        return bsRoad;
    }

    private BsRoadReDomain makeBsRoadReDomain(BsRoad bsRoad) {
        if(null == bsRoad){
            return null;
        }
        // Unlike makeRoad, a copy failure here logs and returns null instead of throwing.
        BsRoadReDomain bsRoadReDomain = new BsRoadReDomain();
        try {
            BeanUtils.copyAllPropertys(bsRoadReDomain, bsRoad);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeBsRoadReDomain", e);
            return null;
        }
        return bsRoadReDomain;
    }

    private List<BsRoad> queryRoadModelPage(Map<String, Object> parammap) {
        try {
            // Mapper errors give null, which queryRoadPage passes on as the result list.
            return bsRoadMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRoadModel", e);
            return null;
        }
    }

    private int countRoad(Map<String, Object> map) {
    	int count = 0;
        try {
            // A failed count is logged and reported as 0.
            count =  bsRoadMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countRoad", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves, so every item is validated, copied and defaulted before
     * anything is inserted.
     */
    private BsRoad createBsRoad(BsRoadDomain bsRoadDomain) {
        String checkMsg = this.checkRoad(bsRoadDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveRoad.checkRoad", checkMsg);
        }

        // makeRoad throws if copying fails, so nothing is saved.
        BsRoad bsRoad = this.makeRoad(bsRoadDomain, null);
        this.setRoadDefault(bsRoad);
        return bsRoad;
    }

    private void sendMsg(String dir, BsRoad bsRoad){

        Map<String, Object> paramsMap = new HashMap<>();

        Map<String, Object> p = new HashMap<>();
        p.put("channelsendType", "bsRoad");
        p.put("channelsendDir", dir);
        // The road is serialized to JSON as the message text, and that whole map is serialized
        // again as one string under emChannelSendDomain. This nested JSON is then passed to the
        // evm.emEngineService.send route.
        p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(bsRoad));
        // The road's provinceCode is used as the channel opcode.
        p.put("channelsendOpcode", bsRoad.getProvinceCode());
        p.put("tenantCode", bsRoad.getTenantCode());
        paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
        internalInvoke("evm.emEngineService.send", paramsMap);
    }

    @Override
    public String saveRoad(BsRoadDomain bsRoadDomain) throws ApiException {
        BsRoad bsRoad = createBsRoad(bsRoadDomain);
        this.saveRoadModel(bsRoad);
        // Returns either the caller's code or the UUID that setRoadDefault generated.
        return bsRoad.getRoadCode();
    }

    @Override
    public String saveRoadBatch(List<BsRoadDomain> bsRoadDomainList) throws ApiException {
        if(null == bsRoadDomainList || bsRoadDomainList.isEmpty()){
            return null;
        }
        List<BsRoad> bsRoadList = new ArrayList<BsRoad>();
        String code = "";
        // All items are built first, so a failing check on any item throws before insertBatch and
        // nothing is saved.
        for(BsRoadDomain bsRoadDomain : bsRoadDomainList){
            BsRoad bsRoad = createBsRoad(bsRoadDomain);
            code = bsRoad.getRoadCode();
            bsRoadList.add(bsRoad);
        }
        this.saveRoadBatchModel(bsRoadList);
        // Only the last item's code is returned. For example, a list of three gives the third
        // road's code.
        return code;
    }

    @Override
    public void updateRoadState(Integer RoadId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateRoadModel(RoadId, dataState, oldDataState);
    }

    @Override
    public void updateRoadStateByCode(String tenantCode, String RoadCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateRoadModelByCode(tenantCode, RoadCode, dataState, oldDataState);
    }

    @Override
    public void updateRoad(BsRoadDomain bsRoadDomain) throws ApiException {
        String checkMsg = this.checkRoad(bsRoadDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateRoad.checkRoad", checkMsg);
        }
        // A null roadId makes getRoadModelById return null, so it fails here with the 数据为空
        // message.
        BsRoad oldBsRoad = this.getRoadModelById(bsRoadDomain.getRoadId());
        if(null == oldBsRoad){
            throw new ApiException(SYS_CODE+".updateRoad.null", "数据为空");
        }
        // Fields from the domain are merged onto the stored row, and the merged row is written
        // back by primary key.
        BsRoad bsRoad = this.makeRoad(bsRoadDomain, oldBsRoad);
        this.setRoadUpdataDefault(bsRoad);
        this.updateRoadModel(bsRoad);
    }

    @Override
    public BsRoad getRoad(Integer RoadId) {

    	BsRoad bsRoad = this.getRoadModelById(RoadId);
        return bsRoad;
    }

    @Override
    public void deleteRoad(Integer RoadId) throws ApiException {
        this.deleteRoadModel(RoadId);
    }

    @Override
    public QueryResult<BsRoad> queryRoadPage(Map<String, Object> map) {
        // The list and the total are fetched in two separate calls with the same map, so any
        // paging keys in it reach both queries.
        List<BsRoad> bsRoadList = queryRoadModelPage(map);
        QueryResult<BsRoad> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The total comes from countRoad, so a failed count shows as 0 even when the list is
        // non-empty.
        pageTools.setRecordCount(countRoad(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(bsRoadList);
        return queryResult;
    }

    @Override
    public BsRoad getRoadByCode(String tenantCode, String RoadCode) throws ApiException {
        // Both keys are always put, even when null, so the map is never empty and the lookup
        // always queries.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
    	map.put("roadCode", RoadCode);
        return getRoadModelByCode(map);
    }

    @Override
    public void deleteRoadByCode(String tenantCode, String RoadCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
    	map.put("roadCode", RoadCode);
        // Deleting by tenant and code must remove exactly one row, or an ApiException is thrown.
        this.delRoadModelByCode(map);
    }

}

/*
 * Manages area records: public methods turn BsAreaDomain input into BsArea models, fill default
 * state, timestamps and code, and pass them to BsAreaMapper. Read methods return single rows, a
 * paged QueryResult, or trees grouped by province. Write helpers wrap mapper failures in an
 * ApiException whose key starts with SYS_CODE, while single-row reads log the failure and return
 * null. setBsAreaMapper must be called before any other method. Trees are built by matching each
 * row's areaParentCode to another row's areaCode, and queryProvinceAreaCache stores the province
 * groups as JSON under areaCache_key through DisUtil.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsAreaMapper;
import com.talvibex.laser.service.basicsetting.domain.BsAreaDomain;
import com.talvibex.laser.service.basicsetting.model.BsArea;
import com.talvibex.laser.service.basicsetting.service.BsAreaService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BsAreaServiceImpl extends BaseServiceImpl implements BsAreaService {

    /**
     * Every ApiException key and log tag here starts with this value; for example, a failed check
     * in saveArea raises the key "bs.BASIC_SETTING.BsAreaServiceImpl.saveArea.checkArea".
     */
    public static final String SYS_CODE = "bs.BASIC_SETTING.BsAreaServiceImpl";

    private BsAreaMapper bsAreaMapper;

    public void setBsAreaMapper(BsAreaMapper bsAreaMapper) {
        this.bsAreaMapper = bsAreaMapper;
    }

    /**
     * Reads the time from the database rather than the JVM clock; on failure it logs and returns
     * null, so any timestamp set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.bsAreaMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain gives a non-blank message; callers throw when the message is not blank,
     * so a null domain stops save and update before any other step runs.
     */
    private String checkArea(BsAreaDomain bsAreaDomain) {
        if (null == bsAreaDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Sets insert defaults: dataState 0 and gmtCreate only when missing, gmtModified every time,
     * and a createUUIDString value when areaCode is blank; the two timestamps come from separate
     * getSysDate queries.
     */
    private void setAreaDefault(BsArea bsArea) {
        if (null == bsArea) {
            return;
        }
        if (null == bsArea.getDataState()) {
            bsArea.setDataState(0);
        }
        if (null == bsArea.getGmtCreate()) {
            bsArea.setGmtCreate(getSysDate());
        }
        bsArea.setGmtModified(getSysDate());
        if(StringUtils.isBlank(bsArea.getAreaCode())){
            bsArea.setAreaCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails.
     */
    private int getAreaMaxCode() {
        int code = 0;
        try {
            return this.bsAreaMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAreaMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is refreshed, so gmtCreate and dataState keep whatever the copied model
     * holds.
     */
    private void setAreaUpdataDefault(BsArea bsArea) {
        if (null == bsArea) {
            return;
        }
        bsArea.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper error becomes an ApiException, so the caller
     * never sees a half-handled failure.
     */
    private void saveAreaModel(BsArea bsArea) throws ApiException {
        if (null == bsArea) {
            return;
        }
        try{
            bsAreaMapper.insert(bsArea);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveAreaModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null list is skipped.
     */
    private void saveAreaListModel(List<BsArea> bsAreas) throws ApiException {
        if (null == bsAreas) {
            return;
        }
        try{
            bsAreaMapper.insertBatch(bsAreas);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveAreaListModel.ex", e);
        }
    }

    /**
     * A failed read and a missing row both return null, so callers cannot tell them apart.
     */
    private BsArea getAreaModelById(Integer areaId) {
        if (null == areaId) {
            return null;
        }
        try {
            return this.bsAreaMapper.selectByPrimaryKey(areaId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAreaModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without calling the mapper, so a lookup never runs with no
     * filter at all.
     */
    public BsArea getAreaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.bsAreaMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAreaModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 rows, or 2 or more, raise the ".num" ApiException. An
     * empty map does nothing.
     */
    public void delAreaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = bsAreaMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAreaModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delAreaModelByCode.num");
        }
    }

    /**
     * Same rule as delete by code: the call succeeds only when the mapper reports exactly one
     * deleted row.
     */
    private void deleteAreaModel(Integer areaId) throws ApiException {
        if (null == areaId ) {
            return;
        }
        int i = 0;
        try {
            i=this.bsAreaMapper.deleteByPrimaryKey(areaId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAreaModel.ex", e);
        }
        if(1 != i){
            throw new ApiException(SYS_CODE + ".deleteAreaModel.num");
        }
    }

    /**
     * Selective update by primary key; unlike the delete helpers, the affected row count is not
     * checked.
     */
    private void updateAreaModel(BsArea bsArea) throws ApiException {
        if (null == bsArea) {
            return;
        }
        try {
            bsAreaMapper.updateByPrimaryKeySelective(bsArea);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAreaModel.ex", e);
        }
    }

    /**
     * oldDataState goes into the map even when null; only areaId and dataState are required. Zero
     * affected rows raises the ".null" ApiException.
     */
    private void updateStateAreaModel(Integer areaId, Integer dataState,Integer oldDataState) throws ApiException {
        if ( null == areaId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("areaId",areaId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int i = 0;
        try {
            i=this.bsAreaMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAreaModel.ex", e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateStateAreaModel.null");
        }
    }

    /**
     * Domain values are copied onto the given model, or onto a new one when it is null. If the
     * copy throws, an ApiException is raised.
     */
    private BsArea makeArea(BsAreaDomain bsAreaDomain, BsArea bsArea) {
        if (null == bsAreaDomain) {
            return null;
        }
        if (null == bsArea) {
            bsArea = new BsArea();
        }
        try {
            // The first argument is the target: values are copied onto bsArea, which is then
            // returned.
            BeanUtils.copyAllPropertys(bsArea, bsAreaDomain);
            return bsArea;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeArea.ex", e);
        }
    }

    /**
     * Query failures are raised as an ApiException, so callers never loop over a null list.
     */
    private List<BsArea> queryAreaModelPage(Map<String, Object> parammap) {
        // The parameters are serialised to JSON only when debug logging is on, so normal calls
        // skip that cost.
        try {
            if (logger.isDebugEnabled()) {
                String p = JsonUtil.buildNormalBinder().toJson(parammap);
                logger.debug("pmap=============================================================>>>>>>>>>>",p);
            }
            return this.bsAreaMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryAreaModel.ex", e);
        }
    }

    /**
     * Receives the same map as the page query, so recordCount counts the same filter as the
     * returned list.
     */
    private int countArea(Map<String, Object> map) {
        int i = 0;
        try {
            i= this.bsAreaMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countArea.ex", e);
        }
        return i;
    }

    /**
     * Builds an envelope with type "bsArea", the given direction, the area as JSON, and
     * provinceCode as opcode. It then nests that envelope as a JSON string under
     * emChannelSendDomain and passes it to "evm.emEngineService.send".
     */
    private void sendMsg(String dir,BsArea bsArea){
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        p.put("channelsendType", "bsArea");
        p.put("channelsendDir", dir);
        p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(bsArea));
        p.put("channelsendOpcode", bsArea.getProvinceCode());
        p.put("tenantCode", bsArea.getTenantCode());
        paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
        this.internalInvoke("evm.emEngineService.send", paramsMap);
    }

    @Override
    public void saveArea(BsAreaDomain bsAreaDomain) throws ApiException {
        // The check must come first, because makeArea returns null for a null domain.
        String msg = checkArea(bsAreaDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveArea.checkArea", msg);
        }
        BsArea bsArea = makeArea(bsAreaDomain, null);
        // Defaults are applied after the copy, so dataState, gmtCreate and areaCode values from
        // the domain win over the defaults.
        setAreaDefault(bsArea);
        saveAreaModel(bsArea);
    }

    @Override
    public void saveAreaList(List<BsAreaDomain> bsAreaDomains) throws ApiException {
        // An empty or null list is rejected with an ApiException rather than skipped.
        if (ListUtil.isEmpty(bsAreaDomains)) {
            throw new ApiException(SYS_CODE + ".saveAreaListModel", "param null");
        }
        List<BsArea> bsAreas = new ArrayList<>();
        // Every item is converted and given defaults before the single batch insert, so a failed
        // copy of any item aborts the save before anything is written.
        for(BsAreaDomain bsAreaDomain : bsAreaDomains){
            BsArea bsArea = makeArea(bsAreaDomain, null);
            setAreaDefault(bsArea);
            bsAreas.add(bsArea);
        }
        saveAreaListModel(bsAreas);
    }

    @Override
    public void updateAreaState(Integer areaId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateAreaModel(areaId, dataState,oldDataState);
    }

    @Override
    public void updateArea(BsAreaDomain bsAreaDomain) throws ApiException {
        String msg = checkArea(bsAreaDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateArea.checkArea", msg);
        }
        // The stored row is loaded first so the domain values are copied over it; an unknown id
        // raises ".updateArea.null".
        BsArea oldBsArea = getAreaModelById(bsAreaDomain.getAreaId());
        if(null == oldBsArea){
            throw new ApiException(SYS_CODE + ".updateArea.null", "数据为空");
        }
        BsArea bsArea = makeArea(bsAreaDomain, oldBsArea);
        setAreaUpdataDefault(bsArea);
        updateAreaModel(bsArea);
    }

    @Override
    public void updateByAreaRemark(Map<String, Object> map) throws ApiException {
        // The map goes straight to the mapper, with no check and no ApiException wrapping.
        bsAreaMapper.updateByAreaRemark(map);
    }

    @Override
    public BsArea getArea(Integer areaId) {
        return getAreaModelById(areaId);
    }

    @Override
    public void deleteArea(Integer areaId) throws ApiException {
        deleteAreaModel(areaId);
    }

    @Override
    public QueryResult<BsArea> queryAreaPage(Map<String, Object> map) {
        // The page list and the record count come from two separate queries run with the same map.
        List<BsArea> bsAreaList = queryAreaModelPage(map);
        QueryResult<BsArea> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countArea(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(bsAreaList);
        String s = JsonUtil.buildNormalBinder().toJson(queryResult);
        logger.error("s======================================",s);
        return queryResult;
    }

    @Override
    public BsArea getAreaByCode(Map<String, Object> map) {
        return getAreaModelByCode(map);
    }

    @Override
    public void delAreaByCode(Map<String, Object> map) throws ApiException {
        delAreaModelByCode(map);
    }

    // Recursively attaches the children of parentCode found in listS
    private List<BsArea> setChildAreaList(List<BsArea> listS,String parentCode){
        // Depth-first: each level scans the whole list for rows whose areaParentCode equals
        // parentCode, and parentCode must not be null. Example: with A(code "1") and B(parent "1",
        // code "2"), the call with "1" returns [B], and B's children, built from "2", are empty.
        List<BsArea> newList = new ArrayList<>();;
        for (BsArea bsArea : listS){
            if (parentCode.equals(bsArea.getAreaParentCode())) {
                newList.add(bsArea);
            }
        }
        // Children are attached to the same objects held in listS, so every matched row carries
        // its own subtree afterwards.
        if(newList != null && !newList.isEmpty()){
            for (BsArea bsArea : newList){
                bsArea.setChildren(setChildAreaList(listS,bsArea.getAreaCode()));
            }
        }
        return newList;
    }

    /**
     * Key of the DisUtil map that queryProvinceAreaCache writes.
     */
    private String areaCache_key = "areaCache_key";
    @Override
    public void queryProvinceAreaCache() {
        // An empty filter map is passed, and the province map built from the rows is written to
        // the cache.
        List<BsArea> bsAreaList = queryAreaModelPage(new HashMap<String, Object>());
        Map<String,String> map = make(bsAreaList);
        DisUtil.setMap(areaCache_key,map);
    }
    /**
     * Groups rows with a non-blank provinceCode into one JSON array per province. Each later row
     * decodes the stored array, appends itself and encodes it again. Example: rows A and B of
     * province P first store "[A]", then "[A,B]".
     */
    private  Map<String,String> make(List<BsArea> bsAreaList){
        Map<String,String> map = new HashMap<>();
        for (BsArea bsArea : bsAreaList){
            if (StringUtils.isNotBlank(bsArea.getProvinceCode())) {
                bsArea.setChildren(setChildAreaList(bsAreaList,bsArea.getAreaCode()));
                String p_area = map.get(bsArea.getProvinceCode());
                if(StringUtils.isBlank(p_area)){
                    List<BsArea> p_list = new ArrayList<>();
                    p_list.add(bsArea);
                    map.put(bsArea.getProvinceCode(),JsonUtil.buildNormalBinder().toJson(p_list));
                }else{
                    List<BsArea> p_list = (List<BsArea>) JsonUtil.buildNormalBinder().getJsonToList(p_area,BsArea.class);
                    p_list.add(bsArea);
                    map.put(bsArea.getProvinceCode(),JsonUtil.buildNormalBinder().toJson(p_list));
                }
            }
        }
        return map;
    }

    @Override
    public List<BsArea> queryAreaList(Map<String,Object> map) {
        // Same query helper as the page method, but with no count and no tree building.
        List<BsArea> bsAreaList = queryAreaModelPage(map);
        return bsAreaList;
    }

    @Override
    public Map<String,List<BsArea>> queryAreaTree() {
        // Passes a null filter to the query; a failed query raises an ApiException.
        List<BsArea> bsAreaList = queryAreaModelPage(null);
        // Groups rows with a non-blank provinceCode, each with its subtree attached, into province
        // lists; rows without a provinceCode appear only as someone's child.
        Map<String,List<BsArea>> map = new HashMap<>();
        for (BsArea bsArea : bsAreaList){
            if (StringUtils.isNotBlank(bsArea.getProvinceCode())) {
                bsArea.setChildren(setChildAreaList(bsAreaList,bsArea.getAreaCode()));
                List<BsArea> p_list = map.get(bsArea.getProvinceCode());
                if(null == p_list){
                    p_list = new ArrayList<>();
                    p_list.add(bsArea);
                    map.put(bsArea.getProvinceCode(),p_list);
                }else{
                    p_list.add(bsArea);
                    map.put(bsArea.getProvinceCode(),p_list);
                }
            }
        }
        return map;
    }

}

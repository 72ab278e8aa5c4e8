/*
 * Stores, reads, updates and deletes organization positions through OrgPositionMapper, turning
 * incoming OrgPositionDomain objects into OrgPosition rows. Writes follow one path: checkPosition
 * validates the domain, makePosition copies its properties onto a new or loaded entity, a
 * default-setting step stamps dates and codes, and a private *Model helper calls the mapper. That
 * helper turns mapper failures or wrong row counts into ApiException, while the read helpers log
 * failures and return null or 0. savePositionyByCompany builds on this path to seed a company's
 * positions by copying the tenant's default-configuration rows.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgPositionMapper;
import com.talvibex.laser.service.organize.domain.OrgPositionDomain;
import com.talvibex.laser.service.organize.domain.OrgPositionReDomain;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgPosition;
import com.talvibex.laser.service.organize.service.OrgPositionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgPositionServiceImpl extends BaseServiceImpl implements OrgPositionService {
    /**
     * Prefix of every log key and ApiException code raised here, followed by the method name and a
     * suffix such as .ex for a mapper exception or .num for an unexpected row count.
     */
    private static final String SYS_CODE = "org.OrgPositionServiceImpl";

    /**
     * Set through the setter rather than a constructor; every method that reaches the database
     * uses it, so it must be set before any public call.
     */
    private OrgPositionMapper orgPositionMapper;

    public void setOrgPositionMapper(OrgPositionMapper orgPositionMapper) {
        this.orgPositionMapper = orgPositionMapper;
    }
    /**
     * Takes the timestamp from the database through the mapper rather than the local clock; on
     * failure it logs and returns null, so callers may store a null date.
     */
    private Date getSysDate() {
        try{
            return this.orgPositionMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as a rejection and pass it into ApiException. A null domain yields its own
     * message at once, so callers can read the domain safely only after this check.
     */
    private String checkPosition(OrgPositionDomain orgPositionDomain) {
        if (null == orgPositionDomain) {
            return "参数为空";  
        }
        // Each failed check appends a message ending in a semicolon; with the single check here
        // the result is either empty or that one message.
        String str = "";
        if (StringUtils.isBlank(orgPositionDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills in values a new row needs without overwriting ones the caller supplied, except
     * gmtModified. Example: a domain with dataState 2 and no position code keeps state 2 and
     * receives a generated code, while one with no state gets 0.
     */
    private void setPositionDefault(OrgPosition orgPosition) {
        if (null == orgPosition) {
            return;
        }
        if (null == orgPosition.getDataState()) {
            orgPosition.setDataState(0);
        }
        if (null == orgPosition.getGmtCreate()) {
            orgPosition.setGmtCreate(this.getSysDate());
        }
        // gmtModified is set unconditionally and through a second database query, so it can differ
        // slightly from the gmtCreate set just above.
        orgPosition.setGmtModified(this.getSysDate());
        // The code generated by createUUIDString is the one savePosition later returns to its
        // caller.
        if (StringUtils.isBlank(orgPosition.getPositionCode())) {
            orgPosition.setPositionCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getPositionMaxCode() {
        int maxCode=0;
        try{
            return this.orgPositionMapper.getMaxCode();
            
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getPositionMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update counterpart of setPositionDefault: only gmtModified is refreshed, leaving creation
     * date, state and code as loaded.
     */
    private void setPositionUpdataDefault(OrgPosition orgPosition) {
        if (null == orgPosition) {
            return;
        }
        orgPosition.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is skipped without a mapper call; a mapper exception is wrapped in ApiException
     * with the .ex suffix.
     */
    private void savePositionModel(OrgPosition orgPosition)
            throws ApiException {
        if (null == orgPosition) {
            return;
        }
        try{
            this.orgPositionMapper.insert(orgPosition);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savePositionModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without a mapper call; otherwise all rows go in one insertBatch
     * call and any failure is raised as ApiException.
     */
    private void savePositionBatchModel(List<OrgPosition> orgPositionList)
            throws ApiException {
        if (null == orgPositionList || orgPositionList.isEmpty()) {
            return;
        }
        try{
            this.orgPositionMapper.insertBatch(orgPositionList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savePositionBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and when the lookup throws, so callers cannot tell a missing
     * row from a failed query.
     */
    private OrgPosition getPositionModelById(Integer id) {
        if (null == id) {
            return null;
        }
        OrgPosition orgPosition = null;
        try{
            orgPosition = this.orgPositionMapper.selectByPrimaryKey(id);
            
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getPositionModelById", e);
        }
        return orgPosition;
    }

    /**
     * The map carries tenantCode and positionCode; as with the id lookup, a thrown exception is
     * logged and reported as null.
     */
    private OrgPosition getPositionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) return null;
        OrgPosition orgPosition = null;
        try{
            orgPosition = this.orgPositionMapper.getByCode(map);
            
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getPositionModelByCode", e);
        }
        return orgPosition;
    }

    /**
     * Unlike the lookups, deletion failures propagate: a mapper exception gives .ex and a row
     * count other than 1 gives .num.
     */
    private void delPositionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) return;
        int result = 0;
        try{
            result = this.orgPositionMapper.delByCode(map);
            
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delPositionModelByCode.ex", e);
        }
        // A count of 0, for a code that matched nothing, raises .num just as a count of 2 would.
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".delPositionModelByCode.num");
        }
    }

    /**
     * Same contract as the by-code delete: a null id is ignored, otherwise exactly one row must be
     * removed.
     */
    private void deletePositionModel(Integer id)
            throws ApiException {
        if (null == id) {
            return;
        }
        int result = 0;
        try{
            result = this.orgPositionMapper.deleteByPrimaryKey(id);
            
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deletePositionModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deletePositionModel.num");
        }
    }

    /**
     * The row count must be exactly 1; an update that touches no row, for example because the id
     * no longer exists, is raised as .num.
     */
    private void updatePositionModel(OrgPosition orgPosition)
            throws ApiException {
        if (null == orgPosition) {
            return;
        }
        int result = 0;
        try{
            result = this.orgPositionMapper.updateByPrimaryKeySelective(orgPosition);
            
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updatePositionModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updatePositionModel.num");
        }
    }

    /**
     * Packs the id and both states into a map for updateStateByPrimaryKey; a null id or target
     * state makes the call a no-op, while a null oldDataState is still passed through.
     */
    private void updateStatePositionModel(Integer id,Integer dataState,Integer oldDataState)
            throws ApiException {
        if(null== id || null==dataState){
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("positionId",id);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int result = 0;
        try{
            result = this.orgPositionMapper.updateStateByPrimaryKey(map);
            
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePositionModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exact-one rule of updatePositionModel;
        // zero rows raises with the .null suffix.
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePositionModel.null");
        }
    }

    /**
     * By-code variant keyed on tenantCode and positionCode; only a blank position code or a null
     * state skips it, so a blank tenant code still reaches the mapper.
     */
    private void updateStatePositionModelByCode(String tenantCode, String positionCode,Integer dataState,Integer oldDataState)
            throws ApiException {
        if(StringUtils.isBlank(positionCode) || null==dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("positionCode",positionCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int result = 0;
        try{
            result = this.orgPositionMapper.updateStateByCode(map);
            
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePositionModelByCode.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePositionModelByCode.null");
        }
    }

    /**
     * Returns null for a null domain; a failed copy is raised as an ApiException.
     */
    private OrgPosition makePosition(OrgPositionDomain orgPositionDomain, OrgPosition orgPosition) {
        if (null == orgPositionDomain) {
            return null;
        }
        if (null == orgPosition) {
            orgPosition = new OrgPosition();
        }
        try{
            // Copies the domain's properties onto the target entity; when updating, the target is
            // the row loaded from the database rather than a new object.
            BeanUtils.copyAllPropertys(orgPosition, orgPositionDomain);
                
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePosition", e);
            throw new ApiException(SYS_CODE + ".makePosition.ex", e);
        }
        return orgPosition;
    }
    
    /**
     * Converts an entity into its return domain; a copy failure is logged and reported as null
     * rather than raised, the reverse of makePosition.
     */
    private OrgPositionReDomain makeOrgPositionReDomain(OrgPosition orgPosition){
        if (null == orgPosition) {
            return null;
        }
        OrgPositionReDomain orgPositionReDomain = new OrgPositionReDomain();;
        try{
            BeanUtils.copyAllPropertys(orgPositionReDomain, orgPosition);
                
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeOrgPositionReDomain", e);
            return null;
        }
        return orgPositionReDomain;
    }

    /**
     * The map is passed unchanged as query criteria; on failure null is returned, which
     * savePositionyByCompany checks for before copying.
     */
    private List<OrgPosition> queryPositionModelPage(Map<String, Object> map) {
        List<OrgPosition> list=null;
        try{
            list = this.orgPositionMapper.query(map);
           
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".queryPositionModel", e);
        }
        return list;
    }

    /**
     * Returns 0 when the count query throws, so a paged result can show a count of 0 beside a
     * non-empty list.
     */
    private int countPosition(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.orgPositionMapper.count(map);
            
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".countPosition", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: a validation failure throws before any entity is
     * built, so the returned entity is never null and already carries defaults and a position
     * code.
     */
    private OrgPosition createOrgPosition(OrgPositionDomain orgPositionDomain) {
        String str=checkPosition(orgPositionDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".savePosition.checkPosition",str);
        }
        OrgPosition orgPosition = makePosition(orgPositionDomain, null);
        setPositionDefault(orgPosition);
        
        return orgPosition;
    }

    @Override
    public String savePosition(OrgPositionDomain orgPositionDomain)
            throws ApiException {
        // The insert happens only after defaults are set, so the returned code is the one stored.
        OrgPosition orgPosition = createOrgPosition(orgPositionDomain);
        savePositionModel(orgPosition);
        return orgPosition.getPositionCode();
    }

    @Override
    public String savePositionBatch(List<OrgPositionDomain> orgPositionDomainList)
            throws ApiException {
        if (null == orgPositionDomainList || orgPositionDomainList.isEmpty()) {
            return null;
        }
        List<OrgPosition> orgPositionList=new ArrayList<OrgPosition>();
        String str="";
        // Every domain is validated and converted before anything is inserted, so one invalid
        // element aborts the whole batch with no rows written.
        for (OrgPositionDomain orgPositionDomain : orgPositionDomainList) {
            OrgPosition orgPosition = createOrgPosition(orgPositionDomain);
            // Overwritten on each iteration, so the method returns only the code of the last
            // element; for three domains, the third one's code.
            str= orgPosition.getPositionCode();
            orgPositionList.add(orgPosition);
        }
        savePositionBatchModel(orgPositionList);
        return str;
    }

    @Override
    public void updatePositionState(Integer positionId, Integer dataState,Integer oldDataState)
            throws ApiException {
        updateStatePositionModel(positionId,dataState,oldDataState);
    }

    @Override
    public void updatePositionStateByCode(String tenantCode, String positionCode,
                                          Integer dataState,Integer oldDataState) throws ApiException {
        updateStatePositionModelByCode(tenantCode,positionCode,dataState,oldDataState);
    }

    @Override
    public void updatePosition(OrgPositionDomain orgPositionDomain)
            throws ApiException {
        // Validation runs before getPositionId is read, so a null domain raises ApiException
        // instead of a NullPointerException.
        String str=checkPosition(orgPositionDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updatePosition.checkPosition",str);
        }
        OrgPosition oldOrgPosition = getPositionModelById(orgPositionDomain.getPositionId());
        // A missing row and a failed lookup both end here, since getPositionModelById returns null
        // for either.
        if (null == oldOrgPosition) {
            throw new ApiException(SYS_CODE + ".updatePosition.null","数据为空");
        }
        // The domain is merged onto the loaded row, not a fresh entity, so the update sends the
        // stored values together with the changed ones.
        OrgPosition orgPosition = makePosition(orgPositionDomain, oldOrgPosition);
        setPositionUpdataDefault(orgPosition);
        updatePositionModel(orgPosition);
    }

    @Override
    public OrgPosition getPosition(Integer id) {
        return getPositionModelById(id);
    }

    @Override
    public void deletePosition(Integer id)
            throws ApiException {
        deletePositionModel(id);
    }

    @Override
    public QueryResult<OrgPosition> queryPositionPage(Map<String, Object> map) {
        // The list and the count run as two separate queries on the same map; the record count
        // comes from countPosition, not from the list size.
        List<OrgPosition> list=queryPositionModelPage(map);
        QueryResult<OrgPosition> queryResult = new QueryResult<OrgPosition>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countPosition(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public OrgPosition getPositionByCode(String tenantCode, String positionCode) throws ApiException {
        // The map always holds both keys, so the empty-map guard in getPositionModelByCode never
        // applies here, even when both codes are null.
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("positionCode",positionCode);
        return getPositionModelByCode(map);
    }

    @Override
    public void deletePositionByCode(String tenantCode, String positionCode) throws ApiException {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("positionCode",positionCode);
        delPositionModelByCode(map);
    }

    @Override
    public void savePositions(List<OrgPositionDomain> goodsList) throws ApiException {
        // Each element is saved through its own savePosition call, so a failure on one stops the
        // loop after the earlier elements have been inserted.
        if (null != goodsList && goodsList.size()>0) {
            for (OrgPositionDomain imsgImsg : goodsList) {
                savePosition(imsgImsg);
            }
        }
    }

    @Override
    public void updatePositions(List<OrgPositionDomain> goodsList) throws ApiException {
        // Same per-element pattern as savePositions, with each element loaded, merged and updated
        // separately.
        if (null != goodsList && goodsList.size()>0) {
            for (OrgPositionDomain imsgImsg : goodsList) {
                updatePosition(imsgImsg);
            }
        }
    }

    /**
     * Returns "error" on blank tenant, null company, blank company code, existing positions or a
     * failed lookup of them, and "success" otherwise; insert failures still surface as ApiException
     * from the batch save.
     */
    @Override
    public String savePositionyByCompany(String channelCode, String tenantCode, String memberCode,
            OrgCompany orgCompany) throws ApiException {
        logger.error(SYS_CODE + ".savePositionyByCompany", JsonUtil.buildNormalBinder().toJson(orgCompany));
        // Rejected input is reported as the string "error" rather than an exception, after logging
        // the company as JSON.
        if(StringUtils.isBlank(tenantCode)|| null==orgCompany||StringUtils.isBlank(orgCompany.getCompanyCode())){
            logger.error(SYS_CODE + ".savePositionyByCompany", JsonUtil.buildNormalBinder().toJson(orgCompany));
            return "error";
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("companyCode",orgCompany.getCompanyCode());
        map.put("tenantCode",tenantCode);
        List<OrgPosition> orgPositionsList=queryPositionModelPage(map);
        // Null means the lookup failed and a non-empty list means the company already has
        // positions; either way nothing is copied, so repeated calls for one company do not
        // duplicate rows.
        if(null == orgPositionsList || ListUtil.isNotEmpty(orgPositionsList)){
            logger.error(SYS_CODE + ".savePositionyByCompany。orgPositionsList", JsonUtil.buildNormalBinder().toJson(map));
            return "error";
        }
        // copy the default-configuration positions of the tenant, or of tenant 00000000 if it has none
        Map<String, Object> orgPositionMap = new HashMap<String, Object>();
        orgPositionMap.put("companyCode", "defaultConfiguration");
        orgPositionMap.put("tenantCode", tenantCode);
        List<OrgPosition> orgPositions = queryPositionModelPage(orgPositionMap);
        if(ListUtil.isEmpty(orgPositions)){
            // The fallback lookup reuses the same map and changes only tenantCode; the companyCode
            // key stays "defaultConfiguration".
            orgPositionMap.put("tenantCode", "00000000");
            orgPositions =queryPositionModelPage(orgPositionMap);
        }

        // Finding no templates in either tenant still counts as success, with nothing inserted.
        if(ListUtil.isEmpty(orgPositions)){
            logger.error(SYS_CODE + ".savePositionyByCompany.orgPositions", JsonUtil.buildNormalBinder().toJson(map));
            return "success";
        }
        List<OrgPositionDomain> orgPositionList=new ArrayList<OrgPositionDomain>();
        // Only type, role code and name come from each template; company, channel and tenant come
        // from the arguments, and the position code is left blank so createOrgPosition generates a
        // fresh one for each copy.
        for(OrgPosition orgPosition:orgPositions){
            OrgPositionDomain orgPositionDomain=new OrgPositionDomain();
            orgPositionDomain.setPositionType(orgPosition.getPositionType());
            orgPositionDomain.setRoleCode(orgPosition.getRoleCode());
            orgPositionDomain.setCompanyCode(orgCompany.getCompanyCode());
            orgPositionDomain.setPositionName(orgPosition.getPositionName());
            orgPositionDomain.setChannelCode(orgCompany.getChannelCode());
            orgPositionDomain.setChannelName(orgCompany.getChannelName());
            orgPositionDomain.setTenantCode(tenantCode);
            orgPositionDomain.setCompanyName(orgCompany.getCompanyName());
            orgPositionList.add(orgPositionDomain);
        }
        // The batch validates every copy before its single insert, so a validation failure stops
        // the copy before any row is written.
        savePositionBatch(orgPositionList);
        return "success";
    }
}

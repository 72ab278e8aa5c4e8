/*
 * Stores and maintains UmMemau records through UmMemauMapper, converting UmMemauDomain input into
 * the UmMemau model and, through makeUmMemauReDomain, into UmMemauReDomain. Public methods
 * validate input, copy properties into a model, fill defaults, and then call private helpers that
 * each wrap one mapper call. Write helpers turn mapper exceptions into ApiException, and most of
 * them also check the affected-row count. Most read helpers log the failure and fall back to null
 * or 0 instead. The mapper and UserService are injected through setters and must be set before any
 * call. autoChangeStoreUse scans records whose end time has passed, updates the matching store
 * user info state through UserService, and rewrites each record's type through updateMemau.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmMemauMapper;
import com.talvibex.laser.service.user.domain.UmMemauDomain;
import com.talvibex.laser.service.user.domain.UmMemauReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.model.UmMemau;
import com.talvibex.laser.service.user.service.UmMemauService;
import com.talvibex.laser.service.user.service.UserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmMemauServiceImpl extends BaseServiceImpl  implements UmMemauService {
    /**
     * Prefix for every ApiException code and log key raised here, giving keys such as SYS_CODE +
     * ".saveMemauModel.ex".
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".UmMemauServiceImpl";


    /**
     * Set through setUmMemauMapper. No method checks it for null, so every mapper-backed call
     * needs it set first.
     */
    private UmMemauMapper umMemauMapper;
    /**
     * Used only by autoChangeStoreUse, to find store user info and change its state.
     */
    private UserService userService;

    public UserService getUserService() {
        return userService;
    }

    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    public void setUmMemauMapper(UmMemauMapper umMemauMapper) {
        this.umMemauMapper = umMemauMapper;
    }



    private Date getSysDate() {
        return null;
    }

    /**
     * Returns an empty string when the input is valid. Otherwise it returns a message, with each
     * problem ended by a semicolon, and callers treat any non-blank result as a rejection. A null
     * domain yields a fixed message at once, and only a blank tenant code is checked beyond that.
     */
    private String checkMemau(UmMemauDomain umMemauDomain) {
        if (null == umMemauDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umMemauDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Must run after makeMemau so the copied values are already present. A dataState or gmtCreate
     * supplied by the caller is kept. gmtModified is always overwritten, and a blank memauCode is
     * replaced by a number from the inherited getNo, keyed by the record's tenant code.
     */
    private void setMemauDefault(UmMemau umMemau) {
        if (null == umMemau) {
            return;
        }
        if (null == umMemau.getDataState()) {
            umMemau.setDataState(0);
        }
        // One Date instance is shared, so a new record gets identical create and modified times.
        Date date = new Date();
        if (null == umMemau.getGmtCreate()) {
            umMemau.setGmtCreate(date);
        }
        umMemau.setGmtModified(date);
        if (StringUtils.isBlank(umMemau.getMemauCode())) {
            umMemau.setMemauCode(getNo(null, "UmMemau", "umMemau", umMemau.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws, which cannot be told apart from a stored maximum of 0.
     */
    private int getMemauMaxCode() {
        int code = 0;
        try {
            code=umMemauMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemauMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is touched here. gmtCreate and dataState keep whatever the loaded
     * row and the copied domain hold.
     */
    private void setMemauUpdataDefault(UmMemau umMemau) {
        if (null == umMemau) {
            return;
        }
        umMemau.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently rather than rejected.
     */
    private void saveMemauModel(UmMemau umMemau) throws ApiException {
        if (null == umMemau) {
            return;
        }
        try {
            umMemauMapper.insert(umMemau);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemauModel.ex", e);
        }
        return;
    }

    /**
     * A null or empty list is a no-op. Otherwise the whole list goes to the mapper in a single
     * insertBatch call.
     */
    private void saveMemauBatchModel(List<UmMemau> umMemauList) throws ApiException {
        if (null == umMemauList || umMemauList.isEmpty()) {
            return;
        }
        try {
            umMemauMapper.insertBatch(umMemauList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemauBatchModel.ex", e);
        }
        return;
    }

    private UmMemau getMemauModelById(Integer memauId) {
        if (null == memauId) {
            return null;
        }
        UmMemau reModel = null;
        try {
            // Mapper failures are raised as errors, so they are not mistaken for "no such id".
            reModel=umMemauMapper.selectByPrimaryKey(memauId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getMemauModelById.ex", e);
        }
        return reModel;
    }

    /**
     * Unlike the lookup by id, mapper errors are only logged here and null is returned, so callers
     * cannot tell a failure from a missing row.
     */
    private UmMemau getMemauModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        UmMemau reModel = null;
        try {
            reModel=umMemauMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemauModelByCode", e);
        }
        return reModel;
    }

    private void delMemauModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int s = 0;
        try {
            s=umMemauMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMemauModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero rows (no match) and more than one row both raise
        // the ".num" error.
        if (1!=s){
            throw new ApiException(SYS_CODE + ".delMemauModelByCode.num");
        }
        return ;
    }

    private void deleteMemauModel(Integer memauId) throws ApiException {
        if (null == memauId) {
            return ;
        }
        int s = 0;
        try {
            s=umMemauMapper.deleteByPrimaryKey(memauId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMemauModel.ex", e);
        }
        // Same single-row rule as delete by code: any count other than 1 is an error.
        if (1==s){
            return ;
        }else {
            throw new ApiException(SYS_CODE + ".deleteMemauModel.num");
        }
    }

    /**
     * Writes the whole model by primary key, so the caller must pass a fully loaded row, as
     * updateMemau does.
     */
    private void updateMemauModel(UmMemau umMemau) throws ApiException {
        if (null == umMemau) {
            return ;
        }
        int s = 0;
        try {
            s=umMemauMapper.updateByPrimaryKey(umMemau);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMemauModel.ex", e);
        }
        if (1!=s){
            throw new ApiException(SYS_CODE + ".updateMemauModel.num");
        }

        return;
    }

    /**
     * A null id or a null target state returns silently without touching the database.
     * oldDataState is put into the map even when null.
     */
    private void updateStateMemauModel(Integer memauId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == memauId || null == dataState) {
            return ;
        }


        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memauId", memauId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry overrides them. For example, expmap
        // {dataState: 2} replaces a passed dataState of 1.
        if (null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int s=0;
        try {
            s=umMemauMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemauModel.ex", e);
        }
        // Only zero rows is treated as failure. An update that touches several rows is accepted.
        if (s<=0){
            throw new ApiException(SYS_CODE + ".updateStateMemauModel.null");
        }
        return ;
    }

    private void updateStateMemauModelByCode(String tenantCode, String memauCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here. The public caller rejects a blank tenant code before
        // calling.
        if (StringUtils.isBlank(memauCode) || null == dataState) {
            return ;
        }


        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memauCode", memauCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int s=0;
        try {
            s=umMemauMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemauModelByCode.ex", e);
        }
        if (s<=0){
            throw new ApiException(SYS_CODE + ".updateStateMemauModelByCode.null");
        }
        return ;
    }

    /**
     * Fills the given model, or a new one when none is passed, by copying every property from the
     * domain. A copy failure is logged and returns null instead of throwing.
     */
    private UmMemau makeMemau(UmMemauDomain umMemauDomain, UmMemau umMemau) {
        if (null == umMemauDomain) {
            return null;
        }
        if (null == umMemau) {
            umMemau = new UmMemau();
        }
        try {
            BeanUtils.copyAllPropertys(umMemau, umMemauDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMemau", e);
            return null;
        }
        return umMemau;
    }

    /**
     * Builds a fresh return object from the model. It returns null both for null input and for a
     * failed copy.
     */
    private UmMemauReDomain makeUmMemauReDomain(UmMemau umMemau) {
        if (null == umMemau) {
            return null;
        }
        UmMemauReDomain umMemauReDomain = new UmMemauReDomain();
        try {
            BeanUtils.copyAllPropertys(umMemauReDomain, umMemau);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUmMemauReDomain", e);
            return null;
        }
        return umMemauReDomain;
    }

    /**
     * The parameter map goes straight to the mapper. On failure the list is null, not empty, so
     * callers must check with ListUtil.isEmpty.
     */
    private List<UmMemau> queryMemauModelPage(Map<String, Object> parammap) {
        List<UmMemau> list = null;
        try {
            list=umMemauMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMemauModel", e);
        }
        return list;
    }

    /**
     * Returns 0 when the mapper throws, so a failed count reads as no records.
     */
    private int countMemau(Map<String, Object> map) {
        int count = 0;
        try {
            count=umMemauMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMemau", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: it validates, copies into a new model, then applies
     * creation defaults. A failed check throws with the validation message as its description.
     */
    private UmMemau createUmMemau(UmMemauDomain umMemauDomain){
        String checkMemau = checkMemau(umMemauDomain);
        if(StringUtils.isNotBlank(checkMemau)){
            throw new ApiException(SYS_CODE+".saveMemau.checkMemau", checkMemau);
        }
        UmMemau umMemau = makeMemau(umMemauDomain, null);
        setMemauDefault(umMemau);
        return umMemau;
    }

    @Override
    public String saveMemau(UmMemauDomain umMemauDomain) throws ApiException {
        UmMemau umMemau = createUmMemau(umMemauDomain);
        saveMemauModel(umMemau);
        return umMemau.getMemauCode();
    }

    @Override
    public String saveMemauBatch(List<UmMemauDomain> umMemauDomainList) throws ApiException {
        if(ListUtil.isEmpty(umMemauDomainList)){
            return null;
        }
        List<UmMemau> umMemauList = new ArrayList<>();
        String code = "";
        for (UmMemauDomain umMemauDomain : umMemauDomainList) {
            UmMemau umMemau = createUmMemau(umMemauDomain);
            code = umMemau.getMemauCode();
            umMemauList.add(umMemau);
        }
        saveMemauBatchModel(umMemauList);
        return code;
    }

    @Override
    public void updateMemauState(Integer memauId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == memauId ) {
            return ;
        }
        
        updateStateMemauModel(memauId, dataState, oldDataState, map);
    }

    @Override
    public void updateMemauStateByCode(String tenantCode, String memauCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(memauCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        
        updateStateMemauModelByCode(tenantCode, memauCode, dataState, oldDataState, map);
    }
    
    @Override
    public void updateMemau(UmMemauDomain umMemauDomain) throws ApiException {
        String checkMemau = checkMemau(umMemauDomain);
        if (StringUtils.isNotBlank(checkMemau)) {
            throw new ApiException(SYS_CODE + ".updateMemau.checkMemau", checkMemau);
        }
        UmMemau oldUmMemau = getMemauModelById(umMemauDomain.getMemauId());
        if (null == oldUmMemau) {
            throw new ApiException(SYS_CODE + ".updateMemau.null", "数据为空");
        }
        UmMemau umMemau = makeMemau(umMemauDomain, oldUmMemau);
        setMemauUpdataDefault(umMemau);
        updateMemauModel(umMemau);
    }

    @Override
    public UmMemau getMemau(Integer memauId) {
        if(null == memauId ){
            return null;
        }
        return getMemauModelById(memauId);
    }

    @Override
    public void deleteMemau(Integer memauId) throws ApiException {
        if(null == memauId  ){
            return ;
        }
        deleteMemauModel(memauId);
    }

    /**
     * The same map drives both the row query and the count, so any paging keys in it limit the
     * list but not the count. Query failures leave the list null, while the count falls back to 0.
     */
    @Override
    public QueryResult<UmMemau> queryMemauPage(Map<String, Object> map) {
        List<UmMemau> umMemauList = queryMemauModelPage(map);
        QueryResult<UmMemau> queryResult = new QueryResult<>();
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countMemau(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umMemauList);
        return queryResult;
    }

    @Override
    public UmMemau getMemauByCode(String tenantCode, String memauCode) throws ApiException {
        if (StringUtils.isBlank(memauCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memauCode", memauCode);
        return getMemauModelByCode(map);
    }

    @Override
    public void deleteMemauByCode(String tenantCode, String memauCode) throws ApiException {
        if (StringUtils.isBlank(memauCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memauCode", memauCode);
        delMemauModelByCode(map);
    }

    /**
     * Runs a parameterless bulk update whose row count is not checked. Its error key reuses the
     * updateStateMemauModel name.
     */
    private void updateMemauEnableModel() throws ApiException {
        try {
            umMemauMapper.updateMemauEnable();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemauModel.ex", e);
        }
    }

    private void updateMemauDiscontinueModel() throws ApiException {
        try {
            umMemauMapper.updateMemauDiscontinue();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMemauModel.ex", e);
        }
    }

    @Override
    public void updateMemauEnable() throws ApiException {
        updateMemauEnableModel();
    }

    @Override
    public void updateMemauDiscontinue() throws ApiException {
        updateMemauDiscontinueModel();
    }

    @Override
    public String getMemauDatastate(Map<String, Object> map) throws ApiException {
        List<UmMemau> umMemaus = queryMemauModelPage(map);
        if(ListUtil.isEmpty(umMemaus)){
            return "0";
        }
        UmMemau umMemau = umMemaus.get(0);
        if(umMemau.getDataState()==0){
            return "0";
        }else {
            return "1";
        }
    }

    @Override
    public Boolean queryAuditDateState(String memberCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode",memberCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", "1");
        List<UmMemau> umMemaus = queryMemauModelPage(map);
        if(ListUtil.isEmpty(umMemaus)){
            return false;
        }
        return true;
    }


    @Override
    public void autoChangeStoreUse() throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataState", "1");
        map.put("memauType", "8");
        map.put("tenantCode", "2021122100000001");
        //查询当前时间与填写时间进行判断
        List<UmMemau> umMemauList = queryMemauModelPage(map);
        QueryResult<UmMemau> queryResult = new QueryResult<>();
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countMemau(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umMemauList);
        //判断当前日期时间,当前时间与结束状态日期进行对比
        Date date = new Date();
        // The pattern is zero-padded and runs from year down to second, so comparing the strings
        // gives the same order as comparing the times, provided memberSname uses the same pattern.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = sdf.format(date);
        for (int i = 0; i < queryResult.getTotal(); i++) {
            UmMemau umMemau = queryResult.getList().get(i);
            //memberSname 中存放的是结束时间
            String enClosingTime = umMemau.getMemberSname();

            // A result of 0 or more means now is at or past the stored end time, so an exact match
            // already counts as due.
            Integer temp = format.compareTo(enClosingTime);
            //当前日期时间大
            if(temp>=0){
                //修改状态
                Map<String, Object> mapQuery = new HashMap<String, Object>();
                //判断门店审核状态
                mapQuery.put("userinfoQuality", "store");
                mapQuery.put("userinfoOcode", umMemau.getUserCode());
                mapQuery.put("tenantCode", "2021122100000001");
                mapQuery.put("order", true);
                mapQuery.put("!fuzzy", true);
                //进行审核状态的处理
                QueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanQueryResult = userService.queryUserinfoPage(mapQuery);
                // Only the first matching user info is used. The query above asks for ordering and
                // turns fuzzy matching off, so that row is the exact store match for this user
                // code. A record with no matching user info is skipped.
                if (ListUtil.isEmpty(umUserinfoReDomainBeanQueryResult.getList())) {
                    continue;
                }
                UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanQueryResult.getList().get(0);

                Integer userinfoId = umUserinfoReDomainBean.getUserinfoId();
                // Changes the state of the store's user info, passing -1 and 0 as its state
                // arguments, before the record itself is rewritten.
                userService.sendUpdateUserinfoState(userinfoId, -1, 0, null);

                UmMemauDomain umMemauDomain = new UmMemauDomain();
                try {
                    // Copying the record keeps its memauId and tenant code, so updateMemau finds
                    // the same row and passes checkMemau. A copy failure is rethrown unchecked and
                    // stops the remaining records.
                    BeanUtils.copyAllPropertys(umMemauDomain,umMemau);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // memauName acts as a flag here: "0" sets type "-1" and "1" sets type "9". Any
                // other value keeps type "8", but the record is still rewritten.
                if(umMemau.getMemauName().equals("0")){

                    umMemauDomain.setMemauType("-1");
                }else if(umMemau.getMemauName().equals("1")){

                    umMemauDomain.setMemauType("9");
                }
                // Writes the new type back. Once the type is no longer "8", the record falls out
                // of this method's filter on later runs.
                updateMemau(umMemauDomain);
            }
        }
    }


}

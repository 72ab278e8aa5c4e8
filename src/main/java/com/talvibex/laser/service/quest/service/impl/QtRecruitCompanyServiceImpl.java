/*
 * Creates, reads, updates, deletes and pages recruit-company records for a tenant by turning
 * QtRecruitCompanyDomain objects into QtRecruitCompany entities and passing them to
 * QtRecruitCompanyMapper. A save validates the domain, copies its properties into a new entity,
 * fills defaults (data state, timestamps from the database clock, a generated code) and then
 * inserts. An update loads the stored row by id, copies the domain over it, stamps the modified
 * time and writes it back. Mapper failures on writes are wrapped in ApiException, and writes that
 * touch an unexpected number of rows also throw, while failed reads are logged and give null or 0.
 * The mapper must be set through its setter before use.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtRecruitCompanyMapper;
import com.talvibex.laser.service.quest.domain.QtRecruitCompanyDomain;
import com.talvibex.laser.service.quest.domain.QtRecruitCompanyReDomain;
import com.talvibex.laser.service.quest.model.QtRecruitCompany;
import com.talvibex.laser.service.quest.service.QtRecruitCompanyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QtRecruitCompanyServiceImpl extends BaseServiceImpl implements QtRecruitCompanyService {
    /**
     * Prefix of every log tag and ApiException code raised here, e.g.
     * "qt.QtRecruitCompanyServiceImpl.deleterecruitCompanyModel.num".
     */
    private static final String SYS_CODE = "qt.QtRecruitCompanyServiceImpl";

    private QtRecruitCompanyMapper qtRecruitCompanyMapper;
    /**
     * Setter injection: the field stays null until this is called, and every data access below
     * goes through it.
     */
    public void setQtRecruitCompanyMapper(QtRecruitCompanyMapper qtRecruitCompanyMapper) {
        this.qtRecruitCompanyMapper = qtRecruitCompanyMapper;
    }

    /**
     * Takes the timestamp from the database through the mapper, so created and modified times
     * follow the database clock; on any failure it logs and returns null, and that null then lands
     * in the timestamp fields unchanged.
     */
    private Date getSysDate(){
        try{
            return qtRecruitCompanyMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }



    /**
     * 参数检查：TenantCode不能为空
     *
     * @param qtRecruitCompanyDomain
     * @return
     */
    private String checkrecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain) {
        // A null domain gives a message at once; otherwise messages are appended to errorInfo, so
        // an empty string means valid and callers test the result with isNotBlank.
        if (null == qtRecruitCompanyDomain) {
            return "参数为空";
        }
        String errorInfo = "";

        if (StringUtils.isBlank(qtRecruitCompanyDomain.getTenantCode())) {
            errorInfo += "TenantCode为空;";
        }

        return errorInfo;
    }


    /**
     * 设置默认值
     *
     * @param qtRecruitCompany
     * @return
     */
    private void setrecruitCompanyDefault(QtRecruitCompany qtRecruitCompany) {
        if (null == qtRecruitCompany) {
            return;
        }

        // Only fields left null are filled, so a data state or create time already on the entity
        // is kept; 0 is the default state.
        if (null == qtRecruitCompany.getDataState()) {
            qtRecruitCompany.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == qtRecruitCompany.getGmtCreate()) {
            qtRecruitCompany.setGmtCreate(sysDate);
        }
        // The modified time is always overwritten, so on insert gmtCreate and gmtModified share
        // one instant unless gmtCreate was already set.
        qtRecruitCompany.setGmtModified(sysDate);

        // A blank code is replaced by one from the inherited getNo, keyed by the entity names and
        // the record's tenant code; this is the code saverecruitCompany returns.
        if (StringUtils.isBlank(qtRecruitCompany.getRecruitCompanyCode())) {
            qtRecruitCompany.setRecruitCompanyCode(getNo(null, "QtRecruitCompany", "qtRecruitCompany", qtRecruitCompany.getTenantCode()));
        }
    }

    /**
     * 得到最大的Code
     *
     * @return
     */
    private int getrecruitCompanyMaxCode() {
        // maxCode starts at 0 and stays 0 if the mapper throws, so 0 can mean either no code or a
        // failed query.
        int maxCode = 0;
        try {
            maxCode = qtRecruitCompanyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrecruitCompanyMaxCode", e);
        }
        return maxCode;
    }

    /**
     * 设置修改的默认值
     *
     * @param qtRecruitCompany
     */
    private void setrecruitCompanyUpdataDefault(QtRecruitCompany qtRecruitCompany) {
        if (null == qtRecruitCompany) {
            return;
        }
        // Only the modified time is refreshed on update; the create time and data state come from
        // the stored row or the copied domain.
        qtRecruitCompany.setGmtModified(this.getSysDate());
    }

    /**
     * 保存对象
     *
     * @param qtRecruitCompany
     */
    private void saverecruitCompanyModel(QtRecruitCompany qtRecruitCompany) throws ApiException {

        // Null input is ignored silently rather than reported; any mapper exception is wrapped
        // with a ".ex" code that keeps the cause.
        if (null == qtRecruitCompany) {
            return;
        }
        try {
            qtRecruitCompanyMapper.insert(qtRecruitCompany);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverecruitCompanyModel.ex", e);
        }
    }

    /**
     * 批量保存对象
     *
     * @param qtRecruitCompany
     */
    private void saverecruitCompanyBatchModel(List<QtRecruitCompany> qtRecruitCompany) throws ApiException {

        // A null or empty list is a no-op; otherwise the whole list goes to one insertBatch call,
        // so a failure raises one error for the batch.
        if (null == qtRecruitCompany || qtRecruitCompany.isEmpty()) {
            return;
        }
        try {
            qtRecruitCompanyMapper.insertBatch(qtRecruitCompany);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverecruitCompanyBatchModel.ex", e);
        }
    }

    /**
     * 根据主键获取单个对象
     *
     * @param recruitCompanyId
     * @return
     */
    private QtRecruitCompany getrecruitCompanyModelById(Integer recruitCompanyId) {
        if (null == recruitCompanyId) {
            return null;
        }
        // Read failures are logged and turned into null, so callers cannot tell a missing row from
        // a query error.
        try {
            return qtRecruitCompanyMapper.selectByPrimaryKey(recruitCompanyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrecruitCompanyModelById", e);
            return null;
        }
    }

    /**
     * 根据code获取单个对象
     *
     * @param map
     * @return
     */
    private QtRecruitCompany getrecruitCompanyModelByCode(Map<String, Object> map) {
        // getrecruitCompanyByCode fills the map with tenantCode and recruitCompanyCode; an empty
        // map returns null without a query.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return qtRecruitCompanyMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrecruitCompanyModelByCode", e);
            return null;
        }
    }


    /**
     * 根据code删除对象
     *
     * @param map
     * @return
     */
    private void delrecruitCompanyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        // Exactly one row must be removed: 0 (no match) or more than 1 both raise the ".num"
        // error, and this check runs after the mapper's delete has returned.
        int delCount = 0;
        try {
            delCount = qtRecruitCompanyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delrecruitCompanyModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".delrecruitCompanyModelByCode.num");
        }
    }

    /**
     * 根据主键删除对象
     *
     * @param recruitCompanyId
     * @return
     */
    private void deleterecruitCompanyModel(Integer recruitCompanyId) throws ApiException {
        if (null == recruitCompanyId) {
            return;
        }
        int delCount = 0;
        try {
            // Same exactly-one-row rule as the delete by code, here keyed by the primary key.
            delCount = qtRecruitCompanyMapper.deleteByPrimaryKey(recruitCompanyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleterecruitCompanyModel.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".deleterecruitCompanyModel.num");
        }
    }

    /**
     * 修改对象
     *
     * @param qtRecruitCompany
     * @return
     */
    private void updaterecruitCompanyModel(QtRecruitCompany qtRecruitCompany) throws ApiException {
        if (null == qtRecruitCompany) {
            return;
        }
        int updateCount = 0;
        try {
            updateCount = qtRecruitCompanyMapper.updateByPrimaryKey(qtRecruitCompany);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updaterecruitCompanyModel.ex", e);
        }
        // Update by key also demands exactly one changed row; a row that no longer exists gives 0
        // and raises ".num".
        if (1 != updateCount) {
            throw new ApiException(SYS_CODE + ".updaterecruitCompanyModel.num");
        }
    }

    /**
     * 修改对象状态
     *
     * @param recruitCompanyId
     * @param dataState
     * @param oldDataState
     * @return
     */
    private void updateStaterecruitCompanyModel(Integer recruitCompanyId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == recruitCompanyId || null == dataState) {
            return;
        }
        // The fixed keys go in first and paramMap is merged afterwards, so a paramMap entry with
        // the same key overrides them; e.g. paramMap {dataState=2} replaces the dataState
        // argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recruitCompanyId", recruitCompanyId);
        map.put("dataState", dataState);
        // oldDataState may be null and is passed through as is.
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int updateCount = 0;
        try {
            updateCount = qtRecruitCompanyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterecruitCompanyModel.ex", e);
        }
        // Unlike the plain update, any positive count passes here; only a count of 0 rows raises
        // ".null".
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterecruitCompanyModel.null");
        }
    }

    /**
     * 根据code修改对象状态
     *
     * @param
     * @return
     */
    private void updateStaterecruitCompanyModelByCode(String tenantCode, String recruitCompanyCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Only the code and the state are checked here; a blank tenantCode is rejected by the
        // public caller, not by this method.
        if (StringUtils.isBlank(recruitCompanyCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitCompanyCode", recruitCompanyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int updateCount = 0;
        try {
            updateCount = qtRecruitCompanyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterecruitCompanyModelByCode.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterecruitCompanyModelByCode.null");
        }
    }



    /**
     * 域到模型实体的转换
     *
     * @param qtRecruitCompanyDomain
     * @return
     */
    private QtRecruitCompany makerecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain, QtRecruitCompany oldQtRecruitCompany) {
        if (null == qtRecruitCompanyDomain) {
            return null;
        }
        QtRecruitCompany qtRecruitCompany = null;
        // With an old entity, the domain is copied onto that same instance and it is returned, so
        // the loaded row is changed in place; with null, a fresh entity is made.
        if (null == oldQtRecruitCompany) {
            qtRecruitCompany = new QtRecruitCompany();
        } else {
            qtRecruitCompany = oldQtRecruitCompany;
        }
        try {
            BeanUtils.copyAllPropertys(qtRecruitCompany, qtRecruitCompanyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makerecruitCompany", e);
            // A failed copy throws, so callers never save or update a half-copied entity.
            throw new ApiException(SYS_CODE + ".makerecruitCompany.ex", e);
        }
        return qtRecruitCompany;
    }

    /**
     * 模型实体到域的转换
     *
     * @param qtRecruitCompany
     * @return
     */
    private QtRecruitCompanyReDomain makeQtRecruitCompanyReDomain(QtRecruitCompany qtRecruitCompany) {
        if (null == qtRecruitCompany) {
            return null;
        }
        QtRecruitCompanyReDomain reDomain = new QtRecruitCompanyReDomain();
        try {
            // Unlike makerecruitCompany, a failed copy here is logged and gives null instead of
            // throwing.
            BeanUtils.copyAllPropertys(reDomain, qtRecruitCompany);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQtRecruitCompanyReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * 分页查询
     *
     * @param parammap
     * @return
     */
    private List<QtRecruitCompany> queryrecruitCompanyModelPage(Map<String, Object> parammap) {
        // The same map also drives countrecruitCompany; query errors are logged and give null, not
        // an empty list.
        try {
            return qtRecruitCompanyMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryrecruitCompanyModel", e);
            return null;
        }
    }

    /**
     * 查询总数
     *
     * @param map
     * @return
     */
    private int countrecruitCompany(Map<String, Object> map) {
        int count = 0;
        try {
            // Errors leave count at 0, so a failed count reports an empty total.
            count = qtRecruitCompanyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countrecruitCompany", e);
        }
        return count;
    }


    /**
     * 根据域对象创建模型实体对象
     *
     * @param qtRecruitCompanyDomain
     * @return
     * @throws ApiException
     */
    private QtRecruitCompany createQtRecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain) {
        // Validation runs before any copy, so a null domain throws here with "参数为空". Batch saves
        // reuse this method and so report the same ".saverecruitCompany" code.
        String errMsg = this.checkrecruitCompany(qtRecruitCompanyDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saverecruitCompany.checkrecruitCompany", errMsg);
        }
        QtRecruitCompany qtRecruitCompany = this.makerecruitCompany(qtRecruitCompanyDomain, null);
        // Defaults are applied after the copy, so they fill only what the copy left null or blank.
        this.setrecruitCompanyDefault(qtRecruitCompany);
        return qtRecruitCompany;
    }


    @Override
    public String saverecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain) throws ApiException {
        // The returned code is either the one already on the domain or the one generated in the
        // defaults step.
        QtRecruitCompany qtRecruitCompany = createQtRecruitCompany(qtRecruitCompanyDomain);
        this.saverecruitCompanyModel(qtRecruitCompany);
        return qtRecruitCompany.getRecruitCompanyCode();
    }

    @Override
    public String saverecruitCompanyBatch(List<QtRecruitCompanyDomain> qtRecruitCompanyDomainList) throws ApiException {
        if (null == qtRecruitCompanyDomainList || qtRecruitCompanyDomainList.isEmpty()) {
            return null;
        }

        List<QtRecruitCompany> qtRecruitCompanyList = new ArrayList<QtRecruitCompany>();
        String relCode = "";
        // Every domain is validated and built before anything is inserted, so one invalid entry
        // throws and nothing from the list is saved.
        for (QtRecruitCompanyDomain qtRecruitCompanyDomain : qtRecruitCompanyDomainList ) {
            QtRecruitCompany qtRecruitCompany = createQtRecruitCompany(qtRecruitCompanyDomain);
            // relCode is overwritten on each pass, so only the last record's code is returned;
            // e.g. codes A, B, C give C.
            relCode = qtRecruitCompany.getRecruitCompanyCode();
            qtRecruitCompanyList.add(qtRecruitCompany);
        }
        this.saverecruitCompanyBatchModel(qtRecruitCompanyList);
        return relCode;
    }

    @Override
    public void updaterecruitCompanyState(Integer recruitCompanyId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState is also ignored quietly inside the private
        // method.
        if (null == recruitCompanyId) {
            return;
        }
        this.updateStaterecruitCompanyModel(recruitCompanyId, dataState, oldDataState,map);
    }


    @Override
    public void updaterecruitCompanyStateByCode(String tenantCode, String recruitCompanyCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Tenant and code must both be non-blank, or the call returns without any update or error.
        if (StringUtils.isBlank(recruitCompanyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStaterecruitCompanyModelByCode(tenantCode, recruitCompanyCode, dataState, oldDataState,map);
    }

    @Override
    public void updaterecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain) throws ApiException {
        // Because the check throws on a null domain, getRecruitCompanyId is only reached with a
        // domain; a null id makes the lookup return null, and that case, a missing row and a read
        // error all end in "数据为空".
        String errMsg = this.checkrecruitCompany(qtRecruitCompanyDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updaterecruitCompany.checkrecruitCompany", errMsg);
        }
        QtRecruitCompany oldQtRecruitCompany = this.getrecruitCompanyModelById(qtRecruitCompanyDomain.getRecruitCompanyId());
        if (null == oldQtRecruitCompany) {
            throw new ApiException(SYS_CODE + ".updaterecruitCompany.null", "数据为空");
        }
        // The domain is copied over the loaded row, so fields the copy leaves alone keep their
        // stored values; the modified time is stamped before the write.
        QtRecruitCompany qtRecruitCompany = this.makerecruitCompany(qtRecruitCompanyDomain, oldQtRecruitCompany);
        this.setrecruitCompanyUpdataDefault(qtRecruitCompany);
        this.updaterecruitCompanyModel(qtRecruitCompany);

    }

    @Override
    public QtRecruitCompany getrecruitCompany(Integer recruitCompanyId) {
        if (null == recruitCompanyId) {
            return null;
        }
        // Null means no id, no row, or a logged read error.
        return this.getrecruitCompanyModelById(recruitCompanyId);
    }

    @Override
    public void deleterecruitCompany(Integer recruitCompanyId) throws ApiException {
        if (null == recruitCompanyId) {
            return;
        }
        this.deleterecruitCompanyModel(recruitCompanyId);
    }



    @Override
    public QueryResult<QtRecruitCompany> queryrecruitCompanyPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map; only the record count
        // is put into PageTools, and a failed query leaves the list null.
        List<QtRecruitCompany> list = this.queryrecruitCompanyModelPage(map);
        QueryResult<QtRecruitCompany> result = new QueryResult<QtRecruitCompany>();
        PageTools pageTools = new PageTools();
        int count = this.countrecruitCompany(map);
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    @Override
    public QtRecruitCompany getrecruitCompanyByCode(String tenantCode, String recruitCompanyCode) throws ApiException {
        // A blank tenant or code gives null, and so do no match and a read error.
        if (StringUtils.isBlank(recruitCompanyCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitCompanyCode", recruitCompanyCode);
        return this.getrecruitCompanyModelByCode(map);
    }

    @Override
    public void deleterecruitCompanyByCode(String tenantCode, String recruitCompanyCode) throws ApiException {
        // Blank input returns without error, but a valid pair must delete exactly one row or an
        // ApiException is raised.
        if (StringUtils.isBlank(recruitCompanyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("recruitCompanyCode", recruitCompanyCode);
        this.delrecruitCompanyModelByCode(map);
    }
}

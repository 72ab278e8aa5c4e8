/*
 * Manages play-plan records on top of CmsPlayPlanMapper. The public methods check input, copy a
 * CmsPlayPlanDomain onto a CmsPlayPlan, fill timestamps from the database clock and then call one
 * private helper per mapper operation. The insert, update and delete helpers wrap mapper
 * exceptions in an ApiException whose code is SYS_CODE plus a suffix. The read helpers instead log
 * the error and return null or zero. The mapper must be injected through its setter before any
 * method is called.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsPlayPlanMapper;
import com.talvibex.laser.service.portal.domain.CmsPlayPlanDomain;
import com.talvibex.laser.service.portal.model.CmsPlayPlan;
import com.talvibex.laser.service.portal.service.CmsPlayPlanService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 安排(CmsPlayPlan)表服务实现类
 */
public class CmsPlayPlanServiceImpl extends BaseServiceImpl implements CmsPlayPlanService {
    /**
     * Prefix for log keys and ApiException codes, so ".savePlayPlan.null" is reported as
     * "cms.CmsPlayPlanServiceImpl.savePlayPlan.null".
     */
    public static final String SYS_CODE = "cms.CmsPlayPlanServiceImpl";

    /**
     * Set only through the setter; until then each mapper call throws NullPointerException, which
     * the helpers' catch blocks log or wrap like any other mapper error.
     */
    private CmsPlayPlanMapper cmsPlayPlanMapper;

    public void setCmsPlayPlanMapper(CmsPlayPlanMapper cmsPlayPlanMapper) {
        this.cmsPlayPlanMapper = cmsPlayPlanMapper;
    }

    /**
     * Takes the time from the database, not the JVM clock; on failure it logs and returns null, so
     * the timestamps set from it can stay null.
     */
    private Date getSysDate(){
            try {
               return  cmsPlayPlanMapper.selectSysDate();
            } catch (Exception e) {
                this.logger.error(SYS_CODE+".getSysDate", e);
                return null;
            }
    }

    /**
     * Rejects only a null domain; a valid domain yields the empty string, which callers test with
     * isNotBlank.
     */
    private String checkPlayPlan(CmsPlayPlanDomain cmsPlayPlanDomain) {
        String info = "";
        if (null == cmsPlayPlanDomain) {
            return "参数为空";
        }
        return info;
    }

    private void setPlayPlanDefault(CmsPlayPlan cmsPlayPlan) {
        if (null == cmsPlayPlan) {
            return;
        }
        // New rows default to dataState 0, and a caller-supplied gmtCreate is kept.
        if (null == cmsPlayPlan.getDataState()) {
            cmsPlayPlan.setDataState(0);
        }
        if (null == cmsPlayPlan.getGmtCreate()) {
            cmsPlayPlan.setGmtCreate(this.getSysDate());
        }
        // gmtModified is always overwritten, and it comes from a second database read, separate
        // from the one for gmtCreate.
        cmsPlayPlan.setGmtModified(this.getSysDate());

        // A blank code is replaced by a generated UUID string, so savePlayPlan has a code to
        // return even when the caller gave none.
        if (StringUtils.isBlank(cmsPlayPlan.getPlayPlanCode())) {
            cmsPlayPlan.setPlayPlanCode(createUUIDString());
        }
    }

    private int getPlayPlanMaxCode() {
        int maxCode = 0;
        try {
            maxCode = cmsPlayPlanMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPlayPlanMaxCode", e);
        }
        return maxCode;
    }

    private void setPlayPlanUpdataDefault(CmsPlayPlan cmsPlayPlan) {
        if (null == cmsPlayPlan) {
            return;
        }
        // On update only gmtModified is stamped; gmtCreate and dataState keep whatever the copied
        // domain left on the loaded row.
        cmsPlayPlan.setGmtModified(this.getSysDate());
    }

    private void savePlayPlanModel(CmsPlayPlan cmsPlayPlan)
            throws ApiException {
        if (null == cmsPlayPlan) {
            return;
        }
        try {
              // The insert's row count is not checked; only an exception counts as failure.
              cmsPlayPlanMapper.insert(cmsPlayPlan);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePlayPlanModel.ex", e);
        }
        return;
    }

    private CmsPlayPlan getPlayPlanModelById(Integer playPlanId) {
        if (null == playPlanId) {
            return null;
        }
        try {
            return cmsPlayPlanMapper.selectByPrimaryKey(playPlanId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPlayPlanModelById", e);
            return null;
        }
    }

    public CmsPlayPlan getPlayPlanModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying, so a lookup with no criteria never
        // reaches the mapper.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmsPlayPlanMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPlayPlanModelByCode", e);
            return null;
        }
    }

    public void delPlayPlanModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count=0;
        try {
              count= cmsPlayPlanMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPlayPlanModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero matches and several matches both throw the ".num"
        // error.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".delPlayPlanModelByCode.num");
        }
    }

    private void deletePlayPlanModel(Integer playPlanId)
            throws ApiException {
        if (null == playPlanId) {
            return;
        }
        int count=0;
        try {
              count = cmsPlayPlanMapper.deleteByPrimaryKey(playPlanId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePlayPlanModel.ex", e);
        }
        // Same rule by primary key: if the id matched no row, count is 0 and
        // ".deletePlayPlanModel.num" is thrown.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".deletePlayPlanModel.num");
        }
    }

    private void updatePlayPlanModel(CmsPlayPlan cmsPlayPlan)
            throws ApiException {
        if (null == cmsPlayPlan) {
            return;
        }
        try {
              cmsPlayPlanMapper.updateByPrimaryKeySelective(cmsPlayPlan);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePlayPlanModel.ex", e);
        }
    }

    private void updateStatePlayPlanModel(Integer playPlanId, Integer dataState,Integer oldDataState)
            throws ApiException {
        // A null id or null new state returns silently, without error.
        if (null == playPlanId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("playPlanId", playPlanId);
        paramMap.put("dataState", dataState);
        // oldDataState is passed through as given, even when null; how it constrains the update
        // depends on the mapper statement.
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
              count=cmsPlayPlanMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePlayPlanModel.ex", e);
        }
        // A count of zero means no row was changed, and that surfaces as the ".null" error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePlayPlanModel.null");
        }
    }

    private CmsPlayPlan makePlayPlan(CmsPlayPlanDomain cmsPlayPlanDomain,
            CmsPlayPlan cmsPlayPlanModel) {
        if (null == cmsPlayPlanDomain) {
            return null;
        }
        // A null model means the save path builds a fresh row; the update path passes the loaded
        // row so the copy overlays it.
        if (null == cmsPlayPlanModel) {
            cmsPlayPlanModel = new CmsPlayPlan();
        }
        try {
            BeanUtils.copyAllPropertys(cmsPlayPlanModel, cmsPlayPlanDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePlayPlan", e);
            return null;
        }
        return cmsPlayPlanModel;
    }

    private List<CmsPlayPlan> queryPlayPlanModelPage(Map<String, Object> map) {
        try {
              // Returns null, not an empty list, when the query throws.
              return cmsPlayPlanMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPlayPlanModel", e);
            return null;
        }
    }

    private int countPlayPlan(Map<String, Object> map) {
        int count = 0;
        try {
              // A failed count is logged and reported as 0, so it looks like an empty result.
              count = cmsPlayPlanMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPlayPlan", e);
        }
        return count;
    }

    public String savePlayPlan(CmsPlayPlanDomain cmsPlayPlanDomain)
            throws ApiException {
        // Save flow: check, build the model, fill defaults, insert, then return the code, which
        // may have been generated.
        String info = checkPlayPlan(cmsPlayPlanDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".savePlayPlan.checkPlayPlan", info);
        }
        // makePlayPlan returns null when the property copy fails; the save then stops with
        // ".savePlayPlan.null".
        CmsPlayPlan cmsPlayPlan = makePlayPlan(cmsPlayPlanDomain, null);
        if (null == cmsPlayPlan) {
            throw new ApiException(SYS_CODE + ".savePlayPlan.null", "数据为空");
        }
        setPlayPlanDefault(cmsPlayPlan);
        savePlayPlanModel(cmsPlayPlan);
        return cmsPlayPlan.getPlayPlanCode();
    }

    public void updatePlayPlanState(Integer playPlanId, Integer dataState,Integer oldDataState)
            throws ApiException {
        updateStatePlayPlanModel(playPlanId, dataState,oldDataState);
    }

    public void updatePlayPlan(CmsPlayPlanDomain cmsPlayPlanDomain)
            throws ApiException {
        String info = checkPlayPlan(cmsPlayPlanDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updatePlayPlan.checkPlayPlan", info);
        }
        // The check has already ensured the domain is non-null; a null playPlanId makes this
        // lookup return null, which ends in ".updatePlayPlan.null".
        CmsPlayPlan oldCmsPlayPlan = getPlayPlanModelById(cmsPlayPlanDomain.getPlayPlanId());
        if (null == oldCmsPlayPlan) {
            throw new ApiException(SYS_CODE + ".updatePlayPlan.null", "数据为空");
        }
        // Copies the domain onto the loaded row; a copy failure logs and returns null, and the
        // update then stops with ".updatePlayPlan.make".
        CmsPlayPlan cmsPlayPlan = makePlayPlan(cmsPlayPlanDomain, oldCmsPlayPlan);
        if (null == cmsPlayPlan) {
            throw new ApiException(SYS_CODE + ".updatePlayPlan.make", "数据为空");
        }
        setPlayPlanUpdataDefault(cmsPlayPlan);
        // Uses the selective update, and the affected-row count is not checked.
        updatePlayPlanModel(cmsPlayPlan);
    }

    public CmsPlayPlan getPlayPlan(Integer playPlanId) {
        return getPlayPlanModelById(playPlanId);
    }

    public void deletePlayPlan(Integer playPlanId) throws ApiException {
        deletePlayPlanModel(playPlanId);
    }

    public QueryResult<CmsPlayPlan> queryPlayPlanPage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls with the same map; if only the list
        // query fails, list is null while recordCount can still be nonzero.
        List<CmsPlayPlan> list = queryPlayPlanModelPage(map);
        QueryResult<CmsPlayPlan> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here.
        pageTools.setRecordCount(countPlayPlan(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public CmsPlayPlan getPlayPlanByCode(Map<String, Object> map) {

        return getPlayPlanModelByCode(map);
    }

    public void delPlayPlanByCode(Map<String, Object> map)
            throws ApiException {
        delPlayPlanModelByCode(map);
    }

    public List<CmsPlayPlan> queryPlayPlanList(Map<String, Object> map) {
        // A null or empty map returns null without querying, unlike queryPlayPlanPage, which
        // passes any map through.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<CmsPlayPlan> list = queryPlayPlanModelPage(map);
        return list;
    }
}

/*
 * Creates, reads, updates, changes the state of and deletes MmPartner rows through the injected
 * MmPartnerMapper, which setMmPartnerMapper must set before use. Save and update copy an
 * MmPartnerDomain onto an MmPartner, stamp it with the database time from getSysDate and pass it
 * to the mapper. Writes wrap mapper errors in ApiException codes built from SYS_CODE, while reads,
 * including the paged list query, log the error and return null or 0.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmPartnerMapper;
import com.talvibex.laser.service.merbermanage.domain.MmPartnerDomain;
import com.talvibex.laser.service.merbermanage.model.MmPartner;
import com.talvibex.laser.service.merbermanage.service.MmPartnerService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MmPartnerServiceImpl extends BaseServiceImpl implements MmPartnerService {

    /**
     * Prefix of every logger key and ApiException code here, for example
     * "mm.MmPartnerServiceImpl.updateStatePartnerModel.null".
     */
    public static final String SYS_CODE = "mm.MmPartnerServiceImpl";

    private MmPartnerMapper mmPartnerMapper;

    public void setMmPartnerMapper(MmPartnerMapper mmPartnerMapper) {
        this.mmPartnerMapper = mmPartnerMapper;
    }
    /**
     * Time comes from the database through the mapper; on failure it is logged and null is
     * returned, so gmtCreate or gmtModified may be set to null.
     */
    private Date getSysDate() {
        try {
            return this.mmPartnerMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null domain; callers throw when the returned message is not blank.
     */
    private String checkPartner(MmPartnerDomain mmPartnerDomain) {
        String sb = "";
        if (null == mmPartnerDomain) {
            return "参数为空";
        }
        return sb;
    }

    /**
     * Sets insert defaults in place: dataState 0 and gmtCreate only when missing, gmtModified
     * always, and a UUID partnerCode when the code is blank, which savePartner then returns.
     */
    private void setPartnerDefault(MmPartner mmPartner) {
        if (null == mmPartner) {
            return;
        }
        if (null == mmPartner.getDataState()) {
            mmPartner.setDataState(0);
        }
        if (null == mmPartner.getGmtCreate()) {
            // gmtCreate and gmtModified come from two separate getSysDate queries and may differ.
            mmPartner.setGmtCreate(getSysDate());
        }
        mmPartner.setGmtModified(getSysDate());
        if(StringUtils.isBlank(mmPartner.getPartnerCode())){
            mmPartner.setPartnerCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging a failure.
     */
    private int getPartnerMaxCode() {
        int code = 0;
        try {
            return this.mmPartnerMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPartnerMaxCode", e);
        }
        return code;
    }

    /**
     * Update stamps only gmtModified; the other fields come from the loaded row and the copied
     * domain.
     */
    private void setPartnerUpdataDefault(MmPartner mmPartner) {
        if (null == mmPartner) {
            return;
        }
        mmPartner.setGmtModified(getSysDate());
    }

    private void savePartnerModel(MmPartner mmPartner) throws ApiException {
        if (null == mmPartner) {
            return;
        }
        try {
            this.mmPartnerMapper.insert(mmPartner);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePartnerModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both give null, the same as a row that does not exist.
     */
    private MmPartner getPartnerModelById(Integer partnerId) {
        if (null == partnerId) {
            return null;
        }
        try {
            return this.mmPartnerMapper.selectByPrimaryKey(partnerId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPartnerModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying.
     */
    public MmPartner getPartnerModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mmPartnerMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPartnerModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; 0 or several rows throw .num after the mapper call, and a
     * null or empty map does nothing.
     */
    public void delPartnerModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.mmPartnerMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPartnerModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPartnerModelByCode.num");
        }
    }

    /**
     * A null id is ignored; otherwise any count other than 1 throws .num.
     */
    private void deletePartnerModel(Integer partnerId) throws ApiException {
        if (null == partnerId) {
            return;
        }
        int count = 0;
        try {
            count = this.mmPartnerMapper.deleteByPrimaryKey(partnerId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePartnerModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePartnerModel.num");
        }
    }

    private void updatePartnerModel(MmPartner mmPartner) throws ApiException {
        if (null == mmPartner) {
            return;
        }
        try {
            this.mmPartnerMapper.updateByPrimaryKeySelective(mmPartner);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePartnerModel.ex", e);
        }
    }

    /**
     * Builds the map with partnerId, dataState and the possibly null oldDataState; a null id or
     * state skips the update, and no updated row throws .null.
     */
    private void updateStatePartnerModel(Integer partnerId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == partnerId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("partnerId", partnerId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.mmPartnerMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePartnerModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePartnerModel.null");
        }
    }

    /**
     * Copies the domain into the given or a new model and returns that instance, or null after
     * logging a failed copy.
     */
    private MmPartner makePartner(MmPartnerDomain mmPartnerDomain, MmPartner mmPartner) {
        if (null == mmPartnerDomain) {
            return null;
        }
        if (null == mmPartner) {
            mmPartner = new MmPartner();
        }
        try {
            BeanUtils.copyAllPropertys(mmPartner, mmPartnerDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePartner", e);
            return null;
        }
        return mmPartner;
    }

    /**
     * A failed list query is logged and returns null, so queryPartnerPage can return a null list
     * with a count of 0 instead of raising.
     */
    private List<MmPartner> queryPartnerModelPage(Map<String, Object> parammap) {
        try {
            List<MmPartner> list = this.mmPartnerMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPartnerModel", e);
            return null;
        }
    }

    /**
     * Errors are logged and give a count of 0.
     */
    private int countPartner(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.mmPartnerMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPartner", e);
        }
        return count;
    }

    /**
     * Order matters: check, copy into a fresh model, fill defaults, insert, then return the stored
     * or generated code.
     */
    public String savePartner(MmPartnerDomain mmPartnerDomain) throws ApiException {
        String checkPartner = checkPartner(mmPartnerDomain);
        if (StringUtils.isNotBlank(checkPartner)) {
            throw new ApiException(SYS_CODE + ".savePartner.checkPartner", checkPartner);
        }
        MmPartner mmPartner = makePartner(mmPartnerDomain, null);
        setPartnerDefault(mmPartner);
        savePartnerModel(mmPartner);
        return mmPartner.getPartnerCode();
    }

    public void updatePartnerState(Integer partnerId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePartnerModel(partnerId, dataState, oldDataState);
    }

    /**
     * Builds the update on the row loaded by partnerId, so a missing row throws .null before
     * anything is written.
     */
    public void updatePartner(MmPartnerDomain mmPartnerDomain) throws ApiException {
        String checkPartner = checkPartner(mmPartnerDomain);
        if (StringUtils.isNotBlank(checkPartner)) {
            throw new ApiException(SYS_CODE + ".updatePartner.checkPartner", checkPartner);
        }
        MmPartner oldMmPartner = getPartnerModelById(mmPartnerDomain.getPartnerId());
        if (null == oldMmPartner) {
            throw new ApiException(SYS_CODE + ".updatePartner.null", "数据为空");
        }
        MmPartner mmPartner = makePartner(mmPartnerDomain, oldMmPartner);
        setPartnerUpdataDefault(mmPartner);
        updatePartnerModel(mmPartner);
    }

    public MmPartner getPartner(Integer partnerId) {
        return getPartnerModelById(partnerId);
    }

    public void deletePartner(Integer partnerId) throws ApiException {
        deletePartnerModel(partnerId);
    }

    /**
     * The list and the count are two separate mapper calls on the same map, and only recordCount
     * is set on PageTools.
     */
    public QueryResult<MmPartner> queryPartnerPage(Map<String, Object> paramMap) {
        List<MmPartner> list = queryPartnerModelPage(paramMap);
        QueryResult<MmPartner> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPartner(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public MmPartner getPartnerByCode(Map<String, Object> map) {
        return getPartnerModelByCode(map);
    }

    public void delPartnerByCode(Map<String, Object> map) throws ApiException {
        delPartnerModelByCode(map);
    }

}

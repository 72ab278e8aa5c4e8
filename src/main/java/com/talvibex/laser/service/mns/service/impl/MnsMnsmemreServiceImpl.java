/*
 * Stores and reads MnsMnsmemre records through MnsMnsmemreMapper, copying properties between the
 * incoming domain object, the persisted model and the returned ReDomain. Saves check the tenant
 * code and fill in defaults: data state 0, timestamps from the database clock and a generated
 * code. They then insert one record or a whole batch, while updates reload the record by id and
 * copy the domain onto it. Deletes and updates check the mapper's row count and raise ApiException
 * on a mismatch, whereas reads log failures and return null or 0. The callback moves a record from
 * state 0 to 1 and saves a matching list entry through MnsMnsmemlistService, setting the state
 * back to 0 if that save fails.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsMnsmemreMapper;
import com.talvibex.laser.service.mns.domain.MnsMnsmemlistDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsmemreDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsmemreReDomain;
import com.talvibex.laser.service.mns.model.MnsMnsmemre;
import com.talvibex.laser.service.mns.service.MnsMnsmemlistService;
import com.talvibex.laser.service.mns.service.MnsMnsmemreService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the inherited logger and getNo. ApiException is thrown from methods without a throws
 * clause, so it is unchecked and escapes any public method that does not catch it.
 */
public class MnsMnsmemreServiceImpl extends BaseServiceImpl implements MnsMnsmemreService {

    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the method that built the key.
     */
    private static final String SYS_CODE = "MnsMnsmemreServiceImpl";

    /**
     * Injected by setter; nearly every method goes through it, so it must be set before use.
     */
    private MnsMnsmemreMapper mnsMnsmemreMapper;
    
    /**
     * Injected by setter; only the callback uses it, to save the list entry.
     */
    private MnsMnsmemlistService mnsMnsmemlistService;
    
    public void setMnsMnsmemlistService(MnsMnsmemlistService mnsMnsmemlistService) {
		this.mnsMnsmemlistService = mnsMnsmemlistService;
	}

	public void setMnsMnsmemreMapper(MnsMnsmemreMapper mnsMnsmemreMapper) {
        this.mnsMnsmemreMapper = mnsMnsmemreMapper;
    }

    /**
     * Reads the time from the database rather than the JVM clock. A failure is logged and gives
     * null, so gmtCreate or gmtModified can be saved as null.
     */
    private Date getSysDate() {
        try {
            return this.mnsMnsmemreMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid; callers treat any non-blank result as a
     * rejection. A non-null domain with a blank tenant code yields a single message ending in a
     * semicolon, and further checks would append to it.
     */
    private String checkMnsmemre(MnsMnsmemreDomain mnsMnsmemreDomain) {
        if (null == mnsMnsmemreDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(mnsMnsmemreDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Keeps a data state and creation time the caller already supplied, but always overwrites the
     * modification time. A code is generated from the tenant code only when none is given, so a
     * caller-supplied code is saved as is.
     */
    private void setMnsmemreDefault(MnsMnsmemre mnsMnsmemre) {
        if (null == mnsMnsmemre) {
            return;
        }
        if (null == mnsMnsmemre.getDataState()) {
            mnsMnsmemre.setDataState(0);
        }
        if (null == mnsMnsmemre.getGmtCreate()) {
            mnsMnsmemre.setGmtCreate(this.getSysDate());
        }
        mnsMnsmemre.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(mnsMnsmemre.getMnsmemreCode())) {
            mnsMnsmemre.setMnsmemreCode(getNo(null, "MnsMnsmemre", "mnsMnsmemre", mnsMnsmemre.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getMnsmemreMaxCode() {
        int code = 0;
        try {
            return this.mnsMnsmemreMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemreMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; creation time and code come from the
     * loaded record and the copied domain.
     */
    private void setMnsmemreUpdataDefault(MnsMnsmemre mnsMnsmemre) {
        if (null == mnsMnsmemre) {
            return;
        }
        mnsMnsmemre.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without an insert; mapper errors are wrapped with the cause kept.
     */
    private void saveMnsmemreModel(MnsMnsmemre mnsMnsmemre) throws ApiException {
        if (null == mnsMnsmemre) {
            return;
        }
        try {
            this.mnsMnsmemreMapper.insert(mnsMnsmemre);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsmemreModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; an empty or null list makes no
     * call.
     */
    private void saveMnsmemreBatchModel(List<MnsMnsmemre> mnsMnsmemreList) throws ApiException {
        if (null == mnsMnsmemreList || mnsMnsmemreList.isEmpty()) {
            return;
        }
        try {
            this.mnsMnsmemreMapper.insertBatch(mnsMnsmemreList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsmemreBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query, and a query exception is logged and also returns
     * null, so callers cannot tell a missing row from a failed read.
     */
    private MnsMnsmemre getMnsmemreModelById(Integer mnsmemreId) {
        if (null == mnsmemreId) {
            return null;
        }
        try {
            return this.mnsMnsmemreMapper.selectByPrimaryKey(mnsmemreId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemreModelById", e);
            return null;
        }
    }

    /**
     * Same null-for-failure contract as the lookup by id; a null or empty map skips the query.
     */
    private MnsMnsmemre getMnsmemreModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mnsMnsmemreMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemreModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: zero matches, or more than one, raises the .num error after
     * the mapper has already run.
     */
    private void delMnsmemreModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsmemreMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMnsmemreModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delMnsmemreModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: anything other than one deleted row is an error.
     */
    private void deleteMnsmemreModel(Integer mnsmemreId) throws ApiException {
        if (null == mnsmemreId) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsmemreMapper.deleteByPrimaryKey(mnsmemreId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMnsmemreModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteMnsmemreModel.num");
        }
    }

    /**
     * The update must touch exactly one row, otherwise .num is raised.
     */
    private void updateMnsmemreModel(MnsMnsmemre mnsMnsmemre) throws ApiException {
        if (null == mnsMnsmemre) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsmemreMapper.updateByPrimaryKey(mnsMnsmemre);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMnsmemreModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateMnsmemreModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map from the id, new state and expected old state. Extra
     * entries are added afterwards, so they can replace those keys. Success needs at least one
     * changed row; zero changed rows raise the .null error.
     */
    private void updateStateMnsmemreModel(Integer mnsmemreId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == mnsmemreId || null == dataState) {
            return;
        }
        int i = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mnsmemreId", mnsmemreId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        try {
            i = this.mnsMnsmemreMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemreModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemreModel.null");
        }
    }

    /**
     * Same as the state update by id but keyed by tenant code and record code; the tenant code is
     * put in the map even when null, and only a blank record code skips the call.
     */
    private void updateStateMnsmemreModelByCode(String tenantCode, String mnsmemreCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(mnsmemreCode) || null == dataState) {
            return;
        }
        int i = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsmemreCode", mnsmemreCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        try {
            i = this.mnsMnsmemreMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemreModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemreModelByCode.null");
        }
    }

    /**
     * On the update path the domain is copied onto the loaded model; otherwise onto a new
     * instance. If the copy throws, the error is logged and null is returned instead of a partly
     * filled model.
     */
    private MnsMnsmemre makeMnsmemre(MnsMnsmemreDomain mnsMnsmemreDomain, MnsMnsmemre mnsMnsmemre) {
        if (null == mnsMnsmemreDomain) {
            return null;
        }
        if (null == mnsMnsmemre) {
            mnsMnsmemre = new MnsMnsmemre();
        }
        try {
            BeanUtils.copyAllPropertys(mnsMnsmemre, mnsMnsmemreDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsmemre", e);
            return null;
        }
        return mnsMnsmemre;
    }

    /**
     * Converts a stored model into the return domain type by property copy, giving null for a null
     * model or a failed copy.
     */
    private MnsMnsmemreReDomain makeMnsMnsmemreReDomain(MnsMnsmemre mnsMnsmemre) {
        if (null == mnsMnsmemre) {
            return null;
        }
        MnsMnsmemreReDomain mnsMnsmemreReDomain = new MnsMnsmemreReDomain();
        try {
            BeanUtils.copyAllPropertys(mnsMnsmemreReDomain, mnsMnsmemre);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsMnsmemreReDomain", e);
            return null;
        }
        return mnsMnsmemreReDomain;
    }

    /**
     * The map is passed through unchanged as the query filter; a failure returns null rather than
     * an empty list.
     */
    private List<MnsMnsmemre> queryMnsmemreModelPage(Map<String, Object> map) {
        try {
            return this.mnsMnsmemreMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMnsmemreModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the list query; a failure counts as 0.
     */
    private int countMnsmemre(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mnsMnsmemreMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMnsmemre", e);
        }
        return i;
    }

    /**
     * Validation runs before conversion, so an invalid domain is rejected before any code is
     * generated.
     */
    private MnsMnsmemre createMnsMnsmemre(MnsMnsmemreDomain mnsMnsmemreDomain) {
        String msg = this.checkMnsmemre(mnsMnsmemreDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMnsmemre.checkMnsmemre", msg);
        }
        MnsMnsmemre mnsMnsmemre = this.makeMnsmemre(mnsMnsmemreDomain, null);
        this.setMnsmemreDefault(mnsMnsmemre);
        return mnsMnsmemre;
    }

    @Override
    public String saveMnsmemre(MnsMnsmemreDomain mnsMnsmemreDomain) throws ApiException {
        MnsMnsmemre mnsMnsmemre = this.createMnsMnsmemre(mnsMnsmemreDomain);
        this.saveMnsmemreModel(mnsMnsmemre);
        // The returned code is either the caller's or the one generated in setMnsmemreDefault.
        return mnsMnsmemre.getMnsmemreCode();
    }

    @Override
    public String saveMnsmemreBatch(List<MnsMnsmemreDomain> mnsMnsmemreDomainList) throws ApiException {
        // Null or empty input returns null and inserts nothing.
        if (null == mnsMnsmemreDomainList || mnsMnsmemreDomainList.isEmpty()) {
            return null;
        }
        List<MnsMnsmemre> mnsMnsmemreList = new ArrayList<MnsMnsmemre>();
        String code = "";
        // Every element is validated and converted before the single insert, so one invalid
        // element aborts the whole batch with nothing saved.
        for (MnsMnsmemreDomain mnsMnsmemreDomain : mnsMnsmemreDomainList) {
            MnsMnsmemre mnsMnsmemre = this.createMnsMnsmemre(mnsMnsmemreDomain);
            code = mnsMnsmemre.getMnsmemreCode();
            mnsMnsmemreList.add(mnsMnsmemre);
        }
        this.saveMnsmemreBatchModel(mnsMnsmemreList);
        // Returns only the last element's code: for three domains, the third one's code.
        return code;
    }

    @Override
    public void updateMnsmemreState(Integer mnsmemreId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        this.updateStateMnsmemreModel(mnsmemreId, dataState, oldDataState, map);
    }

    @Override
    public void updateMnsmemreStateByCode(String tenantCode, String mnsmemreCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateMnsmemreModelByCode(tenantCode, mnsmemreCode, dataState, oldDataState, map);
    }

    @Override
    public void updateMnsmemre(MnsMnsmemreDomain mnsMnsmemreDomain) throws ApiException {
        // The id used for the reload comes from the domain; a null id yields no record and so the
        // not-found error.
        String msg = this.checkMnsmemre(mnsMnsmemreDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMnsmemre.checkMnsmemre", msg);
        }
        MnsMnsmemre oldMnsMnsmemre = this.getMnsmemreModelById(mnsMnsmemreDomain.getMnsmemreId());
        if (null == oldMnsMnsmemre) {
            throw new ApiException(SYS_CODE + ".updateMnsmemre.null", "数据为空");
        }
        // Starts from the stored record so that the copied domain values are written over current
        // data rather than over a blank model.
        MnsMnsmemre mnsMnsmemre = this.makeMnsmemre(mnsMnsmemreDomain, oldMnsMnsmemre);
        this.setMnsmemreUpdataDefault(mnsMnsmemre);
        this.updateMnsmemreModel(mnsMnsmemre);
    }

    @Override
    public MnsMnsmemre getMnsmemre(Integer mnsmemreId) {
        return this.getMnsmemreModelById(mnsmemreId);
    }

    @Override
    public void deleteMnsmemre(Integer mnsmemreId) throws ApiException {
        this.deleteMnsmemreModel(mnsmemreId);
    }

    @Override
    public QueryResult<MnsMnsmemre> queryMnsmemrePage(Map<String, Object> map) {
        // The list and the count both use the same map; only the record count is set on PageTools,
        // and the list may be null if the query failed.
        List<MnsMnsmemre> list = this.queryMnsmemreModelPage(map);
        QueryResult<MnsMnsmemre> result = new QueryResult<MnsMnsmemre>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countMnsmemre(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public MnsMnsmemre getMnsmemreByCode(String tenantCode, String mnsmemreCode) throws ApiException {
        // Both keys are put even when null, so the map is never empty and the lookup always
        // reaches the mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsmemreCode", mnsmemreCode);
        return this.getMnsmemreModelByCode(map);
    }

    @Override
    public void deleteMnsmemreByCode(String tenantCode, String mnsmemreCode) throws ApiException {
        // The delete must match exactly one row for this tenant and code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsmemreCode", mnsmemreCode);
        this.delMnsmemreModelByCode(map);
    }

/*    ------------------------------------------------------
      功能描述: 回调处理：将记录状态由0置为1，并据此保存一条清单记录
      参数：
      mnsmemreCode 记录编码，
      tenantCode 租户号
      返回参数：成功返回"success"，失败返回"error"
     * ------------------------------------------------------   */
    
	@Override
	public String updateMnsmemreCallBack(String mnsmemreCode,String tenantCode) throws ApiException {
		// Returns "error" only when both arguments are null; if just one is null the lookup still
		// runs with that key null.
		if(null==mnsmemreCode&&null==tenantCode){
			this.logger.error(SYS_CODE + ".updateMnsmemreCallBack", mnsmemreCode + "|||" + tenantCode);
			return "error";
		}
		//通过code获取记录
		MnsMnsmemre mnsmemreModelByCode = getMnsmemreByCode(tenantCode, mnsmemreCode);
		// Reached both when no record matches and when the lookup threw, since that read logs and
		// returns null.
		if(null==mnsmemreModelByCode){
			this.logger.error(SYS_CODE + ".updateMnsmemreCallBack.mnsmemreModelByCode", mnsmemreCode + "|||" + tenantCode);
			return "error";
		}
		if(null==mnsmemreModelByCode.getMnsmemreNum()){
			this.logger.error(SYS_CODE + ".updateMnsmemreCallBack.mnsmemreNum", mnsmemreCode + "|||" + tenantCode);
			return "error";
		}
		// Changes the state from 0 to 1. If no row matches, the ApiException is thrown outside the
		// try below, so it escapes the callback instead of producing "error".
		updateStateMnsmemreModel(mnsmemreModelByCode.getMnsmemreId(), 1 , 0, null);
		// The list entry copies the record's channel, fee, member, user and tenant fields, with
		// list type "0" and list state 0 fixed.
		MnsMnsmemlistDomain mnsMnsmemlistDomain=new MnsMnsmemlistDomain();
		mnsMnsmemlistDomain.setMnschannelType(mnsmemreModelByCode.getMnschannelType());
		mnsMnsmemlistDomain.setMnsmemlistType("0");
		mnsMnsmemlistDomain.setMnsmemlistState(0);
		mnsMnsmemlistDomain.setMnsfeeCode(mnsmemreModelByCode.getMnsfeeCode());
		mnsMnsmemlistDomain.setMnsfeeType(mnsmemreModelByCode.getMnsfeeType());
		mnsMnsmemlistDomain.setMnsfeeName(mnsmemreModelByCode.getMnsfeeName());
		mnsMnsmemlistDomain.setMnsfeeCyc(mnsmemreModelByCode.getMnsfeeCyc());
		// getMnsmemreNum() is unboxed here; a record without a number was already turned into
		// "error" before the state change above.
		mnsMnsmemlistDomain.setMnsmemlistNum(mnsmemreModelByCode.getMnsmemreNum().intValue());
		// The record's own code is stored as the list's mnslistCode, which links the list entry
		// back to this record.
		mnsMnsmemlistDomain.setMnslistCode(mnsmemreModelByCode.getMnsmemreCode());
		mnsMnsmemlistDomain.setMnsmemfeeDes(mnsmemreModelByCode.getMnsmemfeeDes());
		mnsMnsmemlistDomain.setMemberCode(mnsmemreModelByCode.getMemberCode());
		mnsMnsmemlistDomain.setMemberName(mnsmemreModelByCode.getMemberName());
		mnsMnsmemlistDomain.setUserCode(mnsmemreModelByCode.getUserCode());
		mnsMnsmemlistDomain.setUserName(mnsmemreModelByCode.getUserName());
		mnsMnsmemlistDomain.setDataTenant(mnsmemreModelByCode.getDataTenant());
		mnsMnsmemlistDomain.setTenantCode(mnsmemreModelByCode.getTenantCode());
		mnsMnsmemlistDomain.setMnsfeePrice(mnsmemreModelByCode.getMnsfeePrice());
		// The state change above has already been issued when this save runs. Any failure here is
		// logged, the state is set back to 0, and "error" is returned.
		try {
			mnsMnsmemlistService.saveMnsmemlist(mnsMnsmemlistDomain);
		} catch (ApiException e) {
			this.logger.error(SYS_CODE + ".updateMnsmemreCallBack", mnsmemreCode + "|||" + tenantCode);
			// Restores state 0 only where it is still 1; if that update matches no row, its
			// ApiException leaves the catch block and replaces the "error" result.
			updateStateMnsmemreModel(mnsmemreModelByCode.getMnsmemreId(), 0 , 1, null);
			return "error";
		}catch (Exception e) {
			this.logger.error(SYS_CODE + ".updateMnsmemreCallBack", mnsmemreCode + "|||" + tenantCode);
			updateStateMnsmemreModel(mnsmemreModelByCode.getMnsmemreId(), 0 , 1, null);
			return "error";
		}
		// Reached only when the state change and the list save both succeeded.
		return "success";
	}
}

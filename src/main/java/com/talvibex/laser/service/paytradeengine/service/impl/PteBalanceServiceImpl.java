/*
 * Manages balance records: it turns incoming PteBalanceDomain objects into PteBalance models,
 * fills in defaults, and reads or writes them through PteBalanceMapper. Public methods check their
 * input and then call private helpers, each of which wraps a single mapper call. Write helpers
 * wrap mapper failures in ApiException, and the delete and update helpers also require exactly one
 * affected row. Read helpers log failures and return null or 0 instead. The mapper must be
 * injected through its setter before any method is called, because every helper dereferences it.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.dao.PteBalanceMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBalanceServiceImpl extends BaseServiceImpl  implements PteBalanceService {
    /**
     * Prefix for every log key and ApiException code in this class, e.g.
     * "pte.PteBalanceServiceImpl.saveBalanceModel.ex".
     */
    private static final String SYS_CODE = "pte.PteBalanceServiceImpl";
	
	private PteBalanceMapper pteBalanceMapper;
	public void setPteBalanceMapper(PteBalanceMapper pteBalanceMapper) {
		this.pteBalanceMapper = pteBalanceMapper;
	}
	/**
	 * Uses the database clock for the timestamps. If the mapper fails, the error is logged and
	 * null is returned, so gmtCreate or gmtModified may be stored as null.
	 */
	private Date getSysDate(){
    	try {
    		return pteBalanceMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
    	return null;
    }
    /**
     * 检查类
     * @param pteBalanceDomain
     * @return
     */
    private String checkBalance(PteBalanceDomain pteBalanceDomain) {
        // A null domain yields a non-blank message, so createPteBalance and updateBalance throw an
        // ApiException rather than failing on a null reference.
        if (null == pteBalanceDomain) {
            return "参数为空";
        }
        // Messages build up with ";" separators, and an empty string means the input passed;
        // callers test the result with isNotBlank.
        String msg = "";
        if (StringUtils.isBlank(pteBalanceDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
     * 保存默认数据
     * @param pteBalance
     */
    private void setBalanceDefault(PteBalance pteBalance) {
        if (null == pteBalance) {
            return;
        }
        // Each default is applied only when the caller left that field null or blank, so values
        // supplied by the caller are kept.
        if (null == pteBalance.getDataState()) {
            pteBalance.setDataState(0);
        }
        // A single database time call is reused, so a new record gets identical gmtCreate and
        // gmtModified values.
        Date sysDate = this.getSysDate();
        if (null == pteBalance.getGmtCreate()) {
            pteBalance.setGmtCreate(sysDate);
        }
        // Always overwritten, unlike gmtCreate.
        pteBalance.setGmtModified(sysDate);
        // The code is generated by getNo from the tenant code only when none was supplied;
        // saveBalance returns this code to the caller.
        if (StringUtils.isBlank(pteBalance.getBalanceCode())) {
            pteBalance.setBalanceCode(getNo(null, "PteBalance", "pteBalance", pteBalance.getTenantCode()));
        }
        
        if (null == pteBalance.getBalanceFeestate()) {
        	pteBalance.setBalanceFeestate(PteConstants.BALANCE_FEE_STATE_CLOSE);
        }
    }
    /**
     * 获取 最大code
     * @return
     */
    private int getBalanceMaxCode() {
        int code = 0;
        // If the mapper throws, the error is logged and 0 is returned.
        try {
            return pteBalanceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceMaxCode", e);
        }
        return code;
    }
    /**
     * 设置后的默认值
     * @param pteBalance
     */
    private void setBalanceUpdataDefault(PteBalance pteBalance) {
        if (null == pteBalance) {
            return;
        }
        // On update, only the modification time is refreshed; gmtCreate and the other defaults are
        // left as copied.
        pteBalance.setGmtModified(this.getSysDate());
    }
    /**
     *保存
     * @param pteBalance
     * @throws ApiException
     */
    private void saveBalanceModel(PteBalance pteBalance) throws ApiException {
        // A null model is ignored without inserting anything or throwing.
        if (null == pteBalance) {
            return;
        }
        try {
            pteBalanceMapper.insert(pteBalance);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalanceModel.ex", e);
        }
    }
    private void saveBalanceBatchModel(List<PteBalance> pteBalanceList) throws ApiException {
        // A null or empty list skips the insert entirely.
        if (null == pteBalanceList || pteBalanceList.isEmpty()) {
            return;
        }
        try {
        	pteBalanceMapper.insertBatch(pteBalanceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalanceBatchModel.ex", e);
        }
    }
    /**
     * 通过ID查询
     * @param balanceId
     * @return
     */
    private PteBalance getBalanceModelById(Integer balanceId) {
        if (null == balanceId) {
            return null;
        }
        // Failures are logged and turned into null, so a caller cannot tell a missing row from a
        // query error.
        try {
            return pteBalanceMapper.selectByPrimaryKey(balanceId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceModelById", e);
            return null;
        }
    }
    /**
     * 通过code查询
     * @param map
     * @return
     */
    private PteBalance getBalanceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pteBalanceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceModelByCode", e);
            return null;
        }
    }
    /**
     *通过code删除
     * @param map
     * @throws ApiException
     */
    private void delBalanceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // The row count must be exactly 1: both zero matches and several deleted rows throw
        // ApiException.
        int num = 0;
        try {
            num = pteBalanceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delBalanceModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delBalanceModelByCode.num");
        }
    }
    /**
     * 硬删除
     * @param balanceId
     * @throws ApiException
     */
    private void deleteBalanceModel(Integer balanceId) throws ApiException {
        // A null id is a silent no-op, not an error.
        if (null == balanceId) {
            return;
        }
        int num = 0;
        try {
            num = pteBalanceMapper.deleteByPrimaryKey(balanceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteBalanceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteBalanceModel.num");
        }
    }

    /**
     * 修改
     * @param pteBalance
     * @throws ApiException
     */
    private void updateBalanceModel(PteBalance pteBalance) throws ApiException {
        if (null == pteBalance) {
            return;
        }
        // Exactly one updated row is required, the same as for deletes.
        int num = 0;
        try {
            num = pteBalanceMapper.updateByPrimaryKey(pteBalance);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBalanceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateBalanceModel.num");
        }
    }
    /**
     * 根据ID修改状态
     * @param balanceId
     * @param dataState
     * @throws ApiException
     */
    private void updateStateBalanceModel(Integer balanceId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == balanceId || null == dataState) {
            return;
        }
        // Keys passed to the mapper are balanceId, dataState and oldDataState. Entries in expmap
        // are added afterwards, so an expmap key with one of these names overwrites its value.
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("balanceId", balanceId);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paraMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = pteBalanceMapper.updateStateByPrimaryKey(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceModel.ex", e);
        }
        // Unlike delete and update, several affected rows are accepted here; only zero rows
        // throws.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceModel.null");
        }
    }
    /**
     * 根据Code修改状态
     * @param BalanceCode
     * @param dataState
     * @throws ApiException
     */
    private void updateStateBalanceModelByCode(String tenantCode , String BalanceCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here; the public caller rejects a blank tenant code first.
        if (StringUtils.isBlank(BalanceCode) || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("balanceCode", BalanceCode);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paraMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = pteBalanceMapper.updateStateByCode(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceModelByCode.null");
        }
    }
    /**
     * 复制
     * @param pteBalanceDomain
     * @param pteBalance
     * @return
     */
    private PteBalance makeBalance(PteBalanceDomain pteBalanceDomain, PteBalance pteBalance) {
        if (null == pteBalanceDomain) {
            return null;
        }
        // When an existing model is passed in (as updateBalance does), the domain is copied onto
        // it, so fields the copy leaves untouched keep their stored values.
        if (null == pteBalance) {
            pteBalance = new PteBalance();
        }
        try {
            // The model is passed as the first argument and the domain second, and the filled
            // model is returned.
            BeanUtils.copyAllPropertys(pteBalance, pteBalanceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeBalance", e);
            // A copy failure is logged and produces null rather than an exception.
            return null;
        }
        return pteBalance;
    }
    /**
     * 转化为 re类
     * @param pteBalance
     * @return
     */
    private PteBalanceReDomain makePteBalanceReDomain(PteBalance pteBalance) {
        if (null == pteBalance) {
            return null;
        }
        PteBalanceReDomain pteBalanceReDomain = new PteBalanceReDomain();
        try {
            BeanUtils.copyAllPropertys(pteBalanceReDomain, pteBalance);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteBalanceReDomain", e);
            return null;
        }
        return pteBalanceReDomain;
    }
    /**
     * 查询
     * @param parammap
     * @return
     */
    private List<PteBalance> queryBalanceModelPage(Map<String, Object> parammap) {
        try {
            // The map goes to the mapper unchanged, so any paging or filter keys are interpreted
            // by the mapper's query alone.
            return pteBalanceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryBalanceModel", e);
            return null;
        }
    }
    /**
     * 查询总数
     * @param map
     * @return
     */
    private int countBalance(Map<String, Object> map) {
        // If the count query fails, the error is logged and 0 is returned.
        int count = 0;
        try {
            count = pteBalanceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countBalance", e);
        }
        return count;
    }
    /**
     * 创建一个对象
     * @param pteBalanceDomain
     * @return
     */
    private PteBalance createPteBalance(PteBalanceDomain pteBalanceDomain) {
        // Validates the domain, copies it into a new model and applies the insert defaults;
        // saveBalance and saveBalanceBatch both build their rows through here.
        String checkStr = this.checkBalance(pteBalanceDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveBalance.checkBalance", checkStr);
        }
        PteBalance pteBalance = this.makeBalance(pteBalanceDomain, null);
        this.setBalanceDefault(pteBalance);
        return pteBalance;
    }
    /**
     * 保存Balance
     */
	public String saveBalance(PteBalanceDomain pteBalanceDomain) throws ApiException {
        // Returns the balance code, which is generated when the domain had none.
        PteBalance pteBalance = createPteBalance(pteBalanceDomain);
        this.saveBalanceModel(pteBalance);
        return pteBalance.getBalanceCode();
	}
	public String saveBalanceBatch(List<PteBalanceDomain> pteBalanceDomainList) throws ApiException {
        if (null == pteBalanceDomainList || pteBalanceDomainList.isEmpty()) {
            return null;
        }
        List<PteBalance> pteBalanceList = new ArrayList<PteBalance>();
        String code = "";
        // Every item is validated and built before anything is inserted, so one invalid item
        // throws before any row is written. Only the last item's code is returned: for items with
        // codes A, B and C, the result is C.
        for (PteBalanceDomain pteBalanceDomain : pteBalanceDomainList) {
            PteBalance pteBalance = createPteBalance(pteBalanceDomain);
            code = pteBalance.getBalanceCode(); 
            pteBalanceList.add(pteBalance);
        }
        saveBalanceBatchModel(pteBalanceList);
        return code;
	}
	
	/**
     * 修改状态
     */
    public void updateBalanceState(Integer balanceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is also a no-op, because the helper returns early in that case.
        if (null == balanceId) {
            return;
        }
        this.updateStateBalanceModel(balanceId, dataState, oldDataState, map);
    }

    public void updateBalanceStateByCode(String tenantCode, String balanceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank; otherwise nothing happens and no error is raised.
        if (StringUtils.isBlank(balanceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateBalanceModelByCode(tenantCode, balanceCode, dataState, oldDataState, map);
    }

    public void updateBalance(PteBalanceDomain pteBalanceDomain) throws ApiException {
        String checkStr = this.checkBalance(pteBalanceDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateBalance.checkBalance", checkStr);
        }
        // A null balanceId makes the lookup return null, which leads to the "数据为空" ApiException,
        // as does an id that matches no row or a failed read.
        PteBalance oldPteBalance = this.getBalanceModelById(pteBalanceDomain.getBalanceId());
        if (null == oldPteBalance) {
            throw new ApiException(SYS_CODE + ".updateBalance.null", "数据为空");
        }
        // The domain is overlaid onto the stored row, then the whole row is written back by
        // primary key.
        PteBalance pteBalance = this.makeBalance(pteBalanceDomain, oldPteBalance);
        this.setBalanceUpdataDefault(pteBalance);
        this.updateBalanceModel(pteBalance);
    }

    public PteBalance getBalance(Integer balanceId) {
        if (null == balanceId) {
            return null;
        }
        return getBalanceModelById(balanceId);
    }
    public void deleteBalance(Integer balanceId) throws ApiException {
        if (null == balanceId) {
            return;
        }
        this.deleteBalanceModel(balanceId);
    }

    public QueryResult<PteBalance> queryBalancePage(Map<String, Object> map) {
        // The list and the count run as two separate queries with the same map. If the list query
        // fails, the list is null while recordCount may still be non-zero.
        List<PteBalance> list = queryBalanceModelPage(map);
        QueryResult<PteBalance> qr = new QueryResult<PteBalance>();
        PageTools pt = new PageTools();
        // The record count is set on PageTools, which then travels inside the QueryResult next to
        // the page list.
        pt.setRecordCount(this.countBalance(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
    public PteBalance getBalanceByCode(String tenantCode, String balanceCode) throws ApiException {
        if (StringUtils.isBlank(balanceCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The mapper's code-based lookup takes tenantCode and balanceCode as its map keys.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("balanceCode", balanceCode);
        return this.getBalanceModelByCode(map);
    }
    public void deleteBalanceByCode(String tenantCode, String balanceCode) throws ApiException {
        if (StringUtils.isBlank(balanceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Built with the same keys as the lookup; the helper throws unless exactly one row is
        // deleted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("balanceCode", balanceCode);
        this.delBalanceModelByCode(map);
    }
}

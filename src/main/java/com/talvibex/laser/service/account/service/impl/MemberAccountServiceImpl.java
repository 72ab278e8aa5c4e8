/*
 * Implements the member account API: write methods check the input, copy the domain bean onto a
 * VdMemberAccount model, stamp defaults and hand the model to the mapper, wrapping mapper
 * exceptions in ApiException. Read helpers for a single row, the query and the count instead log
 * the exception and return null or zero. The scheduled unfreeze job reads rows in freeze state 1
 * through queryMemberAccountPage. For each account whose expected unfreeze time has passed, it
 * calls an external freeze-status service through the internal router and marks the row unfrozen
 * only after that service answers code "0". The mapper must be set through its setter before any
 * call.
 */
package com.talvibex.laser.service.account.service.impl;

import com.netfinworks.ma.service.base.response.Response;
import com.netfinworks.ma.service.request.UpdateAccountFreezeStatusRequest;
import com.talvibex.laser.service.account.dao.VdMemberAccountMapper;
import com.talvibex.laser.service.account.domain.VdMemberAccountDomainBean;
import com.talvibex.laser.service.account.model.VdMemberAccount;
import com.talvibex.laser.service.account.service.MemberAccountService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.MapUtils;

public class MemberAccountServiceImpl extends BaseServiceImpl implements MemberAccountService {

    /**
     * Prefix for each log key and ApiException code raised in this class, e.g. SYS_CODE +
     * ".getSysDate".
     */
    public static final String SYS_CODE = "vd.ACCOUNT.MemberAccountServiceImpl";

    /**
     * Assigned only through the setter below; every database access in this class goes through it.
     */
    private VdMemberAccountMapper vdMemberAccountMapper;
    public void setVdMemberAccountMapper(VdMemberAccountMapper vdMemberAccountMapper) {
        this.vdMemberAccountMapper = vdMemberAccountMapper;
    }

    /***获取系统时间
     * @return
     */
    private Date getSysDate(){
        // Takes the timestamp from the database rather than the JVM clock; on any error it logs
        // and returns null, so gmtCreate or gmtModified can be stored as null.
        try {
            return vdMemberAccountMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * 数据校验类会员账户方法
     *
     * @param vdMemberAccountDomainBean
     * @return
     */
    private String checkMemberAccount(VdMemberAccountDomainBean vdMemberAccountDomainBean) {
        // Only a null bean yields a message; any other bean passes with an empty string, which
        // StringUtils.isNotBlank reads as success.
        if (null == vdMemberAccountDomainBean) {
            return "参数为空";
        }
        String msg ="";
        return msg;
    }
    /**
     * 默认值设置类会员账户方法
     *
     * @param vdMemberAccount
     */
    private void setMemberAccountDefault(VdMemberAccount vdMemberAccount) {
        if (null == vdMemberAccount) {
            return;
        }
        // New rows default to dataState 0, but a value the caller already supplied is kept.
        if (null == vdMemberAccount.getDataState()) {
            vdMemberAccount.setDataState(0);
        }
        // gmtCreate is filled only when absent, while gmtModified is always overwritten; the two
        // come from separate database reads and can differ slightly.
        if (null == vdMemberAccount.getGmtCreate()) {
            vdMemberAccount.setGmtCreate(getSysDate());
        }
        vdMemberAccount.setGmtModified(getSysDate());
    }

    /**获取最大编号
     * @return
     */
    private  int getMaxCode(){
        int code = 0;
        try {
            return vdMemberAccountMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }
    /**
     * 默认值设置类会员账户方法
     *
     * @param vdMemberAccount
     */
    private void setMemberAccountUpdataDefault(VdMemberAccount vdMemberAccount) {
        if (null == vdMemberAccount) {
            return;
        }
        // The update path refreshes only gmtModified and leaves gmtCreate and dataState as they
        // are on the loaded model.
        vdMemberAccount.setGmtModified(getSysDate());
    }

    /**
     * 添加会员账户
     *
     * @param vdMemberAccount
     * @throws ApiException
     */
    private void saveMemberAccountModel(VdMemberAccount vdMemberAccount) throws ApiException {
        if (null == vdMemberAccount) {

            return;
        }
        try {
            // The row count returned by insert is ignored; only an exception signals failure.
            vdMemberAccountMapper.insert(vdMemberAccount);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMemberAccountModel.ex", e);
        }

        return;
    }

    /**
     * 根据ID获取会员账户
     *
     * @param id
     * @return
     */
    private VdMemberAccount getMemberAccountModelById(Integer id) {
        // A null id and a mapper error both give null; updateMemberAccount turns that null into
        // its .updateMemberAccount.null error.
        if (null == id) {
            return null;
        }
        try {
            return vdMemberAccountMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMemberAccountModelById", e);
            return null;
        }

    }



    /**
     * 根据ID删除会员账户
     *
     * @param id
     */
    private void deleteMemberAccountModel(Integer id)
            throws ApiException {
        // A null id returns without deleting anything or raising an error.
        if (null == id) {
            return;
        }
        int i =0;
        try {
            i =  vdMemberAccountMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMemberAccountModel.ex", e);
        }
        // Exactly one row must be deleted; an unknown id (0 rows) raises
        // .deleteMemberAccountModel.num.
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deleteMemberAccountModel.num");
        }
    }

    /**
     * 通用更新会员账户方法
     *
     * @param vdMemberAccount
     */
    private void updateMemberAccountModel(VdMemberAccount vdMemberAccount) throws ApiException {
        if (null == vdMemberAccount) {
            return;
        }
        try {
            // The affected row count is ignored here, unlike the delete and state paths, which
            // require exactly one row and at least one row.
            vdMemberAccountMapper.updateByPrimaryKeySelective(vdMemberAccount);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateMemberAccountModel.ex",e);
        }
    }

    /**
     * 更新会员账户状态
     *
     * @param id
     * @param dataState
     * @param oldDataState
     */
    private void updateStateMemberAccountModel(Integer id, Integer dataState, Integer oldDataState)
            throws ApiException {
        // A null id or dataState returns without updating; a null oldDataState is passed on as is.
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // These keys are the names the updateStateByPrimaryKey statement receives; renaming one
        // changes what the statement sees.
        map.put("id",id);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int i =0;
        try {
            i = vdMemberAccountMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateMemberAccountModel.ex",e);
        }
        // Zero rows changed, for example for an unknown id, raises an error instead of passing
        // silently.
        if(i <= 0 ){

            throw new ApiException(SYS_CODE+".updateStateMemberAccountModel.null");
        }
    }

    /**
     * 处理会员账户
     *
     * @param vdMemberAccountDomainBean
     * @param vdMemberAccount
     * @return
     */
    private VdMemberAccount makeMemberAccount(VdMemberAccountDomainBean vdMemberAccountDomainBean,
            VdMemberAccount vdMemberAccount) {
        if (null == vdMemberAccountDomainBean) {

            return null;
        }
        // The save path passes null and gets a fresh model; the update path passes the loaded row,
        // so the bean's properties are copied over the stored values.
        if (null == vdMemberAccount){
            vdMemberAccount = new VdMemberAccount();
        }
        try {
            BeanUtils.copyAllPropertys(vdMemberAccount, vdMemberAccountDomainBean);
        } catch (Exception e) {
            // Copy errors are only logged, so a partly filled model can still go on to be saved or
            // updated.
            this.logger.error(SYS_CODE + ".makeMemberAccount", e);
        }
        return vdMemberAccount;
    }
    /**
     * 查询方法(利用分页,获取会员账户)
     * @param parammap
     * @return
     */
    private List<VdMemberAccount> queryMemberAccountModelPage(Map<String, Object> parammap) {
        try {
            return vdMemberAccountMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMemberAccountModel", e);
            // A query error gives a null list, which queryMemberAccountPage passes on unchanged.
            return null;
        }
    }
    
    /**
     * 统计会员账户
     * @param map
     * @return
     */
    private int countMemberAccount(Map<String, Object> map) {
    	int i = 0;
		try {
			i= vdMemberAccountMapper.count(map);
		} catch (Exception e) {
			// On error the count stays 0, so a page may report zero records.
			this.logger.error(SYS_CODE + ".countMemberAccount",e);
		}
		return i;
	}

    /**
     * 会员账户新增
     *
     * @param vdMemberAccountDomainBean
     */
    @Override
    public void saveMemberAccount(VdMemberAccountDomainBean vdMemberAccountDomainBean)
            throws ApiException {

        String msg = checkMemberAccount(vdMemberAccountDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMemberAccount.checkMemberAccount", msg);
        }
        // Defaults are applied after the copy so they only fill what the bean left empty;
        // gmtModified is the exception and is always set.
        VdMemberAccount vdMemberAccount = makeMemberAccount(vdMemberAccountDomainBean, null);
        // 默认值设置
        setMemberAccountDefault(vdMemberAccount);
        // 保存
        saveMemberAccountModel(vdMemberAccount);
        return;
    }

    /**
     * 会员账户状态更新
     */
    @Override
    public void updateMemberAccountState(Integer id, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateMemberAccountModel(id, dataState, oldDataState);
    }

    /**
     * 会员账户修改
     */
    @Override
    public void updateMemberAccount(VdMemberAccountDomainBean vdMemberAccountDomainBean)
            throws ApiException {
        String msg = checkMemberAccount(vdMemberAccountDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMemberAccount.checkMemberAccount", msg);
        }
        // The bean is non-null here because checkMemberAccount already rejected null.
        VdMemberAccount oldVdMemberAccount =
                getMemberAccountModelById(vdMemberAccountDomainBean.getId());
        if (null == oldVdMemberAccount) {

            throw new ApiException(SYS_CODE + ".updateMemberAccount.null", "数据为空");
        }
        // Copying onto the loaded row rather than a new object keeps any field the copy leaves
        // untouched at its stored value.
        VdMemberAccount vdMemberAccount =
                makeMemberAccount(vdMemberAccountDomainBean, oldVdMemberAccount);

        setMemberAccountUpdataDefault(vdMemberAccount);

        updateMemberAccountModel(vdMemberAccount);

        return;
    }



    /**
     * 根据ID获取会员账户
     * @return
     */
    @Override
    public VdMemberAccount getMemberAccount(Integer id) {
        return getMemberAccountModelById(id);
    }

    /**
     * 根据ID删除会员账户
     * @param id
     */
    @Override
    public void deleteMemberAccount(Integer id)
            throws ApiException {
        deleteMemberAccountModel(id);
    }

    /**
     * 会员账户分页复合查询
     * @param map
     * @return
     */
    @Override
    public QueryResult<VdMemberAccount> queryMemberAccountPage(Map<String, Object> map) {
         // The same map drives both the list and the count, so the total matches the filters; only
         // the record count is set on PageTools.
         List<VdMemberAccount> vdMemberAccountList = queryMemberAccountModelPage(map);
         QueryResult<VdMemberAccount> queryResult = new QueryResult<VdMemberAccount>();
         PageTools pageTools = new PageTools();
         pageTools.setRecordCount(countMemberAccount(map));
         queryResult.setPageTools(pageTools);
         queryResult.setList(vdMemberAccountList);
         return queryResult;
    }

    /**
     * 更新会员账户冻结状态
     *
     * @param map
     */
    @Override
    public void updateMemberAccountFreezeState(Map<String, Object> map) throws ApiException {
        // A null or empty map returns without updating. Any other map reaches the mapper
        // unchanged, so callers must supply the keys the statement reads; the unfreeze job sends
        // id, freezeState, oldFreezeState and lastOperatorId.
        if (MapUtils.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = vdMemberAccountMapper.updateFreezeStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateMemberAccountFreezeState.ex",e);
        }
        // Zero rows changed raises an error; inside the unfreeze job that error is caught and
        // logged for the one account.
        if(i <= 0 ){
            throw new ApiException(SYS_CODE+".updateMemberAccountFreezeState.null");
        }
    }

    /**
     * 定时任务：冻结账户自动解冻处理
     */
    @Override
    public void newTransProcessAccountOrder() throws ApiException {

        Map<String,Object> map = new HashMap<>();
        // 冻结状态四种状态：0-冻结处理中，1-冻结成功，2-解冻处理中，3-解冻成功；这里只需要处理状态为1-冻结成功的数据
        map.put("freezeState", 1);
        // The job handles only the rows this single query returns, then treats each account on its
        // own.
        QueryResult<VdMemberAccount> queryResult = this.queryMemberAccountPage(map);
        if(queryResult == null || ListUtil.isEmpty(queryResult.getList())){
            return;
        }
        for (VdMemberAccount vdMemberAccount : queryResult.getList()) {
            Response response = null;
            // A HashMap accepts null values, so a null operatorId is passed on as a null
            // openUserCode.
            Map<String, Object> paramMap = new HashMap<>();
            try {
                logger.debug(SYS_CODE, "unfreeze start id = " + vdMemberAccount.getId());
                // For example, an expected unfreeze time one hour ahead is skipped until a later
                // run, while a past or null time is unfrozen now.
                if (vdMemberAccount.getExpectUnfreezeTime() != null && vdMemberAccount.getExpectUnfreezeTime().getTime() > System.currentTimeMillis()) {
                    // 还没到数据记录的预计解冻时间
                    continue;
                }
                // 会员解冻
                paramMap.put("openUserCode", vdMemberAccount.getOperatorId());

                // 冻结与解冻接口
                UpdateAccountFreezeStatusRequest request = new UpdateAccountFreezeStatusRequest();
                request.setAccountId(vdMemberAccount.getAccountId());
                // A non-numeric accountType makes Long.valueOf throw; the catch below logs it and
                // the loop moves to the next account.
                request.setAccountType(Long.valueOf(vdMemberAccount.getAccountType()));
                // 冻结解冻状态：0-正常
                request.setFreezeStatus(0L);
                // The request is serialized to JSON and sent as a string under the key "request",
                // alongside openUserCode.
                paramMap.put("request", JsonUtil.buildNonNullBinder().toJson(request));

                // The router's reply is cast to String and decoded into a Response; a null result
                // is logged as a warning, and the row stays in state 1.
                Object object = this.getInternalRouter().inInvoke("vd.ma.updateAccountFreezeStatus", paramMap);
                response = (Response) JsonUtil.buildNonEmptyBinder().getJsonToObject((String) object, Response.class);
                if (response == null) {
                    logger.warn(SYS_CODE + ".newTransProcessAccount", "newTransProcessAccount-"
                            + "vd.ma.updateAccountFreezeStatus" + ", " + "会员账户自动解冻失败，参数：" + paramMap);
                    continue;
                }
                logger.info(SYS_CODE + ".newTransProcessAccount", "newTransProcessAccount-"
                        + "vd.ma.updateAccountFreezeStatus" + ", " + "会员账户自动解冻参数：" + paramMap
                        + ",处理结果" + "responseCode=" + response.getResponseCode() + ",responseMessage="
                        + response.getResponseMessage());
                // Only the response code "0" counts as success; any other code leaves the row in
                // state 1, so a later run selects it again.
                if (!StringUtils.equals("0", response.getResponseCode())) {
                    continue;
                }else{
                    // 会员账户表更新冻结状态
                    Map<String, Object> updateMap = new HashMap<>();
                    updateMap.put("id",vdMemberAccount.getId());
                    // 冻结状态四种状态：0-冻结处理中，1-冻结成功，2-解冻处理中，3-解冻成功
                    updateMap.put("freezeState", 3);
                    // 修改条件：原状态为传入的“oldFreezeState-冻结成功”
                    updateMap.put("oldFreezeState", vdMemberAccount.getFreezeState());
                    // 解冻，更新最后操作人为系统
                    updateMap.put("lastOperatorId", "SYSTEM");
                    // A failure here is caught below and logged, after the external service has
                    // already answered "0" for this account.
                    this.updateMemberAccountFreezeState(updateMap);
                    logger.info(SYS_CODE + ".newTransProcessAccount", "会员账户自动解冻成功，参数：" + paramMap);
                }
            } catch(Exception e){
                // Catching per account keeps one failure from stopping the rest of the batch, so
                // the method does not throw for per-account errors.
                logger.error(SYS_CODE + ".newTransProcessAccount", "会员账户自动解冻时出现异常，异常信息为：", e);
            }
        }
    }

}

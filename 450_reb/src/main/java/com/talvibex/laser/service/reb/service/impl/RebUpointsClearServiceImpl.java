/*
 * Keeps points-clear rows through plain create, read, update, delete and state-change helpers over
 * RebUpointsClearMapper, and runs several send flows on top of them. Most send flows first query
 * for an existing matching row and stop if one is found. They then save a new clear row and either
 * queue it as a channel-send message or hand it to the points-list service. Points and rule
 * configuration come from DisUtil maps keyed by type and tenant, with a second lookup under a
 * literal tenant segment when the first misses. State changes pass both the new dataState and the
 * expected old one to the mapper, and flows such as the account-entry path move a row from 0 to 1
 * to 2 in that order. A separate shipment flow adds shipped-goods amounts to member job list
 * limits, split by overall total, current quarter and grandparent category.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsClearMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListconfDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsCleargoodsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.domain.RsClasstreeDomain;
import com.talvibex.laser.service.reb.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.reb.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebMemjobList;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsList;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.reb.service.RebMemjobListService;
import com.talvibex.laser.service.reb.service.RebMemjobService;
import com.talvibex.laser.service.reb.service.RebPointsuserService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
import com.talvibex.laser.service.reb.service.RebUpointsCleargoodsService;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes logger, getNo and getForObject from BaseServiceImpl. Each collaborator field below is
 * filled through a setter rather than a constructor.
 */
public class RebUpointsClearServiceImpl extends BaseServiceImpl implements RebUpointsClearService {
    /**
     * Prefix for every log key and ApiException code raised here; the suffix appended to it names
     * the method and the failing step, such as .num or .ex.
     */
    private static final String SYS_CODE = "reb.RebUpointsClearServiceImpl";
 


    /**
     * Backs the private helpers below. Each helper wraps one mapper call and either logs and
     * returns a fallback value (null or 0) or rethrows the failure as ApiException.
     */
    private RebUpointsClearMapper rebUpointsClearMapper;

    /**
     * Receives the points-list work of the send flows: saveUpointsByList,
     * saveUpointsListToContract, saveUpointsListToOcode and saveUpointsListToAdjustment are all
     * called on it.
     */
    private RebUpointsService rebUpointsService;



    /**
     * Used by the to-upoints flow to find the op row matching upointsListExcode and move it from
     * state 0 to 1.
     */
    private RebUpointsOpService rebUpointsOpService;



    private RebPointsuserService rebPointsuserService;



    /**
     * Stores the goods lines of each clear row in saveUpointsClearBatchNew, after the parent's
     * code has been stamped on them.
     */
    private RebUpointsCleargoodsService rebUpointsCleargoodsService;


    public void setRebUpointsClearMapper(RebUpointsClearMapper rebUpointsClearMapper) {
        this.rebUpointsClearMapper = rebUpointsClearMapper;
    }

    public RebMemjobListService getRebMemjobListService() {
        return rebMemjobListService;
    }

    public void setRebMemjobListService(RebMemjobListService rebMemjobListService) {
        this.rebMemjobListService = rebMemjobListService;
    }

    /**
     * Reads and rewrites the member job list rows whose limits grow in
     * sendUpointsClearToSendgoods.
     */
    private RebMemjobListService rebMemjobListService;

    public RebMemjobService getRebMemjobService() {
        return rebMemjobService;
    }

    public void setRebMemjobService(RebMemjobService rebMemjobService) {
        this.rebMemjobService = rebMemjobService;
    }

    /**
     * Supplies the member job matched for a shipment in queryRebMemjobRePage; only the first
     * result is used.
     */
    private RebMemjobService rebMemjobService;

    public RebUpointsCleargoodsService getRebUpointsCleargoodsService() {
        return rebUpointsCleargoodsService;
    }

    public void setRebUpointsCleargoodsService(RebUpointsCleargoodsService rebUpointsCleargoodsService) {
        this.rebUpointsCleargoodsService = rebUpointsCleargoodsService;
    }



    public RebPointsuserService getRebPointsuserService() {
        return rebPointsuserService;
    }

    public void setRebPointsuserService(RebPointsuserService rebPointsuserService) {
        this.rebPointsuserService = rebPointsuserService;
    }


    public RebUpointsOpService getRebUpointsOpService() {
        return rebUpointsOpService;
    }

    public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
        this.rebUpointsOpService = rebUpointsOpService;
    }




    public void setRebUpointsService(RebUpointsService rebUpointsService) {
		this.rebUpointsService = rebUpointsService;
	}



	/**
	 * Persists the channel-send messages built by the three buid* methods, with one batch call per
	 * method.
	 */
	private RebChannelsendService rebChannelsendService;


	public void setRebChannelsendService(RebChannelsendService rebChannelsendService) {
		this.rebChannelsendService = rebChannelsendService;
	}

	/**
     * 当前时间
     * 
     * @return
     */
    private Date getSysDate() {
        try {
            // Time comes from the database rather than the JVM clock, so create and modify stamps
            // follow the database. On failure null is returned, and the defaults below then store
            // null stamps.
            return rebUpointsClearMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查数据
     * 
     * @param rebUpointsClearDomain
     * @return
     */
    private String checkUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) {
        // An empty result means valid. Callers test it with isNotBlank, so only a null domain or a
        // blank tenant code blocks a save or an update.
        if (null == rebUpointsClearDomain) {
            return "参数为空";
        }
        String errorinfo = "";
        if (StringUtils.isBlank(rebUpointsClearDomain.getTenantCode())) {
            errorinfo += "TenantCode为空;";
        }
        return errorinfo;
    }

    /**
     * 添加初始化数据
     * 
     * @param rebUpointsClear
     */
    private void setUpointsClearDefault(RebUpointsClear rebUpointsClear) {
        if (null == rebUpointsClear) {
            return;
        }
        // A missing dataState becomes 0. The send flows later move rows out of 0 through guarded
        // updates that name 0 as the old state.
        if (null == rebUpointsClear.getDataState()) {
            rebUpointsClear.setDataState(0);
        }
        // One database time is fetched and reused, so a new row gets identical create and modify
        // stamps. A gmtCreate already supplied by the caller is kept.
        Date sysDate = getSysDate();
        if (null == rebUpointsClear.getGmtCreate()) {
            rebUpointsClear.setGmtCreate(sysDate);
        }
        rebUpointsClear.setGmtModified(sysDate);
        // A code is generated through getNo, scoped by the row's tenant, only when the caller gave
        // none. saveUpointsClear returns whichever code ends up on the row.
        if (StringUtils.isBlank(rebUpointsClear.getUpointsClearCode())) {
            rebUpointsClear.setUpointsClearCode(getNo(null, "RebUpointsClear", "rebUpointsClear",
                    rebUpointsClear.getTenantCode()));
        }
    }

    /**
     * 获取最大编码
     * 
     * @return
     */
    private int getUpointsClearMaxCode() {
        int maxCode = 0;
        try {
            maxCode = rebUpointsClearMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsClearMaxCode", e);
        }
        return maxCode;
    }

    /**
     * 最后修改时间
     * 
     * @param rebUpointsClear
     */
    private void setUpointsClearUpdataDefault(RebUpointsClear rebUpointsClear) {
        if (null == rebUpointsClear) {
            return;
        }
        // Only gmtModified changes here. Every other field keeps what makeUpointsClear copied onto
        // the stored row.
        rebUpointsClear.setGmtModified(getSysDate());
    }

    /**
     * 保存数据
     * 
     * @param rebUpointsClear
     * @throws ApiException
     */
    private void saveUpointsClearModel(RebUpointsClear rebUpointsClear) throws ApiException {
        if (null == rebUpointsClear) {
            return;
        }
        try {
            // A mapper failure becomes an ApiException with the cause attached, so
            // saveUpointsClear throws instead of returning a code for a row that was not stored.
            rebUpointsClearMapper.insert(rebUpointsClear);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsClearModel.ex", e);
        }
    }

    private void saveUpointsClearBatchModel(List<RebUpointsClear> rebUpointsClearList) throws ApiException {
        // A null or empty list is a no-op, so no batch insert is issued without rows.
        if (null == rebUpointsClearList || rebUpointsClearList.isEmpty()) {
            return;
        }
        try {
            // All rows go in one insertBatch call. A failure raises ApiException, and no code from
            // the batch is returned to the caller.
            rebUpointsClearMapper.insertBatch(rebUpointsClearList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsClearBatchModel.ex", e);
        }
    }

    /**
     * 获取数据
     * 
     * @param upointsClearId
     * @return
     */
    private RebUpointsClear getUpointsClearModelById(Integer upointsClearId) {
        if (null == upointsClearId) {
            return null;
        }
        RebUpointsClear rebUpointsClear = null;
        try {
            // Lookup errors are logged and reported as null, the same as a missing row.
            // updateUpointsClear therefore raises its .null error in both cases.
            rebUpointsClear = rebUpointsClearMapper.selectByPrimaryKey(upointsClearId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsClearModelById", e);
            return null;
        }
        return rebUpointsClear;
    }

    /**
     * 代码获取数据
     * 
     * @param map
     * @return
     */
    private RebUpointsClear getUpointsClearModelByCode(Map<String, Object> map) {
        // An empty map returns null before reaching the mapper. getUpointsClearByCode always fills
        // both tenantCode and upointsClearCode.
        if (null == map || map.isEmpty()) {
            return null;
        }
        RebUpointsClear rebUpointsClear = null;
        try {
            rebUpointsClear = rebUpointsClearMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsClearModelByCode", e);
            return null;
        }
        return rebUpointsClear;
    }

    /**
     * 代码删除数据
     * 
     * @param map
     */
    private void delUpointsClearModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            // ApiException is unchecked, since this method throws it without declaring it. The
            // delete is by tenantCode plus upointsClearCode, and the count must be exactly 1: no
            // match and more than one match both raise .num.
            num = rebUpointsClearMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUpointsClearModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delUpointsClearModelByCode.num");
        }
    }

    /**
     * 删除数据
     * 
     * @param upointsClearId
     * @throws ApiException
     */
    private void deleteUpointsClearModel(Integer upointsClearId) throws ApiException {
        if (null == upointsClearId) {
            return;
        }
        int num = 0;
        try {
            // Exactly one row must be removed. Deleting an id that does not exist raises .num
            // instead of returning quietly.
            num = rebUpointsClearMapper.deleteByPrimaryKey(upointsClearId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUpointsClearModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUpointsClearModel.num");
        }
    }

    /**
     * 更新数据
     * 
     * @param rebUpointsClear
     * @throws ApiException
     */
    private void updateUpointsClearModel(RebUpointsClear rebUpointsClear) throws ApiException {
        if (null == rebUpointsClear) {
            return;
        }
        int num = 0;
        try {
            // The row passed in is the stored row overlaid by makeUpointsClear, and the mapper
            // writes it by primary key. Any count other than 1 raises .num.
            num = rebUpointsClearMapper.updateByPrimaryKey(rebUpointsClear);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUpointsClearModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUpointsClearModel.num");
        }
    }

    /**
     * 修改状态数据
     * 
     * @param upointsClearId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateUpointsClearModel(Integer upointsClearId, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        // A null id or a null target state skips the update without error. A null oldDataState is
        // passed to the mapper as it is.
        if (null == upointsClearId || null == dataState) {
            return;
        }
        // These three keys are the mapper's parameters. putAll then lets expmap add further
        // entries, and an expmap key with one of these names replaces the value set here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsClearId", upointsClearId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = rebUpointsClearMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsClearModel.ex", e);
        }
        // Unlike the full-row update, any positive count is accepted. Zero matched rows raises
        // .null, which stops the calling flow at that step.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsClearModel.null");
        }
    }

    /**
     * 根据代码来修改
     * 
     * @param tenantCode
     * @param upointsClearCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    private void updateStateUpointsClearModelByCode(String tenantCode, String upointsClearCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        // Only the code and target state are checked here; the tenant check lives in the public
        // wrapper. The send flows call this method directly with the tenant code of the row they
        // just saved or read.
        if (StringUtils.isBlank(upointsClearCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = rebUpointsClearMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsClearModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsClearModelByCode.null");
        }
    }

    /**
     * 转换数据
     * 
     * @param rebUpointsClearDomain
     * @param rebUpointsClear
     * @return
     */
    private RebUpointsClear makeUpointsClear(RebUpointsClearDomain rebUpointsClearDomain,
            RebUpointsClear rebUpointsClear) {
        // With a stored row the domain's properties are copied onto it; otherwise a new model is
        // filled. A copy failure is logged and null returned, and setUpointsClearDefault and
        // saveUpointsClearModel both return early on null.
        if (null == rebUpointsClearDomain) {
            return null;
        }
        if (null == rebUpointsClear) {
            rebUpointsClear = new RebUpointsClear();
        }
        try {
            BeanUtils.copyAllPropertys(rebUpointsClear, rebUpointsClearDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpointsClear", e);
            return null;
        }
        return rebUpointsClear;
    }

    /**
     * 
     * 将对象转化成RebUpointsClearReDomain对象
     * @param rebUpointsClear
     * @return RebUpointsClearReDomain 返回类型
     */
    private RebUpointsClearReDomain makeRebUpointsClearReDomain(RebUpointsClear rebUpointsClear){
        if (null == rebUpointsClear) {
            return null;
        }
        RebUpointsClearReDomain rebUpointsClearReDomain=new RebUpointsClearReDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsClearReDomain, rebUpointsClear);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRebUpointsClearReDomain", e);
            return null;
        }
        return  rebUpointsClearReDomain;
    }

    /**
     * 查询数据列表
     * 
     * @param map
     * @return
     */
    private List<RebUpointsClear> queryUpointsClearModelPage(Map<String, Object> map) {
        // Errors give null rather than an empty list. The duplicate checks in the send flows go on
        // to save whenever the result is null or empty.
        List<RebUpointsClear> list = null;
        try {
            list = rebUpointsClearMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUpointsClearModel", e);
            return null;
        }
        return list;
    }

    /**
     * 查询数据数量
     * 
     * @param map
     * @return
     */
    private int countUpointsClear(Map<String, Object> map) {
        // Failure yields 0, so a paged result can report zero records while its list is null.
        int count = 0;
        try {
            count = rebUpointsClearMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUpointsClear", e);
        }
        return count;
    }

    /**
     * 创建数据
     * 
     * @param rebUpointsClearDomain
     * @return
     */
    private RebUpointsClear createRebUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) {
        // Validation runs before conversion. An invalid domain raises ApiException carrying the
        // accumulated messages, and nothing is built or stored.
        String err = checkUpointsClear(rebUpointsClearDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveUpointsClear.checkUpointsClear", err);
        }
        RebUpointsClear rebUpointsClear = makeUpointsClear(rebUpointsClearDomain, null);
        setUpointsClearDefault(rebUpointsClear);
        return rebUpointsClear;
    }

    public String saveUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        // Build, default and insert run in that order, so the returned code is the stored one,
        // including a code generated by getNo.
        RebUpointsClear rebUpointsClear = createRebUpointsClear(rebUpointsClearDomain);
        saveUpointsClearModel(rebUpointsClear);
        return rebUpointsClear.getUpointsClearCode();
    }

    public String saveUpointsClearBatch(List<RebUpointsClearDomain> rebUpointsClearDomainList) throws ApiException {
        if (null == rebUpointsClearDomainList || rebUpointsClearDomainList.isEmpty()) {
            return null;
        }
        // Only the last element's code is returned. For three domains coded A, B and C, all three
        // are inserted in one batch and the result is C.
        String code = "";
        List<RebUpointsClear>  rebUpointsClearList =new ArrayList<RebUpointsClear>();
        for (RebUpointsClearDomain rebUpointsClearDomain : rebUpointsClearDomainList) {
            // Each domain is validated inside the loop, so one invalid entry throws before the
            // batch insert and nothing from the list is saved.
            RebUpointsClear rebUpointsClear = createRebUpointsClear(rebUpointsClearDomain);
            code = rebUpointsClear.getUpointsClearCode();
             rebUpointsClearList.add(rebUpointsClear);
        }
        saveUpointsClearBatchModel(rebUpointsClearList);
        return code;
    }

    /**
     * 修改状态数据
     * 
     * @param upointsClearId
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    public void updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        // A null id is ignored here; a null target state is ignored one level down, in
        // updateStateUpointsClearModel.
        if (null == upointsClearId) {
            return;
        }
        updateStateUpointsClearModel(upointsClearId, dataState, oldDataState, expmap);
    }

    /**
     * 根据代码修改
     */
    public void updateUpointsClearStateByCode(String tenantCode, String upointsClearCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both codes must be present. A blank tenant or clear code makes the call a silent no-op
        // rather than an error.
        if (StringUtils.isBlank(upointsClearCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUpointsClearModelByCode(tenantCode, upointsClearCode, dataState, oldDataState, map);
    }

    public void updateUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        // The domain must carry upointsClearId. The stored row is loaded and then overlaid, so a
        // missing id or missing row raises .null, and a null domain fails validation first.
        String err = checkUpointsClear(rebUpointsClearDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateUpointsClear.checkUpointsClear", err);
        }
        RebUpointsClear oldRebUpointsClear = getUpointsClearModelById(rebUpointsClearDomain.getUpointsClearId());
        if (null == oldRebUpointsClear) {
            throw new ApiException(SYS_CODE + ".updateUpointsClear.null", "数据为空");
        }
        RebUpointsClear rebUpointsClear = makeUpointsClear(rebUpointsClearDomain, oldRebUpointsClear);
        setUpointsClearUpdataDefault(rebUpointsClear);
        updateUpointsClearModel(rebUpointsClear);
    }

    public RebUpointsClear getUpointsClear(Integer upointsClearId) {
        if (null == upointsClearId) {
            return null;
        }
        return getUpointsClearModelById(upointsClearId);
    }

    public void deleteUpointsClear(Integer upointsClearId) throws ApiException {
        if (null == upointsClearId) {
            return;
        }
        deleteUpointsClearModel(upointsClearId);
    }

    public QueryResult<RebUpointsClear> queryUpointsClearPage(Map<String, Object> map) {
        // The same map drives both the list query and the count. Only recordCount is set on
        // PageTools here.
        List<RebUpointsClear> list = queryUpointsClearModelPage(map);
        QueryResult<RebUpointsClear> result = new QueryResult<RebUpointsClear>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUpointsClear(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    public RebUpointsClear getUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
        // Blank inputs return null without a query, the same result as a code with no row.
        if (StringUtils.isBlank(upointsClearCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        return getUpointsClearModelByCode(map);
    }

    public void deleteUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
        if (StringUtils.isBlank(upointsClearCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Used by the to-upoints flow to remove a clear row it has just saved. A count other than
        // 1 raises ApiException.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        delUpointsClearModelByCode(map);
    }

    @Override
    public List<RebChannelsend> saveSendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException {
        // Unlike savesendUpointsClear, a null argument throws ApiException here instead of
        // returning null.
        if(null==rebUpointsClear){
            throw new ApiException(SYS_CODE + ".sendUpointsClearToPoints.null");
        }
        // A null list from missing cache config sends nothing and returns null.
        RebUpointsList upointsList=saveUpointsClearReList(rebUpointsClear);
        if(null==upointsList){
            return null;
        }
        // The single list row is wrapped in a list so the shared builder can queue it as one
        // channel-send message with direction insert.
        List<RebUpointsList> upointsLists=new ArrayList<RebUpointsList>();
        upointsLists.add(upointsList);
        return buidChannelsendUpointsList(upointsLists,"insert");
    }
    private RebUpointsList saveUpointsClearReList(RebUpointsClear rebUpointsClear) throws ApiException{
        if(null==rebUpointsClear){
            throw new ApiException(SYS_CODE + ".saveUpointsClearToPoints.null");
        }
        // Points config is read from the RebPoints-type map under type-tenant; for example, type
        // P1 and tenant T1 give the key P1-T1. When that key is absent, the same type is retried
        // with the literal tenant segment.
        String rebPointsKey=rebUpointsClear.getUpointsType()+"-"+rebUpointsClear.getTenantCode();
        RebPoints rebPoints=(RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointsKey, RebPoints.class);
        if(null==rebPoints){
            rebPointsKey=rebUpointsClear.getUpointsType()+"-"+"00000000";
             rebPoints=(RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointsKey, RebPoints.class);
        }
        if(null==rebPoints){
            logger.error(SYS_CODE + ".savesendUpointsClear.rebPointsKey", rebPointsKey);
            return null;
        }
        // The rule key puts the points rule api between type and tenant, for example P1-R1-T1,
        // with the same retry. A missing rule logs the last key tried and stops before anything is
        // written.
        String rebPointsRuleKey=rebUpointsClear.getUpointsType()+"-"+rebUpointsClear.getPointsRuleApi()+"-"+rebUpointsClear.getTenantCode();
        RebPointsRule rebPointsRule=(RebPointsRule)DisUtil.getMapJson("REBPointsRule-api", rebPointsRuleKey, RebPointsRule.class);
        if(null==rebPointsRule){
            rebPointsRuleKey=rebUpointsClear.getUpointsType()+"-"+rebUpointsClear.getPointsRuleApi()+"-"+"00000000";
             rebPointsRule=(RebPointsRule)DisUtil.getMapJson("REBPointsRule-api", rebPointsRuleKey, RebPointsRule.class);
        }
        if(null==rebPointsRule){
            logger.error(SYS_CODE + ".rebPointsRule", rebPointsRuleKey);
            return null;
        }
        // Both configs must be found before the list domain is built. Nothing has been written to
        // the database up to this point.
        RebUpointsListDomain rebUpointsListDomain= makeUpoints(rebUpointsClear,rebPointsRule,rebPoints);
        if(null==rebUpointsListDomain){
            logger.error(SYS_CODE + ".rebUpointsSaveDomain", "rebUpointsSaveDomain.isnull");
            return null;
        }
        // The clear row moves from state 0 to 1 before the list row is saved. If no row matched,
        // ApiException stops the flow and no list row is created.
        updateStateUpointsClearModelByCode(rebUpointsClear.getTenantCode(), rebUpointsClear.getUpointsClearCode(), 1, 0, null);
        // The list row returned here is serialized into the channel-send text by
        // buidChannelsendUpointsList.
        RebUpointsList rebUpointsList=rebUpointsService.saveUpointsByList(rebUpointsListDomain);
        return rebUpointsList;
    }
    private RebUpointsListDomain makeUpoints(RebUpointsClear rebUpointsClear,RebPointsRule rebPointsRule, RebPoints rebPoints){
    	// When any input is null, all three are logged as JSON, so the log shows which one was
    	// missing.
    	if(null==rebPointsRule||null==rebPoints||null==rebUpointsClear){
    		logger.error(SYS_CODE + ".rebUpointsSaveDomain.rebUpointsClear",JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
    		logger.error(SYS_CODE + ".rebUpointsSaveDomain.rebPointsRule",JsonUtil.buildNormalBinder().toJson(rebPointsRule));
    		logger.error(SYS_CODE + ".rebUpointsSaveDomain.rebPoints",JsonUtil.buildNormalBinder().toJson(rebPoints));
            return null;
        }
        RebUpointsListDomain rebUpointsListDomain=new RebUpointsListDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClear);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpoints.e", e);
            return null;
        }
        // A rule without a ratio is treated as 100. The default is set on the rule object itself,
        // not just used locally.
        if(null==rebPointsRule.getPointsRuleRatio()){
        	rebPointsRule.setPointsRuleRatio(new BigDecimal(100));
        }
        rebUpointsListDomain.setPointsRuleCode(rebPointsRule.getPointsRuleCode());
        rebUpointsListDomain.setPointsRuleName(rebPointsRule.getPointsRuleName());
        // Direction, opcode, opmark and remark are renamed from the clear fields to the list
        // fields. Properties with matching names already came across in the bean copy above.
        rebUpointsListDomain.setUpointsListDirection(rebUpointsClear.getUpointsClearDirection());
        // The amount is ratio divided by 100, times the clear amount. Ratio 80 and a clear of 50
        // give 0.8 × 50 = 40, and the default 100 passes the amount through unchanged. Dividing by
        // 100 always has an exact decimal result, so no rounding mode is needed.
        rebUpointsListDomain.setUpointsListNum(rebPointsRule.getPointsRuleRatio().divide(new BigDecimal(100)).multiply(rebUpointsClear.getUpointsClearNum()));
        rebUpointsListDomain.setUpointsListOpcode(rebUpointsClear.getUpointsClearOpcode());
        rebUpointsListDomain.setUpointsListOpmark(rebUpointsClear.getUpointsClearOpmark());
        rebUpointsListDomain.setUpointsListRemark(rebUpointsClear.getUpointsClearRemark());
        
        return rebUpointsListDomain;
    }
    /**
     * Each list row becomes one message: opcode is the list code, type is rebUpointsList,
     * direction comes from dri and the text is the row's JSON. All messages are saved in one
     * batch, and the saved messages are returned.
     */
    private List<RebChannelsend> buidChannelsendUpointsList(List<RebUpointsList> pmPromotionList, String dri) {
        // An empty input returns null, not an empty list.
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList=new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList=new ArrayList<RebChannelsendDomain>();
        for(RebUpointsList promotion : pmPromotionList) {
            RebChannelsendDomain pmChannelsendDomain=new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsListCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsList");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList=rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }
    @Override
    public List<RebChannelsend> savesendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain)throws ApiException{
        // A null domain is logged and returns null rather than throwing.
        if(null==rebUpointsClearDomain){
            logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClearDomain", "rebUpointsClearDomain is null");
            return null;
        }
        return makeRebChannelsend(rebUpointsClearDomain);
    }
    private List<RebChannelsend> makeRebChannelsend(RebUpointsClearDomain rebUpointsClearDomain){
        logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
        // Only the presence of the points config in the DisUtil map gates this flow. It uses the
        // same literal-tenant retry as saveUpointsClearReList.
        String rebPointskey=rebUpointsClearDomain.getUpointsType()+"-"+rebUpointsClearDomain.getTenantCode();
        RebPoints rebPoints=(RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointskey, RebPoints.class);
        if(null==rebPoints){
            logger.error(SYS_CODE + ".savesendUpointsClear.rebPoints", rebPointskey);
            rebPointskey=rebUpointsClearDomain.getUpointsType()+"-"+"00000000";
            rebPoints=(RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointskey, RebPoints.class);
        }
        if(null==rebPoints){
            logger.error(SYS_CODE + ".savesendUpointsClear.rebPoints", rebPointskey);
            return null;
        }
        String rebPointsRuleKey=rebUpointsClearDomain.getUpointsType()+"-"+rebUpointsClearDomain.getPointsRuleApi()+"-"+rebUpointsClearDomain.getTenantCode();
        // The rule is checked only as a non-blank raw string from the REBPointsRule-api map; it is
        // not parsed here.
        String rebPointsRuleStr= DisUtil.getMap("REBPointsRule-api", rebPointsRuleKey);
        if(StringUtils.isBlank(rebPointsRuleStr)){
            logger.error(SYS_CODE + ".savesendUpointsClear.rebPointsRuleStr", rebPointsRuleKey);
            rebPointsRuleKey=rebUpointsClearDomain.getUpointsType()+"-"+rebUpointsClearDomain.getPointsRuleApi()+"-"+"00000000";
            rebPointsRuleStr= DisUtil.getMap("REBPointsRule-api", rebPointsRuleKey);
        }
        if(StringUtils.isBlank(rebPointsRuleStr)){
            logger.error(SYS_CODE + ".savesendUpointsClear.rebPointsRuleStr", rebPointsRuleKey);
            return null;
        }
        
        // Duplicate guard: if the query returns any row for these seven keys, the flow stops with
        // null before anything is saved or queued.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("upointsType", rebUpointsClearDomain.getUpointsType());
        map.put("memberCode", rebUpointsClearDomain.getMemberCode());
        map.put("upointsClearOpcode", rebUpointsClearDomain.getUpointsClearOpcode());
        map.put("upointsClearDirection", rebUpointsClearDomain.getUpointsClearDirection());
        map.put("pointsRuleApi", rebUpointsClearDomain.getPointsRuleApi());
        map.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        map.put("memberMcode", rebUpointsClearDomain.getMemberMcode());
        List<RebUpointsClear> list=queryUpointsClearModelPage(map);
        if(null!=list&&!list.isEmpty()){
            logger.error(SYS_CODE + ".savesendUpointsClear.list", map.toString());
            return null;
        }
        // The new row keeps the state it was saved with. This flow only queues it as an insert
        // message and does not change its state.
        RebUpointsClear rebUpointsClear=saveUpointsClearReModel(rebUpointsClearDomain);
        if(null==rebUpointsClear){
            logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }
        List<RebUpointsClear> rebUpointsClearList=new ArrayList<RebUpointsClear>();
        rebUpointsClearList.add(rebUpointsClear);
        return buidChannelsendList(rebUpointsClearList,"insert");
    }
    /**
     * Same shape as the list builder, but for clear rows: the opcode is the clear code and the
     * type is rebUpointsClear.
     */
    private List<RebChannelsend> buidChannelsendList(List<RebUpointsClear> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList=new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList=new ArrayList<RebChannelsendDomain>();
        for(RebUpointsClear promotion : pmPromotionList) {
            RebChannelsendDomain pmChannelsendDomain=new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsClearCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsClear");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList=rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }
    /**
     * Returns null when the domain could not be copied into a model, since both steps pass null
     * through. Validation errors and insert failures still throw ApiException.
     */
    private RebUpointsClear saveUpointsClearReModel(RebUpointsClearDomain rebUpointsClearDomain){
        RebUpointsClear rebUpointsClear=createRebUpointsClear(rebUpointsClearDomain);
        saveUpointsClearModel(rebUpointsClear);
        return rebUpointsClear; 
    }

    @Override
    public QueryResult<RebUpointsClear> queryUpointsClearPageToGroup(Map<String, Object> map) {
        List<RebUpointsClear> list = queryUpointsClearGroupModelPage(map);
        QueryResult<RebUpointsClear> result = new QueryResult<RebUpointsClear>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUpointsGroupClear(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    private int countUpointsGroupClear(Map<String, Object> map) {
        int count = 0;
        try {
            count = rebUpointsClearMapper.countGroup(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUpointsGroupClear", e);
        }
        return count;
    }
    private List<RebUpointsClear> queryUpointsClearGroupModelPage(Map<String, Object> map) {
        List<RebUpointsClear> list = null;
        try {
            list = rebUpointsClearMapper.queryGroup(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUpointsClearGroupModelPage", e);
            return null;
        }
        return list;
    }

    @Override
    public List<RebChannelsend> saveSendUpointsClearToUpoints(RebUpointsClearDomain rebUpointsClearDomain)
            throws ApiException {
        if(null==rebUpointsClearDomain){
            logger.error(SYS_CODE + ".savesendUpointsClear.savesendUpointsClearToUpoints", "rebUpointsClearDomain is null");
            return null;
        }
        return makeRebChannelsendToUpoints(rebUpointsClearDomain);
    }
    private List<RebChannelsend> makeRebChannelsendToUpoints(RebUpointsClearDomain rebUpointsClearDomain){
        logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
        // Unlike makeRebChannelsend, no DisUtil configuration is checked on this path; only the
        // duplicate query guards the save.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("upointsType", rebUpointsClearDomain.getUpointsType());
        map.put("memberCode", rebUpointsClearDomain.getMemberCode());
        map.put("upointsClearOpcode", rebUpointsClearDomain.getUpointsClearOpcode());
        map.put("upointsClearDirection", rebUpointsClearDomain.getUpointsClearDirection());
        map.put("pointsRuleApi", rebUpointsClearDomain.getPointsRuleApi());
        map.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        map.put("memberMcode", rebUpointsClearDomain.getMemberMcode());
        List<RebUpointsClear> list=queryUpointsClearModelPage(map);
        if(null!=list&&!list.isEmpty()){
            logger.error(SYS_CODE + ".makeRebChannelsendToUpoints.list", map.toString());
            return null;
        }
        RebUpointsClear rebUpointsClear=saveUpointsClearReModel(rebUpointsClearDomain);
        if(null==rebUpointsClear){
            logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }

        // The op row is matched by tenant and upointsListExcode taken from the incoming domain,
        // not from the saved row.
        Map<String, Object> map1=new HashMap<String, Object>();
        map1.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        map1.put("upointsListExcode", rebUpointsClearDomain.getUpointsListExcode());
        // The clear row is already saved before the op lookup. When no op matches
        // upointsListExcode, the saved clear row is removed and null is returned.
        QueryResult<RebUpointsOp> queryResult= rebUpointsOpService.queryUpointsOpPage(map1);
        if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
            // Only the first matching op is used and moved from state 0 to 1.
            RebUpointsOp rebUpointsOp=queryResult.getList().get(0);
            rebUpointsOpService.updateUpointsOpState(rebUpointsOp.getUpointsOpId(), 1, 0, null);
            List<RebUpointsClear> rebUpointsClearList=new ArrayList<RebUpointsClear>();
            rebUpointsClearList.add(rebUpointsClear);
            // Messages from this path use type rebUpointsClearDomain and direction newInsert,
            // which sets them apart from the plain insert messages.
            return buidChannelsendListToUpoints(rebUpointsClearList,"newInsert");
        }else{
            logger.error(SYS_CODE + ".savesendUpointsClear.makeRebChannelsendToUpoints", "queryResult is null");
            deleteUpointsClearByCode(rebUpointsClear.getTenantCode(), rebUpointsClear.getUpointsClearCode());
            return null;
        }
    }
    private List<RebChannelsend> buidChannelsendListToUpoints(List<RebUpointsClear> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList=new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList=new ArrayList<RebChannelsendDomain>();
        for(RebUpointsClear promotion : pmPromotionList) {
            RebChannelsendDomain pmChannelsendDomain=new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsClearCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsClearDomain");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList=rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }
    
    @Override
    public String saveSendUpointsClearToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        if(null==rebUpointsClearDomain){
            logger.error(SYS_CODE + ".saveSendUpointsClearToContract.rebUpointsClearDomain", "rebUpointsClearDomain is null");
            return null;
        }
        // No clear row is stored on this path. The domain is copied and handed to
        // saveUpointsListToContract, and success depends only on a non-blank code coming back.
        return makeRebUpointUser(rebUpointsClearDomain);
    }
    @Override
    public String saveSendUpointsClearToOcode(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        if(null==rebUpointsClearDomain){
            logger.error(SYS_CODE + ".saveSendUpointsClearToContract.saveSendUpointsClearToOcode", "rebUpointsClearDomain is null");
            return null;
        }
        // Unlike the contract path, makeRebUpointUserToOcode saves a clear row first and moves it
        // to state 2 after the points service answers.
        return makeRebUpointUserToOcode(rebUpointsClearDomain);
    }
  

	/**
	 * 批量新增 明细
	 */
	@Override
	public String saveUpointsClearBatchNew(List<RebUpointsClearDomain> rebUpointsClearDomainList)
			throws ApiException {
		// An empty list is an error here, whereas saveUpointsClearBatch returns null for one.
		if (ListUtil.isEmpty(rebUpointsClearDomainList)) {
			throw new ApiException("rebUpointsClearDomainList is null");
		}
		for (RebUpointsClearDomain rebUpointsClearDomain : rebUpointsClearDomainList) {
			// Parents are saved one at a time, each with its own goods, so an exception part way
			// leaves the earlier parents and goods already inserted.
			String code = this.saveUpointsClear(rebUpointsClearDomain);

			List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList = rebUpointsClearDomain
					.getRebUpointsCleargoodsDomainList();
			if (ListUtil.isNotEmpty(rebUpointsCleargoodsDomainList)) {
				for (RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain : rebUpointsCleargoodsDomainList) {
					// Each goods line gets its parent's code, including a code generated by getNo,
					// before the goods batch is saved.
					rebUpointsCleargoodsDomain.setUpointsClearCode(code);
				}
			}
			// Called for every parent, including one whose goods list is null or empty.
			this.rebUpointsCleargoodsService.saveUpointsCleargoodsBatch(rebUpointsCleargoodsDomainList);
		}
		return "success";
	}
    /**
     * 根据发货商品累加会员任务额度
     *
     * @param sgSendgoodsDomain
     * @return
     */
	@Override
	public String sendUpointsClearToSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        logger.error(SYS_CODE + ".sendUpointsClearToSendgoods" , JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		if(null == sgSendgoodsDomain){
            logger.error(SYS_CODE + ".sendUpointsClearToSendgoods" , "sgSendgoodsDomain is null");
            return "error";
        }

        // The job query uses the shipment's tenant, its memberBcode as memberCode and its channel,
        // and sets both date bounds to the current JVM time.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",sgSendgoodsDomain.getTenantCode());
        map.put("memberCode",sgSendgoodsDomain.getMemberBcode());
        map.put("channelCode",sgSendgoodsDomain.getChannelCode());
        map.put("memjobStartdateQend", new Date());
        map.put("memjobEstartdateQstart", new Date());
        RebMemjobReDomain rebMemjobReDomain =queryRebMemjobRePage(map);

        // Finding no job for the member is not an error: the shipment is answered with success and
        // nothing changes.
        if(null==rebMemjobReDomain){
            logger.error(SYS_CODE + ".sendUpointsClearToSendgoods.map" + sgSendgoodsDomain.getSendgoodsCode(), map);
            return "success";
        }
              try {
                  Map<String,BigDecimal> classtreeCodeNumMapStr = new HashMap<String,BigDecimal>();
                  Map<String,BigDecimal> classtreeCodeNumMap = new HashMap<String,BigDecimal>();
                  RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
                  BigDecimal total = BigDecimal.ZERO;
                  Map<String,List<SgSendgoodsGoodsDomain>> contractGoodsDomainListMap = new HashMap<String,List<SgSendgoodsGoodsDomain>>();

                  // Lines with gtype 1, or whose value1 is not yes, are skipped. Each remaining
                  // line adds price × camount to the running total and to its category's sum;
                  // price 12.5 and amount 4 add 50 to both. A null gtype or a null goods list
                  // throws, and the catch below turns that into error.
                  for (SgSendgoodsGoodsDomain ocContractGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                      if(ocContractGoodsDomain.getContractGoodsGtype().equals("1")||!"yes".equals(ocContractGoodsDomain.getContractGoodsValue1())) {
                          continue;
                      }
                      BigDecimal quarterAmount = ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getSendgoodsGoodsCamount());
                      BigDecimal bigDecimal = classtreeCodeNumMap.get(ocContractGoodsDomain.getClasstreeCode());
                      if(null == bigDecimal) {
                          bigDecimal = BigDecimal.ZERO;
                      }
                      classtreeCodeNumMap.put(ocContractGoodsDomain.getClasstreeCode(),bigDecimal.add(quarterAmount));
                      total = total.add(quarterAmount);
                  }
                  // Each category is climbed two levels. Its own row is loaded, then its parent's
                  // row, and the parent's parentcode becomes the key, so a leaf L under P under G
                  // adds its sum to the entry for G. A null lookup at either step adds nothing.
                  for(String key:classtreeCodeNumMap.keySet()) {
                      RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(key,sgSendgoodsDomain.getTenantCode());
                      if(null!=rsClasstreeByCode){
                          rsClasstreeByCode =getRsClasstreeByCode(rsClasstreeByCode.getClasstreeParentcode(),sgSendgoodsDomain.getTenantCode());
                          if(null!=rsClasstreeByCode){
                              BigDecimal bigDecimal = classtreeCodeNumMapStr.get(rsClasstreeByCode.getClasstreeParentcode());
                              if(null == bigDecimal) {
                                  bigDecimal = BigDecimal.ZERO;
                              }
                              classtreeCodeNumMapStr.put(rsClasstreeByCode.getClasstreeParentcode(),bigDecimal.add(classtreeCodeNumMap.get(key)));
                          }
                      }
                  }

                  // The quarter uses the JVM calendar, whose months are 0-based: May is MONTH 4, 4
                  // / 3 = 1, plus 1 gives quarter 2.
                  Calendar calendar = Calendar.getInstance();  //得到日历
                  int month = calendar.get(Calendar.MONTH);//获取月份
                  int quarter = (month / 3) + 1;

                  HashMap<String,Object> map1 = new HashMap<String,Object>();
                  map1.put("memjobCode",rebMemjobReDomain.getMemjobCode());
                  map1.put("tenantCode",rebMemjobReDomain.getTenantCode());
                  // All list rows of the matched job are fetched. An empty result ends with
                  // success, and no limit is changed.
                  QueryResult<RebMemjobList> rebMemjobListQueryResult = rebMemjobListService.queryMemjobListPage(map1);
                  if(ListUtil.isEmpty(rebMemjobListQueryResult.getList())){
                      logger.error(SYS_CODE + ".sendUpointsClearToSendgoods.rebMemjobListDomainList"+sgSendgoodsDomain.getSendgoodsCode(),map1);
                      return "success";
                  }
                  for (RebMemjobList memjobList : rebMemjobListQueryResult.getList()) {
                    	// Datatype 1 rows get the whole qualifying total added to their limit,
                    	// with a null limit counting as 0; limit 200 plus total 50 becomes 250.
                    	if(memjobList.getMemjobListDatatype().equals("1")) {
                            RebMemjobListDomain rebMemjobListDomain = new RebMemjobListDomain();
                            // A copy failure is only logged, so the update still runs with
                            // whatever was copied.
                            try {
                                BeanUtils.copyAllPropertys(rebMemjobListDomain, memjobList);
                            } catch (Exception e) {
                                logger.error(".updateMemjobListNum.e", e);
                            }
                            BigDecimal memjobListLimit = rebMemjobListDomain.getMemjobListLimit();
                            if(null == memjobListLimit){
                                memjobListLimit = BigDecimal.ZERO;
                            }
                            rebMemjobListDomain.setMemjobListLimit(memjobListLimit.add(total));
                            // Each matching row is written separately, so an exception later in
                            // the loop leaves the earlier limits already raised.
                            rebMemjobListService.updateMemjobList(rebMemjobListDomain);
                        }
                        // Datatype 2 rows apply only when memjobDatatype parses to the current
                        // quarter, for example "2" from April to June. A non-numeric value throws,
                        // and the whole call ends with error.
                        if(memjobList.getMemjobListDatatype().equals("2")&&Integer.parseInt(memjobList.getMemjobDatatype())==quarter) {
                            RebMemjobListDomain rebMemjobListDomain = new RebMemjobListDomain();
                            try {
                                BeanUtils.copyAllPropertys(rebMemjobListDomain, memjobList);
                            } catch (Exception e) {
                                logger.error(".updateMemjobListNum.e", e);
                            }
                            BigDecimal memjobListLimit = rebMemjobListDomain.getMemjobListLimit();
                            if(null == memjobListLimit){
                                memjobListLimit = BigDecimal.ZERO;
                            }
                            rebMemjobListDomain.setMemjobListLimit(memjobListLimit.add(total));
                            rebMemjobListService.updateMemjobList(rebMemjobListDomain);
                        }
                        // Datatype 3 rows add the grandparent-category sum whose key equals their
                        // memjobDatatype, instead of the overall total. A row with no matching key
                        // is left unchanged.
                        if(memjobList.getMemjobListDatatype().equals("3")&&null!=classtreeCodeNumMapStr.get(memjobList.getMemjobDatatype())) {
                            RebMemjobListDomain rebMemjobListDomain = new RebMemjobListDomain();
                            try {
                                BeanUtils.copyAllPropertys(rebMemjobListDomain, memjobList);
                            } catch (Exception e) {
                                logger.error(".updateMemjobListNum.e", e);
                            }
                            BigDecimal memjobListLimit = rebMemjobListDomain.getMemjobListLimit();
                            if(null == memjobListLimit){
                                memjobListLimit = BigDecimal.ZERO;
                            }
                            rebMemjobListDomain.setMemjobListLimit(memjobListLimit.add(classtreeCodeNumMapStr.get(memjobList.getMemjobDatatype())));
                            rebMemjobListService.updateMemjobList(rebMemjobListDomain);
                        }
                    }

            } catch (Exception e) {
                // Any exception from the tallying or the updates is logged along with the shipment
                // and returned as error rather than thrown.
                logger.error(SYS_CODE + ".sendUpointsClearToSendgoods" , JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                logger.error(SYS_CODE + ".sendUpointsClearToSendgoods.rebMemjobListDomainList.Exception",e);
                return "error";
            }
		return "success";
	}
    /**
     * Returns the first job from queryMemjobReDomainPage, or null if there is none. Its conf rows
     * are folded into a JSON map stored in memo: each key is goodsType-term, and each value is a
     * pipe-delimited list of ops. Two skuNo rows with ops A and B and a blank term give skuNo-=
     * mapped to |A|B|.
     */
    public RebMemjobReDomain queryRebMemjobRePage(Map<String, Object> map){
        RebMemjobReDomain rebMemjobReDomain=null;
        QueryResult<RebMemjobReDomain> rebMemjobReDomainQueryResult = rebMemjobService.queryMemjobReDomainPage(map);
        if(ListUtil.isNotEmpty(rebMemjobReDomainQueryResult.getList())){
            rebMemjobReDomain = rebMemjobReDomainQueryResult.getList().get(0);
            List<RebMemjobListconfDomain> rebMemjobListconfDomainList = rebMemjobReDomain.getRebMemjobListconfDomainList();
            if (ListUtil.isNotEmpty(rebMemjobListconfDomainList)){
                String codeStr = "";
                Map<String,String> rmap  = new HashMap<String,String>();
                String key = "";
                for(RebMemjobListconfDomain rebMemjobListconfDomain:rebMemjobListconfDomainList){
                    // A blank term is written back onto the conf row as =, so the returned job
                    // carries the default too.
                    if(StringUtils.isBlank(rebMemjobListconfDomain.getMemjobGoodsTerm())){
                        rebMemjobListconfDomain.setMemjobGoodsTerm("=");
                    }
                    key = rebMemjobListconfDomain.getMemjobGoodsType()+"-"+rebMemjobListconfDomain.getMemjobGoodsTerm();
                    codeStr = rmap.get(key);
                    // Starting with a pipe and closing every op with one lets a value be found by
                    // searching for |op|, which is the form checkCodeStr looks for.
                    if(StringUtils.isBlank(codeStr)){
                        codeStr = "|";
                    }
                    codeStr = codeStr + rebMemjobListconfDomain.getMemjobGoodsOp()+"|";
                    rmap.put(key,codeStr);
                }
                    // Memo is set only when the job has conf rows; otherwise it keeps whatever the
                    // service returned.
                    rebMemjobReDomain.setMemo(JsonUtil.buildNormalBinder().toJson(rmap));
            }
        }
        return rebMemjobReDomain;
    }
    //校验是否在需要的范围
    private boolean checkCodeStr(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain, RebMemjobReDomain rebMemjobReDomain){
        // Reads the memo map built by queryRebMemjobRePage. A missing key turns into the text null
        // through String.valueOf, so no search under that key finds a match.
        if (null != sgSendgoodsGoodsDomain &&null != rebMemjobReDomain ){
            Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(rebMemjobReDomain.getMemo(), String.class, Object.class);
            if (MapUtil.isEmpty(map)) {
                logger.error("reb.RebUpointsClearServiceImpl.checkCodeStr.mapnull");
                return false;
            }
            boolean falg = false;
            String skuNo = String.valueOf(map.get("skuNo-="));
            String goodsWeightstr = String.valueOf(map.get("goodsWeightstr-="));
            String goodsPro = String.valueOf(map.get("goodsPro-="));
            // A hit in any one of the three lists is enough. With skuNo-= set to |S1|S2|, a line
            // with skuNo S2 passes even when its category and property are not listed.
            if (skuNo.indexOf("|" + sgSendgoodsGoodsDomain.getSkuNo() + "|") < 0 && goodsWeightstr.indexOf("|" + sgSendgoodsGoodsDomain.getClasstreeShopcode() + "|") < 0 && goodsPro.indexOf("|" + sgSendgoodsGoodsDomain.getGoodsPro() + "|") < 0 ) {
                return falg;
            }
            logger.debug("reb.RebUpointsClearServiceImpl.checkCodeStr.chek.3",map);
            falg = true;
            return falg;
        }
        logger.info("reb.RebUpointsClearServiceImpl.checkPm.checkCodeStr.isnull");
        return false;
    }

    private String makeRebUpointUser(RebUpointsClearDomain rebUpointsClearDomain){
        logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
        Map<String, Object> map=new HashMap<String, Object>();
        // A member code is required. Nothing else is validated before the points service is
        // called.
        if(StringUtils.isBlank(rebUpointsClearDomain.getMemberCode())) {
            logger.error(SYS_CODE + ".makeRebUpointUser", "memberCode is null");
            return null;
        }
        RebUpointsClearDomain clearDomain=new RebUpointsClearDomain();
        try {
            BeanUtils.copyAllPropertys(clearDomain, rebUpointsClearDomain);
        }catch (Exception e){
            // A copy failure is printed but not returned, so the call goes on with whatever was
            // copied.
            e.printStackTrace();
        }
        String code=rebUpointsService.saveUpointsListToContract(clearDomain);
        if(StringUtils.isBlank(code)){
            logger.error(SYS_CODE + ".savesendUpointsClear.code", JsonUtil.buildNormalBinder().toJson(clearDomain));
            return null;
        }
        return "success";
    }

    private String makeRebUpointUserToOcode(RebUpointsClearDomain rebUpointsClearDomain){
        logger.error(SYS_CODE + ".savesendUpointsClear.makeRebUpointUserToOcode", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("upointsType", rebUpointsClearDomain.getUpointsType());
        map.put("memberCode", rebUpointsClearDomain.getMemberCode());
        map.put("upointsClearOpcode", rebUpointsClearDomain.getUpointsClearOpcode());
        map.put("upointsClearDirection", rebUpointsClearDomain.getUpointsClearDirection());
        map.put("pointsRuleApi", rebUpointsClearDomain.getPointsRuleApi());
        map.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        map.put("memberMcode", rebUpointsClearDomain.getMemberMcode());
        // This duplicate query adds dataState 2 to the same seven keys used by the other send
        // flows.
        map.put("dataState", 2);
        List<RebUpointsClear> list=queryUpointsClearModelPage(map);
        if(null!=list&&!list.isEmpty()){
            logger.error(SYS_CODE + ".makeRebUpointUserToOcode.list", map.toString());
            return null;
        }
        // The saved row, with any generated code, is copied back into a domain so the points
        // service receives the stored code.
        RebUpointsClear rebUpointsClear=saveUpointsClearReModel(rebUpointsClearDomain);
        if(null==rebUpointsClear){
            logger.error(SYS_CODE + ".makeRebUpointUserToOcode.rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }
        RebUpointsClearDomain clearDomain=new RebUpointsClearDomain();
        try {
            BeanUtils.copyAllPropertys(clearDomain, rebUpointsClear);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The row moves from 0 straight to 2 only after the points service returns a code. A blank
        // code leaves the saved row in its initial state and returns null.
        String code=rebUpointsService.saveUpointsListToOcode(clearDomain);
        if(StringUtils.isBlank(code)){
            logger.error(SYS_CODE + ".savesendUpointsClear.code", JsonUtil.buildNormalBinder().toJson(clearDomain));
            return null;
        }
        updateStateUpointsClearModelByCode(clearDomain.getTenantCode(), clearDomain.getUpointsClearCode(), 2, 0, null);
        return "success";
    }

    /**
     * Prints the JSON of a new, empty goods line.
     */
    public static void main1(String[] args) {
        SgSendgoodsGoodsDomain ocContractGoodsDomain = new SgSendgoodsGoodsDomain();
        System.out.println(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
    }

	@Override
	public String updateSendUpointsClearToAdjustment(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		if(null==rebUpointsClearDomain){
            logger.error(SYS_CODE + ".saveSendUpointsClearToContract.rebUpointsClearDomain", "rebUpointsClearDomain is null");
            return null;
        }
        // The domain goes straight to saveUpointsListToAdjustment; no clear row is saved or
        // updated, and only a member code is required.
        return updateRebUpointUserAdjustment(rebUpointsClearDomain);
	}
    private String updateRebUpointUserAdjustment(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException{
        logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
        Map<String, Object> map=new HashMap<String, Object>();
         if(StringUtils.isBlank(rebUpointsClearDomain.getMemberCode())) {
             logger.error(SYS_CODE + ".makeRebUpointUser", "memberCode is null");
             return null;
         }
        String code=rebUpointsService.saveUpointsListToAdjustment(rebUpointsClearDomain);
        if(StringUtils.isBlank(code)){
            logger.error(SYS_CODE + ".savesendUpointsClear.code", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }

        return "success";
    }
	@Override
	public String updateSendUpointsClearToAccountEntry(RebUpointsClear rebUpointsClear)
			throws ApiException {
        if(null==rebUpointsClear){
            logger.error(SYS_CODE + ".saveSendUpointsClearToContract.rebUpointsClear", "rebUpointsClear is null");
            return null;
        }
        // A null argument is logged and returns null. Everything else is checked inside
        // updateRebUpointUserAccountEntry.
        return updateRebUpointUserAccountEntry(rebUpointsClear);
	}
    private String updateRebUpointUserAccountEntry(RebUpointsClear rebUpointsClear) throws ApiException{
        logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
        Map<String, Object> map=new HashMap<String, Object>();
         // Each missing required field is logged with the same key and returns null. The checks
         // cover id, amount, direction, member, channel and tenant, in that order.
         if(null==rebUpointsClear.getUpointsClearId()){
        	 logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         if(EmptyUtil.isEmpty(rebUpointsClear.getUpointsClearNum())){
        	 logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }

         // Only direction 18 is accepted; any other value, null included, returns null.
         if(!"18".equals(rebUpointsClear.getUpointsClearDirection())){
        	 logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         if(StringUtils.isBlank(rebUpointsClear.getMemberCode())) {
             logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         if(StringUtils.isBlank(rebUpointsClear.getChannelCode())) {
             logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         if(StringUtils.isBlank(rebUpointsClear.getTenantCode())) {
             logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         // The stored row decides the state, not the argument: it must exist and be in state 0,
         // otherwise null is returned before anything changes.
         RebUpointsClear oldRebUpointsClear = this.getUpointsClear(rebUpointsClear.getUpointsClearId());
            if(null==oldRebUpointsClear||0!=oldRebUpointsClear.getDataState()) {
                logger.error(SYS_CODE + ".makeRebUpointUser.dataState", JsonUtil.buildNormalBinder().toJson(oldRebUpointsClear));
                return null;
            }
        // State goes from 0 to 1 before the points call and from 1 to 2 after it. If the points
        // service returns a blank code, the row stays at 1 and null is returned, and a repeat call
        // is then refused by the state-0 check above.
        this.updateUpointsClearState(rebUpointsClear.getUpointsClearId(), 1, 0, null);
        RebUpointsClearDomain rebUpointsClearDomain=new RebUpointsClearDomain();
        try {
            // Only the argument's non-null properties are copied. A copy failure returns null with
            // the row already at state 1.
            BeanUtils.copyAllPropertysNotNull(rebUpointsClearDomain, rebUpointsClear);
        }catch (Exception e){
            logger.error(SYS_CODE + ".makeRebUpointUser.copyAllPropertysNotNull", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
            return null;
        }
        String code=rebUpointsService.saveUpointsListToAdjustment(rebUpointsClearDomain);
        if(StringUtils.isBlank(code)){
            logger.error(SYS_CODE + ".savesendUpointsClear.code", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }
        // The id comes from the copied domain, which received it from the argument's non-null
        // upointsClearId.
        this.updateUpointsClearState(rebUpointsClearDomain.getUpointsClearId(), 2, 1, null);
        return "success";
    }
	/**
	 * Prints the current quarter only when it is 2, using the same month-to-quarter formula as
	 * sendUpointsClearToSendgoods.
	 */
	public static void main(String[] args) {
        Calendar c = Calendar.getInstance();
        /**
         * 获得该天是第几季度的方法
         */
            int month = c.get(Calendar.MONTH);
            int quarter = (month / 3) + 1;
            if(Integer.parseInt("2") == quarter){
                System.out.println(quarter);
            }

        }
	
	/**
	 * A blank code or tenant returns null without a call, which ends that branch of the category
	 * climb. Otherwise the tenant-scoped parameters are serialized into a single map entry, sent
	 * through getForObject to the rs.rsClasstree.getClasstreeByCode route, and the result is cast
	 * to RsClasstreeDomain.
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(String classtreeCode, String tenantCode) {
		if (StringUtils.isBlank(classtreeCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("classtreeCode", classtreeCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		RsClasstreeDomain rsClasstreeDomain = (RsClasstreeDomain) getForObject("rs.rsClasstree.getClasstreeByCode",
				RsClasstreeDomain.class, paramMap);
		return rsClasstreeDomain;
	}
}

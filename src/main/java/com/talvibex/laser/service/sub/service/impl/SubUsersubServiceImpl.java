/*
 * Manages subscription-setting records and decides when a subscription is due. Public methods
 * validate input, copy domain objects onto models with BeanUtils, fill defaults, and pass the
 * models to the mapper through private helpers. Write failures become ApiException with
 * SYS_CODE-prefixed keys, while read failures are logged and return null or zero. saveSubStitle
 * checks whether today's entries already exist and whether the schedule is due, then writes one
 * subscription-list entry per comma-separated address through SubUsersubListService. The mapper
 * and the list service come in through setters and must be set before any call.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.SubConstants;
import com.talvibex.laser.service.sub.dao.SubUsersubMapper;
import com.talvibex.laser.service.sub.domain.SubUsersubDomain;
import com.talvibex.laser.service.sub.domain.SubUsersubListDomain;
import com.talvibex.laser.service.sub.domain.SubUsersubReDomain;
import com.talvibex.laser.service.sub.model.SubUsersub;
import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.sub.service.SubUsersubListService;
import com.talvibex.laser.service.sub.service.SubUsersubService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubUsersubServiceImpl extends BaseServiceImpl implements SubUsersubService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the helper that raised it.
     */
    private static final String SYS_CODE = "sub.SubUsersubServiceImpl";

    /**
     * Injected by setSubUsersubMapper; every database access goes through it.
     */
    private SubUsersubMapper subUsersubMapper;
    /**
     * Injected by setSubUsersubListService and used only by saveSubStitle to query, save and
     * reload list entries.
     */
    private SubUsersubListService subUsersubListService;

    public void setSubUsersubMapper(SubUsersubMapper subUsersubMapper) {
        this.subUsersubMapper = subUsersubMapper;
    }

    public void setSubUsersubListService(SubUsersubListService subUsersubListService) {
        this.subUsersubListService = subUsersubListService;
    }

    /**
     * Takes the timestamp from the database through the mapper rather than the JVM clock; on
     * failure it logs and returns null, so the callers' gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return subUsersubMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 校验订阅设置信息
     * 
     * @param subUsersubDomain
     * @return String
     */
    private String checkUsersub(SubUsersubDomain subUsersubDomain) {
        // Returns an empty string when the domain object is valid; otherwise it returns messages
        // joined with ";". Only a blank tenantCode is checked beyond the null case.
        if (null == subUsersubDomain) {
            return "参数为空";
        }
        String sErr = "";

        if (StringUtils.isBlank(subUsersubDomain.getTenantCode())) {
            sErr += "TenantCode为空;";
        }
        return sErr;
    }

    /**
     * 设置订阅设置默认值
     * 
     * @param subUsersub
     */
    private void setUsersubDefault(SubUsersub subUsersub) {
        if (null == subUsersub) {
            return;
        }
        // A new record with no state starts at 0.
        if (null == subUsersub.getDataState()) {
            subUsersub.setDataState(0);
        }
        // Reads the clock once so that, on insert, gmtCreate and gmtModified get the same value
        // unless the caller already supplied gmtCreate.
        Date sysDate = getSysDate();
        if (null == subUsersub.getGmtCreate()) {
            subUsersub.setGmtCreate(sysDate);
        }
        subUsersub.setGmtModified(sysDate);

        // A blank code is generated by the inherited getNo, scoped by the record's tenant code, so
        // saveUsersub can always return a code to the caller.
        if (StringUtils.isBlank(subUsersub.getUsersubCode())) {
            subUsersub.setUsersubCode(getNo(null, "SubUsersub", "subUsersub", subUsersub.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and reported as 0 instead of being thrown.
     */
    private int getUsersubMaxCode() {
        int iReturn = 0;
        try {
            return subUsersubMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUsersubMaxCode", e);
            return iReturn;
        }
    }

    /**
     * 设置订阅设置修改时的默认值
     * 
     * @param subUsersub
     */
    private void setUsersubUpdataDefault(SubUsersub subUsersub) {
        if (null == subUsersub) {
            return;
        }
        // Updates touch only gmtModified; gmtCreate keeps the value loaded from the stored row.
        subUsersub.setGmtModified(getSysDate());
    }

    private void saveUsersubModel(SubUsersub subUsersub) throws ApiException {
        if (null == subUsersub) {
            return;
        }
        try {
            subUsersubMapper.insert(subUsersub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUsersubModel.ex", e);
        }
    }

    private void saveUsersubBatchModel(List<SubUsersub> subUsersubList) throws ApiException {
        // A null or empty list is a no-op, so the mapper never receives an empty batch.
        if (null == subUsersubList || subUsersubList.isEmpty()) {
            return;
        }
        try {
            subUsersubMapper.insertBatch(subUsersubList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUsersubBatchModel.ex", e);
        }
    }

    private SubUsersub getUsersubModelById(Integer usersubId) {
        if (null == usersubId) {
            return null;
        }
        try {
            return subUsersubMapper.selectByPrimaryKey(usersubId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUsersubModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and usersubCode, built by getUsersubByCode.
     */
    private SubUsersub getUsersubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return subUsersubMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUsersubModelByCode", e);
            return null;
        }
    }

    private void delUsersubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = subUsersubMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUsersubModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero rows (no match) or several rows both raise an
        // ApiException.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delUsersubModelByCode.num");
        }
    }

    private void deleteUsersubModel(Integer usersubId) throws ApiException {
        if (null == usersubId) {
            return;
        }
        int num = 0;
        try {
            num = subUsersubMapper.deleteByPrimaryKey(usersubId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUsersubModel.ex", e);
        }
        // As with delete by code, any count other than one raises.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUsersubModel.num");
        }
    }

    private void updateUsersubModel(SubUsersub subUsersub) throws ApiException {
        if (null == subUsersub) {
            return;
        }
        int num = 0;
        try {
            num = subUsersubMapper.updateByPrimaryKey(subUsersub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUsersubModel.ex", e);
        }
        // The update must hit exactly one row, matched on the primary key of the model loaded in
        // updateUsersub.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUsersubModel.num");
        }
    }

    private void updateStateUsersubModel(Integer usersubId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == usersubId || null == dataState) {
            return;
        }
        // The fixed keys go in first and expmap is merged after them, so an expmap entry with the
        // same key name replaces usersubId, dataState or oldDataState.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("usersubId", usersubId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }

        int num = 0;
        try {
            num = subUsersubMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUsersubModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted here; only zero or fewer
        // raises.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUsersubModel.null");
        }
    }

    private void updateStateUsersubModelByCode(String tenantCode, String usersubCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        // Only the code and state are checked here; the public wrapper also rejects a blank
        // tenantCode before this runs.
        if (StringUtils.isBlank(usersubCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("usersubCode", usersubCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }

        int num = 0;
        try {
            num = subUsersubMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUsersubModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUsersubModelByCode.null");
        }
    }

    /**
     * Copies domain fields onto the given model, or onto a fresh one when none is passed. Insert
     * passes null, and update passes the loaded row so its unset fields survive. A copy failure is
     * logged and yields null.
     */
    private SubUsersub makeUsersub(SubUsersubDomain subUsersubDomain, SubUsersub subUsersub) {
        if (null == subUsersubDomain) {
            return null;
        }
        if (null == subUsersub) {
            subUsersub = new SubUsersub();
        }
        try {
            BeanUtils.copyAllPropertys(subUsersub, subUsersubDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUsersub", e);
            return null;
        }
        return subUsersub;
    }

    /**
     * Builds the response domain by copying every property; a copy failure is logged and returns
     * null.
     */
    private SubUsersubReDomain makeSubUsersubReDomain(SubUsersub subUsersub) {
        if (null == subUsersub) {
            return null;
        }
        SubUsersubReDomain reCusersub = new SubUsersubReDomain();
        try {
            BeanUtils.copyAllPropertys(reCusersub, subUsersub);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSubUsersubReDomain", e);
            return null;
        }
        return reCusersub;
    }

    private List<SubUsersub> queryUsersubModelPage(Map<String, Object> parammap) {
        List<SubUsersub> retList=null;
        try {
            // A query failure leaves retList null, so callers get null rather than an empty list.
            retList = subUsersubMapper.query(parammap); 
        } catch (Exception e) {
             this.logger.error(SYS_CODE + ".queryUsersubModel", e);
        }  
         return retList;
     }

    private int countUsersub(Map<String, Object> map) {
        int count=0;
     try {
       // A count failure is logged and leaves the count at 0.
       count  =subUsersubMapper.count(map);
        } catch (Exception e) {
         this.logger.error(SYS_CODE + ".countUsersub",  e);
        }
        return count;
    }

    @Override
    public String saveUsersub(SubUsersubDomain subUsersubDomain) throws ApiException {
        // createSubUsersub throws before anything is written when validation fails; the returned
        // code is the one supplied or generated in setUsersubDefault.
        SubUsersub subUsersub = createSubUsersub(subUsersubDomain);
        this.saveUsersubModel(subUsersub);
        return subUsersub.getUsersubCode();
    }

    @Override
    public String saveUsersubBatch(List<SubUsersubDomain> subUsersubDomainList) throws ApiException {
        if (null == subUsersubDomainList || subUsersubDomainList.isEmpty()) {
            return null;
        }
        List<SubUsersub> subUsersubList = new ArrayList<SubUsersub>();
        String save_num = "";
        // Every item is validated and built before the single batch insert, so one invalid item
        // throws with nothing saved. Only the last item's code is returned: for three items, the
        // third one's code.
        for (SubUsersubDomain subUsersubDomain : subUsersubDomainList) {
            SubUsersub subUsersub = createSubUsersub(subUsersubDomain);
            save_num = subUsersub.getUsersubCode();
            subUsersubList.add(subUsersub);
        }
        this.saveUsersubBatchModel(subUsersubList);
        return save_num;
    }

    private SubUsersub createSubUsersub(SubUsersubDomain subUsersubDomain) {
        // The order is validate, then copy, then default; defaults run after the copy so they only
        // fill gaps left by the domain values.
        String sErr = this.checkUsersub(subUsersubDomain);
        if (StringUtils.isNotBlank(sErr)) {
            throw new ApiException(SYS_CODE + ".saveUsersub.checkUsersub", sErr);
        }
        SubUsersub subUsersub = makeUsersub(subUsersubDomain, null);
        this.setUsersubDefault(subUsersub);
        return subUsersub;
    }

    @Override
    public void updateUsersubState(Integer usersubId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // A null id returns quietly instead of raising.
        if (null == usersubId) {
            return ;
        }
        this.updateStateUsersubModel(usersubId, dataState, oldDataState, map);
    }

    @Override
    public void updateUsersubStateByCode(String tenantCode, String usersubCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // Both codes are required; a blank one makes the call a no-op.
        if (StringUtils.isBlank(usersubCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateUsersubModelByCode(tenantCode, usersubCode, dataState, oldDataState, map);
    }

    @Override
    public void updateUsersub(SubUsersubDomain subUsersubDomain) throws ApiException {
        String sErr = checkUsersub(subUsersubDomain);
        if (StringUtils.isNotBlank(sErr)) {
            throw new ApiException(SYS_CODE + ".updateUsersub.checkUsersub", sErr);
        }
        // Loads the stored row first and overlays the domain values on it; a missing row raises
        // "数据为空" before any write.
        SubUsersub subUsersub = getUsersubModelById(subUsersubDomain.getUsersubId());
        if (null == subUsersub) {
            throw new ApiException(SYS_CODE + ".updateUsersub.null", "数据为空");
        }
        SubUsersub newUsersub = makeUsersub(subUsersubDomain, subUsersub);
        this.setUsersubUpdataDefault(newUsersub);
        this.updateUsersubModel(newUsersub);
    }

    @Override
    public SubUsersub getUsersub(Integer usersubId) {
        if (null == usersubId) {
            return null;
        }
        return getUsersubModelById(usersubId);
    }

    @Override
    public void deleteUsersub(Integer usersubId) throws ApiException {
        if (null == usersubId) {
            return ;
        }
        deleteUsersubModel(usersubId);
    }

    @Override
    public QueryResult<SubUsersub> queryUsersubPage(Map<String, Object> map) {
        // The list and the count use the same map, and the returned PageTools carries only the
        // total record count.
        List<SubUsersub> list = queryUsersubModelPage(map);
        QueryResult<SubUsersub> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUsersub(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public SubUsersub getUsersubByCode(String tenantCode, String usersubCode) throws ApiException {
        // Blank arguments return null instead of throwing.
        if (StringUtils.isBlank(usersubCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("usersubCode", usersubCode);
        return getUsersubModelByCode(map);
    }

    @Override
    public void deleteUsersubByCode(String tenantCode, String usersubCode) throws ApiException {
        if (StringUtils.isBlank(usersubCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("usersubCode", usersubCode);
        delUsersubModelByCode(map);
    }

    /**
     * Prints DateUtil's day value and java.util.Date.getDay(), which is the day of the week with
     * Sunday as 0, for the current time.
     */
    public static void main(String[] args) {
        Date newDate =new Date();

        System.out.println(DateUtil.getDay(newDate));
        System.out.println(newDate.getDay());
    }
    /**
     *订阅判断
     * */
    private boolean check(SubUsersub subUsersub){
        if(null ==subUsersub){
            return  false;
        }
        // usersubCon holds the send time and usersubConf holds the weekday or day-of-month for
        // periodic types.
        int type=subUsersub.getStitleType();
        String con =subUsersub.getUsersubCon();
        String conf=subUsersub.getUsersubConf();
        if(StringUtils.isBlank(con)) {
            return  false;
        }
            Date newDate =new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String dateStrs = sdf.format(newDate);
            // The current time of day is reduced to minutes and parsed as HH:mm:ss, the same way
            // as the configured time below, so both share the parser's default date and compare by
            // time alone. For example, at 14:05 a con of "09:30" gives 09:30:00 <= 14:05:00, so
            // the time test passes.
            Long dates =DateUtil.getDateToString(dateStrs+":00","HH:mm:ss").getTime();
        // Type 0 is one-off: con is a full "yyyy-MM-dd HH:mm" value, and the subscription is due
        // once that moment has passed and dataState is not 3.
        if(0==type) {
            if(3 != subUsersub.getDataState() &&
                    DateUtil.getDateToString(con+":00","yyyy-MM-dd HH:mm:ss").getTime()<=newDate.getTime()) {
                //到时间说明
                return  true;
            }
        }else if(1 == type){
            //每天
            if( DateUtil.getDateToString(con+":00","HH:mm:ss").getTime()<=dates &&
                DateUtil.getBetweenDays(subUsersub.getGmtModified(),newDate)>=1){
                return  true;
            }
        }else if(2 == type){
            //每周
            Integer week= Integer.valueOf(conf);
            if(DateUtil.getBetweenDays(subUsersub.getGmtModified(),newDate)>=7 &&
                    week==DateUtil.getWeek(newDate) &&
                    DateUtil.getDateToString(con+":00","HH:mm:ss").getTime()<=dates
                     ){
                return  true;
            }
        }else if(3 == type){
            //每两周
            int week= Integer.valueOf(conf);

            // Every two weeks: the same as weekly, but the gap must be at least 14 days.
            if(DateUtil.getBetweenDays(subUsersub.getGmtModified(),newDate)>=14 &&
                     week==DateUtil.getWeek(newDate) &&
                     DateUtil.getDateToString(con+":00","HH:mm:ss").getTime()<=dates
                   ){
                return  true;
            }
        }else if(4 == type){
            //每月
            Integer day= Integer.valueOf(conf);
            // Monthly: conf is a day number matched against DateUtil.getDay, with a gap of at
            // least 25 days since gmtModified.
            if(DateUtil.getBetweenDays(subUsersub.getGmtModified(),newDate)>=25 &&
                    day==DateUtil.getDay(newDate) &&
                    DateUtil.getDateToString(con+":00","HH:mm:ss").getTime()<=dates){
                return  true;
            }
        }
        return  false;
    }
    /**
     *处理订阅消息
     * */
    @Override
    public List<SubUsersubList> saveSubStitle(SubUsersub subUsersub) throws ApiException {

        // null means nothing was processed, while an empty list means the checks passed but the
        // subscription was not due.
        if(null ==subUsersub){
            this.logger.error(SYS_CODE + ".saveSubStitle", "subUsersub is null");
            return  null;
        }
        if(StringUtils.isBlank(subUsersub.getUsersubCon())){
            this.logger.error(SYS_CODE + ".saveSubStitle.UsersubCon", "subUsersub is null");
            return null;
        }
        List<SubUsersubList> listDomains=new ArrayList<>();
        Date da =new Date();
        // Today's date in "yyyy.MM.dd" form is stored as each entry's message and is part of the
        // key that stops a second send on the same day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String dateStr=sdf.format(da);
        String userSubListCode="";
        // Looks for entries of this tenant whose remark is this subscription's id and whose
        // message is today's date; any hit means the subscription was already handled today.
        Map<String, Object> map =new HashMap<>();
        map.put("tenantCode",subUsersub.getTenantCode());
        map.put("usersubListRemark",subUsersub.getUsersubId().toString());
        map.put("usersubListMsg",dateStr);
        QueryResult<SubUsersubList> listQueryResult = subUsersubListService.queryUsersubListPage(map);
        if(null !=listQueryResult &&
                ListUtil.isNotEmpty(listQueryResult.getList())){
            this.logger.error(SYS_CODE + ".saveSubStitle.UsersubCon", "listQueryResult is not null");
            return null;
        }
        if(check(subUsersub)){
            SubUsersubListDomain usersubListDomain=new SubUsersubListDomain();
            try {
                // A copy failure is only logged; the title, address, message and remark are still
                // set explicitly below.
                BeanUtils.copyAllPropertys(usersubListDomain,subUsersub);
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveSubStitle",e);
            }
            usersubListDomain.setUsersubListTitle(subUsersub.getUsersubTitle());
            usersubListDomain.setUsersubListUrl(subUsersub.getUsersubAdd());
            usersubListDomain.setUsersubListMsg(dateStr);
            usersubListDomain.setUsersubListRemark(subUsersub.getUsersubId().toString());
            // usersubAdd holds a comma-separated address list; "a,b" yields two entries, one per
            // address.
            String [] emails =usersubListDomain.getUsersubListUrl().split(",");
            if(null ==emails) {
                return null;
            }
            for (String email:emails) {
                // The same domain object is reused, with only the address replaced before each
                // save.
                usersubListDomain.setUsersubListUrl(email);
                userSubListCode = subUsersubListService.saveUsersubList(usersubListDomain);
                // A blank returned code stops the loop and returns null; entries saved in earlier
                // iterations stay saved.
                if(StringUtils.isBlank(userSubListCode)) {
                    logger.error(SYS_CODE + ".saveSubStitle.sendQuerySubuser", "userSubListCode is null");
                    return null;
                }

                // Each entry is reloaded by its new code so the caller gets the stored version.
                SubUsersubList subUsersubList = subUsersubListService.getUsersubListByCode(subUsersub.getTenantCode(),userSubListCode);
                listDomains.add(subUsersubList);
            }
            // When the subscription type equals SubConstants.SUB_DATESTATE, its state is moved to
            // SUB_DATESTATESTES with no old-state condition.
            if(SubConstants.SUB_DATESTATE ==subUsersub.getStitleType()) {
                //修改订阅状态
                updateUsersubState(subUsersub.getUsersubId(), SubConstants.SUB_DATESTATESTES, null, null);
            }
        }
        return listDomains;
    }

}

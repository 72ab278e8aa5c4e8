/*
 * Creates, updates, state-changes, deletes and pages rule queue rows through one injected mapper,
 * which must be set through the setter before any other call. Saves and updates run the same order
 * of steps: checkRuleQueue, then makeRuleQueue copies the domain onto a model, then the default
 * helper fills timestamps and, for new rows, state and code, and only then does the mapper write.
 * An update loads the stored row first and copies the domain onto it, so the row's existing values
 * are the starting point. Paging runs the list query and a separate count with the same filter
 * map.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstRuleQueueMapper;
import com.talvibex.laser.service.estate.domain.EstRuleQueueDomain;
import com.talvibex.laser.service.estate.model.EstRuleQueue;
import com.talvibex.laser.service.estate.service.EstRuleQueueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for rule queue rows. It follows the same pattern as the member service: reads log
 * failures and return null or 0, and writes throw ApiException.
 */
public class EstRuleQueueServiceImpl extends BaseServiceImpl implements EstRuleQueueService {

    /**
     * Prefix for every log key and ApiException code here, so a code such as the one ending in
     * ".deleteRuleQueueModel.num" names both the method and the kind of failure.
     */
    private static final String SYS_CODE = "estate.EstRuleQueueServiceImpl";

    /**
     * Shared by every method and only assigned by the setter, so each call depends on it having
     * been injected first.
     */
    private EstRuleQueueMapper estRuleQueueMapper;

    public void setEstRuleQueueMapper(EstRuleQueueMapper estRuleQueueMapper) {
        this.estRuleQueueMapper = estRuleQueueMapper;
    }

    /**
     * The timestamp comes from the database. A failed query returns null, which then lands in the
     * gmt fields.
     */
    private Date getSysDate(){
        try{
            return this.estRuleQueueMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid. Only a null domain is rejected.
     */
    private String checkRuleQueue(EstRuleQueueDomain estRuleQueueDomain) {
        if(null == estRuleQueueDomain){
            return "参数为空";
        }

        String msg="";

        return msg;
    }

    /**
     * New rule queues default to dataState 0. Existing gmtCreate and code values are kept, and
     * gmtModified is always refreshed.
     */
    private void setRuleQueueDefault(EstRuleQueue estRuleQueue) {
        if(null == estRuleQueue){
            return;
        }
        if(null == estRuleQueue.getDataState()){
            estRuleQueue.setDataState(0);
        }
        if(null== estRuleQueue.getGmtCreate()){
            // getSysDate is called once here and again for gmtModified, so a new row costs two
            // database round trips and the two timestamps can differ slightly.
            estRuleQueue.setGmtCreate(this.getSysDate());
        }
        estRuleQueue.setGmtModified(this.getSysDate());

        // The code written here is what saveRuleQueue returns to its caller, so a caller that
        // passes no code gets the generated UUID back.
        if (StringUtils.isBlank(estRuleQueue.getRuleQueueCode())){
            estRuleQueue.setRuleQueueCode(createUUIDString());
        }
    }

    /**
     * A failure returns 0, which looks the same as a real maximum of 0.
     */
    private int getRuleQueueMaxCode(){
        int code=0;
        try {
            return this.estRuleQueueMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRuleQueueMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is touched on update; gmtCreate, dataState and the code keep the values
     * copied from the loaded row.
     */
    private void setRuleQueueUpdataDefault(EstRuleQueue estRuleQueue) {
        if(null == estRuleQueue){
            return;
        }
        estRuleQueue.setGmtModified(this.getSysDate());
    }

    private void saveRuleQueueModel(EstRuleQueue estRuleQueue) throws ApiException {
        // In saveRuleQueue this guard never fires, because checkRuleQueue rejects the null domain
        // that is the only way makeRuleQueue returns null.
        if (null == estRuleQueue) {
            return;
        }
        try{
            this.estRuleQueueMapper.insert(estRuleQueue);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveRuleQueueModel.ex", e);
        }
    }

    private EstRuleQueue getRuleQueueModelById(Integer id) {
        // A null id skips the query; the caller cannot tell this, a failed query and a missing row
        // apart, since all three give null.
        if(null == id){
            return null;
        }
        try {
            return this.estRuleQueueMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRuleQueueModelById", e);
            return null;
        }
    }

    public EstRuleQueue getRuleQueueModelByCode(Map<String, Object> map) {
        // Guards the mapper from an empty filter; a failed query is also reported as null after
        // logging.
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.estRuleQueueMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getRuleQueueModelByCode", e);
            return null;
        }
    }

    /**
     * A null or empty map does nothing. A delete count other than exactly 1 throws ".num" after
     * the delete has already run.
     */
    public void delRuleQueueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num=this.estRuleQueueMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delRuleQueueModelByCode.ex",e);
        }
        if (1!=num){
            throw new ApiException(SYS_CODE+".delRuleQueueModelByCode.num");
        }
    }

    /**
     * A null id is ignored. A missing row, giving count 0, throws ".num".
     */
    private void deleteRuleQueueModel(Integer ruleQueueId) throws ApiException {
        if (null == ruleQueueId) {
            return;
        }

        int i=0;
        try{
            i=this.estRuleQueueMapper.deleteByPrimaryKey(ruleQueueId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteRuleQueueModel.ex", e);
        }

        if (1!=i){
            throw new ApiException(SYS_CODE+".deleteRuleQueueModel.num");
        }
    }

    /**
     * The number of updated rows is not checked.
     */
    private void updateRuleQueueModel(EstRuleQueue estRuleQueue) throws ApiException {
        if (null == estRuleQueue) {
            return;
        }
        try{
            this.estRuleQueueMapper.updateByPrimaryKeySelective(estRuleQueue);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateRuleQueueModel.ex", e);
        }
    }

    /**
     * Any count of 0 or less throws ".null", which covers a row whose current state is not
     * oldDataState. A null oldDataState is passed through unchanged.
     */
    private void updateStateRuleQueueModel(Integer ruleQueueId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ruleQueueId || null==dataState) {
            return;
        }

        // These key names are how the mapper receives its parameters, so renaming a key would
        // detach it from the statement. For example updateRuleQueueState(5, 2, 1) builds
        // {ruleQueueId=5, dataState=2, oldDataState=1}.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("ruleQueueId", ruleQueueId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i=0;
        try{
            i=this.estRuleQueueMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateRuleQueueModel.ex", e);
        }
        if (0>=i){
            throw new ApiException(SYS_CODE+".updateStateRuleQueueModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when the target is null. A copy
     * error is logged and thrown as an ApiException.
     */
    private EstRuleQueue makeRuleQueue(EstRuleQueueDomain estRuleQueueDomain, EstRuleQueue estRuleQueue) {
        if (null == estRuleQueueDomain) {
            return null;
        }
        if(null == estRuleQueue){
            estRuleQueue = new EstRuleQueue();
        }

        // The model is the target and the domain the source, as the model is what this method
        // returns after the copy.
        try {
            BeanUtils.copyAllPropertys(estRuleQueue, estRuleQueueDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRuleQueue", e);
            throw new ApiException(SYS_CODE+".makeRuleQueue.ex", e);
        }
        return estRuleQueue;
    }

    /**
     * A failed query yields null rather than an empty list, so queryRuleQueuePage can return a
     * result whose list is null.
     */
    private List<EstRuleQueue> queryRuleQueueModelPage(Map<String, Object> parammap) {
        try {
            return this.estRuleQueueMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRuleQueueModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and yields 0, so a page can carry rows while reporting a record
     * count of 0.
     */
    private int countRuleQueue(Map<String,Object> map){
        int count=0;
        try {
            count=this.estRuleQueueMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countRuleQueue", e);
        }
        return count;
    }

    @Override
    public String saveRuleQueue(EstRuleQueueDomain estRuleQueueDomain) throws ApiException {
        String rs = this.checkRuleQueue(estRuleQueueDomain);
        if (StringUtils.isNotBlank(rs)) {
            throw new ApiException(SYS_CODE+".saveRuleQueue.checkRuleQueue",rs);
        }

        // makeRuleQueue is given null here, so a fresh model is built and no stored row is read on
        // save.
        EstRuleQueue estRuleQueue  = this.makeRuleQueue(estRuleQueueDomain, null);

        this.setRuleQueueDefault(estRuleQueue);

        // Defaults are applied before the insert so the row is written with its state, timestamps
        // and code already filled in.
        this.saveRuleQueueModel(estRuleQueue);

        // Reads the code after the insert; it is either the caller's non-blank code or the UUID
        // set by setRuleQueueDefault.
        return estRuleQueue.getRuleQueueCode();
    }

    @Override
    public void updateRuleQueueState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or dataState makes this a silent no-op; otherwise a count of 0 or less from
        // the mapper throws.
        this.updateStateRuleQueueModel(id, dataState, oldDataState);
    }

    @Override
    public void updateRuleQueue(EstRuleQueueDomain estRuleQueueDomain) throws ApiException {
        String rs = this.checkRuleQueue(estRuleQueueDomain);
        if (StringUtils.isNotBlank(rs)) {
            throw new ApiException(SYS_CODE+".updateRuleQueue.checkRuleQueue",rs);
        }

        // checkRuleQueue above has already rejected a null domain, which keeps this call from
        // failing.
        EstRuleQueue oldEstRuleQueue = this.getRuleQueueModelById(estRuleQueueDomain.getRuleQueueId());
        // A missing row and a failed lookup both end here with the ".updateRuleQueue.null" code,
        // since getRuleQueueModelById returns null for each.
        if(null == oldEstRuleQueue){
            throw new ApiException(SYS_CODE+".updateRuleQueue.null", "数据为空");
        }


        // The loaded row is the copy target, so it already holds the stored values before the
        // domain is copied over it.
        EstRuleQueue estRuleQueue  = this.makeRuleQueue(estRuleQueueDomain, oldEstRuleQueue);
        this.setRuleQueueUpdataDefault(estRuleQueue);
        this.updateRuleQueueModel(estRuleQueue);
    }

    @Override
    public EstRuleQueue getRuleQueue(Integer id) {
        return this.getRuleQueueModelById(id);
    }

    @Override
    public void deleteRuleQueue(Integer id) throws ApiException {
        // A null id returns without error, while an id that matches no row throws
        // ".deleteRuleQueueModel.num".
        this.deleteRuleQueueModel(id);
    }

    @Override
    public QueryResult<EstRuleQueue> queryRuleQueuePage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls with the same map, so rows changed
        // between them can make the count disagree with the list.
        List<EstRuleQueue> list=this.queryRuleQueueModelPage(map);

        QueryResult<EstRuleQueue> qr=new QueryResult<>();
        PageTools pt=new PageTools();
        // Only the record count is set on PageTools here; no other paging field is filled in by
        // this method.
        pt.setRecordCount(this.countRuleQueue(map));
        qr.setPageTools(pt);
        qr.setList(list);

        return qr;
    }

    @Override
    public EstRuleQueue getRuleQueueByCode(Map<String, Object> map) {
        return this.getRuleQueueModelByCode(map);
    }

    @Override
    public void delRuleQueueByCode(Map<String, Object> map) throws ApiException {
        // A null or empty map returns without deleting anything, while a filter that deletes zero
        // or several rows throws.
        this.delRuleQueueModelByCode(map);
    }
}

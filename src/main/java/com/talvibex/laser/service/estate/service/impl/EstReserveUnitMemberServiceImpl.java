/*
 * Manages reserve-unit member records by wrapping each mapper call in a private helper that either
 * logs and returns a fallback (null or 0) or rethrows as ApiException, with the public interface
 * methods delegating to those helpers. Saving checks the domain, copies it into a new model, fills
 * defaults and inserts it. Updating loads the existing row by id, copies the domain over it,
 * refreshes the modified time and issues a selective update. Deletes by id or by code demand
 * exactly one affected row. Paging and phone-pattern queries pass the caller's map straight to the
 * mapper.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstReserveUnitMemberMapper;
import com.talvibex.laser.service.estate.domain.EstReserveUnitMemberDomain;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.estate.service.EstReserveUnitMemberService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstReserveUnitMemberServiceImpl extends BaseServiceImpl implements EstReserveUnitMemberService {

    /**
     * Prefix for every log entry and ApiException code raised here; each use appends the method
     * name and a suffix such as ".ex" or ".num".
     */
    public static final String SYS_CODE = "estate.EstReserveUnitMemberServiceImpl";

    /**
     * Assigned only through the setter below and used by every data method, so it must be injected
     * before any service call.
     */
    private EstReserveUnitMemberMapper estReserveUnitMemberMapper;

    public void setEstReserveUnitMemberMapper(EstReserveUnitMemberMapper estReserveUnitMemberMapper) {
        this.estReserveUnitMemberMapper = estReserveUnitMemberMapper;
    }

    /**
     * A failed query is logged and yields null, so the timestamps set from this method can be left
     * null.
     */
    private Date getSysDate(){
        try{
            return this.estReserveUnitMemberMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * The only rule is a non-null domain; any non-null input yields the empty message, which
     * callers treat as passing.
     */
    private String checkReserveUnitMember(EstReserveUnitMemberDomain estReserveUnitMemberDomain) {
        if(null == estReserveUnitMemberDomain){
            return "参数为空";
        }

        String msg="";

        return msg;
    }

    /**
     * Fills only missing values: dataState defaults to 1, gmtCreate keeps a value the caller
     * supplied, while gmtModified is always overwritten.
     */
    private void setReserveUnitMemberDefault(EstReserveUnitMember estReserveUnitMember) {
        if(null == estReserveUnitMember){
            return;
        }
        if(null == estReserveUnitMember.getDataState()){
            estReserveUnitMember.setDataState(1);
        }
        if(null== estReserveUnitMember.getGmtCreate()){
            // Each getSysDate call is a separate query, so gmtCreate and gmtModified on a new row
            // come from two database reads.
            estReserveUnitMember.setGmtCreate(this.getSysDate());
        }
        estReserveUnitMember.setGmtModified(this.getSysDate());

        // A blank code is replaced with a UUID string from the base class, so inserted rows get a
        // non-blank code.
        if (StringUtils.isBlank(estReserveUnitMember.getReserveUnitMemberCode())){
            estReserveUnitMember.setReserveUnitMemberCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getReserveUnitMemberMaxCode(){
        int code=0;
        try {
            return this.estReserveUnitMemberMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getReserveUnitMemberMaxCode", e);
            return code;
        }
    }

    private void setReserveUnitMemberUpdataDefault(EstReserveUnitMember estReserveUnitMember) {
        if(null == estReserveUnitMember){
            return;
        }
        estReserveUnitMember.setGmtModified(this.getSysDate());
    }

    /**
     * The insert count is not checked; only an exception from the mapper is turned into
     * ApiException.
     */
    private void saveReserveUnitMemberModel(EstReserveUnitMember estReserveUnitMember) throws ApiException {
        if (null == estReserveUnitMember) {
            return;
        }
        try{
            this.estReserveUnitMemberMapper.insert(estReserveUnitMember);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveReserveUnitMemberModel.ex", e);
        }
    }

    /**
     * Null is returned for a null id, a missing row and a failed query alike, so callers cannot
     * tell these cases apart.
     */
    private EstReserveUnitMember getReserveUnitMemberModelById(Integer id) {
        if(null == id){
            return null;
        }
        try {
            return this.estReserveUnitMemberMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getReserveUnitMemberModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying.
     */
    public EstReserveUnitMember getReserveUnitMemberModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.estReserveUnitMemberMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getReserveUnitMemberModelByCode", e);
            return null;
        }
    }

    public void delReserveUnitMemberModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num=this.estReserveUnitMemberMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delReserveUnitMemberModelByCode.ex",e);
        }
        // Zero rows and more than one row both raise the ".num" error, so a code that matches
        // several rows is reported as a failure.
        if (1!=num){
            throw new ApiException(SYS_CODE+".delReserveUnitMemberModelByCode.num");
        }
    }

    /**
     * A null id returns silently instead of raising.
     */
    private void deleteReserveUnitMemberModel(Integer reserveUnitMemberId) throws ApiException {
        if (null == reserveUnitMemberId) {
            return;
        }

        int i=0;
        try{
            i=this.estReserveUnitMemberMapper.deleteByPrimaryKey(reserveUnitMemberId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteReserveUnitMemberModel.ex", e);
        }

        // Same exactly-one rule as the delete by code: anything other than one removed row raises
        // ApiException.
        if (1!=i){
            throw new ApiException(SYS_CODE+".deleteReserveUnitMemberModel.num");
        }
    }

    private void updateReserveUnitMemberModel(EstReserveUnitMember estReserveUnitMember) throws ApiException {
        if (null == estReserveUnitMember) {
            return;
        }
        try{
            // The selective update's row count is ignored here, unlike the delete and state-change
            // paths.
            this.estReserveUnitMemberMapper.updateByPrimaryKeySelective(estReserveUnitMember);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateReserveUnitMemberModel.ex", e);
        }
    }

    /**
     * A null id or target state makes this a silent no-op, while a null oldDataState is still put
     * into the map as null.
     */
    private void updateStateReserveUnitMemberModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null==dataState) {
            return;
        }

        // These keys are the parameter names the state-update mapper statement reads, so renaming
        // one breaks the binding.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("reserveUnitMemberId", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i=0;
        try{
            i=this.estReserveUnitMemberMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateReserveUnitMemberModel.ex", e);
        }
        // Zero affected rows raises ".null", for example id 5 with no row matching the map's
        // values.
        if (0>=i){
            throw new ApiException(SYS_CODE+".updateStateReserveUnitMemberModel.null");
        }
    }

    /**
     * With an existing target, properties from the domain are copied over the loaded row. With
     * null, a new model is built. A copy failure is logged and thrown as ApiException.
     */
    private EstReserveUnitMember makeReserveUnitMember(EstReserveUnitMemberDomain estReserveUnitMemberDomain, EstReserveUnitMember estReserveUnitMember) {
        if (null == estReserveUnitMemberDomain) {
            return null;
        }
        if(null == estReserveUnitMember){
            estReserveUnitMember = new EstReserveUnitMember();
        }

        try {
            BeanUtils.copyAllPropertys(estReserveUnitMember, estReserveUnitMemberDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeReserveUnitMember", e);
            throw new ApiException(SYS_CODE+".makeReserveUnitMember.ex", e);
        }
        return estReserveUnitMember;
    }

    private List<EstReserveUnitMember> queryReserveUnitMemberModelPage(Map<String, Object> parammap) {
        try {
            return this.estReserveUnitMemberMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryReserveUnitMemberModel", e);
            return null;
        }
    }

    private int countReserveUnitMember(Map<String,Object> map){
        int count=0;
        try {
            count=this.estReserveUnitMemberMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countReserveUnitMember", e);
        }
        return count;
    }

    @Override
    public void saveReserveUnitMember(EstReserveUnitMemberDomain estReserveUnitMemberDomain) throws ApiException {
        // Checking first means a null domain is rejected here with the "参数为空" message before
        // makeReserveUnitMember could return null.
        String rs = this.checkReserveUnitMember(estReserveUnitMemberDomain);
        if (StringUtils.isNotBlank(rs)) {
            throw new ApiException(SYS_CODE+".saveReserveUnitMember.checkReserveUnitMember",rs);
        }

        // Passing null makes makeReserveUnitMember build a new model rather than overwrite an
        // existing one.
        EstReserveUnitMember estReserveUnitMember  = this.makeReserveUnitMember(estReserveUnitMemberDomain, null);

        this.setReserveUnitMemberDefault(estReserveUnitMember);

        this.saveReserveUnitMemberModel(estReserveUnitMember);
    }

    @Override
    public void updateReserveUnitMemberState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateReserveUnitMemberModel(id, dataState, oldDataState);
    }

    @Override
    public void updateReserveUnitMember(EstReserveUnitMemberDomain estReserveUnitMemberDomain) throws ApiException {
        String rs = this.checkReserveUnitMember(estReserveUnitMemberDomain);
        if (StringUtils.isNotBlank(rs)) {
            throw new ApiException(SYS_CODE+".updateReserveUnitMember.checkReserveUnitMember",rs);
        }

        // Reading the id is safe because the check above has already rejected a null domain.
        EstReserveUnitMember oldEstReserveUnitMember = this.getReserveUnitMemberModelById(estReserveUnitMemberDomain.getReserveUnitMemberId());
        if(null == oldEstReserveUnitMember){
            throw new ApiException(SYS_CODE+".updateReserveUnitMember.null", "数据为空");
        }


        // Copying onto the loaded row keeps its stored values for properties the copy does not
        // overwrite, and the selective update then writes the merged model.
        EstReserveUnitMember estReserveUnitMember  = this.makeReserveUnitMember(estReserveUnitMemberDomain, oldEstReserveUnitMember);
        this.setReserveUnitMemberUpdataDefault(estReserveUnitMember);
        this.updateReserveUnitMemberModel(estReserveUnitMember);

    }

    @Override
    public EstReserveUnitMember getReserveUnitMember(Integer id) {
        return this.getReserveUnitMemberModelById(id);
    }

    @Override
    public void deleteReserveUnitMember(Integer id) throws ApiException {
        this.deleteReserveUnitMemberModel(id);
    }

    @Override
    public QueryResult<EstReserveUnitMember> queryReserveUnitMemberPage(Map<String, Object> map) {
        List<EstReserveUnitMember> list=this.queryReserveUnitMemberModelPage(map);

        QueryResult<EstReserveUnitMember> qr=new QueryResult<>();
        PageTools pt=new PageTools();
        // The count uses the same map as the list query, so both see the same filters; a failed
        // count yields 0 and a failed list query leaves the list null.
        pt.setRecordCount(this.countReserveUnitMember(map));
        qr.setPageTools(pt);
        qr.setList(list);

        return qr;
    }

    @Override
    public EstReserveUnitMember getReserveUnitMemberByCode(Map<String, Object> map) {
        return this.getReserveUnitMemberModelByCode(map);
    }

    @Override
    public void delReserveUnitMemberByCode(Map<String, Object> map) throws ApiException {
        this.delReserveUnitMemberModelByCode(map);
    }

    private List<EstReserveUnitMember> queryMemberByPhoneLikeModel(Map<String, Object> parammap) {
        try {
            return this.estReserveUnitMemberMapper.queryMemberByPhoneLike(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryReserveUnitMemberModel", e);
            return null;
        }
    }

    @Override
    public List<EstReserveUnitMember> queryReserveUnitMemberByPhoneLike(Map<String, Object> map) {
        // The map must be non-null, since it is read directly; a missing regexLast is set to -12
        // in the caller's own map before the query.
        Object regexLast = map.get("regexLast");
        if(regexLast == null){
            map.put("regexLast",-12);
        }

        List<EstReserveUnitMember> list=this.queryMemberByPhoneLikeModel(map);

        return list;
    }
}

package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGinfoMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnroll;
import com.talvibex.laser.service.ats.model.AtSingleAuctionFile;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionMem;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsChannelsendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {
    private AtsAuctionEnrollMapper atsAuctionEnrollMapper;
    private AtsAuctionGinfoMapper atsAuctionGinfoMapper;
    private AtsChannelsendService atsChannelsendService;

    /**
     * 批量保存拍卖文件、会员、货品
     */
    private void saveAuctionAll(AtAuctionDomain atAuctionDomain, AtSingleAuction atSingleAuction)throws ApiException {
        /**
         * 保存拍卖活动文件信息
         */
        if (ListUtil.isNotEmpty(atAuctionDomain.getAtAuctionFileDomainList())) {
            for (AtAuctionFileDomain atAuctionFileDomain : atAuctionDomain.getAtAuctionFileDomainList()) {
                atAuctionFileDomain.setAuctionCode(atSingleAuction.getAuctionCode());
                atAuctionFileDomain.setTenantCode(atSingleAuction.getTenantCode());
                atAuctionFileDomain.setAuctionName(atSingleAuction.getAuctionName());
                atAuctionFileDomain.setMemberCode(atSingleAuction.getMemberCode());
                atAuctionFileDomain.setMemberName(atSingleAuction.getMemberName());
                atAuctionFileDomain.setMemberName(atSingleAuction.getMemberCcode());
                atAuctionFileDomain.setMemberCode(atSingleAuction.getMemberCname());
            }
            // The list takes priority; the single file field is saved only when the list is null
            // or empty.
            saveatAuctionFileBatch(atAuctionDomain.getAtAuctionFileDomainList());
        }else if(null!=atAuctionDomain.getAtAuctionFileDomain()){
            AtAuctionFileDomain atAuctionFileDomain= atAuctionDomain.getAtAuctionFileDomain();
            atAuctionFileDomain.setAuctionCode(atSingleAuction.getAuctionCode());
            atAuctionFileDomain.setTenantCode(atSingleAuction.getTenantCode());
            atAuctionFileDomain.setAuctionName(atSingleAuction.getAuctionName());
            atAuctionFileDomain.setMemberCode(atSingleAuction.getMemberCode());
            atAuctionFileDomain.setMemberName(atSingleAuction.getMemberName());
            atAuctionFileDomain.setMemberName(atSingleAuction.getMemberCcode());
            atAuctionFileDomain.setMemberCode(atSingleAuction.getMemberCname());
            saveatAuctionFile(atAuctionDomain.getAtAuctionFileDomain());
        }

        //保存会员
        if(ListUtil.isNotEmpty(atAuctionDomain.getAtAuctionMemDomainList())){
            List<AtAuctionMemDomain> atAuctionMemDomainList=atAuctionDomain.getAtAuctionMemDomainList();
            for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
                atAuctionMemDomain.setAuctionCode(atSingleAuction.getAuctionCode());
                atAuctionMemDomain.setTenantCode(atSingleAuction.getTenantCode());
                atAuctionMemDomain.setAuctionName(atSingleAuction.getAuctionName());
                atAuctionMemDomain.setMemberCode(atSingleAuction.getMemberCode());
                atAuctionMemDomain.setMemberName(atSingleAuction.getMemberName());
                atAuctionMemDomain.setMemberName(atSingleAuction.getMemberCcode());
                atAuctionMemDomain.setMemberCode(atSingleAuction.getMemberCname());
            }
            saveatAuctionMemBatch(atAuctionMemDomainList);
        }

        //保存货品
        if(ListUtil.isNotEmpty( atAuctionDomain.getAuctionGinfoReDomainList())){
            List<AtAuctionGinfoReDomain>  atAuctionGinfoReDomains=atAuctionDomain.getAuctionGinfoReDomainList();
            List<AtAuctionGinfoDomain> atAuctionGinfoDomainList =new ArrayList<AtAuctionGinfoDomain>();
            for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomains) {
               // Each request item is stored as its parent domain type; it is the same object, so
               // the setters below also change the caller's list items.
               AtAuctionGinfoDomain atAuctionGinfoDomain= atAuctionGinfoReDomain;
               atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
               atAuctionGinfoDomain.setAuctionCode(atSingleAuction.getAuctionCode());
               atAuctionGinfoDomain.setTenantCode(atSingleAuction.getTenantCode());
               atAuctionGinfoDomain.setMemberCode(atSingleAuction.getMemberCode());
               // The start and end dates are copied from the auction, so every goods line shares
               // the auction's time window.
               atAuctionGinfoDomain.setAuctionSdate(atSingleAuction.getAuctionSdate());
               atAuctionGinfoDomain.setAuctionEdate(atSingleAuction.getAuctionEdate());
                atAuctionGinfoDomain.setMemberName(atSingleAuction.getMemberName());
                atAuctionGinfoDomain.setMemberCname(atSingleAuction.getMemberCname());
                atAuctionGinfoDomain.setMemberCcode(atSingleAuction.getMemberCcode());
            }
            saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
        }
    }

    private List<AtSingleChannelsend> saveSend(AtAuctionDomain atAuctionDomain ,String dir,Integer dataSate){
        // Nothing is saved for a null domain, and the caller receives null instead of an empty
        // list.
        if(null==atAuctionDomain )return null;
        List<AtChannelsendDomain> atChannelsendDomainList=new ArrayList<AtChannelsendDomain>();
        AtChannelsendDomain atChannelsendDomain=new AtChannelsendDomain();
        atChannelsendDomain.setChannelsendDir(dir);
        atChannelsendDomain.setChannelsendOpcode(atAuctionDomain.getAuctionCode());
        atChannelsendDomain.setChannelsendState(dataSate);
        // These three fields are cleared before serialising, so they are left out of the
        // channel-send payload; note that this changes the caller's domain object as well.
        atAuctionDomain.setAuctionAuremark(null);
        atAuctionDomain.setAuctionInfo(null);
        atAuctionDomain.setAuctionInfo1(null);
        atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(atAuctionDomain));
        atChannelsendDomain.setChannelsendType("AtAuction");
        atChannelsendDomain.setTenantCode(atAuctionDomain.getTenantCode());
        atChannelsendDomainList.add(atChannelsendDomain);
        // Exactly one send record is built per call, with the auction code as the operation code.
        return atsChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
    }

    private AtsAuctionBaseService atsAuctionBaseService;


    public AtsAuctionBaseService getAtsAuctionBaseService() {
        if(null== atsAuctionBaseService){
            // The base service is looked up lazily by bean name from the Spring context on first
            // use and cached in the field afterwards.
            atsAuctionBaseService=(AtsAuctionBaseService) SpringApplicationContextUtil.getBean("atAuctiondtBaseService");
        }
        return atsAuctionBaseService;
    }

    /**
     * This builds the same kind of record as saveSend, but from the stored auction, and hands it
     * to the base service instead of saving it directly.
     */
    private void saveSendByOp(AtSingleAuction atSingleAuction,String dir){
        if(null==atSingleAuction )return;
        List<AtChannelsendDomain> atChannelsendDomainList=new ArrayList<AtChannelsendDomain>();
        AtChannelsendDomain atChannelsendDomain=new AtChannelsendDomain();
        atChannelsendDomain.setChannelsendDir(dir);
        atChannelsendDomain.setChannelsendOpcode(atSingleAuction.getAuctionCode());
        atChannelsendDomain.setChannelsendState(atSingleAuction.getDataState());
        atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(bulid(atSingleAuction)));
        atChannelsendDomain.setChannelsendType("AtAuction");
        atChannelsendDomain.setTenantCode(atSingleAuction.getTenantCode());
        atChannelsendDomainList.add(atChannelsendDomain);
        getAtsAuctionBaseService().sendSavechannelsendBatch(atChannelsendDomainList);
    }

    /**
     * This rebuilds a full domain from stored rows, so the outgoing message reflects the database
     * and not the request.
     */
    private AtAuctionDomain bulid(AtSingleAuction atSingleAuction){
        // A null auction gives a null domain, so the serialised text is the JSON of null.
        if(null==atSingleAuction )return null;
        AtAuctionDomain atAuctionDomain = makeAtAuctionDomain(atSingleAuction);
        String auctionCode = atSingleAuction.getAuctionCode();
        String tenantCode = atSingleAuction.getTenantCode();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        //附件
        List<AtSingleAuctionFile> atSingleAuctionFiles = queryatAuctionFileModelPage(map);
        if (ListUtil.isNotEmpty(atSingleAuctionFiles)) {
            atAuctionDomain.setAtAuctionFileDomain(makeAtAuctionFileDomain(atSingleAuctionFiles.get(0)));
            atAuctionDomain.setAtAuctionFileDomainList(makeAtAuctionFileDomainList(atSingleAuctionFiles));
        }
        //会员
        List<AtSingleAuctionMem> atSingleAuctionMems = queryatAuctionMemModelPage(map);
        // When there are no member rows, the member list is left unset and does not appear as an
        // empty list.
        if(ListUtil.isNotEmpty(atSingleAuctionMems)){
            atAuctionDomain.setAtAuctionMemDomainList(makeAtAuctionFileDomain(atSingleAuctionMems));
        }
        return  atAuctionDomain;
    }

    /**
     * 批量保存拍卖活动（业务）
     */
    @Override
    public List<AtSingleChannelsend> saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) throws ApiException {
        // Null and empty input both return null; otherwise the result is a list, which may be
        // empty.
        if(null== atAuctionDomainList ||atAuctionDomainList.isEmpty() )return null;
        List<AtSingleChannelsend> atSingleChannelsendList=new ArrayList<AtSingleChannelsend>();
        for (AtAuctionDomain atAuctionDomain : atAuctionDomainList) {
            // Each auction is saved by its own call, so a failure part-way leaves the earlier
            // items already processed.
            List<AtSingleChannelsend> clAtSingleChannelsendList=saveatAuction(atAuctionDomain);
            // Auctions whose save returns nothing do not add anything to the result.
            if(ListUtil.isNotEmpty(clAtSingleChannelsendList)){
                atSingleChannelsendList.addAll(clAtSingleChannelsendList);
            }
        }
        return atSingleChannelsendList;
    }
    @Override
    public  void  updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException  {
        // The state change is written first, and the auction is then read back by id so that later
        // steps see the stored codes and the new state.
        updateStateatAuctionModel(auctionId, dataState, oldDataState, map);
        AtSingleAuction atSingleAuction =getatAuctionModelById(auctionId);
        // 报名数据状态置为4
        Map<String,Object> enrollMap=new  HashMap<String,Object>();
        enrollMap.put("auctionCode",atSingleAuction.getAuctionCode());
        enrollMap.put("tenantCode",atSingleAuction.getTenantCode());
        List<AtSingleAuctionEnroll> atSingleAuctionEnrolls=atsAuctionEnrollMapper.query(enrollMap);
        if(ListUtil.isNotEmpty(atSingleAuctionEnrolls)){
            Map<String,Object> maps=new  HashMap<String,Object>();
            maps.put("auctionCode",atSingleAuction.getAuctionCode());
            maps.put("tenantCode",atSingleAuction.getTenantCode());
            // The value 4 is passed as a string, not an integer, in the update map.
            maps.put("dataState","4");
            updateAllAuctionEnrollDstate(maps);
        }
        //把货品设置为下架
        List<AtSingleAuctionGinfo> atSingleAuctionGinfos=queryatAuctionGinfoModelPage(enrollMap);
        if(ListUtil.isNotEmpty(atSingleAuctionGinfos)){
            Map<String,Object> maps=new  HashMap<String,Object>();
            maps.put("auctionCode",atSingleAuction.getAuctionCode());
            //上架状态 -1 下架
            maps.put("dataState","-1");
            maps.put("tenantCode",atSingleAuction.getTenantCode());
            updateAuctionBeanState(maps);
        }
        //发送
        saveSendByOp(atSingleAuction,"state");
        // Release only happens for target states 2 and 3; any other state only updates enrolments,
        // goods and the send record.
        if(dataState.intValue()==3 || dataState.intValue()==2 ){
            //状态为2或3时释放
            releaseDtAll(atSingleAuction.getAuctionCode(), atSingleAuction.getTenantCode());
            if(ListUtil.isNotEmpty(atSingleAuctionGinfos)){
                for (AtSingleAuctionGinfo atSingleAuctionGinfo : atSingleAuctionGinfos) {
                    releaseGoods(atSingleAuctionGinfo.getAuctionGinfoCode(), atSingleAuctionGinfo.getTenantCode());
                }
            }
        }
    }

    @Override
    public  void  updateatAuctionStateByCode(String tenantCode,String auctionCode,Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException  {
        // Only the state and the send record are handled by code; enrolments, goods and releases
        // are not changed here.
        updateStateatAuctionModelByCode(tenantCode,auctionCode, dataState, oldDataState, map);
        Map<String, Object> parmap=new HashMap<String, Object>();
        parmap.put("tenantCode", tenantCode);
        parmap.put("auctionCode", auctionCode);
        // The auction is read back after the update so the message carries the new state.
        AtSingleAuction  atSingleAuction=getatAuctionModelByCode(parmap);
        saveSendByOp(atSingleAuction,"state");
    }

    private void updateAllAuctionEnrollDstate(Map<String,Object> map) throws ApiException{
        try {
            atsAuctionEnrollMapper.updateAllAuctionEnrollDstate(map);
        }catch (Exception e){
            // The filter map is appended to the error code so the failing codes appear in the
            // message.
            throw new ApiException("ats.AtAuctionServiceImpl.updateAllAuctionEnrollDstate.ex" + map, e);
        }
    }

    private void updateAuctionBeanState(Map<String,Object> map) throws ApiException{
        try {
            atsAuctionGinfoMapper.updateAuctionBeanState(map);
        }catch (Exception e){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGingState.ex" + map, e);
        }
    }
    /**
     * 修改拍卖活动（业务）
     */
    @Override
    public List<AtSingleChannelsend> updateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
        // Validation happens before any lookup; a non-blank message aborts with the check error.
        String msg= checkatAuction(atAuctionDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuction.checkatAuction", msg);
        }
        // The update merges the request onto the stored row, so an unknown id fails before
        // anything is written.
        AtSingleAuction oldAtSingleAuction = getatAuctionModelById(atAuctionDomain.getAuctionId());
        if(null==oldAtSingleAuction){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuction.null", "数据为空");
        }
        AtSingleAuction atSingleAuction=makeatAuction(atAuctionDomain,oldAtSingleAuction);
        setatAuctionUpdataDefault(atSingleAuction);
        updateatAuctionModel(atSingleAuction);
        // The constant is on the right, so a null auction type throws here, after the row has
        // already been updated.
        if(atSingleAuction.getAuctionType().equals("01")){
            // Goods handling applies only to auction type 01.
            updateAtAuctionTypeForGoods(atAuctionDomain,atSingleAuction);
        }
        // The update message uses the request domain and the state of the merged row.
        return saveSend(atAuctionDomain,"update",atSingleAuction.getDataState());
    }

}

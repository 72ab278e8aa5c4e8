package com.talvibex.laser.service.ims.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.dao.UmUserinfoMapper;
import com.talvibex.laser.service.ims.domain.UmUserDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfo;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannel;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.ims.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.ims.entity.SalesmanEntity;
import com.talvibex.laser.service.ims.entity.StaffEntity;
import com.talvibex.laser.service.ims.model.CdpStaff;
import com.talvibex.laser.service.ims.model.UmBrand;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.ims.utils.MySqlJDBCUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {


    @Autowired
    private UmUserinfoMapper umUserinfoMapper;

    private static Logger log = LoggerFactory.getLogger(com.talvibex.laser.service.ims.service.impl.DataSynchronousServiceImpl.class);

    private static  final String code = "0000000";


    /**
     * Sends state 0 with old state -1 for the given user info, to enable the store.
     */
    public void updateUserinfoState1(Integer userinfoId) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoId", userinfoId);
        pmap.put("dataState", 0);
        pmap.put("oldDataState", -1);
        log.info("启用门店传参：：{}", pmap);
        getInternalRouter().inInvoke("um.user.sendUpdateUserinfoState", pmap);
    }

    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("tenantCode","2022012800000001");
        map.put("userinfoCertNoLike","8");
        map.put("childFlag",false);
        Map<String, Object> pmap = new HashMap<>();
        // The filter map is sent JSON-encoded under the single key "map".
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("um.user.queryUserinfoPage",pmap,UmUserinfoReDomainBean.class);
    }

    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map){
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        log.info("查询userinfo传参::{}", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("um.user.queryUserinfoPage",pmap,UmUserinfoReDomainBean.class);
    }

    /**
     * Only userinfoCode is copied to the new bean that is added to the list. The phone and name
     * setters act on the incoming umUserDomainBean.
     */
    public void entityAssignment(List<UmUserinfoReDomainBean> list, UmUserDomainBean  umUserDomainBean) {
        UmUserinfoReDomainBean umUserinfoReDomainBean = new UmUserinfoReDomainBean();
        umUserinfoReDomainBean.setUserinfoCode(umUserDomainBean.getUserinfoCode());
        umUserDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        umUserDomainBean.setUserName(umUserDomainBean.getUserName());
        list.add(umUserinfoReDomainBean);

    }

    public void entityAssignment(List<UmUserinfoChannel> list, UmUserinfoChannelDomain umUserinfoChannelDomain  ) {
        UmUserinfoChannel umUserinfoChannel = new UmUserinfoChannel();
        // Copies properties with matching names, and the new channel is appended to the caller's
        // list.
        BeanUtil.copyProperties(umUserinfoChannelDomain,umUserinfoChannel);
        list.add(umUserinfoChannel);
    }

    @Override
    public String generateMemberCode() {
        synchronized (DataSynchronousServiceImpl.class) {
            // The synchronized block only orders callers inside this JVM; the read, increment and
            // write of "member_code" in the cache are three separate calls.
            String code = DisUtil.getDisCache().getRemot("member_code");
            if (StringUtils.isNotBlank(code)) {
                logger.info("code:{}",JsonUtil.buildNonDefaultBinder().toJson(code));
                // The cache holds the number without the leading "8", so it is incremented
                // directly. Example: cached "123" becomes "124", is written back, and is returned
                // as "80000124". A value that is not all digits makes parseLong throw.
                Long number = Long.parseLong(code) + 1;
                String str = number.toString();
                logger.info("str:{}",JsonUtil.buildNonDefaultBinder().toJson(str));
                DisUtil.getDisCache().set("member_code", str);
                String format = format(str.length(), str);
                logger.info("format:{}",JsonUtil.buildNonDefaultBinder().toJson(format));
                return format;
            } else {
                // Without a cached counter, the query looks for the tenant's "buy" users whose
                // cert number matches "8", one row from page 1, and takes that number as the
                // highest issued so far.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("tenantCode", "2022012800000001");
                hashMap.put("userinfoCertNoLike", "8");
                hashMap.put("userinfoQuality", "buy");
                hashMap.put("page", 1);
                hashMap.put("rows", 1);
                SupQueryResult<UmUserinfoReDomainBean> beanSupQueryResult = queryUserinfoPage(hashMap);
                List<UmUserinfoReDomainBean> list = beanSupQueryResult.getList();
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(list)) {
                    UmUserinfoReDomainBean umUserinfoChannelReDomain = list.get(0);
                    String userCode = umUserinfoChannelReDomain.getUserinfoCertNo();
                    if (StringUtils.isNotBlank(userCode)) {
                        // Drops the leading "8" prefix before parsing. Example: "80000123" gives
                        // "0000123", which parses to 123 and goes up to 124.
                        String substring = userCode.substring(1);
                        Long l = Long.parseLong(substring);
                        Long s = l;
                        l = l +1;
                        String s1 = l.toString();
                        DisUtil.getDisCache().set("member_code", s1);
                        // The counter is stored in the cache before returning, so the next call
                        // takes the cache branch.
                        return format(s1.length(), s1);
                    } else {
                        // No usable cert number, so numbering starts at 1 and the result is
                        // "80000001".
                        Long s = 1L;
                        DisUtil.getDisCache().set("member_code", s.toString());
                        String format = format(1, s.toString());
                        return format;
                    }
                } else {
                    Long s = 1L;
                    DisUtil.getDisCache().set("member_code", s.toString());
                    String format =  format(1, s.toString());
                    return format;
                }
            }
        }

    }

    public UmUserinfo getUserinfoByUserCode(String userinfoCode){
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoCode", userinfoCode);
        pmap.put("tenantCode", "2022012800000001");
        // The result is cast to UmUserinfo, so the call must return that type or null.
        Object object =   readObj("um.user.getUserinfoByUserCode", pmap, "object",new Object[]{UmUserinfo.class});
        log.info("object:{}",JsonUtil.buildNonDefaultBinder().toJson(object));
        return (UmUserinfo)object;

    }

    // "8" followed by the number left-padded with zeros to seven digits
    public static String format(int length, String num) {
        String prefix = "8";
        return prefix+ code.substring(0,  code.length() - length) +num;
    }




    @Override
    public Boolean staffSynchronous(){

        // Staff are keyed by staff code. A user id from the view that is found here is updated,
        // and any other user id is inserted.
        List<CdpStaff> cdpStaffList =  umUserinfoMapper.queryStaff(new HashMap<>());
        Map<String,CdpStaff> staffMap= new HashMap<>();
        cdpStaffList.forEach(cdpStaff1 ->   staffMap.put(cdpStaff1.getStaffCode(),cdpStaff1));

        List<Map<String,String>> roleList = umUserinfoMapper.queryRole(new HashMap<>());
        Map<String,Map<String,String>> roleMap = new HashMap<>();
        // Keyed by cdpRoleCode. Each value also carries the platform "roleCode" and "roleName"
        // that are copied onto the staff.
        roleList.forEach(role -> roleMap.put(role.get("cdpRoleCode"),role));

        String dSql = "SELECT DISTINCT ZZHR_XSZG,ZZHR_PSBH FROM `V_qy_user` where stat2= '在职' and ZZHR_XSZG <> '' and  ZZHR_PSBH <> '' and ZZHR_XSZG <>'00000000'  order by zzhr_xszg\n";
        List<StaffEntity> dSaleList = MySqlJDBCUtil.executeQuery(dSql,new StaffEntity());
        // Groups distributor codes (ZZHR_PSBH) under each supervisor (ZZHR_XSZG). Only active rows
        // with non-empty codes and a supervisor other than "00000000" are read.
        Map<String,List<String>> dMap = new HashMap<>();
        dSaleList.forEach(salesmanEntity1 -> {
            if(dMap.containsKey(salesmanEntity1.getZZHR_XSZG())){
                List<String> list =  dMap.get(salesmanEntity1.getZZHR_XSZG());
                list.add(salesmanEntity1.getZZHR_PSBH());
                dMap.put(salesmanEntity1.getZZHR_XSZG(),list);
            }else {
                List<String> list = new ArrayList<>();
                list.add(salesmanEntity1.getZZHR_PSBH());
                dMap.put(salesmanEntity1.getZZHR_XSZG(),list);
            }
        });

        List<UmBrand> umBrandList = umUserinfoMapper.queryBrand(new HashMap<>());
        Map<String,UmBrand> umBrandMap = new HashMap<>();
        umBrandList.forEach(umBrand -> umBrandMap.put(umBrand.getBrandCode(),umBrand));


        String sql="SELECT * from V_qy_user";
        List<SalesmanEntity> salesmanEntities = MySqlJDBCUtil.executeQuery(sql,new SalesmanEntity());
        for (SalesmanEntity salesmanEntity : salesmanEntities) {
            // getUserid() is used both as the staffMap key and as staff code and user code, so it
            // must match staffCode.
            if (staffMap.containsKey(salesmanEntity.getUserid())){
                CdpStaff cdpStaff  = staffMap.get(salesmanEntity.getUserid());
                cdpStaff.setStaffName(salesmanEntity.getName());
                cdpStaff.setStaffCode(salesmanEntity.getUserid());
                cdpStaff.setPhone(salesmanEntity.getMobile());
                cdpStaff.setSex(1);
                cdpStaff.setStaffGw(salesmanEntity.getStext());
                // cdpRole never returns null, so the equals checks below are safe on its result.
                // An unmatched post gives "", and the role is then set only if roleMap has an
                // entry for that key.
                String roleCode = this.cdpRole(salesmanEntity.getStext());
                if (roleMap.containsKey(roleCode)){
                        cdpStaff.setRoleId(roleMap.get(roleCode).get("roleCode"));
                        cdpStaff.setRoleName(roleMap.get(roleCode).get("roleName"));
                    }
                cdpStaff.setSaff_date(salesmanEntity.getZ2_date());
                // The later call wins, so isZz always ends up as 1.
                cdpStaff.setIsZz(2);
                cdpStaff.setIsZz(1);
                // getStat2() must not be null, because equals is called on it. "在职" maps to 1 and
                // every other status maps to 2.
                cdpStaff.setIsType(salesmanEntity.getStat2().equals("在职")?1:2);
                cdpStaff.setDeptId("");
                cdpStaff.setDeptName(salesmanEntity.getOtext());
                cdpStaff.setUserCode(salesmanEntity.getUserid());
                cdpStaff.setPwd("123456");
                // Only cdp003 gets every brand of the distributors it supervises. Other roles get
                // at most the one brand of their own ZZHR_PSBH.
                if (roleCode.equals("cdp003")){
                    List<UmBrand> umBrands = new ArrayList<>();
                    if (dMap.containsKey(salesmanEntity.getUserid())){
                        List<String> dList = dMap.get(salesmanEntity.getUserid());
                        for (String d:dList){
                            if (umBrandMap.containsKey(d)){
                                umBrands.add(umBrandMap.get(d));
                            }
                        }
                    }
                    cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                }else {
                    List<UmBrand> umBrands = new ArrayList<>();
                    if (umBrandMap.containsKey(salesmanEntity.getZZHR_PSBH())){
                        umBrands.add(umBrandMap.get(salesmanEntity.getZZHR_PSBH()));
                    }
                    // For an existing staff whose role is neither cdp001 nor cdp002, orgList is
                    // left as it was. The insert branch always sets it.
                    if (roleCode.equals("cdp001") || roleCode.equals("cdp002")){
                        cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                    }
                }
                // User ids containing "TG" have their orgList rebuilt from the department field,
                // and this replaces any value set above.
                if (salesmanEntity.getUserid().contains("TG")){
                    logger.info("------TGmd"+salesmanEntity.getDepartment());
                    String roleCode1 = this.cdpRole(salesmanEntity.getStext());
                    if (roleMap.containsKey(roleCode1)){
                        cdpStaff.setRoleId(roleMap.get(roleCode1).get("roleCode"));
                        cdpStaff.setRoleName(roleMap.get(roleCode1).get("roleName"));
                    }
                    String department =salesmanEntity.getDepartment()==null?"":salesmanEntity.getDepartment();
                    // A null department becomes "", which splits into one empty entry. Each entry
                    // is "store/..." and only the part before the first "/" is looked up.
                    String depart[]= department.split(",");
                    for (String d:depart){
                        List<UmBrand> umBrands = new ArrayList<>();
                        String store[]=d.split("/");
                        if (umBrandMap.containsKey(store[0])){
                            umBrands.add(umBrandMap.get(store[0]));
                        }
                        // This runs inside the loop, so only the last department entry's brand is
                        // kept.
                        cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                    }
                }
                cdpStaff.setUserOCode("");
                cdpStaff.setDataState(salesmanEntity.getStat2().equals("在职")?1:2);
                umUserinfoMapper.editStaff(cdpStaff);
                // The role link keyed by user code is updated only when a role id was set, either
                // earlier on this staff or above.
                if (cdpStaff.getRoleId() != null) {
                    Map<String, Object> upRoleMap = new HashMap<>();
                    upRoleMap.put("roleCode", cdpStaff.getRoleId());
                    upRoleMap.put("userPhone", cdpStaff.getUserCode());
                    umUserinfoMapper.updateRole(upRoleMap);
                }


            }else {
                CdpStaff   cdpStaff = new CdpStaff();
                cdpStaff.setStaffName(salesmanEntity.getName());
                cdpStaff.setStaffCode(salesmanEntity.getUserid());
                cdpStaff.setPhone(salesmanEntity.getMobile());
                cdpStaff.setSex(1);
                cdpStaff.setStaffGw(salesmanEntity.getStext());
                cdpStaff.setRoleId("");
                cdpStaff.setRoleName("");
                String roleCode = this.cdpRole(salesmanEntity.getStext());
                if (roleMap.containsKey(roleCode)){
                    cdpStaff.setRoleId(roleMap.get(roleCode).get("roleCode"));
                    cdpStaff.setRoleName(roleMap.get(roleCode).get("roleName"));
                }
                cdpStaff.setSaff_date(salesmanEntity.getZ2_date());
                cdpStaff.setIsZz(2);
                cdpStaff.setIsZz(1);
                cdpStaff.setIsType(salesmanEntity.getStat2().equals("在职")?1:2);
                cdpStaff.setDeptId("");
                cdpStaff.setDeptName(salesmanEntity.getOtext());
                cdpStaff.setUserCode(salesmanEntity.getUserid());
                cdpStaff.setPwd("123456");

                if (roleCode.equals("cdp003")){
                    List<UmBrand> umBrands = new ArrayList<>();
                    if (dMap.containsKey(salesmanEntity.getUserid())){
                        List<String> dList = dMap.get(salesmanEntity.getUserid());
                        for (String d:dList){
                            if (umBrandMap.containsKey(d)){
                                umBrands.add(umBrandMap.get(d));
                            }
                        }
                    }
                    cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                }else {
                    List<UmBrand> umBrands = new ArrayList<>();
                    if (umBrandMap.containsKey(salesmanEntity.getZZHR_PSBH())){
                        umBrands.add(umBrandMap.get(salesmanEntity.getZZHR_PSBH()));
                    }
                    // Unlike the update branch, a new staff always gets an orgList, and it is "[]"
                    // when no brand matches.
                    cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                }
                if (salesmanEntity.getUserid().contains("TG")){
                    String roleCode1 = this.cdpRole(salesmanEntity.getStext());
                    if (roleMap.containsKey(roleCode1)){
                        cdpStaff.setRoleId(roleMap.get(roleCode1).get("roleCode"));
                        cdpStaff.setRoleName(roleMap.get(roleCode1).get("roleName"));
                    }
                    String department =salesmanEntity.getDepartment()==null?"":salesmanEntity.getDepartment();
                    String depart[]= department.split(",");
                    for (String d:depart){
                        List<UmBrand> umBrands = new ArrayList<>();
                        String store[]=d.split("/");
                        if (umBrandMap.containsKey(store[0])){
                            umBrands.add(umBrandMap.get(store[0]));
                        }
                        cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                    }
                }
                cdpStaff.setUserOCode("");
                cdpStaff.setDataState(salesmanEntity.getStat2().equals("在职")?1:2);
                // The staff row is written before the platform user is created, so that user takes
                // its role, name and password from the finished staff.
                umUserinfoMapper.insertStaff(cdpStaff);
                UmUserDomainBean userserviceDomainBean = new UmUserDomainBean();
                userserviceDomainBean.setUserinfoQuality("busB2C");
                userserviceDomainBean.setTenantCode("2022012800000001");
                userserviceDomainBean.setRoleCode(cdpStaff.getRoleId());
                userserviceDomainBean.setUserName(cdpStaff.getUserCode());
                userserviceDomainBean.setUserPwsswd(cdpStaff.getPwd());
                userserviceDomainBean.setUserPhone(cdpStaff.getUserCode());
                userserviceDomainBean.setUserRelname(cdpStaff.getStaffName());
                userserviceDomainBean.setUserType(1);
                // The user's data state is 0 for active and -1 otherwise, while the staff uses 1
                // and 2 for the same status.
                userserviceDomainBean.setDataState(salesmanEntity.getStat2().equals("在职")?0:-1);
                userserviceDomainBean.setUserPcode("20000210397487");
                Map<String, Object> map = new HashMap<>();
                map.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(userserviceDomainBean));
                getInternalRouter().inInvoke("um.user.saveUser", map);
                // Registered so that a repeated user id later in the view is updated rather than
                // inserted twice.
                staffMap.put(cdpStaff.getUserCode(),cdpStaff);
            }
        }
        // Always returns false, whatever rows were processed.
        return false;
    }
    /**
     * Checks run in order and a later match overwrites an earlier one, so a post containing "督导"
     * always gives cdp003. A null or unmatched post gives "".
     */
    public String cdpRole(String roleName){
        String cdpRoleCode = "";
        if (roleName != null &&roleName.contains("店长")){
            cdpRoleCode = "cdp001";
        }
        if (roleName != null &&roleName.contains("店副")){
            cdpRoleCode = "cdp001";
        }
        if (roleName != null &&roleName.contains("副店")){
            cdpRoleCode = "cdp001";
        }
        if (roleName != null &&roleName.contains("店助")){
            cdpRoleCode = "cdp001";
        }
        if (roleName != null &&roleName.contains("店员")){
            cdpRoleCode = "cdp002";
        }
        if (roleName != null &&roleName.contains("导购")){
            cdpRoleCode = "cdp002";
        }
        if (roleName != null &&roleName.contains("督导")){
            cdpRoleCode = "cdp003";
        }
        return cdpRoleCode;
    }



}

/*
 * Manages member records for the session's tenant through HTML views and JSON endpoints: a user
 * list, a member list with phone search, edit and add forms, and update, create and state-change
 * actions. Views build a query map, add the tenant and fixed filters, and call the member
 * repository. They fill the model with rows, a page toolbar and the merberServerType dictionary
 * entries. The update and state-change endpoints first load the member by id and refuse it when it
 * is missing or belongs to another tenant. Creating a member goes through a remote call, and for
 * one service type it also saves a distribution channel tied to the new member code.
 */
package com.talvibex.laser.html.devdevice.device.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelEnum;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelType;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.bean.MerberBean;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.constant.MmMerberServerTypeEnum;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMerberReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/** 
* @ClassName: DevMemberCon 
* @Description:会员管理Controller
*  
*/
@Controller
@RequestMapping(value = "/web/devdevice/member")
public class DevMemberCon extends SpringmvcController {

    /**
     * Both this field and the next hold a MmMerberRepository; listQuery uses this one and the
     * other handlers use merberRepository.
     */
    @Autowired
    private MmMerberRepository mmMerberRepository;
    @Autowired
    MmMerberRepository merberRepository;
    @Autowired
    DdRepository ddRepository;
    @Autowired
    FileRepository fileRepository;
    @Autowired
    DispenseChannelRepository dispenseChannelRepository;

    /**
     * @Title: listQuery 
     * @Description: 用户列表
     * @param request
     * @param modelMap
     * @return   
     * @return:String   
     */
    @RequestMapping(value = "list")
    public String listQuery(HttpServletRequest request, ModelMap modelMap) {
        //构建查询条件
        Map<String, Object> param = HtmlUtil.buildPage(request);
        //获取会话信息
        UserSession userSession = getUserSession(request);
        // Users are filtered by a fixed role code as well as by the session tenant.
        param.put("roleCode", "0000001");
        param.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<MmMbuserReDomain> supQueryResult = mmMerberRepository.queryMbuserPage(param);
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
            modelMap.put("mbuserList", supQueryResult.getRows());
        }
        if (supQueryResult != null) {
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "mbuserList";
    }

    @RequestMapping("memberList")
    public String list(HttpServletRequest request, ModelMap map) {
        Map<String, Object> param = HtmlUtil.buildPage(request);
        param.put("tenantCode", getTenantCode(request));
        // The whereFlag and whereStr pair passes a raw condition that keeps only members whose
        // MERBER_SERVER_TYPE is set; the ordering flag and partner code are fixed values sent with
        // every query.
        param.put("whereFlag", true);
        param.put("whereStr", " MERBER_SERVER_TYPE is not null");
        param.put("order", true);
        param.put("partnerCode", "FFJ00001");
        // The phone search value is read from the built query map, so it is whatever the request
        // supplied under merberPhone.
        Object merberPhone = param.get("merberPhone");
        //如果账号不为空则回显，否则去掉该条件
        if (merberPhone != null && !"".equals(merberPhone)) {
            map.put("merberPhone", merberPhone);
        } else {
            param.remove("merberPhone");
        }
        // The first query matches members on the phone value directly, when one is present.
        SupQueryResult<MmMerberReDomain> supQueryResult = merberRepository.queryMerberRePage(param);
        // When that finds no rows, the search falls back to treating the phone as a user account;
        // if such a user exists, its member code replaces the phone filter. For example, a phone P
        // with no member match but a user P under member code M1 reruns the query with merberCode
        // M1 and no merberPhone.
        if (ListUtil.isEmpty(supQueryResult.getList())) {
            if (merberPhone != null && !merberPhone.equals("")) {

                //使用账号查会员,如果不为空，则查询会员列表
                Map<String, Object> pmap = new HashMap<>();
                pmap.put("tenantCode", getTenantCode(request));
                pmap.put("mbuserPhone", merberPhone);
                // This user query carries only the tenant and the phone, with no paging values
                // from the request, and only the first match is used.
                List<MmMbuserReDomain> mbuserList = merberRepository.queryMbuserPage(pmap).getList();
                if (ListUtil.isNotEmpty(mbuserList)) {
                    param.put("merberCode", mbuserList.get(0).getMerberCode());
                    param.remove("merberPhone");//数据查询走会员形式，所以删除账号
                }
            }
            // The query runs a second time whether or not the fallback changed the map, and its
            // result replaces the first one.
            supQueryResult = merberRepository.queryMerberRePage(param);
        }
        // The list and toolbar are set even when empty, unlike the other list views, which skip an
        // empty row list.
        map.addAttribute("merberList", supQueryResult.getList());
        map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        // The dictionary entries for MmMerber.merberServerType feed the service-type choices on
        // the page.
        List<SfDd> dd = ddRepository.queryDdList("MmMerber", "merberServerType");
        map.put("ddList", dd);
        return this.getFtlTempPath(request) + "memberList";
    }

    @RequestMapping("toUpdate")
    public String toUpdate(HttpServletRequest request, ModelMap map, Integer merberId) {
        MmMerberReDomain merberReDomain = merberRepository.getMerberReById(merberId);
        // A missing member, or one from another tenant, renders the edit template with no member
        // data in the model.
        if (merberReDomain == null || !getTenantCode(request).equals(merberReDomain.getTenantCode())) {
            return this.getFtlTempPath(request) + "memberUpdate";
        }
        // The linked user is looked up by the member's code and the member's own tenant; when none
        // exists the page is returned early without model data.
        MmMbuserReDomain mbuser = merberRepository.getMbuserByMerber(merberReDomain.getMerberCode(), merberReDomain.getTenantCode());
        if (mbuser == null) {
            return this.getFtlTempPath(request) + "merberUpdate";
        }
        if (StringUtils.isEmpty(merberReDomain.getMerberPhone())) {
            // 会员无手机号时使用用户手机号
            merberReDomain.setMerberPhone(mbuser.getMbuserPhone());
        }
        map.put("mbuser", mbuser);
        map.put("merber", merberReDomain);

        // The edit form needs the same service-type dictionary as the list and add views.
        List<SfDd> dd = ddRepository.queryDdList("MmMerber", "merberServerType");
        map.put("ddList", dd);
        return this.getFtlTempPath(request) + "memberUpdate";
    }

    @RequestMapping("toAdd")
    public String toAdd(HttpServletRequest request, ModelMap map) {
        List<SfDd> dd = ddRepository.queryDdList("MmMerber", "merberServerType");
        map.put("ddList", dd);
        return this.getFtlTempPath(request) + "memberAdd";
    }

    @RequestMapping(value = "updateMerber.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean update(@RequestParam("file") MultipartFile[] file, HttpServletRequest request, MmMerberDomain merberDomain) {
        HtmlJsonReBean htmlJsonReBean = null;
        try {
            MmMerberDomain merber = merberRepository.getMerberById(merberDomain.getMerberId());
            if (merber == null || !getTenantCode(request).equals(merber.getTenantCode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员不存在");
            }
            BeanUtils.copyAllPropertysNotNull(merber, merberDomain);
            htmlJsonReBean = merberRepository.updateMerber(merber);
        } catch (Exception e) {
            e.printStackTrace();
            htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");
        }
        return htmlJsonReBean;
    }

    /**
     * @Title: sendOpenMerber
     * @Description: 新增会员
     * @param request
     * @param merberBean
     * @return
     */
    @RequestMapping(value = "addMerber.json")
    @ResponseBody
    public HtmlJsonReBean sendOpenMerber(HttpServletRequest request, MerberBean merberBean) {
        if (merberBean == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // The tenant always comes from the session, whatever the form sent.
        merberBean.setTenantCode(getTenantCode(request));
        // For the serverType4 service type, the role code is read through SupDisUtil under a fixed
        // dictionary key instead of coming from the form.
        if (MmMerberServerTypeEnum.serverType4.getCode().equals(merberBean.getMerberServerType())) {
            merberBean.setRoleCode(SupDisUtil.getMap("DdFalgSetting-key", "00000000-vshop-vshop_ts"));
        }
        merberBean.setPartnerCode("FFJ00001");
        // Member creation is a remote call: the bean is serialized as JSON under mmMerberDomain,
        // and the call's result is taken as the new member code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.sendOpenMerber");
        pmap.putParamToJson("mmMerberDomain", merberBean);
        String merberCode = (String) htmlIBaseService.senReObject(pmap, String.class);
        //dis_channel
        if (MmMerberServerTypeEnum.serverType4.getCode().equals(merberBean.getMerberServerType())) {
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            disChannelDomain.setChannelCode(DisChannelEnum.TOTAL_STORE.getCode());
            disChannelDomain.setChannelName(merberBean.getMerberCompname() + DisChannelEnum.TOTAL_STORE.getDesc());
            disChannelDomain.setMemberCode(merberCode);
            disChannelDomain.setMemberName(merberBean.getMerberCompname());
            disChannelDomain.setChannelType(DisChannelType.Type_ZC.getCode());
            disChannelDomain.setTenantCode(getTenantCode(request));
            dispenseChannelRepository.saveDisChannel(disChannelDomain);
        }
        // A default HtmlJsonReBean is returned once the calls above complete without throwing.
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "deleteMerber.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean deleteMerber(HttpServletRequest request, Integer merberId, Integer dataState) {
        MmMerberDomain merber = merberRepository.getMerberById(merberId);
        if (merber == null || !getTenantCode(request).equals(merber.getTenantCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员不存在");
        }
        //根据目标状态确定原状态
        Integer olddata = null;
        // The expected current state is derived from the target: target 0 expects -1 and target -1
        // expects 0, so for example dataState -1 sends (merberId, -1, 0); any other target leaves
        // olddata null.
        if (dataState == 0) {
            olddata = -1;
        }
        if (dataState == -1) {
            olddata = 0;
        }
        return merberRepository.updateMerberState(merberId, dataState, olddata);

    }

    @Override
    protected String getContext() {
        // Context name given to the SpringmvcController base for the member pages.
        return "member";
    }

}

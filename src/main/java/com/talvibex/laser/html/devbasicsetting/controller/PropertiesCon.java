/*
 * Serves the pages and JSON endpoints for maintaining product properties and the options under
 * each property, scoped to the caller's tenant. Page handlers return getFtlTempPath(request) plus
 * a fixed view name, sometimes with a lookup value on the model, while JSON handlers read and
 * write through the one injected PropertiesRepository. Each edit or delete first loads the stored
 * record by id and compares its tenant code with getTenantCode(request), answering "无权限操作" on a
 * mismatch; new records instead get the request's tenant code set on them. Repository result beans
 * are reduced to a bare success bean or an error bean carrying the repository message.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.bean.RsProperties;
import com.talvibex.laser.html.facade.exchange.bean.RsPropertiesOption;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesOptionDomain;
import com.talvibex.laser.html.facade.exchange.repository.PropertiesRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/devbs/properties")
public class PropertiesCon extends SpringmvcController {

    /**
     * One repository handles both properties and their options, so every handler in this
     * controller goes through this single field.
     */
    @Autowired
    private PropertiesRepository propertiesRepository;

    /**
     * Supplies the fixed context name "properties" to the base controller in place of its own
     * value.
     */
    @Override
    protected String getContext() {
        return "properties";
    }

    /**
     * <p>方法描述：进入列表页</p>
     * <p>方法名：PropertiesCon.list</p>
     * @return String
     */
    @RequestMapping("propertiesList")
    public String list(HttpServletRequest request, ModelMap map) {
        // Puts nothing on the model; the result is only the template prefix joined with the view
        // name.
        return getFtlTempPath(request) + "propertiesList";
    }

    /**
     * <p>方法描述：根据商品所属商品树进行查询</p>
     * <p>方法名：PropertiesCon.getPropertiesByPntree</p>
     * @return Object
     */
    @RequestMapping(value = "getPropertiesByPntree.json", produces = "application/json")
    @ResponseBody
    public Object getPropertiesByPntree(HttpServletRequest request, String pntreeCode) {
        // A null, empty or whitespace-only pntreeCode skips the query and answers with the literal
        // string "{}" instead of a list, so callers must handle two response shapes.
        if (StringUtils.isNotBlank(pntreeCode)) {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("pntreeCode", pntreeCode);
            // The tenant code comes from the request, never from a client parameter, and travels
            // with the tree code as a query filter.
            pmap.put("tenantCode", getTenantCode(request));
            pmap.put("order", true);
            // Only the list is taken from the paged result; any paging data it carries is dropped
            // from the response.
            List<RsPropertiesDomain> propertieList = propertiesRepository.queryPropertiesPage(pmap).getList();
            return propertieList;
        } else {
            return "{}";
        }
    }

    /**
     * <p>方法描述：进入商品属性页面</p>
     * <p>方法名：PropertiesCon.index</p>
     * @return String
     */
    @RequestMapping("propertiesIndex")
    public String index(HttpServletRequest request, ModelMap map, String pntreeCode) {
        // A blank code leaves pntreeCode off the model entirely rather than setting it to an empty
        // value.
        if (StringUtils.isNotBlank(pntreeCode)) {
            map.put("pntreeCode", pntreeCode);
        }
        return getFtlTempPath(request) + "propertiesIndex";
    }

    /**
     * <p>方法描述：新增或修改</p>
     * <p>方法名：PropertiesCon.addProperties</p>
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "addProperties.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean addProperties(HttpServletRequest request, RsPropertiesDomain properties) {
        // 属性ID存在时修改属性名称，否则新增属性
        if (properties.getPropertiesId() != null) {
            // Loading the stored record means the tenant check compares against the saved tenant,
            // not any tenant value bound from the request.
            RsPropertiesDomain upProperties = propertiesRepository.getProperties(properties.getPropertiesId());
            if (!Objects.equals(getTenantCode(request), upProperties.getTenantCode())) {
                return new HtmlJsonReBean("error", "无权限操作");
            }
            // Only the name is copied onto the stored record, so other fields sent in the request
            // are ignored on update.
            upProperties.setPropertiesName(properties.getPropertiesName());
            HtmlJsonReBean reBean = propertiesRepository.updateProperties(upProperties);
            // Any sysRecode other than "success" becomes a fresh error bean holding the
            // repository's message; the repository's own bean is never returned.
            if (reBean.getSysRecode().equals("success")) {
                return new HtmlJsonReBean("success");
            } else {
                return new HtmlJsonReBean("error", reBean.getMsg());
            }
        } else {
            // Setting the tenant here replaces whatever tenantCode was bound from request
            // parameters on the new record.
            properties.setTenantCode(getTenantCode(request));
            HtmlJsonReBean reBean = propertiesRepository.addProperties(properties);
            if (reBean.getSysRecode().equals("success")) {
                return new HtmlJsonReBean("success");
            } else {
                return new HtmlJsonReBean("error", reBean.getMsg());
            }
        }
    }

    /**
     * <p>方法描述：进入修改商品属性页面</p>
     * <p>方法名：PropertiesCon.update</p>
     * @return String
     */
    @RequestMapping("propertiesUpdate")
    public String update(HttpServletRequest request, ModelMap map, String propertiesId) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric propertiesId
        // before the repository is reached.
        RsPropertiesDomain properties = propertiesRepository.getProperties(Integer.parseInt(propertiesId));
        map.put("properties", properties);
        return getFtlTempPath(request) + "propertiesUpdate";
    }

    /**
     * <p>方法描述：修改商品属性的名称</p>
     * <p>方法名：PropertiesCon.updateProperties</p>
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateProperties.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateProperties(HttpServletRequest request, RsProperties properties) {
        // Binds the plain RsProperties type and always updates; the same tenant check and
        // name-only copy as the update branch of addProperties follow.
        RsPropertiesDomain rsProperties = propertiesRepository.getProperties(properties.getPropertiesId());
        if (!Objects.equals(getTenantCode(request), rsProperties.getTenantCode())) {
            return new HtmlJsonReBean("error", "无权限操作");
        }
        rsProperties.setPropertiesName(properties.getPropertiesName());
        HtmlJsonReBean reBean = propertiesRepository.updateProperties(rsProperties);
        if (reBean.getSysRecode().equals("success")) {
            return new HtmlJsonReBean("success");
        } else {
            return new HtmlJsonReBean("error", reBean.getMsg());
        }
    }

    /**
     * <p>方法描述：删除1个属性，需校验属性下是否有属性选项，若有属性选项，提示不允许删除</p>
     * <p>方法名：PropertiesCon.deleteProperties</p>
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteProperties.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean deleteProperties(HttpServletRequest request, String propertiesId) {
        // 根据属性ID查询属性信息
        RsPropertiesDomain properties = propertiesRepository.getProperties(Integer.parseInt(propertiesId));
        // The tenant check runs before the option lookup, so another tenant's property is rejected
        // without querying its options.
        if (!Objects.equals(getTenantCode(request), properties.getTenantCode())) {
            return new HtmlJsonReBean("error", "无权限操作");
        }
        // 封装参数，查询该属性下的属性选项
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        // Options are matched by the stored property's code, not its id, together with the
        // request's tenant.
        map.put("propertiesCode", properties.getPropertiesCode());
        List<RsPropertiesOptionDomain> optionList = propertiesRepository.queryPropertiesOptionPage(map).getList();
        // A null or empty option list allows deletion; for example, one remaining option returns
        // "该属性下有选项,无法删除" and nothing is deleted.
        if (optionList != null && optionList.size() > 0) {
            return new HtmlJsonReBean("error", "该属性下有选项,无法删除");
        } else {
            // The id string is parsed again here; it yields the same value already used for the
            // lookup.
            HtmlJsonReBean reBean = propertiesRepository.deleteProperties(Integer.parseInt(propertiesId));
            if (reBean.getSysRecode().equals("success")) {
                return new HtmlJsonReBean("success");
            } else {
                return new HtmlJsonReBean("error", reBean.getMsg());
            }
        }
    }

    /* ----------------------------------选项维度----------------------------------------------------- */

    /**
     * <p>方法描述：根据商品属性CODE查询商品属性选项</p>
     * <p>方法名：PropertiesCon.getOptionByProperties</p>
     * @return Object
     */
    @RequestMapping(value = "getOptionByProperties.json", produces = "application/json")
    @ResponseBody
    public Object getOptionByProperties(HttpServletRequest request, String propertiesCode) {
        // Same blank-input rule as the tree query: a blank code returns the string "{}" rather
        // than a list.
        if (StringUtils.isNotBlank(propertiesCode)) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", getTenantCode(request));
            map.put("propertiesCode", propertiesCode);
            List<RsPropertiesOptionDomain> optionList = propertiesRepository.queryPropertiesOptionPage(map).getList();
            return optionList;
        } else {
            return "{}";
        }
    }

    /**
     * <p>方法描述：进入商品属性选项设计</p>
     * <p>方法名：PropertiesCon.optionIndex</p>
     * @return String
     */
    @RequestMapping("optionIndex")
    public String optionIndex(HttpServletRequest request, String propertiesCode, ModelMap map) {
        // Only a non-blank code is exposed to the option page template.
        if (StringUtils.isNotBlank(propertiesCode)) {
            map.put("propertiesCode", propertiesCode);
        }
        return getFtlTempPath(request) + "optionIndex";
    }

    /**
     * <p>方法描述：新增或修改属性选项</p>
     * <p>方法名：PropertiesCon.addOption</p>
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "addOption.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean addOption(HttpServletRequest request, RsPropertiesOptionDomain option) {
        // Same update-or-add split as for properties: an option id selects the update branch,
        // otherwise a new option is created.
        if (option.getPropertiesOptionId() != null) {
            RsPropertiesOptionDomain upOptionDomain = propertiesRepository.getPropertiesOption(option.getPropertiesOptionId());
            if (!Objects.equals(getTenantCode(request), upOptionDomain.getTenantCode())) {
                return new HtmlJsonReBean("error", "无权限操作");
            }
            // Only the option name is copied onto the stored option before saving.
            upOptionDomain.setPropertiesOptionName(option.getPropertiesOptionName());
            HtmlJsonReBean reBean = propertiesRepository.updatePropertiesOption(upOptionDomain);
            if (reBean.getSysRecode().equals("success")) {
                return new HtmlJsonReBean("success");
            } else {
                return new HtmlJsonReBean("error", reBean.getMsg());
            }
        } else {
            // New options take the tenant code from the request, overriding any bound value.
            option.setTenantCode(getTenantCode(request));
            HtmlJsonReBean reBean = propertiesRepository.addPropertiesOption(option);
            if (reBean.getSysRecode().equals("success")) {
                return new HtmlJsonReBean("success");
            } else {
                return new HtmlJsonReBean("error", reBean.getMsg());
            }
        }
    }

    /**
     * <p>方法描述：查询属性选项</p>
     * <p>方法名：PropertiesCon.optionUpdate</p>
     * @return String
     */
    @RequestMapping("optionUpdate")
    public String optionUpdate(HttpServletRequest request, String propertiesOptionId, ModelMap map) {
        // A null or non-numeric id throws NumberFormatException from parseInt before any lookup.
        RsPropertiesOptionDomain option = propertiesRepository.getPropertiesOption(Integer.parseInt(propertiesOptionId));
        map.put("option", option);
        return getFtlTempPath(request) + "optionUpdate";
    }

    /**
     * <p>方法描述：修改属性选项名称</p>
     * <p>方法名：PropertiesCon.updateOption</p>
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateOption.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateOption(HttpServletRequest request, RsPropertiesOption option) {
        // 根据选项ID查询选项信息
        RsPropertiesOptionDomain propertiesOption = propertiesRepository.getPropertiesOption(option.getPropertiesOptionId());
        // Compares the stored option's tenant with the request's tenant before any change is made.
        if (!Objects.equals(getTenantCode(request), propertiesOption.getTenantCode())) {
            return new HtmlJsonReBean("error", "无权限操作");
        }
        propertiesOption.setPropertiesOptionName(option.getPropertiesOptionName());
        HtmlJsonReBean reBean = propertiesRepository.updatePropertiesOption(propertiesOption);
        if (reBean.getSysRecode().equals("success")) {
            return new HtmlJsonReBean("success");
        } else {
            return new HtmlJsonReBean("error", reBean.getMsg());
        }
    }

    /**
     * <p>方法描述：删除属性选项</p>
     * <p>方法名：PropertiesCon.deleteOption</p>
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteOption.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean deleteOption(HttpServletRequest request, String propertiesOptionId) {
        RsPropertiesOptionDomain delOption = propertiesRepository.getPropertiesOption(Integer.parseInt(propertiesOptionId));
        // A missing option gets the same permission error as a tenant mismatch, so callers cannot
        // tell the two cases apart.
        if (delOption == null || !Objects.equals(getTenantCode(request), delOption.getTenantCode())) {
            return new HtmlJsonReBean("error", "无权限操作");
        }
        // Deletes by the id parsed a second time from the same string used for the lookup.
        HtmlJsonReBean reBean = propertiesRepository.deletePropertiesOption(Integer.parseInt(propertiesOptionId));
        if (reBean.getSysRecode().equals("success")) {
            return new HtmlJsonReBean("success");
        } else {
            return new HtmlJsonReBean("error", reBean.getMsg());
        }
    }

}

/*
 * Serves the list, form and JSON endpoints for province records through BaseRepository. The list
 * page builds a query map from the request, adds order and fuzzy flags, and puts the rows, page
 * tools and the provincName value back on the model for the template. JSON add, update and delete
 * turn a SupperSysException into an error bean with its message, while the page handlers rethrow
 * any exception wrapped in a RuntimeException.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/devbs/province")
public class ProvinceCon extends SpringmvcController {

    @Autowired
    private BaseRepository baseRepository;

    @Override
    protected String getContext() {
        return "province";
    }

    @RequestMapping("provinceList")
    public String list(HttpServletRequest request, ModelMap map) {
        try {
            // buildPage returns a mutable map, which the flags below are added to before the query
            // runs.
            Map<String, Object> pmap = HtmlUtil.buildPage(request);
            pmap.put("order", true);
            pmap.put("fuzzy", true);
            SupQueryResult<BsProvince> supQueryResult = baseRepository.getProvincePage(pmap);
            map.put("provinceList", supQueryResult.getList());
            // Page tools from the query result are passed through the base controller's buildPage
            // together with the request.
            map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
            // provincName is read back from the same map, so it reaches the model only if
            // buildPage(request) placed it there; otherwise the model gets null.
            Object provincName = pmap.get("provincName");
            map.put("provincName", provincName);
        } catch (Exception e) {
            // Any failure from building, querying or filling the model is rethrown unchecked
            // instead of being rendered as a view.
            throw new RuntimeException(e);
        }
        return getFtlTempPath(request) + "provinceList";
    }

    @RequestMapping("provinceIndex")
    public String index(HttpServletRequest request) {
        return getFtlTempPath(request) + "provinceIndex";
    }

    @RequestMapping(value = "addProvince.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean addProvince(HttpServletRequest request, BsProvince province) {
        try {
            // Only SupperSysException is turned into an error bean; any other exception leaves the
            // handler.
            baseRepository.addProvince(province);
            return new HtmlJsonReBean("success");
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
    }

    @RequestMapping("provinceUpdate")
    public String update(HttpServletRequest request, ModelMap map, String provinceId) {
        try {
            // A null or non-numeric provinceId makes parseInt throw, and the catch below wraps
            // that too.
            BsProvince province = baseRepository.getProvince(Integer.parseInt(provinceId));
            map.put("province", province);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return getFtlTempPath(request) + "provinceUpdate";
    }

    @RequestMapping(value = "updateProvince.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateProvince(HttpServletRequest request, BsProvince province) {
        try {
            // The bound province is passed on as sent; no stored record is loaded first.
            baseRepository.updateProvince(province);
            return new HtmlJsonReBean("success");
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
    }

    @RequestMapping(value = "deleteProvince.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean deleteProvince(HttpServletRequest request, String provinceId) {
        try {
            // NumberFormatException from parseInt is not a SupperSysException, so a bad id escapes
            // this catch instead of becoming an error bean.
            baseRepository.deleteProvince(Integer.parseInt(provinceId));
            return new HtmlJsonReBean("success");
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
    }

}

/*
 * Serves the warehouse pages and their JSON endpoints. A paged list page echoes back the searched
 * name, and the add and edit pages load the form. The add, update and delete calls pass the bound
 * data or the parsed id straight to BaseRepository. Page handlers wrap any exception in a
 * RuntimeException, while JSON handlers turn a SupperSysException into an error bean that carries
 * its message.
 */
package com.talvibex.laser.html.devbasicsetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsWarehouse;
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

/**
 * 仓库信息管理 controller
 */
@Controller
@RequestMapping("/web/devbs/warehouse")
public class WarehouseCon extends SpringmvcController {
    @Autowired
    private BaseRepository baseRepository;

    @Override
    protected String getContext() {
        return "warehouse";
    }

    /**
     * 仓库信息列表
     */
    @RequestMapping(value = "warehouseList")
    public String list(HttpServletRequest request, ModelMap map) {
        try {
            Map<String, Object> pmap = HtmlUtil.buildPage(request);
            // The order and fuzzy flags are set on the paging map that buildPage built from the
            // request before it is handed to getWarehousePage.
            pmap.put("order", true);
            pmap.put("fuzzy", true);
            SupQueryResult<BsWarehouse> supQueryResult = baseRepository.getWarehousePage(pmap);
            map.put("warehouseList", supQueryResult.getList());
            map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
            // The search name is read back from that same map, so the page keeps the value that
            // was queried; a missing value becomes an empty string rather than "null".
            Object warehouseName = pmap.get("warehouseName");
            map.put("warehouseName", warehouseName == null ? "" : warehouseName.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return getFtlTempPath(request) + "warehouseList";
    }

    /**
     * 新增仓库信息跳转
     */
    @RequestMapping(value = "warehouseIndex")
    public String index(HttpServletRequest request) {
        return getFtlTempPath(request) + "warehouseIndex";
    }

    /**
     * 新增仓库信息
     */
    @RequestMapping(value = "addWarehouse.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean addWarehouse(HttpServletRequest request, BsWarehouse warehouse) {
        try {
            // The bound warehouse is passed unchanged, and success is reported only when no
            // SupperSysException is thrown; other runtime exceptions propagate.
            baseRepository.addWarehouse(warehouse);
            return new HtmlJsonReBean("success");
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
    }

    /**
     * 修改仓库信息跳转
     */
    @RequestMapping(value = "warehouseUpdate")
    public String update(HttpServletRequest request, ModelMap map, String warehouseId) {
        try {
            // A bad warehouseId makes parseInt throw inside the try, so it is wrapped like a
            // repository failure.
            BsWarehouse warehouse = baseRepository.getWarehouse(Integer.parseInt(warehouseId));
            map.put("warehouse", warehouse);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return getFtlTempPath(request) + "warehouseUpdate";
    }

    /**
     * 更新仓库信息
     */
    @RequestMapping(value = "updateWarehouse.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateWarehouse(HttpServletRequest request, BsWarehouse warehouse) {
        try {
            // Only a SupperSysException becomes an error bean; any other exception leaves the
            // handler unhandled.
            baseRepository.updateWarehouse(warehouse);
            return new HtmlJsonReBean("success");
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
    }

    /**
     * 删除仓库信息
     */
    @RequestMapping(value = "deleteWarehouse.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean deleteWarehouse(HttpServletRequest request, String warehouseId) {
        try {
            // A NumberFormatException from a bad id is not a SupperSysException, so it escapes
            // this catch instead of becoming an error bean.
            baseRepository.deleteWarehouse(Integer.parseInt(warehouseId));
            return new HtmlJsonReBean("success");
        } catch (SupperSysException e) {
            return new HtmlJsonReBean("error", e.getErrMsg());
        }
    }

}

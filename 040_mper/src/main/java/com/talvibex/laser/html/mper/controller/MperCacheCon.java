/*
 * Exposes HTTP endpoints under /testReload/mp/mpercache that make the injected AuthService rebuild
 * its permission, menu and navigation-menu caches. Each endpoint replies with a default
 * HtmlJsonReBean.
 */
package com.talvibex.laser.html.mper.controller;

import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能：刷新缓存
 */
@Controller
@RequestMapping("/testReload/mp/mpercache")
public class MperCacheCon extends SpringmvcController {

    @Autowired
    private AuthService authService;

    @Override
    protected String getContext() {
        return "mpercache";
    }

    // 重新加载权限、菜单及导航菜单缓存
    @RequestMapping("loadAll.json")
    @ResponseBody
    public HtmlJsonReBean loadAll() {
        // The reloads run one after another: permissions first, then menus, then navigation menus.
        // An exception from one of them stops the later reloads and the normal reply.
        authService.loadPermissonCache();
        authService.reMenuLoadCache();
        authService.reNavMenuLoadCache();
        return new HtmlJsonReBean();
    }

    // 重新加载权限缓存
    @RequestMapping("loadPer.json")
    @ResponseBody
    public HtmlJsonReBean loadPer() {
        // Only the permission cache is rebuilt here; the menu and navigation caches keep their
        // current contents.
        authService.loadPermissonCache();
        return new HtmlJsonReBean();
    }

    // 重新加载菜单缓存
    @RequestMapping("loadMenu.json")
    @ResponseBody
    public HtmlJsonReBean loadMenu() {
        authService.reMenuLoadCache();
        return new HtmlJsonReBean();
    }
}

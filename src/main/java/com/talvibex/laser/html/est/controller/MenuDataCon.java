package com.talvibex.laser.html.est.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 *
 * 
 * 〈房产菜单数据控制器〉
 */
@Controller
@RequestMapping("/web/est/t/menu")
public class MenuDataCon {

}

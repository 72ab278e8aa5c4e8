package com.talvibex.laser.html.menu.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.util.List;

/**
 * &#x4e0b;&#x62c9;&#x83dc;&#x5355;
 *
 */
public class MenuBean extends HtmlInBean implements Serializable {
	
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -397906676045644083L;
	
	/**
	 * 编号
	 */
	private Integer menuId;
	
	/**
	 * 菜单编码
	 */
	private String menuCode;
	
	/**
	 * 应用编码
	 */
	private String appmanageIcode;
	
	/**
	 * 菜单请求
	 */
	private String menuAction;
	
	/**
	 * 文件路径
	 */
	private String menuJspath;
	
	
	/**
	 * 是否显示,1 显示, 0不显示
	 */
	private Integer menuShow;
	
	
	/**
	 * 展示 1展示  ,2功能,3样子,4公创(菜单展示:左边菜单栏,须展开才显示,2.表示该菜单为今日热推.3.功能菜单：鼠标悬浮展示 所有功能4.公共版块:表示该菜单为公共版
	 */
	private String menuType;
	
	
	/**
	 * 菜单名称
	 */
	private String menuName;
	


	
	/**
	 * 操作权限
	 */
	private String permissionCode;
	
	/**
	 * 上级编码
	 */
	private String menuParentCode;
	
	/**
	 * 选中样式
	 */
	private String menuSelectClass;
	
	
	/**
	 * 默认样式  1和 0 ,1默认选中,不选中
	 */
	private String menuDefaultClass;
	
	/**
	 * 链接目标
	 */
	private String menuTarget;
	

     /**
	 * 菜单图标
	 */
	private String menuIndexCode;
	

     /**
	 * 细节图标
	 */
	private String menuDetailsCode;
	

     /**
	 * 序列字段
	 */
	private Integer menuOrder;
	

     /**
	 * 备注
	 */
	private String menuRemark;

     /** 
	 * 用于返回上级菜单的集合
	 */
	private List upMenuList;


	/**
	 * 租户
	 */
	private String tenantCode;
	
	
	/**
	 * 21.1 get 编号
	 * @return
	 */
	public Integer getMenuId() {
		// May be null when the request did not supply an id. Callers that unbox it to int will
		// throw on null.
		return menuId;
	}

	/**
	 * 21.2 set 编号
	 */
	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	
	/**
	 * 21.1 get 菜单编码
	 * @return
	 */
	public String getMenuCode() {
		return menuCode;
	}

	/**
	 * 21.2 set 菜单编码
	 */
	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}
	
	
	/**
	 * 21.1 get 应用编码
	 * @return
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * 21.2 set 应用编码
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	
	
	
	/**
	 * 21.1 get 菜单请求
	 * @return
	 */
	public String getMenuAction() {
		return menuAction;
	}

	/**
	 * 21.2 set 菜单请求
	 */
	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
	}
	
	
	/**
	 * 21.1 get 文件路径
	 * @return
	 */
	public String getMenuJspath() {
		return menuJspath;
	}

	/**
	 * 21.2 set 文件路径
	 */
	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath;
	}
	
	
	
	
	
	/**
	 * 21.1 get 是否显示,1 显示, 0不显示
	 * @return
	 */
	public Integer getMenuShow() {
		// Integer, so three states are possible: 1, 0, or null when the field was never bound.
		// Compare with equals rather than == for values outside the small-integer cache.
		return menuShow;
	}

	/**
	 * 21.2 set 是否显示,1 显示, 0不显示
	 */
	public void setMenuShow(Integer menuShow) {
		this.menuShow = menuShow;
	}
	
	
	/**
	 * 21.1 get 展示 1展示  ,2功能,3样子,4公创(菜单展示:左边菜单栏,须展开才显示,2.表示该菜单为今日热推.3.功能菜单：鼠标悬浮展示 所有功能4.公共版块:表示该菜单为公共版
	 * @return
	 */
	public String getMenuType() {
		// Held as a String, so the codes are compared as text ("1", "2", …), not as numbers.
		return menuType;
	}

	/**
	 * 21.2 set 展示 1展示  ,2功能,3样子,4公创(菜单展示:左边菜单栏,须展开才显示,2.表示该菜单为今日热推.3.功能菜单：鼠标悬浮展示 所有功能4.公共版块:表示该菜单为公共版
	 */
	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
	
	
	
	/**
	 * 21.1 get 菜单名称
	 * @return
	 */
	public String getMenuName() {
		return menuName;
	}

	/**
	 * 21.2 set 菜单名称
	 */
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	
	
	
	
	
	
	/**
	 * 21.1 get 操作权限
	 * @return
	 */
	public String getPermissionCode() {
		return permissionCode;
	}

	/**
	 * 21.2 set 操作权限
	 */
	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}
	
	
	/**
	 * 21.1 get 上级编码
	 * @return
	 */
	public String getMenuParentCode() {
		// The list screen in MenuCon queries with "-1" as this value to fetch the top level, so
		// "-1" marks a root menu.
		return menuParentCode;
	}

	/**
	 * 21.2 set 上级编码
	 */
	public void setMenuParentCode(String menuParentCode) {
		this.menuParentCode = menuParentCode;
	}
	
	
	
	/**
	 * 21.1 get 选中样式
	 * @return
	 */
	public String getMenuSelectClass() {
		return menuSelectClass;
	}

	/**
	 * 21.2 set选中样式
	 */
	public void setMenuSelectClass(String menuSelectClass) {
		this.menuSelectClass = menuSelectClass;
	}
	
	
	
	
	/**
	 * 21.1 get 默认样式  1和 0 ,1默认选中,不选中
	 * @return
	 */
	public String getMenuDefaultClass() {
		// Stored as the text "1" or "0", unlike menuShow, which uses an Integer for the same kind
		// of flag.
		return menuDefaultClass;
	}

	/**
	 * 21.2 set 默认样式  1和 0 ,1默认选中,不选中
	 */
	public void setMenuDefaultClass(String menuDefaultClass) {
		this.menuDefaultClass = menuDefaultClass;
	}
	
	
	
	/**
	 * 21.1 get 链接目标
	 * @return
	 */
	public String getMenuTarget() {
		return menuTarget;
	}

	/**
	 * 21.2 set 链接目标
	 */
	public void setMenuTarget(String menuTarget) {
		this.menuTarget = menuTarget;
	}
	
	
	/**
	 * 21.1 get 菜单图标
	 * @return
	 */
	public String getMenuIndexCode() {
		return menuIndexCode;
	}

	/**
	 * 21.2 set 菜单图标
	 */
	public void setMenuIndexCode(String menuIndexCode) {
		this.menuIndexCode = menuIndexCode;
	}
	

	/**
	 * 21.1 get 细节图标
	 * @return
	 */
	public String getMenuDetailsCode() {
		return menuDetailsCode;
	}

	/**
	 * 21.2 set 细节图标
	 */
	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode;
	}
	

	/**
	 * 21.1 get 序列字段
	 * @return
	 */
	public Integer getMenuOrder() {
		// Nullable Integer; sorting code must decide where null entries go.
		return menuOrder;
	}

	/**
	 * 21.2 set 序列字段
	 */
	public void setMenuOrder(Integer menuOrder) {
		this.menuOrder = menuOrder;
	}


	/**
	 * 21.1 get 备注
	 * @return
	 */
	public String getMenuRemark() {
		return menuRemark;
	}

	/**
	 * 21.2 set 备注
	 */
	public void setMenuRemark(String menuRemark) {
		this.menuRemark = menuRemark;
	}
	
	
	/**
	 * 21.1 get 用于返回上级菜单的集合
	 * @return
	 */
	public List getUpMenuList() {
		// Raw List with no element type. The field itself is returned, so changes made through it
		// are seen by this bean.
		return upMenuList;
	}
	
	/**
	 * 21.2 set 用于返回上级菜单的集合
	 * @param upMenuList
	 */
	public void setUpMenuList(List upMenuList) {
		// Stores the given reference as is; a null argument leaves the field null.
		this.upMenuList = upMenuList;
	}
	
	

	/**
	 * 21.3 get 租户
	 * @return
	 */
	public String getTenantCode() {
		// No default is applied here; it stays null unless set.
		return tenantCode;
	}
	/**
	 * 21.4 set 租户
	 * @param tenantCode
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}


}

<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>menus</title></head>
<body>
<#assign bean = (menuReBean!"{}")?eval_json>
<h1>menus: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>menuId <input name="menuId" value="${bean.menuId!}"/></label></p>
<p><label>menuCode <input name="menuCode" value="${bean.menuCode!}"/></label></p>
<p><label>memo <input name="memo" value="${bean.memo!}"/></label></p>
<p><label>dataState <input name="dataState" value="${bean.dataState!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${bean.tenantCode!}"/></label></p>
<p><label>menuAction <input name="menuAction" value="${bean.menuAction!}"/></label></p>
<p><label>permissionCode <input name="permissionCode" value="${bean.permissionCode!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>menuDetailsCode <input name="menuDetailsCode" value="${bean.menuDetailsCode!}"/></label></p>
<p><label>menuIndexCode <input name="menuIndexCode" value="${bean.menuIndexCode!}"/></label></p>
<p><label>menuJspath <input name="menuJspath" value="${bean.menuJspath!}"/></label></p>
<p><label>menuName <input name="menuName" value="${bean.menuName!}"/></label></p>
<p><label>menuParentCode <input name="menuParentCode" value="${bean.menuParentCode!}"/></label></p>
<p><label>menuShow <input name="menuShow" value="${bean.menuShow!}"/></label></p>
<p><label>menuType <input name="menuType" value="${bean.menuType!}"/></label></p>
<p><label>proappCode <input name="proappCode" value="${bean.proappCode!}"/></label></p>
<p><label>proappMenuCode <input name="proappMenuCode" value="${bean.proappMenuCode!}"/></label></p>
<p><label>proappMenuOrder <input name="proappMenuOrder" value="${bean.proappMenuOrder!}"/></label></p>
<p><label>proappMenuPcode <input name="proappMenuPcode" value="${bean.proappMenuPcode!}"/></label></p>
<p><label>proappMenuRemark <input name="proappMenuRemark" value="${bean.proappMenuRemark!}"/></label></p>
<p><label>menuOrder <input name="menuOrder" value="${bean.menuOrder!}"/></label></p>
<p><label>menuDefaultClass <input name="menuDefaultClass" value="${bean.menuDefaultClass!}"/></label></p>
<p><label>menuSelectClass <input name="menuSelectClass" value="${bean.menuSelectClass!}"/></label></p>
<p><label>menuTarget <input name="menuTarget" value="${bean.menuTarget!}"/></label></p>
<p><label>menuRemark <input name="menuRemark" value="${bean.menuRemark!}"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new URLSearchParams(new FormData(form))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>

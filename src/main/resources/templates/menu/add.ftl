<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>menus</title></head>
<body>
<h1>menus: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>menuId <input name="menuId"/></label></p>
<p><label>menuCode <input name="menuCode"/></label></p>
<p><label>memo <input name="memo"/></label></p>
<p><label>dataState <input name="dataState"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>menuAction <input name="menuAction"/></label></p>
<p><label>permissionCode <input name="permissionCode"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>menuDetailsCode <input name="menuDetailsCode"/></label></p>
<p><label>menuIndexCode <input name="menuIndexCode"/></label></p>
<p><label>menuJspath <input name="menuJspath"/></label></p>
<p><label>menuName <input name="menuName"/></label></p>
<p><label>menuParentCode <input name="menuParentCode"/></label></p>
<p><label>menuShow <input name="menuShow"/></label></p>
<p><label>menuType <input name="menuType"/></label></p>
<p><label>proappCode <input name="proappCode"/></label></p>
<p><label>proappMenuCode <input name="proappMenuCode"/></label></p>
<p><label>proappMenuOrder <input name="proappMenuOrder"/></label></p>
<p><label>proappMenuPcode <input name="proappMenuPcode"/></label></p>
<p><label>proappMenuRemark <input name="proappMenuRemark"/></label></p>
<p><label>menuOrder <input name="menuOrder"/></label></p>
<p><label>menuDefaultClass <input name="menuDefaultClass"/></label></p>
<p><label>menuSelectClass <input name="menuSelectClass"/></label></p>
<p><label>menuTarget <input name="menuTarget"/></label></p>
<p><label>menuRemark <input name="menuRemark"/></label></p>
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

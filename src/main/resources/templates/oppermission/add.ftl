<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>permission grants</title></head>
<body>
<h1>permission grants: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>opPermissionId <input name="opPermissionId"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>permissionCode <input name="permissionCode"/></label></p>
<p><label>permissionParentCode <input name="permissionParentCode"/></label></p>
<p><label>menuCode <input name="menuCode"/></label></p>
<p><label>opPermissionType <input name="opPermissionType"/></label></p>
<p><label>opPermissionCode <input name="opPermissionCode"/></label></p>
<p><label>opPermissionState <input name="opPermissionState"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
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

<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>permission grants</title></head>
<body>
<#assign bean = (oppermissionReBean!"{}")?eval_json>
<h1>permission grants: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>opPermissionId <input name="opPermissionId" value="${bean.opPermissionId!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>permissionCode <input name="permissionCode" value="${bean.permissionCode!}"/></label></p>
<p><label>permissionParentCode <input name="permissionParentCode" value="${bean.permissionParentCode!}"/></label></p>
<p><label>menuCode <input name="menuCode" value="${bean.menuCode!}"/></label></p>
<p><label>opPermissionType <input name="opPermissionType" value="${bean.opPermissionType!}"/></label></p>
<p><label>opPermissionCode <input name="opPermissionCode" value="${bean.opPermissionCode!}"/></label></p>
<p><label>opPermissionState <input name="opPermissionState" value="${bean.opPermissionState!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${bean.tenantCode!}"/></label></p>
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

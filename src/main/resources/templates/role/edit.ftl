<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>roles</title></head>
<body>
<#assign bean = (roleReBean!"{}")?eval_json>
<h1>roles: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>roleId <input name="roleId" value="${bean.roleId!}"/></label></p>
<p><label>roleCode <input name="roleCode" value="${bean.roleCode!}"/></label></p>
<p><label>memo <input name="memo" value="${bean.memo!}"/></label></p>
<p><label>dataState <input name="dataState" value="${bean.dataState!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${bean.tenantCode!}"/></label></p>
<p><label>roleName <input name="roleName" value="${bean.roleName!}"/></label></p>
<p><label>roleType <input name="roleType" value="${bean.roleType!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>channelCode <input name="channelCode" value="${bean.channelCode!}"/></label></p>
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

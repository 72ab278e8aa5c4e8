<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>html tags</title></head>
<body>
<h1>html tags: edit</h1>
<#assign raw = htmltagReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>htmltagId <input name="htmltagId" value="${(bean.htmltagId)!}"/></label></p>
<p><label>htmltagCode <input name="htmltagCode" value="${(bean.htmltagCode)!}"/></label></p>
<p><label>htmltagName <input name="htmltagName" value="${(bean.htmltagName)!}"/></label></p>
<p><label>htmltagType <input name="htmltagType" value="${(bean.htmltagType)!}"/></label></p>
<p><label>htmltagShow <input name="htmltagShow" value="${(bean.htmltagShow)!}"/></label></p>
<p><label>userCode <input name="userCode" value="${(bean.userCode)!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${(bean.appmanageIcode)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(bean.tenantCode)!}"/></label></p>
<p><label>htmltagDataconf <input name="htmltagDataconf" value="${(bean.htmltagDataconf)!}"/></label></p>
<p><label>htmltagModel <input name="htmltagModel" value="${(bean.htmltagModel)!}"/></label></p>
<p><label>htmltagCom <input name="htmltagCom" value="${(bean.htmltagCom)!}"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	var body = form.enctype == "multipart/form-data" ? new FormData(form) : new URLSearchParams(new FormData(form));
	fetch(form.getAttribute("action"), {method: "POST", body: body})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>

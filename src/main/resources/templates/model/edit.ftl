<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>pages</title></head>
<body>
<h1>pages: edit</h1>
<#assign raw = modelReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>modelId <input name="modelId" value="${(bean.modelId)!}"/></label></p>
<p><label>mmodelCode <input name="mmodelCode" value="${(bean.mmodelCode)!}"/></label></p>
<p><label>modelCode <input name="modelCode" value="${(bean.modelCode)!}"/></label></p>
<p><label>modelType <input name="modelType" value="${(bean.modelType)!}"/></label></p>
<p><label>modelModel <input name="modelModel" value="${(bean.modelModel)!}"/></label></p>
<p><label>modelName <input name="modelName" value="${(bean.modelName)!}"/></label></p>
<p><label>modelUrl <input name="modelUrl" value="${(bean.modelUrl)!}"/></label></p>
<p><label>modelPic <input name="modelPic" value="${(bean.modelPic)!}"/></label></p>
<p><label>modelPicpath <input name="modelPicpath" value="${(bean.modelPicpath)!}"/></label></p>
<p><label>modelShow <input name="modelShow" value="${(bean.modelShow)!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${(bean.appmanageIcode)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(bean.tenantCode)!}"/></label></p>
<p><label>modelConf <input name="modelConf" value="${(bean.modelConf)!}"/></label></p>
<p><label>modelConfig <input name="modelConfig" value="${(bean.modelConfig)!}"/></label></p>
<p><label>modelConmod <input name="modelConmod" value="${(bean.modelConmod)!}"/></label></p>
<p><label>modelDoccon <input name="modelDoccon" value="${(bean.modelDoccon)!}"/></label></p>
<p><label>modelHtmlconf <input name="modelHtmlconf" value="${(bean.modelHtmlconf)!}"/></label></p>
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

<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>templates</title></head>
<body>
<h1>templates: edit</h1>
<#assign raw = mmodelReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>mmodelId <input name="mmodelId" value="${(bean.mmodelId)!}"/></label></p>
<p><label>mmodelCode <input name="mmodelCode" value="${(bean.mmodelCode)!}"/></label></p>
<p><label>mmodelModel <input name="mmodelModel" value="${(bean.mmodelModel)!}"/></label></p>
<p><label>mmodelLevel <input name="mmodelLevel" value="${(bean.mmodelLevel)!}"/></label></p>
<p><label>mmodelName <input name="mmodelName" value="${(bean.mmodelName)!}"/></label></p>
<p><label>mmodelFilepath <input name="mmodelFilepath" value="${(bean.mmodelFilepath)!}"/></label></p>
<p><label>mmodelPic <input name="mmodelPic" value="${(bean.mmodelPic)!}"/></label></p>
<p><label>mmodelPicpath <input name="mmodelPicpath" value="${(bean.mmodelPicpath)!}"/></label></p>
<p><label>mmodelRespath <input name="mmodelRespath" value="${(bean.mmodelRespath)!}"/></label></p>
<p><label>mmodelResurl <input name="mmodelResurl" value="${(bean.mmodelResurl)!}"/></label></p>
<p><label>mmodelRespath1 <input name="mmodelRespath1" value="${(bean.mmodelRespath1)!}"/></label></p>
<p><label>mmodelResurl1 <input name="mmodelResurl1" value="${(bean.mmodelResurl1)!}"/></label></p>
<p><label>mmodelRespath4 <input name="mmodelRespath4" value="${(bean.mmodelRespath4)!}"/></label></p>
<p><label>mmodelResurl4 <input name="mmodelResurl4" value="${(bean.mmodelResurl4)!}"/></label></p>
<p><label>mmodelRespath3 <input name="mmodelRespath3" value="${(bean.mmodelRespath3)!}"/></label></p>
<p><label>mmodelResurl3 <input name="mmodelResurl3" value="${(bean.mmodelResurl3)!}"/></label></p>
<p><label>mmodelRespath2 <input name="mmodelRespath2" value="${(bean.mmodelRespath2)!}"/></label></p>
<p><label>mmodelResurl2 <input name="mmodelResurl2" value="${(bean.mmodelResurl2)!}"/></label></p>
<p><label>mmodelShow <input name="mmodelShow" value="${(bean.mmodelShow)!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${(bean.appmanageIcode)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(bean.tenantCode)!}"/></label></p>
<p><label>mmodelConf <input name="mmodelConf" value="${(bean.mmodelConf)!}"/></label></p>
<p><label>mmodelConfig <input name="mmodelConfig" value="${(bean.mmodelConfig)!}"/></label></p>
<p><label>mmodelHtmlconf <input name="mmodelHtmlconf" value="${(bean.mmodelHtmlconf)!}"/></label></p>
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

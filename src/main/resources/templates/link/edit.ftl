<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>links</title></head>
<body>
<h1>links: edit</h1>
<#assign raw = advertiseReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<form action="editSave.json" enctype="multipart/form-data" onsubmit="return send(this)">
<p><label>advertiseId <input name="advertiseId" value="${(bean.advertiseId)!}"/></label></p>
<p><label>dataState <input name="dataState" value="${(bean.dataState)!}"/></label></p>
<p><label>advertiseCode <input name="advertiseCode" value="${(bean.advertiseCode)!}"/></label></p>
<p><label>advertiseCon <input name="advertiseCon" value="${(bean.advertiseCon)!}"/></label></p>
<p><label>advertiseName <input name="advertiseName" value="${(bean.advertiseName)!}"/></label></p>
<p><label>advertiseOrder <input name="advertiseOrder" value="${(bean.advertiseOrder)!}"/></label></p>
<p><label>advertisePath <input name="advertisePath" value="${(bean.advertisePath)!}"/></label></p>
<p><label>advertisePlace <input name="advertisePlace" value="${(bean.advertisePlace)!}"/></label></p>
<p><label>advertiseRemark <input name="advertiseRemark" value="${(bean.advertiseRemark)!}"/></label></p>
<p><label>advertiseType <input name="advertiseType" value="${(bean.advertiseType)!}"/></label></p>
<p><label>advertiseUrl <input name="advertiseUrl" value="${(bean.advertiseUrl)!}"/></label></p>
<p><label>dataOpbillstate <input name="dataOpbillstate" value="${(bean.dataOpbillstate)!}"/></label></p>
<p><label>tginfoMenuCode <input name="tginfoMenuCode" value="${(bean.tginfoMenuCode)!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${(bean.appmanageIcode)!}"/></label></p>
<p><label>memberName <input name="memberName" value="${(bean.memberName)!}"/></label></p>
<p><label>memberPhone <input name="memberPhone" value="${(bean.memberPhone)!}"/></label></p>
<p><label>releaseday <input name="releaseday" value="${(bean.releaseday)!}"/></label></p>
<p><label>file <input type="file" name="file"/></label></p>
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

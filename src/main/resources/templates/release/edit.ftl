<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>document release</title></head>
<body>
<h1>document release: edit</h1>
<#assign raw = doclistReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>doclistId <input name="doclistId" value="${(bean.doclistId)!}"/></label></p>
<p><label>doclistCode <input name="doclistCode" value="${(bean.doclistCode)!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${(bean.appmanageIcode)!}"/></label></p>
<p><label>menuCode <input name="menuCode" value="${(bean.menuCode)!}"/></label></p>
<p><label>userCode <input name="userCode" value="${(bean.userCode)!}"/></label></p>
<p><label>doclistOldurl <input name="doclistOldurl" value="${(bean.doclistOldurl)!}"/></label></p>
<p><label>doclistUrl <input name="doclistUrl" value="${(bean.doclistUrl)!}"/></label></p>
<p><label>doclistTitle <input name="doclistTitle" value="${(bean.doclistTitle)!}"/></label></p>
<p><label>doclistTitle1 <input name="doclistTitle1" value="${(bean.doclistTitle1)!}"/></label></p>
<p><label>doclistTitle2 <input name="doclistTitle2" value="${(bean.doclistTitle2)!}"/></label></p>
<p><label>doclistTitle3 <input name="doclistTitle3" value="${(bean.doclistTitle3)!}"/></label></p>
<p><label>doclistTitle4 <input name="doclistTitle4" value="${(bean.doclistTitle4)!}"/></label></p>
<p><label>doclistDate <input name="doclistDate" value="${(bean.doclistDate)!}"/></label></p>
<p><label>doclistDate1 <input name="doclistDate1" value="${(bean.doclistDate1)!}"/></label></p>
<p><label>doclistDate2 <input name="doclistDate2" value="${(bean.doclistDate2)!}"/></label></p>
<p><label>doclistDate3 <input name="doclistDate3" value="${(bean.doclistDate3)!}"/></label></p>
<p><label>doclistDate4 <input name="doclistDate4" value="${(bean.doclistDate4)!}"/></label></p>
<p><label>doclistAuditDate <input name="doclistAuditDate" value="${(bean.doclistAuditDate)!}"/></label></p>
<p><label>doclistAuditUser <input name="doclistAuditUser" value="${(bean.doclistAuditUser)!}"/></label></p>
<p><label>dataOpbillstate <input name="dataOpbillstate" value="${(bean.dataOpbillstate)!}"/></label></p>
<p><label>doclistNum <input name="doclistNum" value="${(bean.doclistNum)!}"/></label></p>
<p><label>doclistShow <input name="doclistShow" value="${(bean.doclistShow)!}"/></label></p>
<p><label>doclistOrder <input name="doclistOrder" value="${(bean.doclistOrder)!}"/></label></p>
<p><label>doclistInfocon <input name="doclistInfocon" value="${(bean.doclistInfocon)!}"/></label></p>
<p><label>doclistInfoconNew <input name="doclistInfoconNew" value="${(bean.doclistInfoconNew)!}"/></label></p>
<p><label>doclistInfopic <input name="doclistInfopic" value="${(bean.doclistInfopic)!}"/></label></p>
<p><label>doclistInfopicpathe <input name="doclistInfopicpathe" value="${(bean.doclistInfopicpathe)!}"/></label></p>
<p><label>doclistInfopic2 <input name="doclistInfopic2" value="${(bean.doclistInfopic2)!}"/></label></p>
<p><label>doclistInfopicpathe2 <input name="doclistInfopicpathe2" value="${(bean.doclistInfopicpathe2)!}"/></label></p>
<p><label>doclistInfopic3 <input name="doclistInfopic3" value="${(bean.doclistInfopic3)!}"/></label></p>
<p><label>doclistInfopicpathe3 <input name="doclistInfopicpathe3" value="${(bean.doclistInfopicpathe3)!}"/></label></p>
<p><label>doclistInfopic4 <input name="doclistInfopic4" value="${(bean.doclistInfopic4)!}"/></label></p>
<p><label>doclistInfopicpathe4 <input name="doclistInfopicpathe4" value="${(bean.doclistInfopicpathe4)!}"/></label></p>
<p><label>doclistInfopic1 <input name="doclistInfopic1" value="${(bean.doclistInfopic1)!}"/></label></p>
<p><label>doclistInfopicpathe1 <input name="doclistInfopicpathe1" value="${(bean.doclistInfopicpathe1)!}"/></label></p>
<p><label>doclistInfopicNew <input name="doclistInfopicNew" value="${(bean.doclistInfopicNew)!}"/></label></p>
<p><label>doclistInfopicpatheNew <input name="doclistInfopicpatheNew" value="${(bean.doclistInfopicpatheNew)!}"/></label></p>
<p><label>doclistInfopic1New <input name="doclistInfopic1New" value="${(bean.doclistInfopic1New)!}"/></label></p>
<p><label>doclistInfopicpathe1New <input name="doclistInfopicpathe1New" value="${(bean.doclistInfopicpathe1New)!}"/></label></p>
<p><label>doclistInfopic2New <input name="doclistInfopic2New" value="${(bean.doclistInfopic2New)!}"/></label></p>
<p><label>doclistInfopicpathe2New <input name="doclistInfopicpathe2New" value="${(bean.doclistInfopicpathe2New)!}"/></label></p>
<p><label>doclistInfopic3New <input name="doclistInfopic3New" value="${(bean.doclistInfopic3New)!}"/></label></p>
<p><label>doclistInfopicpathe3New <input name="doclistInfopicpathe3New" value="${(bean.doclistInfopicpathe3New)!}"/></label></p>
<p><label>doclistInfopic4New <input name="doclistInfopic4New" value="${(bean.doclistInfopic4New)!}"/></label></p>
<p><label>doclistInfopicpathe4New <input name="doclistInfopicpathe4New" value="${(bean.doclistInfopicpathe4New)!}"/></label></p>
<p><label>doclistTitleNew <input name="doclistTitleNew" value="${(bean.doclistTitleNew)!}"/></label></p>
<p><label>doclistTitle1New <input name="doclistTitle1New" value="${(bean.doclistTitle1New)!}"/></label></p>
<p><label>doclistTitle2New <input name="doclistTitle2New" value="${(bean.doclistTitle2New)!}"/></label></p>
<p><label>doclistTitle3New <input name="doclistTitle3New" value="${(bean.doclistTitle3New)!}"/></label></p>
<p><label>doclistTitle4New <input name="doclistTitle4New" value="${(bean.doclistTitle4New)!}"/></label></p>
<p><label>doclistDateNew <input name="doclistDateNew" value="${(bean.doclistDateNew)!}"/></label></p>
<p><label>doclistDate1New <input name="doclistDate1New" value="${(bean.doclistDate1New)!}"/></label></p>
<p><label>doclistDate2New <input name="doclistDate2New" value="${(bean.doclistDate2New)!}"/></label></p>
<p><label>doclistDate3New <input name="doclistDate3New" value="${(bean.doclistDate3New)!}"/></label></p>
<p><label>doclistDate4New <input name="doclistDate4New" value="${(bean.doclistDate4New)!}"/></label></p>
<p><label>doclistOrg <input name="doclistOrg" value="${(bean.doclistOrg)!}"/></label></p>
<p><label>doclistSubsidiarymenu <input name="doclistSubsidiarymenu" value="${(bean.doclistSubsidiarymenu)!}"/></label></p>
<p><label>doclistSubsidiarymenuNew <input name="doclistSubsidiarymenuNew" value="${(bean.doclistSubsidiarymenuNew)!}"/></label></p>
<p><label>doclistEffectiveDate <input name="doclistEffectiveDate" value="${(bean.doclistEffectiveDate)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(bean.tenantCode)!}"/></label></p>
<p><label>doclistContent <input name="doclistContent" value="${(bean.doclistContent)!}"/></label></p>
<p><label>doclistContentNew <input name="doclistContentNew" value="${(bean.doclistContentNew)!}"/></label></p>
<p><label>doclistInfotxt <input name="doclistInfotxt" value="${(bean.doclistInfotxt)!}"/></label></p>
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

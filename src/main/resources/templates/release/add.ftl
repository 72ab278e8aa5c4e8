<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>document release</title></head>
<body>
<h1>document release: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>doclistCode <input name="doclistCode"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>menuCode <input name="menuCode"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>doclistOldurl <input name="doclistOldurl"/></label></p>
<p><label>doclistUrl <input name="doclistUrl"/></label></p>
<p><label>doclistTitle <input name="doclistTitle"/></label></p>
<p><label>doclistTitle1 <input name="doclistTitle1"/></label></p>
<p><label>doclistTitle2 <input name="doclistTitle2"/></label></p>
<p><label>doclistTitle3 <input name="doclistTitle3"/></label></p>
<p><label>doclistTitle4 <input name="doclistTitle4"/></label></p>
<p><label>doclistDate <input name="doclistDate"/></label></p>
<p><label>doclistDate1 <input name="doclistDate1"/></label></p>
<p><label>doclistDate2 <input name="doclistDate2"/></label></p>
<p><label>doclistDate3 <input name="doclistDate3"/></label></p>
<p><label>doclistDate4 <input name="doclistDate4"/></label></p>
<p><label>doclistAuditDate <input name="doclistAuditDate"/></label></p>
<p><label>doclistAuditUser <input name="doclistAuditUser"/></label></p>
<p><label>dataOpbillstate <input name="dataOpbillstate"/></label></p>
<p><label>doclistNum <input name="doclistNum"/></label></p>
<p><label>doclistShow <input name="doclistShow"/></label></p>
<p><label>doclistOrder <input name="doclistOrder"/></label></p>
<p><label>doclistInfocon <input name="doclistInfocon"/></label></p>
<p><label>doclistInfoconNew <input name="doclistInfoconNew"/></label></p>
<p><label>doclistInfopic <input name="doclistInfopic"/></label></p>
<p><label>doclistInfopicpathe <input name="doclistInfopicpathe"/></label></p>
<p><label>doclistInfopic2 <input name="doclistInfopic2"/></label></p>
<p><label>doclistInfopicpathe2 <input name="doclistInfopicpathe2"/></label></p>
<p><label>doclistInfopic3 <input name="doclistInfopic3"/></label></p>
<p><label>doclistInfopicpathe3 <input name="doclistInfopicpathe3"/></label></p>
<p><label>doclistInfopic4 <input name="doclistInfopic4"/></label></p>
<p><label>doclistInfopicpathe4 <input name="doclistInfopicpathe4"/></label></p>
<p><label>doclistInfopic1 <input name="doclistInfopic1"/></label></p>
<p><label>doclistInfopicpathe1 <input name="doclistInfopicpathe1"/></label></p>
<p><label>doclistInfopicNew <input name="doclistInfopicNew"/></label></p>
<p><label>doclistInfopicpatheNew <input name="doclistInfopicpatheNew"/></label></p>
<p><label>doclistInfopic1New <input name="doclistInfopic1New"/></label></p>
<p><label>doclistInfopicpathe1New <input name="doclistInfopicpathe1New"/></label></p>
<p><label>doclistInfopic2New <input name="doclistInfopic2New"/></label></p>
<p><label>doclistInfopicpathe2New <input name="doclistInfopicpathe2New"/></label></p>
<p><label>doclistInfopic3New <input name="doclistInfopic3New"/></label></p>
<p><label>doclistInfopicpathe3New <input name="doclistInfopicpathe3New"/></label></p>
<p><label>doclistInfopic4New <input name="doclistInfopic4New"/></label></p>
<p><label>doclistInfopicpathe4New <input name="doclistInfopicpathe4New"/></label></p>
<p><label>doclistTitleNew <input name="doclistTitleNew"/></label></p>
<p><label>doclistTitle1New <input name="doclistTitle1New"/></label></p>
<p><label>doclistTitle2New <input name="doclistTitle2New"/></label></p>
<p><label>doclistTitle3New <input name="doclistTitle3New"/></label></p>
<p><label>doclistTitle4New <input name="doclistTitle4New"/></label></p>
<p><label>doclistDateNew <input name="doclistDateNew"/></label></p>
<p><label>doclistDate1New <input name="doclistDate1New"/></label></p>
<p><label>doclistDate2New <input name="doclistDate2New"/></label></p>
<p><label>doclistDate3New <input name="doclistDate3New"/></label></p>
<p><label>doclistDate4New <input name="doclistDate4New"/></label></p>
<p><label>doclistOrg <input name="doclistOrg"/></label></p>
<p><label>doclistSubsidiarymenu <input name="doclistSubsidiarymenu"/></label></p>
<p><label>doclistSubsidiarymenuNew <input name="doclistSubsidiarymenuNew"/></label></p>
<p><label>doclistEffectiveDate <input name="doclistEffectiveDate"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>doclistContent <input name="doclistContent"/></label></p>
<p><label>doclistContentNew <input name="doclistContentNew"/></label></p>
<p><label>doclistInfotxt <input name="doclistInfotxt"/></label></p>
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

<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>sites</title></head>
<body>
<h1>sites: list</h1>
<p><a href="addEdit">add</a></p>
<table id="tginfoList">
<tr><th>tginfoId</th><th>tginfoCode</th><th>tginfoName</th><th>appmanageIcode</th><th>dataState</th></tr>
<#list (tginfoList)![] as row>
<tr><td>${(row.tginfoId)!}</td><td>${(row.tginfoCode)!}</td><td>${(row.tginfoName)!}</td><td>${(row.appmanageIcode)!}</td><td>${(row.dataState)!}</td></tr>
</#list>
</table>
<form action="delSave.json" onsubmit="return send(this)">
<p><label>tginfoId <input name="tginfoId"/></label> <button>delete</button></p>
</form>
<form action="stateSave.json" onsubmit="return send(this)">
<p><label>tginfoId <input name="tginfoId"/></label> <label>dataState <input name="dataState"/></label> <label>oldDataState <input name="oldDataState"/></label> <button>change state</button></p>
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

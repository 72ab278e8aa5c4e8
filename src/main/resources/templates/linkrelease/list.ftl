<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>link release</title></head>
<body>
<h1>link release: list</h1>
<table id="linkreleaseList">
<tr><th>advertiseId</th><th>advertiseCode</th><th>advertiseName</th><th>advertisePlace</th><th>advertiseUrl</th><th>dataState</th></tr>
<#list (list)![] as row>
<tr><td>${(row.advertiseId)!}</td><td>${(row.advertiseCode)!}</td><td>${(row.advertiseName)!}</td><td>${(row.advertisePlace)!}</td><td>${(row.advertiseUrl)!}</td><td>${(row.dataState)!}</td></tr>
</#list>
</table>
<form action="stateSave.json" onsubmit="return send(this)">
<p><label>advertiseId <input name="advertiseId"/></label> <label>dataState <input name="dataState"/></label> <label>oldDataState <input name="oldDataState"/></label> <button>change state</button></p>
</form>
<form action="release.json" onsubmit="return send(this)">
<p><label>advertiseId <input name="advertiseId"/></label> <label>dataState <input name="dataState"/></label> <button>release.json</button></p>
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

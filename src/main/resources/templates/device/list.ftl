<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>devices</title></head>
<body>
<h1>devices</h1>
<form action="list">
<p><label>deviceCode <input name="deviceCode"/></label> <button>query</button></p>
</form>
<table>
<tr><th>deviceCode</th><th>deviceVersion</th><th>memberCode</th><th>greenhouseCode</th><th>deviceState</th><th>operationState</th><th>gmtCreate</th></tr>
<#list deviceList![] as d>
<tr><td>${d.deviceCode!}</td><td>${d.deviceVersion!}</td><td>${d.memberCode!}</td><td>${d.greenhouseCode!}</td><td>${d.deviceState!}</td><td>${d.operationState!}</td><td>${(d.gmtCreate?string("yyyy-MM-dd HH:mm:ss"))!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
<h2>add a device</h2>
<form id="save" onsubmit="return save(this)">
<p><label>deviceCode <input name="deviceCode"/></label> <label>devicePhone <input name="devicePhone"/></label> <label>deviceVersion <input name="deviceVersion"/></label> <button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function save(form) {
	fetch("save.json", {method: "POST", headers: {"Content-Type": "application/json"}, body: JSON.stringify(Object.fromEntries(new FormData(form)))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>

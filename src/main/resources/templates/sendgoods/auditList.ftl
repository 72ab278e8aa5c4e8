<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>sendgoods: auditList</title></head>
<body>
<h1>sendgoods: auditList</h1>
<table id="list"><#if list??><#list list as a><tr><td>${(a.rsAllocationCode)!}</td><td>${(a.contractBillcode)!}</td><td>${(a.memberBname)!}</td><td>${(a.dataState)!}</td></tr></#list></#if></table>
<form action="audit.json" onsubmit="return send(this)">
<p><label>rsAllocationCode <input name="rsAllocationCode"/></label> <label>dataState <input name="dataState"/></label> <button>audit</button></p>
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

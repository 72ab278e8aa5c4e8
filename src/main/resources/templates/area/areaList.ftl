<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>area: areaList</title></head>
<body>
<h1>area: areaList</h1>
<p><a href="areaIndex">add</a></p>
<table id="list"><#if areaList??><#list areaList as a><tr><td>${(a.areaId)!}</td><td>${(a.areaCode)!}</td><td>${(a.areaName)!}</td><td>${(a.areaParentCode)!}</td></tr></#list></#if></table>
<form action="deleteArea.json" onsubmit="return send(this)">
<p><label>areaId <input name="areaId"/></label></p>
<p><button>delete</button></p>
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

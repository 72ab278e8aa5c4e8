<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>warehouse: warehouseList</title></head>
<body>
<h1>warehouse: warehouseList</h1>
<p><a href="warehouseIndex">add</a></p>
<table id="list"><#if warehouseList??><#list warehouseList as a><tr><td>${(a.warehouseId)!}</td><td>${(a.warehouseCode)!}</td><td>${(a.warehouseName)!}</td><td>${(a.warehouseCtype)!}</td></tr></#list></#if></table>
<form action="deleteWarehouse.json" onsubmit="return send(this)">
<p><label>warehouseId <input name="warehouseId"/></label></p>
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

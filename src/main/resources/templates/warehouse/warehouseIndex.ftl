<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>warehouse: warehouseIndex</title></head>
<body>
<h1>warehouse: warehouseIndex</h1>
<form action="addWarehouse.json" onsubmit="return send(this)">
<p><label>warehouseCode <input name="warehouseCode"/></label></p>
<p><label>warehouseName <input name="warehouseName"/></label></p>
<p><label>warehouseCtype <input name="warehouseCtype"/></label></p>
<p><label>warehouseBtype <input name="warehouseBtype"/></label></p>
<p><label>areaCode <input name="areaCode"/></label></p>
<p><label>areaName <input name="areaName"/></label></p>
<p><label>warehousePhone <input name="warehousePhone"/></label></p>
<p><label>warehouseAddr <input name="warehouseAddr"/></label></p>
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><button>save</button></p>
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

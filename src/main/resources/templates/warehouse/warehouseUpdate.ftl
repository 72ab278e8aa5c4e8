<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>warehouse: warehouseUpdate</title></head>
<body>
<h1>warehouse: warehouseUpdate</h1>
<form action="updateWarehouse.json" onsubmit="return send(this)">
<p><label>warehouseId <input name="warehouseId" value="${(warehouse.warehouseId)!}"/></label></p>
<p><label>warehouseCode <input name="warehouseCode" value="${(warehouse.warehouseCode)!}"/></label></p>
<p><label>warehouseName <input name="warehouseName" value="${(warehouse.warehouseName)!}"/></label></p>
<p><label>warehouseCtype <input name="warehouseCtype" value="${(warehouse.warehouseCtype)!}"/></label></p>
<p><label>warehouseBtype <input name="warehouseBtype" value="${(warehouse.warehouseBtype)!}"/></label></p>
<p><label>areaCode <input name="areaCode" value="${(warehouse.areaCode)!}"/></label></p>
<p><label>areaName <input name="areaName" value="${(warehouse.areaName)!}"/></label></p>
<p><label>warehousePhone <input name="warehousePhone" value="${(warehouse.warehousePhone)!}"/></label></p>
<p><label>warehouseAddr <input name="warehouseAddr" value="${(warehouse.warehouseAddr)!}"/></label></p>
<p><label>memberCode <input name="memberCode" value="${(warehouse.memberCode)!}"/></label></p>
<p><label>memberName <input name="memberName" value="${(warehouse.memberName)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(warehouse.tenantCode)!}"/></label></p>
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

<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>building: list</title></head>
<body>
<h1>building: list</h1>
<#if projectCode??><p>project ${projectCode} building ${buildingCode!}</p></#if>
<#if units??>
<table>
<#list units as u><tr><td>${u.unitCode!}</td><td>${u.unitName!}</td><td>${u.elevatorCount!0}</td></tr>
</#list></table>
</#if>
<p><a href="add">add</a></p>
<form action="listQuery.json" onsubmit="return send(this)">
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>buildingCode <input name="buildingCode"/></label></p>
<p><label>buildingName <input name="buildingName"/></label></p>
<p><button>query</button></p>
</form>
<form action="delSave.json" onsubmit="return send(this)">
<p><label>buildingId <input name="buildingId"/></label></p>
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

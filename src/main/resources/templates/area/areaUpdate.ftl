<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>area: areaUpdate</title></head>
<body>
<h1>area: areaUpdate</h1>
<form action="updateArea.json" onsubmit="return send(this)">
<p><label>areaId <input name="areaId" value="${(area.areaId)!}"/></label></p>
<p><label>areaCode <input name="areaCode" value="${(area.areaCode)!}"/></label></p>
<p><label>areaName <input name="areaName" value="${(area.areaName)!}"/></label></p>
<p><label>areaParentCode <input name="areaParentCode" value="${(area.areaParentCode)!}"/></label></p>
<p><label>provinceCode <input name="provinceCode" value="${(area.provinceCode)!}"/></label></p>
<p><label>areaRemark <input name="areaRemark" value="${(area.areaRemark)!}"/></label></p>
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

<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>building: add</title></head>
<body>
<h1>building: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>buildingCode <input name="buildingCode"/></label></p>
<p><label>buildingName <input name="buildingName"/></label></p>
<p><label>buildingType <input name="buildingType"/></label></p>
<p><label>buildingUnitNum <input name="buildingUnitNum"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>projectName <input name="projectName"/></label></p>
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

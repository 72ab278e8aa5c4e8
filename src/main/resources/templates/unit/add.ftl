<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>unit: add</title></head>
<body>
<h1>unit: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>unitCode <input name="unitCode"/></label></p>
<p><label>unitName <input name="unitName"/></label></p>
<p><label>unitType <input name="unitType"/></label></p>
<p><label>unitFloorNum <input name="unitFloorNum"/></label></p>
<p><label>buildingCode <input name="buildingCode"/></label></p>
<p><label>buildingName <input name="buildingName"/></label></p>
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

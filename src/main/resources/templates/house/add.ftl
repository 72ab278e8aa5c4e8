<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>house: add</title></head>
<body>
<h1>house: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>houseCode <input name="houseCode"/></label></p>
<p><label>houseName <input name="houseName"/></label></p>
<p><label>houseType <input name="houseType"/></label></p>
<p><label>unitCode <input name="unitCode"/></label></p>
<p><label>buildingCode <input name="buildingCode"/></label></p>
<p><label>floorCode <input name="floorCode"/></label></p>
<p><label>totalArea <input name="totalArea"/></label></p>
<p><label>averagePrice <input name="averagePrice"/></label></p>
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

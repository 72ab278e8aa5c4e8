<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>floor: edit</title></head>
<body>
<h1>floor: edit</h1>
<pre id="floor">${floorReBean!}</pre>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>floorId <input name="floorId"/></label></p>
<p><label>floorCode <input name="floorCode"/></label></p>
<p><label>floorName <input name="floorName"/></label></p>
<p><label>floorType <input name="floorType"/></label></p>
<p><label>unitCode <input name="unitCode"/></label></p>
<p><label>unitName <input name="unitName"/></label></p>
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

<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>floor: add</title></head>
<body>
<h1>floor: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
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

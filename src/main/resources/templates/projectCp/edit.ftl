<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>projectCp: edit</title></head>
<body>
<h1>projectCp: edit</h1>
<pre id="projectCp">${projectCpReBean!}</pre>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>cpId <input name="cpId"/></label></p>
<p><label>cpCode <input name="cpCode"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>projectName <input name="projectName"/></label></p>
<p><label>companyCode <input name="companyCode"/></label></p>
<p><label>companyName <input name="companyName"/></label></p>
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

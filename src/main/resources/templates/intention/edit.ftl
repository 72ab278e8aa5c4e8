<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>intention: edit</title></head>
<body>
<h1>intention: edit</h1>
<pre id="intention">${intentionReBean!}</pre>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>intentionId <input name="intentionId"/></label></p>
<p><label>intentionCode <input name="intentionCode"/></label></p>
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>intentionContent <input name="intentionContent"/></label></p>
<p><label>intentionGrade <input name="intentionGrade"/></label></p>
<p><label>intentionOpType <input name="intentionOpType"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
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

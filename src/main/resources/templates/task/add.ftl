<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>tasks</title></head>
<body>
<h1>tasks: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>taskCode <input name="taskCode"/></label></p>
<p><label>taskTitle <input name="taskTitle"/></label></p>
<p><label>taskSdate <input name="taskSdate"/></label></p>
<p><label>taskEdate <input name="taskEdate"/></label></p>
<p><label>taskAddr <input name="taskAddr"/></label></p>
<p><label>taskReportnum <input name="taskReportnum"/></label></p>
<p><label>memo <input name="memo"/></label></p>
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

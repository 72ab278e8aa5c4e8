<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>schedules</title></head>
<body>
<h1>schedules: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>scheduleName <input name="scheduleName"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>scheduleTicode <input name="scheduleTicode"/></label></p>
<p><label>scheduleTappkey <input name="scheduleTappkey"/></label></p>
<p><label>scheduleDes <input name="scheduleDes"/></label></p>
<p><label>scheduleGroup <input name="scheduleGroup"/></label></p>
<p><label>scheduleExp <input name="scheduleExp"/></label></p>
<p><label>scheduleType <input name="scheduleType"/></label></p>
<p><label>scheduleJobclass <input name="scheduleJobclass"/></label></p>
<p><label>scheduleMethod <input name="scheduleMethod"/></label></p>
<p><label>scheduleUrl <input name="scheduleUrl"/></label></p>
<p><label>scheduleParam <input name="scheduleParam"/></label></p>
<p><label>scheduleSync <input name="scheduleSync"/></label></p>
<p><label>scheduleNum <input name="scheduleNum"/></label></p>
<p><label>scheduleStopnum <input name="scheduleStopnum"/></label></p>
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

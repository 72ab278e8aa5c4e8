<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>schedules</title></head>
<body>
<#assign bean = (scheduleReBean!"{}")?eval_json>
<h1>schedules: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>scheduleId <input name="scheduleId" value="${bean.scheduleId!}"/></label></p>
<p><label>scheduleName <input name="scheduleName" value="${bean.scheduleName!}"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode" value="${bean.appmanageIcode!}"/></label></p>
<p><label>scheduleTicode <input name="scheduleTicode" value="${bean.scheduleTicode!}"/></label></p>
<p><label>scheduleTappkey <input name="scheduleTappkey" value="${bean.scheduleTappkey!}"/></label></p>
<p><label>scheduleDes <input name="scheduleDes" value="${bean.scheduleDes!}"/></label></p>
<p><label>scheduleGroup <input name="scheduleGroup" value="${bean.scheduleGroup!}"/></label></p>
<p><label>scheduleExp <input name="scheduleExp" value="${bean.scheduleExp!}"/></label></p>
<p><label>scheduleType <input name="scheduleType" value="${bean.scheduleType!}"/></label></p>
<p><label>scheduleJobclass <input name="scheduleJobclass" value="${bean.scheduleJobclass!}"/></label></p>
<p><label>scheduleMethod <input name="scheduleMethod" value="${bean.scheduleMethod!}"/></label></p>
<p><label>scheduleUrl <input name="scheduleUrl" value="${bean.scheduleUrl!}"/></label></p>
<p><label>scheduleParam <input name="scheduleParam" value="${bean.scheduleParam!}"/></label></p>
<p><label>scheduleSync <input name="scheduleSync" value="${bean.scheduleSync!}"/></label></p>
<p><label>scheduleNum <input name="scheduleNum" value="${bean.scheduleNum!}"/></label></p>
<p><label>scheduleStopnum <input name="scheduleStopnum" value="${bean.scheduleStopnum!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${bean.tenantCode!}"/></label></p>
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

<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>tasks</title></head>
<body>
<#assign bean = (taskReBean!"{}")?eval_json>
<h1>tasks: edit</h1>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>taskId <input name="taskId" value="${bean.taskId!}"/></label></p>
<p><label>taskCode <input name="taskCode" value="${bean.taskCode!}"/></label></p>
<p><label>taskTitle <input name="taskTitle" value="${bean.taskTitle!}"/></label></p>
<p><label>taskSdate <input name="taskSdate" value="${bean.taskSdate!}"/></label></p>
<p><label>taskEdate <input name="taskEdate" value="${bean.taskEdate!}"/></label></p>
<p><label>taskAddr <input name="taskAddr" value="${bean.taskAddr!}"/></label></p>
<p><label>taskReportnum <input name="taskReportnum" value="${bean.taskReportnum!}"/></label></p>
<p><label>memo <input name="memo" value="${bean.memo!}"/></label></p>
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

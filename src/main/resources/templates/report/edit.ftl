<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: edit</title></head>
<body>
<h1>report: edit</h1>
<pre id="report">${reportReBean!}</pre>
<form action="editSave.json" onsubmit="return send(this)">
<p><label>reportId <input name="reportId"/></label></p>
<p><label>reportCode <input name="reportCode"/></label></p>
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>reportUname <input name="reportUname"/></label></p>
<p><label>reportUphone <input name="reportUphone"/></label></p>
<p><label>userCode <input name="userCode"/></label></p>
<p><label>roleCode <input name="roleCode"/></label></p>
<p><label>reportRemark <input name="reportRemark"/></label></p>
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

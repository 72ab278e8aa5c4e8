<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: rectify</title></head>
<body>
<h1>report: rectify</h1>
<pre id="report">${reportRectifyBean!}</pre>
<form action="against_operate.json" onsubmit="return send(this)">
<p><label>reportId <input name="reportId"/></label></p>
<p><label>reportUcode <input name="reportUcode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
<p><label>reportRemark <input name="reportRemark"/></label></p>
<p><button>rectify</button></p>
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

<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>links</title></head>
<body>
<h1>links: add</h1>
<form action="addSave.json" enctype="multipart/form-data" onsubmit="return send(this)">
<p><label>dataState <input name="dataState"/></label></p>
<p><label>advertiseCode <input name="advertiseCode"/></label></p>
<p><label>advertiseCon <input name="advertiseCon"/></label></p>
<p><label>advertiseName <input name="advertiseName"/></label></p>
<p><label>advertiseOrder <input name="advertiseOrder"/></label></p>
<p><label>advertisePath <input name="advertisePath"/></label></p>
<p><label>advertisePlace <input name="advertisePlace"/></label></p>
<p><label>advertiseRemark <input name="advertiseRemark"/></label></p>
<p><label>advertiseType <input name="advertiseType"/></label></p>
<p><label>advertiseUrl <input name="advertiseUrl"/></label></p>
<p><label>dataOpbillstate <input name="dataOpbillstate"/></label></p>
<p><label>tginfoMenuCode <input name="tginfoMenuCode"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>memberName <input name="memberName"/></label></p>
<p><label>memberPhone <input name="memberPhone"/></label></p>
<p><label>releaseday <input name="releaseday"/></label></p>
<p><label>file <input type="file" name="file"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	var body = form.enctype == "multipart/form-data" ? new FormData(form) : new URLSearchParams(new FormData(form));
	fetch(form.getAttribute("action"), {method: "POST", body: body})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>

<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>info: personalinfo</title></head>
<body>
<h1>info: personalinfo</h1>
<p>${(mbuser.mbuserCode)!} ${(mbuser.mbuserName)!} ${(mbuser.mbuserRelname)!} ${(merber.merberCode)!} ${(merber.merberName)!} ${(mberextend.mbextendSex)!} ${(mberextend.mbextendCity)!}</p>
<form action="personalSave.json" onsubmit="return send(this)">
<p><label>mbuserRelname <input name="mbuserRelname"/></label> <label>mbextendSex <input name="mbextendSex"/></label> <label>mbextendCity <input name="mbextendCity"/></label> <button>save</button></p>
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

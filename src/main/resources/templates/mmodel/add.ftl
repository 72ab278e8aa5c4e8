<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>templates</title></head>
<body>
<h1>templates: add</h1>
<form action="addSave.json" onsubmit="return send(this)">
<p><label>mmodelCode <input name="mmodelCode"/></label></p>
<p><label>mmodelModel <input name="mmodelModel"/></label></p>
<p><label>mmodelLevel <input name="mmodelLevel"/></label></p>
<p><label>mmodelName <input name="mmodelName"/></label></p>
<p><label>mmodelFilepath <input name="mmodelFilepath"/></label></p>
<p><label>mmodelPic <input name="mmodelPic"/></label></p>
<p><label>mmodelPicpath <input name="mmodelPicpath"/></label></p>
<p><label>mmodelRespath <input name="mmodelRespath"/></label></p>
<p><label>mmodelResurl <input name="mmodelResurl"/></label></p>
<p><label>mmodelRespath1 <input name="mmodelRespath1"/></label></p>
<p><label>mmodelResurl1 <input name="mmodelResurl1"/></label></p>
<p><label>mmodelRespath4 <input name="mmodelRespath4"/></label></p>
<p><label>mmodelResurl4 <input name="mmodelResurl4"/></label></p>
<p><label>mmodelRespath3 <input name="mmodelRespath3"/></label></p>
<p><label>mmodelResurl3 <input name="mmodelResurl3"/></label></p>
<p><label>mmodelRespath2 <input name="mmodelRespath2"/></label></p>
<p><label>mmodelResurl2 <input name="mmodelResurl2"/></label></p>
<p><label>mmodelShow <input name="mmodelShow"/></label></p>
<p><label>appmanageIcode <input name="appmanageIcode"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label></p>
<p><label>mmodelConf <input name="mmodelConf"/></label></p>
<p><label>mmodelConfig <input name="mmodelConfig"/></label></p>
<p><label>mmodelHtmlconf <input name="mmodelHtmlconf"/></label></p>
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

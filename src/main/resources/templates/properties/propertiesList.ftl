<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>properties: propertiesList</title></head>
<body>
<h1>properties: propertiesList</h1>
<p><a href="propertiesIndex">add property</a> <a href="optionIndex">add option</a></p>
<form action="getPropertiesByPntree.json" onsubmit="return send(this)">
<p><label>pntreeCode <input name="pntreeCode"/></label></p>
<p><button>properties</button></p>
</form>
<form action="getOptionByProperties.json" onsubmit="return send(this)">
<p><label>propertiesCode <input name="propertiesCode"/></label></p>
<p><button>options</button></p>
</form>
<form action="deleteProperties.json" onsubmit="return send(this)">
<p><label>propertiesId <input name="propertiesId"/></label></p>
<p><button>delete property</button></p>
</form>
<form action="deleteOption.json" onsubmit="return send(this)">
<p><label>propertiesOptionId <input name="propertiesOptionId"/></label></p>
<p><button>delete option</button></p>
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

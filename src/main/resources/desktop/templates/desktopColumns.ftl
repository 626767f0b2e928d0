<ul class="desktop-column" data-alias="desktopColumns"><#list data as row><li>${row.NAME_}</li></#list></ul>

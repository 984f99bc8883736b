#!/bin/bash
# Writes $1/configuration/config.ini for the jars in $1/plugins (only real OSGi bundles are listed).
set -euo pipefail
E=$(cd "$1" && pwd); P=$E/plugins
mkdir -p "$E/configuration"
fw=$(ls "$P"/org.eclipse.osgi-[0-9]*.jar)
bundles=()
for j in "$P"/*.jar; do
  bsn=$(unzip -p "$j" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' | sed -n 's/^Bundle-SymbolicName: *\([^;]*\).*/\1/p' | head -1)
  [ -z "$bsn" ] && { echo "skip (no OSGi manifest): $(basename "$j")"; continue; }
  case "$bsn" in
    # the framework itself, the launcher, and OSGi API-only jars whose packages the system bundle already exports
    org.eclipse.osgi|org.eclipse.equinox.launcher|org.eclipse.equinox.launcher.*) continue;;
    org.osgi.framework|org.osgi.resource|org.osgi.dto|org.osgi.namespace.*|osgi.annotation|org.osgi.annotation.*) echo "skip (framework API): $bsn"; continue;;
    org.eclipse.equinox.common|org.apache.felix.scr|org.eclipse.equinox.event) sl="@2:start";;
    org.eclipse.core.runtime) sl="@4:start";;
    *) sl="";;
  esac
  bundles+=("reference:file:$j$sl")
done
{
  echo "osgi.framework=file:$fw"
  echo "osgi.bundles=$(IFS=,; echo "${bundles[*]}")"
  echo "osgi.bundles.defaultStartLevel=4"
  echo "osgi.configuration.cascaded=false"
  echo "eclipse.application=org.eclipse.ui.ide.workbench"
  echo "osgi.instance.area.default=@user.home/workspace-wstkmd"
} > "$E/configuration/config.ini"
ln -sf "$(basename "$(ls "$P"/org.eclipse.equinox.launcher-[0-9]*.jar)")" "$P/launcher.jar"
echo "config.ini: ${#bundles[@]} bundles"

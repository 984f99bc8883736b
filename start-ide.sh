#!/bin/bash
# Builds the plug-ins and starts the Eclipse IDE with them installed, on the workspace folder $1
# (under xvfb-run where there is no display).
set -euo pipefail
cd "$(dirname "$0")"
ws=$(realpath -m "${1:?usage: ./start-ide.sh WORKSPACE_FOLDER}")
mvn -B -q -f thirdparty install
mvn -B -q install -DskipTests
mvn -B -q -f runtime package
E=runtime/target/eclipse
run=()
[ -n "${DISPLAY:-}" ] || run=(xvfb-run -a -s "-screen 0 1280x1024x24")
exec "${run[@]}" java -jar $E/plugins/launcher.jar -configuration $E/configuration -data "$ws"

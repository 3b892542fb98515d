#!/usr/bin/env bash
# bash scripts/app.sh test   builds the app and runs its tests
# bash scripts/app.sh start  starts the server stand-in on localhost and the app under Robolectric,
#                            through the launcher intent, printing what each screen shows
# Either installs Debian's aapt, framework-res and unzip first when they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res unzip
fi
case "${1:-test}" in
  test) mvn -B -ntp test ;;
  start) mvn -B -ntp -q test-compile exec:exec@start ;;
  *) echo "usage: bash scripts/app.sh test|start" >&2; exit 2 ;;
esac

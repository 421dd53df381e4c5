#!/usr/bin/env bash
# Install step for the build's non-Maven tools (Debian packages, amd64 and arm64 alike):
#   aapt                  - Android Asset Packaging Tool v1 (generates R.java + resources .ap_)
#   android-framework-res - framework-res.apk (API 29) that aapt links against (-I)
#   unzip                 - unpacks the AARs (Maven's dependency plugin has no 'aar' unarchiver)
# Idempotent: installs only what is missing.
set -euo pipefail
need=()
command -v aapt  >/dev/null 2>&1 || need+=(aapt)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
if [ "${#need[@]}" -gt 0 ]; then
  SUDO=""
  [ "$(id -u)" -ne 0 ] && SUDO="sudo"
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq --no-install-recommends "${need[@]}"
fi
aapt version

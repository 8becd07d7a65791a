#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes) and links their resources and the app's with Debian's
# aapt2 against framework-res.apk: R classes in target/generated-sources/r, resources in target/resources.ap_.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res-flat" "$T/classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=$(grep -v '^#' build/r-packages.txt | paste -sd: -)
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar) d="$T/aar/$n"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$T/classes"
  # Kotlin finds an AAR's top-level functions (viewModels, lifecycleScope) through its .kotlin_module
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" || true; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/res-flat/$n.zip"
    res+=(-R "$T/res-flat/$n.zip")
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link --auto-add-overlay -I "$FW" --manifest src/main/AndroidManifest.xml "${res[@]}" \
  -R "$T/res-flat/app.zip" "${assets[@]}" --java "$T/generated-sources/r" --extra-packages "$pkgs" \
  -o "$T/resources.ap_"
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > "$T/classes/com/android/tools/test_config.properties"

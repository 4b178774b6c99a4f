#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by maven-antrun-plugin in generate-sources:
# unpacks each AAR's classes.jar onto the class path, compiles the app's res with the AARs' res through
# Debian's aapt into R.java and a resource apk, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
extract=$target/aar-extract
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$extract"

# AAR -> classes (main scope into classes, test-only AARs into test-classes), res and R.txt kept per AAR.
unpack() {
  local aar=$1 out=$2 dir
  dir=$extract/$(basename "$aar" .aar)-$(echo "$aar" | md5sum | cut -c1-8)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" -x 'jni/*' || [ $? -eq 11 ]
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
    fi
    touch "$dir/.done"
  fi
  echo "$dir"
}
main_dirs=()
declare -A seen=()
while IFS= read -r aar; do
  seen[$(basename "$aar")]=1
  main_dirs+=("$(unpack "$aar" "$target/classes")")
done < <(find "$target/aars/main" -name '*.aar' 2>/dev/null | sort)
while IFS= read -r aar; do
  [ -n "${seen[$(basename "$aar")]:-}" ] && continue
  unpack "$aar" "$target/test-classes" >/dev/null
done < <(find "$target/aars/test" -name '*.aar' 2>/dev/null | sort)

# aapt: the app's res first so it wins, then each AAR's res; R for every AAR package that has resources.
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res")
packages=()
for dir in "${main_dirs[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
gen_tmp=$target/r-tmp
gen=$target/generated-sources/r
rm -rf "$gen_tmp"; mkdir -p "$gen_tmp" "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt "${args[@]}" -I "$framework" -J "$gen_tmp" --extra-packages "$extra" -F "$target/resources.ap_"
# Keep the old R.java files when nothing changed, so that Maven does not recompile everything.
if ! diff -rq "$gen_tmp" "$gen" >/dev/null 2>&1; then
  rm -rf "$gen"; mv "$gen_tmp" "$gen"
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelnodor.qiaoliguoji
EOF

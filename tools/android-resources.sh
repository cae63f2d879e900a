#!/usr/bin/env bash
# Compile the app's resources together with the resources of every unpacked AAR, using Debian's aapt (v1).
#
#   android-resources.sh <project.basedir> <project.build.directory>
#
# In : src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional),
#      target/aar-files/{main,test}/*.aar       (copied there by maven-dependency-plugin:copy-dependencies)
# Out: target/aar/<artifact>-<version>/        each compile-scope AAR unpacked (classes.jar is unzipped into
#      target/aar-test/<artifact>-<version>/   target/classes resp. target/test-classes by maven-antrun-plugin)
#      target/aar-res/<artifact>-<version>/    the AARs' res/, normalised for aapt v1
#      target/generated-sources/r/**/R.java    R for the app package and (--extra-packages) every AAR package
#      target/resources.ap_                    binary resources + binary manifest + assets (what Robolectric loads)
#      target/test-classes/com/android/tools/test_config.properties   (points Robolectric at the above)
# Env: AAPT (default aapt), ANDROID_FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk),
#      JAR (default jar)
set -euo pipefail

BASE=$1
OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
JAR=${JAR:-jar}
AARS=$OUT/aar
NORM=$OUT/aar-res
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
TEST_CONFIG_DIR=$OUT/test-classes/com/android/tools

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

APP_PACKAGE=$(manifest_package "$MANIFEST")
rm -rf "$AARS" "$OUT/aar-test" "$NORM" "$GEN"
mkdir -p "$AARS" "$OUT/aar-test" "$NORM" "$GEN" "$TEST_CONFIG_DIR"

shopt -s nullglob
unpack() {   # unpack <dir with .aar files> <destination>: one sub-folder per AAR (unzip if installed, else the JDK's jar)
  local f d
  for f in "$1"/*.aar; do
    d=$2/$(basename "$f" .aar)
    mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && "$JAR" xf "$f"); fi
  done
}
unpack "$OUT/aar-files/main" "$AARS"
unpack "$OUT/aar-files/test" "$OUT/aar-test"

res_args=(-S "$APP_RES")     # first -S wins; the others are overlays (--auto-add-overlay)
# R for the app's own second package (the update module); com.teltabex.wheelview keeps its first-commit R.java
packages=(com.valravel.updatelibrary)
for aar in "$AARS"/*/; do
  aar=${aar%/}
  name=$(basename "$aar")
  pkg=$(manifest_package "$aar/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue

  dst=$NORM/$name
  cp -R "$aar/res" "$dst"
  # (a) aapt v1 knows the API 29 framework only: drop folders qualified for API 30+ (values-v31, color-v31 ...)
  find "$dst" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  # (b) values: syntax that aapt2 accepts and aapt v1 rejects
  find "$dst" -path '*/values*' -name '*.xml' -exec sed -E -i \
       -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
       -e 's#<id name="([^"]+)">[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
       -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
       -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
       -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
       {} +
  # (c) layouts, menus, xml ...: aapt v1 cannot resolve forward references "@id/x" to ids declared later
  find "$dst" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$dst")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
n_extra=$(printf '%s\n' "${packages[@]}" | sort -u | wc -l)
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

echo "aapt: app res + $(( ${#res_args[@]} / 2 - 1 )) AAR res dirs, $n_extra extra packages"
"$AAPT" package -f -m --auto-add-overlay \
    -M "$MANIFEST" \
    -I "$FRAMEWORK" \
    "${res_args[@]}" \
    "${asset_args[@]}" \
    --extra-packages "$extra" \
    -J "$GEN" \
    -F "$APK"

# Robolectric reads this (as AGP writes it for unitTests.includeAndroidResources = true) and then uses
# binary resources from android_resource_apk.
cat > "$TEST_CONFIG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$ASSETS
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "aapt: wrote $APK, R.java for $APP_PACKAGE + $n_extra library packages, $TEST_CONFIG_DIR/test_config.properties"

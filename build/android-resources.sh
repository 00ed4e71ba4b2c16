#!/bin/bash
# Puts the AARs' classes on the class path (target/classes), builds the Android resources with
# Debian's aapt into R classes and target/resources.ap_, and writes Robolectric's test_config.
# Called by Maven (exec-maven-plugin, generate-sources): $1 = target dir, $2 = framework-res.apk.
set -euo pipefail
TARGET="$1"
FRAMEWORK="$2"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
AARS="$TARGET/aars"
EXPLODED="$TARGET/aar-exploded"
CLASSES="$TARGET/classes"
GEN="$TARGET/generated-sources/r"
rm -rf "$GEN"
mkdir -p "$EXPLODED" "$CLASSES" "$GEN"

APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
# The other packages the app's files take R from.
EXTRA_PACKAGES=$(tr -d ' \n' < "$BASE/build/r-packages.txt")

res_dirs=()
lib_packages=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$EXPLODED/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$CLASSES"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads an older resource syntax than the AARs are written in.
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#"@id/#"@+id/#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
    fi
    # Keep META-INF/*.kotlin_module (Kotlin finds top-level functions through them).
    rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/META-INF/versions" "$CLASSES/module-info.class"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${res_dirs[@]}" $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
  -J "$GEN" -F "$TARGET/resources.ap_"
# aapt v1 wants attr as type 0x01, while the code's numbers give 0x01 to anim (public.xml sets it at 0x03).
python3 "$BASE/build/swap-anim-type.py" "$TARGET/resources.ap_" "$GEN"

# The app's other packages and the libraries' bytecode read their own R classes: each extends the app's.
app_r="$GEN/${APP_PACKAGE//.//}/R.java"
sed -i 's/public static final class/public static class/; s/public final class R/public class R/' "$app_r"
types=$(sed -n 's/^ *public static class \([a-z]*\) {/\1/p' "$app_r")
for pkg in $( (printf '%s\n' "${lib_packages[@]}"; tr ',' '\n' <<< "$EXTRA_PACKAGES") | sort -u); do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  out="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PACKAGE.R.$t {}"; done
    echo "}"
  } > "$out"
done

# Robolectric reads the built app from here.
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
EOF

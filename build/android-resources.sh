#!/usr/bin/env bash
# generate-sources step of pom.xml (shared/BUILD.md sections 3-5):
#  - copies src/main/java minus the build file's exclusion list into target/app-sources;
#  - unzips the AARs that maven-dependency-plugin copied, puts their classes in target/classes;
#  - runs Debian's aapt on src/main/res plus the libraries' res: R.java for the app, one R class
#    per library package (subclasses of the app's R), and the resource APK for Robolectric;
#  - writes BuildConfig and Robolectric's test_config.properties.
# Usage: android-resources.sh <app package> <comma-separated exclusion globs> <version name>
set -euo pipefail
pkg="$1"
excludes="${2:-}"
version="${3:-}"
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources.
rm -rf "$target/app-sources"
mkdir -p "$target/app-sources"
IFS=, read -r -a globs <<< "$(printf %s "$excludes" | tr -d "[:space:]")"
(cd "$base/src/main/java" && find . -type f | sed 's|^\./||') | while read -r f; do
  for g in "${globs[@]}"; do
    g="$(echo "$g" | tr -d '[:space:]')"
    [ -n "$g" ] || continue
    g="${g//\*\*/*}"
    # shellcheck disable=SC2053
    if [[ "$f" == $g ]]; then continue 2; fi
  done
  mkdir -p "$target/app-sources/$(dirname "$f")"
  cp "$base/src/main/java/$f" "$target/app-sources/$f"
done

# 2. AARs.
rm -rf "$target/aars"
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name="$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$target/aars/$name"
  [ -f "$target/aars/$name/classes.jar" ] && unzip -q -o "$target/aars/$name/classes.jar" -d "$target/classes"
  for jar in "$target/aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
done

# 3. Library res: constructs that aapt2 accepts and aapt v1 rejects.
for res in "$target"/aars/*/res; do
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"/>#<attr name="\1"/>#g' \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$res" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) -print0 \
    | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
done

# 4. android:lStar for frameworks below API 31.
level="$(aapt dump badging "$framework" 2>/dev/null | sed -n "s/.*platformBuildVersionCode='\([0-9]*\)'.*/\1/p" | head -n1)"
includes=(-I "$framework")
if [ -z "$level" ] || [ "$level" -lt 31 ]; then
  ext="$target/framework-ext"
  mkdir -p "$ext/res/values"
  cat > "$ext/res/values/public.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$ext/AndroidManifest.xml"
  aapt package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -I "$framework" -F "$ext/framework-ext.apk" 2>&1 \
    | grep -v 'ResTable_typeSpec entry count inconsistent' || true
  includes+=(-I "$ext/framework-ext.apk")
fi

# 5. The app's resources first (the first -S wins), then the libraries' as overlays.
args=(-S "$base/src/main/res")
assets=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
for dir in "$target"/aars/*; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
done
gen="$target/generated-sources/aapt"
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${includes[@]}" --max-res-version 30 \
  "${args[@]}" "${assets[@]}" \
  --custom-package "$pkg" -J "$gen" -F "$target/app-resources.ap_" 2>&1 \
  | grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'max res 30, skipping' || true
[ -f "$target/app-resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 6. Library R classes: subclasses of the app's R, so library bytecode resolves its fields.
apprdir="$gen/${pkg//.//}"
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$apprdir/R.java"
types="$(sed -n -E 's/^    public static class ([a-z_]+) \{/\1/p' "$apprdir/R.java")"
for dir in "$target"/aars/*; do
  [ -s "$dir/R.txt" ] || continue
  lib="$(sed -n -E 's/.*<manifest[^>]*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)"
  [ -z "$lib" ] && lib="$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n -E 's/.*package="([^"]+)".*/\1/p')"
  [ -n "$lib" ] && [ "$lib" != "$pkg" ] || continue
  out="$gen/${lib//.//}"
  [ -f "$out/R.java" ] && continue
  mkdir -p "$out"
  {
    echo "package $lib;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $pkg.R.$t {}"; done
    echo "}"
  } > "$out/R.java"
done

cat > "$apprdir/BuildConfig.java" <<EOF
package $pkg;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$pkg";
  public static final String VERSION_NAME = "$version";
}
EOF

# 7. Robolectric's manifest, resources and package.
cfg="$target/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-resources.ap_
android_custom_package=$pkg
EOF

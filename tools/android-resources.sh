#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), and has Debian's aapt package the app's
# resources with theirs, writing R for the app and for every library package, and the file through
# which Robolectric finds the packaged resources.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
out=target/aar
gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes/com/android/tools

resdirs=()
packages=()
for aar in target/aars/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # What aapt v1 rejects in newer AARs: <id name=".."/> in values, a format on android: attributes
    # inside declare-styleable, and @id/ forward references in layouts.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<id\s+name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
      s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
      s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g;' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    resdirs+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F target/resources.ap_ --extra-packages "$extra" \
  2>&1 | { grep -v 'nothing matches overlay file' || true; }

# aapt writes every resource into each package's R: keep only what each library's R.txt names.
python3 - "$gen" "$out" <<'PY'
import os, re, sys
gen, out = sys.argv[1:]
names = {}
for d in os.listdir(out):
    txt, man = os.path.join(out, d, 'R.txt'), os.path.join(out, d, 'AndroidManifest.xml')
    if os.path.exists(txt) and os.path.exists(man):
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        names.setdefault(pkg, set()).update(tuple(l.split()[1:3]) for l in open(txt) if l.strip())
names['com.caldetec.vendor'] = None
for pkg, keep in names.items():
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    if not os.path.exists(path):
        continue
    text = re.sub(r'/\*.*?\*/', '', open(path).read(), flags=re.S)
    lines, kind, skip = [], None, False
    for line in text.splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        f = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
        if f:
            skip = keep is not None and (kind, f.group(1)) not in keep
        if not skip and line.strip() and line.strip() != "@Deprecated":
            lines.append(line)
        if skip and ';' in line:
            skip = False
    open(path, 'w').write('\n'.join(lines) + '\n')
PY

cat > target/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.caldetec.vendor
EOF

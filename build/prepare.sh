#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs onto the class path, makes R and the resource
# APK with aapt, makes the stand-in server's certificate and hosts file, and compiles the server.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$TARGET"; C="$CLASSES"
mkdir -p "$T/aar" "$C" "$T/generated-sources/r"
S_DIRS=(); PKGS=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$f")
    if [ -f "$d/classes.jar" ]; then (cd "$C" && unzip -qo "$d/classes.jar" -x 'META-INF/*'); fi
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$C" && unzip -qo "$j" -x 'META-INF/*'); done
    touch "$d"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_DIRS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S_DIRS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk "${ASSETS[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$EXTRA"

# Certificate for every host the app calls, trusted by the JVMs that run the app.
HOSTS=$(grep -v '^#' stubs/server/hosts | tr -s ' \n' ' ')
if [ ! -f "$T/stub-trust.p12" ]; then
  SAN="dns:localhost,ip:127.0.0.1"; for h in $HOSTS; do SAN="$SAN,dns:$h"; done
  rm -f "$T/stub-keystore.p12"
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -keystore "$T/stub-keystore.p12" -storepass changeit -keypass changeit \
    -dname CN=api.example -ext "SAN=$SAN" >/dev/null 2>&1
  keytool -exportcert -rfc -alias stub -keystore "$T/stub-keystore.p12" -storepass changeit > "$T/stub.pem"
  keytool -importcert -noprompt -alias stub -file "$T/stub.pem" -keystore "$T/stub-trust.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
echo "${STUB_IP:-127.0.0.1} localhost $HOSTS" > "$T/hosts"

# The stand-in server, a plain JDK program.
if ls stubs/server/src/stubserver/*.java >/dev/null 2>&1; then
  rm -rf "$T/server-classes"; mkdir -p "$T/server-classes"
  javac -nowarn -encoding UTF-8 -d "$T/server-classes" -cp "$GSON_JAR" stubs/server/src/stubserver/*.java
fi

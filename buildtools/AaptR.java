/*
 * Runs aapt once over the app's and all libraries' resources, so every resource gets one id,
 * written to R.txt. Each library's R.txt then gives only the symbol names and field types for that
 * library's R class; the values come from aapt's table. The library code therefore reads the same
 * ids as the app and the resource apk. Robolectric reads the properties file written at the end.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build tool: runs Debian's aapt (v1) over the app's resources and the unpacked libraries' resources, which
 * writes the app's R.java and resources apk, then writes one (non-final) R class per library package from
 * each library's R.txt with the values aapt gave, and Robolectric's test_config.properties.
 * Usage: java AaptR.java MANIFEST RES ASSETS AARS_DIR FRAMEWORK_JAR GEN_DIR OUT_DIR TEST_RES_DIR
 */
public class AaptR {
    public static void main(String[] a) throws Exception {
        Path manifest = Paths.get(a[0]), res = Paths.get(a[1]), assets = Paths.get(a[2]), aars = Paths.get(a[3]);
        Path framework = Paths.get(a[4]), gen = Paths.get(a[5]), out = Paths.get(a[6]), testRes = Paths.get(a[7]);
        Files.createDirectories(gen);
        Files.createDirectories(out);
        List<Path> libs = new ArrayList<>();
        try (DirectoryStream<Path> s = Files.newDirectoryStream(aars)) { s.forEach(libs::add); }
        // Directory listing order is unspecified; sorting gives the same order of `-S` arguments
        // on every run.
        Collections.sort(libs);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-S", res.toString()));
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path apk = out.resolve("resources.ap_");
        cmd.addAll(List.of("-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", out.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Stops before reading R.txt, which would be missing or left from an earlier run.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            // The split limit of 4 keeps a styleable array's value, which contains spaces, whole
            // in `f[3]`. For example, "int string title 0x7f010000" stores key "string title" with
            // value "0x7f010000".
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, Map<String, TreeMap<String, String>>> packages = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            // A library with no resources has no R.txt or an empty one and gets no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = pkg.matcher(Files.readString(lib.resolve("AndroidManifest.xml"), StandardCharsets.UTF_8));
            if (!m.find()) continue;
            // Libraries that declare the same package share one class.
            Map<String, TreeMap<String, String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String value = values.get(f[1] + " " + f[2]);
                // The field type from the library's line (`int` or `int[]`) is kept, but the value
                // is aapt's. Symbols missing from aapt's table are dropped, so no field refers to
                // an id that aapt did not assign.
                if (value != null) types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[0] + " " + value);
            }
        }
        for (Map.Entry<String, Map<String, TreeMap<String, String>>> e : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String[] v = f.getValue().split(" ", 2);
                    // An `int[]` value is a brace list such as "{ 0x7f010000 }", which is valid as
                    // a field initializer. The fields are not final.
                    sb.append("    public static ").append(v[0]).append(' ').append(f.getKey()).append(" = ").append(v[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            Path java = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(java.getParent());
            Files.writeString(java, sb.append("}\n"), StandardCharsets.UTF_8);
        }
        Path config = testRes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath() + "\nandroid_merged_manifest="
                + manifest.toAbsolutePath() + "\nandroid_custom_package=com.jalvovel.milady\n", StandardCharsets.UTF_8);
    }
}
